/*
 * Reports the stages of each OkHttp call to RequestTracker, keyed by the call's URL. get returns a
 * factory that makes a fresh listener for each Call, so the url field belongs to one call only.
 * callStart, which OkHttp delivers before any other event of a call, reads the URL from the call's
 * request and stores it; later hooks forward that stored string to the matching RequestTracker
 * method. Failed connect attempts and connection acquisition and release go only to the base
 * class, whose hooks do nothing. Every hook also times its own body and prints when that time
 * passes a threshold parsed from a literal.
 */
package unnamed;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.List;

import okhttp3.Call;
import okhttp3.Connection;
import okhttp3.EventListener;
import okhttp3.Handshake;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;

public class NetworkEventListener extends EventListener {

    public static Factory get() {
        long startTime = System.currentTimeMillis();
        // A new Factory is built on each get call; it holds no state of its own.
        Factory factory = new Factory() {
            @Override
            public EventListener create(Call call) {
                long startTime = System.currentTimeMillis();
                // A separate listener per call is needed because url is mutable instance state;
                // one shared listener would let concurrent calls overwrite each other's URL.
                NetworkEventListener listener = new NetworkEventListener();

                long endTime = System.currentTimeMillis();
                if ((endTime - startTime) > Long.parseLong("1763548723753")) {
                    System.out.println((endTime - startTime) + "ms)");
                }

                return listener;
            }
        };

        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > Long.parseLong("1763548723754")) {
            System.out.println((endTime - startTime) + "ms)");
        }

