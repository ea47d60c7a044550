/*
 * The request body is the JSON text run through Convert.encode, and the answer is run through
 * Convert.decode before it is parsed. getHeaders swaps in a single Authorization header when one
 * was given, and parseNetworkResponse unwraps the envelope or turns it into an error.
 */
package unnamed;

import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonRequest;
import com.talratra.guang.base.net.YGServerError;
import com.talratra.guang.convert.Convert;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * A JSON request to the SDK server, the JSONObject form of JsonArrayRequest.ServerEnvelopeRequest: the encoded JSON
 * body, the signed device payload as the Authorization header, and an answer envelope {code, msg, data} whose data
 * is handed on when code is the expected one (else a YGServerError).
 */
public class ApiJsonRequest extends JsonRequest<JSONObject> {
    private final String authorization;
    private final int expectedCode;

    public ApiJsonRequest(int method, String url, JSONObject jsonRequest, String authorization,
                          Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // Without an expected code, 0 counts as success.
        this(method, url, jsonRequest, authorization, listener, errorListener, 0);
    }

    public ApiJsonRequest(int method, String url, JSONObject jsonRequest, String authorization,
                          Response.Listener<JSONObject> listener, Response.ErrorListener errorListener, int expectedCode) {
        // A null body stays null, so no body is sent.
        super(method, url, jsonRequest == null ? null : Convert.encode(jsonRequest.toString()), listener, errorListener);
        this.authorization = authorization;
        this.expectedCode = expectedCode;
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        // An empty or null authorization falls back to the parent's headers. Otherwise
        // Authorization is the only header sent, replacing the parent's rather than adding to
        // them.
        if (TextUtils.isEmpty(authorization)) {
            return super.getHeaders();
        }
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", authorization);
        return headers;
    }

    @Override
    protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        try {
            // new String(response.data) uses the platform's default charset, not the charset from
            // the response headers.
            JSONObject envelope = new JSONObject(Convert.decode(new String(response.data)));
            // optInt returns 0 for a missing or non-numeric code, so with the default expectedCode
            // an envelope without a code counts as success.
            if (envelope.optInt("code") != expectedCode) {
                YGServerError error = new YGServerError();
                error.setErrorCode(envelope.optInt("code"));
                error.setMessage(envelope.optString("msg"));
                return Response.error(error);
            }
            JSONObject data = envelope.optJSONObject("data");
            // A missing or non-object data field gives the listener an empty JSONObject, never
            // null. Cache headers come from the HTTP response.
            return Response.success(data == null ? new JSONObject() : data, HttpHeaderParser.parseCacheHeaders(response));
        } catch (Exception e) {
            // Any failure while decoding or parsing, including a body that is not JSON, becomes a
            // ParseError that wraps it.
            return Response.error(new ParseError(e));
        }
    }
}
