/*
 * Item animation for list adapters that fades a view linearly from mFrom alpha up to fully opaque.
 */
package unnamed

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.LinearInterpolator
import com.chad.library.adapter.base.animation.BaseAnimation

class FadeInAnimator @JvmOverloads constructor(
    private val mFrom: Float = DEFAULT_START_ALPHA
) : BaseAnimation {

    companion object {
        private const val DEFAULT_START_ALPHA = 0f
    }

    override fun animators(view: View): Array<Animator> {
        // Animates the view's alpha property by name over 300 ms; with the default mFrom of 0 the
        // view starts invisible.
        val anim = ObjectAnimator.ofFloat(view, "alpha", mFrom, 1f)
        anim.duration = 300
        anim.interpolator = LinearInterpolator()
        return arrayOf(anim)
    }
}
