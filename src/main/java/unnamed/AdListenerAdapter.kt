/*
 * Routes each of the TabDataSource ad callbacks shown here to an abstract hook, so subclasses
 * implement the hooks and cannot override the callbacks themselves. Most callbacks pass straight
 * through with no arguments. The two error callbacks pass on only the ResultBean message, and
 * onAdInfo passes nothing on.
 */
package unnamed

/**
 * 广告监听器适配器
 */
abstract class AdListenerAdapter : TabDataSource {
    abstract fun reportError(msg: String?)

    /**
     * 每次曝光都回调一次
     */
    abstract fun onAdDisplayed()

    /**
     * 展示广告
     */
    abstract fun handleAdShown()

    /**
     * 广告加载失败
     */
    abstract fun handleAdFailed(msg: String?)

    /**
     * 广告加载成功
     */
    abstract fun handleAdLoaded()

    /**
     * 广告已经准备好展示
     */
    abstract fun handleAdReady()

    /**
     * 广告被点击
     */
    abstract fun handleAdClicked()

    /**
     * 广告被关闭
     */
    abstract fun handleAdClosed()

    /**
     * 视频播放完毕
     */
    abstract fun handleVideoComplete()

    /**
     * 跳过视频
     */
    abstract fun handleSkippedVideo()

    /**
     * 广告渲染失败
     */
    abstract fun handleRenderError(msg: String?)

    abstract fun handleAdInfo()

    /**
     * Reached only through onAdRewarded, once per rewarded callback from the data source.
     */
    abstract fun onRewardGranted()

    final override fun onAdShown() {
        handleAdShown()
    }

    final override fun onAdRewarded() {
        onRewardGranted()
    }

    /**
     * The RewardEvent argument is dropped, so handleAdInfo gets no details about the event.
     */
    final override fun onAdInfo(info: RewardEvent?) {
        handleAdInfo()
    }

    final override fun onAdReady() {
        handleAdReady()
    }

    final override fun onAdLoaded() {
        handleAdLoaded()
    }

    final override fun onAdFailed(msg: String?) {
        handleAdFailed(msg)
    }

    final override fun onAdClicked() {
        handleAdClicked()
    }

    final override fun onAdClosed() {
        handleAdClosed()
    }

    final override fun onVideoComplete() {
        handleVideoComplete()
    }

    final override fun onSkippedVideo() {
        handleSkippedVideo()
    }

    /**
     * Only the message reaches handleRenderError; it is null when errorInfo is null.
     */
    final override fun onRenderFailed(errorInfo: ResultBean?) {
        handleRenderError(errorInfo?.message)
    }

    final override fun onAdImpression() {
        onAdDisplayed()
    }

    /**
     * Same message forwarding as onRenderFailed, but it goes to reportError.
     */
    final override fun onAdError(errorInfo: ResultBean?) {
        reportError(errorInfo?.message)
    }
}
