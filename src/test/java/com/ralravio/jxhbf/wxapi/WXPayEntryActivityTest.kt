/*
 * Creates WXPayEntryActivity with a default intent that carries no payment answer, and asserts
 * that onCreate alone leaves it finishing.
 */
package com.ralravio.jxhbf.wxapi

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WXPayEntryActivityTest {
    @Test
    fun closesWhenOpenedWithoutAnAnswerFromWeChat() {
        // Only create runs, so the check shows the activity finishes from onCreate itself, without
        // being started or resumed.
        val activity = Robolectric.buildActivity(WXPayEntryActivity::class.java).create().get()
        assertTrue(activity.isFinishing)
    }
}
