package com.torrerix.component.view

import android.os.Looper
import com.sun.net.httpserver.HttpServer
import com.torrerix.component.activity.SimpleWebActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.GameSdkConfig
import java.net.InetSocketAddress
import java.util.concurrent.atomic.AtomicInteger

/** The saying view asks the content server for its sayings; an answer with none is not asked again and again. */
@RunWith(RobolectricTestRunner::class)
class CleverSmartSayingViewTest {
    @Test
    fun aFailedOrEmptyAnswerIsNotAskedForAgain() {
        val asks = AtomicInteger()
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            // the first answer fails, the others hold no sayings
            val body = if (asks.incrementAndGet() == 1) "" else """{"data":{"records":[]}}"""
            exchange.sendResponseHeaders(if (body.isEmpty()) 500 else 200, if (body.isEmpty()) -1 else body.length.toLong())
            exchange.responseBody.use { it.write(body.toByteArray()) }
        }
        server.start()
        val domain = GameSdkConfig.testDomain
        GameSdkConfig.testDomain = "http://127.0.0.1:${server.address.port}"
        try {
            val activity = Robolectric.buildActivity(SimpleWebActivity::class.java).setup().get()
            val view = CleverSmartSayingView(activity)
            view.setDataJson("""{"themeColor":"#112233","docColor":"#445566"}""")
            activity.binding.root.addView(view)
            val until = System.currentTimeMillis() + 3000
            while (asks.get() <= 2 && System.currentTimeMillis() < until) {
                Thread.sleep(50)
                shadowOf(Looper.getMainLooper()).idle()
            }
            assertEquals(2, asks.get()) // the two asks of its set-up, no more
        } finally {
            GameSdkConfig.testDomain = domain
            server.stop(0)
        }
    }
}
