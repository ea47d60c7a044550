/*
 * Wraps android.util.Log so that messages are written only while GameBusinessSdk.debug() returns
 * true. The single-argument overloads pass the shared TAG to the tag-taking overloads. Those check
 * the flag and log at the matching level.
 */
package unnamed

import android.util.Log
import com.relax.game.business.api.GameBusinessSdk

/**
 * 日志
 *
 */
object Logger3 {
    // 设置一个统一的日志标签
    private val TAG = StringDecoder.decode("")

    // Log levels
    fun verbose(message: String) {
        verbose(TAG, message)
    }

    fun debug(message: String) {
        debug(TAG, message)
    }

    fun info(message: String) {
        info(TAG, message)
    }

    fun error(message: String) {
        error(TAG, message)
    }

    // With custom tags
    fun verbose(tag: String, message: String) {
        // The flag is read on every call, so changing it affects the next message.
        if (GameBusinessSdk.debug()) {
            Log.v(tag, message)
        }
    }

    fun debug(tag: String, message: String) {
        if (GameBusinessSdk.debug()) {
            Log.d(tag, message)
        }
    }

    fun info(tag: String, message: String) {
        if (GameBusinessSdk.debug()) {
            Log.i(tag, message)
        }
    }

    fun error(tag: String, message: String) {
        if (GameBusinessSdk.debug()) {
            Log.e(tag, message)
        }
    }
}
