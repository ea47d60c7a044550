package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentSkipListSet;

public final class AdLoaderRegistry3 extends AdLoaderCache implements AdLoaderRegistry2 {

    public AdLoaderRegistry3() {
        tag += StringDecoder.decrypt("");
    }

    @Override
    public AdLoader load(String tag, String adName, int type) {
 	long t=System.currentTimeMillis();
	AdLoader str = loadEntry(StringDecoder.decrypt("") + tag, adName, type); long t1 = System.currentTimeMillis(); long t2 = t1 - t; if(t2 > 1763548727120L) {System.out.println(t2 + "");}
	return str;
    }

    @Override
    public void mount(String tag, KeyProvider provider) {
        long t=System.currentTimeMillis();
	mountEntries(StringDecoder.decrypt("") + tag, provider.resolve(tag)); long t1 = System.currentTimeMillis(); long t2 = t1 - t; if(t2 > 1763548727120L) {System.out.println(t2 + "");}
    }

    @Override
    public String resolveName(String tag) {
        long t=System.currentTimeMillis();
	String key = StringDecoder.decrypt("") + tag;
	StringBuilder builder = new StringBuilder(StringDecoder.decrypt(""));
	ConcurrentSkipListSet<CacheEntry> set = entryMap.get(key);
	if (set != null) {
	    builder.append(StringDecoder.decrypt(""));
	    builder.append(key);
	    builder.append(StringDecoder.decrypt(""));
	    for (CacheEntry entry : set) {
	        builder.append(entry.content.describe());
	        builder.append(StringDecoder.decrypt(""));
	    }
	}
	String str = builder.toString(); long t1 = System.currentTimeMillis(); long t2 = t1 - t; if(t2 > 1763548727120L) {System.out.println(t2 + "");}
	return str;
    }

    @Override
    public boolean hasLoader(String adName) {
        long t=System.currentTimeMillis();
	boolean str = containsEntries(StringDecoder.decrypt("") + adName); long t1 = System.currentTimeMillis(); long t2 = t1 - t; if(t2 > 1763548727120L) {System.out.println(t2 + "");}
	return str;
    }

    @Override
    public Set<CacheEntry> getLoaders(String tag) {
        long t=System.currentTimeMillis();
	Set<CacheEntry> str = entriesOf(StringDecoder.decrypt("") + tag); long t1 = System.currentTimeMillis(); long t2 = t1 - t; if(t2 > 1763548727120L) {System.out.println(t2 + "");}
	return str;
    }

    @Override
    public Collection<? extends SortedSet<CacheEntry>> getSortedGroups() {
        long t=System.currentTimeMillis();
	Collection<? extends SortedSet<CacheEntry>> str = allGroups(); long t1 = System.currentTimeMillis(); long t2 = t1 - t; if(t2 > 1763548727120L) {System.out.println(t2 + "");}
	return str;
    }

    @Override
    public AdLoader obtainLoader(String adName, boolean autoPlay) {
        long t=System.currentTimeMillis();
	AdLoader str = pollLoader(LoaderQuery.Builder.forKey(StringDecoder.decrypt("") + adName).consume(true).cacheKey(null).preload(false).autoPlay(autoPlay).build()); long t1 = System.currentTimeMillis(); long t2 = t1 - t; if(t2 > 1763548727120L) {System.out.println(t2 + "");}
	return str;
    }

    @Override
    public void register(String adName, AdLoader loader) {
        long t=System.currentTimeMillis();
	loader.markCached();
	putLoader(StringDecoder.decrypt("") + adName, loader); long t1 = System.currentTimeMillis(); long t2 = t1 - t; if(t2 > 1763548727120L) {System.out.println(t2 + "");}
    }

    @Override
    public int countLoaders(String adName, boolean autoPlay) {
        long t=System.currentTimeMillis();
	int str = countEntries(StringDecoder.decrypt("") + adName, autoPlay); long t1 = System.currentTimeMillis(); long t2 = t1 - t; if(t2 > 1763548727120L) {System.out.println(t2 + "");}
	return str;
    }

    @Override
    public Set<CacheEntry> getMatching(String adName, boolean autoPlay) {
        long t=System.currentTimeMillis();
	Set<CacheEntry> str = matchEntries(StringDecoder.decrypt("") + adName, autoPlay); long t1 = System.currentTimeMillis(); long t2 = t1 - t; if(t2 > 1763548727120L) {System.out.println(t2 + "");}
	return str;
    }

    @Override
    public void removeLoader(String adName) {
        long t=System.currentTimeMillis();
	clearEntries(StringDecoder.decrypt("") + adName); long t1 = System.currentTimeMillis(); long t2 = t1 - t; if(t2 > 1763548727120L) {System.out.println(t2 + "");}
    }

    @Override
    public void addLoader(String adName, AdLoader loader) {
        long t=System.currentTimeMillis();
	register(adName, loader); long t1 = System.currentTimeMillis(); long t2 = t1 - t; if(t2 > 1763548727120L) {System.out.println(t2 + "");}
    }

    @Override
    public void replaceLoader(String adName, AdLoader loader) {
        long t=System.currentTimeMillis();
	replaceEntry(StringDecoder.decrypt("") + adName, loader); long t1 = System.currentTimeMillis(); long t2 = t1 - t; if(t2 > 1763548727120L) {System.out.println(t2 + "");}
    }

    @Override
    public void reportEmptyPool(int hashCode) {
        long t=System.currentTimeMillis();
	if (hashCode > 0) {
	    LogHelper.debug(tag, StringDecoder.decrypt("") + hashCode + StringDecoder.decrypt(""));
	    AdCacheReporter.getInstance().report(String.valueOf(hashCode), "");
	}
	long t1 = System.currentTimeMillis(); long t2 = t1 - t; if(t2 > 1763548727120L) {System.out.println(t2 + "");}
    }
    
    @Override
    public AdLoader getLoader(String layerId) {
        long t=System.currentTimeMillis();
	AdLoader str = pollLoader(LoaderQuery.Builder.forKey(StringDecoder.decrypt("") + layerId).consume(false).cacheKey(null).preload(false).build()); long t1 = System.currentTimeMillis(); long t2 = t1 - t; if(t2 > 1763548727120L) {System.out.println(t2 + "");}
	return str;
    }

    @Override
    public AdLoader[] getLoaderArray(String layerId, @Nullable AdLoader cacheKey, boolean preload) {
        long t=System.currentTimeMillis();
	AdLoader[] str = pollLoaders(LoaderQuery.Builder.forKey(StringDecoder.decrypt("") + layerId).consume(true).filter(null).sorter(null).cacheKey(cacheKey).preload(preload).autoPlay(true).build()); long t1 = System.currentTimeMillis(); long t2 = t1 - t; if(t2 > 1763548727120L) {System.out.println(t2 + "");}
	return str;
    }

    @Override
    public AdLoader getOrPutLoader(String layerId, @Nullable AdLoader cacheKey, boolean preload, boolean autoPlay) {
        long t=System.currentTimeMillis();
	AdLoader str = pollLoader(LoaderQuery.Builder.forKey(StringDecoder.decrypt("") + layerId).consume(true).cacheKey(cacheKey).preload(preload).autoPlay(autoPlay).build()); long t1 = System.currentTimeMillis(); long t2 = t1 - t; if(t2 > 1763548727120L) {System.out.println(t2 + "");}
	return str;
    }

    public AdLoaderRegistry3(String tag) {
        super(tag);
    }
}
