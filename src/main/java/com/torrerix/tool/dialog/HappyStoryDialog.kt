/*
 * Shows a form dialog that collects a name, a people value and a date, and hands them to the
 * caller as a HappyStoryData. onViewInflate limits the name field with a character filter and a
 * ten-character cap, tints the confirm button with the theme color, and wires the buttons and the
 * date field. Confirming checks the three fields, calls click once with the trimmed values, then
 * dismisses. The finish button dismisses without calling click.
 */
package com.torrerix.tool.dialog

import android.content.Context
import android.graphics.Color
import android.text.InputFilter
import android.text.Spanned
import android.view.LayoutInflater
import com.torrerix.component.dialog.DatePickerDialog
import com.torrerix.tool.data.HappyStoryData
import com.torrerix.tool.data.HappyStoryViewData
import com.torrerix.tool.databinding.ToolDialogHappyStoryBinding
import com.page.travel.dialog.BaseDialog
import unnamed.StringDecoder
import unnamed.ToastHelper2

class HappyStoryDialog(
    val dialogContext: Context,
    val viewData: HappyStoryViewData,
    val click: (HappyStoryData) -> Unit,
) :
    BaseDialog<ToolDialogHappyStoryBinding>(dialogContext) {

    override fun onViewInflate() {

        // Filters run in array order, so disallowed characters are removed before the
        // ten-character LengthFilter counts what is left.
        binding.name.filters = arrayOf(object : InputFilter {
            // Each typed character is matched on its own against this pattern, so only a pattern
            // that matches a single character lets anything through.
            private val inputRegex = Regex(StringDecoder.decrypt(""))

            // Keeps only characters matching the pattern; null leaves the input unchanged
            override fun filter(
                source: CharSequence?, start: Int, end: Int, dest: Spanned?,
                dstart: Int, dend: Int
            ): CharSequence? {

                if (source == null) {
                    return null
                }
                var result: StringBuilder = StringBuilder()
                if (start < end) {
                    for (index in start until end) {
                        val char = source[index]
                        val str = char.toString()
                        if (inputRegex.matches(str)) {
                            result.append(char)
                        }
                    }
                }

                // A new string is returned only when something was dropped. For example, pasting
                // "ab1" where only "1" fails gives "ab" (2 != 3). An all-matching or empty
                // insertion returns null and is kept as typed.
                if (result.length != end - start) {
                    return result.toString()
                }

                return null
            }
        }, InputFilter.LengthFilter(10))
        // parseColor throws IllegalArgumentException for a themeColor it cannot parse, which stops
        // onViewInflate before any listener is set.
        binding.yes.setBackgroundColor(Color.parseColor(viewData.themeColor))

        binding.finish.setOnClickListener {
            dismiss()
        }
        binding.yes.setOnClickListener {
            val date = binding.date.text.toString().trim()
            val title = binding.name.text.toString().trim()
            val people = binding.people.text.toString().trim()
            // Fields are checked in the order title, people, date. Only the first blank one shows
            // a toast, and click is not called.
            if (title.isBlank()) {
                ToastHelper2.instance.showToast(dialogContext, StringDecoder.decrypt(""), 600)
                return@setOnClickListener
            }
            if (people.isBlank()) {
                ToastHelper2.instance.showToast(dialogContext, StringDecoder.decrypt(""), 600)
                return@setOnClickListener
            }
            if (date.isBlank()) {
                ToastHelper2.instance.showToast(dialogContext, StringDecoder.decrypt(""), 600)
                return@setOnClickListener
            }

            // img is always 0 here. The callback runs before dismiss, so the dialog is still
            // showing while it executes.
            click(
                HappyStoryData(
                    title,
                    people,
                    date,
                    img = 0
                )
            )

            dismiss()
        }


        binding.date.setOnClickListener {
            DatePickerDialog(dialogContext) {
                // The picked year, month plus one and day are joined with no separator or zero
                // padding, and yes reads this text back as the date.
                binding.date.text = "${it.year}${it.monthOfYear + 1}${it.dayOfMonth}"
            }.show()
        }

    }

    override fun inflateBinding(): ToolDialogHappyStoryBinding {
        // Inflates the layout with no parent view, using an inflater from the dialog's own
        // context.
        val viewBinding = ToolDialogHappyStoryBinding.inflate(LayoutInflater.from(dialogContext))
        return viewBinding
    }


}
