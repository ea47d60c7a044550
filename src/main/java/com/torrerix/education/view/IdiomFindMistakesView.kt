/*
 * Runs a find-the-mistakes idiom quiz. initData reads a list of levels from an asset JSON, keeps
 * up to 20 in random order, and connects the view to a view model that supplies a four-character
 * idiom and judges the answer. The player taps two of the four characters, which fill the two
 * answer slots in tap order, and submit sends the chosen positions with the current level index.
 * Results arrive through LiveData and open one shared dialog, whose callbacks move to the next
 * level or reload the current one. setDataJson must run before initData, because initViewInternal
 * does its setup only when questionData is set.
 */
package com.torrerix.education.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.component.view.JsonBaseView
import com.torrerix.education.R
import com.torrerix.education.data.IdiomFIndMistakesViewData
import com.torrerix.education.data.KnowledgeLevelData
import com.torrerix.education.databinding.EducationViewIdiomFindMistakesBinding
import com.torrerix.education.dialog.KnowledgeParkourDialog
import com.torrerix.education.viewmodel.IdiomFindMistakesViewModel
import unnamed.CipherUtil2

class IdiomFindMistakesView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : JsonBaseView(context, attrs) {

    private var questionData: IdiomFIndMistakesViewData? = null
    private lateinit var dialog: KnowledgeParkourDialog
    /**
     * Inflated without a parent, then attached in init.
     */
    private val binding = EducationViewIdiomFindMistakesBinding.inflate(LayoutInflater.from(context))

    /**
     * currentIndex indexes levels, filledCount counts filled answer slots, and selectedIndices
     * holds the tapped positions in the range 0..3.
     */
    private var currentIndex = 0
    private var filledCount = 0
    private var selectedIndices = mutableSetOf<Int>()
    private var levels = listOf<KnowledgeLevelData>()

    private var answerViews: List<TextView> = emptyList()
    private val viewModel by lazy { IdiomFindMistakesViewModel() }

    init {
        addView(binding.root)
    }
    override fun onViewResume() {
    }

    private fun initViewInternal() {
        binding.run {
            questionData?.let {
                // There are two answer slots, so a submission holds exactly two positions.
                answerViews = listOf(
                    binding.error1, binding.error2
                )
                dialog = KnowledgeParkourDialog.Builder(context).setCancelable(true).setViewData(it).build()

                // 设置数据观察者
                val view = this@IdiomFindMistakesView

                // Observing with this view as the LifecycleOwner ties both observers to its
                // lifecycle.
                viewModel.getIdiomLiveData().observe(view){ chinese ->
                    fillCharacters(chinese)
                }
                viewModel.getResultLiveData().observe(view){ result ->
                    onAnswerResult(result)
                }
                // Requests the idiom for the first shuffled level. Its characters arrive later
                // through the idiom observer.
                viewModel.loadIdiom(levels[currentIndex].name, currentIndex)


                // Each character button passes its fixed position, 0 to 3, together with its
                // current text.
                first.setOnClickListener { appendAnswerChar(first.text.toString(), 0) }
                second.setOnClickListener { appendAnswerChar(second.text.toString(), 1) }
                third.setOnClickListener { appendAnswerChar(third.text.toString(), 2) }
                fourth.setOnClickListener { appendAnswerChar(fourth.text.toString(), 3) }
                tvSubmit.setOnClickListener {
                    // Submission needs both slots filled. With one tap, size 1 < 2, so only a
                    // toast is shown.
                    if(selectedIndices.size < 2) {
                        ToastUtils.showShort(CipherUtil2.decrypt(""))
                        return@setOnClickListener
                    }
                    viewModel.checkAnswer(selectedIndices, currentIndex)
                }
                backNav.setOnClickListener {
                    getActivity().finish()
                }
            }
        }
    }

    private fun fillCharacters(chinese: String) {
        with(binding) {
            // Reads positions 0 to 3, so the idiom must have at least four characters.
            first.setText(chinese[0].toString())
            second.setText(chinese[1].toString())
            third.setText(chinese[2].toString())
            fourth.setText(chinese[3].toString())
        }
    }

    private fun onAnswerResult(correct: Boolean) {
        if (correct) {
            dialog.apply {
                show()
                setTitle(CipherUtil2.decrypt(""))
                setCancelText(null)
                setAvatar(R.drawable.ic_correct)
                setText(null)
                setConfirmText(CipherUtil2.decrypt(""))
                setConfirmCallback {
                    // Wraps after the last level. With 20 levels at index 19, 20 > 19, so the
                    // index returns to 0 and the order is reshuffled before reloading.
                    if (currentIndex + 1 > levels.size - 1) {
                        currentIndex = 0
                        levels = levels.shuffled()
                        resetQuestion()
                        dismiss()
                    } else {
                        currentIndex++
                        resetQuestion()
                        dismiss()
                    }
                }
            }
        } else {
            dialog.apply {
                show()
                setTitle(CipherUtil2.decrypt(""))
                setCancelText(CipherUtil2.decrypt(""))
                setAvatar(R.drawable.ic_wrong)
                setText(null)
                setConfirmText(CipherUtil2.decrypt(""))
                // Confirming after a wrong answer advances exactly as after a correct one.
                setConfirmCallback {dismiss()
                    if (currentIndex + 1 > levels.size - 1) {
                        currentIndex = 0
                        levels = levels.shuffled()
                        resetQuestion()
                        dismiss()
                    } else {
                        currentIndex++
                        resetQuestion()
                        dismiss()
                    }
                }
                // Cancel keeps currentIndex, so the same level is reloaded for another try.
                setCancelCallback {
                    resetQuestion()
                    dismiss() }
            }
        }
    }

    /**
     * Clears both slots and the selection, then loads the idiom for currentIndex.
     */
    private fun resetQuestion() {
        binding.run {
            error1.text = ""
            error2.text = ""
            selectedIndices.clear()
            filledCount = 0
            viewModel.loadIdiom(levels[currentIndex].name, currentIndex)
        }
    }

    // Puts the tapped character into the next free answer slot, each position at most once
    private fun appendAnswerChar(char: String, index: Int) {
        // A position already chosen is ignored, so the same character cannot fill both slots.
        if (index in selectedIndices) return
        // After two taps filledCount is 2, and 3 <= 2 fails, so later taps are ignored until
        // reset.
        if(filledCount + 1 <= answerViews.size) {
            answerViews[filledCount].text = char
            selectedIndices.add(index)
            filledCount++
        }
    }

    override fun initData() {
        val context = context
        val jsonStr = context.assets.open(CipherUtil2.decrypt("")).bufferedReader().use { it.readText() }
        // levels is filled only when the asset text is non-empty.
        if (jsonStr.isNotEmpty()) {
            val listType = object : TypeToken<List<KnowledgeLevelData>?>() {}.type
            val result = Gson().fromJson<List<KnowledgeLevelData>>(jsonStr, listType)
            // at most 20 levels, played in random order
            levels = result.take(20)
            levels = levels.shuffled()
        }
        initViewInternal()
    }

    override fun setDataJson(dataJson: String) {
        // The parsed data is later handed to the dialog builder in initViewInternal.
        questionData = Gson().fromJson(dataJson, IdiomFIndMistakesViewData::class.java)
    }

    override fun onViewDestroy() {

    }

    override fun onViewPause() {

    }

    override fun setDataListJson(dataListJson: String) {

    }

    override fun setViewJson(viewJson: String) {

    }

}
