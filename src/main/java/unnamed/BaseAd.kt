/*
 * toPositionConfig stores the params, even null, and builds an AdContainer whose container view
 * follows params.parent. The view is set once at once, then again on every change the params
 * report; null params yield no container. getAdInfo refreshes the one AdInfo2's price from the
 * loaded source's ECPM on each call, null when no source has loaded.
 */
package unnamed

/**
 * Base of the full-screen ads a BaseAdWrapper drives (AdController, InterstitialAd): keeps the params they are made
 * with (their loader gets an AdContainer made from them) and the ad's info the wrapper reports with each state.
 */
abstract class BaseAd : FullScreenAd {
    private var params: ObservableViewState? = null
    private val adInfo = AdInfo2()

    /** The source whose ad loaded, if any. */
    abstract fun getAd(): AdSourceInfo?

    /** The loader's own params. */
    abstract fun getAdContainer(): AdContainer?

    protected fun toPositionConfig(params: ObservableViewState?): AdContainer? {
        this.params = params
        if (params == null) return null
        val container = AdContainer()
        container.setContainerView(params.parent)
        params.addChangeListener { container.setContainerView(params.parent) }
        return container
    }

    override fun getParams(): ObservableViewState? = params

    override fun getAdInfo(): AdInfo2 = adInfo.apply { price = getAd()?.getEcpm() }

    override fun reset() {}

    override fun destroy() {}
}
