/*
 * Shows the end screen of a rhythm practice session and adds the session to a per-day practice
 * total. readExtras does all the work in a fixed order: it reads the session's data, mode, score
 * and count from the launching intent, sets a message by score band, and stores the mode-weighted
 * count under today's key. Only after that do initData and bindListeners run, because both rely on
 * viewData being set.
 */
package com.torrerix.education.activity

import android.content.Intent
import android.graphics.Color
import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.util.CalendarUtil
import com.torrerix.component.util.GlideUtils
import com.torrerix.education.data.RhythmPracticeViewData
import com.torrerix.education.databinding.EducationActivityPhythmPracticeEndBinding
import com.torrerix.education.viewmodel.RhythmPracticeViewModel
import unnamed.CipherUtil

class RhythmPracticeEndActivity : BaseActivity<EducationActivityPhythmPracticeEndBinding>() {

    private var practiceCount = 0L

    private var score = 0.0f

    private var mode = 1

    private lateinit var viewData: RhythmPracticeViewData

    /**
     * Start of the current day, taken when the activity is created, and used as the key into
     * dayTotals.
     */
    private val dayKey = CalendarUtil.getDayStart(System.currentTimeMillis())

    private val viewModel = RhythmPracticeViewModel()

    /**
     * Maps each day start to that day's accumulated weighted total; readExtras replaces it with
     * the stored records before updating it.
     */
    private var dayTotals = mutableMapOf<Long, Long>()

    override fun createBinding() = EducationActivityPhythmPracticeEndBinding.inflate(
        layoutInflater
    )

    override fun readExtras() {
        // A missing extra throws here, so viewData is always set before initData and the again
        // button read it.
        viewData =
            (intent.getSerializableExtra(CipherUtil.decrypt(""))
                ?: throw NullPointerException(CipherUtil.decrypt(""))) as RhythmPracticeViewData
        mode = intent.getIntExtra(CipherUtil.decrypt(""), 1)
        score = intent.getFloatExtra(CipherUtil.decrypt(""), 0.0f)
        practiceCount = intent.getLongExtra(CipherUtil.decrypt(""), 0)
        dayTotals = viewModel.getPracticeRecords(this).toMutableMap()

        // The bands are checked separately; for example, 0.75 matches only the second band, and a
        // score above 1 matches none, leaving the layout's own text.
        if (score >= 0.9f && score <= 1) {
            binding.text.text = CipherUtil.decrypt("")
            binding.img.text = CipherUtil.decrypt("")
        }
        if (score >= 0.7f && score < 0.9f) {
            binding.text.text = CipherUtil.decrypt("")
            binding.img.text = CipherUtil.decrypt("")
        }
        if (score >= 0.5 && score < 0.7f) {
            binding.text.text = CipherUtil.decrypt("")
            binding.img.text = CipherUtil.decrypt("")
        }
        if (score < 0.5) {
            binding.text.text = CipherUtil.decrypt("")
            binding.img.text = CipherUtil.decrypt("")
        }
        // Each mode weighs the practice count by its own factor
        val dayTotal = when (mode) {
            // For example, a count of 5 in mode 2 adds 45; an unknown mode adds 0.
            1 -> practiceCount * 4
            2 -> practiceCount * 9
            3 -> practiceCount * 16
            else -> 0
        }

        // Add this session to today's stored total
        if (dayTotals.containsKey(dayKey)) {
            // The !! holds because containsKey was just checked.
            dayTotals[dayKey] = (dayTotals[dayKey]!! + dayTotal)
        } else {
            dayTotals[dayKey] = dayTotal
        }

        // The whole map is written back, not only today's entry.
        viewModel.savePracticeRecords(this, dayTotals)

        initData()

        bindListeners()
    }

    private fun bindListeners() {
        binding.back.setOnClickListener {
            finish()
        }
        binding.finish.setOnClickListener {
            finish()
        }
        // Restarts practice with the same data and mode, then finishes so this screen does not
        // stay behind it.
        binding.again.setOnClickListener {
            startActivity(
                Intent(this, RhythmPracticeActivity::class.java)
                    .putExtra(CipherUtil.decrypt(""), viewData)
                    .putExtra(CipherUtil.decrypt(""), mode)
            )
            finish()
        }

    }

    private fun initData() {
        GlideUtils.loadImage(viewData.bgImgUrl, binding.root)

        // Color.parseColor throws if themeColor is not a valid color string.
        val color = Color.parseColor(viewData.themeColor)

        binding.finishText.setTextColor(color)
        binding.finish.setStrokeColor(color)
        binding.again.setBackgroundColor(color)
    }

}
