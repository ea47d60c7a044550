/*
 * Sends a JSON request over OkHttp but reports results through Volley-style listeners, using
 * options copied from the nested builder when the request is constructed. send moves work off the
 * main thread and calls performRequest, which builds the body, headers and timeout and retry tags,
 * then enqueues the call asynchronously. buildCallbacks wraps the outcome in listeners that keep
 * the start time and log details before forwarding to listener or nestedBuilder. Failures while
 * building, transport failures, missing bodies and exceptions from parseResponse each end in an
 * error delivery through HttpHelper.
 */
package unnamed;

import com.android.volley.Response;

import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.convert.Convert;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONObject;

public class HttpJsonRequest<T> extends ApiRequest<HttpJsonRequest<T>, T> {

    /**
     * When set and rawJson is not, the parameter JSON text is sent unchanged instead of being
     * passed through Convert.encode.
     */
    public final boolean plain;

    /**
     * When set, the header carrying the value from buildBody(false) is not added.
     */
    public final boolean omitNonAsciiHeader;

    /**
     * When set, this.params is sent as-is, skipping buildParams, encoding and body compression.
     */
    public final boolean rawJson;

    /**
     * Compresses the body only on the non-raw path, but the extra header is added whenever this is
     * set, even with rawJson.
     */
    public final boolean gzip;

    public final Response.Listener<T> callback;

    /**
     * Flags are read through static accessors because the builder's fields are private, so later
     * changes to the builder do not affect this request.
     */
    public HttpJsonRequest(RequestBuilder<T, ?> requestBuilder) {
        super(requestBuilder);
        this.plain = RequestBuilder.isPlain(requestBuilder);
        this.omitNonAsciiHeader = RequestBuilder.isOmitNonAsciiHeader(requestBuilder);
        this.rawJson = RequestBuilder.isRawJson(requestBuilder);
        this.gzip = RequestBuilder.isGzip(requestBuilder);
        this.callback = RequestBuilder.getCallback(requestBuilder);
    }

    /**
     * Static accessor used from the anonymous OkHttp callback to reach the inherited
     * nestedBuilder, which acts as the caller's error listener.
     */
    public static Response.ErrorListener errorListenerOf(HttpJsonRequest gz) {
        return gz.nestedBuilder;
    }

    /**
     * j is the start time taken in buildCallbacks, so the logged value is elapsed milliseconds.
     * Logging happens only when enabled, while forwarding to nestedBuilder happens either way; a
     * null error logs as empty text.
     */
    private void reportError(long j, String str, String str2, VolleyError volleyError) {
        if (LogHelper.isEnabled()) {
            LogHelper.info(StringDecoder.decode(""),
                    StringDecoder.decode(""));
            LogHelper.infoLevel(StringDecoder.decode(""),
                    StringDecoder.decode("") + (SystemClock.elapsedRealtime() - j), 2);
            LogHelper.info(StringDecoder.decode(""),
                    StringDecoder.decode("") + ((ApiRequest) this).method + StringDecoder.decode("") + str);
            LogHelper.info(StringDecoder.decode(""),
                    StringDecoder.decode("") + this.url);
            String tag = StringDecoder.decode("");
            StringBuilder builder = new StringBuilder().append(StringDecoder.decode(""));
            JSONObject object = this.params;
            LogHelper.info(tag, builder.append(object != null ? object.toString() : "").toString());
            LogHelper.info(StringDecoder.decode(""),
                    StringDecoder.decode("") + str2);
            LogHelper.info(StringDecoder.decode(""),
                    new StringBuilder().append(StringDecoder.decode(""))
                    .append(volleyError != null ? volleyError.getMessage() : "").toString());
            LogHelper.info(StringDecoder.decode(""),
                    StringDecoder.decode(""));
        }
        if (((ApiRequest) this).nestedBuilder != null) {
            ((ApiRequest) this).nestedBuilder.onErrorResponse(volleyError);
        }
    }

