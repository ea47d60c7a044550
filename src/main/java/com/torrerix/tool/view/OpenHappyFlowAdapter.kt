/*
 * Feeds a banner with images, loading each IconUrlData url into the ImageView of an inflated
 * tool_item_open_happy_flow item. The adapter keeps its own images list next to the list given to
 * BannerAdapter; setImages replaces that field and refreshes the view, while replaceImagesSilently
 * replaces it without any refresh.
 */
package com.torrerix.tool.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.torrerix.tool.R
import com.torrerix.tool.data.IconUrlData
import com.youth.banner.adapter.BannerAdapter
import unnamed.ImageLoader2

class OpenHappyFlowAdapter(imgList: List<IconUrlData>, private val context: Context) :
    BannerAdapter<IconUrlData, OpenHappyFlowAdapter.ViewHolder>(imgList) {

    /**
     * Binding uses the data argument supplied to onBindView, not this field.
     */
    private var images: List<IconUrlData> = imgList
    fun getImages(): List<IconUrlData> = images

    fun setImages(imgList: List<IconUrlData>) {
        this.images = imgList
        notifyDataSetChanged()
    }

    // 静默替换数据（不刷新UI）
    fun replaceImagesSilently(list: List<IconUrlData>) {
        this.images = list // 仅更新列表数据，不调用任何UI刷新方法
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val imageView: ImageView = view.findViewById(R.id.iv1)
    }

    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent?.context)
            .inflate(R.layout.tool_item_open_happy_flow, parent, false)
        return ViewHolder(view)
    }

    override fun onBindView(
        holder: ViewHolder?,
        data: IconUrlData?,
        position: Int,
        size: Int
    ) {
        // 空值安全判断，避免空指针异常
        if (holder != null) {
            // A null data item passes a null url to the loader.
            ImageLoader2.with(context).load(data?.url)
                .into(holder.imageView)
        }
    }
}
