package unnamed

import android.content.Context

class PositionAdLoader(context: Context) : BaseAdWrapper(context) {

    override fun requestAd(position: String, autoShow: Boolean, ext: Boolean, callback: AdCallback) {
        super.requestAd(position, autoShow, ext, callback)
        adapter = if (ext) {
            InterstitialAd(context, position, null, this)
        } else {
            AdController(context, position, null, this)
        }
        adapter?.load()
    }

}
