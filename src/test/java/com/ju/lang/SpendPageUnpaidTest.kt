package com.ju.lang

import android.os.Looper
import android.view.View
import android.widget.TextView
import com.ju.lang.page.payment.TorreRixSpendActivity
import com.ju.lang.page.payment.dialog.TorreRixSpendDiscountDialog
import com.ju.lang.payment.R
import com.relax.game.data.net.RequestNetData
import com.sun.net.httpserver.HttpServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.net.InetSocketAddress
import java.time.Duration

/** The withdrawal (spend) page: with no splash ad and a points server (127.0.0.1) that answers nothing usable, it
 *  shows its discount step with the page's own fallback points; the reward ad that step asks for is not paid, so the
 *  page stays there: no payment page opens and the points don't grow. */
@RunWith(RobolectricTestRunner::class)
class SpendPageUnpaidTest {
    @Test
    fun discountStepShowsTheFallbackPointsAndAnUnpaidAdLeadsNowhere() {
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { ex -> val b = "{}".toByteArray(); ex.sendResponseHeaders(200, b.size.toLong()); ex.responseBody.use { it.write(b) } }
        server.start()
        try {
            RequestNetData.baseUrl = "http://127.0.0.1:${server.address.port}/"
            val activity = Robolectric.buildActivity(TorreRixSpendActivity::class.java).setup().get()
            fun step() = activity.supportFragmentManager.findFragmentById(R.id.fl_fragment)
            for (i in 0 until 60) {
                if (step() is TorreRixSpendDiscountDialog) break
                Thread.sleep(50)
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            }
            val discount = step() as TorreRixSpendDiscountDialog
            assertEquals("88.0000", discount.requireView().findViewById<TextView>(R.id.tv_money).text.toString())

            discount.requireView().findViewById<View>(R.id.fl_btn).performClick()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
            assertTrue(step() === discount)
            assertEquals(88, activity.viewModel.points)
            assertNull(shadowOf(activity).nextStartedActivity)
            assertFalse(ShadowDialog.getLatestDialog()?.isShowing ?: false)
        } finally {
            RequestNetData.baseUrl = null
            server.stop(0)
        }
    }
}
