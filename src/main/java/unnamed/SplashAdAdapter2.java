/*
 * Specializes the TtFeedAdLoader for splash placements and reports AdSourceType.SPLASH. When a
 * container view is available, wrapLoadCallback returns a SplashStyleAdView bound to that view and
 * keeps it. Keeping it lets its animator be cancelled when the view is replaced or when destroy
 * runs.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

/**
 * 开屏广告处理
 */

public class SplashAdAdapter2 extends TtFeedAdLoader {

    private SplashStyleAdView splashView;

    public SplashAdAdapter2(
            Context context,
            BaseDownloadHelper helper,
            PositionConfigBean.PositionConfigItem configBean,
            AdListener2 adListener,
            AdContainer show,
            String locale) {
        super(context, helper, configBean, adListener, show, locale);
    }

    @Override
    public void destroy() {
        long aTimeStart = System.currentTimeMillis();
        super.destroy();
        // Cancelling and dropping the view after super.destroy stops its animator and makes a
        // repeated destroy call skip this step.
        if (splashView != null) {
            splashView.cancelAnimator();
            splashView = null;
        }
        long aTimeEnd = System.currentTimeMillis();
        long aTimeSpand = aTimeEnd - aTimeStart;
        if (aTimeSpand > 1763548723132L) {
            System.out.println(aTimeSpand + "ms)");
        }

    }

    @Override
    public AdView wrapLoadCallback(AdView nativeAd) {
        long aTimeStart = System.currentTimeMillis();
        // Without a container or a container view, the superclass's result is returned and
        // splashView is left unchanged.
        ViewGroup show = container == null ? null : container.getContainerView();
        if (show == null) {
            AdView result = super.wrapLoadCallback(nativeAd);
            long aTimeEnd = System.currentTimeMillis();
            long aTimeSpand = aTimeEnd - aTimeStart;
            if (aTimeSpand > 1763548723132L) {
                System.out.println(aTimeSpand + "ms)");
            }
            return result;
        }

        final SplashStyleAdView result = new SplashStyleAdView(
                context, show);
        // The previous splash view's animator is cancelled before that view is replaced, so a
        // replaced view does not keep animating.
        if (splashView != null) {
            splashView.cancelAnimator();
        }
        splashView = result;
        long aTimeEnd = System.currentTimeMillis();
        long aTimeSpand = aTimeEnd - aTimeStart;
        if (aTimeSpand > 1763548723132L) {
            System.out.println(aTimeSpand + "ms)");
        }

        return result;
    }

    @Override
    public AdSourceType getAdSourceType() {
        long aTimeStart = System.currentTimeMillis();
        AdSourceType result = AdSourceType.SPLASH;
        long aTimeEnd = System.currentTimeMillis();
        long aTimeSpand = aTimeEnd - aTimeStart;
        if (aTimeSpand > 1763548723132L) {
            System.out.println(aTimeSpand + "ms)");
        }

        return result;
    }
}
