/*
 * Keeps an ordered, doubly linked list of AdLoader objects, from headLoader to tailLoader, for one
 * ad slot. Each loader holds its own prev/next links and a back reference to its owning chain, and
 * the list methods here keep these in step. Concrete subclasses decide how loaders are taken,
 * loaded, shown and released. This base class edits and scans the list, posts loads to the main
 * thread and sends creation, caching and selection to the AdRequestManager2 in config.
 * applyBidPrices turns a map of prices into AdSdkConfig.Params and pushes them to loaders, to
 * config and up a chain's parent line. List edits are written to the shared trace buffer, which
 * isChainAcyclic sends to AdSessionManager when a loader is met twice.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Observer;
import java.util.Set;

/**
 * Subclasses supply the eight abstract hooks. Every field is public, so other classes can read or
 * change the list ends and flags directly without going through the list methods below.
 */
public abstract class AdChain {
    /**
     * Request manager taken from the ReaderConfig. It backs slot checks, loader creation, caching
     * and best-loader selection. chainKey and logTag are derived from it in the constructor, so it
     * must be non-null there.
     */
    public final AdRequestManager2 config;
    /**
     * Not final. showIfReady compares it with a loader's source name, and config uses it as the
     * key for counters, loader creation and applyConfig.
     */
    public String slotId;
    /**
     * Only a chain at level 0 pushes bid params to its own loaders in applyBidPrices.
     */
    public final int level;
    /**
     * Passed to AdLoaderSelector when picking loaders, and read from the next chain when
     * applyBidPrices asks for a position key.
     */
    public final String adType;
    public final String placementId;
    /**
     * Used as the key when tryFallback moves a displaced loader into config through cacheLoader.
     */
    public final String chainKey;
    /**
     * Cleared by destroy. From then on notifyCallback does nothing.
     */
    @Nullable
    public AdErrorCallback callback;
    public final AdContainer requestBuilder;
    public final Context context;
    /**
     * Copied from params.getHeight() and read only through getMaxSize.
     */
    private final int maxSize;
    public ReaderConfig.SyncToken strategy;
    public int retryCount;
    public boolean loading;
    /**
     * Set to true by insertLoader and by the tryFallback branches that replace the whole chain
     * with a cached loader.
     */
    public boolean started;
    /**
     * Chain-level fill flag, returned by isFilled. It is a different flag from the per-loader
     * ready field.
     */
    public boolean ready;
    public boolean valid;
    public String logTag;
    public boolean destroyed;
    public String tag;
    /**
     * setParent only accepts a chain of exactly the same runtime class. destroy follows this link
     * upward, destroying every ancestor in turn.
     */
    public AdChain parent;
    public long loadTimeout;
    public List<AdLoader> loaders;
    /**
     * Replaced by applyBidPrices on this chain, on the next chain and on each ancestor of the next
     * chain. It is null when the price map was empty.
     */
    public Map<String, AdSdkConfig.Params> resultsByKey;
    /**
     * First loader of the linked list, or null when the chain is empty. Scans start here and
     * follow getNext().
     */
    public AdLoader headLoader;
    /**
     * Last loader of the list. addLoader appends after it, so it must be non-null whenever
     * headLoader is non-null.
     */
    public AdLoader tailLoader;
    /**
     * Read once from AdPositionManager at construction time, so later changes there are not seen
     * by this chain.
     */
    public boolean biddingEnabled;
    /**
     * StringBuffer, so appends from several threads do not interleave within one call. Every list
     * edit writes here, and nothing in this class ever clears it.
     */
    public StringBuffer trace;
    /**
     * When true, loadWithReport also writes a bid record to BidRecordCache for each loader it
     * starts.
     */
    public boolean reporting;
    public boolean reusable;
    public boolean exclusive;
    @Nullable
    public final String adSource;
    public final int floorType;
    public boolean aborted;
    /**
     * Bound to the main looper, so the chain can be built on any thread. destroy removes
     * everything queued on it.
     */
    public final Handler mainHandler;

    public abstract boolean canLoad();

    /**
     * Called by loadWithReport after the loader has been started and marked loaded.
     */
    public abstract void onLoadAttempt(AdLoader loader);

    public abstract void show(Activity activity, int selectorIndex);

    public abstract void release();

    /**
     * With consume false it only peeks, as isFirstLoader does. pollLoader passes true to take the
     * loader.
     */
    public abstract AdLoader takeLoader(boolean consume);

    /**
     * Called by loadDirectly after the loader has been started and marked loaded.
     */
    public abstract void onLoaded(AdLoader loader);

    public abstract void prepare();

    /**
     * Returns nothing. tryStartChain calls it on a root chain once the list has passed
     * isChainAcyclic.
     */
    public abstract void isReady();

    /**
     * Copies slot, type, placement, callback, size, source and flags from the ReaderConfig. Every
     * loader-related field starts empty or false.
     */
    public AdChain(ReaderConfig params) {
        this.config = params.getSettings();
        this.slotId = params.getTitle();
        this.level = params.getPages();
        this.adType = params.getPath();
        this.placementId = params.getName();
        // Dereferences config at once, so a ReaderConfig whose getSettings() returns null fails
        // here with a NullPointerException.
        this.chainKey = this.config.getSlotKey();
        this.callback = params.getTemplate();
        this.requestBuilder = params.getHandler();
        this.context = params.getContext();
        this.maxSize = params.getHeight();
        this.strategy = params.getToken();
        this.retryCount = params.getRevision();
        this.loading = false;
        this.logTag = this.config.getLogTag() + CipherUtil2.decrypt("");
        this.loaders = new ArrayList();
        this.biddingEnabled = AdPositionManager.getInstance().isBlocked();
        this.trace = new StringBuffer();
        this.reusable = params.isEnabled();
        this.exclusive = params.isVisible();
        this.adSource = params.getUrl();
        this.floorType = params.getVersion();
        this.aborted = false;
        // Uses Looper.getMainLooper() explicitly rather than the current thread's looper, so the
        // handler works even when the constructor runs off the main thread.
        this.mainHandler = new Handler(Looper.getMainLooper());
    }

    public int getMaxSize() {
        long jHashStart = System.currentTimeMillis();
        int iValue = this.maxSize;
        long jHashEnd = System.currentTimeMillis();
        long jDuration = jHashEnd - jHashStart;
        if (jDuration > 1763548727063L) {
            System.out.println(jDuration + "");
        }
        return iValue;
    }

    /**
     * Returns false when there is no config. Otherwise it returns config.isBlocked(slotId).
     */
    public boolean hasConfiguredSlot() {
        long jHashStart = System.currentTimeMillis();
        boolean zIsBlocked = getConfig() != null && getConfig().isBlocked(this.slotId);
        long jHashEnd = System.currentTimeMillis();
        long jDuration = jHashEnd - jHashStart;
        if (jDuration > 1763548727063L) {
            System.out.println(jDuration + "");
        }
        return zIsBlocked;
    }

    public int getLevel() {
        long jHashStart = System.currentTimeMillis();
        int i = this.level;
        long jHashEnd = System.currentTimeMillis();
        long jDuration = jHashEnd - jHashStart;
        if (jDuration > 1763548727064L) {
            System.out.println(jDuration + "");
        }
        return i;
    }

