/*
 * Shows a day-based plan screen: a plan layout, an add button and four type panels, all styled
 * from JSON data. setDataJson parses the JSON into `data`. initWidget wires the listeners and then
 * applies that data through updateViews, so setDataJson has to run before initWidget for the
 * styling to show. Calendar-item, back-to-today and add-plan clicks go through
 * viewmodel.updateDate, and an observer on currentDateLiveData refreshes the four panels. The
 * roll-back dialog instead writes selectedDate directly and refreshes the panels itself.
 */
package com.torrerix.education.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import com.google.gson.Gson
import com.torrerix.component.util.CalendarUtil
import com.torrerix.component.view.JsonBaseView
import com.torrerix.education.data.ExcellencePlanViewData
import com.torrerix.education.databinding.EducationViewExcellencePlanBinding
import com.torrerix.education.dialog.ExcellenceAddDialog
import com.torrerix.education.dialog.ExcellenceCalendarDialog
import com.torrerix.education.viewmodel.ExcellenceViewmodel
import unnamed.CipherUtil2

class ExcellencePlanView(context: Context, attributeSet: AttributeSet?) : JsonBaseView(context, attributeSet) {
    val binding = EducationViewExcellencePlanBinding.inflate(LayoutInflater.from(context))
    val viewmodel = ExcellenceViewmodel()
    var data: ExcellencePlanViewData = ExcellencePlanViewData()

    constructor(context: Context): this(context, null)

    init {
        addView(binding.root)
    }

    private fun updateViews() {
        // Reads the property once, so every step below works from the same data object.
        val data = data
        binding.type1.setTypeTitle(0).setTitleBottomColor(Color.parseColor(CipherUtil2.decode(""))).loadImage(data.type1 ?: "").refreshDate(viewmodel.selectedDate)
        binding.type2.setTypeTitle(1).setTitleBottomColor(Color.parseColor(CipherUtil2.decode(""))).loadImage(data.type2 ?: "").refreshDate(viewmodel.selectedDate)
        binding.type3.setTypeTitle(2).setTitleBottomColor(Color.parseColor(CipherUtil2.decode(""))).loadImage(data.type3 ?: "").refreshDate(viewmodel.selectedDate)
        binding.type4.setTypeTitle(3).setTitleBottomColor(Color.parseColor(CipherUtil2.decode(""))).loadImage(data.type4 ?: "").refreshDate(viewmodel.selectedDate)
        // Color.parseColor throws IllegalArgumentException on a malformed themeColor, so a bad
        // theme value makes this method fail here.
        binding.planLayout.setButtonColor(Color.parseColor(data.themeColor))
        binding.addPlan.setBgColor(Color.parseColor(data.themeColor))

        // A background image takes precedence over a gradient
        if (data.bgImgUrl.isNotBlank()) {
            binding.planLayout.setBgUrl(data.bgImgUrl)
            binding.type1.loadBackgroundUrl(data.bgImgUrl)
            binding.type2.loadBackgroundUrl(data.bgImgUrl)
            binding.type3.loadBackgroundUrl(data.bgImgUrl)
            binding.type4.loadBackgroundUrl(data.bgImgUrl)
        } else if (data.bgColorStart.isNotBlank() && data.bgColorEnd.isNotBlank()) {
            binding.planLayout.setGradientColors(data.bgColorStart, data.bgColorEnd)
            binding.type1.setGradientBackground(data.bgColorStart, data.bgColorEnd)
            binding.type2.setGradientBackground(data.bgColorStart, data.bgColorEnd)
            binding.type3.setGradientBackground(data.bgColorStart, data.bgColorEnd)
            binding.type4.setGradientBackground(data.bgColorStart, data.bgColorEnd)
        }
    }

    /**
     * Listeners and the date observer are set up before the first styling pass.
     */
    override fun initWidget() {
        initViewInternal()
        updateViews()
    }

    override fun onViewShow() {

    }

    override fun onViewDestroy() {
    }

    override fun onViewHide() {

    }

    override fun setDataListJson(dataListJson: String) {
    }

    override fun setViewJson(viewJson: String) {
    }


    /**
     * Blank input leaves the previous data in place. Parsed data only reaches the views when
     * updateViews runs, which happens only from initWidget.
     */
    override fun setDataJson(dataJson: String) {
        if (dataJson.isNotBlank()) {
            val gson = Gson()
            val data = gson.fromJson(dataJson, ExcellencePlanViewData::class.java)
            this.data = data
        }
    }

    /**
     * Sends one day timestamp to all four type panels so they stay on the same date.
     */
    private fun setDateData(date: Long) {
        binding.type1.refreshDate(date)
        binding.type2.refreshDate(date)
        binding.type3.refreshDate(date)
        binding.type4.refreshDate(date)
    }

    private fun initViewInternal() {
        binding.planLayout.setItemCalendarClickListener {
            viewmodel.updateDate(it.date)
        }
        binding.planLayout.setRollBackClickListener {
            // The dialog callback sets selectedDate directly instead of calling updateDate, so it
            // updates the shown date and the panels by hand.
            ExcellenceCalendarDialog(
                context,
                viewmodel.selectedDate,
                this,
                data.themeColor,
                callback = {
                    viewmodel.selectedDate = it
                    binding.planLayout.showDate(viewmodel.selectedDate)
                    setDateData(it)
                }
            ).show()
        }
        binding.planLayout.setBackTodayClickListener {
            // Cuts the current time back to the start of the day, so the panels get a day value
            // rather than the current instant.
            val todayCalendar = CalendarUtil.getDayStartMillis(System.currentTimeMillis())
            binding.planLayout.showDate(todayCalendar)
            viewmodel.updateDate(todayCalendar)
        }
        // The observer is bound to this view's lifecycle and fans each emitted date out to the
        // panels.
        viewmodel.currentDateLiveData.observe(this) {
            setDateData(it)
        }
        binding.addPlan.setOnClickListener {
            // On confirm, the plan's start time is set to the selected day before saving.
            // updateDate is then called with that same day so the panels refresh to include the
            // new plan.
            ExcellenceAddDialog(context, data.themeColor,
                certain = {
                    it.planStartTime = viewmodel.selectedDate
                    viewmodel.saveExcellencePlan(it, viewmodel.selectedDate, context)
                    viewmodel.updateDate(viewmodel.selectedDate)
                })
                .show()
        }
    }
}
