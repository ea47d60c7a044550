/*
 * Shows a question bank as a one-question-at-a-time answer screen whose colours and background
 * come from JSON view data. setDataJson stores that data, and setupContent then adds the layout,
 * registers the question observer, starts the load and wires the buttons. When questions arrive,
 * bindQuestion builds an Exam once, starts it in AnswerScaffoldViewModel and observes the index,
 * current question, card and submitted state to redraw the screen. Taps on options are saved per
 * question index in that view model, and the checkout dialog builds the result from it and then
 * resets it.
 */
package com.torrerix.education.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.core.graphics.ColorUtils
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.google.gson.Gson
import com.torrerix.component.dialog.BaseDialog
import com.torrerix.component.util.GlideUtils
import com.torrerix.component.view.JsonBaseView
import com.torrerix.education.R
import com.torrerix.education.activity.ExamCheckoutActivity.Companion.start
import com.torrerix.education.adapter.ExamListAdapter
import com.torrerix.education.data.BaseTiKuViewData
import com.torrerix.education.data.Exam
import com.torrerix.education.data.ExamAction
import com.torrerix.education.data.ExamQuestion
import com.torrerix.education.data.ExamType
import com.torrerix.education.data.OptionSerialType
import com.torrerix.education.data.TiKuQuestion
import com.torrerix.education.databinding.EducationDialogExamCheckoutBinding
import com.torrerix.education.databinding.EducationViewAnswerScaffoldBinding
import com.torrerix.education.viewmodel.AnswerScaffoldViewModel
import com.torrerix.education.viewmodel.JsonEducationViewModel
import unnamed.CipherUtil2
import unnamed.ImageLoader2

