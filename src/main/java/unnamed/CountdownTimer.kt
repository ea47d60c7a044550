package unnamed

import android.os.CountDownTimer

/** One running countdown at a time: ticks every [start]'s interval with the whole seconds left, then finishes. */
object CountdownTimer {
    @JvmStatic
    val instance: CountdownTimer get() = this

    private var timer: CountDownTimer? = null

    fun start(totalMillis: Long, intervalMillis: Long, onFinish: () -> Unit, onTick: (Int) -> Unit) {
        stop()
        timer = object : CountDownTimer(totalMillis, intervalMillis) {
            override fun onTick(millisUntilFinished: Long) = onTick(((millisUntilFinished + 999) / 1000).toInt())
            override fun onFinish() = onFinish()
        }.start()
    }

    fun stop() {
        timer?.cancel()
        timer = null
    }
}
