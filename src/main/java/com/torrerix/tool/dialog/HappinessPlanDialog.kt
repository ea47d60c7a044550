/*
 * Asks for one line of plan text, shows its length while typing, and passes the trimmed text to
 * onCertain when confirmed. Cancel dismisses without calling back. A blank entry is refused with a
 * toast and the dialog stays open. Both buttons take their colors from the plan's themeColor.
 */
package com.torrerix.tool.dialog

import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import com.torrerix.component.dialog.BaseDialog
import com.torrerix.tool.data.HappinessPlanData
import com.torrerix.tool.databinding.ToolDialogHappinessPlanBinding
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import unnamed.CipherUtil2
import unnamed.ToastHelper2

class HappinessPlanDialog(
    context: Context,
    private val plan: HappinessPlanData,
    private val onCertain: (String) -> Unit
): BaseDialog<ToolDialogHappinessPlanBinding>(context) {

    override fun createBinding() = ToolDialogHappinessPlanBinding.inflate(LayoutInflater.from(context))

    override fun setupViews() {
        bindListeners()
        // plan.themeColor goes through Color.parseColor, which throws IllegalArgumentException on
        // a string it can't parse.
        binding.cancel.setTextColor(Color.parseColor(plan.themeColor))
        binding.certain.setBackgroundColor(Color.parseColor(plan.themeColor))
    }

    private fun bindListeners() {
        binding.cancel.setOnClickListener { view ->
            this.dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        binding.certain.setOnClickListener { view ->
            val text = binding.edit.text.toString().trim()
            if (text.isBlank()) {
                ToastHelper2.showToast(context, CipherUtil2.decode(""), 1000L)
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
                return@setOnClickListener
            }
            // The callback runs before the dialog is dismissed.
            onCertain.invoke(text)
            this.dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        binding.edit.addTextChangedListener(object :TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                // Show the current length of the entered text
                if (!s.isNullOrBlank()) {
                    // The count is the raw length, whitespace included, so " hi " shows 4 even
                    // though the confirmed text has 2 characters.
                    binding.textNumber.text = "(${s.length}" + CipherUtil2.decode("")
                }
            }

            override fun afterTextChanged(
                s: Editable?
            ) {

            }

        })
    }
}
