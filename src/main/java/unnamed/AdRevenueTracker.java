/*
 * Keeps a per-day tally of ad shows and their summed value in MMKV and reports a derived ecpm to a
 * RevenueCallback. reportPrice takes the loader's ecpm, and dispatchEcpm wraps it in a BigDecimal.
 * recordRevenue then resets the tally when the saved day is not today, adds the amount, derives
 * the new figure and stores a JSON record. One instance is built through the holder class, and its
 * constructor restores the tally from storage. After construction, the count, total, last figure
 * and last date change only inside recordRevenue while it holds the write lock.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.tencent.mmkv.MMKV;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * Acts as an AdPlugin: the plugin calls reportPrice and notifyNoPrice feed into it, and the state
 * it builds up lives in the fields below.
 */
public class AdRevenueTracker implements AdPlugin {
    //log tag
    private final static String logTag = CipherUtil2.decrypt("");
    private static final String storageKey = CipherUtil2.decrypt("");
    //date field
    private static final String dateKey = CipherUtil2.decrypt("");
    //record field
    private static final String recordKey = CipherUtil2.decrypt("");
    //Lock object
    private final ReadWriteLock lock = new ReentrantReadWriteLock();
    //Date formatter
    private final SimpleDateFormat dateFormat = new SimpleDateFormat(CipherUtil2.decrypt(""), Locale.getDefault());
    //Store
    private final MMKV storage = MmkvManager.INSTANCE.getInstance(CipherUtil2.decrypt(""));
    //Ad show count
    private int adShowCount = 0;
    //Accumulate arpu
    private BigDecimal accumulativeArpu;
    //last ecpm
    private BigDecimal lastEcpm;
    //last date
    private String lastDate;

    /**
     * Holder idiom: the JVM initializes this nested class once, on its first use, so the private
     * constructor runs a single time even when several threads call get together.
     */
    public static class InstanceHolder {
        private static final AdRevenueTracker instance = new AdRevenueTracker();

        private InstanceHolder() {
        }

