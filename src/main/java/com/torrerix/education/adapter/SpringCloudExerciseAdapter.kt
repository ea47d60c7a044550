/*
 * Binds SpringCloudListData to rows that show a title, an icon, a count and a numbered label.
 * Every row's start button is tinted with one shared highlight color. Changing that color through
 * setHighlightColor rebinds all rows, so each button picks up the new value.
 */
package com.torrerix.education.adapter

import android.graphics.Color
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.education.R
import com.torrerix.education.data.SpringCloudListData
import com.torrerix.education.databinding.EducationItemSpringCloudExercisesBinding
import unnamed.CipherUtil2
import unnamed.ImageLoader2

class SpringCloudExerciseAdapter :
    BaseQuickAdapter<SpringCloudListData, SpringCloudExerciseAdapter.SpringCloudViewHolder>(
        R.layout.education_item_spring_cloud_exercises
    ) {

    private var highlightColor = Color.parseColor(CipherUtil2.decrypt(""))

    /**
     * notifyDataSetChanged sends every visible row through convert again, and convert is where the
     * new color reaches each button.
     */
    fun setHighlightColor(color: Int) {
        highlightColor = color
        notifyDataSetChanged()
    }

    override fun convert(holder: SpringCloudViewHolder, item: SpringCloudListData) {
        val binding = holder.binding

        binding.titleText.text = item.title

        ImageLoader2.with(context.applicationContext)
            .load(item.img)
            .into(binding.iconImage)

        binding.countText.text = item.size

        // Numbering starts at one: the row at layout position 0 shows 1, and position 4 shows 5.
        binding.imgTitleText.text = CipherUtil2.decrypt("") + (holder.layoutPosition + 1) + CipherUtil2.decrypt("")

        binding.startButton.setBackgroundColor(highlightColor)
    }

    class SpringCloudViewHolder(view: View) : BaseViewHolder(view) {
        val binding = EducationItemSpringCloudExercisesBinding.bind(view)
    }
}
