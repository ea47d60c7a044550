/*
 * Drives a basketball scoreboard panel with two team scores, two foul counts, a quarter counter
 * and a countdown clock, each number shown as single-digit views. The configuration comes from a
 * JSON string parsed in setDataJson. That call must run before initView, because loadImages reads
 * the lateinit scoreData, and loadState then sets the clock. Each button handler changes one
 * counter field, rewrites its digit views from that field, and reports the click through
 * SensorsDataAutoTrackHelper on every exit path. startCountdown, resetCountdown, resetScores,
 * onPause and releaseTimer share countDownTimer and timerRunning, and submitMatch passes the team
 * names and scores to WinScoreViewModel.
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
import com.torrerix.tool.databinding.ToolViewWinBasketScoreBinding
import com.torrerix.tool.viewmodel.WinScoreViewModel
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import unnamed.ImageLoader2
import unnamed.MmkvManager
import unnamed.StringCipher
import unnamed.TimeUtils2

/**
 * The binding is inflated without a parent in the constructor and is only attached to this view
 * when initView calls addView.
 */
class WinBasketScoreView: JsonBaseView {
    constructor(context: Context): this(context, null)
    constructor(context: Context, attrs: AttributeSet?): super(context, attrs) {
        binding = ToolViewWinBasketScoreBinding.inflate(LayoutInflater.from(context))
    }
    private var initialIndex = -1
    private val binding : ToolViewWinBasketScoreBinding
    private var minutes = 0
    private var seconds = 0
    /**
     * Default clock length is 24 min × 60 s × 1000 ms = 1,440,000. loadState and resetCountdown
     * recompute it from minutes and seconds, and each new CountDownTimer starts from it.
     */
    private var remainingMillis = 1440000L
    private var countDownTimer: CountDownTimer? = null
    /**
     * Stops startCountdown from creating a second timer. It is set true when a timer starts and
     * set false only in loadState, resetCountdown and resetScores.
     */
    private var timerRunning = false
    /**
     * The current quarter, kept in 1..4 by increaseQuarter and set back to 1 by resetGame.
     */
    private var quarter = 1
    /**
     * Scores and fouls are each kept in 0..99 by their handlers, so they always fit two digit
     * views, tens and units.
     */
    private var teamOneScore = 0
    private var teamTwoScore = 0
    private var teamOneFouls = 0
    private var teamTwoFouls = 0
    /**
     * Reading this before setDataJson has run throws UninitializedPropertyAccessException, so
     * loadImages and openEditScreen depend on setDataJson being called first.
     */
    private lateinit var scoreData: WinScoreViewData
    override fun setViewJson(viewJson: String) {}
    override fun setDataListJson(dataListJson: String) {}

    /**
     * Parses the whole view configuration with Gson. A malformed string throws here and leaves
     * scoreData unset.
     */
    override fun setDataJson(dataJson: String) {
        scoreData = Gson().fromJson(dataJson, WinScoreViewData::class.java)
    }

    /**
     * The binding root is attached first, then listeners are bound and the theme applied.
     * loadImages needs scoreData to be parsed already.
     */
    override fun initView() {
        addView(binding.root)
        bindFocusListeners()
        loadImages()
    }

    /**
     * Reads stored minutes and seconds from MMKV into the fields, then writes 0 to two stored
     * entries.
     */
    override fun loadState() {
        minutes = MmkvManager.getInstance(context).getInt(StringCipher.decode(""), 0)
        seconds = MmkvManager.getInstance(context).getInt(StringCipher.decode(""), 0)
        MmkvManager.getInstance(context).putInt(StringCipher.decode(""), 0)
        MmkvManager.getInstance(context).putInt(StringCipher.decode(""), 0)
        // When both values are 0 the clock falls back to 24:00. Otherwise, for example, 12 and 30
        // give (12 × 60 + 30) × 1000 = 750,000 ms and the digits 1, 2, 3, 0.
        if (minutes == 0 && seconds == 0) {
            minutes = 24
            seconds = 0
            remainingMillis = ((0 + minutes) * 60 + seconds) *
                    1000L
            binding.time.text1View.setText((minutes / 10).toString())
            binding.time.text2View.setText((minutes % 10).toString())
            binding.time.text3View.setText((seconds / 10).toString())
            binding.time.text4View.setText((seconds % 10).toString())
        } else {
            remainingMillis = ((0 + minutes) * 60 + seconds) *
                    1000L
            binding.time.text1View.setText((minutes / 10).toString())
            binding.time.text2View.setText((minutes % 10).toString())
            binding.time.text3View.setText((seconds / 10).toString())
            binding.time.text4View.setText((seconds % 10).toString())
        }
        // A fresh load never counts as running, so the next start press builds a new timer from
        // remainingMillis.
        timerRunning = false
    }

