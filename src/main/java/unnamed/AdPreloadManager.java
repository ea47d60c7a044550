/*
 * Keeps one preloaded AdLoader per ad type string and treats it as fresh for a configurable time,
 * 45 minutes by default. loadAd and loadAds both go through loadAdInternal. It skips a type that
 * has a fresh cached loader or a request already in flight, queues the type once five requests are
 * in flight, and otherwise starts an AdRequestManager2 request and marks it active. The request's
 * listener stores the loader and its load time when one is found, clears the active entry, starts
 * the next queued type and runs checkAndPreload. Callers use getLoader to look at a loader,
 * takeLoader to remove a fresh one and removeLoader to drop one specific instance.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * 预加载
 */
public class AdPreloadManager {
    private static final String TAG = StringDecoder.decrypt("");
    /**
     * Cap on requests in flight at once: while five are active, a sixth type goes to pendingQueue
     * instead of starting.
     */
    private static final int MAX_SHOWING = 5;
    /**
     * Static and shared by every freshness check, so setExpireMinutes also changes the age limit
     * of loaders that are already cached.
     */
    private static long expireMillis = TimeUnit.MINUTES.toMillis(45);

    /**
     * Starts at 0, so the first checkAndPreload call always passes the time gate.
     */
    private volatile long lastCheckTime;
    /**
     * Maps the ad type value to its last loaded loader; an expired entry stays here until it is
     * taken, removed or replaced.
     */
    private ConcurrentMap<String, AdLoader> loaders = new ConcurrentHashMap<>();
    /**
     * Load time in milliseconds for each type, written together with the loader entry and read by
     * isExpired.
     */
    private ConcurrentMap<String, Long> loadTimes = new ConcurrentHashMap<>();
    /**
     * Requests in flight, guarded by lock; entries are matched by their string value, not by
     * object identity.
     */
    private volatile Set<TextHolder> activeRequests = new HashSet<>();
    private ReadWriteLock lock = new ReentrantReadWriteLock();
    /**
     * Unbounded FIFO of types that waited for a free slot; duplicates are not filtered here but
     * are checked again when they are dequeued.
     */
    private Queue<TextHolder> pendingQueue = new LinkedBlockingQueue<>();


    private static volatile AdPreloadManager instance;

    private AdPreloadManager() {
    }

    public static AdPreloadManager getInstance() {
        long startTime=System.currentTimeMillis();

        try {
            // Double-checked locking: the volatile field lets a thread skip the lock once the
            // instance exists, and the second check inside the lock stops two racing threads from
            // creating two instances.
            if (instance == null) {
                synchronized (AdPreloadManager.class) {
                    if (instance == null) {
                        instance = new AdPreloadManager();
                    }
                }
            }
            return instance;
        } finally {
            long elapsed=System.currentTimeMillis()-startTime;
            if (elapsed > 1763548726888L) {
                System.out.println(elapsed + "");
            }
        }
    }

    /**
     * 轮询检查
     */
    private void checkAndPreload() {
        long startTime=System.currentTimeMillis();
        try{
            long currentTime = System.currentTimeMillis();
            // Runs at most once per expireMillis and only when nothing is in flight or queued.
            // With 45 minutes, a check at time T blocks every later check until T + 2,700,000 ms.
            if (currentTime - lastCheckTime < expireMillis || activeRequests.size() != 0 ||
                    pendingQueue.size() != 0) {
                return;
            }
            LogHelper.info(TAG, StringDecoder.decrypt(""));
            // The timestamp is set before the loop, so reloads started below cannot trigger
            // another pass.
            lastCheckTime = currentTime;
            for (String type : loaders.keySet()) {
                if (loaders.get(type) == null || isExpired(type)) {
                    Activity activity = MainSdk.getTopActivity();
                    if (activity != null) {
                        // A missing loader is skipped here, so only types whose cached loader is
                        // present but expired are reloaded; a top activity is needed to start
                        // them.
                        AdLoader loader = loaders.get(type);
                        if (loader != null) {
                            // 预加载
                            loadAd(activity, new TextHolder(loader.getSceneAdId()));
                        }
                    }
                }
            }
        }finally{
            long elapsed=System.currentTimeMillis()-startTime;
            if (elapsed > 1763548726888L) {
                System.out.println(elapsed + "");
            }
        }

    }

    private void removeRequests(String type) {
        long startTime=System.currentTimeMillis();
        try{
            // Collecting the matches first and removing them afterwards avoids changing the set
            // while iterating it. The write lock keeps isActive readers out meanwhile.
            lock.writeLock().lock();
            try {
                List<TextHolder> removal = new ArrayList<>();
                for (TextHolder request : activeRequests) {
                    // Removes every active entry with this value, so duplicate entries for a type
                    // are all cleared by one callback.
                    if (request.getValue().equals(type)) {
                        removal.add(request);
                    }
                }
                activeRequests.removeAll(removal);
            } finally {
                lock.writeLock().unlock();
            }
        }finally{
            long elapsed=System.currentTimeMillis()-startTime;
            if (elapsed > 1763548726888L) {
                System.out.println(elapsed + "");
            }
        }
    }

