/*
 * Times requests and writes each outcome to the debug log under the tag PglEventHandler, with URL,
 * request id, code and elapsed milliseconds.
 */
package app.security.probe;

import android.os.SystemClock;
import android.util.Log;

public final class PglEventHandler {
    /** Times one request and logs how it ended. */
    public static final class Tracker {
        private String url;
        /**
         * From elapsedRealtime, so wall-clock changes don't skew the duration; 0 until start runs,
         * which makes an early report count from boot.
         */
        private long startTime;

        public void start(String url) {
            this.url = url;
            this.startTime = SystemClock.elapsedRealtime();
        }

        public void reportFinished(String requestId, int code) {
            report("finished", requestId, code);
        }

        /**
         * Logs the request under the word failed.
         */
        public void reportElapsed(String requestId, int code) {
            report("failed", requestId, code);
        }

        private void report(String what, String requestId, int code) {
            Log.d("PglEventHandler", what + " " + url + " id=" + requestId + " code=" + code
                    + " in " + (SystemClock.elapsedRealtime() - startTime) + " ms");
        }
    }
}
