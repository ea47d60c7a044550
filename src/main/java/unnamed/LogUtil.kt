/*
 * Writes error-level Android logs under a fixed tag, or under that tag with a caller-supplied
 * suffix appended.
 */
package unnamed

import android.util.Log

object LogUtil {

    private val TAG = StringDecoder.s("")

    fun logError(msg: String) {
        Log.e(TAG, msg)
    }

    fun logErrorWithTag(subTag: String, content: String) {
        val tag = StringDecoder.s("") + subTag
        Log.e(tag, content)
    }
}
