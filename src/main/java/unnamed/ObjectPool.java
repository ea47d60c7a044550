package unnamed;

/**
 * Pool of PooledItem instances. Implementations decide behaviour when empty or full.
 */
public interface ObjectPool {
    void add(PooledItem item);

    void addAll(PooledItem[] items);

    void clear();

    int getCapacity();

    int size();

    PooledItem poll();
}
