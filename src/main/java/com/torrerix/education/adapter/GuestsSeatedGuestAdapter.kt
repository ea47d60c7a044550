/*
 * Lists People as rows showing name, relation, party size, a checkbox that mirrors state, and a
 * cancel image. box, cancle and container are registered as child-click views, so taps on them go
 * to the child-click listener set on the adapter.
 */
package com.torrerix.education.adapter

import android.util.Log
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.education.R
import com.torrerix.education.data.People
import com.torrerix.education.databinding.EducationItemGuestsBinding
import unnamed.ImageLoader2
import unnamed.StringDecoder

class GuestsSeatedGuestAdapter:BaseQuickAdapter<People,GuestsSeatedGuestAdapter.ViewHolder>(R.layout.education_item_guests){

    init{
        addChildClickViewIds(R.id.box,R.id.cancle,R.id.container)
    }
    public override fun convert(helper: ViewHolder, item: People) {
        item.let {
            helper.binding.name.text=it.name
            helper.binding.relation.text=it.relation
            helper.binding.number.text=it.number.toString()+""
            Log.d(StringDecoder.decrypt(""),helper.binding.number.toString())
            // The checkbox is set from state on every bind, so a recycled row never shows the
            // previous person's tick. No change listener is attached here, so taps reach other
            // code only through the child click on box.
            helper.binding.box.isChecked=it.state

            ImageLoader2.with(context)
                .load(StringDecoder.decrypt(""))
                .into(helper.binding.cancelImage)
        }
    }
    class ViewHolder(view:View): BaseViewHolder(view){
        val binding=EducationItemGuestsBinding.bind(view)
    }
}
