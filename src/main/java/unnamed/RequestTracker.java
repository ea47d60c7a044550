/*
 * onCallStart opens an ordered map for the URL, and each phase hook stamps the current
 * elapsedRealtime under that phase's name. callEnd or callFailed then removes the entry and logs
 * every phase as an offset from callStart, in the order the phases were first stamped. Phases for
 * a URL with no open entry are dropped. The URL is the only key.
 */
package unnamed;

import android.os.SystemClock;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Tracks each OkHttp call by its URL (NetworkEventListener reports the phases): notes when each phase happened and,
 * when the call ends or fails, logs the phases' times since the call started.
 */
public final class RequestTracker {
    /**
     * Hooks on different threads add and remove calls here; each inner map is locked on itself
     * while it is written or read.
     */
    private static final Map<String, Map<String, Long>> CALLS = new ConcurrentHashMap<>();

    private RequestTracker() {
    }

    /**
     * Stamps only while the call is open. A repeated phase gets the new time but keeps its first
     * place in the LinkedHashMap.
     */
    private static void mark(String url, String phase) {
        if (url == null) {
            return;
        }
        Map<String, Long> phases = CALLS.get(url);
        if (phases != null) {
            synchronized (phases) {
                phases.put(phase, SystemClock.elapsedRealtime());
            }
        }
    }

    private static void finish(String url, String phase) {
        // The end phase is stamped before the remove, so it is part of the logged map.
        mark(url, phase);
        // The remove happens once, so a second end or failure for the same URL finds nothing and
        // logs nothing.
        Map<String, Long> phases = url == null ? null : CALLS.remove(url);
        if (phases == null) {
            return;
        }
        StringBuilder line = new StringBuilder(url);
        // callStart is stamped by onCallStart right after the map is created.
        long start = phases.get("callStart");
        synchronized (phases) {
            for (Map.Entry<String, Long> entry : phases.entrySet()) {
                // Each phase is logged as its offset from callStart; for example, callStart at
                // 1000 and callEnd at 1250 log as "callStart=0ms callEnd=250ms".
                line.append(' ').append(entry.getKey()).append('=').append(entry.getValue() - start).append("ms");
            }
        }
        LogHelper.info("RequestTracker", line.toString());
    }

    public static void onCallStart(String url) {
        if (url != null) {
            // A new empty map replaces any open entry for the same URL, and that entry's earlier
            // stamps are lost.
            CALLS.put(url, new LinkedHashMap<>());
            mark(url, "callStart");
        }
    }

    public static void onCallEnd(String url) { finish(url, "callEnd"); }

    public static void onCallFailed(String url) { finish(url, "callFailed"); }

    public static void onDnsStart(String url) { mark(url, "dnsStart"); }

    public static void onDnsEnd(String url) { mark(url, "dnsEnd"); }

    public static void onConnectStart(String url) { mark(url, "connectStart"); }

    public static void onSecureConnectStart(String url) { mark(url, "secureConnectStart"); }

    public static void onSecureConnectEnd(String url) { mark(url, "secureConnectEnd"); }

    public static void onConnectEnd(String url) { mark(url, "connectEnd"); }

    public static void onRequestHeadersStart(String url) { mark(url, "requestHeadersStart"); }

    public static void onRequestHeadersEnd(String url) { mark(url, "requestHeadersEnd"); }

    public static void onRequestBodyStart(String url) { mark(url, "requestBodyStart"); }

    public static void onRequestBodyEnd(String url) { mark(url, "requestBodyEnd"); }

    public static void onResponseHeadersStart(String url) { mark(url, "responseHeadersStart"); }

    public static void onResponseHeadersEnd(String url) { mark(url, "responseHeadersEnd"); }

    public static void onResponseBodyStart(String url) { mark(url, "responseBodyStart"); }

    public static void onResponseBodyEnd(String url) { mark(url, "responseBodyEnd"); }
}
