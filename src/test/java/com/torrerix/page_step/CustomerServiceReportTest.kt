/*
 * Robolectric tests start a JDK HttpServer on a free loopback port and point TorreRixAdSdk's
 * reportUrl at its /report path. Any report the app sends therefore lands in a queue the test can
 * wait on. The handler records only the request method and answers 200 with no body. One test
 * opens the launcher's mine tab and taps the feedback item; the other hosts CustomerServiceView in
 * a bare activity and taps through its dialog. The server starts before and stops after each test,
 * so every test gets its own port.
 */
package com.torrerix.page_step

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.ju.lang.ad.TorreRixAdSdk
import com.ralravio.jxhbf.MainActivity
import com.sun.net.httpserver.HttpServer
import com.torrerix.component.view.CustomerServiceView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.net.InetSocketAddress
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/** The customer-service report (AppInfoReporter → PushRouter) reaches the report server the SDK config names,
 *  here one on 127.0.0.1: from the mine tab's feedback item, and from the customer-service dialog's button. */
@RunWith(RobolectricTestRunner::class)
class CustomerServiceReportTest {
    /**
     * A blocking queue lets the test thread wait for the handler, which runs on the server's own
     * thread.
     */
    private val reports = LinkedBlockingQueue<String>()
    /**
     * Port 0 asks the system for any free port; the port chosen is read back from server.address
     * when the URL is built.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)

    @Before
    fun pointTheReportsAtALocalServer() {
        // A length of -1 tells HttpServer the response has no body.
        server.createContext("/report") { ex -> reports.add(ex.requestMethod); ex.sendResponseHeaders(200, -1); ex.close() }
        server.start()
        val app = RuntimeEnvironment.getApplication()
        val sdk = TorreRixAdSdk.instance
        // The SDK is initialised before any screen is built, so whatever sends the report is
        // already using the local URL.
        sdk.init(app, sdk.buildParams { appId = app.packageName; reportUrl = "http://127.0.0.1:${server.address.port}/report" })
    }

    @After
    fun stopServer() = server.stop(0)

    @Test
    fun mineTabsFeedbackItemSendsTheReport() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Page 4 is the mine tab; idling the main looper lets the pager attach that page's
        // fragment.
        activity.pager.currentItem = 4
        shadowOf(Looper.getMainLooper()).idle()
        // The tag "f" plus the page index finds the fragment the pager attached.
        val mine = activity.supportFragmentManager.findFragmentByTag("f4")!!
        mine.requireView().findViewById<View>(R.id.item_feedback).performClick()
        // poll waits up to ten seconds because the request may leave from another thread; a
        // timeout yields null and fails the equality.
        assertEquals("POST", reports.poll(10, TimeUnit.SECONDS))
    }

    @Test
    fun customerServiceDialogOpensFromItsViewAndItsButtonSendsTheReport() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The view gets its dialog text before it is attached.
        val view = CustomerServiceView(activity).apply { setDataJson("{\"dialogText\":\"help\"}") }
        activity.setContentView(view)
        view.findViewById<View>(com.torrerix.component.R.id.icon).performClick()
        // getLatestDialog returns the last dialog shown, which is the one the icon click just
        // opened.
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        dialog.findViewById<View>(com.torrerix.component.R.id.btn).performClick()
        assertEquals("POST", reports.poll(10, TimeUnit.SECONDS))
        // The same button click both sends the report and dismisses the dialog.
        assertFalse(dialog.isShowing)
    }
}
