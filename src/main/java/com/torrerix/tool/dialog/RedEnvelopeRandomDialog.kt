/*
 * Shows a red-envelope popup whose background and two images come from a RedEnvelopeCouponData.
 * Tapping the top or bottom image runs its callback, and only the close icon dismisses the dialog.
 */
package com.torrerix.tool.dialog

import android.content.Context
import android.view.LayoutInflater
import com.torrerix.component.dialog.BaseDialog
import com.torrerix.component.util.GlideUtils
import com.torrerix.tool.data.RedEnvelopeCouponData
import com.torrerix.tool.databinding.ToolDialogRedEnvelopeRandomBinding
import unnamed.CipherUtil2
import unnamed.ImageLoader2

class RedEnvelopeRandomDialog(
    context: Context,
    private val data: RedEnvelopeCouponData,
    private val clickBo: () -> Unit,
    private val clickTop: () -> Unit
) : BaseDialog<ToolDialogRedEnvelopeRandomBinding>(context) {

    override fun inflateBinding(): ToolDialogRedEnvelopeRandomBinding {
        return ToolDialogRedEnvelopeRandomBinding.inflate(LayoutInflater.from(context))
    }

    /**
     * The top image (iconOne, urlTop) is wired to clickTop and the bottom image (iconTwo, urlBo)
     * to clickBo. Neither image callback dismisses the dialog, so the caller must close it if
     * needed.
     */
    override fun initViews() {
        binding.iconOne.setOnClickListener {
            clickTop.invoke()
        }
        binding.iconTwo.setOnClickListener {
            clickBo.invoke()
        }
        binding.closeIcon.setOnClickListener {
            dismiss()
        }
        // A null background URL becomes an empty string, so loadBackground is still called rather
        // than skipped.
        GlideUtils.loadBackground(data.redPacketDialogUrl ?: "", binding.layoutView)
        ImageLoader2.with(context.applicationContext).load(data.urlTop).into(binding.iconOne)
        ImageLoader2.with(context.applicationContext).load(data.urlBo).into(binding.iconTwo)
        ImageLoader2.with(context.applicationContext).load(CipherUtil2.decrypt("")).into(binding.closeIcon)
    }
}
