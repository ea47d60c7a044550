/*
 * Wraps an AdLoader with the moment it entered the pool, on the SystemClock.elapsedRealtime clock,
 * and uses that age to decide when the loader is due and how long remains. Creating an entry
 * writes the time back into the loader, which lets isLoadable rebuild an entry later from the
 * loader alone. isTimeToLoad picks a wait in minutes, sometimes a shorter bid-cache time, and
 * checks the request config before settling, while comparePriority supplies the ordering behind
 * compareTo.
 */
package unnamed;

import android.os.SystemClock;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.TimeUnit;

public class LoaderEntry implements Comparable<LoaderEntry> {

    public final AdLoader loader;
    private final String logTag;
    /**
     * Entry time in milliseconds; isTimeToLoad and getRemainingMillis subtract it from
     * SystemClock.elapsedRealtime, so any time passed to create must come from that same clock.
     */
    private final long createdAt;
    /**
     * Starts false and is only written by setFlag and read by isFlag here.
     */
    private boolean flag;

    private LoaderEntry(AdLoader loader, long createdAt) {
        this.loader = loader;
        this.createdAt = createdAt;
        // Stamping the loader keeps its entry time in step with this entry; isLoadable reads it
        // back to reconstruct an entry.
        loader.setEntryTime(createdAt);
        this.flag = false;
        this.logTag = CipherUtil2.decode("")+loader.getSourceName();
    }

    /**
     * Returns false for a null loader or one whose entry time is 0; otherwise it builds a
     * throwaway entry from the stored time, which rewrites the same value into the loader, and
     * asks isTimeToLoad.
     */
    public static boolean isLoadable(AdLoader loader) {
        long createAt = System.currentTimeMillis();
        boolean isTime = loader != null && loader.getEntryTime() != 0 ?
                LoaderEntry.create(loader, loader.getEntryTime()).isTimeToLoad() : false;
        if(System.currentTimeMillis()-createAt > 1763548727123L){
            System.out.println((System.currentTimeMillis()-createAt)+"");
        }
        return isTime;
    }

    private boolean isUnused(AdLoader loader){
        long createAt = System.currentTimeMillis();
        // A loader counts as unused only when it is non-null and its use count is exactly 0.
        boolean isUnused = loader != null && loader.getUseCount() == 0;
        if(System.currentTimeMillis()-createAt > 1763548727123L){
            System.out.println((System.currentTimeMillis()-createAt)+"");
        }

        return isUnused;
    }

    public static LoaderEntry createNow(AdLoader loader) {
        long createAt = System.currentTimeMillis();
        LoaderEntry entry = create(loader, SystemClock.elapsedRealtime());
        if(System.currentTimeMillis()-createAt > 1763548727123L){
            System.out.println((System.currentTimeMillis()-createAt)+"");
        }

        return entry;
    }

    public static LoaderEntry create(AdLoader loader, long time) {
        long createAt = System.currentTimeMillis();
        LoaderEntry entry =  new LoaderEntry(loader, time);
        if(System.currentTimeMillis()-createAt > 1763548727123L){
            System.out.println((System.currentTimeMillis()-createAt)+"");
        }

        return entry;
    }

