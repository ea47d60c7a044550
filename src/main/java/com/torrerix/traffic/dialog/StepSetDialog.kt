/*
 * Lets the user edit a step target, prefilled with targetTv, and hands the text back through
 * onSave only after it passes the checks in the save handler.
 */
package com.torrerix.traffic.dialog

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.widget.Toast
import androidx.core.widget.addTextChangedListener
import com.torrerix.component.dialog.BaseDialog
import com.torrerix.traffic.databinding.TrafficDialogSetStepBinding
import unnamed.CipherUtil

class StepSetDialog(
    context: Context,
    private val targetTv: String,
    private val btColor: String,
    private val onSave: (String) -> Unit
) : BaseDialog<TrafficDialogSetStepBinding>(context) {

    override fun createBinding() = TrafficDialogSetStepBinding.inflate(LayoutInflater.from(context))

    override fun initialize() {
        setupViewsInternal()
    }

    private fun setupViewsInternal() {
        binding.save.setBackgroundColor(Color.parseColor(btColor))
        binding.edit.setText(targetTv)

        binding.close.setOnClickListener { dismiss() }
        // Only warns once the text reaches 30 characters; the text itself is kept as typed.
        binding.edit.addTextChangedListener(afterTextChanged = { doBeforeTextChanged ->
            if ((doBeforeTextChanged?.length ?: 0) >= 30) {
                Toast.makeText(context, CipherUtil.decrypt(""), Toast.LENGTH_SHORT)
                    .show()
            }
        })
        // Checks run in order and stop at the first failure with a toast, so text reaching onSave
        // is non-blank, has no leading zero and lies in 100..100000; for example "0500" fails the
        // zero check and "99" fails the lower bound.
        binding.save.setOnClickListener {
            // Rejecting blank text first keeps the first() call below from running on an empty
            // string.
            if (binding.edit.text.toString().isBlank()) {
                Toast.makeText(context, CipherUtil.decrypt(""), Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            if (binding.edit.text.toString().first() == '0') {
                Toast.makeText(context, CipherUtil.decrypt(""), Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            if (binding.edit.text.toString().toInt() > 100000) {
                Toast.makeText(context, CipherUtil.decrypt(""), Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            if (binding.edit.text.toString().toInt() < 100) {
                Toast.makeText(context, CipherUtil.decrypt(""), Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            // onSave receives the text as typed, not the parsed number, and the dialog closes only
            // on this path.
            onSave(binding.edit.text.toString())
            dismiss()
        }
    }
}
