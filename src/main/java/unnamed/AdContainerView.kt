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
            setParent(this@AdContainerView.parent)
        }

        adapter = if (ext) {
            InterstitialAd(context, position, params, this)
        } else {
            AdController(context, position, params, this)
        }
        adapter?.load()
    }

    override fun show(activity: Activity) {
        val lastParent = adapter?.params?.parent
        if (lastParent == null) {
            handleAdFailed(CipherUtil2.decrypt(""))
        } else {
            adapter?.params?.parent?.let {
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
            val params = adapter.params
            if (params != null) {
                val viewGroup = params.getParent()
                if (viewGroup != null) {
                    viewGroup.removeAllViews()
                    viewGroup.visibility = View.GONE
                }
            }
        }
        super.destroy()
    }
}
