/*
 * Shows a bottom-anchored dialog for editing one wedding card text element: its content, font
 * size, letter spacing, bold, italic, underline, alignment and colour. Each style control passes
 * its one changed value to applyStyle, which fills the other fields from the current element and
 * hands them to updateElement. updateElement replaces the element field with a rebuilt copy, then
 * calls refreshViews to redraw the controls. Typed text stays only in the input field until the
 * confirm button merges it into the element and passes the result to the callback. The element
 * field is the one mutable state that every handler reads and writes.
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
import com.github.dhaval2404.colorpicker.model.ColorShape
import com.torrerix.component.dialog.BaseDialog
import com.torrerix.component.util.GlideUtils
import com.torrerix.tool.data.TextAlignment
import com.torrerix.tool.data.TextPosition
import com.torrerix.tool.data.TextStyle
import com.torrerix.tool.data.WeddingCardViewData
import com.torrerix.tool.data.WeddingTextElement
import com.torrerix.tool.data.updatedElement
import com.torrerix.tool.databinding.ToolDialogWeddingCardTextEditorBinding
import unnamed.CipherUtil2
import unnamed.ColorPaletteDialog
import unnamed.setMaxLength

/**
 * The callback receives the edited element only on confirm. Cancel or a touch outside dismisses
 * the dialog without calling it.
 */