    /**
     * Only bumps the counter that config keeps under slotId. The list is not touched.
     */
    public void invalidateSlot(AdLoader loader) {
        long jHashStart = System.currentTimeMillis();
        getConfig().incrementCounter(this.slotId);
        long jHashEnd = System.currentTimeMillis();
        long jDuration = jHashEnd - jHashStart;
        if (jDuration > 1763548727064L) {
            System.out.println(jDuration + "");
        }
    }

    /**
     * Counts hops from the head until it reaches the loader. An empty chain gives -1. A loader
     * that is not in the list gives the full length, so a three-loader chain answers 3, and a
     * non-negative result does not prove membership.
     */
    public int indexOfLoader(AdLoader loader) {
        long jHashStart = System.currentTimeMillis();
        if (this.headLoader == null) {
            long jHashEnd = System.currentTimeMillis();
            long jDuration = jHashEnd - jHashStart;
            if (jDuration > 1763548727064L) {
                System.out.println(jDuration + "");
            }
            return -1;
        }
        AdLoader current = this.headLoader;
        int index = 0;
        while (current != null && current != loader) {
            current = current.getNext();
            index++;
        }
        long jHashEnd2 = System.currentTimeMillis();
        long jDuration2 = jHashEnd2 - jHashStart;
        if (jDuration2 > 1763548727064L) {
            System.out.println(jDuration2 + "");
        }
        return index;
    }

    /**
     * Handles three ownership cases. A loader owned by this chain is unlinked here. A loader owned
     * by another chain is handed to that chain's removeLoader. A loader with no owner but with
     * links only gets a trace entry. The loader's chain reference is never reset.
     */
    private void removeLoader(AdLoader loader, boolean release) {
        long jHashStart = System.currentTimeMillis();
        if (loader == null) {
            long jHashEnd = System.currentTimeMillis();
            long jDuration = jHashEnd - jHashStart;
            if (jDuration > 1763548727063L) {
                System.out.println(jDuration + "");
            }
            return;
        }
        AdChain owner = loader.getChain();
        if (owner == this) {
            // Only unlink the loader if it is actually part of this chain
            AdLoader target = loader;
            // For a loader that is not the head, walk the list to find it. target ends up as the
            // loader when it is found and as null when it is not, so a loader that is not in the
            // list is never unlinked.
            if (loader != this.headLoader) {
                AdLoader current = this.headLoader;
                while (current != null && current != loader) {
                    current = current.getNext();
                }
                if (current == this.headLoader) {
                    target = null;
                } else {
                    target = current;
                }
            }
            // Unlinking depends on the loader's position. At the head, headLoader moves to the
            // next loader. At the tail, tailLoader moves back and the new last loader's next is
            // cleared. In the middle, both neighbours are joined.
            if (target != null) {
                if (target == this.headLoader) {
                    this.headLoader = target.getNext();
                } else if (target == this.tailLoader) {
                    this.tailLoader = target.getPrev();
                    if (target.getPrev() != null) {
                        target.getPrev().setNext(null);
                    }
                } else {
                    if (target.getPrev() != null) {
                        target.getPrev().setNext(target.getNext());
                    }
                    if (target.getNext() != null) {
                        target.getNext().setPrev(target.getPrev());
                    }
                }
                target.setPrev(null);
                target.setNext(null);
            }
            // Destroys the loader even when it was not found in this list, as long as this chain
            // owns it.
            if (release) {
                loader.destroy();
            }
        } else if (owner != null) {
            owner.removeLoader(loader, release);
        } else if (loader.getPrev() != null || loader.getNext() != null) {
            this.trace.append(CipherUtil2.decrypt(""));
            this.trace.append(CipherUtil2.decrypt(""));
        }
        long jHashEnd2 = System.currentTimeMillis();
        long jDuration2 = jHashEnd2 - jHashStart;
        if (jDuration2 > 1763548727063L) {
            System.out.println(jDuration2 + "");
        }
    }

    /**
     * The loaded flag makes this run at most once per loader. If the same loader is posted twice
     * through loadAsync, the second run returns early.
     */
    private void loadDirectly(AdLoader loader) {
        long jHashStart = System.currentTimeMillis();
        if (loader.loaded) {
            long jHashEnd = System.currentTimeMillis();
            long jDuration = jHashEnd - jHashStart;
            if (jDuration > 1763548727064L) {
                System.out.println(jDuration + "");
            }
            return;
        }
        loader.begin();
        // Marks the loader after begin() and before the subclass hook, so a call to loadAsync made
        // from inside onLoaded sees it as already loaded.
        loader.loaded = true;
        onLoaded(loader);
        long jHashEnd2 = System.currentTimeMillis();
        long jDuration2 = jHashEnd2 - jHashStart;
        if (jDuration2 > 1763548727064L) {
            System.out.println(jDuration2 + "");
        }
    }

    /**
     * Same guard and order as loadDirectly, but it calls onLoadAttempt and may also record the
     * attempt.
     */
    private void loadWithReport(AdLoader loader) {
        long jHashStart = System.currentTimeMillis();
        if (loader.loaded) {
            long jHashEnd = System.currentTimeMillis();
            long jDuration = jHashEnd - jHashStart;
            if (jDuration > 1763548727064L) {
                System.out.println(jDuration + "");
            }
            return;
        }
        loader.begin();
        loader.loaded = true;
        onLoadAttempt(loader);
        // When reporting is on, it stores a record built from the loader's session tag, request,
        // source, position, rank, eCPM and scene id, stamped with the current time.
        if (this.reporting) {
            BidRecordCache.getInstance().putRecord(false, loader.getStatistics().getSessionTag(), loader.getRequestId(), loader.getSourceName(), loader.getPositionId(), loader.getRank(), loader.getEcpm(), loader.getSceneAdId(), false, System.currentTimeMillis());
        }
        long jHashEnd2 = System.currentTimeMillis();
        long jDuration2 = jHashEnd2 - jHashStart;
        if (jDuration2 > 1763548727064L) {
            System.out.println(jDuration2 + "");
        }
    }

    /**
     * Marks the chain destroyed and drops the callback, then cascades to the parent, which
     * cascades to its own parent. Loaders in the list are neither unlinked nor destroyed here.
     */
    public void destroy() {
        long jHashStart = System.currentTimeMillis();
        this.destroyed = true;
        this.callback = null;
        if (this.parent != null) {
            this.parent.destroy();
        }
        // A null token removes every callback and message queued on mainHandler.
        this.mainHandler.removeCallbacksAndMessages(null);
        long jHashEnd = System.currentTimeMillis();
        long jDuration = jHashEnd - jHashStart;
        if (jDuration > 1763548727064L) {
            System.out.println(jDuration + "");
        }
    }

    /**
     * Delegates to the loader's isReady(). isChainAcyclic uses this to reject a chain that holds
     * an unusable loader.
     */
    public boolean canUseLoader(AdLoader loader) {
        long jHashStart = System.currentTimeMillis();
        boolean usable = loader.isReady();
        long jHashEnd = System.currentTimeMillis();
        long jDuration = jHashEnd - jHashStart;
        if (jDuration > 1763548727064L) {
            System.out.println(jDuration + "");
        }
        return usable;
    }

    public AdChain getParent() {
        long jHashStart = System.currentTimeMillis();
        AdChain adChain = this.parent;
        long jHashEnd = System.currentTimeMillis();
        long jDuration = jHashEnd - jHashStart;
        if (jDuration > 1763548727063L) {
            System.out.println(jDuration + "");
        }
        return adChain;
    }

