/*
 * Renders Event rows with the event name, theme, date, and a confirmed-versus-invited head count.
 * Each row's background colour is taken in turn from a fixed list of five colours, by position.
 */
package com.torrerix.education.adapter

import android.graphics.Color
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.education.R
import com.torrerix.education.data.Event
import com.torrerix.education.databinding.EducationItemGuestsSeatedEventBinding
import unnamed.ImageLoader2
import unnamed.StringDecoder

class GuestsSeatedEventAdapter :BaseQuickAdapter<Event,GuestsSeatedEventAdapter.ViewHolder>(
    R.layout.education_item_guests_seated_event){

    /**
     * The list is indexed by layoutPosition % 5, so rows 0 and 5 share a colour. Each entry must
     * be a string that Color.parseColor accepts, or binding throws.
     */
    private val colors= mutableListOf(
        StringDecoder.decrypt(""),
        StringDecoder.decrypt(""),
        StringDecoder.decrypt(""),
        StringDecoder.decrypt(""),
        StringDecoder.decrypt("")
    )
    public override fun convert(helper: ViewHolder, item: Event) {
        item.let {item ->
            helper.binding.apply {

                ImageLoader2.with(context)
                    .load(StringDecoder.decrypt(""))
                    .into(delete)

                container.text = item.name
                theme.text=item.theme
                date.text=item.date
                // Shows a slash and then the invited count, so next to the fact view the pair
                // reads as confirmed/invited.
                size.text='/'.toString()+item.invited.toString()+""
                // Only people whose state is true count. For example, entries (true, 2), (false,
                // 3) and (true, 1) give 3, and an empty peopleList gives 0.
                var fact=0
                item.peopleList.forEach {
                    if(it.state) fact+=it.number
                }
                // this.fact is needed because the local var fact hides the binding's view of the
                // same name.
                fact.toString().also { this.fact.text = it }

                container.setBackgroundColor(Color.parseColor(colors[helper.layoutPosition%5]))
            }
        }
    }
    class ViewHolder(view: View):BaseViewHolder(view) {
        val binding=EducationItemGuestsSeatedEventBinding.bind(view)
    }
}
