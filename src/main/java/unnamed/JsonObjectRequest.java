package unnamed;

import com.android.volley.Response;

import androidx.annotation.Nullable;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonRequest;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A request for retrieving a {@link JSONObject} response body at a
 * given URL, allowing for an optional {@link JSONObject} to be passed
 * in as part of the request body.
 */
public class JsonObjectRequest extends JsonRequest<JSONObject> {

    public JsonObjectRequest(int method, String url, @Nullable JSONObject jsonRequest,
                             Response.Listener<JSONObject> listener, @Nullable Response.ErrorListener errorListener) {
        // A null body stays null and is not sent as the text "null"; any other object goes as its
        // JSONObject.toString() form.
        super(method, url, (jsonRequest == null) ? null : jsonRequest.toString(), listener,
                errorListener);
    }

    @Override
    public Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        try {
            // The charset comes from the response headers, with utf-8 used only when they name
            // none.
            String jsonString = new String(response.data,
                    HttpHeaderParser.parseCharset(response.headers, "utf-8"));
            return Response.success(new JSONObject(jsonString),
                    HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            // Decoding and JSON failures come back as an error result holding a ParseError, so
            // nothing is thrown to the caller.
            return Response.error(new ParseError(e));
        } catch (JSONException je) {
            return Response.error(new ParseError(je));
        }
    }

    /**
     * Creates a new request whose method depends on whether a body is given.
     *
     * @param url         URL to fetch the JSON at
     * @param jsonRequest A {@link JSONObject} to post with the request. Null is allowed and
     *                    indicates no parameters will be posted along with request.
     */
    public JsonObjectRequest(String url, @Nullable JSONObject jsonRequest, Response.Listener<JSONObject> listener,
                             @Nullable Response.ErrorListener errorListener) {
        // The method code is 0 when no body is given and 1 when one is, so the same URL can yield
        // two different requests.
        this(jsonRequest == null ? 0 : 1, url, jsonRequest,
                listener, errorListener);
    }
}
