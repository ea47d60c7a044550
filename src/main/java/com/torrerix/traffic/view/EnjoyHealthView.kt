/*
 * Shows a day's meal log and nutrition totals against a daily limit, read through the view model,
 * which also holds the selected day. bindView wires click handlers and two LiveData observers
 * first, then loads images and theme colours and does a first refresh. Every change of the day
 * LiveData goes through onDateChanged, which updates the label, syncs the view model's current
 * date and calls refreshDataInternal. Edits made in the limit dialog are stored per day before the
 * view is redrawn. The meal rows launch EnjoyHealthActivity with meal type 0, 1 or 2.
 */
package com.torrerix.traffic.view

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import com.google.gson.Gson
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.component.util.CalendarUtil
import com.torrerix.component.view.JsonBaseView
import com.torrerix.traffic.activity.EnjoyHealthActivity
import com.torrerix.traffic.databinding.TrafficViewEnjoyHealthBinding
import com.torrerix.traffic.dialog.EnjoyHealthDialog
import com.torrerix.traffic.dialog.EnjoyHealthLimitDialog
import com.torrerix.traffic.viewmodel.EnjoyHealthViewModel
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import unnamed.CipherUtil
import unnamed.ImageLoader
import unnamed.TimeUtils
import unnamed.WalkDataViewModel

