/*
 * Checks the waterfall parts of the ad mediation. An AdLoader that records an error passes the
 * request to its next loader, and the last one reports the failure. AdPositionLoader2 orders a
 * position's sources by descending eCPM. A LoaderEntry becomes due to load again once the loader's
 * expiry minutes pass on Robolectric's clock. AdDispatcher compares two loaders' prices. Every
 * loader is built from item, which sets its eCPM and a position ID taken from it.
 */
package unnamed

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.Utils
import com.relax.game.business.ad.BusinessAdLoader
import com.torrerix.page_step.utils.VideoUtils
import com.talratra.guang.adcore.ad.data.PositionConfigBean
import com.talratra.guang.adcore.ad.loader.AdLoader
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AdMediationTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun item(ecpm: Double) = PositionConfigBean.PositionConfigItem().apply {
        setAdPositionID("code$ecpm")
        setEcpmPrice(ecpm)
    }

    /** A loader of a network that answers every request with "no ad", as the stand-in networks do. */
    private fun noAdLoader(ecpm: Double, listener: AdListener2 = EmptyAdListener()) =
        object : AdLoader(app, NamedOption("net"), item(ecpm), listener, AdContainer(), "1001") {
            // Runs when the loader commits its load. Recording the error and then calling loadNext
            // passes the request down the chain.
            override fun onFinishCommitted() {
                recordError("no ad")
                loadNext()
            }
        }

    @Test
    fun aLoaderThatGetsNoAdHandsTheRequestOnToTheNextAndTheLastOneFails() {
        val failures = mutableListOf<String?>()
        val last = noAdLoader(1.0, object : EmptyAdListener() {
            override fun onAdFailed(str: String?) { failures.add(str) }
        })
        val first = noAdLoader(5.0)
        // Chains first to last. Only last has a listener that records failures, and first keeps an
        // empty one.
        first.next = last

        first.load()

        assertTrue(first.failed && first.finished && last.failed)
        // A single "no ad" message shows that the failure was reported once, by the end of the
        // chain.
        assertEquals(listOf<String?>("no ad"), failures)
    }

    @Test
    fun thePositionsSourcesAreTriedInDescendingEcpm() {
        val bean = PositionConfigBean().apply { adConfig = arrayListOf(item(1.0), item(5.0), item(3.0)) }
        val positionLoader = AdPositionLoader2(null, bean, null, false)

        // An input order of 1, 5, 3 must come out as 5, 3, 1.
        val order = positionLoader.sortAds(positionLoader.getAdList(), null).map { it.item.ecpmPrice }

        assertEquals(listOf(5.0, 3.0, 1.0), order)
    }

    @Test
    fun aPooledAdExpiresAfterItsMinutes() {
        val loader = noAdLoader(2.0).apply { setExpireTime(30) }
        val entry = LoaderEntry.createNow(loader)

        // The loader expires after 30 minutes: at 0 and at 29 minutes the entry is not yet due,
        // and at 31 minutes it is.
        assertFalse(entry.isTimeToLoad())
        ShadowSystemClock.advanceBy(Duration.ofMinutes(29))
        assertFalse(entry.isTimeToLoad())
        ShadowSystemClock.advanceBy(Duration.ofMinutes(2))
        assertTrue(entry.isTimeToLoad())
    }

    @Test
    fun theBiddingKeepsTheHigherBid() {
        val chain = AdDispatcher(ReaderConfig().apply { settings = AdRequestManager2(app, TextHolder("1001")) })
        val low = noAdLoader(1.0)
        val high = noAdLoader(9.0)

        // isHigherPrice is true when its second loader has the higher eCPM: 9.0 beats 1.0, and the
        // reverse order gives false.
        assertTrue(chain.isHigherPrice(low, high))
        assertFalse(chain.isHigherPrice(high, low))
    }
}
