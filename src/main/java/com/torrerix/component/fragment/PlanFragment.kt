/*
 * Shows the user's plans in a RecyclerView, keeps each plan's weekly check-in states and
 * missed-day records current, and saves the list through CommonViewmodel.savePlans. setup runs
 * getList first, which decodes the stored JSON and lets updatePlanStates mark skipped days and
 * call recordMissedDays. initView then builds the adapter and buttons, and initData registers the
 * result launcher and applies the background config. The add, sort and detail screens all start
 * through the one activityLauncher, whose callback tells their results apart by resultCode before
 * it edits plans, notifies the adapter and saves. The background fields filled from the config are
 * sent to every screen it launches.
 */
package com.torrerix.component.fragment

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.component.R
import com.torrerix.component.activity.CalendarActivity
import com.torrerix.component.activity.InfoActivity
import com.torrerix.component.activity.PlanAddActivity
import com.torrerix.component.activity.SortActivity
import com.torrerix.component.adapter.PlanAdapter
import com.torrerix.component.adapter.PlanAdapter.OnItemClickListener
import com.torrerix.component.data.CalenderData
import com.torrerix.component.databinding.ComponentFragmentPlanBinding
import com.torrerix.component.viewmodel.CommonViewmodel
import com.relax.game.utils.util.DateTimeUtil

import java.util.Arrays
import java.util.Calendar

import kotlin.math.abs

import unnamed.CipherUtil2
import unnamed.ImageLoader2
import unnamed.MmkvManager

class PlanFragment : BaseFragment<ComponentFragmentPlanBinding>() {
    /**
     * Only createStateList assigns these, always to fresh empty lists, and initData hands them to
     * each new Plan, so reading them before any createStateList call throws.
     */
    private lateinit var clockFalseList: ArrayList<Long>
    private lateinit var clockTrueList: ArrayList<Long>
    private lateinit var adapter: PlanAdapter
    private lateinit var stateList: ArrayList<CalenderData.State>
    private lateinit var today: Calendar
    internal lateinit var activityLauncher: ActivityResultLauncher<Intent>

    /**
     * The adapter gets this list by reference in initView; getList and the sort result replace the
     * whole list, while the other results edit it in place.
     */
    internal var plans =  ArrayList<CalenderData.Plan>()
    private var viewModel = CommonViewmodel()

    /**
     * These stay empty until the config LiveData delivers a value, so clicks made before that send
     * empty strings to the launched screens.
     */
    internal var backgroundImg = ""
    internal var backgroundStartColor = ""
    internal var backgroundEndColor = ""

    override fun createBinding() = ComponentFragmentPlanBinding.inflate(LayoutInflater.from(requireContext()))

    /**
     * Order matters here: plans must be loaded before initView gives them to the adapter and
     * checks the empty view, and activityLauncher is assigned in initData, which the click
     * handlers from initView rely on when they run.
     */
    override fun setup() {
        getList()
        initView()
        initData()
    }


