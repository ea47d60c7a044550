/*
 * Fills each record row from HappyPlayScoreView.countData by putting the item's name and date into
 * two text views and loading three images from strings returned by CipherUtil2.decrypt. Only
 * happy_play_img3 is registered for child clicks, so taps on any other view in the row get no
 * callback.
 */
package com.torrerix.education.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.education.R
import com.torrerix.education.databinding.EducationItemHappyPlayRecordsBinding
import com.torrerix.education.view.HappyPlayScoreView
import unnamed.CipherUtil2
import unnamed.ImageLoader2

class HappyPlayRecordsAdapter : BaseQuickAdapter<HappyPlayScoreView.countData, HappyPlayRecordsAdapter.ViewHolder>(R.layout.education_item_happy_play_records) {

    init {
        addChildClickViewIds(R.id.happy_play_img3)
    }

    class ViewHolder(view: View) : BaseViewHolder(view) {
        val binding = EducationItemHappyPlayRecordsBinding.bind(view)
    }

    override fun convert(holder: ViewHolder, item: HappyPlayScoreView.countData) {
        val binding = holder.binding
        ImageLoader2.with(context).load(CipherUtil2.decrypt("g5WVlbdLkkWvFejVquCmJD3ovDlcjsblHmDW7LcHi5SUmQ==")).into(binding.firstImage)
        ImageLoader2.with(context).load(CipherUtil2.decrypt("jpqbkbdLkkWvFejVquCmJD3ovDlcjsblHmDW7LcHi5SUmQ==")).into(binding.secondImage)
        ImageLoader2.with(context).load(CipherUtil2.decrypt("g5WVlbdLkkWvFejVquCmJD3ovDlcjsblHmDW7LcHi5SUmQ==")).into(binding.happyPlayImage)
        binding.container.setText(item.name)
        // item.date is shown exactly as stored, with no formatting here.
        binding.time.setText(item.date)
    }
}
