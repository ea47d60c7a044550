/*
 * Collects four integer limits in a form prefilled from healthLimitData, and on confirm rebuilds
 * an EnjoyHealthLimitData and hands it to onSubmit. initView wires the buttons first and then
 * fills the fields and tints the confirm button. Until every field is non-blank, the confirm
 * button only shows a toast and the dialog stays open.
 */
package com.torrerix.traffic.dialog

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import com.torrerix.component.dialog.BaseDialog
import com.torrerix.traffic.data.EnjoyHealthLimitData
import com.torrerix.traffic.databinding.TrafficDialogEnjoyHealthLimitBinding
import unnamed.Base64Util
import unnamed.ToastHelper2

class EnjoyHealthLimitDialog(
    context: Context,
    private val backgroundColor: String,
    private val healthLimitData: EnjoyHealthLimitData,
    private val onSubmit: (EnjoyHealthLimitData) -> Unit
) : BaseDialog<TrafficDialogEnjoyHealthLimitBinding>(context) {

    override fun createBinding(): TrafficDialogEnjoyHealthLimitBinding {
        return TrafficDialogEnjoyHealthLimitBinding.inflate(LayoutInflater.from(context))
    }

    override fun initView() {
        setupClickListeners()
        fillFields()
    }

    private fun setupClickListeners() {
        binding.close.setOnClickListener { dismiss() }
        binding.certain.setOnClickListener {
            // Trimming lets input such as " 12 " parse as 12; whitespace-only input becomes empty
            // and is rejected as blank.
            val carStr = binding.carEt.text.toString().trim()
            val cStr = binding.cEt.text.toString().trim()
            val proteinStr = binding.proteinEt.text.toString().trim()
            val fatStr = binding.fatEt.text.toString().trim()

            // Fields are checked in the order car, c, protein, fat, and only the first blank one
            // shows a toast.
            when {
                carStr.isBlank() -> {
                    ToastHelper2.showToast(context, Base64Util.base64Decode(""), 1000L)
                }
                cStr.isBlank() -> {
                    ToastHelper2.showToast(context, Base64Util.base64Decode(""), 1000L)
                }
                proteinStr.isBlank() -> {
                    ToastHelper2.showToast(context, Base64Util.base64Decode(""), 1000L)
                }
                fatStr.isBlank() -> {
                    ToastHelper2.showToast(context, Base64Util.base64Decode(""), 1000L)
                }
                else -> {
                    // Non-blank text that is not a whole number, such as "12.5" or "abc", is
                    // stored as 0 rather than rejected, while "-5" is kept as -5.
                    val newData = EnjoyHealthLimitData(
                        car = carStr.toIntOrNull() ?: 0,
                        protein = proteinStr.toIntOrNull() ?: 0,
                        fat = fatStr.toIntOrNull() ?: 0,
                        c = cStr.toIntOrNull() ?: 0
                    )
                    // The callback gets the new data while the dialog is still showing, before the
                    // toast and dismiss.
                    onSubmit(newData)
                    ToastHelper2.showToast(context, Base64Util.base64Decode(""), 1000L)
                    dismiss()
                }
            }
        }
    }

    private fun fillFields() {
        binding.carEt.setText(healthLimitData.car.toString())
        binding.cEt.setText(healthLimitData.c.toString())
        binding.proteinEt.setText(healthLimitData.protein.toString())
        binding.fatEt.setText(healthLimitData.fat.toString())
        // backgroundColor must be a format Color.parseColor accepts, such as "#FF8800", or this
        // throws IllegalArgumentException.
        binding.certain.setBackgroundColor(Color.parseColor(backgroundColor))
    }
}
