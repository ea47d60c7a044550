/*
 * Converts the display's density into dots per millimetre and per centimetre, and measures the
 * full screen in inches, using metrics and a window manager captured once at construction.
 */
package unnamed

import android.content.Context
import android.graphics.Point
import android.view.WindowManager

class ScreenMetrics(context: Context) {

    private val displayMetrics = context.resources.displayMetrics
    private val windowManager = context.getSystemService(StringDecoder.decrypt("")) as WindowManager

    val dotsPerMm: Float
        get() = displayMetrics.xdpi / 25.4f

    val dotsPerCm: Float
        get() = displayMetrics.xdpi / 2.54f

    val screenSizeInches: Pair<Float, Float>
        get() {
            val size = Point()
            windowManager.defaultDisplay.getRealSize(size)
            // Width uses xdpi and height uses ydpi, so 1080 px at 420 dpi gives about 2.57 inches.
            val widthInch = size.x / displayMetrics.xdpi
            val heightInch = size.y / displayMetrics.ydpi
            return widthInch to heightInch
        }
}
