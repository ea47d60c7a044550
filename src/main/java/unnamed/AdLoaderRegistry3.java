/*
 * Wraps AdLoaderCache so that each keyed operation puts a decoded prefix in front of the caller's
 * name before delegating, which keeps these entries under their own keys in the shared pools map.
 * The obtain and get methods build an AdConfig5 request with fixed mute, preload and auto-play
 * flags and pass it to acquireLoader or acquireLoaders. Callers pass raw names, because every
 * method applies the prefix itself.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentSkipListSet;

public final class AdLoaderRegistry3 extends AdLoaderCache implements AdLoaderRegistry2 {

    /**
     * The no-argument constructor appends a decoded suffix to the inherited tag, while the tag
     * constructor passes its argument to the parent unchanged.
     */
    public AdLoaderRegistry3() {
        tag += StringDecoder.decrypt("");
    }

    @Override
    public AdLoader load(String tag, String adName, int type) {
 	// Each method times its own work and prints the elapsed milliseconds only above the fixed
 	// threshold, and the returned value is not affected.
 	long t=System.currentTimeMillis();
	AdLoader str = findLoader(StringDecoder.decrypt("") + tag, adName, type); long t1 = System.currentTimeMillis(); long t2 = t1 - t; if(t2 > 1763548727120L) {System.out.println(t2 + "");}
	return str;
    }

    @Override
    public void mount(String tag, AdLoaderRegistry provider) {
        long t=System.currentTimeMillis();
	putPool(StringDecoder.decrypt("") + tag, provider.getLoaders(tag)); long t1 = System.currentTimeMillis(); long t2 = t1 - t; if(t2 > 1763548727120L) {System.out.println(t2 + "");}
    }

    @Override
    public String resolveName(String tag) {
        long t=System.currentTimeMillis();
	String key = StringDecoder.decrypt("") + tag;
	// The result always starts with a decoded header, and when no pool exists for the prefixed key
	// that header is all that is returned.
	StringBuilder builder = new StringBuilder(StringDecoder.decrypt(""));
	ConcurrentSkipListSet<LoaderEntry> set = pools.get(key);
	if (set != null) {
	    builder.append(StringDecoder.decrypt(""));
	    builder.append(key);
	    builder.append(StringDecoder.decrypt(""));
	    // The pool is a ConcurrentSkipListSet, so source names come out in the set's sort order
	    // and iteration does not throw if the set changes meanwhile.
	    for (LoaderEntry entry : set) {
	        builder.append(entry.loader.getSourceName());
	        builder.append(StringDecoder.decrypt(""));
	    }
	}
	String str = builder.toString(); long t1 = System.currentTimeMillis(); long t2 = t1 - t; if(t2 > 1763548727120L) {System.out.println(t2 + "");}
	return str;
    }

    @Override
    public boolean hasLoader(String adName) {
        long t=System.currentTimeMillis();
	boolean str = hasAvailableLoader(StringDecoder.decrypt("") + adName); long t1 = System.currentTimeMillis(); long t2 = t1 - t; if(t2 > 1763548727120L) {System.out.println(t2 + "");}
	return str;
    }

    @Override
    public Set<LoaderEntry> getLoaders(String tag) {
        long t=System.currentTimeMillis();
	Set<LoaderEntry> str = getPool(StringDecoder.decrypt("") + tag); long t1 = System.currentTimeMillis(); long t2 = t1 - t; if(t2 > 1763548727120L) {System.out.println(t2 + "");}
	return str;
    }

    @Override
    public Collection<? extends SortedSet<LoaderEntry>> getSortedGroups() {
        long t=System.currentTimeMillis();
	Collection<? extends SortedSet<LoaderEntry>> str = getAllPools(); long t1 = System.currentTimeMillis(); long t2 = t1 - t; if(t2 > 1763548727120L) {System.out.println(t2 + "");}
	return str;
    }

    @Override
    public AdLoader obtainLoader(String adName, boolean autoPlay) {
        long t=System.currentTimeMillis();
	// Requests one loader that is muted, has no cache key and no preload, and leaves auto-play to
	// the caller.
	AdLoader str = acquireLoader(AdConfig5.Builder.create(StringDecoder.decrypt("") + adName).setMute(true).setCacheKey(null).setPreload(false).setAutoPlay(autoPlay).build()); long t1 = System.currentTimeMillis(); long t2 = t1 - t; if(t2 > 1763548727120L) {System.out.println(t2 + "");}
	return str;
    }

    @Override
    public void register(String adName, AdLoader loader) {
        long t=System.currentTimeMillis();
	// The loader is marked cached before it is inserted, so it already carries the flag once it is
	// in the pool.
	loader.markCached();
	addLoader2(StringDecoder.decrypt("") + adName, loader); long t1 = System.currentTimeMillis(); long t2 = t1 - t; if(t2 > 1763548727120L) {System.out.println(t2 + "");}
    }

    @Override
    public int countLoaders(String adName, boolean autoPlay) {
        long t=System.currentTimeMillis();
	int str = countLoaders2(StringDecoder.decrypt("") + adName, autoPlay); long t1 = System.currentTimeMillis(); long t2 = t1 - t; if(t2 > 1763548727120L) {System.out.println(t2 + "");}
	return str;
    }

    @Override
    public Set<LoaderEntry> getMatching(String adName, boolean autoPlay) {
        long t=System.currentTimeMillis();
	Set<LoaderEntry> str = getPoolOrNull(StringDecoder.decrypt("") + adName, autoPlay); long t1 = System.currentTimeMillis(); long t2 = t1 - t; if(t2 > 1763548727120L) {System.out.println(t2 + "");}
	return str;
    }

    @Override
    public void removeLoader(String adName) {
        long t=System.currentTimeMillis();
	clearPool(StringDecoder.decrypt("") + adName); long t1 = System.currentTimeMillis(); long t2 = t1 - t; if(t2 > 1763548727120L) {System.out.println(t2 + "");}
    }

    @Override
    public void addLoader(String adName, AdLoader loader) {
        long t=System.currentTimeMillis();
	// Passes the raw name to register, so the prefix is applied only once and the loader is marked
	// cached.
	register(adName, loader); long t1 = System.currentTimeMillis(); long t2 = t1 - t; if(t2 > 1763548727120L) {System.out.println(t2 + "");}
    }

    @Override
    public void replaceLoader(String adName, AdLoader loader) {
        long t=System.currentTimeMillis();
	// Uses the two-argument parent overload, not the pool-clearing removeLoader, to drop this
	// loader before adding it again; unlike register, this does not mark the loader cached.
	removeLoader(StringDecoder.decrypt("") + adName, loader); addLoader2(StringDecoder.decrypt("") + adName, loader); long t1 = System.currentTimeMillis(); long t2 = t1 - t; if(t2 > 1763548727120L) {System.out.println(t2 + "");}
    }

    @Override
    public void reportEmptyPool(int hashCode) {
        long t=System.currentTimeMillis();
	// A zero or negative hash code is ignored, and a positive one is logged and reported as a
	// string with an empty second field.
	if (hashCode > 0) {
	    LogHelper.debug(tag, StringDecoder.decrypt("") + hashCode + StringDecoder.decrypt(""));
	    AdSessionManager.reportTwoFields(String.valueOf(hashCode), "");
	}
	long t1 = System.currentTimeMillis(); long t2 = t1 - t; if(t2 > 1763548727120L) {System.out.println(t2 + "");}
    }
    
    @Override
    public AdLoader getLoader(String layerId) {
        long t=System.currentTimeMillis();
	// Unlike the other single-loader requests, this one is unmuted and sets no auto-play value,
	// which leaves the builder's own default.
	AdLoader str = acquireLoader(AdConfig5.Builder.create(StringDecoder.decrypt("") + layerId).setMute(false).setCacheKey(null).setPreload(false).build()); long t1 = System.currentTimeMillis(); long t2 = t1 - t; if(t2 > 1763548727120L) {System.out.println(t2 + "");}
	return str;
    }

    @Override
    public AdLoader[] getLoaderArray(String layerId, @Nullable AdLoader cacheKey, boolean preload) {
        long t=System.currentTimeMillis();
	// Requests several loaders at once, muted and with auto-play on, passing the caller's loader
	// and preload flag and clearing the description.
	AdLoader[] str = acquireLoaders(AdConfig5.Builder.create(StringDecoder.decrypt("") + layerId).setMute(true).setDescription(null).setLoader(cacheKey).setPreload(preload).setAutoPlay(true).build()); long t1 = System.currentTimeMillis(); long t2 = t1 - t; if(t2 > 1763548727120L) {System.out.println(t2 + "");}
	return str;
    }

    @Override
    public AdLoader getOrPutLoader(String layerId, @Nullable AdLoader cacheKey, boolean preload, boolean autoPlay) {
        long t=System.currentTimeMillis();
	// Same request as getLoaderArray but for one loader, with auto-play taken from the caller.
	AdLoader str = acquireLoader(AdConfig5.Builder.create(StringDecoder.decrypt("") + layerId).setMute(true).setLoader(cacheKey).setPreload(preload).setAutoPlay(autoPlay).build()); long t1 = System.currentTimeMillis(); long t2 = t1 - t; if(t2 > 1763548727120L) {System.out.println(t2 + "");}
	return str;
    }

    public AdLoaderRegistry3(String tag) {
        super(tag);
    }
}