    /**
     * Calls load() only when all of these hold: the loader's source name equals slotId, its use
     * count is zero, and config has flag1 set. Null loaders are ignored. slotId must be non-null
     * because equals is called on it.
     */
    public void showIfReady(@Nullable AdLoader adLoader) {
        long jHashStart = System.currentTimeMillis();
        if (adLoader != null && getSlotId().equals(adLoader.getSourceName()) && adLoader.getUseCount() == 0) {
            AdRequestManager2 adRequestManager = this.config;
            if (adRequestManager != null && adRequestManager.isFlag1Set()) {
                adLoader.load();
            }
        }
        long jHashEnd = System.currentTimeMillis();
        long jDuration = jHashEnd - jHashStart;
        if (jDuration > 1763548727064L) {
            System.out.println(jDuration + "");
        }
    }

    /**
     * Checks whether PositionFilter already holds a result for this loader's source under a cache
     * path. On a hit, the loader is marked with flag 8 and set ready, and true is returned.
     */
    public boolean verifyLoader(AdLoader loader) {
        long jHashStart = System.currentTimeMillis();
        String cachePath = loader.getStatistics().getFolder();
        // In debuggable builds a non-empty PositionFilter.sAdPosition replaces the folder. It is
        // also written into the loader's statistics page title.
        if (MainSdk.isDebuggable() && !TextUtils.isEmpty(PositionFilter.sAdPosition)) {
            loader.getStatistics().setPageTitle(PositionFilter.sAdPosition);
            cachePath = PositionFilter.sAdPosition;
        }
        if (!TextUtils.isEmpty(cachePath)) {
            LogHelper.debug(CipherUtil2.decrypt(""), CipherUtil2.decrypt("") + loader.getSourceName() + CipherUtil2.decrypt("") + loader.getSourceName() + CipherUtil2.decrypt(""));
            if (PositionFilter.isCached(loader.getSourceName(), cachePath)) {
                LogHelper.warn(this.logTag, CipherUtil2.decrypt("") + loader.getSourceName() + CipherUtil2.decrypt("") + cachePath + CipherUtil2.decrypt(""));
                // Flag 8 is what later makes buildErrorResult report code 605 for this loader.
                loader.addFlags(8);
                loader.setReady(true);
                long jHashEnd = System.currentTimeMillis();
                long jDuration = jHashEnd - jHashStart;
                if (jDuration > 1763548727064L) {
                    System.out.println(jDuration + "");
                }
                return true;
            }
            LogHelper.debug(CipherUtil2.decrypt(""), CipherUtil2.decrypt("") + cachePath + CipherUtil2.decrypt(""));
        }
        long jHashEnd2 = System.currentTimeMillis();
        long jDuration2 = jHashEnd2 - jHashStart;
        if (jDuration2 > 1763548727064L) {
            System.out.println(jDuration2 + "");
        }
        return false;
    }

    /**
     * Makes the given loader the only member seen from headLoader and tailLoader. Earlier members
     * are dropped from the ends, but their links and the loader's own prev/next are left
     * unchanged.
     */
    public void resetChainTo(AdLoader loader) {
        long jHashStart = System.currentTimeMillis();
        this.trace.append(CipherUtil2.decrypt(""));
        this.tailLoader = loader;
        this.headLoader = loader;
        // An ownerless loader goes through remove first. Because it has no owner, removeLoader
        // only traces it and does not destroy it. The loader is then claimed by this chain. A
        // loader that already has an owner keeps that owner.
        if (loader.getChain() == null) {
            this.trace.append(CipherUtil2.decrypt(""));
            remove(loader);
            this.headLoader = loader;
            this.tailLoader = loader;
            loader.setChain(this);
        }
        long jHashEnd = System.currentTimeMillis();
        long jDuration = jHashEnd - jHashStart;
        if (jDuration > 1763548727064L) {
            System.out.println(jDuration + "");
        }
    }

    /**
     * Puts the loader in front of the current head and gives it index 0.
     */
    public void insertLoader(AdLoader loader) {
        long jHashStart = System.currentTimeMillis();
        this.trace.append(CipherUtil2.decrypt("")).append(loader.getSourceName()).append(CipherUtil2.decrypt("")).append(loader.getIndex()).append(CipherUtil2.decrypt(""));
        // Returns early when the loader is already the head, so the list is not relinked. started
        // is left as it was.
        if (loader == this.headLoader) {
            long jHashEnd = System.currentTimeMillis();
            long jDuration = jHashEnd - jHashStart;
            if (jDuration > 1763548727064L) {
                System.out.println(jDuration + "");
            }
            return;
        }
        this.trace.append(CipherUtil2.decrypt(""));
        // Unlinks the loader from whichever chain owns it, without destroying it, before it is
        // linked in here.
        detachLoader(loader, false);
        if (this.headLoader != null) {
            this.headLoader.setPrev(loader);
            loader.setNext(this.headLoader);
            // When the old head was the only loader, it becomes the tail, so tailLoader stays
            // correct after the prepend.
            if (this.headLoader.getNext() == null) {
                this.tailLoader = this.headLoader;
            }
        } else {
            loader.setPrev(null);
            loader.setNext(null);
            this.tailLoader = loader;
        }
        this.headLoader = loader;
        this.started = true;
        loader.setChain(this);
        // Index is recomputed from the list position. After a prepend that is 0, and the other
        // loaders keep their stored indexes.
        loader.setIndex(indexOfLoader(loader));
        long jHashEnd2 = System.currentTimeMillis();
        long jDuration2 = jHashEnd2 - jHashStart;
        if (jDuration2 > 1763548727064L) {
            System.out.println(jDuration2 + "");
        }
    }

    /**
     * Traces the loader, then runs removeLoader. The flag is passed as removeLoader's release
     * argument, so true also destroys a loader this chain owns.
     */
    public void detachLoader(AdLoader loader, boolean removeFromMetrics) {
        long jHashStart = System.currentTimeMillis();
        this.trace.append(CipherUtil2.decrypt("")).append(loader.getSourceName()).append(CipherUtil2.decrypt("")).append(loader.getIndex()).append(CipherUtil2.decrypt(""));
        removeLoader(loader, removeFromMetrics);
        long jHashEnd = System.currentTimeMillis();
        long jDuration = jHashEnd - jHashStart;
        if (jDuration > 1763548727063L) {
            System.out.println(jDuration + "");
        }
    }

    /**
     * Appends without detaching first. The loader should therefore not still be linked into
     * another list, or its old neighbours would keep pointing at it.
     */
    public void addLoader(AdLoader loader) {
        long jHashStart = System.currentTimeMillis();
        this.trace.append(CipherUtil2.decrypt("")).append(loader.getSourceName()).append(CipherUtil2.decrypt("")).append(loader.getIndex()).append(CipherUtil2.decrypt(""));
        if (this.headLoader == null) {
            this.headLoader = loader;
        } else {
            this.tailLoader.setNext(loader);
            loader.setPrev(this.tailLoader);
        }
        this.tailLoader = loader;
        loader.setChain(this);
        // The index is the position from the head. Appending to a chain of two gives index 2.
        loader.setIndex(indexOfLoader(loader));
        long jHashEnd = System.currentTimeMillis();
        long jDuration = jHashEnd - jHashStart;
        if (jDuration > 1763548727063L) {
            System.out.println(jDuration + "");
        }
    }

    public boolean isStarted() {
        long jHashStart = System.currentTimeMillis();
        boolean z = this.started;
        long jHashEnd = System.currentTimeMillis();
        long jDuration = jHashEnd - jHashStart;
        if (jDuration > 1763548727064L) {
            System.out.println(jDuration + "");
        }
        return z;
    }

