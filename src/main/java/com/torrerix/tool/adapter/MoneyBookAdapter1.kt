/*
 * Renders one day of the money book per row: the date header, one inflated child row per task with
 * its icon, note and signed amount, and the day's received and sent totals. Each child row passes
 * taps to the click callback, together with its task and the day's date.
 */
package com.torrerix.tool.adapter

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.tool.R
import com.torrerix.tool.data.MoneyBookData
import com.torrerix.tool.data.MoneyBookItemData
import com.torrerix.tool.databinding.ToolItemMoneyBook1Binding
import java.math.BigDecimal
import java.math.RoundingMode
import unnamed.ImageLoader2
import unnamed.StringDecoder

class MoneyBookAdapter1(val click:(data: MoneyBookItemData,date:String)->Unit): BaseQuickAdapter<MoneyBookData, MoneyBookAdapter1.ViewHolder>(R.layout.tool_item_money_book1) {
    override fun convert(holder: ViewHolder, item: MoneyBookData) {
        val binding=holder.binding
        binding.date.text=item.date
        // Both totals restart at zero on every bind, so a reused holder never carries sums over
        // from a previous day.
        var receive= BigDecimal.ZERO
        var send=BigDecimal.ZERO
        // Clearing first is needed because holders are reused; without it, child rows from the day
        // bound earlier would stay above the new ones.
        binding.container.removeAllViews()
        for(data in item.taskList){
            // Tasks whose flag matches neither value are still listed, but they add to neither
            // total.
            if(data.flag== StringDecoder.decrypt("")){
                receive=receive.add(data.money)
            }else if(data.flag== StringDecoder.decrypt("")){
                send=send.add(data.money)
            }
            val view=LayoutInflater.from(context).inflate(R.layout.tool_item_money_book_daily_item,binding.container,false)
            // post queues the image load on the container's message queue, so it runs after this
            // bind returns rather than during it, and it loads through the application context.
            binding.container.post {
                ImageLoader2.with(context.applicationContext).load(data.icon.little).into(view.findViewById<ImageView>(R.id.icon))
            }
            (view.findViewById<TextView>(R.id.extra)).text=data.extras
            (view.findViewById<TextView>(R.id.money)).text= if(data.flag== StringDecoder.decrypt("")) StringDecoder.decrypt("")+String.format(StringDecoder.decrypt(""),
                data.money) else StringDecoder.decrypt("")+String.format(StringDecoder.decrypt(""), data.money)
            binding.container.addView(view)
            // The lambda captures this iteration's data and the day's date, so each child row
            // reports its own task.
            view.setOnClickListener {
                click(data,item.date)
            }
        }
        receive.setScale(2,RoundingMode.HALF_UP)
        send.setScale(2,RoundingMode.HALF_UP)
        binding.receive.text= StringDecoder.decrypt("")+String.format(
            StringDecoder.decrypt(""),receive)
        binding.send.text= StringDecoder.decrypt("")+String.format(
            StringDecoder.decrypt(""),send)
    }

    class ViewHolder(view: View): BaseViewHolder(view){
        val binding=ToolItemMoneyBook1Binding.bind(view)
    }
}
