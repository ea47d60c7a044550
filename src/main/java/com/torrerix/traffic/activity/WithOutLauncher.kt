/*
 * Holds the most recently posted test score in a process-wide StateFlow that starts at null, so
 * collectors of state receive each score that postScore publishes.
 */
package com.torrerix.traffic.activity

import com.torrerix.traffic.data.TestScoreData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

object WithOutLauncher {

    private val mutableState: MutableStateFlow<TestScoreData?> = MutableStateFlow(null)
    val state: StateFlow<TestScoreData?> = mutableState.asStateFlow()

    /**
     * Stores a new TestScoreData built field by field from the argument, so the held value is a
     * different instance from the caller's object.
     */
    fun postScore(testScoreData: TestScoreData) {
        mutableState.value = TestScoreData(
            theme = testScoreData.theme,
            date = testScoreData.date,
            score = testScoreData.score,
            isGood = testScoreData.isGood,
            name = testScoreData.name,
            carType = testScoreData.carType
        )
    }

}
