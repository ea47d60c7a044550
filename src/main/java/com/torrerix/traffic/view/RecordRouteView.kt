/*
 * A custom view that records one walking session at a time and draws today's walks on a graph.
 * Tapping the record area first shows a start dialog that asks for a permission if needed and then
 * starts tracking. Later taps open a time dialog that can pause, resume or finish the walk. While
 * tracking, a coroutine ticks once per second and pushes a new WalkTimeData to the view model, and
 * a step-detector listener adds to the step total. The click handlers, the ticker and the listener
 * all share the fields stepCount, steps, running, startMinute and startState. Finishing either
 * throws the walk away or adds it to a per-day map in storage.
 */
package com.torrerix.traffic.view

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.GradientDrawable
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope

import com.google.gson.Gson
import com.torrerix.component.view.GraphView
import com.torrerix.component.view.JsonBaseView
import com.torrerix.traffic.activity.WalkRecordActivity
import com.torrerix.traffic.data.RouteRecordData
import com.torrerix.traffic.data.WalkDate
import com.torrerix.traffic.data.WalkTimeData
import com.torrerix.traffic.databinding.TrafficViewRecordRouteBinding
import com.torrerix.traffic.dialog.StartWalkDialog
import com.torrerix.traffic.dialog.WalkTimeDialog
import com.torrerix.traffic.viewmodel.WalkTimeViewModel

import java.util.Calendar

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import unnamed.CipherUtil2
import unnamed.ImageLoader2
import unnamed.PermissionHelper2
import unnamed.TimeUtils2
import unnamed.WalkDataViewModel

class RecordRouteView: JsonBaseView{
    /**
     * Inflated without a parent and attached to this view by addView in the constructor.
     */
    val binding = TrafficViewRecordRouteBinding.inflate(LayoutInflater.from(context))
    /**
     * Set only by setDataJson, so it stays null until then. Every URL and colour read uses a safe
     * call for that reason.
     */
    private var routeData : RouteRecordData? = null
    private var sensorManager: SensorManager? = null
    private val viewModel = WalkTimeViewModel()
    /**
     * Elapsed seconds, incremented by the ticker. It becomes the time field of WalkTimeData, and
     * saveRecord divides it by 60 to get minutes.
     */
    private var stepCount = 0
    /**
     * Set to false only by the pause callback. Both finish paths set it back to true.
     */
    private var running = true
    /**
     * Step total, increased by sensorListener.
     */
    private var steps = 0
    /**
     * Minute of the day when the session began, worked out as hour*60+minute. For example, 14:30
     * gives 870.
     */
    private var startMinute = 0
    private var job: Job? = null
    /**
     * Stays 0 until the time dialog first opens in a session. It makes startMinute get captured
     * once, and it stops the dismiss listener from restarting a finished walk.
     */
    private var startState = 0
    private lateinit var walkTimeDialog: WalkTimeDialog

    constructor(context: Context):this(context,null)
    /**
     * Shows today's date and draws the graph from stored records, because refreshGraph(null) loads
     * them from the view model.
     */
    constructor(context: Context, attributeSet: AttributeSet?):super(context,attributeSet) {
        addView(binding.root)
        initClickListeners()
        binding.recordDate.text = TimeUtils2.formatTimestampShort(System.currentTimeMillis())
        refreshGraph(null)
    }

    /**
     * Styling waits until now because it reads routeData, so setDataJson has to run before this
     * for it to take effect.
     */
    override fun onViewReady() {
        applyRouteStyle()
    }

    override fun setDataJson(dataJson: String) {
        // Blank input keeps the earlier routeData.
        if (dataJson.isNotBlank()) {
            routeData = Gson().fromJson(dataJson,RouteRecordData::class.java)
        }
    }

    override fun setDataListJson(dataListJson: String) {
    }

    override fun setViewJson(viewJson: String) {
    }

    override fun onResume() {
    }

    override fun onPause() {
    }

    /**
     * Only the sensor listener is released here. The ticker belongs to the host activity's
     * lifecycleScope.
     */
    override fun onDetach() {
        sensorManager?.unregisterListener(sensorListener)
    }

