package unnamed;

/** ServiceLocator's cache policy when none is set. */
public class DefaultCachePolicy implements CachePolicy {
}
