package unnamed;

import com.android.volley.Response;

import android.content.Context;

import com.android.volley.VolleyError;

import org.json.JSONObject;

public class ApiRequest2 extends BaseAdRequester {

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
        String staticKey = DeviceReportBuilder.staticKey();
        return staticKey;
    }

    public void postJson(Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener) {
        String app = encryptWithAppKey(CipherUtil2.decrypt(""));
        try {
           JSONObject jsonObject = new JSONObject();
           HttpJsonRequest request = (HttpJsonRequest) ConfigProvider.requestBuilder(MainSdk.getApp())
                    .url(app)
                    .jsonBody(jsonObject)
                    .successListener(successListener)
                    .errorListener(errorListener)
                    .method(1)
                    .retryPolicy(new TimeoutRetryPolicy(30000, 1, 1.0f))
                    .build();

            request.send();
        } catch (Exception e) {
            LogHelper.logException(TAG, e);
            e.printStackTrace();
           
            if (errorListener != null) {
                errorListener.handleError(new VolleyError(e));
            }
        }
    }

}
