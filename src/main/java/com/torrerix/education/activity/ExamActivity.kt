/*
 * Runs an exam screen one question at a time. It reads the exam, optional theme and permission
 * data, and a title type from the launching intent, and hands question navigation to
 * ExamViewModel. LiveData for the current question, the flipped state and the starred state drive
 * showQuestion, updateAnswerVisibility and updateStarIcon. Option taps from ExamListAdapter become
 * a per-question answer list that is saved back through saveAnswer. A checkout dialog builds the
 * result and opens ExamCheckoutActivity, and a per-type collect list is loaded and saved through
 * ZhengFengExmViewModel. Time between onResume and onPause is added as minutes to a stored total
 * for the computer and teacher exam types.
 */
package com.torrerix.education.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.component.dialog.BaseDialog
import com.torrerix.education.R
import com.torrerix.education.adapter.ExamListAdapter
import com.torrerix.education.data.AnswerViewData
import com.torrerix.education.data.Exam
import com.torrerix.education.data.ExamAction
import com.torrerix.education.data.ExamQuestion
import com.torrerix.education.data.ExamType
import com.torrerix.education.data.OptionSerialType
import com.torrerix.education.data.TitleType
import com.torrerix.education.databinding.EducationActivityExamBinding
import com.torrerix.education.databinding.EducationDialogExamCheckoutBinding
import com.torrerix.education.db.exam.ExamDatabase
import com.torrerix.education.viewmodel.ExamViewModel
import com.torrerix.education.viewmodel.ExamViewModelFactory
import com.torrerix.education.viewmodel.ZhengFengExmViewModel
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import android.widget.Toast
import unnamed.CipherUtil2
import unnamed.ImageLoader2
import unnamed.MmkvManager
import unnamed.TimeUtils2

class ExamActivity : BaseActivity<EducationActivityExamBinding>() {

    companion object {
        /**
         * Writes the four arguments into intent extras, which initView and the dialog read back.
         * viewData and type may be null. code defaults to 1, and the dialog also falls back to 1
         * when reading it before passing it to the checkout screen.
         */
        fun <T : BaseJsonViewData> start(
            context: Context,
            exam: Exam,
            viewData: T? = null,
            type: TitleType? = null,
            code: Int? = 1
        ) {
            val intent = Intent(
                context,
                ExamActivity::class.java
            )
                .apply {
                    putExtra(CipherUtil2.decrypt(""), exam)
                    putExtra(CipherUtil2.decrypt(""), viewData)
                    putExtra(CipherUtil2.decrypt(""), type)
                    putExtra(CipherUtil2.decrypt(""), code)
                }

            context.startActivity(intent)
        }
    }

    /**
     * Set from the intent in initView. While it is null, no theme colour is applied and the
     * permission checks below fall back to their null branches.
     */
    private var answerViewData: AnswerViewData? = null

    /**
     * Assigned in initView only after the exam extra passes its null check. The adapter, dialog,
     * saveStudyDuration and updateStarIcon all read it, and reading a lateinit property before
     * assignment throws.
     */
    private lateinit var examResult: Exam
    private lateinit var titleType: TitleType

    /**
     * The database is opened on first use, which is when the view model factory is first built.
     */
    private val examDao by lazy {
        ExamDatabase.getDatabase(this).examDao
    }

    private val viewModel: ExamViewModel by viewModels { ExamViewModelFactory(examDao, this) }

