/*
 * Shows a dialog for recording an amount, a date and a payment type, and hands the result to the
 * caller as a RedPckRecordData. The local type and date variables in onViewInflate are captured by
 * the click lambdas, so they keep their values for the life of the dialog. The payment-option
 * taps, the date picker and the amount field each fill in one piece of that state. The confirm
 * button checks all three before it invokes the callback and dismisses. applyThemeColor runs
 * first, so tinting and icon loading are done before any listener can fire.
 */
package com.torrerix.tool.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import com.torrerix.component.data.DateInfo
import com.torrerix.component.dialog.BaseDialog
import com.torrerix.component.dialog.DatePickerDialog
import com.torrerix.tool.data.RedPckRecordData
import com.torrerix.tool.databinding.ToolDialogRedPckRecordBinding
import unnamed.CipherUtil2
import unnamed.ColorUtils2
import unnamed.ImageLoader2
import unnamed.setDecimalLimit

class RedPckRecordDialog(
    context: Context,
    private val color: String,
    private val callback: (RedPckRecordData) -> Unit
) : BaseDialog<ToolDialogRedPckRecordBinding>(context) {
    override fun inflateBinding(): ToolDialogRedPckRecordBinding =
        ToolDialogRedPckRecordBinding.inflate(LayoutInflater.from(context))

    override fun onViewInflate() {
        // Stays -1 until a payment option is tapped, and confirm refuses to proceed while it is
        // -1.
        var type = -1 //0为微信 1为支付宝 2为其他
        var date = ""
        applyThemeColor()
        binding.weixinPay.setOnClickListener {//点击后切换类型
            // Clears every marker first, so only the tapped option's marker is left visible.
            hideSections()
            binding.weixinSelect.visibility = View.VISIBLE
            type = 0
        }
        binding.aliPay.setOnClickListener {
            hideSections()
            binding.aliSelect.visibility = View.VISIBLE
            type = 1
        }
        binding.otherPay.setOnClickListener {
            hideSections()
            binding.otherSelect.visibility = View.VISIBLE
            type = 2
        }
        binding.dialogCancel.setOnClickListener {
            dismiss()
        }
        // 初始化金额文本框
        binding.dialogMoney.setDecimalLimit(10, 2)
        // 初始化日期文本框
        binding.dialogDate.setOnClickListener {
            val dialog = DatePickerDialog(context) { info: DateInfo ->
                date = "${info.year}年${info.monthOfYear + 1}月${info.dayOfMonth}日"
                binding.dialogDate.text = date
            }
            dialog.show()
        }
        binding.dialogCertain.setOnClickListener {
            // Checks run in order: type, then amount, then date. The first one that fails shows a
            // toast and leaves the dialog open.
            val money = binding.dialogMoney.text.trim().toString()
            if (type == -1) {
                Toast.makeText(context, CipherUtil2.decode(""), Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            if (money.isBlank()) {
                Toast.makeText(context, CipherUtil2.decode(""), Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            if (date.isBlank()) {
                Toast.makeText(context, CipherUtil2.decode(""), Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            val data = RedPckRecordData(
                money, date, when (type) {
                    0 -> CipherUtil2.decode("")
                    1 -> CipherUtil2.decode("")
                    else -> CipherUtil2.decode("")
                }
            )
            // The callback runs before dismiss, while the dialog is still showing.
            callback(data)
            dismiss()
        }
    }

    /**
     * 隐藏所有选中类型标识
     */
    private fun hideSections() {
        binding.weixinSelect.visibility = View.GONE
        binding.aliSelect.visibility = View.GONE
        binding.otherSelect.visibility = View.GONE
    }

    /**
     * 应用主题色
     */
    private fun applyThemeColor() {
        // A blank colour skips all tinting, leaving the layout's own colours, but the icons below
        // are still loaded.
        if (color.isNotBlank()) {
            binding.dialogCertain.setBackgroundColor(Color.parseColor(color))
            binding.aliSelect.setBackgroundColor(Color.parseColor(color))
            binding.weixinSelect.setBackgroundColor(Color.parseColor(color))
            binding.otherSelect.setBackgroundColor(Color.parseColor(color))
            // Builds a top-to-bottom gradient that starts at the theme colour with alpha 0.2 and
            // ends at a decoded colour.
            val title_bg =
                GradientDrawable(
                    GradientDrawable.Orientation.TOP_BOTTOM, intArrayOf(
                        ColorUtils2.withAlpha(color, 0.2f),
                        Color.parseColor(CipherUtil2.decode(""))
                    )
                )
            binding.topBg.background = title_bg
        }
        ImageLoader2.with(context).load(CipherUtil2.decode("")).into(binding.weixinPay)
        ImageLoader2.with(context).load(CipherUtil2.decode("")).into(binding.aliPay)
        ImageLoader2.with(context).load(CipherUtil2.decode("")).into(binding.otherPay)
    }
}
