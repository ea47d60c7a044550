/*
 * Runs an idiom true-or-false quiz: the four characters of the current idiom are shown next to an
 * explanation drawn at random from the whole list, and the player taps right or wrong to judge
 * whether they belong together. setDataJson must run before initView, because setupContentInternal
 * only loads the list, builds the dialog and wires the buttons when viewData is set. checkAnswer
 * compares the shown explanation with the current entry and configures the shared dialog, whose
 * callbacks move currentIndex and call refreshQuestion.
 */
package com.torrerix.education.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import com.google.gson.Gson
import com.torrerix.component.view.JsonBaseView
import com.torrerix.education.R
import com.torrerix.education.data.IdiomAdjustData
import com.torrerix.education.data.IdiomAdjustViewData
import com.torrerix.education.databinding.EducationViewIdiomAdjustBinding
import com.torrerix.education.dialog.KnowledgeParkourDialog

import unnamed.CipherUtil2
import unnamed.TextUtil

/**
 * 成语关卡，整体View
 */
class IdiomAdjustView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : JsonBaseView(context, attrs) {

    /**
     * Inflated once and added as a child in init; every text field and button is reached through
     * it.
     */
    private val binding = EducationViewIdiomAdjustBinding.inflate(LayoutInflater.from(context))
    private lateinit var dialog: KnowledgeParkourDialog
    private var viewData: IdiomAdjustViewData? = null
    /**
     * Position in data of the idiom on screen; it goes up by one after each confirmed answer and
     * wraps to 0 after the last entry.
     */
    private var currentIndex = 0 //当前下标
    /**
     * Starts empty and is replaced by the asset list in setupContentInternal; it is indexed, sized
     * and shuffled like a list.
     */
    private var data:IdiomAdjustData =IdiomAdjustData()

    init {
        addView(binding.root)
    }

    override fun initView() {
        setupContentInternal()
    }

    override fun onViewResume() {
    }

    override fun onViewDestroy() {
    }

    override fun onViewPause() {
    }

    override fun setDataJson(dataJson: String) {
        // Only stores the parsed object; nothing is shown until initView runs
        // setupContentInternal.
        viewData = Gson().fromJson(dataJson, IdiomAdjustViewData::class.java)
    }

    override fun setDataListJson(dataListJson: String) {
    }

    override fun setViewJson(viewJson: String) {
    }

    /**
     * 初始化
     */
    private fun setupContentInternal() {
        binding.apply {
            viewData?.let {
                // The idiom list is read from an asset JSON file whose name comes from
                // CipherUtil2.decrypt.
                data = TextUtil.parseAssetJson(
                    context,
                    CipherUtil2.decrypt(""),
                    IdiomAdjustData::class.java
                )
                // One dialog is built here and reused for every answer; checkAnswer resets its
                // texts, avatar and callbacks each time it is shown.
                dialog = KnowledgeParkourDialog.Builder(context)
                    .setCancelable(true)
                    .setViewData(it)
                    .build()
                //返回
                backNav.setOnClickListener {
                    getActivity().finish()
                }
                //回答是错误的
                tvError.setOnClickListener {
                    checkAnswer(false)
                }
                //回答是正确的
                tvRight.setOnClickListener {
                    checkAnswer(true)
                }
                //刷新
                refreshQuestion()
            }
        }
    }

    /**
     * 检查答案
     */
    private fun checkAnswer(isTrue: Boolean) {
        // The answer is correct when the player's claim agrees with this comparison: a matching
        // explanation with tvRight, or a different one with tvError. Text equality is used, so an
        // explanation drawn from another entry with identical text also counts as a match.
        if (binding.tvExplain.text.toString() == data[currentIndex].explain) {
            if (isTrue) {
                dialog.apply {
                    show()
                    setTitle(CipherUtil2.decrypt(""))
                    setCancelText(null)
                    setAvatar(R.drawable.ic_correct)
                    setText(null)
                    setConfirmText(CipherUtil2.decrypt(""))
                    setConfirmCallback {
                        // Wraps around: with 5 entries and currentIndex 4, 4 + 1 > 4, so the quiz
                        // restarts at 0 instead of indexing past the end.
                        if (currentIndex + 1 > data.size - 1) {
                            currentIndex = 0
                            refreshQuestion()
                            dialog.dismiss()
                        } else {
                            currentIndex++
                            refreshQuestion()
                            dialog.dismiss()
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
                    setConfirmCallback {
                        dialog.dismiss()
                        if (currentIndex + 1 > data.size - 1) {
                            currentIndex = 0
                            refreshQuestion()
                            dialog.dismiss()
                        } else {
                            currentIndex++
                            refreshQuestion()
                            dialog.dismiss()
                        }
                    }
                    // Cancel leaves currentIndex unchanged, so the same idiom stays and
                    // refreshQuestion draws a new random explanation as a retry.
                    setCancelCallback {
                        refreshQuestion()
                        dialog.dismiss()
                    }
                }
            }
        } else {
            // The explanation does not match, so tapping tvError is the correct answer and gets
            // the same dialog as the correct branch above.
            if (!isTrue) {
                dialog.apply {
                    show()
                    setTitle(CipherUtil2.decrypt(""))
                    setCancelText(null)
                    setAvatar(R.drawable.ic_correct)
                    setText(null)
                    setConfirmText(CipherUtil2.decrypt(""))
                    setConfirmCallback {
                        if (currentIndex + 1 > data.size - 1) {
                            currentIndex = 0
                            refreshQuestion()
                            dialog.dismiss()
                        } else {
                            currentIndex++
                            refreshQuestion()
                            dialog.dismiss()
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
                    setConfirmCallback {
                        dialog.dismiss()
                        if (currentIndex + 1 > data.size - 1) {
                            currentIndex = 0
                            refreshQuestion()
                            dialog.dismiss()
                        } else {
                            currentIndex++
                            refreshQuestion()
                            dialog.dismiss()
                        }
                    }
                    setCancelCallback {
                        refreshQuestion()
                        dialog.dismiss()
                    }
                }
            }
        }
    }

    /**
     * 刷新题目,洗牌，将成语的四个字分出来并且选定一个填入explainText中
     */
    private fun refreshQuestion() {
        // Each of the four text fields takes one character of the name, so every name needs at
        // least four characters.
        binding.first.text = data[currentIndex].name[0].toString()
        binding.second.text = data[currentIndex].name[1].toString()
        binding.third.text = data[currentIndex].name[2].toString()
        binding.fourth.text = data[currentIndex].name[3].toString()
        // The explanation comes from a shuffled copy of the whole list, so it may belong to the
        // current idiom or to any other, which is what makes both answers possible.
        binding.tvExplain.text = data.shuffled()[0].explain
    }
}
