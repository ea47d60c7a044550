/*
 * Checks that the app's startup wiring and three network initialisers follow the config. start()
 * gives MainSdk the process config, then runs one initialiser's prepare. It counts the source as
 * started only when the callback said yes and isRunning is true afterwards. The second test runs
 * each network once with a config holding ids and once with an empty one.
 */
package unnamed

import androidx.startup.AppInitializer
import com.kwad.sdk.api.KsAdSDK
import com.talratra.guang.adsource.baidusource.BaiduSourceInitializer
import com.talratra.guang.adsource.csjsource.CsjSourceInitializer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The app's start runs the source initialisers (androidx.startup); the chain starts each network's SDK through its initialiser (prepare, as AdSourceManager calls it), with the ids the config holds. */
@RunWith(RobolectricTestRunner::class)
class NetworkInitialisersTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * The flag is read as soon as prepare returns. So a prepare that answers later, on another
     * thread or through a posted message, counts as not started here.
     */
    private fun start(source: BaseDownloadHelper, config: EnvConfig): Boolean {
        MainSdk.initForProcess(app, config)
        var answered = false
        source.prepare(app, config) { ok, _ -> answered = ok }
        return answered && source.isRunning
    }

    @Test
    fun theManifestsStartupProviderRunsTheSourceInitializers() {
        // Android creates the manifest's providers as the process starts; under Robolectric the tests' TestApp does so.
        assertNotNull(app.contentResolver.acquireContentProviderClient("com.ralravio.jxhbf.androidx-startup"))
        val startup = AppInitializer.getInstance(app)
        assertTrue(startup.isEagerlyInitialized(BaiduSourceInitializer::class.java))
        assertTrue(startup.isEagerlyInitialized(CsjSourceInitializer::class.java))
    }

    @Test
    fun eachNetworkStartsWithItsIdsAndStaysOffWithout() {
        // The headers list carries the id 1001 and a key, which the third initialiser is expected
        // to expose as its appId and appKey.
        val ids = EnvConfig.builder().androidId("baidu-sid").headers(mapOf("" to listOf("1001", "key"))).build()
        assertTrue(start(AdSdkInitializer2(), ids))
        assertTrue(start(KsAdInitializer(), ids))
        assertNotNull(KsAdSDK.getLoadManager())
        val sigmob = AdSdkInitializer()
        assertTrue(start(sigmob, ids))
        assertEquals("1001" to "key", sigmob.appId to sigmob.appKey)

        // A config built with nothing set must leave all three networks off.
        val none = EnvConfig.builder().build()
        assertFalse(start(AdSdkInitializer2(), none))
        assertFalse(start(KsAdInitializer(), none))
        assertFalse(start(AdSdkInitializer(), none))
    }
}
