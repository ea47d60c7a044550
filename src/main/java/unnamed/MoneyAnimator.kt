/*
 * Animates an amount over three seconds from x up to double x, passing each frame's value to
 * successCallback and calling fc when the animation ends.
 */
package unnamed

import android.animation.Animator
import android.animation.ValueAnimator

object MoneyAnimator {
    var targetMoney = 0f // 目标金额
    private var animator: ValueAnimator? = null

    fun animateMoney(x:Float, successCallback: (Float) -> Unit, fc: () -> Unit) {
        var currentAmount = 0f // 初始金额为0
        animator = ValueAnimator.ofFloat(0f, 1f)

        // targetMoney lives on the shared object, so each call overwrites it for any listener that
        // reads it.
        targetMoney = x * 2
        animator?.duration = 3000 // 动画持续时间

        animator?.addUpdateListener { animation ->
            val fraction = animation.animatedValue as Float
            // With x = 50 and fraction 0.5, the amount is 50 + (100 - 50) * 0.5 = 75.
            currentAmount = x + (targetMoney - x) * fraction // 计算当前金额

            successCallback(currentAmount) // 调用成功回调
        }

        animator?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                fc()
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })

        animator?.start() // 启动动画
    }
}
