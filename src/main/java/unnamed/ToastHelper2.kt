/*
 * Shows a short toast, then ignores further toast requests until the given delay has passed on the
 * main thread.
 */
package unnamed

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Toast

object ToastHelper2 {
    /** Callers reach the helper as `ToastHelper2.instance`. */
    val instance: ToastHelper2 get() = this
    private var toastShowing = false
    private val mainHandler = Handler(Looper.getMainLooper())

    private fun clearToastFlag() {
        toastShowing = false
    }

    fun showToast(context: Context, message: String, duration: Long) {
        // With duration 2000, calls made within two seconds are dropped; the toast itself is
        // always LENGTH_SHORT, whatever the duration.
        if (toastShowing) {
            return
        }
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        toastShowing = true
        // The flag is cleared from the main looper's handler.
        mainHandler.postDelayed({ clearToastFlag() }, duration)
    }
}
