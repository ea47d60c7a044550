/*
 * Builds an exam screen from JSON configuration: setDataJson parses the theme and settings, and
 * initView must then run because applyTheme and observeViewModel read viewData. applyTheme styles
 * the controls, wires the buttons and asks JsonViewModel to fill the view model's question
 * LiveData. When questions arrive, they become an Exam once, the exam starts in
 * AnswerScaffoldViewModel, and observers on the current question, index, card visibility and
 * submitted state redraw the UI. Option taps flow back through the adapter callback into
 * saveAnswer. The checkout dialog opens the result screen with the built result and then resets
 * the view model.
 */
package com.torrerix.education.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Toast
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.google.gson.Gson
import com.torrerix.component.dialog.BaseDialog
import com.torrerix.component.util.GlideUtils
import com.torrerix.component.view.JsonBaseView
import com.torrerix.component.viewmodel.JsonViewModel
import com.torrerix.education.R
import com.torrerix.education.activity.ExamCheckoutActivity.Companion.start
import com.torrerix.education.adapter.ExamListAdapter
import com.torrerix.education.data.AnswerScaffoldViewData
import com.torrerix.education.data.Exam
import com.torrerix.education.data.ExamAction
import com.torrerix.education.data.ExamQuestion
import com.torrerix.education.data.ExamType
import com.torrerix.education.data.JsonExamQuestion
import com.torrerix.education.data.OptionSerialType
import com.torrerix.education.databinding.EducationDialogExamCheckoutBinding
import com.torrerix.education.databinding.EducationViewAnswerScaffoldBinding
import com.torrerix.education.viewmodel.AnswerScaffoldViewModel
import unnamed.ImageLoader2
import unnamed.OSUtils
import unnamed.StringDecoder

/**
 * 答题场景视图
 * 根据接口获取题库并展示答题流程
 */
class AnswerScaffoldView : JsonBaseView {
    private lateinit var viewData: AnswerScaffoldViewData

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * Inflated without a parent; initView attaches the root with addView.
     */
    private val binding by lazy {
        return@lazy EducationViewAnswerScaffoldBinding.inflate(LayoutInflater.from(context))
    }

    private val viewModel by lazy { AnswerScaffoldViewModel() }
    private val jsonViewModel by lazy { JsonViewModel() }
    /** 由接口拉取的试题数据组装成的试卷 */
    private lateinit var exam: Exam
    /**
     * Lazy because it reads exam and viewData; it is first touched after exam is assigned in the
     * question observer, so earlier access would throw on the lateinit field.
     */
    private val adapter by lazy {
        ExamListAdapter(exam.examAction, viewData, { item, position, action ->
            val answers = viewModel.answers.value ?: emptyMap()
            val index = viewModel.index.value ?: 0
            val list = answers[index] ?: emptyList()
            // A copy is edited so the list stored in the view model is not changed before
            // saveAnswer receives the new list; the stored list may also be the read-only
            // emptyList.
            val newListOfAnswers = mutableListOf<String>()
                .apply { addAll(list) }
            // Example: stored [A], tap B. Action 1 gives [B]. Any other action gives [A, B], and
            // tapping A again then gives [B].
            if (action == 1) {
                // 模式 1 只保留当前选项
                newListOfAnswers.clear()
                newListOfAnswers.add(item)
            } else {
                // 其余模式切换该选项：未选过的追加，已选过的移除
                if (!newListOfAnswers.remove(item)) {
                    newListOfAnswers.add(item)
                }
            }
            viewModel.saveAnswer(index, newListOfAnswers)
        })
    }

    private val dialog by lazy {
        CheckoutDialog(context)
    }

    override fun setDataJson(dataJson: String) {
        // Must run before initView, since applyTheme and the dialog read viewData.
        viewData = Gson().fromJson(dataJson, AnswerScaffoldViewData::class.java)
    }

    override fun setDataListJson(dataListJson: String) {}

    override fun setViewJson(viewJson: String) {}

    override fun initView() {
        addView(binding.root)
        applyTheme()
        observeViewModel()
    }

