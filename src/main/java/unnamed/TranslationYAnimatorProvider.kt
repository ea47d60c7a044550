/*
 * Slides a view up into place from one measured height below, decelerating over 400 ms.
 */
package unnamed

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator
import com.chad.library.adapter.base.animation.BaseAnimation

/**
 * 从底部弹出
 */
class TranslationYAnimatorProvider : BaseAnimation {
    override fun animators(view: View): Array<Animator> {
        // If the view is not yet measured, its height is 0 and there is no visible movement.
        val animator = ObjectAnimator.ofFloat(
            view, "translationY", view.measuredHeight.toFloat(), 0f
        )
        animator.duration = 400
        animator.interpolator = DecelerateInterpolator(1.3f)
        return arrayOf(animator)
    }
}
