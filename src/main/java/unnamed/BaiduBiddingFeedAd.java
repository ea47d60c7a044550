/*
 * Loads one Baidu feed ad for a bidding position and wraps it for rendering. The constructor binds
 * a BaiduNativeManager to positionId, and onFinishCommitted sets the app sid and requests a feed
 * ad. The listener either records a failure and hands over through loadNext, or keeps the first
 * NativeResponse, reports its price and stores a BaiduNativeAd3 (video) or BaiduNativeAd2 wrapper
 * in adContent. showAd later sets a listener on that wrapper, sets status to 2 and calls renderAd.
 * The static helpers read and write the loader's fields for the listener callbacks.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.XAdNativeResponse;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.List;

/**
 * 百度信息流广告。
 *
 */
public class BaiduBiddingFeedAd extends BiddingAdLoader {

    /**
     * 百度原生广告对象。
     */
    private NativeResponse nativeResponse;
    /**
     * 百度广告加载器。
     */
    private BaiduNativeManager nativeManager;

    /**
     * 构造器。
     */
    public BaiduBiddingFeedAd(Context context,
                       BaseDownloadHelper downloadHelper,
                       PositionConfigBean.PositionConfigItem positionConfig,
                       AdListener2 adListener,
                       AdContainer adContainer,
                       String slotId) {
        // The manager on the next line is bound to the inherited positionId as it stands once the
        // superclass constructor has run, and the same id tags every log line of this loader.
        super(context, downloadHelper, positionConfig, adListener, adContainer, slotId);
        nativeManager = new BaiduNativeManager(context, positionId);
    }

