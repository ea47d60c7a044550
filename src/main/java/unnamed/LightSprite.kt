package unnamed

import android.graphics.Bitmap
import com.torrerix.education.view.ImageState

/** A falling note: where it is, its size and speed, its tag and its two pictures. */
class LightSprite(
    var posX: Float,
    var posY: Float,
    val width: Float,
    val height: Float,
    val speed: Float,
    val tag: Int,
    val unlitBitmap: Bitmap,
    val litBitmap: Bitmap,
    var state: ImageState
)
