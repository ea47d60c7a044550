/*
 * Keeps the current user's profile and login state, loading it from the server through UserApi or
 * from an MMKV cache and telling waiting listeners the result. loadUserInfo is the entry point: it
 * answers at once when a profile is already held, queues listeners while a fetch is running, may
 * reuse a cache saved less than thirty minutes ago, and otherwise fetches. Success goes through
 * applyUserInfo and failure through handleLoadError; both clear the Volley listener lists and call
 * each LoginCallback added by whenLoggedIn. Weixin login and binding replace the profile with
 * their responses and persist it. Creation and server times are kept in MMKV so getLatestTime can
 * report them.
 */
package unnamed;

import com.android.volley.Response;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.tencent.mmkv.MMKV;
import com.talratra.guang.base.beans.UserInfo;
import com.talratra.guang.base.beans.wx.WxLoginResult;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

public class UserManager {
    private static final String storeName = CipherUtil2.decrypt("");
    private static final String createTimeKey = CipherUtil2.decrypt("");
    private static final String serverTimeKey = CipherUtil2.decrypt("");
    private static final String userInfoKey = CipherUtil2.decrypt("");
    private static final String lastLoginTimeKey = CipherUtil2.decrypt("");

    /**
     * The network client; every server call in this class goes through it.
     */
    private final UserApi api;
    /**
     * Listeners waiting on the loadUserInfo fetch that is in flight. A non-empty list means a
     * fetch is running. Copy-on-write lists let loops run over a snapshot while new listeners are
     * added.
     */
    private final List<Response.Listener<UserInfo>> loginCallbacks;
    private final List<Response.ErrorListener> errorCallbacks;

    /**
     * Set only when a load fails and there is no usable cache, so whenLoggedIn can report failure
     * at once instead of queueing.
     */
    private boolean loginFailed = false;
    /**
     * Set when loadUserInfo answers from the cache, so refreshIfPending later fetches fresh data
     * once.
     */
    private boolean pendingRefresh = false;
    private long createTime;
    private UserInfo userInfo;
    private boolean bindWeixinFlag;
    private boolean bindAliFlag;
    private long serverTime;
    /**
     * Callbacks from whenLoggedIn. Unlike the two Volley lists, this list is not cleared after it
     * is called.
     */
    private List<LoginCallback> pendingCallbacks;

    public UserManager(Context context) {
        api = new UserApi(context);
        loginCallbacks = new CopyOnWriteArrayList<>();
        errorCallbacks = new CopyOnWriteArrayList<>();

        MMKV mmkv = MmkvManager.INSTANCE.getInstance(CipherUtil2.decrypt(""));
        // MMKV's decodeLong returns 0 for a missing key, so on a fresh install both times start at
        // 0 and getLatestTime returns 0.
        createTime = mmkv.decodeLong(CipherUtil2.decrypt(""));
        serverTime = mmkv.decodeLong(CipherUtil2.decrypt(""));
        pendingCallbacks = new CopyOnWriteArrayList<>();
    }

    private void saveCreateTime(long ts) {
        // A zero timestamp is ignored, so a response without ctime does not overwrite a stored
        // value.
        if (ts == 0) {
            return;
        }
        createTime = ts;
        MmkvManager.INSTANCE.getInstance(storeName).encode(createTimeKey, createTime);
    }

    private void saveUserInfo(UserInfo info) {
        // Stamps the current device id before saving, so loadCachedUserInfo can reject a cache
        // from another device.
        info.setDeviceId(MainSdk.getDeviceIdentifier(MainSdk.getApp()));
        // The write runs off the calling thread. The second value is the save time in
        // milliseconds.
        ThreadHelper.runInBackground(new Runnable() {
            @Override
            public void run() {
                MMKV mmkv = MmkvManager.INSTANCE.getInstance(CipherUtil2.decrypt(""));
                mmkv.encode(CipherUtil2.decrypt(""), JSON.toJSONString(info));
                mmkv.encode(CipherUtil2.decrypt(""), System.currentTimeMillis());
            }
        });
    }

