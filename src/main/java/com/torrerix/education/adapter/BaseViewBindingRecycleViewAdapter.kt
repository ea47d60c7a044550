package com.torrerix.education.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * 基于 ViewBinding 的 RecyclerView.Adapter 基类，使用工厂方法灵活创建 Binding。
 *
 * @param VB ViewBinding 的类型。
 * @param inflater 用于创建 VB 实例的工厂函数，例如 { inflater -> ItemMyLayoutBinding.inflate(inflater) }。
 */
abstract class BaseViewBindingRecycleViewAdapter<VB : ViewBinding>(
    // 使用工厂函数
    private val inflater: (LayoutInflater) -> VB
) : RecyclerView.Adapter<BaseViewBindingRecycleViewAdapter.ViewBindingViewHolder<VB>>() {


    /**
     * ViewHolder，持有 ViewBinding 实例。
     */
    class ViewBindingViewHolder<VB : ViewBinding>(val binding: VB) : RecyclerView.ViewHolder(binding.root)


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewBindingViewHolder<VB> {
        // 使用工厂函数创建 ViewBinding
        val binding = inflater.invoke(LayoutInflater.from(parent.context))
        return ViewBindingViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewBindingViewHolder<VB>, position: Int) {
        // 调用子类实现的绑定方法
        bindItem(holder.binding, position)
    }

    /**
     * 供子类实现的方法，用于将数据绑定到指定的 Binding 上。
     *
     * @param binding 当前 item 的 ViewBinding 实例。
     * @param position 当前 item 的位置。
     */
    open fun bindItem(binding: VB, position: Int) {}

}
