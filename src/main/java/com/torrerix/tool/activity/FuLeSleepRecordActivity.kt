/*
 * Runs an open-ended sleep stopwatch and keeps a list of sleep records. parseIntent reads the tool
 * config and then calls initView, initData and initListeners. initView loads the saved list and
 * shows the newest five, initData applies images and the theme, and initListeners wires the
 * start/stop button. Stopping adds a record of today's date and the elapsed hours and minutes at
 * the front of recordList. isTiming, elapsedSeconds and recordList are shared between the button,
 * the timer and onPause, which cancels the timer and saves the list through the view model.
 */
package com.torrerix.tool.activity

import android.graphics.Color
import android.os.CountDownTimer
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.util.GlideUtils
import com.torrerix.tool.adapter.FuLeSleepRecordAdapter
import com.torrerix.tool.data.FuLeSleepRecordData
import com.torrerix.tool.data.FuLeToolViewData
import com.torrerix.tool.databinding.ToolActivityFuLeSleepRecordBinding
import com.torrerix.tool.viewmodel.FuLeManagerViewModel
import unnamed.DateUtils
import unnamed.ImageLoader
import unnamed.StringDecoder

//睡眠记录
class FuLeSleepRecordActivity : BaseActivity<ToolActivityFuLeSleepRecordBinding>() {
    private lateinit var toolViewData : FuLeToolViewData //工具配置信息
    private var isTiming : Boolean = false
    private var elapsedSeconds  = 0
    /**
     * A Long.MAX_VALUE duration turns CountDownTimer into a one-second ticker whose onFinish is
     * never reached in practice.
     */
    private var timer = object : CountDownTimer(Long.MAX_VALUE, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            elapsedSeconds++
            val totalMinutes = elapsedSeconds / 60
            // Example: 3725 seconds gives totalMinutes 62, minutes 2 and hours 1. Seconds are not
            // shown, so the label changes once every 60 ticks.
            val minutes = totalMinutes % 60
            val hours = elapsedSeconds / 3600
            // Values under 10 get a decoded prefix so each field keeps the same width.
            val minutesText = if (minutes < 10) {
                StringDecoder.decode("") + minutes
            } else {
                minutes.toString()
            }
            val hoursText = if (hours < 10) {
                StringDecoder.decode("") + hours
            } else {
                hours.toString()
            }
            binding.count.setText("$hoursText:$minutesText")
        }

        override fun onFinish() {
        }
    }
    private var recordList : MutableList<FuLeSleepRecordData> = arrayListOf() //睡眠数据
    private val adapter = FuLeSleepRecordAdapter()
    private val viewModel = FuLeManagerViewModel()

    override fun inflateBinding(): ToolActivityFuLeSleepRecordBinding {
        return ToolActivityFuLeSleepRecordBinding.inflate(layoutInflater)
    }

    override fun parseIntent() {
        toolViewData = (intent.getSerializableExtra(StringDecoder.decode(""))?: throw NullPointerException(StringDecoder.decode(""))) as FuLeToolViewData
        initView()
        initData()
        initListeners()
    }

    private fun initListeners() {
        binding.back.setOnClickListener { finish() }
        binding.btn.setOnClickListener { //开始或结束
            if(isTiming){
                // This repeats the onTick split; for example, 5400 seconds gives hours 1 and
                // minutes 30.
                val totalMinutes = elapsedSeconds / 60
                val minutes = totalMinutes % 60
                val hours = elapsedSeconds / 3600
                val timeText = "$hours${StringDecoder.decode("")}$minutes"
                val sleepData = FuLeSleepRecordData(DateUtils.getTodayDigits(), timeText)
                // Index 0 keeps the newest record first. The adapter gets only the first five,
                // while the whole list is kept for saving.
                recordList.add(0, sleepData)
                adapter.setList(recordList.take(5))
                binding.emp.visibility = if (recordList.isNotEmpty()) View.INVISIBLE else View.VISIBLE
                timer.cancel()
                // elapsedSeconds is reset only here, so the next start counts from zero.
                elapsedSeconds  = 0
                binding.btn.text = StringDecoder.decode("")
            }else{
                timer.start()
                binding.btn.text = StringDecoder.decode("")
            }
            // The flip comes after the branch, so the branch acts on the state from before the
            // click.
            isTiming = !isTiming
        }
    }

    override fun onPause() {
        super.onPause()
        // Cancelling stops ticks while the screen is hidden; the saved list includes records added
        // during this visit.
        timer.cancel()
        //保存睡眠记录
        viewModel.saveSleepRecordList(this,recordList)
    }

    private fun initData() {
        GlideUtils.loadBackground(toolViewData.bgImgUrl, binding.root)
        ImageLoader.with(this).load(toolViewData.sleepCircleImgUrl).into(binding.icon)
        ImageLoader.with(this).load(StringDecoder.decode("")).into(binding.emp)
        binding.btn.setBackgroundColor(Color.parseColor(toolViewData.themeColor))
    }

    private fun initView() {
        // This replaces the initial empty list with the saved one before the listeners that add to
        // it are wired. emp is shown only when the list is empty.
        recordList = viewModel.getSleepRecordList(this)
        binding.recycler.layoutManager = LinearLayoutManager(this)
        binding.recycler.adapter = adapter
        adapter.setList(recordList.take(5))
        binding.emp.visibility = if (recordList.isNotEmpty()) View.INVISIBLE else View.VISIBLE
    }
}
