/*
 * Shows a practice screen for the StepMusic exam type. It fetches a question pool through a view
 * model, loads icon images and a theme from the JSON-supplied view data, and on each click builds
 * one of four exams and passes it to ExamActivity. The random exam is drawn from the fetched pool,
 * while the history, starred and wrong exams are read from the exam DAO inside coroutines.
 * paintView, run from dataMonitor, reads stored notes on the IO dispatcher and writes today's and
 * overall counts and ratios on the main thread. setDataJson must run before initWhenSetData,
 * because loadStatistics and every exam start read the lateinit viewData.
 */
package com.torrerix.education.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.torrerix.component.util.CalendarUtil
import com.torrerix.component.view.JsonBaseView
import com.torrerix.education.activity.ExamActivity
import com.torrerix.education.data.Exam
import com.torrerix.education.data.ExamAction
import com.torrerix.education.data.ExamQuestion
import com.torrerix.education.data.ExamTableData
import com.torrerix.education.data.ExamType
import com.torrerix.education.data.OptionSerialType
import com.torrerix.education.data.StepMusicExmQueData
import com.torrerix.education.data.StepMusicExmViewData
import com.torrerix.education.databinding.EducationViewStepMusicExmBinding
import com.torrerix.education.db.exam.ExamDatabase
import com.torrerix.education.viewmodel.JsonEducationViewModel
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.CipherUtil2
import unnamed.ImageLoader2
import unnamed.ThemeApplier

class StepMusicExmView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : JsonBaseView(context, attrs) {

    /**
     * Inflated without a parent; it only becomes part of this view when initWhenSetData calls
     * addView.
     */
    private val binding = EducationViewStepMusicExmBinding.inflate(LayoutInflater.from(context))
    /**
     * Empty until the LiveData observed in loadQuestions emits. Each emission replaces the whole
     * list, and startRandomExam samples whatever it holds at click time, so an early click gets an
     * empty exam.
     */
    private var questions: List<StepMusicExmQueData> = mutableListOf()
    private lateinit var viewData: StepMusicExmViewData

    /**
     * Lazy, so the database is opened on the first DAO use, which is a click or paintView.
     */
    private val dao by lazy { ExamDatabase.getDatabase(context).examDao }


    /**
     * loadStatistics reads viewData, so setDataJson must have run first or the lateinit access
     * throws.
     */
    override fun initWhenSetData() {
        addView(binding.root)
        loadQuestions()
        initClickListeners()
        loadStatistics()
    }

    override fun dataMonitor() {
        paintView()
    }

    override fun dataCheck() {

    }

    override fun dataReset() {

    }

    private fun initClickListeners() {
        binding.history.setOnClickListener {
            //背题记录
            startNoteExam(it)
        }

        binding.collect.setOnClickListener {
            //收藏
            startStarExam(it)
        }
        binding.mistakes.setOnClickListener {
            //错题
            startWrongExam(it)
        }
        binding.toExm.setOnClickListener {
            //考考你
            startRandomExam(it)
        }
    }

    private fun loadQuestions() {
        val viewModel = JsonEducationViewModel()
        // The observer assigns the emitted list directly to questions.
        viewModel.stepMusicExams.observe(this) {
            questions = it
        }
        // 请求由另一个实例发出，结果写入上面观察的 LiveData
        JsonEducationViewModel().requestSplitData(
            CipherUtil2.decrypt(""), 1, 1000, StepMusicExmQueData::class.java, viewModel.stepMusicExams
        )
    }

    private fun loadStatistics() {
        // 加载各个图标图片
        ImageLoader2.getRequestManager(context).load(viewData.history).into(binding.history)
        ImageLoader2.getRequestManager(context).load(viewData.collect).into(binding.collect)
        ImageLoader2.getRequestManager(context).load(viewData.mistakes).into(binding.mistakes)
        ThemeApplier.apply(viewData, binding.topLayout)
    }

