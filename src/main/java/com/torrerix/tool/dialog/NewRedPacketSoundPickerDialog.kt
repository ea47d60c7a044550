/*
 * Offers four sound choices as circles, each matched by index to a label and a sound name. A tap
 * tints the circle's stroke and its label with the theme color. After 800 ms on the main thread,
 * it passes that sound name to the click callback and dismisses the dialog. initViews fills both
 * view lists from the binding and attaches the listeners, so taps do nothing until it has run.
 */
package com.torrerix.tool.dialog

import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.widget.TextView
import com.torrerix.component.view.RoundCircleView
import com.torrerix.tool.data.NewRedPacketReminderViewData
import com.torrerix.tool.databinding.ToolDialogNewRedPacketSoundPickerBinding
import com.page.travel.dialog.BaseDialog
import unnamed.CipherUtil2

class NewRedPacketSoundPickerDialog(
    val dialogContext: Context,
    val viewData: NewRedPacketReminderViewData,
    val click: (soundName: String) -> Unit,
) : BaseDialog<ToolDialogNewRedPacketSoundPickerBinding>(dialogContext) {

    private val handler: Handler = Handler(Looper.getMainLooper())

    private var textViews: MutableList<TextView> = mutableListOf()
    private var roundViews: MutableList<RoundCircleView> = mutableListOf()

    /**
     * Entry i is the name reported for roundViews[i], so this list must keep the same order and
     * count as the four circles.
     */
    private var soundNames: MutableList<String> = mutableListOf(CipherUtil2.decrypt(""), CipherUtil2.decrypt(""), CipherUtil2.decrypt(""), CipherUtil2.decrypt(""))
    override fun initViews() {
        getBinding().title.setTextColor(Color.parseColor(viewData.themeColor))
        textViews = mutableListOf(
            getBinding().text1, getBinding().text2,
            getBinding().text3, getBinding().text4
        )
        roundViews = mutableListOf(
            getBinding().stroke1, getBinding().stroke2,
            getBinding().stroke3, getBinding().stroke4
        )
        roundViews.onEachIndexed { index, circleView ->
            circleView.setOnClickListener {
                circleView.setStrokeColor(Color.parseColor(viewData.themeColor))
                textViews[index].setTextColor(Color.parseColor(viewData.themeColor))
                // The 800 ms pause keeps the highlight visible before the dialog closes.
                handler.postDelayed({
                    click.invoke(soundNames[index])
                    dismiss()
                }, 800)
            }
        }
    }

    override fun createBinding(): ToolDialogNewRedPacketSoundPickerBinding {
        return ToolDialogNewRedPacketSoundPickerBinding.inflate(LayoutInflater.from(dialogContext))
    }
}
