/*
 * A two-team scoreboard with a timer, configured from JSON. setDataJson must run before initView,
 * because initView loads images and colours from the parsed data and then wires focus and click
 * listeners. restoreState reads a stored preset time into minutes, seconds and hasSavedTime. The
 * start button reads these fields to pick between a countdown from the preset, a bounded count-up,
 * or an open count-up. Scores, the timer and the state fields are shared by all listeners, so
 * cancel and restart must reset them together.
 */
package com.torrerix.tool.view

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.CountDownTimer
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.widget.Toast
import com.google.gson.Gson
import com.torrerix.component.view.JsonBaseView
import com.torrerix.tool.activity.WinScoreEditActivity
import com.torrerix.tool.data.TeamData
import com.torrerix.tool.data.VsData
import com.torrerix.tool.data.WinScoreViewData
import com.torrerix.tool.databinding.ToolViewWinNormalScoreBinding
import com.torrerix.tool.viewmodel.WinScoreViewModel
import unnamed.CipherUtil2
import unnamed.ImageLoader2
import unnamed.MmkvManager
import unnamed.TimeUtils2

/**
 * Holds one CountDownTimer at a time; the running flag keeps the start button from creating a
 * second one while the first still ticks.
 */
class WinNormalScoreView : JsonBaseView {
    /**
     * Assigned only by setDataJson; any read before that throws because the property is lateinit.
     */
    private lateinit var viewData: WinScoreViewData
    /**
     * Both scores stay within 0..99 so they always fit the two digit views per team.
     */
    private var team1Score = 0
    private var team2Score = 0
    private var timer: CountDownTimer? = null

    private val binding = ToolViewWinNormalScoreBinding.inflate(LayoutInflater.from(context))
    /**
     * Preset time loaded by restoreState; the edit button and the countdown's skip check also read
     * it.
     */
    private var minutes = 0
    private var seconds =0
    private var hasSavedTime = false  // 是否有保存的时间

