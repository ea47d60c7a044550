/*
 * Each record method merges one id source into Analytics' data; recordMinimal only triggers the
 * device report.
 */
package unnamed

import android.content.Context
import org.json.JSONObject

/** Records the device ids the SDK started with into the analytics data its events carry. */
object InitParamsRecorder {
    fun recordWithDefaultId(context: Context) = record(DeviceInfo.getDeviceIdentifier(context))

    fun recordWithCustomId(context: Context) = record(MainSdk.getConfig()?.deviceId)

    fun recordWithOaid(context: Context) = record(MainSdk.getTracker().oaid)

    fun recordMinimal(context: Context) = DeviceReportUtils.reportDeviceInfo()

    private fun record(id: String?) {
        // A null id is replaced before put, because JSONObject.put with a null value removes the
        // key instead of storing it.
        Analytics.getInstance().mergeData(JSONObject().put(CipherUtil2.decrypt(""), id ?: ""))
    }
}
