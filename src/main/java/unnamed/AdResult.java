/*
 * Immutable value: its three final public fields are set once by the constructor and read
 * directly, with no getters.
 */
package unnamed;

/** A cached ad CachedAdManager finds for a position: its position type, eCPM and how long it stays valid. */
public class AdResult {
    public final int positionType;
    public final double ecpm;
    public final long remainingMillis;

    public AdResult(int positionType, double ecpm, long remainingMillis) {
        this.positionType = positionType;
        this.ecpm = ecpm;
        this.remainingMillis = remainingMillis;
    }

    /** Gets the cached ad, or null when the position has none. */
    public interface Callback {
        void onResult(AdResult result);
    }
}
