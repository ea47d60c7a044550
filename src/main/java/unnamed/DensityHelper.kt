package unnamed

import android.content.Context
import android.view.View

object DensityHelper {
    fun dpToPx(context: Context, dp: Int): Int {
        return DensityUtil.dp2px(dp)
    }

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
        return (imgH * (viewWidth * 0.1 / (imgW * 0.1))).toInt()
    }

    fun scaledWidth(viewHeight: Int, imgW: Int, imgH: Int): Int {
        return (imgW * (viewHeight * 0.1 / (imgH * 0.1))).toInt()
    }
}