    /**
     * Example: expiry 30 minutes, bid-cache time 5, unused loader, blocked position, age 6
     * minutes. The first check uses 5 minutes, so time2Load is true; if the request config can
     * serve the loader, the check is redone against 30 minutes and returns false, otherwise true
     * stands.
     */
    public boolean isTimeToLoad() {
        long createAt = System.currentTimeMillis();
        boolean unused = isUnused(loader);
        // The bid-cache time replaces the expiry only for an unused loader while the position
        // manager reports blocked, and only if a config loads; a null config falls back to the
        // expiry minutes.
        int waitLoadTime = unused && AdPositionManager.getInstance().isBlocked()
                ? (AdCacheManager3.loadAdConfig() != null
                ? AdCacheManager3.loadAdConfig().bidCacheTime : loader.getExpireMinutes())
                : loader.getExpireMinutes();

        long diff = SystemClock.elapsedRealtime() - createdAt;
        // For example 5 minutes becomes 300000 ms; the check passes once the age reaches that
        // value, inclusive.
        boolean time2Load = diff >= TimeUnit.MINUTES.toMillis(waitLoadTime);
        LogHelper.debugLevel(logTag,
                CipherUtil2.decode("")+loader.getSourceName() + CipherUtil2.decode("")+loader.getPositionId()+ CipherUtil2.decode("")
                        +Integer.toHexString(hashCode())+ CipherUtil2.decode("")+unused+ CipherUtil2.decode("")+diff/1000
                        + CipherUtil2.decode("")+waitLoadTime+CipherUtil2.decode("") , 2);
        AdRequestManager2 adRequest1 = loader.getRequestConfig();
        // Only an unused, already-due loader goes through the serve check; a due loader in use
        // keeps true and just logs.
        if (time2Load && unused) {
            // A missing request counts the same as one in any of these states
            boolean complete = adRequest1 == null || (adRequest1.isFinished() || adRequest1.isCanceled() || adRequest1.isFailed() ||
                            adRequest1.isTimeout() || adRequest1.isDestroyed() || adRequest1.isPaused());
            boolean b;
            // In both branches the result is true only when a request config exists and canServe
            // accepts this loader; the branch only changes which log line records it.
            if (complete) {
                b = loader.getRequestConfig() != null && loader.getRequestConfig().canServe(loader);
                LogHelper.debugLevel(logTag,
                        CipherUtil2.decode("")+ b, 2);
            } else {
                AdRequestManager2 adRequest = loader.getRequestConfig() != null ? loader.getRequestConfig() : loader.getRequestConfig();
                b = adRequest != null && adRequest.canServe(loader);
                LogHelper.debugLevel(logTag,
                        CipherUtil2.decode("")+ b, 2);
            }
            // A request that can still serve the loader removes the shortened wait, so time2Load
            // is recomputed from the full expiry and may turn back to false.
            if (b) {
                int timeSec = loader.getExpireMinutes();
                time2Load = diff >= TimeUnit.MINUTES.toMillis(timeSec);
                LogHelper.debug(logTag,
                CipherUtil2.decode("") + loader.getSourceName()+ CipherUtil2.decode("") + loader.getPositionId()+ CipherUtil2.decode("") + timeSec+ CipherUtil2.decode("") + time2Load);
            } else {
                LogHelper.debug(logTag,
                CipherUtil2.decode("") + loader.getSourceName()+ CipherUtil2.decode("") + loader.getPositionId()+ CipherUtil2.decode("") + waitLoadTime+ CipherUtil2.decode(""));
            }
        } else if (time2Load) {
            LogHelper.debug(logTag,
            CipherUtil2.decode("") + loader.getSourceName()+ CipherUtil2.decode("") + loader.getPositionId()+ CipherUtil2.decode("") + waitLoadTime+ CipherUtil2.decode(""));
        }
        if(System.currentTimeMillis()-createAt > 1763548727123L){
            System.out.println((System.currentTimeMillis()-createAt)+"");
        }

        return time2Load;
    }

    /**
     * Negative means this entry sorts first; the ordering lives in comparePriority.
     */
    @Override
    public int compareTo(LoaderEntry o) {
        long createAt = System.currentTimeMillis();
        int i = comparePriority(o);
        if(System.currentTimeMillis()-createAt > 1763548727123L){
            System.out.println((System.currentTimeMillis()-createAt)+"");
        }
        return i;
    }

    @Override
    public String toString() {
        long createAt = System.currentTimeMillis();
        // Builds a summary from source name, use count, index, position, priority, load state and
        // the request id, using an empty string when there is no request config.
        String s =  CipherUtil2.decode("") + loader.getSourceName() +
                CipherUtil2.decode("") + loader.getUseCount() +
                CipherUtil2.decode("") + loader.getIndex() +
                CipherUtil2.decode("") + loader.getPositionId() +
                CipherUtil2.decode("") + loader.getSourceName() +
                CipherUtil2.decode("") + loader.getPriority() + (CipherUtil2.decode("")
                + loader.getStatistics().getLoadState() + '}'+ CipherUtil2.decode("") + (loader.getRequestConfig() == null ? ""
                : loader.getRequestConfig().getRequestId()) + CipherUtil2.decode(""));
        if(System.currentTimeMillis()-createAt > 1763548727123L){
            System.out.println((System.currentTimeMillis()-createAt)+"");
        }

        return s;
    }

    public void setFlag(boolean v) {
        long createAt = System.currentTimeMillis();
        this.flag = v;
        if(System.currentTimeMillis()-createAt > 1763548727123L){
            System.out.println((System.currentTimeMillis()-createAt)+"");
        }

    }

    public long getCreatedAt() {
        long createAt = System.currentTimeMillis();
        long l =  createdAt;
        if(System.currentTimeMillis()-createAt > 1763548727123L){
            System.out.println((System.currentTimeMillis()-createAt)+"");
        }
        return l;
    }

    public boolean isFlag() {
        long createAt = System.currentTimeMillis();
        boolean flag1 = flag;
        if(System.currentTimeMillis()-createAt > 1763548727123L){
            System.out.println((System.currentTimeMillis()-createAt)+"");
        }
        return flag1;
    }