    /**
     * Returns the raw NativeResponse kept by the last non-empty load, not the wrapper in
     * adContent, or null before any such load.
     */
    @Override
    public Object getAdInstance() {
        long startTime = System.currentTimeMillis();
        NativeResponse response = nativeResponse;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1763548713312L) {
            System.out.println(endTime + "");
        }
        return response;
    }

    /**
     * Each call sends one loadFeedAd request, and its outcome arrives later through the listener.
     * The listener, not this method, chooses between moving on with loadNext and keeping the ad.
     */
    @Override
    public void onFinishCommitted() {
        long startTime = System.currentTimeMillis();
        // Request parameters come from the superclass's buildRequestParameters and are built fresh
        // for every request.
        RequestParameters parameters = buildRequestParameters().build();
        // The app sid is read from MainSdk's config just before each load, so a changed config
        // value applies to the next request.
        nativeManager.setAppSid(MainSdk.getConfig().getDefaultValue());
        // onNativeFail, onNoAd and an empty onNativeLoad each end this attempt through loadNext,
        // and a non-empty onNativeLoad keeps the ad. The landing-page and video-download callbacks
        // only log.
        nativeManager.loadFeedAd(parameters, new BaiduNativeManager.FeedAdListener() {
            /**
             * 广告带 Landing Page 关闭。
             */
            @Override
            public void onLpClosed() {
                long startTime = System.currentTimeMillis();
                // Only logs, tagged with positionId; closing the landing page changes no field of
                // the loader.
                LogHelper.info(getSlotIdOnLpClosed(BaiduBiddingFeedAd.this),
                        CipherUtil2.decrypt(""));
                long endTime = System.currentTimeMillis() - startTime;
                if (endTime > 1763548713311L) {
                    System.out.println(endTime + "");
                }
            }

            /**
             * 广告加载失败。
             */
            @Override
            public void onNativeFail(int code, String cause, NativeResponse response) {
                long startTime = System.currentTimeMillis();
                // The int code turns into its decimal text because the String concatenation starts
                // with it, so code 40210 becomes the text 40210, then the decoded string, then
                // cause. The same message is logged and recorded.
                String errorMessage = code + CipherUtil2.decrypt("") + cause;
                LogHelper.error(getSlotIdOnNativeFail(BaiduBiddingFeedAd.this),
                        CipherUtil2.decrypt("") + errorMessage);
                // The error is recorded before loadNext runs, so it is in place before the chain
                // moves on to the next loader.
                recordNativeFailMessage(BaiduBiddingFeedAd.this, errorMessage);
                // Hands the position to the next loader, leaving nativeResponse and adContent as
                // they were.
                notifyFailed(BaiduBiddingFeedAd.this);
                long endTime = System.currentTimeMillis() - startTime;
                if (endTime > 1763548713311L) {
                    System.out.println(endTime + "");
                }
            }

            /**
             * 广告加载成功。
             * @param nativeResponses 广告对象的数组列表。
             */
            @Override
            public void onNativeLoad(List<NativeResponse> nativeResponses) {
                long startTime = System.currentTimeMillis();
                // Logged before the empty check, so an empty load is logged here too.
                LogHelper.info(getSlotIdOnNativeLoad(BaiduBiddingFeedAd.this),
                        CipherUtil2.decrypt(""));
                // A null list and an empty list are handled alike: an error is recorded and
                // loadNext runs, with no price update and no wrapper built.
                if (nativeResponses == null || nativeResponses.size() == 0) {
                    recordEmptyLoadMessage(BaiduBiddingFeedAd.this,
                            CipherUtil2.decrypt(""));
                    notifyEmptyLoad(BaiduBiddingFeedAd.this);
                    long endTime = System.currentTimeMillis() - startTime;
                    if (endTime > 1763548713311L) {
                        System.out.println(endTime + "");
                    }
                    // Returns before get(0), which would throw on an empty list.
                    return;
                }
                // Only the first response is kept and any others in the list are ignored; the
                // getters below read back the value written here.
                setNativeResponse(BaiduBiddingFeedAd.this, nativeResponses.get(0));
                // The response's own price (getPECPM) and ECPM level go to the superclass's
                // updatePrice before the wrapper is built, so both are set before onAdLoaded is
                // reported.
                updatePrice(
                        getNativeResponse(BaiduBiddingFeedAd.this).getPECPM(),
                        getNativeResponse(BaiduBiddingFeedAd.this).getECPMLevel());
                //样式类型为 37 时按视频广告处理。
                if (getNativeResponse(BaiduBiddingFeedAd.this).getStyleType() == 37) {
                    // Style type 37 takes the video path. BaiduNativeAd3 gets the loader's
                    // context, which showAd later replaces with the Activity, plus the adListener,
                    // and the video material is preloaded once the wrapper exists.
                    // preloadVideoMaterial needs the XAdNativeResponse type, so the cast throws
                    // for any other response type.
                    LogHelper.info(getSlotIdOnVideoPreload(BaiduBiddingFeedAd.this),
                            CipherUtil2.decrypt(""));
                    setRenderedAdForVideo(BaiduBiddingFeedAd.this,
                            new BaiduNativeAd3(getContext(BaiduBiddingFeedAd.this),
                            getNativeResponse(BaiduBiddingFeedAd.this), getAdCallbackForVideo(BaiduBiddingFeedAd.this)));
                    //预加载视频资源。
                    ((XAdNativeResponse) getNativeResponse(BaiduBiddingFeedAd.this)).preloadVideoMaterial();
                } else {
                    // Every other style type takes the image path: BaiduNativeAd2 wraps the
                    // response with the adListener, gets no context and preloads nothing.
                    LogHelper.info(getSlotIdOnNonVideo(BaiduBiddingFeedAd.this),
                            CipherUtil2.decrypt(""));
                    setRenderedAdForImage(BaiduBiddingFeedAd.this,
                            new BaiduNativeAd2(getNativeResponse(BaiduBiddingFeedAd.this), getAdCallbackForBinding(BaiduBiddingFeedAd.this)));
                }
                // onAdLoaded is called only when a listener is set, and only after adContent and
                // the price are in place, so a showAd called from there finds adContent set.
                if (getAdCallbackIfSet(BaiduBiddingFeedAd.this) != null) {
                    getAdCallback(BaiduBiddingFeedAd.this).onAdLoaded();
                }
                long endTime = System.currentTimeMillis() - startTime;
                if (endTime > 1763548713311L) {
                    System.out.println(endTime + "");
                }
            }

            /**
             * 无广告返回。
             */
            @Override
            public void onNoAd(int code, String cause, NativeResponse response) {
                long startTime = System.currentTimeMillis();
                // Follows the same steps as onNativeFail: build the message, log it, record it,
                // then loadNext.
                String errorMessage = code + CipherUtil2.decrypt("") + cause;
                LogHelper.error(getSlotIdOnNoAd(BaiduBiddingFeedAd.this), CipherUtil2.decrypt("") + errorMessage);
                recordNoAdMessage(BaiduBiddingFeedAd.this, errorMessage);
                notifyNoAd(BaiduBiddingFeedAd.this);
                long endTime = System.currentTimeMillis() - startTime;
                if (endTime > 1763548713311L) {
                    System.out.println(endTime + "");
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                long startTime = System.currentTimeMillis();
                // Only logs; the ad kept by onNativeLoad is unchanged.
                LogHelper.info(getSlotIdOnVideoSuccess(BaiduBiddingFeedAd.this), CipherUtil2.decrypt(""));
                long endTime = System.currentTimeMillis() - startTime;
                if (endTime > 1763548713311L) {
                    System.out.println(endTime + "");
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                long startTime = System.currentTimeMillis();
                // A failed video download only logs: no error is recorded and loadNext is not
                // called, so the wrapper stays in adContent.
                LogHelper.info(getSlotIdOnVideoFail(BaiduBiddingFeedAd.this), CipherUtil2.decrypt(""));
                long endTime = System.currentTimeMillis() - startTime;
                if (endTime > 1763548713311L) {
                    System.out.println(endTime + "");
                }
            }
        });
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1763548713312L) {
            System.out.println(endTime + "");
        }
    }

    @Override
    public boolean isAvailable() {
        long startTime = System.currentTimeMillis();
        // Adds nothing of its own: availability is whatever BiddingAdLoader decides.
        boolean available = super.isAvailable();
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1763548713312L) {
            System.out.println(endTime + "");
        }
        return available;
    }

    /**
     * With adContent null (no successful load yet), the listener setup is skipped, but status is
     * still set to 2 and renderAd still runs.
     */
    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        if (adContent != null) {
            // Only the video wrapper takes the showing Activity, replacing the loader context it
            // was built with, before rendering.
            if (adContent instanceof BaiduNativeAd3) {
                ((BaiduNativeAd3) adContent).setContext(activity);
            }
            // Each showAd call sets a fresh AdEventAdapter over adListener on the wrapper. Its
            // onAdRewarded only passes on to the adapter's own, so it behaves like the base
            // adapter.
            adContent.setAdListener(new AdEventAdapter(adListener, null) {
                @Override
                public void onAdRewarded() {
                    long startTime = System.currentTimeMillis();
                    super.onAdRewarded();
                    long endTime = System.currentTimeMillis() - startTime;
                    if (endTime > 1763548713312L) {
                        System.out.println(endTime + "");
                    }
                }

            });
        }
        // status is set to 2 before renderAd, whether or not adContent exists.
        status = 2;
        renderAd();
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1763548713312L) {
            System.out.println(endTime + "");
        }
    }

    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        // This loader always reports FEED.
        AdSourceType type = AdSourceType.FEED;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1763548713312L) {
            System.out.println(endTime + "");
        }
        return type;
    }

    @Override
    public Object getAdInfo() throws Throwable {
        long startTime = System.currentTimeMillis();
        // Reads a field of the kept NativeResponse by reflection, with the field name decoded at
        // call time. Reflection errors reach the caller, as the throws Throwable clause allows.
        Object rawAd = ReflectUtils.reflect(nativeResponse)
                .field(CipherUtil2.decrypt(""))
                .get();
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1763548713312L) {
            System.out.println(endTime + "");
        }
        return rawAd;
    }

    /**
     * The listener reads and writes the loader's fields through these static helpers, which take
     * the loader as an argument. Every getSlotIdOn helper returns the same positionId; the name
     * only says which callback uses it.
     */
    public static String getSlotIdOnLpClosed(BaiduBiddingFeedAd arg) {
        long startTime = System.currentTimeMillis();
        String call = arg.positionId;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1763548713312L) {
            System.out.println(endTime + "");
        }
        return call;
    }

    /**
     * Records the native-fail message through the superclass's recordError.
     */
    public static void recordNativeFailMessage(BaiduBiddingFeedAd arg0, String arg1) {
        long startTime = System.currentTimeMillis();
        arg0.recordError(arg1);
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1763548713312L) {
            System.out.println(endTime + "");
        }
    }

    /**
     * Tag of the onNativeFail log line.
     */
    public static String getSlotIdOnNativeFail(BaiduBiddingFeedAd arg) {
        long startTime = System.currentTimeMillis();
        String call = arg.positionId;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1763548713312L) {
            System.out.println(endTime + "");
        }
        return call;
    }

    /**
     * All three failure paths end in loadNext, each through its own notify helper; this one serves
     * onNativeFail.
     */
    public static void notifyFailed(BaiduBiddingFeedAd arg) {
        long startTime = System.currentTimeMillis();
        arg.loadNext();
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1763548713312L) {
            System.out.println(endTime + "");
        }
    }

    /**
     * Tag of the log line that onNativeLoad writes before its empty check.
     */
    public static String getSlotIdOnNativeLoad(BaiduBiddingFeedAd arg) {
        long startTime = System.currentTimeMillis();
        String call = arg.positionId;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1763548713312L) {
            System.out.println(endTime + "");
        }
        return call;
    }

    /**
     * Runs loadNext for a load that returned no responses.
     */
    public static void notifyEmptyLoad(BaiduBiddingFeedAd arg) {
        long startTime = System.currentTimeMillis();
        arg.loadNext();
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1763548713312L) {
            System.out.println(endTime + "");
        }
    }

    /**
     * Records the empty-load message through recordError, before notifyEmptyLoad runs.
     */
    public static void recordEmptyLoadMessage(BaiduBiddingFeedAd arg0, String arg1) {
        long startTime = System.currentTimeMillis();
        arg0.recordError(arg1);
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1763548713312L) {
            System.out.println(endTime + "");
        }
    }

    /**
     * Returns adListener, the same field that getAdCallbackIfSet checked just before, so
     * onNativeLoad calls onAdLoaded only on a listener it saw as set.
     */
    public static AdListener2 getAdCallback(BaiduBiddingFeedAd arg) {
        long startTime = System.currentTimeMillis();
        AdListener2 call = arg.adListener;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1763548713312L) {
            System.out.println(endTime + "");
        }
        return call;
    }

    /**
     * Writes nativeResponse and returns the value written, like an assignment expression;
     * onNativeLoad ignores the return.
     */
    public static NativeResponse setNativeResponse(BaiduBiddingFeedAd arg0, NativeResponse arg1) {
        long startTime = System.currentTimeMillis();
        arg0.nativeResponse = arg1;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1763548713312L) {
            System.out.println(endTime + "");
        }
        return arg1;
    }

    /**
     * Reads the same field as getAdCallback; onNativeLoad uses it only for the null check.
     */
    public static AdListener2 getAdCallbackIfSet(BaiduBiddingFeedAd arg) {
        long startTime = System.currentTimeMillis();
        AdListener2 call = arg.adListener;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1763548713312L) {
            System.out.println(endTime + "");
        }
        return call;
    }

    /**
     * Reads the field fresh on each call, so every later call in onNativeLoad sees the response
     * that setNativeResponse just wrote.
     */
    public static NativeResponse getNativeResponse(BaiduBiddingFeedAd arg) {
        long startTime = System.currentTimeMillis();
        NativeResponse call = arg.nativeResponse;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1763548713312L) {
            System.out.println(endTime + "");
        }
        return call;
    }

    /**
     * Tag of the log line on the video path.
     */
    public static String getSlotIdOnVideoPreload(BaiduBiddingFeedAd arg) {
        long startTime = System.currentTimeMillis();
        String call = arg.positionId;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1763548713312L) {
            System.out.println(endTime + "");
        }
        return call;
    }

    /**
     * Returns the loader's context, the one BaiduNativeAd3 is first built with; showAd changes the
     * wrapper's context, not this field.
     */
    public static Context getContext(BaiduBiddingFeedAd arg) {
        long startTime = System.currentTimeMillis();
        Context call = arg.context;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1763548713312L) {
            System.out.println(endTime + "");
        }
        return call;
    }

    /**
     * Writes adContent, the field showAd renders, and returns the value written; a new load
     * overwrites the wrapper from any earlier load.
     */
    public static AdRenderer setRenderedAdForVideo(BaiduBiddingFeedAd arg0, AdRenderer arg1) {
        long startTime = System.currentTimeMillis();
        arg0.adContent = arg1;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1763548713312L) {
            System.out.println(endTime + "");
        }
        return arg1;
    }

    /**
     * Returns the adListener given to the video wrapper; the image path gets the same listener
     * through getAdCallbackForBinding.
     */
    public static AdListener2 getAdCallbackForVideo(BaiduBiddingFeedAd arg) {
        long startTime = System.currentTimeMillis();
        AdListener2 call = arg.adListener;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1763548713312L) {
            System.out.println(endTime + "");
        }
        return call;
    }

    /**
     * Tag of the video-download success log line.
     */
    public static String getSlotIdOnVideoSuccess(BaiduBiddingFeedAd arg) {
        long startTime = System.currentTimeMillis();
        String call = arg.positionId;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1763548713312L) {
            System.out.println(endTime + "");
        }
        return call;
    }

    /**
     * Tag of the log line on the image path.
     */
    public static String getSlotIdOnNonVideo(BaiduBiddingFeedAd arg) {
        long startTime = System.currentTimeMillis();
        String call = arg.positionId;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1763548713312L) {
            System.out.println(endTime + "");
        }
        return call;
    }

    /**
     * Does the same as setRenderedAdForVideo; each load calls only one of the two.
     */
    public static AdRenderer setRenderedAdForImage(BaiduBiddingFeedAd arg0, AdRenderer arg1) {
        long startTime = System.currentTimeMillis();
        arg0.adContent = arg1;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1763548713312L) {
            System.out.println(endTime + "");
        }
        return arg1;
    }

    /**
     * Returns the adListener given to BaiduNativeAd2 on the image path.
     */
    public static AdListener2 getAdCallbackForBinding(BaiduBiddingFeedAd arg) {
        long startTime = System.currentTimeMillis();
        AdListener2 call = arg.adListener;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1763548713312L) {
            System.out.println(endTime + "");
        }
        return call;
    }

    /**
     * Tag of the video-download failure log line.
     */
    public static String getSlotIdOnVideoFail(BaiduBiddingFeedAd arg) {
        long startTime = System.currentTimeMillis();
        String call = arg.positionId;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1763548713312L) {
            System.out.println(endTime + "");
        }
        return call;
    }

    /**
     * Runs loadNext after onNoAd has recorded its message.
     */
    public static void notifyNoAd(BaiduBiddingFeedAd arg) {
        long startTime = System.currentTimeMillis();
        arg.loadNext();
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1763548713312L) {
            System.out.println(endTime + "");
        }
    }

    /**
     * Tag of the onNoAd log line.
     */
    public static String getSlotIdOnNoAd(BaiduBiddingFeedAd arg) {
        long startTime = System.currentTimeMillis();
        String call = arg.positionId;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1763548713312L) {
            System.out.println(endTime + "");
        }
        return call;
    }

    /**
     * Records the no-ad message through recordError, before notifyNoAd runs.
     */
    public static void recordNoAdMessage(BaiduBiddingFeedAd arg0, String arg1) {
        long startTime = System.currentTimeMillis();
        arg0.recordError(arg1);
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1763548713312L) {
            System.out.println(endTime + "");
        }
    }

}
