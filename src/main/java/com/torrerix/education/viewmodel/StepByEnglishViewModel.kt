/*
 * Runs a sentence-building English exercise. loadData reads distractor words and sentences from
 * JSON assets. buildWordChoices mixes the current sentence's words with up to six distractors, and
 * the screen builds its answer through addSelectedWord and updateSelectedAnswer. checkAnswer
 * publishes the hint, colour, finish flag and progress text as LiveData for the caller's verdict.
 * nextSentence moves to the next sentence or opens the completion screen after the last one.
 * loadData must run first, because the other methods index the loaded sentences with currentIndex.
 */
package com.torrerix.education.viewmodel

import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.torrerix.education.R
import com.torrerix.education.activity.EnglishFinishAllActivity
import com.torrerix.education.data.DisruptiveModel
import com.torrerix.education.data.EnglishQuestionsModel
import com.torrerix.education.data.StepByEnglishViewData
import unnamed.CipherUtil
import unnamed.TextUtil

class StepByEnglishViewModel : ViewModel() {

    private var disruptiveModel: DisruptiveModel? = null

    private var questionModel: EnglishQuestionsModel? = null

    /**
     * Zero-based position in the sentence list; only nextSentence increments it, and only while
     * the result stays below totalSentences.
     */
    private var currentIndex = 0

    private var disruptiveWords: List<String> = emptyList()

    /**
     * Set from the sentence count in loadData; it becomes null when the question model or its
     * sentence list is null.
     */
    private var totalSentences: Int? = 0

    /**
     * Correct words of the current sentence, refreshed each time buildWordChoices runs.
     */
    var currentWords: List<String> = emptyList()

    val selectedWordList: MutableList<String> = mutableListOf()

    private val _selectedAnswer = MutableLiveData<String>()
    val selectedAnswer: LiveData<String> get() = _selectedAnswer

    private val _message = MutableLiveData<String>()
    val message: LiveData<String> get() = _message

    private val _hint = MutableLiveData<String?>()
    val hint: LiveData<String?> get() = _hint

    private val _translation = MutableLiveData<String?>()
    val translation: LiveData<String?> get() = _translation

    private val _sentenceProgress = MutableLiveData<String?>()
    val sentenceProgress: LiveData<String?> get() = _sentenceProgress

    /**
     * Starting from an empty string keeps the first append in updateSelectedAnswer from producing
     * text that begins with "null".
     */
    init {
        _selectedAnswer.value = ""
    }

    private val _isFinished = MutableLiveData<Boolean>()
    val isFinished: LiveData<Boolean> get() = _isFinished

    private val _answerColor = MutableLiveData<Int>()
    val answerColor: LiveData<Int> get() = _answerColor

    private val _finishStatus = MutableLiveData<String?>()
    val finishStatus: LiveData<String?> get() = _finishStatus


    // 加载本地 JSON 数据
    fun loadData(context: Context) {
        // Both models are parsed from asset files whose names are decrypted at call time; a null
        // distractor model leaves disruptiveWords empty.
        disruptiveModel = TextUtil.parseAssetJson(context, CipherUtil.decrypt(""), DisruptiveModel::class.java)

        questionModel = TextUtil.parseAssetJson(context, CipherUtil.decrypt(""), EnglishQuestionsModel::class.java)

        disruptiveWords = disruptiveModel?.disruptive_words ?: emptyList()
        totalSentences = questionModel?.englishSentences?.size
    }

    fun addSelectedWord(words: String) {
        selectedWordList.add(words)
    }

    fun clearSelectedWords() {
        selectedWordList.clear()
    }

    // 显示判断结果
    fun checkAnswer(context: Context, isWrong: Boolean) {
        if (isWrong) {
            _hint.value = CipherUtil.decrypt("")
            _answerColor.value = ContextCompat.getColor(context, R.color.english_error)
            _isFinished.value = true
            _finishStatus.value = CipherUtil.decrypt("")
            // On a wrong answer, the current sentence text is appended to a decrypted prefix so
            // the learner sees the expected sentence.
            _sentenceProgress.value = CipherUtil.decrypt("") + questionModel?.englishSentences?.get(currentIndex)?.sentence
        } else {
            _hint.value = CipherUtil.decrypt("")
            _answerColor.value = ContextCompat.getColor(context, R.color.english_correct)
            _sentenceProgress.value = CipherUtil.decrypt("")
            _isFinished.value = true
            _finishStatus.value = CipherUtil.decrypt("")
        }
    }

    // 更新答案
    fun updateSelectedAnswer(isClear: Boolean, beSelectedWord: String) {
        if (isClear) {
            _selectedAnswer.value = ""
        } else {
            _selectedAnswer.value = _selectedAnswer.value + beSelectedWord + " "
        }
    }

    // 切换到下一句
    fun nextSentence(context: Context, data: StepByEnglishViewData): Boolean {
        // With 5 sentences and currentIndex 3, 4 < 5 is true and the index moves to 4; at index 4,
        // 5 < 5 is false, so the finish activity starts, the index stays put and false is
        // returned.
        return if (currentIndex + 1 < totalSentences!!) {
            // Clears the previous sentence's hint, progress and finished state before the index
            // moves on.
            _hint.value = ""
            _sentenceProgress.value = ""
            _isFinished.value = false
            currentIndex++
            true
        } else {
            context.startActivity(
                Intent(context, EnglishFinishAllActivity::class.java).putExtra(
                    CipherUtil.decrypt(""), data))
            false
        }
    }

    // 当前句子的单词加上最多 6 个干扰词，打乱后作为选项
    fun buildWordChoices(): List<String> {
        val correctWords = questionModel?.englishSentences?.get(currentIndex)?.words ?: emptyList()
        currentWords = correctWords


        val correctSet = correctWords.toSet()

        // Distractors equal to any correct word are dropped first. For example, with words [I,
        // like, tea] and ten distractors including "tea", nine remain, six are taken at random,
        // and nine shuffled choices are returned.
        val randomDisruptive = disruptiveWords
            .filter { it !in correctSet }
            .shuffled()
            .take(6)

        return (currentWords + randomDisruptive).shuffled()
    }

    // 加载翻译
    fun loadTranslation() {
        // Publishes the current sentence's translation, or null when no questions are loaded.
        _translation.value = questionModel?.englishSentences?.get(currentIndex)?.translation
    }
}
