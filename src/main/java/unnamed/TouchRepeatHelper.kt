/*
 * Adds press-and-hold repetition to a view: the long-click listener starts a runnable on the main
 * looper that reposts itself, and the touch listener cancels it on release; both listeners share
 * that runnable through an ObjectRef.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import kotlin.jvm.internal.Ref

/**
 * 给 View 设置长按连续触发逻辑：
 *   1. 长按时执行一次 [onLongPress]
 *   2. 再延迟 [initialDelay] 后开始重复执行 [onAction]
 *   3. 重复间隔为 [repeatInterval]
 *   4. 抬手/取消时停止重复，并执行一次 [onRelease]
 */
fun View.setRepeatListener(
    initialDelay: Long = 300L,
    repeatInterval: Long = 100L,
    onLongPress: (() -> Unit)? = null,
    onAction: () -> Unit,
    onRelease: (() -> Unit)? = null
) {
    val handler = Handler(Looper.getMainLooper())
    // 用于保存当前的连续触发 Runnable，以支持停止
    val continuousRunnable = Ref.ObjectRef<Runnable?>()

    setOnLongClickListener {
        onLongPress?.invoke()
        // 创建一个重复任务
        val runnable = object : Runnable {
            override fun run() {
                onAction()
                // Reposting itself keeps the loop going; with the defaults, the first onAction
                // runs 300 ms after the long press and then every 100 ms.
                handler.postDelayed(this, repeatInterval)
            }
        }
        continuousRunnable.element = runnable
        // 先延迟启动
        handler.postDelayed(runnable, initialDelay)
        // Returning true consumes the long click, so no click follows it.
        true
    }

    setOnTouchListener { _, event ->
        when (event.action) {
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // 停止连续触发
                continuousRunnable.element?.let {
                    handler.removeCallbacks(it)
                    onRelease?.invoke()
                }
                // 返回 false 以便 onClick 也可以执行
                false
            }

            else -> false
        }
    }
}
