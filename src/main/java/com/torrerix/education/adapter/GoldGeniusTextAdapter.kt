/*
 * Binds each GoldGeniusTextData item to a row that shows its name and loads an image chosen by its
 * isLearned flag. The ViewHolder builds the view binding once, so convert can reach the row's
 * views without looking them up again on each rebind.
 */
package com.torrerix.education.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.education.R
import com.torrerix.education.data.GoldGeniusTextData
import com.torrerix.education.databinding.EducationItemGoldGeniusTextBinding
import unnamed.ImageLoader2
import unnamed.StringDecoder

class GoldGeniusTextAdapter :BaseQuickAdapter<GoldGeniusTextData,GoldGeniusTextAdapter.ViewHolder>(
    R.layout.education_item_gold_genius_text
){
    public override fun convert(helper: ViewHolder, item: GoldGeniusTextData) {
        helper.binding.text.text=item.name
        item.let {
            // Rows are recycled, so both branches load an image. Without that, a reused row could
            // keep the picture left by the item it showed before.
            if(it.isLearned) {
                ImageLoader2.with(context)
                    .load(StringDecoder.decrypt(""))
                    .into(helper.binding.image)
            }
            else {
                ImageLoader2.with(context)
                    .load(StringDecoder.decrypt(""))
                    .into(helper.binding.image)
            }
        }
    }

    class ViewHolder(view:View):BaseViewHolder(view){
        val binding=EducationItemGoldGeniusTextBinding.bind(view)
    }
}
