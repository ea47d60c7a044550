/*
 * Turns a JSON view configuration into a running exam. setDataJson parses the configuration into
 * viewData, and start calls initHttp, which picks one of two exam launchers by classType, requests
 * question data and observes the result. When the list arrives, the launcher wraps each item as a
 * letter-labelled ExamQuestion worth 2.0 points, starts ExamActivity with the exam and viewData,
 * and finishes the host Activity. setDataJson must run before start because viewData is lateinit.
 */
package com.torrerix.education.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.torrerix.component.view.JsonBaseView
import com.torrerix.education.activity.ExamActivity
import com.torrerix.education.data.Exam
import com.torrerix.education.data.ExamAction
import com.torrerix.education.data.ExamQuestion
import com.torrerix.education.data.ExamType
import com.torrerix.education.data.GoldTopExmData
import com.torrerix.education.data.GoldTopExmViewData
import com.torrerix.education.data.OptionSerialType
import com.torrerix.education.viewmodel.JsonEducationViewModel
import kotlinx.coroutines.launch
import unnamed.CipherUtil2

class GoldTopExmView(context: Context, attrs: AttributeSet? = null) : JsonBaseView(context, attrs) {
    private lateinit var viewData: GoldTopExmViewData
    /**
     * Replaced with each list that a launcher receives.
     */
    private var questions: MutableList<GoldTopExmData> = mutableListOf()

    constructor(context: Context) : this(context, null)

    /**
     * Builds an EXM1 exam in which each item keeps its single answer and each option becomes a
     * pair with no second value. A list of 10 items yields 10 questions at 2.0 points each.
     * Question order stays fixed while option order is randomized, and empty submissions are
     * allowed.
     */
    private fun launchExam1(
        view: GoldTopExmView,
        list: MutableList<GoldTopExmData>
    ) {
        view.questions = list
        val exam = Exam(
            CipherUtil2.decrypt(""),
            ExamType.GoldTopEXM1,
            ExamAction.Answer,
            questions = list.map {
                ExamQuestion(
                    question = it.question,
                    answers = mutableListOf(it.answer),
                    options = it.options.map { option -> option to null },
                    imageUrl = it.imgUrl,
                    score = 2.0,
                    scored = true,
                    serialType = OptionSerialType.Letter
                )
            },
            fixedOrder = true,
            randomInOption = true,
            canSubmitEmpty = true,
        )
        // Hands viewData on to the exam screen, then finishes the current Activity so the exam
        // takes its place.
        ExamActivity.start(view.context, exam, view.viewData)
        (view.context as Activity).finish()
    }

    /**
     * Built the same way as launchExam1 except for the EXM4 exam type.
     */
    private fun launchExam4(
        view: GoldTopExmView,
        list: MutableList<GoldTopExmData>
    ) {
        view.questions = list
        val exam = Exam(
            CipherUtil2.decrypt(""),
            ExamType.GoldTopEXM4,
            ExamAction.Answer,
            questions = list.map {
                ExamQuestion(
                    question = it.question,
                    answers = mutableListOf(it.answer),
                    options = it.options.map { option -> option to null },
                    imageUrl = it.imgUrl,
                    score = 2.0,
                    scored = true,
                    serialType = OptionSerialType.Letter
                )
            },
            fixedOrder = true,
            randomInOption = true,
            canSubmitEmpty = true,
        )
        ExamActivity.start(view.context, exam, view.viewData)
        (view.context as Activity).finish()
    }


    /**
     * View JSON is ignored; only the data JSON configures this view.
     */
    override fun setViewJson(viewJson: String) {

    }

    override fun setDataJson(dataJson: String) {
        val dataEN = dataJson;
        // Gson throws on malformed JSON, and viewData then stays uninitialized.
        val viewData1 = Gson().fromJson(dataEN, GoldTopExmViewData::class.java)
        viewData = viewData1
    }

    override fun setDataListJson(dataListJson: String) {

    }

    override fun start() {
        initHttp()
    }

    /**
     * Loads the questions and opens the exam; class type 1 uses the EXM1 exam type, any other the EXM4 one.
     */
    fun initHttp() {
        if (viewData.classType == 1) {
            val viewModel = JsonEducationViewModel()
            // The view itself is the lifecycle owner, so the callback runs only while that
            // lifecycle is active. Each emitted list is copied into a mutable list before launch.
            viewModel.goldTopExams.observe(this) { launchExam1(this, it.toMutableList()) }
            lifecycleScope.launch {
                // The request runs on a separate JsonEducationViewModel instance but is given the
                // observed goldTopExams as its target, which is how the results reach the observer
                // above.
                JsonEducationViewModel().requestSplitData(
                    CipherUtil2.decrypt(""),
                    1,
                    50,
                    GoldTopExmData::class.java,
                    viewModel.goldTopExams
                )
            }
        } else {
            val viewModel = JsonEducationViewModel()
            // Same flow as the classType 1 branch, ending in launchExam4.
            viewModel.goldTopExams.observe(this) { launchExam4(this, it.toMutableList()) }
            lifecycleScope.launch {
                JsonEducationViewModel().requestSplitData(
                    CipherUtil2.decrypt(""),
                    1,
                    50,
                    GoldTopExmData::class.java,
                    viewModel.goldTopExams
                )
            }
        }
    }

    /**
     * Detach, recycle and release do no cleanup here.
     */
    override fun onDetach() {

    }

    override fun onRecycle() {

    }

    override fun onRelease() {

    }
}
