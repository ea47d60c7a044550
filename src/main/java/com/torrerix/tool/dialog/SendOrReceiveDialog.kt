/*
 * Lets the user choose between send and receive: onViewInflate loads the two icon images from the
 * view data and makes each icon a button. Tapping an icon closes the dialog first and then calls
 * the matching listener method; the dismiss view closes it without calling the listener.
 */
package com.torrerix.tool.dialog

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import com.torrerix.component.dialog.BaseDialog
import com.torrerix.tool.data.GiftMoneyViewData
import com.torrerix.tool.databinding.ToolDialogSendOrReceiveBinding
import unnamed.ImageLoader2

/***
 * 发送或接收弹框
 */
class SendOrReceiveDialog(
    val dialogContext: Context,
    val viewData: GiftMoneyViewData,
    val listener: SendOrReceiveListener,
) : BaseDialog<ToolDialogSendOrReceiveBinding>(dialogContext) {

    /**
     * Supplied by the caller; exactly one method fires per icon tap, and neither fires when the
     * dismiss view is tapped.
     */
    interface SendOrReceiveListener {
        fun onSend()
        fun onReceive()
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun createViewBinding(): ToolDialogSendOrReceiveBinding {
        return ToolDialogSendOrReceiveBinding.inflate(LayoutInflater.from(dialogContext))
    }

    override fun onViewInflate() {
        ImageLoader2.with(dialogContext.applicationContext)
            .load(viewData.sendImg).into(mViewBinding.sendIcon)

        ImageLoader2.with(dialogContext.applicationContext)
            .load(viewData.receiveImg).into(mViewBinding.receiveIcon)

        mViewBinding.dismiss.setOnClickListener {
            dismiss()
        }

        mViewBinding.receiveIcon.setOnClickListener {
            dismiss()
            listener.onReceive()
        }

        mViewBinding.sendIcon.setOnClickListener {
            dismiss()
            listener.onSend()
        }
    }
}
