/*
 * Shows idiom options as tappable pieces whose image follows each option's state, with the text
 * coloured by the theme colour. Tapping an unpicked option passes its text to clickListener, sets
 * its state to 1 and redraws only that row. The adapter reads items directly, so refresh redraws
 * every row after the caller changes the states itself.
 */
package com.torrerix.education.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torrerix.education.R
import com.torrerix.education.data.InkPieceIdiomViewData
import com.torrerix.education.view.InkPieceIdiomView
import unnamed.ImageLoader2

class InkPieceIdiomAdapter(
    val context: Context,
    val items: List<InkPieceIdiomView.OptionItem>,
    val viewData: InkPieceIdiomViewData?,
    val clickListener: (idiom: String) -> Unit,
) : RecyclerView.Adapter<InkPieceIdiomAdapter.ViewHolder>() {

    fun refresh() = notifyDataSetChanged()

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        LayoutInflater.from(parent.context).inflate(R.layout.education_ink_piece_item, parent, false)
            .run { ViewHolder(this) }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // State 0 shows the unpicked image, and any other state shows the picked one; if viewData
        // is null, load receives null.
        if (items[position].state == 0) {
            ImageLoader2.with(context)
                .load(viewData?.itemImgUrl)
                .into(holder.icon)
        } else {
            ImageLoader2.with(context)
                .load(viewData?.itemPickedImgUrl)
                .into(holder.icon)
        }

        holder.text.text = items[position].option
        holder.text.setTextColor(Color.parseColor(viewData?.themeColor))

        // clickListener runs before the state becomes 1, so the listener still sees the option as
        // unpicked in items; notifyItemChanged then rebinds only this row, which switches its
        // image to itemPickedImgUrl.
        holder.itemView.setOnClickListener {
            // Picked items ignore further clicks
            if (items[position].state == 1) {
                return@setOnClickListener
            }
            clickListener(items[position].option)
            items[position].state = 1
            notifyItemChanged(position)
        }
    }

    /**
     * Looks up the image and text views once per inflated row, and onBindViewHolder reuses them.
     */
    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val icon: ImageView = view.findViewById(R.id.ink_piece_item_container)
        val text: TextView = view.findViewById(R.id.ink_piece_item_text)
    }

    interface ItemBinder {
        fun onItemBound(holder: ViewHolder, position: Int)
    }
}
