/*
 * Shows one question of an exam result in detail: a header with its question type and its number,
 * the question text and image, the right answers (hidden until flipped) and a star or remove
 * button. The static start method packs the result, view data, question index and optional title
 * type into intent extras, and initViews reads them back. The adapter and view model are built
 * lazily, so examResult must be set in initViews before either is touched. Answer visibility and
 * the star tint follow the view model's flipped and starred LiveData. Time spent between onResume
 * and onPause is added to a minute counter kept for each exam type.
 */
package com.torrerix.education.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.education.R
import com.torrerix.education.adapter.ExamDetailAdapter
import com.torrerix.education.data.ExamAction
import com.torrerix.education.data.ExamResult
import com.torrerix.education.data.ExamType
import com.torrerix.education.data.OptionSerialType
import com.torrerix.education.data.TitleType
import com.torrerix.education.databinding.EducationActivityExamDetailedBinding
import com.torrerix.education.db.exam.ExamDatabase
import com.torrerix.education.viewmodel.ExamViewModel
import com.torrerix.education.viewmodel.ExamViewModelFactory
import unnamed.ImageLoader
import unnamed.MmkvManager
import unnamed.StringDecoder
import unnamed.TimeUtils

class ExamDetailedActivity : BaseActivity<EducationActivityExamDetailedBinding>() {

    companion object {
        /**
         * Each extra key must match the key initViews reads back. titleType may be null, and
         * initViews then falls back to TitleType.None.
         */
        fun start(
            context: Context,
            exmResult: ExamResult,
            viewData: BaseJsonViewData,
            position: Int,
            titleType: TitleType? = null
        ) {
            val intent = Intent(context, ExamDetailedActivity::class.java)
                .putExtra(StringDecoder.decrypt(""), exmResult)
                .putExtra(StringDecoder.decrypt(""), viewData)
                .putExtra(StringDecoder.decrypt(""), position)
                .putExtra(StringDecoder.decrypt(""), titleType)
            context.startActivity(intent)
        }
    }

    /**
     * Lazy, so the database is opened only when the view model factory first runs.
     */
    private val daoLazy = lazy {
        ExamDatabase.getDatabase(this).examDao
    }

    private val viewModelLazy = viewModels<ExamViewModel>(
        factoryProducer = {
            ExamViewModelFactory(daoLazy.value, this)
        }
    )
    private val viewModel: ExamViewModel by viewModelLazy

    /**
     * Assigned in initViews. saveStudyDuration and the adapter both read it, so they depend on
     * initViews having run first.
     */
    private lateinit var examResult: ExamResult
    /**
     * Index into examResult.exam.questions that every lookup of the shown question uses. It is 0
     * when the extra is absent.
     */
    private var position: Int = 0

    private var viewData: BaseJsonViewData? = null
    private lateinit var titleType: TitleType

    /**
     * Lazy because examResult is unset until initViews. The first access is when the adapter is
     * attached to the list, after examResult has been assigned.
     */
    private val adapterLazy = lazy {
        ExamDetailAdapter(viewData, examResult.answered)
    }
    private val adapter by adapterLazy

    /**
     * Reset in onResume so each visible stretch is measured from its own start.
     */
    private var startTime = System.currentTimeMillis()

    override fun onResume() {
        super.onResume()
        startTime = System.currentTimeMillis()
    }

    override fun onPause() {
        super.onPause()
        // Closes the stretch begun in onResume, so each resume and pause pair adds its time once.
        saveStudyDuration()
    }

    // Adds the minutes spent on this page to the stored total for the exam type.
    private fun saveStudyDuration() {
        val end = System.currentTimeMillis()
        // Only the minute field of the duration computed by TimeUtils is added.
        val minutesDiff: Int = TimeUtils.computeDurationInfo(startTime, end).minute.toInt()
        // Only Computer and Teacher exams have a counter. Any other type leaves the namespace
        // blank, and nothing is stored.
        val namespace = if (examResult.exam.examType == ExamType.Computer) {
            StringDecoder.decrypt("")
        } else if (examResult.exam.examType == ExamType.Teacher) {
            StringDecoder.decrypt("")
        } else {
            ""
        }
        if (namespace.isNotBlank()) {
            // Read, add, write: a stored 12 plus 3 new minutes gives 15.
            val old = MmkvManager.getInstance(this).getInt(
                namespace, 0
            )
            MmkvManager.getInstance(this).putInt(
                namespace, old + minutesDiff
            )
        }
    }

    override fun initViews() {
        examResult =
            intent.getSerializableExtra(StringDecoder.decrypt("")) as ExamResult

        viewData = intent.getSerializableExtra(StringDecoder.decrypt("")) as BaseJsonViewData

        position = intent.getIntExtra(StringDecoder.decrypt(""), 0)

        // Themed only when view data is present. Color.parseColor throws IllegalArgumentException
        // on a string it cannot parse.
        viewData?.let {
            val themeColor = Color.parseColor(it.themeColor)
            binding.serialText.setTextColor(themeColor)
            binding.answer.setTextColor(themeColor)
            binding.divider.setBackgroundColor(themeColor)
        }

        // The cast is to a nullable type, so a missing extra yields TitleType.None.
        titleType = intent.getSerializableExtra(StringDecoder.decrypt("")) as TitleType?
            ?: TitleType.None

        binding.options.layoutManager = StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)
        binding.options.adapter = adapter
        // The index is selected before the question is handed to the adapter.
        adapter.selectIndex(position)
        adapter.updateQuestion(examResult.exam.questions[position])
        binding.star.visibility = if (examResult.exam.canStar) View.VISIBLE else View.GONE

