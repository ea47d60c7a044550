/*
 * Shows the SpringCloud exercises as five list rows and starts an exam for the row the user taps.
 * onCreate sets up the recycler, asks the view model for exercises and applies the theme from
 * data. Each time the view model's LiveData assigns exercises, the setter splits the list into
 * pages and rebuilds the rows. The click handler turns the tapped page into ExamQuestion objects
 * and passes them, with data, to ExamActivity. onResume reads stored exam records on the IO
 * dispatcher and shows daily and overall counts on the main thread.
 */
package com.torrerix.education.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.component.util.CalendarUtil
import com.torrerix.component.view.JsonBaseView
import com.torrerix.education.activity.ExamActivity
import com.torrerix.education.adapter.SpringCloudExerciseAdapter
import com.torrerix.education.data.Exam
import com.torrerix.education.data.ExamAction
import com.torrerix.education.data.ExamQuestion
import com.torrerix.education.data.ExamType
import com.torrerix.education.data.OptionSerialType
import com.torrerix.education.data.SpringCloudExerciseData
import com.torrerix.education.data.SpringCloudListData
import com.torrerix.education.databinding.EducationViewSpringCloudExercisesBinding
import com.torrerix.education.db.exam.ExamDatabase
import com.torrerix.education.viewmodel.JsonEducationViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.ClickThrottle
import unnamed.ThemeApplier

