/*
 * Steers DelayedStartTask through Robolectric's process name and the secure ANDROID_ID setting. It
 * watches the looper of HandlerProvider's handler to see whether a retry is pending. At the end it
 * reads the kept id from DeviceIdStore.
 */
package unnamed

import android.provider.Settings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowApplication
import java.time.Duration

/** The crash-log glue's delayed start: only in the app's main process, its device-id check repeats until the system has an id, then keeps it and stops. */
@RunWith(RobolectricTestRunner::class)
class ChainStartJobsTest {
    @Test
    fun theDelayedStartInTheMainProcessChecksTheDeviceIdAgainUntilOneIsThereThenKeepsItAndStops() {
        val app = RuntimeEnvironment.getApplication()
        // "0" stands for no device id yet, so the task has to keep checking.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "0")
        // The task runs on this handler's looper, so its queue shows whether a repeat is pending.
        val looper = shadowOf(HandlerProvider.getHandler().looper)
        ShadowApplication.setProcessName(app.packageName + ":push")
        DelayedStartTask.schedule(app)
        looper.idle()
        // Duration.ZERO here means nothing is queued: outside the main process, nothing is left
        // pending.
        assertEquals(Duration.ZERO, looper.nextScheduledTaskTime)

        ShadowApplication.setProcessName(app.packageName)
        DelayedStartTask.schedule(app)
        looper.idle()
        // In the main process, with no usable id, a repeat stays queued.
        assertNotEquals(Duration.ZERO, looper.nextScheduledTaskTime)

        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "dev-42")
        // Fifteen seconds is enough for a pending check to see "dev-42".
        looper.idleFor(Duration.ofSeconds(15))
        // Changing the id afterwards shows that the first id found is kept and not checked again.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "dev-43")

        assertEquals("dev-42", DeviceIdStore.getDeviceIdSource().deviceId)
        assertEquals(Duration.ZERO, looper.nextScheduledTaskTime)
    }
}
