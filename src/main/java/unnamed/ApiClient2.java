/*
 * Every public request funnels into post, which puts its arguments into a JSON body and sends it
 * through JsonRequestBuilder as a POST. The timeout is 15 seconds with one retry, and the answer
 * reaches the given listeners. The methods differ only in which values they pass. The endpoint
 * comes from CipherUtil2 and is passed through encryptWithAppKey.
 */
package unnamed;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

/** The purchase service's requests to the server (InnerBuyManager), in JsonApiClient's form. */
public class ApiClient2 extends BaseNetworkClient {

    public ApiClient2(Context context) {
        super(context);
    }

    @Override
    public String getAppKey() {
        return CipherUtil2.decrypt("");
    }

    /** Asks for the user's products. */
    public void getUserProductList(String userId, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // The listener receives the server's JSONObject, and errorListener receives the Volley
        // error.
        post(listener, errorListener, userId);
    }

    /** Sends a code to be checked. */
    public void postWithParam(String code, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        post(listener, errorListener, code);
    }

    /** Creates a signing order for a product and pay way. */
    public void createSignOrder(String userId, String productCode, int payWay, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // payWay is autoboxed to an Integer before it goes into the body.
        post(listener, errorListener, userId, productCode, payWay);
    }

    /** Asks for an order's status. */
    public void queryOrderStatus(String orderCode, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        post(listener, errorListener, orderCode);
    }

    /** Asks for the products of a source (null: the default ones). */
    public void getProductList(String from, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        post(listener, errorListener, from);
    }

    /** Asks for the user's VIP expiry and code. */
    public void getVipInfo(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // No values are passed, so the body is an empty JSON object.
        post(listener, errorListener);
    }

    /** Creates an order for a product: its number, the pay way and the extra values. */
    public void createOrder(String userId, String productCode, int num, int payWay, String extra,
                            Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // Values go in as given: user, product, count, pay way, extra; count and pay way are
        // autoboxed.
        post(listener, errorListener, userId, productCode, num, payWay, extra);
    }

    /** Posts the values, each under its own key (hidden strings, like the URL). */
    private void post(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener, Object... values) {
        JSONObject params = new JSONObject();
        try {
            for (Object value : values) {
                params.put(CipherUtil2.decrypt(""), value);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Built with MainSdk's application rather than the context given to the constructor.
        // setMethod(1) is Volley's POST. DefaultRetryPolicy(15000, 1, 1.0F) waits 15 s and retries
        // once; with a backoff of 1.0 the retry waits 15000 + 15000 × 1.0 = 30000 ms.
        JsonRequestBuilder.newBuilder(MainSdk.getApp()).setUrl(encryptWithAppKey(CipherUtil2.decrypt(""))).setParams(params)
                .setListener(listener).setNestedBuilder(errorListener).setMethod(1)
                .setRetryPolicy(new DefaultRetryPolicy(15000, 1, 1.0F)).build2().execute();
    }
}
