/*
 * Params bundles one platform's price figures and keys; create makes minPrice a copy of
 * averagePrice and selectedKey a copy of topKey. The static helpers tell whether a strategy is
 * loaded, turn a price into a weight relative to the platform's highest price, and gate price
 * reports on the chain's size.
 */
package unnamed;

/** The price parameters of the ad platforms a position loads by (one Params per platform), as the bidding sets them. */
public class AdSdkConfig {
    public static class Params {
        public String platform;
        public double highestPrice;
        public double averagePrice;
        /** The floor a platform's ad must reach: the average of the prices bid. */
        public double minPrice;
        public String topKey;
        public String selectedKey;
        public Catalog.Section section;

        public static Params create(String platform, double highestPrice, double averagePrice, String topKey) {
            Params params = new Params();
            params.platform = platform;
            params.highestPrice = highestPrice;
            params.averagePrice = averagePrice;
            // Both copies are public fields, so the bidding can change minPrice and selectedKey
            // later without touching averagePrice or topKey.
            params.minPrice = averagePrice;
            params.topKey = topKey;
            params.selectedKey = topKey;
            return params;
        }

        public String toLogString() {
            return platform + " " + highestPrice + " " + averagePrice + " " + topKey + " " + selectedKey;
        }
    }

    /** Whether the strategy the position loads by is at hand. */
    public static boolean loadConfig(String adSource, String adId, int positionType) {
        // True exactly when AdCacheManager3 holds a strategy.
        return AdCacheManager3.getStrategy() != null;
    }

    /** The weight an ad of this price gets among the platform's ads. */
    public static Catalog.Metric buildMetric(double price, Params params) {
        Catalog.Metric metric = new Catalog.Metric();
        // Weight is the price as a share of the highest price, for example 2.0 against 8.0 gives
        // 0.25. When highestPrice is 0 or below, the raw price is used, which avoids dividing by
        // zero.
        metric.setWeight(params.highestPrice > 0 ? price / params.highestPrice : price);
        return metric;
    }

    /** Prices are reported for a chain that has loaders to price. */
    public static boolean isReportEnabled(int floorType, String adSource, int maxSize) {
        // Only maxSize counts: 0 or a negative size turns price reports off.
        return maxSize > 0;
    }
}
