/*
 * Shows a two-team scoreboard with a stopwatch: a tap on a team panel adds a point, and a
 * horizontal swipe over it takes one away. initialize loads the team list from a JSON intent
 * extra, fills the views and binds the listeners, then creates the gesture detector. Each touch on
 * a team panel passes through handleTouch, which records where the finger went down and decides on
 * release whether the gesture was a swipe. The shared teams list is changed by taps, swipes and
 * the reset dialogs; save stores a numbered snapshot of it, and edit passes it as JSON to another
 * screen and closes this one.
 */
package com.torrerix.education.activity

import android.content.Intent
import android.graphics.Color
import android.os.CountDownTimer
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.component.activity.BaseActivity
import com.torrerix.education.databinding.EducationViewHappyScore2Binding
import com.torrerix.education.dialog.HappyEntryDialog
import com.torrerix.education.dialog.HappyResetDialog
import com.torrerix.education.dialog.HappySaveDialog
import com.torrerix.education.dialog.HappyScoreTo0Dialog
import com.torrerix.education.view.HappyPlayScoreView
import com.torrerix.education.viewmodel.HappyPlayViewModel
import unnamed.ImageLoader
import unnamed.MmkvManager
import unnamed.StringDecoder
import unnamed.TimeUtils
import android.annotation.SuppressLint
import kotlin.math.abs

class HappyPlay2Activity : BaseActivity<EducationViewHappyScore2Binding>() {

    /**
     * Coordinates of the last ACTION_DOWN on a team panel; handleTouch measures the release
     * against them.
     */
    private var downX = 0f
    private var downY = 0f
    /**
     * Compared with horizontal travel in view pixels: a release 60 px to the side with 10 px
     * vertical travel counts as a swipe, but 40 px does not.
     */
    private val swipeThreshold = 50 // 水平滑动的最小距离
    /**
     * Set by whichever team panel's touch listener fired last, so handleTouch knows which team to
     * decrement.
     */
    private var touchedView: View? = null
    private lateinit var gestureDetector: GestureDetector
    /**
     * Starts at -1 because CountDownTimer ticks once right after start, so the first tick shows
     * zero seconds; reset puts it back to -1.
     */
    private var elapsedSeconds = -1

    /**
     * With a Long.MAX_VALUE duration it does not finish in practice, so it works as a count-up
     * clock: each one-second tick advances elapsedSeconds and redraws the label as
     * minutes:seconds.
     */
    private val timer = object : CountDownTimer(Long.MAX_VALUE, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            elapsedSeconds++
            val minutes = elapsedSeconds / 60
            val secs = elapsedSeconds % 60

            // For 125 seconds, minutes is 2 and secs is 5, and both take the branch that adds the
            // decoded prefix.
            val displayMinutes = if (minutes > 10) minutes.toString() else "${StringDecoder.decode("dw==")}$minutes"
            val displaySecs = if(secs > 10) secs.toString() else "${StringDecoder.decode("dw==")}$secs"

            binding.timer.text = "$displayMinutes:$displaySecs"
        }

