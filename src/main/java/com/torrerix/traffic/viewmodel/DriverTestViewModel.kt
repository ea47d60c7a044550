/*
 * Holds the state for a driving-test screen: mock-exam results split by subject number, summary
 * statistics for the selected subject, the chosen exam, and a one-time seeding of the question
 * tables from text read through FileReadUtils. initData subscribes to the test table on the IO
 * dispatcher, splits each emission by its sub field into two lists and recomputes the stats. The
 * init block recomputes the stats again whenever the selected subject changes. initDatabase parses
 * questions and inserts question and order-question rows for each of types 1 and 2, only when that
 * type's first query result is empty. Callers read everything through read-only StateFlows, and
 * all coroutines run in viewModelScope.
 */
package com.torrerix.traffic.viewmodel

import android.content.Context
import android.util.Log

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.torrerix.component.database.DatabaseProvider
import com.torrerix.component.database.driverQuestion.DriverQuestion
import com.torrerix.component.database.driverTest.DriverTest
import com.torrerix.component.util.FileReadUtils
import com.torrerix.traffic.data.DriverExamViewData

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first

import unnamed.CipherUtil2

class DriverTestViewModel : ViewModel() {


    companion object {
        @JvmField
        val TAG = CipherUtil2.decrypt("")
    }

    /**
     * Summary of one subject's tests: times is the row count, pass counts scores of 90 or more,
     * and average is the integer mean. Example: scores 95, 80 and 92 give times 3, pass 2 and
     * average 267/3 = 89.
     */
    data class Stats2(
        val times: Int = 0,
        val pass: Int = 0,
        val average: Int = 0,
    )

    //当前被选中的考试数据
    private var examData: DriverExamViewData? = null

    //sub1的模拟考试内容
    private val sub1ListState = MutableStateFlow<List<DriverTest>>(emptyList())
    /**
     * Read-only view returned by getSub1List, so callers cannot replace the list.
     */
    private val sub1List: StateFlow<List<DriverTest>> = sub1ListState.asStateFlow()

    //sub2的模拟考试内容
    private val sub2ListState = MutableStateFlow<List<DriverTest>>(emptyList())
    private val sub2List: StateFlow<List<DriverTest>> = sub2ListState.asStateFlow()

    //当前选中的考试
    private val subState = MutableStateFlow(1)
    /**
     * Starts at 1, so the stats describe subject 1 until setSub changes it.
     */
    private val sub: StateFlow<Int> = subState.asStateFlow()

    //统计数据；
    private val statsState = MutableStateFlow(Stats2())
    private val stats: StateFlow<Stats2> = statsState.asStateFlow()

    init {
        //数据统计；
        viewModelScope.launch {
            // A StateFlow emits its current value on collection, so this runs once at start on
            // empty lists, giving all zeros, and again for each new subject. It does not rerun
            // when the lists change, which is why initData repeats the calculation.
            subState.collect {

                val list =
                    if (sub.value == 1) sub1ListState.value else sub2ListState.value
                val times = list.size
                // pass：90分以上的条数
                val pass = if (sub.value == 1) {
                    sub1ListState.value.count { it.score >= 90 }
                } else {
                    sub2ListState.value.count { it.score >= 90 }
                }
                val average = if (sub.value == 1) {
                    // coerceAtLeast(1) keeps an empty list from dividing by zero: a sum of 0
                    // divided by 1 gives an average of 0.
                    sub1ListState.value.sumOf { it.score } / sub1ListState.value.size.coerceAtLeast(1)
                } else {
                    sub2ListState.value.sumOf { it.score } / sub2ListState.value.size.coerceAtLeast(1)
                }
                statsState.value = Stats2(times, pass, average)
            }
        }
    }

