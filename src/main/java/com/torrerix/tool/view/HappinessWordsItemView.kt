/*
 * Renders one word category as a card with a title, a category icon and a toggle image above a
 * container that holds one text view per word. bindData fills the title and icon, tints the toggle
 * with the theme color and adds the category's words in random order. onAttachedToWindow loads the
 * toggle's first image and wires the click that flips show, swaps the image and shows or hides the
 * word container. Both public methods return the view itself so calls can be chained.
 */
package com.torrerix.tool.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.torrerix.tool.data.HappinessWordsData
import com.torrerix.tool.databinding.ToolViewItemHappinessWordBinding
import unnamed.CipherUtil
import unnamed.ImageLoader

class HappinessWordsItemView : FrameLayout {

    val binding: ToolViewItemHappinessWordBinding
    /**
     * Tracks whether the word container is expanded; it starts false and flips on each toggle
     * click.
     */
    var show = false

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        // Inflated without a parent and then added by hand, so the binding's root becomes a child
        // of this FrameLayout.
        binding = ToolViewItemHappinessWordBinding.inflate(LayoutInflater.from(context))
        addView(binding.root)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        ImageLoader.with(context.applicationContext)
            .load(
                CipherUtil.decrypt(
                    ""
                )
            )
            .into(binding.down)

        // Expands or collapses the word list and swaps the arrow icon
        binding.down.setOnClickListener {
            show = !show

            if (show) {
                ImageLoader.with(context.applicationContext)
                    .load(
                        CipherUtil.decrypt(
                            ""
                        )
                    )
                    .into(binding.down)
                binding.layout.visibility = VISIBLE
            } else {
                ImageLoader.with(context.applicationContext)
                    .load(
                        CipherUtil.decrypt(
                            ""
                        )
                    )
                    .into(binding.down)
                binding.layout.visibility =
                    GONE
            }
        }
    }

    fun bindData(item:HappinessWordsData, color:String): HappinessWordsItemView {
        binding.title.text = item.type
        ImageLoader.with(context.applicationContext)
            .load(item.icon)
            .into(binding.icon)
        // Color.parseColor throws IllegalArgumentException when color is not a valid color string,
        // so the caller must pass one.
        binding.down.setColorFilter(Color.parseColor(color))
        // shuffled returns a new list, so the item's own word list keeps its order while each bind
        // shows the words in a fresh random order.
        addWordViews(item.words.shuffled().toMutableList(), color)
        return this
    }

    /**
     * Words are appended without clearing the container, so calling this twice on the same view
     * shows every word twice.
     */
    fun addWordViews(contentList: List<String>, color: String): HappinessWordsItemView {
        contentList.forEach {
            val view = HappinessTextView(context)
            view.setContent(it).setTextColor(color)
            binding.layout.addView(view)
        }
        return this
    }
}
