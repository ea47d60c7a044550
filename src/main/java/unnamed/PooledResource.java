/*
 * Wraps a Glide Resource in a reusable shell drawn from a thread-safe pool of 20, so recycling of
 * the wrapped resource can be put off while the shell is locked. obtain takes a shell and locks
 * it. A recycle call made while the shell is locked only marks it. The later unlock then recycles
 * the inner resource and returns the shell to the pool.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.core.util.Pools;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.util.Preconditions;
import com.bumptech.glide.util.pool.FactoryPools;
import com.bumptech.glide.util.pool.StateVerifier;

public final class PooledResource<Z> implements Resource<Z>, FactoryPools.Poolable {

  /**
   * The factory builds a fresh wrapper when no pooled one is available.
   */
  private static final Pools.Pool<PooledResource<?>> POOL =
      FactoryPools.threadSafe(
          20,
          new FactoryPools.Factory<PooledResource<?>>() {
            @Override
            public PooledResource<?> create() {
              return new PooledResource<>();
            }
          });

  private final StateVerifier stateVerifier =
      StateVerifier.newInstance();
  private Resource<Z> resource;
  private boolean isLocked;
  private boolean isRecycled;

  @NonNull
  @SuppressWarnings("unchecked")
  public static <Z> PooledResource<Z> obtain(Resource<Z> other) {
    PooledResource<Z> result = (PooledResource<Z>) Preconditions.checkNotNull(POOL.acquire());
    result.init(other);
    return result;
  }

  private void init(Resource<Z> toWrap) {
    isRecycled = false;
    isLocked = true;
    resource = toWrap;
  }

  /**
   * Clears the reference before release so an idle pooled wrapper does not keep the old resource
   * alive.
   */
  private void reset() {
    resource = null;
    POOL.release(this);
  }

  @Override
  @NonNull
  public Class<Z> getResourceClass() {
    return resource.getResourceClass();
  }

  /**
   * Throws on a second unlock; if recycle was called while locked, the deferred recycle runs now.
   */
  public synchronized void unlock() {
    stateVerifier.throwIfRecycled();
    if (!isLocked) {
      throw new IllegalStateException("Already unlocked");
    }
    isLocked = false;
    if (isRecycled) {
      recycle();
    }
  }

  @Override
  @NonNull
  public Z get() {
    return resource.get();
  }

  @Override
  public int getSize() {
    return resource.getSize();
  }

  @Override
  public synchronized void recycle() {
    stateVerifier.throwIfRecycled();
    // Set before the lock check so a later unlock knows it must finish the recycle.
    isRecycled = true;
    if (isLocked) {
      // Skip any actual recycling while we're locked.
      return;
    }
    resource.recycle();
    reset();
  }

  @NonNull
  @Override
  public StateVerifier getVerifier() {
    return stateVerifier;
  }
}
