package unnamed

import com.chad.library.adapter.base.BaseQuickAdapter

open class LoadMoreHelper(private val adapter: BaseQuickAdapter<*, *>) : LoadMoreSource {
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
