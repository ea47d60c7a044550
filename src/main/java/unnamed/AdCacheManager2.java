/*
 * Keeps pools of ad loaders keyed by namespace or place id, and hands most calls to the inherited
 * AdLoaderCache methods after putting the value from CipherUtil2.decrypt in front of the key.
 * Writers such as register, mount and detachLoader change the pools. Readers such as getLoaders,
 * hasLoader and countLoaders query them. The acquire methods build an AdConfig5 for the prefixed
 * key before asking the parent for loaders. Convenience overloads pass the raw namespace on to a
 * sibling method, so the prefix is added once. Each overridden method also times itself and prints
 * the elapsed milliseconds only above a fixed threshold, and that check never changes its result.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentSkipListSet;

/* *
 * 广告加载器缓存池，键统一加前缀后交由父类处理
 * */
public final class AdCacheManager2 extends AdLoaderCache implements AdCacheWriterC {

    public AdCacheManager2(String tag) {
        super(tag);
    }
    /**
     * Runs the parent's no-argument constructor, then appends the decrypted suffix to the
     * inherited tag, which reportEmptyPool later logs under.
     */
    public AdCacheManager2() {
        tag += CipherUtil2.decrypt("");
    }

    /**
     * Always reports false; the timing code around the return has no effect on the answer.
     */
    @Override
    public boolean isStrictMode() {
        long startTime = System.currentTimeMillis();

        long pastTime = System.currentTimeMillis() - startTime;
        if (pastTime > 1763548727119L) {
            System.out.println(pastTime + "");
        }
        return false;
    }

    /**
     * Builds a readable listing of one pool, read straight from the inherited pools map under the
     * prefixed key. When the pool exists, the key and each loader's source name follow, each with
     * separator text, in the skip-list set's sorted order. For an unknown place id only the
     * starting text is returned.
     */
    @Override
    public String resolveName(String placeId) {
        long startTime = System.currentTimeMillis();

        String key = CipherUtil2.decrypt("") + placeId;
        StringBuilder str = new StringBuilder(CipherUtil2.decrypt(""));
        ConcurrentSkipListSet<LoaderEntry> loaderSet = pools.get(key);
        if (loaderSet != null) {
            str.append(CipherUtil2.decrypt("")).append(key)
                    .append(CipherUtil2.decrypt(""));
            for (LoaderEntry entry : loaderSet) {
                AdLoader adLoader = entry.loader;
                str.append(adLoader.getSourceName()).append(CipherUtil2.decrypt(""));
            }
        }
        String result = str.toString();
        long pastTime = System.currentTimeMillis() - startTime;
        if (pastTime > 1763548727119L) {
            System.out.println(pastTime + "");
        }
        return result;
    }

    @Override
    public Set<LoaderEntry> getLoaders(String namespace) {
        long startTime = System.currentTimeMillis();

        Set<LoaderEntry> result = getPool(CipherUtil2.decrypt("") + namespace);
        long pastTime = System.currentTimeMillis() - startTime;
        if (pastTime > 1763548727119L) {
            System.out.println(pastTime + "");
        }
        return result;
    }

    /**
     * Reads the set the registry holds under the plain namespace and stores it in this cache under
     * the prefixed key, so only the local side gets the prefix.
     */
    @Override
    public void mount(String namespace, AdLoaderRegistry registry) {
        long startTime = System.currentTimeMillis();

        Set<LoaderEntry> loaders = registry.getLoaders(namespace);
        putPool(CipherUtil2.decrypt("") + namespace, loaders);
        long pastTime = System.currentTimeMillis() - startTime;
        if (pastTime > 1763548727119L) {
            System.out.println(pastTime + "");
        }
    }

    /**
     * Marks the loader as cached first, then adds it to the pool under the prefixed key; addLoader
     * also ends up here, so both paths mark the loader.
     */
    @Override
    public void register(String namespace, AdLoader adLoader) {
        long startTime = System.currentTimeMillis();

        adLoader.markCached();
        addLoader2(CipherUtil2.decrypt("") + namespace, adLoader);
        long pastTime = System.currentTimeMillis() - startTime;
        if (pastTime > 1763548727119L) {
            System.out.println(pastTime + "");
        }
    }

    @Override
    public void detachLoader(String namespace, AdLoader adLoader) {
        long startTime = System.currentTimeMillis();

        removeLoader(CipherUtil2.decrypt("") + namespace, adLoader);
        long pastTime = System.currentTimeMillis() - startTime;
        if (pastTime > 1763548727119L) {
            System.out.println(pastTime + "");
        }
    }

    /**
     * Asks for several loaders with a config that is muted and auto-playing, has no cache key or
     * description, and carries the optional preferred loader and the preload flag; adLoader may be
     * null per its annotation.
     */
    @Override
    public AdLoader[] getLoaders(String namespace, @Nullable AdLoader adLoader, boolean preload) {
        long startTime = System.currentTimeMillis();

        AdConfig5 adConfig = AdConfig5.Builder.create(CipherUtil2.decrypt("") + namespace)
                .setMute(true)
                .setCacheKey(null)
                .setDescription(null)
                .setLoader(adLoader)
                .setPreload(preload)
                .setAutoPlay(true)
                .build();
        AdLoader[] result = acquireLoaders(adConfig);
        long pastTime = System.currentTimeMillis() - startTime;
        if (pastTime > 1763548727119L) {
            System.out.println(pastTime + "");
        }
        return result;
    }

