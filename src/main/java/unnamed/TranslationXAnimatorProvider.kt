/*
 * Slides a view in from the left. It starts one root-view width off to the left and decelerates to
 * its resting position over 400 ms.
 */
package unnamed

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator
import com.chad.library.adapter.base.animation.BaseAnimation

class TranslationXAnimatorProvider : BaseAnimation {
    override fun animators(view: View): Array<Animator> {
        val animator = ObjectAnimator.ofFloat(
            view, "translationX", -view.rootView.width.toFloat(), 0f
        )
        animator.duration = 400
        animator.interpolator = DecelerateInterpolator(1.8f)
        return arrayOf(animator)
    }
}
