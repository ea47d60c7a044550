/*
 * Shows one character per list cell, using the common_sdk_idiom_item layout, with the same image
 * loaded into each cell's image view.
 */
package com.torrerix.page_step.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.page_step.R
import com.torrerix.page_step.databinding.CommonSdkIdiomItemBinding
import unnamed.CipherUtil
import unnamed.ImageLoader

class IdiomGuessAdapter(
) : BaseQuickAdapter<Char, IdiomGuessAdapter.GuessViewHolder>(R.layout.common_sdk_idiom_item) {

    /**
     * Decrypted once for each adapter instance and reused for every bound cell.
     */
    private val imageUrl = CipherUtil.decrypt("")

    override fun convert(holder: GuessViewHolder, item: Char) {
        val binding = holder.binding
        ImageLoader.with(context.applicationContext).load(imageUrl).into(binding.image)
        // This is set on every bind, so a recycled cell starts enabled whatever state it was left
        // in.
        binding.root.isEnabled = true
        binding.text.text = item.toString()
    }

    class GuessViewHolder(
        itemView: View,
    ): BaseViewHolder(itemView) {
        /**
         * The binding is created once per holder, so convert doesn't look up views on each bind.
         */
        val binding = CommonSdkIdiomItemBinding.bind(itemView)
    }
}
