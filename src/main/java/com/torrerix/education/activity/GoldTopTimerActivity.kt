/*
 * Lets the user create or edit a record holding a name, an end date and a remark, then saves it
 * through GoldTopViewModel and closes the screen. init creates the view model, reads intent extras
 * to theme the screen and prefill the fields, and only then wires the clicks. An intent mode of 2
 * edits an existing record identified by an id. Any other mode starts a new entry whose date
 * defaults to tomorrow. selectedDate is shared state: initData and the date picker write it, and
 * submit reads it.
 */
package com.torrerix.education.activity

import android.graphics.Color
import android.widget.Toast
import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.dialog.DatePickerDialog
import com.torrerix.component.util.GlideUtils
import com.torrerix.component.data.DateInfo
import com.torrerix.education.data.GoldTopTimerData
import com.torrerix.education.data.GoldTopTimerViewData
import com.torrerix.education.databinding.EducationActivityGoldTopTimerBinding
import com.torrerix.education.viewmodel.GoldTopViewModel
import java.util.Calendar
import unnamed.StringDecoder

class GoldTopTimerActivity : BaseActivity<EducationActivityGoldTopTimerBinding>() {
    private lateinit var viewModel: GoldTopViewModel
    /**
     * Month is held 0-based, as Calendar gives it. initData assigns this before any listener
     * exists, and the picker replaces it only with a date after today.
     */
    private var selectedDate: DateInfo? = null
    /**
     * -1 means there is no existing record. It is set only in mode 2 from the intent, and submit
     * updates only when it differs from -1.
     */
    private var recordId: Int = -1
    override fun inflateBinding(): EducationActivityGoldTopTimerBinding =
        EducationActivityGoldTopTimerBinding.inflate(layoutInflater)

    override fun init() {
        viewModel = GoldTopViewModel()
        initView()
        // initData runs before bindClickListeners, so the date and the record id are in place
        // before submit can be tapped.
        initData()
        bindClickListeners()
    }

    private fun initView() {


    }

    private fun bindClickListeners() {
        binding.dateEdit.setOnClickListener {
            showDatePickerDialog()
        }
        binding.yes.setOnClickListener {
            submit()
        }
        binding.back.setOnClickListener {
            finish()
        }
    }

    private fun showDatePickerDialog() {
        // The callback compares year, then month, then day against today. Any date on or before
        // today shows a toast and leaves selectedDate unchanged. For example, with today at day 15
        // of month index 4, picking day 15 of that month is rejected and day 16 is accepted.
        val datePickerDialog = DatePickerDialog(this) { dateInfo ->
            val calendar = Calendar.getInstance()
            val currentYear = calendar.get(Calendar.YEAR)
            val currentMonth = calendar.get(Calendar.MONTH) // 0-based
            val currentDay = calendar.get(Calendar.DAY_OF_MONTH)

            val selectedYear = dateInfo.year
            val selectedMonth = dateInfo.monthOfYear // 0-based
            val selectedDay = dateInfo.dayOfMonth

            // 校验日期是否不晚于当前日期
            if (selectedYear < currentYear ||
                (selectedYear == currentYear && selectedMonth < currentMonth) ||
                (selectedYear == currentYear && selectedMonth == currentMonth && selectedDay <= currentDay)) {
                // 日期无效，弹出 Toast 并返回
                Toast.makeText(this, StringDecoder.decode(""), Toast.LENGTH_SHORT).show()
                return@DatePickerDialog
            }

            // 日期有效，更新 selectedDate
            selectedDate = DateInfo(selectedYear, selectedMonth, selectedDay)
            // The month is stored 0-based, so plus(1) shows month index 0 as 1月.
            binding.dateEdit.text =
                "${selectedDate?.year}年${selectedDate?.monthOfYear?.plus(1)}月${selectedDate?.dayOfMonth}日"
        }
        datePickerDialog.show()
    }


    private fun initData() {
        // The cast throws if the extra is missing or of another type. Color.parseColor also throws
        // on a themeColor it cannot parse.
        val viewData = intent.getSerializableExtra(StringDecoder.decode("")) as GoldTopTimerViewData

        binding.yes.setBackgroundColor(Color.parseColor(viewData.themeColor))
        GlideUtils.loadBackground(viewData.bgImgUrl, binding.root)
        val mode = intent.getIntExtra(StringDecoder.decode(""), -1)
        // Mode 2 prefills the name, remark and end date from the passed record and keeps its id.
        // The default -1, or any other mode, falls through to the new-entry defaults.
        if (mode == 2) {
            val existingData = intent.getSerializableExtra(StringDecoder.decode("")) as GoldTopTimerData
            recordId = intent.getIntExtra(StringDecoder.decode(""), -1)
            binding.nameEdit.setText(existingData.name)
            binding.beizhu.setText(existingData.beizhu)
            selectedDate = existingData.endTime
            binding.dateEdit.text =
                "${selectedDate?.year}年${selectedDate?.monthOfYear?.plus(1)}月${selectedDate?.dayOfMonth}日"
        }else {
            val calendar = Calendar.getInstance()
            // add rolls over the month and year, so the last day of month index 11 becomes day 1
            // of month index 0 of the next year.
            calendar.add(Calendar.DAY_OF_MONTH, 1) // 默认选择次日

            // 设置默认日期
            selectedDate = DateInfo(
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH), // 0-based
                calendar.get(Calendar.DAY_OF_MONTH)
            )
            binding.dateEdit.text =
                "${selectedDate?.year}年${selectedDate?.monthOfYear?.plus(1)}月${selectedDate?.dayOfMonth}日"
        }
    }

    private fun submit() {
        val name = binding.nameEdit.text.toString().trim()
        val remark = binding.beizhu.text.toString().trim()

        // trim runs first, so input of only spaces counts as empty and blocks saving.
        if (name.isBlank()) {
            Toast.makeText(this, StringDecoder.decode(""), Toast.LENGTH_SHORT).show()
            return
        }

        if (selectedDate == null) {
            Toast.makeText(this, StringDecoder.decode(""), Toast.LENGTH_SHORT).show()
            return
        }

        // The !! cannot fail here, because the null check above returned early.
        val timerData = GoldTopTimerData(name,selectedDate!!,remark)


        val mode = intent.getIntExtra(StringDecoder.decode(""), -1)
        // The mode is read again from the intent. Updating needs both mode 2 and a known recordId;
        // otherwise the data is added as a new record, even in mode 2 without an id.
        if (mode == 2 && recordId != -1) {
            // 编辑模式
            viewModel.updateTimer(this,timerData, recordId)
            Toast.makeText(this, StringDecoder.decode(""), Toast.LENGTH_SHORT).show()
        } else {
            // 新增模式
            viewModel.addTimer(this, timerData)
            Toast.makeText(this, StringDecoder.decode(""), Toast.LENGTH_SHORT).show()
        }

        // The screen closes right after the view model call, whichever branch ran.
        finish()
    }
}
