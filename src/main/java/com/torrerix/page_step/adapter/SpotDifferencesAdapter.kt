/*
 * Binds a list of strings to cells that each show the string as text plus one of three images.
 * Which image a cell gets depends on whether it sits at the selected position and whether answer
 * mode is on. Callers drive it through setSelection, which sets the position and flag, and
 * setLevel, which changes level and clears the selection; both rebind every cell. In convert the
 * level also fixes one image size and text size shared by all cells.
 */
package com.torrerix.page_step.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.page_step.R
import com.torrerix.page_step.databinding.CommonSdkItemSpotDifferencesBinding
import unnamed.CipherUtil
import unnamed.ImageLoader

class SpotDifferencesAdapter() :
    BaseQuickAdapter<String, SpotDifferencesAdapter.ViewHolder>(R.layout.common_sdk_item_spot_differences) {

    class ViewHolder(view: View) : BaseViewHolder(view) {
        val binding: CommonSdkItemSpotDifferencesBinding =
            CommonSdkItemSpotDifferencesBinding.bind(view)
    }

    private var textViews: MutableList<TextView> = mutableListOf()
    private var imageViews: MutableList<ImageView> = mutableListOf()
    /**
     * The three image URLs are decrypted once per adapter instance, when it is constructed.
     */
    private val normalImageUrl = CipherUtil.decrypt("ISBTG6J71BBDhOiEISlmwhk9VF0wctYviMmyFDRli83BOvqAtbPlfTMEGn3K8K2/")
    private val answerImageUrl = CipherUtil.decrypt("ISBTG6J71BBDpA3P/zwsT57KWj/pZXh1g+UuQTQcLx3cFurCetHnMGVCz1aGdPGX")
    private val hintImageUrl = CipherUtil.decrypt("ISBTG6J71BBDpA3P/zwsT57KWj/pZXh1g+UuQTQcLx3cFurCetHnMGVCz1aGdPGX")

    /**
     * Multiplies by display density and adds 0.5 before truncating, so it rounds to nearest: 91 dp
     * at density 1.5 gives 136.5 + 0.5 = 137 px.
     */
    private fun Int.dpToPx(): Int {
        val resources = context.resources
        val scale = resources.displayMetrics.density
        return (this * scale + 0.5f).toInt()
    }
    //调整组件大小
    private fun applyItemSize(
        img: ImageView,
        text: TextView,
        imgSize: Int,
        textSize: Int
    ) {
        // The existing params are changed and assigned back, which makes the view request a new
        // layout.
        val layoutParams = img.layoutParams
        layoutParams.width = imgSize.dpToPx()
        layoutParams.height = imgSize.dpToPx()
        img.layoutParams = layoutParams

        // The single-float text size setter takes sp units.
        text.textSize = 1.0f * textSize
    }

    /**
     * -1 matches no layout position, so no cell counts as selected.
     */
    private var selectedPosition = -1
    private var showAnswer = false

    fun setSelection(position: Int, answer: Boolean) {
        selectedPosition = position
        showAnswer = answer
        notifyDataSetChanged()
    }

    private var level = 0
    fun setLevel(level: Int) {
        this.level = level
        this.selectedPosition = -1
        notifyDataSetChanged()
    }

    override fun convert(holder: ViewHolder, item: String) {
        val binding = holder.binding
        binding.text.text = item
        // Selection is matched by layout position, not by the item string.
        if (holder.layoutPosition == selectedPosition) {
            if (showAnswer) ImageLoader.with(context).load(answerImageUrl)
                .into(binding.image) else ImageLoader.with(context).load(hintImageUrl)
                .into(binding.image)
        } else {
            ImageLoader.with(context).load(normalImageUrl).into(binding.image)
        }
        // Levels 3 to 6 shrink cells step by step; any other level, including the default 0, gets
        // the level 3 sizes.
        when (level) {
            3 -> {
                applyItemSize(binding.image, binding.text, 91, 56)
            }

            4 -> {
                applyItemSize(binding.image, binding.text, 70, 41)
            }

            5 -> {
                applyItemSize(binding.image, binding.text, 52, 32)
            }

            6 -> {
                applyItemSize(binding.image, binding.text, 40, 27)
            }

            else -> {
                applyItemSize(binding.image, binding.text, 91, 56)
            }
        }
    }
}
