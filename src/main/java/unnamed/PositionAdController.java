/*
 * Connects an ad position to an AdRenderer2 that does the actual loading and display, and turns
 * the renderer's callbacks into bidding state. bind must run before showAd, show, destroy or any
 * commit callback, because those call adView directly. The renderer reports a price through
 * onProgress, which becomes the bidding price; every onEvent is treated as a load failure and
 * handled on the main thread. The bid-outcome callbacks pass the winner's or loser's token and
 * price back to the renderer, and onFinishCommitted starts the renderer's load at the stored
 * bidding price.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

/**
 * Ad adapter that delegates rendering and bidding notifications to an {@link AdRenderer2}.
 */
public class PositionAdController extends AdBidLoader implements AdViewContract {

    private AdRenderer2 adView;
    private AdSlotInfo adTracker;
    private final ProgressListener2 viewListener = new ProgressListener2() {
        // Order matters here: the next loader is tried first, then the error is recorded as the
        // code and message joined by a decoded separator, then a win notification is sent with
        // whatever winner is set.
        private void handleLoadFailed(int code, String message) {
            PositionAdController.this.loadNext();
            PositionAdController.this.recordError(code + CipherUtil2.decode("ag==") + message);
            PositionAdController.this.onWinCommitted();
        }

        @Override
        public void onProgress(double price) {
            PositionAdController.this.setBiddingPrice(price);
        }

        // No code is checked, so any event the renderer sends counts as a failure.
        @Override
        public void onEvent(int code, String message) {
            // Failure handling runs through the thread helper
            ThreadHelper.runOnMainThread(() -> handleLoadFailed(code, message));
        }
    };
    private final boolean isFullScreenType;
    private final boolean isSplitScreenType;

    public PositionAdController(Context context, BaseDownloadHelper adRequestParams, PositionConfigBean.PositionConfigItem positionItem,
                                AdListener2 adListener, AdContainer adContainer, String adKey) {
        super(context, adRequestParams, positionItem, adListener, adContainer, adKey);
        int adPositionType = positionItem.getAdPositionType();
        // Position types 8, 9 and 10 are full screen and 8 and 9 are split screen, so type 10 goes
        // to showFullScreen and type 8 to showSplitScreen; any other type shows nothing in showAd.
        isFullScreenType = adPositionType == 8 || adPositionType == 9 || adPositionType == 10;
        isSplitScreenType = adPositionType == 8 || adPositionType == 9;
    }

    @Override
    public void bind(AdRenderer2 adView, AdSlotInfo adTracker) {
        this.adView = adView;
        this.adTracker = adTracker;
        adView.setProgressListener(viewListener);
        adView.setPositionInfo(getPositionConfig());
        adView.setSourceInfo(getSourceInfo());
    }

    @Override
    public AdLoader createLoader(Context context, AdRequestManager2 adRequest, AdContainer container, String adKey, AdErrorCallback errorListener) {
        AdLoader loader = super.createLoader(context, adRequest, container, adKey, errorListener);
        // adTracker is only set by bind, so if the loader is created before binding, the tracker
        // is left unconfigured.
        if (adTracker != null) {
            adTracker.setContainer(container != null ? container.getContainerView() : null);
            adTracker.setConfig((AdErrorCallback) loadListener);
        }
        return loader;
    }

    @Override
    public void showAd(Activity activity) {
        // The render result is also kept in the inherited adContent field, even when it is null.
        AdRenderer<?> content = adContent = adView.render(activity);
        // 全屏广告，并且渲染广告view成功
        if (isFullScreenType && content != null) {
            if (isSplitScreenType) {
                showSplitScreen(activity);
            } else {
                showFullScreen(activity);
            }
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        adView.destroy();
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.ERROR;
    }

    public void show() {
        adView.show();
    }

    @Override
    public void onWinCommitted() {
        AdLoader adLoader = winnerLoader;
        // With no winning loader recorded, the renderer gets a null token along with the winner
        // price.
        String token = adLoader == null ? null : adLoader.getStatistics().getToken();
        adView.notifyWin(token, winnerPriceCents);
    }

    @Override
    public void onLoseCommitted() {
        AdLoader adLoader = loserLoader;
        String token = adLoader == null ? null : adLoader.getStatistics().getToken();
        adView.notifyLose(token, runnerUpPriceCents);
    }

    @Override
    public void onFinishCommitted() {
        // The load uses the last price reported through onProgress.
        adView.load(biddingPrice);
    }

}
