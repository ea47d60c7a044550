/*
 * Lets the user answer one saved mistake again. initContent must run first: it fills the lateinit
 * mistakes and parkourData from intent extras, themes the question text and binds the options
 * list. A tap locks further taps, highlights the choice, checks it against the answer and opens
 * IdiomErrorNoteDialog. That dialog either unlocks the options for a retry or closes the screen.
 */
package com.torrerix.education.activity

import android.graphics.Color
import androidx.recyclerview.widget.LinearLayoutManager
import com.torrerix.component.activity.BaseActivity
import com.torrerix.education.adapter.IdiomErrorNoteOptionsAdapter
import com.torrerix.education.data.KnowledgeParkourViewData
import com.torrerix.education.data.MistakesData
import com.torrerix.education.databinding.EducationActivityIdiomErrorNoteBinding
import com.torrerix.education.dialog.IdiomErrorNoteDialog
import com.page.travel.util.GlideUtils
import unnamed.CipherUtil2

class IdiomErrorNoteActivity : BaseActivity<EducationActivityIdiomErrorNoteBinding>() {
    private lateinit var mistakes: MistakesData
    private lateinit var parkourData: KnowledgeParkourViewData
    private lateinit var optionsAdapter: IdiomErrorNoteOptionsAdapter
    /**
     * Set on the first tap and cleared only by the dialog's retry callback.
     */
    private var answered = false
    private var isCorrect = false

    override fun initContent() {
        // A missing extra fails this non-null cast and throws.
        mistakes = intent.getSerializableExtra(CipherUtil2.decrypt("")) as MistakesData
        parkourData = intent.getSerializableExtra(CipherUtil2.decrypt("")) as KnowledgeParkourViewData
        // parseColor throws if themeColor is null or not a valid color string.
        val primaryColor = Color.parseColor(parkourData.themeColor)
        getBinding().question.setTextColor(primaryColor)
        getBinding().backNav.setOnClickListener {
            onBackClick()
        }
        optionsAdapter = IdiomErrorNoteOptionsAdapter(parkourData)
        // level is shown one higher, so level 0 reads as "1.question text".
        getBinding().question.text = "${(mistakes.level + 1)}.${mistakes.question}"
        GlideUtils.loadImage(parkourData.bgImgUrl, getBinding().root)
        getBinding().options.layoutManager = LinearLayoutManager(this)
        optionsAdapter.setList(mistakes.options)
        optionsAdapter.setOnItemClickListener { _, _, position ->
            onOptionClick(position)
        }
        getBinding().options.adapter = optionsAdapter
    }

    override fun inflateBinding() = EducationActivityIdiomErrorNoteBinding.inflate(layoutInflater)

    // Only the first pick counts until the dialog resets the selection
    private fun onOptionClick(position: Int) {
        if (answered) return
        answered = true
        optionsAdapter.setSelectedPosition(position)
        // Correctness compares option values by equality, so duplicate options equal to the answer
        // would all count as correct.
        isCorrect = mistakes.options[position] == mistakes.answer
        IdiomErrorNoteDialog(this, isCorrect, mistakes.question, object : IdiomErrorNoteDialog.ErrorNoteCallback {
            override fun onRetry() {
                // Clearing the highlight before unlocking returns the list to its untouched state
                // for the next try.
                optionsAdapter.clearSelection()
                answered = false
            }

            override fun onFinish() {
                finish()
            }
        }).show()
    }

    private fun onBackClick() {
        finish()
    }
}
