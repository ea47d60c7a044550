/*
 * Binds each DietDishData to a row of tool_item_pregnancy_diet_plan_diet, loading the dish's url
 * into the image view and showing its name.
 */
package com.torrerix.tool.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.tool.R
import com.torrerix.tool.data.DietDishData
import com.torrerix.tool.databinding.ToolItemPregnancyDietPlanDietBinding
import unnamed.ImageLoader2

class PregnancyDietPlanDietAdapter :
    BaseQuickAdapter<DietDishData, PregnancyDietPlanDietAdapter.ViewHolder>(R.layout.tool_item_pregnancy_diet_plan_diet) {

    class ViewHolder(view: View) : BaseViewHolder(view) {
        val binding = ToolItemPregnancyDietPlanDietBinding.bind(view)
    }

    override fun convert(holder: ViewHolder, item: DietDishData) {
        holder.binding.apply {
            // Loads with the adapter's context rather than the application context used by most
            // adapters here.
            ImageLoader2.with(context).load(item.url).into(image)
            nameText.text = item.name
        }
    }
}
