/*
 * A grid cell that shows a photo plus a selection icon, inflating its layout and adding it as a
 * child. setImage and updateSelection load images through ImageLoader2 and return the view so
 * calls can be chained. setSelectVisible decides whether tapping the photo toggles the selection
 * state and reports it back to the caller.
 */
package com.torrerix.tool.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import com.torrerix.tool.databinding.ToolItemGridTravelPhotoBinding

import unnamed.CipherUtil2
import unnamed.ImageLoader2

/**
 * 旅行照片网格项，可显示选择图标
 */
class TravelPhotoItemView(
    context: Context,
    attributeSet: AttributeSet?,
) : FrameLayout(context, attributeSet) {

    constructor(context: Context) : this(context, null)

    val binding = ToolItemGridTravelPhotoBinding.inflate(LayoutInflater.from(context))

    init {
        addView(binding.root)
    }


    /**
     * Kept in step with the icon by updateSelection; the click handler reads it to compute the
     * toggled state.
     */
    private var isSelected = false
    private val selectedImageUrl: String = CipherUtil2.decrypt("")
    private val unselectedImageUrl: String = CipherUtil2.decrypt("")

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Whenever the view is attached to a window, the icon is loaded from the unselected image,
        // whatever isSelected holds.
        ImageLoader2.with(context.applicationContext).load(unselectedImageUrl)
            .into(binding.selectIv)
    }

    fun setImage(url: String): TravelPhotoItemView {
        ImageLoader2.with(context.applicationContext).load(url).into(binding.itemIv)
        return this
    }

    /**
     * Stores the new state first, then loads the matching icon.
     */
    fun updateSelection(isSelect: Boolean): TravelPhotoItemView {
        this.isSelected = isSelect
        ImageLoader2.with(context.applicationContext)
            .load(if (isSelect) selectedImageUrl else unselectedImageUrl)
            .into(binding.selectIv)
        return this
    }

    /**
     * When visible, each tap on the photo flips isSelected through updateSelection and then passes
     * the new state and this view to callback. When hidden, an empty listener replaces any earlier
     * one, so taps do nothing.
     */
    fun setSelectVisible(isVisibility:Boolean,callback: (Boolean,TravelPhotoItemView) -> Unit) : TravelPhotoItemView{
        binding.selectIv.visibility = if(isVisibility) View.VISIBLE else View.GONE
        if (isVisibility){
            binding.itemIv.setOnClickListener {
                updateSelection(!isSelected)
                callback(isSelected,this@TravelPhotoItemView)
            }
        }else{
            binding.itemIv.setOnClickListener {}
        }
        return this
    }
}
