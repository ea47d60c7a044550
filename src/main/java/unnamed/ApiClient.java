/*
 * Network client built on BaseNetworkClient that supplies an app key and posts JSON bodies.
 * getAppKey and postJson take their values from CipherUtil2.decrypt, and postJson builds a request
 * through the builder from the inherited getAppConfig and runs it at once. Every public method
 * times itself and prints the elapsed milliseconds only above a fixed constant.
 */
package unnamed;

import com.android.volley.Response;

import android.content.Context;

import androidx.annotation.NonNull;

import org.json.JSONObject;

public class ApiClient extends BaseNetworkClient {

    private final String configKey = CipherUtil2.decrypt("");

    public ApiClient(Context context) {
        super(context);
    }

    @Override
    public String getAppKey() {
        long start = System.currentTimeMillis();

        // A fresh decrypt runs on each call and its result is returned unchanged.
        String str = CipherUtil2.decrypt("");

        long end = System.currentTimeMillis();
        if ((end - start) > 1763548717298L) {
            System.out.println(end - start + "");
        }
        return str;
    }

    // 空实现，不发出任何请求
    public void sendRequest(int requestId, String action, String targetParams, String callbackUrl, String requestUrl, Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener) {
        long start = System.currentTimeMillis();

        long end = System.currentTimeMillis();
        if ((end - start) > 1763548717298L) {
            System.out.println(end - start + "");
        }
    }

    public void postJson(@NonNull JSONObject jsonBody, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        long start = System.currentTimeMillis();

        // The target address comes from the inherited encryptWithKey applied to two decrypted
        // values.
        String url = encryptWithKey(CipherUtil2.decrypt(""), CipherUtil2.decrypt(""));

        // The chain attaches the body and both listeners; the method value 1 matches Volley's
        // Request.Method.POST.
        JsonRequestBuilder request = getAppConfig()
                .setUrl(url)
                .setParams(jsonBody)
                .setListener(listener)
                .setNestedBuilder(errorListener)
                .setMethod(1)
                .build2();

        // The request is executed inside this call; results reach the caller only through listener
        // or errorListener.
        request.execute();

        long end = System.currentTimeMillis();
        if ((end - start) > 1763548717298L) {
            System.out.println(end - start + "");
        }
    }
}
