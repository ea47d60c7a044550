/*
 * Loads one native ad through KsAdSDK's load manager and wraps it for the rest of the ad flow.
 * onFinishCommitted defers the request until the SDK is ready. On an error or an empty result the
 * listener calls loadNext and then recordError. On success it keeps the first ad, passes its media
 * extra info to setRewardExtra, stores a KsNativeAdAdapter in adContent and notifies adListener.
 * showAd renders through renderAd, and getAdInfo reads an AdInfo field from the stored ad by
 * reflection.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ReflectUtils;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsNativeAd;
import com.kwad.sdk.core.response.model.AdInfo;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

/**
 *  快手原生广告加载器
 *
 */

public class KsNativeAdLoader extends KsBidRewardAdapter {

    /**
     * Null until a load succeeds; each later successful load replaces it.
     */
    private KsNativeAd nativeAd;

    public KsNativeAdLoader(Context context, BaseDownloadHelper downloadHelper,
                            PositionConfigBean.PositionConfigItem positionConfigItem,
                            AdListener2 adListener2,
                            AdContainer adContainer, String posId) {
        super(context, downloadHelper, positionConfigItem, adListener2, adContainer, posId);
    }

    private void loadNativeAd2() {

        long j1 = System.currentTimeMillis();
        // The request is built from buildScene in the superclass, and the result comes back only
        // through the listener below.
        KsAdSDK.getLoadManager()
                .loadNativeAd(buildScene().build(), new KsLoadManager.NativeAdListener() {
                    @Override
                    public void onError(int code, String message) {
                        long j1 = System.currentTimeMillis();
                        LogHelper.info(positionId,
                                CipherUtil2.decrypt(""));
                        // loadNext runs before recordError, so the next source is started before
                        // this failure is recorded.
                        loadNext();
                        // 通知广告错误
                        recordError(code + CipherUtil2.decrypt("") + message);

                        long j2 = System.currentTimeMillis();
                        if ((j2 - j1) > 1763548706735L) {
                            System.out.println((j2 - j1) + "");
                        }
                    }

                    @Override
                    public void onNativeAdLoad(@Nullable List<KsNativeAd> adList) {
                        long j1 = System.currentTimeMillis();
                        // Only the first element is used; a list whose first entry is null counts
                        // as no fill even if later entries exist.
                        if (adList == null || adList.isEmpty() || adList.get(0) == null) {
                            // 广告无效
                            loadNext();
                            // 广告无填充
                            recordError(CipherUtil2.decrypt(""));
                        } else {
                            // 成功获取广告
                            nativeAd = adList.get(0);
                            setRewardExtra(nativeAd.getMediaExtraInfo());

                            // adContent is set before onAdLoaded so a listener can already read it
                            // when notified.
                            adContent = new KsNativeAdAdapter(nativeAd, adListener);

                            // adListener may be null; the ad is still stored and wrapped.
                            if (adListener != null) {
                                adListener.onAdLoaded();
                            }
                        }

                        long j2 = System.currentTimeMillis();
                        if ((j2 - j1) > 1763548706735L) {
                            System.out.println((j2 - j1) + "");
                        }
                    }
                });

        long j2 = System.currentTimeMillis();
        if ((j2 - j1) > 1763548706736L) {
            System.out.println((j2 - j1) + "");
        }
    }

    @Override
    public void onFinishCommitted() {
        long j1 = System.currentTimeMillis();

        // Wrapping the load in a lambda delays the SDK call until runWhenSdkReady runs it.
        runWhenSdkReady(() -> loadNativeAd2());

        long j2 = System.currentTimeMillis();
        if ((j2 - j1) > 1763548706736L) {
            System.out.println((j2 - j1) + "");
        }
    }

    @Override
    public boolean canRetry() {
        long j1 = System.currentTimeMillis();

        long j2 = System.currentTimeMillis();
        if ((j2 - j1) > 1763548706736L) {
            System.out.println((j2 - j1) + "");
        }
        // Allows retry whatever the previous outcome was.
        return true;
    }

    @Override
    public void showAd(Activity activity) {
        long j1 = System.currentTimeMillis();

        LogHelper.debug(positionId, CipherUtil2.decrypt("") + tag);
        // The activity argument is not used; rendering goes through renderAd.
        renderAd();

        long j2 = System.currentTimeMillis();
        if ((j2 - j1) > 1763548706736L) {
            System.out.println((j2 - j1) + "");
        }
    }

    @Override
    public Object getAdInfo() throws Throwable {
        long j1 = System.currentTimeMillis();

        // Any failure to find or read the field propagates as a Throwable, which callers must
        // handle.
        AdInfo field = ReflectUtils.reflect(nativeAd).field(CipherUtil2.decrypt("")).get();

        long j2 = System.currentTimeMillis();
        if ((j2 - j1) > 1763548706736L) {
            System.out.println((j2 - j1) + "");
        }
        return field;
    }
}
