/*
 * Lists travel photos as one grid per date and lets the user select and delete photos. photoList
 * and itemList are kept index-aligned, with one GridTravelPhotoView per data entry. selectViewList
 * gathers the views chosen in edit mode. addPhoto merges by date and rebuilds through setDataList,
 * and showEditView wires selection callbacks into each grid so removeSelectedViews can later
 * delete the chosen views.
 */
package com.torrerix.tool.view

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.torrerix.tool.data.TravelPhotoItemData
import com.torrerix.tool.databinding.ToolViewScrollTravelPhotoBinding
import unnamed.CipherUtil2

class ScrollTravelPhotoView(context: Context, attributeSet: AttributeSet?) : FrameLayout(context, attributeSet) {

    val binding: ToolViewScrollTravelPhotoBinding = ToolViewScrollTravelPhotoBinding.inflate(LayoutInflater.from(context))
    var photoList: MutableList<TravelPhotoItemData> = mutableListOf()
    val itemList: MutableList<GridTravelPhotoView> = mutableListOf()
    var selectViewList: MutableSet<TravelPhotoItemView> = mutableSetOf()

    constructor(context: Context) : this(context, null)

    init {
        addView(binding.root)
    }

    /**
     * A batch whose date matches an existing entry is appended to that entry's imgList rather than
     * added as a new group, and then the whole layout is rebuilt from photoList.
     */
    fun addPhoto(data: TravelPhotoItemData) {
        var isAdd = false
        photoList.forEach {
            if (it.date == data.date) {
                it.imgList.addAll(data.imgList)
                itemList[itemList.size-1] = GridTravelPhotoView(context).bindData(it)
                isAdd = true
            }
        }
        if (!isAdd) {
            photoList.add(data)
        }
        setDataList(photoList)
    }

    fun setDataList(dataList: MutableList<TravelPhotoItemData>) {
        binding.layout.removeAllViews()
        photoList = dataList
        itemList.clear()
        // Each entry gets a grid in itemList, empty or not, so itemList[i] matches photoList[i];
        // only non-empty groups are added to the layout.
        photoList.forEach {
            val gridView = GridTravelPhotoView(context).bindData(it)
            itemList.add(gridView)
            if (it.imgList.isNotEmpty()) {
                binding.layout.addView(gridView)
            }
        }
    }

    fun clearSelection() {
        selectViewList.clear()
        itemList.forEach {
            it.hideEditView()
        }
    }

    fun removeSelectedViews() {
        Log.d(CipherUtil2.decrypt(""), selectViewList.size.toString())
        selectViewList.forEach {
            // Each selected view is looked up in the grids. Its position in a grid's itemViewList
            // is reused as its position in the matching imgList, and a group left empty is dropped
            // from photoList, itemList and the layout together. break stops the search after the
            // first grid that holds the view.
            for (i in itemList.size-1 downTo 0) {
                val itemView = itemList[i].itemViewList
                val index = itemView.indexOf(it)
                if (index != -1) {
                    itemView.removeAt(index)
                    itemList[i].binding.container.removeView(it)
                    if (photoList[i].imgList.size > index) {
                        photoList[i].imgList.removeAt(index)
                    }
                    if (photoList[i].imgList.isEmpty()) {
                        photoList.removeAt(i)
                        binding.layout.removeView(itemList.removeAt(i))
                    }
                    break
                }
            }
        }
        selectViewList.clear()
    }

    fun showEditView() {
        selectViewList.clear()
        itemList.forEach { itemView ->
            itemView.showEditView(
                { selectViewList.addAll(it) },
                { selectViewList.remove(it) },
                { selectViewList.clear() }
            )
        }
    }

}
