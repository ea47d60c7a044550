/*
 * Drives the real notify receiver and float-notify helper against Robolectric's
 * NotificationManager shadow and counts the active notifications. The receiver posts at most once
 * a day: a second broadcast posts nothing. The helper posts no back notification while
 * LingDongHangModule is disabled.
 */
package com.valmefen.dong

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import com.valmefen.dong.hang.LingDongHangModule
import com.valmefen.dong.hang.helper.LingDongFloatNotifiedHelper
import com.valmefen.dong.notified.receiver.LingDongNotifyReceiver
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FloatNotifyTest {
    private val context = RuntimeEnvironment.getApplication()
    private val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    @Test
    fun receiverPostsTheNotificationOncePerDay() {
        LingDongNotifyReceiver().onReceive(context, Intent(""))
        assertEquals(1, shadowOf(manager).size())
        // Clears the first notification so that the count after the second broadcast shows only
        // what that broadcast posted.
        manager.cancelAll()
        LingDongNotifyReceiver().onReceive(context, Intent(""))
        assertEquals(0, shadowOf(manager).size())
    }

    @Test
    fun backNotificationStaysAwayWhileTheModuleIsSwitchedOff() {
        LingDongHangModule.instance.enabled = false
        LingDongFloatNotifiedHelper.showBackNotified(context, 3)
        assertEquals(0, shadowOf(manager).size())
    }
}
