/*
 * Warns the user before leaving an exam by showing a tip sentence with the remaining count
 * highlighted, and tints the buttons with the view data's theme colour. setupViews hands off to
 * bindViews, which builds the coloured tip through highlightRemainCount and wires the three click
 * targets. The confirm text forwards to the dialog listener held by BaseDialog, if one is set,
 * while the continue button and close icon only dismiss.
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
import com.torrerix.traffic.databinding.TrafficDialogDriverExamQuitTipBinding
import unnamed.CipherUtil2

class DriverExamQuitTipDialog(
    context: Context,
    private val remainCount: String,
    private val viewData: DriverTypeExamViewData
) : BaseDialog<TrafficDialogDriverExamQuitTipBinding>(context) {

    override fun createBinding(): TrafficDialogDriverExamQuitTipBinding {
        return TrafficDialogDriverExamQuitTipBinding.inflate(layoutInflater)
    }

    override fun setupViews() {
        bindViews()
    }

    @SuppressLint("")
    private fun bindViews() {
        // Inside viewData.run, themeColor resolves to the view data's field, and it must be a
        // colour string that Color.parseColor accepts.
        with(binding!!) {
            viewData.run {
                highlightRemainCount()
                confirmButton.setStrokeColor(Color.parseColor(themeColor))
                sureText.setTextColor(Color.parseColor(themeColor))
                continueButton.setBackgroundColor(Color.parseColor(themeColor))
                
                // This path does not dismiss the dialog, so closing it is left to whoever handles
                // onConfirm.
                sureText.setOnClickListener {
                    dialogListener?.onConfirm()
                }
                continueButton.setOnClickListener {
                    dismiss()
                }
                closeIcon.setOnClickListener {
                    dismiss()
                }
            }
        }
    }
    
    /**
     * 高亮显示剩余次数
     */
    private fun highlightRemainCount() {
        val fullText = CipherUtil2.decrypt("") + remainCount + CipherUtil2.decrypt("")
        val spannableString = SpannableString(fullText)
        
        // 找到剩余次数的位置并设置颜色
        val remainCountStr = remainCount
        // The first occurrence of remainCount sets the span bounds, and if it is absent the tip is
        // shown without colours. For example, if "3" sits at index 6, the number covers [6,7), the
        // prefix covers [0,6) and the rest covers [7,end). An empty remainCount matches at 0, so
        // the whole text gets the trailing colour.
        val startIndex = fullText.indexOf(remainCountStr)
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
            
            // Together with the two spans above, this covers every character with exactly one
            // foreground colour.
            spannableString.setSpan(
                ForegroundColorSpan(Color.parseColor(CipherUtil2.decrypt(""))),
                endIndex, fullText.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        
        binding.tip.text = spannableString
    }
}
