/*
 * Runs Volley and the app's JSON fetch against an in-process HttpServer on a free loopback port.
 * The server answers every path with a fixed JSON body that also echoes the query string, and uses
 * status 404 for /missing. One test drives a bare RequestQueue whose delivery runs on the network
 * thread. One checks that fetchJson maps a 2xx body onto a bean and hands null for any other
 * status. One checks which errors NetworkErrorUtils turns into a toast, and with what text.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.android.volley.ExecutorDelivery;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.NoCache;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

/** Volley and the config fetch against a server on 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
public class AppCoreNetworkTest {
    private HttpServer server;
    private String base;

    /**
     * Its field names match the server's name and version keys; the echoed query key has no field
     * and is ignored.
     */
    public static class Cfg {
        String name;
        int version;
    }

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the OS pick a free port, and base is built from the port actually bound.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            boolean missing = exchange.getRequestURI().getPath().equals("/missing");
            // The query is echoed unescaped, and with no query getQuery() is null, so the body
            // then carries the text null.
            byte[] body = ("{\"name\":\"home\",\"version\":3,\"query\":\"" + exchange.getRequestURI().getQuery() + "\"}")
                    .getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
            // The same JSON body goes out with the 404, so rejecting /missing has to rest on the
            // status, not on an empty body.
            exchange.sendResponseHeaders(missing ? 404 : 200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    @Test
    public void volleyJsonRequestDeliversParsedObject() throws Exception {
        // NoCache and a single network thread; ExecutorDelivery(Runnable::run) runs callbacks on
        // that thread itself, so no main-looper idling is needed.
        RequestQueue queue = new RequestQueue(new NoCache(), new BasicNetwork((com.android.volley.toolbox.BaseHttpStack) new HurlStack()), 1,
                new ExecutorDelivery(Runnable::run));
        queue.start();
        CountDownLatch done = new CountDownLatch(1);
        AtomicReference<JSONObject> got = new AtomicReference<>();
        // The error listener also counts down, so a failure ends the wait at once and leaves got
        // null, which makes the later getString throw.
        queue.add(new JsonObjectRequest(base + "/config", null, r -> { got.set(r); done.countDown(); }, e -> done.countDown()));
        assertTrue(done.await(10, TimeUnit.SECONDS));
        queue.stop();
        assertEquals("home", got.get().getString("name"));
        assertEquals(3, got.get().getInt("version"));
    }

    @Test
    public void configFetchParsesBeanAndRejectsNon2xx() throws Exception {
        // Two counts: the wait ends only once both the /config and the /missing callbacks have
        // run.
        CountDownLatch done = new CountDownLatch(2);
        AtomicReference<Cfg> ok = new AtomicReference<>();
        // Pre-filled with a non-null Cfg, so assertNull proves the callback ran with null rather
        // than never ran.
        AtomicReference<Cfg> missing = new AtomicReference<>(new Cfg());
        GameNetRequest.INSTANCE.fetchJson(base + "/config", new JSONObject().put("ch", "a1"), Cfg.class,
                c -> { ok.set(c); done.countDown(); return kotlin.Unit.INSTANCE; });
        GameNetRequest.INSTANCE.fetchJson(base + "/missing", new JSONObject(), Cfg.class,
                c -> { missing.set(c); done.countDown(); return kotlin.Unit.INSTANCE; });
        assertTrue(done.await(10, TimeUnit.SECONDS));
        assertEquals("home", ok.get().name);
        assertEquals(3, ok.get().version);
        assertNull(missing.get());
    }

    @Test
    public void networkErrorsToastTheirOwnMessage() {
        android.content.Context context = RuntimeEnvironment.getApplication();
        // An exception that is not a Volley error yields false and shows no toast.
        assertFalse(NetworkErrorUtils.showNetworkError(context, new IllegalStateException()));
        assertTrue(NetworkErrorUtils.showNetworkError(context, new com.android.volley.TimeoutError()));
        assertEquals(context.getString(com.talratra.guang.base.R.string.yg_sdk_network_error_timeout_tips), ShadowToast.getTextOfLatestToast());
        com.talratra.guang.base.net.YGServerError server = new com.talratra.guang.base.net.YGServerError();
        server.setMessage("quota used up");
        // A YGServerError is toasted with its own message text rather than a string resource.
        assertTrue(NetworkErrorUtils.showNetworkError(context, server));
        assertEquals("quota used up", ShadowToast.getTextOfLatestToast());
    }
}
