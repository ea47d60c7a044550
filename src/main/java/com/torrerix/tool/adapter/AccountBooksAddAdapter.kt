/*
 * Shows selectable options, each with an image, a name and a click image loaded from a decoded
 * path. Callers set the selected position and the highlight color, and both setters store the
 * value and redraw every row. convert compares the stored position with each row's layout position
 * to show or hide selectGroup and to pick the label colors.
 */
package com.torrerix.tool.adapter

import android.graphics.Color
import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.tool.R
import com.torrerix.tool.data.AccountBooksAddData
import com.torrerix.tool.databinding.ToolItemAccountBooksAddBinding

import unnamed.ImageLoader2
import unnamed.StringDecoder

class AccountBooksAddAdapter :
    BaseQuickAdapter<AccountBooksAddData, AccountBooksAddAdapter.AddViewHolder>(R.layout.tool_item_account_books_add) {

    /**
     * The value -1 matches no bound row, so nothing is highlighted until setSelectedPosition is
     * called. Any position passed in must be in the same terms as layoutPosition.
     */
    private var selectedPosition = -1

    private var selectedColor = StringDecoder.decrypt("")

    fun setSelectedPosition(position: Int) {
        this.selectedPosition = position
        notifyDataSetChanged()  // 刷新列表以更新选中状态
    }

    /**
     * color must be a string that Color.parseColor accepts, because convert parses it for the
     * selected row and throws IllegalArgumentException otherwise.
     */
    fun setSelectedColor(color: String){
        this.selectedColor = color
        notifyDataSetChanged()
    }

    override fun convert(helper: AddViewHolder, item: AccountBooksAddData) {
        val binding = helper.binding
        ImageLoader2.with(context.applicationContext).load(item.iv)
            .into(binding.iv)
        ImageLoader2.with(context.applicationContext).load(StringDecoder.decrypt("")).into(binding.clickIv)
        binding.tv.text = item.name
        // 判断当前item是否被选中
        if (selectedPosition == helper.layoutPosition) {
            // 选中模式
            binding.selectGroup.visibility = View.VISIBLE
            binding.tv.setBackgroundColor(Color.parseColor(StringDecoder.decrypt("")))  // 设置背景色
            binding.tv.setTextColor(Color.parseColor(selectedColor))  // 设置文字颜色
        } else {
            // 未选中模式
            binding.selectGroup.visibility = View.GONE
            binding.tv.setBackgroundColor(Color.parseColor(StringDecoder.decrypt("")))  // 设置背景色
            binding.tv.setTextColor(Color.parseColor(StringDecoder.decrypt("")))  // 设置文字颜色
        }
    }


    class AddViewHolder(view: View) : BaseViewHolder(view) {
        val binding: ToolItemAccountBooksAddBinding = ToolItemAccountBooksAddBinding.bind(view)
    }
}
