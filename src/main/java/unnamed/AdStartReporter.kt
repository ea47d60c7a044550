package unnamed

import com.ju.lang.ad.TorreRixAdSdk

object AdStartReporter {
    fun report() {
        val prefs: LingDongPrefs = LingDongPrefs.instance
        if (!prefs.storedEnabled) {
            TorreRixAdSdk.instance.setExtra(12594, CipherUtil2.decrypt("dg=="))
            prefs.hasFlag = true
        }
    }
}
