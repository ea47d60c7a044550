/*
 * If the stored flag is off, sends extra 12594 to the ad SDK, then sets a flag.
 */
package unnamed

import com.ju.lang.ad.TorreRixAdSdk

object AdStartReporter {
    fun report() {
        val prefs = LingDongPrefs
        if (!prefs.getStoredEnabled()) {
            TorreRixAdSdk.instance.setExtra(12594, CipherUtil2.decrypt("dg=="))
            prefs.setHasFlag(true)
        }
    }
}
