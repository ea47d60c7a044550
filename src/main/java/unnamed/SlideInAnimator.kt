/*
 * Builds an item animation that slides a view horizontally into its laid-out position.
 */
package unnamed

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator
import com.chad.library.adapter.base.animation.BaseAnimation

class SlideInAnimator : BaseAnimation {
    override fun animators(view: View): Array<Animator> {
        // The start offset equals the root view's width, e.g. 1080 px for a 1080 px root, so the
        // view begins fully off to the right.
        return arrayOf(
            ObjectAnimator.ofFloat(
                view,
                "translationX",
                view.rootView.width.toFloat(),
                0f
            ).also {
                it.duration = 400
                // A factor above 1 gives a stronger slowdown near the end.
                it.interpolator = DecelerateInterpolator(1.8f)
            }
        )
    }
}
