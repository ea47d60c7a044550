package com.chad.library.adapter.base.provider

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import java.lang.ref.WeakReference
import unnamed.inflate2

abstract class BaseItemProvider<T> {
    /**
     * Returns layout resource id
     */
    @LayoutRes
    abstract fun getLayoutId():  Int

    /**
     * Implement this method and use the helper to adapt the view to the given item.
     *
     * Implement this method and use the helper to adapt the view to the given item.
     *
     * @param helper A fully initialized helper.
     * @param item   The item that needs to be displayed.
     */
    abstract fun convert(helper: BaseViewHolder, item: T)

    lateinit var context: Context
    /**
     * Implement this method if there are different
     * viewholder implements inside same item type.
     */
    abstract fun getItemViewType(): Int

    /**
     * Return a [BaseViewHolder]. In case you need have
     * you custom viewHolder.
     *
     *
     * Override this method and set you custom ViewHolder
     * @param parent
     * @param viewType
     * @return
     */
     open fun createViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return parent.inflate2(getLayoutId()).run { BaseViewHolder(this) }
    }

    /**
     * Called when the viewHolder is created.
     *
     *
     * This is a convenient method to you to implement like a listener
     * @param viewHolder [BaseViewHolder]
     */
    open fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {}

    /**
     * Called when a view created by this adapter has been attached to a window.
     *
     *
     * Override this method and set you custom attach action
     *
     * @param holder holder
     */
    open fun onViewAttached(holder: BaseViewHolder) {}

    /**
     * Called when a view created by this adapter has been detached from its window.
     *
     *
     * Override this method and set you custom detached action
     *
     * @param holder holder
     */
    open fun onViewDetached(holder: BaseViewHolder) {}

    private var adapterReference: WeakReference<BaseProviderMultiAdapter<T>>? = null
    private val clickViewIds by lazy(LazyThreadSafetyMode.NONE) { arrayListOf<Int>() }

    private val longClickViewIds by lazy(LazyThreadSafetyMode.NONE) { arrayListOf<Int>() }

    open val adapter: BaseProviderMultiAdapter<T>?
        get() = adapterReference?.get()

    internal fun setAdapter(adapter: BaseProviderMultiAdapter<T>) {
        adapterReference = WeakReference(adapter)
    }

    open fun convertPayloads(helper: BaseViewHolder, item: T, payloads: List<Any>) {}

    fun getChildClickViewIds(): ArrayList<Int> = clickViewIds

    fun getChildLongClickViewIds(): ArrayList<Int> = longClickViewIds

    /**
     * Called when the child views of an item are short clicked.
     * You should override this method to accept click events from items
     *
     * @param helper   baseViewHolder
     * @param view     Item views
     * @param data     Data corresponding to view
     * @param position Position of the item
     * @return Whether to consume this click event.
     */
    open fun onClick(helper: BaseViewHolder, view: View, data: T, position: Int): Boolean {
        return false
    }

    /**
     * Called when an item in the list is clicked.
     *
     * @param helper   baseViewHolder
     * @param view     Item views
     * @param data     Data corresponding to view
     * @param position Position of the item
     */
    open fun onItemClick(helper: BaseViewHolder, view: View, data: T, position: Int) {}

    open fun onLongClick(helper: BaseViewHolder, view: View, data: T, position: Int): Boolean {
        return false
    }

    open fun onItemLongClick(helper: BaseViewHolder, view: View, data: T, position: Int) {}

    /**
     * Add ItemChildClickListener for view id
     *
     * @param ids The view id
     */
    fun addClickViewIds(@IdRes vararg ids: Int) {
        ids.forEach { clickViewIds.add(it) }
    }


    fun addLongClickViewIds(@IdRes vararg ids: Int) {
        ids.forEach { longClickViewIds.add(it) }
    }
}
