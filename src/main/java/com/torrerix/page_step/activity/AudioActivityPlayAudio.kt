/*
 * Waits five seconds, then on the main dispatcher releases the activity's player unless the
 * coroutine has been cancelled by then.
 */
package com.torrerix.page_step.activity

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

suspend fun playAudioAfterDelay(activity: AudioActivity) {
    delay(5000)
    withContext(Dispatchers.Main) {
        if (isActive) {
            activity.releasePlayer()
        }
    }
}
