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

    private SplashAD splashAd;
    private boolean loaded;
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
                LogHelper.info(logTag, StringDecoder.decrypt(""));
                if (adCallback != null) {
                    adCallback.onAdRewarded();
                }
            }

            /**
             * 展示结束
             */
            public void onADDismissed() {
                LogHelper.info(logTag, StringDecoder.decrypt(""));

                if (adCallback != null) {
                    adCallback.onAdClosed();
                }
            }

            /**
             * 曝光回调
             */
            public void onADExposure() {
                LogHelper.info(logTag, StringDecoder.decrypt(""));
            }

            /**
             * 倒计时回调
             *
             * @param millisUntilFinished 剩余毫秒数
             */
            public void onADTick(long millisUntilFinished) {

                if (millisUntilFinished <= (long) 900 && null != adCallback && !tickHandled) {
                    LogHelper.info(logTag, StringDecoder.decrypt("") + millisUntilFinished);
                    adCallback.onAdShown();
                    tickHandled = true;
                }
            }

            /**
             * 无广告回调
             */
            public void onNoAD(AdError error) {
                int code = 500;
                String msg = "";
                if (error != null) {
                    code = error.getErrorCode();
                    msg = error.getErrorMsg();
                }

                LogHelper.error(logTag, StringDecoder.decrypt("") + code + StringDecoder.decrypt("") + msg);
                adLoading = false;
                if(loaded){
                    SplashAdAdapter.this.notifyLoadFailed(code, msg);
                    SplashAdAdapter.this.notifyFailMessage(code + StringDecoder.decrypt("") + msg);
                }else{
                    SplashAdAdapter.this.sendBidReport("", 0, 3);
                    SplashAdAdapter.this.recordLoadError(code + StringDecoder.decrypt("") + msg);
                    SplashAdAdapter.this.runFallback();
                }
            }

            /**
             * 点击回调
             */
            public void onADClicked() {
                LogHelper.info(logTag, StringDecoder.decrypt(""));
                if (adCallback != null) {
                    adCallback.onAdClicked();
                }
            }

            /**
             * 成功加载广告后回调
             */
            public void onADLoaded(long expireTimestamp) {
                onPriceResult(splashAd.getECPM(), splashAd.getECPMLevel());
                loaded = true;
                setCustomParam(splashAd.getExtraInfo());
                if (adCallback != null) {
                    adCallback.onAdLoaded();
                }
            }
        };

        if(TextUtils.isEmpty(bidToken)){
            splashAd = new SplashAD(context, getPlacementId(), splashADListener, 5000);
        }else{
            splashAd = new SplashAD(context, getPlacementId(), splashADListener, 5000, bidToken);
        }
        splashAd.fetchAdOnly();
    }


    @Override
    public boolean isActivityAvailable() {
        return true;
    }

    @Override
    public void handleBidResult(String reason, int winPrice) {

        if(splashAd != null){
            LogHelper.debug(logTag, StringDecoder.decrypt("") + getRequestParams().getPosId() + StringDecoder.decrypt("") + adIndex + StringDecoder.decrypt("") + reason + StringDecoder.decrypt("") + winPrice);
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
    public Object toJsonData() throws Throwable {
        return buildJson();
    }

    @Override
    public void startBidding() {

        if (null != splashAd) {
            splashAd.sendWinNotification(winPrice);
        }
    }

    public JSONObject buildJson() throws Throwable {
        JSONObject result = parseJsonResult(splashAd);
        return result;
    }

    private void showSplash(Activity context) {
        boolean valid = container != null && container.getView() != null;
        valid = valid && (context != null && !context.isFinishing());
        valid = valid && container.getView().isAttachedToWindow();
        LogHelper.info(logTag, StringDecoder.decrypt("") + valid);
        if(valid) {
            splashAd.showAd(container.getView());
        }else{
            LogHelper.error(null, StringDecoder.decrypt(""));
            notifyLoadFailed(-500, StringDecoder.decrypt(""));
            notifyFailMessage(StringDecoder.decrypt(""));
        }
    }
}