class WeddingCardTextEditorDialog(
    context: Context,
    private val viewData: WeddingCardViewData,
    private var element: WeddingTextElement,
    private val callback: (WeddingTextElement) -> Unit
) : BaseDialog<ToolDialogWeddingCardTextEditorBinding>(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun inflateBinding() = ToolDialogWeddingCardTextEditorBinding.inflate(LayoutInflater.from(context))

    @SuppressLint("SetTextI18n")
    override fun onViewInflate() {
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so all
        // three theme colours in viewData must be in a form it accepts, such as "#RRGGBB".
        val themePrimary = Color.parseColor(viewData.themeColor)
        val backgroundColor = Color.parseColor(viewData.containerSecondColor)
        val captionColor = Color.parseColor(viewData.boxColor)
        setCancelable(true)
        setCanceledOnTouchOutside(true)

        binding.apply {
            inputContainer.setBackgroundColor(backgroundColor)
            sizeAdd.setBackgroundColor(captionColor)
            sizeAdd1.setBackgroundColor(themePrimary)
            sizeAdd2.setBackgroundColor(themePrimary)
            sizeReduce.setBackgroundColor(captionColor)
            sizeReduce1.setBackgroundColor(themePrimary)
            spaceAdd.setBackgroundColor(captionColor)
            spaceAdd1.setBackgroundColor(themePrimary)
            spaceAdd2.setBackgroundColor(themePrimary)
            spaceReduce.setBackgroundColor(captionColor)
            spaceReduce1.setBackgroundColor(themePrimary)
            sure.setBackgroundColor(themePrimary)
            cancel.setTextColor(themePrimary)
            // These loads set the six icons before the element's state is applied. The
            // refreshViews call at the end of this method loads them again according to the
            // element's flags and alignment.
            GlideUtils.load(CipherUtil2.decrypt(""), ivBold)
            GlideUtils.load(CipherUtil2.decrypt(""), ivItalic)
            GlideUtils.load(CipherUtil2.decrypt(""), ivUnder)
            GlideUtils.load(CipherUtil2.decrypt(""), ivStart)
            GlideUtils.load(CipherUtil2.decrypt(""), ivCenter)
            GlideUtils.load(CipherUtil2.decrypt(""), ivEnd)
            cancel.setOnClickListener {
                dismiss()
            }
            // The dialog is dismissed first and the field text is merged afterwards with
            // updatedElement. Style edits are already stored in element, so the callback gets both
            // the text and the style.
            sure.setOnClickListener {
                dismiss()
                val value = edContent.text.toString()
                val newElement = element.updatedElement(content = value)
                element = newElement

                callback.invoke(newElement)

            }
            // Only afterTextChanged does any work. The counter shows the current field length
            // against inputMaxLength, so 12 characters with a limit of 30 show "12/30字".
            edContent.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    p0: CharSequence?,
                    p1: Int,
                    p2: Int,
                    p3: Int
                ) {
                }

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

                override fun afterTextChanged(p0: Editable?) {
                    binding.contentLength.setText("${edContent.text.toString().length}/${viewData.inputMaxLength}字")

                }
            })

            // Size moves in steps of 1 and is clamped to 6..50. Pressing add at 50 computes 51,
            // which clamps back to 50, so the label stays the same.
            sizeAdd.setOnClickListener {
                applyStyle(
                    fontSize = (element.style.fontSize + 1).coerceIn(6, 50)
                )
            }
            sizeReduce.setOnClickListener {
                applyStyle(
                    fontSize = (element.style.fontSize - 1).coerceIn(6, 50)
                )
            }
            // Spacing moves in steps of 0.1 within 0.0..3.0. Float steps are not exact, so
            // repeated presses can give values like 0.3000001. The label the user sees is set by
            // the String.format call in refreshViews.
            spaceAdd.setOnClickListener {
                applyStyle(
                    letterSpacing = (element.style.letterSpacing + 0.1f).coerceIn(0.0f, 3.0f)
                )
            }
            spaceReduce.setOnClickListener {
                applyStyle(
                    letterSpacing = (element.style.letterSpacing - 0.1f).coerceIn(0.0f, 3.0f)
                )
            }
            // Each toggle flips the element's current flag, so two presses return it to its
            // starting state.
            ivBold.setOnClickListener {
                applyStyle(
                    isBold = !element.style.isBold
                )
            }
            ivItalic.setOnClickListener {
                applyStyle(
                    isItalic = !element.style.isItalic
                )
            }
            ivUnder.setOnClickListener {
                applyStyle(
                    hasUnderline = !element.style.hasUnderline
                )
            }
            // The alignment buttons set a fixed value rather than toggling, so pressing the active
            // one only applies it again.
            ivStart.setOnClickListener {
                applyStyle(
                    alignment = TextAlignment.LEFT
                )
            }
            ivCenter.setOnClickListener {
                applyStyle(
                    alignment = TextAlignment.CENTER
                )
            }
            ivEnd.setOnClickListener {
                applyStyle(
                    alignment = TextAlignment.RIGHT
                )
            }
            // The picked hex string is stored as the style colour. The listener sets the swatch
            // itself, and the refresh that applyStyle triggers parses the same string and sets it
            // again.
            tvColorPicker.setOnClickListener {
                ColorPaletteDialog.Builder(context)
                    .setTitle(CipherUtil2.decrypt(""))
                    .setColorShape(ColorShape.CIRCLE)
                    .setDefaultColor(CipherUtil2.decrypt(""))
                    .setColorListener { _, colorHex ->
                        // 选择颜色回调
                        tvColorPicker.setBackgroundColor(Color.parseColor(colorHex))
                        applyStyle(
                            dynamicColor = colorHex
                        )
                    }
                    .show()
            }
        }
        refreshViews(true)
    }

    /**
     * Only the named arguments change, because every default reads the current element. For
     * example, applyStyle(isBold = true) keeps size, spacing, colour, position and alignment. No
     * caller here passes content, so it stays null and the input field is not overwritten.
     */
    private fun applyStyle(
        content: String? = null,
        x: Int = element.position.x,
        y: Int = element.position.y,
        fontSize: Int = element.style.fontSize,
        dynamicColor: String = element.style.color,
        letterSpacing: Float = element.style.letterSpacing,
        isBold: Boolean = element.style.isBold,
        isItalic: Boolean = element.style.isItalic,
        hasUnderline: Boolean = element.style.hasUnderline,
        alignment: TextAlignment = element.alignment
    ) {
        updateElement(
            content = content,
            x = x,
            y = y,
            fontSize = fontSize,
            color = dynamicColor,
            letterSpacing = letterSpacing,
            isBold = isBold,
            isItalic = isItalic,
            hasUnderline = hasUnderline,
            alignment = alignment
        )
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    // Syncs the editor controls with the current element
    @SuppressLint("SetTextI18n", "DefaultLocale")
    private fun refreshViews(updateContent: Boolean = false) {
        binding.apply {
            // Only the first call, from onViewInflate, fills the field from element.content. Style
            // refreshes pass false, so text the user is typing is kept.
            if (updateContent) {
                edContent.setText(element.content)
                contentLength.setText("${element.content.length}/${viewData.inputMaxLength}")
            }
            tvSize.setText(
                element.style.fontSize.toString()
            )
            tvSpace.setText(
                element.style.letterSpacing.toString()
            )
            // element.style.color is parsed again on every refresh, so a colour string that cannot
            // be parsed throws here, whether it came from the initial element or from the picker.
            tvColorPicker.setBackgroundColor(Color.parseColor(element.style.color))
        }

        binding.apply {
            // The input length limit is applied again with viewData.inputMaxLength on every
            // refresh.
            edContent.setMaxLength(
                maxLength = viewData.inputMaxLength
            )
            tvSize.text = element.style.fontSize.toString()
            // This replaces the plain toString value set in the block above, so the formatted text
            // is what stays on screen.
            tvSpace.text = String.format(
                CipherUtil2.decrypt(""),
                element.style.letterSpacing
            )

            // Each flag selects which of two image loads runs for its button, so the icon follows
            // the element after every change.
            if (element.style.isBold) {
                GlideUtils.load(CipherUtil2.decrypt(""), ivBold)
            } else {
                GlideUtils.load(CipherUtil2.decrypt(""), ivBold)
            }


            if (element.style.isItalic) {
                GlideUtils.load(CipherUtil2.decrypt(""), ivItalic)
            } else {
                GlideUtils.load(CipherUtil2.decrypt(""), ivItalic)
            }


            if (element.style.hasUnderline) {
                GlideUtils.load(CipherUtil2.decrypt(""), ivUnder)
            } else {
                GlideUtils.load(CipherUtil2.decrypt(""), ivUnder)
            }


            // Each branch loads images into all three alignment buttons, the selected one first,
            // so the button that was selected before is reloaded as well.
            when (element.alignment) {
                TextAlignment.LEFT -> {
                    GlideUtils.load(CipherUtil2.decrypt(""), ivStart)
                    GlideUtils.load(CipherUtil2.decrypt(""), ivCenter)
                    GlideUtils.load(CipherUtil2.decrypt(""), ivEnd)
                }

                TextAlignment.CENTER -> {
                    GlideUtils.load(CipherUtil2.decrypt(""), ivCenter)
                    GlideUtils.load(CipherUtil2.decrypt(""), ivStart)
                    GlideUtils.load(CipherUtil2.decrypt(""), ivEnd)
                }

                TextAlignment.RIGHT -> {
                    GlideUtils.load(CipherUtil2.decrypt(""), ivEnd)
                    GlideUtils.load(CipherUtil2.decrypt(""), ivStart)
                    GlideUtils.load(CipherUtil2.decrypt(""), ivCenter)
                }

            }
        }
    }

    /**
     * A new TextPosition and TextStyle are built from the given values, so every field has to be
     * passed in. The arguments to TextStyle are positional and must stay in the order of its
     * constructor.
     */
    private fun updateElement(
        content: String? = null,
        x: Int,
        y: Int,
        fontSize: Int,
        color: String,
        letterSpacing: Float,
        isBold: Boolean,
        isItalic: Boolean,
        hasUnderline: Boolean,
        alignment: TextAlignment
    ) {
        val position = TextPosition(
            x, y
        )
        val style = TextStyle(
            fontSize,
            color,
            letterSpacing,
            isBold,
            isItalic,
            hasUnderline
        )
        // When content is null the copy keeps the existing content, so a style-only change keeps
        // the initial or last confirmed text.
        element = if (content != null) {
            element.copy(
                content = content,
                position = position,
                style = style,
                alignment = alignment
            )
        } else {
            element.copy(
                position = position,
                style = style,
                alignment = alignment
            )
        }
        // The text field is refreshed only when content changed. Otherwise setText would replace
        // the field with the stored content and discard unconfirmed typing.
        refreshViews(updateContent = content != null)
    }

}
