/*
 * Holds the state of a question-by-question practice screen and exposes it as LiveData that the UI
 * observes. The screen calls showQuestion to display a question, and it passes control to
 * loadQuestion when the question already has a selected answer, so the saved choice and
 * explanation come back. submitAnswer grades a choice, updates the counters, and writes the
 * counts, the highest index reached, the question list and an index-to-answer map to MMKV storage.
 * loadProgress reads saved counts back into correctCount and wrongCount, and openResult sends
 * them, with the data given to setExamViewData, to the result activity. The randomPractise and one
 * flags pick the storage branch in submitAnswer, loadQuestion and loadProgress.
 */
package com.torrerix.traffic.viewmodel

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.component.view.RoundImageView
import com.torrerix.traffic.activity.DriverTypeResultActivity
import com.torrerix.traffic.data.DriverOneAndFourData
import com.torrerix.traffic.data.DriverTypeExamViewData
import unnamed.ImageLoader2
import unnamed.MmkvManager
import unnamed.StringDecoder

/**
 * Every LiveData write here uses value, which dispatches to observers at once, so each public
 * method must be called on the main thread.
 */
class PracticeViewModel : ViewModel() {

    /**
     * Each private MutableLiveData is written only inside this class, and the matching getter
     * exposes it read-only to observers.
     */
    private val _questionData = MutableLiveData<String>() // 题目内容
    val questionLiveData: LiveData<String> get() = _questionData

    private val _option1Data = MutableLiveData<String>() // 选项A内容
    val option1LiveData: LiveData<String> get() = _option1Data

    private val _option2Data = MutableLiveData<String>() // 选项B内容
    val option2LiveData: LiveData<String> get() = _option2Data

    private val _option3Data = MutableLiveData<String>() // 选项C内容
    val option3LiveData: LiveData<String> get() = _option3Data

    private val _option4Data = MutableLiveData<String>() // 选项D内容
    val option4LiveData: LiveData<String> get() = _option4Data

    /**
     * Set to false when the question type equals the decoded type string, and true otherwise; the
     * four option texts are filled only in the true case.
     */
    private val _specialData = MutableLiveData<Boolean>() // 是否显示选项
    val specialLiveData: LiveData<Boolean> get() = _specialData

    private val _typeTextData = MutableLiveData<String>() // 题目类型文本
    val typeTextLiveData: LiveData<String> get() = _typeTextData

    private val _typeColorData = MutableLiveData<Int>() // 题目类型颜色
    val typeColorLiveData: LiveData<Int> get() = _typeColorData

    private val _showExplainData = MutableLiveData<Boolean>() // 是否显示解析
    val showExplainLiveData: LiveData<Boolean> get() = _showExplainData

    private val _explainData = MutableLiveData<String>() // 解析内容
    val explainLiveData: LiveData<String> get() = _explainData

    /**
     * Written only by loadQuestion, from the saved index-to-answer map.
     */
    private val _selectedAnswerData = MutableLiveData<String>() // 选择的答案
    val selectedAnswerLiveData: LiveData<String> get() = _selectedAnswerData

    /**
     * Set to true by showQuestion once 500 minus both counters is zero or less; nothing here sets
     * it back to false.
     */
    private val _finishedData = MutableLiveData<Boolean>() // 是否完成全部练习
    val finishedLiveData: LiveData<Boolean> get() = _finishedData

    private val _correctCountData = MutableLiveData<String>() // 正确题数
    val correctCountLiveData: LiveData<String> get() = _correctCountData

    private val _wrongCountData = MutableLiveData<String>() // 错误题数
    val wrongCountLiveData: LiveData<String> get() = _wrongCountData

    /**
     * Updated only in submitAnswer; loadProgress leaves it unchanged.
     */
    private val _answeredTotalData = MutableLiveData<String>() // 已答题数
    val answeredTotalLiveData: LiveData<String> get() = _answeredTotalData

    /**
     * Holds the answered count followed by a decoded suffix.
     */
    private val _progressData = MutableLiveData<String>() // 进度数据
    val progressLiveData: LiveData<String> get() = _progressData

    /**
     * Mutated by submitAnswer (one step per call) and overwritten by loadProgress; read by
     * remaining, showQuestion and openResult.
     */
    var correctCount: Int = 0
    var wrongCount: Int = 0

    /**
     * Stays null until setExamViewData is called; openResult puts it into the intent either way.
     */
    private var examViewData: DriverTypeExamViewData? = null

