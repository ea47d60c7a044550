/*
 * Runs one exam session and exposes its state as LiveData. startExam shuffles the questions once,
 * and each question's options where that question allows it, then sets the current index and
 * question. nextQuestion and previousQuestion move that index and call a callback at either end.
 * saveAnswer records selections by position. buildResult hands those answers to saveStatistics,
 * which writes each answered question through ExamDao and may add rows to the learning report
 * database. Star state comes from ExamDao, and bookmarks are kept as one JSON map in MMKV.
 * Navigation and answers do nothing useful until startExam has run.
 */
package com.torrerix.education.viewmodel

import android.content.Context
import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.education.activity.containsSameElements
import com.torrerix.education.data.Exam
import com.torrerix.education.data.ExamAction
import com.torrerix.education.data.ExamQuestion
import com.torrerix.education.data.ExamResult
import com.torrerix.education.data.ExamTableData
import com.torrerix.education.data.ExamTableNoteData
import com.torrerix.education.data.ExamType
import com.torrerix.education.data.ReportData
import com.torrerix.education.data.TitleType
import com.torrerix.education.database.LearningReport.LearningReportDao
import com.torrerix.education.database.LearningReport.LearningReportDataBase
import com.torrerix.education.db.exam.ExamDao

import unnamed.CipherUtil2
import unnamed.MmkvManager

