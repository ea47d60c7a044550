package unnamed;

/** How ServiceLocator's store caches values. */
public interface CachePolicy {
}
