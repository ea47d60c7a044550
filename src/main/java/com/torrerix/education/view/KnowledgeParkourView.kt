/*
 * Runs a scrolling quiz game inside a JSON-configured view. Two background images and an obstacle
 * loop across the width while a player image plays; when the obstacle's animated value drops to
 * passThreshold, the game stops and KnowledgeParkourAnswerActivity opens. setDataJson must fill
 * data before onInit, which loads images and quiz JSON into the view model and, after a post,
 * builds the animators and starts a countdown. The view model's gameState then starts, pauses or
 * resumes the animator set. The answer comes back through the companion state field, which
 * onResume turns into feedback and the next question.
 */
package com.torrerix.education.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.activity.viewModels
import com.google.gson.Gson
import com.torrerix.component.util.GlideUtils
import com.torrerix.component.view.JsonBaseView
import com.torrerix.education.activity.KnowledgeParkourAnswerActivity
import com.torrerix.education.data.KnowledgeParkourViewData
import com.torrerix.education.databinding.EducationViewKnowledgeParkourBinding
import com.torrerix.education.viewmodel.KnowledgeParkourViewModel
import com.torrerix.education.viewmodel.KnowledgeParkourViewModel.GameState
import com.tencent.mmkv.MMKV
import unnamed.AppInitializer
import unnamed.CipherUtil2
import unnamed.ImageLoader2
import unnamed.MmkvManager

class KnowledgeParkourView : JsonBaseView {
    companion object {

        /**
         * 答题结果，在 onResume 中处理后重置为 -1
         */
        var state = -1

        //0 回答错误
        const val RESULT_WRONG = 0

        //1 回答正确
        const val RESULT_CORRECT = 1

        //2 退出回调
        const val RESULT_EXIT = 2
    }

    /**
     * Inflated on first access, which is onInit adding the root; every later binding use depends
     * on that.
     */
    private val binding by lazy { EducationViewKnowledgeParkourBinding.inflate(LayoutInflater.from(context)) }
    /**
     * Scoped to the host activity, so the view model outlives this view and can be shared with
     * other views in that activity.
     */
    private val viewModel by hostActivity().viewModels<KnowledgeParkourViewModel>()
    private lateinit var data: KnowledgeParkourViewData

    private val handler = Handler(Looper.getMainLooper())
    private var countdown = 3
    /**
     * Starting from 3, each run shows the count and reschedules itself one second later, showing
     * 3, 2, 1 and 0. The fifth run finds -1, hides the tick box and calls onTimeUp, about four
     * seconds after the first post.
     */
    private val countdownRunnable = object : Runnable {
        override fun run() {
            binding.tickText.text = countdown.toString()
            if (countdown < 0) {
                binding.tickBox.visibility = GONE
                viewModel.onTimeUp()
                return
            }
            countdown--
            handler.postDelayed(this, 1000)
        }
    }

    private val animatorSet = AnimatorSet()
    /**
     * Used as the duration of one loop for all three scrolling animators.
     */
    private val countdownMillis = 2500L
    /**
     * Compared against the obstacle animator's value to decide when the answer screen opens.
     */
    private val passThreshold = AppInitializer.dp(110)
    /**
     * Blocks repeated launches while the obstacle stays below the threshold for the rest of a
     * loop.
     */
    private var hasNavigated = false

    override fun onInit() {
        addView(binding.root)
        loadGameResources()
    }
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    /**
     * Reads the shared result once and resets it to -1, so a later resume with no new answer does
     * nothing. A correct answer submits before moving on; a wrong one only advances.
     */
    override fun onResume() {
        if (state == RESULT_CORRECT) {
            animateFeedback(binding.ice1, true) {
                viewModel.submitAnswer()
                viewModel.nextQuestion()
            }
        } else if (state == RESULT_WRONG) {
            animateFeedback(binding.ice1, false) {
                viewModel.nextQuestion()
            }
        } else if (state == RESULT_EXIT) {
            hostActivity().finish()
        }
        state = -1
    }

    /**
     * The value runs from width down to 0 on each loop. For example, with a width of 1000, the
     * flag clears and the obstacle is made opaque again once the value is back at 800 or more at
     * the start of the next loop. This happens before the early return, so a new launch is
     * possible.
     */
    private fun onAnimationUpdate(value: ValueAnimator, width: Int) {
        val currentX = value.animatedValue as Float
        if (currentX >= width * 0.8f && hasNavigated) {
            hasNavigated = false
            binding.ice1.alpha = 1f
        }
        if (hasNavigated) return
        // Launches at most once per loop. stopGame is called before the activity starts, so the
        // scene is paused while the answer screen is shown.
        if (currentX <= passThreshold) {
            viewModel.stopGame()
            val intent = Intent(context, KnowledgeParkourAnswerActivity::class.java).apply {
                // 传递关键参数
                putExtra(CipherUtil2.decrypt(""), viewModel.questionIndex.value ?: 0)
                putExtra(CipherUtil2.decrypt(""), data)
                putExtra(CipherUtil2.decrypt(""), 0)
            }
            context.startActivity(intent)
            hasNavigated = true
        }
    }

    private lateinit var kv: MMKV

