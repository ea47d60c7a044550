/*
 * Hosts a TomatoClockView set to one minute inside a Fragment and checks that a tap on its time
 * text starts the countdown and a second tap holds it. Robolectric's main looper is paused and
 * only advances on idleFor, so the expected texts follow from the simulated time given.
 */
package com.torrerix.tool

import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.torrerix.tool.view.TomatoClockView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class TomatoClockTest {

    /**
     * The clock is created in onCreateView and kept in clock, so the test can reach it once the
     * fragment's view exists.
     */
    class Host : Fragment() {
        lateinit var clock: TomatoClockView
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
            // One minute shows as "01:00" before any tap.
            clock = TomatoClockView(requireContext()).apply { setDataJson("{\"minutes\":1}") }
            return FrameLayout(requireContext()).apply { addView(clock) }
        }
    }

    @Test
    fun tapStartsCountDownAndSecondTapPauses() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val host = Host()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        // The cast assumes the clock's first child is its time TextView; any other first child
        // fails with ClassCastException.
        val time = host.clock.getChildAt(0) as TextView
        assertEquals("01:00", time.text.toString())

        time.performClick()
        // 3.5 s of simulated time moves "01:00" to "00:57", three whole seconds; the extra half
        // second keeps the check off a tick boundary.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500))
        assertEquals("00:57", time.text.toString())

        time.performClick()
        // After the second tap five more seconds pass with the text still "00:57", so the
        // countdown is paused, not reset.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertEquals("00:57", time.text.toString())
    }
}
