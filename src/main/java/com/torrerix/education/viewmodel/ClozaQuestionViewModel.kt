/*
 * Runs a fill-in-the-blank exercise. loadData reads the distractor and sentence models from
 * assets. loadQuestion picks a sentence, blanks one random word, publishes the sentence through
 * LiveData and fills a FlexboxLayout with option buttons built in code. Tapping a button records
 * selectedOption and writes that word into the blank, and checkAnswer compares it with the stored
 * answer and pushes colour and feedback to observers. The caller calls advance before each later
 * loadQuestion, and blankState, which every rendering step reads, exists only after the first
 * loadQuestion.
 */
package com.torrerix.education.viewmodel

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.google.android.flexbox.FlexboxLayout
import com.torrerix.education.R
import com.torrerix.education.activity.EnglishFinishAllActivity
import com.torrerix.education.data.DisruptiveModel
import com.torrerix.education.data.EnglishQuestionsModel
import com.torrerix.education.data.StepByEnglishViewData

import unnamed.ClozeQuestion
import unnamed.TextUtil

class ClozaQuestionViewModel : ViewModel() {

    /**
     * Null before any tap; checkAnswer resets it after each graded answer, so a second check
     * without a new tap returns false.
     */
    private var selectedOption: String? = null
    private var questionIndex: Int = 0

    private var questionsModel: EnglishQuestionsModel? = null
    private var disruptiveModel: DisruptiveModel? = null

    /**
     * Assigned only in loadQuestion; refreshSentence, fillBlank or checkAnswer called earlier
     * throw UninitializedPropertyAccessException.
     */
    private lateinit var blankState: ClozeQuestion

    private var distractors: List<String> = listOf()


    // 通用的 LiveData
    private val _sentence = MutableLiveData<String>()
    val sentence: LiveData<String> = _sentence

    private val _hint = MutableLiveData<String>()
    val hint: LiveData<String> = _hint

    private val _feedback = MutableLiveData<String>()
    val feedback: LiveData<String> = _feedback

    private val _color = MutableLiveData<Int>()
    val color: LiveData<Int> = _color

    private val _result = MutableLiveData<Boolean>()
    val result: LiveData<Boolean> = _result

    private val _tip = MutableLiveData<String>()
    val tip: LiveData<String> = _tip

    /**
     * Only moves the index; nothing is shown until loadQuestion runs again.
     */
    fun advance() {
        questionIndex++
    }

    /**
     * Rebuilds every option button from scratch: removeAllViews first keeps repeated calls from
     * the click listener from stacking duplicate buttons.
     */
    private fun renderOptions(context: Context, flexBoxLayout: FlexboxLayout, options: List<String?>?) {
        flexBoxLayout.removeAllViews()

        options?.forEach { option ->
            val button = Button(context).apply {
                text = option
                layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    setMargins(
                        dpToPx(3, context),
                        dpToPx(8, context),
                        dpToPx(3, context),
                        dpToPx(8, context)
                    )  // 设置外边距
                }
                setPadding(
                    dpToPx(5, context),
                    dpToPx(5, context),
                    dpToPx(5, context),
                    dpToPx(5, context)
                )
                isAllCaps = false
                // The button whose text equals selectedOption gets the selected drawable, and the
                // others get the normal one, so each re-render moves the highlight to the latest
                // tap.
                val isSelected = selectedOption != null && selectedOption == option
                if (isSelected) {
                    text = ""
                    background = ContextCompat.getDrawable(
                        context,
                        R.drawable.component_bg_step_by_english_selected_words
                    )
                } else {
                    text = option
                    background = ContextCompat.getDrawable(
                        context,
                        R.drawable.component_bg_step_by_english_select_words
                    )
                }
                setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.black
                    )
                )
                textSize = 14f

