/*
 * Click listeners that gate the handler either by a manual lock or by a time window. Each click is
 * reported to the analytics tracker whether or not the handler runs.
 */
package unnamed

import android.view.View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

/**
 * The handler receives a Cancellable2. Calling cancel blocks later clicks until complete reopens
 * them, and the gate is never closed automatically.
 */
fun View.setOnClickWithLock(onClick: (Cancellable2, View) -> Unit) {
    var ableToClick = true
    val onRelease = object : Cancellable2 {
        override fun cancel() {
            ableToClick = false
        }

        override fun complete() {
            ableToClick = true
        }
    }
    setOnClickListener {
        if (ableToClick) {
            onClick.invoke(onRelease, it)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        } else {
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }
}

fun View.setOnThrottledClickListener(delay: Long = 0L, onClick: (View) -> Unit) {
    // Starts at setup time, so clicks within delay of attaching the listener are dropped too.
    var lastTime = System.currentTimeMillis()
    setOnClickListener {
        val currentTime = System.currentTimeMillis()
        val diff = currentTime - lastTime
        if (diff < delay) {
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        } else {
            onClick.invoke(it)
            // The time is taken after onClick returns, so a slow handler extends the quiet window.
            lastTime = System.currentTimeMillis()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }
}
