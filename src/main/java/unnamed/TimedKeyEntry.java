/*
 * Pairs an AdPositionConfig with its raw response string, which serves as the key, and the
 * wall-clock time the entry was made. A factory rejects configs that cannot supply a key.
 */
package unnamed;

import android.text.TextUtils;

public class TimedKeyEntry {
    /**
     * Wall-clock milliseconds from System.currentTimeMillis at creation.
     */
    private final long createdAt;
    /**
     * Read once from data.getRawResponse() in the constructor, so the stored key does not follow
     * later changes to the config.
     */
    private final String key;
    public final AdPositionConfig value;
    /**
     * Private, so every instance goes through create and its checks.
     */
    private TimedKeyEntry(AdPositionConfig data, long timestamp) {
        this.createdAt = timestamp;
        this.key = data.getRawResponse();
        this.value = data;
    }

    public static TimedKeyEntry create(AdPositionConfig data) {
        long _ts = System.currentTimeMillis();

        // Returns null for a null config, or for one whose raw response is null or empty, so every
        // entry that is built has a non-empty key.
        if (data == null) {
            long l = System.currentTimeMillis() - _ts;
            if (l > 1763548727047L) {
                System.out.println(l + "ms)");
            }
            return null;
        }
        if (TextUtils.isEmpty(data.getRawResponse())) {
            long l = System.currentTimeMillis() - _ts;
            if (l > 1763548727047L) {
                System.out.println(l + "ms)");
            }
            return null;
        }

        TimedKeyEntry entry = new TimedKeyEntry(data, System.currentTimeMillis());
        long l = System.currentTimeMillis() - _ts;
        if (l > 1763548727047L) {
            System.out.println(l + "ms)");
        }
        return entry;
    }

    public String getKey() {
        long _ts = System.currentTimeMillis();

        String result = this.key;
        long l = System.currentTimeMillis() - _ts;
        if (l > 1763548727047L) {
            System.out.println(l + "ms)");
        }
        return result;
    }

    public long getCreatedAt() {
        long _ts = System.currentTimeMillis();

        long result = this.createdAt;
        long l = System.currentTimeMillis() - _ts;
        if (l > 1763548727047L) {
            System.out.println(l + "ms)");
        }
        return result;
    }

}
