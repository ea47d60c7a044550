/*
 * Sends JSON requests through the request builder from BaseNetworkClient: one as GET and one as
 * POST. Each request goes to a path made by passing a decrypted string through encryptWithBaseKey.
 * Responses and errors go straight to the listeners the caller passes in. Both methods return once
 * execute has been called on the built request.
 */
package unnamed;

import com.android.volley.Response;

import android.content.Context;

import org.json.JSONObject;

public class RemoteJsonClient extends BaseNetworkClient {

    private final String serverPath = CipherUtil2.decrypt("");

    public RemoteJsonClient(Context context) {
        super(context);
    }

    @Override
    public String getAppKey() {
        long start = System.currentTimeMillis();
        // The key is decrypted on every call rather than stored.
        String appKey = CipherUtil2.decrypt("");
        long end = System.currentTimeMillis() - start;
        if (end > 1763548726900L) {
            System.out.println(end + "");
        }
        return appKey;
    }

    public void requestGet(Response.Listener<JSONObject> successListener,
                           Response.ErrorListener errorListener) {
        long start = System.currentTimeMillis();
        // The path is rebuilt for each request from the decrypted string and encryptWithBaseKey.
        String path = encryptWithBaseKey(CipherUtil2.decrypt(""));
        JsonRequestBuilder request = getAppConfig().setUrl(path)
                .setListener(successListener)
                .setNestedBuilder(errorListener)
                .setMethod(0).build2();
        request.execute();
        long end = System.currentTimeMillis() - start;
        if (end > 1763548726900L) {
            System.out.println(end + "");
        }
    }

    public void requestPost(Response.Listener<JSONObject> successListener,
                            Response.ErrorListener errorListener) {
        long start = System.currentTimeMillis();
        String path = encryptWithBaseKey(CipherUtil2.decrypt(""));
        JsonRequestBuilder request = getAppConfig().setUrl(path)
                .setListener(successListener)
                .setNestedBuilder(errorListener)
                .setMethod(1).build2();
        request.execute();
        long end = System.currentTimeMillis() - start;
        if (end > 1763548726900L) {
            System.out.println(end + "");
        }
    }
}
