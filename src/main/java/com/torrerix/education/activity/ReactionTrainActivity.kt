/*
 * Runs a reaction drill in which the numbers 1 to 25 are shuffled into a grid and handed to the
 * adapter, which reports reaction time, hand speed and wrong taps when the drill ends. The
 * `exeType` of the view data read from the intent picks the mode: 1 counts time up as minutes and
 * seconds, and 2 counts down from 60 and shows a fail dialog when time runs out. Both modes share
 * `elapsedSeconds`, which the active timer increments and `navigateToEnd` passes on as the score's
 * time. Restart and close act on the same timers, and `onDestroy` cancels them.
 */
package com.torrerix.education.activity

import android.content.Intent
import android.os.CountDownTimer
import android.view.LayoutInflater
import com.blankj.utilcode.util.SnackbarUtils
import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.util.GlideUtils
import com.torrerix.education.adapter.ReactionTrainAdapter
import com.torrerix.education.data.ReactionTrainAdapterViewData
import com.torrerix.education.data.ReactionTrainScoreData
import com.torrerix.education.data.ReactionTrainViewData
import com.torrerix.education.databinding.EducationReactionTrainViewBinding
import com.torrerix.education.dialog.ReactionTrainFailDialog
import unnamed.CipherUtil2
import unnamed.ImageLoader2
import unnamed.ThemeApplier

class ReactionTrainActivity : BaseActivity<EducationReactionTrainViewBinding>() {

    private lateinit var adapter: ReactionTrainAdapter

    private var startTime: Long? = null

    private lateinit var viewData: ReactionTrainViewData

    /**
     * Maps each number to its shuffled grid index; for example, if 1 lands at index 7 the map
     * holds 1 to 7.
     */
    private lateinit var numberMap: Map<Int, Int>

    /**
     * Ticks counted by whichever timer is running: elapsed time in mode 1, used-up seconds of the
     * countdown in mode 2.
     */
    var elapsedSeconds: Int = 0

    private var elapsedTimer: CountDownTimer? = null

    private var sixtySecondTimer: CountDownTimer? = null


    /**
     * Loads the icons and background, applies the theme from `viewData`, and wires the close and
     * restart buttons, so `viewData` must already be set.
     */
    private fun initView() {
        ImageLoader2.with(this)
            .load(CipherUtil2.decrypt("HXfuLWU+bPPZ4TI5WeBtKHfoR/hFMSrsRkDL9pt0ymQ\u003D"))
            .into(binding.tvTimer)
        //刷新处理
        ImageLoader2.with(this)
            .load(CipherUtil2.decrypt("m7zC7gLYIlWOT3POaPP6k6VUxLPAmHmc/hYYx0eeFZw\u003D"))
            .into(binding.reactionTrainRefresh)

        //关闭
        ImageLoader2.with(this)
            .load(CipherUtil2.decrypt("gem0KTBAvF+QfXS/n5TbTwRQoULnm7RY+6oCoIHLh0U\u003D"))
            .into(binding.reactionTrainFinish)

        GlideUtils.loadBackground(
            CipherUtil2.decrypt("RFRkaYPiO82QFVvnCMhTuhcKCvDX1Pq55fhSY3+Xm5w\u003D"),
            binding.trainLayout
        )
        ThemeApplier.applyTheme(viewData, binding.root)

        binding.reactionTrainFinish.setOnClickListener {
            onCloseClick()
        }

        binding.reactionTrainRefresh.setOnClickListener {
            onRestartClick()
        }

    }

    /**
     * Builds a fresh shuffled grid and a new adapter on each call, which lets a restart replace
     * the previous round entirely.
     */
    private fun setupGame() {
        val numberList = mutableListOf<ReactionTrainAdapterViewData>()
        for (i in 1..25) {
            numberList.add(ReactionTrainAdapterViewData(number = i))
        }
        numberList.shuffle()

        numberMap = numberList.mapIndexed { index, item -> item.number to index }.toMap()
        // The adapter calls back with the round's results, which go straight to the end screen.
        adapter = ReactionTrainAdapter(numberList) { reactTime, handSpeed, wrongTimes ->
            navigateToEnd(reactTime, handSpeed, wrongTimes)
        }
        adapter.setPositionByNumber(numberMap)


        binding.reactionTrainRecycler.adapter = adapter

        startTime = System.currentTimeMillis()
    }