    private fun applyTheme() {
        viewData.run {
            val color = Color.parseColor(themeColor)
            binding.run {
                // 设置文字色
                checkout.setTextColor(color)
                checkout1.setTextColor(color)
                // 设置背景色
                checkout.setBackgroundColor(ColorUtils.setAlphaComponent(color, 26))
                checkout1.setBackgroundColor(ColorUtils.setAlphaComponent(color, 26))

                serialText.setTextColor(color)
                previous.setTextColor(color)
                next.setBackgroundColor(color)
                answer.setTextColor(color)
                divider.setBackgroundColor(color)
                // 标题栏
                // 根据是否有返回键来判断是否隐藏整个标题栏
                topBar.visibility = if (hasBack) VISIBLE else GONE
                // 是否占位
                spacer1.visibility = if (hasBack) VISIBLE else GONE
                GlideUtils.loadBackground(bgImgUrl, root)
                // Only the top padding comes from the configuration; the other three sides keep
                // their layout values.
                questionContainer.setPadding(
                    questionContainer.paddingLeft,
                    OSUtils.pxToDp(paddingTop),
                    questionContainer.paddingRight,
                    questionContainer.paddingBottom
                )
                // 决定滑动方向
                options.layoutManager = StaggeredGridLayoutManager(1, 1)
            }
            // The lambda runs when the view model cannot move further, and shows a short toast.
            binding.previous.setOnClickListener { viewModel.previousQuestion { Toast.makeText(context, StringDecoder.decode(""), Toast.LENGTH_SHORT).show() } }
            binding.next.setOnClickListener { viewModel.nextQuestion { Toast.makeText(context, StringDecoder.decode(""), Toast.LENGTH_SHORT).show() } }
            binding.tips.setOnClickListener { viewModel.toggleCard() }
            binding.backNav.setOnClickListener { activity.finish() }
            // Both checkout buttons share one lazily created dialog.
            binding.checkout.setOnClickListener { dialog.show() }
            binding.checkout1.setOnClickListener { dialog.show() }
            // 发起请求获取试卷数据
            val key = answersKey
            if (key != null) {
                // 开始从接口获取数据
                if (viewModel.jsonQuestionsData.value.isNullOrEmpty()) {
                    jsonViewModel.get(key, 1, Int.MAX_VALUE, JsonExamQuestion::class.java, viewModel.jsonQuestionsData)
                }
            }
        }
    }

