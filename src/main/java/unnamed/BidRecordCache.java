/*
 * Keeps one bid record per platform id in a concurrent map and mirrors it as JSON in an MMKV
 * store. The constructor loads saved JSON into the map. putRecord stores or replaces a platform's
 * record, and markShowed flags one. getBidInfo turns a live record into string pairs and drops an
 * expired one. Every change schedules a background save of the whole map.
 */
package unnamed;

import android.text.TextUtils;
import android.util.ArrayMap;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.tencent.mmkv.MMKV;
import com.talratra.guang.pack.bean.BidRecordBean;

import java.util.Map;
import java.util.concurrent.ConcurrentSkipListMap;

/**
 * 曝光竞价id缓存
 */
public class BidRecordCache {

    private static final String TAG = StringDecoder.decode("");

    private static final String PREFIX = StringDecoder.decode("");

    private static final String CACHE_KEY = StringDecoder.decode("");

    /**
     * Keyed by platform id, one record each. A concurrent map lets the background save iterate
     * while callers put or remove entries, and the skip list keeps the keys in ascending order.
     */
    private final Map<Integer, BidRecordBean> bidRecords = new ConcurrentSkipListMap<>();

    /**
     * 静态内部类实现的单例对象
     */
    public static final class SingletonHolder {
        /**
         * Created when SingletonHolder is first touched; the JVM initializes a class once and
         * under a lock, so concurrent first callers share one instance.
         */
        private static final BidRecordCache instance = new BidRecordCache();

        private SingletonHolder() {}

        public static BidRecordCache getInstance(){
            final long startTime = System.currentTimeMillis();
            BidRecordCache toastMethodReturnValueres = instance;
            final long toastMethodTime = System.currentTimeMillis() - startTime;
            if (toastMethodTime > 1763548727201L) {
                System.out.println(toastMethodTime + "");
            }
            return toastMethodReturnValueres;
        }
    }

    //MMKV本地存储
    private final MMKV store = MmkvManager.INSTANCE.getInstance(StringDecoder.decode(""));

    /**
     * Field initializers, including store and bidRecords, run before this body, so load() can
     * already read the store and fill the map.
     */
    private BidRecordCache() {
        LogConfig.register(StringDecoder.decode(""), 2);
        load();
    }

    /**
     * Hands save() to ThreadHelper.runInBackground so callers skip the JSON encoding and store
     * write. The map is read when the task runs, so the saved text can include changes made after
     * this call.
     */
    private void saveAsync() {
        final long startTime = System.currentTimeMillis();
        ThreadHelper.runInBackground(new Runnable() {
            @Override
            public void run() {
                save();
            }
        });
        final long methodTime = System.currentTimeMillis() - startTime;
        if (methodTime > 1763548727202L) {
            System.out.println(methodTime + "");
        }
    }

    private boolean isConfigLoaded() {
        final long startTime = System.currentTimeMillis();
        boolean isConfigLoadedres = AdLoaderFactory2.findSource(StringDecoder.decode("")) != null;
        final long methodTime = System.currentTimeMillis() - startTime;
        if (methodTime > 1763548727202L) {
            System.out.println(methodTime + "");
        }
        return isConfigLoadedres;
    }

    public static BidRecordCache getInstance() {
        final long startTime = System.currentTimeMillis();
        BidRecordCache toastMethodReturnValueres = SingletonHolder.getInstance();
        final long toastMethodTime = System.currentTimeMillis() - startTime;
        if (toastMethodTime > 1763548727202L) {
            System.out.println(toastMethodTime + "");
        }
        return toastMethodReturnValueres;
    }

    /**
     * Expires once more than 24 h (86,400,000 ms) have passed since requestTime, which must
     * therefore be in epoch milliseconds. Example: 25 h ago gives 90,000,000 > 86,400,000, so the
     * record is expired, while exactly 24 h is not.
     */
    private boolean isExpired(BidRecordBean bean) {
        final long startTime = System.currentTimeMillis();
        boolean isExpiredres = System.currentTimeMillis() - bean.requestTime > 1000 * 60 * 60 * 24;
        final long methodTime = System.currentTimeMillis() - startTime;
        if (methodTime > 1763548727202L) {
            System.out.println(methodTime + "");
        }
        return isExpiredres;
    }

    private void save() {
        final long startTime = System.currentTimeMillis();
        // Serializes the whole map each time and overwrites the previous value under CACHE_KEY.
        String value = JSON.toJSONString(bidRecords);
        LogHelper.verbose(TAG, StringDecoder.decode("") + value);
        store.encode(CACHE_KEY, value);
        final long methodTime = System.currentTimeMillis() - startTime;
        if (methodTime > 1763548727202L) {
            System.out.println(methodTime + "");
        }
    }

    private void load() {
        final long startTime = System.currentTimeMillis();
        // A missing key yields the empty default, so parsing is skipped. The TypeReference keeps
        // the keys as Integer and the values as BidRecordBean. A null or empty result leaves the
        // map unchanged, and parse errors are not caught here.
        String savedContent = store.decodeString(CACHE_KEY, "");
        if (!TextUtils.isEmpty(savedContent)) {
            LogHelper.verbose(TAG, StringDecoder.decode("") + savedContent);
            Map<Integer, BidRecordBean> data = JSON.parseObject(savedContent, new TypeReference<Map<Integer, BidRecordBean>>(){});
            if (null != data && !data.isEmpty()) {
                bidRecords.putAll(data);
            }
        }
        final long methodTime = System.currentTimeMillis() - startTime;
        if (methodTime > 1763548727202L) {
            System.out.println(methodTime + "");
        }
    }

