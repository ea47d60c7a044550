/*
 * Binds each string item as a label beside a button whose colors and text depend on the
 * constructor's type. Type 1 takes the button background from viewData.themeColor, and any other
 * value uses fixed colors and text. Clicks on the child view R.id.btn are registered once at
 * construction, so a child click listener set on the adapter receives them for every row.
 */
package com.torrerix.education.adapter

import android.graphics.Color
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.education.R
import com.torrerix.education.data.LeaningBottleViewData
import com.torrerix.education.databinding.EducationItemLeaningBottleDialogBinding
import unnamed.CipherUtil2

class LeaningBottleDialogAdapter(val type: Int, val viewData: LeaningBottleViewData) :
    BaseQuickAdapter<String, LeaningBottleDialogAdapter.ViewHolder>(
        R.layout.education_item_leaning_bottle_dialog
    ) {
    init {
        addChildClickViewIds(R.id.btn)
    }

    class ViewHolder(view: View) : BaseViewHolder(view) {
        val binding = EducationItemLeaningBottleDialogBinding.bind(view)
    }

    override fun convert(holder: ViewHolder, item: String) {
        val binding = holder.binding
        binding.label.text = item
        // Color.parseColor throws on a string it cannot read, so themeColor must be a valid color
        // string such as "#RRGGBB".
        if (type == 1) {
            binding.button.setBackgroundColor(
                Color.parseColor(viewData.themeColor)
            )
            binding.button.setTextColor(
                Color.parseColor(CipherUtil2.decrypt(""))
            )
            binding.button.text = CipherUtil2.decrypt("")
        } else {
            binding.button.setBackgroundColor(
                Color.parseColor(CipherUtil2.decrypt(""))
            )
            binding.button.setTextColor(
                Color.parseColor(CipherUtil2.decrypt(""))
            )
            binding.button.text = CipherUtil2.decrypt("")
        }
    }
}
