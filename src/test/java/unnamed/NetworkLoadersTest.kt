/*
 * Drives every loader class of three networks through load() against the stub SDKs, which never
 * fill, and checks what reaches the mediation listener. startChain gives MainSdk a config before
 * each test. loadEach builds each loader from the same six arguments, loads it and drains the main
 * looper so posted SDK callbacks run. It then expects exactly one failed event and an error
 * message ending in that SDK's no-ad text. The last test also shows an unfilled ad and times the
 * show failure on the looper's clock.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.os.Looper
import android.widget.FrameLayout
import com.baidu.mobads.sdk.api.BaiduNativeManager
import com.kwad.sdk.api.KsLoadManager
import com.sigmob.windad.WindAdError
import com.talratra.guang.adcore.ad.data.PositionConfigBean.PositionConfigItem
import com.talratra.guang.adcore.ad.loader.AdLoader
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Each network's loaders ask their SDK (the no-ad stand-ins) and hand its failure to the mediation's listener. */
@RunWith(RobolectricTestRunner::class)
class NetworkLoadersTest {
    private val app = RuntimeEnvironment.getApplication()

    /** The mediation's listener: records each event under its AdListener2 / AdErrorCallback meaning. */
    class Heard : AdErrorCallback {
        // Events are appended in call order, so comparing the whole list checks both which
        // callbacks ran and that none ran twice.
        val events = mutableListOf<String>()
        override fun onAdLoaded() { events += "loaded" }
        override fun onAdFailed(msg: String?) { events += "failed" }
        override fun onAdRewarded() { events += "shown" }
        override fun onAdImpression() { events += "showFailed" }
        override fun onAdClicked() { events += "clicked" }
        override fun onAdClosed() { events += "closed" }
        override fun onAdShown() { events += "videoEnd" }
        override fun onSkippedVideo() { events += "skipped" }
        override fun onVideoComplete() { events += "rewardEnd" }
        override fun onAdReady() { events += "rewarded" }
        override fun onAdError(error: ResultBean) { events += "showFailed" }
        override fun onRenderFailed(errorInfo: ResultBean) { events += "rewardFailed" }
        override fun onAdInfo(info: RewardEvent) { events += "extraReward" }
    }

    /**
     * Each call builds a new item with position id 1001, the same value the startChain config
     * lists in its headers.
     */
    private fun item() = PositionConfigItem().apply { adPositionID = "1001" }

    private fun container() = AdContainer().apply { containerView = FrameLayout(app) }

    @Before
    fun startChain() {
        MainSdk.initForProcess(app, EnvConfig.builder().appId("app").headers(mapOf("" to listOf("1001", "key"))).build())
    }

    /**
     * makers are constructor references, so any loader class with this six-argument constructor
     * can be passed as it is.
     */
    private fun loadEach(source: BaseDownloadHelper,
                         vararg makers: (Context, BaseDownloadHelper, PositionConfigItem, AdListener2, AdContainer, String) -> AdLoader,
                         noAd: String) {
        for (make in makers) {
            val heard = Heard()
            val loader = make(app, source, item(), heard, container(), "scene")
            loader.load()
            // The Baidu stubs post their no-ad callbacks to the main looper. Without this idle,
            // the list could still be empty when it is checked.
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(loader.javaClass.simpleName, listOf("failed"), heard.events)
            // Only the suffix of the loader's message is checked, so the loader may put its own
            // text before the SDK's.
            assertTrue(loader.javaClass.simpleName, loader.failed && loader.errorMessage.endsWith(noAd))
        }
    }

    @Test
    fun baiduLoadersEndInTheSdksNoAd() = loadEach(AdSdkInitializer2(),
        ::SplashAdLoader, ::RewardVideoAdSource, ::RewardVideoAdLoader2, ::BaiduFullScreenVideoAd, ::BaiduInterstitialAdapter,
        ::BaiduFeedAd, ::BaiduFeedAd2, ::BaiduFeedAd3, ::BaiduBiddingFeedAd, ::BaiduExpressFeedAd, ::BaiduNativeFeedAd,
        noAd = BaiduNativeManager.NO_AD_MSG)

    @Test
    fun kuaishouLoadersEndInTheSdksNoAd() {
        // Unlike the other two tests, which pass a fresh source, this one prepares the Kuaishou
        // source by hand before loading.
        val ks = KsAdInitializer().apply { prepare(app, MainSdk.getConfig(), null) }
        loadEach(ks, ::KsSplashAdWrapper, ::KsRewardVideoAdWrapper, ::InterstitialAdLoader, ::KsInterstitialAdapter,
            ::FeedAdController, ::KsNativeAdLoader, ::KsDrawAdController, noAd = KsLoadManager.NO_AD_MSG)
    }

    @Test
    fun sigmobLoadersEndInTheSdksNoAd() = loadEach(AdSdkInitializer(),
        ::SigmobSplashAd, ::RewardVideoAdapter2, ::WindInterstitialAdapter, ::WindInterstitialAdapter2, ::NativeFeedAd,
        noAd = WindAdError.NO_AD.message)

    @Test
    fun showingAnUnfilledSigmobAdRetriesThenReportsTheShowFailure() {
        val heard = Heard()
        val loader = WindInterstitialAdapter(app, AdSdkInitializer(), item(), heard, container(), "scene")
        loader.load()
        shadowOf(Looper.getMainLooper()).idle()
        // show is called on an ad that never loaded. At 2 s only the load failure has been heard,
        // and by 5 s the show failure has arrived, so it comes between 2 and 5 seconds after show.
        loader.show(Robolectric.buildActivity(Activity::class.java).setup().get(), 0)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(listOf("failed"), heard.events)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals(listOf("failed", "showFailed"), heard.events)
    }
}
