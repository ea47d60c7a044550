/*
 * Requests one interstitial position and one feed position through the two managers and waits for
 * the EcpmCallback. With no ad filled, it reports a single null ecpm. Afterwards the position must
 * be neither ready nor loading, and the feed container must have no children.
 */
package unnamed

import android.os.Looper
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.relax.game.business.ad.BusinessAdLoader
import com.torrerix.page_step.utils.VideoUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A position's ad requested through the app's managers, on the stand-in networks: each ends in its failure path. */
@RunWith(RobolectricTestRunner::class)
class PositionAdJobsTest {
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    /**
     * The load may finish on other threads, so this alternates draining the main looper with real
     * 50 ms sleeps for at most 10 s. A timeout is not reported here; it shows up as the next
     * assertion failing.
     */
    private fun awaitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }

    @Test
    fun anInterstitialThroughAdManager2EndsWithNoEcpmAndIsNotReady() {
        val ecpms = mutableListOf<Int?>()
        AdManager2.loadAd("2001", activity, object : EcpmCallback {
            override fun onAdEcpm(ecpm: Int?) { ecpms += ecpm }
        })

        awaitUntil { ecpms.isNotEmpty() }

        assertEquals(listOf<Int?>(null), ecpms)
        // Both being false means the failed load cleared its loading state and cached nothing.
        assertFalse(AdManager2.isReady("2001") || AdManager2.isLoading("2001"))
    }

    @Test
    fun aFeedAdThroughAdPositionManager2EndsWithNoEcpmAndLeavesItsContainerEmpty() {
        val container = FrameLayout(activity)
        val ecpms = mutableListOf<Int?>()
        AdPositionManager2.loadAd("3001", activity, container, object : EcpmCallback {
            override fun onAdEcpm(ecpm: Int?) { ecpms += ecpm }
        })

        awaitUntil { ecpms.isNotEmpty() }

        assertEquals(listOf<Int?>(null), ecpms)
        assertFalse(AdPositionManager2.isReady("3001") || AdPositionManager2.isLoading("3001"))
        assertEquals(0, container.childCount)
    }
}
