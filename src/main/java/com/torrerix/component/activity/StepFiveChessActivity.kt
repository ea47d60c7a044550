/*
 * Runs a timed board-game screen that reads a mode, a board size and view data from the launching
 * intent, sets up a ChessBoardView, and shows the elapsed time, updated once a second. initContent
 * sets the call order. initView configures the board, registers its callback and starts the timer;
 * loadImages fills the button icons and, in mode 1, the two side pieces chosen by the board's
 * humanPlayer; bindClickListeners wires the buttons. The timer and elapsedSeconds are shared by
 * the tick handler, the board callback and the new-game button. Mode 1 takes the PVE path; any
 * other mode, including the -1 default for a missing extra, takes the other path.
 */
package com.torrerix.component.activity

import android.graphics.Color
import android.os.CountDownTimer
import android.view.LayoutInflater

import androidx.core.view.isVisible

import com.torrerix.component.data.StepFiveChessViewData
import com.torrerix.component.databinding.ActivityStepFiveChessBinding
import com.torrerix.component.util.GlideUtils
import com.torrerix.component.view.ChessBoardView

import unnamed.CipherUtil2
import unnamed.ImageLoader

class StepFiveChessActivity : BaseActivity<ActivityStepFiveChessBinding>() {
    /**
     * Null until startTimer first runs, so every cancel goes through a safe call; each startTimer
     * call replaces the reference with a new timer.
     */
    private var timer: CountDownTimer? = null
    /**
     * Raised by one on each tick; onExit and the new-game button set it back to 0, and
     * getResultText turns it into minutes and seconds.
     */
    var elapsedSeconds = 0 // 游戏计时器（秒）

    /**
     * Runs after initView, so humanPlayer is read from a board that setMode, rows and cols have
     * already configured.
     */
    private fun loadImages() {
        // 1. 获取模式
        val mode = intent.getIntExtra(CipherUtil2.decrypt(""), -1)

        // 2. 加载基础UI图片（所有模式都需要）
        ImageLoader.with(this)
            .load(CipherUtil2.decrypt(""))
            .into(binding.stepFiveChessBack)  // 返回按钮

        ImageLoader.with(this)
            .load(CipherUtil2.decrypt(""))
            .into(binding.stepFiveChessRegret) // 悔棋按钮

        ImageLoader.with(this)
            .load(CipherUtil2.decrypt(""))
            .into(binding.stepFiveChessNew)   // 重开按钮

        ImageLoader.with(this)
            .load(CipherUtil2.decrypt(""))
            .into(binding.stepFiveChessLose)  // 认输按钮

        ImageLoader.with(this)
            .load(CipherUtil2.decrypt(""))
            .into(binding.stepFiveChessTimerClock) // 计时器图标

        // 3. 仅PVE模式加载专属图片
        if (mode == 1) {
            // When humanPlayer is 1, the first resource goes to Chess1; otherwise the same two
            // loads are swapped between Chess1 and Chess2.
            val humanPlayer = binding.stepFiveChessBoard.humanPlayer

            // 3.1 玩家与电脑棋子图片（根据humanPlayer切换）
            if (humanPlayer == 1) {
                ImageLoader.with(this).load(CipherUtil2.decrypt(""))
                    .into(binding.stepFiveChessBackPeopleChess1)
                ImageLoader.with(this).load(CipherUtil2.decrypt(""))
                    .into(binding.stepFiveChessBackPeopleChess2)
                binding.stepFiveChessBackPeopleColor1.text = CipherUtil2.decrypt("")
                binding.stepFiveChessBackPeopleColor2.text = CipherUtil2.decrypt("")
            } else {
                ImageLoader.with(this).load(CipherUtil2.decrypt(""))
                    .into(binding.stepFiveChessBackPeopleChess2)
                ImageLoader.with(this).load(CipherUtil2.decrypt(""))
                    .into(binding.stepFiveChessBackPeopleChess1)
                binding.stepFiveChessBackPeopleColor1.text = CipherUtil2.decrypt("")
                binding.stepFiveChessBackPeopleColor2.text = CipherUtil2.decrypt("")
            }

            // 3.2 计时器容器背景
            ImageLoader.with(this)
                .load(CipherUtil2.decrypt(""))
                .into(binding.stepFiveChessTimerContainer)

            // 3.3 人机对战专属背景
            ImageLoader.with(this)
                .load(CipherUtil2.decrypt(""))
                .into(binding.stepFiveChessBackPeople)
        }
    }

