/*
 * Builds GradientDrawable backgrounds in code: a solid fill, a linear gradient, or a bare outline,
 * each configured on a fresh instance.
 */
package unnamed

import android.graphics.drawable.GradientDrawable

object DrawableFactory {
    fun createSolidDrawable(
        backgroundColor: Int = 0xFFFFFFFF.toInt(), // 默认为白色
        cornerRadius: Float = 0f,
        strokeWidth: Int = 0,
        strokeColor: Int = 0xFFFFFFFF.toInt() // 默认为白色
    ): GradientDrawable {
        return GradientDrawable().apply {
            setColor(backgroundColor) // 设置背景颜色
            this.cornerRadius = cornerRadius // 设置圆角
            setStroke(strokeWidth, strokeColor) // 设置描边宽度和颜色
        }
    }

    fun createGradientDrawable(
        colors: IntArray, // 渐变颜色数组
        cornerRadius: Float = 0f, // 圆角半径
        strokeWidth: Int = 0, // 描边宽度
        strokeColor: Int = 0xFFFFFFFF.toInt(), // 描边颜色
        orientation: GradientDrawable.Orientation = GradientDrawable.Orientation.LEFT_RIGHT // 渐变方向
    ): GradientDrawable {
        // The colors run along the orientation, so LEFT_RIGHT puts colors[0] at the left edge.
        return GradientDrawable(orientation, colors).apply {
            shape = GradientDrawable.RECTANGLE
            this.cornerRadius = cornerRadius // 设置圆角
            setStroke(strokeWidth, strokeColor) // 设置描边宽度和颜色
        }
    }

    fun createStrokeDrawable(
        strokeColor: Int // 描边颜色
    ): GradientDrawable {
        // With no setColor call the shape has no fill, leaving only a 1-pixel outline in
        // strokeColor.
        return GradientDrawable().apply {
            setStroke(1, strokeColor) // 设置描边宽度和颜色
        }
    }
}
