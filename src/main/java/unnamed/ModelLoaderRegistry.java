/*
 * Keeps model-loader factory registrations in a MultiModelLoaderFactory and caches, per model
 * class, the list of loaders built from them. Every change to the registrations (append, prepend,
 * remove, replace) clears the LoaderCache so the next lookup rebuilds it, and remove and replace
 * also call teardown on the factories the change dropped. getModelLoaders fetches the list for the
 * model's runtime class through getLoaders, then keeps only the loaders whose handles accepts the
 * model. Cache and factory access both run under the registry's own lock.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Pools;

import com.bumptech.glide.Registry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Responsible for caching generated {@link ModelLoader ModelLoaders}, handling requests for model loaders given
 * a particular model, and finding the appropriate {@link ModelLoaderFactory ModelLoaderFactories} to create
 * new loaders.
 */
public class ModelLoaderRegistry {
    /**
     * Maps a model class to an unmodifiable loader list; it only ever holds lists built from the
     * current registrations because every change clears it.
     */
    private final LoaderCache cache = new LoaderCache();
    private final MultiModelLoaderFactory factory;

    public ModelLoaderRegistry(@NonNull Pools.Pool<List<Throwable>> throwableListPool) {
        this(new MultiModelLoaderFactory(throwableListPool));
    }

    private ModelLoaderRegistry(@NonNull MultiModelLoaderFactory modelLoaderFactory) {
        factory = modelLoaderFactory;
    }

    public synchronized <Model, Data> void append(@NonNull Class<Model> modelClass, @NonNull Class<Data> dataClass,
            @NonNull ModelLoaderFactory<? extends Model, ? extends Data> factory) {
        this.factory.append(modelClass, dataClass, factory);
        // Clearing after the change is required: lists cached earlier were built without the new
        // factory and would keep being returned.
        cache.clear();
    }

    public synchronized <Model, Data> void prepend(@NonNull Class<Model> modelClass, @NonNull Class<Data> dataClass,
            @NonNull ModelLoaderFactory<? extends Model, ? extends Data> factory) {
        this.factory.prepend(modelClass, dataClass, factory);
        // Same invalidation as append, so the next lookup rebuilds with this factory included.
        cache.clear();
    }

    public synchronized <Model, Data> ModelLoader<Model, Data> getFactory(@NonNull Class<Model> modelClass,
            @NonNull Class<Data> dataClass) {
        // Asks the factory directly and skips the per-model cache, so each call gets what the
        // factory builds at that moment.
        return factory.getFactory(modelClass, dataClass);
    }

    @NonNull
    public synchronized List<Class<?>> getDataClasses(@NonNull Class<?> modelClass) {
        return factory.getDataClasses(modelClass);
    }

    /**
     * Throws NoModelLoaderAvailableException in two cases: nothing is registered for the model's
     * class, or loaders exist but none accept this instance; the second form also carries the
     * unfiltered list.
     */
    @NonNull
    public <A> List<ModelLoader<A, ?>> getModelLoaders(@NonNull A model) {
        // Only the lookup in getLoaders takes the lock; the list it returns is unmodifiable, so
        // the filtering below reads it without locking.
        List<ModelLoader<A, ?>> result = getLoaders(classOf(model));
        boolean isEmpty = true;
        if (result.isEmpty()) {
            throw new Registry.NoModelLoaderAvailableException(model);
        }
        int size = result.size();
        // The shared empty list stands in until the first match, so nothing is allocated when no
        // loader matches, which then throws below.
        List<ModelLoader<A, ?>> filteredResult = Collections.emptyList();
        for (int i = 0; i < size; i++) {
            ModelLoader<A, ?> loader = result.get(i);
            if (loader.handles(model)) {
                if (isEmpty) {
                    // size - i bounds the matches still possible: with 3 loaders and the first
                    // match at i = 1, at most 2 can be added, so capacity 2.
                    filteredResult = new ArrayList<>(size - i);
                    isEmpty = false;
                }

                filteredResult.add(loader);
            }
        }

        if (filteredResult.isEmpty()) {
            throw new Registry.NoModelLoaderAvailableException(model, result);
        }
        return filteredResult;
    }

    @NonNull
    private synchronized <A> List<ModelLoader<A, ?>> getLoaders(@NonNull Class<A> modelClass) {

        List<ModelLoader<A, ?>> loaders = cache.get(modelClass);
        if (loaders == null) {
            // Wrapped unmodifiable because the same instance is handed to every caller asking for
            // this class.
            loaders = Collections.unmodifiableList(factory.getModelLoaders(modelClass));
            // Get and put happen under one lock, so no other thread can cache this class in
            // between and trip put's duplicate check.
            cache.put(modelClass, loaders);
        }
        return loaders;
    }

    @NonNull
    private static <A> Class<A> classOf(@NonNull A model) {
        // Unchecked cast of the runtime class, so loaders are looked up for the model's concrete
        // class, not the type it was declared as.
        return (Class<A>) model.getClass();
    }

    public <Model, Data> void remove(@NonNull Class<Model> modelClass, @NonNull Class<Data> dataClass) {
        synchronized (this) {
            // Holding the lock across removal, teardown and clearing keeps lookups from getting
            // the old cached lists after their factories are torn down.
            List<ModelLoaderFactory<? extends Model, ? extends Data>> removedFactories = factory.remove(modelClass, dataClass);
            tearDownLoaders(removedFactories);
            cache.clear();
        }
    }

    public <Model, Data> void replace(@NonNull Class<Model> modelClass, @NonNull Class<Data> dataClass,
            @NonNull ModelLoaderFactory<? extends Model, ? extends Data> factory) {
        synchronized (this) {
            List<ModelLoaderFactory<? extends Model, ? extends Data>> removedFactories = this.factory.replace(modelClass, dataClass, factory);
            tearDownLoaders(removedFactories);
            cache.clear();
        }
    }

    /**
     * Calls teardown on each factory the change dropped; an empty list does nothing.
     */
    private <Model, Data> void tearDownLoaders(@NonNull List<ModelLoaderFactory<? extends Model, ? extends Data>> loaders) {
        for (ModelLoaderFactory<? extends Model, ? extends Data> loader : loaders) {
            loader.teardown();
        }
    }

    /**
     * A plain HashMap with no locking of its own; it relies on callers holding the registry lock.
     */
    public static class LoaderCache {
        private final Map<Class<?>, CacheEntry<?>> cachedModelLoaders = new HashMap<>();

        public void clear() {
            cachedModelLoaders.clear();
        }

        @SuppressWarnings("unchecked")
        @Nullable
        public <Model> List<ModelLoader<Model, ?>> get(Class<Model> modelClass) {
            CacheEntry<?> cached = cachedModelLoaders.get(modelClass);
            return cached == null ? null : (List<ModelLoader<Model, ?>>) cached.loaders;
        }

        public <Model> void put(Class<Model> modelClass, List<ModelLoader<Model, ?>> loaders) {
            // The map is already overwritten when a previous entry is found, so the exception
            // fires after the new list has replaced the old one.
            CacheEntry<?> previous = cachedModelLoaders.put(modelClass, new CacheEntry<Model>(loaders));
            if (previous != null) {
                throw new IllegalStateException("Already cached loaders for model: " + modelClass);
            }
        }

        public static class CacheEntry<Model> {
            /**
             * Typed wrapper so lists for different model types can share one map of wildcard
             * entries.
             */
            public final List<ModelLoader<Model, ?>> loaders;

            public CacheEntry(List<ModelLoader<Model, ?>> loaders) {
                this.loaders = loaders;
            }
        }
    }
}
