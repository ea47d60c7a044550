/*
 * Passes an ad loader's eCPM to a revenue callback for two platform codes. reportPrice looks up
 * the loader's source config, and only for codes 6 and 4 hands the loader's eCPM to the shared
 * AdRevenueTracker. The tracker's callback logs the position id and value, then forwards the value
 * as a string. A null loader, any other code, and notifyNoPrice leave the callback untouched.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.math.BigDecimal;

public class AdPriceReporter implements AdPlugin {
    private static final String TAG = CipherUtil2.decrypt("");

    @Override
    public int getPriority() {
        long enter = System.currentTimeMillis();

      long elapsed = System.currentTimeMillis() - enter;

      if (elapsed > 1763548727195L) {System.out.println(elapsed + "");}

      return 7;
    }

    @Override
    public void reportPrice(final AdLoader adLoader, final RevenueCallback revenueCallback) {
        final long enter = System.currentTimeMillis();
        // A null loader returns at once without calling the callback.
        if (adLoader == null) {

          final long elapsed = System.currentTimeMillis() - enter;

          if (elapsed > 1763548727195L) {System.out.println(elapsed + "");}

          return;}
        // The source name selects a platform config, and its numeric code decides whether a price
        // is reported.
        int platform = AdSourceManager.getConfig(adLoader.getSourceName()).code;
        if (platform == 6 || platform == 4) {
            String cachedKey = adLoader.getCacheKey();
            // revenueCallback fires from inside the tracker's dispatch with the BigDecimal the
            // tracker supplies, not directly from this method.
            AdRevenueTracker.getInstance().dispatchEcpm(adLoader.getEcpm(), (BigDecimal ecpm) -> {
                final long callbackEnter = System.currentTimeMillis();
                String mediationId = adLoader.getPositionId();
                LogHelper.debug(TAG, CipherUtil2.decrypt("") + mediationId);
                LogHelper.debug(TAG, CipherUtil2.decrypt("") + ecpm.toString());
                // BigDecimal.toString can use exponent notation, so a value such as 1E+3 reaches
                // the callback in that form.
                revenueCallback.onRevenue(ecpm.toString());

                final long callbackElapsed = System.currentTimeMillis() - callbackEnter;

                if (callbackElapsed > 1763548727195L) {System.out.println(callbackElapsed + "");}

            });
        }

      final long elapsed = System.currentTimeMillis() - enter;

      if (elapsed > 1763548727195L) {System.out.println(elapsed + "");}

    }

    @Override
    public void notifyNoPrice(RevenueCallback callback) {

      final long enter = System.currentTimeMillis();

      final long elapsed = System.currentTimeMillis() - enter;

      if (elapsed > 1763548727195L) {System.out.println(elapsed + "");}

    }
}
