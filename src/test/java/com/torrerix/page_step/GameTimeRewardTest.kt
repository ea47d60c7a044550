package com.torrerix.page_step

import androidx.fragment.app.FragmentActivity
import com.torrerix.component.util.CalendarUtil
import com.torrerix.page_step.fragment.GameTimeFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.CipherUtil2
import unnamed.MmkvManager

/** The game-time page: claiming all reached red packets keeps them claimed for the day, so a reopened page offers
 *  them no more (the page's keys are hidden strings, empty at run time, so its values share one key here). */
@RunWith(RobolectricTestRunner::class)
class GameTimeRewardTest {
    @Test
    fun claimAllKeepsTheClaimedPacketsForTheDay() {
        val key = CipherUtil2.decrypt("") + CalendarUtil.getDateKey(System.currentTimeMillis())
        val store = MmkvManager.getInstance(RuntimeEnvironment.getApplication())
        store.putInt(key, 300) // five minutes played today
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = GameTimeFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        fragment.binding.reward.performClick()
        assertTrue(store.getString(key, "")!!.contains("\"MINUTE_5\":true"))
    }
}
