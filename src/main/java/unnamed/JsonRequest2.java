/*
 * Wraps a JSON network call: a Builder gathers settings into an ApiRequest3.Config plus two
 * JSONObject listeners, and build() passes them to the constructor. createRequest makes a
 * CompressedJsonRequest whose callbacks lead to deliverResponse or deliverError. Each of those
 * logs the call when LogHelper is enabled, then forwards to the inherited responseListener or
 * errorCallback. The constructor installs a responseListener that notifies errorListener with the
 * response kept by captureResponse(), then successListener with the delivered one.
 */
package unnamed;

import com.android.volley.Response;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.VolleyError;

import org.json.JSONArray;
import org.json.JSONObject;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;

public final class JsonRequest2 extends ApiRequest3 {
    private final Listener<JSONObject> successListener;
    private final Listener<JSONObject> errorListener;
    /**
     * Set only by captureResponse() and null until that runs; it is the object the constructor's
     * listener hands to errorListener.
     */
    private JSONObject response;

    public JsonRequest2(Builder builder) {
        super(Builder.getConfig(builder));
        this.successListener = Builder.getSuccessListener(builder);
        this.errorListener = Builder.getErrorListener(builder);
        // Replaces the inherited responseListener, so deliverResponse reaches both builder
        // listeners through it; each is skipped when null, so either may be left unset in the
        // Builder.
        this.responseListener = new Listener<JSONObject>() {
            // errorListener gets the response stored by captureResponse(), successListener the delivered one
            public void deliverSuccess(JSONObject response) {

                if (JsonRequest2.getErrorListener(JsonRequest2.this) != null)
                    JsonRequest2.getErrorListener(JsonRequest2.this).onResponse(JsonRequest2.getResponse(JsonRequest2.this));

                if (JsonRequest2.getSuccessListener(JsonRequest2.this) != null)
                    JsonRequest2.getSuccessListener(JsonRequest2.this).onResponse(response);
            }

            @Override
            public void onResponse(JSONObject response) {
                deliverSuccess(response);
            }
        };
    }

    /**
     * Static accessors read the given request's private fields; the constructor's listener calls
     * them with JsonRequest2.this.
     */
    public static Listener<JSONObject> getErrorListener(JsonRequest2 request) {

        return request.errorListener;
    }

    public static Listener<JSONObject> getSuccessListener(JsonRequest2 request) {

        return request.successListener;
    }

    public static JSONObject getResponse(JsonRequest2 request) {

        return request.response;
    }

    /**
     * Runs from the CompressedJsonRequest success callback with the id passed to createRequest.
     * Logging of method, url, stored params, id and body happens only when LogHelper.isEnabled(),
     * and a null response is logged as an empty string.
     */
    private void deliverResponse(String responseId, JSONObject responseObject) {

        if (LogHelper.isEnabled()) {
            LogHelper.verbose(CipherUtil2.decrypt(""), CipherUtil2.decrypt(""));
            LogHelper.verbose(CipherUtil2.decrypt(""), CipherUtil2.decrypt(""));
            LogHelper.verbose(CipherUtil2.decrypt(""), CipherUtil2.decrypt("") + this.method);
            LogHelper.verbose(CipherUtil2.decrypt(""), CipherUtil2.decrypt("") + this.url);
            LogHelper.verbose(CipherUtil2.decrypt(""), CipherUtil2.decrypt("") + (this.storedParams != null ? this.storedParams.toString() : ""));
            LogHelper.verbose(CipherUtil2.decrypt(""), CipherUtil2.decrypt("") + responseId);
            LogHelper.verbose(CipherUtil2.decrypt(""), CipherUtil2.decrypt("") + (responseObject != null ? responseObject.toString() : ""));
            LogHelper.verbose(CipherUtil2.decrypt(""), CipherUtil2.decrypt(""));
        }

        // When responseListener is null the response is dropped with no callback.
        if (this.responseListener != null) {
            this.responseListener.onResponse(responseObject);
        }

    }

    /**
     * The failure path matches deliverResponse: under the same LogHelper check it logs the error
     * message, or an empty string when error is null. It then hands the VolleyError, possibly
     * null, to errorCallback if one is set.
     */
    private void deliverError(String errorId, VolleyError error) {
        if (LogHelper.isEnabled()) {
            LogHelper.verbose(CipherUtil2.decrypt(""), CipherUtil2.decrypt(""));
            LogHelper.verbose(CipherUtil2.decrypt(""), CipherUtil2.decrypt(""));
            LogHelper.verbose(CipherUtil2.decrypt(""), CipherUtil2.decrypt("") + this.method);
            LogHelper.verbose(CipherUtil2.decrypt(""), CipherUtil2.decrypt("") + this.url);
            LogHelper.verbose(CipherUtil2.decrypt(""), CipherUtil2.decrypt("") + (this.storedParams != null ? this.storedParams.toString() : ""));
            LogHelper.verbose(CipherUtil2.decrypt(""), CipherUtil2.decrypt("") + errorId);
            LogHelper.verbose(CipherUtil2.decrypt(""), CipherUtil2.decrypt("") + (error != null ? error.getMessage() : ""));
            LogHelper.verbose(CipherUtil2.decrypt(""), CipherUtil2.decrypt(""));
        }

        if (this.errorCallback != null) {
            this.errorCallback.onError(error);
        }

    }

