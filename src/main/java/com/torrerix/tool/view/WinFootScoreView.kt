/*
 * A football scoreboard that is configured from JSON and then shows two team scores and a match
 * countdown, each drawn as separate tens and units digits. setDataJson must run before initView,
 * because initView loads the button images and the theme colour from scoreData. initData takes a
 * one-time minute and second pair from MMKV and falls back to 90:00. Click handlers change the
 * scores held in fields, run a CountDownTimer from remainingMillis, open WinScoreEditActivity, or
 * pack both teams into a VsData for WinScoreViewModel.
 */
package com.torrerix.tool.view

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import com.google.gson.Gson
import com.torrerix.component.view.JsonBaseView
import com.torrerix.tool.activity.WinScoreEditActivity
import com.torrerix.tool.data.TeamData
import com.torrerix.tool.data.VsData
import com.torrerix.tool.data.WinScoreViewData
import com.torrerix.tool.databinding.ToolViewWinFootScoreBinding
import com.torrerix.tool.viewmodel.WinScoreViewModel
import unnamed.CipherUtil2
import unnamed.ImageLoader2
import unnamed.MmkvManager
import unnamed.TimeUtils2

class WinFootScoreView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : JsonBaseView(context, attrs) {

    /**
     * Set only by setDataJson; if initView or the edit click runs first, Kotlin throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var scoreData: WinScoreViewData
    private val binding: ToolViewWinFootScoreBinding
    /**
     * Makes the start button ignore clicks while a timer exists; only restart and resetAll clear
     * it.
     */
    private var timerRunning = false
    /**
     * Length of the next countdown, set only in initData and resetAll, so 90:00 gives 5,400,000
     * ms; ticking never changes it.
     */
    private var remainingMillis: Long = 0
    private var teamAScore = 0
    private var teamBScore = 0
    private var countDownTimer: CountDownTimer? = null
    /**
     * The configured duration, which restart redraws and the edit screen receives; the countdown
     * itself does not change it.
     */
    private var minutes = 0
    private var seconds = 0

    init {
        // Inflated without a parent, so nothing shows until initView adds the root.
        binding = ToolViewWinFootScoreBinding.inflate(LayoutInflater.from(context))
    }

    override fun setDataJson(dataJson: String) {
        // Gson throws JsonSyntaxException on malformed input, leaving scoreData unset.
        scoreData = Gson().fromJson(dataJson, WinScoreViewData::class.java)
    }

    override fun setViewJson(viewJson: String) {
    }

    override fun setDataListJson(dataListJson: String) {
    }

    override fun initView() {
        addView(binding.root)
        initEvent()
        initImageUrl()
    }

    override fun initData() {
        minutes = MmkvManager.getInstance(context).getInt(CipherUtil2.decode(""), 0)
        seconds = MmkvManager.getInstance(context).getInt(CipherUtil2.decode(""), 0)
        // Clearing both stored values right after reading them means a time placed in MMKV takes
        // effect for one initData call only.
        MmkvManager.getInstance(context).putInt(CipherUtil2.decode(""), 0)
        MmkvManager.getInstance(context).putInt(CipherUtil2.decode(""), 0)
        // With no stored time, or a stored 0:00, the match length is 90:00.
        if (minutes == 0 && seconds == 0) {
            minutes = 90
            seconds = 0
        }
        remainingMillis = (minutes * 60 + seconds) * 1000L
        // Splits into digits, so 75 minutes shows 7 and 5; above 99 the first view would hold two
        // characters, e.g. 120 gives 12.
        binding.time.text1View.text = (minutes / 10).toString()
        binding.time.text2View.text = (minutes % 10).toString()
        binding.time.text3View.text = (seconds / 10).toString()
        binding.time.text4View.text = (seconds % 10).toString()
        timerRunning = false
    }

    override fun onPause() {
        countDownTimer?.cancel()
    }

    override fun onDestroy() {
        countDownTimer?.cancel()
    }

    private fun initImageUrl() {
        ImageLoader2.with(context).load(scoreData.editImgUrl).into(binding.edit)
        ImageLoader2.with(context).load(scoreData.restartImgUrl).into(binding.restart)
        ImageLoader2.with(context).load(scoreData.cancelImgUrl).into(binding.cancel)
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
        val themeColor: Int = Color.parseColor(scoreData.themeColor)
        binding.start.setBackgroundColor(themeColor)
        binding.time.img1Button.setBackgroundColor(themeColor)
        binding.time.img2Button.setBackgroundColor(themeColor)
        binding.time.img3Button.setBackgroundColor(themeColor)
        binding.time.img4Button.setBackgroundColor(themeColor)
    }

