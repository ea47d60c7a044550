/*
 * Shows three image buttons for the step-music exam and opens ExamActivity with a question list
 * read from the local exam database when one is tapped. The host must pass JSON to setDataJson
 * before initView, because initView reads the parsed data to load the button images. Each click
 * handler runs its database query in a coroutine launched from lifecycleScope. The handler turns
 * the stored rows into ExamQuestion objects, wraps them in an Exam that carries a type and an
 * action, and starts the activity.
 */
package com.torrerix.education.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.torrerix.component.view.JsonBaseView
import com.torrerix.education.activity.ExamActivity
import com.torrerix.education.data.Exam
import com.torrerix.education.data.ExamAction
import com.torrerix.education.data.ExamQuestion
import com.torrerix.education.data.ExamTableData
import com.torrerix.education.data.ExamTableNoteData
import com.torrerix.education.data.ExamType
import com.torrerix.education.data.StepMusicExmViewData
import com.torrerix.education.databinding.EducationViewMusicExam1Binding
import com.torrerix.education.db.exam.ExamDao
import com.torrerix.education.db.exam.ExamDatabase
import kotlinx.coroutines.launch
import unnamed.CipherUtil2
import unnamed.ImageLoader2

class MusicExamView1 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    JsonBaseView(context, attrs) {

    /**
     * Kotlin throws UninitializedPropertyAccessException if this is read before setDataJson
     * assigns it.
     */
    private lateinit var data: StepMusicExmViewData
    /**
     * Inflated with no parent view, so it shows nothing until initView adds its root.
     */
    private val binding = EducationViewMusicExam1Binding.inflate(LayoutInflater.from(context))
    /**
     * Declared lazy so the database is only opened on the first button click that reads dao, not
     * when the view is built.
     */
    private val daoLazy: Lazy<ExamDao> = lazy { ExamDatabase.getDatabase(context).examDao }
    private val dao: ExamDao by daoLazy
    override fun onShow() {

    }

    override fun onHide() {

    }

    override fun onRelease() {

    }

    override fun setViewJson(viewJson: String) {

    }

    /**
     * This must run before initView, which reads data through initDataInternal and the click
     * handlers.
     */
    override fun setDataJson(dataJson: String) {

        data = Gson().fromJson(dataJson, StepMusicExmViewData::class.java)
    }

    override fun setDataListJson(dataListJson: String) {

    }

    /**
     * The root is added first and the listeners are set before the images load, so the buttons
     * respond even while their images are still loading.
     */
    override fun initView() {

        addView(binding.root)
        initClick()
        initDataInternal()
    }

    /**
     * Each image source comes from the parsed data and is loaded into the button of the same name.
     */
    private fun initDataInternal() {
        ImageLoader2.with(context).load(data.history).into(binding.history)
        ImageLoader2.with(context).load(data.collect).into(binding.collect)
        ImageLoader2.with(context).load(data.mistakes).into(binding.mistakes)
    }

    /**
     * All three handlers use ExamType.StepMusic and differ only in action: Note, Star or Wrong.
     */
    private fun initClick() {
        binding.history.setOnClickListener {
            val examType = ExamType.StepMusic
            val examAction = ExamAction.Note
            lifecycleScope.launch {
                // Notes are sorted newest first by createdAt. For example, A(q1, t=5), B(q1, t=9)
                // and C(q2, t=7) sort to B, C, A.
                val notes1 = dao.getNotesByType(examType)
                    .sortedWith(Comparator<ExamTableNoteData> { first, second ->
                        compareValues(second.createdAt, first.createdAt)
                    })

                // distinctBy keeps the first note for each question, which after the sort is the
                // newest one. In the example above, that leaves B and C.
                val notes = notes1
                    .distinctBy { it.question } // 去重
                    .map { note ->
                        ExamTableData(
                            id = note.id,
                            type = note.type,
                            action = note.action,
                            question = note.question,
                            answer = note.answer,
                            option = note.option,
                            imageUrl = note.imageUrl,
                            createdAt = note.createdAt
                        )
                    }
                    .map {
                        ExamQuestion(it.question, it.answers, it.options, it.imageUrl)
                    }
                val mExam = Exam(
                    CipherUtil2.decrypt(""),
                    examType,
                    examAction,
                    notes,
                    true,
                    true,
                    true
                )
                // The parsed view data is passed along with the exam.
                ExamActivity.start(context, mExam, data)
            }
        }
        binding.collect.setOnClickListener {
            val examType = ExamType.StepMusic
            val examAction = ExamAction.Star
            lifecycleScope.launch {
                // Starred rows keep the order the DAO returns them in, with no sorting or removal
                // of repeated questions.
                val notes = dao.getExamsByTypeAndAction(examType, examAction).map { exam ->
                    ExamTableData(
                        id = exam.id,
                        type = exam.type,
                        action = exam.action,
                        question = exam.question,
                        answer = exam.answer,
                        option = exam.option,
                        imageUrl = exam.imageUrl,
                        createdAt = exam.createdAt
                    )
                }.map {
                    ExamQuestion(it.question, it.answers, it.options, it.imageUrl)
                }
                val mExam = Exam(CipherUtil2.decrypt(""), examType, examAction, notes, true, true, true)
                ExamActivity.start(context, mExam, data)
            }
        }
        binding.mistakes.setOnClickListener {
            val examType = ExamType.StepMusic
            val examAction = ExamAction.Wrong
            lifecycleScope.launch {
                // The mistakes list is built the same way as the starred list, but filtered on
                // ExamAction.Wrong.
                val notes = dao.getExamsByTypeAndAction(examType, examAction).map { exam ->
                    ExamTableData(
                        id = exam.id,
                        type = exam.type,
                        action = exam.action,
                        question = exam.question,
                        answer = exam.answer,
                        option = exam.option,
                        imageUrl = exam.imageUrl,
                        createdAt = exam.createdAt
                    )
                }.map {
                    ExamQuestion(it.question, it.answers, it.options, it.imageUrl)
                }
                val mExam = Exam(CipherUtil2.decrypt(""), examType, examAction, notes, true, true, true)
                ExamActivity.start(context, mExam, data)
            }
        }
    }
}