    private fun initClickListeners() {
        // Two comparisons against decrypted labels pick the action. One label opens the start
        // dialog and the other opens the time dialog. refreshBackground and the finish callback
        // are what change this label.
        binding.recordRoute.setOnClickListener {
            if(binding.recordTv.text == CipherUtil2.decrypt("")){
                StartWalkDialog(context, {
                    // If the permission is already granted, the walk starts at once. On Android Q
                    // and later it is requested first and the walk starts from the request
                    // callback. Below Q the walk starts without asking.
                    if (ContextCompat.checkSelfPermission(context, CipherUtil2.decrypt("")) == PackageManager.PERMISSION_GRANTED
                    ) {
                        // 已授权，安全执行操作
                        refreshBackground()
                    } else {
                        // 未授权，申请权限
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            PermissionHelper2.request(
                                hostActivity(),
                                CipherUtil2.decrypt(""),
                                CipherUtil2.decrypt("")) {
                                    refreshBackground()
                                }
                        } else {
                            refreshBackground()
                        }
                    }
                }, routeData?.walkingBgUrl).show()
            }
            if(binding.recordTv.text == CipherUtil2.decrypt("")){
                // Takes a finish callback, the shared view model, the host activity, a
                // pause/resume callback, the current running flag and the walking background.
                walkTimeDialog = WalkTimeDialog(context, {
                    // The finish callback restores the label, shows the history button and reloads
                    // the graph background.
                    binding.recordTv.text = CipherUtil2.decrypt("")
                    binding.recordRecord.visibility = VISIBLE
                    ImageLoader2.with(context.applicationContext).load(routeData?.graphBgUrl).into(binding.recordIv)
                    // steps*0.045 is the calorie estimate. A walk of 100 steps gives exactly 4.5,
                    // so it is discarded with a toast and every counter is reset. A walk of 101
                    // steps gives 4.545 and is saved.
                    if(steps*0.045 <= 4.5){
                        startMinute = 0
                        stepCount = 0
                        running = true
                        steps = 0
                        startState = 0
                        stopTracking() //停止跑步
                        viewModel.selectedData = WalkTimeData(CipherUtil2.decrypt(""),0,CipherUtil2.decrypt(""),CipherUtil2.decrypt(""),0,0)
                        Toast.makeText(context, CipherUtil2.decrypt(""), Toast.LENGTH_SHORT).show()
                    }else{
                        saveRecord()
                    }
                }, viewModel,hostActivity(), {
                    // One callback value pauses the walk by stopping the ticker and the sensor.
                    // The other resumes it. stopTracking runs before startJob so that two tickers
                    // and two listener registrations never exist at once.
                    if(it == CipherUtil2.decrypt("")){
                        running = false
                        stopTracking()
                    }
                    if(it == CipherUtil2.decrypt("")){
                        running = true
                        stopTracking()
                        startJob()
                    }
                }, running, routeData?.walkingBgUrl)
                walkTimeDialog.show()
                // Only the first opening in a session records the start. For example, opening at
                // 7:05 stores 425, and later openings keep that value.
                if(startState==0){
                    startState++
                    val cal = Calendar.getInstance()
                    startMinute = cal.get(Calendar.HOUR_OF_DAY) * 60 +cal.get(Calendar.MINUTE)
                }
                // Restarts the ticker so the reopened dialog sees fresh data, but only while the
                // walk is not paused.
                stopTracking()
                if (running)  startJob()
                // When the dialog closes, the ticker restarts unless the walk is paused or
                // finished. Both finish paths reset startState to 0, which prevents the restart.
                walkTimeDialog.setOnDismissListener{
                    //当调用dismiss函数时，该方法会被回调
                    stopTracking()
                    if (running && startState!= 0) startJob()
                }
            }
        }
        binding.recordRecord.setOnClickListener {
            // Opens the walk history screen and passes secondBgUrl as an extra.
            context.startActivity(Intent(context, WalkRecordActivity::class.java).putExtra(CipherUtil2.decrypt(""),  routeData?.secondBgUrl))
        }
    }

    /**
     * Starts a walk by hiding the history button and switching the label, so the next tap opens
     * the time dialog instead.
     */
    private fun refreshBackground(){
        binding.recordRecord.visibility = GONE
        binding.recordTv.text = CipherUtil2.decrypt("")
        if(!routeData?.walkingBgUrl.isNullOrBlank()){
            ImageLoader2.with(context.applicationContext).load(routeData?.walkingBgUrl).into(binding.recordIv)
        }
        startJob()
    }

    /**
     * The coroutine is launched on IO, but every tick switches to Main. Counters and the view
     * model therefore change on the main thread only. The first tick comes one second after the
     * launch, and step counting begins here together with the timer.
     */
    private fun startJob(){
        //每秒累加一次走路时长
        job = hostActivity().lifecycleScope.launch(Dispatchers.IO) {
            delay(1000)
            while (true) {
                //在主线程中更新界面
                withContext(Dispatchers.Main) {
                    stepCount += 1
                    // 创建新的WalkTimeData并更新到ViewModel
                    val currentData = getCurrentWalkData()
                    viewModel.updateWalkData(currentData)
                }
                //延迟1秒钟
                delay(1000)
            }

        }
        registerSensor()
    }

    /**
     * Level thresholds are below 5000 steps, above 10000 steps, and 5000 to 10000 inclusive.
     * Distance uses 0.7 m per step, shown in km, so 2000 steps gives 1.4. Calories are
     * steps*0.045, so 2000 steps gives 90.
     */
    private fun getCurrentWalkData(): WalkTimeData {
        var level = ""
        if(steps < 5000){
            level = CipherUtil2.decrypt("")
        }else if(steps > 10000){
            level = CipherUtil2.decrypt("")
        }else{
            level = CipherUtil2.decrypt("")
        }
        var distance = ""
        if(steps==0){
            distance = CipherUtil2.decrypt("")
        }else{
            distance = String.format(CipherUtil2.decrypt(""), steps*0.7/1000)
        }
        val calorie = String.format(CipherUtil2.decrypt(""),steps*0.045)
        val data = WalkTimeData(distance, stepCount, calorie, level,startMinute,steps)
        return data
    }

    /**
     * Records are keyed by the JSON of WalkDate(year, short date, weekday), which groups walks per
     * day. refreshGraph builds the same key, so the two must stay identical.
     */
    private fun saveRecord(){
        val mutableMap = viewModel.loadWalkRecords(context)
        val year = Calendar.getInstance().get(Calendar.YEAR)
        val now = TimeUtils2.formatTimestampShort(System.currentTimeMillis())
        val weekName = TimeUtils2.getCurrentWeekdayName()
        val walkDate = WalkDate(year,now,weekName.toString())
        val content = Gson().toJson(walkDate)
        val data = getCurrentWalkData()
        val newWalkList = ArrayList<WalkTimeData>()
        // 如果现在+startMinute时间到第二天了，归零startMinute，改变当前日期
        if ((data.startMinute + data.time / 60f) > 1440) {
            data.startMinute = 0
            binding.recordDate.text = TimeUtils2.formatTimestampShort(System.currentTimeMillis())
        }
        //mutableMap是以当前日期为key的Map
        if(mutableMap.containsKey(content)){
            mutableMap[content]?.add(data)
        }else{
            newWalkList.add(data)
            mutableMap[content] = newWalkList
        }
        viewModel.saveWalkRecords(mutableMap,context)
        //恢复所有变量默认值，停止走路
        viewModel.selectedData = WalkTimeData(CipherUtil2.decrypt(""),0,CipherUtil2.decrypt(""),CipherUtil2.decrypt(""),0,0)
        // Resets everything so the next tap begins a new session with a new startMinute.
        steps = 0
        stepCount = 0
        running = true
        startMinute = 0
        startState = 0
        stopTracking()
        //取出当天的记录，用来更新recordMile和graph显示数据
        val walkList = mutableMap[content]
        var totalSteps = 0
        val graphDotList = ArrayList<GraphView.GraphDot>()
        // Each stored walk becomes one graph segment. It runs from its start minute to
        // start+time/60 minutes and uses the calorie text parsed with toFloat as its value.
        walkList?.forEach{
            totalSteps = totalSteps + it.step
            graphDotList.add(GraphView.GraphDot(it.startMinute.toFloat(),it.startMinute + it.time/60f,it.calories.toFloat()))
        }
        // The total label is the sum of steps*0.045 followed by a suffix. A zero total shows fixed
        // text instead.
        binding.recordMile.text = if(totalSteps != 0) String.format(CipherUtil2.decrypt(""),totalSteps*0.045) + CipherUtil2.decrypt("") else CipherUtil2.decrypt("")
        binding.recordGraph.setGraphDotsList(graphDotList)
    }

    /**
     * A null argument means the records are read from storage. The constructor calls it that way,
     * and the LiveData observer passes the map it receives.
     */
    private fun refreshGraph(walkRecords: Map<String, ArrayList<WalkTimeData>>?){
        val graphDotList = ArrayList<GraphView.GraphDot>()
        val mutableMap = walkRecords ?: viewModel.loadWalkRecords(context)
        //匹配当天日期
        val year = Calendar.getInstance().get(Calendar.YEAR)
        val now = TimeUtils2.formatTimestampShort(System.currentTimeMillis())
        val weekName = TimeUtils2.getCurrentWeekdayName()
        val walkDate = WalkDate(year,now,weekName.toString())
        val content = Gson().toJson(walkDate)
        //mutableMap是以当前日期为key的Map
        if(mutableMap.containsKey(content)){
            val walkList = mutableMap[content]
            var totalSteps = 0
            walkList?.forEach{
                totalSteps = totalSteps + it.step
                graphDotList.add(GraphView.GraphDot(it.startMinute.toFloat(),it.startMinute + it.time/60f,it.calories.toFloat()))
            }
            binding.recordGraph.setGraphDotsList(graphDotList)
            binding.recordMile.text = if(totalSteps != 0) String.format(CipherUtil2.decrypt(""),totalSteps*0.045) + CipherUtil2.decrypt("") else CipherUtil2.decrypt("")
        }else{
            graphDotList.add(GraphView.GraphDot(0f,0f,0f))
            // With no entry for today, the graph is cleared and the total label is reset.
            binding.recordGraph.setGraphDotsList(ArrayList<GraphView.GraphDot>())
            binding.recordMile.text = CipherUtil2.decrypt("")
        }
    }

    /**
     * graphBgUrl goes to the main image. bgImgUrl fills both background views, and when it is
     * missing, a gradient built from the two parsed colours is used. Color.parseColor throws
     * IllegalArgumentException on a colour string it cannot parse.
     */
    private fun applyRouteStyle() {
        routeData?.let {
            if (!it.graphBgUrl.isNullOrBlank()) {
                ImageLoader2.with(context.applicationContext).load(routeData?.graphBgUrl).into(binding.recordIv)
            }
            // 取bgImgUrl作为背景图
            if (!it.bgImgUrl.isNullOrBlank()) {
                ImageLoader2.with(context.applicationContext).load(routeData?.bgImgUrl).into(binding.bg1)
                ImageLoader2.with(context.applicationContext).load(routeData?.bgImgUrl).into(binding.bg2)
            } else if (!it.bgColorStart.isNullOrBlank() && !it.bgColorEnd.isNullOrBlank()) {
                // 创建一个线性渐变（RIGHT_LEFT方向：从右到左）
                val gradient = GradientDrawable(
                    GradientDrawable.Orientation.RIGHT_LEFT,
                    intArrayOf(android.graphics.Color.parseColor(routeData?.bgColorStart), android.graphics.Color.parseColor(routeData?.bgColorEnd))
                )
                binding.bg1.background = gradient
                binding.bg2.background = gradient
            }
        }
        // Every new emission of the shared walkTimeMap redraws the graph and the total for today.
        WalkDataViewModel.walkTimeMap.observe(this) { walkData ->
            refreshGraph(walkData)
        }
        //更改图像线条颜色
        routeData?.graphColor?.let { binding.recordGraph.setGraphColor(it) }
    }

    /**
     * Cancels the ticker and unregisters the step listener. With nothing started, both null-safe
     * calls do nothing.
     */
    private fun stopTracking(){
        job?.cancel()
        sensorManager?.unregisterListener(sensorListener)
    }

    private fun registerSensor(){
        sensorManager = context.getSystemService(CipherUtil2.decrypt("")) as SensorManager
        // The step detector reports one event per detected step rather than a running count.
        val stepCounterSensor = sensorManager?.getDefaultSensor(Sensor.TYPE_STEP_DETECTOR)
        sensorManager?.registerListener(sensorListener, stepCounterSensor, SensorManager.SENSOR_DELAY_FASTEST);
    }

    private val sensorListener = object : SensorEventListener{
        override fun onSensorChanged(event: SensorEvent) {
            if (event.sensor.type == Sensor.TYPE_STEP_DETECTOR) {
                // Each step-detector event carries the value 1.0, so the total rises by one per
                // step.
                steps += event.values[0].toInt()
            }
        }
        override fun onAccuracyChanged(p0: Sensor?, p1: Int){}
    }

}
