/*
 * Loads a bytedance openadsdk (CSJ) splash ad for one ad-source config and exposes it to the
 * bidding base class. The flow is: onFinishCommitted builds an AdSlot with buildAdSlot4 and asks
 * the SDK to load a splash ad with a timeout argument of 5000. A load or render failure records
 * the error and calls loadNext. A render success stores the ad in splashAd, tells the listener it
 * loaded, and attaches click, close and show callbacks. showAd can only display something after
 * that success, and getBidToken builds the same slot to request a bidding token.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ScreenUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import org.json.JSONObject;

public class CsjSplashLoader extends BidAdLoader {
    /**
     * Read once from the position config in the constructor; it chooses between the locally sized
     * slot in buildAdSlot4 and the base class's buildAdSlot, and makes showAd log a warning.
     */
    private final boolean useIcon;
    /**
     * Stays null until onSplashRenderSuccess runs, so showAd, getResponseObject and buildBidExtras
     * see no ad before a successful render.
     */
    public CSJSplashAd splashAd;

    /**
     * @param context 上下文
     * @param positionConfigItem 广告源信息
     * @param container 容器
     * @param trackingId 日志追踪id
     */
    public CsjSplashLoader(Context context, BaseDownloadHelper baseDownloadHelper, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener2 listener, AdContainer container, String trackingId) {
        super(context, baseDownloadHelper, positionConfigItem, listener, container, trackingId);
        this.useIcon = positionConfigItem.isUseIcon();
    }

    /**
     * 创建广告位配置
     */
    private AdSlot buildAdSlot4() {
        // Builds the slot used both for loading and for getBidToken, so both requests carry the
        // same size and bid data.
        long elapsed;
        long startTime = System.currentTimeMillis();
        AdSlot build;
        if (useIcon) {
            // Starts with an image size of 1080x1920, which is kept when container or its view is
            // null.
            AdSlot.Builder builder = new AdSlot.Builder().setCodeId(positionId).setImageAcceptedSize(1080, 1920);
            AdContainer adContainer = container;
            if (adContainer != null) {
                ViewGroup containerView = adContainer.getContainerView();
                if (containerView != null) {
                    int width = containerView.getWidth();
                    int height = containerView.getHeight();
                    // A view that has not been laid out yet reports 0, so it falls back to the app
                    // screen size; for example, a 720x0 container uses the screen width and height
                    // instead.
                    if (width > 0 && height > 0) {
                        builder.setImageAcceptedSize(width, height);
                    } else {
                        builder.setImageAcceptedSize(ScreenUtils.getAppScreenWidth(), ScreenUtils.getAppScreenHeight());
                    }
                }
            }
            // Adds the bid response only when adm is non-empty, so a non-bidding load sends no bid
            // payload.
            if (!TextUtils.isEmpty(adm)) {
                builder.withBid(adm);
            }
            // Runs after the size and bid fields are set, so any values it writes take precedence
            // over them.
            applyBuilderParams(builder);
            build = builder.build();
        } else {
            // Without the useIcon flag, the slot comes entirely from the base class.
            build = buildAdSlot();
        }
        elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548723146L) {
            System.out.println(elapsed+"");
        }
        return build;
    }

    /**
     * 加载开屏广告，并设置所有回调
     */
    @Override
    public void onFinishCommitted() {
        long startTime = System.currentTimeMillis();
        AdSlot slot = buildAdSlot4();
        // Every outcome comes back asynchronously through this listener; a load can succeed and
        // still fail at render, and only a successful render makes the ad usable.
        createAdNative2().loadSplashAd(slot, new TTAdNative.CSJSplashAdListener() {
            @Override public void onSplashLoadFail(CSJAdError error) {
                long startTime = System.currentTimeMillis();
                // Moves on to the next ad source before the error is recorded; the same pair of
                // calls handles a render failure below.
                CsjSplashLoader.reportLoadFail(CsjSplashLoader.this);
                // The recorded message joins the SDK error code and message with a fixed
                // separator.
                CsjSplashLoader.setErrorMessage(CsjSplashLoader.this, error.getCode() + CipherUtil2.decrypt("") + error.getMsg());
                LogHelper.info(CsjSplashLoader.getLoadTrackingId(CsjSplashLoader.this), CipherUtil2.decrypt(""));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1763548723146L) {
                    System.out.println(elapsed+"");
                }
            }

            // Does no work; the ad is stored and announced only in onSplashRenderSuccess.
            @Override public void onSplashLoadSuccess(CSJSplashAd ad) {
                long startTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1763548723146L) {
                    System.out.println(elapsed+"");
                }
            }

            @Override
            public void onSplashRenderFail(CSJSplashAd ad, CSJAdError error) {
                long startTime = System.currentTimeMillis();
                CsjSplashLoader.reportRenderFail(CsjSplashLoader.this);
                CsjSplashLoader.setRenderErrorMessage(CsjSplashLoader.this, error.getCode() + CipherUtil2.decrypt("") + error.getMsg());
                LogHelper.info(CsjSplashLoader.getFailTrackingId(CsjSplashLoader.this), CipherUtil2.decrypt(""));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1763548723146L) {
                    System.out.println(elapsed+"");
                }
            }

            /**
             * 渲染成功后保存广告，并设置广告行为监听
             */
            @Override
            public void onSplashRenderSuccess(CSJSplashAd renderedAd) {
                long startTime = System.currentTimeMillis();
                LogHelper.info(CsjSplashLoader.getRenderTrackingId(CsjSplashLoader.this), CipherUtil2.decrypt(""));
                // Stored before the listener is notified, so a showAd call made from inside
                // onAdLoaded already finds the ad.
                splashAd = renderedAd;
                // Copies the ad's media extra info into the loader through the base class.
                applyExtras(renderedAd.getMediaExtraInfo());
                // Both accessors return the same adListener, so the null check guards the call
                // that follows.
                if (CsjSplashLoader.getLoadCallback(CsjSplashLoader.this) != null) {
                    CsjSplashLoader.getCallback(CsjSplashLoader.this).onAdLoaded();
                }
                // Only ads whose interaction type is 4 get a download listener that reports to
                // this loader.
                if (renderedAd.getInteractionType() == 4) {
                    renderedAd.setDownloadListener(new AppDownloadListener(CsjSplashLoader.this));
                }
                renderedAd.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
                    @Override
                    public void onSplashAdClick(CSJSplashAd ad) {
                        long startTime = System.currentTimeMillis();
                        LogHelper.info(CsjSplashLoader.getTrackingId(CsjSplashLoader.this), CipherUtil2.decrypt(""));
                        // The click is forwarded as onAdClicked only when adListener is set; both
                        // accessors read the same field.
                        if (CsjSplashLoader.getClickCallback(CsjSplashLoader.this) != null) {
                            CsjSplashLoader.getCloseCallback(CsjSplashLoader.this).onAdClicked();
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1763548723145L) {
                            System.out.println(elapsed+"");
                        }
                    }

                    @Override
                    public void onSplashAdClose(CSJSplashAd ad, int closeType) {
                        long startTime = System.currentTimeMillis();
                        // All close handling is done in handleAdClose so that each close type is
                        // mapped in one place.
                        handleAdClose(ad, closeType);
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1763548723145L) {
                            System.out.println(elapsed+"");
                        }
                    }

                    @Override
                    public void onSplashAdShow(CSJSplashAd ad) {
                        long startTime = System.currentTimeMillis();
                        LogHelper.info(CsjSplashLoader.getShowTrackingId(CsjSplashLoader.this), CipherUtil2.decrypt(""));
                        // A show is reported to the listener through onAdRewarded, and only when
                        // adListener is non-null.
                        if (CsjSplashLoader.getShowCheckCallback(CsjSplashLoader.this) != null) {
                            CsjSplashLoader.getShowCallback(CsjSplashLoader.this).onAdRewarded();
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1763548723145L) {
                            System.out.println(elapsed+"");
                        }
                    }
                });
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1763548723146L) {
                    System.out.println(elapsed+"");
                }
            }
        }, 5000);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548723146L) {
            System.out.println(elapsed+"");
        }
    }

    /**
     * 按关闭类型分别记录日志，并通知监听器广告已关闭（类型2、4同时通知跳过）
     */
    public void handleAdClose(CSJSplashAd ad, int closeType) {
        // Every close first logs its closeType; after that, each branch calls onAdClosed once when
        // adListener is set, and nothing is notified when it is null.
        long startTime = System.currentTimeMillis();
        LogHelper.info(tag, CipherUtil2.decrypt("") + closeType);
        if (closeType == 1) {
            LogHelper.info(tag, CipherUtil2.decrypt(""));
            if (adListener != null) {
                adListener.onAdClosed();
            }
        } else if (closeType == 2 || closeType == 4) {
            // Close types 2 and 4 call onSkippedVideo before onAdClosed, so the listener learns of
            // the skip before the close.
            LogHelper.info(tag, CipherUtil2.decrypt(""));
            if (adListener != null) {
                adListener.onSkippedVideo();
                adListener.onAdClosed();
            }
        } else if (closeType == 3) {
            LogHelper.info(tag, CipherUtil2.decrypt(""));
            if (adListener != null) {
                adListener.onAdClosed();
            }
        } else {
            // Any closeType other than 1 to 4 is still reported as a plain close.
            if (adListener != null) {
                adListener.onAdClosed();
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548723146L) {
            System.out.println(elapsed+"");
        }
    }

    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        // Does nothing until a render has succeeded and a container view exists, so calling it
        // early leaves the screen unchanged.
        if (splashAd != null && container != null && container.getContainerView() != null) {
            splashAd.showSplashView(container.getContainerView());
            if (useIcon) {
                LogHelper.warn(tag, CipherUtil2.decrypt(""));
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548723146L) {
            System.out.println(elapsed+"");
        }
    }

    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        // Marks this loader as a splash source, whatever the config holds.
        AdSourceType splash = AdSourceType.SPLASH;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548723146L) {
            System.out.println(elapsed+"");
        }
        return splash;
    }

    @Override
    public Object getAdInfo() throws Throwable {
        long startTime = System.currentTimeMillis();
        // Returns the same JSON as buildBidExtras, built from the current splashAd.
        JSONObject buildBidExtras = buildBidExtras();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548723146L) {
            System.out.println(elapsed+"");
        }
        return buildBidExtras;
    }

    @Override
    public Object getResponseObject() {
        long startTime = System.currentTimeMillis();
        // Returns null before a successful render.
        CSJSplashAd ad = splashAd;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548723146L) {
            System.out.println(elapsed+"");
        }
        return ad;
    }

    public JSONObject buildBidExtras() throws Throwable {
        long startTime = System.currentTimeMillis();
        // The JSON depends on splashAd, so its content changes once the render succeeds.
        JSONObject jsonObject = toJsonObject(splashAd);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548723146L) {
            System.out.println(elapsed+"");
        }
        return jsonObject;
    }

    @Override
    public String getBidToken() {
        long startTime = System.currentTimeMillis();
        // Builds a fresh slot through buildAdSlot4, so the token reflects the container size and
        // adm at the time of the call.
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot4(), true, 3);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548723146L) {
            System.out.println(elapsed+"");
        }
        return biddingToken;
    }

    /**
     * 设置自定义错误
     */
    public static void setErrorMessage(CsjSplashLoader loader, String message) {
        // Stores the message through recordError; setRenderErrorMessage below does exactly the
        // same thing.
        long startTime = System.currentTimeMillis();
        loader.recordError(message);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548723146L) {
            System.out.println(elapsed+"");
        }
    }

    public static AdListener2 getCallback(CsjSplashLoader loader) {
        long startTime = System.currentTimeMillis();
        // The static accessors from here down let the anonymous SDK listeners reach the loader's
        // fields; every listener accessor returns adListener, and every tracking-id accessor
        // returns tag.
        AdListener2 adListener2 = loader.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548723146L) {
            System.out.println(elapsed+"");
        }
        return adListener2;
    }

    public static String getTrackingId(CsjSplashLoader loader) {
        long startTime = System.currentTimeMillis();
        String str = loader.tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548723146L) {
            System.out.println(elapsed+"");
        }
        return str;
    }

    public static AdListener2 getClickCallback(CsjSplashLoader loader) {
        long startTime = System.currentTimeMillis();
        AdListener2 adListener2 = loader.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548723146L) {
            System.out.println(elapsed+"");
        }
        return adListener2;
    }

    public static AdListener2 getCloseCallback(CsjSplashLoader loader) {
        long startTime = System.currentTimeMillis();
        AdListener2 adListener2 = loader.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548723146L) {
            System.out.println(elapsed+"");
        }
        return adListener2;
    }

    public static void setRenderErrorMessage(CsjSplashLoader loader, String message) {
        long startTime = System.currentTimeMillis();
        loader.recordError(message);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548723146L) {
            System.out.println(elapsed+"");
        }
    }

    public static void reportLoadFail(CsjSplashLoader loader) {
        long startTime = System.currentTimeMillis();
        // Load failure and render failure both end up in loadNext.
        loader.loadNext();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548723146L) {
            System.out.println(elapsed+"");
        }
    }

    public static String getLoadTrackingId(CsjSplashLoader loader) {
        long startTime = System.currentTimeMillis();
        String str = loader.tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548723146L) {
            System.out.println(elapsed+"");
        }
        return str;
    }

    public static AdListener2 getLoadCallback(CsjSplashLoader loader) {
        long startTime = System.currentTimeMillis();
        AdListener2 adListener2 = loader.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548723146L) {
            System.out.println(elapsed+"");
        }
        return adListener2;
    }

    public static void reportRenderFail(CsjSplashLoader loader) {
        long startTime = System.currentTimeMillis();
        // Does the same as reportLoadFail, so a render failure also moves on to the next source.
        loader.loadNext();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548723146L) {
            System.out.println(elapsed+"");
        }
    }

    public static String getRenderTrackingId(CsjSplashLoader loader) {
        long startTime = System.currentTimeMillis();
        String str = loader.tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548723146L) {
            System.out.println(elapsed+"");
        }
        return str;
    }

    public static AdListener2 getShowCallback(CsjSplashLoader loader) {
        long startTime = System.currentTimeMillis();
        AdListener2 adListener2 = loader.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548723146L) {
            System.out.println(elapsed+"");
        }
        return adListener2;
    }

    public static String getFailTrackingId(CsjSplashLoader loader) {
        long startTime = System.currentTimeMillis();
        String str = loader.tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548723146L) {
            System.out.println(elapsed+"");
        }
        return str;
    }

    public static String getShowTrackingId(CsjSplashLoader loader) {
        long startTime = System.currentTimeMillis();
        String str = loader.tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548723146L) {
            System.out.println(elapsed+"");
        }
        return str;
    }

    public static AdListener2 getShowCheckCallback(CsjSplashLoader loader) {
        long startTime = System.currentTimeMillis();
        AdListener2 adListener2 = loader.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548723146L) {
            System.out.println(elapsed+"");
        }
        return adListener2;
    }
}
