/*
 * Provides a dialog for editing a record of name, age and hospital, prefilled from an existing
 * PregnantWomenInfoData. initViews attaches character filters to the name and hospital fields,
 * fills in the current values and wires the confirm button. On confirm, the trimmed inputs are
 * checked in order, and the first failing check shows a short toast and keeps the dialog open.
 * When every check passes, a new record that keeps the original url is handed to the click
 * callback, and then the dialog closes.
 */
package com.torrerix.tool.dialog

import android.content.Context
import android.graphics.Color
import android.text.InputFilter
import android.text.Spanned
import android.view.LayoutInflater
import com.torrerix.tool.data.PregnantWomenInfoData
import com.torrerix.tool.data.PregnantWomenInfoViewData
import com.torrerix.tool.databinding.ToolDialogPregnantWomenInfoEditBinding
import com.page.travel.dialog.BaseDialog
import unnamed.CipherUtil2
import unnamed.ToastHelper2

class PregnantWomenInfoEditDialog(
    val dialogContext: Context,
    val viewData: PregnantWomenInfoViewData,
    val data: PregnantWomenInfoData,
    val click: (PregnantWomenInfoData) -> Unit,
) : BaseDialog<ToolDialogPregnantWomenInfoEditBinding>(dialogContext) {
    override fun initViews() {
        // Filters run in array order, so disallowed characters are removed first and LengthFilter
        // then caps the name at 5 characters.
        binding.nameEdit.filters = arrayOf(
            object  : InputFilter {
                // The pattern is compiled once per filter instance and tested against one
                // character at a time.
                private val pattern = Regex(CipherUtil2.decrypt(""))

                override fun filter(
                    source: CharSequence?,
                    start: Int,
                    end: Int,
                    dest: Spanned?,
                    dstart: Int,
                    dend: Int
                ): CharSequence? {
                    // Returning null tells the EditText to accept the edit unchanged.
                    return if(source == null) {
                        null
                    } else {
                        val builder = StringBuilder()

                        // Only the inserted range source[start, end) is scanned; existing text in
                        // dest is not rechecked.
                        for (s in start until end) {
                            val c = source[s]
                            if(pattern.matches(c.toString())) {
                                builder.append(c)
                            }
                        }

                        // If 3 characters are inserted and 1 fails the pattern, the 2 kept
                        // characters replace the insertion; if none are dropped, null keeps the
                        // original text and its spans.
                        if(builder.length != end - start) {
                            builder.toString()
                        } else {
                            null
                        }
                    }
                }
            },
            InputFilter.LengthFilter(5)
        )

        // Uses the same per-character filter as the name field, but the length cap is 15.
        binding.hospitalEdit.filters = arrayOf(
            object  : InputFilter {
                private val pattern = Regex(CipherUtil2.decrypt(""))

                override fun filter(
                    source: CharSequence?,
                    start: Int,
                    end: Int,
                    dest: Spanned?,
                    dstart: Int,
                    dend: Int
                ): CharSequence? {
                    return if(source == null) {
                        null
                    } else {
                        val builder = StringBuilder()

                        for (s in start until end) {
                            val c = source[s]
                            if(pattern.matches(c.toString())) {
                                builder.append(c)
                            }
                        }

                        if(builder.length != end - start) {
                            builder.toString()
                        } else {
                            null
                        }
                    }
                }
            },
            InputFilter.LengthFilter(15)
        )

        // Prefilling happens after the filters are set, so setText passes through them as well.
        binding.nameEdit.setText(data.name)
        binding.ageEdit.setText(data.age)
        binding.hospitalEdit.setText(data.hospital)

        // themeColor must be in a format Color.parseColor accepts, such as "#RRGGBB".
        binding.yesButton.setBackgroundColor(Color.parseColor(viewData.themeColor))
        binding.yesButton.setOnClickListener {
            // Inputs are trimmed, so a field holding only spaces counts as blank.
            val name = binding.nameEdit.text.toString().trim()
            val age = binding.ageEdit.text.toString().trim()
            val hospital = binding.hospitalEdit.text.toString().trim()

            if (name.isBlank()) {
                ToastHelper2.instance.showToast(
                    dialogContext,
                    CipherUtil2.decrypt(""),
                    600L
                )
                return@setOnClickListener
            }

            if (age.isBlank()) {
                ToastHelper2.instance.showToast(
                    dialogContext,
                    CipherUtil2.decrypt(""),
                    600L
                )
                return@setOnClickListener
            }

            // The limit is inclusive: 100 passes and 101 is rejected.
            if(age.toInt() > 100) {
                ToastHelper2.instance.showToast(
                    dialogContext,
                    CipherUtil2.decrypt(""),
                    600L
                )
                return@setOnClickListener
            }

            if (hospital.isBlank()) {
                ToastHelper2.instance.showToast(
                    dialogContext,
                    CipherUtil2.decrypt(""),
                    600L
                )
                return@setOnClickListener
            }

            // The url is not editable here, so it is copied from the original data.
            click(
                PregnantWomenInfoData(
                    name,
                    age,
                    hospital,
                    data.url
                )
            )
            // Dismissal happens only after the callback has received the new record.
            dismiss()
        }
    }

    /**
     * BaseDialog calls this to get the view binding that initViews uses.
     */
    override fun createBinding(): ToolDialogPregnantWomenInfoEditBinding {
        return ToolDialogPregnantWomenInfoEditBinding.inflate(LayoutInflater.from(dialogContext))
    }
}