    /**
     * Example: 3 correct and 2 wrong give "495"; it goes negative once the two counters add up to
     * more than 500.
     */
    private val remaining: String
        get() = (500 - correctCount - wrongCount).toString()

    /**
     * Parses the string LiveData back to a number, giving 0 before the first submit; toInt throws
     * NumberFormatException if the text is not an integer.
     */
    val answeredTotal: Int
        get() = _answeredTotalData.value?.toInt() ?: 0

    /**
     * Seeds the displayed counts, progress and type label before any load; Color.parseColor throws
     * IllegalArgumentException if the decoded text is not a color.
     */
    init {
        _correctCountData.value = StringDecoder.decrypt("")
        _wrongCountData.value = StringDecoder.decrypt("")
        _progressData.value = StringDecoder.decrypt("")
        _typeTextData.value = StringDecoder.decrypt("")
        _typeColorData.value = Color.parseColor(StringDecoder.decrypt(""))
    }

    // 加载并显示解析
    private fun showExplanation(questionIndex: Int, questionsList: List<DriverOneAndFourData>) {
        // Indexes the list directly, so an index outside the list throws
        // IndexOutOfBoundsException.
        val explanation = questionsList[questionIndex].explain
        _explainData.value = explanation
        // The text is set before the flag, so an observer reacting to the flag already finds the
        // explanation in place.
        _showExplainData.value = true  // 显示解析
    }

