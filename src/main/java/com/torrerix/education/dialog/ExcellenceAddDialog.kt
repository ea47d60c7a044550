/*
 * A dialog that collects a plan name and one of four plan types, then passes a new
 * ExcellencePlanData to the caller's callback. Tapping the type selector opens an option panel.
 * Tapping an option highlights it, updates the selector label, closes the panel and stores its
 * index in selectedType. Confirm checks both inputs, builds the plan, calls the callback and
 * dismisses. The constructor color tints the confirm button, the cancel controls and the option
 * panel.
 */
package com.torrerix.education.dialog

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import com.torrerix.component.dialog.BaseDialog
import com.torrerix.education.data.ExcellencePlanData
import com.torrerix.education.databinding.EducationDialogExcellenceAddBinding
import unnamed.CipherUtil2
import unnamed.ImageLoader2

class ExcellenceAddDialog(
    context: Context,
    private val color: String,
    private val certain: (ExcellencePlanData) -> Unit
) : BaseDialog<EducationDialogExcellenceAddBinding>(context) {

    /**
     * -1 means no type chosen yet, and confirm refuses while it holds. The values 0 to 3 match
     * textView1 to textView4.
     */
    private var selectedType: Int = -1

    override fun createBinding(): EducationDialogExcellenceAddBinding =
        EducationDialogExcellenceAddBinding.inflate(LayoutInflater.from(context))

    override fun setupContent() {
        with(binding) {
            close.setOnClickListener {
                dismiss()
            }

            cancel.setOnClickListener {
                dismiss()
            }

            // The keyboard is hidden before the panel is shown so the soft input does not stay
            // open over the options.
            selectType.setOnClickListener {
                hideKeyboard()
                spinnerLayout.visibility = View.VISIBLE
            }

            certain.setOnClickListener {
                // Trimming means whitespace-only input fails the blank check, and the stored name
                // has no surrounding spaces.
                val name = workEditText.text.toString().trim()
                if (name.isBlank()) {
                    Toast.makeText(context, CipherUtil2.decrypt(""), Toast.LENGTH_SHORT).show()
                    return@setOnClickListener
                }
                if (selectedType == -1) {
                    Toast.makeText(context, CipherUtil2.decrypt(""), Toast.LENGTH_SHORT).show()
                    return@setOnClickListener
                }
                // This toast is reached only after both the name check and the type check pass.
                Toast.makeText(context, CipherUtil2.decrypt(""), Toast.LENGTH_SHORT).show()
                // The plan starts with zero excellenceTime and zero planLastTime. planStartTime is
                // the epoch milliseconds at the moment of confirmation.
                val plan = ExcellencePlanData(
                    name = name,
                    type = selectedType,
                    excellenceTime = 0,
                    planStartTime = System.currentTimeMillis(),
                    planLastTime = 0
                )
                // The qualifier is needed because inside with(binding) the bare name certain
                // resolves to the binding's view, not to the callback.
                this@ExcellenceAddDialog.certain(plan)
                // The callback runs before dismiss, so the dialog is still showing while it
                // executes.
                dismiss()
            }

            // Each option resets all four backgrounds before highlighting itself, so at most one
            // option looks selected at a time.
            textView1.setOnClickListener {
                hideKeyboard()
                resetTypeBackground()
                textView1.setBackgroundColor(Color.parseColor(CipherUtil2.decrypt("")))
                selectType.text = CipherUtil2.decrypt("")
                spinnerLayout.visibility = View.GONE
                selectedType = 0
            }

            textView2.setOnClickListener {
                hideKeyboard()
                resetTypeBackground()
                textView2.setBackgroundColor(Color.parseColor(CipherUtil2.decrypt("")))
                selectType.text = CipherUtil2.decrypt("")
                spinnerLayout.visibility = View.GONE
                selectedType = 1
            }

            textView3.setOnClickListener {
                hideKeyboard()
                resetTypeBackground()
                textView3.setBackgroundColor(Color.parseColor(CipherUtil2.decrypt("")))
                selectType.text = CipherUtil2.decrypt("")
                spinnerLayout.visibility = View.GONE
                selectedType = 2
            }

            textView4.setOnClickListener {
                hideKeyboard()
                resetTypeBackground()
                textView4.setBackgroundColor(Color.parseColor(CipherUtil2.decrypt("")))
                selectType.text = CipherUtil2.decrypt("")
                spinnerLayout.visibility = View.GONE
                selectedType = 3
            }

            // Color.parseColor throws IllegalArgumentException if the constructor color string
            // cannot be parsed, so setup fails for a bad value.
            certain.setBackgroundColor(Color.parseColor(color))
            cancelBg.setBackgroundColor(Color.parseColor(color))
            cancel.setTextColor(Color.parseColor(color))
            spinnerLayout.setBackgroundColor(Color.parseColor(color))
        }

        ImageLoader2.with(context.applicationContext)
            .load(CipherUtil2.decrypt(""))
            .into(binding.close)

        ImageLoader2.with(context.applicationContext)
            .load(CipherUtil2.decrypt(""))
            .into(binding.arrow)
    }

    // Puts all four plan-type options back to their unselected background
    private fun resetTypeBackground() {
        with(binding) {
            textView1.setBackgroundColor(Color.parseColor(CipherUtil2.decrypt("")))
            textView2.setBackgroundColor(Color.parseColor(CipherUtil2.decrypt("")))
            textView3.setBackgroundColor(Color.parseColor(CipherUtil2.decrypt("")))
            textView4.setBackgroundColor(Color.parseColor(CipherUtil2.decrypt("")))
        }
    }

    // Drops focus from the plan name input and hides the soft keyboard
    private fun hideKeyboard() {
        // The returned service is cast to InputMethodManager, so a different service type would
        // throw ClassCastException here.
        val inputMethodManager =
            context.getSystemService(CipherUtil2.decrypt("")) as InputMethodManager
        with(binding) {
            workEditText.clearFocus()
            // The input's window token is used, and the flag value 0 passes no extra hide options.
            inputMethodManager.hideSoftInputFromWindow(workEditText.windowToken, 0)
        }
    }
}
