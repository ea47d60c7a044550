/*
 * Starts AdSdkInitializer3 and AdSdkInitializer4 through BaseDownloadHelper.prepare and checks the
 * success flags each one reports. With a fallback app ID, both report true once and are running.
 * With an empty EnvConfig, both report false once and stay stopped.
 */
package unnamed

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The CSJ and GDT initialisers, as the mediation starts them (BaseDownloadHelper.prepare with the SDK config). */
@RunWith(RobolectricTestRunner::class)
class AdNetworkInitialiserTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Collects every flag passed to the callback, so a list of one element shows the callback
     * fired exactly once. The list is read right after prepare returns, so only callbacks made
     * before that count.
     */
    private fun start(source: BaseDownloadHelper, config: EnvConfig): List<Boolean> =
        mutableListOf<Boolean>().also { results -> source.prepare(app, config) { ok, _ -> results.add(ok) } }

    @Test
    fun theCsjAndGdtInitialisersBringTheirSdkUpWithTheConfiguredAppId() {
        val config = EnvConfig.builder().fallbackId("5001").build()
        for (source in listOf(AdSdkInitializer3(), AdSdkInitializer4())) {
            assertEquals(listOf(true), start(source, config))
            assertTrue(source.isRunning)
        }
    }

    @Test
    fun withoutAnAppIdTheInitialiserReportsFailureAndStaysDown() {
        for (source in listOf(AdSdkInitializer3(), AdSdkInitializer4())) {
            assertEquals(listOf(false), start(source, EnvConfig.builder().build()))
            assertFalse(source.isRunning)
        }
    }
}
