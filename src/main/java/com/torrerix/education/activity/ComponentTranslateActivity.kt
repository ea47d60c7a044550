/*
 * Shows a sentence-translation exercise. It binds TranslateViewModel to the layout, reads a
 * StepByEnglishViewData extra to style the background and buttons, and asks the view model to load
 * a sentence from that data. The check button passes the trimmed text of the translate field to
 * the view model for grading. The next button advances the index, clears the field and loads the
 * next sentence. Time on screen is measured from each onResume and added to a stored counter on
 * each onPause.
 */
package com.torrerix.education.activity

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.util.GlideUtils
import com.torrerix.education.data.StepByEnglishViewData
import com.torrerix.education.databinding.EducationActivityTranslateBinding
import com.torrerix.education.viewmodel.TranslateViewModel
import unnamed.CipherUtil2
import unnamed.MmkvManager
import unnamed.TimeUtils2

class ComponentTranslateActivity : BaseActivity<EducationActivityTranslateBinding>() {
    private val viewModel by lazy {
        TranslateViewModel()
    }

    private var viewData: StepByEnglishViewData? = null
    /**
     * Reset in onResume, so each visible span is timed separately.
     */
    private var startTime = System.currentTimeMillis()

    override fun createBinding(): EducationActivityTranslateBinding {
        return EducationActivityTranslateBinding.inflate(layoutInflater)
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
        viewModel.loadModel(this)

        val serializableViewData = intent.getSerializableExtra(CipherUtil2.decrypt(""))
        // When the extra is missing or of another type, styling and sentence loading are skipped,
        // but the check and back buttons still work.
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
            binding.nextBtn.setBackgroundColor(Color.parseColor(data.themeColor ?: CipherUtil2.decrypt("")))
            viewModel.loadNextSentence(this, data)

            binding.nextBtn.setOnClickListener {
                viewModel.advanceIndex()
                // The field is cleared after advancing and before loading, so the previous answer
                // doesn't carry over to the new sentence.
                binding.translate.editText.setText("")
                viewModel.loadNextSentence(this, data)
            }
        }

        val peopleUrl = CipherUtil2.decrypt("")

        GlideUtils.loadImage(peopleUrl, binding.people)

        binding.checkButton.setOnClickListener {
            // Surrounding whitespace is trimmed before grading; an empty field is still passed on
            // as an empty string.
            viewModel.checkAnswer(this, binding.translate.editText.text.trim().toString())
        }

        binding.translateBack.setOnClickListener {
            finish()
        }
    }

    // Adds the minutes spent on this screen to the stored total.
    private fun saveStudyDuration() {
        val endTime = System.currentTimeMillis()
        val memTime = TimeUtils2.computeDurationInfo(startTime, endTime).minute.toInt()
        // Reading and rewriting the same key makes the count grow with each pause rather than
        // replacing it.
        val preTime = MmkvManager.getInstance4(this).getInt(CipherUtil2.decrypt(""), 0)
        MmkvManager.getInstance4(this).putInt(CipherUtil2.decrypt(""), preTime + memTime)
    }
}
