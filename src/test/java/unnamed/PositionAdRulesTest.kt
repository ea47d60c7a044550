/*
 * Checks two rules. convertAdConfig gets a server AdConfigResp built by descriptor and must keep
 * the configs' order and ecpm, carry the crowd id, raise a fill target of 0 to 1 and leave
 * moduleId null. AdCacheManager is loaded with one group 1001 holding one item. A bare AdLoader in
 * scene 1001 is then checked for expiry on the fake clock and for the item's enabled switch before
 * and after markCached.
 */
package unnamed

import com.google.protobuf.DynamicMessage
import com.talratra.guang.adcore.ad.data.PositionConfigBean
import com.talratra.guang.adcore.ad.data.pb.AdConfigProto
import com.talratra.guang.adcore.ad.loader.AdLoader
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

/** The rules the position requests rest on: the server's position config as the mediation reads it, and cache expiry. */
@RunWith(RobolectricTestRunner::class)
class PositionAdRulesTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun theServersPositionConfigKeepsItsRulesInOrderAndFillsAtLeastOneAd() {
        val resp = AdConfigProto.AdConfigResp.getDefaultInstance()
        val fields = resp.descriptorForType
        val ruleType = fields.findFieldByName("configs").messageType
        // Each rule is a DynamicMessage of the configs element type that holds only adId and ecpm.
        fun rule(id: String, ecpm: Double) = DynamicMessage.newBuilder(ruleType)
            .setField(ruleType.findFieldByName("adId"), id).setField(ruleType.findFieldByName("ecpm"), ecpm).build()
        val answer = resp.newBuilderForType()
            .addRepeatedField(fields.findFieldByName("configs"), rule("gdt-1", 5.0))
            .addRepeatedField(fields.findFieldByName("configs"), rule("csj-2", 2.0))
            .setField(fields.findFieldByName("crowdId"), "c7")
            .setField(fields.findFieldByName("fillAdTargetNum"), 0)
            .build()

        val bean = AdConfigConverter.convertAdConfig(answer)

        assertEquals(listOf("gdt-1", "csj-2"), bean.adConfig.map { it.adId })
        assertEquals(listOf(5.0, 2.0), bean.adConfig.map { it.thirdEcpm })
        assertEquals("c7", bean.crowdId)
        // The server asked for 0 ads and the converter gives 1, so a zero target still fills one
        // ad.
        assertEquals(1, bean.fillAdTargetNum)
        assertNull(bean.moduleId)
    }

    @Test
    fun aLoadedAdIsValidForItsSourcesSecondsAndOnlyACachedAdHonoursTheSourceSwitch() {
        val item = AdConfig3.AdConfigItem().apply { key = "net"; enabled = true; expireSeconds = 30 }
        AdCacheManager.loadConfig(AdConfig3().apply {
            groups = listOf(AdConfig3.AdConfigGroup().apply { key = "1001"; items = listOf(item) })
        })
        val config = PositionConfigBean.PositionConfigItem().apply { setAdPositionID("code-1") }
        // The option name net and the scene 1001 line up with the item key and the group key
        // loaded above.
        val loader = object : AdLoader(app, NamedOption("net"), config, EmptyAdListener(), AdContainer(), "1001") {
            override fun onFinishCommitted() {}
        }

        AdCacheManager.recordLoadTime(loader)
        assertTrue(AdCacheManager.isCacheValid(loader))
        // The ad is recorded at time t: it is valid at t and invalid at t + 31 s, past the item's
        // 30 expireSeconds.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(31))
        assertFalse(AdCacheManager.isCacheValid(loader))

        item.enabled = false
        assertTrue(AdCacheManager.hasConfig(loader))
        loader.markCached()
        // With the item disabled, the config still counts for a loader that is not cached. Once
        // the loader is marked cached, the switch applies and the config is gone.
        assertFalse(AdCacheManager.hasConfig(loader))
    }
}
