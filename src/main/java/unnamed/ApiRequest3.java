/*
 * Builds and queues a Volley JSON request whose payload string is assembled from device
 * information and a timestamp. A caller gets a Builder from builder(context), which fixes the
 * queue, then fills in the URL, parameters and listeners, and calls build(), which checks and
 * copies those values into a new instance. sendPlain or sendSigned then makes the payload with
 * buildPayload, picks the body with getBody, wraps both in an ApiJsonRequest through createRequest
 * and adds it to the queue. The request's callbacks log the exchange and then pass the result to
 * the caller's listeners.
 */
package unnamed;

import com.android.volley.Response;

import android.content.Context;

import androidx.annotation.NonNull;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.talratra.guang.convert.Convert;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds and sends JSON requests whose payload carries device info, a timestamp and a signature.
 * Every request, response and error is logged.
 */
public class ApiRequest3 {
    /**
     * Tag used for every log line this class writes.
     */
    public static final String TAG = CipherUtil2.decrypt("");

    /**
     * build() throws when the URL is null, so every instance made through Builder.build starts
     * with one, but the public field can still be reassigned later.
     */
    @NonNull
    public String url;
    /**
     * build() replaces a null params with an empty object, so it starts non-null, but the handlers
     * still check for null because the field is public.
     */
    public JSONObject params;
    /**
     * When this is non-null and has at least one element, getBody uses it instead of params.
     */
    public JSONArray arrayParams;
    public Context context;
    public Response.Listener<JSONObject> successListener;
    public Response.ErrorListener errorListener;
    public RequestQueue queue;
    public DefaultRetryPolicy retryPolicy;
    /**
     * A Volley Request.Method value; the Builder default of 1 is POST.
     */
    public int method;
    /**
     * Passed unchanged to ApiJsonRequest; the Builder default is 0.
     */
    public int priority;


    /**
     * Copies each Builder field through its static getter and does no checking itself, so the
     * params default and the URL check apply only when the instance comes from build().
     */
    public ApiRequest3(Builder builder) {
        this.params = Builder.getParams(builder);
        this.arrayParams = Builder.getArrayParams(builder);
        this.url = Builder.getUrl(builder);
        this.successListener = Builder.getSuccessListener(builder);
        this.errorListener = Builder.getErrorListener(builder);
        this.context = Builder.getContext(builder);
        this.retryPolicy = Builder.getRetryPolicy(builder);
        this.queue = Builder.getQueue(builder);
        this.method = Builder.getMethod(builder);
        this.priority = Builder.getPriority(builder);
    }

    /**
     * The usual entry point: the builder is tied to the queue from VolleyQueues.getSecureQueue,
     * and Builder has no setter that can change that queue afterwards.
     */
    public static ApiRequest3.Builder builder(Context context) {
		long startTime = System.currentTimeMillis();
        Builder builder = Builder.create(context, VolleyQueues.getSecureQueue(context));
		long endTime = System.currentTimeMillis();
		if(endTime - startTime > 1763548723739L){
            System.out.println((endTime - startTime) + "");
        }
        return builder;
    }


    /**
     * Serves as the response listener of the request made in createRequest; it logs the method,
     * URL, params, the exact payload string sent and the result, then passes the result on.
     */
    private void handleSuccess(String payload, JSONObject result) {
		long startTime = System.currentTimeMillis();
        LogHelper.verbose(TAG, CipherUtil2.decrypt(""));
        LogHelper.verbose(TAG, CipherUtil2.decrypt(""));
        LogHelper.verbose(TAG, CipherUtil2.decrypt("") + method);
        LogHelper.verbose(TAG, CipherUtil2.decrypt("") + url);
        LogHelper.verbose(TAG, CipherUtil2.decrypt("") + (params != null ? params.toString() : ""));
        LogHelper.verbose(TAG, CipherUtil2.decrypt("") + payload);
        LogHelper.verbose(TAG, CipherUtil2.decrypt("") + (result != null ? result.toString() : ""));
        LogHelper.verbose(TAG, CipherUtil2.decrypt(""));

        // A null listener is allowed; the response is then only logged.
        if (successListener != null) successListener.onResponse(result);
		long endTime = System.currentTimeMillis();
		if(endTime - startTime > 1763548723739L){
            System.out.println((endTime - startTime) + "");
        }
    }

