package com.torrerix.education.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding

/**
 * 基于 ViewBinding 的 RecyclerView.Adapter 简化版本。
 * 它封装了数据列表的管理和基础适配器功能，通过 lambda 表达式处理数据绑定。
 *
 * @param T 列表中项的数据类型。
 * @param VB ViewBinding 的类型。
 * @param inflate 用于创建 ViewBinding 实例的工厂函数，通常是生成的 Binding 类的 inflate 函数。
 * @param binder 用于将数据 item 绑定到 viewBinding 的 lambda 表达式。
 */
open class BindingAdapter<T, VB : ViewBinding>(
    inflate: (LayoutInflater) -> VB,
    private val binder: (BindingAdapter<T, VB>, VB, T, Int) -> Unit
) : BaseViewBindingRecycleViewAdapter<VB>(inflate) {

    // 内部数据列表，使用 MutableList
    private var items: MutableList<T> = mutableListOf()

    /**
     * 获取当前持有的数据列表。
     *
     * @return 包含所有数据项的 List<T>。
     */
    fun getItems(): List<T> {
        return items
    }

    /**
     * 向列表中添加一个数据项。
     *
     * @param item 要添加的数据项。
     * @param index 要插入的位置，默认为列表末尾。
     */
    fun addItem(item: T, index: Int = items.size) {
        val safeIndex = index.coerceIn(0, items.size)
        items.add(safeIndex, item)
        notifyItemInserted(safeIndex)
    }

    /**
     * 设置或替换整个数据列表。
     *
     * @param dataList 新的数据列表。
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setItems(dataList: List<T>) {
        // 创建新列表进行操作，避免直接修改传入的只读列表
        items = dataList.toMutableList()
        notifyDataSetChanged()
    }

    /**
     * 从指定位置移除一个项。
     *
     * @param index 要移除的位置。
     */
    fun removeAt(index: Int) {
        if (index < 0 || index > items.size - 1) return
        items.removeAt(index)
        notifyItemRemoved(index)
    }

    /**
     * 移除一个指定的项。
     * @param item 要移除的项。
     */
    fun removeItem(item: T) {
        val index = items.indexOf(item)
        if (index != -1) {
            removeAt(index)
        }
    }

    /**
     * 清空列表中的所有数据。
     */
    @SuppressLint("NotifyDataSetChanged")
    fun clearItems() {
        items.clear()
        notifyDataSetChanged()
    }

    /**
     * 将一组数据项插入到列表中。
     *
     * @param newItems 要添加的数据项。
     * @param startIndex 插入的起始位置，默认为列表末尾。
     */
    fun addAll(newItems: List<T>, startIndex: Int = items.size) {
        val safeIndex = startIndex.coerceIn(0, items.size)
        items.addAll(safeIndex, newItems)
        notifyItemRangeInserted(safeIndex, newItems.size)
    }

    // --- 基类方法的实现 ---

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: ViewBindingViewHolder<VB>, position: Int) {
        val currentItem = items[position]
        // 只调用一次 binder，并将 binding 和其他所需信息都传入
        binder(this, holder.binding, currentItem, position)
    }

}