    @Override
    public Request<?> createRequest(final String errorId, JSONObject errorObject) {

        Request<JSONObject> request = new CompressedJsonRequest(this.method, this.url, errorObject, errorId, (response) -> {
            deliverResponse(errorId, response);
        }, (error) -> {
            deliverError(errorId, error);
        }, this.headers);


        // A configured retryPolicy wins; otherwise each call builds a fresh RetryPolicy(30000, 0,
        // 1.0F) and gives it to request.Oo8jxhbf.
        if (this.retryPolicy != null)
            request.Oo8jxhbf(this.retryPolicy);
        else
            request.Oo8jxhbf(new RetryPolicy(30000, 0, 1.0F));


        // Unlike the deliver methods, this logging is not gated by LogHelper.isEnabled(), so it
        // runs for every request built. The body line prefers jsonArray, falls back to
        // storedParams, and logs an empty string when both are null.
        LogHelper.verbose(CipherUtil2.decrypt(""), CipherUtil2.decrypt(""));
        LogHelper.verbose(CipherUtil2.decrypt(""), CipherUtil2.decrypt(""));
        LogHelper.verbose(CipherUtil2.decrypt(""), CipherUtil2.decrypt("") + this.method);
        LogHelper.verbose(CipherUtil2.decrypt(""), CipherUtil2.decrypt("") + this.url);
        if (this.jsonArray != null)
            LogHelper.verbose(CipherUtil2.decrypt(""), CipherUtil2.decrypt("") + this.jsonArray.toString());
        else
            LogHelper.verbose(CipherUtil2.decrypt(""), CipherUtil2.decrypt("") + (this.storedParams != null ? this.storedParams.toString() : ""));

        LogHelper.verbose(CipherUtil2.decrypt(""), CipherUtil2.decrypt("") + errorId);
        LogHelper.verbose(CipherUtil2.decrypt(""), CipherUtil2.decrypt(""));

        return request;
    }

    /**
     * Caches the superclass result so the constructor's listener can later pass that same object
     * to errorListener; each call overwrites the cache.
     */
    @Override
    public JSONObject captureResponse() {

        this.response = super.captureResponse();
        return this.response;
    }

    public static class Builder {
        private final ApiRequest3.Config config;
        private Listener<JSONObject> successListener;
        private Listener<JSONObject> errorListener;

        /**
         * context(context) creates the Config once per Builder; every setter below changes it and
         * returns this, so calls can be chained before build().
         */
        public Builder(Context context) {
            this.config = context(context);
        }

        public static SuccessListener getErrorListener(Builder builder) {

            return builder.errorListener;
        }

        public static ApiRequest3.Config getConfig(Builder builder) {

            return builder.config;
        }

        public static SuccessListener getSuccessListener(Builder builder) {

            return builder.successListener;
        }

        /**
         * Sets the Config's Volley ErrorListener, which is separate from the JSONObject
         * errorListener kept on the Builder.
         */
        public Builder setConfigErrorListener(ErrorListener listener) {
            this.config.setErrorListener(listener);
            return this;
        }

        /**
         * Each call creates a new JsonRequest2 from the Builder's current Config and listeners.
         */
        public JsonRequest2 build() {

            return new JsonRequest2(this);
        }

        public Builder setTimeoutMs(int timeoutMs) {
            this.config.setTimeoutMs(timeoutMs);
            return this;
        }

        /**
         * This listener is called with the JSONObject kept by captureResponse() each time a
         * response is delivered, before successListener.
         */
        public Builder setErrorListener(Listener<JSONObject> listener) {
            this.errorListener = listener;
            return this;
        }

        public Builder setRetryPolicy(RetryPolicy retryPolicy) {
            this.config.setRetryPolicy(retryPolicy);
            return this;
        }

        public Builder setJsonArray(JSONArray jsonArray) {

            this.config.setJsonArray(jsonArray);
            return this;
        }


        public Builder setUrl(String url) {
            this.config.setUrl(url);
            return this;
        }

        public Builder setParams(JSONObject params) {
            this.config.setParams(params);
            return this;
        }

        public Builder setMaxRetries(int maxRetries) {
            this.config.setMaxRetries(maxRetries);
            return this;
        }

        /**
         * Receives the JSONObject delivered by the network callback, after errorListener has run.
         */
        public Builder setSuccessListener(Listener<JSONObject> listener) {
            this.successListener = listener;
            return this;
        }
    }
}
