/*
 * Runs a two-team scoreboard in which plus and minus buttons change the points of the current
 * game. When a side's points reach targetPoints, that side wins the game. Four integer counters
 * hold the state: points in the current game and games won, for each side. Each counter is shown
 * as a tens digit and a units digit in separate views. initView attaches the layout, wires
 * listeners and then styles the view from winScoreData, so setDataJson must run before it. Save
 * passes the team names and games won to a view model, edit opens an activity with the
 * configuration, and cancel clears everything.
 */
package com.torrerix.tool.view

import android.content.Context
import android.content.Intent
import android.graphics.Color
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
import com.torrerix.tool.databinding.ToolViewWinPingPongScoreBinding
import com.torrerix.tool.viewmodel.WinScoreViewModel
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

import unnamed.CipherUtil2
import unnamed.ImageLoader2
import unnamed.MmkvManager
import unnamed.TimeUtils2

class WinPingPongScoreView : JsonBaseView {

    /**
     * Inflated without a parent; initView adds its root to this view.
     */
    private val binding = ToolViewWinPingPongScoreBinding.inflate(LayoutInflater.from(context))

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * Points needed to win a game. loadSavedState may replace it, resetMatch sets it back to 11,
     * and openEditScore sends it only when it differs from 11.
     */
    private var targetPoints = 11
    /**
     * Number of the game in progress, starting at 1. It is shown in container1 and advanced by
     * awardGame.
     */
    private var gameNumber = 1
    /**
     * Read by loadThemeAndImages and openEditScore, so either of them throws
     * UninitializedPropertyAccessException if setDataJson has not run yet.
     */
    private lateinit var winScoreData: WinScoreViewData

    override fun initView() {
        addView(binding.root)
        bindFocusListeners()
        loadThemeAndImages()
    }

    // 左队当前小局得分
    private var leftRallyScore = 0
    // 右队当前小局得分
    private var rightRallyScore = 0
    // 左队赢的大局数
    private var leftGamesWon = 0
    // 右队赢的大局数
    private var rightGamesWon = 0

    /** 赢一个小局 */
    private fun awardGame(team: Int) {
        // Team 1 means the left side; any other value means the right side.
        if (team == 1) {
            // Games are shown as two digits, so the count stops at 99 with a toast. The early
            // return also skips the game advance and the point reset below.
            if (leftGamesWon == 99) { Toast.makeText(context, CipherUtil2.decrypt(""), Toast.LENGTH_SHORT).show() ; return }
            // Example: 9 games becomes 10, shown as "1" in team1Win and "0" in team1Win1.
            leftGamesWon++
            binding.team1Win.text = (leftGamesWon / 10).toString()
            binding.team1Win1.text = (leftGamesWon % 10).toString()
        } else {
            if (rightGamesWon == 99) { Toast.makeText(context, CipherUtil2.decrypt(""), Toast.LENGTH_SHORT).show() ; return }
            rightGamesWon++
            binding.team2Win.text = (rightGamesWon / 10).toString()
            binding.team2Win1.text = (rightGamesWon % 10).toString()
        }
        // A new game starts here: the game number is advanced, both sides' points go back to zero
        // and the four digit views are cleared.
        gameNumber++
        binding.container1.text = "$gameNumber"
        leftRallyScore = 0
        rightRallyScore = 0
        binding.score.text1View.setText(CipherUtil2.decrypt(""))
        binding.score.text2View.setText(CipherUtil2.decrypt(""))
        binding.score.text3View.setText(CipherUtil2.decrypt(""))
        binding.score.text4View.setText(CipherUtil2.decrypt(""))
    }

    /** 完全重置整场比赛 */
    private fun resetMatch() {
        // Clears the counters first, then every digit view, the target, the game number and both
        // team names.
        leftRallyScore = 0
        rightRallyScore = 0
        leftGamesWon   = 0
        rightGamesWon  = 0

        binding.score.text1View.setText(CipherUtil2.decrypt(""))
        binding.score.text2View.setText(CipherUtil2.decrypt(""))
        binding.score.text3View.setText(CipherUtil2.decrypt(""))
        binding.score.text4View.setText(CipherUtil2.decrypt(""))
        binding.team1Win.text  = CipherUtil2.decrypt("")
        binding.team2Win.text  = CipherUtil2.decrypt("")
        binding.team1Win1.text = CipherUtil2.decrypt("")
        binding.team2Win1.text = CipherUtil2.decrypt("")

        // Goes back to 11, not to the value that loadSavedState read.
        targetPoints  = 11
        gameNumber    = 1
        binding.container1.text = CipherUtil2.decrypt("")
        binding.team1.setText(CipherUtil2.decrypt(""))
        binding.team2.setText(CipherUtil2.decrypt(""))
    }

    override fun loadSavedState() {
        // Falls back to 11 when no value is stored.
        targetPoints = MmkvManager.getInstance4(context).getInt(CipherUtil2.decrypt(""), 11)
        MmkvManager.getInstance4(context).putInt(CipherUtil2.decrypt(""), 11)
    }

    // JsonBaseView 的回调
    override fun setDataJson(dataJson: String)        { winScoreData = Gson().fromJson(dataJson, WinScoreViewData::class.java) }
    /**
     * The remaining callbacks do nothing for this view.
     */
    override fun setDataListJson(dataListJson: String) {}
    override fun onDataCleared()                       {}
    override fun setViewJson(viewJson: String)         {}
    override fun onViewReset()                         {}

