/*
 * Holds a main-thread Handler and, in start2, starts two threads whose bodies return at once.
 */
package unnamed

import android.os.Handler
import android.os.Looper

object ThreadManager {
    val mainHandler = Handler(Looper.getMainLooper())

    private val worker = Thread(XorDecoder.decode(""))

    fun start2() {
        Runnable {
            return@Runnable
        }.also { Thread(it, XorDecoder.decode("")).start() }
        worker.start()
    }
}
