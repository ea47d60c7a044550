/*
 * Mutable record written by setters and read through getters with other names: getUrl returns the
 * cache key, getStage the source, getTiming the pool id and getStartTime the cache time.
 */
package unnamed;

import android.os.SystemClock;

/** The cached ad a request took from a pool: its key, source, pool, price and when it was cached. */
public class TimeTracker {
    private String cacheKey;
    private String sourceName;
    private String poolId;
    /**
     * Boxed, so it stays null until setEcpm is called.
     */
    private Double ecpm;
    private long cacheTime;

    public void setCacheKey(String cacheKey) { this.cacheKey = cacheKey; }
    public void setSourceName(String sourceName) { this.sourceName = sourceName; }
    public void setPoolId(String poolId) { this.poolId = poolId; }
    public void setEcpm(double ecpm) { this.ecpm = ecpm; }
    public void setCacheTime(long cacheTime) { this.cacheTime = cacheTime; }
    public long getStartTime() { return cacheTime; }
    public String getUrl() { return cacheKey; }
    public String getStage() { return sourceName; }
    public String getTiming() { return poolId; }
    /**
     * Milliseconds since cacheTime by elapsedRealtime, so the cache time must come from that
     * clock; 5000 cached and 7500 now gives "2500".
     */
    public String getElapsed() { return String.valueOf(SystemClock.elapsedRealtime() - cacheTime); }
    public Double getEcpmValue() { return ecpm; }
}
