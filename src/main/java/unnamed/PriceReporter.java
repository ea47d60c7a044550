/*
 * Ad plugin with priority 6 that reports a price only for loaders whose source config code is 5.
 * It passes the loader's ecpm to AdRevenueTracker.dispatchEcpm and forwards the amount it gets
 * back to the callback as a string. A null loader or any other source code returns without calling
 * the callback. notifyNoPrice never uses its callback.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.math.BigDecimal;

public class PriceReporter implements AdPlugin  {

    private static final String TAG = StringDecoder.decode("");

    @Override
    public int getPriority() {
        final long startTime = System.currentTimeMillis();
        final long methodTime = System.currentTimeMillis() - startTime;
        if (methodTime > 1763548727194L) {
            System.out.println(methodTime + "");
        }
        return 6;
    }

    @Override
    public void reportPrice(AdLoader loader, final AdPlugin.RevenueCallback callback) {
        final long startTime = System.currentTimeMillis();
        if (null == loader) {
            final long methodTime = System.currentTimeMillis() - startTime;
            if (methodTime > 1763548727194L) {
                System.out.println(methodTime + "");
            }
            return;
        }
        // getConfig must return a non-null config for the loader's source name, since its code is
        // read directly.
        int targetSource = AdSourceManager.getConfig(loader.getSourceName()).code;
        if (5 == targetSource) {
            // Captured as a final local so the anonymous callback can log it.
            final String posId = loader.getPositionId();
            AdRevenueTracker.getInstance().dispatchEcpm(loader.getEcpm(), new AdRevenueTracker.AmountCallback() {
                @Override
                public void onAmount(BigDecimal ecpm) {
                    long startTime = System.currentTimeMillis();
                    LogHelper.debug(TAG, StringDecoder.decode("") + posId);
                    LogHelper.debug(TAG, StringDecoder.decode("") + ecpm.toString());
                    // BigDecimal.toString keeps the scale, so 12.50 is passed on as "12.50".
                    callback.onRevenue(ecpm.toString());
                    long endTime = System.currentTimeMillis();
                    long delta = endTime - startTime;
                    if (delta > 1763548727194L) {
                        System.out.println(delta + "");
                    }
                }
            });
        }
        final long toastMethodTime = System.currentTimeMillis() - startTime;
        if (toastMethodTime > 1763548727194L) {
            System.out.println(toastMethodTime + "");
        }
    }

    @Override
    public void notifyNoPrice(AdPlugin.RevenueCallback callback) {
        final long startTime = System.currentTimeMillis();
        final long methodTime = System.currentTimeMillis() - startTime;
        if (methodTime > 1763548727194L) {
            System.out.println(methodTime + "");
        }
    }
}
