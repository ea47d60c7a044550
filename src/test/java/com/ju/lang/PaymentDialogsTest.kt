/*
 * Robolectric tests of the payment dialogs. Each dialog is added as a fragment to a plain
 * FragmentActivity and driven by advancing the main looper's clock. The tests check when the
 * packet list opens a packet and hands the screen back, the get-money dialog's close and button
 * answers, the speed dialog's single call at the end of its countdown, and the wallet's money text
 * and hand-back.
 */
package com.ju.lang

import android.graphics.Bitmap
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.ju.lang.page.payment.adapter.WxPacketListAdapter
import com.ju.lang.page.payment.data.TorreRixPaymentDataManager
import com.ju.lang.page.payment.data.TorreRixWxPacket
import com.ju.lang.page.payment.dialog.TorreRixPaymentGetMoneyDialog
import com.ju.lang.page.payment.dialog.TorreRixPaymentSpeedDialog
import com.ju.lang.page.payment.dialog.TorreRixWxPacketListDialog
import com.ju.lang.page.payment.dialog.TorreRixWxWalletDialog
import com.ju.lang.payment.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class PaymentDialogsTest {
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    private fun show(fragment: Fragment): View {
        // commitNow runs the transaction at once, so the view already exists when requireView is
        // called.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment.requireView()
    }

    @Test
    fun packetListOpensTheFirstPacketWhenNoneIsTappedAndHandsTheScreenBack() {
        var handedBack = false
        // The callback's Bitmap may be null; the test records only that the callback was called.
        val view = show(TorreRixWxPacketListDialog { _: Bitmap? -> handedBack = true })
        val adapter = view.findViewById<RecyclerView>(R.id.rv_packet).adapter as WxPacketListAdapter
        assertEquals(4, adapter.itemCount)
        // After 3 seconds with no tap, the first packet is marked received and the second is not,
        // while the callback has not run yet.
        ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS)
        assertTrue((adapter.getItem(0) as TorreRixWxPacket).receive)
        assertFalse((adapter.getItem(1) as TorreRixWxPacket).receive)
        assertFalse(handedBack)
        // One more second, 4 in all, and the callback runs.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS)
        assertTrue(handedBack)
    }

    @Test
    fun getMoneyDialogAnswersNoOnCloseAndYesOnItsButton() {
        val answers = mutableListOf<Boolean>()
        // Each answer comes from a fresh dialog: the close icon answers false and the button
        // answers true, in that order.
        show(TorreRixPaymentGetMoneyDialog { answers += it }).findViewById<View>(R.id.iv_close).performClick()
        show(TorreRixPaymentGetMoneyDialog { answers += it }).findViewById<View>(R.id.fl_btn).performClick()
        assertEquals(listOf(false, true), answers)
    }

    @Test
    fun speedDialogMovesOnOnceWhenItsCountDownEnds() {
        // A shared static, set to 2 so the countdown ends inside the 3 seconds idled below; it
        // stays 2 for later tests in the same process.
        TorreRixPaymentDataManager.COUNT_DOWN_TIME = 2
        var calls = 0
        val view = show(TorreRixPaymentSpeedDialog("5") { calls++ })
        ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS)
        assertEquals(1, calls)
        // A click after the countdown does not call again, so the dialog moves on only once.
        view.findViewById<View>(R.id.fl_btn).performClick()
        assertEquals(1, calls)
    }

    @Test
    fun walletShowsTheMoneyThenHandsTheScreenBack() {
        var handedBack = false
        val view = show(TorreRixWxWalletDialog("1.5") { handedBack = true })
        // The amount appears exactly as it was passed in, with no formatting.
        assertEquals("1.5", view.findViewById<android.widget.TextView>(R.id.tv_money_value).text.toString())
        ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS)
        // After 3 seconds the notice view is GONE and the callback has run.
        assertEquals(View.GONE, view.findViewById<View>(R.id.cl_notified).visibility)
        assertTrue(handedBack)
    }
}
