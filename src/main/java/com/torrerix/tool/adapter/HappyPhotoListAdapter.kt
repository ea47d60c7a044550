/*
 * Lists dates, each row showing the formatted date plus weekday and a horizontal RecyclerView of
 * that date's photos. Every bind builds a new HappyPhotoIvAdapter and layout manager, which
 * replaces whatever a recycled holder had.
 */
package com.torrerix.tool.adapter

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.tool.R
import com.torrerix.tool.data.HappyPhotoDateData
import com.torrerix.tool.databinding.ToolItemHappyPhotoTimeBinding
import unnamed.TimeUtils2

class HappyPhotoListAdapter : BaseQuickAdapter<HappyPhotoDateData, HappyPhotoListAdapter.ListViewHolder>(R.layout.tool_item_happy_photo_time) {
    class ListViewHolder(view: View) : BaseViewHolder(view) {
        val binding = ToolItemHappyPhotoTimeBinding.bind(itemView)
    }

    override fun convert(holder: ListViewHolder, item: HappyPhotoDateData) {
        val binding = holder.binding
        val dateStr = TimeUtils2.formatTimestampCompact(item.date) + " " + TimeUtils2.getWeekdayName(item.date)
        binding.time.text = dateStr
        val adapter = HappyPhotoIvAdapter()
        binding.recycler.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.recycler.adapter = adapter
        // setList hands this date's photos to the child adapter. An empty photoList leaves the
        // strip empty while the date text still shows.
        adapter.setList(item.photoList)
    }
}
