/*
 * Multi-type list adapter for error-notebook add content. Only item type 1 is bound: its item is
 * cast to ErrorNoteBooksAddContent and its image URL is loaded into itemPhoto. Other types get no
 * binding.
 */
package com.torrerix.education.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.component.adapter.BaseMultiItemAdapter
import com.torrerix.component.data.BaseMultiItemData
import com.torrerix.education.R
import com.torrerix.education.data.ErrorNoteBooksAddContent
import unnamed.ImageLoader2

/**
 * status 错题本-添加-内容
 */
class ErrorNoteBooksAddAdapter: BaseMultiItemAdapter<BaseMultiItemData>() {
    override fun convert(holder: BaseViewHolder, item: BaseMultiItemData, itemType: Int) {
        when(itemType){
            1 -> {
                // The cast throws ClassCastException if a type-1 item is not an
                // ErrorNoteBooksAddContent.
                item as ErrorNoteBooksAddContent
                holder.getView<ImageView>(R.id.itemPhoto).let {
                    ImageLoader2.fromView(it).load(item.imgUri.imgUrl)
                        .into(it)
                }
            }
        }
    }

}
