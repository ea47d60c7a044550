/*
 * Shows one dated group of travel photos and an edit mode for selecting them. bindData rebuilds
 * the child TravelPhotoItemView list from data. showEditView reveals the selection controls and
 * hooks each current item's toggle and the select-all toggle, then reports selectViewList through
 * callback after every change. hideEditView hides those controls again. showEditView hooks only
 * the items that exist when it runs, so call it after bindData.
 */
package com.torrerix.tool.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import com.torrerix.tool.data.TravelPhotoItemData
import com.torrerix.tool.databinding.ToolViewGridTravelPhotoBinding

import unnamed.ImageLoader2
import unnamed.StringDecoder
import unnamed.TimeUtils2

class GridTravelPhotoView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : FrameLayout(context, attributeSet) {


    val binding: ToolViewGridTravelPhotoBinding =
        ToolViewGridTravelPhotoBinding.inflate(LayoutInflater.from(context))

    var data: TravelPhotoItemData = TravelPhotoItemData(0L, ArrayList())

    /**
     * Item views this class added to the container, in imgList order; the select-all toggle
     * applies to exactly these.
     */
    var itemViewList = mutableListOf<TravelPhotoItemView>()

    /**
     * The same list instance is passed to callback each time, so a caller holding it sees later
     * changes.
     */
    var selectViewList = mutableListOf<TravelPhotoItemView>()
    private val defaultUrl =
        StringDecoder.decode("");
    private val selectUrl =
        StringDecoder.decode("");

    var isSelectAll = false

    init {
        addView(binding.root)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        ImageLoader2.with(context.applicationContext).load(defaultUrl)
            .into(binding.selectCircle)
    }

    fun showEditView(
        callback: (selected: MutableList<TravelPhotoItemView>) -> Unit,
        remove: (TravelPhotoItemView) -> Unit,
        removeList: () -> Unit
    ) {
        binding.selectGroup.visibility = View.VISIBLE
        isSelectAll = false
        selectViewList.clear()
        // Selecting an item appends it; deselecting removes it and calls remove only if it was in
        // the list.
        itemViewList.forEach { view ->
            view.setSelectVisible(true) { isSelected, travelPhotoItemView ->
                if (isSelected) {
                    selectViewList.add(travelPhotoItemView)
                } else {
                    if (selectViewList.contains(travelPhotoItemView)) {
                        selectViewList.remove(travelPhotoItemView)
                        remove.invoke(travelPhotoItemView)
                    }
                }
                callback(selectViewList)
            }
        }
        binding.selectAll.setOnClickListener {
            refreshSelection(callback, removeList)
        }
        binding.selectCircle.setOnClickListener {
            refreshSelection(callback, removeList)
        }
    }

    // 切换全选状态并刷新选择
    private fun refreshSelection(
        callback: (selected: MutableList<TravelPhotoItemView>) -> Unit,
        removeList: () -> Unit
    ) {
        // With three items, the first toggle clears the list, sets isSelectAll to true, switches
        // the circle icon, marks all three items and adds them. The next toggle marks none, leaves
        // the list empty and calls removeList.
        selectViewList.clear()
        isSelectAll = !isSelectAll
        ImageLoader2.with(context.applicationContext)
            .load(if (isSelectAll) selectUrl else defaultUrl)
            .into(binding.selectCircle)
        itemViewList.forEach {
            it.updateSelection(isSelectAll)
        }
        if (isSelectAll) {
            selectViewList.addAll(itemViewList)
        } else {
            removeList.invoke()  // 如果不是全选，则调用回调
        }
        callback(selectViewList)  // 执行更新后的回调
    }

    /**
     * Leaves selectViewList and isSelectAll as they were; each item gets a no-op selection
     * callback.
     */
    fun hideEditView() {
        binding.selectGroup.visibility = View.GONE
        itemViewList.forEach {
            it.setSelectVisible(false) { b, travelPhotoItemView ->
            }
        }
    }

    fun bindData(data: TravelPhotoItemData): GridTravelPhotoView {
        this.data = data
        binding.date.text = TimeUtils2.formatTimestampCompact(this.data.date)
        // Only views from the previous bind are removed, so other children of the container stay.
        itemViewList.forEach {
            binding.container.removeView(it)
        }
        itemViewList.clear()
        this.data.imgList.forEach {
            val view = TravelPhotoItemView(context)
                .setImage(it)
            itemViewList.add(view)
            binding.container.addView(view)
        }
        return this
    }

}
