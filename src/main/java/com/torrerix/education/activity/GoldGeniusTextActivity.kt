/*
 * Displays one learnable text at a time (a character, two words, two idioms and a story) and marks
 * each shown item as learned. On create it reads the view data and open mode from the intent,
 * loads the items through GoldGeniusTextViewModel, picks a starting index and renders it. Next
 * steps through the list, and a stored boolean flag makes the completion dialog appear only once.
 * onPause writes the index and the items as JSON, so learned flags persist.
 */
package com.torrerix.education.activity

import android.graphics.Color
import android.view.View
import com.google.gson.Gson
import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.education.data.GoldGeniusTextData
import com.torrerix.education.databinding.EducationActivityGoldGeniusTextBinding
import com.torrerix.education.dialog.GoldGeniusDialog
import com.torrerix.education.viewmodel.GoldGeniusTextViewModel
import com.page.travel.util.GlideUtils
import unnamed.CipherUtil2
import unnamed.ImageLoader2
import unnamed.MmkvManager

class GoldGeniusTextActivity : BaseActivity<EducationActivityGoldGeniusTextBinding>() {
    private lateinit var viewData: BaseJsonViewData
    /**
     * A value of 1 starts at the first unlearned item; any other value takes the start position
     * from an intent extra.
     */
    private var openMode = 1
    private var textItems: List<GoldGeniusTextData> = ArrayList()
    private var currentIndex = 0

    override fun inflateBinding(): EducationActivityGoldGeniusTextBinding = EducationActivityGoldGeniusTextBinding.inflate(layoutInflater)

    override fun onPause() {
        super.onPause()
        MmkvManager.getMmkv(this).putInt(CipherUtil2.decrypt(""), currentIndex)
        GoldGeniusTextViewModel().saveTexts(this, Gson().toJson(textItems))
    }

    override fun initOnCreate() {
        viewData = intent.getSerializableExtra(CipherUtil2.decrypt("")) as BaseJsonViewData
        getBinding().back.setOnClickListener { onBackClick(it) }
        // initData reads viewData.themeColor, so it must run after viewData is assigned above.
        initData()

        ImageLoader2.with(this).load(CipherUtil2.decrypt("")).into(getBinding().back)
        ImageLoader2.with(this).load(CipherUtil2.decrypt("")).into(getBinding().img1)

        openMode = intent.getIntExtra(CipherUtil2.decrypt(""), 1)
        textItems = GoldGeniusTextViewModel().loadTexts(this)
        if (openMode == 1) {
            currentIndex = textItems.indexOfFirst { !it.isLearned }
            // When every item is already learned, indexOfFirst returns -1, so the index falls back
            // to the first item.
            if (currentIndex == -1) {
                currentIndex = 0
            }
        } else {
            // The extra is used directly as the list position.
            currentIndex = intent.getIntExtra(CipherUtil2.decrypt(""), 0)
        }
        refreshCurrent()

        GlideUtils.loadBackground(viewData.bgImgUrl, getBinding().root)
        getBinding().finish.setOnClickListener { onCloseClick(it) }
        getBinding().next.setOnClickListener { onNextClick(it) }
    }

    private fun initData() {
        ImageLoader2.with(this).load(CipherUtil2.decrypt("")).into(getBinding().back)
        ImageLoader2.with(this).load(CipherUtil2.decrypt("")).into(getBinding().img1)
        val themeColor = Color.parseColor(viewData.themeColor)
        getBinding().words.setTextColor(themeColor)
        getBinding().next.setBackgroundColor(themeColor)
    }

    private fun refreshCurrent() {
        // Showing an item flips its learned flag in memory only; the flag reaches storage when
        // onPause saves the list.
        val item = textItems[currentIndex]
        item.isLearned = true
        getBinding().zi.text = item.name
        // Each item needs at least two words and two idioms for this line.
        getBinding().words.text = "${item.words[0]} ${item.words[1]}\n${item.idioms[0]} ${item.idioms[1]}"
        getBinding().story.text = item.story
    }

    // Shows the completion dialog once after every text is learned; otherwise moves on to the next text.
    private fun onNextClick(view: View) {
        // The index moves forward before any check, so here it can equal the list size.
        currentIndex++
        val showed = MmkvManager.getMmkv(this).getBoolean(CipherUtil2.decrypt(""), false)
        if (textItems.all { it.isLearned }) {
            if (!showed) {
                MmkvManager.getMmkv(this).putBoolean(CipherUtil2.decrypt(""), true)
                GoldGeniusDialog(this, 1, viewData, object : GoldGeniusDialog.ClickListener {
                    override fun next() {}

                    override fun finish() {
                        this@GoldGeniusTextActivity.finish()
                    }
                }).show()
                // Returning here leaves the index advanced while the screen still shows the
                // previous item.
                return
            }
            // Once everything is learned, Next cycles through the list: with 5 items, index 5
            // wraps to 0.
            if (currentIndex >= textItems.size) {
                currentIndex = 0
            }
            refreshCurrent()
        } else {
            if (currentIndex == textItems.size) {
                // Some item is still unlearned in this branch, so indexOfFirst cannot return -1.
                // With 5 items and item 1 unlearned, index 5 jumps to 1.
                currentIndex = textItems.indexOfFirst { !it.isLearned }
            }
            refreshCurrent()
        }
    }

    private fun onCloseClick(view: View) {
        finish()
    }

    private fun onBackClick(view: View) {
        finish()
    }
}
