/*
 * Binds NewTitleImgUrl items into list rows that show an image and a down button tinted with the
 * theme color from viewData. Taps on the review and down views go to the adapter's child-click
 * listener.
 */
package com.torrerix.tool.view

import android.graphics.Color
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.tool.R
import com.torrerix.tool.data.NewTitleImgUrl
import com.torrerix.tool.databinding.ToolItemHappyCloseManagerBinding
import unnamed.CipherUtil2
import unnamed.ImageLoader2

class HappyCloseManagerAdapter(
    val viewData: BaseJsonViewData,
    val type: Int = 0
) :
    BaseQuickAdapter<NewTitleImgUrl, HappyCloseManagerAdapter.ViewHolder>(
        R.layout.tool_item_happy_close_manager
    ) {


    init {
        // Only views with these ids have their taps forwarded to the child-click listener.
        addChildClickViewIds(R.id.review, R.id.down)
    }

    override fun convert(holder: ViewHolder, item: NewTitleImgUrl) {
        val binding = holder.binding


        // The down label is replaced only for type 1; other types keep the layout's text.
        if (type == 1) {
            binding.down.text = CipherUtil2.decrypt("")
        }

        ImageLoader2.with(context)
            .load(item.url)
            .into(binding.img)

        // Color.parseColor throws IllegalArgumentException unless themeColor is a valid color
        // string such as "#FF8800".
        binding.down.setBackgroundColor(Color.parseColor(viewData.themeColor))

    }


    class ViewHolder(view: View) : BaseViewHolder(view) {


        /**
         * The binding is made once per holder from its inflated row.
         */
        val binding = ToolItemHappyCloseManagerBinding.bind(view)

    }
}