    private fun startRandomExam(view: View) {
        //随机抽取最多50道不重复的题
        val arr = mutableMapOf<Int, Int>()
        val list = mutableListOf<StepMusicExmQueData>()
        val uv = Random.Default;
        // The target is fixed before looping, so the loop ends once that many distinct indices are
        // drawn. With 30 questions it returns all 30 in random order; with none it skips the loop
        // and the exam is empty. Repeated indices are rejected through the map keys.
        while (list.size != minOf(50, questions.size)) {
            val ind = (0 until questions.size).random(uv)
            if (!arr.containsKey(ind)) {
                list.add(questions[ind])
                arr[ind] = 0
            }
        }

        // Each pooled question becomes a single-answer item worth 2.0, with shuffled options
        // labelled by letter, each option paired with null.
        val queList = list.map {
            ExamQuestion(
                it.question,
                mutableListOf(it.answer),
                it.options.map { a -> a to null },
                it.imgUrl,
                score = 2.0,
                shuffle = true,
                serialType = OptionSerialType.Letter
            )
        }

        val exam = Exam(
            CipherUtil2.decrypt(""),
            ExamType.StepMusic,
            ExamAction.Answer,
            queList,
            true,
            true,
            true
        )
        ExamActivity.start(context, exam, viewData)
    }


    private fun startNoteExam(view: View) {
        // distinctBy keeps the first element for each question, so sorting newest-first before it
        // makes the kept record the latest; notes for one question with createdAt 5 and 9 keep the
        // 9 one.
        lifecycleScope.launch {
            //同一道题只保留最近的一条记录
            val noteList = dao.getNotesByType(ExamType.StepMusic)
                .sortedByDescending { it.createdAt }
                .distinctBy { it.question }
                .map {
                    ExamTableData(
                        it.id,
                        it.type,
                        it.action,
                        it.question,
                        it.answer,
                        it.option,
                        it.imageUrl,
                        it.createdAt,
                    )
                }

            // Only question, answers, options and image are passed here, so the remaining
            // ExamQuestion parameters keep their defaults, unlike the random exam, which sets
            // score, shuffle and serialType.
            val queList = noteList.map {
                ExamQuestion(
                    it.question,
                    it.answers,
                    it.options,
                    it.imageUrl,
                )
            }

            val exam = Exam(
                CipherUtil2.decrypt(""),
                ExamType.StepMusic,
                ExamAction.Note,
                queList,
                true,
                true,
                true
            )
            ExamActivity.start(context, exam, viewData)
        }
    }


    private fun startStarExam(view: View) {
        lifecycleScope.launch {
            // Starred rows are used in the order the DAO returns them, with no deduplication by
            // question.
            val list = dao.getExamsByTypeAndAction(ExamType.StepMusic, ExamAction.Star).map {
                ExamTableData(
                    it.id,
                    it.type,
                    it.action,
                    it.question,
                    it.answer,
                    it.option,
                    it.imageUrl,
                    it.createdAt,
                )
            }
            val queList = list.map {
                ExamQuestion(
                    it.question,
                    it.answers,
                    it.options,
                    it.imageUrl,
                )
            }


            //使用dao取exam的收藏考试题
            val exam = Exam(
                CipherUtil2.decrypt(""),
                ExamType.StepMusic,
                ExamAction.Star,
                queList,
                true,
                true,
                true
            )
            ExamActivity.start(context, exam, viewData)
        }

    }

