/*
 * Runs a timed round of five two-digit addition questions, styled from a TopGeniusGameViewData
 * passed in the launching intent. initView builds the questions, wires the clicks, draws step 0
 * and starts a 31-second countdown. Each bottom-button press moves stepIndex forward, and
 * updateViews redraws the screen for the new step. The screen shows the next pair of numbers while
 * the answer field checks the previous pair, so the player must keep one sum in mind. A result
 * dialog either finishes the activity or calls resetGame, which rebuilds the questions and
 * restarts the countdown.
 */
package com.torrerix.education.activity

import android.graphics.Color
import android.os.CountDownTimer
import android.view.View
import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.util.GlideUtils
import com.torrerix.component.data.TopGeniusGameViewData
import com.torrerix.education.databinding.EducationActivityCountTopGeniusBinding
import com.torrerix.education.dialog.TopGeniusGameDialog
import unnamed.CipherUtil2
import unnamed.ImageLoader

class TopGeniusCountActivity : BaseActivity<EducationActivityCountTopGeniusBinding>() {

    /**
     * Runs from 0 to 5. Step 0 is the intro, steps 1 to 4 show questions[stepIndex] and check
     * questions[stepIndex - 1], and step 5 checks only questions[4].
     */
    private var stepIndex = 0
    private val questions = mutableListOf<question>()
    private var timeLeft = 0L
    /**
     * Counts down 31000 ms in 1000 ms ticks. onTick stores whole seconds left, so 30999 ms becomes
     * 30.
     */
    private val timer = object : CountDownTimer(31000, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            timeLeft = millisUntilFinished / 1000
            binding.timerText.text = CipherUtil2.decrypt("") + timeLeft + ""
        }

        override fun onFinish() {
            // A timeout shows the dialog with the same code 2 that a wrong answer uses, and passes
            // the last seconds value stored by onTick.
            TopGeniusGameDialog(this@TopGeniusCountActivity, 2, timeLeft, { finish() }, { resetGame() }).show()
        }
    }

    data class question(val num1: Int, val num2: Int, val ans: Int)

    override fun initContent() {
        initView()
        initData()
    }

    /**
     * The list must be cleared first because generateQuestions appends. Otherwise the list would
     * hold ten entries and indices 0 to 4 would keep the old questions.
     */
    private fun resetGame() {
        stepIndex = 0
        questions.clear()
        generateQuestions()
        timeLeft = 0L
        updateViews()
        // Cancelling and then starting restarts the countdown from the full 31 seconds.
        timer.cancel()
        timer.start()
    }

    private fun initData() {
        val data = intent.getSerializableExtra(CipherUtil2.decrypt("")) as TopGeniusGameViewData
        ImageLoader.with(this).load(CipherUtil2.decrypt("")).into(binding.exeIcon)
        ImageLoader.with(this).load(data.docImgUrl).into(binding.docIcon)
        ImageLoader.with(this).load(data.countContainerImgUrl).into(binding.containerImage)
        GlideUtils.setBackground(data.bgImgUrl, binding.root)
        val themeColor = Color.parseColor(data.themeColor)
        val itemColor = Color.parseColor(data.countItemColor)

        binding.timerText.setTextColor(themeColor)
        binding.number1Button.setTextColor(themeColor)
        binding.number2Button.setTextColor(themeColor)
        binding.answerEdit.setTextColor(themeColor)
        binding.headerText.setTextColor(themeColor)

        binding.number1Button.setBackgroundColor(itemColor)
        binding.number2Button.setBackgroundColor(itemColor)
        binding.number3Button.setBackgroundColor(itemColor)
        binding.answerEdit.setBackgroundColor(itemColor)
    }

    private fun initView() {
        generateQuestions()
        initClick()
        updateViews()
        timer.start()
    }

    private fun updateViews() {
        when (stepIndex) {
            0 -> {
                // 初始页
                binding.bottomButton.text = CipherUtil2.decrypt("")
                binding.tipText.visibility = View.VISIBLE
                binding.questionLayout.visibility = View.VISIBLE
                binding.answerLayout.visibility = View.INVISIBLE
            }

            // Step 5 returns before the number buttons are filled, because its question layout is
            // hidden and questions only has indices 0 to 4.
            5 -> {
                // 第五步
                binding.bottomButton.text = CipherUtil2.decrypt("")
                binding.tipText.visibility = View.INVISIBLE
                binding.questionLayout.visibility = View.INVISIBLE
                binding.answerLayout.visibility = View.VISIBLE
                binding.answerEdit.setText("")
                return
            }

            else -> {
                // 其余页面
                binding.bottomButton.text = CipherUtil2.decrypt("")
                binding.tipText.visibility = View.INVISIBLE
                binding.questionLayout.visibility = View.VISIBLE
                binding.answerLayout.visibility = View.VISIBLE
                binding.answerEdit.setText("")
            }
        }
        // At step 3, for example, these show questions[3], while the typed answer is compared with
        // questions[2].ans in checkAns.
        binding.number1Button.text = questions[stepIndex].num1.toString()
        binding.number2Button.text = questions[stepIndex].num2.toString()
    }

    private fun initClick() {
        binding.bottomButton.setOnClickListener {
            val userInput = binding.answerEdit.text.toString()

            when (stepIndex) {
                0 -> {
                    // 初始页
                    stepIndex++
                    updateViews()
                }

                5 -> {
                    // 第五步
                    if (userInput.isBlank()) return@setOnClickListener
                    val userAnswer = userInput.toInt()
                    // Both outcomes stop the countdown. The dialog gets code 1 for a correct final
                    // answer and code 2 otherwise, along with the seconds left.
                    if (userAnswer == questions[4].ans) {
                        TopGeniusGameDialog(this, 1, timeLeft, { finish() }, { resetGame() }).show()
                        timer.cancel()
                    } else {
                        TopGeniusGameDialog(this, 2, timeLeft, { finish() }, { resetGame() }).show()
                        timer.cancel()
                    }
                }

                else -> {
                    // 其余页面
                    if (userInput.isNotBlank()) {
                        // Steps 1 to 4 need a non-blank answer. A correct answer moves to the next
                        // step, and a wrong one ends the round with a dialog.
                        checkAns()
                    } else {
                        return@setOnClickListener
                    }
                }
            }
        }

        binding.exeIcon.setOnClickListener {
            finish()
        }
    }

    private fun generateQuestions() {
        // Each question adds two random numbers from 10 to 99, so every answer is between 20 and
        // 198. For 47 and 85, the stored answer is 132.
        for (i in 0 until 5) {
            val firstNum = (10..99).random()
            val secondNum = (10..99).random()
            val sum = firstNum + secondNum
            questions.add(question(firstNum, secondNum, sum))
        }
    }

    private fun checkAns() {
        val userInput = binding.answerEdit.text.toString()
        val userAnswer = Integer.parseInt(userInput)
        // stepIndex is at least 1 here, because only steps 1 to 4 reach checkAns, so this index
        // runs from 0 to 3.
        val correctAnswer = questions[stepIndex - 1].ans


        if (userAnswer == correctAnswer) {
            stepIndex++
            updateViews()
        } else {
            TopGeniusGameDialog(this, 2, timeLeft, { finish() }, { resetGame() }).show()
            timer.cancel()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops further onTick and onFinish calls, which would otherwise update the
        // binding or show a dialog after the activity is destroyed.
        timer.cancel()
    }

    override fun inflateBinding(): EducationActivityCountTopGeniusBinding {
        return EducationActivityCountTopGeniusBinding.inflate(layoutInflater)
    }

}
