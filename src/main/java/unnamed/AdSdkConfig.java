package unnamed;

/** The price parameters of the ad platforms a position loads by (one Params per platform), as the bidding sets them. */
public class AdSdkConfig {
    public static class Params {
        public String platform;
        public double maxPrice;
        public double minPrice;
        public String key;

        public static Params create(String platform, double maxPrice, double minPrice, String key) {
            Params params = new Params();
            params.platform = platform;
            params.maxPrice = maxPrice;
            params.minPrice = minPrice;
            params.key = key;
            return params;
        }
    }

    /** Whether the strategy the position loads by is at hand. */
    public static boolean loadConfig(String adSource, String adId, int positionType) {
        return AdCacheManager3.getStrategy() != null;
    }

    /** The weight an ad of this price gets among the platform's ads. */
    public static Catalog.Metric buildMetric(double price, Params params) {
        Catalog.Metric metric = new Catalog.Metric();
        metric.setWeight(params.maxPrice > 0 ? price / params.maxPrice : price);
        return metric;
    }

    /** Prices are reported for a chain that has loaders to price. */
    public static boolean isReportEnabled(int floorType, String adSource, int maxSize) {
        return maxSize > 0;
    }
}
