/*
 * Shows a dialog whose animation flies from the screen centre toward a target point. setFlyTarget
 * keeps that point in shared object state, so it should be called before startFly. Until then the
 * target is (0, 0).
 */
package com.torrerix.page_step.utils

import android.content.Context
import com.torrerix.page_step.dialog.FlyViewDialog

object FlyDialogUtils {

    private var targetX = 0f
    private var targetY = 0f

    fun getScreenHeight(context: Context): Int = context.resources.displayMetrics.heightPixels

    fun setFlyTarget(x: Float, y: Float) {
        targetX = x
        targetY = y
    }

    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    /**
     * The dialog dismisses itself before the caller's callback runs. On a 1080x1920 screen the
     * flight starts at (540, 960).
     */
    fun startFly(context: Context, callback: () -> Unit) {
        // 结束回调需要引用对话框本身，因此先声明
        var dialog: FlyViewDialog? = null

        dialog = FlyViewDialog(
            context = context,
            centerX = getScreenWidth(context) / 2f,
            centerY = getScreenHeight(context) / 2f,
            targetX = targetX,
            targetY = targetY,
            callback = {
                dialog?.dismiss()
                callback()
            }
        )

        dialog.show()
    }


}
