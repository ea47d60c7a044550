/*
 * Shows a seven-column month calendar with emotion data and a button that opens
 * EmotionTestActivity. setDataJson parses the view data, and initLayout uses it for the button
 * colour and the intent extra, so setDataJson must be called first. The grid starts on today's
 * month, and later dates from the view model's selectedDate refill it. refreshAdapterData reloads
 * only the emotion map.
 */
package com.torrerix.education.view

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.recyclerview.widget.GridLayoutManager

import com.google.gson.Gson
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.component.util.CalendarUtil
import com.torrerix.component.view.JsonBaseView
import com.torrerix.education.activity.EmotionTestActivity
import com.torrerix.education.adapter.EmotionTestAdapter
import com.torrerix.education.databinding.EducationViewEmotionTestBinding
import com.torrerix.education.viewmodel.EmotionTestViewModel

import java.util.Calendar

import unnamed.CipherUtil2
import unnamed.TimeUtils2

class EmotionTestView(
    context: Context, attrs: AttributeSet? = null
) : JsonBaseView(context, attrs) {

    /**
     * lateinit, so reading it before setDataJson throws UninitializedPropertyAccessException.
     */
    private lateinit var jsonData: BaseJsonViewData

    override fun initLayout() {
        addView(binding.root)
        initViews()
        applyThemeColor()
    }

    override fun onDetach() {
    }

    private val binding = EducationViewEmotionTestBinding.inflate(LayoutInflater.from(context))
    private lateinit var adapter: EmotionTestAdapter
    private val viewModel = EmotionTestViewModel()

    /**
     * Start of the current day, taken once when the view is built.
     */
    private var todayDate = CalendarUtil.getDayStartTime(System.currentTimeMillis())

    private fun initViews() {
        adapter = EmotionTestAdapter()

        binding.backButton.setOnClickListener {
            viewModel.goToPreviousMonth()
        }
        binding.upButton.setOnClickListener {
            viewModel.goToNextMonth()
        }
        binding.startButton.setOnClickListener {
            val intent = Intent(context, EmotionTestActivity::class.java)
            // Hands the whole parsed view data to the activity under the decrypted key.
            intent.putExtra(CipherUtil2.decrypt(""), jsonData)
            context.startActivity(intent)
        }

        // Seven columns, one per weekday.
        binding.recyclerView.layoutManager = GridLayoutManager(context, 7)
        binding.recyclerView.adapter = adapter

        // The map from loadEmotionMap goes into dateIndexes, apart from the date list, so it can
        // be reloaded without rebuilding the grid.
        val map = viewModel.loadEmotionMap(context)
        adapter.dateIndexes = map

        // Each new selected date is written into TimeUtils2's calendar, and year and month are
        // read back from it, so the grid shows the month that holds that date.
        viewModel.selectedDate.observe(this, { date ->
            binding.dateText.text = TimeUtils2.formatTimestampPlain(date)
            TimeUtils2.setCalendarTime(date)
            val (year, month, _) = TimeUtils2.getCurrentYearMonthDay()

            val dates = CalendarUtil.getMonthDates(year, month)
            adapter.setList(dates)
        })
        setTodayData(todayDate)
    }

    private fun applyThemeColor() {
        // parseColor throws IllegalArgumentException if themeColor is not a colour string it
        // recognises.
        binding.startButton.setBackgroundColor(
            Color.parseColor(jsonData.themeColor)
        )
    }

    private fun setTodayData(mDate: Long) {
        // For example, a date in March gives year and month 3 for getMonthDates.
        val cal = Calendar.getInstance()
        cal.timeInMillis = mDate

        val year = cal.get(Calendar.YEAR)
        val month = cal.get(Calendar.MONTH) + 1 // 因为月份从0开始
        val dates = CalendarUtil.getMonthDates(year, month)
        adapter.setList(dates)
    }

    constructor(context: Context) : this(context, null)

    override fun setDataJson(dataJson: String) {
        jsonData = Gson().fromJson(dataJson, BaseJsonViewData::class.java)
    }

    override fun setDataListJson(dataListJson: String) {
    }

    override fun setViewJson(viewJson: String) {
    }

    override fun onReset() {
    }

    /**
     * Only the map is reloaded, and the month on screen stays the same.
     */
    override fun refreshAdapterData() {
        val map = viewModel.loadEmotionMap(context)
        adapter.dateIndexes = map
    }
}
