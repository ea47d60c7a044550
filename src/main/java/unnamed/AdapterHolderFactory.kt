/*
 * Gives implementers a default factory that wraps any BaseQuickAdapter in a new LoadMoreHelper.
 */
package unnamed

import com.chad.library.adapter.base.BaseQuickAdapter

interface AdapterHolderFactory {

    fun create(baseQuickAdapter: BaseQuickAdapter<*, *>): LoadMoreHelper
            = LoadMoreHelper(baseQuickAdapter)
}
