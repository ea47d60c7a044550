/*
 * Holds a source string with a level, a label and an expiry time in epoch milliseconds; all fields
 * are public and the setters change them in place.
 */
package unnamed;

public class CacheEntry {
    public String source;
    public int level;
    public String label;
    public long expireTime;

    public CacheEntry(String source) {
        this.source = source;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    // 过期时间尚未到达时返回 true
    public boolean isExpired() {
        return this.expireTime > System.currentTimeMillis();
    }

    /**
     * Zero is the epoch, so the stored time becomes earlier than any current clock reading.
     */
    public void expireNow() {
        this.expireTime = 0L;
    }
}
