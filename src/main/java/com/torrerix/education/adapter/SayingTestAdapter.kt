/*
 * Binds each SayingItemData to a row by showing its text and choosing one of three background
 * images from the item's state. The three image addresses are decrypted once, when the adapter is
 * built, and reused on every bind. The view holder creates its binding once, so convert only
 * writes values.
 */
package com.torrerix.education.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.education.R
import com.torrerix.education.data.SayingItemData
import com.torrerix.education.databinding.EducationItemSayingTestBinding
import unnamed.CipherUtil2
import unnamed.ImageLoader2

class SayingTestAdapter : BaseQuickAdapter<SayingItemData, SayingTestAdapter.SayingViewHolder>(
    R.layout.education_item_saying_test
) {
    /**
     * These are fields so decryption runs once per adapter rather than once per bound row.
     */
    private val completedImageUrl = CipherUtil2.decrypt("")
    private val pendingImageUrl = CipherUtil2.decrypt("")
    private val defaultImageUrl = CipherUtil2.decrypt("")

    override fun convert(holder: SayingViewHolder, item: SayingItemData) {
        val binding = holder.binding

        binding.itemTv.text = item.tv

        // The background image depends on the item's state
        when (item.state) {
            // State 1 gets the completed image and 0 gets the pending one. Any other value falls
            // through to the default image.
            1 -> {
                ImageLoader2.with(context.applicationContext)
                    .load(completedImageUrl)
                    .into(binding.itemBg)
            }

            0 -> {
                ImageLoader2.with(context.applicationContext)
                    .load(pendingImageUrl)
                    .into(binding.itemBg)
            }

            else -> {
                ImageLoader2.with(context.applicationContext)
                    .load(defaultImageUrl)
                    .into(binding.itemBg)
            }
        }
    }

    class SayingViewHolder(view: View) : BaseViewHolder(view) {
        val binding = EducationItemSayingTestBinding.bind(view)
    }
}
