/*
 * Singleton whose methods each forward straight to MainSdk or InitParamsRecorder and add no logic
 * of their own, so callers reach those helpers through one object.
 */
package unnamed

import android.app.Activity
import android.content.Context
import org.json.JSONObject

object NativeBridge {
    fun handleDataJson(context: Context, json: JSONObject) {
        // The JSON object is serialised to a string before it is passed on.
        MainSdk.openWebView(context, json.toString())
    }

    fun setActivity(activity: Activity) {
        MainSdk.attachActivity(activity)
    }

    fun report(context: Context) {
        InitParamsRecorder.recordWithDefaultId(context)
    }

    fun openPage(activity: Activity) {
        MainSdk.openH5Page(activity)
    }

    /**
     * Each of the four recorder methods is a separate InitParamsRecorder variant, and this object
     * never combines them.
     */
    fun updateInitParam(context: Context) {
        InitParamsRecorder.recordWithCustomId(context)
    }

    fun updateOaid(context: Context) {
        InitParamsRecorder.recordWithOaid(context)
    }

    fun ReportCL(context: Context) {
        InitParamsRecorder.recordMinimal(context)
    }
}
