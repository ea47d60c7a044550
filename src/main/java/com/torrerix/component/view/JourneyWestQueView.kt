/*
 * Runs a quiz inside a custom view. It first restores its progress counters from MMKV. It then
 * takes a shuffled question list from the MMKV cache, or from a JsonViewModel request when the
 * cache is empty, and shows one question at a time in a RecyclerView. A tap on an option locks
 * input and marks the options, and one second later the chosen text goes to handleAnswer, which
 * scores it and either shows the next question or ends the round with a dialog. setDataJson must
 * run before initView, because the restore step reads colors and image URLs from viewData.
 * saveState writes the counters back so a later restore resumes at the same question.
 */
package com.torrerix.component.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.component.adapter.JourneyWestQueAdapter
import com.torrerix.component.data.JourneyWestQueViewData
import com.torrerix.component.data.JourneyWestQuestionData
import com.torrerix.component.databinding.ComponentJourneyWestViewBinding
import com.torrerix.component.dialog.JourneyWestQueDialog
import com.torrerix.component.viewmodel.JsonViewModel
import unnamed.CipherUtil
import unnamed.ImageLoader
import unnamed.MmkvManager

class JourneyWestQueView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null):JsonBaseView(context, attributeSet) {
    private val binding = ComponentJourneyWestViewBinding.inflate(LayoutInflater.from(context))
    /**
     * Filled by setDataJson and read for colors and images during restore, and passed to the
     * end-of-round dialog.
     */
    private var viewData: JourneyWestQueViewData? = null
    // 状态保存
    private var correctCount = 0
    private var bestScore = 0
    /**
     * Zero-based position in questions; currentNumber is the one-based count shown to the user,
     * and handleAnswer advances both together and resets them to 0 and 1.
     */
    private var questionIndex = 0
    private var questions: MutableList<JourneyWestQuestionData> = mutableListOf()
    private lateinit var adapter: JourneyWestQueAdapter
    private var options: MutableList<OptionItem> = mutableListOf()
    private var currentNumber = 1
    /**
     * Set by the first tap and cleared only by renderQuestion, so taps during the one-second delay
     * are ignored.
     */
    private var answerLocked: Boolean = false
    init {
        addView(binding.root)
    }

    override fun initView() {
        setupRecyclerView()
        restoreStateInternal()
    }

    override fun setViewJson(viewJson: String) {

    }

    override fun setDataJson(dataJson: String) {
        viewData = Gson().fromJson(dataJson, JourneyWestQueViewData::class.java)
    }

    override fun setDataListJson(dataListJson: String) {

    }

    override fun onPause() {

    }

    override fun onDetach() {

    }

    private fun setupRecyclerView(){
        val layoutManager = LinearLayoutManager(context)
        binding.westRecycler.layoutManager = layoutManager
    }

    private fun restoreStateInternal(){
        // 1. 从 MMKV 恢复
        val mmkv = MmkvManager.getInstance(context)
        questionIndex = mmkv.getInt(CipherUtil.decrypt(""), 0)
        correctCount  = mmkv.getInt(CipherUtil.decrypt(""),  0)
        bestScore     = mmkv.getInt(CipherUtil.decrypt(""),     0)
        currentNumber = mmkv.getInt(CipherUtil.decrypt(""), 1)
        // Only the progress value is set here; its max is set later in renderQuestion from the
        // question count.
        binding.westProgressBar.progress = currentNumber

        val themeColor = Color.parseColor(viewData?.themeColor)
        // 2. 更新 UI
        binding.westTrueNumber.setTextColor(themeColor)
        binding.westQueText.setTextColor(themeColor)
        binding.westQueNumber.setTextColor(themeColor)
        binding.westQuestion.setTextColor(themeColor)
        binding.westQueContainer.setBackgroundColor(Color.parseColor(viewData?.docColor))
        ImageLoader.getRequestManager(context).load(viewData?.titleImgUrl).into(binding.westQueNumberImg)
        ImageLoader.getRequestManager(context).load(viewData?.docImgUrl).into(binding.westDocImg1)
        ImageLoader.getRequestManager(context).load(viewData?.docImgUrl).into(binding.westDocImg2)

        // 3. 拿题目——优先从仓库（MMKV 缓存）取；取不到再联网
        questions = getList()
        // When the cache is empty nothing renders yet; onDataLoaded calls renderQuestion once the
        // request delivers items.
        if (questions.isEmpty()) {
            getHttpData()
        } else {
            renderQuestion()
        }
    }