class SpringCloudExercisesView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null
) : JsonBaseView(context, attributeSet) {
    /**
     * Inflated without a parent, so the init block must add its root before anything shows.
     */
    val binding: EducationViewSpringCloudExercisesBinding =
        EducationViewSpringCloudExercisesBinding.inflate(LayoutInflater.from(context))
    /**
     * The database is opened only when updateProgress first needs it.
     */
    private val dao by lazy {
        ExamDatabase.getDatabase(context).examDao
    }
    /**
     * Every assignment, including the one from the LiveData observer, reruns updatePages, so the
     * pages and rows always match the latest list.
     */
    private var exercises = listOf<SpringCloudExerciseData>()
        set(value) {
            field = value
            updatePages()
        }
    /**
     * Keys 0 to 4 are the row positions, which the click handler uses as the lookup key.
     */
    private var pagedExercises = mutableMapOf<Int, MutableList<SpringCloudExerciseData>>()
    private var listItems: MutableList<SpringCloudListData> = mutableListOf()
    private val adapter = SpringCloudExerciseAdapter()
    /**
     * Replaced by setDataJson; applyTheme reads its theme color and each click forwards it to
     * ExamActivity.
     */
    var data: BaseJsonViewData = BaseJsonViewData()

    init {
        addView(binding.root)
    }

    private fun initRecyclerView() {
        binding.recycler.layoutManager = LinearLayoutManager(context)
        binding.recycler.adapter = adapter
        // The same index is a key into pagedExercises and a position in listItems; updatePages
        // builds both together, so they line up. With no rows loaded the adapter has nothing to
        // click.
        adapter.setOnItemClickListener { adapter, view, index ->
            ClickThrottle.runGuarded({
                val context = this@SpringCloudExercisesView.context
                val exams = pagedExercises[index]
                println(exams)
                val examQuestions = exams?.map { exam ->
                    val question = exam.question
                    val answer = exam.answers
                    val options = exam.options
                    // Each option is paired with null as its second value.
                    val newOptions = options.map {
                        it to null
                    }
                    val imgUrl = exam.imgUrl
                    val optionSerialType = OptionSerialType.Letter
                    val score = 2.0
                    val needKeepUntilCorrect = true
                    // Every question gets a fixed score of 2.0 and letter serials, and shuffle
                    // takes the value of needKeepUntilCorrect.
                    ExamQuestion(question, answer, newOptions, imgUrl, score = score, shuffle = needKeepUntilCorrect, serialType = optionSerialType)
                }
                val label = listItems[index].title
                ExamActivity.start(
                    context, Exam(
                        label, ExamType.SpringCloud, ExamAction.Answer, examQuestions ?: arrayListOf(),
                        false, false, true
                    ), data
                )
            }, 
                {
            })
        }
    }

    private fun loadExercises() {
        val vm = JsonEducationViewModel()
        // The observer uses this view as its lifecycle owner.
        vm.springCloudExercises.observe(this) {
            exercises = it
        }
        // Results are delivered into vm.springCloudExercises, which the observer above watches.
        JsonEducationViewModel().requestSplitData(
            "Fpis9QOVz6l0C6jVt/SckeVKq0T5PoKv8FX80n0wqjs=", 1, 1000, SpringCloudExerciseData::class.java,
            vm.springCloudExercises
        )
    }

    // Splits the exercises into five pages of 50, 49, 50, 50 and the rest
    private fun updatePages() {
        pagedExercises[0] = exercises.take(50).toMutableList()
        // With 230 exercises the pages hold 50, 49, 50, 50 and 31. With 120 they hold 50, 49, 21,
        // 0 and 0. Empty pages stay as empty lists, so there are always five rows.
        val left = exercises.drop(50).toMutableList()
        pagedExercises[1] = left.take(49).toMutableList()
        val left2 = left.drop(49).toMutableList()
        pagedExercises[2] = left2.take(50).toMutableList()
        val left3 = left2.drop(50).toMutableList()
        pagedExercises[3] = left3.take(50).toMutableList()
        val left4 = left3.drop(50).toMutableList()
        pagedExercises[4] = left4.toMutableList()
        val oneSize = pagedExercises[0]
        val twoSize = pagedExercises[1]
        val threeSize = pagedExercises[2]
        val fiveSize = pagedExercises[3]
        val sixSize = pagedExercises[4]
        // The first two fields of each row are blank, and the third shows a page count such as
        // "共50题".
        listItems = mutableListOf(
            SpringCloudListData("", "", "共${oneSize?.size}题"),
            SpringCloudListData("", "", "共${twoSize?.size}题"),
            SpringCloudListData("", "", "共${threeSize?.size}题"),
            SpringCloudListData("", "", "共${fiveSize?.size}题"),
            SpringCloudListData("", "", "共${sixSize?.size}题"),
        )
        adapter.setList(listItems)
    }

    private fun applyTheme() {
        // Color.parseColor throws if themeColor is not a parsable color string.
        adapter.setHighlightColor(Color.parseColor(data.themeColor))
        ThemeApplier.applyTo(data, binding.topLayout)
    }

    private fun updateProgress() {
        lifecycleScope.launch(Dispatchers.IO) {
            val wrongStatus = ExamAction.Wrong
            val examType = ExamType.SpringCloud
            // Records are deduplicated by question text, so a question saved several times counts
            // once in maxCount.
            val allExams = dao.getExamsByType(examType).distinctBy {
                it.question
            }
            val allWrongExams = dao.getExamsByTypeAndAction(examType, wrongStatus)
            // A record counts as today's when CalendarUtil.getDay gives the same result for its
            // createdAt as for the current time.
            val todayExams =
                dao.getNotesByType(examType).filter {
                    CalendarUtil.getDay(it.createdAt) == CalendarUtil.getDay(System.currentTimeMillis())
                }
            val todayCorrectExams = dao.getNotesByTypeAndAction(examType, wrongStatus).filter {
                CalendarUtil.getDay(it.createdAt) == CalendarUtil.getDay(System.currentTimeMillis())
            }
            val maxCount = allExams.size
            val todayExamCount = todayExams.size
            val wrongCount = allWrongExams.size
            val todayCorrectCount = todayCorrectExams.size
            // With 10 records today and 3 of them in the Wrong-action list, the view shows 7 and
            // 70%.
            val todayWrongCount = todayExamCount - todayCorrectCount
            val correctCount = maxCount - wrongCount
            // The counts are written to views, so this step switches back to the main thread.
            withContext(Dispatchers.Main) {
                binding.count.text = "$todayExamCount"
                binding.correctCount.text = "$todayWrongCount"
                // With no records today this is 0f/0f, which is NaN, and NaN.toInt() gives 0, so
                // "0%" is shown.
                binding.correctWeightCount.text = "${
                    (todayWrongCount.toFloat() / todayExamCount.toFloat() * 100f).toInt()
                }%"
                // Share of the 249 questions that have been answered
                val numberWeight = (maxCount.toFloat() / 249f)
                // With 100 distinct questions and 20 wrong, numberWeight is 100/249 and shows
                // "40%", and correctWeight is 0.8 and shows "80%". With maxCount 0 the ratio is
                // NaN.
                val correctWeight = (correctCount.toFloat() / maxCount.toFloat())
                binding.numberWeight.text = "${(numberWeight * 100f).toInt()}%"
                binding.correctWeight.text = "${(correctWeight * 100f).toInt()}%"
                // A NaN ratio is replaced with 0 before it is passed to the progress bar.
                binding.numberProgress.setProgress(if (numberWeight.isNaN()) 0f else numberWeight)
                binding.correctProgress.setProgress(if (correctWeight.isNaN()) 0f else correctWeight)
            }
        }
    }

    override fun onCreate() {
        initRecyclerView()
        loadExercises()
        applyTheme()
    }

    override fun onPause() {

    }

    override fun onDestroy() {

    }

    /**
     * Runs on every resume, so records saved while the view was away show up in the counts.
     */
    override fun onResume() {
        updateProgress()
    }

    override fun setViewJson(viewJson: String) {

    }

    override fun setDataJson(dataJson: String) {
        // Blank input keeps the previous data.
        if (dataJson.isBlank()) return
        data = Gson().fromJson(dataJson, BaseJsonViewData::class.java)
    }

    override fun setDataListJson(dataListJson: String) {

    }
}
