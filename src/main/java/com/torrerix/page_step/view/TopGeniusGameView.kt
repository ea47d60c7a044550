/*
 * Shows one game entry card: a FrameLayout that inflates the item binding, attaches its root, then
 * fills the title, statement, image and start button from a TopGeniusListData. Both setters return
 * the same view, so a caller can chain applyBackgroundColor and bindListData.
 */
package com.torrerix.page_step.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.torrerix.page_step.data.TopGeniusListData
import com.torrerix.page_step.databinding.CommonSdkItemGameEntranceBinding
import unnamed.ImageLoader2
import unnamed.UrlRouter

class TopGeniusGameView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null) :
    FrameLayout(context, attributeSet) {
    /**
     * Inflated without a parent, so the root only gets layout params when addView in init attaches
     * it.
     */
    val binding: CommonSdkItemGameEntranceBinding =
        CommonSdkItemGameEntranceBinding.inflate(LayoutInflater.from(context))

    init {
        addView(binding.root)
    }

    fun applyBackgroundColor(color: String): TopGeniusGameView {
        // Color.parseColor expects forms such as "#RRGGBB" or "#AARRGGBB" and throws
        // IllegalArgumentException on a string it cannot parse.
        binding.start.setBackgroundColor(Color.parseColor(color))
        return this
    }

    fun bindListData(data: TopGeniusListData): TopGeniusGameView {
        binding.title.text = data.title
        binding.statement.text = data.content
        ImageLoader2.with(context.applicationContext).load(data.iv).into(binding.image)
        binding.start.setOnClickListener {
            // The check runs on each click against the data captured at bind time, so a blank
            // jumpUrl leaves the button doing nothing.
            if (data.jumpUrl.isNotBlank()) {
                UrlRouter.openUrl(context, data.jumpUrl)
            }
        }
        return this
    }
}
