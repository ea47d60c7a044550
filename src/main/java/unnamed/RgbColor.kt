/*
 * Holds an RGB triple and gives it as a six-digit hex string, a darker copy via HSB, or its
 * inverse.
 */
package unnamed

import java.awt.Color

class RgbColor(val r: Int = 0, val g: Int = 0, val b: Int = 0) {
    override fun toString(): String {
        // Each channel is masked to its low 8 bits, so r = 255, g = 16, b = 0 formats as FF1000.
        return String.format("%06X", ((r and 0xFF) shl 16) or ((g and 0xFF) shl 8) or (b and 0xFF))
    }

    fun darken(v: Float): RgbColor {
        val list = Color.RGBtoHSB(r, g, b, null)
        // Hue and saturation are kept; only brightness is multiplied by v.
        val darkenedRgb = Color.HSBtoRGB(list[0], list[1], list[2] * v)

        return fromRgb(darkenedRgb)
    }

    fun invert(): RgbColor {
        return RgbColor(0xFF - (r and 0xFF), 0xFF - (g and 0xFF), 0xFF - (b and 0xFF))
    }

    companion object {
        // Reads a packed 0xRRGGBB value, as produced by Color.HSBtoRGB
        fun fromRgb(rgb: Int): RgbColor {
            return RgbColor(rgb shr 16 and 0xFF, rgb shr 8 and 0xFF, rgb and 0xFF)
        }
    }
}
