/*
 * Seeds the driver question tables on first use and tracks how many questions of each of two types
 * have been answered. initDatabase checks both types in the order DAO; for each type with no rows,
 * it parses questions from JSON text and inserts them into both the order table and the question
 * table. updateCompletedQuestions keeps collecting each type from the question DAO and publishes
 * the counts through completedType1 and completedType2.
 */
package com.torrerix.traffic.viewmodel

import android.content.Context
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torrerix.component.database.DatabaseProvider
import com.torrerix.component.database.driverQuestion.DriverQuestion
import com.torrerix.component.util.FileReadUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import unnamed.CipherUtil2

class DriverClassViewModel : ViewModel() {

    /**
     * This is the count of type-1 questions whose firstResult is not 0. It stays 0 until
     * updateCompletedQuestions collects.
     */
    private val mutableCompletedType1 = MutableStateFlow(0)
    val completedType1: StateFlow<Int> = mutableCompletedType1.asStateFlow()

    private val mutableCompletedType2 = MutableStateFlow(0)
    val completedType2: StateFlow<Int> = mutableCompletedType2.asStateFlow()

    private val mutableMode = MutableStateFlow(0)
    val mode: StateFlow<Int> = mutableMode.asStateFlow()

    fun initDatabase(context: Context) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                try {
                    // first() takes a single snapshot of the Flow, so both emptiness checks
                    // reflect the tables before any insert below.
                    val type1Data = DatabaseProvider.getDriverOrderQuestionDao().getQuestionsByType(1).first()
                    val type1Empty = type1Data.isEmpty()
                    val type2Data = DatabaseProvider.getDriverOrderQuestionDao().getQuestionsByType(2).first()
                    val type2Empty = type2Data.isEmpty()
                    if (type1Empty) {
                        val jsonString = FileReadUtils.readFileText(context,CipherUtil2.decrypt(""))
                        val driverQuestions = DriverQuestion.fromJson(jsonString)
                        //order
                        val resultOrder = driverQuestions.map { DriverQuestion.toDriverOrderQuestion(it) }
                        // Order rows are stored in reverse of the parsed order, so parsed
                        // questions A, B, C give order rows C, B, A.
                        DatabaseProvider.getDriverOrderQuestionDao().insertAll(resultOrder.reversed())
                        //question
                        DatabaseProvider.getDriverQuestionDao().insertAll(driverQuestions)
                    }

                    if (type2Empty) {
                        val jsonString = FileReadUtils.readFileText(context,CipherUtil2.decrypt(""))
                        val driverQuestions = DriverQuestion.fromJson(jsonString)
                        //question
                        val resultQuestion = driverQuestions.map { it.copy(type = 2) }
                        //order
                        val resultOrder = resultQuestion.map { DriverQuestion.toDriverOrderQuestion(it) }
                            .reversed().map { it.copy(type = 2) }
                        DatabaseProvider.getDriverOrderQuestionDao().insertAll(resultOrder)
                        //question
                        DatabaseProvider.getDriverQuestionDao().insertAll(resultQuestion)
                    }
                } catch (e: Exception) {
                    // Any exception skips the remaining inserts and is only logged, so the tables
                    // keep whatever was inserted before the failure.
                    Log.e(CipherUtil2.decrypt(""), CipherUtil2.decrypt("") + e.message)
                }

            }
        }
    }

    fun setMode(mode: Int) {
        mutableMode.value = mode
    }
    fun updateCompletedQuestions() {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                // collect does not return while the Flow keeps emitting, so each type runs in its
                // own coroutine and its count updates on every table change.
                DatabaseProvider.getDriverQuestionDao().getQuestionsByType(1).collect { questions ->
                    mutableCompletedType1.value = questions.count { it.firstResult != 0 }
                }
            }
        }
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                DatabaseProvider.getDriverQuestionDao().getQuestionsByType(2).collect { questions ->
                    mutableCompletedType2.value = questions.count { it.firstResult != 0 }
                }
            }
        }
    }

}
