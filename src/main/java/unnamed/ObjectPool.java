/*
 * Declares a pool of Allocation objects: add one or many, poll, count, clear and query capacity.
 */
package unnamed;

import com.google.android.exoplayer2.upstream.Allocation;

public interface ObjectPool {
    void add(Allocation item);

    void addAll(Allocation[] items);

    void clear();

    int getCapacity();

    int size();

    Allocation poll();
}