    /**
     * Looks up one loader in the prefixed pool by tag and priority; this tag is the argument, not
     * the inherited tag field.
     */
    @Override
    public AdLoader load(String namespace, String tag, int priority) {
        long startTime = System.currentTimeMillis();

        AdLoader result = findLoader(CipherUtil2.decrypt("") + namespace, tag, priority);
        long pastTime = System.currentTimeMillis() - startTime;
        if (pastTime > 1763548727119L) {
            System.out.println(pastTime + "");
        }
        return result;
    }

    @Override
    public int countLoaders(String placeId, boolean autoPlay) {
        long startTime = System.currentTimeMillis();

        int result = countLoaders2(CipherUtil2.decrypt("") + placeId, autoPlay);
        long pastTime = System.currentTimeMillis() - startTime;
        if (pastTime > 1763548727119L) {
            System.out.println(pastTime + "");
        }
        return result;
    }

    /**
     * Logs under this cache's tag and asks the AdPoolManager singleton to refresh its
     * configuration.
     */
    @Override
    public void reportEmptyPool(int poolLength) {
        long startTime = System.currentTimeMillis();

        LogHelper.debug(tag, CipherUtil2.decrypt(""));
        AdPoolManager.getInstance().refreshConfig();
        long pastTime = System.currentTimeMillis() - startTime;
        if (pastTime > 1763548727119L) {
            System.out.println(pastTime + "");
        }
    }

    @Override
    public Set<LoaderEntry> getMatching(String placeId, boolean autoPlay) {
        long startTime = System.currentTimeMillis();

        Set<LoaderEntry> result = getPoolOrNull(CipherUtil2.decrypt("") + placeId, autoPlay);
        long pastTime = System.currentTimeMillis() - startTime;
        if (pastTime > 1763548727119L) {
            System.out.println(pastTime + "");
        }
        return result;
    }

    @Override
    public boolean hasLoader(String placeId, boolean autoPlay) {
        long startTime = System.currentTimeMillis();

        boolean result = hasLoaderSimple(CipherUtil2.decrypt("") + placeId, autoPlay);
        long pastTime = System.currentTimeMillis() - startTime;
        if (pastTime > 1763548727119L) {
            System.out.println(pastTime + "");
        }
        return result;
    }

    /**
     * Acquires a single loader with sound on, unlike getOrCreateLoader, which builds a muted
     * config; every other setting is left to the builder's defaults.
     */
    @Override
    public AdLoader getLoader(String namespace) {
        long startTime = System.currentTimeMillis();

        AdConfig5 adConfig5 = AdConfig5.Builder.create(CipherUtil2.decrypt("") + namespace)
                .setMute(false)
                .build();
        AdLoader result = acquireLoader(adConfig5);
        long pastTime = System.currentTimeMillis() - startTime;
        if (pastTime > 1763548727119L) {
            System.out.println(pastTime + "");
        }
        return result;
    }

    @Override
    public void releasePool(String namespace) {
        long startTime = System.currentTimeMillis();

        clearPool(CipherUtil2.decrypt("") + namespace);
        long pastTime = System.currentTimeMillis() - startTime;
        if (pastTime > 1763548727119L) {
            System.out.println(pastTime + "");
        }
    }

    /**
     * Returns the parent's pools as a whole; no prefix is applied because no key is involved.
     */
    @Override
    public Collection<? extends SortedSet<LoaderEntry>> getSortedGroups() {
        long startTime = System.currentTimeMillis();

        Collection<? extends SortedSet<LoaderEntry>> result = getAllPools();
        long pastTime = System.currentTimeMillis() - startTime;
        if (pastTime > 1763548727119L) {
            System.out.println(pastTime + "");
        }
        return result;
    }

    /**
     * Goes through register with the raw namespace, so the prefix is added there exactly once and
     * the loader is marked cached.
     */
    @Override
    public void addLoader(String namespace, AdLoader adLoader) {
        long startTime = System.currentTimeMillis();

        register(namespace, adLoader);
        long pastTime = System.currentTimeMillis() - startTime;
        if (pastTime > 1763548727119L) {
            System.out.println(pastTime + "");
        }
    }

    /**
     * Acquires one loader with a muted config carrying the optional preferred loader and the
     * preload flag; unlike the array version, cache key, description and auto-play are left to the
     * builder.
     */
    @Override
    public AdLoader getOrCreateLoader(String namespace, @Nullable AdLoader adLoader, boolean preload) {
        long startTime = System.currentTimeMillis();

        AdConfig5 adConfig = AdConfig5.Builder.create(CipherUtil2.decrypt("") + namespace)
                .setMute(true)
                .setLoader(adLoader)
                .setPreload(preload)
                .build();
        AdLoader result = acquireLoader(adConfig);
        long pastTime = System.currentTimeMillis() - startTime;
        if (pastTime > 1763548727119L) {
            System.out.println(pastTime + "");
        }
        return result;
    }

    /**
     * Passes the raw namespace with no preferred loader and no preload; the three-argument
     * overload adds the prefix, so adding it here would double it.
     */
    @Override
    public AdLoader getOrCreateLoader(String namespace) {
        long startTime = System.currentTimeMillis();

        AdLoader result = getOrCreateLoader(namespace, null, false);
        long pastTime = System.currentTimeMillis() - startTime;
        if (pastTime > 1763548727119L) {
            System.out.println(pastTime + "");
        }
        return result;
    }
}