                // Re-renders the whole row with the same options list so the highlight follows the
                // new selection.
                setOnClickListener {
                    selectedOption = option
                    fillBlank(option.toString())
                    renderOptions(context, flexBoxLayout, options)
                }
            }
            flexBoxLayout.addView(button)
        }
    }

    /**
     * Splits on single spaces, so blankIndex refers to the same word positions that loadQuestion
     * counted; a null index leaves the sentence unchanged.
     */
    private fun refreshSentence(context: Context, flexBoxLayout: FlexboxLayout) {
        val words = blankState.originalSentence?.split(" ")?.toMutableList()
        val displayIndex = blankState.blankIndex
        val answer = ""
        if (displayIndex != null) {
            words?.set(displayIndex, answer)
        }
        _sentence.value = words?.joinToString(" ")

        renderOptions(context, flexBoxLayout, blankState.options)
    }

    /**
     * Truncates rather than rounds; for example, 3 dp at density 2.75 gives 8.25, stored as 8 px.
     */
    private fun dpToPx(dp: Int, context: Context): Int {
        return (dp * context.resources.displayMetrics.density).toInt()
    }

    /**
     * Rebuilds from originalSentence each time, so picking a second option replaces the first
     * instead of adding to it.
     */
    private fun fillBlank(selectedOption: String) {
        val words = blankState.originalSentence?.split(" ")?.toMutableList()
        val displayIndex = blankState.blankIndex
        words?.let { if (displayIndex != null) it[displayIndex] = selectedOption }
        _sentence.value = words?.let { it.joinToString(" ") }
    }

    fun loadQuestion(context: Context, flexBoxLayout: FlexboxLayout, stepByEnglishViewData : StepByEnglishViewData) {

        // A null model counts as zero sentences, so calling this before loadData goes straight to
        // the finish screen.
        if (questionIndex >= (questionsModel?.englishSentences?.size ?: 0)) {
            // The cast requires the context to be an Activity; any other Context throws
            // ClassCastException.
            context.startActivity(Intent(context, EnglishFinishAllActivity::class.java)
                .putExtra("", stepByEnglishViewData))
            (context as Activity).finish()
            return
        }
        _hint.value = ""
        _feedback.value = ""
        _result.value = false


        val sentenceText = questionsModel?.englishSentences?.get(questionIndex)?.sentence
        val words = sentenceText?.split(" ")
        val ex = listOf("","","","","")
        // Index 0 is never chosen, so the first word always stays visible.
        val shuffledIndices = words?.indices?.filter{ words[it] !in ex && it != 0 }
        val displayIndex = shuffledIndices?.random()
        val answer = displayIndex?.let { words!![it] }
        val options = disruptiveModel?.disruptive_words?.filter { it != answer }?.take(8)?.plus(answer) // 包含正确答案的选项
        val shuffleOptions = options?.shuffled()
        blankState = ClozeQuestion(sentenceText.toString(), displayIndex, answer, shuffleOptions)

        refreshSentence(context, flexBoxLayout)
    }

    /**
     * Must run before the first loadQuestion, because the question count and option pool come from
     * these models.
     */
    fun loadData(context: Context) {

        disruptiveModel = TextUtil.parseAssetJson(context, "", DisruptiveModel::class.java)
        questionsModel = TextUtil.parseAssetJson(context, "", EnglishQuestionsModel::class.java)
        distractors = disruptiveModel?.disruptive_words ?: emptyList()
    }

    fun checkAnswer(context: Context): Boolean {

        // An empty choice returns false without touching any LiveData.
        if (selectedOption == null || (selectedOption?.length ?: 0) <= 0) {
            selectedOption = ""
            return false
        }

        // Only the colour and, for a wrong answer, the feedback text with the full sentence differ
        // between the two branches.
        if(selectedOption == blankState.correctAnswer) {
            _hint.value = ""
            _color.value = ContextCompat.getColor(context, R.color.english_correct)
            _feedback.value = ""
            _result.value = true
            _tip.value = ""
        } else {
            _hint.value = ""
            _color.value = ContextCompat.getColor(context, R.color.english_error)
            _feedback.value = "" + blankState.originalSentence
            _result.value = true
            _tip.value = ""
        }
        selectedOption = ""
        return true
    }
}
