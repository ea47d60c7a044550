/*
 * Edits the job-goal part of a stored person record. On inflate it loads the record, reads view
 * settings from the launching intent and fills the job name, location and two salary fields. Input
 * to the job-name field is filtered character by character through a regex and capped in length.
 * Save requires all four values to be non-blank, writes them into the record, persists it and
 * closes the screen. Delete clears the same four values after confirmation, persists the record
 * and refreshes the fields.
 */
package com.torrerix.education.activity

import android.graphics.Color
import android.text.InputFilter
import android.text.Spanned
import android.widget.Toast
import com.torrerix.component.activity.BaseActivity
import com.torrerix.education.data.JianLiViewData
import com.torrerix.education.data.PersonData
import com.torrerix.education.databinding.EducationActivityJianLiGoalBinding
import com.torrerix.education.dialog.JianLiSalaryDialog
import com.torrerix.education.dialog.NormalDeleteDialog
import com.torrerix.education.viewmodel.JianLiViewModel
import unnamed.StringDecoder

class JianLiGoalActivity : BaseActivity<EducationActivityJianLiGoalBinding>() {
    /**
     * Taken from the launching intent; supplies the theme color and is passed to both dialogs.
     */
    private lateinit var viewData: JianLiViewData
    /**
     * The loaded record shared by display, save and delete; it must be assigned before showJobInfo
     * runs.
     */
    private lateinit var personData: PersonData

    /**
     * 显示求职信息
     */
    private fun showJobInfo() {
        binding.jobName.setText(personData.job.jobName)
        binding.location.setText(personData.job.location)
        binding.lowSalary.setText(personData.job.lowSalary)
        binding.hiSalary.setText(personData.job.hiSalary)
    }

    override fun onViewInflate() {
        personData = JianLiViewModel().loadPersonData(this)
        // The unchecked cast throws if the extra is absent or holds another type.
        viewData = intent.getSerializableExtra(StringDecoder.decode("XydoIQxZRhZeRGU=")) as JianLiViewData
        showJobInfo()
        // 限制输入内容
        binding.jobName.filters = arrayOf(object : InputFilter {
            private val allowedCharRegex = StringDecoder.decode("8K6PRCvq/KqSMOSwjSIj8bq1sQ==").toRegex()

            override fun filter(
                source: CharSequence?,
                start: Int, end: Int,
                dest: Spanned?,
                dstart: Int, dend: Int,
            ): CharSequence? {
                // Returning null tells Android to accept the source text unchanged.
                if (source == null) return null
                val sb = StringBuilder()
                (start until end).forEach {
                    val char = source[it]
                    if (char.toString().matches(allowedCharRegex)) {
                        sb.append(char)
                    }
                }
                // A replacement is returned only when a character was dropped; for three typed
                // characters with one rejected, length 2 differs from 3, so the two kept
                // characters are inserted.
                return if (sb.length != end - start) sb.toString() else null
            }
        }, InputFilter.LengthFilter(10))
        initData()
        initClick()
    }

    override fun inflateBinding(): EducationActivityJianLiGoalBinding =
        EducationActivityJianLiGoalBinding.inflate(
            layoutInflater
        )

    private fun initData() {
        // Color.parseColor throws if the theme color string cannot be parsed.
        binding.save.setBackgroundColor(Color.parseColor(viewData.themeColor))
    }

    private fun initClick() {
        binding.back.setOnClickListener {
            finish()
        }
        binding.container.setOnClickListener {
            // The chosen salaries only fill the fields; they are stored when Save is pressed.
            JianLiSalaryDialog(this, viewData) { minSalary, maxSalary ->
                binding.lowSalary.setText(minSalary)
                binding.hiSalary.setText(maxSalary)
            }.show()
        }
        binding.save.setOnClickListener {
            val name = binding.jobName.text.toString().trim()
            val location = binding.location.text.toString().trim()
            val low = binding.lowSalary.text.toString().trim()
            val hi = binding.hiSalary.text.toString().trim()
            // Checks run in order, and the first blank value shows its toast and leaves the record
            // unchanged.
            if (name.isBlank()){
                Toast.makeText(this, StringDecoder.decode("GyBOB7++"), Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            if (location.isBlank()){
                Toast.makeText(this, StringDecoder.decode("HjRSABOy36qA"), Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            if (low.isBlank() || hi.isBlank()){
                Toast.makeText(this, StringDecoder.decode("HzZSCRmG7YW+JdqDj9q7"), Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            personData.job.jobName = name
            personData.job.location = location
            personData.job.lowSalary = low
            personData.job.hiSalary = hi
            JianLiViewModel().savePersonData(this,personData)
            finish()
        }
        binding.del.setOnClickListener {
            // The clearing runs only in the confirm callback, and the screen stays open with the
            // emptied fields shown.
            NormalDeleteDialog(this, viewData) {
                personData.job.jobName = ""
                personData.job.location = ""
                personData.job.lowSalary = ""
                personData.job.hiSalary = ""
                JianLiViewModel().savePersonData(this,personData)
                showJobInfo()
            }.show()
        }
    }
}