    /**
     * Mirrors reportError, but forwards the result to this.listener with an unchecked cast to T,
     * so a result of the wrong type only fails inside the listener.
     */
    private void reportSuccess(long j, String str, String str2, Object obj) {
        if (LogHelper.isEnabled()) {
            LogHelper.info(StringDecoder.decode(""),
                    StringDecoder.decode(""));
            LogHelper.infoLevel(StringDecoder.decode(""),
                    StringDecoder.decode("") + (SystemClock.elapsedRealtime() - j), 2);
            LogHelper.info(StringDecoder.decode(""),
                    StringDecoder.decode("") + ((ApiRequest) this).method + StringDecoder.decode("") + str);
            LogHelper.info(StringDecoder.decode(""),
                    StringDecoder.decode("") + this.url);
            String tag = StringDecoder.decode("");
            StringBuilder builder = new StringBuilder().append(StringDecoder.decode(""));
            JSONObject object = this.params;
            LogHelper.info(tag, builder.append(object != null ? object.toString() : "").toString());
            LogHelper.info(StringDecoder.decode(""),
                    StringDecoder.decode("") + str2);
            LogHelper.info(StringDecoder.decode(""),
                    new StringBuilder().append(StringDecoder.decode(""))
                    .append(obj != null ? obj.toString() : "").toString());
            LogHelper.info(StringDecoder.decode(""),
                    StringDecoder.decode(""));
        }
        Response.Listener<T> successListener = this.listener;
        if (successListener != null) {
            successListener.onResponse((T) obj);
        }
    }

    /**
     * Builds a Volley JsonObjectRequest from the method, URL and buildParams(), ignoring both
     * arguments; performRequest does not go through this path.
     */
    @Override
    public Request<?> createRequest(String str, JSONObject jSONObject) {
        return new JsonObjectRequest(((ApiRequest) this).method, this.url, buildParams(), null, this.nestedBuilder);
    }