    public boolean isLoading() {
        long jHashStart = System.currentTimeMillis();
        boolean z = this.loading;
        long jHashEnd = System.currentTimeMillis();
        long jDuration = jHashEnd - jHashStart;
        if (jDuration > 1763548727064L) {
            System.out.println(jDuration + "");
        }
        return z;
    }

    /**
     * Peeks with takeLoader(false) and compares by identity, so nothing is consumed.
     */
    public boolean isFirstLoader(AdLoader loader) {
        long jHashStart = System.currentTimeMillis();
        boolean z = false;
        AdLoader take = takeLoader(false);
        if (take != null && take == loader) {
            z = true;
        }
        long jHashEnd = System.currentTimeMillis();
        long jDuration = jHashEnd - jHashStart;
        if (jDuration > 1763548727063L) {
            System.out.println(jDuration + "");
        }
        return z;
    }

    public boolean isEmpty() {
        long jHashStart = System.currentTimeMillis();
        boolean z = this.headLoader == null;
        long jHashEnd = System.currentTimeMillis();
        long jDuration = jHashEnd - jHashStart;
        if (jDuration > 1763548727064L) {
            System.out.println(jDuration + "");
        }
        return z;
    }

    /**
     * Follows next links to the end. It depends on the list having no cycle, which isChainAcyclic
     * checks for and cuts.
     */
    public int countLoaders() {
        long jHashStart = System.currentTimeMillis();
        AdLoader current = this.headLoader;
        int count = 0;
        while (current != null) {
            current = current.getNext();
            count++;
        }
        long jHashEnd = System.currentTimeMillis();
        long jDuration = jHashEnd - jHashStart;
        if (jDuration > 1763548727064L) {
            System.out.println(jDuration + "");
        }
        return count;
    }

    public AdLoader pollLoader() {
        long jHashStart = System.currentTimeMillis();
        AdLoader adLoaderTakeLoader = takeLoader(true);
        long jHashEnd = System.currentTimeMillis();
        long jDuration = jHashEnd - jHashStart;
        if (jDuration > 1763548727063L) {
            System.out.println(jDuration + "");
        }
        return adLoaderTakeLoader;
    }

    /**
     * Stores the loader in config under the given key. tryFallback uses this to park a loader it
     * pushes out of the chain.
     */
    public void cacheLoader(String placementId, AdLoader loader) {
        long jHashStart = System.currentTimeMillis();
        this.config.putLoader(placementId, loader);
        long jHashEnd = System.currentTimeMillis();
        long jDuration = jHashEnd - jHashStart;
        if (jDuration > 1763548727063L) {
            System.out.println(jDuration + "");
        }
    }

    public boolean isAborted() {
        long jHashStart = System.currentTimeMillis();
        boolean z = this.aborted;
        long jHashEnd = System.currentTimeMillis();
        long jDuration = jHashEnd - jHashStart;
        if (jDuration > 1763548727063L) {
            System.out.println(jDuration + "");
        }
        return z;
    }

    /**
     * Skips every loader whose isReady() returns true. It returns null when the chain is empty or
     * when every loader passes.
     */
    public AdLoader getFirstValidLoader() {
        long jHashStart = System.currentTimeMillis();
        // Returns the first loader whose valid flag is not set
        AdLoader current = this.headLoader;
        while (current != null && current.isReady()) {
            current = current.getNext();
        }
        long jHashEnd = System.currentTimeMillis();
        long jDuration = jHashEnd - jHashStart;
        if (jDuration > 1763548727064L) {
            System.out.println(jDuration + "");
        }
        return current;
    }

    /**
     * Requires exactly the same runtime class, so even a subclass of this chain's class is
     * rejected with IllegalArgumentException. A null argument fails on getClass().
     */
    public void setParent(AdChain that) {
        long jHashStart = System.currentTimeMillis();
        if (that.getClass() != getClass()) {
            IllegalArgumentException illegalArgumentException = new IllegalArgumentException(CipherUtil2.decrypt(""));
            long jHashEnd = System.currentTimeMillis();
            long jDuration = jHashEnd - jHashStart;
            if (jDuration > 1763548727063L) {
                System.out.println(jDuration + "");
            }
            throw illegalArgumentException;
        }
        this.parent = that;
        long jHashEnd2 = System.currentTimeMillis();
        long jDuration2 = jHashEnd2 - jHashStart;
        if (jDuration2 > 1763548727063L) {
            System.out.println(jDuration2 + "");
        }
    }

    /**
     * Detaches with release set, so a loader owned by this chain is also destroyed.
     */
    public void remove(AdLoader loader) {
        long jHashStart = System.currentTimeMillis();
        detachLoader(loader, true);
        long jHashEnd = System.currentTimeMillis();
        long jDuration = jHashEnd - jHashStart;
        if (jDuration > 1763548727064L) {
            System.out.println(jDuration + "");
        }
    }

    public void setLoadTimeout(long newValue) {
        long jHashStart = System.currentTimeMillis();
        this.loadTimeout = newValue;
        long jHashEnd = System.currentTimeMillis();
        long jDuration = jHashEnd - jHashStart;
        if (jDuration > 1763548727063L) {
            System.out.println(jDuration + "");
        }
    }

    /**
     * Selection is done entirely by AdLoaderSelector, using this chain's ad type and config.
     */
    public AdLoader findNextLoader(AdLoader loader, boolean checkCanPreload) {
        long jHashStart = System.currentTimeMillis();
        AdLoader bestLoader = AdLoaderSelector.getBestLoader(this.adType, this.config, loader, checkCanPreload);
        long jHashEnd = System.currentTimeMillis();
        long jDuration = jHashEnd - jHashStart;
        if (jDuration > 1763548727064L) {
            System.out.println(jDuration + "");
        }
        return bestLoader;
    }

    /**
     * Returns false as soon as any loader fails canUseLoader, so false means an unusable loader,
     * not a cycle. When a loader is met a second time, the walk ends and the result is still true.
     */
    public boolean isChainAcyclic() {
        long jHashStart = System.currentTimeMillis();
        AdLoader head = this.headLoader;
        Set<AdLoader> set = new HashSet<>();
        while (head != null) {
            if (!canUseLoader(head)) {
                long jHashEnd = System.currentTimeMillis();
                long jDuration = jHashEnd - jHashStart;
                if (jDuration > 1763548727064L) {
                    System.out.println(jDuration + "");
                }
                return false;
            }
            if (set.contains(head)) {
                // A loader was seen twice: record the chain and break the cycle
                this.trace.append(CipherUtil2.decrypt(""));
                dumpChain(this.headLoader, head);
                this.trace.append(CipherUtil2.decrypt(""));
                // The cut is made at the revisited loader's prev pointer: that neighbour's next is
                // set to null. The whole trace is then logged at level 1.
                AdLoader adLoaderPrev = head.getPrev();
                if (adLoaderPrev != null) {
                    adLoaderPrev.setNext(null);
                }
                AdSessionManager.logMessage(1, this.trace.toString());
                head = null;
            } else {
                set.add(head);
                head = head.getNext();
            }
        }
        long jHashEnd2 = System.currentTimeMillis();
        long jDuration2 = jHashEnd2 - jHashStart;
        if (jDuration2 > 1763548727064L) {
            System.out.println(jDuration2 + "");
        }
        return true;
    }

