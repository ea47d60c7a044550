package com.ju.lang

import android.os.Looper
import com.ju.lang.web.page.TorreRixPacketActivity
import com.ju.lang.web.page.data.TorreRixPacketLuckResultData
import com.ju.lang.web.page.dialog.TorreRixPacketBindWechatDialog
import com.ju.lang.web.page.dialog.TorreRixPacketLuckDrawDialog
import com.ju.lang.web.page.viewmodel.TorreRixPacketViewModel
import com.relax.game.business.config.CommonConfig
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** The red-packet page: with no splash ad it plays its opening and shows the luck draw; a cash prize from the draw
 *  asks to bind WeChat first. */
@RunWith(RobolectricTestRunner::class)
class RedPacketPageTest {
    @Test
    fun pageShowsTheLuckDrawAndACashPrizeAsksToBindWeChat() {
        val activity = Robolectric.buildActivity(TorreRixPacketActivity::class.java).setup().get()
        // the page starts its ad loads from a background coroutine after 1 s
        for (i in 0 until 60) {
            if (ShadowDialog.getLatestDialog() is TorreRixPacketLuckDrawDialog) break
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
        assertTrue(ShadowDialog.getLatestDialog().let { it is TorreRixPacketLuckDrawDialog && it.isShowing })

        // the draw's prize comes from the SDK server (hidden keys); the page's view model takes a cash prize as given
        CommonConfig.activityChannel = "1"
        TorreRixPacketViewModel().handleLuckResult(activity, TorreRixPacketLuckResultData(type = 1, point = 300))
        assertTrue(ShadowDialog.getLatestDialog().let { it is TorreRixPacketBindWechatDialog && it.isShowing })
    }
}
