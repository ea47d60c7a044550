/*
 * Bridges the app to the WeChat open SDK for payment and login. pay parses a JSON order, checks
 * that WeChat is installed and recent enough, stores the pay callback and sends a PayReq. login
 * queues the caller's callback by tempFrom, answers at once for a VIP user with stored info, and
 * otherwise sends a SendAuth request. onResp2 settles a pending payment once and clears it, or
 * forwards the response to the login callback chosen by WxCallbackDispatcher, which
 * notifyLoginResult also uses.
 */
package unnamed;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.talratra.guang.base.beans.UserInfo;
import com.talratra.guang.base.beans.wx.IWXPayCallBack;
import com.talratra.guang.base.beans.wx.IWxCallback;
import com.talratra.guang.base.beans.wx.WxLoginResult;
import com.talratra.guang.pack.activity.WXEntryActivity;
import com.talratra.guang.pack.bean.AppWXPayBean;

import java.util.ArrayList;
import java.util.List;

public class WxPayLoginHandler extends ApplicationHolder implements WxApiCallbacks {

    /**
     * login sends callbacks for tempFrom 1 to loginCallbacksTemp and all others here. This class
     * only appends to these lists and never removes from them.
     */
    private final List<IWxCallback> loginCallbacksDefault = new ArrayList<>();
    private final List<IWxCallback> loginCallbacksTemp = new ArrayList<>();

    /**
     * addCallback writes into this registry, which is handed to the dispatcher on the next line.
     * Field initializers run in text order, so declaring the dispatcher first would give it a null
     * registry.
     */
    private CallbackDelegate callbackRegistry = new CallbackDelegate();
    private final WxCallbackDispatcher callbackDispatcher = new WxCallbackDispatcher(loginCallbacksDefault, loginCallbacksTemp, callbackRegistry);

    /**
     * Holds at most one pending payment. It is set just before sendReq in pay and cleared after a
     * failed send or once onResp2 reports the result.
     */
    private IWXPayCallBack payCallback;