    /**
     * Only the head is destroyed, and only when recycle is true. Only headLoader is cleared, so
     * tailLoader and the links of the other loaders are left as they were.
     */
    public void clearChain(boolean recycle) {
        long jHashStart = System.currentTimeMillis();
        if (this.headLoader == null) {
            long jHashEnd = System.currentTimeMillis();
            long jDuration = jHashEnd - jHashStart;
            if (jDuration > 1763548727064L) {
                System.out.println(jDuration + "");
            }
            return;
        }
        if (recycle) {
            this.headLoader.destroy();
        }
        this.headLoader = null;
        long jHashEnd2 = System.currentTimeMillis();
        long jDuration2 = jHashEnd2 - jHashStart;
        if (jDuration2 > 1763548727064L) {
            System.out.println(jDuration2 + "");
        }
    }

    /**
     * Asks AdLoaderSelector for candidate loaders, always passing false as the final argument.
     */
    public AdLoader[] collectLoaders(AdLoader loader, boolean checkCanPreload) {
        long jHashStart = System.currentTimeMillis();
        AdLoader[] loaderArrPickLoaders = AdLoaderSelector.pickLoaders(this.adType, this.config, loader, checkCanPreload, false);
        long jHashEnd = System.currentTimeMillis();
        long jDuration = jHashEnd - jHashStart;
        if (jDuration > 1763548727064L) {
            System.out.println(jDuration + "");
        }
        return loaderArrPickLoaders;
    }

    /**
     * Returns true only when every loader's isReady() is true and no loader has its ready field
     * set. An empty chain returns true.
     */
    public boolean isChainComplete() {
        long jHashStart = System.currentTimeMillis();
        AdLoader current = this.headLoader;
        while (true) {
            AdLoader adLoader = current;
            if (adLoader != null) {
                // The isReady() method and the ready field are separate. A loader can pass this
                // check and still stop the scan below.
                if (!adLoader.isReady()) {
                    long jHashEnd = System.currentTimeMillis();
                    long jDuration = jHashEnd - jHashStart;
                    if (jDuration > 1763548727064L) {
                        System.out.println(jDuration + "");
                    }
                    return false;
                }
                // A loader whose ready field is set ends the scan with false. For example, with
                // two loaders that both pass isReady(), the result is true only if neither has the
                // ready field set.
                if (!adLoader.ready) {
                    current = adLoader.getNext();
                } else {
                    long jHashEnd2 = System.currentTimeMillis();
                    long jDuration2 = jHashEnd2 - jHashStart;
                    if (jDuration2 > 1763548727064L) {
                        System.out.println(jDuration2 + "");
                    }
                    return false;
                }
            } else {
                long jHashEnd3 = System.currentTimeMillis();
                long jDuration3 = jHashEnd3 - jHashStart;
                if (jDuration3 > 1763548727064L) {
                    System.out.println(jDuration3 + "");
                }
                return true;
            }
        }
    }

    public void tryStartChain() {
        long jHashStart = System.currentTimeMillis();
        // Only a root chain with no parent starts, and only after the acyclic walk, which may
        // itself cut a link, has returned true.
        if (this.parent == null && isChainAcyclic()) {
            LogHelper.debug(this.logTag, this.tag + CipherUtil2.decrypt(""));
            isReady();
        }
        long jHashEnd = System.currentTimeMillis();
        long jDuration = jHashEnd - jHashStart;
        if (jDuration > 1763548727064L) {
            System.out.println(jDuration + "");
        }
    }

    /**
     * Same as getLoaderFromConfig with keepInCache set to false.
     */
    public AdLoader getLoader(boolean checkCanPreload) {
        long jHashStart = System.currentTimeMillis();
        AdLoader loaderFromConfig = getLoaderFromConfig(checkCanPreload, false);
        long jHashEnd = System.currentTimeMillis();
        long jDuration = jHashEnd - jHashStart;
        if (jDuration > 1763548727063L) {
            System.out.println(jDuration + "");
        }
        return loaderFromConfig;
    }

    /**
     * Runs loadDirectly on the main thread, so the loaded check and the onLoaded hook both run
     * there.
     */
    public void loadAsync(AdLoader loader) {
        long jHashStart = System.currentTimeMillis();
        MainThreadHelper.postToMainThread(() -> {
            loadDirectly(loader);
        }, false);
        long jHashEnd = System.currentTimeMillis();
        long jDuration = jHashEnd - jHashStart;
        if (jDuration > 1763548727063L) {
            System.out.println(jDuration + "");
        }
    }

    /**
     * Also posts to the main thread. The only difference from loadAsync is that it runs
     * loadWithReport instead of loadDirectly.
     */
    public void loadInBackground(AdLoader loader) {
        long jHashStart = System.currentTimeMillis();
        MainThreadHelper.postToMainThread(() -> {
            loadWithReport(loader);
        }, false);
        long jHashEnd = System.currentTimeMillis();
        long jDuration = jHashEnd - jHashStart;
        if (jDuration > 1763548727063L) {
            System.out.println(jDuration + "");
        }
    }

    public AdRequestManager2 getConfig() {
        long jHashStart = System.currentTimeMillis();
        AdRequestManager2 adRequestManager = this.config;
        long jHashEnd = System.currentTimeMillis();
        long jDuration = jHashEnd - jHashStart;
        if (jDuration > 1763548727063L) {
            System.out.println(jDuration + "");
        }
        return adRequestManager;
    }

    /**
     * Asks config to create a loader for this slot with the given name and sub-index. The list is
     * not searched.
     */
    public AdLoader findLoader(String name, int subIndex) {
        long jHashStart = System.currentTimeMillis();
        AdLoader adLoaderCreateLoader = this.config.createLoader(name, this.slotId, subIndex);
        long jHashEnd = System.currentTimeMillis();
        long jDuration = jHashEnd - jHashStart;
        if (jDuration > 1763548727064L) {
            System.out.println(jDuration + "");
        }
        return adLoaderCreateLoader;
    }

    /**
     * Appends each source name followed by a separator, from start up to and including end. If end
     * is never reached, it stops at the end of the list.
     */
    public void dumpChain(AdLoader start, AdLoader end) {
        long jHashStart = System.currentTimeMillis();
        AdLoader current = start;
        while (current != null) {
            this.trace.append(current.getSourceName());
            this.trace.append(CipherUtil2.decrypt(""));
            if (current == end) {
                current = null;
            } else {
                current = current.getNext();
            }
        }
        long jHashEnd = System.currentTimeMillis();
        long jDuration = jHashEnd - jHashStart;
        if (jDuration > 1763548727064L) {
            System.out.println(jDuration + "");
        }
    }

    /**
     * The callback is notified with code 515 before the null check, so it fires even without a
     * loader. Only a non-null loader also reports the result to AdSessionManager.
     */
    public void notifyLoadError(AdLoader loader) {
        long jHashStart = System.currentTimeMillis();
        ResultBean error = new ResultBean();
        error.setCode(515);
        error.setMessage(CipherUtil2.decrypt(""));
        notifyCallback(error);
        if (loader == null) {
            long jHashEnd = System.currentTimeMillis();
            long jDuration = jHashEnd - jHashStart;
            if (jDuration > 1763548727064L) {
                System.out.println(jDuration + "");
            }
            return;
        }
        AdPositionConfig positionConfig = loader.getStatistics();
        AdRequestManager2 adRequestManager = this.config;
        // Stats come from config when there is one, and are null otherwise.
        AdSessionManager.reportAdLoadResult(positionConfig, adRequestManager != null ? adRequestManager.getStats() : null, 515, CipherUtil2.decrypt(""));
        long jHashEnd2 = System.currentTimeMillis();
        long jDuration2 = jHashEnd2 - jHashStart;
        if (jDuration2 > 1763548727064L) {
            System.out.println(jDuration2 + "");
        }
    }

