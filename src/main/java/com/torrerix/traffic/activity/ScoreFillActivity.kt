/*
 * Drives a three-stage score entry screen with one shared next button: an intro panel (midView), a
 * form panel (midView2) and a confirmation panel (midView3), only one of them visible at a time.
 * initViews styles the screen from intent extras, opens the intro panel and wires the four tabs,
 * and each stage then rebinds next to the following step. The form collects a date from a picker,
 * a score, a name and a spinner choice, and checks them. On confirmation it builds a TestScoreData
 * from the current tab and fields, posts it through WithOutLauncher and closes the screen.
 */
package com.torrerix.traffic.activity

import android.annotation.SuppressLint
import android.graphics.Color
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ArrayAdapter
import android.widget.TextView
import android.widget.Toast

import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.dialog.DatePickerDialog
import com.torrerix.component.util.GlideUtils
import com.torrerix.traffic.R
import com.torrerix.traffic.data.TestScoreData
import com.torrerix.traffic.databinding.TrafficMineSlideKnowlegeLayoutBinding

import unnamed.CipherUtil2

class ScoreFillActivity : BaseActivity<TrafficMineSlideKnowlegeLayoutBinding>() {

    /**
     * Index into tabIds of the selected tab. Tab clicks set it, and getTabTitle, the label switch
     * and getGradeLevel read it, so the posted theme follows the last tab clicked.
     */
    var tabIndex = 0

    val tabIds = listOf(R.id.tx1, R.id.tx2, R.id.tx3, R.id.tx4)
    /**
     * Color string taken from the intent and kept here because each tab click parses it again with
     * Color.parseColor to highlight the chosen tab.
     */
    var selectedColor = ""

    /**
     * Called only when a click moves to a different tab, and acts on the date and score fields of
     * the form.
     */
    private fun clearInputs() {
        getBinding().midView2.apply {
            editTextLabel.clearComposingText()
            eeditTextInput.clearComposingText()
        }

    }

    /**
     * Maps tabIndex to the theme sent in TestScoreData; index 3, the fourth tab, falls to the else
     * branch.
     */
    private fun getTabTitle(): String {
        return when (tabIndex) {
            0 -> CipherUtil2.decrypt("")
            1 -> CipherUtil2.decrypt("")
            2 -> CipherUtil2.decrypt("")
            else -> CipherUtil2.decrypt("")
        }
    }

    /**
     * Picks one value for scores of 90 or more and another below that. It keeps that value only if
     * the tab title differs from a fixed value or the score is under 80; otherwise the fallback
     * after ?: is used. For example, a score of 85 on the matching tab fails both tests and yields
     * the fallback, while 75 on that tab keeps the below-90 value.
     */
    private fun getGradeLevel(): String {
        return when {
            getBinding().midView2.eeditTextInput.text.toString()
                .toInt() >= 90 -> CipherUtil2.decrypt("")

            else -> CipherUtil2.decrypt("")
        }.takeIf {
            getTabTitle() != CipherUtil2.decrypt("") || getBinding().midView2.eeditTextInput.text.toString()
                .toInt() < 80
        } ?: CipherUtil2.decrypt("")
    }

    override fun initViews() {
        getBinding().apply {
            image.setOnClickListener { onBackPressed() }

            // Both extras are read before any page is shown, and the color falls back to a default
            // when the extra is missing.
            val bgColor = intent.getStringExtra(CipherUtil2.decrypt("")) ?: CipherUtil2.decrypt("")
            val topBg = intent.getStringExtra(CipherUtil2.decrypt("")) ?: ""
            GlideUtils.load(
                this@ScoreFillActivity, root, topBg
            )

            // Stored before setupTabs runs, because setupTabs ends by clicking the first tab, and
            // that handler parses selectedColor.
            selectedColor = bgColor
            next.setBackgroundColor(Color.parseColor(bgColor))

            // The intro panel is shown first; the form appears only after next is pressed there.
            showSecondPage()

            setupTabs()
        }
    }

    fun setupTabs() {
        tabIds.forEachIndexed { index, id ->
            getBinding().midView2.root.findViewById<TextView>(id)
                .setOnClickListener {
                    // Switching to a different tab clears inputs, while clicking the current tab
                    // again keeps them.
                    if (index!=tabIndex){
                        clearInputs()
                    }
                    tabIndex = index
                    val tv = it as TextView
                    tv.setTextColor(Color.parseColor(selectedColor))
                    tv.textSize = 16f

                    getBinding().midView2.textView65Label.text = when (tabIndex) {
                        0 -> CipherUtil2.decrypt("")
                        1 -> CipherUtil2.decrypt("")
                        2 -> CipherUtil2.decrypt("")
                        else -> CipherUtil2.decrypt("")
                    }

                    // Every other tab is reset to a fixed color at 12sp, so after clicking index 2
                    // only tx3 is large and colored, and tx1, tx2 and tx4 are small.
                    tabIds.forEachIndexed { i, otherId ->
                        if (i != tabIndex) {
                            val  otherTv = getBinding().midView2.root.findViewById<TextView>(otherId)
                            otherTv.setTextColor(Color.parseColor(CipherUtil2.decrypt("")))
                            otherTv.textSize = 12f
                        }
                        }
                }
        }

        // The simulated click runs the same handler, so tabIndex 0, its label and its highlight
        // are set before the user touches anything.
        getBinding().midView2.root.findViewById<TextView>(tabIds[0]).performClick()
    }

