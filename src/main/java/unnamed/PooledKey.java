/*
 * A key whose release hands the instance back to the callback given at construction.
 */
package unnamed;

public final class PooledKey extends OffsetSubtitle {
    private final SampleTrack.Callback<OffsetSubtitle> pool;

    public PooledKey(SampleTrack.Callback<OffsetSubtitle> pool) {
      this.pool = pool;
    }

    @Override
    public final void release() {
      pool.onEvent(this);
    }
  }
