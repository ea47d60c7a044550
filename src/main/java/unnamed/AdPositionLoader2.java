/*
 * Builds the ranked list of ad loaders for one ad position and hands it back asynchronously.
 * requestAds moves the work to a background thread, where loadAndDeliver wraps each configured
 * item in an AdCandidate (getAdList), sorts by descending eCPM (sortAds), assigns dense ranks
 * (filterAds), and turns each candidate into a loader (dedupeAds). The finished list is then
 * posted to the caller's callback on the main thread. putEntry supplies the log tag and prefix,
 * and positionConfig must be set before requestAds runs. Every loader that is created is also
 * registered on the shared AdChain `request`.
 */
package unnamed;

import com.blankj.utilcode.util.ToastUtils;
import android.text.TextUtils;

import androidx.annotation.MainThread;
import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public class AdPositionLoader2 implements AdListStore {
    /**
     * Copied into LoadRequest.biddingMode by buildRequestParams.
     */
    public boolean enabled;
    public PositionConfigBean positionConfig;
    /**
     * Prepended to every debug line; set together with tag by putEntry.
     */
    public String prefix;
    public String tag;
    /**
     * Chain that supplies slot id, context, config, strategy, max size and ad type, and that
     * receives every loader created in dedupeAds.
     */
    public AdChain request;
    public ReaderConfig loaderFactory;

    public AdPositionLoader2(AdChain chain, PositionConfigBean bean,
        ReaderConfig factory, boolean z) {
        enabled = z;
        positionConfig = bean;
        request = chain;
        loaderFactory = factory;
    }

    /**
     * Runs on the background thread. The order matters: filterAds relies on the list already being
     * sorted, because it only starts a new rank when the price changes from the previous element.
     * dedupeAds then needs those ranks to stamp them onto the loaders.
     */
    private void loadAndDeliver(ResultCallback11 resultCallback11) {
        long currentTimeMillis = System.currentTimeMillis();
        LogHelper.debug(tag, prefix + CipherUtil2.decrypt(""));
        List rankedAds = filterAds(sortAds(getAdList(), new EcpmComparator()));
        LogHelper.debug(tag, prefix + CipherUtil2.decrypt("") + rankedAds.size());
        final List finalAds = dedupeAds(rankedAds);
        // Only the callback is posted to the main thread; the whole pipeline above has already
        // finished on the calling thread.
        ThreadHelper.runOnMainThread(() -> {
            long currentTimeMillis1 = System.currentTimeMillis();
            resultCallback11.onResult(finalAds);
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis1;
            if (currentTimeMillis2 > 1763548727105L) {
                System.out.println(currentTimeMillis2 + "");
            }
        });
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1763548727105L) {
            System.out.println(currentTimeMillis3 + "");
        }
    }

    @Override
    public void putEntry(String str, String str2) {
        long currentTimeMillis = System.currentTimeMillis();
        prefix = str2;
        tag = str;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1763548727105L) {
            System.out.println(currentTimeMillis2 + "");
        }
    }

    @Override
    public List<AdCandidate> getAdList() {
        long currentTimeMillis = System.currentTimeMillis();
        ArrayList arrayList = new ArrayList();
        ArrayList<PositionConfigBean.PositionConfigItem> adConfig = positionConfig.getAdConfig();
        if (adConfig != null && adConfig.size() > 0) {
            Iterator<PositionConfigBean.PositionConfigItem> it = adConfig.iterator();
            while (it.hasNext()) {
                AdCandidate candidate = new AdCandidate();
                candidate.item = it.next();
                arrayList.add(candidate);
            }
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1763548727105L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return arrayList;
    }

    public void logList(List<AdCandidate> list) {
        long currentTimeMillis = System.currentTimeMillis();
        LogHelper.debug(tag, prefix + CipherUtil2.decrypt(""));
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1763548727105L) {
            System.out.println(currentTimeMillis2 + "");
        }
    }

    /**
     * Copies the candidate's rank onto the loader and links the loader back to the candidate, so
     * later log lines can read both from the candidate.
     */
    public void bindLoader(AdCandidate candidate, AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        adLoader.rank = candidate.rank;
        candidate.loader = adLoader;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1763548727105L) {
            System.out.println(currentTimeMillis2 + "");
        }
    }

    @Override
    public void setPositionConfig(PositionConfigBean positionConfigBean) {
        long currentTimeMillis = System.currentTimeMillis();
        positionConfig = positionConfigBean;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1763548727105L) {
            System.out.println(currentTimeMillis2 + "");
        }
    }

    @Override
    public void requestAds(@MainThread ResultCallback11<List<AdCandidate>> resultCallback11) {
        long currentTimeMillis = System.currentTimeMillis();
        ThreadHelper.runInBackground(() -> {
            loadAndDeliver(resultCallback11);
        });
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1763548727105L) {
            System.out.println(currentTimeMillis2 + "");
        }
    }

    @Override
    public List<AdCandidate> filterAds(List<AdCandidate> list) {
        long currentTimeMillis = System.currentTimeMillis();
        Iterator<AdCandidate> it = list.iterator();
        int i = 0;
        double d = -999.0d;
        while (it.hasNext()) {
            AdCandidate next = it.next();
            double ecpmPrice = next.item.getEcpmPrice();
            if (d != ecpmPrice) {
                i++;
            }
            next.rank = i;
            if (LogHelper.isEnabled()) {
                LogHelper.debug(tag, prefix + CipherUtil2.decrypt("")
                    + next.item.getAdId()
                    + CipherUtil2.decrypt("")
                    + ecpmPrice
                    + CipherUtil2.decrypt("")
                    + i);
            }
            d = ecpmPrice;
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1763548727105L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return list;
    }

    @Override
    public List<AdCandidate> sortAds(List<AdCandidate> list,
        Comparator<AdCandidate> comparator) {
        long currentTimeMillis = System.currentTimeMillis();
        Collections.sort(list, new EcpmComparator());
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1763548727105L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return list;
    }

    @Override
    public List<AdCandidate> dedupeAds(List<AdCandidate> list) {
        long currentTimeMillis = System.currentTimeMillis();
        LogHelper.debug(tag, prefix + CipherUtil2.decrypt(""));
        ArrayList arrayList = new ArrayList();
        AdConfig3.ExpireConfig strategy = AdPositionManager.getInstance()
            .getStrategy(request.getMaxSize());
        // The platform block filter is only built when the SDK reports a debuggable build;
        // otherwise null is passed through to loadSingleItem.
        PlatformBlockFilter platformBlockFilter =
            MainSdk.isDebuggable() ? new PlatformBlockFilter() : null;
        AdReportCollector loaderTracker = new AdReportCollector(
            request.getAdType());
        // A single LoadRequest is built once and shared by all items of this position.
        AdLoaderHelper2.LoadRequest buildRequestParams = buildRequestParams();
        boolean z = false;
        for (AdCandidate adCandidate : list) {
            AdLoaderHelper2.LoadResult createLoader = createLoader(adCandidate.item,
                strategy, buildRequestParams, platformBlockFilter);
            // The flag is ORed, so one skipped item is enough to trigger the toast.
            z |= createLoader.skipped;
            AdLoader adLoader = createLoader.loader;
            if (adLoader != null) {
                bindLoader(adCandidate, adLoader);
                arrayList.add(adCandidate);
                loaderTracker.add(adLoader);
                request.addLoader(adLoader);
            }
        }
        if (z) {
            ToastUtils.showShort(
                CipherUtil2.decrypt(""));
        }
        if (LogHelper.isEnabled() && arrayList.size() > 0) {
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                AdCandidate adCandidate2 = (AdCandidate) it.next();
                LogHelper.info(tag, prefix + CipherUtil2.decrypt("")
                    + adCandidate2.item.getAdId()
                    + CipherUtil2.decrypt("")
                    + adCandidate2.loader.getSourceName()
                    + CipherUtil2.decrypt("")
                    + adCandidate2.loader.rank
                    + CipherUtil2.decrypt(""));
            }
        }
        List unmodifiableList = Collections.unmodifiableList(arrayList);
        logList(unmodifiableList);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1763548727105L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return unmodifiableList;
    }

    /**
     * Packs this position's identifiers, context, config, bidding flag and the chain strategy's
     * lease and timestamp into a new request for AdLoaderHelper2.
     */
    public AdLoaderHelper2.LoadRequest buildRequestParams() {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoaderHelper2.LoadRequest loadRequest = new AdLoaderHelper2.LoadRequest();
        loadRequest.positionKey = request.slotId;
        loadRequest.context = request.context;
        loadRequest.config = positionConfig;
        loadRequest.manager = request.config;
        loadRequest.biddingMode = enabled;
        loadRequest.trackInfo = request.strategy.getLease();
        loadRequest.timeout = request.strategy.getTimestamp();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1763548727105L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return loadRequest;
    }

    /**
     * Delegates to AdLoaderHelper2.loadSingleItem and returns its result unchanged. When no loader
     * was produced, it only logs the result's message, and only if that message is non-empty.
     */
    public AdLoaderHelper2.LoadResult createLoader(PositionConfigBean.PositionConfigItem positionConfigItem, AdConfig3.ExpireConfig expireConfig, AdLoaderHelper2.LoadRequest loadRequest, @Nullable AdFilter adFilter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoaderHelper2.LoadResult loadSingleItem = AdLoaderHelper2.loadSingleItem(loadRequest, positionConfigItem, expireConfig, adFilter);
        if (loadSingleItem.loader == null) {
            if (!TextUtils.isEmpty(loadSingleItem.message)) {
                LogHelper.debug(tag, prefix + loadSingleItem.message);
            }
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1763548727105L) {
                System.out.println(currentTimeMillis2 + "");
            }
            return loadSingleItem;
        }
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1763548727105L) {
            System.out.println(currentTimeMillis3 + "");
        }
        return loadSingleItem;
    }

    /**
     * Orders candidates by descending eCPM. It returns 0 only when both arguments are the same
     * object. Otherwise it returns -1 if the first price is strictly higher, else 1. For example,
     * 2.5 vs 1.0 gives -1, so 2.5 sorts first.
     */
    public static final class EcpmComparator implements Comparator<AdCandidate> {

        public int compareEcpm(AdCandidate adCandidate, AdCandidate adCandidate2) {
            long currentTimeMillis = System.currentTimeMillis();
            double ecpmPrice = adCandidate.item.getEcpmPrice();
            double ecpmPrice2 = adCandidate2.item.getEcpmPrice();
            if (adCandidate == adCandidate2) {
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1763548727105L) {
                    System.out.println(currentTimeMillis2 + "");
                }
                return 0;
            }
            int i = ecpmPrice > ecpmPrice2 ? -1 : 1;
            long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis3 > 1763548727105L) {
                System.out.println(currentTimeMillis3 + "");
            }
            return i;
        }

        @Override // java.util.Comparator
        public int compare(AdCandidate adCandidate, AdCandidate adCandidate2) {
            long currentTimeMillis = System.currentTimeMillis();
            int compareEcpm = compareEcpm(adCandidate, adCandidate2);
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1763548727105L) {
                System.out.println(currentTimeMillis2 + "");
            }
            return compareEcpm;
        }
    }

}