    @WorkerThread
    public void performRequest() {
        try {
            // The header value is built first because it is both sent as a header and passed to
            // buildCallbacks for logging.
            final String header = buildBody(false);
            final String text = HttpHelper.getStatusText(((ApiRequest) this).method);
            Pair<Response.Listener<T>, Response.ErrorListener> buildCallbacks = buildCallbacks(header, text);
            final Response.Listener<T> successListener = buildCallbacks.first;
            final Response.ErrorListener errorListener = buildCallbacks.second;
            // buildParams is called only on the non-raw path, so raw requests send exactly the
            // stored params.
            final JSONObject buildParams = this.rawJson ? this.params : buildParams();
            okhttp3.Request.Builder builderUrl = new okhttp3.Request.Builder().url(this.url);

            // Only these method codes carry a request body.
            int method = ((ApiRequest) this).method;
            if (method != 1 && method != 2 && method != 7) {
                builderUrl.method(text, null);
            } else {
                // All three body variants share this media type.
                MediaType mediaTypeParse = MediaType.parse(StringDecoder.decode(""));
                if (this.rawJson) {
                    builderUrl.method(text, RequestBody.create(mediaTypeParse, buildParams.toString()));
                } else {
                    // Example: with plainBody and gzipBody both set, the unencoded JSON text is
                    // gzipped; with neither, the Convert.encode output is sent as a string.
                    String content = this.plain ? buildParams.toString() : Convert.encode(buildParams.toString());
                    // The gzip branch compresses explicit UTF-8 bytes; the string branch leaves
                    // encoding to OkHttp, which uses the media type's charset, or UTF-8 if it
                    // names none.
                    builderUrl.method(text, this.gzip ? RequestBody.create(mediaTypeParse, FileUtils.gzipCompress(content.getBytes(StandardCharsets.UTF_8))) : RequestBody.create(mediaTypeParse, content));
                }
            }

            // Two fixed headers are always sent.
            Headers.Builder builderAdd = new Headers.Builder().add(StringDecoder.decode(""), StringDecoder.decode("")).add(StringDecoder.decode(""), StringDecoder.decode(""));
            if (!this.omitNonAsciiHeader) {
                // addUnsafeNonAscii accepts a value with non-ASCII characters that
                // Headers.Builder.add would reject with an IllegalArgumentException.
                builderAdd.addUnsafeNonAscii(StringDecoder.decode(""), header);
            }
            if (this.gzip) {
                builderAdd.add(StringDecoder.decode(""), StringDecoder.decode(""));
            }

            DefaultRetryPolicy retryPolicy = ((ApiRequest) this).retryPolicy;
            if (retryPolicy != null) {
                // A zero or negative timeout attaches no timeout tag.
                if (retryPolicy.getCurrentTimeout() > 0) {
                    builderUrl.tag(HttpHelper.TimeoutTag.class, new HttpHelper.TimeoutTag(retryPolicy.getCurrentTimeout()));
                }
                // Retry count is read by reflection; defaults to one when unavailable.
                Integer num = 1;
                try {
                    // Any Throwable is swallowed so the count stays 1, but a field holding null
                    // leaves num null and skips the retry tag.
                    num = (Integer) ReflectUtils.reflect(retryPolicy).field(StringDecoder.decode("")).get();
                } catch (Throwable th) {
                }
                // Example: a count of 0 attaches nothing; a count of 3 attaches RetryTag(3,
                // backoff multiplier).
                if (num != null && num.intValue() > 0) {
                    builderUrl.tag(HttpHelper.RetryTag.class, new HttpHelper.RetryTag(num.intValue(), retryPolicy.getBackoffMultiplier()));
                }
            }

            // The same JSON used for the body is handed to parseResponse.
            final JSONObject jSONObject2 = buildParams;
            HttpHelper.getClient().newCall(builderUrl.headers(builderAdd.build()).build()).enqueue(new Callback() {
                @Override
                public void onFailure(@NonNull Call call, @NonNull IOException iOException) {
                    // Transport failures go to the wrapped listener from buildCallbacks, so they
                    // are logged with elapsed time.
                    HttpHelper.deliverException(errorListener, iOException);
                }

                @Override
                public void onResponse(@NonNull Call call, @NonNull okhttp3.Response response) throws IOException {
                    if (response.body() == null) {
                        // A response without a body becomes an error with code -1 and is never
                        // passed to parseResponse.
                        HttpHelper.deliverError(errorListener, -1, StringDecoder.decode(""));
                        return;
                    }
                    try {
                        HttpJsonRequest.this.parseResponse(response.body(), jSONObject2, successListener, errorListener);
                    } catch (Throwable th2) {
                        // Exceptions from parseResponse go straight to nestedBuilder, bypassing
                        // the logging wrapper.
                        HttpHelper.deliverException(HttpJsonRequest.errorListenerOf(HttpJsonRequest.this), th2);
                    }
                }
            });
        } catch (Throwable th2) {
            // Anything thrown before enqueueing, such as an invalid URL rejected by
            // Request.Builder.url or a compression failure, is delivered to nestedBuilder and no
            // call is made.
            HttpHelper.deliverException(((ApiRequest) this).nestedBuilder, th2);
        }
    }

    /**
     * Threads without a looper, or with a looper other than the main one, run performRequest
     * inline on the caller's thread.
     */
    public void send() {
        // Network work must not run on the main thread.
        if (Looper.myLooper() != null && Looper.myLooper() == Looper.getMainLooper()) {
            TaskExecutor2.execute(this::performRequest);
        } else {
            performRequest();
        }
    }

    /**
     * Called on OkHttp's callback thread with the response body, the JSON that was sent and the
     * wrapped listeners; anything it throws goes to nestedBuilder.
     */
    public void parseResponse(@NonNull ResponseBody responseBody, final JSONObject jSONObject, final Response.Listener<T> successListener, final Response.ErrorListener errorListener) throws Throwable {

    }

