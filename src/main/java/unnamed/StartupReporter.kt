/*
 * Starts the SDK and reads reward-ad switches from a JSON string in a PreferenceStore. setupSdk
 * reports MainSdk's initialised flag and state right after initForProcess, with an empty message;
 * each check rereads and reparses the stored JSON, so a new save counts on the next call.
 */
package unnamed

import android.app.Application
import android.content.Context
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Starts the SDK for TorreRixAdSdk.initAsync and reads the start-up settings the server stored for reward ads. */
object StartupReporter {
    fun setupSdk(application: Application, config: EnvConfig, callback: ResultCallback) {
        MainSdk.initForProcess(application, config)
        callback.onResult(MainSdk.isInitialized(), MainSdk.getState(), "")
    }

    /** The stored start-up settings (JSON), "{}" while none came. */
    fun getStoredValue(context: Context): String =
        PreferenceStore(context, CipherUtil2.decrypt("")).getString(CipherUtil2.decrypt("")).ifEmpty { "{}" }

    fun isEnabled(): Boolean = JSONObject(getStoredValue(MainSdk.getApp())).optBoolean(CipherUtil2.decrypt(""), false)

    /** Whether the settings name this ad id. */
    fun isAllowed(adId: String?): Boolean {
        val ids = JSONObject(getStoredValue(MainSdk.getApp())).optJSONArray(CipherUtil2.decrypt("")) ?: return false
        // Elements are compared as strings; a null adId matches nothing, since optString never
        // returns null.
        return (0 until ids.length()).any { ids.optString(it) == adId }
    }

    /** Today's date, the key of the day's show count. */
    fun getDateString(): String = SimpleDateFormat("yyyyMMdd", Locale.US).format(Date())
}
