/*
 * Checks two network hooks of the ad SDKs. OkHttpHeadConnectionFactory sends a HEAD request with
 * the given headers and exposes the response code and headers. MraidResourceInterceptor answers
 * only the mraid.js request with a local response. The first test runs a JDK HttpServer on a free
 * local port that records the method and the Range header it receives, and stops it in finally
 * even when an assertion fails.
 */
package unnamed;

import static org.junit.Assert.*;

import android.webkit.WebResourceResponse;

import com.sigmob.sdk.mraid2.MraidResourceInterceptor;
import com.ss.android.socialbase.downloader.impls.OkHttpHeadConnectionFactory;
import com.ss.android.socialbase.downloader.model.HttpHeader;
import com.ss.android.socialbase.downloader.network.Connection2;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The ad networks' glue: the downloader's HEAD connection and the MRAID script interceptor. */
@RunWith(RobolectricTestRunner.class)
public class AdNetworkGlueTest {

    @Test
    public void headConnectionSendsHeadersAndReadsCodeAndHeaders() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        AtomicReference<String> method = new AtomicReference<>(), range = new AtomicReference<>();
        // Answers 206 with a Content-Length header. A length of -1 tells the JDK server that no
        // body follows, which fits a HEAD request.
        server.createContext("/apk", exchange -> {
            method.set(exchange.getRequestMethod());
            range.set(exchange.getRequestHeaders().getFirst("Range"));
            exchange.getResponseHeaders().add("Content-Length", "4096");
            exchange.sendResponseHeaders(206, -1);
            exchange.close();
        });
        server.start();
        try {
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/apk";
            // The Range value ends in a non-ASCII character, and the assertions below expect the
            // server to receive "bytes=0-" without it.
            Connection2 connection = new OkHttpHeadConnectionFactory()
                    .connect(url, Collections.singletonList(new HttpHeader("Range", "bytes=0-\u00e9")));
            assertEquals(206, connection.getResponseCode());
            assertEquals("4096", connection.getResponseHeaderField("Content-Length"));
            // Both the method and the header are checked on the server side, so they show what
            // actually went over the wire.
            assertEquals("HEAD", method.get());
            assertEquals("bytes=0-", range.get());
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void onlyTheMraidScriptIsAnsweredLocally() {
        MraidResourceInterceptor interceptor = new MraidResourceInterceptor();
        // The first argument may be null, since only the URL decides the match. The same host with
        // another file name gets null.
        WebResourceResponse script = interceptor.shouldInterceptRequest(null, "https://cdn.example.com/ad/mraid.js");
        assertNotNull(script);
        assertNull(interceptor.shouldInterceptRequest(null, "https://cdn.example.com/ad/index.html"));
    }
}
