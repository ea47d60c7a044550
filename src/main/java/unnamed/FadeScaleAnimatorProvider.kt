package unnamed

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator

/**
 * A [AnimatorProvider] concrete implementation that handle scale effect of the target view.
 *
 */
class FadeScaleAnimatorProvider @JvmOverloads constructor(
  private val startScale: Float = defaultStartScale
) : AnimatorProvider {

  override fun createAnimators(view: View): Array<Animator> {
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
