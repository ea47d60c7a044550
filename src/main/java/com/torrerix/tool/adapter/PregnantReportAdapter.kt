/*
 * Shows report images loaded by URL, each with a delete icon whose visibility follows one
 * adapter-wide delete-mode flag. setDeleteMode flips the flag and rebinds every row. Taps on the
 * icon or the image reach the caller through the base adapter's child-click listener.
 */
package com.torrerix.tool.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.tool.R
import com.torrerix.tool.databinding.ToolItemPregnantReportBinding
import unnamed.CipherUtil2
import unnamed.ImageLoader2

class PregnantReportAdapter :
    BaseQuickAdapter<String, PregnantReportAdapter.ViewHolder>(R.layout.tool_item_pregnant_report) {


    init {
        // Registering del and img makes the base adapter forward taps on those views to its
        // child-click listener.
        addChildClickViewIds(R.id.del, R.id.img)
    }

    private var deleteMode = false

    fun setDeleteMode(b:Boolean){
        deleteMode = b
        notifyDataSetChanged()
    }

    class ViewHolder(view: View):BaseViewHolder(view) {
        val binding = ToolItemPregnantReportBinding.bind(view)
    }

    override fun convert(holder: ViewHolder, item: String) {
        val binding = holder.binding
        ImageLoader2.with(context).load(item).into(binding.img)
        ImageLoader2.with(context).load(CipherUtil2.decrypt("")).into(binding.del)
        // Row 0 never shows the delete icon, even in delete mode.
        if (deleteMode && holder.layoutPosition != 0){
            binding.del.visibility = View.VISIBLE
        }
        else{
            // INVISIBLE rather than GONE keeps the icon's space, so the cell layout does not shift
            // when the mode toggles.
            binding.del.visibility = View.INVISIBLE
        }
    }

}