    /**
     * 加载队列中下一个等待的广告
     */
    private void showNextPending() {
        long startTime=System.currentTimeMillis();
        try{
            // Without a top activity, nothing is polled and the queue is left as it is.
            Activity activity = MainSdk.getTopActivity();
            if (activity != null) {
                TextHolder pending = pendingQueue.poll();
                // An entry with an empty value is dequeued and dropped. Any other entry goes
                // through the full loadAdInternal checks again, so a type that was cached or
                // started meanwhile is skipped.
                if (pending != null && !TextUtils.isEmpty(pending.getValue())) {
                    loadAd(activity, pending);
                }
            }
        }finally{
            long elapsed=System.currentTimeMillis()-startTime;
            if (elapsed > 1763548726888L) {
                System.out.println(elapsed + "");
            }
        }

    }

    private boolean isExpired(String type) {
        long startTime=System.currentTimeMillis();
        try{
            Long loadTime = loadTimes.get(type);
            // A type with no recorded time counts as expired. The age test uses >=, so a loader
            // loaded at t is stale exactly at t + expireMillis.
            return loadTime == null || (System.currentTimeMillis() - loadTime) >= expireMillis;
        }finally{
            long elapsed=System.currentTimeMillis()-startTime;
            if (elapsed > 1763548726888L) {
                System.out.println(elapsed + "");
            }
        }
    }

    public void setExpireMinutes(int minutes) {
        long startTime=System.currentTimeMillis();
        try{
            // Example: 10 gives 600,000 ms.
            expireMillis = TimeUnit.MINUTES.toMillis(minutes);
        }finally{
            long elapsed=System.currentTimeMillis()-startTime;
            if (elapsed > 1763548726888L) {
                System.out.println(elapsed + "");
            }
        }

    }

    public AdLoader getLoader(String type) {
        long startTime=System.currentTimeMillis();
        try{
            AdLoader loader = loaders.get(type);
            // An expired loader is reported as absent, though it stays in the map.
            if (loader != null && !isExpired(type)) {
                return loader;
            }
            return null;
        }finally{
            long elapsed=System.currentTimeMillis()-startTime;
            if (elapsed > 1763548726888L) {
                System.out.println(elapsed + "");
            }
        }

    }

    public AdLoader takeLoader(String type) {
        long startTime=System.currentTimeMillis();

        try {
            if (type == null) {
                return null;
            }
            // Only a fresh loader is removed and returned; an expired one stays cached for
            // checkAndPreload to reload. loadTimes is left as it is, but the next loadAdInternal
            // for this type finds no loader and loads again.
            if (getLoader(type) != null) {
                return loaders.remove(type);
            }
            return null;
        } finally {
            long elapsed=System.currentTimeMillis()-startTime;
            if (elapsed > 1763548726888L) {
                System.out.println(elapsed + "");
            }
        }
    }

    /**
     * 仅当缓存中的加载器与传入的相同时才移除
     */
    public void removeLoader(String type, AdLoader loader) {
        long startTime=System.currentTimeMillis();
        try{
            AdLoader currentLoader = loaders.get(type);
            // Reference comparison, so a newer loader stored by a later load under the same type
            // is not removed by a caller holding the old one.
            if (currentLoader == loader) {
                loaders.remove(type);
            }
        }finally{
            long elapsed=System.currentTimeMillis()-startTime;
            if (elapsed > 1763548726888L) {
                System.out.println(elapsed + "");
            }
        }
    }

    private boolean isActive(TextHolder adInfo) {
        long startTime=System.currentTimeMillis();
        try{
            lock.readLock().lock();
            try {
                for (TextHolder request : activeRequests) {
                    // Matches on the string value, so a new TextHolder with the same value counts
                    // as already active.
                    if (request.getValue().equals(adInfo.getValue())) {
                        return true;
                    }
                }
                return false;
            } finally {
                lock.readLock().unlock();
            }
        }finally{
            long elapsed=System.currentTimeMillis()-startTime;
            if (elapsed > 1763548726888L) {
                System.out.println(elapsed + "");
            }
        }

    }

    private void addActive(TextHolder adInfo) {
        long startTime=System.currentTimeMillis();
        try{
            lock.writeLock().lock();
            try {
                activeRequests.add(adInfo);
            } finally {
                lock.writeLock().unlock();
            }
        }finally{
            long elapsed=System.currentTimeMillis()-startTime;
            if (elapsed > 1763548726888L) {
                System.out.println(elapsed + "");
            }
        }
    }

