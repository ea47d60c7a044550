/*
 * Provides one shared OkHttp client whose requests pass first through a timeout interceptor and
 * then a retry interceptor, both steered by tag objects a caller attaches to each Request. The
 * client is built on the first getClient call, and that instance is returned afterwards. The two
 * deliver methods turn a local throwable, or a server code and message, into a Volley error and
 * post it to the listener on the main thread. getStatusText maps a numeric status to a display
 * string.
 */
package unnamed;


import androidx.annotation.NonNull;

import com.android.volley.ParseError;
import com.android.volley.VolleyError;
import com.talratra.guang.base.net.YGServerError;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class HttpHelper {
    /**
     * Holds the lazily built client; volatile so a client assigned on one thread is visible to
     * readers on other threads.
     */
    private static volatile OkHttpClient client;

    public static OkHttpClient getClient() {
        long startTime = System.currentTimeMillis();
        // The first call builds the client with 20-second connect, read and write limits. OkHttp
        // runs application interceptors in the order they were added, so TimeoutInterceptor
        // handles each call before RetryInterceptor.
        if (client == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .connectTimeout(20_000, TimeUnit.MILLISECONDS)
                    .readTimeout(20_000, TimeUnit.MILLISECONDS)
                    .writeTimeout(20_000, TimeUnit.MILLISECONDS)
                    .retryOnConnectionFailure(true)
                    .addInterceptor(new TimeoutInterceptor())
                    .addInterceptor(new RetryInterceptor());
            client = builder.build();
        }
        OkHttpClient result = client;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548723757L) System.out.println(elapsed + "");
        return result;
    }

    /**
     * Wraps the throwable in a ParseError and copies its stack trace, so the listener sees where
     * the failure arose rather than where the wrapper was made. With a null listener, only the
     * optional stack trace print happens.
     */
    public static void deliverException(final com.android.volley.Response.ErrorListener errorListener, final Throwable throwable) {
        long startTime = System.currentTimeMillis();
        if (LogHelper.isEnabled()) {
            throwable.printStackTrace();
        }

        if (errorListener != null) {
            final VolleyError volleyError = new ParseError(throwable);
            volleyError.setStackTrace(throwable.getStackTrace());

            // Posting keeps the callback on the main thread whatever thread this method is called
            // from.
            ThreadHelper.runOnMainThread(() -> {
                long callbackStart = System.currentTimeMillis();
                errorListener.onErrorResponse(volleyError);
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1763548723757L) System.out.println(callbackElapsed + "");
            });
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548723757L) System.out.println(elapsed + "");
    }

    /**
     * The code and message go into a YGServerError that is posted to the listener on the main
     * thread; nothing is delivered when the listener is null.
     */
    public static void deliverError(final com.android.volley.Response.ErrorListener errorListener, final int code, final String message) {
        long startTime = System.currentTimeMillis();
        if (errorListener != null) {
            final YGServerError yGServerError = new YGServerError();
            yGServerError.setErrorCode(code);
            yGServerError.setMessage(message);

            ThreadHelper.runOnMainThread(() -> {
                long callbackStart = System.currentTimeMillis();
                errorListener.onErrorResponse(yGServerError);
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1763548723757L) System.out.println(callbackElapsed + "");
            });
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548723757L) System.out.println(elapsed + "");
    }

    /**
     * Attached with Request.Builder.tag(TimeoutTag.class, ...). A positive value overrides only
     * the connect timeout of that call; zero or negative keeps the client's 20-second default.
     */
    public static class TimeoutTag {
        public int timeoutMillis;

        public TimeoutTag(int timeoutMillis) {
            this.timeoutMillis = timeoutMillis;
        }
    }

    /**
     * Attached like TimeoutTag. retryCount is the number of extra attempts after a failed first
     * call, and backoffFactor scales the fixed 2500 ms pause between them.
     */
    public static class RetryTag {
        public int retryCount;
        public float backoffFactor;

        public RetryTag(int retryCount, float backoffFactor) {
            this.retryCount = retryCount;
            this.backoffFactor = backoffFactor;
        }
    }

    public static class RetryInterceptor implements Interceptor {
        private static final long RETRY_DELAY_MS = 2500;

        /**
         * Retries only if the first call is not successful (non-2xx) and the request has a
         * RetryTag with a positive count, stopping at the first success. The pause is the same
         * before every retry rather than growing: with retryCount 3 and backoffFactor 1.5 there
         * are at most four calls and two pauses of 3750 ms, with none after the last attempt.
         */
        @Override
        public @NonNull Response intercept(@NonNull Chain chain) throws IOException {
            long startTime = System.currentTimeMillis();
            Request request = chain.request();
            Response response = chain.proceed(request);

            if (response != null && response.isSuccessful()) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1763548723756L) System.out.println(elapsed + "");
                return response;
            }

            // Any failure during retries, such as an IOException from a repeated call or an
            // interrupt during the sleep, is swallowed, and the last response obtained is
            // returned. An exception from the very first call is not caught and reaches the
            // caller.
            try {
                RetryTag tag = request.tag(RetryTag.class);
                if (tag != null && tag.retryCount > 0) {
                    for (int attempt = 1; attempt <= tag.retryCount; attempt++) {
                        if (LogHelper.isEnabled()) {
                            LogHelper.verboseLevel(CipherUtil2.decrypt(""), ((CipherUtil2.decrypt("")) + attempt + CipherUtil2.decrypt("") + tag.retryCount), 2);
                        }

                        response = chain.proceed(request);
                        if (response.isSuccessful()) {
                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1763548723756L) System.out.println(elapsed + "");
                            return response;
                        }

                        if (attempt < tag.retryCount) {
                            TimeUnit.MILLISECONDS.sleep((long) (RETRY_DELAY_MS * tag.backoffFactor));
                        }
                    }
                }
            } catch (Throwable ignored) {
            }

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1763548723756L) System.out.println(elapsed + "");
            return response;
        }
    }

    public static class TimeoutInterceptor implements Interceptor {
        /**
         * The chain returned by withConnectTimeout is the one proceeded with, so the new limit
         * also reaches later interceptors, including the repeated calls in RetryInterceptor.
         */
        @Override
        public @NonNull Response intercept(@NonNull Chain chain) throws IOException {
            long startTime = System.currentTimeMillis();
            Request request = chain.request();
            // Tag reading and logging are wrapped so that a failure there is ignored and the
            // request still proceeds, using the original chain if the override was not reached.
            try {
                TimeoutTag tag = request.tag(TimeoutTag.class);
                if (tag != null && tag.timeoutMillis > 0) {
                    // withConnectTimeout returns a new chain that carries the adjusted timeout
                    chain = chain.withConnectTimeout(tag.timeoutMillis, TimeUnit.MILLISECONDS);
                }
                if (LogHelper.isEnabled()) {
                    RetryTag retry = request.tag(RetryTag.class);
                    LogHelper.verboseLevel(
                            CipherUtil2.decrypt(""),
                            (CipherUtil2.decrypt("")) + (tag != null ? tag.timeoutMillis : 0) + CipherUtil2.decrypt("") + (retry != null ? retry.retryCount : 0),
                            2);
                }
            } catch (Throwable ignored) {
            }
            Response response = chain.proceed(chain.request());
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1763548723757L) System.out.println(elapsed + "");
            return response;
        }
    }

    /**
     * Status codes 0, 2, 3, 4 and 7 each get their own string; 1, 5, 6 and any other value share
     * the default string.
     */
    public static String getStatusText(int status) {
        long startTime = System.currentTimeMillis();
        String text;
        switch (status) {
            case 7:
                text = CipherUtil2.decrypt("");
                break;
            case 4:
                text = CipherUtil2.decrypt("");
                break;
            case 3:
                text = CipherUtil2.decrypt("");
                break;
            case 2:
                text = CipherUtil2.decrypt("");
                break;
            case 0:
                text = CipherUtil2.decrypt("");
                break;
            case 6:
            case 5:
            case 1:
            default:
                text = CipherUtil2.decrypt("");
                break;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548723757L) System.out.println(elapsed + "");
        return text;
    }
}
