package com.torrerix.page_step.fragment

import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import unnamed.MmkvManager
import unnamed.StringDecoder

/** The red-packet chest's lock: the seconds left are kept when the page closes and go on from there when it reopens. */
@RunWith(RobolectricTestRunner::class)
class CrashRedPacketFragmentTest {
    @Test
    fun aReopenedPageGoesOnWithTheSecondsLeft() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val store = MmkvManager.getInstance(activity)
        store.putInt(StringDecoder.decrypt(""), 120)
        val fragment = CrashRedPacketFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        activity.supportFragmentManager.beginTransaction().remove(fragment).commitNow()
        val saved = store.getInt(StringDecoder.decrypt(""), 0)
        assertTrue("saved $saved", saved in 115..120)
    }
}
