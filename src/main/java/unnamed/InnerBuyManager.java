/*
 * Implements the in-app purchase interface by wrapping ApiClient2 network calls and handing
 * results to caller-supplied success and error callbacks. init must run first: it stores the
 * Application, builds the API client and restores the cached VIP expiry, verified code, last sync
 * time and device fingerprint from MMKV. Purchases start in startPay or startSignPay with a server
 * order. Its payload is converted by TimedConverter and then passed to the WeChat or Alipay
 * component or opened as a scheme URL. WeChat and Alipay outcomes are also reported through
 * AdReporter and saved via AppConfig2. getUserInfo and verifyCode answer from the cached fields
 * when they can and otherwise query the server.
 */
package unnamed;

import com.android.volley.Response;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ActivityUtils;
import com.tencent.mmkv.MMKV;
import com.talratra.guang.base.beans.ali.IAliPayCallBack;
import com.talratra.guang.base.beans.wx.IWXPayCallBack;
import com.talratra.guang.base.services.function.FunctionInnerBuy;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 内部支付
 */
public class InnerBuyManager implements InnerBuyFunction {
    /**
     * Decrypted once at class load; clearCache and saveVipExpireTime both use these names, so they
     * work on the same MMKV store and keys.
     */
    private static final String mmkvName = CipherUtil2.decrypt("");
    private static final String vipExpireKey = CipherUtil2.decrypt("");
    private static final String reservedKey = CipherUtil2.decrypt("");
    private static final String spareKey = CipherUtil2.decrypt("");
    private static final String fingerprintKey = CipherUtil2.decrypt("");

    private Application application;
    private ApiClient2 api;

    private String userId;              //用户ID
    /**
     * Expiry timestamp as returned by the server; 0 means none is known, and any positive value
     * makes getUserInfo answer from cache without a request.
     */
    private long vipExpireTime;         //vip 到期时间
    /**
     * Code accepted by verifyCode or returned by getUserInfo; while it is non-empty, verifyCode
     * compares against it instead of asking the server.
     */
    private String cachedCode;          //缓存码
    /**
     * Set to the current time after each successful getUserInfo request; together with
     * ServerTimeSync.isSameCycle it prevents repeat requests within one cycle.
     */
    private long lastSyncTime;          //最后同步时间
    /**
     * Restored at init; when it is non-empty, getUserInfo rebuilds the fingerprint and wipes
     * cached state on a mismatch.
     */
    private String fingerprint;         //设备指纹

    /**
     * Must run before any other method, because every call below uses application or api, and both
     * stay null until this runs.
     */
    public void init(Application application) {
        this.application = application;
        api = new ApiClient2(application);
        //加载缓存
        MMKV mmkv = MmkvManager.INSTANCE.getMmkv(application, CipherUtil2.decrypt(""));
        // A missing expiry defaults to 0, which getUserInfo treats as having no VIP.
        vipExpireTime = mmkv.decodeLong(CipherUtil2.decrypt(""), 0L);
        lastSyncTime = mmkv.decodeLong(CipherUtil2.decrypt(""));
        // The empty default keeps verifyCode on its server path until a code is stored.
        cachedCode = mmkv.decodeString(CipherUtil2.decrypt(""), "");
        fingerprint = mmkv.decodeString(CipherUtil2.decrypt(""));
    }

    //region 回调封装方法

    private void payWithWeChat(String code, String param, int productType,
                               SuccessCallback<PayResult> successCallback,
                               ErrorCallback errorCallback) {
        // The order code is captured by the callback, so success and failure report the same
        // order; on success the caller receives a PayResult holding that code before status 200 is
        // reported.
        ComponentRegistry3.getInstance(WxApiCallbacks.class).pay(application, param, new IWXPayCallBack() {
            @Override
            public void paySuccess() {
                AdReporter.reportSimpleEvent(code);
                PayResult result = new PayResult();
                result.setOrderCode(code);
                successCallback.onSuccess(result);
                sendPayReport(code, productType, 200, "");
            }

            @Override
            public void payFail(int errCode, String errMsg) {
                // The WeChat error code and message pass unchanged into both the BuyResult and the
                // pay report.
                AdReporter.reportErrorCode(errCode, errMsg);
                errorCallback.onError(new BuyResult(errCode, errMsg));
                sendPayReport(code, productType, errCode, errMsg);
            }
        });
    }

