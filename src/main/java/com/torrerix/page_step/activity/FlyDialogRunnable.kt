/*
 * Starts the fly animation from the centre of the root view toward the bottom centre of
 * crashOutBg, and gives FlyDialogLambda the same target so its stage flies there and then finishes
 * the activity.
 */
package com.torrerix.page_step.activity

import android.util.Log
import android.view.View
import unnamed.CipherUtil2

class FlyDialogRunnable(val activity: AudioActivity, val offset: Float): Runnable {
    override fun run() {
        Log.d(activity.className, CipherUtil2.decrypt(""))
        // The target is in crashOutBg's parent coordinates. Example: x=40 and width=200 give
        // targetX 140, and targetY is its bottom edge, y plus height.
        val targetX = activity.binding.crashOutBg.x + activity.binding.crashOutBg.width / 2f
        val targetY = activity.binding.crashOutBg.y + activity.binding.crashOutBg.height
        activity.binding.flyView.setTarget(targetX, targetY)
        activity.binding.flyView.visibility = View.VISIBLE
        activity.binding.flyView.startFly(activity.binding.root.width.toFloat() / 2, activity.binding.root.height.toFloat() / 2, 100f, FlyDialogLambda(this, targetX, targetY))
    }
}
