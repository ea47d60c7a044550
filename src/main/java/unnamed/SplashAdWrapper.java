/*
 * Specializes a unified native ad to render into a splash-style view inside the ad container's
 * view group. It keeps the latest renderer so that renderer's animator can be cancelled when it is
 * replaced or when the ad is destroyed. Each overridden method times itself and prints the elapsed
 * milliseconds only when they exceed a fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

public class SplashAdWrapper extends UnifiedNativeAd {

    /**
     * Latest splash view created; null before the first render and after destroy.
     */
    private SplashStyleAdView renderer;

    public SplashAdWrapper(Context context, BaseDownloadHelper requestParams, PositionConfigBean.PositionConfigItem positionConfig, AdListener2 loader, AdContainer adContainer, String adPositionId) {
        super(context, requestParams, positionConfig, loader, adContainer, adPositionId);
    }

    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis();
        super.destroy();
        if (renderer != null) {
            renderer.cancelAnimator();
            renderer = null;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548712259L) {
            System.out.println(elapsed + "ms)");
        }
    }

    @Override
    public AdView wrapLoadCallback(AdView webViewContainer) {
        long startTime = System.currentTimeMillis();
        // Without a container view there is nothing to render into, so the parent's view is
        // returned and renderer stays unchanged.
        ViewGroup container = this.container == null ? null : this.container.getContainerView();
        if (container == null) {
            AdView adView = super.wrapLoadCallback(webViewContainer);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1763548712259L) {
                System.out.println(elapsed + "ms)");
            }
            return adView;
        }
        SplashStyleAdView newAdView = new SplashStyleAdView(context, container);

        // The previous splash view's animator is cancelled before that view is replaced.
        if (renderer != null) {
            renderer.cancelAnimator();
        }
        renderer = newAdView;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548712259L) {
            System.out.println(elapsed + "ms)");
        }
        return newAdView;
    }

    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        AdSourceType type = AdSourceType.SPLASH;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548712259L) {
            System.out.println(elapsed + "ms)");
        }
        return type;
    }
}
