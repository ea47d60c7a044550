/*
 * Wraps an AdRequestManager2, built from a context and the position wrapped in a TextHolder, and
 * forwards each BaseAd operation to one method of that manager. The three constructors differ only
 * in whether a config converted by toPositionConfig, and then a listener, are also passed to the
 * manager.
 */
package unnamed

import android.app.Activity
import android.content.Context

class AdController : BaseAd {
    private val adLoader: AdRequestManager2

    constructor(context: Context, position: String) {
        adLoader = AdRequestManager2(context, TextHolder(position))
    }

    override fun load() {
        adLoader.flushLog()
    }

    override fun destroy() {
        // The base class's destroy runs before the manager's scheduleLoad is called.
        super.destroy()
        adLoader.scheduleLoad()
    }

    override fun isReady(): Boolean = adLoader.canShowCached()

    override fun show(activity: Activity) {
        // Showing is skipped without any signal when the activity is finishing or destroyed, or
        // when canShowCached reports false.
        if (!activity.isFinishing() && !activity.isDestroyed && isReady()) {
            adLoader.showAdDefault(activity)
        }
    }

    override fun getAd(): AdSourceInfo? = adLoader.getAdStats()

    override fun dismiss() {
        adLoader.reportLoadedAd()
    }

    override fun setAdListener(adListener: AdListenerAdapter) {
        adLoader.attachListener(adListener)
    }

    override fun getAdContainer(): AdContainer? {
        return adLoader.listener
    }

    constructor(context: Context, position: String, params: ObservableViewState?) {
        adLoader = AdRequestManager2(context, TextHolder(position), toPositionConfig(params))
    }

    constructor(context: Context, position: String, params: ObservableViewState?, listener: AdListenerAdapter) {
        adLoader =
            AdRequestManager2(context, TextHolder(position), toPositionConfig(params), listener)
    }
}