    /**
     * Orders by priority, then weight, then index. A non-null loader ranks above null. For two
     * non-null loaders it returns 1 when left wins the first field that differs, and -1 otherwise,
     * including when all three fields are equal.
     */
    public int compareLoaders(AdLoader left, AdLoader right) {
        long jHashStart = System.currentTimeMillis();
        int i = -1;
        if (left == null || right == null) {
            if (left != null && right == null) {
                long jHashEnd = System.currentTimeMillis();
                long jDuration = jHashEnd - jHashStart;
                if (jDuration > 1763548727063L) {
                    System.out.println(jDuration + "");
                }
                return 1;
            }
            if (left == null && right != null) {
                long jHashEnd2 = System.currentTimeMillis();
                long jDuration2 = jHashEnd2 - jHashStart;
                if (jDuration2 > 1763548727063L) {
                    System.out.println(jDuration2 + "");
                }
                return -1;
            }
            long jHashEnd3 = System.currentTimeMillis();
            long jDuration3 = jHashEnd3 - jHashStart;
            if (jDuration3 > 1763548727063L) {
                System.out.println(jDuration3 + "");
            }
            return 0;
        }
        if (left.getPriority() == right.getPriority()) {
            if (left.getWeight() == right.getWeight()) {
                // An exact tie on all three fields returns -1, not 0. For example, priority 2
                // against 2, weight 5 against 5 and index 3 against 3 gives -1.
                if (left.getIndex() > right.getIndex()) {
                    i = 1;
                }
                long jHashEnd4 = System.currentTimeMillis();
                long jDuration4 = jHashEnd4 - jHashStart;
                if (jDuration4 > 1763548727063L) {
                    System.out.println(jDuration4 + "");
                }
                return i;
            }
            if (left.getWeight() > right.getWeight()) {
                i = 1;
            }
            long jHashEnd5 = System.currentTimeMillis();
            long jDuration5 = jHashEnd5 - jHashStart;
            if (jDuration5 > 1763548727063L) {
                System.out.println(jDuration5 + "");
            }
            return i;
        }
        if (left.getPriority() > right.getPriority()) {
            i = 1;
        }
        long jHashEnd6 = System.currentTimeMillis();
        long jDuration6 = jHashEnd6 - jHashStart;
        if (jDuration6 > 1763548727063L) {
            System.out.println(jDuration6 + "");
        }
        return i;
    }

    /**
     * Returns null for a null or empty list, or when no loader has its ready field set.
     */
    public AdLoader pickBestLoader(List<AdLoader> list) {
        long jHashStart = System.currentTimeMillis();
        AdLoader best = null;
        if (list != null && list.size() != 0) {
            for (AdLoader candidate : list) {
                // Only ready loaders; ranked by priority, then sub-priority, then order
                if (candidate.ready && (best == null
                        || best.getPriority() < candidate.getPriority()
                        || best.getPriority() == candidate.getPriority()
                        && (best.getWeight() < candidate.getWeight()
                        || best.getWeight() == candidate.getWeight()
                        && best.getIndex() < candidate.getIndex()))) {
                    // Strict comparisons mean a later candidate replaces the current best only by
                    // beating it. For A with priority 1, weight 5, index 0 and B with priority 1,
                    // weight 5, index 2, B wins on index. On a full tie the first one is kept.
                    best = candidate;
                }
            }
            long jHashEnd = System.currentTimeMillis();
            long jDuration = jHashEnd - jHashStart;
            if (jDuration > 1763548727064L) {
                System.out.println(jDuration + "");
            }
            return best;
        }
        long jHashEnd2 = System.currentTimeMillis();
        long jDuration2 = jHashEnd2 - jHashStart;
        if (jDuration2 > 1763548727064L) {
            System.out.println(jDuration2 + "");
        }
        return null;
    }

    public String getAdType() {
        long jHashStart = System.currentTimeMillis();
        String str = this.adType;
        long jHashEnd = System.currentTimeMillis();
        long jDuration = jHashEnd - jHashStart;
        if (jDuration > 1763548727063L) {
            System.out.println(jDuration + "");
        }
        return str;
    }

    public String getSlotId() {
        long jHashStart = System.currentTimeMillis();
        String str = this.slotId;
        long jHashEnd = System.currentTimeMillis();
        long jDuration = jHashEnd - jHashStart;
        if (jDuration > 1763548727064L) {
            System.out.println(jDuration + "");
        }
        return str;
    }

    /**
     * The base class has no bid info and always returns null.
     */
    public AdLoaderPair getBidInfo() {
        long jHashStart = System.currentTimeMillis();
        long jHashEnd = System.currentTimeMillis();
        long jDuration = jHashEnd - jHashStart;
        if (jDuration > 1763548727064L) {
            System.out.println(jDuration + "");
        }
        return null;
    }