    /**
     * The intent must carry the serializable view data, or this throws NullPointerException; data
     * of another type fails the cast with ClassCastException.
     */
    private fun initView() {
        // 1. 从 Intent 中获取模式和棋盘大小参数
        val size = intent.getIntExtra(CipherUtil2.decrypt(""), -1)
        val mode = intent.getIntExtra(CipherUtil2.decrypt(""), -1)
        val serializableExtra = intent.getSerializableExtra(CipherUtil2.decrypt(""))
            ?: throw NullPointerException(CipherUtil2.decrypt(""))
        val viewData = serializableExtra as StepFiveChessViewData
        // Background and theme colour come from the view data; Color.parseColor throws
        // IllegalArgumentException if themeColor is not a colour string it accepts.
        GlideUtils.loadBackground(viewData.bgImgUrl, binding.root)
        binding.stepFiveChessTitle.setTextColor( Color.parseColor(viewData.themeColor))
        binding.stepFiveChessTimer.setTextColor( Color.parseColor(viewData.themeColor))
        // 启动计时器
        startTimer()

        // 设置游戏回调
        binding.stepFiveChessBoard.setGameCallback(object : ChessBoardView.GameCallback {
            override fun onExit() {
                // Clears the board first, then refreshes the side images, because humanPlayer is
                // read again after the reset.
                binding.stepFiveChessBoard.resetGame()
                // 更新双方棋子图片和颜色文字
                val mode = intent.getIntExtra(CipherUtil2.decrypt(""), -1)
                if (mode == 1) {
                    val humanPlayer = binding.stepFiveChessBoard.humanPlayer
                    if (humanPlayer == 1) {
                        ImageLoader.with(this@StepFiveChessActivity)
                            .load(CipherUtil2.decrypt(""))
                            .into(binding.stepFiveChessBackPeopleChess1)
                        ImageLoader.with(this@StepFiveChessActivity)
                            .load(CipherUtil2.decrypt(""))
                            .into(binding.stepFiveChessBackPeopleChess2)
                        binding.stepFiveChessBackPeopleColor1.text = CipherUtil2.decrypt("")
                        binding.stepFiveChessBackPeopleColor2.text = CipherUtil2.decrypt("")
                    } else {
                        ImageLoader.with(this@StepFiveChessActivity)
                            .load(CipherUtil2.decrypt(""))
                            .into(binding.stepFiveChessBackPeopleChess2)
                        ImageLoader.with(this@StepFiveChessActivity)
                            .load(CipherUtil2.decrypt(""))
                            .into(binding.stepFiveChessBackPeopleChess1)
                        binding.stepFiveChessBackPeopleColor1.text = CipherUtil2.decrypt("")
                        binding.stepFiveChessBackPeopleColor2.text = CipherUtil2.decrypt("")
                    }
                }
                // 重置计时器
                timer?.cancel()
                // Cancelling before clearing stops the old timer from ticking into the new count;
                // startTimer then installs a fresh one.
                elapsedSeconds = 0
                binding.stepFiveChessTimer.text = CipherUtil2.decrypt("")
                startTimer()
            }

            // Closes the screen rather than resetting the board.
            override fun onRestart() {
                finish()
            }

            // Cancelling freezes elapsedSeconds at the value being reported; for example, 125
            // seconds formats with 2 and 5.
            override fun getResultText(): String {
                timer?.cancel()
                return CipherUtil2.decrypt("").format(
                    elapsedSeconds / 60,
                    elapsedSeconds % 60
                )
            }
        })
        // Mode 1 turns the board's mode flag on; every other value turns it off and hides the four
        // people labels.
        if (mode == 1) {
            binding.stepFiveChessBoard.setMode(true)
            binding.stepFiveChessTitle.setText(CipherUtil2.decrypt(""))
            // Each supported size sets rows and cols to size plus one, so 9 gives 10 by 10 and 19
            // gives 20 by 20; any other size leaves the board's own values unchanged.
            when (size) {
                9 -> {
                    binding.stepFiveChessBoard.rows = 10
                    binding.stepFiveChessBoard.cols = 10
                }

                13 -> {
                    binding.stepFiveChessBoard.rows = 14
                    binding.stepFiveChessBoard.cols = 14
                }

                15 -> {
                    binding.stepFiveChessBoard.rows = 16
                    binding.stepFiveChessBoard.cols = 16
                }

                19 -> {
                    binding.stepFiveChessBoard.rows = 20
                    binding.stepFiveChessBoard.cols = 20
                }
            }
        } else {
            binding.stepFiveChessTitle.setText(CipherUtil2.decrypt(""))
            // These labels are hidden only in the non-mode-1 branch, and loadImages sets the
            // colour texts only for mode 1.
            binding.stepFiveChessBackPeopleText1.isVisible = false
            binding.stepFiveChessBackPeopleText2.isVisible = false
            binding.stepFiveChessBackPeopleColor1.isVisible = false
            binding.stepFiveChessBackPeopleColor2.isVisible = false
            binding.stepFiveChessBoard.setMode(false)
            when (size) {
                9 -> {
                    binding.stepFiveChessBoard.rows = 10
                    binding.stepFiveChessBoard.cols = 10
                }

                13 -> {
                    binding.stepFiveChessBoard.rows = 14
                    binding.stepFiveChessBoard.cols = 14
                }

                15 -> {
                    binding.stepFiveChessBoard.rows = 16
                    binding.stepFiveChessBoard.cols = 16
                }

                19 -> {
                    binding.stepFiveChessBoard.rows = 20
                    binding.stepFiveChessBoard.cols = 20
                }
            }
        }
    }

