/*
 * Loads one native feed ad through the SDK's native manager, as one loader in a chain that can
 * move on to the next. onFinishCommitted builds the request, sizes it to the container's width
 * when known, and starts the load. On failure or an empty result the listener records the error
 * and calls loadNext. On success it keeps the first response, reports its price, wraps it in one
 * of two content types and signals loaded. showAd rebinds that content's listener before calling
 * renderAd.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.XAdNativeResponse;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.List;

public class BaiduFeedAd extends BiddingAdLoader {
    private BaiduNativeManager baiduNativeManager;
    /**
     * Holds the first response of the latest successful load and stays null until then.
     * getAdInstance and getAdInfo read it; a later failed load does not clear it.
     */
    private NativeResponse nativeResponse;

    public BaiduFeedAd(Context context, BaseDownloadHelper params, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener2 listener,
                       AdContainer adContainer, String placementId) {
        super(context, params, positionConfigItem, listener, adContainer, placementId);
        // positionId is the inherited field, which is why this runs after super; every later load
        // reuses this one manager.
        baiduNativeManager = new BaiduNativeManager(context, positionId);
    }

    @Override
    public Object getAdInstance() {
        return nativeResponse;
    }

    @Override
    public void onFinishCommitted() {
        RequestParameters.Builder localBuilder = buildRequestParameters();
        // Width stays 0 when the container or its view is missing or not yet laid out, so the
        // request keeps the builder's default width; a 1080 px wide view gives setWidth(1080).
        int feedWidth = 0;
        if (container != null) {
            ViewGroup fc = container.getContainerView();
            if(fc != null) {
                feedWidth = fc.getWidth();
            }
        }
        if (feedWidth > 0) {
            localBuilder.setWidth(feedWidth);
        }

        baiduNativeManager.setAppSid(MainSdk.getConfig().getDefaultValue());
        baiduNativeManager.loadFeedAd(localBuilder.build(), new BaiduNativeManager.FeedAdListener() {

            @Override
            public void onNativeFail(int i, String s, NativeResponse nativeResponse) {
                // Joins the numeric code and the message; both failure callbacks record this text
                // and call loadNext so the chain continues.
                String failInfo = i + StringDecoder.decrypt("") + s;

                LogHelper.error(tag, StringDecoder.decrypt("") + failInfo);
                recordError(failInfo);
                loadNext();
            }

            @Override
            public void onNoAd(int i, String s, NativeResponse nativeResponse) {
                String failInfo = i + StringDecoder.decrypt("") + s;
                LogHelper.error(tag, StringDecoder.decrypt("") + failInfo);
                recordError(failInfo);
                loadNext();
            }

            @Override
            public void onVideoDownloadSuccess() {
                LogHelper.info(tag, StringDecoder.decrypt(""));
            }

            @Override
            public void onVideoDownloadFailed() {
                LogHelper.info(tag, StringDecoder.decrypt(""));
            }

            @Override
            public void onLpClosed() {
                LogHelper.info(tag, StringDecoder.decrypt(""));
            }

            @Override
            public void onNativeLoad(List<NativeResponse> nativeResponses) {
                LogHelper.info(tag, StringDecoder.decrypt(""));
                // A null or empty list is handled like onNoAd: an error is recorded and loading
                // passes to the next loader.
                if (nativeResponses == null || nativeResponses.size() == 0) {
                    String errorInfo = StringDecoder.decrypt("");
                    recordError(errorInfo);
                    loadNext();
                    return;
                }
                // Only the first response is used, and its price is reported before the content is
                // built.
                nativeResponse = nativeResponses.get(0);
                updatePrice(nativeResponse.getPECPM(), nativeResponse.getECPMLevel());

                //如果采用自布局方式，只用以下写法即可判断视频和图文广告
                if (nativeResponse.getStyleType() == 37) {
                    LogHelper.info(tag, StringDecoder.decrypt(""));
                    adContent = new BaiduNativeAd3(context, nativeResponse, adListener);
                    ((XAdNativeResponse) nativeResponse).preloadVideoMaterial();
                } else {
                    LogHelper.info(tag, StringDecoder.decrypt(""));
                    adContent = new BaiduNativeAd2(nativeResponse, adListener);
                }

                // onAdLoaded fires only after adContent is set, so listeners can rely on it.
                if (adListener != null) {
                    adListener.onAdLoaded();
                }

            }
        });
    }

    @Override
    public boolean isAvailable() {
        return super.isAvailable();
    }


    /**
     * 展示广告
     */
    @Override
    public void showAd(Activity activity) {
        // With no loaded content the listener swap is skipped, but renderAd is still called.
        if (adContent != null) {
            // The video variant gets the showing Activity in place of the context it was built
            // with.
            if (adContent instanceof BaiduNativeAd3) {
                ((BaiduNativeAd3) adContent).setContext(activity);
            }
            adContent.setAdListener(new AdEventAdapter(adListener, null) {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                }
            });
        }
        renderAd();
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.FEED;
    }


    @Override
    public Object getAdInfo() throws Throwable {
        // Reads a named field of the kept response by reflection; any failure propagates to the
        // caller as a Throwable.
        Object reflect = ReflectUtils.reflect(nativeResponse).field(StringDecoder.decrypt("")).get();
        return reflect;
    }
}
