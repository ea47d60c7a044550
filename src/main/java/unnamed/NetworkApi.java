/*
 * Each public call builds a JSON body and hands it to post(), which sends it through
 * JsonRequestBuilder. The body is either empty or holds two fields made by fields(). Answers go to
 * the caller's listeners; postWithLogging passes none. The app key, the field names and the URL
 * path all come from CipherUtil2.decrypt.
 */
package unnamed;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

/** The Alipay sign-in requests to the server (AliPayLoginManager), in JsonApiClient's form. */
public class NetworkApi extends BaseNetworkClient {

    public NetworkApi(Context context) {
        super(context);
    }

    @Override
    public String getAppKey() {
        return CipherUtil2.decrypt("");
    }

    /** Asks for the sign-in page's parameters. */
    public void postWithAltParams(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // The body is an empty object with no fields.
        post(new JSONObject(), listener, errorListener);
    }

    /** Sends the sign-in state and the authorization code. */
    public void postWithParams(String state, String authCode, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        post(fields(state, authCode), listener, errorListener);
    }

    /** Asks for the signed-in user's info. */
    public void postWithPayload(String path, String authCode, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        post(fields(path, authCode), listener, errorListener);
    }

    /** Reports a payment's sign-in result; the answer is not needed. */
    public void postWithLogging(String result, String authCode) {
        post(fields(result, authCode), null, null);
    }

    /**
     * The first argument goes under the first decrypted name and the second under the next. A
     * JSONException is only printed, and the object is returned with whatever fields went in.
     */
    private JSONObject fields(String first, String second) {
        JSONObject fields = new JSONObject();
        try {
            fields.put(CipherUtil2.decrypt(""), first);
            fields.put(CipherUtil2.decrypt(""), second);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return fields;
    }

    private void post(JSONObject params, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // The URL is passed through encryptWithAppKey, and the error listener goes in through
        // setNestedBuilder. setMethod(1) is Volley's POST. The retry policy gives 15000 ms, one
        // retry and a multiplier of 1.0, so Volley raises the timeout to 30000 ms for the retry.
        JsonRequestBuilder.newBuilder(MainSdk.getApp()).setUrl(encryptWithAppKey(CipherUtil2.decrypt(""))).setParams(params)
                .setListener(listener).setNestedBuilder(errorListener).setMethod(1)
                .setRetryPolicy(new DefaultRetryPolicy(15000, 1, 1.0F)).build2().execute();
    }
}
