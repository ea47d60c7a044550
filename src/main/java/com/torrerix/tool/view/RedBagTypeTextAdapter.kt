/*
 * Adapts a list of strings into rounded labels, each 36dp high. The label at selectedPosition uses
 * viewData.themeColor as its background plus a decoded text colour, and the others use decoded
 * colours. setSelectedPosition stores the index and rebinds every row. The starting value of -1
 * matches no row, so nothing is highlighted at first.
 */
package com.torrerix.tool.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.tool.R
import com.torrerix.tool.databinding.ToolItemMoneyRecordDateBinding
import unnamed.StringDecoder

class RedBagTypeTextAdapter(
    val viewData: BaseJsonViewData
) : BaseQuickAdapter<String, RedBagTypeTextAdapter.ViewHolder>(R.layout.tool_item_money_record_date) {

    private var selectedPosition = -1

    /**
     * Converts density-independent pixels to pixels using the screen density and truncates the
     * result; for example, 36dp at density 2.0 gives 72px.
     */
    fun dpToPx(dp: Int, context: Context): Int {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp.toFloat(),
            context.resources.displayMetrics
        ).toInt()
    }


    fun setSelectedPosition(position: Int) {
        selectedPosition = position
        // A full rebind is needed so the previously highlighted row is redrawn without the
        // highlight.
        notifyDataSetChanged()
    }

    @SuppressLint("DefaultLocale")
    override fun convert(holder: ViewHolder, item: String) {

        val binding = holder.binding
        binding.text.text = item.toString()
        binding.text.setRadius(18f)
        val layoutParams = binding.text.layoutParams
        layoutParams.height = dpToPx(36, context)
        binding.text.layoutParams = layoutParams
        // Both branches set both colours, so a recycled holder never keeps the colours of its
        // earlier row.
        if (holder.layoutPosition == selectedPosition) {
            binding.text.setBackgroundColor(Color.parseColor(viewData.themeColor))
            binding.text.setTextColor(Color.parseColor(StringDecoder.decrypt("")))

        } else {
            binding.text.setBackgroundColor(Color.parseColor(StringDecoder.decrypt("")))
            binding.text.setTextColor(Color.parseColor(StringDecoder.decrypt("")))

        }
    }

    class ViewHolder(view: android.view.View) : BaseViewHolder(view) {
        /**
         * Binds the generated binding to the item view that the adapter inflated from
         * tool_item_money_record_date.
         */
        val binding = ToolItemMoneyRecordDateBinding.bind(view)

    }
}
