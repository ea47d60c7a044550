/*
 * Contract for a host that initializes, reports loading and readiness, follows activity resume and
 * pause, serves style data by type and a registered activity class, maps parameter keys to config,
 * and exposes data and results through lifecycle Observers.
 */
package unnamed

import android.app.Activity
import androidx.lifecycle.Observer
import com.valmefen.dong.data.LingDongParamConfigData
import com.valmefen.dong.data.LingDongStyleData

interface LingDongHost {
    fun init()
    fun isInitialized(): Boolean
    fun isLoading(): Boolean
    fun canHandle(data: Any): Boolean
    fun whenReady(callback: () -> Unit)
    fun onActivityResumed(activity: Activity)
    fun onActivityPause(activity: Activity)
    fun getStyleData(type: String): LingDongStyleData?
    fun registerClass(clazz: Class<*>)
    fun getActivityClass(): Class<*>?
    fun setParamKeyMap(keyMap: HashMap<String, LingDongParamConfigData?>?)
    fun observeData(observer: Observer<Any?>)
    fun observeResult(observer: Observer<Any?>)
    /**
     * Both default to no-ops, so implementations may leave them out.
     */
    fun reset() {}
    fun clearState() {}
}
