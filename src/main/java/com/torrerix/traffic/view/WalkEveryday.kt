/*
 * Shows a daily walking card. On creation it restores today's saved counters, starts the step
 * detector once the permission is held, and runs a one-second coroutine loop that advances the
 * seconds counter and the ring progress. The fields step, hot, hight and times are shared by the
 * restore path, the detector callback, the timer and recordToday. Each display value is recomputed
 * from step whenever step changes. onDestroy writes the current counters back as today's entry
 * through WalkEveryDayDataManager. setDataJson should run before onCreate so that its mainColor is
 * used there.
 */
package com.torrerix.traffic.view

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater

import androidx.lifecycle.lifecycleScope

import com.google.gson.Gson
import com.torrerix.component.view.JsonBaseView
import com.torrerix.traffic.activity.TragetWalkActivity
import com.torrerix.traffic.activity.WalkEveryDayActivityMain
import com.torrerix.traffic.data.Alldays
import com.torrerix.traffic.data.EveryDayTraget
import com.torrerix.traffic.data.WalkEveryDayDataManager
import com.torrerix.traffic.data.WalkViewData
import com.torrerix.traffic.databinding.TrafficWalkEverydaylayoutBinding

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import unnamed.CipherUtil2
import unnamed.DateUtils
import unnamed.DensityHelper
import unnamed.ImageLoader
import unnamed.PermissionHelper2
import unnamed.StepCounter

class WalkEveryday @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : JsonBaseView(context, attrs) {
    /**
     * Inflated without a parent and then attached in init, so every view in the layout is
     * reachable through binding from construction on.
     */
    private val binding = TrafficWalkEverydaylayoutBinding.inflate(LayoutInflater.from(context))
    private var walkViewData: WalkViewData? = null
    val bg = CipherUtil2.decode("")
    /**
     * Seconds counted by the timer loop; shown as whole minutes, e.g. 150 displays 2.
     */
    var times = 0
    var hot=0f;
    var timerJob: Job? =null
    init {
        addView(binding.root)
    }

    override fun onPause() {
    }

    override fun onCreate() {
        initViewInternal()
    }

    private fun updateTodayView() {
        val allData = WalkEveryDayDataManager.getAllData()  // 获取所有数据
        val isToday = WalkEveryDayDataManager.getlastDay() == DateUtils.getTodayDotted()
        // When the stored last day is not today, the counters reset to zero rather than carrying
        // the previous day's values into the new day.
        if(!isToday)
        {
            step=0
            hot=step*28/100f
            times =0
            hight=step/100
            binding.tvLayersValue.setText("${hight}")
            binding.tvCalorieValue.setText("${hot}")
            return
        }
        Log.d(CipherUtil2.decode(""), CipherUtil2.decode("")+allData)
        // Only the first entry matching today's date is used; recordToday replaces any entry with
        // the same date instead of adding a second one.
        val todayData = allData.filter { it.date == DateUtils.getTodayDigits() }

        if (todayData.isNotEmpty()) {
            // A missing target falls back to 0; e.g. targetMiles 2500 yields hot 2500*28/100f =
            // 700.0 and hight 25 by integer division.
            step= todayData[0].everyDayTraget?.targetMiles ?: 0
            hot=step*28/100f
            times =  todayData[0].everyDayTraget?.playTime ?:0
            hight=step/100
            binding.tvLayersValue.setText("${hight}")
            // 用数据更新UI
            binding.tvCalorieValue.setText("${hot}")
        }
    }

    var step=0

    var hight=0

