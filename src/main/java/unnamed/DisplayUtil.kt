/*
 * Multiplies by the system resources' density, or by the scaled density for sp, without rounding.
 */
package unnamed

import android.content.res.Resources

/** dp and sp to px with the screen's own density. */
object DisplayUtil {
    fun dp2px(dp: Float): Float = dp * Resources.getSystem().displayMetrics.density

    fun sp2px(sp: Float): Float = sp * Resources.getSystem().displayMetrics.scaledDensity
}