class ExamViewModel(
    private val examDao: ExamDao,
    val context: Context
) : BaseViewModel() {

    /**
     * Holds the questions in their shuffled order. It stays null until startExam runs, and
     * startExam uses that null as its "not started yet" check.
     */
    private val questions = MutableLiveData<List<ExamQuestion>>()

    /**
     * -1 means no exam is running, so both navigation guards return early.
     */
    private val currentIndex = MutableLiveData(-1)
    val getCurrentIndex: LiveData<Int> get() = currentIndex

    private val currentQuestion = MutableLiveData<ExamQuestion>()
    val getCurrentQuestion: LiveData<ExamQuestion> get() = currentQuestion

    /**
     * Keys are positions in the shuffled questions list, not in the exam's original order.
     * saveStatistics uses each key to index that list.
     */
    private val answers = MutableLiveData<Map<Int, List<String>>>()
    val getAnswers: LiveData<Map<Int, List<String>>> get() = answers

    private val flipped = MutableLiveData(false)
    val getFlipped: LiveData<Boolean> get() = flipped

    private val starred = MutableLiveData(false)

    val getStarred: LiveData<Boolean> get() = starred

    /**
     * Returns a copy with reordered options, so the source question's options keep their order.
     */
    private fun shuffleOptions(question: ExamQuestion): ExamQuestion {
        return if (question.shuffle)
            question.copy(options = question.options.shuffled())
        else question
    }

    /**
     * Example: at index 3 this moves to 2. At index 0 the index stays put and onFirst is called
     * instead.
     */
    fun previousQuestion(onFirst: () -> Unit = {}) {
        val list = questions.value
        val index = currentIndex.value ?: -1
        if (list.isNullOrEmpty() || index < 0 || index >= list.size) return
        if (index == 0) {
            onFirst()
            return
        }
        val newIndex = index - 1
        currentIndex.value = newIndex
        currentQuestion.value = list[newIndex]
    }

    fun startExam(exam: Exam) {
        // A second call is ignored, so a running exam is never reshuffled. An exam with no
        // questions is also ignored, which makes examing[0] below always valid.
        if (questions.value != null || exam.questions.isEmpty()) return

        val list = if (exam.shuffle) exam.questions.shuffled() else exam.questions
        val examing = list.map(::shuffleOptions)

        questions.value = examing
        answers.value = emptyMap()
        currentIndex.value = 0
        currentQuestion.value = examing[0]
    }

    /**
     * Example: with 5 questions, index 3 moves to 4. At index 4, which is lastIndex, only onLast
     * runs.
     */
    fun nextQuestion(onLast: () -> Unit = {}) {
        val list = questions.value
        val index = currentIndex.value ?: -1
        if (list.isNullOrEmpty() || index < 0 || index >= list.size) return
        if (index == list.lastIndex) {
            onLast()
        } else {
            val newIndex = index + 1
            currentIndex.value = newIndex
            currentQuestion.value = list[newIndex]
        }
    }

    /**
     * Builds a new map and assigns it so that observers are notified. Saving the same position
     * again replaces the earlier selection.
     */
    fun saveAnswer(position: Int, selectedList: List<String>) {
        val newData = answers.value.orEmpty().toMutableMap()
        newData[position] = selectedList
        answers.value = newData
    }

    private fun saveStatistics(
        exam: Exam,
        answered: Map<Int, List<String>>
    ) {
        // Every key in answered must be a valid position in questions. Questions with no entry in
        // answered produce no record.
        launchLoading(CipherUtil2.decrypt(""), block = {
            onSuccess()
            val list = questions.value.orEmpty()
            val data = answered.map { (index, answer) ->
                val q = list[index]
                // The action is Note when containsSameElements reports that the chosen options
                // match the correct answers, and Wrong otherwise.
                val action =
                    if (answer.containsSameElements(q.answers)) ExamAction.Note else ExamAction.Wrong
                ExamTableData.build(
                    type = exam.examType,
                    action = action,
                    question = q.question,
                    answer = q.answers,
                    option = q.options,
                    imageUrl = q.imageUrl,
                    title = exam.title
                )
            }

            val db = LearningReportDataBase(context).writableDatabase

            if (exam.examAction == ExamAction.Answer && (exam.examType == ExamType.Teacher || exam.examType == ExamType.Computer)) {
                // Report rows are written only for Answer exams of type Teacher or Computer, with
                // the current time read separately for each row.
                val reportDataList = data.map {
                    ReportData(
                        it.question,
                        System.currentTimeMillis(),
                        it.title
                    )
                }.toMutableList()
                LearningReportDao.insertReportData(db, reportDataList)
            }

            examDao.replaceExams(data)
            val dataNote = data.map {
                // Mirrors each built exam row into the note table, carrying over its id and
                // createdAt.
                ExamTableNoteData(
                    type = it.type,
                    action = it.action,
                    question = it.question,
                    answer = it.answer,
                    option = it.option,
                    imageUrl = it.imageUrl,
                    createdAt = it.createdAt,
                    title = it.title,
                    id = it.id
                )
            }
            examDao.insertNotes(dataNote)
            onLoading()
        })
    }

    /**
     * The question counts as starred when at least one stored row matches its type, action and
     * question text.
     */
    fun refreshStarred(type: ExamType, action: ExamAction, question: String) {
        launchLoading(CipherUtil2.decrypt(""), block = {
            onSuccess()
            val starred = examDao.countExams(type, action, question) >= 1L
            this@ExamViewModel.starred.suspendSetValue(starred)
            onLoading()
        })
    }

    /**
     * The value that replaceExam returns becomes the new star state directly.
     */
    fun toggleStar(type: ExamType, action: ExamAction, question: ExamQuestion) {
        launchLoading(CipherUtil2.decrypt(""), block = {
            onSuccess()
            val starred = examDao.replaceExam(
                type = type,
                action = action,
                question = question.question,
                answers = question.answers,
                options = question.options
            )
            this@ExamViewModel.starred.suspendSetValue(starred)
            onLoading()
        })
    }

    /**
     * Returns an empty map when nothing is stored. The TypeToken keeps the generic map and list
     * types for Gson.
     */
    private fun loadQuestionBook(context: Context): MutableMap<TitleType, MutableList<ExamQuestion>> {
        val questionBookJson = MmkvManager.getInstance(context)
            .getString(CipherUtil2.decrypt(""), "") ?: ""
        return if (questionBookJson.isNotBlank()) {
            Gson().fromJson<MutableMap<TitleType, MutableList<ExamQuestion>>>(
                questionBookJson,
                object : TypeToken<MutableMap<TitleType, MutableList<ExamQuestion>>>() {}.type
            )
        } else {
            mutableMapOf()
        }
    }

    /**
     * Reads the whole map, flips this question's membership under titleType by equality, and
     * writes the whole map back. Removing the last entry leaves an empty list under that key.
     */
    fun toggleBookmark(context: Context, exam: ExamQuestion, titleType: TitleType) {
        val bookmarks = loadQuestionBook(context)

        val examList = bookmarks[titleType] ?: mutableListOf()
        if (!examList.contains(exam)) {
            examList.add(exam)
        } else {
            examList.remove(exam)
        }

        bookmarks[titleType] = examList

        MmkvManager.getInstance(context)
            .putString(CipherUtil2.decrypt(""), Gson().toJson(bookmarks))

        Log.d(CipherUtil2.decrypt(""), bookmarks.toString())
    }

    fun resetFlipped() {
        flipped.value = false
    }

    fun toggleFlipped() {
        // A null value counts as false, so the first toggle sets true.
        flipped.value = !(flipped.value ?: false)
    }

    /**
     * Starts saveStatistics before returning. The result carries the shuffled questions so that
     * the answer keys line up with their positions.
     */
    fun buildResult(exam: Exam): ExamResult {
        val answers = answers.value.orEmpty()
        saveStatistics(exam, answers)
        return ExamResult(
            exam.copy(questions = questions.value.orEmpty()),
            answers
        )
    }
}
