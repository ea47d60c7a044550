/*
 * Backs a Wi-Fi list screen: it scans for nearby networks, shows the one in use, joins a chosen
 * network, and also runs reward ads and reports events. initialize must run first, because it sets
 * the two system managers and registers scanResultReceiver. After that, scanWifi either starts a
 * scan or reuses the cached list. The receiver turns scan results into TorreRixWifiInfo entries
 * and posts them to wifiListLiveData. connect picks a join path from the capabilities text, and
 * networkCallback moves the joined network to the top of the list.
 */
package com.ju.lang.web.page.wifi.vm

import android.annotation.SuppressLint
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.MacAddress
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.wifi.ScanResult
import android.net.wifi.WifiConfiguration
import android.net.wifi.WifiManager
import android.net.wifi.WifiNetworkSpecifier
import android.os.Build
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ju.lang.web.page.wifi.data.TorreRixWifiInfo
import com.relax.game.business.ad.BusinessAdLoader
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import kotlin.random.Random
import org.json.JSONObject
import unnamed.CipherUtil2
import unnamed.SensorsTracker
import unnamed.WifiCache

class TorreRixWifiListViewModel : ViewModel() {

    @SuppressLint("StaticFieldLeak")
    private var context: Context? = null
    /**
     * Set only in initialize; any method that reads it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var wifiManager: WifiManager
    private lateinit var connectivityManager: ConnectivityManager
    /**
     * Set by updateConnectionInfo or from WifiCache; the receiver and networkCallback compare scan
     * entries with its name to put the current network first.
     */
    private var currentWifiInfo: TorreRixWifiInfo? = null
    private val wifiListLiveData = MutableLiveData<List<TorreRixWifiInfo>>()

    fun getCurrentWifiInfo(): TorreRixWifiInfo? {
        return currentWifiInfo
    }

    fun getWifiListLiveData(): MutableLiveData<List<TorreRixWifiInfo>> {
        return wifiListLiveData
    }

    /**
     * Builds seven entries from CipherUtil2 strings with random levels, empty BSSID and
     * capabilities, and -1 quality, then posts two neighbouring ones.
     */
    fun postRandomWifiList() {
        val wifiList = listOf(
            TorreRixWifiInfo(
                CipherUtil2.decrypt(""),
                randomSignalLevel(),
                "",
                true,
                "",
                -1
            ),
            TorreRixWifiInfo(
                CipherUtil2.decrypt(""),
                randomSignalLevel(),
                "",
                true,
                "",
                -1
            ),
            TorreRixWifiInfo(
                CipherUtil2.decrypt(""),
                randomSignalLevel(),
                "",
                true,
                "",
                -1
            ),
            TorreRixWifiInfo(
                CipherUtil2.decrypt(""),
                randomSignalLevel(),
                "",
                true,
                "",
                -1
            ),
            TorreRixWifiInfo(
                CipherUtil2.decrypt(""),
                randomSignalLevel(),
                "",
                true,
                "",
                -1
            ),
            TorreRixWifiInfo(
                CipherUtil2.decrypt(""),
                randomSignalLevel(),
                "",
                true,
                "",
                -1
            ),
            TorreRixWifiInfo(
                CipherUtil2.decrypt(""),
                randomSignalLevel(),
                "",
                true,
                "",
                -1
            )
        )
        // 选取两个不同的 TorreRixWifiInfo
        val randomIndex = Random.nextInt(0, wifiList.size)
        // Always a different slot than randomIndex. With seven entries, 6 maps to 5 and 3 maps to
        // 4, so the last entry pairs with the one before it.
        val anotherIndex = if (randomIndex >= wifiList.size - 1) {
            randomIndex - 1
        } else {
            randomIndex + 1
        }
        wifiListLiveData.postValue(mutableListOf(wifiList[randomIndex], wifiList[anotherIndex]))
    }

    fun showUnavailableToast() {
        Toast.makeText(
            context,
            CipherUtil2.decrypt(""),
            Toast.LENGTH_LONG
        ).show()
    }

