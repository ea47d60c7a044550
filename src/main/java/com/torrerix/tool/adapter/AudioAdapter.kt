/*
 * Lists audio tracks with a 1-based row number and a play icon. The row whose layout position
 * equals selectedPosition gets one icon, and every other row gets the other. setSelectedPosition
 * rebinds everything, while setSelectedPositionQuietly only stores the value. setSelectedIcon
 * changes which view receives the icon.
 */
package com.torrerix.tool.adapter

import android.view.View
import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.tool.R
import com.torrerix.tool.data.AudioData
import com.torrerix.tool.databinding.ToolItemAudioBinding

import unnamed.CipherUtil2
import unnamed.ImageLoader2

class AudioAdapter: BaseQuickAdapter<AudioData,AudioAdapter.AudioViewHolder>(R.layout.tool_item_audio) {


    class AudioViewHolder constructor(view: View) : BaseViewHolder(view) {
        val binding = ToolItemAudioBinding.bind(view)
    }

    /**
     * -1 matches no bound row, because layout positions start at 0, so no row shows the selected
     * icon.
     */
    private var selectedPosition = -1
    private val unselectedIcon = CipherUtil2.decrypt("")
    private val selectedIcon = CipherUtil2.decrypt("")
    private var iconViewId = R.id.play_iv

    /** The item view that shows the selected/unselected play icon. */
    fun setSelectedIcon(viewId: Int) {
        // Takes effect on the next bind only. The id must name an ImageView in the item layout.
        iconViewId = viewId
    }

    fun getSelectedPosition() = selectedPosition

    fun setSelectedPosition(selectedPosition: Int) {
        this.selectedPosition = selectedPosition
        notifyDataSetChanged()
    }
    /**
     * 静默设置选中位置（不刷新adapter，需要自己进行刷新）
     */
    fun setSelectedPositionQuietly(selectedPosition: Int) {
        this.selectedPosition = selectedPosition
    }

    override fun convert(holder: AudioViewHolder, item: AudioData) {
        holder.binding.apply {
            title.text = item.title
            author.text = item.author
            // Derived from the row's position, so the third row shows "3".
            number.text = (holder.layoutPosition + 1).toString()
            ImageLoader2.with(context.applicationContext)
                .load(if (getSelectedPosition() == holder.layoutPosition) selectedIcon else unselectedIcon)
                .into(holder.getView<ImageView>(iconViewId))
        }
    }
}
