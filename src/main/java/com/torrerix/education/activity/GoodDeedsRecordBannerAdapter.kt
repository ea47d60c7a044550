/*
 * Feeds a list of image URLs to a banner. Each page inflates one image item layout, and
 * ImageLoader2 loads that page's URL into its image view. updateData swaps in a new list.
 */
package com.torrerix.education.activity

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torrerix.education.R
import com.torrerix.education.databinding.EducationItemGoodDeedsRecordBannerBinding
import com.youth.banner.adapter.BannerAdapter
import unnamed.ImageLoader2

class GoodDeedsRecordBannerAdapter(
    val adapterContext: Context,
    ivList: MutableList<String>
) : BannerAdapter<String, GoodDeedsRecordBannerAdapter.viewHolder>(ivList) {
    //复写两个函数: onBindView是将数据设置到布局上面 onCreateHolder是设置布局

    override fun onBindView(holder: viewHolder?, data: String?, position: Int, size: Int) {
        // A null holder is skipped, but a null URL is still passed to the loader.
        holder?.let {
            ImageLoader2.with(adapterContext).load(data).into(holder.binding.image)
        }
    }

    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): viewHolder {
        val view =
            LayoutInflater.from(parent?.context)
                .inflate(R.layout.education_item_good_deeds_record_banner, parent,false)
        return viewHolder(view)
    }



    class viewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding =
            EducationItemGoodDeedsRecordBannerBinding.bind(itemView)
    }
    /**
     * Replaces the whole list through BannerAdapter.setDatas rather than merging it with the old
     * one.
     */
    fun updateData(list: MutableList<String>) {
        setDatas(list)
    }
}
