/*
 * Runs a step-by-step English translation exercise: loadModel reads the sentences from an asset
 * JSON file, loadNextSentence shows the sentence at currentIndex or opens the finish screen once
 * past the end, and checkAnswer compares the input with that sentence's translation and publishes
 * the result through LiveData. Callers are expected to call loadModel first, then repeat
 * loadNextSentence, checkAnswer and advanceIndex. advanceIndex only moves the position, so the
 * next sentence appears only after loadNextSentence is called again.
 */
package com.torrerix.education.viewmodel

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.blankj.utilcode.util.ToastUtils
import com.torrerix.education.R
import com.torrerix.education.activity.EnglishFinishAllActivity
import com.torrerix.education.data.EnglishQuestionsModel
import com.torrerix.education.data.StepByEnglishViewData
import unnamed.CipherUtil2
import unnamed.TextUtil

class TranslateViewModel: ViewModel() {
    /**
     * Position in englishSentences, starting at 0 and raised only by advanceIndex.
     */
    private var currentIndex = 0
    private var currentModel: EnglishQuestionsModel? = null

    private val sentenceData = MutableLiveData<String?>()
    val sentence: LiveData<String?> = sentenceData

    private val feedbackData = MutableLiveData<String>()
    val feedback: LiveData<String> = feedbackData

    private val hintData = MutableLiveData<String>()
    val hint: LiveData<String> = hintData

    private val feedbackColorData = MutableLiveData<Int>()
    val feedbackColor: LiveData<Int> = feedbackColorData

    private val answeredData = MutableLiveData<Boolean>()
    val answered: LiveData<Boolean> = answeredData

    private val finishHintData = MutableLiveData<String>()
    val finishHint: LiveData<String> = finishHintData

    fun loadModel(context: Context) {
        currentModel = TextUtil.parseAssetJson(
            context,
            CipherUtil2.decrypt(""),
            EnglishQuestionsModel::class.java
        )
    }

    fun loadNextSentence(context: Context,item: StepByEnglishViewData) {
        // With no loaded model the size counts as 0, so the finish screen opens at once; with 3
        // sentences, index 3 is the first that finishes.
        if (currentIndex >= (currentModel?.englishSentences?.size ?: 0)) {
            val intentData = Intent(context, EnglishFinishAllActivity::class.java)
            intentData.putExtra(CipherUtil2.decrypt(""),item)
            context.startActivity(intentData)
            (context as Activity).finish()
            return
        }
        // Clears the last feedback, hint and answered flag so the previous result does not stay on
        // screen, while feedbackColor keeps its old value.
        feedbackData.value = ""
        hintData.value = ""
        answeredData.value = false
        sentenceData.value = currentModel?.englishSentences?.get(currentIndex)?.sentence
    }

    /**
     * Expects currentIndex to point at a shown sentence, because get throws for an index past the
     * end of the list.
     */
    fun checkAnswer(context: Context, answer: String) {
        if (answer.isNotEmpty()) {
            val correctAnswer = currentModel?.englishSentences?.get(currentIndex)?.translation
            // Plain string equality, so any difference in case or spacing counts as wrong.
            if (answer == correctAnswer) {
                feedbackData.value = CipherUtil2.decrypt("")
                feedbackColorData.value = ContextCompat.getColor(context, R.color.english_correct)
                hintData.value = CipherUtil2.decrypt("")
                answeredData.value = true
                finishHintData.value = CipherUtil2.decrypt("")
            } else {
                feedbackData.value = CipherUtil2.decrypt("")
                feedbackColorData.value = ContextCompat.getColor(context, R.color.english_error)
                // The wrong-answer hint adds the correct translation after a decrypted prefix.
                hintData.value = CipherUtil2.decrypt("") + correctAnswer
                answeredData.value = true
                finishHintData.value = CipherUtil2.decrypt("")
            }
        } else {
            // Empty input changes no LiveData and only shows a toast.
            ToastUtils.showShort(CipherUtil2.decrypt(""))
        }
    }

    fun advanceIndex() {
        currentIndex += 1
    }
}
