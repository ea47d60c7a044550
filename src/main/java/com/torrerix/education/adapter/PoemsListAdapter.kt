/*
 * Lists poems with their title, author and a shared background image from bgImg. A done marker is
 * shown only for poems whose isLearn is set.
 */
package com.torrerix.education.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.education.R
import com.torrerix.education.data.PoemsDataItem
import unnamed.CipherUtil2
import unnamed.ImageLoader2

class PoemsListAdapter(val bgImg: String) :
    BaseQuickAdapter<PoemsDataItem, BaseViewHolder>(
        R.layout.education_item_poem
    ) {
    override fun convert(holder: BaseViewHolder, item: PoemsDataItem) {
        holder.setText(R.id.tvPoemName, item.title)
            .setText(R.id.tvPoemAuthor, item.author.replace(Regex(CipherUtil2.decrypt("")), ""))
        // The marker image is loaded for every row and only its visibility changes. Because each
        // bind sets the visibility, a recycled row never keeps an earlier row's marker state.
        ImageLoader2.with(context).load(CipherUtil2.decrypt(""))
            .into(holder.getView<ImageView>(R.id.ivDoneTip))
        ImageLoader2.with(context).load(bgImg).into(holder.getView<ImageView>(R.id.ivBg))
        if (item.isLearn) {
            holder.setVisible(R.id.ivDoneTip, true)
        } else {
            holder.setVisible(R.id.ivDoneTip, false)
        }

    }
}