    /** 加载图片与主题色 */
    private fun loadThemeAndImages() {
        ImageLoader2.with(context).load(winScoreData.editImgUrl).into(binding.edit)
        ImageLoader2.with(context).load(winScoreData.cancelImgUrl).into(binding.cancel)
        // Color.parseColor accepts forms such as "#RRGGBB" and throws IllegalArgumentException for
        // text it cannot parse.
        val color = Color.parseColor(winScoreData.themeColor)
        binding.team1Win.setBackgroundColor(color)
        binding.team2Win.setBackgroundColor(color)
        binding.team1Win1.setBackgroundColor(color)
        binding.team2Win1.setBackgroundColor(color)
    }

    /** 绑定焦点监听器 */
    private fun bindFocusListeners() {
        // Focus listeners are wired here and click listeners are wired through bindClickListeners,
        // so this one call sets up all input.
        binding.team1.setOnFocusChangeListener { v, hasFocus -> onLeftNameFocusChange(v, hasFocus) }
        binding.team2.setOnFocusChangeListener { v, hasFocus -> onRightNameFocusChange(v, hasFocus) }
        bindClickListeners()
    }

    /** 绑定点击事件 */
    private fun bindClickListeners() {
        binding.edit.setOnClickListener { v -> openEditScore(v) }
        binding.cancel.setOnClickListener { v -> onResetClick(v) }
        binding.save.setOnClickListener { v -> onSaveClick(v) }
        binding.team1Plus.setOnClickListener { v -> onLeftPointClick(v) }
        binding.team2Plus.setOnClickListener { v -> onRightPointClick(v) }
        binding.team1Min.setOnClickListener { v -> onLeftPointMinus(v) }
        binding.team2Min.setOnClickListener { v -> onRightPointMinus(v) }
    }

    private fun onLeftNameFocusChange(view: View?, hasFocus: Boolean) {
        // The name is filled back in only when the field loses focus while blank; text made only
        // of spaces counts as blank.
        if (!hasFocus && binding.team1.text.toString().isBlank()) {
            binding.team1.setText(CipherUtil2.decrypt(""))
        }
    }

    private fun onRightNameFocusChange(view: View?, hasFocus: Boolean) {
        if (!hasFocus && binding.team2.text.toString().isBlank()) {
            binding.team2.setText(CipherUtil2.decrypt(""))
        }
    }

    @SensorsDataInstrumented
    private fun openEditScore(view: View?) {
        val intent = Intent(context, WinScoreEditActivity::class.java)
        intent.putExtra(CipherUtil2.decrypt(""), 4)
        // putExtra with winScoreData compiles only because WinScoreViewData is Parcelable or
        // Serializable.
        intent.putExtra(CipherUtil2.decrypt(""), winScoreData)
        // The target is added only when it differs from 11.
        if (targetPoints != 11) intent.putExtra(CipherUtil2.decrypt(""), targetPoints)
        context.startActivity(intent)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    private fun onResetClick(view: View?) {
        // Resets scores, games, target and names; winScoreData and the styling are left as they
        // are.
        resetMatch()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    private fun onSaveClick(view: View?) {
        // A new view model is created on each save.
        val viewModel = WinScoreViewModel()
        // Both names must be non-blank. Otherwise a toast is shown and nothing is stored, though
        // the click is still tracked.
        if (binding.team1.text.isBlank() || binding.team2.text.isBlank()) {
            Toast.makeText(context, CipherUtil2.decrypt(""), Toast.LENGTH_SHORT).show()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
            return
        }
        // Only games won are recorded for each team, not the points of the unfinished game.
        val team1Data = TeamData(binding.team1.text.toString(), leftGamesWon)
        val team2Data = TeamData(binding.team2.text.toString(), rightGamesWon)
        // The timestamp is the click time formatted by TimeUtils2. The last argument is a fixed 4,
        // the same value sent to the edit activity.
        val vsData = VsData(team1Data, team2Data, TimeUtils2.formatTimestampLocalized(System.currentTimeMillis()), 4)
        // The toast is shown before addItem runs.
        Toast.makeText(context, CipherUtil2.decrypt(""), Toast.LENGTH_SHORT).show()
        viewModel.addItem(context, vsData)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    private fun onLeftPointClick(view: View?) {
        // The check is for equality with the target. Example with target 11: from 10, the points
        // become 11 and awardGame(1) runs; from 4, they become 5, shown as "0" and "5".
        leftRallyScore++
        if (leftRallyScore == targetPoints) {
            awardGame(1)
        } else {
            binding.score.text1View.setText((leftRallyScore / 10).toString())
            binding.score.text2View.setText((leftRallyScore % 10).toString())
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    private fun onRightPointClick(view: View?) {
        // Mirrors onLeftPointClick for the right side, using text3View and text4View.
        rightRallyScore++
        if (rightRallyScore == targetPoints) {
            awardGame(2)
        } else {
            binding.score.text3View.setText((rightRallyScore / 10).toString())
            binding.score.text4View.setText((rightRallyScore % 10).toString())
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    private fun onLeftPointMinus(view: View?) {
        // Points never go below zero; at zero, only the click is tracked.
        if (leftRallyScore == 0) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
            return
        }
        // This changes only the current game; games already awarded are not undone here.
        leftRallyScore--
        binding.score.text1View.setText((leftRallyScore / 10).toString())
        binding.score.text2View.setText((leftRallyScore % 10).toString())
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    private fun onRightPointMinus(view: View?) {
        // The same floor of zero applies to the right side.
        if (rightRallyScore == 0) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
            return
        }
        rightRallyScore--
        binding.score.text3View.setText((rightRallyScore / 10).toString())
        binding.score.text4View.setText((rightRallyScore % 10).toString())
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
