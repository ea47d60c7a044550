/*
 * Base for Volley requests assembled through the nested Builder, whose fields the constructor
 * copies one for one. execute() hands sendRequest to TaskExecutor2. sendRequest builds a signed
 * device-info body and a parameter object, passes both to the subclass's createRequest, and adds
 * the resulting Request to the queue. T is the concrete request type, bounded by itself so
 * builders can return it, and U is the response type delivered to the listener. A JSONException
 * while building the body is printed, and no request is queued.
 */
package unnamed;

import com.android.volley.Response;

import android.content.Context;

import androidx.annotation.NonNull;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.DefaultRetryPolicy;
import com.talratra.guang.convert.Convert;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class ApiRequest<T extends ApiRequest<T, U>, U> {

    public static final String DEFAULT_TAG = CipherUtil2.decrypt("");
    public Context context;
    public JSONObject params;
    public JSONArray paramArray;
    /**
     * The constructor copies the builder's url without checking it, so setUrl must be called
     * before build2 for this field to hold a value.
     */
    @NonNull
    public String url;
    public boolean shouldCache;
    public Response.Listener<U> listener;
    /**
     * Error listener taken from the builder, kept beside listener for the subclass to attach to
     * its Request.
     */
    public Response.ErrorListener nestedBuilder;
    /**
     * One unless the builder was told otherwise.
     */
    public int maxRetries;

    /**
     * Copied from the builder and never read in this class, so its meaning rests on createRequest.
     */
    public int method;

    public RequestQueue requestQueue;
    public DefaultRetryPolicy retryPolicy;

    /**
     * Copies every builder field by reference, so later changes to the builder's JSON objects are
     * seen here.
     */
    public ApiRequest(Builder<T, U> builder) {
        this.params = builder.params;
        this.paramArray = builder.paramArray;
        this.url = builder.url;
        this.listener = builder.listener;
        this.nestedBuilder = builder.nestedBuilder;
        this.context = builder.context;
        this.retryPolicy = builder.retryPolicy;
        this.requestQueue = builder.requestQueue;
        this.maxRetries = builder.maxRetries;
        this.method = builder.method;
        this.shouldCache = builder.shouldCache;
    }

    private void sendRequest() {
        long start = System.currentTimeMillis();
        try {
            // Always uses the plain encoding, because false selects encodePlain in buildBody.
            String body = buildBody(false);
            JSONObject object = buildParams();
            // The first argument passed is the JSON body string, even though createRequest names
            // that parameter url.
            Request<?> request = createRequest(body, object);
            // Relies on requestQueue being non-null; the Builder constructor is the only place it
            // is set.
            requestQueue.add(request);

        } catch (JSONException e) {
            // After a JSONException, nothing is queued and neither listener is called, so the
            // caller hears nothing.
            e.printStackTrace();
        } finally {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1763548723735L) {
                System.out.println(elapsed +
                        "");
            }
        }
    }

    public JSONObject buildParams() {
        long start = System.currentTimeMillis();
        try {
            // The array wins only when it is non-null and non-empty. For example, an empty
            // JSONArray falls through to wrapData(params).
            JSONObject object = paramArray != null && paramArray.length() > 0 ? DeviceReportBuilder.wrapArray(paramArray)
                    : DeviceReportBuilder.wrapData(params);
            return object;
        } finally {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1763548723735L) {
                System.out.println(elapsed +
                        "");
            }
        }

    }

    /**
     * Subclasses turn the body and parameter object into a concrete Volley Request, using the
     * listeners, retry policy and cache flag held here.
     */
    public abstract Request<?> createRequest(String url, JSONObject params);

    public void execute() {
        long start = System.currentTimeMillis();
        try {
            // Returns as soon as the task is handed over, so the caller gets no result or error
            // from this call.
            TaskExecutor2.execute(this::sendRequest);
        } finally {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1763548723735L) {
                System.out.println(elapsed +
                        "");
            }
        }

    }

    public String buildBody(boolean isGzip) throws JSONException {
        long start = System.currentTimeMillis();
        try {
            // Order matters: the server time and the encoded copy of the object are put in before
            // Signer.sign runs, so whatever it adds covers both. Moving either put after the sign
            // call would change the signed content.
            JSONObject object = DeviceReportBuilder.buildDeviceInfo(context);
            object.put(CipherUtil2.decrypt(""), ServerTimeSync.getServerTimeMillis());
            String signStr;
            if (isGzip) {
                // The encoded copy is taken from the object as it stands after the timestamp is
                // added but before its own key exists.
                signStr = Convert.encodeSigned(object);
            } else {
                signStr = Convert.encodePlain(object);
            }
            object.put(CipherUtil2.decrypt(""), signStr);
            Signer.sign(object);
            String json = object.toString();
            return json;
        } finally {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1763548723735L) {
                System.out.println(elapsed +
                        "");
            }
        }
    }

    /**
     * Collects settings with chained setters, and build2 produces the concrete request.
     */
    public abstract static class Builder<T extends ApiRequest<T, U>, U> {
        public Context context;
        public JSONObject params;
        public JSONArray paramArray;
        public String url;
        public boolean shouldCache;
        public Response.Listener<U> listener;
        public Response.ErrorListener nestedBuilder;
        /**
         * Defaults to one retry, and shouldCache defaults to true in the constructor.
         */
        public int maxRetries = 1;
        public RequestQueue requestQueue;
        public DefaultRetryPolicy retryPolicy;
        public int method;

        public Builder(Context context, RequestQueue requestQueue) {
            this.context = context;
            this.requestQueue = requestQueue;
            shouldCache = true;
        }

        /**
         * Each setter stores its value and returns this; the return type is the base Builder, so a
         * chain reaches only the base setters and build2.
         */
        public Builder<T, U> setNestedBuilder(Response.ErrorListener nestedBuilder) {
            long start = System.currentTimeMillis();
            try {
                this.nestedBuilder = nestedBuilder;
                return this;
            } finally {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1763548723735L) {
                    System.out.println(elapsed +
                            "");
                }
            }
        }

        public Builder<T, U> setListener(Response.Listener<U> listener) {
            long start = System.currentTimeMillis();
            try {

                this.listener = listener;
                return this;

            } finally {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1763548723735L) {
                    System.out.println(elapsed +
                            "");
                }
            }
        }

        public Builder<T, U> setRetryPolicy(DefaultRetryPolicy retryPolicy) {
            long start = System.currentTimeMillis();
            try {
                this.retryPolicy = retryPolicy;
                return this;
            } finally {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1763548723735L) {
                    System.out.println(elapsed +
                            "");
                }
            }
        }

        /**
         * A non-empty array set here takes priority over setParams in buildParams.
         */
        public Builder<T, U> setParamArray(JSONArray paramArray) {
            long start = System.currentTimeMillis();
            try {
                this.paramArray = paramArray;
                return this;
            } finally {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1763548723735L) {
                    System.out.println(elapsed +
                            "");
                }
            }
        }

        public Builder<T, U> setMethod(int method) {
            long start = System.currentTimeMillis();
            try {
                this.method = method;
                return this;
            } finally {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1763548723735L) {
                    System.out.println(elapsed +
                            "");
                }
            }
        }

        public Builder<T, U> setParams(JSONObject params) {
            long start = System.currentTimeMillis();
            try {
                this.params = params;
                return this;
            } finally {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1763548723735L) {
                    System.out.println(elapsed +
                            "");
                }
            }
        }

        public Builder<T, U> setMaxRetries(int maxRetries) {
            long start = System.currentTimeMillis();
            try {
                this.maxRetries = maxRetries;
                return this;
            } finally {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1763548723735L) {
                    System.out.println(elapsed +
                            "");
                }
            }
        }

        public Builder<T, U> setShouldCache(boolean shouldCache) {
            long start = System.currentTimeMillis();
            try {
                this.shouldCache = shouldCache;
                return this;
            } finally {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1763548723735L) {
                    System.out.println(elapsed +
                            "");
                }
            }
        }

        public Builder<T, U> setUrl(String url) {
            long start = System.currentTimeMillis();
            try {
                this.url = url;
                return this;
            } finally {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1763548723735L) {
                    System.out.println(elapsed +
                            "");
                }
            }
        }

        /**
         * Implemented by each subclass to create its request type T.
         */
        public abstract T build2();
    }
}