class TemplateView : JsonBaseView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /* ---------- 数据源 ---------- */
    private var viewData: BaseTiKuViewData = BaseTiKuViewData()
    /**
     * Assigned only in bindQuestion. The adapter and the progress, star and dialog code read it,
     * so they must not run before the first question arrives.
     */
    private lateinit var exam: Exam

    /* ---------- VB & VM ---------- */
    private val binding by lazy { EducationViewAnswerScaffoldBinding.inflate(LayoutInflater.from(context)) }
    /**
     * A new ViewModelStore is made here, so this instance belongs to this view alone and is not
     * shared with the hosting activity.
     */
    private val viewModel: AnswerScaffoldViewModel by lazy {
        ViewModelProvider(ViewModelStore(), ViewModelProvider.NewInstanceFactory()).get(AnswerScaffoldViewModel::class.java)
    }
    private val educationViewModel: JsonEducationViewModel = JsonEducationViewModel()
    private val adapter: ExamListAdapter by lazy {
        ExamListAdapter(
            exam.examAction,
            viewData,
            { itemKey, _, opType ->
                // ① 当前选中
                val selected = viewModel.answers.value.orEmpty()
                // Copies the saved answers of the current index, default 0, so that editing them
                // does not change the stored list in place.
                val cur = selected[viewModel.index.value ?: 0].orEmpty().toMutableList()

                // With opType 1, the tapped key replaces the selection. Otherwise it toggles: [A]
                // plus a tap on B gives [A, B], and a second tap on A gives [B].
                if (opType == 1) {          // 单选
                    cur.clear()
                    cur += itemKey
                } else {                    // 多选
                    if (!cur.remove(itemKey)) cur += itemKey
                }
                val index = viewModel.index.value ?: 0
                viewModel.saveAnswer(index, cur)
            }
        )
    }
    override fun onRelease() {

    }

    override fun onClear() {

    }

    override fun setupContent() {
        addView(binding.root)
        setupObservers()
        initViewInternal()

    }

    override fun onRefresh() {

    }

    override fun setDataJson(dataJson: String) {
        // A blank string keeps the previous viewData. Call this before setupContent, because
        // initViewInternal reads themeColor from it.
        if (dataJson.isNotBlank()) {
            viewData = Gson().fromJson(dataJson, BaseTiKuViewData::class.java)
        }
    }

    override fun setDataListJson(dataListJson: String) {
    }

    override fun setViewJson(viewJson: String) {
    }


    /**
     * The Lazy object is kept apart from the delegate, and the dialog is only built on the first
     * checkout tap.
     */
    private val dialogLazy = lazy { CheckoutDialog(this, context) }
    private val dialog by dialogLazy

    /* ---------- 观察者 ---------- */
    private fun setupObservers() {
        binding.star.isVisible = false
        educationViewModel.tiKuQuestion.observe(this) {
            bindQuestion(it)
        }
        loadQuestions()
    }

    private fun initViewInternal() {
        // themeColor must be a string that Color.parseColor accepts, or this throws while the view
        // is set up.
        val color = Color.parseColor(viewData.themeColor)
        binding.checkout.setTextColor(color)
        binding.checkout1.setTextColor(color)

        // An alpha of 26 out of 255 gives a light tint, about 10% of the theme colour, behind the
        // text.
        binding.checkout.setBackgroundColor(ColorUtils.setAlphaComponent(color, 26))
        binding.checkout1.setBackgroundColor(ColorUtils.setAlphaComponent(color, 26))

        binding.serialText.setTextColor(color)
        binding.previous.setTextColor(color)
        binding.next.setBackgroundColor(color)
        binding.answer.setTextColor(color)
        binding.divider.setBackgroundColor(color)
        GlideUtils.loadBackground(viewData.bgImgUrl, binding.root)


        // A span count of 1 makes the option list a single vertical column.
        binding.options.layoutManager = StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)

        // Both navigation buttons pass the view model a callback that shows a short toast.
        binding.previous.setOnClickListener {
            viewModel.previousQuestion {
                Toast.makeText(context, CipherUtil2.decode(""), Toast.LENGTH_SHORT).show()
            }
        }

        binding.next.setOnClickListener {
            viewModel.nextQuestion {
                Toast.makeText(context, CipherUtil2.decode(""), Toast.LENGTH_SHORT).show()
            }
        }

        binding.tips.setOnClickListener {
            viewModel.toggleCard()
        }

        binding.backNav.setOnClickListener {
            getActivity().finish()
        }

        binding.checkout.setOnClickListener {
            dialog.show()
        }
        binding.checkout1.setOnClickListener {
            dialog.show()
        }
    }

    /* ---------- Dialog ---------- */
    class CheckoutDialog(private val templateView: TemplateView, context: Context) : BaseDialog<EducationDialogExamCheckoutBinding>(context) {
        override fun createViewBinding(): EducationDialogExamCheckoutBinding {
            return EducationDialogExamCheckoutBinding.inflate(LayoutInflater.from(getContext()))
        }

        /**
         * The dialog reads themeColor from the owning view each time it builds its content.
         */
        override fun initView() {
            val c = Color.parseColor(templateView.viewData.themeColor)
            getBinding().transitionImage.setColorFilter(c)
            getBinding().retry.setBackgroundColor(c)

            getBinding().close.setOnClickListener {
                dismiss()
            }
            getBinding().retry.setOnClickListener {
                // The result is built before reset, so it still holds the answers given in this
                // session.
                val exam = templateView.viewModel.buildResult(templateView.exam)
                context.start(exam, templateView.viewData, 2, null, false)
                templateView.viewModel.reset()
                dismiss()
            }
        }
    }

    /* 1. 拉题 */
    private fun loadQuestions() {

        // A missing tiku id is sent as an empty string rather than null.
        educationViewModel.requestTiKuQuestion(viewData.tiku ?: "")
    }

    /* 2. 绑定题目到 Exam */
    private fun bindQuestion(question: TiKuQuestion?) {
        if (question == null) return
        // The Exam is built only from the first question that arrives. Later emissions reuse it
        // but still restart it and rebind the screen.
        if (!::exam.isInitialized) {
            // Each source question becomes one ExamQuestion with a single correct answer. Its
            // options become text and null pairs, with one blank option when the source has none.
            exam = Exam(
                title = question.title ?: "",
                examType = ExamType.None,
                questions = question.questionList?.map { q ->
                    ExamQuestion(
                        question = q.question ?: CipherUtil2.decode(""),
                        answers = listOf(q.answer ?: CipherUtil2.decode("")),
                        options = q.options?.map { it to null } ?: mutableListOf("" to null),
                        imageUrl = "",
                        explanation = q.explanation
                    )
                } ?: arrayListOf(),
                autoJump = false, canTip = true
            )
        }
        viewModel.startExam(exam)
        binding.options.adapter = adapter
        binding.tips.isVisible = exam.canTip
        // Both checkout buttons show only for the Answer action.
        binding.checkout.isVisible = when (exam.examAction) {
            ExamAction.Answer -> true
            else -> false
        }
        binding.checkout1.isVisible = when (exam.examAction) {
            ExamAction.Answer -> true
            else -> false
        }
        when (exam.examAction) {
            ExamAction.Answer -> binding.star.setImageResource(R.drawable.ic_star)
            ExamAction.Note -> binding.star.setImageResource(R.drawable.ic_star)
            ExamAction.Star -> binding.star.setImageResource(R.drawable.ic_star)
            // For Wrong, the tint is cleared and a remove icon is shown in place of the star.
            ExamAction.Wrong -> {
                binding.star.setColorFilter(0)
                binding.star.setImageResource(R.drawable.ic_exam_remove)
            }
            else -> {}
        }
        // With no questions, navigation, the question area and checkout are hidden and the empty
        // state is shown.
        if (exam.questions.isEmpty()) {
            binding.next.visibility = GONE
            binding.previous.visibility = GONE
            binding.questionContainer.visibility = GONE
            binding.checkout.visibility = GONE
            binding.checkout1.visibility = GONE
            binding.emptyContainer.visibility = VISIBLE
        }
        binding.title.text = exam.title

        // These observers are registered only after startExam, so the first values they see belong
        // to this exam.
        viewModel.index.observe(this) { idx -> updateProgressText(idx) }
        viewModel.currentQuestion.observe(this) { q -> showQuestion(q) }
        viewModel.cardVisible.observe(this) { visible -> updateNoteVisibility(visible) }
        viewModel.submitted.observe(this) { submitted -> updateStarIcon(submitted) }
    }

    private fun showQuestion(q: ExamQuestion) {
        binding.question.text = q.question
        adapter.updateQuestion(q)
        binding.answer.visibility = View.GONE
        binding.explain.text = CipherUtil2.decode("") + q.explanation
        // Each correct answer is turned into its position among the option texts. For options [x,
        // y, z] and answer y, index 1 gives "2" with Number or 'B' with Letter, and other serial
        // types add nothing.
        val answer = q.answers.joinToString (
            separator = CipherUtil2.decode(""),
            transform = { answer ->
                buildString {
                    when (q.serialType) {
                        OptionSerialType.Number -> {
                            // indexOf returns -1 when the answer is not among the options, which
                            // prints "0" here.
                            append(q.options.map { it.first }.indexOf(answer).plus(1).toString())
                        }
                        OptionSerialType.Letter -> {
                            append((q.options.map { it.first }.indexOf(answer).plus('A'.code)).toChar())
                        }
                        else -> {

                        }
                    }
                }
            }
        )
        binding.answer.text = CipherUtil2.decode("") + answer
        // The image view is cleared before the new URL loads, so a previous question's picture is
        // not kept.
        ImageLoader2
            .with(binding.pic)
            .clear(binding.pic)
        ImageLoader2
            .with(binding.pic)
            .load(q.imageUrl)
            .into(binding.pic)
        val index = viewModel.index.value ?: 0
        // Turns the saved list for this index into a map of each key to itself, which is the form
        // updateSelected takes.
        val exist = viewModel.answers.value?.get(index)?.associate { it to it }  // Map<String,String>
        exist?.let {  adapter.updateSelected(it) }
        // The answer card is hidden each time a question is shown.
        viewModel.hideCard()
    }

    private fun updateProgressText(idx: Int) {
        binding.serialText.text = buildString {
                // The label prefix is chosen from the first question only. For example, 1 answer
                // with 2 options, 1 answer with more than 2 options, and several answers with more
                // than 2 options each add a different prefix, and any other mix adds none.
                val single = exam.questions.firstOrNull()?.answers?.size ?: 0
                val options = exam.questions.firstOrNull()?.options?.size ?: 0
                when {
                    single == 1  && options == 2 -> {
                        append(CipherUtil2.decode(""))
                    }
                    single == 1 && options > 2 -> {
                        append(CipherUtil2.decode(""))
                    }
                    single > 1  && options > 2 -> {
                        append(CipherUtil2.decode(""))
                    }
                }
                // idx is zero-based, so index 0 of 10 questions reads 第1/10题.
                append("第${idx + 1}/${exam.questions.size}题")
            }
    }

    private fun updateNoteVisibility(visible: Boolean) {
        // The answer text follows the card state, and the tips icon is tinted with one of two
        // colours to match.
        binding.answer.isVisible = visible
        binding.tips.setColorFilter(
            if (visible) Color.parseColor(CipherUtil2.decode("")) else Color.parseColor(CipherUtil2.decode(""))
        )
    }

    private fun updateStarIcon(submitted: Boolean) {
        // For the Wrong action the icon stays untinted and shows at half opacity until submitted.
        // Other actions keep full opacity and switch tint on submitted.
        if (exam.examAction == ExamAction.Wrong) {
            binding.star.setColorFilter(0)
            binding.star.alpha = if (!submitted) 0.5f else 1f
        } else {
            binding.star.alpha = 1f
            when (submitted) {
                true -> binding.star.setColorFilter(Color.parseColor(CipherUtil2.decode("")))
                else -> binding.star.setColorFilter(Color.parseColor(CipherUtil2.decode("")))
            }
        }
    }
}
