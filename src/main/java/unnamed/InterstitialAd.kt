/*
 * Presents an ad through a RewardAdController chosen by the constructor overload; each BaseAd
 * override forwards to one controller call, and show adds a guard on the activity's state.
 */
package unnamed

import android.app.Activity
import android.content.Context

class InterstitialAd : BaseAd {

    private var adManager: RewardAdController

    // Если есть только Context и String
    constructor(context: Context, position: String) : super() {
        adManager = RewardAdController(context, TextHolder(position))
    }

    // Если есть параметры типа AdParams
    constructor(context: Context, position: String, adParams: ObservableViewState?) : super(){
        // A null adParams is still passed through toPositionConfig, and the position string is
        // wrapped in a TextHolder as in the other overloads.
        adManager = RewardAdController(context, TextHolder(position), toPositionConfig(adParams))
    }

    // Если есть параметры и слушатель
    constructor(context: Context, position: String, adParams: ObservableViewState?, listener: AdListenerAdapter)
            : super(){
        adManager = RewardAdController(context, TextHolder(position), toPositionConfig(adParams), listener)
    }
    override fun load() {
        adManager.showAd()
    }

    override fun destroy() {
        super.destroy()
        adManager.resetState()
    }

    override fun isReady(): Boolean {
        return adManager.isLoading()
    }

    override fun show(activity: Activity) {
        // Nothing happens when the activity is finishing or destroyed, or when isReady is false;
        // isReady returns the controller's isLoading.
        if (!activity.isFinishing && !activity.isDestroyed && isReady()) {
            adManager.attachActivityShowInActivity(activity)
        }
    }

    override fun getAd(): AdSourceInfo? {
        return adManager.getAdData()
    }

    override fun dismiss() {
        adManager.show()
    }

    override fun setAdListener(adListener: AdListenerAdapter) {
        adManager.setListener(adListener)
    }

    override fun getAdContainer(): AdContainer? {
        return adManager.getExtras()
    }

}
