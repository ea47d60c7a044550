/*
 * Loads and shows one ad position by delegating to an AdRenderer2 handed in through bind. bind
 * stores the renderer and an optional listener and installs a callback, so prices the renderer
 * reports become this loader's bidding price. onFinishCommitted then loads the renderer with that
 * price, and showAd renders it: split-screen for position types 8 and 9, full-screen for type 10.
 * bind must run before onFinishCommitted, showAd or destroy, because each of them dereferences the
 * renderer it stores. Each method times itself and prints the elapsed milliseconds only when they
 * exceed a fixed threshold.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

/**
 * 单个广告位的加载器
 */
public class PositionAdLoader3 extends AdLoader implements AdViewContract {

    /**
     * Ad 加载处理
     */
    private AdRenderer2 adHandler;

    private AdSlotInfo adListener;

    /**
     * 广告位类型是否为 8、9、10
     */
    private final boolean isSpecialPosition;

    /**
     * 广告位类型是否为 8、9
     */
    private final boolean isSecondaryPosition;

    /**
     * 交给渲染器的回调
     */
    private final ProgressListener2 priceCallback1 = new ProgressListener2() {
        @Override
        public void onProgress(double price) {
            long startTime = System.currentTimeMillis();
            PositionAdLoader3.reportPrice(PositionAdLoader3.this, price);
            long taskDuration = System.currentTimeMillis() - startTime;
            if (taskDuration > 1763548727209L) {
                System.out.println(taskDuration + "ms)");
            }
        }

        @Override
        public void onEvent(int eventType, String payload) {
            long startTime = System.currentTimeMillis();
            long taskDuration = System.currentTimeMillis() - startTime;
            if (taskDuration > 1763548727209L) {
                System.out.println(taskDuration + "ms)");
            }
        }
    };

    public PositionAdLoader3(Context context, BaseDownloadHelper requestParams, PositionConfigBean.PositionConfigItem positionConfig,
                             final AdListener2 nextInterceptor, AdContainer adContainer, String tag) {
        super(context, requestParams, positionConfig, nextInterceptor, adContainer, tag);

        final int adPositionType = positionConfig.getAdPositionType();
        // Worked cases: type 10 gives special true and secondary false, so showAd goes
        // full-screen. Type 8 or 9 gives both true, so showAd goes split-screen. Any other type
        // gives both false, and showAd only renders.
        isSpecialPosition = adPositionType == 8 || adPositionType == 9 || adPositionType == 10;
        isSecondaryPosition = adPositionType == 8 || adPositionType == 9;
    }

    public static void reportPrice(PositionAdLoader3 loader, Double price) {
        long startTime = System.currentTimeMillis();
        loader.setBiddingPrice(price);
        long taskDuration = System.currentTimeMillis() - startTime;
        if (taskDuration > 1763548727209L) {
            System.out.println(taskDuration + "ms)");
        }
    }

    @Override
    public void bind(AdRenderer2 ad, AdSlotInfo listener) {
        long startTime = System.currentTimeMillis();
        this.adHandler = ad;
        this.adListener = listener;
        // The callback is attached before position and source info; it is how renderer prices
        // reach setBiddingPrice.
        ad.setProgressListener(priceCallback1);
        ad.setPositionInfo(getPositionConfig());
        ad.setSourceInfo(getSourceInfo());

        long taskDuration = System.currentTimeMillis() - startTime;
        if (taskDuration > 1763548727209L) {
            System.out.println(taskDuration + "ms)");
        }

    }

    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis();
        // The base loader is torn down before the renderer.
        super.destroy();
        adHandler.destroy();
        long taskDuration = System.currentTimeMillis() - startTime;
        if (taskDuration > 1763548727209L) {
            System.out.println(taskDuration + "ms)");
        }
    }

    @Override
    public void onFinishCommitted() {
        long startTime = System.currentTimeMillis();
        // Loads with the inherited biddingPrice field as it stands when the commit finishes.
        adHandler.load(biddingPrice);
        long taskDuration = System.currentTimeMillis() - startTime;
        if (taskDuration > 1763548727209L) {
            System.out.println(taskDuration + "ms)");
        }
    }

    @Override
    public AdLoader createLoader(Context context, AdRequestManager2 request, AdContainer adContainer, String sourceType, AdErrorCallback listener) {
        long startTime = System.currentTimeMillis();
        AdLoader loader = super.createLoader(context, request, adContainer, sourceType, listener);
        // The listener is optional. When bound, it gets the container's info (null when there is
        // no container) and OO880jxhbf cast to AdErrorCallback, which throws ClassCastException if
        // that field holds another type.
        if (adListener != null) {
            adListener.setContainer(adContainer != null ? adContainer.getContainerView() : null);
            adListener.setConfig((AdErrorCallback) loadListener);
        }
        long taskDuration = System.currentTimeMillis() - startTime;
        if (taskDuration > 1763548727209L) {
            System.out.println(taskDuration + "ms)");
        }
        return loader;
    }

    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        final AdRenderer<?> adRenderer = adHandler.render(activity);
        // adContent is overwritten even when render returns null; the split-screen or full-screen
        // display runs only for a non-null renderer.
        adContent = adRenderer;
        if (isSpecialPosition && null != adRenderer) {
            if (isSecondaryPosition) {
                showSplitScreen(activity);
            } else {
                showFullScreen(activity);
            }
        }
        long taskDuration = System.currentTimeMillis() - startTime;
        if (taskDuration > 1763548727209L) {
            System.out.println(taskDuration + "ms)");
        }
    }

    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        // Always reports ERROR for this loader.
        AdSourceType result = AdSourceType.ERROR;
        long taskDuration = System.currentTimeMillis() - startTime;
        if (taskDuration > 1763548727209L) {
            System.out.println(taskDuration + "ms)");
        }
        return result;
    }

}
