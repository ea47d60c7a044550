/*
 * Binds editable check-in tasks in a BaseQuickAdapter, showing each task's text and finished state
 * and writing edits back into the bound CheckInDiary. The container, check box and cancel view are
 * registered for child clicks, so their handling lives in whatever listener the owner attaches.
 * The EditText's tag holds the current TextWatcher, so each rebind can detach the previous watcher
 * before adding its own.
 */
package com.torrerix.education.adapter

import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.widget.CompoundButtonCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.education.R
import com.torrerix.education.data.CheckInDiary
import com.torrerix.education.data.CheckInDiaryViewData
import com.torrerix.education.databinding.EducationItemCheckinBinding
import unnamed.CipherUtil2
import unnamed.ImageLoader2

class CheckInAdapter(private val viewData: CheckInDiaryViewData) :
    BaseQuickAdapter<CheckInDiary, CheckInAdapter.ViewHolder>(R.layout.education_item_checkin) {
    class ViewHolder(view: View) : BaseViewHolder(view) {
        val binding = EducationItemCheckinBinding.bind(view)
    }

    init {
        addChildClickViewIds(R.id.container)
        addChildClickViewIds(R.id.checkBox)
        addChildClickViewIds(R.id.cancel)
    }

    public fun getViewData(): CheckInDiaryViewData {
        return viewData
    }

    override fun convert(holder: ViewHolder, item: CheckInDiary) {
        val binding = holder.binding
        binding.edit.setText(item.getTask())
        binding.checkBox.isChecked = item.isFinish()
        // A recycled holder keeps its last watcher in the tag; removing it here stops watchers
        // from piling up on one EditText.
        if (binding.edit.tag is TextWatcher) {
            binding.edit.removeTextChangedListener(binding.edit.tag as TextWatcher)
        }
        if (item.isFinish()){
            binding.container.setBackgroundColor(Color.parseColor(getViewData().docColor))
        }else{
            binding.container.setBackgroundColor(Color.parseColor(CipherUtil2.decrypt("")))
        }
        val textWatcher = object : TextWatcher {
            override fun beforeTextChanged(cs: CharSequence?, start: Int, fc: Int, ac: Int) {}
            override fun onTextChanged(cs: CharSequence?, start: Int, bc: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                // -1 is RecyclerView.NO_POSITION; the equality check makes the watcher write only
                // to the item the holder still shows, not to one it was bound to earlier.
                if (holder.adapterPosition != -1 && getItem(holder.adapterPosition) == item) {
                    item.setTask(editable?.toString().orEmpty())
                }
            }
        }
        binding.edit.addTextChangedListener(textWatcher)
        binding.edit.tag = textWatcher
        ImageLoader2
            .with(context)
            .load(CipherUtil2.decrypt(""))
            .into(binding.cancel)
        // The checked state is listed first, so a checked box takes the theme color and every
        // other state falls through to the negated entry.
        val states = arrayOf(
            intArrayOf(android.R.attr.state_checked),
            intArrayOf(-android.R.attr.state_checked)
        )
        val colors = intArrayOf(
            android.graphics.Color.parseColor(getViewData().themeColor),
            android.graphics.Color.parseColor(CipherUtil2.decrypt(""))
        )
        val colorStateList = android.content.res.ColorStateList(states, colors)
        CompoundButtonCompat.setButtonTintList(binding.checkBox, colorStateList)
    }
}
