/*
 * Checks the banner ad view factory against native feed items built as dynamic proxies. Each proxy
 * records the interaction listener passed to registerViewForInteraction, so the test can replay
 * the SDK's tap itself. The first test binds an item into a style, waits for its picture to load
 * from a local file, then fires a click and a close and checks the listener order and the hidden
 * container. The second test checks which view class the factory picks for each style number and
 * picture count.
 */
package unnamed

import android.app.Activity
import android.os.Looper
import android.util.Base64
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.baidu.mobads.sdk.api.NativeResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class AdViewBindingTest {
    /**
     * Built per test instance; setup() takes the activity to resumed, so views can be attached
     * through setContentView.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    /**
     * Set only when a bound view calls registerViewForInteraction; if nothing registers it stays
     * null and the !! in the first test throws.
     */
    private var sdkListener: NativeResponse.AdInteractionListener? = null

    /** A Baidu feed item as the network hands it over; the SDK's taps reach [sdkListener]. */
    private fun feedItem(image: String?, pictures: List<String>? = null) =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(NativeResponse::class.java)) { _, m, args ->
            when (m.name) {
                "getTitle" -> "Title"
                "getImageUrl" -> image
                "getMultiPicUrls" -> pictures
                "registerViewForInteraction" -> { sdkListener = args[3] as NativeResponse.AdInteractionListener; null }
                else -> if (m.returnType == Int::class.javaPrimitiveType) 0 else null
            }
        } as NativeResponse

    @Test
    fun aFeedAdIsBoundIntoItsStyleAndItsClickAndCloseReachTheListener() {
        val png = File(activity.cacheDir, "ad.png").apply {
            writeBytes(Base64.decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==", 0))
        }
        val events = mutableListOf<String>()
        val ad = BaiduNativeAd(activity, feedItem("file://" + png.path), object : EmptyAdListener() {
            override fun onAdClicked() { events.add("clicked") }
            override fun onAdClosed() { events.add("closed") }
        })
        // The root is made the activity's content view, so the ad view is attached to a window
        // while it binds and loads.
        val root = FrameLayout(activity).also { activity.setContentView(it) }
        val view = AdViewFactory.createBannerAdView(1, activity, root, ad)
        root.addView(view.getRootContainer<FrameLayout>())
        // setNativeDate fills the title, the action button text and the picture from the item's
        // getTitle and getImageUrl answers.
        view.setNativeDate(ad)

        assertEquals("Title", view.titleView.text.toString())
        assertEquals(activity.getString(com.talratra.guang.R.string.baidu_ad_btn_ad_detail), view.actionButton.text.toString())
        // The picture is the first child of bannerContainer and loads asynchronously, so the loop
        // polls for up to 10 s, idling the main looper every 20 ms so posted results can run.
        val picture = view.bannerContainer.getChildAt(0) as ImageView
        val end = System.currentTimeMillis() + 10_000
        while (picture.drawable == null && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertNotNull(picture.drawable)

        // Replays the SDK's tap through the captured listener; idling afterwards lets anything
        // posted to the main looper reach the ad listener before the close.
        sdkListener!!.onAdClick()
        shadowOf(Looper.getMainLooper()).idle()
        view.closeButton.performClick()
        // The order is part of the check: the click must be recorded before the close.
        assertEquals(listOf("clicked", "closed"), events)
        // Closing hides the whole root container rather than removing it.
        assertEquals(View.GONE, view.getRootContainer<FrameLayout>().visibility)
    }

    @Test
    fun theFactoryPicksTheFallbackForAnAdWithoutPicturesAndTheMultiImageStyleForSeveral() {
        val root = FrameLayout(activity)
        val empty = BaiduNativeAd(activity, feedItem(null), null)
        val one = BaiduNativeAd(activity, feedItem("a"), null)
        val two = BaiduNativeAd(activity, feedItem(null, listOf("a", "b")), null)
        // With neither an image URL nor a picture list, style 1 falls back to the no-banner
        // holder, and createAdView with style 8 gives AdStyle16View.
        assertTrue(AdViewFactory.createBannerAdView(1, activity, root, empty) is NoBannerNativeAdHolder)
        assertTrue(AdViewFactory.createAdView(8, activity, root, empty) is AdStyle16View)
        assertTrue(AdViewFactory.createBannerAdView(1, activity, root, one) is NativeAdView2)
        assertTrue(AdViewFactory.createBannerAdView(4, activity, root, one) is NewsAdView2)
        // Two entries from getMultiPicUrls select the multi-image view for style 4, even though
        // getImageUrl is null.
        assertTrue(AdViewFactory.createBannerAdView(4, activity, root, two) is NativeMultiImageAdView)
        // An unknown style such as 99 falls back to NativeAdViewHolder for banners and
        // InteractionStyle1View for createAdView.
        assertTrue(AdViewFactory.createBannerAdView(99, activity, root, one) is NativeAdViewHolder)
        assertTrue(AdViewFactory.createAdView(99, activity, root, one) is InteractionStyle1View)
    }
}
