package unnamed

import com.chad.library.adapter.base.BaseQuickAdapter

interface AdapterBinder {
    fun bind(baseQuickAdapter: BaseQuickAdapter<*, *>): BoundAdapter = BoundAdapter(baseQuickAdapter)
}
