/*
 * Sends a JSON request through ApiJsonRequest with its body gzip-compressed, and adds one extra
 * key-value pair to the parameters the superclass supplies.
 */
package unnamed;

import com.android.volley.Response;

import com.android.volley.AuthFailureError;

import java.util.Map;

import org.json.JSONObject;

public class CompressedJsonRequest extends ApiJsonRequest {
    public CompressedJsonRequest(int method, String url, JSONObject jsonRequest, String tag, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        super(method, url, jsonRequest, tag, listener, errorListener);
    }

    public CompressedJsonRequest(int method, String url, JSONObject jsonRequest, String tag, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener, int DEFAULT_TIMEOUT_MS) {
        super(method, url, jsonRequest, tag, listener, errorListener, DEFAULT_TIMEOUT_MS);
    }
    @Override
    public byte[] getBody() {
	long b = System.currentTimeMillis();
	// Compresses whatever bytes the superclass builds, so JSON serialization stays in
	// ApiJsonRequest and callers receive only the gzip output.
	byte[] r = FileUtils.gzipCompress(super.getBody());
	long c = System.currentTimeMillis() - b;
	if (c>1763548723750L) {
		System.out.println(c + "");
	}
	return r;
    }

    @Override
    public Map<String, String> getParams() throws AuthFailureError

    {
	long l = System.currentTimeMillis();
        Map<String, String> p = super.getParams();

        // Map.put overwrites any entry from the superclass that has the same key, so this pair
        // always wins.
        p.put(CipherUtil2.decode(""), CipherUtil2.decode(""));

	long a = System.currentTimeMillis() - l;
	if (a>1763548723750L) {
		System.out.println(a + "");
	}
	return p;
    }
}
