/*
 * Collects a title and a picked date for a new record, checks them, puts the record at the front
 * of the stored list and reopens this same screen. The serializable extra from the intent supplies
 * the background image and theme colour, and it is passed on again when the screen reopens. The
 * date picker callback fills both the visible date text and the selectedDate field. The save
 * handler parses and stores the text, and reads the field for the three-year bound. The text stays
 * blank until a date is picked, so save returns early before the field is read.
 */
package com.torrerix.tool.activity

import android.content.Intent
import android.graphics.Color
import android.widget.Toast

import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.component.data.DateInfo
import com.torrerix.component.dialog.DatePickerDialog
import com.torrerix.component.util.GlideUtils
import com.torrerix.tool.data.FuYueRecordData
import com.torrerix.tool.databinding.ToolActivityFuYueAddRecordBinding
import com.torrerix.tool.viewmodel.FuYueWorkShopViewModel

import java.text.SimpleDateFormat
import java.util.Locale

import unnamed.CipherUtil2
import unnamed.DateUtils2
import unnamed.ToastHelper2

class FuYueAddRecordActivity: BaseActivity<ToolActivityFuYueAddRecordBinding>() {
    /**
     * Set in loadIntentData. It must be set before initData runs and before the save handler
     * passes it to the new screen.
     */
    private lateinit var jsonViewData: BaseJsonViewData
    private lateinit var selectedDate: DateInfo
    override fun createBinding(): ToolActivityFuYueAddRecordBinding {
        return ToolActivityFuYueAddRecordBinding.inflate(layoutInflater)
    }

    override fun loadIntentData() {
        // A missing extra raises NullPointerException here instead of leaving the field unset. A
        // non-null value of another type fails at the cast.
        jsonViewData = (intent.getSerializableExtra(CipherUtil2.decrypt("")
        ) ?: throw NullPointerException(CipherUtil2.decrypt(""))) as BaseJsonViewData
        initData()
        initClick()
    }

    private fun initData() {
        GlideUtils.loadBackground(jsonViewData.bgImgUrl, getBinding().root)
        // Color.parseColor throws IllegalArgumentException if themeColor is not a colour string it
        // recognises.
        getBinding().save.setBackgroundColor(Color.parseColor(jsonViewData.themeColor))
    }

    private fun initClick() {
        getBinding().back.setOnClickListener { finish() }
        getBinding().date.setOnClickListener {

            val dialog = DatePickerDialog(this) { date ->
                getBinding().date.text = "${date.year}年${date.monthOfYear + 1}月${date.dayOfMonth}日"
                selectedDate = date
            }
            dialog.show()
        }
        getBinding().save.setOnClickListener {
            val title = getBinding().title.text.toString()
            // This local shadows the selectedDate field, so the code below must use
            // this.selectedDate to reach the picker's DateInfo.
            val selectedDate = getBinding().date.text.toString()

            if (title.isBlank()) {
                ToastHelper2.showToast(
                    this, CipherUtil2.decrypt(""), 600L
                )
                return@setOnClickListener
            }

            if (selectedDate.isBlank()) {
                ToastHelper2.showToast(
                    this, CipherUtil2.decrypt(""), 600L
                )
                return@setOnClickListener
            }

            // 解析 selectedDate
            val sdf = SimpleDateFormat(CipherUtil2.decrypt(""), Locale.CHINA)
            val date = sdf.parse(selectedDate)
            if (date == null) {
                Toast.makeText(this, CipherUtil2.decrypt(""), Toast.LENGTH_SHORT)
                    .show()
                return@setOnClickListener
            }

            // 当前日期时间（到天）
            val currentDate = sdf.parse(DateUtils2.getTodayDigits())
            if (currentDate == null) {
                Toast.makeText(this, CipherUtil2.decrypt(""), Toast.LENGTH_SHORT)
                    .show()
                return@setOnClickListener
            }

            // 选择日期 +3 年
            val selectedYear = this.selectedDate
            // Only the year changes. A picked year y with month index 0 and day 15 gives the text
            // (y+3)年1月15日, built in the same shape the picker writes.
            val futureDateStr = StringBuilder()
                .append(selectedYear.year + 3).append("年")
                .append(selectedYear.monthOfYear + 1).append("月")
                .append(selectedYear.dayOfMonth).append("日")
                .toString()
            val futureDate = sdf.parse(futureDateStr)
            if (futureDate == null) {
                Toast.makeText(this, CipherUtil2.decrypt(""), Toast.LENGTH_SHORT)
                    .show()
                return@setOnClickListener
            }

            // 校验
            if (date.before(currentDate)) {
                // Reached when the parsed date is earlier than today parsed with the same pattern;
                // nothing is saved.
                Toast.makeText(this, CipherUtil2.decrypt(""), Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            if (date.after(futureDate)) {
                Toast.makeText(this, CipherUtil2.decrypt(""), Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            // 所有检查都通过后再保存数据
            val newRecord = FuYueRecordData(title, selectedDate)
            val viewModel = FuYueWorkShopViewModel()
            // The list is read fresh on each save and written back whole. Inserting at index 0
            // keeps the newest record first.
            val currentList = viewModel.loadRecords(this)
            currentList.add(0, newRecord)
            viewModel.saveRecords(this, currentList)

            Toast.makeText(this, CipherUtil2.decrypt(""), Toast.LENGTH_SHORT).show()

            // A new instance of this screen is started with the same extra and this one is
            // finished, so an empty form appears after each save.
            val intent = Intent(this, FuYueAddRecordActivity::class.java)
            intent.putExtra(CipherUtil2.decrypt(""), jsonViewData)
            startActivity(intent)
            finish()
        }
    }
}
