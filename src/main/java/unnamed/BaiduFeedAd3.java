/*
 * Loads a single feed ad through BaiduNativeManager and keeps its result for the bidding flow in
 * BiddingAdLoader. onFinishCommitted starts the request, and the SDK answers through an anonymous
 * FeedAdListener. On a non-empty result it stores the first NativeResponse, updates the price,
 * wraps the response in a BaiduNativeAd presenter and tells the listener the ad loaded. A failure,
 * a no-ad answer or an empty list records an error and calls loadNext to move on. showAd later
 * points the presenter at the showing Activity and renders it, and the static helpers let the
 * anonymous classes read and write this instance's fields.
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

public class BaiduFeedAd3 extends BiddingAdLoader {
    /**
     * Built once in the constructor from positionId, which is read right after super(...) and so
     * must already be set by the superclass constructor.
     */
    private final BaiduNativeManager baiduNativeManager;
    /**
     * Stays null until onNativeLoad gets a non-empty list, so getAdInstance and getAdInfo see null
     * before a successful load.
     */
    private NativeResponse nativeResponse;

    public BaiduFeedAd3(Context context, BaseDownloadHelper downloadHelper, PositionConfigBean.PositionConfigItem item, AdListener2 listener, AdContainer adContainer, String placementId) {
        super(context, downloadHelper, item, listener, adContainer, placementId);
        baiduNativeManager = new BaiduNativeManager(context, positionId);
    }

    @Override
    public Object getAdInstance() {
        // Every method here uses this wrapper: it takes the wall-clock time on entry and, in
        // finally, prints the elapsed milliseconds only when they exceed the fixed threshold; the
        // return value and any exception pass through unchanged.
        long _r_marker_enter_ = System.currentTimeMillis();
        try {
            return nativeResponse;
        } finally {
            long _r_consumed_ = System.currentTimeMillis() - _r_marker_enter_;
            if (_r_consumed_ > 1763548713319L) {
                System.out.println(_r_consumed_ + "");
            }
        }
    }

    @Override
    public void onFinishCommitted() {
        long _r_marker_enter_ = System.currentTimeMillis();
        try {
            // The parameters come from the superclass builder on each call, and the app sid is set
            // on the manager before loadFeedAd so that this request uses it.
            RequestParameters requestParameters = buildRequestParameters().build();
            baiduNativeManager.setAppSid(MainSdk.getConfig().getDefaultValue());
            // The callbacks reach this loader only through the static helpers below, passing
            // BaiduFeedAd3.this explicitly.
            baiduNativeManager.loadFeedAd(requestParameters, new BaiduNativeManager.FeedAdListener() {
                @Override
                public void onNativeFail(int reason, String msg, NativeResponse nativeResponse) {
                    long _r_marker_enter_ = System.currentTimeMillis();
                    try {
                        // The text is the numeric reason, a decrypted string and the SDK message,
                        // joined in that order; the same text is logged and recorded.
                        String errorMsg = reason + CipherUtil2.decrypt("") + msg;
                        LogHelper.error(getPositionIdForFail(BaiduFeedAd3.this), CipherUtil2.decrypt("") + errorMsg);
                        // The error is recorded before loadNext runs, so whatever loadNext
                        // triggers can already see this failure.
                        setErrorMessage(BaiduFeedAd3.this, errorMsg);
                        notifyFailHandled(BaiduFeedAd3.this);
                    } finally {
                        long _r_consumed_ = System.currentTimeMillis() - _r_marker_enter_;
                        if (_r_consumed_ > 1763548713318L) {
                            System.out.println(_r_consumed_ + "");
                        }
                    }
                }

                @Override
                public void onVideoDownloadSuccess() {
                    long _r_marker_enter_ = System.currentTimeMillis();
                    try {
                        // A finished video download is only logged; no state changes.
                        LogHelper.info(getPositionIdForSuccess(BaiduFeedAd3.this), CipherUtil2.decrypt(""));
                    } finally {
                        long _r_consumed_ = System.currentTimeMillis() - _r_marker_enter_;
                        if (_r_consumed_ > 1763548713318L) {
                            System.out.println(_r_consumed_ + "");
                        }
                    }
                }

                @Override
                public void onNativeLoad(List<NativeResponse> list) {
                    long _r_marker_enter_ = System.currentTimeMillis();
                    try {
                        LogHelper.info(getPositionIdForLoad(BaiduFeedAd3.this), CipherUtil2.decrypt(""));
                        // A null list and an empty list take the same path: an error is recorded
                        // and loadNext is called, and the listener gets no callback.
                        if (list != null && list.size() != 0) {
                            // Only the first response is kept; any further entries in the list are
                            // dropped.
                            setNativeResponse(BaiduFeedAd3.this, list.get(0));
                            // The price is updated from getPECPM and getECPMLevel before the
                            // presenter is built and before onAdLoaded fires, so listeners see the
                            // new price.
                            updatePrice(getNativeResponseOf(BaiduFeedAd3.this).getPECPM(), getNativeResponseOf(BaiduFeedAd3.this).getECPMLevel());
                            // The presenter gets the context given at construction; showAd later
                            // swaps in the Activity.
                            setAdPresenter(BaiduFeedAd3.this, new BaiduNativeAd(getContext(BaiduFeedAd3.this), getNativeResponseOf(BaiduFeedAd3.this), getAdListenerForShow(BaiduFeedAd3.this)));
                            // getAdListenerForLoad and getAdListener both return the same
                            // adListener field, so this check guards the onAdLoaded call against a
                            // null listener.
                            if (getAdListenerForLoad(BaiduFeedAd3.this) != null) {
                                getAdListener(BaiduFeedAd3.this).onAdLoaded();
                            }
                            // Returning here skips the empty-result branch; the finally block
                            // still runs.
                            return;
                        }
                        notifyLoadFailed(BaiduFeedAd3.this, CipherUtil2.decrypt(""));
                        notifyLoadEmpty(BaiduFeedAd3.this);
                    } finally {
                        long _r_consumed_ = System.currentTimeMillis() - _r_marker_enter_;
                        if (_r_consumed_ > 1763548713318L) {
                            System.out.println(_r_consumed_ + "");
                        }
                    }
                }

                @Override
                public void onVideoDownloadFailed() {
                    long _r_marker_enter_ = System.currentTimeMillis();
                    try {
                        // A failed video download is only logged; unlike onNativeFail it neither
                        // records an error nor calls loadNext.
                        LogHelper.error(getPositionIdForVideoFail(BaiduFeedAd3.this), CipherUtil2.decrypt(""));
                    } finally {
                        long _r_consumed_ = System.currentTimeMillis() - _r_marker_enter_;
                        if (_r_consumed_ > 1763548713318L) {
                            System.out.println(_r_consumed_ + "");
                        }
                    }
                }

                // Closing the landing page has no effect beyond the timing wrapper.
                @Override
                public void onLpClosed() {
                    long _r_marker_enter_ = System.currentTimeMillis();
                    try {
                    } finally {
                        long _r_consumed_ = System.currentTimeMillis() - _r_marker_enter_;
                        if (_r_consumed_ > 1763548713318L) {
                            System.out.println(_r_consumed_ + "");
                        }
                    }
                }

                @Override
                public void onNoAd(int reason, String msg, NativeResponse nativeResponse) {
                    long _r_marker_enter_ = System.currentTimeMillis();
                    try {
                        // This handles a no-ad answer the same way as onNativeFail: it builds the
                        // same message, records it through notifyNoAd and then calls loadNext.
                        String errorMsg = reason + CipherUtil2.decrypt("") + msg;
                        LogHelper.error(getPositionIdForNoAd(BaiduFeedAd3.this), CipherUtil2.decrypt("") + errorMsg);
                        notifyNoAd(BaiduFeedAd3.this, errorMsg);
                        notifyNoAdHandled(BaiduFeedAd3.this);
                    } finally {
                        long _r_consumed_ = System.currentTimeMillis() - _r_marker_enter_;
                        if (_r_consumed_ > 1763548713318L) {
                            System.out.println(_r_consumed_ + "");
                        }
                    }
                }
            });
        } finally {
            long _r_consumed_ = System.currentTimeMillis() - _r_marker_enter_;
            if (_r_consumed_ > 1763548713319L) {
                System.out.println(_r_consumed_ + "");
            }
        }
    }

    @Override
    public boolean isAvailable() {
        long _r_marker_enter_ = System.currentTimeMillis();
        try {
            return super.isAvailable();
        } finally {
            long _r_consumed_ = System.currentTimeMillis() - _r_marker_enter_;
            if (_r_consumed_ > 1763548713319L) {
                System.out.println(_r_consumed_ + "");
            }
        }
    }

    @Override
    public void showAd(Activity activity) {
        long _r_marker_enter_ = System.currentTimeMillis();
        try {
            // With no presenter (load never succeeded), the listener wiring is skipped but
            // renderAd is still called.
            if (adContent != null) {
                // Only a BaiduNativeAd presenter is switched to the showing Activity as its
                // context.
                if (adContent instanceof BaiduNativeAd) {
                    ((BaiduNativeAd) adContent).setContext(activity);
                }
                // The presenter reports to an AdEventAdapter wrapped around adListener; the
                // onAdClosed override only delegates to super inside the timing wrapper.
                adContent.setAdListener(new AdEventAdapter(adListener, null) {
                    @Override
                    public void onAdClosed() {
                        long _r_marker_enter_ = System.currentTimeMillis();
                        try {
                            super.onAdClosed();
                        } finally {
                            long _r_consumed_ = System.currentTimeMillis() - _r_marker_enter_;
                            if (_r_consumed_ > 1763548713318L) {
                                System.out.println(_r_consumed_ + "");
                            }
                        }
                    }
                });
            }
            renderAd();
        } finally {
            long _r_consumed_ = System.currentTimeMillis() - _r_marker_enter_;
            if (_r_consumed_ > 1763548713319L) {
                System.out.println(_r_consumed_ + "");
            }
        }
    }

    @Override
    public AdSourceType getAdSourceType() {
        long _r_marker_enter_ = System.currentTimeMillis();
        try {
            return AdSourceType.FEED;
        } finally {
            long _r_consumed_ = System.currentTimeMillis() - _r_marker_enter_;
            if (_r_consumed_ > 1763548713319L) {
                System.out.println(_r_consumed_ + "");
            }
        }
    }

    @Override
    public Object getAdInfo() throws Throwable {
        long _r_marker_enter_ = System.currentTimeMillis();
        try {
            // Reads a field of the stored response by reflection, with the field name produced by
            // CipherUtil2.decrypt; any reflection failure leaves through the declared Throwable.
            return ReflectUtils.reflect(nativeResponse)
                    .field(CipherUtil2.decrypt(""))
                    .get();
        } finally {
            long _r_consumed_ = System.currentTimeMillis() - _r_marker_enter_;
            if (_r_consumed_ > 1763548713319L) {
                System.out.println(_r_consumed_ + "");
            }
        }
    }

    /**
     * notifyFailHandled, notifyNoAdHandled and notifyLoadEmpty all do the same thing: they call
     * loadNext.
     */
    public static void notifyFailHandled(BaiduFeedAd3 baiduFeedAd3) {
        long _r_marker_enter_ = System.currentTimeMillis();
        try {
            baiduFeedAd3.loadNext();
        } finally {
            long _r_consumed_ = System.currentTimeMillis() - _r_marker_enter_;
            if (_r_consumed_ > 1763548713319L) {
                System.out.println(_r_consumed_ + "");
            }
        }
    }

    public static void notifyNoAdHandled(BaiduFeedAd3 baiduFeedAd3) {
        long _r_marker_enter_ = System.currentTimeMillis();
        try {
            baiduFeedAd3.loadNext();
        } finally {
            long _r_consumed_ = System.currentTimeMillis() - _r_marker_enter_;
            if (_r_consumed_ > 1763548713319L) {
                System.out.println(_r_consumed_ + "");
            }
        }
    }

    /**
     * All the getPositionIdFor* helpers return the same positionId field; they differ only in
     * name, matching the callback that uses them.
     */
    public static String getPositionIdForSuccess(BaiduFeedAd3 baiduFeedAd3) {
        long _r_marker_enter_ = System.currentTimeMillis();
        try {
            return baiduFeedAd3.positionId;
        } finally {
            long _r_consumed_ = System.currentTimeMillis() - _r_marker_enter_;
            if (_r_consumed_ > 1763548713319L) {
                System.out.println(_r_consumed_ + "");
            }
        }
    }

    /**
     * getAdListener, getAdListenerForShow and getAdListenerForLoad all return the same adListener
     * field.
     */
    public static AdListener2 getAdListener(BaiduFeedAd3 baiduFeedAd3) {
        long _r_marker_enter_ = System.currentTimeMillis();
        try {
            return baiduFeedAd3.adListener;
        } finally {
            long _r_consumed_ = System.currentTimeMillis() - _r_marker_enter_;
            if (_r_consumed_ > 1763548713319L) {
                System.out.println(_r_consumed_ + "");
            }
        }
    }

    public static String getPositionIdForFail(BaiduFeedAd3 baiduFeedAd3) {
        long _r_marker_enter_ = System.currentTimeMillis();
        try {
            return baiduFeedAd3.positionId;
        } finally {
            long _r_consumed_ = System.currentTimeMillis() - _r_marker_enter_;
            if (_r_consumed_ > 1763548713319L) {
                System.out.println(_r_consumed_ + "");
            }
        }
    }

    public static AdListener2 getAdListenerForShow(BaiduFeedAd3 baiduFeedAd3) {
        long _r_marker_enter_ = System.currentTimeMillis();
        try {
            return baiduFeedAd3.adListener;
        } finally {
            long _r_consumed_ = System.currentTimeMillis() - _r_marker_enter_;
            if (_r_consumed_ > 1763548713319L) {
                System.out.println(_r_consumed_ + "");
            }
        }
    }

    public static AdListener2 getAdListenerForLoad(BaiduFeedAd3 baiduFeedAd3) {
        long _r_marker_enter_ = System.currentTimeMillis();
        try {
            return baiduFeedAd3.adListener;
        } finally {
            long _r_consumed_ = System.currentTimeMillis() - _r_marker_enter_;
            if (_r_consumed_ > 1763548713319L) {
                System.out.println(_r_consumed_ + "");
            }
        }
    }

    /**
     * Returns the value it assigned, so the call can be used as an expression.
     */
    public static AdRenderer setAdPresenter(BaiduFeedAd3 baiduFeedAd3, AdRenderer adContent) {
        long _r_marker_enter_ = System.currentTimeMillis();
        try {
            return baiduFeedAd3.adContent = adContent;
        } finally {
            long _r_consumed_ = System.currentTimeMillis() - _r_marker_enter_;
            if (_r_consumed_ > 1763548713319L) {
                System.out.println(_r_consumed_ + "");
            }
        }
    }

    /**
     * setErrorMessage, notifyNoAd and notifyLoadFailed all just pass the message to recordError.
     */
    public static void setErrorMessage(BaiduFeedAd3 baiduFeedAd3, String errorMsg) {
        long _r_marker_enter_ = System.currentTimeMillis();
        try {
            baiduFeedAd3.recordError(errorMsg);
        } finally {
            long _r_consumed_ = System.currentTimeMillis() - _r_marker_enter_;
            if (_r_consumed_ > 1763548713319L) {
                System.out.println(_r_consumed_ + "");
            }
        }
    }

    public static void notifyNoAd(BaiduFeedAd3 baiduFeedAd3, String errorMsg) {
        long _r_marker_enter_ = System.currentTimeMillis();
        try {
            baiduFeedAd3.recordError(errorMsg);
        } finally {
            long _r_consumed_ = System.currentTimeMillis() - _r_marker_enter_;
            if (_r_consumed_ > 1763548713319L) {
                System.out.println(_r_consumed_ + "");
            }
        }
    }

    public static String getPositionIdForVideoFail(BaiduFeedAd3 baiduFeedAd3) {
        long _r_marker_enter_ = System.currentTimeMillis();
        try {
            return baiduFeedAd3.positionId;
        } finally {
            long _r_consumed_ = System.currentTimeMillis() - _r_marker_enter_;
            if (_r_consumed_ > 1763548713319L) {
                System.out.println(_r_consumed_ + "");
            }
        }
    }

    public static String getPositionIdForLoad(BaiduFeedAd3 baiduFeedAd3) {
        long _r_marker_enter_ = System.currentTimeMillis();
        try {
            return baiduFeedAd3.positionId;
        } finally {
            long _r_consumed_ = System.currentTimeMillis() - _r_marker_enter_;
            if (_r_consumed_ > 1763548713319L) {
                System.out.println(_r_consumed_ + "");
            }
        }
    }

    public static String getPositionIdForNoAd(BaiduFeedAd3 baiduFeedAd3) {
        long _r_marker_enter_ = System.currentTimeMillis();
        try {
            return baiduFeedAd3.positionId;
        } finally {
            long _r_consumed_ = System.currentTimeMillis() - _r_marker_enter_;
            if (_r_consumed_ > 1763548713319L) {
                System.out.println(_r_consumed_ + "");
            }
        }
    }

    public static Context getContext(BaiduFeedAd3 baiduFeedAd3) {
        long _r_marker_enter_ = System.currentTimeMillis();
        try {
            return baiduFeedAd3.context;
        } finally {
            long _r_consumed_ = System.currentTimeMillis() - _r_marker_enter_;
            if (_r_consumed_ > 1763548713319L) {
                System.out.println(_r_consumed_ + "");
            }
        }
    }

    /**
     * Assigns the private field from the anonymous listener and returns the assigned response.
     */
    public static NativeResponse setNativeResponse(BaiduFeedAd3 baiduFeedAd3, NativeResponse nativeResponse) {
        long _r_marker_enter_ = System.currentTimeMillis();
        try {
            return baiduFeedAd3.nativeResponse = nativeResponse;
        } finally {
            long _r_consumed_ = System.currentTimeMillis() - _r_marker_enter_;
            if (_r_consumed_ > 1763548713319L) {
                System.out.println(_r_consumed_ + "");
            }
        }
    }

    /**
     * Returns the current field value, which is null before a successful load.
     */
    public static NativeResponse getNativeResponseOf(BaiduFeedAd3 baiduFeedAd3) {
        long _r_marker_enter_ = System.currentTimeMillis();
        try {
            return baiduFeedAd3.nativeResponse;
        } finally {
            long _r_consumed_ = System.currentTimeMillis() - _r_marker_enter_;
            if (_r_consumed_ > 1763548713319L) {
                System.out.println(_r_consumed_ + "");
            }
        }
    }

    public static void notifyLoadFailed(BaiduFeedAd3 baiduFeedAd3, String errorMsg) {
        long _r_marker_enter_ = System.currentTimeMillis();
        try {
            baiduFeedAd3.recordError(errorMsg);
        } finally {
            long _r_consumed_ = System.currentTimeMillis() - _r_marker_enter_;
            if (_r_consumed_ > 1763548713319L) {
                System.out.println(_r_consumed_ + "");
            }
        }
    }

    public static void notifyLoadEmpty(BaiduFeedAd3 baiduFeedAd3) {
        long _r_marker_enter_ = System.currentTimeMillis();
        try {
            baiduFeedAd3.loadNext();
        } finally {
            long _r_consumed_ = System.currentTimeMillis() - _r_marker_enter_;
            if (_r_consumed_ > 1763548713319L) {
                System.out.println(_r_consumed_ + "");
            }
        }
    }
}
