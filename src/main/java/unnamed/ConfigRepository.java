package unnamed;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;

import org.json.JSONObject;

/** Fetches the global ad config from the server (its path is a hidden string): as raw JSON, or read into an AdConfig3. */
public class ConfigRepository extends BaseNetworkClient {

    public ConfigRepository(Context context) {
        super(context);
    }

    @Override
    public String getAppKey() {
        return CipherUtil2.decrypt("");
    }

    public void requestRawConfig(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        getAppConfig().setUrl(encryptWithBaseKey(CipherUtil2.decrypt("")))
                .setListener(listener)
                .setNestedBuilder(errorListener)
                .setMethod(0).build2().execute();
    }

    public void requestConfig(Response.Listener<AdConfig3> listener, Response.ErrorListener errorListener) {
        requestRawConfig(response -> listener.onResponse(JSON.parseObject(response.toString(), AdConfig3.class)), errorListener);
    }
}
