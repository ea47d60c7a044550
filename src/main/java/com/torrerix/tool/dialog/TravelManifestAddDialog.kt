/*
 * Shows a dialog with one text field, where the caller supplies the title, button labels, starting
 * text, button color and an optional length limit. The base dialog gets its view from
 * createBinding, and initView then wires it up. Confirming passes the trimmed text to onSave and
 * closes the dialog. Cancelling runs delete and then closes it.
 */
package com.torrerix.tool.dialog

import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View

import com.torrerix.component.dialog.BaseDialog
import com.torrerix.tool.databinding.ToolDialogTravelMainfestAddBinding

import unnamed.CipherUtil
import unnamed.ToastHelper
import unnamed.setMaxLength

class TravelManifestAddDialog(
    context: Context,
    private val title: String,
    private val cancelTv: String,
    private val certainTv: String,
    private val editText: String,
    private val themeColor:String,
    private val limitNumber:Int,
    private val onSave:(String) -> Unit,
    private val delete: () -> Unit // 删除
): BaseDialog<ToolDialogTravelMainfestAddBinding>(context) {

    override fun createBinding(): ToolDialogTravelMainfestAddBinding {
        return ToolDialogTravelMainfestAddBinding.inflate(LayoutInflater.from(context))
    }

    override fun initView() {
        setupViewsInternal()
    }

    private fun setupViewsInternal(){
        binding.cancelButton.setOnClickListener {
            delete()
            dismiss()
        }
        binding.certainButton.setOnClickListener {
            // Trimming happens before the blank check, so input made only of whitespace counts as
            // empty and saved text has no surrounding spaces.
            val editString = binding.editText.text.toString().trim()
            // For blank input a toast shows for 1000 ms and the dialog stays open without calling
            // onSave.
            if (editString.isBlank()){
                ToastHelper.showToast(context, CipherUtil.decode(""), 1000L)
            }else {
                onSave(editString)
                dismiss()
            }
        }
        binding.editText.setText(editText)
        binding.title.setText(title)
        binding.cancelButton.text = cancelTv
        binding.certainButton.text = certainTv

        // themeColor must be a string Color.parseColor accepts, such as "#RRGGBB", or setup throws
        // IllegalArgumentException.
        binding.certainButton.setBackgroundColor(Color.parseColor(themeColor))

        // a limit of 0 means no length limit and no counter
        if (limitNumber != 0){
            binding.numberText.visibility = View.VISIBLE
            binding.editText.setMaxLength(limitNumber)
            binding.editText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    if (s != null && !s.isBlank()){
                        // For example, with limitNumber 20 and "hello" typed, the counter reads
                        // 5/20.
                        binding.numberText.text = "${s.length}/$limitNumber"
                    }
                }

                override fun afterTextChanged(s: Editable?) {

                }
            })
        }else{
            binding.numberText.visibility = View.GONE
        }
    }

}
