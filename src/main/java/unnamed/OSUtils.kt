/*
 * Divides by the system display density and rounds to the nearest whole number. For example, 300
 * px at density 2.0 gives 150, and 301 px at 2.75 gives 109.
 */
package unnamed

import android.content.res.Resources
import kotlin.math.roundToInt

/** Screen helpers: a pixel length in density-independent pixels. */
object OSUtils {
    fun pxToDp(px: Int): Int = (px / Resources.getSystem().displayMetrics.density).roundToInt()
}