    fun initData() {
        //模拟考试的试卷内容；
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                // Collecting the DAO flow keeps this coroutine active, so the split and the stats
                // repeat for every emission until viewModelScope is cancelled. Each call to
                // initData starts another collector.
                DatabaseProvider.driverTestDao.getAllDriverTest().collect {
                    // Only sub values 1 and 2 are stored. Rows with any other value are dropped.
                    val grouped = it.groupBy { it.sub }
                    grouped.forEach {
                        when (it.key) {
                            1 -> {
                                sub1ListState.value = it.value
                            }

                            2 -> {
                                sub2ListState.value = it.value
                            }

                        }
                    }
                    val l = sub1ListState.value
                    val l2 = sub2ListState.value
                    Log.d(TAG, "${CipherUtil2.decrypt("")}${l}  ${l2}")
                    //数据统计；
                    val list =
                        if (sub.value == 1) sub1ListState.value else sub2ListState.value
                    // Same calculation as the init block, run here because list updates do not
                    // reach that collector.
                    val times = list.size
                    // pass：90分以上的条数
                    val pass = if (sub.value == 1) {
                        sub1ListState.value.count { it.score >= 90 }
                    } else {
                        sub2ListState.value.count { it.score >= 90 }
                    }
                    val average = if (sub.value == 1) {
                        sub1ListState.value.sumOf { it.score } / sub1ListState.value.size.coerceAtLeast(1)
                    } else {
                        sub2ListState.value.sumOf { it.score } / sub2ListState.value.size.coerceAtLeast(1)
                    }
                    statsState.value = Stats2(times, pass, average)
                }
            }
        }
    }

    fun getExamData(): DriverExamViewData? {
        return examData
    }

    /**
     * examData is a plain field, not a flow, so nothing is notified when it is replaced.
     */
    fun setExamData(data: DriverExamViewData?) {
        this.examData = data
    }

    fun initDatabase(context: Context) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                try {
                    // True when the first emission of the type-1 query is an empty list, which is
                    // the condition for seeding type 1.
                    val order1HasData =
                        DatabaseProvider.driverOrderQuestionDao.getQuestionsByType(1).first()
                            .isEmpty()
                    val order2HasData =
                        DatabaseProvider.driverOrderQuestionDao.getQuestionsByType(2).first()
                            .isEmpty()

                    Log.d(TAG, "${CipherUtil2.decrypt("")}${order1HasData} ${order2HasData}")

                    if (order1HasData) {
                        //向表中插入数据
                        val content =
                            FileReadUtils.readFileText(
                                context,
                                CipherUtil2.decrypt("")
                            )
                        //表示转换出来的原始数据；按道理来说，应该存放至 DriverQuestion表中；
                        val questions = DriverQuestion.fromJson(content)
                        //转换后逆序，再全部插入；
                        val orderList =
                            questions.map { DriverQuestion.toDriverOrderQuestion(it) }.reversed()
                        // Order rows are inserted in reverse of the parse order. The parsed
                        // questions then go into the question table unchanged.
                        DatabaseProvider.driverOrderQuestionDao.insertAll(orderList)
                        //同时插入DriverQuestionDao表；
                        DatabaseProvider.driverQuestionDao.insertAll(questions)
                    }
                    // A false value here means type-2 rows already exist, so seeding stops. Type 1
                    // has already been handled above.
                    if (!order2HasData) {
                        return@withContext
                    }

                    //向表中插入第二类题目；
                    val content =
                        FileReadUtils.readFileText(
                            context,
                            CipherUtil2.decrypt("")
                        )
                    //复制并修改题目类型；
                    val questions = DriverQuestion.fromJson(content)
                        .map { question -> question.copy(type = 2) }
                    Log.d(TAG, "${CipherUtil2.decrypt("")}${questions}")

                    // type is set to 2 on the questions and again on the converted order rows, so
                    // both tables store type 2 whatever toDriverOrderQuestion assigns.
                    val orderList2 =
                        questions.map { DriverQuestion.toDriverOrderQuestion(it) }
                            .reversed()
                            .map { question -> question.copy(type = 2) }
                    DatabaseProvider.driverOrderQuestionDao.insertAll(orderList2)
                    DatabaseProvider.driverQuestionDao.insertAll(questions)


                } catch (e: Exception) {
                    // Any failure in the reads, the parsing or the inserts is logged and
                    // swallowed, so callers get no error.
                    Log.e(TAG, "${CipherUtil2.decrypt("")}${e.message}")
                }
            }
        }
    }

    fun getSub2List(): StateFlow<List<DriverTest>> {
        return sub2List
    }

    fun getStats(): StateFlow<Stats2> {
        return stats
    }

    fun setSub(sub: Int) {
        // An equal value returns early without writing the state, so the stats collector does not
        // run again.
        if (sub == subState.value) {
            return
        } else {
            subState.value = sub
        }
    }

    fun getSub(): StateFlow<Int> {
        return sub
    }

    fun getSub1List(): StateFlow<List<DriverTest>> {
        return sub1List
    }


}
