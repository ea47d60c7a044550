/*
 * Feeds a banner carousel in which each page shows two images, the pair's first and second URLs
 * loaded into iv1 and iv2. The constructor list is handed to BannerAdapter and is also kept in a
 * private imgList field. getImgList and the two setters read and replace only that field, and only
 * setImgList follows the change with notifyDataSetChanged.
 */
package com.torrerix.tool.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.torrerix.tool.R
import com.youth.banner.adapter.BannerAdapter
import unnamed.ImageLoader2

class SurpriseCardAdapter(imgList: List<Pair<String, String>>, private val context: Context) :
    BannerAdapter<Pair<String, String>, SurpriseCardAdapter.SurpriseCardViewHolder>(imgList) {

    private var imgList: List<Pair<String, String>> = imgList

    override fun onBindView(holder: SurpriseCardViewHolder?, data: Pair<String, String>?, position: Int, size: Int) {
        // A null holder skips binding. A null pair passes null URLs to both loads.
        holder?.also {
            ImageLoader2.with(context).load(data?.first).into(holder.firstImage)
            ImageLoader2.with(context).load(data?.second).into(holder.secondImage)
        }
    }

    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): SurpriseCardViewHolder {
        // attachToRoot is false because the banner's RecyclerView adds the page view itself.
        val view = LayoutInflater.from(parent?.context).inflate(R.layout.tool_item_suprise_banner, parent, false)
        return SurpriseCardViewHolder(view)
    }

    fun getImgList(): List<Pair<String, String>> {
        return imgList
    }

    fun setImgList(imgList: List<Pair<String, String>>) {
        this.imgList = imgList
        notifyDataSetChanged()
    }

    /**
     * Nothing is redrawn here, so the caller must notify or rebind before the new list appears.
     */
    fun setImgListWithoutNotify(list: List<Pair<String, String>>){
        this.imgList = list
    }

    class SurpriseCardViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val firstImage = view.findViewById<ImageView>(R.id.iv1)
        val secondImage = view.findViewById<ImageView>(R.id.iv2)
    }
}
