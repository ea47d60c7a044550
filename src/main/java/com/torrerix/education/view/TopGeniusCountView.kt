/*
 * Runs a timed mental-addition game inside a JsonBaseView: onViewReady builds five random
 * two-digit sums, starts a 31-second countdown and applies images and colours from data. Each
 * bottom-button press goes through onConfirmClick, which moves currentIndex from the guide step
 * (0) through the question steps (1 to 4) to the final answer step (5). updateViewInternal redraws
 * the layout for the current step. A timeout, a wrong answer or a correct final answer stops play
 * and shows a TopGeniusGameDialog whose callbacks either finish the activity or call resetGame.
 * onExit stops the timer and adds the minutes since construction to a per-day counter in
 * MmkvManager.
 */
package com.torrerix.education.view

import android.content.Context
import android.graphics.Color
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.google.gson.Gson
import com.torrerix.component.util.CalendarUtil
import com.torrerix.component.util.GlideUtils
import com.torrerix.component.view.JsonBaseView
import com.torrerix.education.data.TopGeniusCountViewData
import com.torrerix.education.databinding.EducationActivityCountTopGeniusBinding
import com.torrerix.education.dialog.TopGeniusGameDialog
import unnamed.CipherUtil2
import unnamed.ImageLoader2
import unnamed.MmkvManager
import unnamed.TravelLiveDataHolder

/**
 * Both constructors end up here, so the init block and all property initializers run for either
 * one.
 */
