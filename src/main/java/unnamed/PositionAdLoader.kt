/*
 * Ad wrapper that, on each request, replaces its adapter with a new interstitial or controller for
 * the position and loads it at once.
 */
package unnamed

import android.content.Context

class PositionAdLoader(context: Context) : BaseAdWrapper(context) {

    override fun requestAd(position: String, autoShow: Boolean, ext: Boolean, callback: AdCallback) {
        super.requestAd(position, autoShow, ext, callback)
        adapter = if (ext) {
            InterstitialAd(mContext, position, null, this)
        } else {
            AdController(mContext, position, null, this)
        }
        adapter?.load()
    }

}
