/*
 * Shows each DriverScoreData as a row with its score, its time formatted by
 * TimeUtils2.formatTimestampCompact, and an image loaded into deleteIcon from one URL decoded once
 * per adapter.
 */
package com.torrerix.education.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.education.R
import com.torrerix.education.data.DriverScoreData
import com.torrerix.education.databinding.EducationItemDriverTrackBinding
import unnamed.CipherUtil2
import unnamed.ImageLoader2
import unnamed.TimeUtils2

class DriverScoreAdapter : BaseQuickAdapter<DriverScoreData, DriverScoreAdapter.DriverViewHolder>(R.layout.education_item_driver_track) {

    class DriverViewHolder(view: View) : BaseViewHolder(view) {
        val binding = EducationItemDriverTrackBinding.bind(view)
    }

    /**
     * Decoded once at construction and shared by all rows rather than decoded on each bind.
     */
    private val imageUrl = CipherUtil2.decryptDecrypt("")

    override fun convert(holder: DriverViewHolder, item: DriverScoreData) {
        holder.binding.run {
            score.text = item.score.toString() + ""
                date.text = TimeUtils2.formatTimestampCompact(item.time)
            imageUrl.let {
                // Every row receives the same image, and no field of item affects it.
                ImageLoader2.fromContext(context.applicationContext).load(it).into(deleteIcon)
            }
        }
    }
}
