package unnamed;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/** The host config requests to the server (HostConfigManager), in JsonApiClient's form. */
public class ConfigLoader extends BaseNetworkClient {

    public ConfigLoader(Context context) {
        super(context);
    }

    @Override
    public String getAppKey() {
        return CipherUtil2.decrypt("");
    }

    /** Loads the host config; the listener gets its JSON text. */
    public void fetchToken(Response.Listener<String> listener, Response.ErrorListener errorListener) {
        post(new JSONObject(), json -> listener.onResponse(json.toString()), errorListener);
    }

    /** Reports the selected host and the installed candidate hosts. */
    public void request(String selectedHost, List<String> hosts, Response.Listener<JSONObject> listener,
                        Response.ErrorListener errorListener) {
        JSONObject params = new JSONObject();
        try {
            params.put(CipherUtil2.decrypt(""), selectedHost);
            params.put(CipherUtil2.decrypt(""), hosts == null ? null : new JSONArray(hosts));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        post(params, listener, errorListener);
    }

    private void post(JSONObject params, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        JsonRequestBuilder.newBuilder(MainSdk.getApp()).setUrl(encryptWithAppKey(CipherUtil2.decrypt(""))).setParams(params)
                .setListener(listener).setNestedBuilder(errorListener).setMethod(1)
                .setRetryPolicy(new DefaultRetryPolicy(15000, 1, 1.0F)).build2().execute();
    }
}
