/*
 * Runs a three-team scoreboard. The team list arrives as JSON in the launching intent, is shown in
 * three panels, and is then kept in `teams`, which every handler edits in place. A tap on a panel
 * raises that team's score. A horizontal drag on the panel, judged in `handleTouch`, lowers the
 * score instead and consumes the release so the tap does not also fire. Buttons start and pause a
 * count-up timer, reset timer or counters through confirmation dialogs, save a numbered snapshot
 * of the teams, or hand the list as JSON to `HappyPlayEditActivity` and close this screen.
 */
package com.torrerix.education.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.CountDownTimer
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.component.activity.BaseActivity
import com.torrerix.education.databinding.EducationViewHappyScore3Binding
import com.torrerix.education.dialog.HappyResetDialog
import com.torrerix.education.dialog.HappySaveDialog
import com.torrerix.education.dialog.HappyScoreTo0Dialog
import com.torrerix.education.view.HappyPlayScoreView
import com.torrerix.education.viewmodel.HappyPlayViewModel
import unnamed.ImageLoader2
import unnamed.MmkvManager
import unnamed.StringDecoder
import unnamed.TimeUtils2
import kotlin.math.abs

class HappyPlay3Activity : BaseActivity<EducationViewHappyScore3Binding>() {

    private var timerRunning = false
    /**
     * Elapsed seconds shown by the timer. It starts at -1 because `onTick` first runs right after
     * `timer.start()`, so the display begins at 0.
     */
    private var timerSeconds = -1
    /**
     * Minimum horizontal distance, in pixels of the touched panel, that `handleTouch` treats as a
     * swipe.
     */
    private val touchSlop = 50
    private val swipeThreshold = 50
    /**
     * Coordinates of the last `ACTION_DOWN`, kept so the release position can be compared against
     * them.
     */
    private var downX = 0f
    private var downY = 0f
    private lateinit var gestureDetector: GestureDetector
    /**
     * Panel that last received a touch. `handleTouch` uses it to pick which team to lower.
     */
    private var touchedView: View? = null
    /**
     * Indexes 0, 1 and 2 belong to `team1`, `team2` and `team3` and to their score and big views.
     * Handlers change these objects directly, so save and edit see the latest values.
     */
    private var teams = mutableListOf<HappyPlayScoreView.teamData>()

