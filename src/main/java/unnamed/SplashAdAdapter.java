/*
 * Wraps a splash ad from the SDK's SplashAD class behind the adapter interface inherited from
 * GdtRewardVideoAd. onFinishCommitted builds a listener and fetches the ad without showing it. The
 * listener turns SDK events into adListener calls, price results and steps of the load chain.
 * Showing happens later through showAd, which checks the container view and the activity before
 * handing the view to splashAd. Bid outcomes go back to the same splashAd instance, so win and
 * loss notices are skipped until onFinishCommitted has created it.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

public class SplashAdAdapter extends GdtRewardVideoAd {

    /**
     * Created in onFinishCommitted and null until then, which the bid-notice methods check for.
     */
    private SplashAD splashAd;
    /**
     * Set when onADLoaded fires; onNoAD uses it to tell a failure after a successful load from a
     * failed fetch.
     */
    private boolean loaded;
    /**
     * Guards onADTick so that onAdShown reaches the listener at most once per adapter.
     */
    private boolean tickHandled;

    public SplashAdAdapter(Context context, BaseDownloadHelper request, PositionConfigBean.PositionConfigItem config, AdListener2 callback, AdContainer container, String adCoreVersion) {
        super(context, request, config, callback, container, adCoreVersion);
    }

    @Override
    public void onFinishCommitted() {

        SplashADListener splashADListener = new SplashADListener() {
            /**
             * 开屏展示成功
             */
            public void onADPresent() {
                LogHelper.info(tag, StringDecoder.decrypt(""));
                if (adListener != null) {
                    adListener.onAdRewarded();
                }
            }

            /**
             * 展示结束
             */
            public void onADDismissed() {
                LogHelper.info(tag, StringDecoder.decrypt(""));

                if (adListener != null) {
                    adListener.onAdClosed();
                }
            }

            /**
             * 曝光回调
             */
            public void onADExposure() {
                LogHelper.info(tag, StringDecoder.decrypt(""));
            }

            /**
             * 倒计时回调
             *
             * @param millisUntilFinished 剩余毫秒数
             */
            public void onADTick(long millisUntilFinished) {

                // Ticks arrive repeatedly during the countdown, and the first one at or below 900
                // triggers onAdShown. For example, with ticks of 1900 then 900, it fires on the
                // 900 tick, and tickHandled makes later ticks do nothing.
                if (millisUntilFinished <= (long) 900 && null != adListener && !tickHandled) {
                    LogHelper.info(tag, StringDecoder.decrypt("") + millisUntilFinished);
                    adListener.onAdShown();
                    tickHandled = true;
                }
            }

            /**
             * 无广告回调
             */
            public void onNoAD(AdError error) {
                // Defaults used when the SDK passes no error object: code 500 and an empty
                // message.
                int code = 500;
                String msg = "";
                if (error != null) {
                    code = error.getErrorCode();
                    msg = error.getErrorMsg();
                }

                LogHelper.error(tag, StringDecoder.decrypt("") + code + StringDecoder.decrypt("") + msg);
                loading = false;
                // After a successful load, the failure is reported to the caller as a load
                // failure. Before any load, a bid report with status 3 is sent instead, and
                // loadNext moves on to the next source.
                if(loaded){
                    SplashAdAdapter.this.notifyLoadFailed(code, msg);
                    SplashAdAdapter.this.recordError(code + StringDecoder.decrypt("") + msg);
                }else{
                    SplashAdAdapter.this.sendBidReport("", 0, 3);
                    SplashAdAdapter.this.recordError(code + StringDecoder.decrypt("") + msg);
                    SplashAdAdapter.this.loadNext();
                }
            }

            /**
             * 点击回调
             */
            public void onADClicked() {
                LogHelper.info(tag, StringDecoder.decrypt(""));
                if (adListener != null) {
                    adListener.onAdClicked();
                }
            }

            /**
             * 成功加载广告后回调
             */
            public void onADLoaded(long expireTimestamp) {
                // Price data is read from splashAd and passed on before loaded is set and the
                // listener hears onAdLoaded.
                onPriceResult(splashAd.getECPM(), splashAd.getECPMLevel());
                loaded = true;
                setCustomParam(splashAd.getExtraInfo());
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }
        };

        // The constructor that takes a sourceId is used only when one is present; both calls pass
        // the same 5000 value.
        if(TextUtils.isEmpty(sourceId)){
            splashAd = new SplashAD(context, getPositionId(), splashADListener, 5000);
        }else{
            splashAd = new SplashAD(context, getPositionId(), splashADListener, 5000, sourceId);
        }
        // Loads without displaying; showSplash displays the ad later by passing the container view
        // to showAd.
        splashAd.fetchAdOnly();
    }


    @Override
    public boolean isAvailable() {
        return true;
    }

    @Override
    public void handleBidResult(String reason, int winPrice) {

        if(splashAd != null){
            LogHelper.debug(tag, StringDecoder.decrypt("") + getPositionId() + StringDecoder.decrypt("") + index + StringDecoder.decrypt("") + reason + StringDecoder.decrypt("") + winPrice);
            splashAd.sendLossNotification(winPrice, 1, reason);
        }
    }

    @Override
    public boolean canRetry() {
        return true;
    }

    @Override
    public void showAd(Activity act) {
        showSplash(act);
    }

    @Override
    public Object getAdInfo() throws Throwable {
        return buildJson();
    }

    @Override
    public void notifyWin() {

        if (null != splashAd) {
            splashAd.sendWinNotification(runnerUpPriceCents);
        }
    }

    public JSONObject buildJson() throws Throwable {
        JSONObject result = getAdJson(splashAd);
        return result;
    }

    private void showSplash(Activity context) {
        // Each check short-circuits, so getContainerView is never called on a null container, and
        // isAttachedToWindow runs only when both the view and a non-finishing activity exist. For
        // example, a finishing activity makes valid false.
        boolean valid = container != null && container.getContainerView() != null;
        valid = valid && (context != null && !context.isFinishing());
        valid = valid && container.getContainerView().isAttachedToWindow();
        LogHelper.info(tag, StringDecoder.decrypt("") + valid);
        if(valid) {
            splashAd.showAd(container.getContainerView());
        }else{
            LogHelper.error(null, StringDecoder.decrypt(""));
            // A failed show is reported through the load-failure path with code -500.
            notifyLoadFailed(-500, StringDecoder.decrypt(""));
            recordError(StringDecoder.decrypt(""));
        }
    }
}
