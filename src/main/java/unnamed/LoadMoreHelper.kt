package unnamed

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.LoadMoreListenerImp
import com.chad.library.adapter.base.listener.OnLoadMoreListener

open class LoadMoreHelper(private val adapter: BaseQuickAdapter<*, *>) : LoadMoreListenerImp {
    private var listener: OnLoadMoreListener? = null

    var preloadCount: Int = 1
    var enabled: Boolean = false
    var loading: Boolean = false

    override fun setOnLoadMoreListener(listener: OnLoadMoreListener?) {
        this.listener = listener
    }

    fun checkLoadMore(position: Int) {
        if (!enabled || loading) return
        if (position <= preloadCount) listener?.onLoadMore()
    }
}
