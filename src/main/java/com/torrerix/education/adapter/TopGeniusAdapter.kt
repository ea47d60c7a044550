/*
 * Shows answer options in a RecyclerView. Each row is a TextView holding the option text, painted
 * with a decrypted color when the option is marked selected and with data.itemColor otherwise. A
 * click reports the row position and option text through onItemClicked. The adapter never changes
 * the selection itself, so the caller updates the items and passes the new list to setItems, which
 * redraws all rows.
 */
package com.torrerix.education.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torrerix.education.R
import com.torrerix.education.data.TopGeniusIQViewData
import com.torrerix.education.view.TopGeniusIQView
import unnamed.CipherUtil2

@SuppressLint("NotifyDataSetChanged")
class TopGeniusAdapter(
    private var items: List<TopGeniusIQView.OptionItem>,
    private var data: TopGeniusIQViewData,
    private val onItemClicked: (position: Int, item: String) -> Unit // 回调函数
) : RecyclerView.Adapter<TopGeniusAdapter.ViewHolder>() {

    override fun getItemCount(): Int = items.size

    fun setItems(newItems: List<TopGeniusIQView.OptionItem>) {
        items = newItems
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.textView.setBackgroundColor(Color.parseColor(data.itemColor))
        holder.textView.text = items[holder.adapterPosition].option
        // The selected flag decides the final background, overriding the itemColor set just above.
        if (items[holder.adapterPosition].selected) {
            holder.textView.setBackgroundColor(Color.parseColor(CipherUtil2.decrypt("")))
        } else {
            holder.textView.setBackgroundColor(Color.parseColor(data.itemColor))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.education_top_genius_item, parent, false)
        // The click listener is attached once per created holder. It reads layoutPosition at click
        // time, so a recycled holder reports the row it currently shows.
        return ViewHolder(view).apply {
            itemView.setOnClickListener {
                val position = layoutPosition
                // A holder that has been removed or is not laid out reports NO_POSITION (-1).
                // Indexing items with -1 would throw, so the click is dropped.
                if (position == RecyclerView.NO_POSITION) {
                    return@setOnClickListener
                }
                // items is read at click time, so after setItems the callback receives the option
                // from the new list.
                onItemClicked(position, items[position].option)
            }
        }
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val textView: TextView = itemView.findViewById(R.id.top_genius_item)
    }
}
