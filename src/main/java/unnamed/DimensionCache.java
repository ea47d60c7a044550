/*
 * Maps a model plus a width and height to a cached result through an LRU cache, reusing pooled key
 * objects so lookups need not allocate a key each time. A key passed to put stays owned by the
 * cache and goes back to the shared pool when the cache reports it evicted. A key made for get is
 * used only for the lookup and is returned to the pool right after.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import java.util.Queue;
import com.bumptech.glide.util.Util;

public class DimensionCache<A, B> {

    private static final int DEFAULT_SIZE = 250;

    private final LruCache2<CacheKey<A>, B> cache;

    public DimensionCache() {
        this(DEFAULT_SIZE);
    }

    public DimensionCache(long size) {
        cache = new LruCache2<CacheKey<A>, B>(size) {
            @Override
            public void onItemEvicted(@NonNull CacheKey<A> key, @Nullable B value) {
                // Recycling here, not in put, matters because the evicted key was held by the
                // cache until this point.
                key.recycle();
            }
        };
    }

    public void clear() {
        cache.clearMemory();
    }

    public void put(A model, int width, int height, B result) {
        CacheKey<A> key = CacheKey.obtain(model, width, height);
        cache.put(key, result);
    }

    @Nullable
    public B get(A model, int width, int height) {
        CacheKey<A> key = CacheKey.obtain(model, width, height);
        B result = cache.get(key);
        key.recycle();
        return result;
    }

    @VisibleForTesting
    public static final class CacheKey<A> {
        /**
         * Shared by every DimensionCache instance regardless of type arguments, hence the wildcard
         * and the synchronized access in obtain and recycle.
         */
        private static final Queue<CacheKey<?>> KEY_POOL = Util.createQueue(0);

        private A model;
        private int width;
        private int height;

        private CacheKey() {
        }

        @SuppressWarnings("unchecked")
        public static <A> CacheKey<A> obtain(A model, int width, int height) {
            CacheKey<A> result;
            synchronized (KEY_POOL) {
                result = (CacheKey<A>) KEY_POOL.poll();
            }
            // An empty pool yields null, so a fresh key is created. A pooled key still holds its
            // previous fields until init overwrites them.
            if (result == null) {
                result = new CacheKey<>();
            }
            result.init(model, width, height);
            return result;
        }

        private void init(A model, int width, int height) {
            this.model = model;
            this.width = width;
            this.height = height;
        }

        @Override
        public boolean equals(Object o) {
            if (o instanceof CacheKey) {
                CacheKey<A> other = (CacheKey<A>) o;
                // this.model is dereferenced, so a null model throws NullPointerException here and
                // in hashCode.
                return width == other.width
                    && height == other.height
                    && model.equals(other.model);
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Example: height 2, width 3 and a model hash of 5 give 31*(31*2+3)+5 = 2020.
            int result = height;
            result = 31 * result + width;
            result = 31 * result + model.hashCode();
            return result;
        }

        public void recycle() {
            synchronized (KEY_POOL) {
                KEY_POOL.offer(this);
            }
        }
    }
}