class EnjoyHealthView(context: Context, attributeSet: AttributeSet? = null) :
    JsonBaseView(context, attributeSet) {
    /**
     * Inflated without a parent and attached in init, so the whole layout lives as this view's
     * only added child.
     */
    val binding = TrafficViewEnjoyHealthBinding.inflate(LayoutInflater.from(context))
    /**
     * Starts as an empty default and is replaced only by setDataJson; the meal layouts receive
     * this reference in setupViewsInternal, so a later replacement does not reach them.
     */
    var data = BaseJsonViewData()
    val viewmodel = EnjoyHealthViewModel()

    constructor(context: Context) : this(context, null)

    init {
        addView(binding.root)
    }

    /**
     * Listeners and observers are registered before setupViewsInternal so that the first refresh
     * and any later day change use the same handlers.
     */
    override fun bindView() {
        initListeners()
        setupViewsInternal()

    }
@SensorsDataInstrumented
  private fun onRefreshClick(it: View) {
      viewmodel.previousDay()
      SensorsDataAutoTrackHelper.trackViewOnClick(it)
  }
  /**
   * Receives each value of the day LiveData. A value equal to the start of the current day gets a
   * fixed label, and any other day gets its compact timestamp. The view model's current date is
   * set before refreshing because refreshDataInternal reads meals by getCurrentDate.
   */
  private fun onDateChanged(it: Long) {
      if (it != CalendarUtil.getDayStart(System.currentTimeMillis())) binding.date.text =
          TimeUtils.formatTimestampCompact(it)
      else binding.date.text = CipherUtil.decode("")
      viewmodel.setCurrentDate(it)
      refreshDataInternal()
  }
  @SensorsDataInstrumented
  private fun onPrevDayClick(it: View) {
      viewmodel.nextDay()
      SensorsDataAutoTrackHelper.trackViewOnClick(it)
  }
    @SensorsDataInstrumented
    private fun onLimitClick(it: View) {
        // The callback receives the edited limit and applies its c, protein and fat values as the
        // bar maximums at once. It then stores the limit under the day LiveData value (the !!
        // throws if that value is null), which replaces any earlier limit for that day.
        val dialog = EnjoyHealthLimitDialog(context, data.themeColor,viewmodel.getCurrentLimit(context)) {
            binding.cProgress.setMax(it.c)
            binding.proteinProgress.setMax(it.protein)
            binding.fatProgress.setMax(it.fat)
            binding.limitToday.text = CipherUtil.decode("") + it.car
            viewmodel.setLimitData(it)
            val limit = viewmodel.loadLimits(context).toMutableMap()
            limit[viewmodel.getDayLiveData().value!!] = it
            viewmodel.saveLimits(limit,context)
            refreshDataInternal()
        }
        dialog.show()
        SensorsDataAutoTrackHelper.trackViewOnClick(it)
    }
    @SensorsDataInstrumented
    private fun onDatePickClick(it: View) {
        // The picked day is posted to the day LiveData rather than set directly, so the observer
        // calls onDateChanged, and through it the date sync and refresh, on a later main-thread
        // pass.
        val dialog = EnjoyHealthDialog(context,viewmodel.getCurrentDate(), this) {
            if (it != CalendarUtil.getDayStart(System.currentTimeMillis())) binding.date.text =
                TimeUtils.formatTimestampCompact(it)
            else binding.date.text = CipherUtil.decode("")
            viewmodel.getDayLiveData().postValue(it)
        }
        dialog.show()
        SensorsDataAutoTrackHelper.trackViewOnClick(it)
    }

    private fun initListeners() {
        binding.back.setOnClickListener{
            onRefreshClick(it)
        }
        binding.up.setOnClickListener{
            onPrevDayClick(it)
        }
        viewmodel.getDayLiveData().observe(this){
            onDateChanged(it)
        }
        binding.morningFood.setOnClickListener{
            launchTypeZero(it)
        }
        binding.lunchFood.setOnClickListener{
            launchTypeOne(it)
        }
        binding.nightFood.setOnClickListener{
            launchTypeTwo(it)
        }
        // These starting maximums (170, 70, 45) and zero consumption apply only until
        // refreshDataInternal overwrites them with the current limit's values.
        binding.cProgress.setTitle(CipherUtil.decode(""))
        binding.cProgress.setMax(170)
        binding.cProgress.setConsume(0)
        binding.proteinProgress.setTitle(CipherUtil.decode(""))
        binding.proteinProgress.setMax(70)
        binding.proteinProgress.setConsume(0)
        binding.fatProgress.setTitle(CipherUtil.decode(""))
        binding.fatProgress.setMax(45)
        binding.fatProgress.setConsume(0)
        // A 240 degree sweep starting at 240 degrees leaves a 120 degree gap in the ring.
        binding.progress.setStartAngle(240f)
        binding.progress.setSweepAngle(240f)
        binding.consumeTotal.text = CipherUtil.decode("")
        binding.limitToday.text = CipherUtil.decode("")
        binding.progress.setOnClickListener{
            onLimitClick(it)
        }
        binding.date.setOnClickListener{
            onDatePickClick(it)
        }
        // Only the change itself matters: onFlagChanged ignores the Boolean and reloads stored
        // data.
        WalkDataViewModel.dialogVisible.observe(this){
            onFlagChanged(it)
        }
    }
  private fun onFlagChanged(it: Boolean) {
      refreshDataInternal()
  }
  @SensorsDataInstrumented
  private fun launchTypeZero(it: View) {
      val intent = Intent(context, EnjoyHealthActivity::class.java).apply {
          // Each launcher sends the view data as JSON, a meal type that matches the type filter
          // used in refreshDataInternal, and the day LiveData value, which may be null.
          putExtra(CipherUtil.decode(""), Gson().toJson(data))
          putExtra(CipherUtil.decode(""), 0)
          putExtra(CipherUtil.decode(""),viewmodel.getDayLiveData().value)
      }
      context.startActivity(intent)
      SensorsDataAutoTrackHelper.trackViewOnClick(it)
  }
  @SensorsDataInstrumented
  private fun launchTypeOne(it: View) {
      val intent1 = Intent(context, EnjoyHealthActivity::class.java).apply {
          putExtra(CipherUtil.decode(""), Gson().toJson(data))
          putExtra(CipherUtil.decode(""), 1)
          putExtra(CipherUtil.decode(""),viewmodel.getDayLiveData().value)
      }
      context.startActivity(intent1)
      SensorsDataAutoTrackHelper.trackViewOnClick(it)
  }
  @SensorsDataInstrumented
  private fun launchTypeTwo(it: View) {
      val intent2 = Intent(context, EnjoyHealthActivity::class.java).apply {
          putExtra(CipherUtil.decode(""), Gson().toJson(data))
          putExtra(CipherUtil.decode(""), 2)
          putExtra(CipherUtil.decode(""),viewmodel.getDayLiveData().value)
      }
      context.startActivity(intent2)
      SensorsDataAutoTrackHelper.trackViewOnClick(it)
  }

    private fun setupViewsInternal() {
        ImageLoader.with(context.applicationContext)
            .load(CipherUtil.decode(""))
            .into(binding.lunchIcon)
        ImageLoader.with(context.applicationContext)
            .load(CipherUtil.decode(""))
            .into(binding.morningIcon)
        ImageLoader.with(context.applicationContext)
            .load(CipherUtil.decode("")).into(binding.nightIcon)
        ImageLoader.with(context.applicationContext)
            .load(CipherUtil.decode("")).into(binding.up)
        ImageLoader.with(context.applicationContext)
            .load(CipherUtil.decode("")).into(binding.back)
        ImageLoader.with(context.applicationContext)
            .load(CipherUtil.decode("")).into(binding.nullIv)
        binding.morningLayout.setViewData(data)
        binding.lunchLayout.setViewData(data)
        binding.nightLayout.setViewData(data)
        binding.morningLayout.setTitle(CipherUtil.decode(""))
        binding.lunchLayout.setTitle(CipherUtil.decode(""))
        binding.nightLayout.setTitle(CipherUtil.decode(""))
        binding.morningLayout.setImgUrl(CipherUtil.decode(""))
        binding.lunchLayout.setImgUrl(CipherUtil.decode(""))
        binding.nightLayout.setImgUrl(CipherUtil.decode(""))
        refreshDataInternal()
        // Color.parseColor throws IllegalArgumentException for a colour string it cannot parse, so
        // data.themeColor must hold a valid colour before bindView runs.
        binding.cProgress.setProgressColor(Color.parseColor(data.themeColor))
        binding.proteinProgress.setProgressColor(Color.parseColor(data.themeColor))
        binding.fatProgress.setProgressColor(Color.parseColor(data.themeColor))
        binding.progress.setFgColor(Color.parseColor(data.themeColor))

    }

    /**
     * Requires the day LiveData to hold a value, because the !! below throws on null. Limits are
     * keyed by that LiveData value, while meals are looked up by getCurrentDate; onDateChanged
     * keeps the two equal.
     */
    private fun refreshDataInternal() {
    val limit = viewmodel.loadLimits(context).toMutableMap()

        // A day without a stored limit gets the current limit saved for it
        if(!limit.containsKey(viewmodel.getDayLiveData().value)){
            limit[viewmodel.getDayLiveData().value!!] = viewmodel.getCurrentLimit(context)
            viewmodel.saveLimits(limit,context)
        }
        // A day with no stored entry gives a null list. The null list and the three filtered lists
        // are handled alike: their meal layouts are hidden.
        val map = viewmodel.loadHealthData(context)
        val list = map[viewmodel.getCurrentDate()]
        val morningList = list?.filter { it.type == 0 }
        val lunchList = list?.filter { it.type == 1 }
        val nightList = list?.filter { it.type == 2 }
        binding.morningLayout.date = viewmodel.getCurrentDate()
        binding.lunchLayout.date = viewmodel.getCurrentDate()
        binding.nightLayout.date = viewmodel.getCurrentDate()
        if (!morningList.isNullOrEmpty()) {
            binding.morningLayout.setListView(morningList.toMutableList())
            binding.morningLayout.setVisibility(VISIBLE)
        }else{
            binding.morningLayout.visibility = GONE
        }
        if (!lunchList.isNullOrEmpty()) {
            binding.lunchLayout.setListView(lunchList.toMutableList())
            binding.lunchLayout.setVisibility(VISIBLE)
        }else{
            binding.lunchLayout.visibility = GONE
        }
        if (!nightList.isNullOrEmpty()){
            binding.nightLayout.setListView(nightList.toMutableList())
            binding.nightLayout.setVisibility(VISIBLE)
        }else{
            binding.nightLayout.visibility = GONE
        }
        updateNutritionProgress()
        // The group is shown only when the day has no entries at all, whatever the meal types.
        if(list.isNullOrEmpty()){
            binding.group.visibility = VISIBLE
        }else{
            binding.group.visibility = GONE
        }
    }

    /**
     * Reloads stored data on its own instead of reusing the list from refreshDataInternal. For
     * each meal it adds c, protein, fat and car into the four totals in that order, and each total
     * feeds the bar set beside it.
     */
    private fun updateNutritionProgress() {
        val map = viewmodel.loadHealthData(context)
        val currentMeals = map[viewmodel.getCurrentDate()]
        var proteinTotal = 0
        var carbsTotal = 0
        var fatTotal = 0
        var caloriesTotal = 0
        if (currentMeals != null) {
            for (meal in currentMeals) {
                proteinTotal += meal.c
                carbsTotal += meal.protein
                fatTotal += meal.fat
                caloriesTotal += meal.car
            }
        }
        // Takes the limit from getCurrentLimit, not from the per-day map that refreshDataInternal
        // fills.
        val limit = viewmodel.getCurrentLimit(context)
        binding.limitToday.text = CipherUtil.decode("")+limit.car
        binding.cProgress.setMax(limit.c)
        binding.proteinProgress.setMax(limit.protein)
        binding.fatProgress.setMax(limit.fat)
        binding.cProgress.setConsume(proteinTotal)
        binding.proteinProgress.setConsume(carbsTotal)
        binding.fatProgress.setConsume(fatTotal)
        // The ring shows eaten calories as a fraction of limit.car, capped at 1. For example, 2500
        // eaten against a 2000 limit gives 1.25, so the ring is drawn full and the remaining count
        // shows 0. If limit.car is 0, the quotient is infinite or NaN, and both fail the <= 1f
        // test, so the ring is also drawn full.
        val progress  = caloriesTotal.toFloat()/limit.car
        Log.d(CipherUtil.decode(""),limit.car.toString())
        // A negative remainder means the day is over its limit; the text below clamps it to 0,
        // while 1500 eaten against 2000 shows 500.
        val dayRemainCalories = limit.car -caloriesTotal
        if (dayRemainCalories>=0){
            binding.consumeTotal.text = (dayRemainCalories).toString()
        }else{
            binding.consumeTotal.text ="0"
        }
        binding.progress.setProgress(if (progress <= 1f)progress else 1f)
    }

    /**
     * Nothing reloads on show; data is re-read only on a day change, a saved limit edit, a
     * dialogVisible change and the first setup.
     */
    override fun onViewShow() {
    }

    override fun onViewHide() {
    }

    /**
     * A blank string leaves the current data in place. Gson throws on malformed JSON, and the new
     * object takes effect only for code that reads data afterwards, such as the launchers and
     * bindView.
     */
    override fun setDataJson(dataJson: String) {
        if (dataJson.isBlank())return
        data = Gson().fromJson(dataJson, BaseJsonViewData::class.java)
    }

    override fun setViewJson(viewJson: String) {
    }

    override fun setDataListJson(dataListJson: String) {
    }
    override fun onViewRelease() {
    }
}