    /**
     * Binds the two name fields' focus listeners, then chains into bindClickListeners, so this one
     * call wires every control.
     */
    private fun bindFocusListeners() {
        binding.team1.setOnFocusChangeListener { v, hasFocus ->
            onTeamOneNameFocus(v, hasFocus)
        }
        binding.team2.setOnFocusChangeListener { v, hasFocus ->
            onTeamTwoNameFocus(v, hasFocus)
        }
        bindClickListeners()
    }

    /**
     * Runs on both focus gain and loss. Only a loss with a blank or whitespace-only name refills
     * the field with a default text.
     */
    private fun onTeamOneNameFocus(view: View, hasFocus: Boolean) {
        if (!hasFocus && binding.team1.text.toString().isBlank()) {
            binding.team1.setText(StringCipher.decode(""))
        }
    }

    private fun onTeamTwoNameFocus(view: View, hasFocus: Boolean) {
        if (!hasFocus && binding.team2.text.toString().isBlank()) {
            binding.team2.setText(StringCipher.decode(""))
        }
    }

    /**
     * Each button maps to one handler: +1/+2/+3 and -1/-2/-3 for each team's score, plus and minus
     * for each team's fouls, and the five control buttons.
     */
    private fun bindClickListeners() {
        binding.team1Plus1.setOnClickListener { v ->  increaseTeamOneByOne(v) }
        binding.team1Plus2.setOnClickListener { v ->  increaseTeamOneByTwo(v) }
        binding.team1Plus3.setOnClickListener { v ->  increaseTeamOneByThree(v) }
        binding.team2Plus1.setOnClickListener { v ->  increaseTeamTwoByOne(v) }
        binding.team2Plus2.setOnClickListener { v ->  increaseTeamTwoByTwo(v) }
        binding.team2Plus3.setOnClickListener { v ->  increaseTeamTwoByThree(v) }

        binding.team1Min1.setOnClickListener { v ->  decreaseTeamOneByOne(v) }
        binding.team1Min2.setOnClickListener { v ->  decreaseTeamOneByTwo(v) }
        binding.team1Min3.setOnClickListener { v ->  decreaseTeamOneByThree(v) }
        binding.team2Min1.setOnClickListener { v ->  decreaseTeamTwoByOne(v) }
        binding.team2Min2.setOnClickListener { v ->  decreaseTeamTwoByTwo(v) }
        binding.team2Min3.setOnClickListener { v ->  decreaseTeamTwoByThree(v) }

        binding.team1Plus.setOnClickListener { v ->  increaseTeamOneFouls(v) }
        binding.team1Min.setOnClickListener { v ->  decreaseTeamOneFouls(v) }
        binding.team2Plus.setOnClickListener { v ->  increaseTeamTwoFouls(v) }
        binding.team2Min.setOnClickListener { v ->  decreaseTeamTwoFouls(v) }

        binding.cancel.setOnClickListener { v ->  resetGame(v) }
        binding.start.setOnClickListener { v ->  startCountdown(v) }
        binding.next.setOnClickListener { v ->  increaseQuarter(v) }
        binding.save.setOnClickListener { v ->  submitMatch(v) }
        binding.edit.setOnClickListener { v ->  openEditScreen(v) }
    }