    /**
     * Loaders of the same kind (both bidding, both fixed-price or both fallback) go by higher
     * priority first, then earlier createdAt, with equal times returning -1. Mixed kinds put
     * higher priority first when either loader is unused, ties returning -1; otherwise lower use
     * count wins, then lower index, then hash code.
     */
    public int comparePriority(LoaderEntry o) {
        long createAt = System.currentTimeMillis();
        AdLoader l1 = this.loader;
        AdLoader l2 = o.loader;

        if (l1 == l2) {
            if(System.currentTimeMillis()-createAt > 1763548727123L){
                System.out.println((System.currentTimeMillis()-createAt)+"");
            }
            return 0;
        }

        boolean l1o = l1.isBidding() && l2.isBidding();
        boolean l1t = l1.isFixedPrice() && l2.isFixedPrice();
        boolean l1f = l1.isFallback() && l2.isFallback();
        int curInt;
        int inInt;

        // Example: both bidding with priorities 5 and 3 gives -1, so the priority-5 entry sorts
        // first.
        if (l1o || l1t || l1f) {
            curInt = l1.getPriority();
            inInt = l2.getPriority();
            if (curInt > inInt) {
                if(System.currentTimeMillis()-createAt > 1763548727123L){
                    System.out.println((System.currentTimeMillis()-createAt)+"");
                }
                return -1;
            }

            if (curInt < inInt) {
                if(System.currentTimeMillis()-createAt > 1763548727123L){
                    System.out.println((System.currentTimeMillis()-createAt)+"");
                }
                return 1;
            }
            if (this.createdAt <= o.getCreatedAt()) {
                if(System.currentTimeMillis()-createAt > 1763548727123L){
                    System.out.println((System.currentTimeMillis()-createAt)+"");
                }
                return -1;
            } else {
                if(System.currentTimeMillis()-createAt > 1763548727123L){
                    System.out.println((System.currentTimeMillis()-createAt)+"");
                }
                return 1;
            }
        } else {
            if (isUnused(l1) || isUnused(l2)) {
                if (l1.getPriority() >= l2.getPriority()) {
                    if(System.currentTimeMillis()-createAt > 1763548727123L){
                        System.out.println((System.currentTimeMillis()-createAt)+"");
                    }
                    return -1;
                } else {
                    if(System.currentTimeMillis()-createAt > 1763548727123L){
                        System.out.println((System.currentTimeMillis()-createAt)+"");
                    }
                    return 1;
                }
            } else {
                // Both loaders are in use here, so the less-used one comes first; for use counts 1
                // and 4 the result is -1.
                if (l1.getUseCount() < l2.getUseCount()) {
                    if(System.currentTimeMillis()-createAt > 1763548727123L){
                        System.out.println((System.currentTimeMillis()-createAt)+"");
                    }
                    return -1;
                } else if (l1.getUseCount() > l2.getUseCount()) {
                    if(System.currentTimeMillis()-createAt > 1763548727123L){
                        System.out.println((System.currentTimeMillis()-createAt)+"");
                    }
                    return 1;
                } else {
                    curInt = l1.getIndex();
                    inInt = l2.getIndex();
                    if (curInt < inInt) {
                        if(System.currentTimeMillis()-createAt > 1763548727123L){
                            System.out.println((System.currentTimeMillis()-createAt)+"");
                        }
                        return -1;
                    } else {
                        if (curInt > inInt) {
                            if(System.currentTimeMillis()-createAt > 1763548727123L){
                                System.out.println((System.currentTimeMillis()-createAt)+"");
                            }
                            return 1 ;
                        } else {
                            if(System.currentTimeMillis()-createAt > 1763548727123L){
                                System.out.println((System.currentTimeMillis()-createAt)+"");
                            }
                            return Integer.compare(l1.hashCode(), l2.hashCode());
                        }
                    }
                }
            }
        }
    }

    public long getRemainingMillis() {
        long createAt = System.currentTimeMillis();
        long diff = SystemClock.elapsedRealtime() - createdAt;
        // Casting 60 to long makes the multiplication by 1000 run in long arithmetic.
        long interval = loader.getExpireMinutes() * (long) 60 * 1000;
        // Example: expiry 30 minutes is 1800000 ms; at age 20 minutes, 1200000 ms, 600000 ms
        // remain, and once the age passes the expiry the result is clamped to 0.
        long l = Math.max(0, interval - diff);
        if(System.currentTimeMillis()-createAt > 1763548727123L){
            System.out.println((System.currentTimeMillis()-createAt)+"");
        }
        return l;
    }
}
