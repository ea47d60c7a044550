/*
 * Builds its whole form in code in onCreate: an EditText, three style checkboxes, a row of colour
 * buttons, a row of alignment buttons and a confirm button, stacked in a vertical LinearLayout.
 * The colour and alignment rows are filled from colors and gravities. On confirm, the index of the
 * checked button maps back into the same list, so each list's order must match its row. Values the
 * dialog cannot edit, textSize and letterSpacing, pass through unchanged as Floats. The lateinit
 * views exist only after onCreate.
 */
package com.torrerix.component.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.InputFilter
import android.view.Gravity
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup

/**
 * Edits one line of a greeting card: its text (up to [maxLength]), colour, bold / italic / underline and alignment.
 * Confirm hands them back with the size and letter spacing it was given.
 */
class EdTextViewDialog(
    context: Context,
    private val text: String,
    private val textSize: Int,
    private val color: String,
    private val letterSpacing: Int,
    private val bold: Boolean,
    private val italic: Boolean,
    private val underLine: Boolean,
    private val gravity: Int,
    private val themeColor: String,
    private val maxLength: Int,
    private val onConfirm: (String, Float, String, Float, Boolean, Boolean, Boolean, Int) -> Unit
) : Dialog(context) {

    private lateinit var editText: EditText
    private lateinit var colorGroup: RadioGroup
    private lateinit var gravityGroup: RadioGroup
    /**
     * Puts the current colour first, drops anything not starting with '#', then removes repeats.
     * With color "#E53935" the list has six entries led by it; with "red" it holds only the six
     * palette colours. Each entry is later parsed by Color.parseColor, which throws
     * IllegalArgumentException on a malformed value such as "#12".
     */
    private val colors = (listOf(color) + PALETTE).filter { it.startsWith("#") }.distinct()
    private val gravities = listOf(Gravity.START, Gravity.CENTER, Gravity.END)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setPadding takes pixels, so the 32 is raw pixels, not dp.
        val root = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL; setPadding(32, 32, 32, 32) }
        // The length filter is set before setText, so the starting text is also cut to maxLength:
        // maxLength 5 turns "Hello world" into "Hello".
        editText = EditText(context).apply { filters = arrayOf(InputFilter.LengthFilter(maxLength)); setText(text) }
        val boldBox = CheckBox(context).apply { this.text = "B"; isChecked = bold }
        val italicBox = CheckBox(context).apply { this.text = "I"; isChecked = italic }
        val underLineBox = CheckBox(context).apply { this.text = "U"; isChecked = underLine }
        colorGroup = RadioGroup(context).apply { orientation = RadioGroup.HORIZONTAL }
        // When color starts with '#' it sits first in colors, so its button starts checked;
        // otherwise no colour button does.
        colors.forEach { c ->
            colorGroup.addView(RadioButton(context).apply { setBackgroundColor(Color.parseColor(c)); isChecked = c == color })
        }
        gravityGroup = RadioGroup(context).apply { orientation = RadioGroup.HORIZONTAL }
        // Only an exact match starts checked: a gravity such as Gravity.LEFT, which differs from
        // START, leaves the row unchecked.
        gravities.forEach { g -> gravityGroup.addView(RadioButton(context).apply { isChecked = g == gravity }) }
        val confirmButton = Button(context).apply {
            this.text = "OK"
            // A themeColor not starting with '#' leaves the button's default background.
            if (themeColor.startsWith("#")) setBackgroundColor(Color.parseColor(themeColor))
            setOnClickListener {
                // Each index is the first checked button in its row, or null when none is checked.
                // A null index falls back to the colour or gravity the dialog was given, so "red"
                // comes back unchanged.
                val colorIndex = (0 until colorGroup.childCount).firstOrNull { (colorGroup.getChildAt(it) as RadioButton).isChecked }
                val gravityIndex = (0 until gravityGroup.childCount).firstOrNull { (gravityGroup.getChildAt(it) as RadioButton).isChecked }
                onConfirm(
                    editText.text.toString(), textSize.toFloat(), colorIndex?.let { colors[it] } ?: color,
                    letterSpacing.toFloat(), boldBox.isChecked, italicBox.isChecked, underLineBox.isChecked,
                    gravityIndex?.let { gravities[it] } ?: gravity
                )
                // dismiss runs after onConfirm, so the callback gets the values before the dialog
                // closes.
                dismiss()
            }
        }
        val styles = LinearLayout(context).apply { addView(boldBox); addView(italicBox); addView(underLineBox) }
        listOf(editText, styles, colorGroup, gravityGroup, confirmButton).forEach(root::addView)
        setContentView(root)
    }

    private companion object {
        /**
         * The fixed colours offered after the current one; each must parse with Color.parseColor.
         */
        val PALETTE = listOf("#000000", "#FFFFFF", "#E53935", "#1E88E5", "#43A047", "#FDD835")
    }
}
