/*
 * Builds one SpannableString from displayText and sets it as the view's text. An optional icon
 * replaces the first character and another the last. A default color covers the whole text. Color,
 * pixel size and bold can be added to the first occurrence of changeText.
 */
package unnamed

import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.text.style.StyleSpan
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

fun AppCompatTextView.setStyledText(
    displayText: String,
    leftIconResId: Int? = null,
    rightIconResId: Int? = null,
    changeText: String? = null,
    changeTextColor: Int? = null,
    changeTextSize: Int? = null,
    changeTextStyleBold: Boolean = false,
    defaultTextColor: Int
) {
    val context = this.context
    val spannableString = SpannableString(displayText)

    // The icon is drawn in place of the first character, so displayText needs a placeholder there
    // and must not be empty.
    leftIconResId?.let {
        val leftDrawable: Drawable? = ContextCompat.getDrawable(context, it)?.mutate()
        // ImageSpan draws the drawable within its bounds, so they are set to the drawable's
        // intrinsic size. mutate gives this span its own drawable state, separate from other
        // drawables loaded from the same resource.
        leftDrawable?.setBounds(0, 0, leftDrawable.intrinsicWidth, leftDrawable.intrinsicHeight)
        leftDrawable?.let {
            spannableString.setSpan(
                ImageSpan(it, ImageSpan.ALIGN_BASELINE),
                0,
                1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }

    // Covers the last character. With one-character text, both icons share the same range.
    rightIconResId?.let {
        val rightDrawable: Drawable? = ContextCompat.getDrawable(context, it)?.mutate()
        rightDrawable?.setBounds(0, 0, rightDrawable.intrinsicWidth, rightDrawable.intrinsicHeight)
        rightDrawable?.let {
            spannableString.setSpan(
                ImageSpan(it, ImageSpan.ALIGN_BASELINE),
                displayText.length - 1,
                displayText.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }

    // Added before the changeText spans, so their color, set later over the same characters, wins
    // there.
    spannableString.setSpan(
        ForegroundColorSpan(defaultTextColor),
        0,
        displayText.length,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )

    changeText?.let {
        // Only the first match is styled. For example, "x 10 y 10" with "10" gives the range 2 to
        // 4. With no match, nothing extra is styled.
        val startIndex = displayText.indexOf(it)
        if (startIndex != -1) {
            val endIndex = startIndex + it.length
            changeTextColor?.let {
                spannableString.setSpan(
                    ForegroundColorSpan(it),
                    startIndex,
                    endIndex,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            changeTextSize?.let {
                // AbsoluteSizeSpan with a single int takes the size in pixels.
                spannableString.setSpan(
                    AbsoluteSizeSpan(it),
                    startIndex,
                    endIndex,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            if (changeTextStyleBold) {
                spannableString.setSpan(
                    StyleSpan(Typeface.BOLD),
                    startIndex,
                    endIndex,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
    }

    text = spannableString
}
