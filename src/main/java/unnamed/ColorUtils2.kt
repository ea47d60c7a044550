package unnamed

import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import androidx.core.graphics.ColorUtils
import kotlin.math.roundToInt

/** A "#RRGGBB" colour made see-through: [alpha] 0 (clear) to 1 (solid). */
object ColorUtils2 {
    @JvmStatic
    fun withAlpha(color: String, alpha: Float): Int =
        ColorUtils.setAlphaComponent(Color.parseColor(color), (alpha.coerceIn(0f, 1f) * 255).roundToInt())

    @JvmStatic fun colorWithAlpha(color: String, alpha: Float) = withAlpha(color, alpha)
    @JvmStatic fun applyAlpha(color: String, alpha: Float) = withAlpha(color, alpha)
    @JvmStatic fun parseColorWithAlpha(color: String, alpha: Float) = withAlpha(color, alpha)

    object ColorFilterFactory {
        @JvmStatic fun withAlpha(color: String, alpha: Float) = ColorUtils2.withAlpha(color, alpha)
        @JvmStatic fun applyAlpha(color: String, alpha: Float) = ColorUtils2.withAlpha(color, alpha)

        /** Tints with the colour at the given alpha. */
        @JvmStatic
        fun createColorFilter(color: String, alpha: Float): ColorFilter =
            PorterDuffColorFilter(ColorUtils2.withAlpha(color, alpha), PorterDuff.Mode.SRC_ATOP)
    }
}
