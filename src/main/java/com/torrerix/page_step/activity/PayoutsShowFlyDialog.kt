/*
 * Puts the fly view's target at the bottom-centre of totalMoney, makes the fly view visible, and
 * starts it flying from the centre of the root view. The runnable and that same point are passed
 * on to PayoutsShowFlyDialogLambda.
 */
package com.torrerix.page_step.activity

import androidx.core.view.isVisible

class PayoutsShowFlyDialog(val activity: PayoutsActivity) : Runnable {

    override fun run() {
        // This point is x plus half the width and y plus the full height, in the coordinates of
        // totalMoney's parent.
        val originX = activity.binding.totalMoney.x + activity.binding.totalMoney.width / 2f
        val originY = activity.binding.totalMoney.y + activity.binding.totalMoney.height
        activity.binding.flyView.setTarget(originX, originY)
        activity.binding.flyView.isVisible = true
        activity.binding.flyView.startFly(
            activity.binding.root.width / 2f,
            activity.binding.root.height / 2f,
            100f,
            PayoutsShowFlyDialogLambda(this, originX, originY)
        )
    }
}
