/*
 * Builds Volley requests that send a JSON body and a header string, and hand the caller a
 * JSONObject. The Builder checks and fills in its settings and produces a JsonRequestBuilder.
 * createRequest turns that into a JsonRequest, which Volley runs on its queue. The response text
 * is decompressed if asked, then read on a background task as a status envelope. On success the
 * inner data string is parsed into JSONObject on another background task, and each result or error
 * reaches the listeners on the main thread.
 */
package unnamed;

import com.android.volley.Response;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.RetryPolicy;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.talratra.guang.base.net.YGServerError;
import com.talratra.guang.convert.Convert;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds one request's settings and makes the Volley request for them; the send fields (method,
 * url, params, listener, retryPolicy) come from the ApiRequest base through the builder.
 */
public final class JsonRequestBuilder
    extends ApiRequest<JsonRequestBuilder, JSONObject>
{
    /**
     * Value the response's status code must equal to count as success; set to 0 in the constructor
     * and passed unchanged into every JsonRequest.
     */
    private int successCode;
    /**
     * When true, the response bytes go through Convert.decode before they are parsed; no shown
     * code sets it, so it stays false unless set elsewhere.
     */
    private boolean shouldDecompress;

    public JsonRequestBuilder(ApiRequest.Builder<JsonRequestBuilder, JSONObject> builder)
    {
        super(builder);
        successCode = 0;
    }

    /**
     * Uses the app-wide default queue from VolleyQueues, so each request built here shares one
     * queue. The elapsed-time checks here and in later methods only print; they never change a
     * result or the control flow.
     */
    public static ApiRequest.Builder<JsonRequestBuilder, JSONObject> newBuilder(Context context)
    {
        long time = System.currentTimeMillis();
        JsonRequestBuilder.Builder builder = new JsonRequestBuilder.Builder(context,
                VolleyQueues.getDefaultQueue(context));
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1763548723746L)
        {
            System.out.println(elapsed + "");
        }
        return builder;
    }

    /**
     * Final success hop: s is the same header/tag string given to createRequest, logged with
     * method, url and params before the parsed object goes to the caller.
     */
    private void deliverResponse(String s, JSONObject jsonobject)
    {
        long time = System.currentTimeMillis();
        if (LogHelper.isEnabled())
        {
            LogHelper.verbose(CipherUtil2.decrypt(""), CipherUtil2.decrypt(""));
            LogHelper.verbose(CipherUtil2.decrypt(""), CipherUtil2.decrypt(""));
            LogHelper.verbose(CipherUtil2.decrypt(""), CipherUtil2.decrypt("") + method);
            LogHelper.verbose(CipherUtil2.decrypt(""), CipherUtil2.decrypt("") + url);
            String s1 = CipherUtil2.decrypt("");
            StringBuilder stringbuilder = new StringBuilder().append(CipherUtil2.decrypt(""));
            JSONObject requestParams = params;
            LogHelper.verbose(s1, stringbuilder.append(requestParams != null ? requestParams.toString() : "").toString());
            LogHelper.verbose(CipherUtil2.decrypt(""), CipherUtil2.decrypt("") + s);
            LogHelper.verbose(CipherUtil2.decrypt(""),
                    new StringBuilder().append(CipherUtil2.decrypt(""))
                    .append(jsonobject != null ? jsonobject.toString() : "").toString());
            LogHelper.verbose(CipherUtil2.decrypt(""), CipherUtil2.decrypt(""));
        }
        // The listener is read into a local before the null check; a builder with no success
        // listener just drops the result.
        Response.Listener<JSONObject> successListener = listener;
        if (successListener != null)
        {
            successListener.onResponse(jsonobject);
        }
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1763548723746L)
        {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Mirrors deliverResponse for failures, logging the error message (or an empty string for a
     * null error) before passing it on.
     */
    private void deliverError(String s, VolleyError volleyerror)
    {
        long time = System.currentTimeMillis();
        if (LogHelper.isEnabled())
        {
            LogHelper.verbose(CipherUtil2.decrypt(""), CipherUtil2.decrypt(""));
            LogHelper.verbose(CipherUtil2.decrypt(""), CipherUtil2.decrypt(""));
            LogHelper.verbose(CipherUtil2.decrypt(""), CipherUtil2.decrypt("") + method);
            LogHelper.verbose(CipherUtil2.decrypt(""), CipherUtil2.decrypt("") + url);
            String s1 = CipherUtil2.decrypt("");
            StringBuilder stringbuilder = new StringBuilder().append(CipherUtil2.decrypt(""));
            JSONObject requestParams = params;
            LogHelper.verbose(s1, stringbuilder.append(requestParams != null ? requestParams.toString() : "").toString());
            LogHelper.verbose(CipherUtil2.decrypt(""), CipherUtil2.decrypt("") + s);
            LogHelper.verbose(CipherUtil2.decrypt(""),
                    new StringBuilder().append(CipherUtil2.decrypt(""))
                    .append(volleyerror != null ? volleyerror.getMessage() : "").toString());
            LogHelper.verbose(CipherUtil2.decrypt(""), CipherUtil2.decrypt(""));
        }
        // The failure callback comes from the inherited nestedBuilder field, and nothing is
        // delivered when it is null.
        Response.ErrorListener listenerForError = nestedBuilder;
        if (listenerForError != null)
        {
            listenerForError.onErrorResponse(volleyerror);
        }
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1763548723746L)
        {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Called with the header/tag string s and the body object; both callbacks are wrapped so s is
     * logged with the outcome before the outer listeners run.
     */
    @Override
    public Request<?> createRequest(String s, JSONObject jsonobject)
    {
        long time = System.currentTimeMillis();
        Response.Listener<JSONObject> successlistener = result -> deliverResponse(s, result);
        Response.ErrorListener errorlistener = error -> deliverError(s, error);
        // The body JSONObject must be non-null, since the JsonRequest constructor calls toString
        // on it.
        Request<String> request = new JsonRequest(method, url, jsonobject, s, shouldDecompress,
                successlistener, errorlistener, successCode);
        RetryPolicy policy = retryPolicy;
        if (policy != null)
        {
            request.setRetryPolicy(policy);
        } else
        {
            // Fallback when no retry policy was set: a 10000 ms timeout, one retry and a
            // multiplier of 1.0. Volley adds timeout times multiplier on each retry, so the retry
            // waits 10000 + 10000 = 20000 ms.
            request.setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1.0F));
        }
        if (LogHelper.isEnabled())
        {
            LogHelper.verbose(CipherUtil2.decrypt(""), CipherUtil2.decrypt(""));
            LogHelper.verbose(CipherUtil2.decrypt(""), CipherUtil2.decrypt(""));
            LogHelper.verbose(CipherUtil2.decrypt(""), CipherUtil2.decrypt("") + method);
            LogHelper.verbose(CipherUtil2.decrypt(""), CipherUtil2.decrypt("") + url);
            // When an array of params is present it is logged in place of the params object.
            if (paramArray != null)
            {
                LogHelper.verbose(CipherUtil2.decrypt(""), CipherUtil2.decrypt("") + paramArray.toString());
            } else
            {
                String s1 = CipherUtil2.decrypt("");
                StringBuilder stringbuilder = new StringBuilder().append(CipherUtil2.decrypt(""));
                JSONObject requestParams = params;
                LogHelper.verbose(s1, stringbuilder.append(requestParams != null ? requestParams.toString() : "").toString());
            }
            LogHelper.verbose(CipherUtil2.decrypt(""), CipherUtil2.decrypt("") + s);
            LogHelper.verbose(CipherUtil2.decrypt(""), CipherUtil2.decrypt(""));
        }
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1763548723746L)
        {
            System.out.println(elapsed + "");
        }
        return request;
    }

    /**
     * Volley request typed on String: Volley's own listener gets the unwrapped data string, and
     * the constructor's wrapper parses it into JSONObject.
     */
    public static class JsonRequest extends com.android.volley.toolbox.JsonRequest<String>
    {

        public static final int CODE_SUCCESS = 0;
        /**
         * Compared in parseResponse with the status code read from the envelope.
         */
        private int successCode = 0;
        private boolean shouldDecompress;
        /**
         * Header value sent by getHeaders; the constructor may rewrite it with one key removed.
         */
        private String params;

        public JsonRequest(int method, String url, JSONObject body, String params, boolean shouldDecompress,
                Response.Listener<JSONObject> successlistener,
                Response.ErrorListener errorlistener, int successCode)
        {
            // The body is encoded by Convert before Volley sends it. This listener takes the data
            // string from notifyResult and starts a background parse.
            super(method, url, Convert.encode(body.toString()), raw -> {
                long time = System.currentTimeMillis();
                // parse off the main thread, deliver on it
                TaskExecutor2.execute(() -> {
                    long time1 = System.currentTimeMillis();
                    JSONException parseException = null;
                    JSONObject parsed = null;
                    try
                    {
                        // A data string that is not a JSON object leaves parsed null and keeps the
                        // exception for the main-thread step.
                        parsed = new JSONObject(raw);
                    }
                    catch (JSONException exception)
                    {
                        parseException = exception;
                    }
                    JSONException exception = parseException;
                    JSONObject result = parsed;
                    ThreadHelper.runOnMainThread(() -> {
                        long time2 = System.currentTimeMillis();
                        // A parse failure is reported only if an error listener exists. Otherwise
                        // the else branch also skips, because result is null, so nothing is
                        // delivered.
                        if (exception != null && errorlistener != null)
                        {
                            errorlistener.onErrorResponse(new VolleyError(exception));
                        } else if (successlistener != null && result != null)
                        {
                            successlistener.onResponse(result);
                        }
                        long elapsed2 = System.currentTimeMillis() - time2;
                        if (elapsed2 > 1763548723745L)
                        {
                            System.out.println(elapsed2 + "");
                        }
                    });
                    long elapsed1 = System.currentTimeMillis() - time1;
                    if (elapsed1 > 1763548723745L)
                    {
                        System.out.println(elapsed1 + "");
                    }
                });
                long elapsed = System.currentTimeMillis() - time;
                if (elapsed > 1763548723745L)
                {
                    System.out.println(elapsed + "");
                }
            }, errorlistener);
            // Fields are set after super returns, because Java requires the super call first;
            // Volley only calls the overridden methods once the request runs.
            this.shouldDecompress = shouldDecompress;
            if (LogHelper.isEnabled())
            {
                LogHelper.verbose(CipherUtil2.decrypt(""),
                        CipherUtil2.decrypt("") + Convert.encode(body.toString()));
            }
            this.successCode = successCode;
            this.params = params;
            try
            {
                // drop one key from the header JSON before it is sent
                JSONObject headerJson = new JSONObject(params);
                // The header keeps its original text unless the key exists. A header that is not
                // valid JSON also keeps its text, because the JSONException is swallowed.
                if (headerJson.has(CipherUtil2.decrypt("")))
                {
                    headerJson.remove(CipherUtil2.decrypt(""));
                    this.params = headerJson.toString();
                }
            }
            catch (JSONException exception)
            {
            }
        }

        /**
         * Runs on the main thread. A null, empty or one particular value is replaced by a fixed
         * fallback string before Volley's listener gets it.
         */
        private void notifyResult(String s)
        {
            long time = System.currentTimeMillis();
            if (s != null && !CipherUtil2.decrypt("").equals(s) && !"".equals(s))
            {
                super.deliverResponse(s);
            } else
            {
                super.deliverResponse(CipherUtil2.decrypt(""));
            }
            long elapsed = System.currentTimeMillis() - time;
            if (elapsed > 1763548723745L)
            {
                System.out.println(elapsed + "");
            }
        }

        /**
         * Runs on a background task. It reads the status code and either the data field or the
         * message from the envelope, then goes back to the main thread for delivery.
         */
        private void parseResponse(String s)
        {
            long time = System.currentTimeMillis();
            try
            {
                JSONObject jsonobject = new JSONObject(s);
                // optInt returns 0 when the key is missing, so with the default successCode of 0
                // an envelope with no status code counts as success.
                int code = jsonobject.optInt(CipherUtil2.decrypt(""));
                if (code == successCode)
                {
                    // optString returns "" for a missing data field, and notifyResult then
                    // substitutes its fallback string.
                    String data = jsonobject.optString(CipherUtil2.decrypt(""));
                    ThreadHelper.runOnMainThread(() -> notifyResult(data));
                } else
                {
                    String message = jsonobject.optString(CipherUtil2.decrypt(""));
                    // A code that does not match becomes a YGServerError carrying the server's
                    // code and message, and goes through Volley's error path.
                    YGServerError error = new YGServerError();
                    error.setErrorCode(code);
                    error.setMessage(message);
                    ThreadHelper.runOnMainThread(() -> deliverServerError(error));
                }
            }
            catch (Exception exception)
            {
                // Any exception lands here, including malformed envelope JSON; the stack trace
                // prints only when logging is enabled.
                if (LogHelper.isEnabled())
                {
                    exception.printStackTrace();
                }
                ThreadHelper.runOnMainThread(() -> deliverParseError(exception));
            }
            long elapsed = System.currentTimeMillis() - time;
            if (elapsed > 1763548723745L)
            {
                System.out.println(elapsed + "");
            }
        }

        private void deliverServerError(YGServerError ygservererror)
        {
            long time = System.currentTimeMillis();
            deliverError(ygservererror);
            long elapsed = System.currentTimeMillis() - time;
            if (elapsed > 1763548723745L)
            {
                System.out.println(elapsed + "");
            }
        }

        private void deliverParseError(Exception exception)
        {
            long time = System.currentTimeMillis();
            ParseError parseerror = new ParseError(exception);
            // Copying the original trace makes the ParseError point at the line that failed, not
            // at this method.
            parseerror.setStackTrace(exception.getStackTrace());
            deliverError(parseerror);
            long elapsed = System.currentTimeMillis() - time;
            if (elapsed > 1763548723745L)
            {
                System.out.println(elapsed + "");
            }
        }

        /**
         * The content type comes from a fixed constant, not from the request, so it is the same
         * for every call.
         */
        @Override
        public String getBodyContentType()
        {
            long time = System.currentTimeMillis();
            String s = CipherUtil2.decrypt("");
            long elapsed = System.currentTimeMillis() - time;
            if (elapsed > 1763548723745L)
            {
                System.out.println(elapsed + "");
            }
            return s;
        }

        /**
         * Volley calls this on its delivery thread. It hands off to handleResponse, so the
         * caller's listener is not called directly from here.
         */
        @Override
        public void deliverResponse(String obj)
        {
            long time = System.currentTimeMillis();
            handleResponse(obj);
            long elapsed = System.currentTimeMillis() - time;
            if (elapsed > 1763548723745L)
            {
                System.out.println(elapsed + "");
            }
        }

        @Override
        public Response<String> parseNetworkResponse(NetworkResponse networkresponse)
        {
            long time = System.currentTimeMillis();
            Response<String> apicallbacks;
            try
            {
                String s;
                // With decompression on, a null decode of non-empty data falls back to the raw
                // text. Empty data that decodes to null leaves s null, and handleResponse then
                // delivers its fallback.
                if (shouldDecompress)
                {
                    s = Convert.decode(new String(networkresponse.data));
                    if (networkresponse.data.length > 0 && s == null)
                    {
                        s = new String(networkresponse.data);
                    }
                } else
                {
                    s = new String(networkresponse.data);
                }
                // The cache entry comes from the response's HTTP headers through Volley's
                // HttpHeaderParser.
                apicallbacks = Response.success(s, HttpHeaderParser.parseCacheHeaders(networkresponse));
            }
            catch (Exception exception)
            {
                // Any failure while decoding becomes a Volley ParseError, so the error listener is
                // called instead of deliverResponse.
                Response<String> errorResult = Response.error(new ParseError(exception));
                long elapsed = System.currentTimeMillis() - time;
                if (elapsed > 1763548723745L)
                {
                    System.out.println(elapsed + "");
                }
                return errorResult;
            }
            long elapsed = System.currentTimeMillis() - time;
            if (elapsed > 1763548723745L)
            {
                System.out.println(elapsed + "");
            }
            return apicallbacks;
        }

        @Override
        public Map<String, String> getHeaders()
            throws AuthFailureError
        {
            long time = System.currentTimeMillis();
            // A non-empty params string replaces all inherited headers with a single entry.
            // Otherwise Volley's default headers from super are used.
            if (!TextUtils.isEmpty(params))
            {
                Map<String, String> hashmap = new HashMap<>();
                hashmap.put(CipherUtil2.decrypt(""), params);
                long elapsed = System.currentTimeMillis() - time;
                if (elapsed > 1763548723745L)
                {
                    System.out.println(elapsed + "");
                }
                return hashmap;
            }
            Map<String, String> map = super.getHeaders();
            long elapsed = System.currentTimeMillis() - time;
            if (elapsed > 1763548723745L)
            {
                System.out.println(elapsed + "");
            }
            return map;
        }

        /**
         * Logs the raw text and URL at info level, then parses the envelope on a background task
         * so the delivery thread is not blocked.
         */
        public void handleResponse(String raw)
        {
            long time = System.currentTimeMillis();
            LogHelper.info(CipherUtil2.decrypt(""),
                    CipherUtil2.decrypt("") + raw + CipherUtil2.decrypt("")
                    + getUrl());
            // A null body skips envelope parsing, and a fixed fallback string goes straight to
            // Volley's listener.
            if (raw == null)
            {
                super.deliverResponse(CipherUtil2.decrypt(""));
                long elapsed = System.currentTimeMillis() - time;
                if (elapsed > 1763548723745L)
                {
                    System.out.println(elapsed + "");
                }
                return;
            }
            TaskExecutor2.execute(() -> parseResponse(raw));
            long elapsed = System.currentTimeMillis() - time;
            if (elapsed > 1763548723745L)
            {
                System.out.println(elapsed + "");
            }
        }
    }

    /**
     * Collects request settings in the fields of ApiRequest.Builder and produces a
     * JsonRequestBuilder.
     */
    public static class Builder extends ApiRequest.Builder
    {

        public Builder(Context context, RequestQueue requestqueue)
        {
            super(context, requestqueue);
        }

        public JsonRequestBuilder create()
        {
            long time = System.currentTimeMillis();
            // A missing params object becomes an empty JSONObject, so code that reads params later
            // need not check for null.
            if (params == null)
            {
                params = new JSONObject();
            }
            // A URL is required, so building without one throws IllegalArgumentException before
            // any request object exists.
            if (url == null)
            {
                IllegalArgumentException exception = new IllegalArgumentException(CipherUtil2.decrypt(""));
                long elapsed = System.currentTimeMillis() - time;
                if (elapsed > 1763548723745L)
                {
                    System.out.println(elapsed + "");
                }
                throw exception;
            }
            JsonRequestBuilder request = new JsonRequestBuilder(this);
            long elapsed = System.currentTimeMillis() - time;
            if (elapsed > 1763548723745L)
            {
                System.out.println(elapsed + "");
            }
            return request;
        }

        /**
         * Generic build entry point of the base builder; it runs the same checks as create.
         */
        @Override
        public ApiRequest build2()
        {
            long time = System.currentTimeMillis();
            JsonRequestBuilder request = create();
            long elapsed = System.currentTimeMillis() - time;
            if (elapsed > 1763548723745L)
            {
                System.out.println(elapsed + "");
            }
            return request;
        }
    }

}
