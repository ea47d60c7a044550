/*
 * Binds each IdiomAccData row into the education_item_idiom_acc layout: it shows the idiom and its
 * meaning, and shows or hides three tag labels depending on item.useType. All three labels are
 * filled with the theme color from the IdiomAccViewData given to the constructor, parsed from its
 * string on every bind.
 */
package com.torrerix.education.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.component.view.RoundTextView
import com.torrerix.education.R
import com.torrerix.education.data.IdiomAccData
import com.torrerix.education.data.IdiomAccViewData
import unnamed.CipherUtil2

class IdiomAccAdapter(private val viewData: IdiomAccViewData) : BaseQuickAdapter<IdiomAccData, BaseViewHolder>(R.layout.education_item_idiom_acc, null) {
    private val selectedValues = mutableSetOf<String>()

    @SuppressLint("")
    override fun convert(holder: BaseViewHolder, item: IdiomAccData) {
        // The order here pairs useType index 0, 1 and 2 with tvLike, tvUse and tvRaw, so useType
        // may hold at most three entries before list[index] goes out of range.
        val list = mutableListOf<RoundTextView>()
        list.add(holder.getView<RoundTextView>(R.id.tvLike))
        list.add(holder.getView<RoundTextView>(R.id.tvUse))
        list.add(holder.getView<RoundTextView>(R.id.tvRaw))
        // A label is shown only when its entry is non-empty and equals the label's current text
        // exactly. For example, useType ["", X] with tvUse reading X hides tvLike, shows tvUse,
        // and leaves tvRaw as it was, because there is no third entry.
        item.useType.forEachIndexed {index: Int, _: String-> if(item.useType.get(index).isNotEmpty()){
            if(  list[index]!!.text==item.useType.get(index)){
                list[index]!!.visibility=View.VISIBLE
            }else{
                list[index]!!.visibility=View.GONE
            }
        }else{
            list[index]!!.visibility=View.GONE

        }}
        holder.setText(R.id.idiomTv, item.idiom).setText(R.id.idiomMean, CipherUtil2.decrypt("") + item.mean)
        // Color.parseColor throws IllegalArgumentException when themeColor is not a color string
        // it can parse.
        holder.setBackgroundColor(R.id.tvLike,Color.parseColor(viewData.themeColor)).setBackgroundColor(R.id.tvUse,Color.parseColor(viewData.themeColor)).setBackgroundColor(R.id.tvRaw,Color.parseColor(viewData.themeColor))
    }
}