    /**
     * Grades by exact string equality with answerTrue and updates the item in the shared list.
     * Submitting the same index twice moves a counter twice.
     */
    fun submitAnswer(context: Context, questionIndex: Int, answerStr: String, randomPractise: Boolean, one: Boolean, questionsList: List<DriverOneAndFourData>) {
        // 隐藏解析
        _showExplainData.value = false
        if (answerStr == questionsList[questionIndex].answerTrue) {
            correctCount++
            _correctCountData.value = correctCount.toString()
            questionsList[questionIndex].apply {
                // 0 marks correct and 1 marks wrong; loadQuestion shows the explanation only when
                // result is 1.
                result = 0
            }
        } else {
            wrongCount++
            _wrongCountData.value = wrongCount.toString()
            questionsList[questionIndex].apply {
                result = 1
            }
            showExplanation(questionIndex, questionsList)
        }
        questionsList[questionIndex].apply {
            // showQuestion later checks this field to decide whether to restore the saved answer
            // through loadQuestion.
            selectAnswer = answerStr
        }
        // Example: 4 correct and 1 wrong give "5".
        _answeredTotalData.value = (correctCount + wrongCount).toString()

        // Reads the total just set above, so with 5 answered the progress becomes "5" plus the
        // decoded suffix.
        _progressData.value = answeredTotalLiveData.value + StringDecoder.decrypt("")

        // 保存正确与错误题数
        if (!randomPractise) {
            if (one) {
                MmkvManager.getInstance(context).putString(StringDecoder.decrypt(""), correctCount.toString())
                MmkvManager.getInstance(context).putString(StringDecoder.decrypt(""), wrongCount.toString())
            } else {
                MmkvManager.getInstance(context).putString(StringDecoder.decrypt(""), correctCount.toString())
                MmkvManager.getInstance(context).putString(StringDecoder.decrypt(""), wrongCount.toString())
            }
        } else {
            if (one) {
                MmkvManager.getInstance(context).putString(StringDecoder.decrypt(""), correctCount.toString())
                MmkvManager.getInstance(context).putString(StringDecoder.decrypt(""), wrongCount.toString())
            } else {
                MmkvManager.getInstance(context).putString(StringDecoder.decrypt(""), correctCount.toString())
                MmkvManager.getInstance(context).putString(StringDecoder.decrypt(""), wrongCount.toString())
            }
        }

        // Stays empty when no saved answer string exists, so the first saved answer starts a fresh
        // map.
        var answerMap: MutableMap<String, String> = mutableMapOf()

        // All four branches below run the same sequence: raise the stored highest index, save the
        // list as JSON, read a stored string, merge the current answer into the map, and save the
        // map.
        if (!randomPractise) {
            if (one) {
                // Written only when larger. A stored 7 stays for index 5 and becomes 9 for index
                // 9; with the default of 0, answering index 0 writes nothing.
                if (questionIndex > MmkvManager.getInstance(context).getInt(StringDecoder.decrypt(""), 0)) {
                    MmkvManager.getInstance(context).putInt(StringDecoder.decrypt(""), questionIndex)
                }
                // 将其转为 JSON 字符串
                MmkvManager.getInstance(context).putString(StringDecoder.decrypt(""), Gson().toJson(questionsList))
                // 从存储中取出 JSON 字符串
                val gsonStr = MmkvManager.getInstance(context).getString(StringDecoder.decrypt(""), "")
                // 如果存在对应的 JSON 字符串，则将其转换为 Map 对象
                if (gsonStr != "") {
                    // A TypeToken subclass keeps the generic Map<String, String> type, which Gson
                    // would otherwise lose to erasure.
                    val type = object : TypeToken<Map<String, String>>() {}.type
                    answerMap = Gson().fromJson(gsonStr, type)
                }
                // 将当前题目的答案放入 Map 对象
                answerMap[questionIndex.toString()] = answerStr
                // 将 Map 对象转为 JSON 字符串
                MmkvManager.getInstance(context).putString(StringDecoder.decrypt(""), Gson().toJson(answerMap))
            } else {
                // Same sequence as the first branch, for the case where one is false.
                if (questionIndex > MmkvManager.getInstance(context).getInt(StringDecoder.decrypt(""), 0)) {
                    MmkvManager.getInstance(context).putInt(StringDecoder.decrypt(""), questionIndex)
                }
                // 将其转为 JSON 字符串
                MmkvManager.getInstance(context).putString(StringDecoder.decrypt(""), Gson().toJson(questionsList))
                // 从存储中取出 JSON 字符串
                val gsonStr = MmkvManager.getInstance(context).getString(StringDecoder.decrypt(""), "")
                // 如果存在对应的 JSON 字符串，则将其转换为 Map 对象
                if (gsonStr != "") {
                    val type = object : TypeToken<Map<String, String>>() {}.type
                    answerMap = Gson().fromJson(gsonStr, type)
                }
                // 将当前题目的答案放入 Map 对象
                answerMap[questionIndex.toString()] = answerStr
                // 将 Map 对象转为 JSON 字符串
                MmkvManager.getInstance(context).putString(StringDecoder.decrypt(""), Gson().toJson(answerMap))
            }
        } else {
            if (one) {
                // Same sequence as the first branch, taken when randomPractise and one are both
                // true.
                if (questionIndex > MmkvManager.getInstance(context).getInt(StringDecoder.decrypt(""), 0)) {
                    MmkvManager.getInstance(context).putInt(StringDecoder.decrypt(""), questionIndex)
                }
                // 将其转为 JSON 字符串
                MmkvManager.getInstance(context).putString(StringDecoder.decrypt(""), Gson().toJson(questionsList))
                // 从存储中取出 JSON 字符串
                val gsonStr = MmkvManager.getInstance(context).getString(StringDecoder.decrypt(""), "")
                // 如果存在对应的 JSON 字符串，则将其转换为 Map 对象
                if (gsonStr != "") {
                    val type = object : TypeToken<Map<String, String>>() {}.type
                    answerMap = Gson().fromJson(gsonStr, type)
                }
                // 将当前题目的答案放入 Map 对象
                answerMap[questionIndex.toString()] = answerStr
                // 将 Map 对象转为 JSON 字符串
                MmkvManager.getInstance(context).putString(StringDecoder.decrypt(""), Gson().toJson(answerMap))
            } else {
                // Same sequence as the first branch, taken when randomPractise is true and one is
                // false.
                if (questionIndex > MmkvManager.getInstance(context).getInt(StringDecoder.decrypt(""), 0)) {
                    MmkvManager.getInstance(context).putInt(StringDecoder.decrypt(""), questionIndex)
                }
                // 将其转为 JSON 字符串
                MmkvManager.getInstance(context).putString(StringDecoder.decrypt(""), Gson().toJson(questionsList))
                // 从存储中取出 JSON 字符串
                val gsonStr = MmkvManager.getInstance(context).getString(StringDecoder.decrypt(""), "")
                // 如果存在对应的 JSON 字符串，则将其转换为 Map 对象
                if (gsonStr != "") {
                    val type = object : TypeToken<Map<String, String>>() {}.type
                    answerMap = Gson().fromJson(gsonStr, type)
                }
                // 将当前题目的答案放入 Map 对象
                answerMap[questionIndex.toString()] = answerStr
                // 将 Map 对象转为 JSON 字符串
                MmkvManager.getInstance(context).putString(StringDecoder.decrypt(""), Gson().toJson(answerMap))
            }
        }
    }

