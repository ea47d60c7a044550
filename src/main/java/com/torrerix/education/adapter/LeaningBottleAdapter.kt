/*
 * Shows one labelled row per string, choosing the row's image by the count that counts holds for
 * that string. setCounts replaces the whole map and rebinds every row, so the images follow the
 * newest counts. Without a count, or with a count of at most 10, a row shows the low image.
 */
package com.torrerix.education.adapter

import android.util.Log
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.education.R
import com.torrerix.education.data.LeaningBottleViewData
import com.torrerix.education.databinding.EducationItemLeaningBottleBinding
import unnamed.CipherUtil2
import unnamed.ImageLoader2
import java.util.LinkedHashMap

class LeaningBottleAdapter(val viewData: LeaningBottleViewData) :
    BaseQuickAdapter<String, LeaningBottleAdapter.ViewHolder>(R.layout.education_item_leaning_bottle) {

    /**
     * The map is keyed by the item strings. A key missing from it is treated as a low count.
     */
    private var counts: Map<String, Int> = LinkedHashMap()

    /**
     * The map is stored rather than merged, and notifyDataSetChanged makes every visible row run
     * convert again with it.
     */
    fun setCounts(value: Map<String, Int>) {
        counts = value
        Log.d(CipherUtil2.decrypt(""), counts.toString())
        notifyDataSetChanged()
    }

    public override fun convert(holder: ViewHolder, item: String) {
        holder.binding.apply {
            label.text = item
            counts[item]?.apply {
                // The ranges do not overlap: a count of 10 or less, zero and negative values
                // included, gives the low image, 11 to 30 the mid image, and 31 or more the high
                // image. For example, 30 loads midImgUrl and 31 loads higImgUrl.
                if (this <= 10) {
                    ImageLoader2.with(context).load(viewData.lowImgUrl).into(img)
                }

                if (this > 10 && this <= 30) {
                    ImageLoader2.with(context).load(viewData.midImgUrl).into(img)
                }

                if (this > 30) {
                    ImageLoader2.with(context).load(viewData.higImgUrl).into(img)
                }
            } ?: let {
                ImageLoader2.with(context).load(viewData.lowImgUrl).into(img)
            }
        }
    }

    class ViewHolder(view: View) : BaseViewHolder(view) {
        val binding: EducationItemLeaningBottleBinding =
            EducationItemLeaningBottleBinding.bind(view)
    }
}
