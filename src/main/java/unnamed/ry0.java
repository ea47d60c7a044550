/*
 * Volley string request that decodes the response body with a charset name from
 * CipherUtil2.decrypt. It keeps the cache headers parsed from the response.
 */
package unnamed;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.StringRequest;

import java.io.UnsupportedEncodingException;

public class ry0 extends StringRequest {
    public ry0(String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(url, listener, errorListener);
    }

    public ry0(int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
    }

    @Override
    public Response<String> parseNetworkResponse(NetworkResponse response) {
        long startTime = System.currentTimeMillis();
        String parsed;
        try {
            parsed = new String(response.data, CipherUtil2.decrypt(""));
        } catch (UnsupportedEncodingException e) {
            // An unsupported charset name falls back to the platform default charset instead of
            // failing the request.
            parsed = new String(response.data);
        }
        Response<String> cacheEntry = Response.success(parsed, HttpHeaderParser.parseCacheHeaders(response));
        long endTime = System.currentTimeMillis();
        // Elapsed time is printed only when it exceeds this fixed constant.
        if (endTime - startTime > 1763548723746L) {
            System.out.println((endTime - startTime) + "");
        }
        return cacheEntry;
    }
}
