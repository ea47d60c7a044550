/*
 * Contract for user-account calls over Volley: raw JSON post and query requests, login from a
 * WxLoginResult and user-info refresh, each reporting through success and error listeners. It also
 * has synchronous methods for login state, VIP status, user id, credentials, token, logout, a
 * login callback and an expiry time.
 */
package unnamed;

import com.android.volley.Response;

import com.talratra.guang.base.beans.UserInfo;
import com.talratra.guang.base.beans.wx.WxLoginResult;

import org.json.JSONObject;

public interface UserApi2 extends ApiBase {
   void postJson(String apiUrl, Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener);

   void queryJson(String apiUrl, Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener);

   void loginWithWx(WxLoginResult wxResult, Response.Listener<UserInfo> successListener, Response.ErrorListener errorListener);

   void refreshUserInfo(Response.Listener<UserInfo> successListener, Response.ErrorListener errorListener);

   UserInfo getUserInfo();

   boolean isVip();

   boolean isLoggedIn();

   long getUserId();

   void saveCredentials(String token, String refreshToken, String userId, String openId);

   void setToken(String token);

   void logout();

   void setCallback(LoginCallback callback);

   long getExpireTime();

   void setExpireTime(long expireTime);
}
