/*
 * Sprite record pairing an unlit and a lit bitmap with a mutable position, ImageState (UNLIT by
 * default) and flip flag, plus a fixed size, speed and tag.
 */
package unnamed

import android.graphics.Bitmap

import com.torrerix.tool.view.ImageState

/**
 * As a data class, equals and hashCode include the mutable fields, so moving a sprite changes its
 * equality.
 */
data class LitSprite(
    var posX: Float,          // 图片左边X坐标
    var posY: Float,          // 图片上边Y坐标
    val width: Float,         // 图片宽度
    val height: Float,        // 图片高度
    var state: ImageState = ImageState.UNLIT, // 初始为未被照亮状态
    val speed: Float,         // 移动速度
    val tag: Int,             // 图片标记（用于状态匹配）
    val unlitBitmap: Bitmap,    // 未被照亮状态的图片
    val litBitmap: Bitmap,       // 被照亮状态的图片
    var flipped: Boolean = false
)