    /**
     * Clears clock, scores, fouls and team names through resetScores, then resets the quarter
     * label and sets quarter back to 1.
     */
    @SensorsDataInstrumented
    private fun resetGame(view: View) {
        resetScores(); binding.container1.setText(StringCipher.decode(""))
        quarter = 1
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * Every score and foul handler follows this pattern. The guard refuses a step that would leave
     * 0..99, the field changes, and its tens and units go to two digit views. For example, a score
     * of 57 shows 5 and 7.
     */
    @SensorsDataInstrumented
    private fun increaseTeamOneByOne(view: View) {
        if (teamOneScore == 99) { 
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
            return
        }
        // Team one's score uses score.text1View and text2View, and team two's uses text3View and
        // text4View.
        teamOneScore += 1; binding.score.text1View.setText((teamOneScore / 10).toString()); binding.score.text2View.setText(
            (teamOneScore % 10).toString())
        
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    private fun decreaseTeamOneByOne(view: View) {
        if (teamOneScore == 0) { 
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
            return
        }
        teamOneScore -= 1; binding.score.text1View.setText((teamOneScore / 10).toString()); binding.score.text2View.setText(
            (teamOneScore % 10).toString())
        
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    private fun increaseTeamOneByTwo(view: View) {
        // Refuses at 98 and 99, so from 97 a two-point step still reaches exactly 99.
        if (teamOneScore > 97) { 
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
            return
        }
        teamOneScore += 2; binding.score.text1View.setText((teamOneScore / 10).toString()); binding.score.text2View.setText(
            (teamOneScore % 10).toString())
        
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    private fun decreaseTeamOneByTwo(view: View) {
        // Refuses at 0 and 1, so a score of 1 stays 1 instead of going negative.
        if (teamOneScore <= 1) { 
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
            return
        }
        teamOneScore -= 2; binding.score.text1View.setText((teamOneScore / 10).toString()); binding.score.text2View.setText(
            (teamOneScore % 10).toString())
        
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    private fun increaseTeamOneByThree(view: View) {
        // Refuses at 97, 98 and 99, so 96 + 3 = 99 is the highest reachable score.
        if (teamOneScore > 96) { 
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
            return
        }
        teamOneScore += 3; binding.score.text1View.setText((teamOneScore / 10).toString()); binding.score.text2View.setText(
            (teamOneScore % 10).toString())
        
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    private fun decreaseTeamOneByThree(view: View) {
        // Refuses at 0, 1 and 2, so from 3 the step lands exactly on 0.
        if (teamOneScore <= 2) { 
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
            return
        }
        teamOneScore -= 3; binding.score.text1View.setText((teamOneScore / 10).toString()); binding.score.text2View.setText(
            (teamOneScore % 10).toString())
        
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    private fun increaseTeamTwoByOne(view: View) {
        if (teamTwoScore == 99) { 
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
            return
        }
        teamTwoScore += 1; binding.score.text3View.setText((teamTwoScore / 10).toString()); binding.score.text4View.setText(
            (teamTwoScore % 10).toString())
        
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    private fun decreaseTeamTwoByOne(view: View) {
        if (teamTwoScore == 0) { 
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
            return
        }
        teamTwoScore -= 1; binding.score.text3View.setText((teamTwoScore / 10).toString()); binding.score.text4View.setText(
            (teamTwoScore % 10).toString())
        
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    private fun increaseTeamTwoByTwo(view: View) {
        if (teamTwoScore > 97) { 
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
            return
        }
        teamTwoScore += 2; binding.score.text3View.setText((teamTwoScore / 10).toString()); binding.score.text4View.setText(
            (teamTwoScore % 10).toString())
        
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    private fun decreaseTeamTwoByTwo(view: View) {
        if (teamTwoScore <= 1) { 
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
            return
        }
        teamTwoScore -= 2; binding.score.text3View.setText((teamTwoScore / 10).toString()); binding.score.text4View.setText(
            (teamTwoScore % 10).toString())
        
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    private fun increaseTeamTwoByThree(view: View) {
        if (teamTwoScore > 96) { 
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
            return
        }
        teamTwoScore += 3; binding.score.text3View.setText((teamTwoScore / 10).toString()); binding.score.text4View.setText(
            (teamTwoScore % 10).toString())
        
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    private fun decreaseTeamTwoByThree(view: View) {
        if (teamTwoScore <= 2) { 
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
            return
        }
        teamTwoScore -= 3; binding.score.text3View.setText((teamTwoScore / 10).toString()); binding.score.text4View.setText(
            (teamTwoScore % 10).toString())
        
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * Fouls use their own team1Mistakes and team2Mistakes digit views, and resetCountdown sets
     * both counts to zero at each new quarter.
     */
    @SensorsDataInstrumented
    private fun increaseTeamOneFouls(view: View) {
        if (teamOneFouls == 99) { 
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
            return
        }
        teamOneFouls += 1; binding.team1Mistakes1.setText((teamOneFouls / 10).toString()); binding.team1Mistakes2.setText(
            (teamOneFouls % 10).toString())
        
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    private fun decreaseTeamOneFouls(view: View) {
        if (teamOneFouls == 0) { 
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
            return
        }
        teamOneFouls -= 1; binding.team1Mistakes1.setText((teamOneFouls / 10).toString()); binding.team1Mistakes2.setText(
            (teamOneFouls % 10).toString())
        
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    private fun increaseTeamTwoFouls(view: View) {
        if (teamTwoFouls == 99) { 
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
            return
        }
        teamTwoFouls += 1; binding.team2Mistakes1.setText((teamTwoFouls / 10).toString()); binding.team2Mistakes2.setText(
            (teamTwoFouls % 10).toString())
        
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    private fun decreaseTeamTwoFouls(view: View) {
        if (teamTwoFouls == 0) { 
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
            return
        }
        teamTwoFouls -= 1; binding.team2Mistakes1.setText((teamTwoFouls / 10).toString()); binding.team2Mistakes2.setText(
            (teamTwoFouls % 10).toString())
        
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * Saves only when both team names are non-blank. The values come from the score fields, not
     * from the digit views.
     */
    @SensorsDataInstrumented
    private fun submitMatch(view: View) {
        val viewModel = WinScoreViewModel()
        if (binding.team1.text.isBlank() || binding.team2.text.isBlank()) {
            Toast.makeText(context, StringCipher.decode(""), Toast.LENGTH_SHORT).show()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
            return
        }
        val team1 = TeamData(binding.team1.text.toString(), teamOneScore)
        val team2 = TeamData(binding.team2.text.toString(), teamTwoScore)
        // The record holds both teams, the current time formatted by TimeUtils2, and the constant
        // 2 that openEditScreen also passes.
        val future = VsData(
            team1,
            team2,
            TimeUtils2.formatTimestampLocalized((System.currentTimeMillis())),
            2
        )
        // The confirmation toast is shown before addItem runs.
        Toast.makeText(context, StringCipher.decode(""), Toast.LENGTH_SHORT).show()
        viewModel.addItem(context, future)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * Starts a one-second countdown from remainingMillis. A press while timerRunning is set does
     * nothing except report the click.
     */
    @SensorsDataInstrumented
    private fun startCountdown(view: View) {
        if (timerRunning) { 
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
            return
        }
        // Ticks never write back to remainingMillis, so any later timer starts from the value last
        // set by loadState or resetCountdown.
        countDownTimer = object : CountDownTimer(remainingMillis, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Rounds up to whole seconds. With 1,439,400 ms left, 1,439 + 1 = 1,440 seconds,
                // shown as 24 minutes and 0 seconds.
                val totalSeconds = (millisUntilFinished / 1000).toInt() + 1
                val displayMinutes = totalSeconds / 60
                // The skip check below compares against the minutes and seconds fields. With 24:00
                // set, it skips ticks that give 1,441 or 1,442 seconds, such as exactly 1,440,000
                // ms, which would otherwise read 24:01.
                val displaySeconds = totalSeconds % 60
                // Ignore the initial ticks that would show more than the set time
                if (totalSeconds != (minutes * 60) + seconds + 1 && totalSeconds != (minutes * 60) + seconds + 2) {
                    binding.time.text1View.setText((displayMinutes / 10).toString())
                    binding.time.text2View.setText((displayMinutes % 10).toString())
                    binding.time.text3View.setText((displaySeconds / 10).toString())
                    binding.time.text4View.setText((displaySeconds % 10).toString())
                }
            }

            // timerRunning stays true after the finish toast, so start presses are ignored until a
            // quarter change or reset clears it.
            override fun onFinish() {
                Toast.makeText(context, StringCipher.decode(""), Toast.LENGTH_SHORT).show()
            }
        }.start()
        timerRunning = true
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * Stops the clock, restores it to the current minutes and seconds, and clears both foul
     * counts. Scores are left unchanged.
     */
    private fun resetCountdown() {
        timerRunning = false
        countDownTimer?.cancel()
        remainingMillis = ((0 + minutes) * 60 + seconds) *
                1000L
        binding.time.text1View.setText((minutes / 10).toString())
        binding.time.text2View.setText((minutes % 10).toString())
        binding.time.text3View.setText((seconds / 10).toString())
        binding.time.text4View.setText((seconds % 10).toString())
        teamOneFouls = 0
        teamTwoFouls = 0
        binding.team1Mistakes1.setText(StringCipher.decode(""))
        binding.team1Mistakes2.setText(StringCipher.decode(""))
        binding.team2Mistakes1.setText(StringCipher.decode(""))
        binding.team2Mistakes2.setText(StringCipher.decode(""))
    }

    /**
     * Moves to the next quarter, up to 4. In quarter 4 only a toast appears and nothing is reset.
     */
    @SensorsDataInstrumented
    private fun increaseQuarter(view: View) {
        if (quarter == 4) { 
            Toast.makeText(context, StringCipher.decode(""), Toast.LENGTH_SHORT).show()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
            return
        }
        quarter += 1
        // The label shows the bare quarter number, for example 2 after the first press.
        binding.container1.setText("" + quarter + "")
        resetCountdown()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * Opens the edit screen with the constant 2 and the parsed scoreData. The clock is added only
     * when minutes and seconds are both non-zero, so 24:00 sends no time extras.
     */
    @SensorsDataInstrumented
    private fun openEditScreen(view: View) {
        val intent = Intent(context, WinScoreEditActivity::class.java)
        intent.putExtra(StringCipher.decode(""), 2)
        intent.putExtra(StringCipher.decode(""), scoreData)
        if (minutes != 0 && seconds != 0) {
            intent.putExtra(StringCipher.decode(""), minutes)
            intent.putExtra(StringCipher.decode(""), seconds)
        }
        context.startActivity(intent)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * Loads the edit and cancel images, and paints the start, next, clock and foul digit
     * backgrounds in the theme color.
     */
    private fun loadImages() {
        ImageLoader2.with(context).load(scoreData.editImgUrl).into(binding.edit)
        ImageLoader2.with(context).load(scoreData.cancelImgUrl).into(binding.cancel)
        // Color.parseColor throws IllegalArgumentException for a color string it cannot parse,
        // which would end initView at this point.
        binding.start.setBackgroundColor(Color.parseColor(scoreData.themeColor))
        binding.next.setBackgroundColor(Color.parseColor(scoreData.themeColor))
        binding.time.img1Button.setBackgroundColor(Color.parseColor(scoreData.themeColor))
        binding.time.img2Button.setBackgroundColor(Color.parseColor(scoreData.themeColor))
        binding.time.img3Button.setBackgroundColor(Color.parseColor(scoreData.themeColor))
        binding.time.img4Button.setBackgroundColor(Color.parseColor(scoreData.themeColor))
        binding.team1Mistakes1.setBackgroundColor(Color.parseColor(scoreData.themeColor))
        binding.team1Mistakes2.setBackgroundColor(Color.parseColor(scoreData.themeColor))
        binding.team2Mistakes1.setBackgroundColor(Color.parseColor(scoreData.themeColor))
        binding.team2Mistakes2.setBackgroundColor(Color.parseColor(scoreData.themeColor))
    }

    /**
     * Puts the clock back to 24:00 on screen and in minutes and seconds, and clears scores, fouls
     * and team names. remainingMillis is recomputed only by loadState and resetCountdown.
     */
    private fun resetScores() {
        timerRunning = false
        countDownTimer?.cancel()
        minutes = 24
        seconds = 0
        binding.time.text1View.setText((24 / 10).toString())
        binding.time.text2View.setText((minutes % 10).toString())
        binding.time.text3View.setText((seconds / 10).toString())
        binding.time.text4View.setText((seconds % 10).toString())
        teamOneScore = 0
        teamTwoScore = 0
        // Score digits are cleared with decoded text rather than computed from the zeroed fields.
        binding.score.text1View.setText(StringCipher.decode(""))
        binding.score.text2View.setText(StringCipher.decode(""))
        binding.score.text3View.setText(StringCipher.decode(""))
        binding.score.text4View.setText(StringCipher.decode(""))
        teamOneFouls = 0
        teamTwoFouls = 0
        binding.team1Mistakes1.setText(StringCipher.decode(""))
        binding.team1Mistakes2.setText(StringCipher.decode(""))
        binding.team2Mistakes1.setText(StringCipher.decode(""))
        binding.team2Mistakes2.setText(StringCipher.decode(""))
        binding.team1.setText(StringCipher.decode(""))
        binding.team2.setText(StringCipher.decode(""))
    }

    /**
     * Cancels ticks without clearing timerRunning, so start stays ignored until resetCountdown or
     * resetScores runs.
     */
    override fun onPause() {
        countDownTimer?.cancel()
    }

    /**
     * Performs the same cancel as onPause, with the same effect on timerRunning.
     */
    override fun releaseTimer() {
        countDownTimer?.cancel()
    }
}
