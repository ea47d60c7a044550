/*
 * Loads one native ad through the com.qq.e unified native SDK inside the parent adapter's
 * lifecycle. onFinishCommitted registers a listener and requests the ad; on success the first item
 * goes into adData, its price is reported, adContent is built and adListener is told. An empty
 * result or an SDK error falls back to loadNext. Bid notices, view binding, resume and destroy
 * read adData and do nothing while it is null.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.pack.view.style.NativeAdStyle29;

import java.util.List;

import org.json.JSONObject;

public class UnifiedNativeAd extends GdtRewardVideoAd {

    private NativeUnifiedADData adData;

    public UnifiedNativeAd(Context context, BaseDownloadHelper helper, PositionConfigBean.PositionConfigItem positionConfig, AdListener2 adListener, AdContainer container, String sourceId) {
        super(context, helper, positionConfig, adListener, container, sourceId);
    }

    @Override
    public void onFinishCommitted() {
        NativeADUnifiedListener listener = new NativeADUnifiedListener() {
            @Override
            public void onADLoaded(List<NativeUnifiedADData> list) {
                // A null or empty list is handled as no fill, but unlike onNoAD it sends no bid
                // report and records no error.
                if (list == null || list.isEmpty()) {
                    loadNext();
                    return;
                }
                // Only the first element is used, matching the request for one ad.
                adData = list.get(0);
                onPriceResult(adData.getECPM(), adData.getECPMLevel());
                setCustomParam(adData.getExtraInfo());
                adContent = new UnifiedNativeAdItem(adData, getRequestId(), getSourceName(), positionId, adListener);
                // The loaded flag and the callback come after adContent is assigned, so listeners
                // see a finished item.
                loaded = true;
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                // Reports a zero-price bid result before logging, moving to the next source and
                // recording the code and message.
                sendBidReport("", 0, 3);
                LogHelper.error(tag, CipherUtil2.decrypt("") + adError.getErrorCode() + CipherUtil2.decrypt("") + adError.getErrorMsg());
                loadNext();
                recordError(adError.getErrorCode() + CipherUtil2.decrypt("") + adError.getErrorMsg());
            }
        };
        NativeUnifiedAD nativeUnifiedAD;
        // With no sourceId the three-argument constructor is used; otherwise sourceId is passed to
        // the SDK as well.
        if (TextUtils.isEmpty(sourceId)) {
            nativeUnifiedAD = new NativeUnifiedAD(context, positionId, listener);
        } else {
            nativeUnifiedAD = new NativeUnifiedAD(context, positionId, listener, sourceId);
        }
        // Request a single ad
        nativeUnifiedAD.loadData(1);
    }

    public void bindAppInfo(NativeAdStyle29 style29) {
        // Compliance details are copied only when the SDK supplies them; otherwise the style keeps
        // its current values.
        if (adData != null && adData.getAppMiitInfo() != null) {
            style29.setVersionName(adData.getAppMiitInfo().getVersionName());
            style29.setAuthorName(adData.getAppMiitInfo().getAuthorName());
            style29.setPrivacyAgreement(adData.getAppMiitInfo().getPrivacyAgreement());
            style29.setPermissionsUrl(adData.getAppMiitInfo().getPermissionsUrl());
        }
    }

    @Override
    public boolean isAvailable() {
        // Returns true whether or not a load has finished.
        return true;
    }

    @Override
    public boolean canRetry() {
        return true;
    }

    @Override
    public void handleBidResult(String totalBidAdn, int totalBidPrice) {
        // Passes the winning source name and price to the SDK, only once an ad exists.
        if (adData != null) {
            LogHelper.debug(tag, CipherUtil2.decrypt("") + getSourceName() + CipherUtil2.decrypt("") + positionId + CipherUtil2.decrypt("") + totalBidAdn + CipherUtil2.decrypt("") + totalBidPrice);
            // Report the lost bid with reason code 1
            adData.sendLossNotification(totalBidPrice, 1, totalBidAdn);
        }
    }

    @Override
    public void notifyWin() {
        if (adData != null) {
            // The win notice carries the inherited runner-up price.
            adData.sendWinNotification(runnerUpPriceCents);
        }
    }

    @Override
    public AdView wrapLoadCallback(AdView adView) {
        // Only NativeAdStyle29 views get the app details; every view still goes through the parent
        // wrapping.
        if (adView instanceof NativeAdStyle29) {
            NativeAdStyle29 style29 = (NativeAdStyle29) adView;
            bindAppInfo(style29);
        }
        return super.wrapLoadCallback(adView);
    }

    @Override
    public void resume() {
        super.resume();
        if (adData != null) {
            adData.resume();
        }
    }

    @Override
    public void destroy() {
        // The parent is torn down before the SDK ad object.
        super.destroy();
        if (adData != null) {
            adData.destroy();
        }
    }

    @Override
    public void showAd(Activity activity) {
        if (adContent != null) {
            // The item's listener is replaced by one wrapping adListener; renderAd runs even when
            // no item was built.
            adContent.setAdListener(new AdEventAdapter(adListener, null));
        }
        renderAd();
    }

    @Override
    public Object getAdInfo() throws Throwable {
        return buildJsonObject();
    }

    public JSONObject buildJsonObject() throws Throwable {
        return getAdJson(adData);
    }
}
