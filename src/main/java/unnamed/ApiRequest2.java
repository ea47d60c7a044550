/*
 * Sends a single POST request whose URL comes from a decrypted string passed through
 * encryptWithAppKey, and supplies the two keys that BaseNetworkClient asks its subclasses for.
 * postJson builds the request with JsonRequestBuilder against the application from MainSdk and
 * hands the outcome to the caller's listeners.
 */
package unnamed;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;

import android.content.Context;

import com.android.volley.VolleyError;

import org.json.JSONObject;

public class ApiRequest2 extends BaseNetworkClient {

    private static final String TAG = CipherUtil2.decrypt("");

    public ApiRequest2(Context context) {
        super(context);
    }

    @Override
    public String getAppKey() {
        String key = CipherUtil2.decrypt("");
        return key;
    }

    @Override
    public String getStaticKey() {
        // Delegates to DeviceReportBuilder rather than using a value of its own.
        String staticKey = DeviceReportBuilder.getAppKey();
        return staticKey;
    }

    /**
     * The body is always an empty JSON object, and method 1 is Volley's POST; the retry policy
     * allows a 30000 ms timeout, one retry and a backoff multiplier of 1.0.
     */
    public void postJson(Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener) {
        String app = encryptWithAppKey(CipherUtil2.decrypt(""));
        try {
           JSONObject jsonObject = new JSONObject();
           JsonRequestBuilder request = JsonRequestBuilder.newBuilder(MainSdk.getApp())
                    .setUrl(app)
                    .setParams(jsonObject)
                    .setListener(successListener)
                    .setNestedBuilder(errorListener)
                    .setMethod(1)
                    .setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0f))
                    .build2();

            request.execute();
        } catch (Exception e) {
            // A failure while building or executing reaches the caller as a VolleyError, so the
            // caller sees one error path; with a null errorListener it is only logged.
            LogHelper.logException(TAG, e);
            e.printStackTrace();
           
            if (errorListener != null) {
                errorListener.onErrorResponse(new VolleyError(e));
            }
        }
    }

}