    private void handleWxLoginResponse(Response.Listener<UserInfo> successListener,
                                       JSONObject json) {
        LogHelper.info(CipherUtil2.decrypt(""),
                CipherUtil2.decrypt("") + json);
        // Replaces the held profile with the login response, persists it and saves its creation
        // time before the caller hears of success.
        userInfo = JSON.parseObject(json.toString(), UserInfo.class);
        saveUserInfo(userInfo);
        saveCreateTime(userInfo.getCtime());
        if (userInfo != null && userInfo.isBindWeixinFlag()) {
            bindWeixinFlag = true;
        }
        if (successListener != null) {
            successListener.onResponse(userInfo);
        }
    }

    /**
     * Handles the same response shape as the Weixin login, but it notifies no listener.
     */
    private void handleBindResponse(JSONObject json) {
        LogHelper.info(CipherUtil2.decrypt(""),
                CipherUtil2.decrypt("") + json);
        userInfo = JSON.parseObject(json.toString(), UserInfo.class);
        saveUserInfo(userInfo);
        saveCreateTime(userInfo.getCtime());
        if (userInfo != null && userInfo.isBindWeixinFlag()) {
            bindWeixinFlag = true;
        }
    }

    private void handleLoadError(VolleyError error) {
        // Falls back to any cached profile from this device. The thirty-minute age check in
        // loadUserInfo does not apply here, so an older cache still counts as a login.
        UserInfo cached = loadCachedUserInfo();
        if (cached != null) {
            applyUserInfo(cached, true);
        } else {
            // Failure is reported only when there is no cache: to the config manager, to each
            // queued error listener, and to each whenLoggedIn callback with the error's message.
            loginFailed = true;
            ConfigManager2.getInstance().onUserStatusChanged(false);
            for (Response.ErrorListener errorListener : errorCallbacks) {
                if (errorListener != null) {
                    errorListener.onErrorResponse(error);
                }
            }
            if (pendingCallbacks != null) {
                for (LoginCallback cb : pendingCallbacks) {
                    cb.onFail(error.getMessage());
                }
            }
        }
        loginCallbacks.clear();
        errorCallbacks.clear();
    }

    private void handleRefreshResponse(JSONObject response) {
        // Updates the profile, both bind flags and the server clock. It does not persist the data
        // or notify anyone, because the user was already reported as logged in from the cache.
        UserInfo refreshed = JSON.parseObject(response.toString(), UserInfo.class);
        if (refreshed != null) {
            userInfo = refreshed;
            bindWeixinFlag = userInfo.isBindWeixinFlag();
            bindAliFlag = userInfo.isBindAliFlag();
            ServerTimeSync.setServerTime(userInfo.getCurrentTimeStamp());
        }
    }

    private void handleUserResponse(JSONObject json) {
        UserInfo info = JSON.parseObject(json.toString(), UserInfo.class);
        applyUserInfo(info, false);
    }

    /**
     * fromCache is true when the profile came from MMKV. In that case server time, ad config,
     * creation time and storage are left alone, because the cached data is not current.
     */
    private void applyUserInfo(UserInfo info, boolean fromCache) {
        userInfo = info;
        if (userInfo != null) {
            ConfigManager2.getInstance().onUserStatusChanged(true);
            bindWeixinFlag = userInfo.isBindWeixinFlag();
            bindAliFlag = userInfo.isBindAliFlag();
            if (!fromCache) {
                ServerTimeSync.setServerTime(userInfo.getCurrentTimeStamp());
                AdPreloader.refreshConfig();
                saveCreateTime(userInfo.getCtime());
                saveUserInfo(userInfo);
            }
            // Runs for cached and fetched profiles alike, and only when info is non-null.
            DeviceIdManager.getInstance().uploadPendingId();
            for (Response.Listener<UserInfo> cb : loginCallbacks) {
                if (cb != null) {
                    cb.onResponse(userInfo);
                }
            }
        }
        // The lists are cleared even when info is null. Otherwise the next loadUserInfo would see
        // them as non-empty and wait forever on a fetch that has finished.
        loginCallbacks.clear();
        errorCallbacks.clear();
        // When info is null, these callbacks still get onSuccess, with a null profile.
        if (pendingCallbacks != null) {
            for (LoginCallback cb : pendingCallbacks) {
                cb.onSuccess(userInfo);
            }
        }
    }

