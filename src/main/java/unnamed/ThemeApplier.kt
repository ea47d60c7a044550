/*
 * All seven static entry points run the same applyTheme. With neither a usable image URL nor both
 * colours, the view keeps its current background.
 */
package unnamed

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.component.util.GlideUtils

/**
 * Gives a screen's root the look its JSON data names: the background image if there is one, else the gradient
 * from bgColorStart to bgColorEnd.
 */
object ThemeApplier {
    @JvmStatic
    fun applyTheme(data: BaseJsonViewData, view: View) {
        val image: String? = data.bgImgUrl
        val start: String? = data.bgColorStart
        val end: String? = data.bgColorEnd
        // Blank counts as missing, so an image URL of only spaces falls through to the colours.
        if (!image.isNullOrBlank()) {
            GlideUtils.loadBackground(image, view)
        } else if (!start.isNullOrBlank() && !end.isNullOrBlank()) {
            // Color.parseColor throws on unknown text; runCatching drops that, so one bad colour
            // leaves the background unchanged. For "#FF0000" and "#0000FF" the gradient runs red
            // at top to blue at bottom.
            runCatching { intArrayOf(Color.parseColor(start), Color.parseColor(end)) }.onSuccess {
                view.background = GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, it)
            }
        }
    }

    @JvmStatic fun apply(data: BaseJsonViewData, view: View) = applyTheme(data, view)
    @JvmStatic fun applyTo(data: BaseJsonViewData, view: View) = applyTheme(data, view)
    @JvmStatic fun applyColors(data: BaseJsonViewData, view: View) = applyTheme(data, view)
    @JvmStatic fun applyViewData(data: BaseJsonViewData, view: View) = applyTheme(data, view)
    @JvmStatic fun setTheme2(data: BaseJsonViewData, view: View) = applyTheme(data, view)
    @JvmStatic fun setClickableShape(data: BaseJsonViewData, view: View) = applyTheme(data, view)
}
