/*
 * Loads one Baidu express feed ad for a bidding slot and later shows it inside the host container.
 * The constructor binds a native manager to the position id, and onFinishCommitted requests ads
 * through it. On load, the first response is kept, its price is reported, every listener is
 * attached and render is started. Only a successful render signals loaded. The failure, no-ad,
 * empty-list and render-fail paths all record the error and call loadNext. showAd attaches the
 * rendered view, and the shared adClosed flag forwards a close once, whether it comes from a
 * dislike or a close event.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.ExpressResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.blankj.utilcode.util.ReflectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.List;

public class BaiduExpressFeedAd extends BiddingAdLoader {

    /**
     * Compared with the response's getStyleType in showAd; a response of this style gets a view
     * three quarters of the screen wide instead of the container's full width.
     */
    private static final int expressStyleType = 41;

    private final BaiduNativeManager nativeManager;

    /**
     * Null until onNativeLoad stores the first returned response; getAdInstance, showAd and
     * getAdInfo all read it from here.
     */
    private ExpressResponse expressResponse;

    /**
     * Shared by the dislike and close listeners so adListener.onAdClosed fires at most once, even
     * when both events arrive for the same ad.
     */
    private boolean adClosed = false;

    public BaiduExpressFeedAd(Context context, BaseDownloadHelper defaultValue, PositionConfigBean.PositionConfigItem item, AdListener2 callback, AdContainer container, String tag) {
        super(context, defaultValue, item, callback, container, tag);
        // The manager is fixed to this loader's positionId, and every request made in
        // onFinishCommitted goes through it.
        nativeManager = new BaiduNativeManager(context, positionId);
    }

    @Override
    public Object getAdInstance() {
        return expressResponse;
    }

    @Override
    public void onFinishCommitted() {
        RequestParameters requestParameters = buildRequestParameters().build();
        // The app sid from the global config is applied to the manager right before each load
        // request.
        nativeManager.setAppSid(MainSdk.getConfig().getDefaultValue());
        nativeManager.loadExpressAd(requestParameters, new BaiduNativeManager.ExpressAdListener() {
            @Override
            public void onLpClosed() {
                LogHelper.info(tag, CipherUtil2.decrypt(""));
            }

            @Override
            public void onNativeFail(int reason, String message, ExpressResponse response) {
                String finalMessage = reason + CipherUtil2.decrypt("") + message;
                LogHelper.error(tag, CipherUtil2.decrypt("") + finalMessage);
                // Records the combined code and message, then calls loadNext instead of waiting on
                // this request; the no-ad and render-fail paths below do the same.
                recordError(finalMessage);
                loadNext();
            }

            @Override
            public void onNativeLoad(List<ExpressResponse> list) {
                LogHelper.info(tag, CipherUtil2.decrypt(""));
                // A null or empty result is handled like a failed load rather than left pending.
                if (list == null || list.size() == 0) {
                    recordError(CipherUtil2.decrypt(""));
                    loadNext();
                    return;
                }
                // Only the first response is used; any further entries in the list are ignored.
                expressResponse = list.get(0);
                // Price is reported from the response's ECPM values as soon as it loads, before
                // rendering has finished.
                updatePrice(expressResponse.getPECPM(), expressResponse.getECPMLevel());
                expressResponse.setInteractionListener(new ExpressResponse.ExpressInteractionListener() {
                    @Override
                    public void onAdClick() {
                        LogHelper.error(tag, CipherUtil2.decrypt(""));
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                    }

                    @Override
                    public void onAdExposed() {
                        LogHelper.error(tag, CipherUtil2.decrypt(""));
                        if (adListener != null) {
                            // Exposure is passed on through adListener.onAdRewarded.
                            adListener.onAdRewarded();
                        }
                    }

                    @Override
                    public void onAdRenderSuccess(View view, float width, float height) {
                        LogHelper.error(tag, CipherUtil2.decrypt("") + width + CipherUtil2.decrypt("") + height);
                        if (adListener != null) {
                            // The loaded callback is sent only here, after render succeeds, not
                            // when the response first arrives.
                            adListener.onAdLoaded();
                        }
                    }

                    @Override
                    public void onAdRenderFail(View view, String reason, int code) {
                        String finalErr = code + CipherUtil2.decrypt("") + reason;
                        LogHelper.error(tag, CipherUtil2.decrypt("") + finalErr);
                        recordError(finalErr);
                        loadNext();
                    }

                    @Override
                    public void onAdUnionClick() {
                        LogHelper.error(tag, CipherUtil2.decrypt(""));
                    }
                });
                expressResponse.setAdDislikeListener(new ExpressResponse.ExpressDislikeListener() {
                    @Override
                    public void onDislikeItemClick(String reason) {
                        LogHelper.info(tag, CipherUtil2.decrypt("") + reason);
                        // The flag is checked before the callback and set after it, so a later
                        // close event is dropped.
                        if (adListener != null && !adClosed) {
                            adListener.onAdClosed();
                            adClosed = true;
                        }
                    }

                    @Override
                    public void onDislikeWindowShow() {
                        LogHelper.info(tag, CipherUtil2.decrypt(""));
                    }

                    @Override
                    public void onDislikeWindowClose() {
                        LogHelper.info(tag, CipherUtil2.decrypt(""));
                    }
                });
                expressResponse.setAdCloseListener(new ExpressResponse.ExpressCloseListener() {
                    @Override
                    public void onAdClose(ExpressResponse adInstance) {
                        LogHelper.info(tag, CipherUtil2.decrypt(""));
                        if (adListener != null && !adClosed) {
                            adListener.onAdClosed();
                            adClosed = true;
                        }
                    }
                });
                // Render is started only after all three listeners are attached, so its success or
                // failure callbacks reach them.
                expressResponse.render();
            }

            @Override
            public void onNoAd(int code, String reason, ExpressResponse response) {
                String finalErr = code + CipherUtil2.decrypt("") + reason;
                LogHelper.error(tag, CipherUtil2.decrypt("") + finalErr);
                recordError(finalErr);
                loadNext();
            }

            @Override
            public void onVideoDownloadFailed() {
                LogHelper.info(tag, CipherUtil2.decrypt(""));
            }

            @Override
            public void onVideoDownloadSuccess() {
                LogHelper.info(tag, CipherUtil2.decrypt(""));
            }
        });
    }

    @Override
    public boolean isAvailable() {
        return super.isAvailable();
    }

    @Override
    public void showAd(Activity activity) {
        // A missing or no-longer-available response, like a missing container or ad view, ends in
        // reportLoadError with code -100, and nothing is added.
        if (expressResponse != null && expressResponse.isAdAvailable()) {
            View view = expressResponse.getExpressAdView();
            if (container.getContainerView() != null && view != null) {
                ViewGroup.LayoutParams params;
                // For example, on a 1080-pixel-wide screen this style gets 1080 * 3 / 4 = 810
                // pixels of width and wrapped height.
                if (expressResponse.getStyleType() == expressStyleType) {
                    //该样式宽度取屏幕宽度的 3/4
                    params = new ViewGroup.LayoutParams(ScreenUtils.getScreenWidth() * 3 / 4, ViewGroup.LayoutParams.WRAP_CONTENT);
                } else {
                    params = new ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                    );
                }
                // The activity is bound to the response before its view is added to the container.
                expressResponse.bindInteractionActivity(activity);
                container.getContainerView().addView(view, params);
            } else {
                reportLoadError(-100, CipherUtil2.decrypt(""));
            }
        } else {
            reportLoadError(-100, CipherUtil2.decrypt(""));
        }
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.FEED;
    }

    @Override
    public Object getAdInfo() throws Throwable {
        // Reads a field of the response by reflection; when expressResponse is null or the lookup
        // fails, the error propagates to the caller through the declared Throwable.
        return ReflectUtils.reflect(expressResponse).field(CipherUtil2.decrypt("")).get();
    }
}
