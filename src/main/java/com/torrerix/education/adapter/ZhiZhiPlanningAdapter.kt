/*
 * Binds each TaskData to one row showing its time, an editable name, a finished checkbox, an icon
 * picked by iconId and a delete button. Edits to the name are written straight back into the
 * TaskData object held in the adapter's list, so the host reads the edited names from that list.
 * Taps on the image, checkbox and delete views go to the adapter's child click listener, not to
 * handlers here. setEditMode toggles one shared flag and rebinds every row so the delete buttons
 * follow it.
 */
package com.torrerix.education.adapter

import android.text.Editable
import android.text.TextWatcher
import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.education.R
import com.torrerix.education.data.TaskData
import com.torrerix.education.data.ZhiZhiViewData
import com.torrerix.education.databinding.EducationItemZhizhiTaskBinding

import unnamed.CipherUtil2
import unnamed.ImageLoader2

class ZhiZhiPlanningAdapter(val viewData: ZhiZhiViewData) :
    BaseQuickAdapter<TaskData, ZhiZhiPlanningAdapter.ViewHolder>(R.layout.education_item_zhizhi_task) {
    init {
        // Only these three views report child clicks; other taps in the row are not routed to the
        // child click listener.
        addChildClickViewIds(R.id.img, R.id.checkBox, R.id.del)
    }

    private var editMode = false

    fun setEditMode(flag: Boolean) {
        editMode = flag
        // A full rebind is needed because each row reads editMode only inside convert.
        notifyDataSetChanged()
    }

    override fun convert(holder: ViewHolder, item: TaskData) {
        // Icon URLs indexed by the task's iconId; the last one is the add-image icon.
        val allImg = mutableListOf(CipherUtil2.decrypt(""), CipherUtil2.decrypt(""), CipherUtil2.decrypt(""), CipherUtil2.decrypt(""), CipherUtil2.decrypt(""), CipherUtil2.decrypt(""), CipherUtil2.decrypt(""), CipherUtil2.decrypt(""),
            CipherUtil2.decrypt(""), CipherUtil2.decrypt(""), CipherUtil2.decrypt(""), CipherUtil2.decrypt(""), CipherUtil2.decrypt(""), CipherUtil2.decrypt(""), CipherUtil2.decrypt(""), viewData.addImgUrl
        )
        val binding = holder.binding
        binding.container.setText(item.time)
        // The watcher of a recycled view is kept in its tag so it can be detached before rebinding.
        (binding.edit.tag as? TextWatcher)?.let {
            // Detaching first keeps the next setText from running the previous item's watcher on
            // this recycled view.
            binding.edit.removeTextChangedListener(it)
        }
        binding.edit.setText(item.name)
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(
                p0: CharSequence?,
                p1: Int,
                p2: Int,
                p3: Int
            ) {
            }

            override fun onTextChanged(
                p0: CharSequence?,
                p1: Int,
                p2: Int,
                p3: Int
            ) {
            }

            override fun afterTextChanged(p0: Editable?) {
                // Position -1 means the holder is no longer bound, and the item check ignores text
                // changes once the row shows a different task.
                if (holder.adapterPosition != -1 && getItem(holder.adapterPosition) == item) {
                    item.name = p0?.toString().orEmpty()
                }
            }
        }
        binding.edit.addTextChangedListener(watcher)
        binding.edit.tag = watcher
        binding.checkBox.setChecked(item.isFinished)
        // The list has 16 entries, so iconId must be 0 to 15. For example, iconId 15 loads
        // viewData.addImgUrl.
        ImageLoader2.with(context).load(allImg[item.iconId])
            .into(binding.img)
        if (editMode) {
            binding.del.visibility = View.VISIBLE
        } else {
            // INVISIBLE keeps the button's space, so row layout does not shift when edit mode
            // changes.
            binding.del.visibility = View.INVISIBLE
        }
    }

    class ViewHolder(view: View) : BaseViewHolder(view) {
        val binding = EducationItemZhizhiTaskBinding.bind(view)
    }
}