    private UserInfo loadCachedUserInfo() {
        try {
            MMKV mmkv = MmkvManager.INSTANCE.getInstance(storeName);
            String raw = mmkv.decodeString(userInfoKey);
            if (TextUtils.isEmpty(raw)) {
                return null;
            }
            UserInfo info = JSON.parseObject(raw, UserInfo.class);
            String savedDeviceId = info.getDeviceId();
            // A cache saved on another device is not used
            if (!TextUtils.isEmpty(savedDeviceId)
                    && !savedDeviceId.equals(MainSdk.getDeviceIdentifier(MainSdk.getApp()))) {
                return null;
            }
            // The timestamp is set to the local clock, since the stored value is stale and cached
            // profiles do not set the server time.
            info.setCurrentTimeStamp(System.currentTimeMillis());
            return info;
        } catch (Exception e) {
            return null;
        }
    }

    public void postUserRequest(String path, Response.Listener<JSONObject> successListener,
                                Response.ErrorListener errorListener) {
        // Both request methods fail through the error listener when no profile is held, so callers
        // need loadUserInfo to succeed first. Passing a null errorListener here throws.
        if (userInfo == null) {
            errorListener.onErrorResponse(new VolleyError(CipherUtil2.decrypt("")));
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put(CipherUtil2.decrypt(""), path);
        api.postMap(params, successListener, errorListener);
    }

    public boolean isBindWeixin() {
        return bindWeixinFlag;
    }

    public long getLatestTime() {
        // Example: serverTime 0 and createTime 1700 gives 1700. Once setServerTime(2000) has run,
        // the result is 2000.
        if (serverTime > 0) {
            return serverTime;
        }
        return createTime;
    }

    public void postSignedRequest(String path, Response.Listener<JSONObject> successListener,
                                  Response.ErrorListener errorListener) {
        if (userInfo == null) {
            errorListener.onErrorResponse(new VolleyError(CipherUtil2.decrypt("")));
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put(CipherUtil2.decrypt(""), path);
        api.postMap(params, successListener, errorListener);
    }

    public boolean isBindAli() {
        return bindAliFlag;
    }

    /**
     * Changes only local state. No request is sent here, and an empty code or a missing profile
     * does nothing.
     */
    public void bindAliAccount(String authCode) {
        if (TextUtils.isEmpty(authCode) || userInfo == null) {
            return;
        }
        userInfo.setAliUserId(authCode);
        userInfo.setBindAliFlag(true);
        bindAliFlag = true;
    }

    public void setServerTime(long ts) {
        if (ts == 0) {
            return;
        }
        serverTime = ts;
        MmkvManager.INSTANCE.getInstance(storeName).encode(serverTimeKey, serverTime);
    }

    public void loginWithWeixin(WxLoginResult result,
                                Response.Listener<UserInfo> successListener,
                                Response.ErrorListener errorListener) {
        // A null result is reported as an error and no request is sent. Missing Weixin user
        // details fall back to empty nickname and avatar.
        if (result == null) {
            if (errorListener != null) {
                errorListener.onErrorResponse(new VolleyError(CipherUtil2.decrypt("")));
            }
            return;
        }
        WxLoginResult.UserInfo wxUser = result.getUserInfo();
        String nickName = wxUser != null ? wxUser.getNickName() : "";
        String avatar = wxUser != null ? wxUser.getIconUrl() : "";
        api.postWeixinLogin(avatar, nickName, result.getOpenId(), result.getUnionId(),
  json -> handleWxLoginResponse(successListener, json),
  error -> {
                    LogHelper.error(CipherUtil2.decrypt(""),
                            CipherUtil2.decrypt("") + error.getMessage());
                    if (errorListener != null) {
                        errorListener.onErrorResponse(error);
                    }
                });
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void bindWeixinAccount(String authCode, String nickname,
                                  String originId, String unionId) {
        // An account that is already bound only logs and returns. The flag is set by profile
        // responses, so binding is skipped until one of them has arrived.
        if (bindWeixinFlag) {
            LogHelper.info(CipherUtil2.decrypt(""),
                    CipherUtil2.decrypt(""));
            return;
        }
        api.postWeixinLogin(authCode, nickname, originId, unionId,
  this::handleBindResponse,
  error -> LogHelper.error(CipherUtil2.decrypt(""),
                        CipherUtil2.decrypt("") + error.getMessage()));
    }

    public void loadUserInfo(Response.Listener<UserInfo> successListener,
                             Response.ErrorListener errorListener) {
        if (userInfo != null) {
            if (successListener != null) {
                successListener.onResponse(userInfo);
            }
            return;
        }
        // A fetch is already running: the new listeners join the queue and get the same result. If
        // the first caller passed two null listeners, both lists stay empty, so a later call
        // starts another fetch.
        if (!loginCallbacks.isEmpty() || !errorCallbacks.isEmpty()) {
            if (successListener != null) {
                loginCallbacks.add(successListener);
            }
            if (errorListener != null) {
                errorCallbacks.add(errorListener);
            }
            LogHelper.info(null, CipherUtil2.decrypt(""));
            return;
        }
        if (successListener != null) {
            loginCallbacks.add(successListener);
        }
        if (errorListener != null) {
            errorCallbacks.add(errorListener);
        }
        // Debuggable builds always fetch. Release builds reuse the cache when it is under
        // 30*60*1000 = 1,800,000 ms old. Example: a save ten minutes ago gives 600,000, so the
        // cache is used. A missing save time decodes to 0, which makes the age huge, so a fetch
        // follows.
        if (!MainSdk.isDebuggable()) {
            UserInfo cached = loadCachedUserInfo();
            long lastLoginTime = MmkvManager.INSTANCE.getInstance(storeName).decodeLong(lastLoginTimeKey);
            if (cached != null && (System.currentTimeMillis() - lastLoginTime) < 30 * 60 * 1000) {
                LogHelper.info(null, CipherUtil2.decrypt(""));
                pendingRefresh = true;
                applyUserInfo(cached, true);
                return;
            }
        }
        // Clears an earlier failure so whenLoggedIn queues callbacks while this attempt runs.
        loginFailed = false;
        api.fetchUser(
  json -> handleUserResponse(json),
  error -> handleLoadError(error));
    }

    public void refreshUserInfo(Response.Listener<UserInfo> successListener,
                                Response.ErrorListener errorListener) {
        // Returns the parsed response to the caller without changing the held profile or any
        // stored data.
        api.refreshUser(
  json -> {
                    if (successListener != null) {
                        successListener.onResponse(
                                JSON.parseObject(json.toString(), UserInfo.class));
                    }
                },
  error -> {
                    if (successListener != null) {
                        LogHelper.warn(CipherUtil2.decrypt(""),
                                CipherUtil2.decrypt("") + error.getMessage());
                        if (errorListener != null) {
                            errorListener.onErrorResponse(error);
                        }
                    }
                });
    }

    public void refreshIfPending() {
        if (!pendingRefresh) {
            return;
        }
        // The flag is cleared before the request, so repeated calls send at most one refresh per
        // cache-based login.
        pendingRefresh = false;
        api.fetchUser(
  json -> handleRefreshResponse(json),
  new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Refresh failures are ignored
                    }
                });
    }

    public void whenLoggedIn(LoginCallback callback) {
        // Answers at once when logged in or when the last load failed. Otherwise the callback
        // waits for applyUserInfo or handleLoadError.
        if (userInfo != null) {
            callback.onSuccess(userInfo);
            return;
        }
        if (loginFailed) {
            callback.onFail(CipherUtil2.decrypt(""));
            return;
        }
        if (pendingCallbacks != null) {
            pendingCallbacks.add(callback);
        }
    }

    public long getCreateTime() {
        return createTime;
    }
}
