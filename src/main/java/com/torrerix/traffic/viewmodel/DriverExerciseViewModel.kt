/*
 * Loads driver questions for a chosen type from two database DAOs and records the user's answers.
 * Each load starts two coroutines that collect a DAO flow and publish each emitted list to the
 * matching StateFlow. When selectOption is called, subType decides which list to use. The chosen
 * question is read from the current list value by position, so the index must fit the list that is
 * loaded. The correct flag turns true for 300 ms on a matching answer, and delete calls choose a
 * DAO by the same 1/other rule.
 */
package com.torrerix.traffic.viewmodel

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torrerix.component.database.DatabaseProvider
import com.torrerix.component.database.driverQuestion.DriverOrderQuestion
import com.torrerix.component.database.driverQuestion.DriverQuestion
import com.torrerix.traffic.data.DriverLessonViewData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import unnamed.StringDecoder

class DriverExerciseViewModel: ViewModel() {
    var lesson: DriverLessonViewData? = null
    /**
     * Holds the latest list emitted by driverQuestionDao for the current type and stays empty
     * until the first emission arrives.
     */
    private val _questions = MutableStateFlow<List<DriverQuestion>>(emptyList())
    val questions: StateFlow<List<DriverQuestion>> = _questions.asStateFlow()

    private val _orderQuestions = MutableStateFlow<List<DriverOrderQuestion>>(emptyList())
    val orderQuestions: StateFlow<List<DriverOrderQuestion>> = _orderQuestions.asStateFlow()

    /**
     * Turns true only during the 300 ms window after a matching answer, so observers see a short
     * pulse rather than a lasting state.
     */
    private val _correct = MutableStateFlow(false)
    val correct:StateFlow<Boolean> = _correct.asStateFlow()

    companion object {
        @JvmField
        val TAG = StringDecoder.decrypt("")
    }

    /**
     * A value of 1 sends selectOption to the order-question list and DAO, and any other value
     * sends it to the regular list. This starts at 1 until getQuestionsByType sets it.
     */
    var subType:Int = 1
    var type: Int = 1

    /**
     * Compares option with the stored answer and then saves the result as 1 for a match or 2
     * otherwise, together with the option. For example, with answer 3, option 3 pulses correct and
     * saves 1, while option 2 saves 2.
     */
    fun selectOption(index: Int,option: Int) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                if(subType != 1) {
                    if(option == questions.value[index].answer){
                        _correct.value = true
                        // Because the write follows this suspension, the database update for a
                        // correct answer happens only after the pulse ends.
                        delay(300)
                        _correct.value = false
                    }

                    // Exceptions from the DAO write are caught and logged, so a failed save does
                    // not fail the launched coroutine.
                    try {
                        DatabaseProvider.driverQuestionDao.selectOption(
                            questions.value[index].id,
                            if (option == questions.value[index].answer) {
                                1
                            } else {
                                2
                            },
                            option)
                        Log.d(StringDecoder.decrypt(""), StringDecoder.decrypt("")+ questions.value[index].answer)
                    }catch (e: Exception) {
                        Log.e(StringDecoder.decrypt(""), StringDecoder.decrypt("")+ e.message)
                    }
                }
                else {
                    Log.d(StringDecoder.decrypt(""), StringDecoder.decrypt("")+ orderQuestions.value[index].id)

                    if(option == orderQuestions.value[index].answer){
                        _correct.value = true
                        Log.d(StringDecoder.decrypt(""), _correct.value.toString())
                        delay(300)
                        _correct.value = false
                    }

                    try {
                        DatabaseProvider.driverOrderQuestionDao.selectOption(
                            orderQuestions.value[index].id,
                            if (option == orderQuestions.value[index].answer) {
                                1
                            } else {
                                2
                            },
                            option
                        )
                    }catch (e: Exception) {
                        Log.e(StringDecoder.decrypt(""), StringDecoder.decrypt("")+ e.message)
                    }
                }
            }
        }

    }

    /**
     * Both lists are filtered by type1 only. type2 is kept just as subType, where it later steers
     * selectOption.
     */
    fun getQuestionsByType(type1: Int,type2: Int) {
        subType = type2
        type = type1
        Log.d(TAG, StringDecoder.decrypt("")+ "$type1 $type2")
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                // collect keeps running until the flow completes or viewModelScope is cancelled,
                // and each emission replaces the whole list.
                DatabaseProvider.driverQuestionDao.getQuestionsByType(type = type1).collect { questions ->
                    _questions.value = questions
                }
            }
        }
        // A separate launch is used because the first collect may not return, which would
        // otherwise hold back the order-question load.
        viewModelScope.launch {
            withContext(Dispatchers.IO){
                DatabaseProvider.driverOrderQuestionDao.getQuestionsByType(type = type1).collect { questions ->
                    _orderQuestions.value = questions
                }
            }
        }
    }

    /**
     * Loads the same two lists as getQuestionsByType but leaves subType at whatever value it held
     * before.
     */
    fun getQuestionsByTypeAll(type1: Int) {
        type = type1
        Log.d(TAG, StringDecoder.decrypt("")+ type1)

        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                DatabaseProvider.driverQuestionDao.getQuestionsByType(type = type1).collect { questions ->
                    Log.d(StringDecoder.decrypt(""), StringDecoder.decrypt("")+ questions)
                    _questions.value = questions
                }
            }
        }
        viewModelScope.launch {
            withContext(Dispatchers.IO){
                DatabaseProvider.driverOrderQuestionDao.getQuestionsByType(type = type1).collect { questions ->
                    Log.d(StringDecoder.decrypt(""), StringDecoder.decrypt(""))
                    _orderQuestions.value = questions
                }
            }
        }
    }

    /**
     * The type parameter shadows the property of the same name. A value of 1 targets the
     * order-question DAO and any other value targets the regular one.
     */
    fun deleteWrongQuestion(type: Int,id: Int) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                if(type == 1){
                    DatabaseProvider.driverOrderQuestionDao.deleteWrongQuestion(id)
                }else{
                    Log.d(StringDecoder.decrypt(""), type.toString())
                    DatabaseProvider.driverQuestionDao.deleteWrongQuestion(id)
                }
            }
        }
    }
}
