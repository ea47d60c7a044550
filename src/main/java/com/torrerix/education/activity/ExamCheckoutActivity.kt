package com.torrerix.education.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View

import androidx.lifecycle.lifecycleScope

import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.education.adapter.BindingAdapter
import com.torrerix.education.data.AnswerViewData
import com.torrerix.education.data.ExamResult
import com.torrerix.education.data.TitleType
import com.torrerix.education.databinding.EducationActivityExamCheckoutBinding
import com.torrerix.education.databinding.EducationItemExamCheckoutBinding

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import unnamed.StringDecoder

@SuppressLint("")
class ExamCheckoutActivity: BaseActivity<EducationActivityExamCheckoutBinding>() {

    companion object {

        fun Context.start(
            examResult: ExamResult,
            viewData: BaseJsonViewData? = null,
            code: Int? = 1,
            titleType: TitleType? = null,
            newAnswerPage: Boolean = true
        ) {
            val intent = Intent(this, ExamCheckoutActivity::class.java)
            intent.putExtra(StringDecoder.decode(""), examResult)
            intent.putExtra(StringDecoder.decode(""), viewData)
            intent.putExtra(StringDecoder.decode(""), code)
            intent.putExtra(StringDecoder.decode(""), titleType)
            intent.putExtra(StringDecoder.decode(""), newAnswerPage)
            startActivity(intent)
        }

    }

    private lateinit var examResult: ExamResult
    private var newAnswerPage: Boolean=true

    override fun createViewBinding(): EducationActivityExamCheckoutBinding = EducationActivityExamCheckoutBinding.inflate(LayoutInflater.from(this))



    private val adapter by lazy{
        val defaultOutlineColor = Color.parseColor(StringDecoder.decode(""))
        val defaultBgColor = Color.parseColor(StringDecoder.decode(""))
        val errorOutlineColor = Color.parseColor(StringDecoder.decode(""))
        val errorBgColor = Color.parseColor(StringDecoder.decode(""))
        val successOutlineColor = Color.parseColor(StringDecoder.decode(""))
        val successBgColor = Color.parseColor(StringDecoder.decode(""))
        BindingAdapter<Boolean?, EducationItemExamCheckoutBinding>(
            { layoutInflater ->
                EducationItemExamCheckoutBinding.inflate(layoutInflater)
            },
            { _, v, d, p ->
                v.text.text = (p + 1).toString()
                // null marks an unanswered question
                if (d == null) {
                    v.background.setBackgroundColor(defaultBgColor)
                    v.background.setStrokeColor(defaultOutlineColor)
                    v.text.setTextColor(defaultOutlineColor)
                } else if (d) {
                    v.background.setBackgroundColor(successBgColor)
                    v.background.setStrokeColor(successOutlineColor)
                    v.text.setTextColor(successOutlineColor)
                } else {
                    v.background.setBackgroundColor(errorBgColor)
                    v.background.setStrokeColor(errorOutlineColor)
                    v.text.setTextColor(errorOutlineColor)
                }

                val vType = intent.getIntExtra(StringDecoder.decode(""), 1)

                if (answerViewData?.isDetail == 2||(vType == 2)) {
                    v.root.setOnClickListener { view ->
                    onDetailClick(this,p,view) }
                }
            }
        )
    }

    private var answerViewData: AnswerViewData? = null


    @SuppressLint("DefaultLocale")
    private fun initView() {

        answerViewData = intent.getSerializableExtra(StringDecoder.decode("")) as? AnswerViewData
        newAnswerPage = intent.getBooleanExtra(StringDecoder.decode(""), true)
        answerViewData?.let {
            val color = Color.parseColor(it.themeColor)
            getBinding().retry.setBackgroundColor(color)
            getBinding().progress.setFgColor(color)
            getBinding().fen.setTextColor(color)
            getBinding().score.setTextColor(color)
        }

        examResult = intent.getSerializableExtra(StringDecoder.decode("")) as ExamResult

        lifecycleScope.launchWhenCreated {

            val correctedList = with(examResult) {
                exam.questions.mapIndexed { index, question ->
                    answered[index]?.let { last ->
                        if (last.isNotEmpty()) {
                            question.answers.containsSameElements(last)
                        } else {
                            null
                        }
                    }
                }
            }
            val correctlyDoneGrade = with(examResult) {
                exam.questions.mapIndexed { index, question ->
                    answered[index]?.let { last ->
                        if (last.isNotEmpty()) {
                            if (question.answers.containsSameElements(last)) question.score else 0.0
                        } else {
                            0.0
                        }
                    } ?: 0.0
                }

            }.sum()

            val examTotalGrade = examResult.exam.questions.sumOf { it.score }

            withContext(Dispatchers.Main) {
                adapter.setItems(correctedList)
                getBinding().score.text=String.format(StringDecoder.decode(""), correctlyDoneGrade).replace(StringDecoder.decode(""), "")
                getBinding().progress.setProgress((correctlyDoneGrade / examTotalGrade).toFloat())
            }
        }

        getBinding().questions.layoutManager = FlexboxLayoutManager(this).apply {
            flexWrap = FlexWrap.WRAP
            flexDirection = FlexDirection.ROW
            justifyContent = JustifyContent.FLEX_START
        }
        getBinding().questions.adapter = adapter

        getBinding().close.setOnClickListener {
            onCloseClick(this,it) }
        val vType = intent.getIntExtra(StringDecoder.decode(""), 1)
        getBinding().retry.setOnClickListener { view ->
            onReviewClick(this,vType,view) }
        getBinding().backNav.setOnClickListener { view ->

            onBackClick(this,view) }

    }

    private fun onBackClick(activity: ExamCheckoutActivity, view: View) {
        finish()
    }

    private fun onCloseClick(activity: ExamCheckoutActivity, view: View) {
        finish()
    }
    private fun onReviewClick(activity: ExamCheckoutActivity, vType: Int, view: View) {
        if(newAnswerPage){
            with(ExamActivity) {
                start(examResult.exam, answerViewData, code = vType)
            }
        }
        finish()
    }

    private fun onDetailClick(activity: ExamCheckoutActivity, p: Int, view: View) {
        val typeTitle = intent.getSerializableExtra(StringDecoder.decode("")) as? TitleType
        ExamDetailedActivity.start(this, examResult, answerViewData!!, p, typeTitle)
    }


    override fun initContent() {
        initView()
    }
}
