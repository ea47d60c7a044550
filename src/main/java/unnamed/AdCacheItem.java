package unnamed;

/** One change of the ad cache that the preloader reports: the cached source, its state and the position type; ordered by the source's eCPM. */
public class AdCacheItem {
    public final AdSourceInfo source;
    public final int state;
    public final int positionType;
    public final double ecpm;

    public AdCacheItem(AdSourceInfo source, int state, int positionType) {
        this.source = source;
        this.state = state;
        this.positionType = positionType;
        this.ecpm = source != null ? source.getEcpm() : 0d;
    }
}
