/*
 * Contract for reporting one ad event as an event type, a numeric value and a time.
 */
package unnamed;

public interface BannerEventCallback {
    void onAdReport(int eventType, double value, long time);
}