    /**
     * Sends the counts as strings, the exam data, two fixed true flags and both mode flags to
     * DriverTypeResultActivity. The intent adds no new-task flag, so the context is expected to be
     * an Activity.
     */
    fun openResult(context: Context, isRandom: Boolean, one: Boolean) {
        // Evaluated once here, so the extra holds 500 minus the counters at the moment of the
        // call.
        val remaining = remaining

        val intent = Intent(context, DriverTypeResultActivity::class.java).apply {
            putExtra(StringDecoder.decrypt(""), remaining)
            putExtra(StringDecoder.decrypt(""), correctCount.toString())
            putExtra(StringDecoder.decrypt(""), wrongCount.toString())
            putExtra(StringDecoder.decrypt(""), examViewData)
            putExtra(StringDecoder.decrypt(""), true)
            putExtra(StringDecoder.decrypt(""), true)
            putExtra(StringDecoder.decrypt(""), isRandom)
            putExtra(StringDecoder.decrypt(""), one)
        }

        context.startActivity(intent)
    }

    /**
     * Restores an answered question. It reads the saved answer string for the mode, shows the
     * question plainly when that string is empty, and otherwise restores the selected answer and
     * explanation state before filling the question fields and image.
     */
    fun loadQuestion(context: Context, imageView: RoundImageView, questionIndex: Int, randomPractise: Boolean, one: Boolean, questionsList: List<DriverOneAndFourData>) {
        var str: String
        if (!randomPractise) {
            if (one) {
                str = MmkvManager.getInstance(context).getString(StringDecoder.decrypt(""), "").toString()
            } else {
                str = MmkvManager.getInstance(context).getString(StringDecoder.decrypt(""), "").toString()
            }
        } else {
            if (one) {
                str = MmkvManager.getInstance(context).getString(StringDecoder.decrypt(""), "").toString()
            } else {
                str = MmkvManager.getInstance(context).getString(StringDecoder.decrypt(""), "").toString()
            }
        }
        val question: DriverOneAndFourData
        // 没有已保存的答案时直接取题目
        if (str == "") {
            question = questionsList[questionIndex]
        } else {
            val type = object : TypeToken<Map<String, String>>() {}.type
            // 从 JSON 字符串转换为 Map<String, String>
            val map: Map<String, String> = Gson().fromJson(str, type)
            // The answer is taken by position in the map's iteration order, not by key. With 3
            // entries, index 2 picks the third value and index 3 takes the toast branch; an empty
            // map gives the empty range 0..-1.
            if (questionIndex in 0..(map.entries.size - 1)) {
                // 获取第 questionIndex 个键值对中的答案
                val entry = map.entries.elementAt(questionIndex).value
                question = questionsList[questionIndex]
                _selectedAnswerData.value = entry
                // Mirrors submitAnswer: a wrong result shows the explanation again, and anything
                // else hides it.
                if (questionsList[questionIndex].result == 1) {
                    showExplanation(questionIndex, questionsList)
                } else {
                    _showExplainData.value = false
                }
            } else {
                ToastUtils.showShort(StringDecoder.decrypt(""))
                // Returns before any question text, option or image is updated, so the screen
                // keeps showing its previous content.
                return
            }
        }
        _questionData.value = question.question
        // In the first branch the option LiveData are not written, so they keep the values of the
        // last question that had options.
        if (question.type == StringDecoder.decrypt("")) {
            _specialData.value = false
            _typeTextData.value = StringDecoder.decrypt("")
            _typeColorData.value = Color.parseColor(StringDecoder.decrypt(""))
        } else {
            _specialData.value = true
            _typeTextData.value = StringDecoder.decrypt("")
            _typeColorData.value = Color.parseColor(StringDecoder.decrypt(""))

            _option1Data.value = StringDecoder.decrypt("") + question.an1
            _option2Data.value = StringDecoder.decrypt("") + question.an2
            _option3Data.value = StringDecoder.decrypt("") + question.an3
            _option4Data.value = StringDecoder.decrypt("") + question.an4
        }
        // A blank URL hides the image view instead of loading anything.
        if (questionsList[questionIndex].imageUrl.isNotBlank()) {
            ImageLoader2.with(imageView)
                .load(questionsList[questionIndex].imageUrl)
                .into(imageView)
            imageView.visibility = View.VISIBLE  // 显示图片
        } else {
            imageView.visibility = View.GONE  // 隐藏图片
        }
    }

