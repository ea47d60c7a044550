/*
 * Runs a 20-question emotion test. On start it reads a BaseJsonViewData extra, applies its theme
 * color, and asks a JsonEducationViewModel for questions through a LiveData it observes. When the
 * list arrives, one random block of 20 is kept and shown. Option taps store the chosen position
 * per question index, and the previous and next buttons move the index and redraw the options with
 * any stored choice marked. Submitting with all 20 answered turns the choices into points, sums
 * them and opens EmotionEndActivity with the view data, score and block index.
 */
package com.torrerix.education.activity

import android.content.Intent
import android.graphics.Color
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.education.adapter.EmotionTestOptionsAdapter
import com.torrerix.education.data.EmotionTestQueData
import com.torrerix.education.data.OptionData
import com.torrerix.education.databinding.EducationActivityEmotionTestBinding
import com.torrerix.education.dialog.EmotionTestDialog
import com.torrerix.education.viewmodel.JsonEducationViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.CipherUtil2.decrypt
import unnamed.ToastHelper2

class EmotionTestActivity : BaseActivity<EducationActivityEmotionTestBinding>() {
    /**
     * Holds only the current block of 20 after loading and stays empty until then, which the click
     * handlers check before doing anything.
     */
    private var questions: List<EmotionTestQueData> = arrayListOf()
    private var questionIndex = 0
    /**
     * Maps a question index (0..19) to the chosen option position; a key exists only once that
     * question has been answered.
     */
    private var answers = mutableMapOf<Int, Int>()
    /**
     * Which block of 20 was drawn (0..4), passed on at submit.
     */
    private var groupIndex = 0
    private lateinit var viewData: BaseJsonViewData
    private lateinit var optionsAdapter: EmotionTestOptionsAdapter

    override fun initParams() {
        // Throws if the extra is missing, so the activity cannot run without view data.
        viewData = (intent.getSerializableExtra(decrypt("s/qJ9+amp4PWaqyDiQ.."))
            ?: throw NullPointerException(decrypt("o+SLtpCmoJa6VqCi"))) as BaseJsonViewData
        // The adapter must exist before initView, which registers its item click listener.
        optionsAdapter = EmotionTestOptionsAdapter(viewData)
        binding.recycler.layoutManager = LinearLayoutManager(this)
        binding.recycler.adapter = optionsAdapter
        initView()
        initHttp()
        initData()
    }

    private fun initData() {
        val themeColor = Color.parseColor(viewData.themeColor)
        binding.line1.setBackgroundColor(themeColor)
        binding.number.setTextColor(themeColor)
        binding.last.setTextColor(themeColor)
        binding.next.setBackgroundColor(themeColor)
    }

    private fun initView() {
        binding.back.setOnClickListener {
            // 使用弹框
            EmotionTestDialog(this, viewData) {
                finish()
            }.show()
        }
        optionsAdapter.setOnItemClickListener { _, _, position ->
            onOptionClick(position)
        }
        binding.next.setOnClickListener {
            onNextClick()
        }
        binding.last.setOnClickListener {
            onPrevClick()
        }
        binding.check.setOnClickListener {
            onSubmitClick()
        }
    }

