/*
 * Feeds IconUrlData items to a banner. Each holder inflates one item layout, and each bind loads
 * the item's url into that holder's image. setImgListAndNotify swaps in a new list and asks for a
 * full rebind.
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

class HappyCloseBannerAdapter(
    imgList: List<IconUrlData>,
    private val context: Context
) : BannerAdapter<IconUrlData, HappyCloseBannerAdapter.ViewHolder>(imgList) {

    var imgList = imgList




    override fun onBindView(
        holder: HappyCloseBannerAdapter.ViewHolder?,
        data: IconUrlData?,
        position: Int,
        size: Int
    ) {
        // With a null holder the bind does nothing.
        if (holder != null){
            ImageLoader2.with(context)
                .load(data?.url)
                .into(holder.imageView)
        }
    }

    override fun onCreateHolder(
        parent: ViewGroup?,
        viewType: Int
    ): HappyCloseBannerAdapter.ViewHolder {
        // Passing attachToRoot false leaves adding the item view to the RecyclerView itself.
        val itemView =
            LayoutInflater.from(parent?.context)
                .inflate(R.layout.tool_item_happy_close_bannar, parent, false)
        return ViewHolder(itemView)
    }

    fun setImgListAndNotify(imgList: List<IconUrlData>) {
        this.imgList = imgList
        // This rebinds every visible item, not only those that changed.
        notifyDataSetChanged()
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Looked up once per holder, so later binds reuse the same reference.
         */
        val imageView = view.findViewById<ImageView>(R.id.iv1)
    }
}
