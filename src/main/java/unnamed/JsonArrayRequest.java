/*
 * Builds a Volley request whose reply is a JSON array wrapped in a server envelope. The builder
 * supplies url, params, retry settings and listeners; createRequest then wraps the params in a
 * ServerEnvelopeRequest, which encodes the JSON body, sends the header string as an Authorization
 * header, decodes the reply, checks the envelope's code and passes its data field on as a
 * JSONArray. Successes reach the request's listener through handleResponse and failures reach the
 * builder through handleError, each logged when logging is on.
 */
package unnamed;

import com.android.volley.Response;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.talratra.guang.base.net.YGServerError;
import com.talratra.guang.convert.Convert;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class JsonArrayRequest extends ApiRequest<JsonArrayRequest, JSONArray> {
    public JsonArrayRequest(ApiRequest.Builder<JsonArrayRequest, JSONArray> nestedBuilder) {
        super(nestedBuilder);
        // Fixed to 0 for every instance; createRequest passes this value to ServerEnvelopeRequest
        // as the envelope code that counts as success.
        this.method = 0;
    }
    /**
     * 处理请求发起异常
     */
    private void handleError(final String hearerStr, VolleyError errorResponse) {
        if (LogHelper.isEnabled()) {
            LogHelper.verbose("ygsdk_NET_REQUEST", "============================");
            LogHelper.verbose("ygsdk_NET_REQUEST", "拿到结果");
            LogHelper.verbose("ygsdk_NET_REQUEST", "Method:" + maxRetries);
            LogHelper.verbose("ygsdk_NET_REQUEST", "RequestUrl:" + url);
            LogHelper.verbose("ygsdk_NET_REQUEST", "RequestData:" + (params != null? params.toString(): ""));
            LogHelper.verbose("ygsdk_NET_REQUEST", "hearerStr:" + hearerStr);
            LogHelper.verbose("ygsdk_NET_REQUEST", "Response:" + (errorResponse != null? errorResponse.getMessage(): ""));
            LogHelper.verbose("ygsdk_NET_REQUEST", "============================");
        }

        // 后续造成的异常，交给原来的 listener 处理
        if (this.nestedBuilder != null) {
            this.nestedBuilder.onErrorResponse(errorResponse);
        }
    }
    /**
     * 处理请求发起成功
     */
    private void handleResponse(final String hearerStr, JSONArray response) {
        if (LogHelper.isEnabled()) {
            LogHelper.verbose("ygsdk_NET_REQUEST", "============================");
            LogHelper.verbose("ygsdk_NET_REQUEST", "拿到结果");
            LogHelper.verbose("ygsdk_NET_REQUEST", "Method:" + maxRetries);
            LogHelper.verbose("ygsdk_NET_REQUEST", "RequestUrl:" + url);
            LogHelper.verbose("ygsdk_NET_REQUEST", "RequestData:" + (params != null? params.toString(): ""));
            LogHelper.verbose("ygsdk_NET_REQUEST", "hearerStr:" + hearerStr);
            LogHelper.verbose("ygsdk_NET_REQUEST", "Response:" + (response != null? response.toString(): ""));
            LogHelper.verbose("ygsdk_NET_REQUEST", "============================");
        }

        // With a null listener the parsed array is dropped after logging.
        if (this.listener != null) {
            this.listener.onResponse(response);
        }
    }
    @Override
    public final Request<?> createRequest(final String hearerStr, JSONObject params) {
        // Both callbacks capture the header string so the result logs can show which header went
        // with each reply.
        final Response.Listener<JSONArray> successListener = (JSONArray response) ->
                handleResponse(hearerStr, response);
        final Response.ErrorListener errorListener = (VolleyError errorResponse) ->
                handleError(hearerStr, errorResponse);

        // Arguments bind by position: maxRetries fills the constructor's method parameter and
        // this.method fills expectedCode, so with the value 0 set in the constructor, code 0 is
        // the success code.
        Request<String> postRequest = new ServerEnvelopeRequest(this.maxRetries, this.url,
                params, hearerStr, successListener, errorListener, method);

        // Without a configured policy: 30000 ms timeout and one retry; under Volley's backoff rule
        // a multiplier of 1 doubles the timeout, so the retry waits up to 60000 ms.
        DefaultRetryPolicy currentRetryPolicy = this.retryPolicy == null ? new DefaultRetryPolicy(30000, 1, 1f) :
                this.retryPolicy;

        postRequest.setRetryPolicy(currentRetryPolicy);

        if (LogHelper.isEnabled()) {
            LogHelper.verbose("ygsdk_NET_REQUEST", "============================");
            LogHelper.verbose("ygsdk_NET_REQUEST", "发起请求");
            LogHelper.verbose("ygsdk_NET_REQUEST", "Method:" + maxRetries);
            LogHelper.verbose("ygsdk_NET_REQUEST", "RequestUrl:" + url);
            // Shows paramArray when set, otherwise this.params; the body actually sent is built
            // from the params argument of createRequest.
            LogHelper.verbose("ygsdk_NET_REQUEST", paramArray != null?  "RequestArray:" + paramArray.toString(): "RequestData:" + (this.params != null? this.params.toString(): ""));
            LogHelper.verbose("ygsdk_NET_REQUEST", "hearerStr:" + hearerStr);
            LogHelper.verbose("ygsdk_NET_REQUEST", "============================");
        }
        return postRequest;
    }

    public static class JsonArrayBuilder extends ApiRequest.Builder<JsonArrayRequest, JSONArray> {

        public JsonArrayBuilder(Context context, RequestQueue requestQueue) {
            super(context, requestQueue);
        }

        @Override
        public JsonArrayRequest build2() {
            // An absent object payload becomes an empty JSONObject, so a built request never holds
            // null params.
            if (params == null) {
                params = new JSONObject();
            }
            // paramArray is required even though the body is built from params; a builder without
            // it fails here rather than at send time.
            if (paramArray == null) {
                throw new IllegalArgumentException("Net request argument is null");
            }
            return new JsonArrayRequest(this);
        }
    }
    /**
     * 包装的 业务请求 类
     */
    public static class ServerEnvelopeRequest extends com.android.volley.toolbox.JsonRequest<String> {
        /**
         * Envelope code that counts as success in deliverResponse; because optInt yields 0 for a
         * missing code, a reply without a code passes when this is 0.
         */
        public int expectedCode = 0;
        public String authorization;

        public ServerEnvelopeRequest(int method, String url,final JSONObject signedParams,final String headerStr,
                                     Response.Listener<JSONArray> listener,
                                     Response.ErrorListener errorListener,
                                     int expectedCode) {
            // The body is the encoded params string; the success callback turns the envelope's
            // data string into a JSONArray and sends a parse failure to errorListener instead.
            super(method, url, Convert.encode(signedParams.toString()), s ->
            {
                if (listener != null) {
                    try {
                        listener.onResponse(new JSONArray(s));
                    } catch (JSONException jsonException) {
                        errorListener.onErrorResponse((new VolleyError(jsonException)));
                    }
                }
            }, errorListener);
            if (LogHelper.isEnabled()) {
                LogHelper.verbose("ygsdk_NET_REQUEST", "requestBody:" + Convert.encode(signedParams.toString()));
            }
            this.expectedCode = expectedCode;
            this.authorization = headerStr;
            // 处理headerStr 参数
            try {
                // When the header JSON carries signatureD, deviceId is stripped and the
                // re-serialised JSON becomes the Authorization value; otherwise the header string
                // is used as given.
                JSONObject object = new JSONObject(headerStr);
                if(object.has("signatureD")){
                    object.remove("deviceId");
                    this.authorization = object.toString();
                }
            } catch (JSONException e) {
                // headerStr 不是 JSON 时保持原值
            }
        }

        @Override
        public String getBodyContentType() {
            return "application/json;charset=UTF-8";
        }

        @Override
        public Response<String> parseNetworkResponse(NetworkResponse response) {
            try {
                // Bytes are turned into text with the platform default charset before
                // Convert.decode; any failure, including inside decode, becomes a ParseError.
                String str = Convert.decode(new String(response.data));
                return Response.success(str, HttpHeaderParser.parseCacheHeaders(response));
            } catch (Exception e) {
                return Response.error(new ParseError(e));
            }
        }

        @Override
        public void deliverResponse(String response)
        {
            String fullResponse = response;

            LogHelper.info("NetResponse", "full response : " + fullResponse);

            try {
                // Example: {"code":0,"msg":"ok","data":[1,2]} with expectedCode 0 forwards "[1,2]"
                // to the success callback; {"code":401,"msg":"denied"} becomes a YGServerError
                // carrying 401 and "denied".
                JSONObject serverResponse = new JSONObject(fullResponse);

                int code = serverResponse.optInt("code");

                if (code == this.expectedCode) {
                    // optString gives an empty string when data is missing, which then fails
                    // JSONArray parsing and reaches the error listener.
                    String dataString = serverResponse.optString("data");
                    super.deliverResponse(dataString);
                } else {
                    String message = serverResponse.optString("msg");
                    YGServerError serverError = new YGServerError();
                    serverError.setErrorCode(code);
                    serverError.setMessage(message);
                    this.deliverError(serverError);
                }
            } catch(Exception e) {
                if (LogHelper.isEnabled()) {
                    e.printStackTrace();
                }
                // Non-JSON envelopes and exceptions thrown while delivering end here and are
                // reported as a ParseError keeping the original stack trace.
                ParseError parseError = new ParseError(e);
                parseError.setStackTrace(e.getStackTrace());
                this.deliverError(parseError);
            }
        }

        @Override
        public Map<String, String> getHeaders() throws AuthFailureError {
            // Only a non-empty authorization adds the header; otherwise Volley's default headers
            // are used.
            if(!TextUtils.isEmpty(this.authorization)) {
                Map<String, String> headers = new HashMap<>();
                headers.put("Authorization", this.authorization);
                return headers;
            }
            else {
                return super.getHeaders();
            }
        }
    }
}
