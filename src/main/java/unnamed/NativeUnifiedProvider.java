/*
 * Loads one native unified ad for a placement, reports its price, wraps it for display and relays
 * bidding and lifecycle calls to it. onFinishCommitted creates the ad loader with an anonymous
 * listener and requests a single ad. On success the listener stores the first result in adData,
 * reports its price, builds adContent and marks the provider loaded. An empty result or an error
 * hands control to loadNext instead. The later methods that use adData check it for null first,
 * because it stays null whenever no ad arrived.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

public class NativeUnifiedProvider extends GdtRewardVideoAd {
    /**
     * This is set only in onADLoaded, from the first item of the returned list. It remains null
     * after an empty result or an error.
     */
    private NativeUnifiedADData adData;

    public NativeUnifiedProvider(Context context, BaseDownloadHelper baseDownloadHelper, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener2 adListener2, AdContainer adContainer, String str) {
        super(context, baseDownloadHelper, positionConfigItem, adListener2, adContainer, str);
    }

    @Override
    public void onFinishCommitted() {
        long currentTimeMillis = System.currentTimeMillis();
        // Results arrive through these callbacks after loadData returns. Both the empty-list path
        // and the error path call loadNext, so another source is tried.
        NativeADUnifiedListener adListener = new NativeADUnifiedListener() {
            @Override
            public void onADLoaded(List<NativeUnifiedADData> list) {
                long currentTimeMillis = System.currentTimeMillis();
                if (list == null || list.isEmpty()) {
                    NativeUnifiedProvider.this.loadNext();
                } else {
                    // Only the first ad is kept, which matches the single ad requested by
                    // loadData(1).
                    NativeUnifiedProvider.this.adData = list.get(0);
                    NativeUnifiedProvider.this.onPriceResult(NativeUnifiedProvider.this.adData.getECPM(), NativeUnifiedProvider.this.adData.getECPMLevel());
                    NativeUnifiedProvider.this.setCustomParam(NativeUnifiedProvider.this.adData.getExtraInfo());
                    // build stays null when soundMode is 0, so the item gets no video option. With
                    // soundMode 2, both muted flags are false.
                    VideoOption build = null;
                    // A non-zero video mode configures playback; mode 1 plays muted
                    if (NativeUnifiedProvider.this.soundMode != 0) {
                        build = new VideoOption.Builder().setAutoPlayMuted(NativeUnifiedProvider.this.soundMode == 1).setDetailPageMuted(NativeUnifiedProvider.this.soundMode == 1).build();
                    }
                    // adContent carries the same adListener as the provider, so events from the
                    // rendered item reach it directly.
                    NativeUnifiedProvider.this.adContent = new UnifiedNativeAdItem(NativeUnifiedProvider.this.adData, build, NativeUnifiedProvider.this.sourceId, NativeUnifiedProvider.this.getSourceName(), NativeUnifiedProvider.this.positionId, NativeUnifiedProvider.this.adListener);
                    // loaded is set before the listener is told, so an onAdLoaded handler already
                    // sees the provider as loaded.
                    NativeUnifiedProvider.this.loaded = true;
                    if (NativeUnifiedProvider.this.adListener != null) {
                        NativeUnifiedProvider.this.adListener.onAdLoaded();
                    }
                }
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1763548712255L) {
                    System.out.println(currentTimeMillis2 + "");
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                long currentTimeMillis = System.currentTimeMillis();
                // The bid report and log come first. loadNext is then requested before recordError
                // stores the code and message, so the error is recorded after the fallback has
                // started.
                NativeUnifiedProvider.this.sendBidReport("", 0, 3);
                LogHelper.error(NativeUnifiedProvider.this.tag, TextDecoder.decode("") + adError.getErrorCode() + TextDecoder.decode("") + adError.getErrorMsg());
                NativeUnifiedProvider.this.loadNext();
                NativeUnifiedProvider.this.recordError(adError.getErrorCode() + TextDecoder.decode("") + adError.getErrorMsg());
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1763548712255L) {
                    System.out.println(currentTimeMillis2 + "");
                }
            }
        };
        // TextUtils.isEmpty is true for both null and "", and either case uses the constructor
        // without a source id.
        NativeUnifiedAD nativeUnifiedAD = TextUtils.isEmpty(this.sourceId) ? new NativeUnifiedAD(this.context, this.positionId, adListener) : new NativeUnifiedAD(this.context, this.positionId, adListener, this.sourceId);
        // The request for one ad is made here, and its outcome is delivered only through the
        // listener above.
        nativeUnifiedAD.loadData(1);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1763548712256L) {
            System.out.println(currentTimeMillis2 + "");
        }
    }

    @Override
    public boolean isAvailable() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1763548712256L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return true;
    }

    @Override
    public void handleBidResult(String str, int i) {
        long currentTimeMillis = System.currentTimeMillis();
        if (this.adData != null) {
            LogHelper.debug(this.tag, TextDecoder.decode("") + getSourceName() + TextDecoder.decode("") + this.positionId + TextDecoder.decode("") + str + TextDecoder.decode("") + i);
            this.adData.sendLossNotification(i, 1, str);
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1763548712256L) {
            System.out.println(currentTimeMillis2 + "");
        }
    }

    @Override
    public void destroy() {
        long currentTimeMillis = System.currentTimeMillis();
        // Base-class cleanup runs before the ad data itself is destroyed.
        super.destroy();
        if (this.adData != null) {
            this.adData.destroy();
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1763548712256L) {
            System.out.println(currentTimeMillis2 + "");
        }
    }

    @Override
    public boolean canRetry() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1763548712256L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return true;
    }

    @Override
    public void showAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        // Without adContent the listener is not replaced, but renderAd is still called below.
        if (this.adContent != null) {
            this.adContent.setAdListener(new AdEventAdapter(this.adListener, null) {
                @Override
                public void onAdRewarded() {
                    long currentTimeMillis = System.currentTimeMillis();
                    super.onAdRewarded();
                    long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                    if (currentTimeMillis2 > 1763548712255L) {
                        System.out.println(currentTimeMillis2 + "");
                    }
                }
            });
        }
        renderAd();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1763548712256L) {
            System.out.println(currentTimeMillis2 + "");
        }
    }

    public JSONObject buildExtraJson() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        // The JSON is built from whatever adData currently holds, including before any ad has
        // loaded.
        JSONObject parseJsonResult = getAdJson(this.adData);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1763548712256L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return parseJsonResult;
    }

    @Override
    public Object getAdInfo() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        // getAdInfo returns the same JSON that buildExtraJson produces, typed as Object.
        JSONObject buildExtraJson = buildExtraJson();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1763548712256L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return buildExtraJson;
    }

    @Override
    public void notifyWin() {
        long currentTimeMillis = System.currentTimeMillis();
        if (this.adData != null) {
            // The win notice passes runnerUpPriceCents and is skipped when no ad was loaded.
            this.adData.sendWinNotification(this.runnerUpPriceCents);
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1763548712256L) {
            System.out.println(currentTimeMillis2 + "");
        }
    }

    @Override
    public void resume() {
        long currentTimeMillis = System.currentTimeMillis();
        // Base-class resume runs first, then the loaded ad is resumed if one exists.
        super.resume();
        if (this.adData != null) {
            this.adData.resume();
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1763548712256L) {
            System.out.println(currentTimeMillis2 + "");
        }
    }
}
