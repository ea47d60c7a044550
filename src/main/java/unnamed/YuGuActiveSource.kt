/*
 * Key provider that extends the parent's required keys with ones supplied by the native JNI call.
 */
package unnamed

import android.util.Log

import com.yugu.active.YuGuActiveSdk
import com.yugu.active.navite.YuGuActiveJni

class YuGuActiveSource : YuGuActiveListProvider() {
    override fun getRequiredKeys(): MutableList<String> {
        Log.i(YuGuActiveSdk.getInstance().getTAG(), StringDecoder.decode(""))
        // The list returned by the parent is modified in place and then returned.
        val requiredKeys = super.getRequiredKeys()
        requiredKeys.addAll(YuGuActiveJni.ghdp())
        return requiredKeys
    }
}
