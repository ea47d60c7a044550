/*
 * Holds the latest Wi-Fi scan results in memory for as long as the process lives. It starts with
 * time 0, no current network and an empty list.
 */
package unnamed

import com.ju.lang.web.page.wifi.data.TorreRixWifiInfo

/** The last Wi-Fi scan of this process: when it ran, what it found and the network the device was on. */
object WifiCache {
    /**
     * 0 means no scan time has been set.
     */
    private var lastScanTime = 0L
    private var currentWifi: TorreRixWifiInfo? = null
    private var wifiList: List<TorreRixWifiInfo> = emptyList()

    fun getLastScanTime(): Long = lastScanTime

    fun setLastScanTime(time: Long) {
        lastScanTime = time
    }

    fun getCurrentWifi(): TorreRixWifiInfo? = currentWifi

    fun saveCurrentWifi(wifi: TorreRixWifiInfo) {
        currentWifi = wifi
    }

    fun getWifiList(): List<TorreRixWifiInfo> = wifiList

    fun saveWifiList(list: List<TorreRixWifiInfo>) {
        // Stores a copy, so later changes to the caller's list never reach the cache.
        wifiList = list.toList()
    }
}