    /**
     * Shows the question at questionIndex or ends the run. The explanation is hidden first, so a
     * question answered correctly or not yet answered never shows a stale one.
     */
    fun showQuestion(context: Context, imageView: RoundImageView, questionIndex: Int, randomPractise: Boolean, one: Boolean, questionsList: List<DriverOneAndFourData>) {
        _showExplainData.value = false
        // Past the end of the list, it ends the run only when nothing remains; otherwise it only
        // shows a toast.
        if (questionIndex > questionsList.size - 1) {
            if (500 - correctCount - wrongCount > 0) {
                ToastUtils.showShort(StringDecoder.decrypt(""))
            } else {
                _finishedData.value = true
            }
        } else {
            // Example: 300 correct and 200 wrong give 0 remaining, so finishedLiveData becomes
            // true and the question is not shown.
            if (500 - correctCount - wrongCount <= 0) {
                _finishedData.value = true
            } else {
                val question = questionsList[questionIndex]
                _questionData.value = question.question
                if (question.type == StringDecoder.decrypt("")) {
                    _specialData.value = false
                    _typeTextData.value = StringDecoder.decrypt("")
                    _typeColorData.value = Color.parseColor(StringDecoder.decrypt(""))
                } else {
                    _specialData.value = true
                    _typeTextData.value = StringDecoder.decrypt("")
                    _typeColorData.value = Color.parseColor(StringDecoder.decrypt(""))

                    _option1Data.value = StringDecoder.decrypt("") + question.an1
                    _option2Data.value = StringDecoder.decrypt("") + question.an2
                    _option3Data.value = StringDecoder.decrypt("") + question.an3
                    _option4Data.value = StringDecoder.decrypt("") + question.an4
                }

                if (questionsList[questionIndex].imageUrl.isNotBlank()) {
                    ImageLoader2.with(imageView)
                        .load(questionsList[questionIndex].imageUrl)
                        .into(imageView)
                    imageView.visibility = View.VISIBLE  // 显示图片
                } else {
                    imageView.visibility = View.GONE  // 隐藏图片
                }

                // When the item carries a selected answer different from the decoded marker,
                // loadQuestion renders the question again, including the image, and restores that
                // answer.
                if (questionsList[questionIndex].selectAnswer != StringDecoder.decrypt("")) {
                    loadQuestion(context, imageView, questionIndex, randomPractise, one, questionsList)
                }
            }
        }
    }

    /**
     * Reads the saved counts for the mode and replaces both counters. getString's null result
     * falls back to a decoded default, and toInt throws NumberFormatException if the stored text
     * is not an integer.
     */
    fun loadProgress(context: Context, randomPractise: Boolean, one: Boolean) {

        val wrongData: String
        val correctData: String
        if (!randomPractise) {
            if (one) {
                wrongData = MmkvManager.getInstance(context).getString(StringDecoder.decrypt(""), StringDecoder.decrypt("")) ?: StringDecoder.decrypt("")
                correctData = MmkvManager.getInstance(context).getString(StringDecoder.decrypt(""), StringDecoder.decrypt("")) ?: StringDecoder.decrypt("")
            } else {
                wrongData = MmkvManager.getInstance(context).getString(StringDecoder.decrypt(""), StringDecoder.decrypt("")) ?: StringDecoder.decrypt("")
                correctData = MmkvManager.getInstance(context).getString(StringDecoder.decrypt(""), StringDecoder.decrypt("")) ?: StringDecoder.decrypt("")
            }
        } else {
            if (one) {
                wrongData = MmkvManager.getInstance(context).getString(StringDecoder.decrypt(""), StringDecoder.decrypt("")) ?: StringDecoder.decrypt("")
                correctData = MmkvManager.getInstance(context).getString(StringDecoder.decrypt(""), StringDecoder.decrypt("")) ?: StringDecoder.decrypt("")
            } else {
                wrongData = MmkvManager.getInstance(context).getString(StringDecoder.decrypt(""), StringDecoder.decrypt("")) ?: StringDecoder.decrypt("")
                correctData = MmkvManager.getInstance(context).getString(StringDecoder.decrypt(""), StringDecoder.decrypt("")) ?: StringDecoder.decrypt("")
            }
        }

        wrongCount = wrongData.toInt()
        correctCount = correctData.toInt()

        _wrongCountData.value = wrongData
        _correctCountData.value = correctData
        // Built from the loaded counts, for example 2 wrong and 6 correct give "8" plus the
        // suffix; answeredTotal keeps its earlier value.
        _progressData.value = (wrongCount + correctCount).toString() + StringDecoder.decrypt("")

    }

    /**
     * Must be called before openResult for the result screen to receive non-null exam data.
     */
    fun setExamViewData(examViewData: DriverTypeExamViewData) {
        this.examViewData = examViewData
    }

}
