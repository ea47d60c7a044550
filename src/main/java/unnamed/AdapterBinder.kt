/*
 * Wraps the given quick adapter in a new up-fetch module on every bind call.
 */
package unnamed

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.BaseUpFetchModule

interface AdapterBinder {
    fun bind(baseQuickAdapter: BaseQuickAdapter<*, *>): BaseUpFetchModule = BaseUpFetchModule(baseQuickAdapter)
}
