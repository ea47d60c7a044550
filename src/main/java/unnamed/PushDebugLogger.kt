package unnamed

import android.util.Log
import com.relax.game.push.api.GamePushSdk

/**
 * Push 调试日志工具类
 * 仅在 SDK 调试模式开启时打印日志
 */
object PushDebugLogger {

    /**
     * 打印调试日志
     * @param msg 日志内容
     */
    fun logDebug(msg: String) {
        if (GamePushSdk.instance.isDebugMode) {
            Log.d(StringDecoder.decode(""), msg)
        }
    }
}
