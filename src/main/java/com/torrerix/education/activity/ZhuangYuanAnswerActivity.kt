package com.torrerix.education.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.component.dialog.BaseDialog
import com.torrerix.education.adapter.ZhuangYuanAnswerListAdapter
import com.torrerix.education.data.ExamQuestion
import com.torrerix.education.data.MistakesData
import com.torrerix.education.data.TitleType
import com.torrerix.education.data.ZhuangYuanAnswerTable
import com.torrerix.education.data.ZhuangYuanAnswersSet
import com.torrerix.education.databinding.EducationActivityZhuangYuanAnswerBinding
import com.torrerix.education.databinding.EducationDialogZhuangYuanAnswerCheckoutBinding
import com.torrerix.education.database.SkillIdiom.SkillIdiomDao
import com.torrerix.education.database.SkillIdiom.SkillIdiomDataBase
import com.torrerix.education.db.exam.ExamDatabase
import com.torrerix.education.viewmodel.ZhuangYuanAnswersViewModel
import com.torrerix.education.viewmodel.ZhuangYuanAnswersViewModelFactory
import unnamed.ImageLoader2
import unnamed.StringDecoder

class ZhuangYuanAnswerActivity : BaseActivity<EducationActivityZhuangYuanAnswerBinding>() {

    private val examDaoLazy = lazy {
        ExamDatabase.getDatabase(this).zhuangYuanAnswerDao
    }

    private val examDao by examDaoLazy

    private val viewModelLazy = viewModels<ZhuangYuanAnswersViewModel>{ ZhuangYuanAnswersViewModelFactory(examDao) }

    private val viewModel by viewModelLazy

    private val adapterLazy =
        lazy {
            ZhuangYuanAnswerListAdapter(answerSet) { s, _, _ ->

                //错题放入数据库
                val writableDatabase = SkillIdiomDataBase(this).writableDatabase
                viewModel.currentQuestion.value?.apply {
                    correct = answers.first() == s
                    if (!correct){
                        SkillIdiomDao.insertMisTake(
                            writableDatabase,
                            MistakesData(
                                answerSet.label,
                                question,
                                options.map {
                                    it.first
                                },
                                answers.first(),
                                System.currentTimeMillis(),
                                (viewModel.indexLiveData.value?:0)+1
                            )
                        )
                    }

                    viewModel.insert(
                        ZhuangYuanAnswerTable.build(
                            answerSet.label,
                            question,
                            answers.first(),
                            options.map {
                                it.first
                            },
                            correct
                        )
                    )
                    dialog.show()
                }
            }
        }

    private val adapter by adapterLazy

    private val dialogLazy = lazy {
        CheckoutDialog()
    }

    private val dialog by dialogLazy

    private var correct = false

    private var viewData: BaseJsonViewData? = null

    private lateinit var answerSet: ZhuangYuanAnswersSet

    private lateinit var titleType: TitleType

    private var hasNumber: Boolean = false

    override fun createViewBinding(): EducationActivityZhuangYuanAnswerBinding =
        EducationActivityZhuangYuanAnswerBinding.inflate(LayoutInflater.from(this))

    override fun initialize() {
        initView()
        observeViewModel()
    }

    private inner class CheckoutDialog : BaseDialog<EducationDialogZhuangYuanAnswerCheckoutBinding>(this@ZhuangYuanAnswerActivity) {

        override fun createViewBinding(): EducationDialogZhuangYuanAnswerCheckoutBinding =
            EducationDialogZhuangYuanAnswerCheckoutBinding.inflate(LayoutInflater.from(this@ZhuangYuanAnswerActivity))

        override fun setupViews() {

            binding.retry.setOnClickListener {
                if (!viewModel.isLastQuestion() && correct) {
                    viewModel.nextQuestion()
                }
                dismiss()
            }

            setOnShowListener {
                val color = Color.parseColor(answerSet.color)
                binding.transitionImage.setColorFilter(ColorUtils.setAlphaComponent(color, 125))
                binding.retry.setBackgroundColor(if (correct) color else Color.parseColor(StringDecoder.decode("")))
                binding.retry.setTextColor(if (correct) Color.WHITE else color)
                binding.retry.text = StringDecoder.decode(if (correct) "" else "")
                ImageLoader2.with(binding.badge)
                    .load(if (correct) answerSet.finishBadgeImgUrl else StringDecoder.decode(""))
                    .into(binding.badge)
            }
        }
    }

    private fun initView(){

        //每次进入都默认初始化数据
        answerSet = intent.getSerializableExtra(StringDecoder.decode("")) as? ZhuangYuanAnswersSet ?: run {
            Toast.makeText(this, StringDecoder.decode(""), Toast.LENGTH_SHORT).show()
            finish()
            return
        }
        viewData = intent.getSerializableExtra(StringDecoder.decode("")) as? BaseJsonViewData
        hasNumber = intent.getBooleanExtra(StringDecoder.decode(""), false)
        viewData?.let {
            val color = Color.parseColor(answerSet.color)
            binding.previous.setTextColor(color)
            binding.next.setBackgroundColor(color)
            val aColor = ColorUtils.setAlphaComponent(color, 125)
            binding.root.background =
                GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, intArrayOf(aColor, Color.WHITE, Color.WHITE, Color.WHITE))
        }
        titleType = (intent.getSerializableExtra(StringDecoder.decode("")) as TitleType?) ?: TitleType.None
        binding.options.layoutManager = StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)
        binding.options.adapter = adapter
        binding.previous.setOnClickListener {
            viewModel.previousQuestion{
                Toast.makeText(this, StringDecoder.decode(""), Toast.LENGTH_SHORT).show()
            }
        }
        binding.next.setOnClickListener {
            viewModel.nextQuestion(){
                Toast.makeText(this, StringDecoder.decode(""), Toast.LENGTH_SHORT).show()
            }
        }
        binding.backNav.setOnClickListener {
            finish()
        }

        if (answerSet.answers.isNotEmpty()) {
            viewModel.initQuestions(answerSet)
            return
        }
        binding.next.visibility = View.GONE
        binding.previous.visibility = View.GONE
        binding.questionContainer.visibility = View.GONE
        binding.emptyContainer.visibility = View.VISIBLE
    }

    private fun showQuestion(question: ExamQuestion){
        StringBuilder().apply {
            if (hasNumber){
                append((viewModel.indexLiveData.value?:0) + 1).append(StringDecoder.decode(""))
            }
            append(question.question)
            binding.question.text = toString()
        }
        adapter.setQuestion(question)
    }

    /**
     * @description:更新测试题的答案
     */
    private fun updateAnswerList(list:List<ZhuangYuanAnswerTable>){
        adapter.setAnswerTables(list)
    }
    private fun observeViewModel() {
        viewModel.currentQuestion.observe(this) {
            showQuestion(it)
        }
        viewModel.answerTables.observe(this) {
            updateAnswerList(it)
        }
    }

    companion object {

        fun Context.start(answerSet: ZhuangYuanAnswersSet, viewData: BaseJsonViewData? = null, type: TitleType? = null, hasNumber: Boolean = false) {
            Intent(this, ZhuangYuanAnswerActivity::class.java).apply {
                putExtra(StringDecoder.decode(""), answerSet)
                putExtra(StringDecoder.decode(""), viewData)
                putExtra(StringDecoder.decode(""), type)
                putExtra(StringDecoder.decode(""), hasNumber)
                this@start.startActivity(this)
            }
        }
    }
}