    /**
     * Derived as (minutes*60+seconds)*1000; zero means no preset, which selects the open count-up
     * on start.
     */
    private var durationMillis: Long = 0
    /**
     * Counts ticks in both count-up modes and is cleared on start, restart and cancel.
     */
    private var elapsedSeconds = 0  // 已经计时的秒数
    private var running = false

    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs)

    constructor(context: Context) : this(context, null)

    /**
     * Parses the whole JSON into WinScoreViewData; a malformed string makes Gson throw here.
     */
    override fun setDataJson(dataJson: String) {
        viewData = Gson().fromJson(dataJson, WinScoreViewData::class.java)
    }

    override fun setDataListJson(dataListJson: String) {
        return
    }

    override fun setViewJson(viewJson: String) {
        return
    }

    /**
     * The root view is added before listeners and images, and loadImages needs viewData already
     * set.
     */
    override fun initView() {
        addView(binding.root)
        setupFocusListeners()
        loadImages()
    }

    /**
     * Reads the preset from MMKV with defaults 0, 0 and false, then writes 0, 0 and false back to
     * the store. Example: 2 minutes 30 seconds gives durationMillis 150000 and digits
     * "0","2","3","0". running is set to false so the next start builds a fresh timer.
     */
    override fun restoreState() {
        minutes=MmkvManager.getInstance(context).getInt(CipherUtil2.decrypt(""), 0)
        seconds=MmkvManager.getInstance(context).getInt(CipherUtil2.decrypt(""), 0)
        hasSavedTime=MmkvManager.getInstance(context).getBoolean(CipherUtil2.decrypt(""), false)
        MmkvManager.getInstance(context).putInt(CipherUtil2.decrypt(""), 0)
        MmkvManager.getInstance(context).putInt(CipherUtil2.decrypt(""), 0)
        MmkvManager.getInstance(context).putBoolean(CipherUtil2.decrypt(""), false)
        durationMillis =(minutes*60+seconds)*1000L

        if (hasSavedTime) {
            binding.time.text1View.setText((minutes / 10).toString())
            binding.time.text2View.setText((minutes % 10).toString())
            binding.time.text3View.setText((seconds / 10).toString())
            binding.time.text4View.setText((seconds % 10).toString())
        }
        running = false
    }

    /**
     * Only stops the ticking; the digits on screen keep their last values.
     */
    override fun onPause() {
        timer?.cancel()
    }

    override fun onDestroy() {
        timer?.cancel()
    }

    /**
     * When a team name field loses focus while blank, it is refilled with a default text, so
     * save's blank check mostly applies to fields still focused. Click listeners are installed
     * from here as well.
     */
    private fun setupFocusListeners() {
        binding.team1.setOnFocusChangeListener { v, hasFocus ->
            if (!hasFocus && binding.team1.text.toString().isBlank()) {
                binding.team1.setText(CipherUtil2.decrypt(""))
            }
        }

        binding.team2.setOnFocusChangeListener { v, hasFocus ->
            if (!hasFocus && binding.team2.text.toString().isBlank()) {
                binding.team2.setText(CipherUtil2.decrypt(""))
            }
        }
        setupClickListeners()

    }

    /**
     * Color.parseColor throws IllegalArgumentException if themeColor is not a valid colour string
     * such as "#RRGGBB", so initView fails on a bad theme value.
     */
    private fun loadImages() {
        // 加载网络图片
        ImageLoader2.with(context).load(viewData.editImgUrl).into(binding.edit)
        ImageLoader2.with(context).load(viewData.restartImgUrl).into(binding.restart)
        ImageLoader2.with(context).load(viewData.cancelImgUrl).into(binding.cancel)

        // 设置颜色（从JSON获取）
        val themeColor = Color.parseColor(viewData.themeColor)
        binding.start.setBackgroundColor(themeColor)
        binding.time.img1Button.setBackgroundColor(themeColor)
        binding.time.img2Button.setBackgroundColor(themeColor)
        binding.time.img3Button.setBackgroundColor(themeColor)
        binding.time.img4Button.setBackgroundColor(themeColor)
    }

    /**
     * Each button changes one score by one and redraws its tens and units digits. For example, 37
     * shows "3" and "7". Presses at 99 or at 0 return early.
     */
    private fun setupClickListeners() {
        binding.team1Plus.setOnClickListener {
            if (team1Score==99){
                return@setOnClickListener
            }
            team1Score++
            binding.score.text1View.setText((team1Score / 10).toString())
            binding.score.text2View.setText((team1Score % 10).toString())
        }

        binding.team1Min.setOnClickListener {
            if (team1Score==0){
                return@setOnClickListener
            }
            team1Score--
            binding.score.text1View.setText((team1Score / 10).toString())
            binding.score.text2View.setText((team1Score % 10).toString())
        }

        binding.team2Plus.setOnClickListener {
            if (team2Score==99){
                return@setOnClickListener
            }
            team2Score++
            binding.score.text3View.setText((team2Score / 10).toString())
            binding.score.text4View.setText((team2Score % 10).toString())
        }

        binding.team2Min.setOnClickListener {
            if (team2Score==0){
                return@setOnClickListener
            }
            team2Score--
            binding.score.text3View.setText((team2Score / 10).toString())
            binding.score.text4View.setText((team2Score % 10).toString())
        }
        // Resets scores, names, digits, the timer and every time field. With hasSavedTime false
        // and durationMillis 0, the next start runs the open count-up from zero.
        binding.cancel.setOnClickListener {
            // 重置分数
            team1Score = 0
            team2Score = 0

            // 重置分数显示
            binding.score.text1View.setText(CipherUtil2.decrypt(""))
            binding.score.text2View.setText(CipherUtil2.decrypt(""))
            binding.score.text3View.setText(CipherUtil2.decrypt(""))
            binding.score.text4View.setText(CipherUtil2.decrypt(""))

            // 重置队名输入框
            binding.team1.setText(CipherUtil2.decrypt(""))
            binding.team2.setText(CipherUtil2.decrypt(""))

            // 重置时间显示
            binding.time.text1View.setText(CipherUtil2.decrypt(""))
            binding.time.text2View.setText(CipherUtil2.decrypt(""))
            binding.time.text3View.setText(CipherUtil2.decrypt(""))
            binding.time.text4View.setText(CipherUtil2.decrypt(""))

            // 取消计时器
            timer?.cancel()
            running = false

            // 关键：重置所有状态变量
            minutes = 0
            seconds = 0
            hasSavedTime = false
            durationMillis = 0
            elapsedSeconds = 0


        }

        // Starts the edit activity with a mode value of 1 and the current view data. The time
        // extras are added only when minutes and seconds are both non-zero.
        binding.edit.setOnClickListener {
            val intent = Intent(context, WinScoreEditActivity::class.java)
            intent.putExtra(CipherUtil2.decrypt(""),  1)
            intent.putExtra(CipherUtil2.decrypt(""), viewData)
            // 将剩余时间传递到编辑界面
            if (minutes != 0 && seconds != 0) {
                intent.putExtra(CipherUtil2.decrypt(""), minutes)
                intent.putExtra(CipherUtil2.decrypt(""), seconds)
                intent.putExtra(CipherUtil2.decrypt(""), hasSavedTime)
            }
            context.startActivity(intent)
        }

        // Three paths: a countdown when a preset was saved, a count-up limited to durationMillis
        // when a duration exists without the flag, and otherwise an open count-up.
        binding.start.setOnClickListener {
            if (running) {
                // 已经在运行中，不需要任何操作
                return@setOnClickListener
            }

            if (hasSavedTime) {
                // 有保存的时间，执行正常的倒计时
                Log.d(CipherUtil2.decrypt(""), CipherUtil2.decrypt("") + durationMillis)

                timer = object : CountDownTimer(durationMillis, 1000) {
                    override fun onTick(millisUntilFinished: Long) {
                        // 完全由onTick驱动，确保时间显示与剩余时间同步
                        val total = (millisUntilFinished / 1000).toInt()+1
                        val min = total / 60
                        val sec = total % 60  // 关键：直接使用剩余时间的秒数

                        Log.d(CipherUtil2.decrypt(""), CipherUtil2.decrypt("") + total)
                        Log.d(CipherUtil2.decrypt(""), CipherUtil2.decrypt("") + min)
                        Log.d(CipherUtil2.decrypt(""), CipherUtil2.decrypt("") + sec)

                        // 刚开始时 total 比设定时间多 1~2 秒，此时不更新显示
                        if (total != minutes * 60 + seconds + 1 && total != minutes * 60 + seconds + 2) {
                            binding.time.text1View.setText((min / 10).toString())
                            binding.time.text2View.setText((min % 10).toString())
                            binding.time.text3View.setText((sec / 10).toString())
                            binding.time.text4View.setText((sec % 10).toString())
                        }
                    }

                    // Shows a toast when the countdown ends; the last digits stay as they are and
                    // running is not cleared.
                    override fun onFinish() {
                        Toast.makeText(context, CipherUtil2.decrypt(""), Toast.LENGTH_SHORT).show()
                    }
                }.start()
            } else {
                // 没有保存的时间，开始正计时
                elapsedSeconds = 0  // 重置已计时秒数

                if (durationMillis == 0L) {
                    // 5999000 ms is 5999 seconds, 99 minutes 59 seconds, so the count-up stops
                    // before minutes need a third digit.
                    timer = object : CountDownTimer(5999000L, 1000) {  // 设置一个很大的时间
                        override fun onTick(millisUntilFinished: Long) {
                            // Counts ticks rather than reading millisUntilFinished. After 75 ticks
                            // the display shows "0","1","1","5".
                            elapsedSeconds++
                            val min = elapsedSeconds / 60
                            val sec = elapsedSeconds % 60

                            binding.time.text1View.setText((min / 10).toString())
                            binding.time.text2View.setText((min % 10).toString())
                            binding.time.text3View.setText((sec / 10).toString())
                            binding.time.text4View.setText((sec % 10).toString())
                        }

                        override fun onFinish() {
                            // 到达上限时不做处理
                        }
                    }.start()
                }else{
                    // Counts up from zero, but the timer length is durationMillis, so it stops and
                    // shows a toast after that many milliseconds.
                    timer = object : CountDownTimer(durationMillis, 1000) {
                        override fun onTick(millisUntilFinished: Long) {
                            elapsedSeconds++
                            val min = elapsedSeconds / 60
                            val sec = elapsedSeconds % 60

                            binding.time.text1View.setText((min / 10).toString())
                            binding.time.text2View.setText((min % 10).toString())
                            binding.time.text3View.setText((sec / 10).toString())
                            binding.time.text4View.setText((sec % 10).toString())
                        }

                        override fun onFinish() {
                            Toast.makeText(context, CipherUtil2.decrypt(""), Toast.LENGTH_SHORT).show()
                        }
                    }.start()
                }
            }

            // Set after any of the three timers starts, so later start presses return early until
            // restart or cancel clears it.
            running = true
        }

        // Stops the timer and clears the count without touching the scores. The display returns to
        // the preset digits when one was saved, otherwise to the default text.
        binding.restart.setOnClickListener {
            timer?.cancel()
            running = false
            elapsedSeconds = 0

            if (hasSavedTime) {
                binding.time.text1View.setText((minutes/ 10).toString())
                binding.time.text2View.setText((minutes % 10).toString())
                binding.time.text3View.setText((seconds / 10).toString())
                binding.time.text4View.setText((seconds % 10).toString())
            } else {
                binding.time.text1View.setText(CipherUtil2.decrypt(""))
                binding.time.text2View.setText(CipherUtil2.decrypt(""))
                binding.time.text3View.setText(CipherUtil2.decrypt(""))
                binding.time.text4View.setText(CipherUtil2.decrypt(""))
            }
        }
        // A fresh WinScoreViewModel is built on each press. Both team names must be non-blank, or
        // a toast is shown and nothing is stored.
        binding.save.setOnClickListener {
            val saveViewModel = WinScoreViewModel()
            if (binding.team1.text.isBlank() || binding.team2.text.isBlank()) {
                Toast.makeText(context, CipherUtil2.decrypt(""), Toast.LENGTH_SHORT).show()
                return@setOnClickListener

            }
            // Records both names and scores, a localized timestamp of now, and the constant 1.
            val vsData4=VsData(
                TeamData(binding.team1.text.toString(),team1Score),
                TeamData(binding.team2.text.toString(),team2Score),
                TimeUtils2.formatTimestampLocalized(System.currentTimeMillis()),
                1
            )
            // The confirmation toast is shown before addItem runs, so it appears even if storing
            // the record fails.
            Toast.makeText(context, CipherUtil2.decrypt(""), Toast.LENGTH_SHORT).show()
            saveViewModel.addItem(context, vsData4)
        }
    }


}
