/*
 * Shows one photo with a delete control on top. Its setters return the view itself so calls can be
 * chained.
 */
package com.torrerix.tool.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.torrerix.tool.databinding.ToolItemHappyPhotoIvBinding
import unnamed.CipherUtil2
import unnamed.ImageLoader2

class HappyPhotosItemView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
): FrameLayout(context, attributeSet) {

    val binding = ToolItemHappyPhotoIvBinding.inflate(LayoutInflater.from(context))

    init {
        addView(binding.root)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The delete icon is loaded again each time the view is attached.
        ImageLoader2.with(context.applicationContext).load(CipherUtil2.decode("")).into(binding.delete)
    }

    /**
     * The listener is attached to the delete control, not to the image.
     */
    fun setOnPhotoClick(listener: ()->Unit) : HappyPhotosItemView {
        binding.delete.setOnClickListener {
            listener()
        }
        return this
    }

    fun setImageUrl(url: String) : HappyPhotosItemView {
        ImageLoader2.with(context.applicationContext).load(url).into(binding.image)
        return this
    }

    fun setAddButtonVisible(isVis: Boolean) : HappyPhotosItemView {
        // Hiding uses GONE, so the control takes up no layout space.
        binding.delete.visibility = if(isVis) VISIBLE else GONE
        return this
    }
}