    /**
     * Reads data, so setDataJson must have run first or the lateinit access throws. It also
     * creates kv, which the cache provider and onDestroy use later.
     */
    private fun loadGameResources() {
        state = -1
        kv = MmkvManager.getInstance(context, CipherUtil2.decrypt(""))
        GlideUtils.loadImage(context, binding.bg, data.gameBg)
        GlideUtils.loadImage(context, binding.bg2, data.gameBg)
        GlideUtils.loadImage(context, binding.ice1, data.obstacle)
        // Posted so that measuredWidth is read after the layout has been measured rather than at
        // inflation.
        binding.root.post {
            startAnimations(binding.root.measuredWidth)
        }
        binding.backNav.setOnClickListener {
            hostActivity().finish()
        }
        // An empty listener makes the tick box consume taps, so they don't reach views behind it
        // during the countdown.
        binding.tickBox.setOnClickListener { }
        val jsonData = context.assets.open(CipherUtil2.decrypt("")).use {
            it.readBytes().decodeToString()
        }
        viewModel.loadData(jsonData)
        viewModel.setCacheProvider {
            kv.getString(CipherUtil2.decrypt(""), null)
        }
    }

    /**
     * Both backgrounds move by one width per loop, with bg2 one width to the right of bg, so one
     * covers the gap the other leaves. The obstacle is parked at -width until the set starts.
     */
    private fun startAnimations(width: Int) {
        // 初始位置设置
        with(binding) {
            bg2.translationX = -width.toFloat()
            ice1.translationX = -width.toFloat()
            ImageLoader2.with(this@KnowledgeParkourView).clear(binding.player)
            // Shows a still bitmap frame until the game state becomes START.
            ImageLoader2.with(binding.player).asBitmap().load(data.playerMove).into(binding.player)

            // 背景循环动画
            val bgAnimator = ObjectAnimator.ofFloat(
                bg,
                CipherUtil2.decrypt(""),
                0f,
                -width.toFloat()
            ).apply {
                duration = countdownMillis
                interpolator = LinearInterpolator()
                repeatCount = ValueAnimator.INFINITE
            }

            // 第二张背景动画
            val bg2Animator = ObjectAnimator.ofFloat(
                bg2,
                CipherUtil2.decrypt(""),
                width.toFloat(),
                0f
            ).apply {
                duration = countdownMillis
                interpolator = LinearInterpolator()
                repeatCount = ValueAnimator.INFINITE
            }

            // 障碍物动画
            val ice1Animator = ObjectAnimator.ofFloat(
                ice1,
                CipherUtil2.decrypt(""),
                width.toFloat(),
                0f
            ).apply {
                duration = countdownMillis
                interpolator = LinearInterpolator()
                repeatCount = ValueAnimator.INFINITE
                addUpdateListener {
                    onAnimationUpdate(it, width)
                }
            }

            // 组合动画
            animatorSet.playTogether(bgAnimator, bg2Animator, ice1Animator)
        }
        // START cancels and restarts the set so every loop begins from its first value. RESUME
        // continues from the paused positions. STOP pauses the set and swaps the animated player
        // for a still frame.
        viewModel.gameState.observe(hostActivity()) { state ->
            when (state) {
                GameState.START -> {
                    animatorSet.cancel()
                    animatorSet.start()
                    ImageLoader2.with(this).clear(binding.player)
                    ImageLoader2.with(this).asGif().load(data.playerMove).into(binding.player)
                }

                GameState.RESUME -> {
                    animatorSet.resume()
                    ImageLoader2.with(this).clear(binding.player)
                    ImageLoader2.with(this).asGif().load(data.playerMove).into(binding.player)
                }

                GameState.STOP -> {
                    animatorSet.pause()
                    ImageLoader2.with(this).clear(binding.player)
                    ImageLoader2.with(binding.player).asBitmap().load(data.playerMove).into(binding.player)
                }

                else -> {}
            }
        }
        // Begins the countdown only after the observer is registered, so onTimeUp's state change
        // is observed.
        handler.post(countdownRunnable)
    }

    /**
     * Both variants last 1000 ms. The correct branch goes once from 1 to 0. The wrong branch has
     * five 200 ms segments that alternate 1 and 0 and end at 0. onFinish runs from onAnimationEnd,
     * which also fires if the animator is cancelled.
     */
    private fun animateFeedback(view: View, isCorrect: Boolean, onFinish: () -> Unit) {
        val animator = if (isCorrect) {
            // 淡出动画（从 1 到 0）
            ObjectAnimator.ofFloat(view, CipherUtil2.decrypt(""), 1f, 0f)
        } else {
            // 闪烁动画（在 1 和 0 之间来回切换）
            ObjectAnimator.ofFloat(view, CipherUtil2.decrypt(""), 1f, 0f, 1f, 0f, 1f, 0f)
        }.apply {
            duration = 1000L
            interpolator = LinearInterpolator()
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator?) {
                    super.onAnimationEnd(animation)
                    onFinish()
                }
            })
        }
        animator.start()
    }

    override fun setViewJson(viewJson: String) {
    }

    override fun onReset() {
    }

    override fun setDataListJson(dataListJson: String) {
    }

    /**
     * Must run before onInit, because loadGameResources and startAnimations read data.
     */
    override fun setDataJson(dataJson: String) {
        data = Gson().fromJson(dataJson, KnowledgeParkourViewData::class.java)
    }

    /**
     * The save callback is set after stopGame, and kv must already exist, so onInit must have run
     * before this.
     */
    override fun onDestroy() {
        animatorSet.cancel() // 确保在结束时取消动画
        // 停止定时器
        viewModel.stopGame()
        handler.removeCallbacks(countdownRunnable)
        viewModel.setSaveCallback { stateJson ->
            kv.putString(CipherUtil2.decrypt(""), stateJson)
        }
    }
}
