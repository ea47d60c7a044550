/*
 * Runs a single-choice quiz for the exam type given in the launching intent. For that type it
 * restores a stored question list and index, or, when nothing is stored, requests up to 1000
 * questions through JsonEducationViewModel. The fields currentIndex and questionList are shared by
 * all handlers: option clicks record the answer on the current question, submit advances the index
 * and saves list and index, and restart clears storage and reloads. initComponents runs initView
 * before initData, so the recycler has its adapter before loadQuestions first shows a question.
 */
package com.torrerix.education.activity

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.util.GlideUtils
import com.torrerix.education.adapter.CivilAdapter
import com.torrerix.education.data.CivilQuestionData
import com.torrerix.education.data.CivilTestData
import com.torrerix.education.databinding.EducationActivityCivilBinding
import com.torrerix.education.viewmodel.CivilTestViewmodel
import com.torrerix.education.viewmodel.JsonEducationViewModel
import unnamed.CipherUtil2
import unnamed.ImageLoader2
import unnamed.TravelLiveDataHolder

/**
 * Quiz screen that walks through the questions of one exam type and keeps the progress per type.
 */
class CivilActivity : BaseActivity<EducationActivityCivilBinding>() {

    /**
     * Index into questionList of the question on screen. Restart sets it to -1 until data reloads.
     * After the last submit it is stepped back so it still points at the final question.
     */
    private var currentIndex: Int = 0

    /**
     * Replaced as a whole when a stored list loads, but cleared and refilled in place when
     * requested data arrives.
     */
    private var questionList: MutableList<CivilQuestionData> = mutableListOf()

    private val adapter = CivilAdapter()

    private val viewModel = CivilTestViewmodel()

    /**
     * Read from the intent and used to pick which stored list and index CivilTestViewmodel reads
     * and writes. When it is blank, loadQuestions does nothing.
     */
    private var examType = ""

    override fun createBinding(): EducationActivityCivilBinding =
        EducationActivityCivilBinding.inflate(LayoutInflater.from(this))

    /**
     * Posts the exam type before leaving, as the back button in initView does, so observers of
     * TravelLiveDataHolder.message learn which type was left.
     */
    override fun onBackPressed() {
        TravelLiveDataHolder.message.postValue(examType)
        super.onBackPressed()
    }

    override fun initComponents() {
        initView()
        initData()
    }

    /**
     * Each exam type has its own loader and index getter. A stored index at or past the end of a
     * non-empty list means the quiz was finished, so only the finish view shows. For example, 20
     * stored questions with index 20 show the finish view, while index 5 shows question 6 of 20.
     */
    private fun loadQuestions() {
        if (examType.isNotBlank()) {
            // Cleared first, so an exam type that matches no branch falls through to the request
            // below.
            questionList = mutableListOf()
            when (examType) {
                CipherUtil2.decrypt("") -> {
                    questionList = viewModel.loadCivilQuestions(this)
                    binding.title.text = CipherUtil2.decrypt("")
                    currentIndex = viewModel.getCivilIndex(this)
                    if (currentIndex >= questionList.size && questionList.isNotEmpty()) {
                        showFinishView()
                        return
                    }
                }

                CipherUtil2.decrypt("") -> {
                    questionList = viewModel.loadCivilQuestionList(this)
                    binding.title.text = CipherUtil2.decrypt("")
                    currentIndex = viewModel.getCivilCount(this)
                    if (currentIndex >= questionList.size && questionList.isNotEmpty()) {
                        showFinishView()
                        return
                    }
                }

                CipherUtil2.decrypt("") -> {
                    questionList = viewModel.loadCivilQuestionCache(this)
                    binding.title.text = CipherUtil2.decrypt("")
                    currentIndex = viewModel.getCivilPosition(this)
                    if (currentIndex >= questionList.size && questionList.isNotEmpty()) {
                        showFinishView()
                        return
                    }
                }
            }
            // An empty list means nothing is stored for this type. The observer then starts at
            // index 0 and saves at once, so the next visit restores from storage instead of
            // requesting again.
            if (questionList.isEmpty()) {
                JsonEducationViewModel().apply {
                    civilQuestions.observe(this@CivilActivity) {
                        questionList.clear()
                        questionList.addAll(it)
                        currentIndex = 0
                        saveProgress()
                        showQuestionView()
                        showCurrentQuestion()
                        updateStatistics()
                    }
                    // Asks for page 1 with size 1000 of this exam type, parsed as
                    // CivilQuestionData into civilQuestions, which fires the observer above.
                    requestSplitData(
                        examType,
                        1,
                        1000,
                        CivilQuestionData::class.java,
                        civilQuestions
                    )
                }
            } else {
                showQuestionView()
                showCurrentQuestion()
                updateStatistics()
            }
        }
    }