    /**
     * Turns a map of bid prices into per-key AdSdkConfig.Params. It records them on this chain and
     * on nextChain and its ancestors, gives them to level-0 loaders, and applies a fallback params
     * object to config under slotId.
     */
    public void applyBidPrices(Map<String, Double> pricesByKey, AdChain nextChain) {
        long jHashStart = System.currentTimeMillis();
        double highestPrice = 0.0d;
        double averagePrice = 0.0d;
        String topKey = CipherUtil2.decrypt("");
        AdSdkConfig.Params sharedParams = null;
        AdRequestManager2.ControllerFacade urlHandler = new AdRequestManager2.ControllerFacade(this.config);
        Map<String, AdSdkConfig.Params> paramsByKey = null;
        // With an empty map nothing is built. resultsByKey becomes null and the fallback params
        // are created with zero prices.
        if (pricesByKey.size() > 0) {
            paramsByKey = new HashMap<>();
            double total = 0.0d;
            int count = 0;
            // Negative prices are ignored for the highest and average price
            for (Map.Entry<String, Double> entry : pricesByKey.entrySet()) {
                double entryPrice = entry.getValue().doubleValue();
                String entryKey = entry.getKey();
                if (entryPrice >= 0.0d) {
                    count++;
                    if (highestPrice < entryPrice) {
                        highestPrice = entryPrice;
                        topKey = entryKey;
                    }
                    total += entryPrice;
                }
            }
            // Example: prices a=2.0, b=4.0 and c=-1.0 give count 2, total 6.0, average 3.0,
            // highest 4.0 and topKey b. When every price is negative or zero, the average stays 0.
            if (total > 0.0d) {
                averagePrice = total / count;
            }
            // The average is written back into the caller's map under a fixed key. The loop below
            // therefore also builds params for that key.
            pricesByKey.put(CipherUtil2.decrypt(""), Double.valueOf(averagePrice));
            for (Map.Entry<String, Double> entry : pricesByKey.entrySet()) {
                String entryKey = entry.getKey();
                // A matching key is renamed only for the log lines. Params are still stored under
                // the original key.
                if (CipherUtil2.decrypt("").equals(entryKey)) {
                    entryKey = CipherUtil2.decrypt("");
                }
                AdSdkConfig.Params createdParams = null;
                if (nextChain != null) {
                    double entryPrice = entry.getValue().doubleValue();
                    boolean usingDefault = false;
                    // A negative price is replaced by the highest price. Its params then get
                    // topKey as selectedKey, so with the example above c is priced at 4.0 and
                    // keyed to b.
                    if (entryPrice < 0.0d) {
                        entryPrice = highestPrice;
                        usingDefault = true;
                    }
                    LogHelper.info(this.logTag, this.tag + CipherUtil2.decrypt("") + this.adSource + CipherUtil2.decrypt("") + entryKey + CipherUtil2.decrypt("") + entryPrice + CipherUtil2.decrypt(""));
                    createdParams = AdSdkConfig.Params.create(this.adSource, entryPrice, entryPrice, entry.getKey());
                    // The first params built become the shared fallback, and the params for topKey
                    // replace them when they are reached.
                    if (sharedParams == null || entry.getKey().equals(topKey)) {
                        sharedParams = createdParams;
                    }
                    // When no params can be built for a key, the next chain's ad type is sent to
                    // AdPositionManager to request a position key. The map still gets a null
                    // entry.
                    if (createdParams == null) {
                        LogHelper.warn(this.logTag, this.tag + CipherUtil2.decrypt("") + this.adSource + CipherUtil2.decrypt("") + entryKey + CipherUtil2.decrypt("") + entryPrice + CipherUtil2.decrypt(""));
                        AdPositionManager.getInstance().requestPositionKey(nextChain.getAdType());
                    } else {
                        createdParams.highestPrice = highestPrice;
                        createdParams.averagePrice = averagePrice;
                        createdParams.topKey = topKey;
                        if (usingDefault) {
                            createdParams.selectedKey = topKey;
                        }
                        LogHelper.info(this.logTag, this.tag + CipherUtil2.decrypt("") + this.adSource + CipherUtil2.decrypt("") + entryKey + CipherUtil2.decrypt("") + entryPrice + CipherUtil2.decrypt("") + createdParams.toLogString());
                        urlHandler.addListener(createdParams);
                    }
                }
                // Every key, including the average entry, gets an entry here. The entries are all
                // null when nextChain is null, because no params are built then.
                paramsByKey.put(entry.getKey(), createdParams);
            }
            // Only a level-0 chain hands params to its own loaders. It matches by source name and
            // falls back to params built from highest price, average and topKey.
            if (this.level == 0) {
                AdLoader current = this.headLoader;
                while (true) {
                    AdLoader entryLoader = current;
                    if (entryLoader == null) {
                        break;
                    }
                    AdSdkConfig.Params mappedParams = paramsByKey.get(entryLoader.getSourceName());
                    if (mappedParams == null) {
                        mappedParams = AdSdkConfig.Params.create(this.adSource, highestPrice, averagePrice, topKey);
                    }
                    entryLoader.applyParams(mappedParams, null);
                    current = entryLoader.getNext();
                }
            }
        }
        this.resultsByKey = paramsByKey;
        AdSdkConfig.Params fallbackParams = sharedParams;
        // When no per-key params were built, the fallback is built from the aggregate values, so
        // config always receives a non-null argument unless create returns null.
        if (fallbackParams == null) {
            fallbackParams = AdSdkConfig.Params.create(this.adSource, highestPrice, averagePrice, topKey);
        }
        if (getConfig() != null) {
            getConfig().applyConfig(this.slotId, fallbackParams);
        }
        // Walks from nextChain upward through parent links, setting resultsByKey on each chain.
        // cachedResult is set only on ancestors that are AbstractAdLoader instances, never on
        // nextChain itself.
        AdChain adChain = nextChain;
        while (true) {
            AdChain ancestor = adChain;
            if (ancestor != null) {
                ancestor.resultsByKey = paramsByKey;
                adChain = ancestor.parent;
                if (adChain instanceof AbstractAdLoader) {
                    ((AbstractAdLoader) adChain).cachedResult = fallbackParams;
                }
            } else {
                long jHashEnd = System.currentTimeMillis();
                long jDuration = jHashEnd - jHashStart;
                if (jDuration > 1763548727064L) {
                    System.out.println(jDuration + "");
                    return;
                }
                return;
            }
        }
    }

    /**
     * Tries to replace this chain's content with a loader cached for the same position, request
     * and state flags. It returns true only when the chain was switched.
     */
    public boolean tryFallback(AdLoader loader) {
        long jHashStart = System.currentTimeMillis();
        if (this.config != null) {
            // Without config, or without flag1 set, no fallback is attempted.
            if (!this.config.isFlag1Set()) {
                LogHelper.info(this.logTag, this.tag + CipherUtil2.decrypt(""));
                long jHashEnd = System.currentTimeMillis();
                long jDuration = jHashEnd - jHashStart;
                if (jDuration > 1763548727064L) {
                    System.out.println(jDuration + "");
                }
                return false;
            }
            // The fetched loader only decides which branch runs. The chain is switched to a loader
            // peeked separately by peekLoader.
            AdLoader adLoaderFindLoader = AdLoaderCache.getMetrics().fetchLoader(this.config.getPositionId2(), this.config.getRequestId(), this.config.getStateFlagsString(), false);
            if (adLoaderFindLoader != null) {
                // A cached loader that came from this same request config is not used.
                if (adLoaderFindLoader.getRequestConfig() != this.config) {
                    LogHelper.info(this.logTag, this.tag + CipherUtil2.decrypt(""));
                    // With no current loader, the chain is switched to the peeked loader and
                    // marked started.
                    if (loader == null) {
                        AdLoader adLoaderFindBackupLoader = AdLoaderCache.getMetrics().peekLoader(this.config.getPositionId2(), this.config.getRequestId(), this.config.getStateFlagsString());
                        if (adLoaderFindBackupLoader != null) {
                            LogHelper.info(this.logTag, this.tag + CipherUtil2.decrypt(""));
                            this.trace.append(CipherUtil2.decrypt(""));
                            resetChainTo(adLoaderFindBackupLoader);
                            this.started = true;
                            long jHashEnd2 = System.currentTimeMillis();
                            long jDuration2 = jHashEnd2 - jHashStart;
                            if (jDuration2 > 1763548727064L) {
                                System.out.println(jDuration2 + "");
                            }
                            return true;
                        }
                    } else if (loader.getPriority() < adLoaderFindLoader.getPriority()) {
                        LogHelper.info(this.logTag, this.tag + CipherUtil2.decrypt(""));
                        AdLoader adLoaderFindBackupLoader2 = AdLoaderCache.getMetrics().peekLoader(this.config.getPositionId2(), this.config.getRequestId(), this.config.getStateFlagsString());
                        if (adLoaderFindBackupLoader2 != null) {
                            this.trace.append(CipherUtil2.decrypt(""));
                            // The current loader is unlinked through remove, which releases it
                            // when this chain owns it. It is then stored in config under chainKey
                            // and passed to its own request config. started is not changed in this
                            // branch.
                            remove(loader);
                            cacheLoader(this.chainKey, loader);
                            if (loader.getRequestConfig() != null) {
                                loader.getRequestConfig().applyLoaderData(loader.getSourceName(), loader);
                            }
                            this.trace.append(CipherUtil2.decrypt(""));
                            resetChainTo(adLoaderFindBackupLoader2);
                            long jHashEnd3 = System.currentTimeMillis();
                            long jDuration3 = jHashEnd3 - jHashStart;
                            if (jDuration3 > 1763548727064L) {
                                System.out.println(jDuration3 + "");
                            }
                            return true;
                        }
                    }
                } else {
                    LogHelper.info(this.logTag, this.tag + CipherUtil2.decrypt(""));
                }
            } else {
                LogHelper.info(this.logTag, this.tag + CipherUtil2.decrypt(""));
                // When nothing was fetched, AdPoolManager decides whether this request may use the
                // pool. The position config is looked up by request id.
                boolean posAllowed = AdPoolManager.getInstance().isPoolAllowed(this.config.getRequestId(), AdCacheManager3.findPositionConfig(this.config.getRequestId()));
                // A pooled loader is taken by state flags only when there is no current loader and
                // the pool is allowed.
                if (loader == null && posAllowed) {
                    LogHelper.info(this.logTag, this.tag + CipherUtil2.decrypt(""));
                    AdLoader adLoaderFindLoaderByKey = AdLoaderCache.getLogger().getLoader(this.config.getStateFlagsString());
                    if (adLoaderFindLoaderByKey != null) {
                        LogHelper.info(this.logTag, this.tag + CipherUtil2.decrypt("") + adLoaderFindLoaderByKey.getSourceName() + CipherUtil2.decrypt("") + adLoaderFindLoaderByKey.getIndex());
                        this.trace.append(CipherUtil2.decrypt(""));
                        resetChainTo(adLoaderFindLoaderByKey);
                        this.started = true;
                        long jHashEnd4 = System.currentTimeMillis();
                        long jDuration4 = jHashEnd4 - jHashStart;
                        if (jDuration4 > 1763548727064L) {
                            System.out.println(jDuration4 + "");
                        }
                        return true;
                    }
                } else if (!posAllowed) {
                    LogHelper.debug(this.logTag, CipherUtil2.decrypt("") + this.config.getRequestId() + CipherUtil2.decrypt(""));
                }
            }
        }
        long jHashEnd5 = System.currentTimeMillis();
        long jDuration5 = jHashEnd5 - jHashStart;
        if (jDuration5 > 1763548727064L) {
            System.out.println(jDuration5 + "");
        }
        return false;
    }

