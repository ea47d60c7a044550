/*
 * Checks the JSON request layer and the indicator upload against a hand-written HTTP server on a
 * loopback socket. The server thread records each request as its path plus body in bodies, and
 * answers with whatever is in answer at that moment. The tests change answer between requests and
 * read bodies to see what was sent. Callbacks are delivered through the main looper, so await
 * idles it while polling. Robolectric's looper does not run on its own here.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.android.volley.VolleyError;
import com.talratra.guang.base.net.YGServerError;

import app.network.NetworkChangeReceiver;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

/** The JSON request layer (volley) and the indicator upload against a server on 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
public class AppNetRequestTest {
    private ServerSocket server;
    private String base;
    /**
     * Volatile because the test thread writes it and the server thread reads it.
     */
    private volatile String answer = "{}";
    /**
     * One entry per request, as "path body", so tests can block on bodies.poll until the client
     * has actually sent.
     */
    private final BlockingQueue<String> bodies = new LinkedBlockingQueue<>();

    /** A bare HTTP server: the requests carry a header whose (hidden) name is empty, which HttpServer refuses. */
    @Before
    public void startServer() throws Exception {
        // Backlog 50, port 0 for a free port, bound to loopback only.
        server = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
        Thread t = new Thread(() -> {
            // Once close() in stopServer runs, accept throws; the catch swallows it and the loop
            // sees isClosed and exits.
            while (!server.isClosed()) {
                try (Socket socket = server.accept()) {
                    BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
                    // A request line reads "METHOD path HTTP/1.1", so the second token is the
                    // path.
                    String path = in.readLine().split(" ")[1];
                    int length = 0;
                    for (String line; !(line = in.readLine()).isEmpty(); ) {
                        // Headers are read up to the blank line; 15 is the length of
                        // "content-length:", so the rest is the number.
                        if (line.toLowerCase().startsWith("content-length:")) length = Integer.parseInt(line.substring(15).trim());
                    }
                    char[] body = new char[length];
                    // read may return fewer chars than asked, so it loops until length chars are
                    // in.
                    for (int n = 0; n < length; ) n += in.read(body, n, length - n);
                    bodies.add(path + " " + new String(body));
                    byte[] out = answer.getBytes(StandardCharsets.UTF_8);
                    // Content-Length and Connection: close tell the client where the body ends;
                    // try-with-resources then closes the socket.
                    socket.getOutputStream().write(("HTTP/1.1 200 OK\r\nContent-Length: " + out.length + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.UTF_8));
                    socket.getOutputStream().write(out);
                } catch (Exception ignored) {
                }
            }
        });
        // A daemon thread, so a thread still blocked in accept cannot keep the test JVM alive.
        t.setDaemon(true);
        t.start();
        base = "http://127.0.0.1:" + server.getLocalPort() + "/";
    }

    @After
    public void stopServer() throws Exception {
        server.close();
    }

    /**
     * Polls for up to 10 s, idling the main looper every 5 ms so posted callbacks run; returns
     * null on timeout.
     */
    private <T> T await(AtomicReference<T> ref) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (ref.get() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        return ref.get();
    }

    private void send(AtomicReference<JSONObject> ok, AtomicReference<VolleyError> failed) throws Exception {
        // POSTs the q parameter to api/echo. Success goes to ok, and errors reach failed through
        // setNestedBuilder.
        JsonRequestBuilder.newBuilder(RuntimeEnvironment.getApplication())
                .setUrl(base + "api/echo")
                .setParams(new JSONObject().put("q", "walk"))
                .setListener(ok::set)
                .setNestedBuilder(failed::set)
                .setMethod(1)
                .build2()
                .execute();
    }

    /** The answer's data reaches the listener as JSON; a non-zero answer code reaches the error listener as a server error. */
    @Test
    public void jsonAnswerIsParsedAndServerCodeBecomesError() throws Exception {
        // The answer object carries the data object under the key the layer reads it from.
        answer = "{\"\":{\"steps\":1200}}";
        AtomicReference<JSONObject> ok = new AtomicReference<>();
        AtomicReference<VolleyError> failed = new AtomicReference<>();
        send(ok, failed);
        assertEquals(1200, await(ok).getInt("steps"));
        String sent = bodies.poll(5, TimeUnit.SECONDS);
        // The recorded body shows that the params were sent as JSON to the echo path.
        assertTrue(sent, sent.startsWith("/api/echo ") && sent.contains("\"q\":\"walk\""));

        // A number under the same key is taken as an answer code; 7 comes back as a YGServerError
        // with error code 7.
        answer = "{\"\":7}";
        AtomicReference<JSONObject> ok2 = new AtomicReference<>();
        AtomicReference<VolleyError> failed2 = new AtomicReference<>();
        send(ok2, failed2);
        VolleyError error = await(failed2);
        assertTrue(error instanceof YGServerError);
        assertEquals(7, ((YGServerError) error).getErrorCode());
    }

    /** A new IP address uploads the indicators to the configured host once; the same address again uploads nothing. */
    @Test
    public void newIpAddressUploadsIndicatorsOnce() throws Exception {
        // apiHost is static, so pointing it at base sends the upload to the local server.
        IndicatorUploader.apiHost = base;
        NetworkChangeReceiver receiver = new NetworkChangeReceiver(RuntimeEnvironment.getApplication());
        NetworkChangeReceiver.Companion.onIpAddressReceived(RuntimeEnvironment.getApplication(), receiver, "10.0.0.7");
        String sent = bodies.poll(10, TimeUnit.SECONDS);
        assertTrue(sent, sent.startsWith("/publish_indicator_collect_service/api/indicator/collect/uploadIndicator"));
        assertTrue(sent, sent.contains("\"00000\":\"1\""));

        // The same address again: idling the main looper and waiting 1 s shows that no second
        // request arrives.
        NetworkChangeReceiver.Companion.onIpAddressReceived(RuntimeEnvironment.getApplication(), receiver, "10.0.0.7");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(null, bodies.poll(1, TimeUnit.SECONDS));
    }
}