    /**
     * Callers that restart the timer must cancel the previous one first, because this overwrites
     * the reference without stopping it.
     */
    private fun startTimer() {
        // With a Long.MAX_VALUE duration and a 1000 ms interval, the timer keeps ticking once a
        // second until it is cancelled.
        timer = object : CountDownTimer(Long.MAX_VALUE, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // The count grows by one per tick instead of being computed from
                // millisUntilFinished, so the display starts at 1 after the first second.
                elapsedSeconds++
                binding.stepFiveChessTimer.text = CipherUtil2.decrypt("").format(
                    elapsedSeconds / 60,
                    elapsedSeconds % 60
                )
            }

            override fun onFinish() {
                // 不会执行，因为设置了Long.MAX_VALUE
            }
        }.start()
    }

    /**
     * Registered after initView and loadImages, so taps act on a board that is already configured.
     */
    private fun bindClickListeners() {
        // Undo is passed straight to the board; this screen does not change the timer or the side
        // images.
        binding.stepFiveChessRegret.setOnClickListener { binding.stepFiveChessBoard.undoMove() }
        binding.stepFiveChessBack.setOnClickListener { finish() }
        // Performs the same steps as the callback's onExit: reset the board, refresh the mode-1
        // side images, then cancel, clear and restart the timer.
        binding.stepFiveChessNew.setOnClickListener {
            binding.stepFiveChessBoard.resetGame()
            // 更新双方棋子图片和颜色文字
            val mode = intent.getIntExtra(CipherUtil2.decrypt(""), -1)
            if (mode == 1) {
                val humanPlayer = binding.stepFiveChessBoard.humanPlayer
                if (humanPlayer == 1) {
                    ImageLoader.with(this@StepFiveChessActivity)
                        .load(CipherUtil2.decrypt(""))
                        .into(binding.stepFiveChessBackPeopleChess1)
                    ImageLoader.with(this@StepFiveChessActivity)
                        .load(CipherUtil2.decrypt(""))
                        .into(binding.stepFiveChessBackPeopleChess2)
                    binding.stepFiveChessBackPeopleColor1.text = CipherUtil2.decrypt("")
                    binding.stepFiveChessBackPeopleColor2.text = CipherUtil2.decrypt("")
                } else {
                    ImageLoader.with(this@StepFiveChessActivity)
                        .load(CipherUtil2.decrypt(""))
                        .into(binding.stepFiveChessBackPeopleChess2)
                    ImageLoader.with(this@StepFiveChessActivity)
                        .load(CipherUtil2.decrypt(""))
                        .into(binding.stepFiveChessBackPeopleChess1)
                    binding.stepFiveChessBackPeopleColor1.text = CipherUtil2.decrypt("")
                    binding.stepFiveChessBackPeopleColor2.text = CipherUtil2.decrypt("")
                }
            }
            // 重置计时器
            timer?.cancel()
            elapsedSeconds = 0
            binding.stepFiveChessTimer.text = CipherUtil2.decrypt("")
            startTimer()
        }
        // Mode is read again from the intent on each tap; mode 1 shows the PVE loser view, and any
        // other value shows the PVP one.
        binding.stepFiveChessLose.setOnClickListener {
            val mode = intent.getIntExtra(CipherUtil2.decrypt(""), -1)
            if (mode == 1) {
                binding.stepFiveChessBoard.showPveLoser()
            } else {
                binding.stepFiveChessBoard.showPvpLoser()
            }
        }
    }

    /**
     * The order matters: loadImages depends on the board state that initView sets up.
     */
    override fun initContent() {
        initView()
        loadImages()
        bindClickListeners()
    }

    /**
     * Inflated with a LayoutInflater taken from this activity's context.
     */
    override fun inflateBinding(): ActivityStepFiveChessBinding {
        return ActivityStepFiveChessBinding.inflate(LayoutInflater.from(this))
    }
}