    private fun initViewInternal() {
        updateTodayView()
        // Counting starts at once only when the permission is already held; otherwise the prompt
        // stays visible until the start button's grant callback runs getHot_2.
        if(PermissionHelper2.hasPermission(getContext(), CipherUtil2.decode(""))) {
            getHot_2()
            binding.permission.setVisibility(GONE);
        }
        else{
            binding.permission.setVisibility(VISIBLE)
        }
        binding.start.setOnClickListener {
            PermissionHelper2.requestPermission(
                getActivity(),
                CipherUtil2.decode(""),
                CipherUtil2.decode("")
            ) { // 用户同意权限后，开始计步并隐藏权限提示

                getHot_2()
                binding.permission.setVisibility(GONE);


            }

        }
        // Falls back to a fixed color when setDataJson has supplied no data; Color.parseColor
        // throws on a string it cannot parse.
        val mainColor = walkViewData?.mainColor ?:  CipherUtil2.decode("")

        // 静态配置圆环样式（这些配置是固定的，可以写在布局里）
        binding.roundCircle.apply {
            setStartAngle(0f)            // 起始角度为 0°
            setSweepAngle(225f)          // 总共扫过 225°
            setFgColor(CipherUtil2.decode(""))       // 前景色
            setBackgroundColor(android.graphics.Color.WHITE)
            setBgColor(CipherUtil2.decode(""))       // 背景色
            // 设置线条宽度
            setmStrokeWidth(DensityHelper.dp2px(this@WalkEveryday.getContext(), 14))
        }
        binding.text.setTextColor(Color.parseColor(mainColor))
        binding.target.setOnClickListener { v ->
            val intent = Intent(getContext(),  TragetWalkActivity::class.java)
            intent.putExtra(CipherUtil2.decode(""), walkViewData)
            getContext().startActivity(intent)
        }
        binding.bbgg.setOnClickListener { v ->
            val intent = Intent(getContext(), WalkEveryDayActivityMain::class.java)
            intent.putExtra(CipherUtil2.decode(""), walkViewData)
            getContext().startActivity(intent)
        }
        ImageLoader.with(getContext()).
        load(CipherUtil2.decode("")).
        into(binding.image)

        hot=step*28/100f
        binding.tvCalorieValue.setText("${hot}")
        binding.tvDistanceValue.setText("${step}")
        binding.text.setText(step.toString())
        hight=step/100
        binding.tvLayersValue.setText("${hight}")
        // The loop runs in the activity's lifecycleScope, so it ends when that activity is
        // destroyed; timerJob keeps a handle to it. Ring progress is step/6000, e.g. 3000 steps
        // fills half the ring.
        timerJob = getActivity().lifecycleScope.launch {
            Log.d(CipherUtil2.decode(""),CipherUtil2.decode(""))
            delay(1000)
            while (true) {

                times++;
                binding.tvTimeValue.setText("${times/60}")
                // 按步数更新圆环进度
                binding.roundCircle.setProgress(step/6000.0f);

                delay(1000) // 每秒计时一次
            }
        }

    }
   fun getHot_2() {
       // The detector is seeded with the current step, so restored counts continue rather than
       // restart. Each callback recomputes hot with a divisor of 1000f, e.g. 5000 steps give hot
       // 140.0 and hight 50.
       StepCounter.startStepDetector(getContext(), step) { currentStep ->
           step = currentStep
           hot = step * 28 / 1000f
           hight = step / 100
           binding.tvCalorieValue.setText("${hot}")
           binding.tvDistanceValue.setText("${step}")
           binding.text.setText(step.toString())
           binding.tvLayersValue.setText("${hight}")
       }
   }

     override fun onDestroy() {
        recordToday()
    }
    /**
     * Rebuilds the stored list without today's date and appends a fresh entry, so repeated calls
     * on one day overwrite rather than duplicate. hot is truncated by toInt.
     */
    fun recordToday(){
        val allData = WalkEveryDayDataManager.getAllData()  // 获取所有数据
        val targettoday= EveryDayTraget(times,hot.toInt(),step,step/100)
        val todayData = Alldays(everyDayTraget = targettoday, date = DateUtils.getTodayDigits())
        val mutable: MutableList<Alldays> = allData.filter { it.date != todayData.date }.
        toMutableList()
        mutable.add(todayData);
        Log.d(CipherUtil2.decode(""),CipherUtil2.decode(""))
        WalkEveryDayDataManager.saveTodayData(mutable)
    }
    // --- JsonBaseView 抽象方法实现 ---
    override fun setViewJson(viewJson: String) {}

    override fun onResume() {
    }

    /**
     * These background setters are forwarded to the inner bbgg view rather than applied to this
     * container.
     */
    override fun setBackground(background: Drawable?) {
        binding.bbgg.setBackground(background)
    }

    override fun setBackgroundColor(color: Int) {
        binding.bbgg.setBackgroundColor(color)
    }

    override fun setBackgroundResource(resId: Int) {
        binding.bbgg.setBackgroundResource(resId)
    }
    /**
     * Only stores the parsed data; onCreate reads its color once, while the click handlers read
     * walkViewData at click time.
     */
    override fun setDataJson(dataJson: String) {
        walkViewData = Gson().fromJson(dataJson, WalkViewData::class.java)

        Log.d(CipherUtil2.decode(""),CipherUtil2.decode("")+dataJson)
    }

    override fun setDataListJson(dataListJson: String) {
        // 未使用
        Log.d(CipherUtil2.decode(""),CipherUtil2.decode("")+dataListJson)
    }
    /**
     * Shows a given day's stored values instead of the live counters; layers come from
     * targetMiles/100, e.g. 2500 gives 25, and time from playTime seconds as whole minutes.
     */
    fun bindTarget(data:EveryDayTraget)
    {
        // 按天显示数据
        val minutes = (data.playTime / 60)
        val totalDaysSteps = data.targetMiles /100
        val totalDaysKa = data.tragetKa
        val totalDaysTime= minutes
        val totalDaysDis = data.targetMiles

        binding.tvLayersValue.setText("${totalDaysSteps}")
        binding.tvTimeValue.setText("${totalDaysTime}")
        binding.tvCalorieValue.setText("${totalDaysKa}")
        binding.tvDistanceValue.setText("${totalDaysDis}")

    }


}
