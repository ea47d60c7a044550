/*
 * Loads one Baidu feed ad per request and passes it to the shared ad pipeline as a BaiduNativeAd.
 * onFinishCommitted sets the app sid, builds the request parameters and calls loadFeedAd. The
 * anonymous FeedAdListener then takes one of two paths: it stores the first NativeResponse,
 * updates the price, wraps the response as adContent and fires onAdLoaded; or it records an error
 * and calls loadNext. showAd later rebinds that adContent to the showing Activity, sets status to
 * 2 and calls renderAd. The static helpers at the bottom read and write this instance's inherited
 * fields for the listener, and delegate to recordError and loadNext.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.List;

/**
 * 百度信息流广告
 */
public class BaiduFeedAd2 extends BiddingAdLoader {

    /**
     * 百度广告资源
     */
    private NativeResponse nativeResponse;
    /**
     * Created once in the constructor and reused by every load request this loader makes.
     */
    private final BaiduNativeManager nativeManager;

    public BaiduFeedAd2(Context context, BaseDownloadHelper appApkDownloadHelper, PositionConfigBean.PositionConfigItem positionConfig, AdListener2 callback, AdContainer adContainer, String pid) {
        super(context, appApkDownloadHelper, positionConfig,callback, adContainer, pid);
        // positionId is an inherited field read only after super(...) has run, so the manager gets
        // whatever value the base class holds at that point.
        nativeManager = new BaiduNativeManager(context, positionId);
    }

    /**
     * Returns the raw NativeResponse, which stays null until onNativeLoad receives a non-empty
     * list; a later successful load overwrites it.
     */
    @Override
    public Object getAdInstance() {
        long expStart = System.currentTimeMillis();
        NativeResponse isNativeResponse = nativeResponse;
        long expEnd = System.currentTimeMillis();
        long expTime = expEnd - expStart;
        if (expTime > 1763548713314L) {
            System.out.println(expTime + "");
        }
        return isNativeResponse;
    }

