/*
 * Plays two one-off view effects: a single full turn about the view's centre, and a brief 200 ms
 * two-property shrink after which scale is set back to 1.
 */
package unnamed

import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import unnamed.StringDecoder.decrypt

object ViewAnimator {

    // Hiệu ứng xoay 1 vòng
    fun spin(view: View) {
        // Pivot 0.5 relative to self is the view's centre. A view Animation changes only how the
        // view is drawn, not its layout or properties.
        val anim = RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
        anim.duration = 1000
        view.startAnimation(anim)
    }

    // Hiệu ứng như bảng chọn press (bounce khi bấm)
    fun bounce(view: View) {
        val scaleDown = AnimatorSet().apply {
            // Both animators run together, each from 1 to 0.9.
            play(ObjectAnimator.ofFloat(view, decrypt("xktOoNwNdmyQk7KFxMM="), 1f, 0.9f))
                .with(ObjectAnimator.ofFloat(view, decrypt("xktOoNwNdmyQk7KFxcM="), 1f, 0.9f))
            // At the end scaleX and scaleY are set straight to 1, so the view snaps back rather
            // than animating up.
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    view.scaleX = 1f
                    view.scaleY = 1f
                }
            })
            duration = 200
        }
        scaleDown.start()
    }
}
