/*
 * Lists the answer options of a JourneyWestQueView question and colours each row by whether it is
 * selected and, if so, whether it is marked correct. Taps go to the owner through onItemClicked.
 * Selection state lives in the OptionItem objects, so the owner changes them and then calls
 * setItems to redraw.
 */
package com.torrerix.component.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torrerix.component.R
import com.torrerix.component.view.JourneyWestQueView
import unnamed.StringDecoder

class JourneyWestQueAdapter(
    private var items: List<JourneyWestQueView.OptionItem>,
    private val onItemClicked: (Int, String) -> Unit
) : RecyclerView.Adapter<JourneyWestQueAdapter.ViewHolder>() {

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val titleView: TextView = view.findViewById(R.id.west_item_text)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.journey_west_que_item, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int = items.size
    /**
     * Replaces the whole list and redraws every row, because no per-item difference is worked out.
     */
    fun setItems(newItems: List<JourneyWestQueView.OptionItem>) {
        items = newItems
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val option = items[position]
        holder.titleView.text = option.text

        // --- 设置颜色 ---
        if (!option.selected) {
            holder.titleView.setBackgroundColor(Color.TRANSPARENT) // 取消选中
        } else {
            // A null correct counts as wrong here, since only an explicit true takes the first
            // branch.
            if (option.correct == true) {
                holder.titleView.setBackgroundColor(Color.parseColor(StringDecoder.decode("")))
            } else {
                holder.titleView.setBackgroundColor(Color.parseColor(StringDecoder.decode("")))
            }
        }

        // Item 点击事件
        holder.itemView.setOnClickListener {
            onItemClicked(position, option.text)
        }
    }
}
