package unnamed

import android.provider.Settings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The crash-log glue's delayed start: its scheduled device-id check repeats until the system has an id, then hands it on once. */
@RunWith(RobolectricTestRunner::class)
class ChainStartJobsTest {
    @Test
    fun theDelayedStartChecksTheDeviceIdAgainUntilOneIsThereThenKeepsItAndStops() {
        val app = RuntimeEnvironment.getApplication()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "0")
        DelayedStartTask.schedule(app)
        val looper = shadowOf(HandlerProvider.getHandler().looper)

        looper.idle()
        assertNotEquals(Duration.ZERO, looper.nextScheduledTaskTime)

        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "dev-42")
        looper.idleFor(Duration.ofSeconds(15))
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "dev-43")

        assertEquals("dev-42", DeviceIdStore.getDeviceIdSource().deviceId)
        assertEquals(Duration.ZERO, looper.nextScheduledTaskTime)
    }
}
