/*
 * Hides the activity's flyView, reaching it through the end listener's outer lambda and that
 * lambda's dialog.
 */
package com.torrerix.page_step.activity

import android.view.View

class PayoutsShowFlyDialogRunnable(
    private val listener: PayoutsShowFlyDialogEnd
): Runnable {

    override fun run() {
        listener.outer.dialog.activity.binding.flyView.visibility = View.GONE
    }
}