    /**
     * The start time is taken here, before the body is built, so logged durations include body
     * building, compression and network time.
     */
    public Pair<Response.Listener<T>, Response.ErrorListener> buildCallbacks(final String str, final String methodName) {
        final long jElapsedRealtime = SystemClock.elapsedRealtime();
        Response.Listener successListener = new Response.Listener() {
            @Override
            public final void onResponse(Object obj) {
                HttpJsonRequest.this.reportSuccess(jElapsedRealtime, methodName, str, obj);
            }
        };
        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public final void onErrorResponse(VolleyError volleyError) {
                HttpJsonRequest.this.reportError(jElapsedRealtime, methodName, str, volleyError);
            }
        };
        if (LogHelper.isEnabled()) {
            LogHelper.infoLevel(StringDecoder.decode(""),
                    StringDecoder.decode(""), 2);
            LogHelper.infoLevel(StringDecoder.decode(""),
                    StringDecoder.decode(""), 2);
            LogHelper.infoLevel(StringDecoder.decode(""),
                    StringDecoder.decode("") + ((ApiRequest) this).method + StringDecoder.decode("") + methodName,
                    2);
            LogHelper.infoLevel(StringDecoder.decode(""),
                    StringDecoder.decode("") + this.url, 2);
            // When paramArray is set it is logged instead of params.
            if (this.paramArray != null) {
                LogHelper.infoLevel(StringDecoder.decode(""),
                        StringDecoder.decode("") + this.paramArray.toString(), 2);
            } else {
                String tag = StringDecoder.decode("");
                StringBuilder builder = new StringBuilder().append(StringDecoder.decode(""));
                JSONObject object = this.params;
                LogHelper.infoLevel(tag, builder.append(object != null ? object.toString() : "").toString(), 2);
            }
            LogHelper.infoLevel(StringDecoder.decode(""),
                    StringDecoder.decode("") + str, 2);
            LogHelper.infoLevel(StringDecoder.decode(""),
                    StringDecoder.decode(""), 2);
        }
        return new Pair<>(successListener, errorListener);
    }

    /**
     * InstBuilder is the concrete builder type, so chained setters return the subclass without
     * casts at the call site.
     */
    public static abstract class RequestBuilder<T, InstBuilder extends RequestBuilder<T, InstBuilder>> extends ApiRequest.Builder<HttpJsonRequest<T>, T> {

        private Response.Listener<T> callback;
        private boolean plain;
        private boolean omitNonAsciiHeader;
        private boolean gzip;
        private boolean rawJson;

        /**
         * All four flags start false and callback stays null until callback() is called.
         */
        public RequestBuilder(Context context, RequestQueue requestQueue) {
            super(context, requestQueue);
            this.plain = false;
            this.omitNonAsciiHeader = false;
            this.gzip = false;
            this.rawJson = false;
        }

        public static boolean isPlain(RequestBuilder requestBuilder) {
            return requestBuilder.plain;
        }

        public static boolean isGzip(RequestBuilder requestBuilder) {
            return requestBuilder.gzip;
        }

        public static boolean isRawJson(RequestBuilder requestBuilder) {
            return requestBuilder.rawJson;
        }

        public static Response.Listener getCallback(RequestBuilder requestBuilder) {
            return requestBuilder.callback;
        }

        public static boolean isOmitNonAsciiHeader(RequestBuilder requestBuilder) {
            return requestBuilder.omitNonAsciiHeader;
        }

        /**
         * Missing params become an empty JSONObject before the URL check, so that default is kept
         * even when a missing URL throws IllegalArgumentException.
         */
        public void validate() {
            if (this.params == null) {
                this.params = new JSONObject();
            }
            if (this.url != null) {
                return;
            }
            throw new IllegalArgumentException(StringDecoder.decode(""));
        }

        /**
         * Affects only the non-raw body, but still adds the extra header when jsonBody is also
         * set.
         */
        public InstBuilder gzipBody() {
            this.gzip = true;
            return (InstBuilder) this;
        }

        /**
         * Takes priority over plainBody for the body, because performRequest checks rawJson first.
         */
        public InstBuilder jsonBody() {
            this.rawJson = true;
            return (InstBuilder) this;
        }

        /**
         * Skips Convert.encode; compression still applies if gzipBody is also set.
         */
        public InstBuilder plainBody() {
            this.plain = true;
            return (InstBuilder) this;
        }

        public InstBuilder withoutNonAsciiHeader() {
            this.omitNonAsciiHeader = true;
            return (InstBuilder) this;
        }

        /**
         * Stores the listener that the constructor later copies into the request's callback field.
         */
        public InstBuilder callback(Response.Listener<T> successListener) {
            this.callback = successListener;
            return (InstBuilder) this;
        }
    }
}