    // 根据上次记录的日期更新每个计划本周的打卡状态并保存
    private fun updatePlanStates() {
        today = Calendar.getInstance()

        // State codes set below: days before today become 3, today becomes 2 unless it already
        // holds 1, and later days stay 0.
        plans.forEach { plan ->
            val startNow = Calendar.getInstance()
            startNow.set(Calendar.YEAR, plan.currentYear)
            startNow.set(Calendar.MONTH, plan.currentMonth - 1)
            startNow.set(Calendar.DAY_OF_MONTH, plan.currentDay)

            // A new week, month or year since the last record resets the week; because
            // WEEK_OF_MONTH restarts each month, a month change inside one calendar week also
            // takes this branch.
            if (today.get(Calendar.WEEK_OF_MONTH) != plan.currentWeek || today.get(Calendar.MONTH) + 1 != plan.currentMonth || today.get(Calendar.YEAR) != plan.currentYear) {
                plan.detail.stateList.clear()
                // createStateList also replaces the fragment's clockTrueList and clockFalseList
                // with new empty lists; the plan keeps its own lists.
                plan.detail.stateList = createStateList()
                // DAY_OF_WEEK从星期天开始数且从1开始，所以取完之后要-1
                val noon = today.get(Calendar.DAY_OF_WEEK) - 1
                if (noon > 0) {
                    for (i in 0 until noon) {
                        plan.detail.stateList[i].isClock = 3
                    }
                }
                // Example: today is Wednesday, DAY_OF_WEEK 4, so noon is 3; indices 0 to 2 become
                // 3 and index 3 becomes 2.
                plan.detail.stateList[noon].isClock = 2
            } else {
                // 同一周的情况
                // 首先记录plan上次更新在哪天
                val startDay = Calendar.getInstance()
                startDay.set(Calendar.YEAR, plan.currentYear)
                startDay.set(Calendar.MONTH, plan.currentMonth - 1)
                startDay.set(Calendar.DAY_OF_MONTH, plan.currentDay)

                // 每日第一次加载时，查看上次记录在哪天，将那天到今天之间跳过的天数设置为未完成
                val planNoon = startDay.get(Calendar.DAY_OF_MONTH)
                if (planNoon != today.get(Calendar.DAY_OF_MONTH)) {
                    // If the recorded day is still at 2, that day has passed without changing, so
                    // it becomes 3.
                    val index = plan.detail.stateList[startDay.get(Calendar.DAY_OF_WEEK) - 1].isClock
                    if (index == 2){
                        plan.detail.stateList[startDay.get(Calendar.DAY_OF_WEEK) - 1].isClock = 3
                    }
                }

                // The upper bound reduces to today's DAY_OF_WEEK - 1 and the start is the recorded
                // day's index plus one, so only days strictly between them are marked. Example:
                // recorded Tuesday (3), today Friday (6): i runs over 3 and 4, Wednesday and
                // Thursday.
                for (i in startNow.get(Calendar.DAY_OF_WEEK) until  (startNow.get(Calendar.DAY_OF_WEEK) - 1 + (today.get(Calendar.DAY_OF_WEEK) - startNow.get(Calendar.DAY_OF_WEEK)))){
                    plan.detail.stateList[i].isClock = 3
                }

                // This index is today's slot; a 1 there is kept and anything else becomes 2.
                if (plan.detail.stateList[startNow.get(Calendar.DAY_OF_WEEK) - 1 + (today.get(Calendar.DAY_OF_WEEK) - startNow.get(Calendar.DAY_OF_WEEK))].isClock != 1) {
                    plan.detail.stateList[startNow.get(Calendar.DAY_OF_WEEK) - 1 + (today.get(Calendar.DAY_OF_WEEK) - startNow.get(Calendar.DAY_OF_WEEK))].isClock = 2
                }
            }

            // 记录漏打卡的天数
            recordMissedDays(plan)

            // 更新plan的记录时间
            val updateDate = Calendar.getInstance()
            // This must run after recordMissedDays, which counts from the old record date; the
            // next run then starts from today.
            plan.currentYear = updateDate.get(Calendar.YEAR)
            plan.currentDay = updateDate.get(Calendar.DAY_OF_MONTH)
            plan.currentMonth = updateDate.get(Calendar.MONTH) + 1
            plan.currentWeek = updateDate.get(Calendar.WEEK_OF_MONTH)

            // This call is inside forEach, so the whole list is saved once per plan.
            viewModel.savePlans(plans,requireContext())
        }
    }