        override fun onFinish() {

        }
    }

    /**
     * Lets the image toggle choose between starting and cancelling the timer; the full reset
     * clears it.
     */
    private var timerRunning = false
    private val scoreThreshold = 50
    /**
     * Indexed directly at 0 and 1 everywhere, so the list from the intent must hold at least two
     * entries.
     */
    private var teams = mutableListOf<HappyPlayScoreView.teamData>()


    private fun bindClickListeners() {
        // Cancelling keeps elapsedSeconds, so a later start continues from the previous count
        // instead of restarting at zero.
        binding.img.setOnClickListener {
            if (!timerRunning) {
                ImageLoader.with(this)
                    .load(StringDecoder.decode(""))
                    .into(binding.img)
                timer.start()
                timerRunning = true
            } else {
                ImageLoader.with(this)
                    .load(StringDecoder.decode(""))
                    .into(binding.img)
                timer.cancel()
                timerRunning = false
            }
        }

        binding.refresh.setOnClickListener {
            // Each of the three choices opens a HappyScoreTo0Dialog with a different number, and
            // its reset runs only in that dialog's callback.
            HappyResetDialog(this,object : HappyResetDialog.ResetListener {
                override fun onResetAll() {
                    // Resets only the stopwatch: it clears the label, stops the timer, swaps the
                    // image and sets the count back to -1. Scores are left alone.
                    HappyScoreTo0Dialog(this@HappyPlay2Activity,3){
                        binding.timer.text = StringDecoder.decode("")
                        timer.cancel()
                        ImageLoader.with(this@HappyPlay2Activity)
                            .load(StringDecoder.decode(""))
                            .into(binding.img)
                        timerRunning = false
                        elapsedSeconds = -1
                    }.show()
                }

                override fun onResetProgress() {
                    // Clears both teams' tap scores, in the list and on screen.
                    HappyScoreTo0Dialog(this@HappyPlay2Activity,1){
                        binding.score1.text = StringDecoder.decode("dw==")
                        binding.score2.text = StringDecoder.decode("dw==")
                        teams[0].score = 0
                        teams[1].score = 0
                    }.show()
                }

                override fun onResetScore() {
                    // Clears both teams' big counters; tap scores stay.
                    HappyScoreTo0Dialog(this@HappyPlay2Activity,2){
                        binding.big1.text = StringDecoder.decode("dw==")
                        binding.big2.text = StringDecoder.decode("dw==")
                        teams[0].big = 0
                        teams[1].big = 0
                    }.show()
                }
            }).show()
        }

        binding.save.setOnClickListener {
            // The stored counter defaults to 1 and is bumped before the record is built, so the
            // first save is numbered 1 and the next one 2.
            HappySaveDialog(this){
                val timestamp = System.currentTimeMillis()
                val formattedTime = TimeUtils.formatTimestampLocalized(timestamp)
                val count = MmkvManager.getInstance(this).getInt(StringDecoder.decode(""),1)
                MmkvManager.getInstance(this).putInt(StringDecoder.decode(""),count+1)
                val num = StringDecoder.decode("") + count
                var data = HappyPlayScoreView.countData(num,formattedTime,teams)
                HappyPlayViewModel().addCountData(this, data)
            }.show()
        }

        binding.edit.setOnClickListener {
            // The current teams travel as JSON, and finish() closes this screen so it is rebuilt
            // from the extra when it is opened again.
            val intent = Intent(this, HappyPlayEditActivity::class.java)
            val json = Gson().toJson(teams)
            intent.putExtra(StringDecoder.decode(""), json)
            startActivity(intent)
            finish()
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun bindTouchListeners() {
        binding.team1.setOnClickListener {
            // A tap adds one point, capped at 99.
            if (teams[0].score == 99) return@setOnClickListener
            teams[0].score += 1
            binding.score1.text = teams[0].score.toString()
        }
        // When handleTouch returns true on a swipe release, the view's click handling is skipped,
        // so the swipe does not also count as a tap.
        binding.team1.setOnTouchListener { v, event ->
            touchedView = v // 记录当前被触摸的视图
            handleTouch(event)
        }

        binding.team2.setOnClickListener {
            if (teams[1].score == 99) return@setOnClickListener
            teams[1].score += 1
            binding.score2.text = teams[1].score.toString()
        }
        binding.team2.setOnTouchListener { v, event ->
            touchedView = v // 记录当前被触摸的视图
            handleTouch(event)
        }
    }

    /**
     * Stores the down position, then on release or cancel compares the travel with swipeThreshold.
     * A swipe decrements the team in touchedView and consumes the event. Any other action goes to
     * the gesture detector.
     */
    private fun handleTouch(event: MotionEvent): Boolean {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    downX = event.x
                    downY = event.y
                    // 将事件传递给手势检测器处理
                    gestureDetector.onTouchEvent(event)
                    // Returning false leaves the press to the view's own handling; otherwise a
                    // later tap would not reach the click listener.
                    return false // 让点击事件能够处理
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    val deltaX = event.x - downX
                    val deltaY = event.y - downY
                    // Either direction counts: dx = -70 and dy = 20 passes, while dx = 60 and dy =
                    // 80 fails because the movement is mostly vertical.
                    if (abs(deltaX) > swipeThreshold && abs(deltaX) > abs(deltaY)) {
                        if (touchedView == binding.team1) {
                            // The floor of -99 mirrors the cap of 99 on taps.
                            if (teams[0].score != -99) {
                                teams[0].score -= 1
                                binding.score1.text = teams[0].score.toString()
                            }
                        } else if (touchedView == binding.team2) {
                            if (teams[1].score != -99) {
                                teams[1].score -= 1
                                binding.score2.text = teams[1].score.toString()
                            }
                        }
                        return true // 阻止点击事件的传递
                    }
                    // Short or mostly vertical movement is not consumed, so the view can still
                    // treat it as a click and add a point.
                    return false
                }
                MotionEvent.ACTION_MOVE -> {
                    // 将事件传递给手势检测器处理
                    return gestureDetector.onTouchEvent(event)
                }
            }
            // Actions not matched above, such as extra pointers, go to the gesture detector.
            return gestureDetector.onTouchEvent(event)
        }

    private fun initData() {
        ImageLoader.with(this)
            .load(StringDecoder.decode(""))
            .into(binding.img)
        ImageLoader.with(this)
            .load(StringDecoder.decode(""))
            .into(binding.refresh)
        ImageLoader.with(this)
            .load(StringDecoder.decode(""))
            .into(binding.save)
        ImageLoader.with(this)
            .load(StringDecoder.decode(""))
            .into(binding.edit)
        ImageLoader.with(this)
            .load(StringDecoder.decode(""))
            .into(binding.big1Img)
        ImageLoader.with(this)
            .load(StringDecoder.decode(""))
            .into(binding.big2Img)

        // The entry dialog appears while the stored flag is false; nothing shown here sets that
        // flag.
        val isEntery = MmkvManager.getInstance(this).getBoolean(StringDecoder.decode(""),false)
        if (!isEntery){
            HappyEntryDialog(this).show()
        }

    }

    private fun initView() {
        // A missing extra becomes an empty string, and that yields an empty list.
        val json = intent.getStringExtra(StringDecoder.decode("")) ?: ""
        teams = if (json.isNotBlank()) {
            Gson().fromJson(json, object : TypeToken<MutableList<HappyPlayScoreView.teamData>>() {}.type)
        } else {
            mutableListOf()
        }

        binding.name1.text = teams[0].name
        binding.score1.text = teams[0].score.toString()
        binding.big1.text = teams[0].big.toString()
        // Color.parseColor throws IllegalArgumentException for a color string it cannot read.
        binding.team1.setBackgroundColor(Color.parseColor(teams[0].color))

        binding.name2.text = teams[1].name
        binding.score2.text = teams[1].score.toString()
        binding.big2.text = teams[1].big.toString()
        binding.team2.setBackgroundColor(Color.parseColor(teams[1].color))

        // Listeners are bound only after teams is loaded, because they index it directly.
        bindClickListeners()
        bindTouchListeners()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops ticks from writing to the binding after the activity is gone.
        timer.cancel()
    }

    override fun createViewBinding(): EducationViewHappyScore2Binding {
        return EducationViewHappyScore2Binding.inflate(layoutInflater)
    }

    override fun initialize() {
        initView()
        initData()

        // Created after the touch listeners are bound; handleTouch uses it only when touch events
        // arrive.
        gestureDetector = GestureDetector(this, MyGestureListener())
    }

    /**
     * Decrements the team whose panel holds the activity's current focus, not touchedView, and
     * stops at 0 instead of -99.
     */
    inner class MyGestureListener : GestureDetector.SimpleOnGestureListener() {

        override fun onFling(
            e1: MotionEvent?,
            e2: MotionEvent?,
            velocityX: Float,
            velocityY: Float
        ): Boolean {
            // The first event can be null when the detector did not see the down event.
            if (e1 == null || e2 == null) return false

            try {
                val diffX = e2.x - e1.x
                val diffY = e2.y - e1.y

                // 检测水平滑动
                if (abs(diffX) > abs(diffY) &&
                    abs(diffX) > 30 && abs(velocityX) > 30) {

                    val focusedView = currentFocus
                    if (focusedView == binding.team1) {
                        if (teams[0].score > 0) {
                            teams[0].score -= 1
                            binding.score1.text = teams[0].score.toString()

                        }
                    } else if (focusedView == binding.team2) {
                        if (teams[1].score > 0) {
                            teams[1].score -= 1
                            binding.score2.text = teams[1].score.toString()

                        }
                    }
                    return true
                }
            } catch (e: Exception) {
                // Any exception is only printed, and the method falls through to false.
                e.printStackTrace()
            }
            return false
        }
    }
}