    private fun observeViewModel() {
        // 收藏按钮默认隐藏
        binding.star.visibility = GONE
        // Every emission of the question list runs this block, which starts the exam, sets the
        // adapter and registers the other observers.
        viewModel.jsonQuestionsData.observe(this) { questions ->
            // 只有在exam不存在时才重新计算，否则会重复
            if (!::exam.isInitialized) {
                // Each option becomes a pair with a null second value, and analysis is turned off
                // for this screen.
                exam = viewData.run {
                    Exam(
                        title,
                        ExamType.None,
                        questions = questions.map {
                            ExamQuestion(
                                it.question,
                                it.answers,
                                it.options.map { option -> option to null },
                                it.imgUrl
                            )
                        },
                        canAnalyze = false,
                        canTip = canTip
                    )
                }
            }
            viewModel.startExam(exam)
            binding.options.adapter = adapter
            // Tips show only when both the exam and the configuration allow them; here exam.canTip
            // is itself copied from viewData.canTip.
            binding.tips.visibility = if (exam.canTip) (if (viewData.canTip) VISIBLE
                else GONE) else GONE

            // 只有答题模式显示交卷入口
            binding.checkout.visibility = when (exam.examAction) {
                ExamAction.Answer -> VISIBLE
                else -> GONE
            }
            binding.checkout1.visibility = when (exam.examAction) {
                ExamAction.Answer -> VISIBLE
                else -> GONE
            }

            // 根据考试类型设置收藏按钮图标
            when (exam.examAction) {
                ExamAction.Answer -> binding.star.setImageResource(R.drawable.ic_star)
                ExamAction.Wrong -> {
                    binding.star.setColorFilter(0)
                    binding.star.setImageResource(R.drawable.ic_exam_remove)
                }
                ExamAction.Note -> binding.star.setImageResource(R.drawable.ic_star)
                ExamAction.Star -> binding.star.setImageResource(R.drawable.ic_star)
            }

            // 考试数据为空时，显示空提示，隐藏其他无用UI
            if (exam.questions.isEmpty()) {
                binding.next.visibility = GONE
                binding.previous.visibility = GONE
                binding.questionContainer.visibility = GONE
                binding.checkout.visibility = GONE
                binding.checkout1.visibility = GONE
                binding.emptyContainer.visibility = VISIBLE
            }


            binding.title.text = exam.title

            // 更新收藏按钮状态
            fun updateStarState(isSubmitted: Boolean) {
                // Wrong-question mode keeps the remove icon untinted and signals submission by
                // opacity (1.0 versus 0.5). Other modes stay opaque and switch the tint color
                // instead.
                if (exam.examAction == ExamAction.Wrong) {
                    binding.star.setColorFilter(0)
                    binding.star.alpha = if (isSubmitted) 1.0f else 0.5f
                } else {
                    binding.star.alpha = 1.0f
                    binding.star.setColorFilter(if (isSubmitted) {
                        Color.parseColor(StringDecoder.decode(""))
                    } else {
                        Color.parseColor(StringDecoder.decode(""))
                    })
                }
            }

            // 答案解析
            fun updateMarkState(isVisible: Boolean) {
                // Shows or hides the answer text and recolors the tips icon to match the card
                // state.
                binding.answer.visibility = if (isVisible) VISIBLE else GONE
                val color = if (isVisible) {
                    Color.parseColor(StringDecoder.decode(""))
                } else {
                    Color.parseColor(StringDecoder.decode(""))
                }
                binding.tips.setColorFilter(color)
            }

            fun bindQuestion(question: ExamQuestion) {
                binding.question.text = question.question
                adapter.updateQuestion(question)
                // Each new question starts with its answer text hidden; hideCard at the end keeps
                // the view model's card state in step.
                binding.answer.visibility = GONE
                // 更新解析文本
                val answerSerial = question.answers.joinToString(separator = StringDecoder.decode("")) {
                    buildString {
                        val index = question.options.map { pair -> pair.first }.indexOf(it)
                        when (question.serialType) {
                            OptionSerialType.Letter -> {
                                append('A' + index)
                            }
                            OptionSerialType.Number -> {
                                append((1 + index).toString())
                            }
                            else -> {}
                        }
                    }
                }
                binding.answer.text = StringDecoder.decode("") + answerSerial
                // Clears the previous image before loading, so the old question's picture is not
                // left in the view while the new one loads.
                ImageLoader2.with(binding.pic).clear(binding.pic)
                ImageLoader2.with(binding.pic).load(question.imageUrl).into(binding.pic)
                // 恢复已选答案
                val index = viewModel.index.value ?: 0
                val answers = viewModel.answers.value
                val answerList = answers?.get(index)
                // Saved answers for this index are passed to the adapter as a map from each answer
                // to itself; when none are saved, updateSelected is not called.
                answerList?.also {
                    val map = mutableMapOf<String, String>()
                    it.forEach { answer -> map[answer] = answer }
                    adapter.updateSelected(map)
                }
                viewModel.hideCard()
            }
            // Fires on every question change and redraws the question through bindQuestion.
            viewModel.currentQuestion.observe(this) { question ->
                bindQuestion(question)
            }
            viewModel.cardVisible.observe(this) { isVisible ->
                updateMarkState(isVisible)
            }
            // 更新题号文本
            viewModel.index.observe(this) { index ->
                fun updateProgressText() {
                    binding.serialText.text = buildString {
                        // 根据首题的答案数与选项数追加题型前缀
                        val singleChoiceCount = exam.questions.firstOrNull()?.answers?.size ?: 0
                        val optionCount = exam.questions.firstOrNull()?.options?.size ?: 0
                        if (singleChoiceCount == 1 && optionCount == 2) {
                            append(StringDecoder.decode(""))
                        } else if (singleChoiceCount == 1 && optionCount > 2) {
                            append(StringDecoder.decode(""))
                        } else if (singleChoiceCount > 1 && optionCount > 2) {
                            append(StringDecoder.decode(""))
                        }
                        // The index is zero-based; index 0 of a 10-question exam reads 第1/10题.
                        append("第${index + 1}/${exam.questions.size}题")
                    }
                }
                updateProgressText()

            }
            viewModel.submitted.observe(this) { isSubmitted ->
                updateStarState(isSubmitted)
            }
        }
    }

    /**
     * Left empty; all setup happens in initView and the question observer.
     */
    override fun initData() {
    }

    override fun initListener() {
    }

    override fun onDestroyView() {
    }

    /**
     * Inner class, so it reads the outer view's viewData, viewModel and exam directly.
     */
    private inner class CheckoutDialog(context: Context) : BaseDialog<EducationDialogExamCheckoutBinding>(context) {
        override fun createViewBinding(): EducationDialogExamCheckoutBinding {
            return EducationDialogExamCheckoutBinding.inflate(LayoutInflater.from(context))
        }

        override fun initDialogView() {
            viewData.run {
                // The theme color is parsed again here because the dialog builds its own views.
                val color = Color.parseColor(themeColor)
                binding.transitionImage.apply {
                    // 单独设置图像颜色
                    setColorFilter(color)
                }
                binding.retry.setBackgroundColor(color)
                binding.close.setOnClickListener {
                    dismiss()
                }
                binding.retry.setOnClickListener {
                    // The result is built before reset so it still holds the current answers;
                    // newAnswerPage is passed as false.
                    context.start(viewModel.buildResult(exam), viewData, null, null, newAnswerPage = false)
                    viewModel.reset()
                    dismiss()
                }
            }
        }
    }
}
