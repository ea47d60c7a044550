/*
 * Asks whether to resume practice, reading the last saved question count from MmkvManager and
 * showing the next question number highlighted in a tip. The isRandom and isOne flags together
 * pick one of four stored keys, so each mode keeps its own progress. Continue and cancel notify
 * the optional callback and then dismiss, while the close icon dismisses without notifying it.
 */
package com.torrerix.traffic.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import com.torrerix.component.dialog.BaseDialog
import com.torrerix.traffic.data.DriverTypeExamViewData
import com.torrerix.traffic.databinding.TrafficDialogDriverPracticeContinueBinding
import unnamed.CipherUtil2
import unnamed.MmkvManager

class DriverPracticeContinueDialog(
    context: Context,
    private val isRandom: Boolean,
    private val isOne: Boolean,
    private val viewData: DriverTypeExamViewData,
    private val callback: BaseDialog.OnDialogListener?
) : BaseDialog<TrafficDialogDriverPracticeContinueBinding>(context) {

    override fun createBinding(): TrafficDialogDriverPracticeContinueBinding {
        return TrafficDialogDriverPracticeContinueBinding.inflate(layoutInflater)
    }

    override fun setupViews() {
        bindViews()
    }

    @SuppressLint("")
    private fun bindViews() {
        with(binding!!) {
            viewData.run {
                updateCountText()
                cancelButton.setStrokeColor(Color.parseColor(themeColor))
                cancelText.setTextColor(Color.parseColor(themeColor))
                continueButton.setBackgroundColor(Color.parseColor(themeColor))
                // The callback is invoked before dismiss, and a null callback simply closes the
                // dialog.
                continueButton.setOnClickListener {
                    callback?.onConfirm()
                    dismiss()
                }
                cancelText.setOnClickListener {
                    callback?.onCancel()
                    dismiss()
                }
                closeIcon.setOnClickListener {
                    dismiss()
                }
            }
        }
    }
    
    /**
     * 更新题目序号文本
     */
    private fun updateCountText() {
        // 读取保存的计数
        var count = when(isRandom){
            // In sequential mode, isOne picks between two keys, and each read falls back to 0 when
            // nothing has been stored yet.
            false->{
                when(isOne){
                    true->{
                        MmkvManager.getInstance(context)
                            .getInt(CipherUtil2.decrypt(""), 0)
                    }
                    false->{
                        MmkvManager.getInstance(context)
                            .getInt(CipherUtil2.decrypt(""), 0)
                    }
                }
            }
            // Random mode repeats the same isOne split with its own two keys, so the four branches
            // differ only in which key they read.
            true->{
                when(isOne){
                    true->{
                        MmkvManager.getInstance(context)
                            .getInt(CipherUtil2.decrypt(""), 0)
                    }
                    false->{
                        MmkvManager.getInstance(context)
                            .getInt(CipherUtil2.decrypt(""), 0)
                    }
                }

            }
        }
        val countTemplate = CipherUtil2.decrypt("")
        // The stored value counts questions already done, so the number shown is one past it. A
        // saved 4 displays 5, and a fresh start at 0 displays 1.
        var remain = count+1
        val tip = "$countTemplate$remain${CipherUtil2.decrypt("")}"
        val spannableString = SpannableString(tip)
        
        // 找到序号的位置并设置颜色
        val remainCountStr = remain.toString()
        // The first match of the number's digits in tip sets the bounds. With a 3-character
        // template and remain 12, the number spans [3,5), the prefix spans [0,3) and the rest
        // spans [5,end).
        val startIndex = tip.indexOf(remainCountStr)
        if (startIndex != -1) {
            val endIndex = startIndex + remainCountStr.length
            
            // 设置数字颜色
            spannableString.setSpan(
                ForegroundColorSpan(Color.parseColor(CipherUtil2.decrypt(""))),
                startIndex, endIndex,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            
            // 设置其他文字颜色
            spannableString.setSpan(
                ForegroundColorSpan(Color.parseColor(CipherUtil2.decrypt(""))),
                0, startIndex,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps each colour from extending to text inserted at its
            // edges.
            spannableString.setSpan(
                ForegroundColorSpan(Color.parseColor(CipherUtil2.decrypt(""))),
                endIndex, tip.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        
        // Setting the SpannableString keeps all three colour spans on the tip view.
        binding.tip.text = spannableString
    }
}