    /**
     * Built on first access, which happens when initView attaches it to the list after examResult
     * is assigned, so it captures that exam's action and the answerViewData read just before. In
     * onClick, type 1 makes the tapped key the only answer. Any other type toggles: with [A, C]
     * stored, tapping C leaves [A] and tapping B gives [A, C, B]. The new list is saved under the
     * current question index.
     */
    private val adapter: ExamListAdapter by lazy {
        ExamListAdapter(
            examResult.examAction,
            answerViewData,
            onClick = { key, _, type ->
                val answers = viewModel.getAnswers.value ?: emptyMap()
                val currentIndex = viewModel.getCurrentIndex.value ?: 0  // Get the current question index
                val currentAnswers =
                    answers[currentIndex]?.toMutableList() ?: mutableListOf()  // Get stored answers for the current question
                val newAnswers = currentAnswers.toMutableList()  // Clone current answers to modify

                if (type == 1) {
                    // Replace previous answers
                    newAnswers.clear()
                    newAnswers.add(key)
                } else {
                    // A chosen key is taken out again, a new one added at the end
                    if (!newAnswers.remove(key)) {
                        newAnswers.add(key)  // Add new key at the end
                    }
                }

                // Save the updated answers for the current question
                viewModel.saveAnswer(currentIndex, newAnswers)
            }
        )
    }

