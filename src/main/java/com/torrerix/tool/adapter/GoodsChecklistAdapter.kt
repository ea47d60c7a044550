/*
 * Renders each checklist card with its title, a completion percentage, money spent on checked
 * entries against the budget, and a done marker. The accent color is adapter state: setColor
 * replaces it and rebinds every card, and convert uses it for the stroke of an unfinished card and
 * for the budget text when spending exceeds the budget.
 */
package com.torrerix.tool.adapter

import android.graphics.Color
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.tool.R
import com.torrerix.tool.data.GoodsChecklistData
import com.torrerix.tool.databinding.ToolItemGoodsChecklistBinding
import unnamed.CipherUtil2
import unnamed.ImageLoader2
import java.math.BigDecimal
import java.math.BigInteger

class GoodsChecklistAdapter : BaseQuickAdapter<GoodsChecklistData, GoodsChecklistAdapter.CheckListViewHolder>(R.layout.tool_item_goods_checklist) {
    private var color: String =
        CipherUtil2.decrypt("")
    private val imageUrl: String =
       CipherUtil2.decrypt("")
    fun setColor(color: String){
        this.color =color
        notifyDataSetChanged()
    }
    override fun convert(holder: CheckListViewHolder, item: GoodsChecklistData) {
        holder.binding.apply {
            ImageLoader2.with(context.applicationContext).load(imageUrl).into(clickIv)
            title.text=  item.title
            //改变进度 计算完成比例
            val allNumber = item.items.count { it.isChecked }.toFloat() / item.items.size.toFloat()
            //实时计算已花费的金额
            var total = BigDecimal(BigInteger.ZERO)
            var isAllClick = true
            item.items.forEach {
                // Only checked entries whose money is not -1 add money times number, e.g. money 12
                // and number 3 adds 36; isAllClick turns false only on an unchecked entry, so an
                // empty list counts as all checked.
                if (it.isChecked && it.money != -1) {
                    total = total.add(BigDecimal(it.money*(it.number)))
                }else{
                    if (!it.isChecked) isAllClick = false
                }
            }
            progress.text="${CipherUtil2.decrypt("")}${(if(!allNumber.isNaN()) (allNumber * 100).toInt() else  CipherUtil2.decrypt(""))}%"
            budget.text="${CipherUtil2.decrypt("")}$total/${item.budget}"
                if (isAllClick){
                    clickIv.visibility= View.VISIBLE
                    click.strokeColor= Color.parseColor(   CipherUtil2.decrypt(""))
                }else{
                    clickIv.visibility= View.GONE
                    click.strokeColor= Color.parseColor(color)
                }
            //超过预算
            if (total.toInt() >item.budget){
                budget.setTextColor(Color.parseColor(color))
            }else{
                budget.setTextColor(Color.parseColor(   CipherUtil2.decrypt("")))
            }
        }
    }

    class CheckListViewHolder(itemView: View):BaseViewHolder(itemView){
        val binding = ToolItemGoodsChecklistBinding.bind(itemView)
    }
}
