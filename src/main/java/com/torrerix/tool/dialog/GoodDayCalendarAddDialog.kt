package com.torrerix.tool.dialog

import android.content.Context
import android.graphics.Color
import android.text.InputFilter
import android.text.Spanned
import android.view.LayoutInflater
import com.torrerix.component.view.RoundTextView
import com.torrerix.tool.data.OpenHappyCalendarViewData
import com.torrerix.tool.data.OpenHappyTaskData
import com.torrerix.tool.databinding.ToolDialogGoodDayCalendarAddBinding
import com.page.travel.dialog.BaseDialog
import unnamed.CipherUtil2
import unnamed.MaxLengthInputFilter
import unnamed.ToastHelper

//添加愉悦日历任务弹窗
class GoodDayCalendarAddDialog(val dialogContext: Context,
                               val viewData: OpenHappyCalendarViewData,
                               val click: (OpenHappyTaskData) -> Unit):BaseDialog<ToolDialogGoodDayCalendarAddBinding>(dialogContext){
    private var selectedIndex: Int = -1
    private var dayViews: List<RoundTextView> = mutableListOf()

    override fun inflateBinding(): ToolDialogGoodDayCalendarAddBinding {
        return ToolDialogGoodDayCalendarAddBinding.inflate(LayoutInflater.from(dialogContext))
    }
    private fun resetDayViewColors(){
        dayViews.forEach {
            it.setBackgroundColor(Color.parseColor(CipherUtil2.decrypt("")))
        }
    }
    override fun initViews() {
        if (viewData.isBig==1){
            binding.title.textSize=22f
            binding.asd1.textSize=22f
            binding.asd2.textSize=22f
            binding.text.textSize=22f
            binding.dis.textSize=22f
            binding.dis.textSize=22f
            binding.yes.textSize=22f
        }
        dayViews= mutableListOf(binding.text1, binding.text2, binding.text3)
        binding.taskNameEdit.filters = arrayOf(
            object : InputFilter {
                private val regex = Regex(CipherUtil2.decrypt(""))
                override fun filter(source: CharSequence?, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int): CharSequence? {
                    if (source == null) return null
                    val builder = StringBuilder()
                    for (i in start until end) {
                        val char = source[i]
                        if (char.toString().matches(regex)) {
                            builder.append(char)
                        }
                    }
                    return if (builder.length == end - start) null else builder.toString()
                }
            },
            MaxLengthInputFilter(10)
        )
        binding.dis.setOnClickListener {
            dismiss()
        }
        dayViews.forEachIndexed { index, roundTextView ->
            roundTextView.setOnClickListener {
                selectedIndex = index
                resetDayViewColors()
                roundTextView.setBackgroundColor(Color.parseColor(viewData.themeColor))
            }
        }
        binding.yes.setOnClickListener {
            var taskName=binding.taskNameEdit.text.toString().trim()
            var taskContent=binding.taskContentEdit.text.toString().trim()
            if (taskName.isBlank()){
                ToastHelper.showToast(dialogContext,CipherUtil2.decrypt(""),600L)
                return@setOnClickListener
            }
            if (taskContent.isBlank()){
                ToastHelper.showToast(dialogContext,CipherUtil2.decrypt(""),600L)
                return@setOnClickListener
            }
            if (selectedIndex==-1){
                ToastHelper.showToast(dialogContext,CipherUtil2.decrypt(""),600L)
                return@setOnClickListener
            }
            val data=OpenHappyTaskData(taskName,taskContent,selectedIndex)
            click.invoke(data)
            dismiss()
        }
    }

}