        return factory;
    }

    /**
     * Set once in callStart and read by every other hook; it stays null until callStart runs.
     */
    private String url;

    /**
     * OkHttp ends a call with either callEnd or callFailed, so the tracker gets one of onCallEnd
     * or onCallFailed for each call.
     */
    @Override
    public void callEnd(Call call) {
        long startTime = System.currentTimeMillis();
        super.callEnd(call);
        RequestTracker.onCallEnd(url);

        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > Long.parseLong("1763548723754")) {
            System.out.println((endTime - startTime) + "ms)");
        }
    }

    @Override
    public void callFailed(Call call, IOException ioe) {
        long startTime = System.currentTimeMillis();
        super.callFailed(call, ioe);
        // The IOException is not passed on; the tracker learns only which URL failed.
        RequestTracker.onCallFailed(url);

        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > Long.parseLong("1763548723754")) {
            System.out.println((endTime - startTime) + "ms)");
        }
    }

    @Override
    public void callStart(Call call) {
        long startTime = System.currentTimeMillis();
        super.callStart(call);
        Request request = call.request();
        // call.request() is the request the call was created with, so redirects followed inside
        // this call keep reporting this original URL.
        url = request.url().toString();
        RequestTracker.onCallStart(url);

        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > Long.parseLong("1763548723754")) {
            System.out.println((endTime - startTime) + "ms)");
        }
    }

    @Override
    public void connectEnd(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol) {
        long startTime = System.currentTimeMillis();
        super.connectEnd(call, inetSocketAddress, proxy, protocol);
        // Address, proxy and protocol are dropped; only the URL reaches the tracker.
        RequestTracker.onConnectEnd(url);

        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > Long.parseLong("1763548723754")) {
            System.out.println((endTime - startTime) + "ms)");
        }
    }

    @Override
    public void connectFailed(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol, IOException ioe) {
        long startTime = System.currentTimeMillis();
        // A failed attempt is not reported; OkHttp may then try another route, which brings a
        // further connectStart for the same URL.
        super.connectFailed(call, inetSocketAddress, proxy, protocol, ioe);

        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > Long.parseLong("1763548723754")) {
            System.out.println((endTime - startTime) + "ms)");
        }
    }

    @Override
    public void connectStart(Call call, InetSocketAddress inetSocketAddress, Proxy proxy) {
        long startTime = System.currentTimeMillis();
        super.connectStart(call, inetSocketAddress, proxy);
        // Fires once per new connection attempt; a call served by a pooled connection produces no
        // connect, DNS or TLS events at all.
        RequestTracker.onConnectStart(url);

        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > Long.parseLong("1763548723754")) {
            System.out.println((endTime - startTime) + "ms)");
        }
    }

    @Override
    public void connectionAcquired(Call call, Connection connection) {
        long startTime = System.currentTimeMillis();
        // Acquisition and release reach only the base class, so reuse of a pooled connection is
        // invisible to the tracker.
        super.connectionAcquired(call, connection);

        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > Long.parseLong("1763548723754")) {
            System.out.println((endTime - startTime) + "ms)");
        }
    }

    @Override
    public void connectionReleased(Call call, Connection connection) {
        long startTime = System.currentTimeMillis();
        super.connectionReleased(call, connection);

        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > Long.parseLong("1763548723754")) {
            System.out.println((endTime - startTime) + "ms)");
        }
    }

    @Override
    public void dnsEnd(Call call, String s, List<InetAddress> list) {
        long startTime = System.currentTimeMillis();
        super.dnsEnd(call, s, list);
        // The domain name and the resolved addresses are not forwarded.
        RequestTracker.onDnsEnd(url);

        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > Long.parseLong("1763548723754")) {
            System.out.println((endTime - startTime) + "ms)");
        }
    }

    @Override
    public void dnsStart(Call call, String s) {
        long startTime = System.currentTimeMillis();
        super.dnsStart(call, s);
        // The domain name arrives in s, but the tracker receives the URL stored by callStart
        // instead.
        RequestTracker.onDnsStart(url);

        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > Long.parseLong("1763548723754")) {
            System.out.println((endTime - startTime) + "ms)");
        }
    }

    @Override
    public void requestBodyEnd(Call call, long byteCount) {
        long startTime = System.currentTimeMillis();
        super.requestBodyEnd(call, byteCount);
        // byteCount is not forwarded; request body events occur only for requests that carry a
        // body.
        RequestTracker.onRequestBodyEnd(url);

        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > Long.parseLong("1763548723754")) {
            System.out.println((endTime - startTime) + "ms)");
        }
    }

    @Override
    public void requestBodyStart(Call call) {
        long startTime = System.currentTimeMillis();
        super.requestBodyStart(call);
        RequestTracker.onRequestBodyStart(url);

        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > Long.parseLong("1763548723754")) {
            System.out.println((endTime - startTime) + "ms)");
        }
    }

    @Override
    public void requestHeadersEnd(Call call, Request request) {
        long startTime = System.currentTimeMillis();
        super.requestHeadersEnd(call, request);
        // The Request argument is ignored; the tracker gets the stored URL.
        RequestTracker.onRequestHeadersEnd(url);

        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > Long.parseLong("1763548723754")) {
            System.out.println((endTime - startTime) + "ms)");
        }
    }

    @Override
    public void requestHeadersStart(Call call) {
        long startTime = System.currentTimeMillis();
        super.requestHeadersStart(call);
        RequestTracker.onRequestHeadersStart(url);

        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > Long.parseLong("1763548723754")) {
            System.out.println((endTime - startTime) + "ms)");
        }
    }

    @Override
    public void responseBodyEnd(Call call, long byteCount) {
        long startTime = System.currentTimeMillis();
        super.responseBodyEnd(call, byteCount);
        // The number of response bytes read is dropped here.
        RequestTracker.onResponseBodyEnd(url);

        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > Long.parseLong("1763548723754")) {
            System.out.println((endTime - startTime) + "ms)");
        }
    }

    @Override
    public void responseBodyStart(Call call) {
        long startTime = System.currentTimeMillis();
        super.responseBodyStart(call);
        RequestTracker.onResponseBodyStart(url);

        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > Long.parseLong("1763548723754")) {
            System.out.println((endTime - startTime) + "ms)");
        }
    }

    @Override
    public void responseHeadersEnd(Call call, Response response) {
        long startTime = System.currentTimeMillis();
        super.responseHeadersEnd(call, response);
        // The Response, including its status code, is not passed on.
        RequestTracker.onResponseHeadersEnd(url);

        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > Long.parseLong("1763548723754")) {
            System.out.println((endTime - startTime) + "ms)");
        }
    }

    @Override
    public void responseHeadersStart(Call call) {
        long startTime = System.currentTimeMillis();
        super.responseHeadersStart(call);
        RequestTracker.onResponseHeadersStart(url);

        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > Long.parseLong("1763548723754")) {
            System.out.println((endTime - startTime) + "ms)");
        }
    }

    @Override
    public void secureConnectEnd(Call call, Handshake handshake) {
        long startTime = System.currentTimeMillis();
        super.secureConnectEnd(call, handshake);
        // TLS events occur only for https connections; the Handshake is dropped.
        RequestTracker.onSecureConnectEnd(url);

        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > Long.parseLong("1763548723754")) {
            System.out.println((endTime - startTime) + "ms)");
        }
    }

    @Override
    public void secureConnectStart(Call call) {
        long startTime = System.currentTimeMillis();
        super.secureConnectStart(call);
        RequestTracker.onSecureConnectStart(url);

        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > Long.parseLong("1763548723754")) {
            System.out.println((endTime - startTime) + "ms)");
        }
    }
}