    /**
     * Returns null when the platform has no record or its record is expired; an expired record is
     * also removed and the removal saved.
     */
    public ArrayMap<String, String> getBidInfo(int platformId, boolean renderSuccess) {
        final long startTime = System.currentTimeMillis();
        BidRecordBean record = bidRecords.get(platformId);
        ArrayMap<String, String> resultMap = null;
        if (null != record) {
            if (!isExpired(record)) {
                resultMap = new ArrayMap<>();
                // Exactly one source-type entry is written, from the first constant that matches;
                // a null or unmatched sourceType falls to the last branch.
                if (StringDecoder.decode("").equals(record.sourceType)) {
                    resultMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
                } else if (StringDecoder.decode("").equals(record.sourceType)) {
                    resultMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
                } else if (StringDecoder.decode("").equals(record.sourceType)) {
                    resultMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
                } else if (StringDecoder.decode("").equals(record.sourceType)) {
                    resultMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
                } else {
                    resultMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
                }
                // Price is (ecpm + ceil rate) × 100, truncated toward zero by the int cast.
                // Example: ecpm 2.5 and ceil rate 0.25 give 275.
                resultMap.put(StringDecoder.decode(""), (int) ((record.ecpm + AdPositionManager.getInstance().getCeilRate().doubleValue()) * 100) + "");
                resultMap.put(StringDecoder.decode(""), renderSuccess ? StringDecoder.decode("") : StringDecoder.decode(""));
                resultMap.put(StringDecoder.decode(""), record.isShowed ? StringDecoder.decode("") : StringDecoder.decode(""));
            } else {
                //如果已经过期了，删除掉
                bidRecords.remove(platformId);
                saveAsync();
            }
        }
        final long methodTime = System.currentTimeMillis() - startTime;
        if (methodTime > 1763548727202L) {
            System.out.println(methodTime + "");
        }
        return resultMap;
    }

    /**
     * 记录竞价结果，同一平台只保留未过期、同session中ecpm最高的一条
     */
    public void putRecord(boolean isFromCache, String sessionId, String bidRequestId, String adSource, String posId, int platformId, double ecpm, String sourceId, boolean isShowed, long requestTime) {
        final long startTime = System.currentTimeMillis();
        LogHelper.verboseLevel(TAG, StringDecoder.decode("") + bidRequestId + StringDecoder.decode("") + ecpm + StringDecoder.decode("") + platformId + StringDecoder.decode("") + adSource +  StringDecoder.decode("") + posId +  StringDecoder.decode("") + sourceId + StringDecoder.decode("") + isFromCache + StringDecoder.decode("")+ sessionId + StringDecoder.decode("") + isShowed + StringDecoder.decode("") + requestTime, 2);
        // Records without a request id or a position id are dropped, and nothing is saved.
        if (null == bidRequestId
                || null == posId) {
            final long reportMethodTime = System.currentTimeMillis() - startTime;
            if (reportMethodTime > 1763548727202L) {
                System.out.println(reportMethodTime + "");
            }
            return;
        }
        BidRecordBean cachedOne = bidRecords.get(platformId);
        if (null != cachedOne) {
            // The existing record is serialized only when logging is on.
            if (LogHelper.isEnabled()) {
                LogHelper.verbose(TAG, StringDecoder.decode("") + JSON.toJSONString(cachedOne));
            }
        }
        // Replaces the stored record when there is none, it has expired, the session differs, or
        // the new ecpm is strictly higher. Example in one session: with 3.0 stored, a new 3.0
        // keeps the old record and 4.0 replaces it. sessionId must be non-null once a live record
        // exists, because equals is called on it.
        if (null == cachedOne
                || isExpired(cachedOne)
                || !sessionId.equals(cachedOne.sessionId)//如果这个session和原来的不一样了
                || cachedOne.ecpm < ecpm) {//如果这次更高
            bidRecords.put(platformId, new BidRecordBean(sessionId, bidRequestId, adSource, posId, platformId, ecpm, sourceId, isShowed, requestTime));
            saveAsync();
        }
        final long methodTime = System.currentTimeMillis() - startTime;
        if (methodTime > 1763548727202L) {
            System.out.println(methodTime + "");
        }
    }

    /**
     * 标记显示成功了
     */
    public void markShowed(String sessionId, String bidRequestId, int platformId) {
        final long startTime = System.currentTimeMillis();
        LogHelper.verbose(TAG, StringDecoder.decode("") + bidRequestId + StringDecoder.decode("") + platformId + StringDecoder.decode("") + sessionId);
        // Sets the flag only when bidRequestId equals the stored record's sourceSessionId; the
        // sessionId argument is only logged. The bean is changed in place, so getBidInfo sees the
        // flag at once.
        BidRecordBean cachedOne = bidRecords.get(platformId);
        if (null != cachedOne
                && null != bidRequestId
                && bidRequestId.equals(cachedOne.sourceSessionId)) {
            cachedOne.isShowed = true;
            saveAsync();
        }
        final long methodTime = System.currentTimeMillis() - startTime;
        if (methodTime > 1763548727202L) {
            System.out.println(methodTime + "");
        }
    }
}
