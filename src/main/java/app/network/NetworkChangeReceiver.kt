/*
 * Listens for connectivity broadcasts and, when a network is available, starts an IP lookup at
 * most once per 30-second window. The lookup result goes to the companion's onIpAddressReceived,
 * which compares it with the IP saved in preferences and triggers the IndicatorUploader report
 * when that IP is new or changed. The throttle state lives in lastCheckTime on this receiver
 * instance, and the uploader is created lazily on first use.
 */
package app.network

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.text.TextUtils
import com.blankj.utilcode.util.NetworkUtils
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import unnamed.IndicatorUploader
import unnamed.LogHelper
import unnamed.PreferenceStore

class NetworkChangeReceiver(val context: Context) : BroadcastReceiver() {

  var connectivityManager: ConnectivityManager = context.applicationContext
    .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
  /**
   * Starts at construction time, so a connectivity event within 30 seconds of creating the
   * receiver is ignored.
   */
  var lastCheckTime: Long = System.currentTimeMillis()
  val minIntervalMillis = 30000

  val adManager by lazy { IndicatorUploader(context) }

  override fun onReceive(context: Context?, intent: Intent) {
    PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
    if (intent.action != null && intent.action == ConnectivityManager.CONNECTIVITY_ACTION) {
      val activeNetworkInfo = connectivityManager.activeNetworkInfo
      if (activeNetworkInfo != null && activeNetworkInfo.isAvailable) {
        val currentTimeMillis = System.currentTimeMillis()
        if (currentTimeMillis - lastCheckTime < minIntervalMillis) return
        NetworkUtils.getIPAddressAsync(true) { ipAddress ->
          onIpAddressReceived(context, this, ipAddress)
        }
        // Updated only when a lookup is actually started, so throttled or unavailable events don't
        // extend the window.
        lastCheckTime = currentTimeMillis
      } else {
        LogHelper.info("ext", "network is not available")
      }
    }
  }

  companion object {
    fun onIpAddressReceived(
      context: Context?,
      receiver: NetworkChangeReceiver,
      ipAddress: String?
    ) {
      LogHelper.info("ext", "ipAddress = $ipAddress")
      val shared = PreferenceStore(context, "SceneAdExt_SP")
      val savedIp = shared.getString("ext_ip_address")
      // Reports when nothing is saved yet, or when a non-empty new IP differs from the saved one;
      // an empty lookup result never replaces a saved IP.
      if (TextUtils.isEmpty(savedIp) || (!TextUtils.isEmpty(ipAddress) && savedIp != ipAddress)) {
        LogHelper.info("ext", "告知服务器IP发生变化 ipAddress = $ipAddress")
        shared.putString("ext_ip_address", ipAddress)
        receiver.adManager.uploadIndicator(false, null, true, null, false, false, null, null)
      }
    }
  }
}
