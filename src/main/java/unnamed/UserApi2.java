package unnamed;

import com.talratra.guang.base.beans.UserInfo;
import com.talratra.guang.base.beans.wx.WxLoginResult;

import org.json.JSONObject;

/**
 * Calls report their outcome through the given success or error listener, not through a return
 * value.
 */
public interface UserApi2 extends ApiBase {
   void postJson(String apiUrl, ApiCallbacks.SuccessListener<JSONObject> successListener, ApiCallbacks.ErrorListener errorListener);

   void queryJson(String apiUrl, ApiCallbacks.SuccessListener<JSONObject> successListener, ApiCallbacks.ErrorListener errorListener);

   void loginWithWx(WxLoginResult wxResult, ApiCallbacks.SuccessListener<UserInfo> successListener, ApiCallbacks.ErrorListener errorListener);

   void refreshUserInfo(ApiCallbacks.SuccessListener<UserInfo> successListener, ApiCallbacks.ErrorListener errorListener);

   UserInfo getUserInfo();

   boolean isVip();

   boolean isLoggedIn();

   long getUserId();

   /**
    * userId is passed as a String here, while getUserId returns a long.
    */
   void saveCredentials(String token, String refreshToken, String userId, String openId);

   void setToken(String token);

   void logout();

   void setCallback(LoginCallback callback);

   long getExpireTime();

   void setExpireTime(long expireTime);
}
