/*
 * Serves as a LaunchHandler whose required keys come from YuGuActiveJni.gddp, with a log line
 * written first. The context and intent callbacks do nothing, and the class is open so subclasses
 * can override them.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.util.Log
import com.yugu.active.YuGuActiveSdk
import com.yugu.active.navite.YuGuActiveJni

open class YuGuActiveListProvider : LaunchHandler {
    override fun getRequiredKeys(): MutableList<String> {
        Log.i(YuGuActiveSdk.getInstance().TAG, StringDecoder.decode(""))
        return YuGuActiveJni.gddp()
    }

    override fun attachContext(context: Context) {
    }

    override fun handleIntent(intent: Intent) {
    }
}
