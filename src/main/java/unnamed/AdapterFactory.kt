package unnamed

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.BaseDraggableModule

/**
 * 为 adapter 提供 BaseDraggableModule, 默认实现直接为传入的 adapter 新建一个
 */
interface AdapterFactory {
    fun createHolder(baseQuickAdapter: BaseQuickAdapter<*, *>): BaseDraggableModule {
        return BaseDraggableModule(baseQuickAdapter)
    }
}