    /**
     * 提交
     */
    private fun onSubmitClick() {
        if(questions.isEmpty())return
        // Keys come only from onOptionClick with an index of 0..19, so a size of 20 means every
        // question was answered.
        if (answers.size == 20) {
            var score = 0
            // Position 0 scores 3, 1 scores 2, 2 scores 1 and any later position 0. For example,
            // ten first-option and ten third-option answers give 10*3 + 10*1 = 40, and totals
            // range from 0 to 60.
            val answer = (0 until 20).map {
                when (answers[it] ?: 0) {
                    0 -> 3
                    1 -> 2
                    2 -> 1
                    else -> 0
                }
            }
            answer.forEach { socre ->
                score += socre
            }
            startActivity(Intent(this, EmotionEndActivity::class.java).also {
                it.putExtra(decrypt("s/qJ9+amp4PWaqyDiQ.."), viewData)
                it.putExtra(decrypt("o+SY"), score)
                it.putExtra(decrypt("lPKGsQ.."), groupIndex)
            })
            finish()
        } else {
            Toast.makeText(this, decrypt("qOqZv9qkql73nqPSl7XsUg.."), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * 选项点击
     */
    private fun onOptionClick(position: Int) {
        // Marks only the tapped row as selected (state 1) and clears the rest, then resubmits the
        // same list so the rows redraw.
        optionsAdapter.data.forEachIndexed { index, optionData ->
            optionData.state = if (index == position) 1 else 0
        }
        answers[questionIndex] = position
        optionsAdapter.setNewInstance(optionsAdapter.data)
    }

    /**
     * 点击下一题
     */
    private fun onNextClick() {
        if(questions.isEmpty())return
        // 19 is the last index of a 20-question block, so the index never passes the end.
        if (questionIndex == 19) {
            Toast.makeText(this, decrypt("qOql0L6Hv9+kl+vVmeXfuCHl"), Toast.LENGTH_SHORT).show()
            return
        }
        questionIndex++
        refreshQuestion()
    }

    /**
     * 点击上一题
     */
    private fun onPrevClick() {
        if(questions.isEmpty())return
        // Stops at the first question so the index never goes below 0.
        if (questionIndex == 0) {
            Toast.makeText(this, decrypt("qOql0L6Hv9+kl+vVn+f/r3Q."), Toast.LENGTH_SHORT).show()
            return
        }
        questionIndex--
        refreshQuestion()
    }

    override fun inflateBinding(): EducationActivityEmotionTestBinding {
        return EducationActivityEmotionTestBinding.inflate(layoutInflater)
    }

    /**
     * 加载题目数据
     */
    private fun initHttp() {
        val jsonViewModel = JsonEducationViewModel()
        jsonViewModel.emotionTests.observe(this) {
            lifecycleScope.launch {
                // A null or empty result shows a message and closes the screen, since there is
                // nothing to ask.
                if (it.isNullOrEmpty()) {
                    withContext(Dispatchers.Main) {
                        ToastHelper2.showToast(this@EmotionTestActivity, decrypt("VFh+XiUnXy0R"), 1000L)
                        finish()
                    }
                } else {
                    questions = it
                    // Picks one of five blocks. The list must hold at least (groupIndex + 1) * 20
                    // items or subList throws; for example, groupIndex 2 keeps items 40..59.
                    groupIndex = (0 until 5).random()
                    questions = it.subList(groupIndex * 20, (groupIndex + 1) * 20)
                    withContext(Dispatchers.Main) {
                        showQuestion()
                    }
                }
            }
        }
        // Passes jsonViewModel.emotionTests as the target, the LiveData observed above.
        JsonEducationViewModel().requestSplitData(decrypt(""), 1, 1000, EmotionTestQueData::class.java,
            jsonViewModel.emotionTests
        )
    }

    /**
     * 展示首页问题
     */
    private fun showQuestion() {
        // Used only for the first question after loading; unlike refreshQuestion, it does not show
        // the total count.
        binding.number.text = "${questionIndex + 1}" + decrypt("dQ..")
        binding.question.text = "${questionIndex + 1}" + "." + questions[questionIndex].question
        val options = questions[questionIndex].options
        val mutableList = options.map {
            OptionData(it, 0)
        }.toMutableList()
        val number = answers[questionIndex]
        if (number != null && number in mutableList.indices) {
            mutableList[number].state = 0
        }
        optionsAdapter.setNewInstance(mutableList)
    }

    /**
     * 展示问题
     */
    private fun refreshQuestion() {
        // Builds fresh option rows each time, so the selection state comes only from answers and
        // not from earlier rows.
        if(questions.isEmpty() ) return
        binding.number.text = "${questionIndex + 1}" + "/" + questions.size + decrypt("dQ..")
        binding.question.text = "${questionIndex + 1}" + "." + questions[questionIndex].question
        val arrayListOf = arrayListOf<OptionData>()
        questions[questionIndex].options.forEach {
            arrayListOf.add(OptionData(it, 0))
        }
        if (answers.containsKey(questionIndex)) {
            val selectItem = answers[questionIndex]
            // answers only holds positions tapped in this question's option list, so the index
            // falls within its options.
            arrayListOf[selectItem!!].state = 1
        }
        optionsAdapter.setNewInstance(arrayListOf)
        // Returns to the top of the option list for each new question.
        binding.recycler.scrollToPosition(0)
        binding.recycler.invalidate()
    }
}