    /**
     * Created on the first checkout tap. initView tints the image and retry button only when
     * answerViewData is present.
     */
    private val dialog by lazy {
        object :
            BaseDialog<EducationDialogExamCheckoutBinding>(this@ExamActivity) {

            override fun createViewBinding(): EducationDialogExamCheckoutBinding {
                return EducationDialogExamCheckoutBinding.inflate(
                    LayoutInflater.from(
                        this@ExamActivity
                    )
                )
            }

            override fun initView() {
                answerViewData?.let {
                    val themeColor = Color.parseColor(it.themeColor)

                    binding.transitionImage.setColorFilter(themeColor)
                    binding.retry.setBackgroundColor(themeColor)
                }

                binding.close.setOnClickListener { onCancelClick(it) }

                // Reads the code passed to start, defaulting to 1, so that retry forwards it to
                // the checkout screen.
                val type = intent.getIntExtra(CipherUtil2.decrypt(""), 1)

                binding.retry.setOnClickListener { onConfirmClick(type, it) }

            }

            @SensorsDataInstrumented
            private fun onCancelClick(view: View?) {
                dismiss()
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }

            @SensorsDataInstrumented
            private fun onConfirmClick(type: Int, view: View?) {
                with(ExamCheckoutActivity) {
                    // Builds the result from the view model's state for examResult and opens the
                    // checkout screen with the theme data and code. The dialog is then dismissed
                    // and this screen finished, so going back does not return to the finished
                    // exam.
                    context.start(viewModel.buildResult(examResult), answerViewData, type)
                }
                dismiss()
                finish()
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
        }
    }

    /**
     * Registered after initView has called startExam. LiveData delivers its latest value to an
     * observer when it becomes active, so the first question set by startExam still reaches
     * showQuestion.
     */
    private fun observeViewModel() {
        viewModel.getCurrentQuestion.observe(this) { showQuestion(it) }
        viewModel.getFlipped.observe(this) { updateAnswerVisibility(it) }
        viewModel.getStarred.observe(this) { updateStarIcon(it) }
    }

    /**
     * Adds the time since the last onResume to a stored total that is kept per exam type. Computer
     * and teacher exams each have their own key. Every other type gets a blank key, and nothing is
     * stored for it. The duration is reduced to the Int minute figure from computeDurationInfo.
     */
    private fun saveStudyDuration() {
        val endTime = System.currentTimeMillis()
        // This local copy shadows the field declared below.
        val startTime = startTime
        val diffMinutes = TimeUtils2.computeDurationInfo(
            startTime,
            endTime
        ).minute.toInt()

        val spKey = when {
            examResult.examType == ExamType.Computer -> CipherUtil2.decrypt("")
            examResult.examType == ExamType.Teacher -> CipherUtil2.decrypt("")
            else -> ""
        }
        if (spKey.isNotBlank()) {
            val duration = MmkvManager.getInstance(this).getInt(spKey, 0)
            MmkvManager.getInstance(this).putInt(spKey, duration + diffMinutes)
        }
    }

    /**
     * Reset in each onResume, so each pause counts only the span since the last resume. The
     * initializer covers the time before the first resume.
     */
    private var startTime = System.currentTimeMillis()

    override fun onResume() {
        super.onResume()
        startTime = System.currentTimeMillis()
    }

    override fun onPause() {
        super.onPause()

        // Saving on every pause lets the total build up across leaving and returning to the
        // screen.
        saveStudyDuration()
    }

    /**
     * initView must run first because it assigns examResult and starts the exam before the
     * observers attach.
     */
    override fun initContent() {
        initView()
        observeViewModel()
    }

    override fun createViewBinding(): EducationActivityExamBinding {
        return EducationActivityExamBinding.inflate(
            LayoutInflater.from(
                this
            )
        )
    }

    private fun initView() {
        // Read before the exam so the theme is applied even if the screen then closes for a
        // missing exam.
        answerViewData = intent.getSerializableExtra(CipherUtil2.decrypt("")) as? AnswerViewData

        answerViewData?.let {
            val themeColor = Color.parseColor(it.themeColor)
            binding.checkout.setTextColor(themeColor)
            // An alpha of 26 out of 255 gives about 10% opacity, a light tint of the theme colour
            // behind the checkout text.
            binding.checkout.setBackgroundColor(ColorUtils.setAlphaComponent(themeColor, 26))
            binding.serialText.setTextColor(themeColor)
            binding.previous.setTextColor(themeColor)
            binding.next.setBackgroundColor(themeColor)
            binding.answer.setTextColor(themeColor)
            binding.divider.setBackgroundColor(themeColor)
            // The star and tips visibility set here is overridden further down by the exam's own
            // flags.
            binding.star.visibility = if (it.canStar) View.VISIBLE else View.GONE
            binding.tips.visibility = if (it.canTip) View.VISIBLE else View.GONE
            binding.answer.visibility = if (it.canMemorize) View.VISIBLE else View.GONE
            binding.kill.setBackgroundColor(Color.parseColor(it.themeColor))
            binding.kill.visibility = if (it.canKill) View.VISIBLE else View.GONE
        }

        val exam = (intent.getSerializableExtra(CipherUtil2.decrypt("")) as? Exam)

        if (exam == null) {

            Toast.makeText(
                this,
                CipherUtil2.decrypt(""),
                Toast.LENGTH_SHORT
            ).show()
            finish()

            return
        }

        examResult = exam
        // A missing title type falls back to None.
        titleType = (intent.getSerializableExtra(CipherUtil2.decrypt("")) as TitleType?) ?: TitleType.None


        // A staggered grid with a span count of 1 lays the options out as a single vertical
        // column.
        binding.options.layoutManager = StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)
        binding.options.adapter = adapter

        binding.previous.setOnClickListener { onPreviousClick(it) }
        binding.next.setOnClickListener { onNextClick(it) }
        binding.tips.setOnClickListener { onFlipClick(it) }
        // Tips show only if the exam allows them. They are hidden only when answerViewData
        // explicitly says false, so a null answerViewData leaves them visible.
        binding.tips.visibility = if (exam.canTip) {

            answerViewData?.canTip.let {
                if (it == false) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            }

        } else {

            View.GONE
        }
        // Uses the same rule as tips: the exam's flag first, then hidden only on an explicit false
        // from answerViewData.
        binding.star.visibility = if (exam.canStar) {

            answerViewData?.canStar.let {
                if (it == false) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            }

        } else {

            View.GONE
        }
        binding.title.text = exam.title
        binding.backNav.setOnClickListener { onBackClick(it) }
        binding.checkout.setOnClickListener { onCheckoutClick(it) }
        binding.kill.setOnClickListener { onCollectClick(exam, it) }
        // Checkout appears only for Answer exams. It is hidden when canMemorize is true and shown
        // when it is false or null.
        binding.checkout.visibility = if (exam.examAction == ExamAction.Answer) {

            answerViewData?.canMemorize.let {
                if (it == true) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            }

        } else {

            View.GONE
        }

        // Wrong exams replace the star with a remove icon and drop the tint. For them,
        // updateStarIcon then signals state through alpha instead of colour.
        when (exam.examAction) {
            ExamAction.Note,
            ExamAction.Answer,
            ExamAction.Star -> {

                binding.star.setImageResource(R.drawable.ic_star)
            }

            ExamAction.Wrong -> {

                binding.star.setColorFilter(Color.TRANSPARENT)
                binding.star.setImageResource(R.drawable.ic_exam_remove)
            }

            else -> Unit
        }

        // With no questions, navigation and the question area are hidden and the empty view is
        // shown. The method returns before startExam, so no question is ever observed.
        if (exam.questions.isEmpty()) {

            binding.next.visibility = View.GONE
            binding.previous.visibility = View.GONE
            binding.questionContainer.visibility = View.GONE
            binding.checkout.visibility = View.GONE
            binding.emptyContainer.visibility = View.VISIBLE

            return
        }

        viewModel.startExam(exam)
    }