    public AdLoader getLoaderFromConfig(boolean checkCanPreload, boolean keepInCache) {
        long jHashStart = System.currentTimeMillis();
        // Selection is left entirely to config. keepInCache is passed through as it is.
        AdLoader adLoaderTakeLoader = this.config.selectBestLoader(checkCanPreload, keepInCache);
        long jHashEnd = System.currentTimeMillis();
        long jDuration = jHashEnd - jHashStart;
        if (jDuration > 1763548727063L) {
            System.out.println(jDuration + "");
        }
        return adLoaderTakeLoader;
    }

    public boolean isReporting() {
        long jHashStart = System.currentTimeMillis();
        boolean z = this.reporting;
        long jHashEnd = System.currentTimeMillis();
        long jDuration = jHashEnd - jHashStart;
        if (jDuration > 1763548727064L) {
            System.out.println(jDuration + "");
        }
        return z;
    }

    /**
     * Returns the chain-level ready field, not any loader's state.
     */
    public boolean isFilled() {
        long jHashStart = System.currentTimeMillis();
        boolean z = this.ready;
        long jHashEnd = System.currentTimeMillis();
        long jDuration = jHashEnd - jHashStart;
        if (jDuration > 1763548727064L) {
            System.out.println(jDuration + "");
        }
        return z;
    }

    public long getLoadTimeout() {
        long jHashStart = System.currentTimeMillis();
        long j = this.loadTimeout;
        long jHashEnd = System.currentTimeMillis();
        long jDuration = jHashEnd - jHashStart;
        if (jDuration > 1763548727063L) {
            System.out.println(jDuration + "");
        }
        return j;
    }

    /**
     * Does nothing in this class.
     */
    public void addObserver(Observer next) {
        long jHashStart = System.currentTimeMillis();
        long jHashEnd = System.currentTimeMillis();
        long jDuration = jHashEnd - jHashStart;
        if (jDuration > 1763548727064L) {
            System.out.println(jDuration + "");
        }
    }

    /**
     * Does nothing when callback is null, which is always the case after destroy.
     */
    public void notifyCallback(ResultBean result) {
        long jHashStart = System.currentTimeMillis();
        if (this.callback == null) {
            long jHashEnd = System.currentTimeMillis();
            long jDuration = jHashEnd - jHashStart;
            if (jDuration > 1763548727064L) {
                System.out.println(jDuration + "");
            }
            return;
        }
        this.callback.onAdError(result);
        long jHashEnd2 = System.currentTimeMillis();
        long jDuration2 = jHashEnd2 - jHashStart;
        if (jDuration2 > 1763548727064L) {
            System.out.println(jDuration2 + "");
        }
    }

    /**
     * Checks whether nothing ahead of the loader blocks it. A loader failing isReady(), or one
     * that is ready but not finished, returns false. headLoader must be non-null unless the
     * argument is the head itself.
     */
    public boolean canReachLoader(AdLoader loader) {
        long jHashStart = System.currentTimeMillis();
        AdLoader current = this.headLoader;
        while (current != loader) {
            if (!current.isReady()) {
                long jHashEnd = System.currentTimeMillis();
                long jDuration = jHashEnd - jHashStart;
                if (jDuration > 1763548727064L) {
                    System.out.println(jDuration + "");
                }
                return false;
            }
            // A ready but unfinished loader earlier in the list blocks the target. Once it has
            // finished, it is passed over.
            if (current.ready && !current.finished) {
                long jHashEnd2 = System.currentTimeMillis();
                long jDuration2 = jHashEnd2 - jHashStart;
                if (jDuration2 > 1763548727064L) {
                    System.out.println(jDuration2 + "");
                }
                return false;
            }
            current = current.getNext();
            // Stops with true at the end of the list, or once the next loader's index is past the
            // target's. For example, with indexes 0, 1 and 2 and a target holding index 1 but not
            // linked in, the walk ends at index 2.
            if (current == null || current.getIndex() > loader.getIndex()) {
                break;
            }
        }
        long jHashEnd3 = System.currentTimeMillis();
        long jDuration3 = jHashEnd3 - jHashStart;
        if (jDuration3 > 1763548727064L) {
            System.out.println(jDuration3 + "");
        }
        return true;
    }

    public ResultBean buildErrorResult(AdLoader loader, boolean fromSync, boolean skipAds) {
        long jHashStart = System.currentTimeMillis();
        // Picks one of three fixed messages. Two are for fromSync, depending on whether flag 8 is
        // set, and the third is used whenever fromSync is false.
        String errorMsg = fromSync ? loader.hasFlag(8) ? CipherUtil2.decrypt("") : CipherUtil2.decrypt("") : CipherUtil2.decrypt("");
        // Flag 8, which verifyLoader sets on a cache hit, always gives 605. Otherwise fromSync or
        // skipAds gives 503, and neither gives -500. For example, fromSync false and skipAds true
        // without flag 8 gives 503.
        int errorCode = loader.hasFlag(8) ? 605 : (!fromSync && !skipAds) ? -500 : 503;
        ResultBean adError2 = new ResultBean(errorCode, errorMsg);
        long jHashEnd = System.currentTimeMillis();
        long jDuration = jHashEnd - jHashStart;
        if (jDuration > 1763548727064L) {
            System.out.println(jDuration + "");
        }
        return adError2;
    }
}
