/*
 * Calls LingDongConfigManager.loadConfig against a local JDK HTTP server that answers every path
 * with a JSON body whose only key is empty. It checks that the callback fires after exactly one
 * request and that the parameter map stays empty. The main looper is idled in a loop with a
 * five-second ceiling so that queued callbacks can run. The finally block stops the server and
 * clears RequestNetData.baseUrl for later tests.
 */
package com.valmefen.dong

import com.relax.game.data.net.RequestNetData
import com.sun.net.httpserver.HttpServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import unnamed.LingDongConfigManager
import unnamed.LingDongPrefs
import java.net.InetSocketAddress

@RunWith(RobolectricTestRunner::class)
class LingDongConfigTest {
    @Test
    fun configIsFetchedFromTheServerAndAFailedAnswerKeepsNoConfig() {
        var requests = 0
        // Port 0 lets the system pick a free port, which is read back from server.address when the
        // URL is built.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { ex ->
            requests++
            val body = """{"":"500"}""".toByteArray()
            ex.sendResponseHeaders(200, body.size.toLong())
            ex.responseBody.use { it.write(body) }
        }
        server.start()
        try {
            RequestNetData.baseUrl = "http://127.0.0.1:${server.address.port}/config"
            LingDongPrefs.setStoredKey("{}")
            var done = false
            LingDongConfigManager.loadConfig { done = true }
            val until = System.currentTimeMillis() + 5000
            // Each pass runs whatever is queued on the main looper, so the loop ends as soon as
            // the callback sets done, or after five seconds.
            while (!done && System.currentTimeMillis() < until) ShadowLooper.idleMainLooper()
            assertTrue(done)
            assertEquals(1, requests)
            assertTrue(LingDongConfigManager.paramConfigMap.isEmpty())
        } finally {
            server.stop(0)
            RequestNetData.baseUrl = null
        }
    }
}
