/*
 * Each item's itemType is its view type. To build a holder for a type, the adapter finds the first
 * item in data with that type and inflates that item's layoutResId. convert then passes the type
 * on to the subclass.
 */
package com.torrerix.component.adapter

import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.component.data.BaseMultiItemData

/** Shows each item with the layout the item names; subclasses bind it by its item type. */
abstract class BaseMultiItemAdapter<T : BaseMultiItemData> : BaseQuickAdapter<T, BaseViewHolder>(0) {

    override fun getDefItemViewType(position: Int): Int = data[position].itemType

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder =
        createBaseViewHolder(parent, data.first { it.itemType == viewType }.layoutResId)

    override fun convert(holder: BaseViewHolder, item: T) = convert(holder, item, item.itemType)

    abstract fun convert(holder: BaseViewHolder, item: T, itemType: Int)
}
