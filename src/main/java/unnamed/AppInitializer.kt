/*
 * Converts dp to pixels with the density of the kept context, read fresh on each call; before init
 * runs, the system resources' density is used instead. init, initialize and setup all do the same
 * thing.
 */
package unnamed

import android.content.Context
import android.content.res.Resources
import kotlin.math.roundToInt

/** Keeps the application context for the dp conversions the drawing code makes. */
object AppInitializer {
    private var app: Context? = null
    private val density get() = (app?.resources ?: Resources.getSystem()).displayMetrics.density

    /**
     * The application context is kept rather than the one passed in, so an Activity given here is
     * not held on to.
     */
    @JvmStatic fun init(context: Context) { app = context.applicationContext }
    @JvmStatic fun initialize(context: Context) = init(context)
    @JvmStatic fun setup(context: Context) = init(context)

    /**
     * Rounds to the nearest pixel: at density 2.75, dp(10) is 27.5 and becomes 28, while dpToPx
     * keeps the fraction.
     */
    @JvmStatic fun dp(dp: Int): Int = (dp * density).roundToInt()
    @JvmStatic fun dp2px(dp: Float): Int = (dp * density).roundToInt()
    @JvmStatic fun dpToPx(dp: Float): Float = dp * density
}