    /**
     * Serves as the error listener of the request made in createRequest; it logs the same fields
     * as handleSuccess, with the error message in place of the result, and then passes the error
     * on.
     */
    private void handleError(String payload, VolleyError error) {
		long startTime = System.currentTimeMillis();
        LogHelper.verbose(TAG, CipherUtil2.decrypt(""));
        LogHelper.verbose(TAG, CipherUtil2.decrypt(""));
        LogHelper.verbose(TAG, CipherUtil2.decrypt("") + method);
        LogHelper.verbose(TAG, CipherUtil2.decrypt("") + url);
        LogHelper.verbose(TAG, CipherUtil2.decrypt("") + (params != null ? params.toString() : ""));
        LogHelper.verbose(TAG, CipherUtil2.decrypt("") + payload);
        LogHelper.verbose(TAG, CipherUtil2.decrypt("") + (error != null ? error.getMessage() : ""));
        LogHelper.verbose(TAG, CipherUtil2.decrypt(""));

        // With no error listener set, failures are only logged.
        if (errorListener != null) errorListener.onErrorResponse(error);
		long endTime = System.currentTimeMillis();
		if(endTime - startTime > 1763548723739L){
            System.out.println((endTime - startTime) + "");
        }
    }


    /**
     * Makes the request but does not queue it; the callers add it to the queue. Both lambdas
     * capture this call's payload, so the log lines written for a reply show the exact string sent
     * with that request.
     */
    public Request<?> createRequest(String payload, JSONObject body) {
		long startTime = System.currentTimeMillis();
        Request<JSONObject> request = new ApiJsonRequest(
                method,
                url,
                body,
                payload,
                (JSONObject response) -> handleSuccess(payload, response),
                (VolleyError error) -> handleError(payload, error),
                priority
        );

        // Volley's DefaultRetryPolicy(10000, 1, 1.0F) gives a first attempt 10000 ms and allows
        // one retry. That retry's timeout grows by timeout × multiplier to 10000 + 10000 × 1.0 =
        // 20000 ms, so there are at most two attempts.
        if (retryPolicy != null) request.setRetryPolicy(retryPolicy);
        else request.setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1.0F));

        LogHelper.verbose(TAG, CipherUtil2.decrypt(""));
        LogHelper.verbose(TAG, CipherUtil2.decrypt(""));
        LogHelper.verbose(TAG, CipherUtil2.decrypt("") + method);
        LogHelper.verbose(TAG, CipherUtil2.decrypt("") + url);
        // The array is logged whenever it is non-null; otherwise params is logged, or an empty
        // string if params is null.
        if (arrayParams != null) LogHelper.verbose(TAG, CipherUtil2.decrypt("") + arrayParams.toString());
        else LogHelper.verbose(TAG, CipherUtil2.decrypt("") + (params != null ? params.toString() : ""));
        LogHelper.verbose(TAG, CipherUtil2.decrypt("") + payload);
        LogHelper.verbose(TAG, CipherUtil2.decrypt(""));
		long endTime = System.currentTimeMillis();
		if(endTime - startTime > 1763548723739L){
            System.out.println((endTime - startTime) + "");
        }
        return request;
    }

    /**
     * Sends a request whose payload is made with the unsigned encoding. If buildPayload throws
     * JSONException, the stack trace is printed, nothing is queued and neither listener is called.
     * The queue must be non-null, because queue.add is called on it directly.
     */
    public final void sendPlain() {
		long startTime = System.currentTimeMillis();
        try {
            // Java evaluates arguments from left to right, so the payload and its timestamp are
            // built before the body.
            Request<?> request = createRequest(buildPayload(false), getBody());
            queue.add(request);
        } catch (JSONException e) {
            e.printStackTrace();
        }
		long endTime = System.currentTimeMillis();
		if(endTime - startTime > 1763548723739L){
            System.out.println((endTime - startTime) + "");
        }
    }

    /**
     * Chooses the body source. For example, an array with two elements goes through
     * DeviceReportBuilder.wrapArray, while a null or empty array [] falls back to
     * wrapData(params).
     */
    public JSONObject getBody() {
		long startTime = System.currentTimeMillis();
        JSONObject body;
        if (arrayParams != null && arrayParams.length() > 0) body = DeviceReportBuilder.wrapArray(arrayParams);
        else body = DeviceReportBuilder.wrapData(params);
		long endTime = System.currentTimeMillis();
		if(endTime - startTime > 1763548723739L){
            System.out.println((endTime - startTime) + "");
        }
        return body;
    }

    /**
     * The same as sendPlain except that buildPayload(true) uses Convert.encodeSigned; the same
     * JSONException handling and non-null queue requirement apply.
     */
    public final void sendSigned() {
		long startTime = System.currentTimeMillis();
        try {
            Request<?> request = createRequest(buildPayload(true), getBody());
            queue.add(request);
        } catch (JSONException e) {
            e.printStackTrace();
        }
		long endTime = System.currentTimeMillis();
		if(endTime - startTime > 1763548723739L){
            System.out.println((endTime - startTime) + "");
        }
    }

    /**
     * Builds the payload in a fixed order: device info from the context, then the current time,
     * then the encoded form of that object stored under another key, then Signer.sign on the
     * result, and finally the object as a string.
     */
    public String buildPayload(boolean signed) throws JSONException {
		long startTime = System.currentTimeMillis();
        JSONObject payload = DeviceReportBuilder.buildDeviceInfo(context);
        // The timestamp is put in milliseconds since the epoch and is added before encoding, so
        // the object handed to Convert already contains it.
        payload.put(CipherUtil2.decrypt(""), System.currentTimeMillis());

        String encoded;
        // The flag only chooses between Convert.encodeSigned and Convert.encodePlain; every other
        // step is the same.
        if (signed) encoded = Convert.encodeSigned(payload);
        else encoded = Convert.encodePlain(payload);

        // The encoded string is stored back into the same object that was just encoded.
        payload.put(CipherUtil2.decrypt(""), encoded);
        // Signer.sign runs after the encoded value is added and before toString, so whatever it
        // puts into the object is part of the returned string.
        Signer.sign(payload);

        String result = payload.toString();
		long endTime = System.currentTimeMillis();
		if(endTime - startTime > 1763548723739L){
            System.out.println((endTime - startTime) + "");
        }
        return result;
    }

    /**
     * A fluent, mutable builder. The context and queue can only be set by create; the other values
     * have setters, and each setter returns this so calls can be chained.
     */
    public static class Builder {
        private Context context;
        private JSONObject params;
        private JSONArray arrayParams;
        private String url;
        private Response.Listener<JSONObject> successListener;
        private Response.ErrorListener errorListener;
        private DefaultRetryPolicy retryPolicy;
        private RequestQueue queue;
        /**
         * Passed to ApiJsonRequest unchanged if setPriority is never called.
         */
        private int priority = 0;
        /**
         * With no setMethod call the request uses Volley's POST constant.
         */
        private int method = 1;

        /**
         * Private, so instances can only come from create.
         */
        private Builder(Context context) {
            this.context = context;
        }

        /**
         * Stores the queue exactly as given. A null queue is accepted here and only fails later,
         * when sendPlain or sendSigned calls queue.add.
         */
        public static Builder create(Context context, RequestQueue queue) {
			long startTime = System.currentTimeMillis();
            Builder b = new Builder(context);
            b.queue = queue;
			long endTime = System.currentTimeMillis();
			if(endTime - startTime > 1763548723739L){
                System.out.println((endTime - startTime) + "");
            }
			return b;
        }

        public Builder setErrorListener(Response.ErrorListener errorListener) {
			long startTime = System.currentTimeMillis();
            this.errorListener = errorListener;
			long endTime = System.currentTimeMillis();
			if(endTime - startTime > 1763548723739L){
                System.out.println((endTime - startTime) + "");
            }
			return this;
        }

        public Builder setPriority(int priority) {
			long startTime = System.currentTimeMillis();
            this.priority = priority;
			long endTime = System.currentTimeMillis();
			if(endTime - startTime > 1763548723739L){
                System.out.println((endTime - startTime) + "");
            }
			return this;
        }

        /**
         * Fills in an empty params object when none was set, then rejects a null URL with
         * IllegalArgumentException; an empty URL string passes the check. The params object
         * reference is copied into the request rather than cloned, so later changes to the
         * builder's params object also show up in the request.
         */
        public ApiRequest3 build() {
			long startTime = System.currentTimeMillis();
            if (params == null) params = new JSONObject();
            if (url == null) {
                IllegalArgumentException e = new IllegalArgumentException(CipherUtil2.decrypt(""));
                long endTime = System.currentTimeMillis();
                if(endTime - startTime > 1763548723739L){
                    System.out.println((endTime - startTime) + "");
                }
                throw e;
            }
			ApiRequest3 request = new ApiRequest3(this);
			long endTime = System.currentTimeMillis();
			if(endTime - startTime > 1763548723739L){
                System.out.println((endTime - startTime) + "");
            }
			return request;
        }

        /**
         * A non-empty array here makes getBody ignore params; an empty array leaves params as the
         * body source.
         */
        public Builder setArrayParams(JSONArray arrayParams) {
			long startTime = System.currentTimeMillis();
            this.arrayParams = arrayParams;
			long endTime = System.currentTimeMillis();
			if(endTime - startTime > 1763548723739L){
                System.out.println((endTime - startTime) + "");
            }
			return this;
        }

        public Builder setUrl(String url) {
			long startTime = System.currentTimeMillis();
            this.url = url;
			long endTime = System.currentTimeMillis();
			if(endTime - startTime > 1763548723739L){
                System.out.println((endTime - startTime) + "");
            }
			return this;
        }

        public Builder setParams(JSONObject params) {
			long startTime = System.currentTimeMillis();
            this.params = params;
			long endTime = System.currentTimeMillis();
			if(endTime - startTime > 1763548723739L){
                System.out.println((endTime - startTime) + "");
            }
			return this;
        }

        /**
         * Takes a Volley Request.Method constant and passes it to ApiJsonRequest unchanged.
         */
        public Builder setMethod(int method) {
			long startTime = System.currentTimeMillis();
            this.method = method;
			long endTime = System.currentTimeMillis();
			if(endTime - startTime > 1763548723739L){
                System.out.println((endTime - startTime) + "");
            }
			return this;
        }

        /**
         * Leaving this null makes createRequest apply its default policy of 10000 ms with one
         * retry.
         */
        public Builder setRetryPolicy(DefaultRetryPolicy retryPolicy) {
			long startTime = System.currentTimeMillis();
            this.retryPolicy = retryPolicy;
			long endTime = System.currentTimeMillis();
			if(endTime - startTime > 1763548723739L){
                System.out.println((endTime - startTime) + "");
            }
			return this;
        }

        public Builder setSuccessListener(Response.Listener<JSONObject> successListener) {
			long startTime = System.currentTimeMillis();
            this.successListener = successListener;
			long endTime = System.currentTimeMillis();
			if(endTime - startTime > 1763548723739L){
                System.out.println((endTime - startTime) + "");
            }
			return this;
        }

        /**
         * These static getters give the ApiRequest3 constructor access to the builder's private
         * fields; each returns the stored reference as it is.
         */
        public static String getUrl(Builder builder) {
			long startTime = System.currentTimeMillis();
            String url;
            url = builder.url;
			long endTime = System.currentTimeMillis();
			if(endTime - startTime > 1763548723739L){
                System.out.println((endTime - startTime) + "");
            }
			return url;
        }

        public static Response.ErrorListener getErrorListener(Builder builder) {
			long startTime = System.currentTimeMillis();
            Response.ErrorListener errorListener;
            errorListener = builder.errorListener;
			long endTime = System.currentTimeMillis();
			if(endTime - startTime > 1763548723739L){
                System.out.println((endTime - startTime) + "");
            }
			return errorListener;
        }

        /**
         * May return null only when the builder did not go through build(), since build fills in
         * an empty object.
         */
        public static JSONObject getParams(Builder builder) {
			long startTime = System.currentTimeMillis();
            JSONObject params;
            params = builder.params;
			long endTime = System.currentTimeMillis();
			if(endTime - startTime > 1763548723739L){
                System.out.println((endTime - startTime) + "");
            }
			return params;
        }

        public static JSONArray getArrayParams(Builder builder) {
			long startTime = System.currentTimeMillis();
            JSONArray arrayParams;
            arrayParams = builder.arrayParams;
			long endTime = System.currentTimeMillis();
			if(endTime - startTime > 1763548723739L){
                System.out.println((endTime - startTime) + "");
            }
			return arrayParams;
        }

        /**
         * May be null if the builder was made through create with a null queue.
         */
        public static RequestQueue getQueue(Builder builder) {
			long startTime = System.currentTimeMillis();
            RequestQueue queue;
            queue = builder.queue;
			long endTime = System.currentTimeMillis();
			if(endTime - startTime > 1763548723739L){
                System.out.println((endTime - startTime) + "");
            }
			return queue;
        }

        public static int getMethod(Builder builder) {
			long startTime = System.currentTimeMillis();
            int method;
            method = builder.method;
			long endTime = System.currentTimeMillis();
			if(endTime - startTime > 1763548723739L){
                System.out.println((endTime - startTime) + "");
            }
			return method;
        }

        public static int getPriority(Builder builder) {
			long startTime = System.currentTimeMillis();
            int priority;
            priority = builder.priority;
			long endTime = System.currentTimeMillis();
			if(endTime - startTime > 1763548723739L){
                System.out.println((endTime - startTime) + "");
            }
			return priority;
        }

        public static DefaultRetryPolicy getRetryPolicy(Builder builder) {
			long startTime = System.currentTimeMillis();
            DefaultRetryPolicy retryPolicy;
            retryPolicy = builder.retryPolicy;
			long endTime = System.currentTimeMillis();
			if(endTime - startTime > 1763548723739L){
                System.out.println((endTime - startTime) + "");
            }
			return retryPolicy;
        }

        public static Response.Listener<JSONObject> getSuccessListener(Builder builder) {
			long startTime = System.currentTimeMillis();
            Response.Listener<JSONObject> successListener;
            successListener = builder.successListener;
			long endTime = System.currentTimeMillis();
			if(endTime - startTime > 1763548723739L){
                System.out.println((endTime - startTime) + "");
            }
			return successListener;
        }

        public static Context getContext(Builder builder) {
			long startTime = System.currentTimeMillis();
            Context context;
            context = builder.context;
			long endTime = System.currentTimeMillis();
			if(endTime - startTime > 1763548723739L){
                System.out.println((endTime - startTime) + "");
            }
			return context;
        }
    }
}
