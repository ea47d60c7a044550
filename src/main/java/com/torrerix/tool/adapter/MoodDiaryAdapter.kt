/*
 * Lists mood diary entries, showing each entry's title and content and loading an image into its
 * delete view. The entry container and the delete view are registered as child click targets. The
 * owner therefore tells opening from deleting through the base adapter's child click listener,
 * using the view id and the row position.
 */
package com.torrerix.tool.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.tool.R
import com.torrerix.tool.data.MoodDiaryData
import com.torrerix.tool.databinding.ToolItemMoodDiaryBinding
import unnamed.CipherUtil2
import unnamed.ImageLoader2

class MoodDiaryAdapter : BaseQuickAdapter<MoodDiaryData, MoodDiaryAdapter.ViewHolder>(R.layout.tool_item_mood_diary) {

    init {
        // Both ids must be registered before the child click listener will fire for them.
        addChildClickViewIds(R.id.container)
        addChildClickViewIds(R.id.del)
    }

    override fun convert(holder: ViewHolder, item: MoodDiaryData) {
        val binding = holder.binding
        binding.title.text = item.title
        binding.content.text = item.content
        // Every row loads the same decrypted address, so the image does not depend on the item's
        // data.
        ImageLoader2.with(context).load(CipherUtil2.decrypt("")).into(binding.del)
    }

    class ViewHolder(item: View): BaseViewHolder(item){
        val binding = ToolItemMoodDiaryBinding.bind(item)
    }
}
