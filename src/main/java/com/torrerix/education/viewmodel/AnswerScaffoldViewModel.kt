/*
 * Runs one exam session. startExam fixes the question order once, optionally shuffling questions
 * and each question's options. nextQuestion and previousQuestion move an index and mirror the
 * question at that index into currentQuestion. saveAnswer replaces the whole answer map, keyed by
 * position, so observers see a new map. buildResult pairs the exam, using the session's question
 * order, with the latest answers. All writes use setValue, so calls belong on the main thread.
 */
package com.torrerix.education.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.torrerix.education.data.Exam
import com.torrerix.education.data.ExamQuestion
import com.torrerix.education.data.ExamResult
import com.torrerix.education.data.JsonExamQuestion

class AnswerScaffoldViewModel : BaseViewModel() {

    private val questionsData = MutableLiveData<List<ExamQuestion>>()

    private val indexData = MutableLiveData(-1)
    val index = indexData as LiveData<Int>

    private val currentQuestionData = MutableLiveData<ExamQuestion>()
    val currentQuestion = currentQuestionData as LiveData<ExamQuestion>

    private val answersData = MutableLiveData<Map<Int, List<String>>>()
    val answers = answersData as LiveData<Map<Int, List<String>>>

    private val cardVisibleData = MutableLiveData(false)
    val cardVisible = cardVisibleData as LiveData<Boolean>

    private val submittedData = MutableLiveData(false)
    val submitted = submittedData as LiveData<Boolean>

    val jsonQuestionsData = MutableLiveData<List<JsonExamQuestion>>()

    fun startExam(exam: Exam) {
        // Only the first call with a non-empty exam takes effect; later calls keep the existing
        // order, and an empty exam leaves the index at -1.
        if (questionsData.value != null || exam.questions.isEmpty()) return

        val ordered = if (exam.shuffle) exam.questions.shuffled() else exam.questions
        val processed = ordered.map {
            shuffleOptions(it)
        }
        questionsData.value = processed
        answersData.value = emptyMap()
        indexData.value = 0
        currentQuestionData.value = processed[0]
    }

    private fun shuffleOptions(question: ExamQuestion): ExamQuestion {
        if (question.shuffle) {
            return question.copy(options = question.options.shuffled())
        }
        return question
    }

    fun nextQuestion(
        onLast: () -> Unit = {}
    ) {
        val questions = questionsData.value
        val i = indexData.value ?: -1

        // An index of -1 means no exam has started, so navigation does nothing until startExam
        // runs.
        if (questions.isNullOrEmpty() || i < 0 || i >= questions.size) return

        // On the last question the index stays where it is and onLast runs instead; with 5
        // questions, this happens at index 4.
        if (i == questions.size - 1) {
            onLast()
            return
        }

        val newIndex = i + 1
        indexData.value = newIndex
        currentQuestionData.value = questions[newIndex]
    }

    fun previousQuestion(onFirst: () -> Unit = {}) {
        val questions = questionsData.value
        val i = indexData.value ?: -1

        if (questions.isNullOrEmpty() || i < 0 || i >= questions.size) return

        if (i == 0) {
            onFirst()
            return
        }

        val newIndex = i - 1
        indexData.value = newIndex
        currentQuestionData.value = questions[newIndex]
    }

    fun saveAnswer(position: Int, selectedList: List<String>) {
        val current = answersData.value ?: emptyMap()
        val newMap = current.toMutableMap()
        // Saving again for the same position overwrites the earlier selection.
        newMap[position] = selectedList
        answersData.value = newMap
    }

    /**
     * Clears the answers and returns the index to 0, but leaves currentQuestion unchanged.
     */
    fun reset() {
        answersData.value = emptyMap()
        indexData.value = 0
    }

    fun hideCard() {
        cardVisibleData.value = false
    }

    fun buildResult(exam: Exam): ExamResult {
        val latestAnswers = answersData.value ?: emptyMap()
        return ExamResult(
            exam.copy(questions = questionsData.value.orEmpty()),
            latestAnswers
        )
    }

    fun toggleCard() {
        cardVisibleData.value = !(cardVisibleData.value ?: false)
    }
}
