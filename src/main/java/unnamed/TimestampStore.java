/*
 * Process-wide singleton that maps string ids to the millisecond time recordTimestamp was last
 * called for them, held in a ConcurrentHashMap. getTimestamp reads these back, giving 0 for
 * unknown or null ids. Each method times itself and prints the cost only above a fixed threshold.
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 时间戳存储管理类（线程安全）
 */
public class TimestampStore {
    /**
     * volatile lets the unsynchronized first check in getInstance see a fully built instance.
     */
    private static volatile TimestampStore instance;
    /**
     * 存储注册表（key:注册ID，value:时间戳）
     */
    private Map<String, Long> timestamps = new ConcurrentHashMap<>();

    /**
     * 获取单例实例（双重检查锁定）
     */
    public static TimestampStore getInstance() {
        long startTime = System.currentTimeMillis(); // 记录开始时间

        if (instance == null) {
            synchronized (TimestampStore.class) {
                try {
                    // The second check under the lock stops two threads that both saw null from
                    // each creating an instance.
                    if (instance == null) {
                        instance = new TimestampStore();
                    }
                } catch (Throwable e) {
                    long duration = System.currentTimeMillis() - startTime;
                    if (duration > 1763548726900L) {
                        System.out.println(duration + "ms)");
                    }
                    // The failure is rethrown after timing, so callers still see it.
                    throw e;
                }
            }
        }
        TimestampStore result = instance;

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1763548726900L) {
            System.out.println(duration + "ms)");
        }
        return result;
    }

    /**
     * 记录时间戳（当前系统时间）
     */
    public void recordTimestamp(String registerId) {
        long startTime = System.currentTimeMillis(); // 记录开始时间

        // ConcurrentHashMap rejects null keys, so a null id is ignored here rather than throwing.
        if (registerId != null) {
            // A later call for the same id overwrites the earlier time.
            timestamps.put(registerId, System.currentTimeMillis());
        }

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1763548726900L) {
            System.out.println(duration + "ms)");
        }
    }

    /**
     * 获取时间戳
     *
     * @return 毫秒时间戳，不存在返回0
     */
    public long getTimestamp(String registerId) {
        long startTime = System.currentTimeMillis(); // 记录开始时间

        if (registerId == null) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1763548726900L) {
                System.out.println(duration + "ms)");
            }
            return 0;
        }
        Long timestamp = timestamps.get(registerId);
        // The null test comes before unboxing, so an absent id yields 0 instead of a
        // NullPointerException.
        long result = (timestamp != null) ? timestamp : 0;

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1763548726900L) {
            System.out.println(duration + "ms)");
        }
        return result;
    }
}
