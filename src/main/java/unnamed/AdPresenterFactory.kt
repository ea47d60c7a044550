/*
 * Ways to build an AdManager: a general one chosen by numeric type, which may return null, plus
 * banner and interstitial ones.
 */
package unnamed

import android.app.Activity
import android.view.ViewGroup
import org.json.JSONObject

interface AdPresenterFactory {
    fun createAd(type: Int, activity: Activity, container: ViewGroup, data: JSONObject?): AdManager?
    fun createBannerAd(activity: Activity, container: ViewGroup?): AdManager
    fun createInterstitialAd(activity: Activity): AdManager
}