    /**
     * Saves list and index under the exam type's own keys. The list keeps each question's
     * selectPosition and isCorrect, so answers given so far are restored on the next visit.
     */
    private fun saveProgress() {
        when (examType) {
            CipherUtil2.decrypt("") -> {
                viewModel.saveCivilList(this, questionList)
                viewModel.saveCurrentIndex(this, currentIndex)
            }

            CipherUtil2.decrypt("") -> {
                viewModel.saveNumberList(this, questionList)
                viewModel.saveCivilPosition(this, currentIndex)
            }

            CipherUtil2.decrypt("") -> {
                viewModel.savePoliticsList(this, questionList)
                viewModel.saveLastPosition(this, currentIndex)
            }
        }
    }

    private fun initData() {
        ImageLoader2.with(applicationContext)
            .load(CipherUtil2.decrypt(""))
            .into(binding.finishIv)
        ImageLoader2.with(applicationContext)
            .load(CipherUtil2.decrypt(""))
            .into(binding.sortIv)
        // Must be set before loadQuestions runs, because loadQuestions does nothing while the exam
        // type is blank.
        examType = intent.getStringExtra(CipherUtil2.decrypt("")).orEmpty()
        loadQuestions()

        // Optional CivilTestData as JSON, used for theming. Background and colour apply only when
        // their fields are non-blank, and Color.parseColor throws IllegalArgumentException on a
        // colour string it cannot parse.
        val string = intent.getStringExtra(CipherUtil2.decrypt("")).orEmpty()
        if (string.isNotBlank()) {
            val civilTestData = Gson().fromJson(string, CivilTestData::class.java)
            if (!civilTestData.secondBgUrl.isNullOrBlank()) {
                GlideUtils.loadRes(civilTestData.secondBgUrl, binding.root)
            }
            if (!civilTestData.themeColor.isNullOrBlank()) {
                binding.submit.setBackgroundColor(Color.parseColor(civilTestData.themeColor))
                binding.restart.setBackgroundColor(Color.parseColor(civilTestData.themeColor))
            }
        }
    }

