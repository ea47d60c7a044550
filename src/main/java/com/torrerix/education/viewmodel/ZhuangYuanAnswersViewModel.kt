/*
 * Runs a quiz over a ZhuangYuanAnswersSet: initQuestions turns its questions into ExamQuestions
 * once, picks a starting position and publishes the list, index and current question through
 * LiveData. previousQuestion and nextQuestion then move index and current together, calling a
 * callback at either end instead of moving. Until initQuestions has set the list, navigation does
 * nothing and isLastQuestion reports true. insert and clean write answer records through the dao.
 */
package com.torrerix.education.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.torrerix.education.data.ExamQuestion
import com.torrerix.education.data.ZhuangYuanAnswerTable
import com.torrerix.education.data.ZhuangYuanAnswersSet
import com.torrerix.education.data.ZhuangYuanQuestion

import unnamed.ZhuangYuanAnswerDao

class ZhuangYuanAnswersViewModel(private val dao: ZhuangYuanAnswerDao) : BaseViewModel() {

    val sets = MutableLiveData<List<ZhuangYuanAnswersSet>>()

    private val questions = MutableLiveData<List<ExamQuestion>>()
    /**
     * -1 means no question is chosen yet.
     */
    private val index = MutableLiveData(-1)
    val indexLiveData: LiveData<Int> = index // 当前索引
    private val current = MutableLiveData<ExamQuestion>() // 当前问题
    val currentQuestion: LiveData<ExamQuestion> = current

    val answerTables = dao.getAll()

    /**
     * Every option is paired with null.
     */
    private fun ZhuangYuanQuestion.toExamQuestion(): ExamQuestion =
        ExamQuestion(question, answers, options.map { it to null })

    fun previousQuestion(onFirst: () -> Unit = {}) {
        val list = questions.value
        val idx = index.value ?: -1
        if (list.isNullOrEmpty() || idx !in list.indices) return
        when (idx) {
            0 -> onFirst()
            else -> {
                index.value = idx - 1
                current.value = list[idx - 1]
            }
        }
    }

    fun nextQuestion(onLast: () -> Unit = {}) {
        val list = questions.value
        val idx = index.value ?: -1
        if (list.isNullOrEmpty() || idx !in list.indices) return
        when (idx) {
            // At the end the index stays put; with 3 questions and index 2, only onLast runs.
            list.size - 1 -> onLast()
            else -> {
                index.value = idx + 1
                current.value = list[idx + 1]
            }
        }
    }

    fun isLastQuestion(): Boolean {
        val list = questions.value
        val idx = index.value ?: -1
        return list.isNullOrEmpty() || idx !in list.indices || idx == list.size - 1
    }

    fun initQuestions(exam: ZhuangYuanAnswersSet) = launch({
        // Runs once: later calls keep the existing list and current position.
        if (questions.value == null && exam.answers.isNotEmpty()) {
            val list = exam.answers.map { it.toExamQuestion() }
            val tables = dao.getAllSuspend()
            // Start at the first question that has not yet been answered correctly
            val idx = list.toList().indexOfFirst { question ->
                val table = tables.find { it.question == question.question }
                // Questions match records by text; no record or an incorrect one counts as open.
                // If all are correct, indexOfFirst gives -1, takeIf turns it into null and the
                // quiz starts at 0.
                table == null || !table.correct
            }.takeIf { it >= 0 }
            questions.suspendSetValue(list)
            index.suspendSetValue(idx ?: 0)
            current.suspendSetValue(list[idx ?: 0])
        }
    }, {})

    fun insert(table: ZhuangYuanAnswerTable) = launch({
        dao.insert(table)
    })

    fun clean(label: String) = launch({
        dao.deleteByLabel(label)
    })

}
