/*
 * Builds a dialog whose background, close-control and button images come from URLs in a
 * DailyGoodBagViewData, and whose text is one entry picked at random from a fixed list of decoded
 * strings. The base class receives a view binding from createBinding, and setupViews puts the
 * images, the text and the click handlers onto that binding. The button runs the caller's callback
 * and then closes the dialog, while the close control only closes it.
 */
package com.torrerix.tool.dialog

import android.content.Context
import android.view.LayoutInflater
import com.torrerix.component.dialog.BaseDialog
import com.torrerix.tool.data.DailyGoodBagViewData
import com.torrerix.tool.databinding.ToolDialogDailyGoodBagBinding
import unnamed.CipherUtil2
import unnamed.ImageLoader2

class DailyGoodBagDialog(
    val dialogContext: Context,
    val viewData: DailyGoodBagViewData,
    val click: () -> Unit,
) : BaseDialog<ToolDialogDailyGoodBagBinding>(
    dialogContext
) {
    /**
     * As a property initializer this runs once per dialog instance, so every decode call happens
     * at construction, before any view is set up.
     */
    private val tips = arrayOf(
        CipherUtil2.decode(""),
        CipherUtil2.decode(""),
        CipherUtil2.decode(""),
        CipherUtil2.decode(""),
        CipherUtil2.decode(""),
        CipherUtil2.decode(""),
        CipherUtil2.decode(""),
        CipherUtil2.decode(""),
        CipherUtil2.decode(""),
        CipherUtil2.decode(""),
        CipherUtil2.decode(""),
        CipherUtil2.decode(""),
        CipherUtil2.decode(""),
        CipherUtil2.decode(""),
        CipherUtil2.decode(""),
        CipherUtil2.decode(""),
        CipherUtil2.decode(""),
        CipherUtil2.decode(""),
        CipherUtil2.decode(""),
        CipherUtil2.decode(""),
        CipherUtil2.decode(""),
        CipherUtil2.decode(""),
        CipherUtil2.decode(""),
        CipherUtil2.decode(""),
        CipherUtil2.decode(""),
        CipherUtil2.decode(""),
        CipherUtil2.decode(""),
        CipherUtil2.decode(""),
        CipherUtil2.decode(""),
        CipherUtil2.decode(""),
        CipherUtil2.decode(""),
        CipherUtil2.decode(""),
        CipherUtil2.decode(""),
        CipherUtil2.decode(""),
        CipherUtil2.decode(""),
        CipherUtil2.decode(""),
        CipherUtil2.decode(""),
        CipherUtil2.decode(""),
        CipherUtil2.decode(""),
        CipherUtil2.decode(""),
        CipherUtil2.decode(""),
        CipherUtil2.decode(""),
        CipherUtil2.decode(""),
        CipherUtil2.decode(""),
        CipherUtil2.decode(""),
        CipherUtil2.decode(""),
        CipherUtil2.decode(""),
        CipherUtil2.decode(""),
        CipherUtil2.decode(""),
        CipherUtil2.decode("")
    )

    override fun createBinding(): ToolDialogDailyGoodBagBinding {
        // LayoutInflater.from(dialogContext) inflates with the dialog's own context and theme, not
        // the application context that the image loads below use.
        return ToolDialogDailyGoodBagBinding.inflate(LayoutInflater.from(dialogContext))
    }

    override fun setupViews() {

        ImageLoader2.with(dialogContext.applicationContext)
            .load(viewData.dialogImgUrl)
            .into(binding.container)

        ImageLoader2.with(dialogContext.applicationContext)
            .load(viewData.dialogDismissImgUrl)
            .into(binding.dismiss)

        ImageLoader2.with(dialogContext.applicationContext)
            .load(viewData.dialogBtnImgUrl).into(binding.btn)

        // indices.random() picks uniformly from 0 until tips.size, for example one of 0..49 for
        // these fifty entries; on an empty array it would throw NoSuchElementException.
        val index = tips.indices.random()
        binding.text.text = tips[index]

        binding.dismiss.setOnClickListener {
            dismiss()
        }

        // The callback runs before dismiss(), so it executes while the dialog is still showing.
        binding.btn.setOnClickListener {
            click.invoke()
            dismiss()
        }
    }
}