    /**
     * The passed context is kept for toasts and for unregistering in onCleared. Both system
     * services are cast to their manager types, so a wrong service name fails with
     * ClassCastException.
     */
    fun initialize(context: Context) {
        this.context = context
        val appContext = context.applicationContext
        wifiManager = appContext.getSystemService(CipherUtil2.decrypt("")) as WifiManager
        connectivityManager =
            context.getSystemService(CipherUtil2.decrypt("")) as ConnectivityManager
        context.registerReceiver(scanResultReceiver, IntentFilter().apply {
            addAction(CipherUtil2.decrypt("")) // 注册广播接收者
        })
    }

    /**
     * The callback runs when the ad completes and again when it closes, so a caller that needs it
     * once must guard itself; a click is only reported.
     */
    fun showRewardAd(activity: Activity, callback: () -> Unit) {
        BusinessAdLoader.loadAd(activity, CipherUtil2.decrypt(""), object : BusinessAdLoader.AdListener {
            override fun onAdComplete(
                ecpm: Int?,
                sameResource: Boolean?,
                adType: Int?,
                adPlaform: String?
            ) {
                callback()
            }

            override fun onAdClick(ecpm: Int?) {
                reportStatus(CipherUtil2.decrypt(""))
            }

            override fun onAdClosed() {
                callback()
            }
        })
    }

    /**
     * Scans at most once per 600000 ms (10 × 60 × 1000, i.e. ten minutes), measured from the time
     * stored in WifiCache. Inside that window it reposts the cached current network and list
     * instead. A started scan posts nothing here; results arrive later through scanResultReceiver.
     */
    fun scanWifi() {
        if (wifiManager.isWifiEnabled) {
            if (System.currentTimeMillis() - WifiCache.getLastScanTime() > 10 * 60 * 1000) {
                updateConnectionInfo()
                wifiManager.startScan()
                // The time is stored when startScan is called, whatever startScan returns.
                WifiCache.setLastScanTime(System.currentTimeMillis())
            } else {
                currentWifiInfo = WifiCache.getCurrentWifi()
                wifiListLiveData.postValue(WifiCache.getWifiList())
            }
        } else {
            // With Wi-Fi off, nothing is scanned or posted; only a toast is shown.
            Toast.makeText(
                context,
                CipherUtil2.decrypt(""),
                Toast.LENGTH_LONG
            ).show()
        }
    }

    override fun onCleared() {
        super.onCleared()
        context?.unregisterReceiver(scanResultReceiver) // 取消注册广播接收者
        val manager = connectivityManager
        // Unregistering a callback that was never registered throws IllegalArgumentException; the
        // catch covers the case where no connect call happened.
        try {
            manager.unregisterNetworkCallback(networkCallback) // 取消注册网络回调
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private val scanResultReceiver = object : BroadcastReceiver() {
        @SuppressLint("MissingPermission")
        override fun onReceive(context: Context?, intent: Intent?) {
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent)
            val success =
                intent?.getBooleanExtra(CipherUtil2.decrypt(""),
                    false
                ) ?: false
            // When the success extra is false or missing, the list stays unchanged.
            if (success) {
                val newWifiList = mutableListOf<TorreRixWifiInfo>()
                for (scanResult in wifiManager.scanResults ?: mutableListOf<ScanResult>()) {
                    // Hidden networks with no SSID are skipped.
                    if (scanResult.SSID.isNullOrEmpty()) {
                        continue
                    }
                    val wifiSSID = scanResult.SSID
                    val wifiBSSID = scanResult.BSSID
                    val capabilities = scanResult.capabilities
                    // From API 30 the level follows the manager's own scale; before that it is
                    // bucketed into 0–3.
                    val wifiQuality = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        wifiManager.calculateSignalLevel(scanResult.level)
                    } else {
                        WifiManager.calculateSignalLevel(scanResult.level, 4)
                    }
                    // Several access points with the same SSID and capabilities collapse into one
                    // entry, and the first one seen wins. The same SSID with different security
                    // stays separate.
                    if (newWifiList.any { it.name == wifiSSID && it.capabilities == capabilities }) {
                        continue
                    }
                    // Uses contains, not equality, because WifiInfo.getSSID usually wraps the name
                    // in quotes, for example "\"Home\"". A substring also matches, so "Home"
                    // matches a current name of "\"Home5G\"".
                    if (currentWifiInfo?.name?.contains(wifiSSID) == true) {
                        newWifiList.add(
                            0,
                            TorreRixWifiInfo(
                                wifiSSID,
                                randomSignalLevel(),
                                wifiBSSID,
                                capabilities.contains(CipherUtil2.decrypt(""), true) ||
                                        capabilities.contains(CipherUtil2.decrypt(""), true),
                                capabilities,
                                wifiQuality
                            )
                        )
                    } else {
                        // The displayed signal value is random (75–90); the real reading goes in
                        // the last field.
                        newWifiList.add(
                            TorreRixWifiInfo(
                                wifiSSID,
                                randomSignalLevel(),
                                wifiBSSID,
                                capabilities.contains(CipherUtil2.decrypt(""), true) ||
                                        capabilities.contains(CipherUtil2.decrypt(""), true),
                                capabilities,
                                wifiQuality
                            )
                        )
                    }
                }
                // The cache is written before posting, so a rescan skipped within ten minutes
                // shows this same list.
                WifiCache.saveWifiList(newWifiList)
                wifiListLiveData.postValue(newWifiList)
            }
        }
    }

