/*
 * Collects a line of text in a dialog and passes it to callback. setupViews tints the confirm
 * button with viewData.themeColor, shows the prompt text, keeps a live character count beside the
 * field, and wires the back and confirm buttons. The dialog is dismissed on confirm before the
 * input is checked, so blank input shows a toast and closes the dialog without calling callback.
 */
package com.torrerix.education.dialog

import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.widget.Toast

import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.component.dialog.BaseDialog
import com.torrerix.education.databinding.EducationDialogInputStringBinding

import unnamed.CipherUtil2

class InputStringDialog(
    val dialogContext: Context,
    val viewData: BaseJsonViewData,
    val text: String,
    val callback: (String) -> Unit,
) : BaseDialog<EducationDialogInputStringBinding>(dialogContext) {
    override fun createBinding(): EducationDialogInputStringBinding {
        return EducationDialogInputStringBinding.inflate(LayoutInflater.from(dialogContext))
    }

    override fun setupViews() {
        // Color.parseColor throws IllegalArgumentException if themeColor is not a colour string it
        // can parse.
        binding.yesButton.setBackgroundColor(Color.parseColor(viewData.themeColor))
        binding.backButton.setOnClickListener { dismiss() }
        binding.container.text = text
        binding.editText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // The length is counted in UTF-16 chars. For example, typing "abc" gives 3, which
                // is placed before the decoded suffix.
                val size = s.toString().length
                binding.sizeText.text = size.toString() + CipherUtil2.decode("")
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })
        binding.yesButton.setOnClickListener {
            dismiss()
            // isBlank treats whitespace-only input such as "   " as empty. The text passed to
            // callback is not trimmed.
            if (binding.editText.text.toString().isBlank()) {
                Toast.makeText(dialogContext, CipherUtil2.decode(""), Toast.LENGTH_SHORT).show()
            } else {
                callback.invoke(binding.editText.text.toString())
            }
        }
    }
}
