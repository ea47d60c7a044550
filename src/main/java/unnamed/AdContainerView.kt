/*
 * Shows an ad inside a caller-supplied ViewGroup. requestAd puts that parent into an
 * ObservableViewState, builds an adapter around it and loads it. show clears and reveals the
 * parent before handing off to the base class, and destroy empties and hides it. requestAd must
 * run first, because show and destroy reach the parent only through the adapter's params.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup

class AdContainerView(context: Context, private val parent: ViewGroup?) : BaseAdWrapper(context) {
    override fun requestAd(
        position: String,
        autoShow: Boolean,
        ext: Boolean,
        callback: AdCallback
    ) {
        super.requestAd(position, autoShow, ext, callback)

        val params = ObservableViewState().apply {
            parent = this@AdContainerView.parent
        }

        // ext picks the implementation: true builds InterstitialAd and false builds AdController,
        // both given the same params and this wrapper.
        adapter = if (ext) {
            InterstitialAd(mContext, position, params, this)
        } else {
            AdController(mContext, position, params, this)
        }
        adapter?.load()
    }

    override fun show(activity: Activity) {
        val lastParent = adapter?.getParams()?.parent
        if (lastParent == null) {
            // Without a parent container there is nowhere to place the ad, so the failure path
            // runs instead of showing it.
            handleAdFailed(CipherUtil2.decrypt(""))
        } else {
            adapter?.getParams()?.parent?.let {
                // Clearing old children leaves the new ad as the only view, and a container left
                // GONE by destroy is made visible again.
                it.removeAllViews()
                if (it.visibility == View.GONE) {
                    it.visibility = View.VISIBLE
                }
            }
            super.show(activity)
        }
    }

    override fun destroy() {
        val adapter = adapter
        if (adapter != null) {
            val params = adapter.getParams()
            if (params != null) {
                val viewGroup = params.parent
                if (viewGroup != null) {
                    viewGroup.removeAllViews()
                    viewGroup.visibility = View.GONE
                }
            }
        }
        super.destroy()
    }
}