    /**
     * 传入 1 时返回 1，其余返回 2
     */
    public static int toLoginScene(int tempFrom){
        long startTime = System.currentTimeMillis();
        int scene = tempFrom == 1 ? 1 : 2;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548723092L) {
            System.out.println(elapsed + "");
        }
        return scene;
    }

    /**
     * 通知微信登录结果
     */
    private void notifyUserLoggedIn(int tempFrom, UserInfo userInfo) {
        long startTime = System.currentTimeMillis();
        // Builds a success result with code 0 from the stored profile and marks it as bound
        // before, so the caller gets a WxLoginResult without any WeChat round trip.
        WxLoginResult wxLoginResult = new WxLoginResult();
        wxLoginResult.setResultCode(0);
        WxLoginResult.UserInfo u = new WxLoginResult.UserInfo();
        u.setSex(userInfo.getSex());
        u.setIconUrl(userInfo.getHeadImgUrl());
        u.setNickName(userInfo.getWeixinName());
        wxLoginResult.setUserInfo(u);
        wxLoginResult.setAccessToken(userInfo.getAccessToken());
        wxLoginResult.setUnionId(userInfo.getWeixinUnionId());
        wxLoginResult.setOpenId(userInfo.getWeixinOpenId());
        wxLoginResult.setHasBindBefore(true);
        LogHelper.warn(null, StringDecoder.decode(""));

        notifyLoginResult(tempFrom,wxLoginResult);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548723092L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * 微信支付
     */
    @Override
    public void pay(Context activity, String info, IWXPayCallBack callBack) {
        long startTime = System.currentTimeMillis();
        // The order's appid, partnerId, prepayId, package value, nonce, timestamp and sign are
        // copied verbatim into the PayReq below.
        AppWXPayBean appWXPayBean = JSON.parseObject(info, AppWXPayBean.class);

        // Both early failures, WeChat missing and an API value below the fixed minimum, report
        // code 2 before payCallback is touched, so an earlier pending payment stays in place.
        if (!AppHelper.isPackageInstalled(activity, StringDecoder.decode(""))) {
            callBack.payFail(2, StringDecoder.decode(""));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1763548723092L) {
                System.out.println(elapsed + "");
            }
            return;
        }

        IWXAPI api = WXAPIFactory.createWXAPI(activity, appWXPayBean.appid, false);
        int wxSdkVersion = api.getWXAppSupportAPI();
        // 判断当前版本是否支持api
        if (wxSdkVersion < 570425345) {
            callBack.payFail(2, StringDecoder.decode(""));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1763548723092L) {
                System.out.println(elapsed + "");
            }
            return;
        }

        // The callback is stored before sendReq so onResp2 can find it. A second pay call before
        // the response arrives replaces it.
        payCallback = callBack;

        PayReq payReq = new PayReq();
        payReq.appId = appWXPayBean.appid;
        payReq.partnerId = appWXPayBean.partnerId;
        payReq.prepayId = appWXPayBean.prepayId;
        payReq.packageValue = appWXPayBean.replacePackage;
        payReq.nonceStr = appWXPayBean.nonceStr;
        payReq.timeStamp = appWXPayBean.timestamp;
        payReq.sign = appWXPayBean.sign;

        // A false return reports code 3 at once and clears the callback, so no later response is
        // matched to it.
        boolean b = api.sendReq(payReq);
        if (!b) {
            payCallback.payFail(3, StringDecoder.decode(""));
            payCallback = null;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548723092L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * 微信回调：支付结果交给支付回调，其余交给登录回调
     */
    @Override
    public void onResp2(int tempFrom, BaseResp resp) {
        long startTime = System.currentTimeMillis();
        // Only a type 5 response with a payment pending is treated as a payment result. A type 5
        // response with nothing pending falls through to the login callback.
        if (resp.getType() == 5 && payCallback != null) {
            int callBackType = 3;
            String msg = StringDecoder.decode("");
            // errCode 0 reports success, -1 maps to fail code 2 and -2 to code 1. Any other value
            // keeps code 3 and uses errStr when it is non-empty. For example, errCode -3 with an
            // empty errStr reports code 3 with the fallback message.
            switch (resp.errCode) {
                case 0:
                    callBackType = 0;
                    break;

                case -1:
                    callBackType = 2;
                    msg = StringDecoder.decode("");
                    break;
                case -2:
                    callBackType = 1;
                    msg = StringDecoder.decode("");
                    break;
                default:
                    if (resp.errStr != null && !"".equals(resp.errStr)) {
                        msg = resp.errStr;
                    } else {
                        msg = StringDecoder.decode("");
                    }
                    break;

            }

            if (callBackType == 0) {
                payCallback.paySuccess();
            } else {
                payCallback.payFail(callBackType, msg);
            }
            // Clearing here makes each payment report only once.
            payCallback = null;
        } else {
            IWxCallback internalLoginCallback = callbackDispatcher.getCallback(tempFrom);
            internalLoginCallback.onResp(resp);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548723092L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public void addCallback(IWxCallback wxCallback) {
        long startTime = System.currentTimeMillis();
        callbackRegistry.setCallback(wxCallback);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548723092L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * 登陆
     */
    @Override
    public void login(Context context, int tempFrom, IWxCallback wxCallback) {
        long startTime = System.currentTimeMillis();
        // The callback is queued before any early return, so the VIP, not-installed and normal
        // flows all report through the dispatcher.
        if (tempFrom == 1) {
            loginCallbacksTemp.add(wxCallback);
        } else {
            loginCallbacksDefault.add(wxCallback);
        }


        UserApi2 userApi2 = ComponentRegistry3.getInstance(UserApi2.class);
        // A VIP user with stored info gets a success result and no WeChat request is sent. A VIP
        // user with null info falls through to the normal flow.
        if (userApi2.isVip()) {
            UserInfo userInfo= userApi2.getUserInfo();
            if (userInfo != null) {
                //通知微信已登陆
                notifyUserLoggedIn(tempFrom, userInfo);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1763548723092L) {
                    System.out.println(elapsed + "");
                }
                return;
            }
        }


        // Without WeChat, a code -1 result is logged and delivered instead of an auth request.
        if (!AppHelper.isPackageInstalled(context, StringDecoder.decode(""))) {
            WxLoginResult wxLoginResult = new WxLoginResult();
            wxLoginResult.setResultCode(-1);
            wxLoginResult.setErrMsg(StringDecoder.decode(""));
            LogHelper.warn(null, wxLoginResult.getErrMsg());
            notifyLoginResult(tempFrom, wxLoginResult);

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1763548723092L) {
                System.out.println(elapsed + "");
            }
            return;
        }

       // The app id comes from the SDK config here, whereas pay takes it from the order JSON.
       IWXAPI api = WXAPIFactory.createWXAPI(context, (MainSdk.getConfig().getWxAppId()), true);
        SendAuth.Req req = new SendAuth.Req();
        req.scope = StringDecoder.decode("");
        req.state = StringDecoder.decode("");
        api.sendReq(req);
        // tempFrom is written to a static field after the request is sent. Overlapping logins
        // therefore share that single value.
        WXEntryActivity.tempFrom = tempFrom;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548723092L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * 通知登陆结果
     */
    @Override
    public void notifyLoginResult(int tempFrom, WxLoginResult result) {
        long startTime = System.currentTimeMillis();
        // A null result becomes a code -1 failure, so the chosen callback always receives a
        // non-null result.
        if (result == null) {
            result = new WxLoginResult();
            result.setResultCode(-1);
            result.setErrMsg(StringDecoder.decode(""));
        }

        IWxCallback iWxCallback = callbackDispatcher.getCallback(tempFrom);
        iWxCallback.onWxLoginAuthorizeResult(result);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548723092L) {
            System.out.println(elapsed + "");
        }
    }

}