    private fun initView() {
        binding.back.setOnClickListener {
            TravelLiveDataHolder.message.postValue(examType)
            finish()
        }

        binding.recycler.layoutManager = LinearLayoutManager(this)
        binding.recycler.adapter = adapter

        // Stores the picked position on the current question and compares it with correctIndex,
        // then shows the analysis and marks the options through setAnswerState. updateStatistics
        // then shows submit, since selectPosition is now set.
        adapter.setOnItemClickListener { _, _, position ->
            if (currentIndex != -1) {
                if (position == questionList[currentIndex].correctIndex) {
                    questionList[currentIndex].isCorrect = true
                } else {
                    questionList[currentIndex].isCorrect = false
                }
                binding.analysis.text = questionList[currentIndex].analysis
                questionList[currentIndex].selectPosition = position
                adapter.setAnswerState(questionList[currentIndex].isCorrect!!, position)
                updateStatistics()
            }
        }
        binding.submit.setOnClickListener {
            // A selectPosition of -1 means the question is unanswered, so a toast is shown instead
            // of moving on.
            if (questionList[currentIndex].selectPosition != -1) {
                // Past the last question the finish layout shows. The index is saved equal to the
                // list size, which loadQuestions reads as finished, and is then stepped back to
                // stay in bounds. For example, with 10 questions index 9 becomes 10, is saved as
                // 10, then returns to 9.
                currentIndex++
                if (currentIndex < questionList.size) {
                    binding.recycler.isEnabled = true
                    showCurrentQuestion()
                    // Analysis and submit stay hidden until the next option click, because
                    // statistics are not recomputed here.
                    binding.group.visibility = View.GONE
                    binding.submit.visibility = View.GONE
                    saveProgress()
                } else {
                    binding.singleSelect.visibility = View.GONE
                    binding.question.visibility = View.GONE
                    binding.recycler.visibility = View.GONE
                    binding.group.visibility = View.GONE
                    binding.layout.visibility = View.INVISIBLE
                    binding.finishGroup.visibility = View.VISIBLE
                    saveProgress()
                    currentIndex--
                }
            } else {
                Toast.makeText(
                    this@CivilActivity,
                    CipherUtil2.decrypt(""),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
        // Clears this type's stored data, then reloads. With storage empty, loadQuestions requests
        // the questions again and its observer sets the index back to 0.
        binding.restart.setOnClickListener {
            // With index -1, option clicks are ignored while the new list is fetched.
            currentIndex = -1
            resetProgress()
            loadQuestions()
        }
    }

    /**
     * Writes an empty list and index 0 under the same keys saveProgress uses, so the next load
     * finds nothing stored for this type.
     */
    private fun resetProgress() {
        when (examType) {
            CipherUtil2.decrypt("") -> {
                viewModel.saveCivilList(this, mutableListOf())
                viewModel.saveCurrentIndex(this, 0)
            }

            CipherUtil2.decrypt("") -> {
                viewModel.saveNumberList(this, mutableListOf())
                viewModel.saveCivilPosition(this, 0)
            }

            CipherUtil2.decrypt("") -> {
                viewModel.savePoliticsList(this, mutableListOf())
                viewModel.saveLastPosition(this, 0)
            }
        }
    }

    /**
     * Needs currentIndex inside questionList, and non-null isCorrect and selectPosition on the
     * current question. The counter is one-based, so index 0 of 25 shows "1/25".
     */
    private fun showCurrentQuestion() {
        adapter.setList(questionList[currentIndex].options)
        adapter.setAnswerState(
            questionList[currentIndex].isCorrect!!,
            questionList[currentIndex].selectPosition!!
        )
        binding.questionNumber.text = "${currentIndex + 1}/${questionList.size}"
        binding.question.text = "        ${questionList[currentIndex].question}"
    }

    private fun showFinishView() {
        binding.finishGroup.visibility = View.VISIBLE
        binding.singleSelect.visibility = View.GONE
        binding.question.visibility = View.GONE
        binding.recycler.visibility = View.GONE
        binding.group.visibility = View.GONE
        binding.layout.visibility = View.INVISIBLE
    }

    private fun showQuestionView() {
        binding.finishGroup.visibility = View.GONE
        binding.singleSelect.visibility = View.VISIBLE
        binding.question.visibility = View.VISIBLE
        binding.recycler.visibility = View.VISIBLE
        binding.group.visibility = View.VISIBLE
        binding.layout.visibility = View.VISIBLE
    }

    /**
     * The wrong count includes only answered questions whose isCorrect is false, so unanswered
     * questions are not counted as wrong. For example, 3 answered with 2 right shows true 2 and
     * false 1.
     */
    private fun updateStatistics() {
        binding.falseTv.text =
            questionList.filter { it.isCorrect == false && it.selectPosition != -1 }
                .size.toString()
        binding.trueTv.text = questionList.filter { it.isCorrect == true }.size.toString()
        // Analysis and submit show only once the current question has an answer, so a restored
        // answered question shows them right away.
        if (questionList[currentIndex].selectPosition != -1) {
            binding.group.visibility = View.VISIBLE
            binding.analysis.text = questionList[currentIndex].analysis
            binding.submit.visibility = View.VISIBLE
            binding.questionNumber.text = "${currentIndex + 1}/${questionList.size}"
        } else {
            binding.group.visibility = View.GONE
            binding.submit.visibility = View.GONE
        }
    }
}