class TopGeniusCountView(
    context: Context,
    attributeSet: AttributeSet?
) : JsonBaseView(context, attributeSet) {
    /**
     * Inflated without a parent and attached as a child in init.
     */
    val binding = EducationActivityCountTopGeniusBinding.inflate(LayoutInflater.from(context))

    // 存储所有题目
    private val questions = mutableListOf<AddQuestion>()

    // 当前题目索引
    private var currentIndex = 0

    // 倒计时剩余秒数
    private var startTime: Long = 0

    var data: TopGeniusCountViewData = TopGeniusCountViewData()

    /**
     * Counts down from 31000 ms with one tick per second, so the first tick shows about 30
     * seconds. When it runs out, the failure dialog (type 2) is shown with the last
     * remaining-seconds value.
     */
    private val timer = object : CountDownTimer(31000, 1000) {
        override fun onFinish() {
            TopGeniusGameDialog(
                context,
                2,
                startTime,
                { getActivity().finish() },
                { resetGame() }
            ).show()
        }

        override fun onTick(millisUntilFinished: Long) {
            // Whole seconds left, e.g. 30500 / 1000 = 30. The dialogs receive this value.
            startTime = millisUntilFinished / 1000
            binding.timerText.text = CipherUtil2.of("") + startTime.toString()
        }
    }

    init {
        addView(binding.root)
    }

    constructor(context: Context) : this(context, null)

    /**
     * The answer is stored when the question is made, so checks compare against this field instead
     * of adding the numbers again.
     */
    data class AddQuestion(val firstNum: Int, val secondNum: Int, val answer: Int)

    /**
     * Appends five entries at indices 0 to 4 and never clears the list. Callers that regenerate
     * must clear it first.
     */
    private fun generateQuestions() {
        for (i in 0..4) {
            val num1 = (10..99).random()
            val num2 = (10..99).random()
            val answer = num1 + num2
            questions.add(AddQuestion(num1, num2, answer))
        }
    }

    private fun startGame() {
        binding.exeIcon.visibility = View.INVISIBLE
        generateQuestions()
        bindClickListeners()
        updateViewInternal()
        timer.start()
    }

    private fun updateViewInternal() {
        // Step 5 has no question entry, so it returns before the questions[currentIndex] lookups
        // below.
        if (currentIndex == 5) {
            // 最后一步，只显示答案输入
            binding.bottomButton.text = CipherUtil2.of("")
            binding.tipText.visibility = View.INVISIBLE
            binding.questionLayout.visibility = View.INVISIBLE
            binding.answerLayout.visibility = View.VISIBLE
            binding.answerEdit.setText("")
                return
        }

        if (currentIndex == 0) {
            // 显示引导页
            binding.bottomButton.text = CipherUtil2.of("")
            binding.tipText.visibility = View.VISIBLE
            binding.questionLayout.visibility = View.VISIBLE
            binding.answerLayout.visibility = View.INVISIBLE
        } else {
            // 显示当前题目
            binding.bottomButton.text = CipherUtil2.of("")
            binding.tipText.visibility = View.INVISIBLE
            binding.questionLayout.visibility = View.VISIBLE
            binding.answerLayout.visibility = View.VISIBLE
            binding.answerEdit.setText("")
        }

        // At steps 0 to 4 this reads questions[0] to questions[4], which are always present after
        // generateQuestions.
        binding.number1Button.text = questions[currentIndex].firstNum.toString()
        binding.number2Button.text = questions[currentIndex].secondNum.toString()
    }

    // 重置游戏
    private fun resetGame() {
        currentIndex = 0
        // Clearing is needed because generateQuestions appends. Without it the list would grow by
        // five on each reset.
        questions.clear()
        generateQuestions()
        startTime = 0
        updateViewInternal()
        // Cancelling before start restarts the countdown from the full 31 seconds, even if it was
        // still running.
        timer.cancel()
        timer.start()
    }

    private fun bindClickListeners() {
        binding.bottomButton.setOnClickListener(::onConfirmClick)
        binding.exeIcon.setOnClickListener(::onBackClick)
    }

    private fun onBackClick(view: View) {
        getActivity().finish()
    }

    /**
     * Step 0 advances without reading the input. Blank input at later steps is ignored. Other
     * input goes to toInt, which only accepts a whole-number string.
     */
    private fun onConfirmClick(view: View) {
        val input = binding.answerEdit.text.toString()

        when {
            currentIndex == 0 -> {
                // 从引导页进入第一题
                currentIndex++
                updateViewInternal()
            }
            // The final step is checked here against questions[4], not in checkAnswer.
            currentIndex == 5 -> {
                // 处理第五题的特殊情况
                if (input.isBlank())
                    return
                val answer = input.toInt()
                if (answer ==questions[4].answer) {
                    // 正确答案
                    TopGeniusGameDialog(
                        context,
                        1,
                        startTime,
                        {
                            // Posted on both success callbacks, so it is set whichever button the
                            // player picks.
                            TravelLiveDataHolder.finished.postValue(true)
                            getActivity().finish()
                        },
                        {
                            TravelLiveDataHolder.finished.postValue(true)
                            resetGame()
                        }
                    ).show()
                    timer.cancel()
                } else {
                    // 错误答案
                    TopGeniusGameDialog(
                        context,
                        2,
                        startTime,
                        { getActivity().finish() },
                        { resetGame() }
                    ).show()
                    timer.cancel()
                }
            }
            else -> {
                // 普通题目
                if (input.isBlank())
                    return
                checkAnswer()
            }
        }
    }

    private fun checkAnswer() {
        val userAnswer = binding.answerEdit.text.toString().toInt()

        // A step n from 1 to 4 is checked against questions[n - 1]. A match advances to the next
        // step, so step 4 leads to the final step 5.
        val currentQuestion = questions[currentIndex - 1]
        if (userAnswer == currentQuestion.answer) {
            // 答案正确
            currentIndex++
            updateViewInternal()
        } else {
            // 答案错误，弹出失败对话框并停止计时
            TopGeniusGameDialog(
                context,
                2,
                startTime,
                { getActivity().finish() },
                { resetGame() }
            ).show()
            timer.cancel()
        }
    }

    /**
     * Adds whole minutes since createTime to the stored count for today's key. For example, 150000
     * ms gives 2 minutes, and a stored 3 becomes 5. Leftover seconds are dropped.
     */
    private fun recordPlayTime() {
        val serverNow = System.currentTimeMillis()
        val preTime = getTime()
        val leftTime = serverNow - createTime
        val nowTime = leftTime / 1000 / 60 + preTime
        MmkvManager.getInstance(context).putInt(CipherUtil2.of(
            ""
        ) + CalendarUtil.dayKey(System.currentTimeMillis()), nowTime.toInt())

    }

    private fun getTime(): Int {
        return MmkvManager.getInstance(context)
            .getInt(CipherUtil2.of(
                ""
            ) + CalendarUtil.dayKey(System.currentTimeMillis()), 0)
    }

    /**
     * Set once during construction, so play time is measured from when the view is built, not from
     * when the game starts.
     */
    private val createTime = System.currentTimeMillis()

    /**
     * Starts the game before applying data, so setDataJson must already have run for the images
     * and colours to apply.
     */
    override fun onViewReady() {
        startGame()
        loadImages()
    }

    private fun loadImages() {
        ImageLoader2.with(this)
            .load(CipherUtil2.of(
                ""
            ))
            .into(binding.exeIcon)

        ImageLoader2.with(this)
            .load(data.docImgUrl)
            .into(binding.docIcon)

        ImageLoader2.with(this)
            .load(data.countContainerImgUrl)
            .into(binding.containerImage)

        GlideUtils.loadBackground(data.bgImgUrl, binding.root)

        // Color.parseColor throws IllegalArgumentException on strings it cannot parse, so both
        // fields must hold a valid colour such as "#RRGGBB".
        val color = Color.parseColor(data.themeColor)
        val countItemColor = Color.parseColor(data.countItemColor)

        binding.timerText.setTextColor(color)
        binding.number1Button.setTextColor(color)
        binding.number2Button.setTextColor(color)
        binding.answerEdit.setTextColor(color)
        binding.headerText.setTextColor(color)

        binding.number1Button.setBackgroundColor(countItemColor)
        binding.number2Button.setBackgroundColor(countItemColor)
        binding.number3Button.setBackgroundColor(countItemColor)
        binding.answerEdit.setBackgroundColor(countItemColor)
    }

    override fun setDataListJson(dataListJson: String) {

    }

    /**
     * Blank JSON keeps the current data, which by default is TopGeniusCountViewData().
     */
    override fun setDataJson(dataJson: String) {
        if (dataJson.isNotBlank()) {
            data = Gson().fromJson(dataJson, TopGeniusCountViewData::class.java)
        }
    }

    override fun setViewJson(viewJson: String) {

    }
    /**
     * Cancelling keeps onFinish from showing a dialog after exit.
     */
    override fun onExit() {
        timer.cancel()
        recordPlayTime()
    }
    override fun onAttach() {

    }
    override fun onRecycle() {

    }
}