    /**
     * Each tick adds one to `elapsedSeconds` and shows 60 minus it; after 15 ticks the label reads
     * 45.
     */
    private fun in60s() {
        sixtySecondTimer = object : CountDownTimer(60_000, 1_000) {
            override fun onTick(millisUntilFinished: Long) {
                elapsedSeconds++
                binding.reactionTrainTime.text = String.format(CipherUtil2.decrypt("E0YudlEXOt7FtOggUyHi8w\u003D\u003D"), 60 - elapsedSeconds)


            }

            override fun onFinish() {
                // On timeout, the dialog's action relaunches this activity with the same view data
                // and finishes the current one, so a retry starts with brand-new state.
                ReactionTrainFailDialog(this@ReactionTrainActivity, {
                    val intent = Intent(this@ReactionTrainActivity, ReactionTrainActivity::class.java).apply {
                        putExtra(CipherUtil2.decrypt("+l4hhMEWwLDweMOVHyPB2Q=="), this@ReactionTrainActivity.viewData)
                    }
                    startActivity(intent)
                    SnackbarUtils.dismiss()
                    finish()
                }).show()
            }
        }.start()
    }


    private fun onCloseClick() {
        finish()
    }

    /**
     * Only modes 1 and 2 restart; any other `exeType` leaves the screen unchanged.
     */
    private fun onRestartClick() {
        when (viewData.exeType) {
            1 -> {
                // The old timer is cancelled before the count is zeroed, so a stale timer cannot
                // keep incrementing the new round's time.
                elapsedTimer?.cancel()
                elapsedSeconds = 0
                binding.reactionTrainTime.text = String.format(CipherUtil2.decrypt("NuyYvn+2ulDduwtzNK+Dtw\u003D\u003D"), 0, 0)
                setupGame()
                startElapsedTimer()
            }

            2 -> {
                // The countdown is cancelled and restarted too, so the 60 seconds begin again
                // instead of continuing.
                sixtySecondTimer?.cancel()
                elapsedSeconds = 0
                binding.reactionTrainTime.text = String.format(CipherUtil2.decrypt("E0YudlEXOt7FtOggUyHi8w\u003D\u003D"), 60)
                in60s()
                setupGame()
            }
        }
    }

    /**
     * Both modes send the same score data and the same view data under the same keys, with the
     * elapsed seconds passed as a string.
     */
    private fun navigateToEnd(reactTime: Double, handSpeed: Double, wrongTimes: Int) {
        val intent = Intent(this, ReactionTrainEndActivity::class.java)
        when (viewData.exeType) {
            2 -> {
                intent.putExtra(CipherUtil2.decrypt("86zNzr6itiVFAr1cvHTd9w\u003D\u003D"), ReactionTrainScoreData(reactTime, handSpeed, wrongTimes, elapsedSeconds.toString()))
                intent.putExtra(CipherUtil2.decrypt("+l4hhMEWwLDweMOVHyPB2Q=="), viewData)
            }

            else -> {
                intent.putExtra(
                    CipherUtil2.decrypt("86zNzr6itiVFAr1cvHTd9w\u003D\u003D"),
                    ReactionTrainScoreData(
                        reactTime, handSpeed, wrongTimes, elapsedSeconds.toString())
                )
                intent.putExtra(CipherUtil2.decrypt("+l4hhMEWwLDweMOVHyPB2Q=="), viewData)
            }
        }
        // This screen is finished as the end screen is started, so back navigation does not return
        // to a completed grid.
        finish()
        startActivity(intent)
    }

    private fun startElapsedTimer() {
        // `Long.MAX_VALUE` as the duration makes this an open-ended counter that in practice never
        // reaches `onFinish`.
        elapsedTimer = object : CountDownTimer(Long.MAX_VALUE, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Splits the count for display; 75 seconds gives minutes 1 and remainingSeconds
                // 15.
                elapsedSeconds++
                val minutes = elapsedSeconds / 60
                val remainingSeconds = elapsedSeconds % 60
                binding.reactionTrainTime.text = String.format(
                    CipherUtil2.decrypt("NuyYvn+2ulDduwtzNK+Dtw\u003D\u003D"),
                    minutes,
                    remainingSeconds
                )
            }

            override fun onFinish() {}
        }.start()
    }

    /**
     * Cancels both timers so their ticks stop updating the binding once the activity is gone.
     */
    override fun onDestroy() {
        sixtySecondTimer?.cancel()
        elapsedTimer?.cancel()
        super.onDestroy()
    }

    override fun initContent() {
        // The cast throws if the extra is missing or of another type; this is the same key that
        // relaunch and `navigateToEnd` write.
        viewData =
            intent.getSerializableExtra(CipherUtil2.decrypt("+l4hhMEWwLDweMOVHyPB2Q==")) as ReactionTrainViewData

        initView()
        // Any `exeType` other than 1 or 2 starts no timer and builds no grid, leaving `adapter`
        // uninitialized.
        when (viewData.exeType) {
            1 -> {
                startElapsedTimer()
                setupGame()
            }

            2 -> {
                in60s()
                setupGame()
            }
        }
    }

    override fun inflateBinding(): EducationReactionTrainViewBinding {
        return EducationReactionTrainViewBinding.inflate(LayoutInflater.from(this))
    }

}
