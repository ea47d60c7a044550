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
    constructor(context: Context, position: String, adParams: AdParams?) : super(){
        adManager = RewardAdController(context, TextHolder(position), adParams.toAdParams())
    }

    // Если есть параметры и слушатель
    constructor(context: Context, position: String, adParams: AdParams?, listener: AdListenerAdapter)
            : super(){
        adManager = RewardAdController(context, TextHolder(position), adParams.toAdParams(), listener)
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
        if (!activity.isFinishing && !activity.isDestroyed && isReady()) {
            adManager.showInActivity(activity)
        }
    }

    override fun getAd(): AdSourceInfo? {
        return adManager.getAdData()
    }

    override fun pause() {
        adManager.show()
    }

    override fun setAdListener(adListener: AdListenerAdapter) {
        adManager.setListener(adListener)
    }

    override fun getAdInfo(): AdContainer? {
        return adManager.getExtras()
    }

}
