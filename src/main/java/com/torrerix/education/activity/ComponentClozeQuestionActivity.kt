/*
 * Shows a cloze exercise screen. It binds ClozaQuestionViewModel to the layout and reads a
 * StepByEnglishViewData extra from the launching intent to style the background and buttons. It
 * then hands the options container to the view model so the view model can build each question.
 * The check button asks the view model to grade the selection and locks the options when it
 * passes, while the next button advances and reloads. Time on screen is measured from each
 * onResume and added to a stored counter on each onPause.
 */
package com.torrerix.education.activity

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import androidx.core.view.children
import com.blankj.utilcode.util.ToastUtils
import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.util.GlideUtils
import com.torrerix.education.data.StepByEnglishViewData
import com.torrerix.education.databinding.EducationActivityClozeQuestionBinding
import com.torrerix.education.viewmodel.ClozaQuestionViewModel
import unnamed.CipherUtil2
import unnamed.MmkvManager
import unnamed.TimeUtils2

class ComponentClozeQuestionActivity : BaseActivity<EducationActivityClozeQuestionBinding>() {
    private val viewModel by lazy {
        ClozaQuestionViewModel()
    }
    private var viewData: StepByEnglishViewData? = null
    /**
     * Reset in onResume, so each visible span is timed from its own start rather than from when
     * the activity was created.
     */
    private var startTime = System.currentTimeMillis()

    override fun createBinding(): EducationActivityClozeQuestionBinding {
        return EducationActivityClozeQuestionBinding.inflate(layoutInflater)
    }

    override fun onResume() {
        super.onResume()
        startTime = System.currentTimeMillis()
    }

    override fun onPause() {
        super.onPause()
        saveStudyDuration()
    }

    override fun initViews() {
        binding.viewModel = viewModel
        binding.lifecycleOwner = this

        viewModel.loadData(this)

        val serializableViewData = intent.getSerializableExtra(CipherUtil2.decrypt(""))
        // A missing or differently typed extra gives null, which skips all styling and question
        // loading below; the people icon, check button and back button are still wired.
        viewData = serializableViewData as? StepByEnglishViewData

        viewData?.let { data ->
            if (data.bgImgUrl.isNullOrBlank()) {
                val colorStart = Color.parseColor(data.bgColorStart ?: CipherUtil2.decrypt(""))
                val colorEnd = Color.parseColor(data.bgColorEnd ?: CipherUtil2.decrypt(""))
                val gradientDrawable = GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, intArrayOf(colorStart, colorEnd))
                binding.root.background = gradientDrawable
            } else {
                GlideUtils.loadImage(data.bgImgUrl!!, binding.root)
            }

            binding.checkButton.setBackgroundColor(Color.parseColor(data.themeColor ?: CipherUtil2.decrypt("")))
            binding.nextButton.setBackgroundColor(Color.parseColor(data.themeColor ?: CipherUtil2.decrypt("")))

            viewModel.loadQuestion(this, binding.optionsContainer, data)

            binding.nextButton.setOnClickListener {
                // Advancing must come before loadQuestion so the reload shows the following
                // question rather than the same one again.
                viewModel.advance()
                viewModel.loadQuestion(this, binding.optionsContainer, data)
            }
        }

        val peopleUrl = CipherUtil2.decrypt("")

        GlideUtils.loadImage(peopleUrl, binding.peopleIcon)

        binding.checkButton.setOnClickListener {
            if (viewModel.checkAnswer(this)) {
                // After a correct answer every option view stops taking clicks, so the graded
                // choice can't be changed; nothing on this screen turns them back on.
                binding.optionsContainer.children.forEach { it.isClickable = false }
            } else {
                ToastUtils.showShort(CipherUtil2.decrypt(""))
            }
        }

        binding.clozeBack.setOnClickListener {
            finish()
        }
    }

    // Adds the minutes spent on this screen to the stored total.
    private fun saveStudyDuration() {
        val endTime = System.currentTimeMillis()
        val memTime = TimeUtils2.computeDurationInfo(startTime, endTime).minute.toInt()
        // The same key is read here and written below, so the total accumulates across every pause
        // of this screen.
        val preTime = MmkvManager.getInstance4(this).getInt(CipherUtil2.decrypt(""), 0)
        MmkvManager.getInstance4(this).putInt(CipherUtil2.decrypt(""), preTime + memTime)
    }
}
