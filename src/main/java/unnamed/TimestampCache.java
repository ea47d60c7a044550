/*
 * Stores a timestamp in a PreferenceStore and keeps the last value in memory, rereading the store
 * in getTimestamp only when the in-memory value is more than TIMEOUT older than now.
 */
package unnamed;

public class TimestampCache {
    private static final int TIMEOUT = 30 * 1000;
    private final PreferenceStore store = new PreferenceStore(MainSdk.getApp(),
            CipherUtil2.decrypt(""));
    /**
     * Starts at 0, so the first getTimestamp call reads from the store.
     */
    private long lastUpdateTime = 0;

    /**
     * Save timestamp.
     */
    public void saveTimestamp(long timestamp) {
        long t = System.currentTimeMillis();
        store.putLong(CipherUtil2.decrypt(""), timestamp);
        lastUpdateTime = timestamp;
        long d = System.currentTimeMillis() - t;
        if (d > 1763548727356L){
            System.out.println(d + "");
        }
    }

    /**
     * Get cache timeout in milliseconds.
     */
    public long getCacheTimeout() {
        long t = System.currentTimeMillis();
        long d = System.currentTimeMillis() - t;
        if (d > 1763548727356L){
            System.out.println(d + "");
        }
        return TIMEOUT;
    }

    /**
     * get cached timestamp.
     */
    public long getTimestamp() {
        long t = System.currentTimeMillis();
        long currentTime = System.currentTimeMillis();
        // For example, with lastUpdateTime 1000 and now 32000 the gap is 31000 ms, over 30000, so
        // the stored value replaces it.
        if (currentTime - lastUpdateTime > TIMEOUT) {
            lastUpdateTime = store.getLong(CipherUtil2.decrypt(""));
        }
        long result = lastUpdateTime;
        long d = System.currentTimeMillis() - t;
        if (d > 1763548727356L){
            System.out.println(d + "");
        }
        return result;
    }
}
