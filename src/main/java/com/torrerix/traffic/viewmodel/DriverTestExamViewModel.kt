/*
 * Holds the state of a timed driving-test exam screen: a question list, a countdown in seconds and
 * a correct-answer flag, each exposed read-only as a StateFlow. Creating the view model starts a
 * once-a-second countdown. loadQuestionsByType fills the list from the database, selectOption
 * records answers in it, and submit stores a finished test. All work runs in viewModelScope, so it
 * stops when the view model is cleared.
 */
package com.torrerix.traffic.viewmodel

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torrerix.component.database.DatabaseProvider
import com.torrerix.component.database.driverQuestion.DriverQuestion
import com.torrerix.component.database.driverTest.DriverTest
import com.torrerix.traffic.data.DriverExamViewData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.CipherUtil2

class DriverTestExamViewModel : ViewModel() {

    companion object {
        val TAG = CipherUtil2.decrypt("")
    }

    var examData: DriverExamViewData? = null

    private val mutableQuestions: MutableStateFlow<List<DriverQuestion>> =
        MutableStateFlow(emptyList())

    val questions = mutableQuestions.asStateFlow()

    // 考试总时间，单位秒
    private val mutableTimeLeft = MutableStateFlow(45 * 60)
    val timeLeft = mutableTimeLeft.asStateFlow()
    private val mutableAnswerFlash = MutableStateFlow(false)
    val answerFlash = mutableAnswerFlash.asStateFlow()

    // 题目种类，为 1 时抽取 100 题，其余抽取 50 题
    var questionType: Int = 0


    init {
        // 开启计时器
        viewModelScope.launch {
            delay(1000)
            // Starting from 45 * 60 = 2700, the value reaches 0 after 2700 ticks; the loop ends
            // only when viewModelScope is cancelled.
            while (true) {
                mutableTimeLeft.value = mutableTimeLeft.value - 1
                delay(1000)
            }
        }

        questionType = 1
    }
    fun submit(driverTest: DriverTest) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                // 保存考试数据到本地存储
                DatabaseProvider.driverTestDao.insertDriverTest(driverTest)
            }
        }
    }
    fun selectOption(index: Int, option: Int) {
        viewModelScope.launch {
            // Builds a new list with a copied question, so the StateFlow sees a changed value and
            // emits. firstResult becomes 1 for a correct option and 2 otherwise.
            mutableQuestions.value = mutableQuestions.value.mapIndexed { i, q ->
                if (i == index) {
                    if (q.answer == option) {
                        mutableAnswerFlash.value = true
                        mutableAnswerFlash.value = false
                        q.copy(myAnswer = option, firstResult = 1)
                    } else {
                        q.copy(myAnswer = option, firstResult = 2)
                    }
                } else q
            }
        }
    }

    fun loadQuestionsByType(type: Int) {
        this.questionType = type

        Log.d(TAG, CipherUtil2.decrypt("") + type)

        viewModelScope.launch {

            withContext(Dispatchers.IO) {

                // Each new emission from the DAO reshuffles the questions and clears all recorded
                // answers.
                DatabaseProvider.driverQuestionDao.getQuestionsByType(type).collect() { it ->
                    var size = 50
                    if (type == 1) {
                        size = 100
                    }

                    // For example, type 1 takes 100 shuffled rows and type 3 takes 50. subList
                    // throws IndexOutOfBoundsException if fewer rows are returned.
                    mutableQuestions.value = it.shuffled().subList(0, size).map {
                        it.copy(myAnswer = 0, firstResult = 0)
                    }

                    Log.d(CipherUtil2.decrypt(""), CipherUtil2.decrypt("") + mutableQuestions.value)
                }
            }

        }

    }

}
