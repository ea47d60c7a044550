/*
 * Shows a bottom-anchored dialog with four option buttons and five images, colored from the theme
 * and doc colors in viewData. onViewInflate parses both colors and fills the button list before
 * wiring any listener, so every click handler and resetButtons work on ready state. Tapping an
 * option resets all buttons, records its position in selectedIndex and highlights it. The confirm
 * button refuses to proceed while nothing is selected; otherwise it starts HappyCardActivity1 with
 * the index, viewData and a zero extra, then dismisses.
 */
package com.torrerix.tool.dialog

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.Toast
import com.torrerix.component.dialog.BaseDialog
import com.torrerix.component.view.RoundTextView
import com.torrerix.tool.activity.HappyCardActivity1
import com.torrerix.tool.data.HappyCardViewData
import com.torrerix.tool.databinding.ToolDialogHappyCardBinding
import unnamed.CipherUtil2
import unnamed.ImageLoader2

class HappyCardDialog(val dialogContext: Context, val viewData: HappyCardViewData): BaseDialog<ToolDialogHappyCardBinding>(dialogContext) {

    /**
     * Both colors stay 0 until onViewInflate parses them; Color.parseColor throws
     * IllegalArgumentException for a string it cannot parse, which would abort inflation.
     */
    private var themeColor = 0
    private var docColor = 0
    /**
     * -1 means no option chosen yet; a tap sets it to the button's position in buttons, 0 to 3.
     */
    private var selectedIndex = -1
    private var buttons: MutableList<RoundTextView> = mutableListOf()

    override fun inflateBinding(): ToolDialogHappyCardBinding {
        return ToolDialogHappyCardBinding.inflate(LayoutInflater.from(dialogContext))
    }

    override fun onViewInflate() {
        val bind = binding as ToolDialogHappyCardBinding
        themeColor = Color.parseColor(viewData.themeColor)
        docColor = Color.parseColor(viewData.docColor)
        bind.yesButton.setBackgroundColor(themeColor)
        buttons = mutableListOf(bind.text1, bind.text2, bind.text3, bind.text4)

        ImageLoader2.with(dialogContext.applicationContext).load(CipherUtil2.decrypt("")).into(bind.image1)
        ImageLoader2.with(dialogContext.applicationContext).load(CipherUtil2.decrypt("")).into(bind.image2)
        ImageLoader2.with(dialogContext.applicationContext).load(CipherUtil2.decrypt("")).into(bind.image3)
        ImageLoader2.with(dialogContext.applicationContext).load(CipherUtil2.decrypt("")).into(bind.image4)
        ImageLoader2.with(dialogContext.applicationContext).load(CipherUtil2.decrypt("")).into(bind.container)

        // This must follow the buttons assignment, because the list is empty until then and the
        // reset would change nothing.
        resetButtons()
        // Tapping an option clears the others and highlights it
        buttons.forEachIndexed { i, button ->
            button.setOnClickListener {
                resetButtons()
                selectedIndex = i
                // The chosen button swaps the scheme: docColor fills the background and themeColor
                // colors the text, so tapping text3 gives selectedIndex 2 and that look.
                button.setBackgroundColor(docColor)
                button.setTextColor(themeColor)
            }
        }

        bind.disText.setOnClickListener { dismiss() }
        bind.yesButton.setOnClickListener {
            // A toast replaces navigation until some option has been tapped.
            if (selectedIndex == -1) {
                Toast.makeText(dialogContext, CipherUtil2.decrypt(""), Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            val intent = Intent(dialogContext, HappyCardActivity1::class.java)
            intent.putExtra(CipherUtil2.decrypt(""), selectedIndex)
            intent.putExtra(CipherUtil2.decrypt(""), viewData)
            intent.putExtra(CipherUtil2.decrypt(""), 0)
            // dismiss runs only after startActivity, so the dialog closes once the launch has been
            // requested.
            dialogContext.startActivity(intent)
            dismiss()
        }
    }

    override fun getGravity() = Gravity.BOTTOM

    fun resetButtons() {
        // The text color is parsed again on every call, and all four buttons return to a
        // transparent background.
        buttons.forEach { it.setBackgroundColor(Color.TRANSPARENT); it.setTextColor(Color.parseColor(CipherUtil2.decrypt(""))) }
    }
}
