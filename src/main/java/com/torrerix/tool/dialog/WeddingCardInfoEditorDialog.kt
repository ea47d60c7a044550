/*
 * Edits a wedding card template whose four text elements are, by index, the title, the date, the
 * place and the custom content. Every edit replaces the template with a modified copy, and
 * refreshViews copies the current template back into the views. Date and colour changes are
 * written to the template at once. The typed title, place and content are written only when
 * confirm is pressed, after which the callback receives the final template and the dialog closes.
 * A template without exactly four elements is refused on inflate.
 */
package com.torrerix.tool.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.Toast

import com.github.dhaval2404.colorpicker.model.ColorShape
import com.torrerix.component.dialog.BaseDialog
import com.torrerix.component.dialog.DatePickerDialog
import com.torrerix.tool.data.WeddingCardTemplate
import com.torrerix.tool.data.WeddingCardViewData
import com.torrerix.tool.databinding.ToolDialogWeddingCardInfoEditorBinding

import java.util.Calendar

import kotlin.math.abs

import unnamed.CipherUtil2
import unnamed.ColorPickerDialog
import unnamed.setMaxLength

/**
 * The template is reassigned on every edit, so the callback sees all date, colour and text changes
 * made before confirm.
 */
class WeddingCardInfoEditorDialog(
    context: Context,
    private val viewData:WeddingCardViewData,
    private var template: WeddingCardTemplate,
    private val callback: (WeddingCardTemplate) -> Unit,
): BaseDialog<ToolDialogWeddingCardInfoEditorBinding>(context) {

    @SuppressLint("", "DefaultLocale")
    private fun refreshViews(updateContent: Boolean) {
        binding.run {
            if(updateContent) {
                binding.customTitle.setText(template.textElements[0].content)
                // The place is stored with a prefix; the first three characters are dropped for
                // editing, and updateCardText adds the prefix back.
                val place = template.textElements[2].content.let { place ->
                    if(place.startsWith(CipherUtil2.decrypt(""))) {
                        place.drop(3)
                    } else {
                        place
                    }
                }
                binding.place.setText(place)
                val content = template.textElements[3].content
                binding.edContent.setText(content)
                // For example, content of 12 characters with a limit of 200 shows "12/200".
                binding.contentLength.setText("${content.length}/${viewData.inputMaxLength}")
            }
            // The same prefix stripping applies to the date, and a blank date falls back to a
            // placeholder label.
            binding.chooseDateText.setText(template.textElements[1].content.let {
                if(it.startsWith(CipherUtil2.decrypt(""))) it.drop(3) else it
            }.takeIf(String::isNotBlank) ?: CipherUtil2.decrypt(""))
            // The swatch shows the first element's colour, which matches the rest once
            // applyTextColor has run.
            binding.tvColorPicker.setBackgroundColor(Color.parseColor(template.textElements.first().style.color))
            binding.edContent.setMaxLength(viewData.inputMaxLength)
        }
    }

    private fun updateDate(date: String) {
        // The element at index 1 is used to find the target, but the replacement is matched by id.
        val resolvedDate = template.textElements[1].copy(content = date)
        template = template.copy(
            textElements =  template.textElements.map {
                if(it.id == resolvedDate.id) resolvedDate else it
            }
        )
        refreshViews(false)
    }

    private fun updateCardText(title: String, place:String, custom:String) {
        val titleTextElement = template.textElements[0].copy(content = title)
        val placeTextElement = template.textElements[2].copy(content =  CipherUtil2.decrypt("") + place)
        val customContent = template.textElements[3].copy(content  = custom)
        template = template.copy(
            textElements =  template.textElements.map {
                // Each element is replaced by the edited copy with the same id; elements with no
                // match are kept as they are.
                listOf(titleTextElement, placeTextElement, customContent).find { replace -> replace.id == it.id }
                    ?: it
            }
        )
        refreshViews(true)
    }

    override fun inflateBinding() = ToolDialogWeddingCardInfoEditorBinding.inflate(LayoutInflater.from(context))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    @SuppressLint("", "DefaultLocale")
    override fun onViewInflate() {
        val realColor = Color.parseColor(viewData.themeColor)
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        // The fixed indexes 0 to 3 used throughout need exactly four elements.
        if(template.textElements.size != 4)  {
            Toast.makeText(context, CipherUtil2.decrypt(""), Toast.LENGTH_SHORT).show()
            dismiss()
            return
        }
        binding.run {
            confirm.setBackgroundColor(realColor)

            edContent.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(s: Editable?) {
                    // The counter is recomputed from the whole text after every change.
                    contentLength.setText("${binding.edContent.text.toString().length}/${viewData.inputMaxLength}字")
                }
            })
            this@WeddingCardInfoEditorDialog.apply {
                tvColorPicker.setOnClickListener {
                    ColorPickerDialog.Builder(context)
                        .setTitle(CipherUtil2.decrypt(""))
                        .setColorShape(ColorShape.CIRCLE)
                        .setDefaultColor(CipherUtil2.decrypt(""))
                        .setColorListener { _, colorHex ->
                            tvColorPicker.setBackgroundColor(Color.parseColor(colorHex))
                            applyTextColor(colorHex)
                        }
                        .show()
                }
                chooseDate.setOnClickListener {
                    DatePickerDialog(context) { date ->
                        if(abs(date.year - Calendar.getInstance().get(Calendar.YEAR)) > 5) {
                            Toast.makeText(context, CipherUtil2.decrypt(""), Toast.LENGTH_SHORT).show()
                            return@DatePickerDialog
                        }
                        // One is added to monthOfYear before formatting, so a value of 0 is
                        // written as 1.
                        val selectedDate = CipherUtil2.decrypt("").format(date.year, date.monthOfYear + 1, date.dayOfMonth)
                        updateDate(CipherUtil2.decrypt("") + selectedDate)
                    }.show()
                }
            }
            confirm.setOnClickListener {
                // The typed text must be written into the template before the callback runs, or
                // the callback would get the old text.
                updateCardText(binding.customTitle.text.toString(), binding.place.text.toString(),binding.edContent.text.toString())
                callback(template)
                dismiss()
            }
        }

        refreshViews(true)
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    /**
     * Every element gets the same colour, not only the first.
     */
    private fun applyTextColor(color: String) {
        template = template.copy(
            textElements = template.textElements.map {
                it.copy(style = it.style.copy(color = color))
            }
        )
        refreshViews(false)
    }

}
