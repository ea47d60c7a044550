/*
 * Creates a countdown timer or edits an existing one, with an end date that must fall after today.
 * setup builds the view model first, then initData fills the screen from intent extras, then the
 * click listeners are attached. initData uses the integer mode extra to choose between prefilling
 * an existing timer and defaulting the date to tomorrow. The date picker and saveTimer share
 * endTime and editIndex. saveTimer reads the mode again to decide between updating and adding.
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
import com.torrerix.education.databinding.EducationActivityStepGreatBinding
import com.torrerix.education.viewmodel.GoldTopViewModel
import java.util.Calendar
import unnamed.StringDecoder

class StepGreatCountDownTimerActivity : BaseActivity<EducationActivityStepGreatBinding>() {

    private lateinit var viewModel: GoldTopViewModel
    private var endTime: DateInfo? = null
    /**
     * Position of the timer being edited; it stays -1 unless edit mode supplies one, and -1 makes
     * saveTimer add a new timer instead.
     */
    private var editIndex = -1

    override fun createBinding(): EducationActivityStepGreatBinding {
        return EducationActivityStepGreatBinding.inflate(layoutInflater)
    }

    override fun setup() {
        viewModel = GoldTopViewModel()
        initView()
        initData()
        setClickListeners()
    }

    private fun initView() {
    }

    private fun setClickListeners() {
        binding.dateEdit.setOnClickListener {
            showDatePickerDialog()
        }

        binding.yes.setOnClickListener {
            saveTimer()
        }

        binding.back.setOnClickListener {
            finish()
        }
    }

    /**
     * The theme extra is required: a missing value throws NullPointerException and a wrong type
     * throws ClassCastException at the cast.
     */
    private fun initData() {
        // 获取顶级数据
        val topData = intent.getSerializableExtra(StringDecoder.decode(""))
            ?: throw NullPointerException(StringDecoder.decode(""))
        val dataView = topData as GoldTopTimerViewData
        binding.yes.setBackgroundColor(Color.parseColor(dataView.themeColor))
        GlideUtils.loadBackground(dataView.bgImgUrl, binding.root)
        val index = intent.getIntExtra(StringDecoder.decode(""), -1)
        // Mode 2 means editing, so the timer extra is also required; any other value, including
        // the default -1, starts a new timer.
        if (index == 2) {
            // 获取计时器数据
            val timerData = intent.getSerializableExtra(StringDecoder.decode(""))
                ?: throw NullPointerException(StringDecoder.decode(""))
            val timer = timerData as GoldTopTimerData
            editIndex = intent.getIntExtra(StringDecoder.decode(""), -1)
            binding.nameEdit.setText(timer.name)
            binding.beizhu.setText(timer.beizhu)
            endTime = timer.endTime
            // monthOfYear is zero-based like Calendar.MONTH, so plus(1) shows Calendar.MONTH 0 as
            // 1月.
            binding.dateEdit.text =
                "${endTime?.year}年${endTime?.monthOfYear?.plus(1)}月${endTime?.dayOfMonth}日"
        } else {
            val calendar = Calendar.getInstance()
            // Adding one day rolls over month and year, so the last day of a month becomes the
            // first of the next.
            calendar.add(Calendar.DATE, 1)
            endTime = DateInfo(calendar[Calendar.YEAR], calendar[Calendar.MONTH], calendar[Calendar.DATE])
            binding.dateEdit.text =
                "${endTime?.year}年${endTime?.monthOfYear?.plus(1)}月${endTime?.dayOfMonth}日"
        }
    }

    private fun showDatePickerDialog() {
        DatePickerDialog(this) { result ->
            val calendar = Calendar.getInstance()
            val year = calendar[Calendar.YEAR]
            val month = calendar[Calendar.MONTH]
            val day = calendar[Calendar.DATE]
            // Kotlin binds && tighter than ||, so this rejects any date up to and including today;
            // if today is the 10th, the 10th is refused and the 11th accepted.
            if (result.year < year || result.year == year && result.monthOfYear < month || result.year == year && result.monthOfYear == month && result.dayOfMonth <= day) {
                Toast.makeText(this, StringDecoder.decode(""), Toast.LENGTH_SHORT).show()
            } else {
                // Only an accepted date replaces endTime; a rejected one leaves the previous date
                // and label unchanged.
                endTime = DateInfo(result.year, result.monthOfYear, result.dayOfMonth)
                binding.dateEdit.text =
                    "${endTime?.year}年${endTime?.monthOfYear?.plus(1)}月${endTime?.dayOfMonth}日"
            }
        }.show()
    }

    private fun saveTimer() {
        val name = binding.nameEdit.text.toString().trim()
        val remark = binding.beizhu.text.toString().trim()
        // Both checks return before anything is saved, so the screen stays open for correction.
        if (name.isBlank()) {
            Toast.makeText(this, StringDecoder.decode(""), Toast.LENGTH_SHORT).show()
            return
        }
        if (endTime == null) {
            Toast.makeText(this, StringDecoder.decode(""), Toast.LENGTH_SHORT).show()
            return
        }

        val timerData = GoldTopTimerData(name, endTime!!, remark)
        val index = editIndex
        val action = intent.getIntExtra(StringDecoder.decode(""), -1)

        // Updating needs both the edit mode and a real index; otherwise the timer is added as new.
        if (action == 2 && index != -1) {
            viewModel.updateTimer(this, timerData, index)
            Toast.makeText(this, StringDecoder.decode(""), Toast.LENGTH_SHORT).show()
        } else {
            viewModel.addTimer(this, timerData)
            Toast.makeText(this, StringDecoder.decode(""), Toast.LENGTH_SHORT).show()
        }
        // The screen closes only after the view model call has been made.
        finish()
    }
}
