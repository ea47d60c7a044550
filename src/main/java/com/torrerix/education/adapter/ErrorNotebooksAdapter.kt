/*
 * Binds one error-notebook record to each list row: a formatted record date, an optional remark, a
 * label for how the record was made, and a thumbnail of its first image. The row layout comes from
 * the BaseQuickAdapter constructor. convert fills each reused holder from scratch, so every
 * optional view is explicitly set to either visible or gone.
 */
package com.torrerix.education.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.component.view.RoundImageView
import com.torrerix.education.R
import com.torrerix.education.data.ErrorNoteBooksData
import com.torrerix.education.data.ErrorNoteBooksEnum

import unnamed.DateUtils2
import unnamed.ImageLoader2

class ErrorNotebooksAdapter : BaseQuickAdapter<ErrorNoteBooksData, BaseViewHolder>(R.layout.education_item_error_notebooks) {
    override fun convert(holder: BaseViewHolder, item: ErrorNoteBooksData) {
        holder.setText(R.id.tvDate, DateUtils2.instance.formatTimestampDate(item.recordDate))
        // Rows are recycled, so an empty remark must hide the view explicitly; otherwise a
        // previous record's remark would stay on screen.
        if (item.recordRemark.isNotEmpty()) {
            holder.getView<TextView>(R.id.tvRemark).visibility = View.VISIBLE
            holder.setText(R.id.tvRemark, item.recordRemark)
        } else {
            holder.getView<TextView>(R.id.tvRemark).visibility = View.GONE
        }

        // For each listed case, the branch writes the type text of the matching enum constant into
        // tvRecordWay.
        when (item.recordWay) {
            ErrorNoteBooksEnum.KNOWLEDGE_RUN_GAME_LOAD -> {
                holder.setText(R.id.tvRecordWay, ErrorNoteBooksEnum.KNOWLEDGE_RUN_GAME_LOAD.type)
            }
            ErrorNoteBooksEnum.IDIOMS_PICK_GAME_LOAD -> {
                holder.setText(R.id.tvRecordWay, ErrorNoteBooksEnum.IDIOMS_PICK_GAME_LOAD.type)
            }
            ErrorNoteBooksEnum.NATIVE_LOAD -> {
                holder.setText(R.id.tvRecordWay, ErrorNoteBooksEnum.NATIVE_LOAD.type)
            }
        }

        val view: ImageView = holder.getView<RoundImageView>(R.id.ivError)
        // Only the first image URL is used. With an empty list the image view is hidden rather
        // than left showing an earlier row's picture.
        if (item.imgUrls.size > 0) {
            ImageLoader2.with(view).load(item.imgUrls[0].imgUrl).into(view)
            view.visibility = View.VISIBLE
        } else {
            view.visibility = View.GONE
        }
    }
}
