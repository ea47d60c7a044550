/*
 * A four-team scoreboard screen that reads the teams as JSON from the launching intent, shows each
 * team's name, score, big score and color, and changes scores by touch. A tap on a team panel
 * raises its score, and a horizontal swipe lowers it. Each panel's touch listener records the
 * touched view in currentTouchView and passes the event to handleTouch, which decides between a
 * swipe and a tap. A CountDownTimer drives the mm:ss clock, which the image button starts and
 * stops. The refresh, save and edit buttons open dialogs or the edit screen, and all of them work
 * on the same teams objects in place.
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
import com.torrerix.education.databinding.EducationViewHappyScore4Binding
import com.torrerix.education.dialog.HappyResetDialog
import com.torrerix.education.dialog.HappySaveDialog
import com.torrerix.education.dialog.HappyScoreTo0Dialog
import com.torrerix.education.view.HappyPlayScoreView
import com.torrerix.education.viewmodel.HappyPlayViewModel
import unnamed.CipherUtil2
import unnamed.ImageLoader2
import unnamed.MmkvManager
import unnamed.TimeUtils2

class HappyPlay4Activity : BaseActivity<EducationViewHappyScore4Binding>() {

    /**
     * Assigned at the end of setupContent, after initView has attached the touch listeners that
     * call it. handleTouch uses it on every event, so it must be set before any touch reaches a
     * team panel.
     */
    private lateinit var gestureDetector: GestureDetector

    override fun inflateBinding(): EducationViewHappyScore4Binding {
        return EducationViewHappyScore4Binding.inflate(layoutInflater)
    }

    override fun setupContent() {
        // initView must run first because it fills teams, and the click and touch listeners index
        // into that list.
        initView()
        initData()

        // 初始化 GestureDetector 并传入自定义监听器
        gestureDetector = GestureDetector(this, MyGestureListener())
    }

    /**
     * Decoded once in initView. Every listener reads and mutates the same objects by index 0 to 3,
     * so the list must hold at least four entries.
     */
    private var teams: List<HappyPlayScoreView.teamData> = emptyList()

    // 记录滑动起始位置
    private var downX = 0f
    private var downY = 0f

    // 滑动阈值（像素），用于区分点击与滑动
    private val swipeThreshold = 50

    // 最小滑动距离限制
    private val swipeLimit = 50

    private fun initView() {
        // A missing extra becomes an empty string, so the blank check below also covers the case
        // where no extra was passed.
        val teamsData: String = intent.getStringExtra(CipherUtil2.decrypt("")) ?: ""
        teams = if (teamsData.isNotBlank()) {
            // The anonymous TypeToken subclass keeps the generic List<teamData> type at runtime,
            // so Gson builds teamData objects instead of generic maps.
            Gson().fromJson<List<HappyPlayScoreView.teamData>>(teamsData, object : TypeToken<List<HappyPlayScoreView.teamData>>() {}.type)
        } else {
            mutableListOf()
        }

        binding.name1.text = teams[0].name
        binding.score1.text = teams[0].score.toString()
        binding.big1.text = teams[0].big.toString()
        // Color.parseColor throws IllegalArgumentException when the stored color string is not in
        // a format it recognises.
        binding.team1.setBackgroundColor(Color.parseColor(teams[0].color))

        binding.name2.text = teams[1].name
        binding.score2.text = teams[1].score.toString()
        binding.big2.text = teams[1].big.toString()
        binding.team2.setBackgroundColor(Color.parseColor(teams[1].color))
        binding.name3.text = teams[2].name
        binding.score3.text = teams[2].score.toString()
        binding.big3.text = teams[2].big.toString()
        binding.team3.setBackgroundColor(Color.parseColor(teams[2].color))
        binding.name4.text = teams[3].name
        binding.score4.text = teams[3].score.toString()
        binding.big4.text = teams[3].big.toString()
        binding.team4.setBackgroundColor(Color.parseColor(teams[3].color))

        // The listeners are installed only after teams is filled, because each one indexes into
        // it.
        initClickListeners()
        initTouchListeners()

    }

    // ==================== 第1组：click 分区 ====================
    private fun initClickListeners() {
        // 绑定 team1~4 及各按钮的点击
        binding.team1.setOnClickListener {
            // A tap never raises a score above 99. For example, 98 becomes 99, and any further
            // taps on that panel are ignored.
            if (teams[0].score == 99){
                return@setOnClickListener
            }
            teams[0].score++
            binding.score1.text = teams[0].score.toString()
        }
        binding.team2.setOnClickListener {
            if (teams[1].score == 99){
                return@setOnClickListener
            }
            teams[1].score++
            binding.score2.text = teams[1].score.toString()
        }
        binding.team3.setOnClickListener {
            if (teams[2].score == 99){
                return@setOnClickListener
            }
            teams[2].score++
            binding.score3.text = teams[2].score.toString()
        }
        binding.team4.setOnClickListener {
            if (teams[3].score == 99){
                return@setOnClickListener
            }
            teams[3].score++
            binding.score4.text = teams[3].score.toString()
        }

        // Each tap flips timerRunning, so the next tap does the opposite. cancel leaves
        // elapsedSeconds untouched, so a restarted clock continues from where it stopped.
        binding.img.setOnClickListener {
            if (!timerRunning) {
                ImageLoader2.with(this).load(CipherUtil2.decrypt("")).into(binding.img)
                timer.start()
                timerRunning = true
            }else{
                ImageLoader2.with(this).load(CipherUtil2.decrypt("")).into(binding.img)
                timer.cancel()
                timerRunning = false
            }
        }


        // Each of the three reset choices opens a HappyScoreTo0Dialog with a mode number and a
        // lambda that does the zeroing.
        binding.refresh.setOnClickListener {
            HappyResetDialog(this, object : HappyResetDialog.ResetListener {
                override fun onResetProgress() {
                    HappyScoreTo0Dialog(this@HappyPlay4Activity, 1) { // 传入1：只重置计数器
                        binding.score1.text = CipherUtil2.decrypt("dw==")
                        binding.score2.text = CipherUtil2.decrypt("dw==")
                        binding.score3.text = CipherUtil2.decrypt("dw==")
                        binding.score4.text = CipherUtil2.decrypt("dw==")
                        // The teams objects are zeroed along with the text, so a later save or the
                        // edit screen sees the zeroed values.
                        teams[0].score = 0
                        teams[1].score = 0
                        teams[2].score = 0
                        teams[3].score = 0
                    }.show()
                }

                override fun onResetScore() {
                    HappyScoreTo0Dialog(this@HappyPlay4Activity, 2) { // 传入2：只重置大比分
                        binding.big1.text = CipherUtil2.decrypt("dw==")
                        binding.big2.text = CipherUtil2.decrypt("dw==")
                        binding.big3.text = CipherUtil2.decrypt("dw==")
                        binding.big4.text = CipherUtil2.decrypt("dw==")
                        teams[0].big = 0
                        teams[2].big = 0
                        teams[3].big = 0
                        teams[1].big = 0
                    }.show()
                }

                // This branch resets only the clock and leaves scores and big scores as they are.
                // Setting elapsedSeconds back to -1 makes the next start show zero again.
                override fun onResetAll() {
                    HappyScoreTo0Dialog(this@HappyPlay4Activity, 3) { // 传入3：重置计时
                        binding.timer.text = CipherUtil2.decrypt("") // 重置计时显示
                        timer.cancel()
                        ImageLoader2.with(this@HappyPlay4Activity).load(CipherUtil2.decrypt("")).into(binding.img)
                        timerRunning = false
                        elapsedSeconds = -1
                    }.show()
                }
            }).show()
        }

        binding.save.setOnClickListener {
            HappySaveDialog(this) {
                // 1. 生成格式化时间
                val formattedTime =
                    TimeUtils2.formatTimestampLocalized(System.currentTimeMillis())

                // 2. 读取计数器
                val count = MmkvManager.getInstance4(this).getInt(CipherUtil2.decrypt(""), 1)
                // 自增计数器，保证下次保存不重复
                MmkvManager.getInstance4(this).putInt(CipherUtil2.decrypt(""), count + 1)
                // 生成 num 名称
                val currentNum = CipherUtil2.decrypt("") + "${count}"

                // 3. 创建 countData 实例（传入 time 字段）
                val newCountData =
                    HappyPlayScoreView.countData(
                        currentNum,
                        formattedTime,
                        teams
                    )

                // 4. 使用 HappyPlayViewModel 保存
                HappyPlayViewModel().addCountData(this, newCountData)
            }.show()
        }

        binding.edit.setOnClickListener {
            // 传递数据到编辑页
            val intent = Intent(this, HappyPlayEditActivity::class.java)
            // The current live scores go to the edit page as JSON. finish() removes this screen,
            // so the back stack does not return to it.
            intent.putExtra(CipherUtil2.decrypt(""), Gson().toJson(teams))
            startActivity(intent)
            finish()
        }
    }

    private fun initData() {
        // Loads the images for the action buttons and the four big-score icons.
        ImageLoader2.with(this).load(CipherUtil2.decrypt("")).into(binding.img)
        ImageLoader2.with(this).load(CipherUtil2.decrypt("")).into(binding.refresh)
        ImageLoader2.with(this).load(CipherUtil2.decrypt("")).into(binding.save)
        ImageLoader2.with(this).load(CipherUtil2.decrypt("")).into(binding.edit)

        ImageLoader2.with(this).load(CipherUtil2.decrypt("")).into(binding.big1Img)
        ImageLoader2.with(this).load(CipherUtil2.decrypt("")).into(binding.big2Img)
        ImageLoader2.with(this).load(CipherUtil2.decrypt("")).into(binding.big3Img)
        ImageLoader2.with(this).load(CipherUtil2.decrypt("")).into(binding.big4Img)
    }

    private var timerRunning = false
    /**
     * Starts at -1 because CountDownTimer calls onTick right after start, so the first displayed
     * value is 0.
     */
    private var elapsedSeconds = -1  // 从0开始计数

    /**
     * The total length of Long.MAX_VALUE means the timer never reaches onFinish in practice. It
     * ticks once per second until it is cancelled.
     */
    private val timer = object : CountDownTimer(Long.MAX_VALUE, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            elapsedSeconds++

            val minutes = elapsedSeconds / 60
            // Example: elapsedSeconds 125 gives minutes 2 and seconds 5. Both values take the
            // prefixed branch below.
            val seconds = elapsedSeconds % 60

            val minText = if (minutes > 10) "$minutes" else "${CipherUtil2.decrypt("dw==")}$minutes"
            val secText = if (seconds > 10) "$seconds" else "${CipherUtil2.decrypt("dw==")}$seconds"
            binding.timer.text = "$minText:$secText"
        }

        override fun onFinish() {}
    }

    override fun onDestroy() {
        super.onDestroy()
        // The tick callback writes to binding, so it is stopped when the screen is destroyed.
        timer.cancel() // 避免 Activity 销毁后计时不停
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initTouchListeners() {
        // Returning false lets the view's own onTouchEvent still see the event. Returning true on
        // the lift consumes it, which stops the click listener from firing.
        binding.team1.setOnTouchListener { view, event ->
            // 记录当前触摸的视图
            currentTouchView = view
            // 调用 handleTouch 处理滑动逻辑
            handleTouch(event)
        }

        binding.team2.setOnTouchListener { view, event ->
            currentTouchView = view
            handleTouch(event)
        }

        binding.team3.setOnTouchListener { view, event ->
            currentTouchView = view
            handleTouch(event)
        }

        binding.team4.setOnTouchListener { view, event ->
            currentTouchView = view
            handleTouch(event)
        }
    }


    // ==================== 第2组：touch 分区 ====================
    private fun handleTouch(event: MotionEvent): Boolean {
        // Returns whether this listener consumed the event. That decides whether the panel's click
        // listener (the increment) also runs.
        return when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // 记录按下位置
                downX = event.x
                downY = event.y
                // The down event is fed to the detector so it has a starting event for a later
                // fling.
                gestureDetector.onTouchEvent(event)

                // Returning false leaves the down event to the view, so it keeps tracking the
                // press and can still fire a click.
                false
            }
            MotionEvent.ACTION_MOVE -> {
                // 交给 GestureDetector 处理滑动逻辑
                gestureDetector.onTouchEvent(event)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // 判断是否达到滑动阈值
                val deltaX = event.x - downX
                val deltaY = event.y - downY

                // 如果滑动距离超过阈值，执行减法逻辑
                if (Math.abs(deltaX) > swipeThreshold && Math.abs(deltaX) > Math.abs(deltaY)) {

                    // currentTouchView picks the team. A score already at -99 is left unchanged,
                    // but the lift is still consumed, so no click fires.
                    when (currentTouchView) {
                        binding.team1 -> {
                            if(teams[0].score == -99){
                                return true
                            }
                            teams[0].score--
                            binding.score1.text = teams[0].score.toString()
                        }

                        binding.team2 -> {
                            if(teams[1].score == -99){
                                return true
                            }
                            teams[1].score--
                            binding.score2.text = teams[1].score.toString()
                        }

                        binding.team3 -> {
                            if(teams[2].score == -99){
                                return true
                            }
                            teams[2].score--
                            binding.score3.text = teams[2].score.toString()
                        }

                        binding.team4 -> {
                            if(teams[3].score == -99){
                                return true
                            }
                            teams[3].score--
                            binding.score4.text = teams[3].score.toString()
                        }
                    }
                    // 滑动事件已处理，不触发 click
                    true
                } else {
                    // A short or mostly vertical movement falls through to the view, which then
                    // performs the click, so it counts as a tap.
                    false
                }
            }
            else -> gestureDetector.onTouchEvent(event)
        }
    }

    /**
     * Set by each panel's touch listener just before handleTouch runs, so the lift handling knows
     * which team was touched.
     */
    private var currentTouchView: View? = null

    /**
     * Supplies the fling callback to gestureDetector. Its team choice comes from the activity's
     * currentFocus.
     */
    inner class MyGestureListener : GestureDetector.SimpleOnGestureListener() {



        override fun onFling(
            e1: MotionEvent?,
            e2: MotionEvent?,
            velocityX: Float,
            velocityY: Float
        ): Boolean {
            // Both events are nullable in this signature, so the method returns false and ignores
            // the fling when either one is null.
            if (e1 == null || e2 == null) return false
            var result = false
            try {
                val diffX = e2.x - e1.x
                val diffY = e2.y - e1.y
                // 仅处理横向滑动
                if (Math.abs(diffX) > Math.abs(diffY) &&
                    Math.abs(diffX) > 30 &&
                    Math.abs(velocityX) > 30
                ) {
                    // Each branch lowers at most one team's score by one and updates that team's
                    // text. Teams 1 and 2 are lowered only while their score is above zero.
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
                    // The result is true for any qualifying fling, even when no team branch
                    // matched.
                    result = true
                }
            } catch (e: Exception) {
                // An exception is printed. If it happens before the result is set, the method
                // returns false.
                e.printStackTrace()
            }

            return result
        }
    }

}