    private fun startWrongExam(view: View) {
        lifecycleScope.launch {
            // Wrong-answer rows are likewise taken in DAO order without deduplication, unlike the
            // history exam.
            val noteList = dao.getExamsByTypeAndAction(ExamType.StepMusic, ExamAction.Wrong)
                .map {
                    ExamTableData(
                        it.id,
                        it.type,
                        it.action,
                        it.question,
                        it.answer,
                        it.option,
                        it.imageUrl,
                        it.createdAt,
                    )
                }

            val queList = noteList.map {
                ExamQuestion(
                    it.question,
                    it.answers,
                    it.options,
                    it.imageUrl,
                )
            }

            //根据当前的ExamType使用dao的错题列表
            val exam = Exam(
                CipherUtil2.decrypt(""),
                ExamType.StepMusic,
                ExamAction.Wrong,
                queList,
                true,
                true,
                true,
            )
            ExamActivity.start(context, exam, viewData)
        }
    }


    /**
     * 计算总题数和正确数
     */
    private fun paintView() {
        // All four queries run on the IO dispatcher; only the view updates switch to Main below.
        lifecycleScope.launch(Dispatchers.IO) {
            val allDbDatas =
                dao.getNotesByType(ExamType.StepMusic).toMutableList()
            // Holds the notes whose action is Wrong; only its size is used, as the amount
            // subtracted from all notes to get the right count.
            val totalCorrectCount =
                dao.getNotesByTypeAndAction(ExamType.StepMusic, ExamAction.Wrong)
            val dailyDbDatas = dao.getNotesByType(ExamType.StepMusic)
                .filter {
                    // A note counts as today's when CalendarUtil.dayOf gives the same value for
                    // its createdAt and for the current time.
                    CalendarUtil.dayOf(it.createdAt) == CalendarUtil.dayOf(System.currentTimeMillis())
                }
            val dailyCorrectCount =
                dao.getNotesByTypeAndAction(ExamType.StepMusic, ExamAction.Wrong)
                    .filter {
                        CalendarUtil.dayOf(it.createdAt) == CalendarUtil.dayOf(
                            System.currentTimeMillis()
                        )
                    }
            val totalAllCount = allDbDatas.size
            // With 118 notes of which 18 are Wrong, the right count is 100.
            val totalRightCount = allDbDatas.size - totalCorrectCount.size
            val todayAllCount = dailyDbDatas.size
            // With 10 notes today and 3 of them Wrong, 7 are counted right.
            val todayRightCount = dailyDbDatas.size - dailyCorrectCount.size
            //更新画面，采用主线程
            withContext(Dispatchers.Main) {
                binding.count.text = todayAllCount.toString()
                binding.correctCount.text = todayRightCount.toString()

                // 7 right out of 10 gives 70. With no notes today this is 0/0, a NaN, which
                // Kotlin's toInt turns into 0, so the text reads 0%.
                val allNumOrigin =
                    (100 * (todayRightCount.toFloat() / todayAllCount.toFloat())).toInt()
                binding.correctWeightCount.text =
                    "${allNumOrigin}%"
                val totalNumber = 472
                //全部的正确率
                val totalNumProgress = totalAllCount.toFloat() / totalNumber
                // With 118 notes, 118/472 is 0.25, shown as 25%; with 100 of them right, the ratio
                // is about 0.85, shown as 84% after truncation.
                val totalRightProgress = totalRightCount.toFloat() / totalAllCount
                binding.numberWeight.text = "${((totalNumProgress) * 100).toInt()}%"
                binding.correctWeight.text = "${(totalRightProgress * 100).toInt()}%"
                // With no notes at all both ratios are NaN, so the progress values are forced to 0
                // rather than passing NaN to the progress views.
                binding.numberProgress.progress = if (totalNumProgress.isNaN()) 0f else totalNumProgress
                binding.correctProgress.progress = if (totalRightProgress.isNaN()) 0f else totalRightProgress
            }
        }
    }

    override fun setViewJson(viewJson: String) {
        //不需要处理
    }

    override fun setDataJson(dataJson: String) {
        // Parses the data JSON into viewData, which every exam start and loadStatistics read.
        viewData = Gson().fromJson(dataJson, StepMusicExmViewData::class.java)
    }

    override fun setDataListJson(dataListJson: String) {
        //不需要处理
    }
}
