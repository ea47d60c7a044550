/*
 * Sets up the windows of full-screen pages. setupWindow and its aliases fitWindow and
 * setWindowFlags let content draw under a transparent status bar, while setFullScreen hides the
 * status bar.
 */
package unnamed

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.view.Window
import android.view.WindowManager

/** Window set-up of the full-screen pages: content under a transparent status bar, or no status bar at all. */
object WindowHelper {
    @JvmStatic
    fun setupWindow(window: Window) {
        // statusBarColor only takes effect with this flag set, so the flag is added first.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
        // LAYOUT_STABLE keeps the insets steady when the bars show or hide. The assignment
        // replaces any systemUiVisibility flags set before.
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
    }

    @JvmStatic fun fitWindow(window: Window) = setupWindow(window)
    @JvmStatic fun setWindowFlags(window: Window) = setupWindow(window)

    @JvmStatic
    fun setFullScreen(activity: Activity) {
        activity.window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
    }
}