    private void payWithAlipay(Activity activity, String code, int productType, String param, SuccessCallback<PayResult> successCallback, ErrorCallback errorCallback) {
        // Same flow as the WeChat path, except that the Alipay component also receives the
        // Activity and the order code.
        ComponentRegistry3.getInstance(AliLoginApi.class).pay(activity, param, code, new IAliPayCallBack() {
            @Override
            public void paySuccess() {
                AdReporter.reportSimpleEvent(code);
                PayResult result = new PayResult();
                result.setOrderCode(code);
                successCallback.onSuccess(result);
                sendPayReport(code, productType, 200, "");
            }

            @Override
            public void payFail(int errCode, String errMsg) {
                AdReporter.reportErrorCode(errCode, errMsg);
                errorCallback.onError(new BuyResult(errCode, errMsg));
                sendPayReport(code, productType, errCode, errMsg);
            }
        });
    }

    /** 上报支付结果到后台 */
    private void postPayReport(String code, int type, int code2, String msg) {
        // Builds a four-field JSON of order code, pay type, status and message; a JSONException is
        // only printed, so a partly filled object can still be saved.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(CipherUtil2.decrypt(""), code);
            jsonObject.put(CipherUtil2.decrypt(""), type);
            jsonObject.put(CipherUtil2.decrypt(""), code2);
            jsonObject.put(CipherUtil2.decrypt(""), msg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The report goes to AppConfig2.saveExtra under one fixed key rather than to a network
        // call made here.
        ComponentRegistry3.getInstance(AppConfig2.class)
                .saveExtra(CipherUtil2.decrypt(""), jsonObject);
    }

    /** 支付失败处理 */
    private void failPayment(Activity activity, String code, String name, int payType,
                               SuccessCallback<PayResult> successCallback, ErrorCallback errorCallback) {
        // Only errorCallback is used, and every call reports code -1; startPay routes pay type 4
        // here.
        errorCallback.onError(new BuyResult(-1, CipherUtil2.decrypt("")));
    }

    private String getFingerprint() {
        return buildFingerprint();
    }

    /**
     * Concatenates one field of the device report with the SDK config string and the config
     * default value; a change in any of these gives a different fingerprint, which getUserInfo
     * treats as grounds to drop the cache.
     */
    private String buildFingerprint() {
        String s = "";

        JSONObject deviceReport = DeviceReportBuilder.buildDeviceInfo(application);
        String reportValue = deviceReport.optString(
                CipherUtil2.decrypt(""));

        s += reportValue + MainSdk.getConfigString() + MainSdk.getConfig().getDefaultValue();
        return s;
    }

    /**
     * clearAll empties the whole named MMKV store, not only the keys this class writes.
     */
    private void clearCache() {
        MMKV cache = MmkvManager.INSTANCE.getMmkv(application, mmkvName);
        cache.clearAll();
    }

    /**
     * Updates the field, then persists the expiry together with a freshly built fingerprint, so
     * the stored fingerprint matches what getUserInfo will rebuild on the same device and config.
     */
    private void saveVipExpireTime(long expireAt) {
        vipExpireTime = expireAt;
        MMKV cache = MmkvManager.INSTANCE.getMmkv(application, mmkvName);
        cache.encode(vipExpireKey, expireAt);
        cache.encode(fingerprintKey, buildFingerprint());
    }

    private void sendPayReport(String transactionId, int productType, int status, String message) {
        postPayReport(transactionId, productType, status, message);
    }

    private void setVipExpireTime(long vipExpireTime) {
        this.vipExpireTime = vipExpireTime;
    }

    private void setCachedCode(String cachedCode) {
        this.cachedCode = cachedCode;
    }

    private void setLastSyncTime(long lastSyncTime) {
        this.lastSyncTime = lastSyncTime;
    }

    private long getLastSyncTime() {
        return lastSyncTime;
    }

    /**
     * Receives the expiry from order responses; optLong yields 0 when the field is absent, and
     * that 0 is persisted as well.
     */
    private void updateVipExpireTime(long timeStamp) {
        saveVipExpireTime(timeStamp);
    }

    // endregion 回调封装方法

    //region 实现接口方法

    @Override
    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public String getUserId() {
        return this.userId;
    }

    @Override
    public void queryOrderList(SuccessCallback<JSONArray> successCallback, ErrorCallback errorCallback) {
        // A response without the expected array is reported as error -1 rather than being passed
        // on as an empty array.
        api.getUserProductList(userId, response -> {
            JSONArray result = response.optJSONArray(CipherUtil2.decrypt(""));
            if (result != null) {
                successCallback.onSuccess(result);
            } else {
                errorCallback.onError(new BuyResult(-1, CipherUtil2.decrypt("")));
            }
        }, error -> {
            // Network failures are mapped to a BuyResult by BuyResult.fromError.
            errorCallback.onError(BuyResult.fromError(error));
        });
    }

    @Override
    public void verifyCode(String code, SuccessCallback<String> successCallback, ErrorCallback errorCallback) {

        // Empty or null codes fail immediately, and in this branch a null errorCallback is
        // tolerated.
        if (TextUtils.isEmpty(code)) {
            if (errorCallback != null) {
                errorCallback.onError(new BuyResult(-1, CipherUtil2.decrypt("")));
            }
            return;
        }

        //先检查过缓存
        if (!TextUtils.isEmpty(cachedCode)) {
            if (cachedCode.equals(code)) {
                successCallback.onSuccess(CipherUtil2.decrypt(""));
            } else {
                errorCallback.onError(new BuyResult(2, CipherUtil2.decrypt("")));
            }
            return;
        }

        //再验证服务器
        api.postWithParam(code, new Response.Listener() {
            public void handleResponse(JSONObject response) {
                final int status = response.optInt(CipherUtil2.decrypt(""));
                switch (status) {
                    case 1:
                        //更改缓存码
                        setCachedCode(code);
                        MmkvManager.INSTANCE.getMmkv(application, CipherUtil2.decrypt("")).encode(CipherUtil2.decrypt(""), code);
                        successCallback.onSuccess(CipherUtil2.decrypt(""));
                        break;
                    case 2:
                        errorCallback.onError(new BuyResult(2, CipherUtil2.decrypt("")));
                        break;
                    case 3:
                        errorCallback.onError(new BuyResult(3, CipherUtil2.decrypt("")));
                        break;
                    default:
                        errorCallback.onError(new BuyResult(0, CipherUtil2.decrypt("")));
                        break;
                }
            }

            @Override
            public void onResponse(Object o) {
                // Volley delivers an untyped Object here; the cast relies on the client returning
                // a JSONObject.
                handleResponse((JSONObject) o);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Transport failures report 500 with the Volley message, which may be null.
                errorCallback.onError(new BuyResult(500, error.getMessage()));
            }
        });

    }

    /**
     * 发起支付
     * @param params 商品参数
     * @param successCallback 成功回调
     * @param errorCallback 错误回调
     */
    @Override
    public void startSignPay(BuyParams params, SuccessCallback<PayResult> successCallback, ErrorCallback errorCallback) {
        // A required app package must be installed before any order is created; otherwise the
        // caller gets -1 at once.
        if (!AppHelper.isPackageInstalled(application, CipherUtil2.decrypt(""))) {
            errorCallback.onError(new BuyResult(-1, CipherUtil2.decrypt("")));
            return;
        }

        // Signing orders are always created with pay way 2.
        api.createSignOrder(userId, params.getCommodityId(), 2, new Response.Listener() {
            public void handleResponse(JSONObject response) {
                if (response == null) {
                    errorCallback.onError(new BuyResult(-1, CipherUtil2.decrypt("")));
                    return;
                }
                String payload = response.optString(CipherUtil2.decrypt(""));
                String code = response.optString(CipherUtil2.decrypt(""));
                long vipExpireTime = response.optLong(CipherUtil2.decrypt(""));
                // The expiry from the order response is saved before the payload is used, so it
                // persists even when conversion fails.
                updateVipExpireTime(vipExpireTime);
                try {
                    String param = TimedConverter.convertAde1Timed(payload);
                    // Success here means the scheme URL was handed off, not that payment
                    // completed; the PayResult carries only the order code.
                    ComponentRegistry3.getInstance(AliLoginApi.class).openSchemeUrl(MainSdk.getApp(), param);
                    // 构造返回值
                    PayResult result = new PayResult();
                    result.setOrderCode(code);
                    successCallback.onSuccess(result);
                } catch (Exception e) {
                    e.printStackTrace();
                    errorCallback.onError(new BuyResult(-1, CipherUtil2.decrypt("")));
                }
            }

            @Override
            public void onResponse(Object o) {
                handleResponse((JSONObject) o);
            }
        }, error -> {
            errorCallback.onError(BuyResult.fromError(error));
        });
    }

    /**
     * 查询支付状态
     */
    @Override
    public void queryOrderStatus(String qrCode, SuccessCallback<OrderStatus> successCallback, ErrorCallback errorCallback) {
        // fastjson maps the whole response onto OrderStatus, and a null result becomes error -1.
        api.queryOrderStatus(qrCode, new Response.Listener() {
            public void handleResponse(JSONObject response) {
                // 将JSONObject转换为OrderStatus对象
                OrderStatus status = JSON.parseObject(response.toString(), OrderStatus.class);
                if (status != null) {
                    successCallback.onSuccess(status);
                } else {
                    errorCallback.onError(new BuyResult(-1, CipherUtil2.decrypt("")));
                }
            }

            @Override
            public void onResponse(Object o) {
                handleResponse((JSONObject) o);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                errorCallback.onError(BuyResult.fromError(error));
            }
        });

    }

    @Override
    public void queryProductList(SuccessCallback<JSONArray> successCallback, ErrorCallback errorCallback) {
        // Delegates with a null source, so both product queries share one response handling path.
        queryCommodities(null, successCallback, errorCallback);
    }

    @Override
    public void queryCommodities(String from, SuccessCallback<JSONArray> successCallback,
                               ErrorCallback errorCallback) {
        api.getProductList(from, response -> {
            JSONArray result = response.optJSONArray(CipherUtil2.decrypt(""));
            if (result != null) {
                successCallback.onSuccess(result);
            } else {
                errorCallback.onError(new BuyResult(-1, CipherUtil2.decrypt("")));
            }
        }, error -> {
            errorCallback.onError(BuyResult.fromError(error));
        });
    }

    /**
     * 获取VIP到期时间：
     * 设备指纹变化时清空缓存；有VIP到期时间或本周期已同步时直接返回缓存，否则向服务器查询
     */
    @Override
    public void getUserInfo(SuccessCallback<VipInfo> successCallback) {
        // A fingerprint mismatch wipes the MMKV store and resets expiry, code and sync time, so
        // the checks below fall through to the server.
        if (!TextUtils.isEmpty(fingerprint)) {
            String _fingerprint = buildFingerprint();
            if (!_fingerprint.equals(fingerprint)) {
                clearCache();
                vipExpireTime = 0;
                cachedCode = "";
                lastSyncTime = 0;
            }
        }

        //VIP时间不为空
        if (vipExpireTime > 0) {
            VipInfo data = new VipInfo();
            data.setExpireTime(vipExpireTime);
            data.setCode(cachedCode);
            successCallback.onSuccess(data);
            return;
        }
        //这个周期内同步过了直接返回
        if (lastSyncTime > 0 && ServerTimeSync.isSameCycle(System.currentTimeMillis(), lastSyncTime)) {
            VipInfo data = new VipInfo();
            data.setExpireTime(vipExpireTime);
            data.setCode(cachedCode);
            successCallback.onSuccess(data);
            return;
        }

        api.getVipInfo(new Response.Listener() {
            public void handleResponse(JSONObject response) {
                String _cachedCode = response.optString(CipherUtil2.decrypt(""));
                long _vipExpireTime = response.optLong(CipherUtil2.decrypt(""));

                // A response code equal to one fixed value is treated as no code and stored as
                // empty.
                if (CipherUtil2.decrypt("").equals(_cachedCode)) {
                    _cachedCode = "";
                }
                VipInfo data = new VipInfo();
                data.setExpireTime(_vipExpireTime);
                data.setCode(_cachedCode);

                // Fields are updated before persisting, so getLastSyncTime reads the new time; the
                // four values, including the current fingerprint, are then written to MMKV.
                setVipExpireTime(_vipExpireTime);
                setCachedCode(_cachedCode);
                setLastSyncTime(System.currentTimeMillis());
                MMKV cache = MmkvManager.INSTANCE.getMmkv(application, CipherUtil2.decrypt(""));
                cache.encode(CipherUtil2.decrypt(""), _vipExpireTime);
                cache.encode(CipherUtil2.decrypt(""), _cachedCode);
                cache.encode(CipherUtil2.decrypt(""), getLastSyncTime());
                cache.encode(CipherUtil2.decrypt(""), getFingerprint());
                successCallback.onSuccess(data);
            }

            @Override
            public void onResponse(Object o) {
                handleResponse((JSONObject) o);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Errors still reach the success callback, with expiry 0 and an empty code;
                // nothing is cached, so the next call requests again.
                VipInfo data = new VipInfo();
                data.setExpireTime(0L);
                data.setCode("");
                successCallback.onSuccess(data);
            }
        });
    }

    @Override
    public void buyByWechat(BuyParams params, SuccessCallback<PayResult> successCallback, ErrorCallback errorCallback) {
        // Uses the current top Activity and pay way 1.
        startPay(ActivityUtils.getTopActivity(), 1, params, successCallback, errorCallback);
    }

    @Override
    public void startPay(Activity activity, int payWayId, BuyParams params,
                             SuccessCallback<PayResult> successCallback, ErrorCallback errorCallback) {
        // Accepted pay ways are 0, 1, 2 and 4; 0 is then mapped to 1, so automatic payment takes
        // the WeChat path.
        if (payWayId != 0 && payWayId != 1 && payWayId != 2 && payWayId != 4) {
            errorCallback.onError(new BuyResult(-1, CipherUtil2.decrypt("")));
            return;
        }

        //自动支付
        if (payWayId == 0) {
            payWayId = 1;
        }

        final String bizCode = params.getCommodityId();
        // Copied into a final local because the anonymous listener cannot capture the reassigned
        // parameter.
        final int payType = payWayId;
        api.createOrder(userId, bizCode, params.getCommodityNum(), payWayId,
                params.getExtraParam(), new Response.Listener() {
            public void handleResponse(JSONObject response) {
                if (response == null) {
                    errorCallback.onError(new BuyResult(-1, CipherUtil2.decrypt("")));
                    return;
                }
                String code = response.optString(CipherUtil2.decrypt(""));
                String payInfo = response.optString(CipherUtil2.decrypt(""));
                long vipExpireTime = response.optLong(CipherUtil2.decrypt(""));
                // As in startSignPay, the expiry is saved before the payload is converted.
                updateVipExpireTime(vipExpireTime);
                try {
                    String param = TimedConverter.convertAde1Timed(payInfo);
                    // Example: payWayId 0 becomes payType 1 and goes to payWithWeChat, 2 goes to
                    // payWithAlipay with the given Activity, and 4 goes to failPayment.
                    if (payType == 1) {
                        payWithWeChat(code, param, payType, successCallback, errorCallback);
                    } else if (payType == 2) {
                        payWithAlipay(activity, code, payType, param, successCallback, errorCallback);
                    } else if (payType == 4) {
                        failPayment(activity, code, bizCode, payType, successCallback, errorCallback);
                    }
                } catch (Exception e) {
                    // Exceptions from conversion or dispatch are reported to AdReporter and then
                    // passed to the caller as -1.
                    AdReporter.reportErrorCode(-1, CipherUtil2.decrypt(""));
                    errorCallback.onError(new BuyResult(-1, CipherUtil2.decrypt("")));
                }
            }

            @Override
            public void onResponse(Object o) {
                handleResponse((JSONObject) o);
            }
        }, error -> {
            // The reported message puts a fixed prefix before the mapped error message, while the
            // caller receives the BuyResult unchanged.
            BuyResult buyResult = BuyResult.fromError(error);
            AdReporter.reportErrorCode(buyResult.getCode(), CipherUtil2.decrypt("") + buyResult.getMessage());
            errorCallback.onError(buyResult);
        });
    }

    //endregion 实现接口方法
}
