/*
 * Runs a timed mock exam screen. A one-hour CountDownTimer publishes the time left, bindQuestion
 * pushes one question's text, options, type label and image into LiveData the screen observes, and
 * checkAnswer tallies right and wrong answers. The counts and the last timer reading stay in this
 * ViewModel so startResultActivity can turn them into extras for DriverTypeResultActivity.
 * startCountdown must have ticked at least once before startResultActivity, because the result
 * step parses the time that onTick stores. isOne picks 100 or 50 as the total that answered
 * questions are subtracted from.
 */
package com.torrerix.traffic.viewmodel

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.CountDownTimer
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.torrerix.component.view.RoundImageView
import com.torrerix.traffic.activity.DriverTypeResultActivity
import com.torrerix.traffic.data.DriverOneAndFourData
import com.torrerix.traffic.data.DriverTypeExamViewData
import unnamed.CipherUtil2
import unnamed.ImageLoader2

class SimulateExamViewModel : ViewModel() {
    /**
     * One hour in milliseconds. It sets the timer length and is the base from which
     * startResultActivity computes elapsed seconds.
     */
    private val examDurationMillis = 60 * 60 * 1000L

    private var countDownTimer: CountDownTimer? = null
    private val countdownText = MutableLiveData<String>()
    val countdownTextData: LiveData<String> = countdownText

    private val examFinished = MutableLiveData<Boolean>()
    val examFinishedData: LiveData<Boolean> = examFinished

    /**
     * Used only as an extra passed to the result screen.
     */
    private var examViewData: DriverTypeExamViewData? = null
    private var correctCount = 0
    private var wrongCount = 0
    /**
     * The bare "minutes, seconds" text from the latest onTick. It stays empty until the first
     * tick.
     */
    private var remainingTime: String = ""

    private val questionText = MutableLiveData<String>()
    val questionTextData: LiveData<String> = questionText

    private val optionOne = MutableLiveData<String>()
    val optionOneData: LiveData<String> = optionOne

    private val optionTwo = MutableLiveData<String>()
    val optionTwoData: LiveData<String> = optionTwo

    private val optionThree = MutableLiveData<String>()
    val optionThreeData: LiveData<String> = optionThree

    private val optionFour = MutableLiveData<String>()
    val optionFourData: LiveData<String> = optionFour

    private val optionsVisible = MutableLiveData<Boolean>()
    val optionsVisibleData: LiveData<Boolean> = optionsVisible

    private val typeLabel = MutableLiveData<String>()
    val typeLabelData: LiveData<String> = typeLabel

    private val typeColor = MutableLiveData<Int>()
    val typeColorData: LiveData<Int> = typeColor

    private val correctCountText = MutableLiveData<String>()
    val correctCountTextData: LiveData<String> = correctCountText

    private val wrongCountText = MutableLiveData<String>()
    val wrongCountTextData: LiveData<String> = wrongCountText

    /**
     * Kept as a String for display. getAnsweredCount parses it back, so it is the one source for
     * how many answers were given.
     */
    private val answeredCount = MutableLiveData<String>()
    val answeredCountData: LiveData<String> = answeredCount

    private val answerHistory = MutableLiveData<String>()
    val answerHistoryData: LiveData<String> = answerHistory

    init {
        correctCountText.value = CipherUtil2.decrypt("")
        wrongCountText.value = CipherUtil2.decrypt("")
        typeLabel.value = CipherUtil2.decrypt("")
        typeColor.value = Color.parseColor(CipherUtil2.decrypt(""))

    }

    /**
     * Returns 0 until checkAnswer first runs, because answeredCount has no value before then.
     */
    fun getAnsweredCount(): Int {
        val countStr = answeredCount.value ?: return 0
        return countStr.toInt()
    }

    fun startResultActivity(context: Context, isOne: Boolean) {
        // min and second are the time left on the clock, so subtracting them from the full hour
        // gives the seconds already spent. For example, 45 min 30 s left gives 2730, and 3600 -
        // 2730 = 870 seconds used.
        val timeAndMinSecond = remainingTime.split(CipherUtil2.decrypt(""))
        val min = timeAndMinSecond[0].toLong()
        val second = timeAndMinSecond[1].toLong()
        val usedTime = min * 60 + second
        val result = examDurationMillis / 1000 - usedTime
        // Under a minute, only the seconds are sent. Otherwise whole minutes and leftover seconds
        // are joined, so 870 becomes 14 followed by 30.
        val remainingTime = if (result < 60) {
            "$result"
        } else {
            "${result / 60}${result % 60}"
        }
        // Holds the unanswered-question count from getRemainingCount.
        val address = getRemainingCount(isOne)
        val intent = Intent(context, DriverTypeResultActivity::class.java).apply {
            putExtra(CipherUtil2.decrypt(""), remainingTime)
            putExtra(CipherUtil2.decrypt(""), address)
            putExtra(CipherUtil2.decrypt(""), correctCount.toString())
            putExtra(CipherUtil2.decrypt(""), wrongCount.toString())
            putExtra(CipherUtil2.decrypt(""), examViewData)
            putExtra(CipherUtil2.decrypt(""), false)
            putExtra(CipherUtil2.decrypt(""), false)
            putExtra(CipherUtil2.decrypt(""), isOne)
        }
        context.startActivity(intent)
    }

