package unnamed;

/** A local key/value store (ServiceLocator hands one out). */
public interface KeyValueStore {
}
