/*
 * Plug-ins carry a priority and answer either with a price for a loader or with no price, both
 * through RevenueCallback with the eCPM as a string.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/** A revenue plug-in of the mediation: works out the price of a shown ad and hands it on as text. */
public interface AdPlugin {
    int getPriority();

    void reportPrice(AdLoader loader, RevenueCallback callback);

    void notifyNoPrice(RevenueCallback callback);

    interface RevenueCallback {
        void onRevenue(String ecpm);
    }
}
