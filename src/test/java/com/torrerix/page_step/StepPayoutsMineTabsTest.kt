/*
 * Robolectric tests start the launcher MainActivity and find tabs by walking the window's view
 * tree for a TextView carrying the tab's label. The first test taps Payouts and then Mine, idling
 * the main looper so the pager attaches each page. It finds the shown fragment by "f" plus the
 * current item and checks its class and that it is resumed and visible. The second test stores
 * true in MmkvManager first, then checks that the mine page still resumes and that SignInFragment
 * can be added and resumed by itself.
 */
package com.torrerix.page_step

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.ralravio.jxhbf.MainActivity
import com.torrerix.page_step.fragment.MineFragment
import com.torrerix.page_step.fragment.SignInFragment
import com.torrerix.page_step.fragment.TabPayoutsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.CipherUtil2
import unnamed.MmkvManager

/** The launcher's bar holds the step, payouts and mine tabs beside its first two; a tap on payouts and mine shows that tab's page
 * (the step tab's sign-in dialog parses a hidden colour, which is empty here: see README's run-time note). */
@RunWith(RobolectricTestRunner::class)
class StepPayoutsMineTabsTest {
    @Test
    fun launcherShowsTheStepPayoutsAndMineTabsAndSwitchesBetweenThem() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Only the label's presence is checked; the step tab is never tapped.
        assertTrue(texts(activity.window.decorView).any { it.text == "Step" })
        val tabs = listOf("Payouts" to TabPayoutsFragment::class.java, "Mine" to MineFragment::class.java)
        for ((name, page) in tabs) {
            tab(activity.window.decorView, name).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            // The tag is built from currentItem, so it follows whichever page the tap selected.
            val shown = activity.supportFragmentManager.findFragmentByTag("f${activity.pager.currentItem}")!!
            assertEquals(page, shown.javaClass)
            // isShown also needs every ancestor visible, so a fragment attached but not on screen
            // fails here.
            assertTrue(shown.isResumed && shown.requireView().isShown)
        }
        tab(activity.window.decorView, "Payouts").performClick()
        // Tapping Payouts again after Mine returns to item 3, which pins the page index that tab
        // maps to.
        assertEquals(3, activity.pager.currentItem)
    }

    @Test
    fun mineAndSignInOpenAfterABooleanWasStoredUnderTheirHiddenKey() {
        // The boolean is written before the activity is built, so it is already stored when the
        // activity is created.
        MmkvManager.getInstance(RuntimeEnvironment.getApplication()).encode(CipherUtil2.decrypt(""), true)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        tab(activity.window.decorView, "Mine").performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue((activity.supportFragmentManager.findFragmentByTag("f4") as MineFragment).isResumed)
        val signIn = SignInFragment()
        // SignInFragment is attached straight to the content view rather than through a tab, so it
        // is checked apart from the pager.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, signIn).commitNow()
        assertTrue(signIn.isResumed)
    }

    /**
     * first throws if no TextView carries the label, which fails the test.
     */
    private fun tab(root: View, name: String): View = texts(root).first { it.text == name }

    /**
     * Depth-first walk that collects every TextView, including subclasses such as Button, visiting
     * a ViewGroup's children in index order.
     */
    private fun texts(view: View): List<TextView> = when (view) {
        is TextView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
