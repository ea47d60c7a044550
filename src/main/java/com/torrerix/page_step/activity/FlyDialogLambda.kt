/*
 * Second stage of the fly animation: aims flyView at the stored target again, flies there, and
 * closes the activity in the flight's completion callback.
 */
package com.torrerix.page_step.activity

class FlyDialogLambda(
    val runnable: FlyDialogRunnable,
    private val targetX: Float,
    private val targetY: Float
): () -> Unit {
    override fun invoke() {
        runnable.activity.binding.flyView.setTarget(targetX, targetY)
        runnable.activity.binding.flyView.flyToTarget {
            // 飞行动画结束后执行的操作
            runnable.activity.finish()
        }
    }
}