    /**
     * Stage that initViews opens with: it shows the intro panel with its three images, and next
     * then leads to showFirstPage through onResetClick.
     */
    fun showSecondPage() {
        getBinding().apply {
            GlideUtils.load(
                this@ScoreFillActivity, centerImage, CipherUtil2.decrypt("")
            )
            midView2.root.visibility = View.GONE
            midView.root.visibility = View.VISIBLE
            midView3.root.visibility = View.GONE

            GlideUtils.load(
                this@ScoreFillActivity, midView.img1, CipherUtil2.decrypt("")
            )
            GlideUtils.load(
                this@ScoreFillActivity, midView.image2, CipherUtil2.decrypt("")
            )
            GlideUtils.load(
                this@ScoreFillActivity, midView.image3, CipherUtil2.decrypt("")
            )

            next.setOnClickListener { onResetClick() }
        }
    }

    /**
     * Shows the form, fills the spinner with two choices and makes next run validateAndNext
     * instead of reopening the form.
     */
    @SuppressLint("")
    fun showFirstPage() {
        getBinding().apply {

            GlideUtils.load(
                this@ScoreFillActivity, centerImage, CipherUtil2.decrypt("")
            )
            midView2.root.visibility = View.VISIBLE
            midView.root.visibility = View.GONE
            midView3.root.visibility = View.GONE



            // init spinner
            val dataList = listOf(CipherUtil2.decrypt(""), CipherUtil2.decrypt(""))
            val adapter = ArrayAdapter<String>(
                this@ScoreFillActivity, R.layout.the_simple_spinner_item, dataList
            )
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            midView2.editTextwSpinner.adapter = adapter

            // Tapping the date field opens the picker rather than taking typed text.
            midView2.editTextLabel.setOnClickListener { onDateClick() }
            midView2.editTextwSpinner.selectedItem.toString()
            next.setOnClickListener { validateAndNext() }
        }
    }

    /**
     * Requires the date, score and name fields to be non-blank; if any is blank, a toast appears
     * and the form stays.
     */
    private fun validateAndNext() {
        getBinding().apply {
            // 校验逻辑
            if (midView2.editTextLabel.text.toString()
                    .isNotBlank() && midView2.eeditTextInput.text.toString()
                    .isNotBlank() && midView2.eeditText3Input.text.toString().isNotBlank()
            ) {
                // Accepted scores run from 0 to 100 inclusive: 100 passes, while 101 or -1 shows a
                // toast and leaves the form in place.
                if (midView2.eeditTextInput.text.toString().toInt() > 100 || midView2.eeditTextInput.text.toString().toInt()<0) {
                    Toast.makeText(this@ScoreFillActivity, CipherUtil2.decrypt(""), Toast.LENGTH_SHORT).show()
                    return@apply
                }
                GlideUtils.load(this@ScoreFillActivity, centerImage, CipherUtil2.decrypt(""))
                GlideUtils.load(this@ScoreFillActivity, midView3.jteaLayout, CipherUtil2.decrypt(""))
                midView2.root.visibility = View.GONE
                midView.root.visibility = View.GONE
                midView3.root.visibility = View.VISIBLE

                next.text = CipherUtil2.decrypt("")
                // next is rebound again, so the third press posts the result. The fields are read
                // at that moment from the hidden form panel, which still holds their values.
                next.setOnClickListener {
                    val spinnerValue = midView2.editTextwSpinner.selectedItem.toString()
                    Log.d(CipherUtil2.decrypt(""), CipherUtil2.decrypt("") + spinnerValue)
                    WithOutLauncher.postScore(
                        TestScoreData(
                            theme = getTabTitle(),
                            date = midView2.editTextLabel.text.toString(),
                            score = midView2.eeditTextInput.text.toString(),
                            isGood = getGradeLevel(),
                            name = midView2.eeditText3Input.text.toString(),
                            carType = spinnerValue

                        )
                    )
                    // Closes the screen after posting.
                    onBackPressed()
                }
            } else {
                Toast.makeText(this@ScoreFillActivity, CipherUtil2.decrypt(""), Toast.LENGTH_SHORT).show()
            }
        }
    }


    /**
     * The only path from the intro panel to the form.
     */
    private fun onResetClick() {
        showFirstPage()
    }

    private fun onDateClick() {
        // date picker
        DatePickerDialog(this) {
            // Written as year年month月day日, adding one to monthOfYear so that a value of 0 appears
            // as 1月.
            getBinding().midView2.editTextLabel.setText("${it.year}年${(it.monthOfYear + 1)}月${it.dayOfMonth}日")
        }.show()
    }


    /**
     * Builds the layout binding for BaseActivity, inflated with an inflater from this activity.
     */
    override fun inflateBinding(): TrafficMineSlideKnowlegeLayoutBinding {
        return TrafficMineSlideKnowlegeLayoutBinding.inflate(LayoutInflater.from(this))
    }
}