    fun getRemainingCount(isOne: Boolean): String {
        val count = getAnsweredCount()
        // For example, with 37 answers checked, isOne gives "63" and otherwise "13".
        return if (isOne == true) (100 - count).toString() else (50 - count).toString()
    }

    fun setExamViewData(viewData: DriverTypeExamViewData) {
        examViewData = viewData
    }

    fun startCountdown() {
        // Ticks once per second for the full hour. The callbacks set LiveData values, which
        // requires the main thread.
        countDownTimer = object : CountDownTimer(examDurationMillis, 1000) {
            @SuppressLint("DefaultLocale")
            override fun onTick(millisUntilFinished: Long) {
                // For example, 2,730,500 ms left gives 45 minutes and 2730 % 60 = 30 seconds, and
                // the fraction of a second is dropped.
                val totalMinutes = millisUntilFinished / 1000 / 60
                val seconds = (millisUntilFinished / 1000) % 60
                val time = String.format(CipherUtil2.decrypt(""), totalMinutes, seconds)
                countdownText.value = CipherUtil2.decrypt("") + time
                // The time is stored without the text prepended for display, so
                // startResultActivity can split it.
                remainingTime = time
            }

            override fun onFinish() {
                // Reached only when the hour runs out. Cancelling through stopCountdown does not
                // call onFinish, so examFinished is not raised that way.
                countdownText.value = CipherUtil2.decrypt("")

                examFinished.value = true
            }
        }.start()
    }

    fun bindQuestion(img: RoundImageView, index: Int, questionsList: List<DriverOneAndFourData>) {
        // An index past the last question ends the exam instead of throwing, so callers can just
        // advance the index after each answer.
        if (index > questionsList.size - 1) {
            examFinished.value = true
            return
        }
        val item = questionsList[index]
        questionText.value = item.question
        // A question whose type equals this decrypted value hides the four options. Every other
        // question shows them with their answer texts.
        if (item.type == CipherUtil2.decrypt("")) {
            optionsVisible.value = false
            typeLabel.value = CipherUtil2.decrypt("")
            typeColor.value = Color.parseColor(CipherUtil2.decrypt(""))
        } else {
            optionsVisible.value = true
            typeLabel.value = CipherUtil2.decrypt("")
            typeColor.value = Color.parseColor(CipherUtil2.decrypt(""))
            optionOne.value = CipherUtil2.decrypt("") + item.an1
            optionTwo.value = CipherUtil2.decrypt("") + item.an2
            optionThree.value = CipherUtil2.decrypt("") + item.an3
            optionFour.value = CipherUtil2.decrypt("") + item.an4
        }
        // A blank URL hides the image view, so no picture from the previous question stays on
        // screen.
        if (questionsList[index].imageUrl.isNotBlank()) {
            ImageLoader2.with(img).load(questionsList[index].imageUrl).into(img)
            img.visibility = View.VISIBLE
        } else {
            img.visibility = View.GONE
        }
    }

    fun stopCountdown() {
        // Does nothing if startCountdown was never called.
        countDownTimer?.cancel()
    }

    fun checkAnswer(index: Int, answerStr: String, isOne: Boolean, questionsList: List<DriverOneAndFourData>) {
        // An answer counts as correct only when it is exactly equal to answerTrue.
        if (answerStr == questionsList[index].answerTrue) {
            correctCount++
            correctCountText.value = correctCount.toString()
        } else {
            wrongCount++
            wrongCountText.value = wrongCount.toString()
        }

        // This must be set before the history line below. That line reads answeredCountData and
        // sees the new value, because setValue updates it synchronously.
        answeredCount.value = (correctCount + wrongCount).toString()
        if (isOne == true) {
            answerHistory.value = answeredCountData.value + CipherUtil2.decrypt("")
        } else {
            answerHistory.value = answeredCountData.value + CipherUtil2.decrypt("")
        }
    }

    /**
     * Replaces the history with a starting text chosen by isOne. The correct, wrong and answered
     * counts are left unchanged.
     */
    fun resetAnswerHistory(isOne: Boolean) {
        if (isOne == true) {
            answerHistory.value = CipherUtil2.decrypt("")
        } else {
            answerHistory.value = CipherUtil2.decrypt("")
        }
    }
}
