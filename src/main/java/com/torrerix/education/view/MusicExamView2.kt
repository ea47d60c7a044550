/*
 * Shows a themed header and a button that starts a randomized quiz built from question records
 * fetched through JsonEducationViewModel. initView adds the inflated layout, wires the button,
 * fills the header from viewData and then requests the question data, whose observer replaces
 * steps as results arrive. setDataJson must run before initView, because bindHeader and the click
 * handler read the lateinit viewData. On click, up to 50 distinct records are drawn from steps,
 * mapped to ExamQuestion objects, wrapped in an Exam and handed to ExamActivity.start.
 */
package com.torrerix.education.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import com.google.gson.Gson
import com.torrerix.component.view.JsonBaseView
import com.torrerix.education.activity.ExamActivity
import com.torrerix.education.data.Exam
import com.torrerix.education.data.ExamAction
import com.torrerix.education.data.ExamQuestion
import com.torrerix.education.data.ExamType
import com.torrerix.education.data.MusicExamView2Data
import com.torrerix.education.data.OptionSerialType
import com.torrerix.education.data.StepMusicExmQueData
import com.torrerix.education.databinding.EducationViewMusicExam2Binding
import com.torrerix.education.viewmodel.JsonEducationViewModel
import unnamed.CipherUtil2

class MusicExamView2 constructor(context: Context, attrs: AttributeSet? = null) : JsonBaseView(context, attrs) {

    constructor(context: Context) : this(context, null)

    /**
     * Set only by setDataJson; reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewData: MusicExamView2Data

    private val binding = EducationViewMusicExam2Binding.inflate(LayoutInflater.from(context))

    /**
     * Starts empty and is replaced wholesale by the observer in loadQuestions, so a click before
     * data arrives builds an exam with no questions.
     */
    private var steps: List<StepMusicExmQueData> = ArrayList()

    override fun onViewDestroy() {

    }

    override fun onViewHide() {

    }

    override fun onViewShow() {

    }

    override fun initView() {
        addView(binding.root)

        bindClickListener()
        bindHeader()
        loadQuestions()
    }

    private fun loadQuestions() {
        val viewModel = JsonEducationViewModel()

        // The view itself is passed as the observer's owner; each emission overwrites steps rather
        // than appending.
        viewModel.stepMusicExams.observe(this) {
            steps = it
        }

        // Results are delivered into viewModel.stepMusicExams, which feeds the observer registered
        // above.
        JsonEducationViewModel().requestSplitData(CipherUtil2.decrypt(""), 1, 1000, StepMusicExmQueData::class.java, viewModel.stepMusicExams)
    }

    private fun bindHeader() {
        val data = viewData

        binding.container.text = data.str

        // Color.parseColor throws IllegalArgumentException when themeColor is not a valid color
        // string such as "#RRGGBB".
        binding.toExm.setBackgroundColor(Color.parseColor(data.themeColor))
    }

    private fun bindClickListener() {
        binding.toExm.setOnClickListener {
            // Serves as a set of already drawn indices; only its keys are checked, the stored 0
            // values are never read.
            val random = mutableMapOf<Int, Int>()

            val list = mutableListOf<StepMusicExmQueData>()

            // pick up to 50 distinct questions at random
            val count = minOf(50, steps.size)
            // Ends because count never exceeds steps.size: with 30 steps all 30 are drawn in
            // random order, with 200 steps 50 are drawn, and with 0 steps the loop is skipped, so
            // random() is never called on an empty range.
            while (list.size != count) {
                val index = (0 until steps.size).random()
                if (!random.containsKey(index)) {
                    list.add(steps[index])
                    random[index] = 0
                }
            }

            val questions = list.map {

                // The correct answer is wrapped in a one-element list, each option is paired with
                // null, and every question scores 2.0, so a full 50-question exam totals 100.
                ExamQuestion(it.question, mutableListOf(it.answer), it.options.map { option -> option to null }, imageUrl = it.imgUrl, score = 2.0, shuffle = true, serialType = OptionSerialType.Letter)
            }

            val exam = Exam(viewData.str, examType = ExamType.StepMusic, examAction = ExamAction.Answer, questions = questions,
                isAutoAddHeader = true, isAutoShowProgressBar = true, isAutoShowRewardDialog = true)

            // viewData travels with the exam so the started activity receives the same
            // configuration the header used.
            ExamActivity.start(context, exam, viewData)
        }
    }

    override fun setDataJson(dataJson: String) {
        viewData = Gson().fromJson(dataJson, MusicExamView2Data::class.java)
    }

    override fun setDataListJson(dataListJson: String) {

    }

    override fun setViewJson(viewJson: String) {

    }
}
