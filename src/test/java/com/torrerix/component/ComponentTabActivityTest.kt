/*
 * Starts a page link from a plain Activity and takes the intent Robolectric recorded instead of
 * launching it. It checks that the intent targets ComponentTabActivity, then launches that
 * activity with the same intent to see which fragment it places in the content frame.
 */
package com.torrerix.component

import android.app.Activity
import androidx.fragment.app.Fragment
import com.torrerix.component.activity.ComponentTabActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.UrlRouter

/** A page link started through UrlRouter.startPage starts ComponentTabActivity, which shows the fragment the router creates
 *  for that link (links whose page class resolves to nothing get the router's plain fallback Fragment). */
@RunWith(RobolectricTestRunner::class)
class ComponentTabActivityTest {
    @Test
    fun pageLinkOpensTabActivityWithRouterFragment() {
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        UrlRouter.startPage(from, "page://nothing_here?data=1")
        // nextStartedActivity returns the intent that startPage passed to startActivity, and is
        // null if nothing was started.
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(ComponentTabActivity::class.java.name, intent.component!!.className)
        // Reusing the recorded intent keeps the link and its extras for the new activity.
        val activity = Robolectric.buildActivity(ComponentTabActivity::class.java, intent).setup().get()
        val shown = activity.supportFragmentManager.findFragmentById(android.R.id.content)
        // This compares exact classes, so any subclass of Fragment fails here; only the plain
        // fallback passes.
        assertEquals(Fragment::class.java, shown!!.javaClass)
        assertEquals(true, shown.isAdded)
    }
}
