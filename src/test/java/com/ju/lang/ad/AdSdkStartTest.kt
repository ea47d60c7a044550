/*
 * Every test relies on the application's own start having already set up MainSdk and
 * TorreRixAdSdk.instance. A test that calls sdk.init again replaces that config for any later code
 * in the same process. Network steps are checked either against a local HttpServer or through
 * their failure result. Dialog steps are driven through ShadowDialog and the main looper.
 */
package com.ju.lang.ad

import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import com.ju.lang.ad.constants.TorreRixAgreementState
import com.ju.lang.ad.data.TorreRixLoginResultData
import com.ralravio.jxhbf.MainActivity
import com.sun.net.httpserver.HttpServer
import com.talratra.guang.antiaddictionsdk.R
import com.talratra.guang.pack.view.PrivacyCheckBox
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import unnamed.AdCacheManager3
import unnamed.AdLoginManager
import unnamed.AdManager2
import unnamed.AdPositionManager
import unnamed.AppConfig2
import unnamed.AppInfoReporter
import unnamed.ComponentRegistry3
import unnamed.EcpmCallback
import unnamed.MainSdk
import unnamed.SdkHostImpl
import java.net.InetSocketAddress
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/** The app's start (its manifest's providers, then App.onCreate under Robolectric) initialises utilcodex and the ad
 *  SDK with its ad positions; its public calls, an interstitial, the password login and AppInfoReporter's reports run
 *  from there. */
@RunWith(RobolectricTestRunner::class)
class AdSdkStartTest {
    private val app = RuntimeEnvironment.getApplication()
    private val sdk = TorreRixAdSdk.instance

    @Test
    fun theAppStartsTheSdkWithItsPackageAndVersionAndRegistersTheHostService() {
        val config = MainSdk.getConfig()
        // appId defaults to the package name and versionName to the package's version, or to an
        // empty string when the package has none.
        assertEquals(app.packageName, config.appId)
        assertEquals(app.packageManager.getPackageInfo(app.packageName, 0).versionName ?: "", config.versionName)
        assertTrue(MainSdk.isInitialized())
        // AppConfig2 resolves to SdkHostImpl, which shows that the host service was registered
        // during start.
        assertTrue(ComponentRegistry3.getInstance(AppConfig2::class.java) is SdkHostImpl)
    }

    @Test
    fun theConfigBuiltFromTheAppsParamsHandsItsValuesOn() {
        // buildParams fills a params object inside the block, and some values come back under
        // other names: productId through getConfigString and subChannel through getConfigKey.
        sdk.init(app, sdk.buildParams { appId = "a1"; productId = "p1"; channel = "c1"; subChannel = "s1"; userId = "u1" })
        assertEquals("a1", MainSdk.getTracker().appId)
        assertEquals("p1", MainSdk.getConfigString())
        assertEquals("c1", sdk.getChannel())
        assertEquals("s1", MainSdk.getConfigKey())
        assertEquals("u1", MainSdk.getConfig().userId)
    }

    @Test
    fun thePublicCallsAnswerFromTheStartedState() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        assertTrue(sdk.isReady())
        assertEquals(31002, sdk.getInitCode())
        assertEquals(MainSdk.getChannel(), sdk.getChannel())
        // Here the ad info's udid is expected to equal the package name.
        assertEquals(app.packageName, sdk.getAdInfo()!!.udid)
        assertTrue(sdk.getJsonInfo().length() > 0)

        // The agreement reads the SDK's stored config; once it is read the app-unusable check answers at once (usable).
        val unusable = mutableListOf<Boolean>()
        val states = mutableListOf<TorreRixAgreementState>()
        sdk.requestAgreement(activity) { states.add(it) }
        sdk.checkAppUnusable(activity) { unusable.add(it) }
        assertEquals(listOf(false), unusable)
        // Running the queued main-thread work brings up the agreement dialog.
        shadowOf(Looper.getMainLooper()).idle()
        // button1 is the dialog's positive button, and clicking it makes USER_AGREE the last
        // reported state.
        ShadowDialog.getLatestDialog().findViewById<View>(android.R.id.button1).performClick()
        assertEquals(TorreRixAgreementState.USER_AGREE, states.last())
    }

    @Test
    fun theSdksStartLoadsTheCachedAdPositions() {
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // The map is cached before init because init reads the cache into AdPositionManager.
        AdCacheManager3.saveStringMap(mapOf("start-test" to "p1"))
        sdk.init(app, sdk.buildParams { appId = app.packageName })
        assertEquals("p1", AdPositionManager.getInstance().getPositionId("start-test"))
    }

    @Test
    fun fromTheLaunchersStartAnInterstitialEndsWithNoEcpmAndAPasswordLoginEndsRefused() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val ecpms = mutableListOf<Int?>()
        // The callback receives exactly one ecpm, null when no ad came back.
        AdManager2.loadAd("8002", activity, object : EcpmCallback {
            override fun onAdEcpm(ecpm: Int?) { ecpms += ecpm }
        })
        val end = System.currentTimeMillis() + 10_000
        // Polls for up to 10 seconds, idling the main looper every 50 ms, because the ad load
        // completes away from the test thread.
        while (ecpms.isEmpty() && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) }
        assertEquals(listOf<Int?>(null), ecpms)

        val results = mutableListOf<TorreRixLoginResultData.Action>()
        // login returns false here and shows the login dialog that the following lines fill in.
        assertFalse(AdLoginManager.instance.login { results.add(it.action) })
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.edt_account).setText("13800000000")
        dialog.findViewById<EditText>(R.id.edt_password).setText("secret123")
        dialog.findViewById<PrivacyCheckBox>(R.id.checkbox).isChecked = true
        dialog.findViewById<View>(R.id.btn_login).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The one reported result is LOGIN_FAILED.
        assertEquals(listOf(TorreRixLoginResultData.Action.LOGIN_FAILED), results)
        ShadowDialog.getShownDialogs().forEach { it.dismiss() } // the user closes it: the next login may show again
    }

    @Test
    fun appInfoReportsGoThroughPushRouterToTheConfiguredReportServer() {
        val got = CountDownLatch(1)
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        // Any request counts the latch down. A POST gets 200 and any other method gets 405, and -1
        // sends no body.
        server.createContext("/report") { ex -> ex.sendResponseHeaders(if (ex.requestMethod == "POST") 200 else 405, -1); ex.close(); got.countDown() }
        server.start()
        try {
            // reportUrl sends the reports to the local server's randomly chosen port.
            sdk.init(app, sdk.buildParams { appId = app.packageName; reportUrl = "http://127.0.0.1:${server.address.port}/report" })
            AppInfoReporter.reportBasicInfo(app)
            // Waits up to 10 seconds for a request to reach the server; the response status is not
            // checked.
            assertTrue(got.await(10, TimeUnit.SECONDS))
        } finally {
            // Stops the server at once, even when the wait fails.
            server.stop(0)
        }
    }
}