    private fun initClickListeners() {
        // Toggles the count-up timer. `cancel` keeps `timerSeconds`, so a later start resumes from
        // the shown time rather than from zero.
        binding.img.setOnClickListener {
            if (!timerRunning) {
                ImageLoader2.with(this).load(StringDecoder.decrypt("")).into(binding.img)
                timer.start()
                timerRunning = true
            } else {
                ImageLoader2.with(this).load(StringDecoder.decrypt("")).into(binding.img)
                timer.cancel()
                timerRunning = false
            }
        }

        binding.refresh.setOnClickListener {
            // Each reset option opens a `HappyScoreTo0Dialog` with its own mode number and a block
            // that clears the matching state.
            val dialog = HappyResetDialog(this, object : HappyResetDialog.ResetListener {
                override fun onResetAll() {
                    val d = HappyScoreTo0Dialog(this@HappyPlay3Activity, 3, {
                        binding.timer.text = StringDecoder.decrypt("")
                        timer.cancel()
                        ImageLoader2.with(this@HappyPlay3Activity).load(StringDecoder.decrypt("")).into(binding.img)
                        timerRunning = false
                        // Back to -1 so the next start shows 0 again on its first tick. This
                        // option leaves scores and big counters unchanged.
                        timerSeconds = -1
                    })
                    d.show()
                }

                override fun onResetScore() {
                    val d = HappyScoreTo0Dialog(this@HappyPlay3Activity, 2, {
                        // View text and the team objects are cleared together, so what is later
                        // saved or edited matches the screen.
                        binding.big1.text = StringDecoder.decrypt("dw==")
                        binding.big2.text = StringDecoder.decrypt("dw==")
                        binding.big3.text = StringDecoder.decrypt("dw==")
                        teams[2].big = 0
                        teams[0].big = 0
                        teams[1].big = 0
                    })
                    d.show()
                }

                override fun onResetProgress() {
                    val d = HappyScoreTo0Dialog(this@HappyPlay3Activity, 1, {
                        binding.score1.text = StringDecoder.decrypt("dw==")
                        binding.score2.text = StringDecoder.decrypt("dw==")
                        binding.score3.text = StringDecoder.decrypt("dw==")
                        teams[2].score = 0
                        teams[0].score = 0
                        teams[1].score = 0
                    })
                    d.show()
                }
            })
            dialog.show()
        }

        binding.save.setOnClickListener {
            HappySaveDialog(this@HappyPlay3Activity, {
                val time = TimeUtils2.formatTimestampLocalized(System.currentTimeMillis())
                // Reads a stored int with default 1 and writes back `id + 1`, so with nothing
                // stored the first save gets 1 and the next gets 2. The name is a fixed prefix
                // followed by that number.
                var id = MmkvManager.getInstance(this).getInt(StringDecoder.decrypt(""), 1)
                MmkvManager.getInstance(this).putInt(StringDecoder.decrypt(""), id + 1)
                val name = StringDecoder.decrypt("") + id

                // The snapshot takes the `teams` list as it stands when the save block runs.
                val model = HappyPlayScoreView.countData(name, time, teams)
                HappyPlayViewModel().addCountData(this@HappyPlay3Activity, model)
            }).show()
        }

        binding.edit.setOnClickListener {
            val it = Intent(this, HappyPlayEditActivity::class.java)
            // The list goes out in the same JSON list form that `initView` parses.
            it.putExtra(StringDecoder.decrypt(""), Gson().toJson(teams))
            startActivity(it)
            // Closes this screen after launching the editor, so it is not left behind it on the
            // back stack.
            finish()
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initTouchListeners() {
        // 设置点击事件
        binding.team1.setOnClickListener {
            // Taps stop at 99 and swipes in `handleTouch` stop at -99, so a score stays within
            // -99..99.
            if (teams[0].score == 99) return@setOnClickListener
            teams[0].score += 1
            binding.score1.text = teams[0].score.toString()
        }

        // Set alongside the click listener. `handleTouch` returns false except for a completed
        // swipe, so ordinary taps still reach the click listener.
        binding.team1.setOnTouchListener { v, event ->
            touchedView = v
            handleTouch(event)
        }

        binding.team2.setOnClickListener {
            if (teams[1].score == 99) return@setOnClickListener
            teams[1].score += 1
            binding.score2.text = teams[1].score.toString()
        }

        binding.team2.setOnTouchListener { v, event ->
            touchedView = v
            handleTouch(event)
        }

        binding.team3.setOnClickListener {
            if (teams[2].score == 99) return@setOnClickListener
            teams[2].score += 1
            binding.score3.text = teams[2].score.toString()
        }

        binding.team3.setOnTouchListener { v, event ->
            touchedView = v
            handleTouch(event)
        }
    }

    /**
     * Returning true on a release consumes it, which stops the panel's own click handling, while
     * returning false lets a tap go on to the click listener. Example: dx = -80 and dy = 20 give
     * |dx| = 80, above both 50 and 20, so the touched team drops by one (5 to 4) and the tap
     * increment does not run.
     */
    private fun handleTouch(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                downY = event.y
                gestureDetector.onTouchEvent(event)
                // False so the view keeps handling the gesture and can still register a click on
                // release.
                return false
            }
            MotionEvent.ACTION_MOVE -> {
                // 移动事件交给手势检测器处理
                return gestureDetector.onTouchEvent(event)
            }
            // A cancelled gesture is judged like a release, using its last coordinates.
            MotionEvent.ACTION_CANCEL,
            MotionEvent.ACTION_UP -> {
                // 检查是否为水平滑动
                val dx = event.x - downX
                val dy = event.y - downY

                // 如果水平滑动距离大于阈值且大于垂直滑动距离
                if (abs(dx) > touchSlop && abs(dx) > abs(dy)) {
                    // The team comes from `touchedView`, which each panel's touch listener sets
                    // before calling here.
                    when (touchedView) {
                        binding.team1 -> {
                            if (teams[0].score != -99) {
                                teams[0].score--
                                binding.score1.text = teams[0].score.toString()
                            }
                        }

                        binding.team2 -> {
                            if (teams[1].score != -99) {
                                teams[1].score--
                                binding.score2.text = teams[1].score.toString()
                            }
                        }

                        binding.team3 -> {
                            if (teams[2].score != -99) {
                                teams[2].score--
                                binding.score3.text = teams[2].score.toString()
                            }
                        }
                    }
                    return true
                }
                return false
            }
            else -> return gestureDetector.onTouchEvent(event)
        }
    }