        binding.title.text = examResult.exam.title

        binding.backNav.setOnClickListener {
            finish()
        }

        // Wrong shows the remove icon with the colour filter cleared. Answer, Note and Star show
        // the star icon.
        when (examResult.exam.examAction) {
            ExamAction.Answer,
            ExamAction.Note,
            ExamAction.Star -> {
                binding.star.setImageResource(
                    R.drawable.ic_star
                )
            }
            ExamAction.Wrong -> {
                binding.star.setColorFilter(0)
                binding.star.setImageResource(
                    R.drawable.ic_exam_remove
                )
            }
            else -> {}
        }

        // The exam is started in the view model before its index, answers and flipped state are
        // read below.
        viewModel.startExam(examResult.exam)

        binding.serialText.let {
            val userDefine = StringBuilder()
            val examQuestion = examResult.exam.questions[position]
            val rightCount = examQuestion?.answers?.size ?: 0
            val optionCount = examQuestion?.options?.size ?: 0
            // The prefix depends on the counts. One right answer among 2 options takes the first
            // prefix, one among 4 the second, and two among 4 the third. Two right among 2 gets
            // none. The text then reads like 第3/10题 for position 2 of 10 questions.
            if (rightCount == 1 && optionCount == 2) {
                userDefine.append(StringDecoder.decrypt(""))
            } else if (rightCount == 1 && optionCount > 2) {
                userDefine.append(StringDecoder.decrypt(""))
            } else if (rightCount > 1 && optionCount > 2) {
                userDefine.append(StringDecoder.decrypt(""))
            }
            userDefine.append("第").append(position + 1).append("/").append(examResult.exam.questions.size).append("题")
            it.text = userDefine.toString()
        }

        binding.question.text = examResult.exam.questions[position].question

        binding.answer.visibility = View.GONE
        // Each right answer is shown by its option serial: a letter (A, B, ...) or a 1-based number.
        val answer = examResult.exam.questions[position].answers.joinToString(
            StringDecoder.decrypt(""),
            transform = { option ->
                val answerString = StringBuilder()
                val options = examResult.exam.questions[position].options
                var index: Int = options.map { it.first }.indexOf(option)
                val optionSerialType = examResult.exam.questions[position].serialType
                when (optionSerialType) {
                    // index is where the answer sits among the options' first elements. Number
                    // gives it 1-based, so index 2 shows "3".
                    OptionSerialType.Number -> {
                        answerString.append((index + 1).toString())
                    }
                    OptionSerialType.Letter -> {
                        // 65 is the character code of 'A', so index 2 becomes 67, which is 'C'.
                        index += 65
                        answerString.append(index.toChar())
                    }
                    else -> {}
                }
                answerString.toString()
            }
        )

        // The text is filled in while hidden. The flipped observer decides when it shows.
        binding.answer.text = StringDecoder.decrypt("") + answer

        // One click toggles the star in the Wrong or Star list, matching the exam action. It also
        // toggles a bookmark with TitleType.None, not the titleType field.
        binding.star.setOnClickListener {
            viewModel.toggleStar(
                examResult.exam.examType,
                if (examResult.exam.examAction == ExamAction.Wrong)
                    ExamAction.Wrong
                else
                    ExamAction.Star,
                examResult.exam.questions[position]
            )

            viewModel.toggleBookmark(this, examResult.exam.questions[position], TitleType.None)
        }

        // Loads the starting starred state for this question, keyed by its text, using the same
        // Wrong or Star choice as the click handler.
        viewModel.refreshStarred(
            examResult.exam.examType,
            if (examResult.exam.examAction == ExamAction.Wrong) ExamAction.Wrong else ExamAction.Star,
            examResult.exam.questions[position].question
        )

        // Clears the view first so an earlier image is not shown while the new one loads.
        ImageLoader.with(binding.pic).clear(binding.pic)
        ImageLoader.with(binding.pic).load(
            examResult.exam.questions[position].imageUrl
        ).into(binding.pic)

        val currentIndex = viewModel.getCurrentIndex.value ?: 0
        val starOrigin = viewModel.getAnswers.value?.get(position)?.associateWith { it }

        // Reset before observing, so the answer starts hidden.
        viewModel.resetFlipped()

        viewModel.getFlipped.observe(this) { flipped ->
            binding.answer.visibility = if (flipped) View.VISIBLE else View.GONE
        }

        // Outside Wrong, the star keeps full alpha and is tinted by starred. Under Wrong the tint
        // is cleared and an unstarred icon is drawn at half alpha.
        viewModel.getStarred.observe(this) { starred ->
            if (examResult.exam.examAction != ExamAction.Wrong) {
                binding.star.alpha = 1f
                binding.star.setColorFilter(
                    if (starred) {
                        Color.parseColor(StringDecoder.decrypt(""))
                    } else {
                        Color.parseColor(StringDecoder.decrypt(""))
                    }
                )
            } else {
                binding.star.setColorFilter(0)
                binding.star.alpha = if (starred) 1f else 0.5f
            }
        }
    }

    override fun inflateBinding() = EducationActivityExamDetailedBinding.inflate(layoutInflater)
}
