/*
 * Converts between dp, sp and pixels, and reads screen sizes. The overloads without a Context use
 * the system resources' density. Those with a Context use that context's display metrics, which
 * can differ when the context carries its own configuration.
 */
package unnamed

import android.content.Context
import android.content.res.Resources
import android.view.View
import kotlin.math.roundToInt

/** dp/sp/px conversions and screen sizes. */
object DensityUtil {
    private val density get() = Resources.getSystem().displayMetrics.density

    /**
     * Rounds to the nearest pixel: at density 2.75, 3 dp is 8.25 and gives 8 px.
     */
    @JvmStatic fun dp2px(dp: Int): Int = (dp * density).roundToInt()
    @JvmStatic fun dp2px(context: Context, dp: Int): Int = (dp * context.resources.displayMetrics.density).roundToInt()
    @JvmStatic fun dp(dp: Int): Int = dp2px(dp)
    @JvmStatic fun dpToPx(dp: Float): Float = dp * density
    /**
     * Uses scaledDensity, so the result follows the user's font size setting.
     */
    @JvmStatic fun sp2px(context: Context, sp: Int): Int = (sp * context.resources.displayMetrics.scaledDensity).roundToInt()
    @JvmStatic fun px2dp(context: Context, px: Int): Int = (px / context.resources.displayMetrics.density).roundToInt()
    @JvmStatic fun px2sp(context: Context, px: Int): Int = (px / context.resources.displayMetrics.scaledDensity).roundToInt()
    @JvmStatic fun screenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels
    @JvmStatic fun screenHeight(context: Context): Int = context.resources.displayMetrics.heightPixels
    /**
     * A view's height is 0 before layout, so this falls back to the measured height, which is also
     * 0 if the view was never measured.
     */
    @JvmStatic fun viewHeight(view: View): Int = view.height.takeIf { it > 0 } ?: view.measuredHeight

    @JvmStatic
    fun statusBarHeight(context: Context): Int {
        // Looks up the platform's status_bar_height dimen by name; returns 0 when that id is not
        // found.
        val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }
}
