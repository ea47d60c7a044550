/*
 * Lists calendar records, showing each one's redName, amount and a type label, with a delete image
 * registered for child clicks. Type 1 and type 0 each get their own decrypted label text and
 * colour. The owner handles delete taps through the base adapter's child click listener, using the
 * row position.
 */
package com.torrerix.tool.adapter

import android.graphics.Color
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.tool.R
import com.torrerix.tool.data.OpenHappyCalendarRecordData
import com.torrerix.tool.databinding.ToolItemOpenHapptCalenderRecordBinding
import unnamed.CipherUtil2
import unnamed.ImageLoader2

class OpenHappyCalendarRecordAdapter : BaseQuickAdapter<OpenHappyCalendarRecordData, OpenHappyCalendarRecordAdapter.ViewHolder>(R.layout.tool_item_open_happt_calender_record) {

    init {
        // Registering del is what lets the owner's child click listener receive taps on the delete
        // image.
        addChildClickViewIds(R.id.del)
    }

    override fun convert(holder: ViewHolder, item: OpenHappyCalendarRecordData) {
        val binding = holder.binding
        binding.redName.text = item.redName
        // The amount is shown through a string template, so it uses its default toString
        // formatting.
        binding.amount.text = "${item.amount}"
        // Only types 1 and 0 set the label. For any other value the type view is left as it was,
        // which on a recycled row is whatever the previous item set.
        if(item.type == 1){
            binding.type.text = CipherUtil2.decrypt("")
            binding.type.setTextColor(Color.parseColor(CipherUtil2.decrypt("")))
        }else if(item.type == 0){
            binding.type.text = CipherUtil2.decrypt("")
            binding.type.setTextColor(Color.parseColor(CipherUtil2.decrypt("")))
        }
        // Every row loads the same decrypted image, whatever the record holds.
        ImageLoader2.with(context).load(CipherUtil2.decrypt("")).into(binding.del)
    }

    class ViewHolder(item: View) : BaseViewHolder(item) {
        val binding = ToolItemOpenHapptCalenderRecordBinding.bind(item)
    }
}
