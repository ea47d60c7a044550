/*
 * Holds process-wide heartbeat flags and one shared RepeatingTimer. On syncHeartbeat it reads a
 * stored two-part setting, logs both parts and schedules the timer with them treated as minutes.
 */
package unnamed

import android.util.Log

import com.obraren.game.commongamenew.data.LocalDataManager

object HeartbeatState {
    var isActive = false
    var isReported = false
    var isTicking = false
    var isOnline = false
    var isEnabled = true
    val timer = RepeatingTimer()

    fun syncHeartbeat() {
        val syncTime = LocalDataManager.getHeartbeatTime()
        // An empty stored value skips scheduling altogether.
        if (syncTime.isNotEmpty()) {
            val informs = syncTime.split(CipherUtil2.decrypt(""))
            // The split must give at least two integer parts; fewer parts throw
            // IndexOutOfBoundsException and non-numeric parts throw NumberFormatException.
            val startTime = informs[0].toInt()
            val endTime = informs[1].toInt()
            Log.i(
                CipherUtil2.decrypt(""),
                CipherUtil2.decrypt("") + startTime + CipherUtil2.decrypt("") + endTime + CipherUtil2.decrypt(
                    ""
                )
            )
            // Long math converts minutes to milliseconds without Int overflow, e.g. 5 and 30
            // become 300000 and 1800000.
            timer.schedule(startTime * 60L * 1000L, endTime * 60L * 1000L)
        }
    }
}
