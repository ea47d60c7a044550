/*
 * Binds StepMusicSheetData rows to a name and an icon. The icon is chosen by the flag given at
 * construction, so every row of one adapter shows the same icon.
 */
package com.torrerix.education.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.education.R
import com.torrerix.education.data.StepMusicSheetData
import com.torrerix.education.databinding.EducationItemStepMusicSheetBinding
import unnamed.CipherUtil2
import unnamed.ImageLoader2

class StepMusicSheetAdapter(
    val flag: Int
) : BaseQuickAdapter<StepMusicSheetData, StepMusicSheetAdapter.ViewHolder>(
    R.layout.education_item_step_music_sheet
) {
    override fun convert(holder: ViewHolder, item: StepMusicSheetData) {
        // flag 1 selects the first icon; any other value, such as 0 or 2, selects the second.
        if (flag == 1) {
            ImageLoader2.with(context)
                .load(CipherUtil2.decrypt(""))
                .into(holder.binding.iconImage)
        } else {
            ImageLoader2.with(context)
                .load(CipherUtil2.decrypt(""))
                .into(holder.binding.iconImage)
        }
        // The name is the only value read from the item; the icon depends on flag alone.
        holder.binding.textView.text = item.name
    }

    class ViewHolder(view: View) : BaseViewHolder(view) {
        val binding = EducationItemStepMusicSheetBinding.bind(view)
    }
}