    // 记录漏打卡的天数
    private fun recordMissedDays(plan: CalenderData.Plan) {
        // Works in two steps: the recorded day is added to clockFalseList unless clockTrueList
        // holds a timestamp on the same date, then each day strictly between it and today is added
        // without that check. Today is not added. Each added day raises failDay and resets lastDay
        // to 0.
        val todayCalendar = Calendar.getInstance().apply {
            set(get(Calendar.YEAR), get(Calendar.MONTH), get(Calendar.DAY_OF_MONTH), 0, 0)
            set(Calendar.MILLISECOND, 0)
        }
        val startCalendar = Calendar.getInstance().apply {
            set(plan.currentYear, plan.currentMonth - 1, plan.currentDay, 0, 0, 0)
            set(Calendar.MILLISECOND, 0)
        }

        var nowDay = plan.currentDay
        var nowMonth = plan.currentMonth
        var nowYear = plan.currentYear

        val todayLong = CalendarActivity.DateChange.dateToMillis(todayCalendar.get(Calendar.YEAR), todayCalendar.get(Calendar.MONTH) + 1, todayCalendar.get(Calendar.DAY_OF_MONTH))
        val startLong = CalendarActivity.DateChange.dateToMillis(startCalendar.get(Calendar.YEAR), startCalendar.get(Calendar.MONTH) + 1, startCalendar.get(Calendar.DAY_OF_MONTH))

        // Counts whole days between the two dates, truncated. Example: recorded on the 28th of a
        // 30-day month and today the 3rd of the next month gives 5, so the loop below adds the
        // 29th, 30th, 1st and 2nd.
        val daysBetween = ((abs(todayLong - startLong)) / (1000 * 60 * 60 * 24)).toInt()

        // 获取nowMonth最后一天的日期
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.YEAR, nowYear)
        calendar.set(Calendar.MONTH, nowMonth - 1)
        calendar.set(Calendar.DAY_OF_MONTH, 1)
        // roll changes only the day field and never carries into the month, so rolling back one
        // from day 1 lands on the same month's last day, for example 29 for February 2024.
        calendar.roll(Calendar.DAY_OF_MONTH, -1)
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)

        // When the record date equals today nothing was skipped; daysBetween is then 0 and the
        // loop below does not run either.
        if (nowDay != todayCalendar.get(Calendar.DAY_OF_MONTH) || nowMonth != todayCalendar.get(Calendar.MONTH) + 1 || nowYear != todayCalendar.get(Calendar.YEAR)){
            if (plan.clockTrueList.isEmpty()){
                for (index in 1..1) {
                    plan.clockFalseList.add(CalendarActivity.DateChange.dateToMillis(nowYear, nowMonth, nowDay))
                    plan.detail.failDay += 1
                    plan.detail.lastDay = 0
                }
            }else{
                var flag = 0
                plan.clockTrueList.forEach {
                    // Compares dates only, so a check-in at any time of the recorded day counts.
                    if (Arrays.equals(DateTimeUtil.toDateArray(it), DateTimeUtil.toDateArray(CalendarActivity.DateChange.dateToMillis(nowYear, nowMonth, nowDay)))){
                        flag++
                    }
                }
                if (flag == 0){
                    for (index in 1..1) {
                        plan.clockFalseList.add(CalendarActivity.DateChange.dateToMillis(nowYear, nowMonth, nowDay))
                        plan.detail.failDay += 1
                        plan.detail.lastDay = 0
                    }
                }
            }
        }

        // Starts at 1 because the recorded day was handled above, and stops before daysBetween so
        // today is left out; when daysBetween is 1 this adds nothing.
        for (index in 1 until daysBetween) {

            nowDay += 1
            // calendar holds the last day of nowMonth, so going past it moves to the 1st of the
            // next month, or to January of the next year after December, and recomputes that
            // month's length.
            if (nowDay > calendar.get(Calendar.DAY_OF_MONTH)) {
                nowMonth += 1
                if (nowMonth > 12) {
                    nowYear += 1
                    calendar.set(Calendar.YEAR,nowYear)
                    nowMonth = 1
                }
                calendar.set(Calendar.MONTH, nowMonth -1)
                calendar.set(Calendar.DAY_OF_MONTH, 1)
                calendar.roll(Calendar.DAY_OF_MONTH, -1)
                nowDay = 1
            }
            plan.clockFalseList.add(CalendarActivity.DateChange.dateToMillis(nowYear, nowMonth, nowDay))
            plan.detail.failDay += 1
            plan.detail.lastDay = 0
        }
    }

    private fun initData() {
        // One launcher serves the add, sort and detail screens; results are told apart by
        // resultCode, and each handled case ends by saving plans.
        activityLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            run {
                val today = Calendar.getInstance()
                if (result.resultCode == Activity.RESULT_OK){
                    val title = result.data?.getStringExtra(CipherUtil2.decrypt("")) ?: ""
                    val content = result.data?.getStringExtra(CipherUtil2.decrypt("")) ?: ""
                    // getIntExtra already returns -1 for a missing key, so the mipmap default
                    // applies only when result.data is null.
                    val image = result.data?.getIntExtra(CipherUtil2.decrypt(""),-1) ?: R.mipmap.ic_emoji1

                    if (title.isNotBlank() && content.isNotBlank() && image != -1){
                        getBinding().emptyView.visibility = android.view.View.INVISIBLE
                        // createStateList runs here before the Plan constructor reads
                        // clockTrueList and clockFalseList, so the new plan gets the lists it just
                        // created.
                        val detail = CalenderData.Detail(title, content, 0, 0, 0, 0, image, createStateList())
                        // 点击加号创建后的状态，添加到计划列表的末尾
                        plans.add(CalenderData.Plan(detail,today.get(Calendar.DAY_OF_MONTH),today.get(Calendar.WEEK_OF_MONTH),today.get(Calendar.MONTH) + 1,today.get(Calendar.YEAR),clockTrueList, clockFalseList))
                        adapter.notifyItemInserted(plans.size - 1)
                        viewModel.savePlans(plans,requireContext())
                    }
                }
                if (result.resultCode == 100){
                    val changedPlans = result.data?.getStringExtra(CipherUtil2.decrypt(""))
                    plans = Gson().fromJson(changedPlans, object : TypeToken<ArrayList<CalenderData.Plan>>() {}.type)
                    adapter.updateList(plans)
                    viewModel.savePlans(plans,requireContext())
                }
                if (result.resultCode == 101){
                    val deletePosition = result.data?.getIntExtra(CipherUtil2.decrypt(""), -1) ?: -1
                    if (deletePosition != -1){
                        plans.removeAt(deletePosition)
                        adapter.notifyItemRemoved(deletePosition)
                        adapter.notifyItemRangeChanged(deletePosition, plans.size - deletePosition)
                        viewModel.savePlans(plans,requireContext())
                    }
                }
                if (result.resultCode == 102){
                    val title = result.data?.getStringExtra(CipherUtil2.decrypt("")) ?: ""
                    val content = result.data?.getStringExtra(CipherUtil2.decrypt("")) ?: ""
                    val image = result.data?.getIntExtra(CipherUtil2.decrypt(""),-1) ?: -1
                    val position = result.data?.getIntExtra(CipherUtil2.decrypt(""),-1) ?: -1
                    if (title.isNotBlank() && content.isNotBlank() && position != -1 && image != -1){
                        plans[position].detail.title = title
                        plans[position].detail.content = content
                        plans[position].detail.image = image
                        adapter.notifyItemChanged(position)
                        viewModel.savePlans(plans,requireContext())
                    }
                }
            }
        }

        val args = arguments?.getString(CipherUtil2.decrypt("")) ?: ""
        // This new instance replaces the one made at field initialisation; saves made earlier in
        // setup by getList went through that earlier instance.
        viewModel = CommonViewmodel()
        viewModel.getConfigLiveData().observe(this) { config ->
            config?.let {
                backgroundImg = it.backgroundImg
                backgroundStartColor = it.backgroundColor[0]
                // backgroundColor must hold at least two entries.
                backgroundEndColor = it.backgroundColor[1]
                val defaultDrawable = GradientDrawable(
                    GradientDrawable.Orientation.TOP_BOTTOM,
                    intArrayOf(
                        Color.parseColor(CipherUtil2.decrypt("")),
                        Color.parseColor(CipherUtil2.decrypt(""))
                    )
                )
                // A background image takes priority and shows a gradient while it loads; otherwise
                // the configured colors become a top-to-bottom gradient on the root view, and if
                // neither is set the background is left as it is.
                if (backgroundImg.isNotBlank()) {
                    ImageLoader2.with(requireContext().applicationContext)
                        .load(backgroundImg)
                        .placeholder(defaultDrawable) // 背景占位
                        .into(getBinding().backgroundImage)
                } else if (backgroundStartColor.isNotBlank() && backgroundEndColor.isNotBlank()) {
                    val backgroundDrawable = GradientDrawable(
                        GradientDrawable.Orientation.TOP_BOTTOM,
                        intArrayOf(
                            Color.parseColor(backgroundStartColor),
                            Color.parseColor(backgroundEndColor)
                        )
                    )
                    getBinding().root.background = backgroundDrawable // 渐变色背景
                }
            }
        }

        viewModel.loadConfig(args)
    }

    private fun initView() {
        // The empty view is only shown here; adding a plan hides it.
        if (plans.isEmpty()){
            getBinding().emptyView.visibility = android.view.View.VISIBLE
        }
        val intent:Intent? = null
        getBinding().addButton.setOnClickListener {
            val intent = Intent(requireContext(), PlanAddActivity::class.java)
            intent.putExtra(CipherUtil2.decrypt(""), backgroundImg)
            intent.putExtra(CipherUtil2.decrypt(""), backgroundStartColor)
            intent.putExtra(CipherUtil2.decrypt(""), backgroundEndColor)
            activityLauncher.launch(intent)
        }
        // Sends the full list as JSON; the resultCode 100 branch in initData expects a whole list
        // back in the same JSON form.
        getBinding().sortButton.setOnClickListener {
            val intent = Intent(requireContext(), SortActivity::class.java)
            val plansJson = Gson().toJson(plans)
            intent.putExtra(CipherUtil2.decrypt(""), plansJson)
            intent.putExtra(CipherUtil2.decrypt(""), backgroundImg)
            intent.putExtra(CipherUtil2.decrypt(""), backgroundStartColor)
            intent.putExtra(CipherUtil2.decrypt(""), backgroundEndColor)
            activityLauncher.launch(intent)
        }

        // The adapter holds this same plans list, so edits in place only need the notify calls
        // made in the launcher callback.
        adapter = PlanAdapter(requireContext(), plans)
        getBinding().recyclerView.layoutManager = LinearLayoutManager(requireContext())
        getBinding().recyclerView.adapter = adapter
        // The null intent is just a starting value; InitView3 builds a new Intent on every click.
        adapter.setOnItemClickListener(InitView3(intent,this@PlanFragment))
    }

    // 点击计划时打开详情页
    class InitView3(private var intent: Intent?,val planFragment: PlanFragment) : OnItemClickListener{
        /**
         * Acts only when the clicked entity is a Plan. The plan is sent as JSON with its list
         * position and the background fields, and the fragment's launcher callback receives
         * whatever the detail screen returns.
         */
        override fun <T> onItemClickListener(entity: T, position: Int) {
            if (entity is CalenderData.Plan){
                intent = Intent(planFragment.requireContext(), InfoActivity::class.java)
                intent?.putExtra("planList", Gson().toJson(entity))
                intent?.putExtra(CipherUtil2.decrypt(""), planFragment.backgroundImg)
                intent?.putExtra(CipherUtil2.decrypt(""), planFragment.backgroundStartColor)
                intent?.putExtra(CipherUtil2.decrypt(""), planFragment.backgroundEndColor)
                intent?.putExtra("position", position)
                planFragment.activityLauncher.launch(intent)
            }
        }
    }

    private fun getList() {
        val mmkv = MmkvManager.getInstance4(requireContext())
        // An empty or missing stored value leaves plans as the empty list and skips
        // updatePlanStates.
        val ziLiaoJuFenWei = mmkv.getString(CipherUtil2.decrypt(""), "") ?: ""
        if (ziLiaoJuFenWei.isNotBlank()) {
            plans = Gson().fromJson(ziLiaoJuFenWei, object : TypeToken<ArrayList<CalenderData.Plan>>() {}.type)
            updatePlanStates()
        }
    }

    /**
     * Builds seven states indexed Sunday=0 to Saturday=6, with today at 2 and the rest at 0. It
     * also reassigns the stateList, clockFalseList and clockTrueList fields, which initData
     * depends on when it creates a plan.
     */
    private fun createStateList(): ArrayList<CalenderData.State>{
        //获取今天是星期几，星期天为0
        var autoDay = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1
        stateList = ArrayList<CalenderData.State>()
        for (i in 0..6) {
            if (autoDay == i) {
                stateList.add(CalenderData.State(2))
            } else {
                stateList.add(CalenderData.State(0))
            }
        }
        clockFalseList = ArrayList<Long>()
        clockTrueList = ArrayList<Long>()
        return stateList
    }
}
