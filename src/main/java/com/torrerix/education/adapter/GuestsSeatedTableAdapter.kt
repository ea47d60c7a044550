/*
 * Shows each TableInfo as a card with a number taken from its position, the total head count of
 * its peopleList, and one inflated person row per guest. The edit button uses viewData.themeColor
 * and is registered as a child-click view.
 */
package com.torrerix.education.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.education.R
import com.torrerix.education.data.TableInfo
import com.torrerix.education.databinding.EducationItemTableTableBinding
import unnamed.StringDecoder

class GuestsSeatedTableAdapter(val viewData:BaseJsonViewData):BaseQuickAdapter<TableInfo,GuestsSeatedTableAdapter.ViewHolder>(
    R.layout.education_item_table_table) {

    init{
        addChildClickViewIds(R.id.edit)
    }

    public override fun convert(holder: ViewHolder, item: TableInfo) {
        item.let{item ->
            holder.binding.tableNumber.text=(holder.layoutPosition+1).toString()+StringDecoder.decrypt("")

            // Adds every person's number whatever their state. For example, guests of 2 and 3 give
            // 5, and an empty list gives 0.
            var peopleNumber=0
            item.peopleList.forEach {
                peopleNumber+=it.number
            }
            holder.binding.size.text=StringDecoder.decrypt("")+peopleNumber+StringDecoder.decrypt("")

            // The container must be cleared before rows are added, because holders are recycled.
            // Otherwise a reused card would keep the previous table's guests as well as the new
            // ones.
            holder.binding.peopleContainer.removeAllViews()
            holder.binding.edit.setBackgroundColor(Color.parseColor(viewData.themeColor))
            item.peopleList.forEach {
                // Inflating with attachToRoot false applies the container's layout params; the row
                // is then added explicitly.
                LayoutInflater.from(context).inflate(R.layout.education_item_people_info,holder.binding.peopleContainer,false).apply {
                    this.findViewById<TextView>(R.id.tvName).text=it.name
                    this.findViewById<TextView>(R.id.tvRelation).text=it.relation
                    this.findViewById<TextView>(R.id.tvGender).text=it.gender
                    this.findViewById<TextView>(R.id.tvNumber).text=it.number.toString()
                    holder.binding.peopleContainer.addView(this)
                }
            }
        }
    }

    class ViewHolder(view: View): BaseViewHolder(view){
        val binding=EducationItemTableTableBinding.bind(view)
    }
}
