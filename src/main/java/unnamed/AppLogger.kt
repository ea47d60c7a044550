/*
 * Thin logging layer over android.util.Log with four levels, each in a tagged form and an untagged
 * form that uses the shared TAG. All eight of these log only while UrlRouter.debugMode is true.
 * debugLong is the exception: it always logs, and it splits long text into pieces.
 */
package unnamed

import android.util.Log

object AppLogger {
    private val TAG = CipherUtil2.decrypt("")

    fun info(tag: String, msg: String) {
        if (UrlRouter.debugMode) {
            Log.i(tag, msg)
        }
    }

    fun info(msg: String) {
        info(TAG, msg)
    }

    fun debug(tag: String, msg: String) {
        if (UrlRouter.debugMode) {
            Log.d(tag, msg)
        }
    }


    fun debug(msg: String) {
        debug(TAG, msg)
    }

    fun verbose(tag: String, msg: String) {
        if (UrlRouter.debugMode) {
            Log.v(tag, msg)
        }
    }

    fun verbose(msg: String) {
        verbose(TAG, msg)
    }

    fun error(tag: String, msg: String) {
        if (UrlRouter.debugMode) {
            Log.e(tag, msg)
        }
    }

    fun error(msg: String) {
        error(TAG, msg)
    }

    fun debugLong(tag: String, longString: String) {

        var start = 0
        val chunkSize = 1000 // 每次输出1000个字符
        if (longString.length <= chunkSize) {
            Log.d(tag, longString)
            return
        }
        // 循环按顺序输出字符串，直到输出完毕
        while (start < longString.length) {
            // For example, a 2500-character string is logged as 0–1000, 1000–2000 and 2000–2500,
            // and min keeps the last end inside the string.
            val end = Math.min(start + chunkSize, longString.length)
            val str = longString.substring(start, end)
            Log.d(tag, str) // 每次输出chunkSize个字符
            start = end
        }
    }
}