    public void loadAd(Activity activity, TextHolder adInfo) {
        long startTime=System.currentTimeMillis();
        try {
            // Always non-silent; only direct callers of loadAdInternal can pass silent.
            loadAdInternal(activity, adInfo, false);
        } finally {
            long elapsed=System.currentTimeMillis()-startTime;
            if (elapsed > 1763548726888L) {
                System.out.println(elapsed + "");
            }
        }
    }

    public void loadAds(Activity activity, List<String> adInfos) {
        long startTime=System.currentTimeMillis();
        try {
            // A null or empty list does nothing; each string is wrapped in its own TextHolder and
            // loaded in list order.
            if (adInfos != null && !adInfos.isEmpty()) {
                for (String adInfo : adInfos) {
                    loadAd(activity, new TextHolder(adInfo));
                }
            }
        } finally {
            long elapsed=System.currentTimeMillis()-startTime;
            if (elapsed > 1763548726888L) {
                System.out.println(elapsed + "");
            }
        }
    }

    public void loadAdInternal(Activity activity, TextHolder adInfo, boolean silent) {
        long startTime=System.currentTimeMillis();
        try{
            if (activity == null || activity.getApplicationContext() == null) {
                LogHelper.warn(null, StringDecoder.decrypt(""));
                return;
            }
            // The type string is captured here and used as the key by both callbacks below.
            String type = adInfo.getValue();

            // 如果当前有有效缓存，则不需要再次加载
            if (loaders.get(type) != null && !isExpired(type)) {
                LogHelper.verbose(TAG, StringDecoder.decrypt("") + type);
                return;
            }
            //如果请求已经在显示中则，忽略本次请求
            if (isActive(adInfo)) {
                LogHelper.verbose(TAG, StringDecoder.decrypt("") + type);
                return;
            }

            // 显示队列最多只能五个
            if (activeRequests.size() >= MAX_SHOWING) {
                enqueuePending(adInfo);
                LogHelper.verbose(TAG, StringDecoder.decrypt("") + type);
                return;
            }
            LogHelper.verbose(TAG, StringDecoder.decrypt("") + type);

            // The container is flagged as a preload, and silent is passed on to it.
            AdContainer adContainer = new AdContainer();
            adContainer.setPreload(true);
            adContainer.setSilent(silent);
            AdRequestManager2 request = new AdRequestManager2(activity, adInfo, adContainer);
            request.attachListener(new EmptyAdListener() {
                @Override
                public void onAdLoaded() {
                    long startTime=System.currentTimeMillis();
                    try{
                        // Caching, clearing the active entry and draining the queue happen only
                        // when the request gives a loader.
                        AdLoader loader = request.findLoader();
                        if (loader != null) {
                            // 记录最近一次加载
                            loaders.put(type, loader);
                            loadTimes.put(type, System.currentTimeMillis());
                            LogHelper.verbose(StringDecoder.decrypt(""), StringDecoder.decrypt("") + type);
                            // The active entry is cleared before checkAndPreload, which does
                            // nothing while any request is still active.
                            removeRequests(type);
                            showNextPending();
                            checkAndPreload();
                        }
                    }finally{
                        long elapsed=System.currentTimeMillis()-startTime;
                        if (elapsed > 1763548726887L) {
                            System.out.println(elapsed + "");
                        }
                    }
                }

                @Override
                public void onAdFailed(String msg) {
                    long startTime=System.currentTimeMillis();
                    try{
                        // A failure stores nothing, but still frees the slot and starts the next
                        // queued type so the queue keeps moving.
                        removeRequests(type);
                        showNextPending();
                        LogHelper.error(StringDecoder.decrypt(""), StringDecoder.decrypt("") + type);
                        checkAndPreload();
                    }finally{
                        long elapsed=System.currentTimeMillis()-startTime;
                        if (elapsed > 1763548726887L) {
                            System.out.println(elapsed + "");
                        }
                    }
                }
            });
            // Marked active only after all the early returns above, so isActive rejects later
            // requests for this type until a callback clears the entry.
            addActive(adInfo);
            request.flushLog();
        }finally{
            long elapsed=System.currentTimeMillis()-startTime;
            if (elapsed > 1763548726888L) {
                System.out.println(elapsed + "");
            }
        }
    }

    private void enqueuePending(TextHolder adInfo) {
        long startTime=System.currentTimeMillis();
        try{
            pendingQueue.add(adInfo);
        }finally{
            long elapsed=System.currentTimeMillis()-startTime;
            if (elapsed > 1763548726888L) {
                System.out.println(elapsed + "");
            }
        }

    }

}
