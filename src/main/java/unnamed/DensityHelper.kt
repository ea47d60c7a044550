/*
 * Converts between dp, sp and px and reads screen, status bar and view sizes, mostly by delegating
 * to DensityUtil. The scaled helpers derive one side of an image from a single view side while
 * keeping the image's aspect ratio.
 */
package unnamed

import android.content.Context
import android.view.View

object DensityHelper {
    fun dpToPx(context: Context, dp: Int): Int {
        return DensityUtil.dp2px(dp)
    }

    /** Callers also write dp2px / sp2px for the same conversions. */
    fun dp2px(context: Context, dp: Int): Int = dpToPx(context, dp)

    fun sp2px(context: Context, sp: Int): Int = spToPx(context, sp)

    /** A default size given in dp, in px, for dimension attributes. */
    fun getDefaultDimension(context: Context, dp: Int): Float = dp * context.resources.displayMetrics.density

    fun spToPx(context: Context, sp: Int): Int {
        return DensityUtil.sp2px(context, sp)
    }

    fun getScreenWidth(context: Context): Int {
        return DensityUtil.screenWidth(context)
    }

    fun getScreenHeight(context: Context): Int {
        return DensityUtil.screenHeight(context)
    }

    fun getStatusBarHeight(context: Context): Int {
        return DensityUtil.statusBarHeight(context)
    }

    fun getViewHeight(view: View): Int {
        return DensityUtil.viewHeight(view)
    }

    fun pxToDp(context: Context, px: Int): Int {
        return DensityUtil.px2dp(context, px)
    }

    fun pxToSp(context: Context, px: Int): Int {
        return DensityUtil.px2sp(context, px)
    }

    /**
     * 根据宽度和图片宽高比获取图片的缩放高度
     */
    fun scaledHeight(viewWidth: Int, imgW: Int, imgH: Int): Int {
        // The 0.1 factors cancel out and force Double arithmetic, so the ratio is not cut off by
        // integer division. For example, viewWidth 300 with a 600x400 image gives 400 * 0.5 = 200,
        // and fractional results are truncated toward zero.
        return (imgH * (viewWidth * 0.1 / (imgW * 0.1))).toInt()
    }

    /**
     * This mirrors scaledHeight with a height-based ratio: viewHeight 200 with a 600x400 image
     * gives 600 * 0.5 = 300.
     */
    fun scaledWidth(viewHeight: Int, imgW: Int, imgH: Int): Int {
        return (imgW * (viewHeight * 0.1 / (imgH * 0.1))).toInt()
    }
}
