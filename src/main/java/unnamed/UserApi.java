/*
 * Sends the account server's user requests through BaseNetworkClient's request builder. Each
 * public method builds a JSON body and hands it to post. The body is the given map, four WeChat
 * profile fields under key names from CipherUtil2.decrypt, or an empty object. post sets the URL,
 * the body, the listener pair and method 1, then builds and runs the request. Results and failures
 * arrive only through the two Volley listeners.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

/** The account server's user calls that UserManager makes: each posts its JSON body to the user path. */
public class UserApi extends BaseNetworkClient {

    public UserApi(Context context) {
        super(context);
    }

    @Override
    public String getAppKey() {
        // The key is produced by CipherUtil2.decrypt again on every call, not cached.
        return CipherUtil2.decrypt("");
    }

    public void postMap(Map<String, String> params, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        post(new JSONObject(params), listener, errorListener);
    }

    public void postWeixinLogin(String avatar, String nickName, String openId, String unionId,
            Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        JSONObject body = new JSONObject();
        // If a put throws, its stack trace is printed and the request is still sent with the keys
        // added before it.
        try {
            body.put(CipherUtil2.decrypt(""), avatar);
            body.put(CipherUtil2.decrypt(""), nickName);
            body.put(CipherUtil2.decrypt(""), openId);
            body.put(CipherUtil2.decrypt(""), unionId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        post(body, listener, errorListener);
    }

    public void fetchUser(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        post(new JSONObject(), listener, errorListener);
    }

    public void refreshUser(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        post(new JSONObject(), listener, errorListener);
    }

    private void post(JSONObject body, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // encryptWithBaseKey turns the value from CipherUtil2.decrypt into the URL, and
        // setMethod(1) is Volley's POST. All setters run before build2, whose request execute then
        // sends.
        getAppConfig().setUrl(encryptWithBaseKey(CipherUtil2.decrypt(""))).setParams(body)
                .setListener(listener).setNestedBuilder(errorListener).setMethod(1).build2().execute();
    }
}
