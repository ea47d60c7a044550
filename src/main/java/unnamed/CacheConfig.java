package unnamed;

/** The shared-cache settings in force: how many minutes a shared cached ad stays valid. No file sets any. */
public final class CacheConfig {
    public int validMinutes;

    public static CacheConfig getCurrent() {
        return null;
    }
}
