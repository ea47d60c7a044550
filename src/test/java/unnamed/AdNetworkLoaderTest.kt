/*
 * Runs every CSJ and GDT loader through load() on a set-up Activity with a FrameLayout container.
 * Each must end failed, with an error message that begins with its network's code, and must report
 * exactly one failure to the shared listener. Bidding is checked on the reward loaders:
 * startBidding fails CSJ at once whether bidding is on or off, and a GDT loader in status 5 fails
 * with a different message. The last test shows a CSJ splash and checks that the
 * CSJContainerActivity it starts has its ad container.
 */
package unnamed

import android.app.Activity
import android.os.Looper
import android.widget.FrameLayout
import com.talratra.guang.adcore.ad.data.PositionConfigBean
import com.talratra.guang.adcore.ad.loader.AdLoader
import com.talratra.guang.adsource.csjsource.CSJContainerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The CSJ/Pangle and GDT loaders as the mediation runs them: load() asks the network (a stand-in with no ads). */
@RunWith(RobolectricTestRunner::class)
class AdNetworkLoaderTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    /**
     * One container and one listener serve every loader, so the failures list must be cleared
     * before each load.
     */
    private val container = AdContainer().apply { setContainerView(FrameLayout(activity)) }
    private val failures = mutableListOf<String?>()
    private val listener = object : EmptyAdListener() {
        override fun onAdFailed(msg: String?) { failures.add(msg) }
    }

    /**
     * Every loader gets a fresh item with the same position ID.
     */
    private fun item() = PositionConfigBean.PositionConfigItem().apply { adPositionID = "945000001" }

    @Test
    fun everyCsjAndGdtLoaderAsksItsNetworkAndHandsTheNoAdAnswerToTheMediation() {
        val csj = AdSdkInitializer3()
        val gdt = AdSdkInitializer4()
        // Pairs each loader with the prefix its error message must carry: 20001 for loaders built
        // on AdSdkInitializer3 and 5004 for those built on AdSdkInitializer4.
        val loaders = listOf<Pair<String, AdLoader>>(
            "20001" to RewardVideoAdapter(activity, csj, item(), listener, container, "reward"),
            "20001" to FullScreenVideoAdapter(activity, csj, item(), listener, container, "full"),
            "20001" to FullScreenVideoAdapter2(activity, csj, item(), listener, container, "full"),
            "20001" to FullScreenVideoAdapter3(activity, csj, item(), listener, container, "full"),
            "20001" to PangleFullScreenVideoAd(activity, csj, item(), listener, container, "full"),
            "20001" to CsjSplashLoader(activity, csj, item(), listener, container, "splash"),
            "20001" to PangleBannerAd(activity, csj, item(), listener, container, "banner"),
            "20001" to ExpressFeedAd(activity, csj, item(), listener, container, "feed"),
            "20001" to ExpressFeedAd2(activity, csj, item(), listener, container, "feed"),
            "20001" to ExpressDrawAd(activity, csj, item(), listener, container, "feed"),
            "20001" to TTNativeAdLoader(activity, csj, item(), listener, container, "feed"),
            "20001" to TTNativeAdLoader2(activity, csj, item(), listener, container, "feed"),
            "20001" to TtFeedAdLoader(activity, csj, item(), listener, container, "feed"),
            "5004" to SplashAdAdapter(activity, gdt, item(), listener, container, "splash"),
            "5004" to RewardVideoAdLoader(activity, gdt, item(), listener, container, "reward"),
            "5004" to InterstitialAdapter(activity, gdt, item(), listener, container, "interstitial"),
            "5004" to InterstitialAdAdapter(activity, gdt, item(), listener, container, "interstitial"),
            "5004" to GdtInterstitialAd(activity, gdt, item(), listener, container, "interstitial"),
            "5004" to GdtExpressAd(activity, gdt, item(), listener, container, "feed"),
            "5004" to UnifiedNativeAd(activity, gdt, item(), listener, container, "feed"),
            "5004" to NativeUnifiedProvider(activity, gdt, item(), listener, container, "feed"),
            "5004" to BannerAdController(activity, gdt, item(), listener, container, "banner"))
        for ((code, loader) in loaders) {
            // Clears the failures list so that the count after this load covers only this loader.
            failures.clear()
            loader.load()
            // Drains the main looper so that callbacks the load queued there have run before the
            // assertions.
            shadowOf(Looper.getMainLooper()).idle()
            val name = loader.javaClass.simpleName
            // The assertion message names the loader and shows its error, so a failing run points
            // to the loader that went wrong.
            assertTrue("$name: ${loader.errorMessage}", loader.isFailed && loader.errorMessage.startsWith(code))
            // Exactly one failure per loader: zero means the mediation was never told, and two
            // means it was told twice.
            assertEquals(name, 1, failures.size)
        }
    }

    @Test
    fun theBidPickLoadsAtOnceWithoutABidOrTokenAndAGdtBidWithNoBuyerIdFailsToTheMediation() {
        // Runs once with bidding off and once with it on. bidFinished must match the flag either
        // way, while the load still fails with a CSJ error.
        for (bidding in listOf(false, true)) {
            val csj = RewardVideoAdapter(activity, AdSdkInitializer3(), item(), listener, container, "reward")
            csj.setBidding(bidding)
            csj.startBidding()
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue(csj.errorMessage, csj.isFailed && csj.errorMessage.startsWith("20001") && csj.bidFinished == bidding)
        }

        // Status 5 is set before bidding starts. The resulting failure must carry a message that
        // does not begin with the GDT code.
        val gdt = RewardVideoAdLoader(activity, AdSdkInitializer4(), item(), listener, container, "reward").apply { setStatus(5) }
        gdt.startBidding()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(gdt.errorMessage, gdt.isFailed && !gdt.errorMessage.startsWith("5004"))
        // Three failures in all, one from each CSJ run and one from GDT, because this test never
        // clears the list.
        assertEquals(3, failures.size)
    }

    @Test
    fun aCsjSplashShowsInCSJContainerActivity() {
        // Robolectric records the started intent instead of launching it, so the test reads it
        // with nextStartedActivity and builds the activity from it by hand.
        CsjSplashAdapter(activity, AdSdkInitializer3(), item(), listener, container, "splash").show(activity, 0)
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(CSJContainerActivity::class.java.name, intent.component!!.className)
        val started = Robolectric.buildActivity(CSJContainerActivity::class.java, intent).setup().get()
        // The started screen must have inflated its ad container.
        assertTrue(started.findViewById<FrameLayout>(com.talratra.guang.adsource.csjsource.R.id.ad_container) != null)
    }
}
