/*
 * Presents images in a strip that appears endless. It reports a fixed large count and maps each
 * position back onto the real list by modulo. Each image is loaded with GlideUtils, and a tap
 * passes that item's string to the callback.
 */
package com.torrerix.tool.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torrerix.component.util.GlideUtils
import com.torrerix.tool.databinding.ToolItemForRedbagChooseitemBinding

class RedBagChooseAdapter(
    private val items: List<String>,
    val context: Context,
    val callback: (String) -> Unit
) : RecyclerView.Adapter<RedBagChooseAdapter.MyViewHolder>() {

    // The list is shown as an endless loop, so positions wrap around its size
    private fun getItemIndex(position: Int): Int {
        // With 3 items, position 7 maps to 7 % 3 = 1. Using 1 for an empty list avoids division by
        // zero.
        return position % (if (items.isEmpty()) 1 else items.size)
    }
    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val index = getItemIndex(position)
        val item = items[index]

        GlideUtils.load(context, holder.binding.image, item)
        // The listener captures this bind's item, and a recycled holder gets a fresh listener each
        // time it is bound.
        holder.binding.root.setOnClickListener {
            callback(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(ToolItemForRedbagChooseitemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun getItemCount(): Int {
        // The virtual length is fixed at 1000 cells, so scrolling stops after about 1000 / size
        // passes through the list; with 4 items that is 250 passes.
        return if (items.isEmpty()) 0 else 1000
    }

    class MyViewHolder(val binding: ToolItemForRedbagChooseitemBinding) : RecyclerView.ViewHolder(binding.root) {

    }
}
