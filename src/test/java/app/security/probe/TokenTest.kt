/*
 * Robolectric tests of the token classes. TokenRegistry refuses a config when the native layer is
 * absent, and a TokenClient with handle -1 keeps its settings but gives no token or headers.
 * HttpClient.get returns the status with the body on 200 and with null otherwise. The HTTP test
 * runs a one-thread local server that answers two requests in order.
 */
package app.security.probe

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.net.InetAddress
import java.net.ServerSocket
import kotlin.concurrent.thread

@RunWith(RobolectricTestRunner::class)
class TokenTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun registrationIsRefusedWithoutTheNativeLayerAndNeedsAnId() {
        // Without the native layer, registration returns false, ProbeBridge.status becomes 1 and
        // no client is stored for the app id.
        assertFalse(TokenRegistry.registerConfig(context, SdkConfig().apply { appId = "app1" }))
        assertEquals(1, ProbeBridge.status)
        assertNull(TokenRegistry.getTokenClient("app1"))
        try {
            // With neither an app id nor an sdk id set, registration throws NullPointerException.
            TokenRegistry.registerConfig(context, SdkConfig())
            throw AssertionError("registered a config without app or sdk id")
        } catch (expected: NullPointerException) {
        }
    }

    @Test
    fun clientWithoutHandleKeepsSettingsButGivesNoToken() {
        val config = SdkConfig()
        // With handle -1 the client has no native handle: setChannel still writes through to
        // config, but the token stays empty.
        val client = TokenClient(config, context, -1L)
        client.setChannel("store")
        assertEquals("store", config.channel)
        assertEquals("", client.token)
        assertTrue(client.buildHeaders("", null).isEmpty())
    }

    @Test
    fun httpClientReadsTheBodyOnlyOnOk() {
        // Port 0 picks a free port, and a backlog of 2 fits the two connections the test makes.
        ServerSocket(0, 2, InetAddress.getByName("127.0.0.1")).use { server ->
            thread {
                // Answers the first connection with 200 and the second with 404, both carrying the
                // same five-byte body.
                for (status in listOf("200 OK", "404 Not Found")) server.accept().use { s ->
                    val reader = s.getInputStream().bufferedReader()
                    // Reads the request headers up to the blank line before writing the reply.
                    while (reader.readLine()?.isNotEmpty() == true) {}
                    s.getOutputStream().write("HTTP/1.1 $status\r\nContent-Length: 5\r\nConnection: close\r\n\r\ntok-1".toByteArray())
                }
            }
            val url = "http://127.0.0.1:${server.localPort}/token"
            val ok = HttpClient().get(url, null, null)
            assertEquals("200", ok[0])
            assertEquals("tok-1", String(ok[1] as ByteArray))
            val missing = HttpClient().get(url, null, null)
            assertEquals("404", missing[0])
            // The 404 reply also carries a body, yet get puts null in its place.
            assertNull(missing[1])
        }
    }
}