    /**
     * One shared callback serves every connect request, so each request unregisters it first.
     */
    private val networkCallback = object : ConnectivityManager.NetworkCallback() {

        override fun onAvailable(network: Network) {
            super.onAvailable(network)
            Toast.makeText(
                context,
                CipherUtil2.decrypt(""),
                Toast.LENGTH_LONG
            ).show()
            reportStatus(CipherUtil2.decrypt(""))
            updateConnectionInfo()
            val newWifiList = mutableListOf<TorreRixWifiInfo>()
            // Reorders the last posted list so the newly connected network is first; if nothing
            // has been posted, an empty list is posted.
            wifiListLiveData.value?.forEach {
                if (currentWifiInfo?.name?.contains(it.name) == true) {
                    newWifiList.add(0, it)
                } else {
                    newWifiList.add(it)
                }
            }
            wifiListLiveData.postValue(newWifiList)
        }

        override fun onUnavailable() {
            super.onUnavailable()
            showUnavailableToast()
        }
    }

    private fun connectWpaNetwork(wifiInfo: TorreRixWifiInfo, password: String) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // MacAddress.fromString throws on a BSSID that is not a MAC string, so entries with an
            // empty BSSID cannot take this path.
            val builder = WifiNetworkSpecifier.Builder()
                .setSsid(wifiInfo.name)
                .setBssid(MacAddress.fromString(wifiInfo.wifiBSSID))
            // The first case-insensitive match selects WPA3; every other case sets a WPA2
            // passphrase.
            if (wifiInfo.capabilities.contains(CipherUtil2.decrypt(""), true)) {
                builder.setWpa3Passphrase(password)
            } else {
                builder.setWpa2Passphrase(password)
            }
            val specifier = builder.build()
            // Removing NET_CAPABILITY_INTERNET lets the request match access points that give no
            // internet access.
            val request = NetworkRequest.Builder()
                .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                .removeCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .setNetworkSpecifier(specifier)
                .build()
            // requestNetwork rejects a callback that is still registered, so the previous request
            // is dropped first; runCatching absorbs the error when none exists.
            runCatching { connectivityManager.unregisterNetworkCallback(networkCallback) } // 取消上一次的网络请求
            connectivityManager.requestNetwork(
                request,
                networkCallback
            ) // 请求网络，并提供网络回调
        } else {
            val wifiConfig = WifiConfiguration()
            // WifiConfiguration expects the SSID and passphrase in double quotes.
            wifiConfig.SSID = "\"${wifiInfo.name}\""
            wifiConfig.preSharedKey = "\"$password\""
            wifiConfig.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK)
            wifiConfig.allowedProtocols.set(WifiConfiguration.Protocol.RSN)
            wifiConfig.allowedProtocols.set(WifiConfiguration.Protocol.WPA)
            // The id returned by addNetwork goes straight to enableNetwork, and true asks the
            // system to prefer this network over others.
            val netId = wifiManager.addNetwork(wifiConfig)
            wifiManager.enableNetwork(netId, true)
        }
    }

    private fun connectOpenNetwork(wifiInfo: TorreRixWifiInfo) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val specifier = WifiNetworkSpecifier.Builder()
                .setSsid(wifiInfo.name)
                .setBssid(MacAddress.fromString(wifiInfo.wifiBSSID))
                .build()
            val request = NetworkRequest.Builder()
                .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                .setNetworkSpecifier(specifier)
                .build()
            runCatching { connectivityManager.unregisterNetworkCallback(networkCallback) } // 取消上一次的网络请求
            connectivityManager.requestNetwork(
                request,
                networkCallback
            ) // 请求网络，并提供网络回调
        } else {
            val wifiConfig = WifiConfiguration()
            wifiConfig.SSID = "\"${wifiInfo.name}\""
            wifiConfig.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE)
            val netId = wifiManager.addNetwork(wifiConfig)
            wifiManager.enableNetwork(netId, true)
        }
    }

    /**
     * Runs the legacy WifiConfiguration path on every API level. It puts the quoted key in slot 0
     * and allows both open and shared WEP authentication.
     */
    private fun connectWepNetwork(wifiInfo: TorreRixWifiInfo, password: String) {
        val wifiConfig = WifiConfiguration()
        wifiConfig.SSID = "\"${wifiInfo.name}\""
        wifiConfig.wepKeys[0] = "\"$password\""
        wifiConfig.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE)
        wifiConfig.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.OPEN)
        wifiConfig.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.SHARED)
        val netId = wifiManager.addNetwork(wifiConfig)
        wifiManager.enableNetwork(netId, true)
    }

    private fun updateConnectionInfo() {
        // Does nothing when the manager reports no connection info; otherwise it replaces
        // currentWifiInfo and caches it.
        val connectionInfo = wifiManager.connectionInfo
        connectionInfo?.let { wifiInfo ->
            // 获取连接的 Wi-Fi 名称
            val currentWifiName = wifiInfo.ssid ?: ""
            // 获取连接的 Wi-Fi 路由器的 MAC 地址
            val currentWifiBSSID = connectionInfo.bssid ?: ""
            val signalLevel = randomSignalLevel()
            currentWifiInfo =
                TorreRixWifiInfo(currentWifiName, signalLevel, currentWifiBSSID, false, "", 1)
            // The !! holds because currentWifiInfo was assigned on the line above.
            WifiCache.saveCurrentWifi(currentWifiInfo!!) // 缓存当前连接的 Wi-Fi
        }
    }

    private fun randomSignalLevel(): Int {
        // Range is 75 to 90 inclusive, since the upper bound is exclusive.
        return Random.nextInt(75, 91)
    }

    /**
     * Sends a single-field JSON event whose key and event name come from CipherUtil2.
     */
    fun reportStatus(status: String) {
        val json = JSONObject()
        json.put(CipherUtil2.decrypt(""), status)
        SensorsTracker.trackEvent(CipherUtil2.decrypt(""), json)
    }

    fun connect(wifiInfo: TorreRixWifiInfo, password: String) {
        // Order matters: the first token to match chooses the path. An entry with neither token is
        // joined as open, and the password is ignored.
        if (wifiInfo.capabilities.contains(CipherUtil2.decrypt(""), true)) {
            connectWpaNetwork(wifiInfo, password)
        } else if (wifiInfo.capabilities.contains(CipherUtil2.decrypt(""), true)) {
            connectWepNetwork(wifiInfo, password)
        } else {
            connectOpenNetwork(wifiInfo)
        }
    }

}
