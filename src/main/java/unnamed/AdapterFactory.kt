package unnamed

import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * 为 adapter 提供 ItemDragSwipeManager, 默认实现直接为传入的 adapter 新建一个
 */
interface AdapterFactory {
    fun createHolder(baseQuickAdapter: BaseQuickAdapter<*, *>): ItemDragSwipeManager {
        return ItemDragSwipeManager(baseQuickAdapter)
    }
}
