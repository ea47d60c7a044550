/*
 * Supplies item animations for a BaseAnimation-based adapter: each animated view grows from a
 * smaller starting scale to its full size on both axes at once.
 */
package unnamed

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator
import com.chad.library.adapter.base.animation.BaseAnimation

/**
 * A [BaseAnimation] concrete implementation that handle scale effect of the target view.
 *
 */
class FadeScaleAnimatorProvider @JvmOverloads constructor(
  private val startScale: Float = defaultStartScale
) : BaseAnimation {

  /**
   * Both animators run 300 ms with deceleration from startScale to 1, so with the default 0.5 a
   * view starts at half size and quickly settles at full size; the caller plays the returned pair
   * together.
   */
  override fun animators(view: View): Array<Animator> {
    val scaleXAnimator = ObjectAnimator.ofFloat(view, "scaleX", startScale, 1f)
    scaleXAnimator.duration = 300.toLong()
    scaleXAnimator.interpolator = DecelerateInterpolator()


    val scaleYAnimator = ObjectAnimator.ofFloat(view, "scaleY", startScale,  1f)
    scaleYAnimator.duration = 300.toLong()
    scaleYAnimator.interpolator = DecelerateInterpolator()

    return arrayOf(scaleXAnimator, scaleYAnimator)
  }

  companion object {

    /**
     * Default starting scale of the target view.
     */
    private const val defaultStartScale = 0.5f
  }
}
