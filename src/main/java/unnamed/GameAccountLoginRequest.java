/*
 * Sends a game account login request through the inherited load call, in one of two forms: user id
 * with an access token, or user id with a password. Both public methods build a JSON body with
 * buildBody and hand it, with the application from MainSdk and AdPaths.dataPath, to load together
 * with the caller's ResultCallback4; the methods themselves return nothing.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.pack.bean.GameAccountLoginResponse;

import org.json.JSONObject;

public class GameAccountLoginRequest extends LoaderHolder<GameAccountLoginResponse> {
    /**
     * Puts only non-empty arguments into the body, so a null or empty one leaves its key out
     * entirely; a JSONObject failure is printed and the body built so far is still returned.
     */
    private String buildBody(String account, String password, String ticket) {
        long nowTime = System.currentTimeMillis();
        JSONObject root = new JSONObject();
        try {
            if (!TextUtils.isEmpty(account)) {
                root.put(CipherUtil2.decrypt(""), account);
            }
            if (!TextUtils.isEmpty(password)) {
                root.put(CipherUtil2.decrypt(""), password);
            }
            if (!TextUtils.isEmpty(ticket)) {
                root.put(CipherUtil2.decrypt(""), ticket);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        String dumpJson = root.toString();
        long imeConsuming = System.currentTimeMillis() - nowTime;
        if (imeConsuming > 1763548728356L) {
            System.out.println(imeConsuming + "");
        }
        return dumpJson;
    }

    public void loginWithTicket(String userId, String accessToken, ResultCallback4<GameAccountLoginResponse> callback) {
        long nowTime = System.currentTimeMillis();
        // Passing null as the password means the body carries only the id and token keys.
        String dumpJson = buildBody(userId, null, accessToken);
        load(MainSdk.getApp(), AdPaths.dataPath, dumpJson, callback);
        long imeConsuming = System.currentTimeMillis() - nowTime;
        if (imeConsuming > 1763548728356L) {
            System.out.println(imeConsuming + "");
        }
    }

    public void loginWithPassword(String userId, String password, ResultCallback4<GameAccountLoginResponse> callback) {
        long nowTime = System.currentTimeMillis();
        // Passing null as the ticket means the body carries only the id and password keys.
        String dumpJson = buildBody(userId, password, null);
        load(MainSdk.getApp(), AdPaths.dataPath, dumpJson, callback);
        long imeConsuming = System.currentTimeMillis() - nowTime;
        if (imeConsuming > 1763548728356L) {
            System.out.println(imeConsuming + "");
        }
    }
}
