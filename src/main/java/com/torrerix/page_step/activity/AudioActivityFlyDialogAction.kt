package com.torrerix.page_step.activity

import android.os.Handler
import android.os.Looper
import android.view.View
import unnamed.CipherUtil2

class AudioActivityFlyDialogAction(private val parent: AudioActivityFlyDialogParent) : () -> Unit {

    override fun invoke() {
        parent.outer.activity.getBinding().addTips.text = "+${String.format(CipherUtil2.decrypt(""), parent.outer.amount)}"
        parent.outer.activity.getBinding().addTips.visibility = View.VISIBLE
        Handler(Looper.getMainLooper()).postDelayed({
            parent.outer.activity.getBinding().addTips.visibility = View.GONE
            parent.outer.activity.getBinding().flyView.visibility = View.GONE
        }, 1000)
    }
}
