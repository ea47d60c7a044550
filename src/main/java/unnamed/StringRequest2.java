/*
 * Builds HTTP requests whose success result is the raw response body as a String. The nested
 * builder wraps each HttpJsonRequest.RequestBuilder setter and returns its own type, so calls can
 * be chained. build validates the builder and constructs a request with retries set to zero.
 * parseResponse reads the body and passes it to the listener on the main thread. Every wrapper
 * times its call and prints the elapsed milliseconds only when they exceed a fixed constant.
 */
package unnamed;

import com.android.volley.Response;
import android.content.Context;

import androidx.annotation.NonNull;

import com.android.volley.RequestQueue;

import okhttp3.ResponseBody;

import org.json.JSONObject;

public class StringRequest2 extends HttpJsonRequest<String> {
    public StringRequest2(StringRequestBuilder builder) {
        super(builder);
        // Set after the superclass constructor, so it overrides any retry count chosen there.
        maxRetries = 0;
    }

    public static StringRequestBuilder create(Context context) {
        long l = System.currentTimeMillis();
        // The builder gets a null RequestQueue here.
        StringRequestBuilder r = new StringRequestBuilder(context, null);
        long out = System.currentTimeMillis() - l;
        if (out > 1763548723747L) {
            System.out.println(out + "ms)");
        }
        return r;
    }

    public static class StringRequestBuilder extends HttpJsonRequest.RequestBuilder<String, StringRequestBuilder> {

        public StringRequestBuilder(Context context, RequestQueue requestQueue) {
            super(context, requestQueue);
        }

        @Override
        public StringRequestBuilder jsonBody() {
            long l = System.currentTimeMillis();
            StringRequestBuilder r = super.jsonBody();
            long out = System.currentTimeMillis() - l;
            if (out > 1763548723747L) {
                System.out.println(out + "ms)");
            }
            return r;
        }

        @Override
        public StringRequestBuilder withoutNonAsciiHeader() {
            long l = System.currentTimeMillis();
            StringRequestBuilder r = super.withoutNonAsciiHeader();
            long out = System.currentTimeMillis() - l;
            if (out > 1763548723747L) {
                System.out.println(out + "ms)");
            }
            return r;
        }

        /**
         * validate runs before any request object is created.
         */
        public StringRequest2 build() {
            long l = System.currentTimeMillis();
            validate();
            StringRequest2 r = new StringRequest2(this);
            long out = System.currentTimeMillis() - l;
            if (out > 1763548723747L) {
                System.out.println(out + "ms)");
            }
            return r;
        }

        @Override
        public StringRequestBuilder plainBody() {
            long l = System.currentTimeMillis();
            StringRequestBuilder r = super.plainBody();
            long out = System.currentTimeMillis() - l;
            if (out > 1763548723747L) {
                System.out.println(out + "ms)");
            }
            return r;
        }

        @Override
        public StringRequestBuilder gzipBody() {
            long l = System.currentTimeMillis();
            StringRequestBuilder r = super.gzipBody();
            long out = System.currentTimeMillis() - l;
            if (out > 1763548723747L) {
                System.out.println(out + "ms)");
            }
            return r;
        }

        @Override
        public StringRequestBuilder callback(Response.Listener<String> listener) {
            long l = System.currentTimeMillis();
            StringRequestBuilder r = super.callback(listener);
            long out = System.currentTimeMillis() - l;
            if (out > 1763548723747L) {
                System.out.println(out + "ms)");
            }
            return r;
        }

        @Override
        public StringRequest2 build2() {
            long l = System.currentTimeMillis();
            // Delegates to build, so both paths validate the same way.
            StringRequest2 r = build();
            long out = System.currentTimeMillis() - l;
            if (out > 1763548723747L) {
                System.out.println(out + "ms)");
            }
            return r;
        }
    }

    @Override
    public void parseResponse(@NonNull ResponseBody response, JSONObject body, Response.Listener<String> successListener, Response.ErrorListener errorListener) throws Throwable {
        long l = System.currentTimeMillis();
        // The superclass runs first; the body is then read only when a success listener exists.
        super.parseResponse(response, body, successListener, errorListener);
        if (successListener != null) {
            // The body is read on the calling thread before posting, so the listener gets a plain
            // String, and a read failure propagates through the throws clause.
            final String s = response.string();
            ThreadHelper.runOnMainThread(() -> {
                // This timer measures only the listener call on the main thread, apart from the
                // outer timing.
                long l2 = System.currentTimeMillis();
                successListener.onResponse(s);
                long out = System.currentTimeMillis() - l2;
                if (out > 1763548723747L) {
                    System.out.println(out + "ms)");
                }
            });
        }
        long out = System.currentTimeMillis() - l;
        if (out > 1763548723747L) {
            System.out.println(out + "ms)");
        }
    }
}
