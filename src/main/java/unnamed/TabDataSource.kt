package unnamed

interface TabDataSource : AdErrorCallback {
    fun onAdShown()
    fun onAdRewarded()
    fun onAdInfo(info: RewardEvent?)
    fun onAdReady()
    fun onAdLoaded()
    fun onAdFailed(msg: String?)
    fun onAdClicked()
    fun onAdClosed()
    fun onVideoComplete()
    fun onSkippedVideo()
    fun onRenderFailed(errorInfo: ResultBean?)
    fun onAdImpression()
}