    private fun getHttpData() {
        val jsonViewModel = JsonViewModel()
        jsonViewModel.resultLiveData.observe(this) { items ->
            @Suppress("UNCHECKED_CAST") onDataLoaded(items as List<JourneyWestQuestionData>)
        }
        jsonViewModel.requestList(CipherUtil.decrypt(""), 1,100, JourneyWestQuestionData::class.java,jsonViewModel.resultLiveData)
    }
    private fun onDataLoaded(list: List<JourneyWestQuestionData>) {
        // The list is shuffled once per fetch and cached in that order, so a restored
        // questionIndex points at the same question after a restart.
        questions = list.shuffled().toMutableList()
        MmkvManager.getInstance(context).putString(
            CipherUtil.decrypt(""),
            Gson().toJson(questions)
        )
        renderQuestion()
    }

    /**
     * A TypeToken subclass keeps the element type, so Gson builds JourneyWestQuestionData objects
     * rather than maps.
     */
    inner class QuestionListType : TypeToken<List<JourneyWestQuestionData>>()


    fun getList(): MutableList<JourneyWestQuestionData> {
        var list: MutableList<JourneyWestQuestionData> = ArrayList()
        val json =  MmkvManager.getInstance(context).getString(CipherUtil.decrypt(""), "") ?: ""
        /**
         * A missing or blank cache entry gives an empty list, which sends restoreStateInternal to
         * the network.
         */
        if (!json.isBlank()) {
            list = Gson().fromJson(json, QuestionListType().type)
        }
        return list
    }

    override fun saveState() {
        MmkvManager.getInstance(context).putInt(CipherUtil.decrypt(""), questionIndex)
        MmkvManager.getInstance(context).putInt(CipherUtil.decrypt(""), correctCount)
        MmkvManager.getInstance(context).putInt(CipherUtil.decrypt(""), bestScore)
        MmkvManager.getInstance(context).putInt(CipherUtil.decrypt(""), currentNumber)
    }

    private fun renderQuestion(){
        answerLocked = false
        binding.westTrueNumber.text = CipherUtil.decrypt("") + correctCount
        binding.westProgressBar.max = questions.size
        binding.westQueNumber.text = "($currentNumber/${questions.size})"
        binding.westQuestion.text = questions[questionIndex].question
        // The options are reshuffled on every render, so correctness is checked by text and never
        // by position.
        options = questions[questionIndex].options.shuffled().map { OptionItem(it) }.toMutableList()
        adapter = JourneyWestQueAdapter(options) { position , optionText ->
            if (answerLocked) return@JourneyWestQueAdapter
            if (questions.isEmpty()) return@JourneyWestQueAdapter
            // The bar advances on the tap itself, before the answer is scored.
            binding.westProgressBar.progress += 1
            answerLocked = true
            //高亮展示
            options.forEachIndexed { index, optionItem ->
                optionItem.selected = index == position
                // After a tap, every option holds true or false, and the adapter can show the
                // right answer next to the chosen one.
                optionItem.correct = questions[questionIndex].answer == optionItem.text
            }
            adapter.setItems(options)
            binding.root.postDelayed({ handleAnswer(optionText)},1000)
        }
        binding.westRecycler.adapter = adapter
    }

    /** 选答案后的判定与推进 */
    private fun handleAnswer(answer: String) {
        // For example, with 10 questions, answering the tenth raises questionIndex to 10, which is
        // not below 10, so the round ends with correctCount as the score.
        if (questions[questionIndex].answer == answer) {
            correctCount++
        }
        currentNumber++
        questionIndex++
        if (questionIndex < questions.size) {
            renderQuestion()
        } else {
            // 答完一轮
            val finalScore = correctCount
            questionIndex = 0
            currentNumber = 1
            correctCount = 0
            // After the clear, a late tap hits the isEmpty guard; the cached list in MMKV is left
            // unchanged.
            questions.clear()
            binding.westTrueNumber.text = CipherUtil.decrypt("") + finalScore
            viewData?.let { data ->
                JourneyWestQueDialog(context, data, finalScore) {
                    correctCount = 0
                    getHttpData()
                    binding.westProgressBar.progress =0
                }.show()
            }
        }
    }
    /**
     * correct stays null until a tap, and selected marks only the tapped option.
     */
    data class OptionItem(
        val text: String,
        var selected: Boolean = false,
        var correct: Boolean? = null
    )

}
