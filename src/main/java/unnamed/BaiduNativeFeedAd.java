/*
 * Loads one Baidu native feed ad through BaiduNativeManager and hands it to the bidding loader it
 * extends for display. onFinishCommitted sizes a request to the app screen width at 16:9, sets the
 * app sid from MainSdk config and starts loadFeedAd. The listener callbacks record errors and call
 * loadNext on failure, on no ad or on an empty list. On success they store the first response,
 * update the price, wrap the response in a BaiduNativeAd3 renderer and tell the listener. showAd
 * needs a container view and that renderer, binds the renderer to the showing activity and
 * renders; the static helpers read or write single inherited fields for the anonymous listener.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.XAdNativeResponse;
import com.blankj.utilcode.util.ReflectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.List;

public class BaiduNativeFeedAd extends BiddingAdLoader {

    /**
     * Built once per loader in the constructor and reused by every call to onFinishCommitted.
     */
    private final BaiduNativeManager nativeManager;

    public BaiduNativeFeedAd(Context context, BaseDownloadHelper downloadHelper, PositionConfigBean.PositionConfigItem configItem,
                             AdListener2 adListener, AdContainer adContainer, String unitId) {
        super(context, downloadHelper, configItem, adListener, adContainer, unitId);
        // positionId is an inherited field, read here only after the super constructor has run.
        nativeManager = new BaiduNativeManager(context, positionId, true);
    }

    /**
     * Holds the first NativeResponse of the latest successful load; it stays null until
     * onNativeLoad stores one, and getAdInstance and getAdInfo both read it.
     */
    private NativeResponse response;

    @Override
    public Object getAdInstance() {
        return response;
    }

    @Override
    public void onFinishCommitted() {
        // Height is width divided by 16/9 and truncated by the int cast: a width of 1080 gives
        // 1080 / 1.7777778, about 607.5, which becomes 607.
        int width = ScreenUtils.getAppScreenWidth();
        int height = (int) (width / (16 / 9f));
        RequestParameters requestParameters = buildRequestParameters()
                .setWidth(width)
                .setHeight(height)
                .build(); //设置广告尺寸为随屏展示
        // The app sid is set before loadFeedAd so that this request carries the configured value.
        nativeManager.setAppSid(MainSdk.getConfig().getDefaultValue());
        nativeManager.loadFeedAd(requestParameters, new BaiduNativeManager.FeedAdListener() {

            @Override
            public void onLpClosed() {
                LogHelper.info(getFeedUnitId(BaiduNativeFeedAd.this), StringCipher.decrypt(""));
            }

            @Override
            public void onNativeFail(int i, String s, NativeResponse nativeResponse) {
                // Joins the numeric code, a decrypted string and the SDK message into one text for
                // the log and the error record.
                String errorMsg = i + StringCipher.decrypt("") + s;
                LogHelper.error(getErrorUnitId(BaiduNativeFeedAd.this), StringCipher.decrypt("") + errorMsg);
                // The error is recorded before loadNext runs, so it is stored before the loader
                // moves on.
                reportLoadError(BaiduNativeFeedAd.this, errorMsg);
                notifyLoadFailed(BaiduNativeFeedAd.this);
            }

            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                LogHelper.info(getLoadUnitId(BaiduNativeFeedAd.this), StringCipher.decrypt(""));
                // A null or empty list counts as a failure: it records an error and calls
                // loadNext, just as onNativeFail does, and nothing is stored.
                if (list == null || list.size() == 0) {
                    String msg = StringCipher.decrypt("");
                    reportLoadFailure(BaiduNativeFeedAd.this, msg);
                    notifyEmptyLoad(BaiduNativeFeedAd.this);
                    return;
                }
                // Only the first response is kept; any further entries in the list are ignored.
                setResponse(BaiduNativeFeedAd.this, list.get(0));
                // The price comes from the response's own getPECPM and getECPMLevel values, read
                // only after the response has been stored.
                updatePrice(getResponse(BaiduNativeFeedAd.this).getPECPM(), getResponse(BaiduNativeFeedAd.this).getECPMLevel());

                // The renderer gets the constructor context, the stored response and the
                // adListener, since getAdContext returns adListener; showAd later swaps in the
                // showing activity.
                setAdDelegate(BaiduNativeFeedAd.this, new BaiduNativeAd3(getActivityContext(BaiduNativeFeedAd.this), getResponse(BaiduNativeFeedAd.this), getAdContext(BaiduNativeFeedAd.this)));
                ((XAdNativeResponse) getResponse(BaiduNativeFeedAd.this)).preloadVideoMaterial();
                // onAdLoaded is called only when an adListener is present; with none, the response
                // and renderer are still stored.
                if (getListener(BaiduNativeFeedAd.this) != null) {
                    getAdCallback(BaiduNativeFeedAd.this).onAdLoaded();
                }
            }

            @Override
            public void onNoAd(int code, String msg, NativeResponse nativeResponse) {
                String errorMsg = code + StringCipher.decrypt("") + msg;
                // Logs under the same positionId as the other callbacks; every unit-id helper
                // returns that one field.
                LogHelper.error(getNoAdUnitId(BaiduNativeFeedAd.this), StringCipher.decrypt("") + errorMsg);
                reportNoAd(BaiduNativeFeedAd.this, errorMsg);
                notifyNoAdFailed(BaiduNativeFeedAd.this);
            }

            @Override
            public void onVideoDownloadFailed() {
                LogHelper.info(getDownloadFailUnitId(BaiduNativeFeedAd.this), StringCipher.decrypt(""));
            }

            @Override
            public void onVideoDownloadSuccess() {
                // Success of the video download is only logged; no state changes on either video
                // callback.
                LogHelper.info(getLoadFailUnitId(BaiduNativeFeedAd.this), StringCipher.decrypt(""));
            }
        });
    }

    @Override
    public void showAd(final Activity activity) {
        // Without a container or its view, showAd logs, records an error and moves to loadNext,
        // returning before anything is rendered.
        if (container == null || container.getContainerView() == null) {
            String msg = StringCipher.decrypt("");
            LogHelper.error(positionId, msg);
            recordError(msg);
            loadNext();
            return;
        }
        // If no load has succeeded, adContent is null, so binding is skipped but renderAd is still
        // called.
        if (adContent != null) {
            // Only a BaiduNativeAd3 renderer is rebound to the showing activity in place of the
            // context it was built with.
            if (adContent instanceof BaiduNativeAd3) {
                ((BaiduNativeAd3) adContent).setContext(activity);
            }
            // The adapter wraps adListener with a null second argument; its onAdRewarded override
            // only calls super, so it behaves as the base adapter does.
            adContent.setAdListener(new AdEventAdapter(adListener, null) {
                @Override
                public void onAdRewarded() {
                    super.onAdRewarded();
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
        // Reads one field of the stored response by reflection under a decrypted field name; any
        // failure, such as a null response or a missing field, reaches the caller through the
        // declared Throwable.
        Object reflect = ReflectUtils.reflect(response).field(StringCipher.decrypt("")).get();
        return reflect;
    }

    @Override
    public boolean canShow() {
        // Always true, so any gating before display is left to isAvailable and the container
        // checks in showAd.
        return true;
    }

    /**
     * Each static helper below does one field read, one field write or one inherited call, wrapped
     * in two clock reads; the elapsed milliseconds are printed only if they exceed the fixed
     * constant.
     */
    public static void reportLoadError(final BaiduNativeFeedAd baiduNativeFeedAd, final String str) {
        long currentTimeMillis = System.currentTimeMillis();
        baiduNativeFeedAd.recordError(str);
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1763548713323L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + "");
        }
    }

    /**
     * Returns the stored response; the success path calls it after setResponse, so there it
     * returns the list's first entry.
     */
    public static NativeResponse getResponse(final BaiduNativeFeedAd baiduNativeFeedAd) {
        long currentTimeMillis = System.currentTimeMillis();
        NativeResponse nativeResponse = baiduNativeFeedAd.response;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1763548713323L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + "");
        }
        return nativeResponse;
    }

    public static void reportNoAd(final BaiduNativeFeedAd baiduNativeFeedAd, final String str) {
        long currentTimeMillis = System.currentTimeMillis();
        baiduNativeFeedAd.recordError(str);
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1763548713323L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + "");
        }
    }

    /**
     * getListener, getAdCallback and getAdContext all return the same adListener field.
     */
    public static AdListener2 getListener(final BaiduNativeFeedAd baiduNativeFeedAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 adListener2 = baiduNativeFeedAd.adListener;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1763548713323L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + "");
        }
        return adListener2;
    }

    public static String getNoAdUnitId(final BaiduNativeFeedAd baiduNativeFeedAd) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = baiduNativeFeedAd.positionId;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1763548713323L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + "");
        }
        return str;
    }

    public static AdListener2 getAdCallback(final BaiduNativeFeedAd baiduNativeFeedAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 adListener2 = baiduNativeFeedAd.adListener;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1763548713323L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + "");
        }
        return adListener2;
    }

    public static AdListener2 getAdContext(final BaiduNativeFeedAd baiduNativeFeedAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 adListener2 = baiduNativeFeedAd.adListener;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1763548713323L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + "");
        }
        return adListener2;
    }

    /**
     * notifyLoadFailed, notifyNoAdFailed and notifyEmptyLoad each call only loadNext, so every
     * failure path hands over to the next loader in the same way.
     */
    public static void notifyLoadFailed(final BaiduNativeFeedAd baiduNativeFeedAd) {
        long currentTimeMillis = System.currentTimeMillis();
        baiduNativeFeedAd.loadNext();
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1763548713323L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + "");
        }
    }

    public static void notifyNoAdFailed(final BaiduNativeFeedAd baiduNativeFeedAd) {
        long currentTimeMillis = System.currentTimeMillis();
        baiduNativeFeedAd.loadNext();
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1763548713323L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + "");
        }
    }

    public static String getLoadUnitId(final BaiduNativeFeedAd baiduNativeFeedAd) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = baiduNativeFeedAd.positionId;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1763548713323L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + "");
        }
        return str;
    }

    public static String getDownloadFailUnitId(final BaiduNativeFeedAd baiduNativeFeedAd) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = baiduNativeFeedAd.positionId;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1763548713323L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + "");
        }
        return str;
    }

    public static String getLoadFailUnitId(final BaiduNativeFeedAd baiduNativeFeedAd) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = baiduNativeFeedAd.positionId;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1763548713323L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + "");
        }
        return str;
    }

    public static Context getActivityContext(final BaiduNativeFeedAd baiduNativeFeedAd) {
        long currentTimeMillis = System.currentTimeMillis();
        Context context = baiduNativeFeedAd.context;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1763548713323L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + "");
        }
        return context;
    }

    public static String getFeedUnitId(final BaiduNativeFeedAd baiduNativeFeedAd) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = baiduNativeFeedAd.positionId;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1763548713323L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + "");
        }
        return str;
    }

    /**
     * reportLoadError, reportNoAd and reportLoadFailure each pass the message to recordError and
     * differ only in which callback calls them.
     */
    public static void reportLoadFailure(final BaiduNativeFeedAd baiduNativeFeedAd, final String str) {
        long currentTimeMillis = System.currentTimeMillis();
        baiduNativeFeedAd.recordError(str);
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1763548713323L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + "");
        }
    }

    public static String getErrorUnitId(final BaiduNativeFeedAd baiduNativeFeedAd) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = baiduNativeFeedAd.positionId;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1763548713323L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + "");
        }
        return str;
    }

    /**
     * Writes the inherited adContent field that showAd later binds and renders, and returns the
     * renderer it was given.
     */
    public static AdRenderer setAdDelegate(final BaiduNativeFeedAd baiduNativeFeedAd, final AdRenderer adContent) {
        long currentTimeMillis = System.currentTimeMillis();
        baiduNativeFeedAd.adContent = adContent;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1763548713323L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + "");
        }
        return adContent;
    }

    public static void notifyEmptyLoad(final BaiduNativeFeedAd baiduNativeFeedAd) {
        long currentTimeMillis = System.currentTimeMillis();
        baiduNativeFeedAd.loadNext();
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1763548713323L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + "");
        }
    }

    /**
     * Writes the response field that getAdInstance and getAdInfo read, and returns the response it
     * was given.
     */
    public static NativeResponse setResponse(final BaiduNativeFeedAd baiduNativeFeedAd, final NativeResponse nativeResponse) {
        long currentTimeMillis = System.currentTimeMillis();
        baiduNativeFeedAd.response = nativeResponse;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1763548713323L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + "");
        }
        return nativeResponse;
    }

    /**
     * Availability is exactly the superclass result; the clock reads around it do not change the
     * returned value.
     */
    @Override
    public boolean isAvailable() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean isAvailable = super.isAvailable();
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1763548713323L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + "");
        }
        return isAvailable;
    }
}
