package unnamed

import android.util.Log
import com.relax.game.business.api.GameBusinessSdk

object SdkErrorLogger {

    /**
     * 错误日志输出
     * 仅在 SDK debug 模式开启时打印
     *
     * @param msg 日志内容
     * @param tag 拼接在日志 TAG 之后的后缀
     */
    fun logError(msg: String, tag: String? = "") {
        if (GameBusinessSdk.debug()) {
            Log.e(StringDecoder.decode("") + tag, msg)
        }
    }
}
