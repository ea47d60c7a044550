/*
 * Lists People to choose from when filling a table. A person's checkbox is ticked when they
 * already have a table. box is a child-click view, so selection goes through the adapter's
 * child-click listener.
 */
package com.torrerix.education.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.education.R
import com.torrerix.education.data.People
import com.torrerix.education.databinding.EducationItemTableAddGuestsBinding

class GuestsSeatedTableAddGuestsAdapter :BaseQuickAdapter<People,GuestsSeatedTableAddGuestsAdapter.ViewHolder>(R.layout.education_item_table_add_guests) {

    init{
        addChildClickViewIds(R.id.box)
    }

    public override fun convert(helper: ViewHolder, item: People) {
        item.let {
            helper.binding.apply {
                nameText.text = item.name
                relationText.text = item.relation
                numberText.text = item.number.toString() + ""

                // -1 marks a person with no table. Any other value, even another table's number,
                // shows as checked.
                checkBox.isChecked=item.tableNumber!=-1

                // Leaves the checkbox with no change listener, so the only response to a tap is
                // the child click registered in init.
                checkBox.setOnCheckedChangeListener(null)
            }
        }
    }

    class ViewHolder(view:View):BaseViewHolder(view){
        val binding=EducationItemTableAddGuestsBinding.bind(view)
    }

}
