/*
 * Shows rhythm-practice statistics and three entry points into RhythmPracticeActivity. loadData
 * reads per-day millisecond records from RhythmPracticeViewModel and fills today's hours, total
 * hours and a count of days with practice. initView attaches the inflated layout, wires the clicks
 * and applies colour and images from viewData. Because that styling reads viewData only once,
 * setDataJson must run before initView for it to take effect.
 */
package com.torrerix.education.view

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import com.google.gson.Gson
import com.torrerix.component.util.CalendarUtil
import com.torrerix.component.view.JsonBaseView
import com.torrerix.education.activity.RhythmPracticeActivity
import com.torrerix.education.data.RhythmPracticeViewData
import com.torrerix.education.databinding.EducationViewPhythmPracticeBinding
import com.torrerix.education.viewmodel.RhythmPracticeViewModel
import unnamed.CipherUtil2
import unnamed.ImageLoader2

class RhythmPracticeView : JsonBaseView {

    private var viewData = RhythmPracticeViewData()

    private val binding = EducationViewPhythmPracticeBinding.inflate(LayoutInflater.from(context))

    /**
     * Computed once at construction and used as the lookup key into the records map, so it is not
     * refreshed on later loadData calls.
     */
    private val todayKey = CalendarUtil.getDayStart(System.currentTimeMillis())

    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs)

    constructor(context: Context) : this(context, null)

    override fun onPause() {
    }

    override fun onRelease() {
    }

    override fun loadData() {
        val model = RhythmPracticeViewModel()
        val records = model.getPracticeRecords(context)
        val todayMillis = records[todayKey] ?: 0L
        // A day with no record counts as 0 ms. Milliseconds become fractional hours, so 5400000 ms
        // gives 1.5.
        binding.todayHour.text = formatHours(todayMillis / 3600000.0)
        val totalMillis = records.values.sum()
        binding.totalHour.text = formatHours(totalMillis / 3600000.0)
        // Number of recorded entries with any practice time
        binding.totalDay.text = records.values.count { it > 0 }.toString()
    }

    override fun initView() {
        addView(binding.root)
        bindClickListeners()
        applyThemeAndImages()
    }

    override fun setDataJson(dataJson: String) {
        if (dataJson.isNotBlank()) {
            // Blank input keeps the previous viewData. Malformed JSON makes Gson throw.
            viewData = Gson().fromJson(dataJson, RhythmPracticeViewData::class.java)
        }
    }

    override fun setViewJson(viewJson: String) {
    }

    override fun setDataListJson(dataListJson: String) {
    }

    private fun bindClickListeners() {
        // The three listeners differ only in the integer extra (1, 2, 3), which lines up with the
        // low, middle and high images. viewData is read at click time, so later setDataJson calls
        // still reach the activity.
        binding.container1.setOnClickListener {
            val intent = Intent(context, RhythmPracticeActivity::class.java)
            intent.putExtra(CipherUtil2.decrypt(""), viewData)
            intent.putExtra(CipherUtil2.decrypt(""), 1)
            context.startActivity(intent)
        }
        binding.container2.setOnClickListener {
            val intent = Intent(context, RhythmPracticeActivity::class.java)
            intent.putExtra(CipherUtil2.decrypt(""), viewData)
            intent.putExtra(CipherUtil2.decrypt(""), 2)
            context.startActivity(intent)
        }
        binding.container3.setOnClickListener {
            val intent = Intent(context, RhythmPracticeActivity::class.java)
            intent.putExtra(CipherUtil2.decrypt(""), viewData)
            intent.putExtra(CipherUtil2.decrypt(""), 3)
            context.startActivity(intent)
        }
    }

    private fun formatHours(hours: Double): String {
        if (hours == 0.0) return CipherUtil2.decrypt("")
        // Whole values such as 2.0 print as "2". Values like 1.5 go through the format pattern
        // instead.
        return if (hours % 1 == 0.0) {
            hours.toInt().toString()
        } else {
            String.format(CipherUtil2.decrypt(""), hours)
        }
    }

    private fun applyThemeAndImages() {
        // themeColor must be a string Color.parseColor accepts, or it throws.
        val color = Color.parseColor(viewData.themeColor)

        binding.totalDay.setTextColor(color)

        binding.todayHour.setTextColor(color)
        binding.totalHour.setTextColor(color)

        ImageLoader2.with(context).load(viewData.lowImgUrl).into(binding.img1)
        ImageLoader2.with(context).load(viewData.middleImgUrl).into(binding.img2)
        ImageLoader2.with(context).load(viewData.highImgUrl).into(binding.img3)
    }

}
