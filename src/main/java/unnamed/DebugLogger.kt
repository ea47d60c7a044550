package unnamed

import android.util.Log

/** Error lines for the log. */
object DebugLogger {
    @JvmStatic
    fun logError(message: String, tag: String) {
        Log.e(tag, message)
    }
}