    /**
     * When canMemorize is true, the answer stays visible as set in initView and flipping does
     * nothing. Otherwise the flipped state shows or hides the answer and switches the tips tint
     * between two colours.
     */
    private fun updateAnswerVisibility(flipped: Boolean) {

        val shouldShow = answerViewData?.canMemorize ?: false
        if (shouldShow) {

            return
        }

        binding.answer.visibility = if (flipped) View.VISIBLE else View.GONE
        binding.tips.setColorFilter(
            if (flipped) Color.parseColor(CipherUtil2.decrypt("")) else Color.parseColor(
                CipherUtil2.decrypt("")
            )
        )
    }

    @SensorsDataInstrumented
    private fun onBackClick(view: View?) {
        finish()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    private fun onPreviousClick(view: View?) {
        // The view model decides when to invoke this callback, which only shows a toast.
        viewModel.previousQuestion {
            Toast.makeText(
                this,
                CipherUtil2.decrypt(""),
                Toast.LENGTH_SHORT
            ).show()
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    private fun onNextClick(view: View?) {
        viewModel.nextQuestion { Toast.makeText(this, CipherUtil2.decrypt(""), Toast.LENGTH_SHORT).show() }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    private fun onFlipClick(view: View?) {
        viewModel.toggleFlipped()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    private fun onCheckoutClick(view: View?) {
        dialog.show()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * Maps the exam type to list index 1 (TIKU2), 2 (TIKU3) or 0, and loads that list. It removes
     * the current question if present, or otherwise inserts it at the front, then relabels the
     * button and saves the list. contains and remove depend on ExamQuestion equality. A null
     * current question adds nothing, but the list is still saved.
     */
    @SensorsDataInstrumented
    private fun onCollectClick(exam: Exam, view: View?) {
        val current = viewModel.getCurrentQuestion.value

        val examType = exam.examType

        // This mapping must match the one in showQuestion, so the label shown there reflects the
        // same list.
        val index = when (examType) {
            ExamType.TIKU2 -> 1

            ExamType.TIKU3 -> 2

            else -> 0
        }

        val collects = ZhengFengExmViewModel()
            .loadQuestions(this, index)

        if (collects.contains(current)) {

            collects.remove(current)
            binding.kill.text = CipherUtil2.decrypt("")
        } else {

            current?.let { collects.add(0, it) }
            binding.kill.text = CipherUtil2.decrypt("")
        }

        ZhengFengExmViewModel().saveQuestions(this, index, collects)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * Non-Wrong exams tint the star by its starred state at full opacity. Wrong exams keep it
     * untinted and dim it to 0.5 alpha when not starred.
     */
    private fun updateStarIcon(starred: Boolean) {
        if (examResult.examAction != ExamAction.Wrong) {
            binding.star.alpha = 1F
            binding.star.setColorFilter(
                if (starred) Color.parseColor(CipherUtil2.decrypt("")) else Color.parseColor(
                    CipherUtil2.decrypt("")
                )
            )
        } else {

            binding.star.setColorFilter(Color.TRANSPARENT)
            binding.star.alpha = if (starred) 1F else 0.5F
        }
    }

    /**
     * Non-Wrong exams toggle the star under the Star action, and Wrong exams under their own
     * action. The bookmark is toggled separately with the title type.
     */
    private fun onStarClick(question: ExamQuestion, view: View?) {
        viewModel.toggleStar(
            type = examResult.examType,
            action = if (examResult.examAction != ExamAction.Wrong) ExamAction.Star
            else examResult.examAction,
            question = question
        )

        viewModel.toggleBookmark(this, question, titleType)
    }

    private fun showQuestion(question: ExamQuestion) {
        binding.question.text = question.question

        adapter.updateQuestion(question)

        // The prefix depends on counts: one answer with two options, one answer with more options,
        // and several answers with more than two options each get their own text. Any other
        // combination gets no prefix. The 0-based index is shown 1-based, so index 4 of 20
        // questions reads 第5/20题.
        binding.serialText.text = with(StringBuilder()) {
            val answersSize = question.answers?.size ?: 0
            val optionsSize = question.options?.size ?: 0

            when {

                answersSize == 1 && optionsSize == 2 -> {
                    append(CipherUtil2.decrypt(""))
                }

                answersSize == 1 && optionsSize > 2 -> {
                    append(CipherUtil2.decrypt(""))
                }

                answersSize > 1 && optionsSize > 2 -> {
                    append(CipherUtil2.decrypt(""))
                }
            }

            append("第")
                .append((viewModel.getCurrentIndex.value ?: 0) + 1).append("/")
                .append(examResult.questions.size)
                .append("题")
                .toString()
        }

        // Each correct answer key is looked up among the options' first values. For Letter
        // serials, position 0 becomes 'A' (65) and 2 becomes 'C'. For Number serials, position 2
        // becomes 3. Other serial types contribute an empty label.
        binding.answer.text = CipherUtil2.decrypt("") + question
            .answers
            .joinToString(separator = CipherUtil2.decrypt("")) {

                val options = question.options

                val indexOf = options
                    .map { option -> option.first }
                    .indexOf(it)

                with(StringBuilder()) {
                    when (question.serialType) {
                        OptionSerialType.Letter -> {
                            append((65 + indexOf).toChar())
                        }

                        OptionSerialType.Number -> {
                            append(indexOf + 1)
                        }

                        else -> {
                        }
                    }
                    toString()
                }
            }
        // The listener is rebound for each question so a tap acts on the one on screen.
        binding.star.setOnClickListener { onStarClick(question, it) }

        val index = when (examResult.examType) {
            ExamType.TIKU2 -> 1

            ExamType.TIKU3 -> 2

            else -> 0
        }

        val collects = ZhengFengExmViewModel()
            .loadQuestions(this, index)

        // The collect button label shows whether the displayed question is already in the list for
        // this exam type.
        if (collects.contains(question)) {

            binding.kill.text = CipherUtil2.decrypt("")
        } else {

            binding.kill.text = CipherUtil2.decrypt("")
        }

        // Passes the question text rather than the question object, using the same action choice
        // as onStarClick.
        viewModel.refreshStarred(
            type = examResult.examType,
            action = if (examResult.examAction != ExamAction.Wrong) ExamAction.Star
            else examResult.examAction,
            question = question.question
        )

        // The view is cleared before loading so the previous question's picture is not left
        // showing.
        ImageLoader2
            .with(binding.pic)
            .clear(binding.pic)

        ImageLoader2
            .with(binding.pic)
            .load(question.imageUrl)
            .into(binding.pic)

        val currentIndex = viewModel.getCurrentIndex.value ?: 0

        // Restores the answers stored for this index, mapping each key to itself for
        // updateSelected. If nothing is stored, updateSelected is not called.
        viewModel.getAnswers.value?.get(currentIndex)?.let { keySet ->
            val map = mutableMapOf<String, String>()
            keySet.forEach {
                map[it] = it
            }
            adapter.updateSelected(map)
        }
        // Without memorize mode, each new question starts with its answer hidden and the flipped
        // state reset.
        if (answerViewData?.canMemorize != true) {
            binding.answer.visibility = View.GONE
            viewModel.resetFlipped()
        }
    }
}
