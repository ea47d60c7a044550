/*
 * Checks that after init with the application, start launches the given intent. The next started
 * activity has the same component and carries FLAG_ACTIVITY_NEW_TASK, which Android needs to start
 * an activity from a non-activity context.
 */
package com.dalvaza.start

import android.content.Intent
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class YuGuStartSdkTest {
    @Test
    fun startRunsTheChainUpToOpeningTheIntent() {
        val app = RuntimeEnvironment.getApplication()
        YuGuStartSdk.instance.init(app)
        val intent = Intent(Intent.ACTION_VIEW).setClassName(app, "com.ralravio.jxhbf.MainActivity")
        YuGuStartSdk.instance.start(intent)
        val started = shadowOf(app).nextStartedActivity
        assertEquals(intent.component, started.component)
        assertTrue(started.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
    }
}
