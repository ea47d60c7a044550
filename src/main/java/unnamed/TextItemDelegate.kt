/*
 * Turns list items that are either a String or a (String, Boolean) pair into TextViewHolder rows.
 * matches decides which items this delegate accepts, createViewHolder inflates item_only_text and
 * sizes it from the constructor's height and width settings, and bind fills in and styles the
 * text. Plain strings use commonParams, while pairs use selectParams when the Boolean is true and
 * commonParams when it is false. The optional background drawable is applied on every bind.
 */
package unnamed

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import com.torrerix.component.R
import com.torrerix.component.adapter.SizeType
import com.torrerix.component.adapter.TextViewHolder
import com.torrerix.component.data.TextParams
import com.torrerix.component.data.TextType

/**
 * ItemDelegate for plain text items and (text, selected) pairs
 */
class TextItemDelegate(
    private val heightType: SizeType = SizeType.MATCH_PARENT,
    private val heightValue: Int = 0,
    private val widthType: SizeType = SizeType.MATCH_PARENT,
    private val widthValue: Int = 0,
    private val backGround: Drawable? = null,
    private val commonParams: TextParams = TextParams(),
    private val selectParams: TextParams = TextParams()
) : ItemDelegate<Any, TextViewHolder> {

    override fun matches(item: Any): Boolean {
        // The pair's elements are checked at runtime because generic types are erased, so a
        // Pair<String, Int> is rejected.
        return (item is String) || (item is Pair<*, *> && item.first is String && item.second is Boolean)
    }

    override fun createViewHolder(parent: ViewGroup): TextViewHolder {
        // Passing the parent with attachToRoot false gives the view layoutParams from the parent
        // without adding it, so the size edits below have params to change.
        var result = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_only_text, parent, false)

        when (heightType) {
            SizeType.MATCH_PARENT -> {
                result.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            }
            SizeType.WRAP_CONTENT -> {
                result.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
            SizeType.CUSTOM -> {
                // A CUSTOM value of 0 falls back to WRAP_CONTENT, and any other value is used as a
                // pixel size; for example, 120 gives a 120 px tall row.
                result.layoutParams.height =
                    if (heightValue == 0) ViewGroup.LayoutParams.WRAP_CONTENT else heightValue
            }
        }

        when (widthType) {
            SizeType.MATCH_PARENT -> {
                result.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            }
            SizeType.WRAP_CONTENT -> {
                result.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
            }
            SizeType.CUSTOM -> {
                // Same zero fallback as the height: CUSTOM with widthValue 0 wraps the content.
                result.layoutParams.width =
                    if (widthValue == 0) ViewGroup.LayoutParams.WRAP_CONTENT else widthValue
            }
        }

        return TextViewHolder(result)
    }

    override fun getLayoutId(): Int {
        return R.layout.item_only_text
    }

    override fun bind(
        holder: TextViewHolder,
        item: Any,
        position: Int,
        context: Context
    ) {
        when (item) {
            is String -> {
                holder.textView.text = item
                // When backGround is null the view keeps whatever background it already had, which
                // may come from an earlier bind if the holder is reused.
                backGround?.let {
                    holder.textView.background = it
                }
                // The textSize setter takes the value in scaled pixels.
                holder.textView.textSize = commonParams.size

                // Color.parseColor throws IllegalArgumentException if the color string cannot be
                // parsed.
                holder.textView.setTextColor(Color.parseColor(commonParams.color))

                // Any TextType other than BOLD or ITALIC gets the default typeface.
                holder.textView.typeface = when (commonParams.type) {
                    TextType.BOLD -> Typeface.DEFAULT_BOLD
                    TextType.ITALIC -> Typeface.defaultFromStyle(Typeface.ITALIC)
                    else -> Typeface.DEFAULT
                }
            }
            is Pair<*, *> -> {
                // This repeats the matches check, so a pair holding other types is left unbound.
                if (item.first is String && item.second is Boolean) {
                    holder.textView.text = item.first as String
                    backGround?.let {
                        holder.textView.background = it
                    }
                    // Unlike the String branch, both pair branches force center gravity.
                    if (item.second == true) {
                        holder.textView.textSize = selectParams.size
                        holder.textView.setTextColor(Color.parseColor(selectParams.color))
                        holder.textView.gravity = Gravity.CENTER
                        holder.textView.typeface = when (selectParams.type) {
                            TextType.BOLD -> Typeface.DEFAULT_BOLD
                            TextType.ITALIC -> Typeface.defaultFromStyle(Typeface.ITALIC)
                            else -> Typeface.DEFAULT
                        }
                    } else if (item.second == false) {
                        holder.textView.textSize = commonParams.size
                        holder.textView.setTextColor(Color.parseColor(commonParams.color))
                        holder.textView.gravity = Gravity.CENTER
                        holder.textView.typeface = when (commonParams.type) {
                            TextType.BOLD -> Typeface.DEFAULT_BOLD
                            TextType.ITALIC -> Typeface.defaultFromStyle(Typeface.ITALIC)
                            else -> Typeface.DEFAULT
                        }
                    }
                }
            }
        }
    }
}