    /**
     * Starts an asynchronous request, and the result arrives only through the listener below. Each
     * load callback ends in one of two ways: it notifies onAdLoaded when a listener is set, or it
     * calls recordError and then loadNext.
     */
    @Override
    public void onFinishCommitted() {
        long expStart = System.currentTimeMillis();
        RequestParameters requestParameters = buildRequestParameters().build();
        // The app sid comes from MainSdk's config and is applied before loadFeedAd on every load,
        // so each request carries it.
        nativeManager.setAppSid(MainSdk.getConfig().getDefaultValue());
        nativeManager.loadFeedAd(requestParameters, new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                long expStart = System.currentTimeMillis();
                LogHelper.info(getRequestId(BaiduFeedAd2.this), CipherUtil2.decrypt(""));
                // A null or empty list is treated as a failure and falls through to recordError
                // and loadNext, the same outcome as onNativeFail.
                if (list != null && list.size() != 0) {
                    // Only the first response is used and any further entries are dropped. The
                    // response must be stored first, because updatePrice and the BaiduNativeAd
                    // constructor read it back through getNativeResponse.
                    setNativeResponse(BaiduFeedAd2.this, list.get(0));
                    // The price comes straight from the response's PECPM and ECPM level, passed
                    // unchanged to the inherited updatePrice.
                    BaiduFeedAd2.this.updatePrice(getNativeResponse(BaiduFeedAd2.this).getPECPM(), getNativeResponse(BaiduFeedAd2.this).getECPMLevel());
                    // adContent is assigned before onAdLoaded fires, so a listener that shows the
                    // ad at once finds it ready.
                    setPendingAd(BaiduFeedAd2.this, new BaiduNativeAd(getContext(BaiduFeedAd2.this), getNativeResponse(BaiduFeedAd2.this), getAdCallback(BaiduFeedAd2.this)));
                    // getFeedListener and getAdLoadListener both return adListener, so this null
                    // check guards exactly the listener that is called next.
                    if (getFeedListener(BaiduFeedAd2.this) != null) {
                        getAdLoadListener(BaiduFeedAd2.this).onAdLoaded();
                    }

                    long expEnd = System.currentTimeMillis();
                    long expTime = expEnd - expStart;
                    if (expTime > 1763548713313L) {
                        System.out.println(expTime + "");
                    }
                    return;
                }
                // Reached only for a null or empty list; instead of reporting a load, the loader
                // moves on through loadNext.
                notifyFailure(BaiduFeedAd2.this, CipherUtil2.decrypt(""));
                finishLoadEmpty(BaiduFeedAd2.this);
                long expEnd = System.currentTimeMillis();
                long expTime = expEnd - expStart;
                if (expTime > 1763548713313L) {
                    System.out.println(expTime + "");
                }
            }

            @Override
            public void onNativeFail(int errorCode, String failInfo, NativeResponse adData) {
                long expStart = System.currentTimeMillis();
                // errorInfo joins the numeric code, a decrypted separator and the SDK message in
                // that order. For example, code 3 with message "x" gives "3", then the separator,
                // then "x". The same text is logged and stored by recordError.
                String errorInfo = errorCode + CipherUtil2.decrypt("") + failInfo;
                LogHelper.error(getFailSlotId(BaiduFeedAd2.this), CipherUtil2.decrypt("") + errorInfo);
                reportLoadError(BaiduFeedAd2.this, errorInfo);
                // finishLoad only calls loadNext, so a failed request passes control onward just
                // as the empty-list path does.
                finishLoad(BaiduFeedAd2.this);
                long expEnd = System.currentTimeMillis();
                long expTime = expEnd - expStart;
                if (expTime > 1763548713313L) {
                    System.out.println(expTime + "");
                }
            }

            // Handled like onNativeFail: it builds the same errorInfo format, logs it under tag,
            // stores it with recordError and then calls loadNext.
            @Override
            public void onNoAd(int errorCode, String failInfo, NativeResponse adData) {
                long expStart = System.currentTimeMillis();
                String errorInfo = errorCode + CipherUtil2.decrypt("") + failInfo;
                LogHelper.error(getPosId(BaiduFeedAd2.this), CipherUtil2.decrypt("") + errorInfo);
                notifyNoAd(BaiduFeedAd2.this, errorInfo);
                finishLoadNoAd(BaiduFeedAd2.this);
                long expEnd = System.currentTimeMillis();
                long expTime = expEnd - expStart;
                if (expTime > 1763548713313L) {
                    System.out.println(expTime + "");
                }
            }

            // Fires when the ad's landing page closes. It forwards onAdClosed only when a listener
            // is set; getCloseListener and getAdListener read the same field.
            @Override
            public void onLpClosed() {
                long expStart = System.currentTimeMillis();
                LogHelper.info(getCodeId(BaiduFeedAd2.this), CipherUtil2.decrypt(""));
                if (getCloseListener(BaiduFeedAd2.this) != null) {
                    getAdListener(BaiduFeedAd2.this).onAdClosed();
                }
                long expEnd = System.currentTimeMillis();
                long expTime = expEnd - expStart;
                if (expTime > 1763548713313L) {
                    System.out.println(expTime + "");
                }
            }

            // Both video-download callbacks only log under tag and change no loader state.
            @Override
            public void onVideoDownloadSuccess() {
                long expStart = System.currentTimeMillis();
                LogHelper.info(getSlotId(BaiduFeedAd2.this), CipherUtil2.decrypt(""));
                long expEnd = System.currentTimeMillis();
                long expTime = expEnd - expStart;
                if (expTime > 1763548713313L) {
                    System.out.println(expTime + "");
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                long expStart = System.currentTimeMillis();
                LogHelper.error(getPlacementId(BaiduFeedAd2.this), CipherUtil2.decrypt(""));
                long expEnd = System.currentTimeMillis();
                long expTime = expEnd - expStart;
                if (expTime > 1763548713313L) {
                    System.out.println(expTime + "");
                }
            }
        });
        long expEnd = System.currentTimeMillis();
        long expTime = expEnd - expStart;
        if (expTime > 1763548713314L) {
            System.out.println(expTime + "");
        }
    }

    /**
     * Adds nothing to the base check; availability is decided entirely by super.isAvailable().
     */
    @Override
    public boolean isAvailable() {
        long expStart = System.currentTimeMillis();
        boolean isBoolean = super.isAvailable();
        long expEnd = System.currentTimeMillis();
        long expTime = expEnd - expStart;
        if (expTime > 1763548713314L) {
            System.out.println(expTime + "");
        }
        return isBoolean;
    }

    /**
     * Returns FEED on every call, whatever the load state.
     */
    @Override
    public AdSourceType getAdSourceType() {
        long expStart = System.currentTimeMillis();
        AdSourceType isAdSourceType = AdSourceType.FEED;
        long expEnd = System.currentTimeMillis();
        long expTime = expEnd - expStart;
        if (expTime > 1763548713314L) {
            System.out.println(expTime + "");
        }
        return isAdSourceType;
    }

    /**
     * Uses ReflectUtils to read a field of the stored NativeResponse, under a name produced by
     * CipherUtil2.decrypt. The field is taken from whatever nativeResponse holds, so it depends on
     * a successful load having stored a response.
     */
    @Override
    public Object getAdInfo() throws Throwable {
        long expStart = System.currentTimeMillis();
        Object isObject=ReflectUtils.reflect(nativeResponse).field(CipherUtil2.decrypt("")).get();
        long expEnd = System.currentTimeMillis();
        long expTime = expEnd - expStart;
        if (expTime > 1763548713314L) {
            System.out.println(expTime + "");
        }
        return isObject;
    }

    /**
     * adContent is non-null only after a successful onNativeLoad. If it is still null, the
     * listener setup is skipped, but status is still set to 2 and renderAd is still called.
     */
    @Override
    public void showAd(Activity activity) {
        long expStart = System.currentTimeMillis();
        if (adContent != null) {
            // The ad was built with the loader's context; here it is switched to the Activity
            // doing the showing.
            if (adContent instanceof BaiduNativeAd) {
                ((BaiduNativeAd) adContent).setContext(activity);
            }
            // The adapter wraps adListener with null as its second argument. The onAdShown
            // override only calls super, so shown events get the adapter's default handling.
            adContent.setAdListener(new AdEventAdapter(adListener, null) {
                @Override
                public void onAdShown() {
                    long expStart = System.currentTimeMillis();
                    super.onAdShown();
                    long expEnd = System.currentTimeMillis();
                    long expTime = expEnd - expStart;
                    if (expTime > 1763548713313L) {
                        System.out.println(expTime + "");
                    }
                }
            });
        }
        status = 2;
        renderAd();
        long expEnd = System.currentTimeMillis();
        long expTime = expEnd - expStart;
        if (expTime > 1763548713314L) {
            System.out.println(expTime + "");
        }
    }

    /**
     * notifyFailure, notifyNoAd and reportLoadError each just call recordError on the given
     * instance; they differ only in which listener path uses them.
     */
    public static void notifyFailure(BaiduFeedAd2 arg0, String arg1) {
        long expStart = System.currentTimeMillis();
        arg0.recordError(arg1);
        long expEnd = System.currentTimeMillis();
        long expTime = expEnd - expStart;
        if (expTime > 1763548713314L) {
            System.out.println(expTime + "");
        }
    }

    /**
     * getAdListener, getAdCallback, getAdLoadListener, getFeedListener and getCloseListener all
     * return the same adListener field, read at call time.
     */
    public static AdListener2 getAdListener(BaiduFeedAd2 arg0) {
        long expStart = System.currentTimeMillis();
        AdListener2 isAdListener2 = arg0.adListener;
        long expEnd = System.currentTimeMillis();
        long expTime = expEnd - expStart;
        if (expTime > 1763548713314L) {
            System.out.println(expTime + "");
        }
        return isAdListener2;
    }

    public static void notifyNoAd(BaiduFeedAd2 arg0, String arg1) {
        long expStart = System.currentTimeMillis();
        arg0.recordError(arg1);
        long expEnd = System.currentTimeMillis();
        long expTime = expEnd - expStart;
        if (expTime > 1763548713314L) {
            System.out.println(expTime + "");
        }
    }

    /**
     * Returns the loader's stored context, which BaiduNativeAd receives at load time and which
     * showAd later replaces with the Activity.
     */
    public static Context getContext(BaiduFeedAd2 arg0) {
        long expStart = System.currentTimeMillis();
        Context isContext = arg0.context;
        long expEnd = System.currentTimeMillis();
        long expTime = expEnd - expStart;
        if (expTime > 1763548713314L) {
            System.out.println(expTime + "");
        }
        return isContext;
    }

    /**
     * getPosId, getSlotId, getPlacementId, getRequestId, getCodeId and getFailSlotId all return
     * the inherited tag, which every listener callback uses as its log key.
     */
    public static String getPosId(BaiduFeedAd2 arg0) {
        long expStart = System.currentTimeMillis();
        String isString = arg0.tag;
        long expEnd = System.currentTimeMillis();
        long expTime = expEnd - expStart;
        if (expTime > 1763548713314L) {
            System.out.println(expTime + "");
        }
        return isString;
    }

    public static AdListener2 getAdCallback(BaiduFeedAd2 arg0) {
        long expStart = System.currentTimeMillis();
        AdListener2 isAdListener2 = arg0.adListener;
        long expEnd = System.currentTimeMillis();
        long expTime = expEnd - expStart;
        if (expTime > 1763548713314L) {
            System.out.println(expTime + "");
        }
        return isAdListener2;
    }

    /**
     * Assigns adContent on the given instance and returns the same object that was assigned.
     */
    public static AdRenderer setPendingAd(BaiduFeedAd2 arg0, AdRenderer arg1) {
        long expStart = System.currentTimeMillis();
        arg0.adContent = arg1;
        long expEnd = System.currentTimeMillis();
        long expTime = expEnd - expStart;
        if (expTime > 1763548713314L) {
            System.out.println(expTime + "");
        }
        return arg1;
    }

    /**
     * finishLoad, finishLoadNoAd and finishLoadEmpty each only call loadNext; they are used by the
     * fail, no-ad and empty-list paths respectively.
     */
    public static void finishLoad(BaiduFeedAd2 arg0) {
        long expStart = System.currentTimeMillis();
        arg0.loadNext();
        long expEnd = System.currentTimeMillis();
        long expTime = expEnd - expStart;
        if (expTime > 1763548713314L) {
            System.out.println(expTime + "");
        }
    }

    public static AdListener2 getAdLoadListener(BaiduFeedAd2 arg0) {
        long expStart = System.currentTimeMillis();
        AdListener2 isAdListener2 = arg0.adListener;
        long expEnd = System.currentTimeMillis();
        long expTime = expEnd - expStart;
        if (expTime > 1763548713314L) {
            System.out.println(expTime + "");
        }
        return isAdListener2;
    }

    public static void finishLoadNoAd(BaiduFeedAd2 arg0) {
        long expStart = System.currentTimeMillis();
        arg0.loadNext();
        long expEnd = System.currentTimeMillis();
        long expTime = expEnd - expStart;
        if (expTime > 1763548713314L) {
            System.out.println(expTime + "");
        }
    }

    public static String getSlotId(BaiduFeedAd2 arg0) {
        long expStart = System.currentTimeMillis();
        String isString = arg0.tag;
        long expEnd = System.currentTimeMillis();
        long expTime = expEnd - expStart;
        if (expTime > 1763548713314L) {
            System.out.println(expTime + "");
        }
        return isString;
    }

    public static String getPlacementId(BaiduFeedAd2 arg0) {
        long expStart = System.currentTimeMillis();
        String isString = arg0.tag;
        long expEnd = System.currentTimeMillis();
        long expTime = expEnd - expStart;
        if (expTime > 1763548713314L) {
            System.out.println(expTime + "");
        }
        return isString;
    }

    public static String getRequestId(BaiduFeedAd2 arg0) {
        long expStart = System.currentTimeMillis();
        String isString = arg0.tag;
        long expEnd = System.currentTimeMillis();
        long expTime = expEnd - expStart;
        if (expTime > 1763548713314L) {
            System.out.println(expTime + "");
        }
        return isString;
    }

    /**
     * Stores the response that getAdInstance, getAdInfo and getNativeResponse later read, and
     * returns the argument unchanged.
     */
    public static NativeResponse setNativeResponse(BaiduFeedAd2 arg0, NativeResponse arg1) {
        long expStart = System.currentTimeMillis();
        arg0.nativeResponse = arg1;
        long expEnd = System.currentTimeMillis();
        long expTime = expEnd - expStart;
        if (expTime > 1763548713314L) {
            System.out.println(expTime + "");
        }
        return arg1;
    }

    public static String getCodeId(BaiduFeedAd2 arg0) {
        long expStart = System.currentTimeMillis();
        String isString = arg0.tag;
        long expEnd = System.currentTimeMillis();
        long expTime = expEnd - expStart;
        if (expTime > 1763548713314L) {
            System.out.println(expTime + "");
        }
        return isString;
    }

    public static void reportLoadError(BaiduFeedAd2 arg0, String arg1) {
        long expStart = System.currentTimeMillis();
        arg0.recordError(arg1);
        long expEnd = System.currentTimeMillis();
        long expTime = expEnd - expStart;
        if (expTime > 1763548713314L) {
            System.out.println(expTime + "");
        }
    }

    public static AdListener2 getFeedListener(BaiduFeedAd2 arg0) {
        long expStart = System.currentTimeMillis();
        AdListener2 isAdListener2 = arg0.adListener;
        long expEnd = System.currentTimeMillis();
        long expTime = expEnd - expStart;
        if (expTime > 1763548713314L) {
            System.out.println(expTime + "");
        }
        return isAdListener2;
    }

    /**
     * Returns null until an onNativeLoad call with a non-empty list has run.
     */
    public static NativeResponse getNativeResponse(BaiduFeedAd2 arg0) {
        long expStart = System.currentTimeMillis();
        NativeResponse isNativeResponse = arg0.nativeResponse;
        long expEnd = System.currentTimeMillis();
        long expTime = expEnd - expStart;
        if (expTime > 1763548713314L) {
            System.out.println(expTime + "");
        }
        return isNativeResponse;
    }

    public static String getFailSlotId(BaiduFeedAd2 arg0) {
        long expStart = System.currentTimeMillis();
        String isString = arg0.tag;
        long expEnd = System.currentTimeMillis();
        long expTime = expEnd - expStart;
        if (expTime > 1763548713314L) {
            System.out.println(expTime + "");
        }
        return isString;
    }

    public static AdListener2 getCloseListener(BaiduFeedAd2 arg0) {
        long expStart = System.currentTimeMillis();
        AdListener2 isAdListener2 = arg0.adListener;
        long expEnd = System.currentTimeMillis();
        long expTime = expEnd - expStart;
        if (expTime > 1763548713314L) {
            System.out.println(expTime + "");
        }
        return isAdListener2;
    }

    public static void finishLoadEmpty(BaiduFeedAd2 arg0) {
        long expStart = System.currentTimeMillis();
        arg0.loadNext();
        long expEnd = System.currentTimeMillis();
        long expTime = expEnd - expStart;
        if (expTime > 1763548713314L) {
            System.out.println(expTime + "");
        }
    }
}