    /**
     * `Long.MAX_VALUE` as the total keeps the countdown from ending in practice, so it serves as a
     * one-second ticker that counts up.
     */
    private val timer = object : CountDownTimer(Long.MAX_VALUE, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            timerSeconds += 1
            // Example: 125 seconds splits into minute 2 and second 5. Parts not above 10 get a
            // fixed prefix before being joined with a colon.
            val minute = timerSeconds / 60
            val second = timerSeconds % 60
            val mp = if (minute > 10) minute.toString() else StringDecoder.decrypt("dw==") + minute
            val sp = if (second > 10) second.toString() else StringDecoder.decrypt("dw==") + second
            binding.timer.text = "$mp:$sp"
        }

        override fun onFinish() {}
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the ticker so `onTick` no longer writes into the binding after the screen is
        // destroyed.
        timer.cancel()
    }

    override fun setupContent() {
        // `initView` fills `teams` and registers every listener. The lateinit `gestureDetector` is
        // assigned afterwards, still before any touch can reach `handleTouch`.
        initView()
        initData()
        gestureDetector = GestureDetector(this, MyGestureListener())
    }

    override fun inflateBinding(): EducationViewHappyScore3Binding {
        return EducationViewHappyScore3Binding.inflate(layoutInflater)
    }

    private fun initData() {
        ImageLoader2.with(this).load(StringDecoder.decrypt("")).into(binding.img)
        ImageLoader2.with(this).load(StringDecoder.decrypt("")).into(binding.refresh)
        ImageLoader2.with(this).load(StringDecoder.decrypt("")).into(binding.save)
        ImageLoader2.with(this).load(StringDecoder.decrypt("")).into(binding.edit)

        ImageLoader2.with(this).load(StringDecoder.decrypt("")).into(binding.big1Img)
        ImageLoader2.with(this).load(StringDecoder.decrypt("")).into(binding.big2Img)
        ImageLoader2.with(this).load(StringDecoder.decrypt("")).into(binding.big3Img)

    }

    private fun initView() {
        // The extra must hold at least three teams. A blank extra gives an empty list, and
        // `teams[0]` below then throws `IndexOutOfBoundsException`. An unparseable colour makes
        // `Color.parseColor` throw `IllegalArgumentException`.
        var list = intent.getStringExtra(StringDecoder.decrypt("")) ?: ""
        teams = if (list.isNotBlank()) {
            Gson().fromJson<MutableList<HappyPlayScoreView.teamData>>(
                list, object : TypeToken<MutableList<HappyPlayScoreView.teamData>>() {}.type
            )
        } else mutableListOf()

        binding.name1.text = teams[0].name
        binding.score1.text = teams[0].score.toString()
        binding.big1.text = teams[0].big.toString()
        binding.team1.setBackgroundColor(Color.parseColor(teams[0].color))

        binding.name2.text = teams[1].name
        binding.score2.text = teams[1].score.toString()
        binding.big2.text = teams[1].big.toString()
        binding.team2.setBackgroundColor(Color.parseColor(teams[1].color))

        binding.name3.text = teams[2].name
        binding.score3.text = teams[2].score.toString()
        binding.big3.text = teams[2].big.toString()
        binding.team3.setBackgroundColor(Color.parseColor(teams[2].color))

        initClickListeners()
        initTouchListeners()
    }

    /**
     * Receives only the events `handleTouch` forwards: down, move and actions other than up or
     * cancel.
     */
    inner class MyGestureListener : GestureDetector.SimpleOnGestureListener() {
        override fun onFling(
            e1: MotionEvent?,
            e2: MotionEvent?,
            velocityX: Float,
            velocityY: Float
        ): Boolean {
            e1?.let {
                e2?.let {
                    try {
                        val diffX = e2.x - e1.x
                        val diffY = e2.y - e1.y

                        // 只处理水平滑动
                        if (abs(diffX) > abs(diffY) &&
                            abs(diffX) > 30f &&
                            abs(velocityX) > 30f
                        ) {

                            // Picks the team by the activity's focused view. `team1` and `team2`
                            // only go down while their score is above 0.
                            when (currentFocus) {
                                binding.team1 -> {
                                    if (teams[0].score > 0) {
                                        teams[0].score--
                                        binding.score1.text = teams[0].score.toString()
                                    }
                                }

                                binding.team2 -> {
                                    if (teams[1].score > 0) {
                                        teams[1].score--
                                        binding.score2.text = teams[1].score.toString()
                                    }
                                }

                                binding.team3 -> {
                                    if (teams[2].score == -99) {
                                        teams[2].score--
                                        binding.score3.text = teams[2].score.toString()
                                    }
                                }
                            }
                            return true
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            return false
        }
    }
}
