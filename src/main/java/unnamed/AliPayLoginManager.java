/*
 * Drives Alipay login and payment for the host app and reports each step as an analytics event.
 * Login first checks for an existing user session. Otherwise it posts to the backend for auth
 * parameters, builds an auth URL and runs the Alipay AuthTask on a background thread. Back on the
 * main thread, the result goes through one or two more backend posts before the token is stored
 * and the callback fires. Payment runs PayTask in the background and maps its result map onto the
 * pay callback. setApplication must run first because it creates the network client every backend
 * call uses.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.alipay.sdk.app.AuthTask;
import com.alipay.sdk.app.PayTask;
import com.android.volley.VolleyError;
import com.talratra.guang.base.beans.ali.AliLoginResult;
import com.talratra.guang.base.beans.ali.IAliCallback;
import com.talratra.guang.base.beans.ali.IAliPayCallBack;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AliPayLoginManager extends ApplicationHolder implements AliLoginApi {

    private static final String LOG_TAG = StringDecoder.decrypt("");
    
    /**
     * Created in setApplication. Any backend call made before that would dereference null.
     */
    private NetworkApi authClient;
    
    /**
     * Wall-clock milliseconds of the last accepted authorization start; zero means none has
     * started yet.
     */
    private long lastAuthTime;

    // Ignores repeated login requests within one second
    private void startAuthorization(final Activity activity, final boolean flag, final IAliCallback callback) {
        // For example, a call 400 ms after the last accepted one gives 400 < 1000 and is dropped.
        // The callback is never invoked for a dropped call, so the caller gets no reply. A call at
        // 1000 ms or later proceeds.
        if (lastAuthTime != 0 && System.currentTimeMillis() - lastAuthTime < 1000) {
            LogHelper.info(LOG_TAG, StringDecoder.decrypt(""));
            return;
        }
        // Stamped before the request is sent, so the window counts from the start of the previous
        // attempt, not from its completion.
        lastAuthTime = System.currentTimeMillis();
        authClient.postWithAltParams(params -> {
            handleLoginUrl(flag, activity, callback, params);
        }, error -> onAuthError(callback, error));
    }

    private void handleLoginUrl(boolean flag, Activity activity, IAliCallback callback, JSONObject params) {
        try {
            // A null response and a response without the URL key both end in deliverFailure, which
            // sends status 3.
            if (params != null && params.has(StringDecoder.decrypt(""))) {
                String host = UrlUtil.normalizeUrl(params.getString(StringDecoder.decrypt("")));
                // A suffix is appended only when the normalized URL lacks the marker substring.
                // The flag passed through from login chooses which of two suffixes is used.
                if (!host.contains(StringDecoder.decrypt(""))) {
                    if (flag) {
                        host += StringDecoder.decrypt("");
                    } else {
                        host += StringDecoder.decrypt("");
                    }
                }
                // The state value is read with optString, so a missing key does not throw here.
                launchAuth(activity, host, params.optString(StringDecoder.decrypt("")), callback);
            } else {
                deliverFailure(StringDecoder.decrypt(""), callback);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            deliverFailure(StringDecoder.decrypt(""), callback);
        }
    }

    private void launchAuth(Activity activity, String url, String state, IAliCallback callback) {
        // AuthTask.authV2 blocks until the Alipay flow returns, so it must not run on the main
        // thread.
        ThreadHelper.runInBackground(() -> {
            startAlipayAuth(activity,url,callback, state);
        });
    }

    private void startAlipayAuth(final Activity activity,final String url,
                                 final IAliCallback callback, final String state) {
        try {
            // Reflection probe for a required class. If it is absent, the catch below reports
            // failure on the main thread.
            Class.forName(StringDecoder.decrypt(""));
            // Both branches send status 1 and differ only in the message, which records whether
            // the intent check passed.
            if (AppHelper.isIntentResolvable(activity.getApplicationContext())) {
                sendStatusLog(1, StringDecoder.decrypt(""), null, null);
            } else {
                sendStatusLog(1, StringDecoder.decrypt(""), null, null);
            }
            final Map<String, String> result = new AuthTask(activity).authV2(url, true);
            // The callback and the follow-up network calls are posted back to the main thread.
            ThreadHelper.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    UrlParts parts = new UrlParts(result, true);
                    String title = parts.getTitle();
                    LogHelper.info(StringDecoder.decrypt(""), StringDecoder.decrypt("") + title);
                    String host;
                    String query;
                    // On the success title, a non-empty path means the host and path go straight
                    // to fetchUserInfo as URL and auth code. Otherwise the state and the query are
                    // exchanged first through loginWithAuthInfo.
                    if (StringDecoder.decrypt("").equals(title)) {
                        host = parts.getHost();
                        query = parts.getPath();
                        if (!TextUtils.isEmpty(query)) {
                            AliPayLoginManager.fetchUserInfoTask(AliPayLoginManager.this, host, query, callback);
                        } else {
                            AliPayLoginManager.loginWithAuthInfoTask(AliPayLoginManager.this, state, parts.getQuery(), callback);
                        }
                    } else {
                        // The callback gets a message built from the title alone. The reported
                        // event also carries the formatted title and version.
                        String msg = String.format(StringDecoder.decrypt(""), title, parts.getVersion());
                        callback.onLoginFailure(StringDecoder.decrypt("") + title);
                        AliPayLoginManager.reportStatus(AliPayLoginManager.this, 3, msg, null, null);
                    }
                }
            });
        } catch (ClassNotFoundException e) {
            ThreadHelper.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    String msg = StringDecoder.decrypt("");
                    callback.onLoginFailure(msg);
                    AliPayLoginManager.reportStatus(AliPayLoginManager.this, 3, msg, null, null);
                }
            });
        }
    }

    /**
     * Across this class, status 1 marks the auth start, 2 the user-info fetch, and 3 every
     * failure.
     */
    private void deliverFailure(final String msg, final IAliCallback callback) {
        callback.onLoginFailure(msg);
        sendStatusLog(3, msg, null, null);
    }

    /**
     * The Volley error detail is discarded; only a fixed message reaches the callback.
     */
    private void onAuthError(IAliCallback callback, VolleyError error) {
        final String msg = StringDecoder.decrypt("");
        deliverFailure(msg, callback);
    }

    private void loginWithAuthInfo(final String url, final String authCode, final IAliCallback callback) {
        // First step of the two-step exchange. Its JSON response supplies the URL and auth code
        // for fetchUserInfo.
        authClient.postWithParams(url, authCode, object -> handleAuthInfo(callback, object), error -> onRequestFailed(callback, error));
    }

    /**
     * Static forwarder so the anonymous Runnable in startAlipayAuth can reach the private method.
     */
    public static void loginWithAuthInfoTask(AliPayLoginManager manager, String url, String authCode, IAliCallback callback) {
        manager.loginWithAuthInfo(url, authCode, callback);
    }

    private void handleAuthInfo(IAliCallback callback, JSONObject object) {
        // Fields are read with optString, so missing ones are passed on to fetchUserInfo instead
        // of failing here.
        if (object != null) {
            final String userInfoUrl = object.optString(StringDecoder.decrypt(""));
            final String authCode = object.optString(StringDecoder.decrypt(""));
            fetchUserInfo(userInfoUrl, authCode, callback);
        } else {
            final String msg = StringDecoder.decrypt("");
            callback.onLoginFailure(msg);
            sendStatusLog(3, msg, null, null);
        }
    }

    private void onRequestFailed(IAliCallback callback, VolleyError error) {
        final String msg = StringDecoder.decrypt("");
        callback.onLoginFailure(msg);
        sendStatusLog(3, msg, null, null);
    }

    private void fetchUserInfo(String path, final String authCode, final IAliCallback callback) {
        // Status 2 is reported before the request, with the auth code and URL attached.
        sendStatusLog(2, StringDecoder.decrypt(""), authCode, path);
        authClient.postWithPayload(path, authCode, object -> onLoginSucceeded(authCode, callback, path, object), error -> onFetchUserInfoError(callback, authCode, path, error));
    }

    public static void fetchUserInfoTask(AliPayLoginManager manager, String path, String authCode, IAliCallback callback) {
        manager.fetchUserInfo(path, authCode, callback);
    }

    /**
     * The stored token and the reported AliUserId are both the authCode argument, not values read
     * from the response.
     */
    private void onLoginSucceeded(String authCode, IAliCallback callback, String userInfo, JSONObject result) {
        UserApi2 userService = ComponentRegistry3.getInstance(UserApi2.class);
        userService.setToken(authCode);
        AliLoginResult result2 = new AliLoginResult();
        result2.setAliUserId(authCode);
        callback.onLoginSuccessful(result2);
        String msg = StringDecoder.decrypt("");
        LogHelper.info(LOG_TAG, msg);
        reportLoginStatus(true, msg, authCode, userInfo);
    }

    /**
     * Static forwarder used from the anonymous Runnables to reach sendStatusLog.
     */
    public static void reportStatus(AliPayLoginManager manager, int code, String msg, String authCode, String userInfo) {
        manager.sendStatusLog(code, msg, authCode, userInfo);
    }

    /**
     * Builds an event with code, message, a fixed field, and the auth code and user info only when
     * non-empty. If put throws, the exception is printed and the partly filled object is still
     * reported.
     */
    private void sendStatusLog(int code, String msg, String authCode, String userInfo) {
        JSONObject data = new JSONObject();
        try {
            data.put(StringDecoder.decrypt(""), code);
            data.put(StringDecoder.decrypt(""), msg);
            data.put(StringDecoder.decrypt(""), StringDecoder.decrypt(""));
            if (!TextUtils.isEmpty(authCode)) {
                data.put(StringDecoder.decrypt(""), authCode);
            }
            if (!TextUtils.isEmpty(userInfo)) {
                data.put(StringDecoder.decrypt(""), userInfo);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MainSdk.reportEvent(StringDecoder.decrypt(""), data);
    }

    /**
     * Unlike the other failures, this message appends the Volley error text and is reported
     * through reportLoginStatus with success set to false.
     */
    private void onFetchUserInfoError(IAliCallback callback, String authCode, String userInfo, VolleyError error) {
        String msg = StringDecoder.decrypt("") + error.toString();
        LogHelper.info(LOG_TAG, msg);
        callback.onLoginFailure(msg);
        reportLoginStatus(false, msg, authCode, userInfo);
    }

    /**
     * Same shape as sendStatusLog, but it carries a boolean success flag and is sent under its own
     * event name.
     */
    private void reportLoginStatus(boolean flag, String msg, String authCode, String userInfo) {
        final JSONObject data = new JSONObject();
        try {
            data.put(StringDecoder.decrypt(""), flag);
            data.put(StringDecoder.decrypt(""), msg);
            if (!TextUtils.isEmpty(authCode)) {
                data.put(StringDecoder.decrypt(""), authCode);
            }
            if (!TextUtils.isEmpty(userInfo)) {
                data.put(StringDecoder.decrypt(""), userInfo);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MainSdk.reportEvent(StringDecoder.decrypt(""), data);
    }

    @Override
    public void setApplication(Application application) {
        super.setApplication(application);
        authClient = new NetworkApi(application);
    }

    @Override
    public void login(Activity activity, boolean z, IAliCallback callback) {
        UserApi2 userService = ComponentRegistry3.getInstance(UserApi2.class);
        // An already logged-in user is reported as a success at once with the stored AliUserId.
        // This skips both the auth flow and the one-second debounce.
        if (userService.isLoggedIn()) {
            reportLoginStatus(true, StringDecoder.decrypt(""), userService.getUserInfo().getAliUserId(), null);
            AliLoginResult data = new AliLoginResult();
            data.setAliUserId(userService.getUserInfo().getAliUserId());
            callback.onLoginSuccessful(data);
            return;
        }
        startAuthorization(activity, z, callback);
    }

    @Override
    public void openSchemeUrl(Context context, String schemeUrl) {
        Uri uri=Uri.parse(schemeUrl);
        // FLAG_ACTIVITY_NEW_TASK is needed because the context passed in may not be an Activity.
        Intent intent=new Intent(StringDecoder.decrypt(""),uri);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void pay(Activity activity, String s, String authCode, IAliPayCallBack callBack) {
        // PayTask.payV2 blocks, so the payment runs on a background thread.
        ThreadHelper.runInBackground(()->{
            startPay(activity, s, callBack, authCode);
        });
    }

    private void startPay(final Activity activity,final String result,final IAliPayCallBack payCallBack,final String authCode) {
        try {
            Class.forName(StringDecoder.decrypt(""));
            PayTask alipay = new PayTask(activity);
            final Map<String, String> result2 = alipay.payV2(result, true);
            ThreadHelper.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    if (result2 != null) {
                        String resultCode = result2.get(StringDecoder.decrypt(""));
                        String resultMsg = result2.get(StringDecoder.decrypt(""));
                        // Only the success code calls paySuccess. Any other code is parsed as an
                        // int and passed to payFail, and a non-numeric code falls back to 500.
                        if (StringDecoder.decrypt("").equals(resultCode)) {
                            payCallBack.paySuccess();
                        } else {
                            try {
                                int code = Integer.parseInt(resultCode);
                                payCallBack.payFail(code, resultMsg);
                            } catch (Exception e) {
                                payCallBack.payFail(500, StringDecoder.decrypt(""));
                            }
                            // On any non-success result, the raw field is handed to
                            // persistAuthResult. Its exceptions are swallowed so they cannot
                            // disturb the payFail already delivered.
                            try {
                                AliPayLoginManager.saveAuthResult(AliPayLoginManager.this, result2.get(StringDecoder.decrypt("")), authCode);
                            } catch (Exception e2) {
                            }
                        }
                    } else {
                        // A null result map is reported as 502.
                        payCallBack.payFail(502, StringDecoder.decrypt(""));
                    }
                }
            });
        } catch (ClassNotFoundException e) {
            // This 501 failure is delivered on the background thread, unlike the other pay
            // callbacks, which run on the main thread.
            payCallBack.payFail(501, StringDecoder.decrypt(""));
        }
    }

    /**
     * Static forwarder used from the anonymous Runnable in startPay.
     */
    public static void saveAuthResult(AliPayLoginManager manager, String result, String authCode) {
        manager.persistAuthResult(result, authCode);
    }

    private void persistAuthResult(String result, String authCode) {
        // An empty result is ignored. Otherwise the JSON is parsed and the raw result is posted
        // with the auth code unless the nested field equals the marker value. JSON errors are
        // printed and dropped.
        if (!TextUtils.isEmpty(result)) {
            try {
                JSONObject jsonObject = new JSONObject(result);
                JSONObject result2 = jsonObject.getJSONObject(StringDecoder.decrypt(""));
                String userInfoUrl = result2.getString(StringDecoder.decrypt(""));
                if (!StringDecoder.decrypt("").equals(userInfoUrl)) {
                    authClient.postWithLogging(result, authCode);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
