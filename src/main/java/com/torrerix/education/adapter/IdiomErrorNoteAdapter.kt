/*
 * Binds each MistakesData entry into one education_item_idiom_error_note row: its date formatted
 * by DateUtils2.formatTimestampDate, its label followed by a decrypted suffix, and its question
 * text.
 */
package com.torrerix.education.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.education.R
import com.torrerix.education.data.MistakesData
import unnamed.CipherUtil2
import unnamed.DateUtils2

class IdiomErrorNoteAdapter : BaseQuickAdapter<MistakesData, BaseViewHolder> (R.layout.education_item_idiom_error_note,null){
    override fun convert(holder: BaseViewHolder, item: MistakesData) {
        holder.setText(R.id.tvDate,DateUtils2.formatTimestampDate(item.date))
        holder.setText(R.id.tvRecordWay,item.label + CipherUtil2.decrypt(""))
        holder.getView<TextView>(R.id.ivError).text = item.question
    }

}
