/*
 * Default AdPresenterFactory: banners become an AdContainerView bound to the given ViewGroup,
 * interstitials become a PositionAdLoader, and createAd returns null for every type and config.
 */
package unnamed

import android.app.Activity
import android.view.ViewGroup
import org.json.JSONObject

class DefaultAdViewFactory : AdPresenterFactory {
    override fun createAd(type: Int, activity: Activity, viewGroup: ViewGroup, privateConfig: JSONObject?): AdManager? {
        return null
    }

    override fun createBannerAd(activity: Activity, viewGroup: ViewGroup?): AdManager {
        return AdContainerView(activity, viewGroup)
    }

    override fun createInterstitialAd(activity: Activity): AdManager {
        return PositionAdLoader(activity)
    }
}
