/*
 * When invoked, shows the addTips label as a plus sign followed by the formatted offset from the
 * parent's runnable, then schedules a main-thread task to hide it.
 */
package com.torrerix.page_step.activity

import android.os.Handler
import android.os.Looper
import android.view.View
import unnamed.CipherUtil2

class AudioActivityFlyDialogAction(private val parent: FlyDialogLambda) : () -> Unit {

    override fun invoke() {
        parent.runnable.activity.getBinding().addTips.text = "+${String.format(CipherUtil2.decrypt(""), parent.runnable.offset)}"
        parent.runnable.activity.getBinding().addTips.visibility = View.VISIBLE
        // After 1000 ms both addTips and flyView go GONE, so a second call within that second is
        // hidden early by the first call's pending task.
        Handler(Looper.getMainLooper()).postDelayed({
            parent.runnable.activity.getBinding().addTips.visibility = View.GONE
            parent.runnable.activity.getBinding().flyView.visibility = View.GONE
        }, 1000)
    }
}