    private fun initEvent() {
        binding.team1Plus.setOnClickListener {
            // The 99 cap keeps the score within the two digit views; the minus handlers below stop
            // at 0.
            if (teamAScore == 99) return@setOnClickListener
            teamAScore++
            binding.score.text1View.text = (teamAScore / 10).toString()
            binding.score.text2View.text = (teamAScore % 10).toString()
        }
        binding.team1Min.setOnClickListener {
            if (teamAScore == 0) return@setOnClickListener
            teamAScore--
            binding.score.text1View.text = (teamAScore / 10).toString()
            binding.score.text2View.text = (teamAScore % 10).toString()
        }
        binding.team2Plus.setOnClickListener {
            if (teamBScore == 99) return@setOnClickListener
            teamBScore++
            binding.score.text3View.text = (teamBScore / 10).toString()
            binding.score.text4View.text = (teamBScore % 10).toString()
        }
        binding.team2Min.setOnClickListener {
            if (teamBScore == 0) return@setOnClickListener
            teamBScore--
            binding.score.text3View.text = (teamBScore / 10).toString()
            binding.score.text4View.text = (teamBScore % 10).toString()
        }
        binding.cancel.setOnClickListener { resetAll() }
        binding.edit.setOnClickListener {
            val intent = Intent(context, WinScoreEditActivity::class.java).apply {
                putExtra(CipherUtil2.decode(""), 3)
                putExtra(CipherUtil2.decode(""), scoreData)
                // The time extras go only when both parts are non-zero, so 90:00 or 45:30 sends
                // them but 90:00 sends neither.
                if (minutes != 0 && seconds != 0) {
                    putExtra(CipherUtil2.decode(""), minutes)
                    putExtra(CipherUtil2.decode(""), seconds)
                }
            }
            context.startActivity(intent)
        }
        binding.start.setOnClickListener {
            if (timerRunning) return@setOnClickListener
            val startMillis = remainingMillis
            // Starts from remainingMillis, not from the displayed digits, with a tick every 1000
            // ms.
            countDownTimer = object : CountDownTimer(startMillis, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    // millisUntilFinished usually sits just under a whole second, so adding 1
                    // rounds up: 5,399,990 ms gives 5399 + 1 = 5400, shown as 90:00.
                    val totalSeconds = (millisUntilFinished / 1000).toInt() + 1
                    val min = totalSeconds / 60
                    val sec = totalSeconds % 60
                    // The first ticks still round up above the set time; leave the display as is
                    if (totalSeconds == minutes * 60 + seconds + 1 || totalSeconds == minutes * 60 + seconds + 2) return
                    binding.time.text1View.text = (min / 10).toString()
                    binding.time.text2View.text = (min % 10).toString()
                    binding.time.text3View.text = (sec / 10).toString()
                    binding.time.text4View.text = (sec % 10).toString()
                }

                // timerRunning stays true after finishing, so start does nothing until restart or
                // cancel clears it.
                override fun onFinish() {
                    Toast.makeText(context, CipherUtil2.decode(""), Toast.LENGTH_SHORT).show()
                }

            }.start()
            timerRunning = true
        }
        binding.restart.setOnClickListener {
            // Redraws the configured time but leaves remainingMillis alone, so the next start
            // again runs the full length.
            countDownTimer?.cancel()
            timerRunning = false
            binding.time.text1View.text = (minutes / 10).toString()
            binding.time.text2View.text = (minutes % 10).toString()
            binding.time.text3View.text = (seconds / 10).toString()
            binding.time.text4View.text = (seconds % 10).toString()
        }
        binding.save.setOnClickListener {
            // A new view model is created on every save click.
            val viewModel = WinScoreViewModel()
            // Both team names are required; a blank one shows a toast and saves nothing.
            if (binding.team1.text.isBlank() || binding.team2.text.isBlank()) {
                Toast.makeText(context, CipherUtil2.decode(""), Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            val scoreDataA = TeamData(
                binding.team1.text.toString(), teamAScore
            )
            val scoreDataB = TeamData(
                binding.team2.text.toString(), teamBScore
            )
            val vsData = VsData(
                scoreDataA, scoreDataB, TimeUtils2.formatTimestampLocalized(System.currentTimeMillis()), 3
            )
            Toast.makeText(context, CipherUtil2.decode(""), Toast.LENGTH_SHORT).show()
            viewModel.addItem(context, vsData)
        }
        binding.team1.setOnFocusChangeListener(View.OnFocusChangeListener { _, hasFocus ->
            if (!hasFocus && binding.team1.text.toString().isBlank()) {
                binding.team1.setText(CipherUtil2.decode(""))
            }
        })
        binding.team2.setOnFocusChangeListener(View.OnFocusChangeListener { _, hasFocus ->
            if (!hasFocus && binding.team2.text.toString().isBlank()) {
                binding.team2.setText(CipherUtil2.decode(""))
            }
        })
    }

    /**
     * Returns the board to its start state: both scores at zero, decoded default text in the
     * digits and names, the timer cancelled, and the clock at 90:00. MMKV is not touched.
     */
    private fun resetAll() {
        teamAScore = 0
        teamBScore = 0
        binding.score.text1View.text = CipherUtil2.decode("")
        binding.score.text2View.text = CipherUtil2.decode("")
        binding.score.text3View.text = CipherUtil2.decode("")
        binding.score.text4View.text = CipherUtil2.decode("")
        binding.team1.setText(CipherUtil2.decode(""))
        binding.team2.setText(CipherUtil2.decode(""))
        timerRunning = false
        countDownTimer?.cancel()
        minutes = 90
        seconds = 0
        remainingMillis = (minutes * 60 + seconds) * 1000L
        binding.time.text1View.text = (minutes / 10).toString()
        binding.time.text2View.text = (minutes % 10).toString()
        binding.time.text3View.text = (seconds / 10).toString()
        binding.time.text4View.text = (seconds % 10).toString()
    }
}