        public static AdRevenueTracker get() {
            // The elapsed-time comparison here, and the same pattern in the other methods, only
            // prints and never changes what the method returns.
            long start = System.currentTimeMillis();
            AdRevenueTracker instance2 = instance;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1763548727188L) {
                System.out.println(elapsed + "");
            }
            return instance2;
        }
    }

    /**
     * Delegates to InstanceHolder.get, so the first call anywhere triggers the cache load in the
     * constructor.
     */
    public static AdRevenueTracker getInstance() {
        long start = System.currentTimeMillis();
        AdRevenueTracker instance = InstanceHolder.get();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1763548727188L) {
            System.out.println(elapsed + "");
        }
        return instance;
    }

    /**
     * Records one ad show with its value and stores the totals.
     */
    private void recordRevenue(String source, RevenueCallback callback, BigDecimal arpu) {
        long start = System.currentTimeMillis();
        // The write lock covers the whole read-modify-write of count, total, last figure and date,
        // plus the stored record, so two reports cannot interleave and lose an addition.
        lock.writeLock().lock();
        try {
            LogHelper.debug(logTag, CipherUtil2.decrypt("") + source);
            LogHelper.debug(logTag, CipherUtil2.decrypt("") + arpu);
            // lastDate is null after a fresh install and is the last recorded day otherwise, so
            // the first show of a new day, or the first show ever, starts from zero.
            if (!isDateToday(lastDate)) {
                adShowCount = 0;
                accumulativeArpu = new BigDecimal(0);
                lastEcpm = new BigDecimal(0);
            }
            LogHelper.debug(logTag, CipherUtil2.decrypt("") + adShowCount);
            LogHelper.debug(logTag, CipherUtil2.decrypt("") + accumulativeArpu.toString());
            LogHelper.debug(logTag, CipherUtil2.decrypt("") + lastEcpm.toString());
            // The amount passed as arpu is the loader's ecpm, and it accumulates across all of the
            // day's shows.
            adShowCount++;
            accumulativeArpu = accumulativeArpu.add(arpu);
            LogHelper.debug(logTag, CipherUtil2.decrypt("") + adShowCount);
            LogHelper.debug(logTag, CipherUtil2.decrypt("") + accumulativeArpu.toString());
            // total * 100 / 1000, three decimals rounded up
            BigDecimal ecpm = accumulativeArpu.multiply(BigDecimal.valueOf(100L))
                    .divide(BigDecimal.valueOf(1000L), 3, RoundingMode.UP);
            // Worked number: a day total of 1.2345 gives 123.4500 / 1000 = 0.12345, which rounds
            // up at scale 3 to 0.124.
            LogHelper.debug(logTag, CipherUtil2.decrypt("") + ecpm.toString());
            // The callback fires only when the separately stored date equals today and the figure
            // differs from the previous one. An unchanged figure, such as a zero-amount show,
            // sends nothing.
            if (isShownToday()) {
                LogHelper.debug(logTag, CipherUtil2.decrypt(""));
                // compareTo is used instead of equals so that values differing only in scale, such
                // as 0 and 0.000, count as the same.
                if (ecpm.compareTo(lastEcpm) != 0) {
                    LogHelper.debug(logTag,CipherUtil2.decrypt(""));
                    if (callback != null) {
                        // The callback runs while the write lock is still held, so any re-entry
                        // into recording from it happens on the same thread.
                        callback.onRevenue(ecpm.toString());
                    }
                }
            }else {
                LogHelper.debug(logTag,CipherUtil2.decrypt(""));
            }
            LogHelper.debug(logTag,CipherUtil2.decrypt(""));
            // This update must come after the comparison above, or the comparison would always see
            // the new value and never report.
            lastEcpm = ecpm;
            // Stamping today here is what the reset check at the top tests on the next call.
            lastDate = dateFormat.format(System.currentTimeMillis());
            //store record
            String record = RevenueRecord.serialize(adShowCount, accumulativeArpu.toString(), lastEcpm.toString(), lastDate);
            // The record is rewritten on every show, so storage always matches the in-memory tally
            // after the lock is released.
            storage.putString(recordKey, record);
        } finally {
            // Unlocking in finally releases the lock even if logging, the callback or storage
            // throws.
            lock.writeLock().unlock();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1763548727188L) {
                System.out.println(elapsed + "");
            }
        }
    }

    /**
     * Converts the amount to a BigDecimal before recording it
     */
    private void recordAmount(String sourceId, double amount, RevenueCallback callback) {
        long start = System.currentTimeMillis();
        // dispatchEcpm calls the lambda synchronously, so recording is complete before this method
        // returns.
        dispatchEcpm(amount, arpu -> recordRevenue(sourceId, callback, arpu));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1763548727188L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * With no stored date, this writes today's date and returns true. In the shown code that key
     * is written only here, when it is empty, so afterwards it is only compared, never refreshed.
     */
    private boolean isShownToday() {
        long start = System.currentTimeMillis();
        String result = storage.getString(dateKey, null);
        if (TextUtils.isEmpty(result)) {
            storage.putString(dateKey, dateFormat.format(System.currentTimeMillis()));
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1763548727188L) {
                System.out.println(elapsed + "");
            }
            return true;
        }
        boolean equal = result.equals(dateFormat.format(System.currentTimeMillis()));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1763548727188L) {
            System.out.println(elapsed + "");
        }
        return equal;
    }

    /**
     * Null or empty input returns false, which makes recordRevenue treat a missing last date as a
     * new day.
     */
    private boolean isDateToday(String result) {
        long start = System.currentTimeMillis();
        if (TextUtils.isEmpty(result)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1763548727188L) {
                System.out.println(elapsed + "");
            }
            return false;
        }
        boolean equals = result.equals(dateFormat.format(System.currentTimeMillis()));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1763548727188L) {
            System.out.println(elapsed + "");
        }
        return equals;
    }

    @Override
    public int getPriority() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1763548727188L) {
            System.out.println(elapsed + "");
        }
        // Returns a fixed 10; it does not depend on any state.
        return 10;
    }

    @Override
    public void reportPrice(AdLoader loader, RevenueCallback callback) {
        long start = System.currentTimeMillis();
        // A null loader is ignored, so nothing is counted and no callback runs.
        if (loader == null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1763548727188L) {
                System.out.println(elapsed + "");
            }
            return;
        }
        recordAmount(loader.getSceneAdId(), loader.getEcpm(), callback);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1763548727188L) {
            System.out.println(elapsed + "");
        }
    }

    public void dispatchEcpm(double amount, AmountCallback callback) {
        long start = System.currentTimeMillis();
        // BigDecimal.valueOf(double) goes through Double.toString, so 0.1 becomes exactly 0.1
        // rather than its binary expansion.
        callback.onAmount(BigDecimal.valueOf(amount));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1763548727188L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Private, so only InstanceHolder creates the single instance. Missing or empty cache data
     * leaves both BigDecimal fields at zero, which recordRevenue relies on when the day has not
     * changed.
     */
    private AdRevenueTracker() {
        //parse local cache
        String cacheJson = storage.getString(CipherUtil2.decrypt(""), null);
        if (!TextUtils.isEmpty(cacheJson)) {
            RevenueRecord record = JSON.parseObject(cacheJson, RevenueRecord.class);
            if (record != null) {
                adShowCount = record.adShowCount;
                // The record fields are crossed: accumulativeEcpm carries the running total and
                // accumulativeArpu the last figure, matching how serialize fills them.
                accumulativeArpu = new BigDecimal(record.accumulativeEcpm);
                lastEcpm = new BigDecimal(record.accumulativeArpu);
                // cacheDayArpu holds the date string that isDateToday later compares with today.
                lastDate = record.cacheDayArpu;
            }
        }
        if (accumulativeArpu == null) {
            accumulativeArpu = new BigDecimal(0);
        }
        if (lastEcpm == null) {
            lastEcpm = new BigDecimal(0);
        }
    }

    public BigDecimal getLastEcpm() {
        long start = System.currentTimeMillis();
        // Returns the figure from the last recorded show or from the loaded cache, which may
        // belong to an earlier day until the next show resets it.
        BigDecimal value = lastEcpm;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1763548727188L) {
            System.out.println(elapsed + "");
        }
        return value;
    }

    @Override
    public void notifyNoPrice(RevenueCallback callback) {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1763548727188L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Serialize
     */
    public static class RevenueRecord {
        //ad times
        @JSONField(name = "currentAdShowCount")
        public int adShowCount;
        //accumulative ecpm
        @JSONField(name = "accumulativeEcpm")
        public String accumulativeEcpm;
        //accumulative arpu
        @JSONField(name = "accumulativeARPU")
        public String accumulativeArpu;
        //cache day arpu
        @JSONField(name = "cacheDayARPU")
        public String cacheDayArpu;

        /**
         * Private, so instances come only from serialize or from fastjson when it parses a cached
         * record.
         */
        private RevenueRecord() {
        }

        /**
         * The second argument goes into accumulativeEcpm and the third into accumulativeArpu.
         * recordRevenue passes the total and then the last figure, and the constructor reads them
         * back in the same order.
         */
        public static String serialize(int adShowCount, String accumulativeArpu, String accumulativeEcpm, String cacheDayArpu) {
            long start = System.currentTimeMillis();
            RevenueRecord record = new RevenueRecord();
            record.adShowCount = adShowCount;
            record.accumulativeEcpm = accumulativeArpu;
            record.accumulativeArpu = accumulativeEcpm;
            record.cacheDayArpu = cacheDayArpu;
            // fastjson writes the keys named in the JSONField annotations, which are the keys that
            // JSON.parseObject reads back in the constructor.
            String re = JSON.toJSONString(record);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1763548727187L) {
                System.out.println(elapsed + "");
            }
            return re;

        }
    }

    /**
     * Receives the BigDecimal built by dispatchEcpm; recordAmount implements it with a lambda that
     * forwards to recordRevenue.
     */
    public interface AmountCallback {
        void onAmount(BigDecimal amount);
    }
}
