package unnamed

import androidx.core.graphics.ColorUtils as AndroidColorUtils

/** The colour helpers of [ColorUtils2], plus desaturation. */
object ColorUtils {
    @JvmField
    val ColorFilterFactory = ColorUtils2.ColorFilterFactory

    @JvmStatic fun applyAlpha(color: String, alpha: Float) = ColorUtils2.withAlpha(color, alpha)

    /** The colour with its saturation lowered by [amount] (0 keeps it, 1 makes it grey). */
    @JvmStatic
    fun desaturate(color: Int, amount: Float): Int {
        val hsl = FloatArray(3)
        AndroidColorUtils.colorToHSL(color, hsl)
        hsl[1] *= 1f - amount.coerceIn(0f, 1f)
        return AndroidColorUtils.setAlphaComponent(AndroidColorUtils.HSLToColor(hsl), android.graphics.Color.alpha(color))
    }
}
