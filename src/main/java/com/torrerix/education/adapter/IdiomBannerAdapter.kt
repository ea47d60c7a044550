/*
 * Feeds a banner with pages built from ColumnIdiomItem data. onCreateHolder inflates
 * education_item_idiom_banner, and IdiomViewHolder looks up its four views once. onBindView then
 * writes the name, a content line joined from explanation and source, and an image into those
 * cached views. themeColor arrives as a resolved color int, so no parsing happens here, and it
 * colors the name, the content and the title stroke.
 */
package com.torrerix.education.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.torrerix.component.util.GlideUtils
import com.torrerix.component.view.StrokeTextView
import com.torrerix.education.R
import com.torrerix.education.data.ColumnIdiomItem
import com.youth.banner.adapter.BannerAdapter
import unnamed.CipherUtil2

class IdiomBannerAdapter(data: List<ColumnIdiomItem>, val themeColor: Int) :
    BannerAdapter<ColumnIdiomItem, IdiomBannerAdapter.IdiomViewHolder>(data) {
    @SuppressLint("")
    override fun onBindView(
        holder: IdiomViewHolder?,
        data: ColumnIdiomItem?,
        position: Int,
        size: Int
    ) {
        // Safe calls skip everything when holder is null. When data is null, the concatenated
        // content line contains the literal text null, because Kotlin string concatenation renders
        // a null that way.
        holder?.nameView?.text = data?.name
        holder?.nameView?.setTextColor(themeColor)
        // The root layout itself is the view handed to GlideUtils.loadImage, and the location
        // string is the same for every page rather than taken from data.
        holder?.rootLayout?.also {
            GlideUtils.loadImage(
                CipherUtil2.decrypt(""),
                it
            )
        }
        holder?.contentView?.text = CipherUtil2.decrypt("") + (data?.explanation) + CipherUtil2.decrypt("") + data?.from
        holder?.contentView?.setTextColor(themeColor)
        holder?.titleView?.strokeColor = themeColor
    }

    /**
     * Caches the views by id once per holder, so binding a recycled page does no further lookups.
     */
    class IdiomViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView){
        val rootLayout: ConstraintLayout = itemView.findViewById(R.id.root)
        val nameView: TextView = itemView.findViewById(R.id.tvIdiomName)
        val contentView: TextView = itemView.findViewById(R.id.tvContent)
        val titleView: StrokeTextView = itemView.findViewById(R.id.tvTitle)
    }

    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): IdiomViewHolder {
        // attachToRoot is false because the banner's RecyclerView attaches the returned view
        // itself.
        val view = LayoutInflater.from(parent?.context)
            .inflate(R.layout.education_item_idiom_banner, parent, false)
        return IdiomViewHolder(view)
    }
}
