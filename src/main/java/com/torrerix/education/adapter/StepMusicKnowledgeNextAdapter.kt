/*
 * Binds a NextData item to a row that holds up to three preceding entries, one following entry and
 * an optional picture. Each bind reloads the fixed icons of all four entry slots. It then sets
 * slot text and visibility from the sizes of preList and afterList and from whether image is
 * blank.
 */
package com.torrerix.education.adapter

import android.view.View
import androidx.core.view.isVisible
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.education.R
import com.torrerix.education.data.NextData
import com.torrerix.education.databinding.EducaitonItemStepMusciNextBinding
import com.torrerix.education.databinding.EducationItemStepMusciNext2Binding
import unnamed.CipherUtil2
import unnamed.ImageLoader2

class StepMusicKnowledgeNextAdapter :
    BaseQuickAdapter<NextData, StepMusicKnowledgeNextAdapter.ViewHolder>(
        R.layout.educaiton_item_step_musci_next
    ) {
    override fun convert(holder: ViewHolder, item: NextData) {
        holder.binding.run {
            // Puts the three preceding slots in order, so preList index i goes to slot i.
            val mList: MutableList<EducationItemStepMusciNext2Binding> =
                mutableListOf(previousOne, previousTwo, previousThree)

            ImageLoader2.with(context)
                .load(CipherUtil2.decrypt(""))
                .into(previousOne.angelImage)
            ImageLoader2.with(context)
                .load(CipherUtil2.decrypt(""))
                .into(previousTwo.angelImage)
            ImageLoader2.with(context)
                .load(CipherUtil2.decrypt(""))
                .into(previousThree.angelImage)
            ImageLoader2.with(context)
                .load(CipherUtil2.decrypt(""))
                .into(after.angelImage)
            // Only the first afterList entry is shown and later entries are ignored. An empty list
            // hides the slot.
            if (item.afterList.isEmpty()) {
                after.root.isVisible = false
            } else {
                after.textView.text = item.afterList[0]
                after.root.isVisible = true
            }
            // Sizes 1 to 3 show that many preceding slots; for example, size 2 fills slots 0 and 1
            // and hides slot 2. Slot 0 is never hidden here. Any other size leaves the text and
            // visibility as the recycled row last had them.
            when (item.preList.size) {
                1 -> {
                    mList[0].textView.text = item.preList[0]
                    mList[1].root.isVisible = false
                    mList[2].root.isVisible = false
                }

                2 -> {
                    mList[0].textView.text = item.preList[0]
                    mList[1].textView.text = item.preList[1]
                    mList[1].root.isVisible = true
                    mList[2].root.isVisible = false
                }

                3 -> {
                    mList[0].textView.text = item.preList[0]
                    mList[1].textView.text = item.preList[1]
                    mList[2].textView.text = item.preList[2]
                    mList[1].root.isVisible = true
                    mList[2].root.isVisible = true
                }
            }

            // A blank image string, including one made only of spaces, hides the picture instead
            // of starting a load.
            if (item.image.isBlank()) {
                image.isVisible = false
            } else {
                ImageLoader2.with(context).load(item.image)
                    .into(image)
                image.isVisible = true
            }
        }
    }

    class ViewHolder(view: View) : BaseViewHolder(view) {
        val binding = EducaitonItemStepMusciNextBinding.bind(view)
    }
}
