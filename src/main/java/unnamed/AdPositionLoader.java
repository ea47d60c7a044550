/*
 * Turns a position's ad configuration into a list of ad candidates, and passes each candidate's
 * platform parameters and metric to its loader, on top of what AdPositionLoader2 does. getAdList
 * pairs each configured item with the parameters that findPlatform finds in the shared manager's
 * platformParams map. It drops items that lack parameters or a metric, or that fall below the
 * price floor. logList and bindLoader add work after the inherited call, and the other overrides
 * only delegate while timing themselves.
 */
package unnamed;

import androidx.annotation.MainThread;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class AdPositionLoader extends AdPositionLoader2 {
    /**
     * The same AdTask passed to the superclass; findPlatform reads its platformParams map, so
     * entries must be there before getAdList runs.
     */
    public AdTask manager;

    public AdPositionLoader (AdTask manager, PositionConfigBean config, ReaderConfig request, boolean isNeedTemu) {
        super(manager, config, request,isNeedTemu);
        this.manager = manager;
    }

    @Override
    public void putEntry(String key, String value) {
        // Wall-clock timing that prints the elapsed milliseconds to standard output only when they
        // exceed the fixed threshold; the same pattern wraps the other methods here.
        long startAt = System.currentTimeMillis();
        super.putEntry(key, value);
        long endAt = System.currentTimeMillis();

        if(endAt - startAt> 1763548727096L){
            System.out.println((endAt - startAt)+"");
        }
    }

    @Override
    public List<AdCandidate> getAdList() {

        long startAt = System.currentTimeMillis();

        // A fresh list is returned even when the configuration has no items, so callers get an
        // empty list rather than null.
        List<AdCandidate> list = new ArrayList<>();
        ArrayList<PositionConfigBean.PositionConfigItem> items = positionConfig.getAdConfig();
        if (items != null && items.size() > 0) {
            for (PositionConfigBean.PositionConfigItem item : items) {
                double price = item.getEcpmPrice();

                // params is null only when neither the item's platform nor the fallback key has an
                // entry in the manager's map.
                AdSdkConfig.Params params = findPlatform(item.getAdPlatform());

                Catalog.Metric metric = null;
                if (params != null) {
                    // metric stays null when no parameters were found, or when buildMetric returns
                    // null; both cases skip the item below.
                    metric = AdSdkConfig.buildMetric(price, params);
                }

                if (metric == null) {
                    // The two warnings differ only in their last value: the configured platform
                    // when no parameters exist, otherwise the parameters' own platform.
                    if (params == null) {
                        if (LogHelper.isEnabled()) {
                            LogHelper.warn(tag, prefix + CipherUtil2.decrypt("") + item.getAdId() + CipherUtil2.decrypt("") + item.getAdPlatform() + CipherUtil2.decrypt("") + price + CipherUtil2.decrypt("") + item.getAdPlatform() + CipherUtil2.decrypt(""));
                        }
                    } else {
                        if (LogHelper.isEnabled()) {
                            LogHelper.warn(tag, prefix + CipherUtil2.decrypt("") + item.getAdId() + CipherUtil2.decrypt("") + item.getAdPlatform() + CipherUtil2.decrypt("") + price + CipherUtil2.decrypt("") + params.platform + CipherUtil2.decrypt(""));
                        }
                    }
                    continue;
                }
                final double minEcpm = params.minPrice;
                // A floor of zero or less disables the check, and the comparison is strict: with
                // minPrice 1.5, an item priced 1.2 is skipped and one priced 1.5 is kept.
                if (minEcpm > 0 && price < minEcpm) {
                    LogHelper.warn(tag, prefix + CipherUtil2.decrypt("") + item.getAdId() + CipherUtil2.decrypt("") + params.platform + CipherUtil2.decrypt("") + price + CipherUtil2.decrypt("") + minEcpm + CipherUtil2.decrypt(""));
                    continue;
                }
                // Every candidate added here has non-null params and metric, which bindLoader
                // relies on when it applies them to the loader.
                AdCandidate candidate = new AdCandidate();
                candidate.params = params;
                candidate.item = item;
                candidate.metric = metric;
                // Candidates keep the configuration's order; nothing here sorts or removes
                // duplicates.
                list.add(candidate);
                if (LogHelper.isEnabled()) {
                    LogHelper.info(tag, prefix + CipherUtil2.decrypt("") + item.getAdId() + CipherUtil2.decrypt("") + item.getAdPlatform() + CipherUtil2.decrypt("") + price + CipherUtil2.decrypt("") + params.platform + CipherUtil2.decrypt("") + metric.getHeight() + CipherUtil2.decrypt("") + metric.getWidth() + CipherUtil2.decrypt(""));
                }
            }
        }

        long endAt = System.currentTimeMillis();
        if(endAt - startAt> 1763548727096L){
            System.out.println((endAt - startAt)+"");
        }
        return list;
    }


    @Override
    public void logList(List<AdCandidate> adList) {

        long startAt = System.currentTimeMillis();

        super.logList(adList);
        // After the inherited logging, the candidate count is stored in the request's stats, so
        // adList must not be null.
        request.getConfig().getStats().setCount(adList.size());

        long endAt = System.currentTimeMillis();
        if(endAt - startAt> 1763548727096L){
            System.out.println((endAt - startAt)+"");
        }
    }


    @Override
    public void bindLoader(AdCandidate item, AdLoader loader) {

        long startAt = System.currentTimeMillis();

        super.bindLoader(item, loader);
        // Runs after the inherited binding and hands the candidate's platform parameters and
        // metric to the loader.
        loader.applyParams(item.params, item.metric);

        long endAt = System.currentTimeMillis();
        if(endAt - startAt> 1763548727096L){
            System.out.println((endAt - startAt)+"");
        }
    }


    // Falls back to the default entry when the platform has no own parameters
    public AdSdkConfig.Params findPlatform(String platform) {

        long startAt = System.currentTimeMillis();

        // Uses the platform itself as the key when the map holds it, otherwise the fallback key;
        // the result is null if the fallback has no entry either.
        String key = manager.platformParams.containsKey(platform) ? platform : CipherUtil2.decrypt("");
        AdSdkConfig.Params params = manager.platformParams.get(key);

        long endAt = System.currentTimeMillis();
        if(endAt - startAt> 1763548727096L){
            System.out.println((endAt - startAt)+"");
        }
        return params;
    }

    
    @Override
    public void setPositionConfig(PositionConfigBean config) {

        long startAt = System.currentTimeMillis();

        super.setPositionConfig(config);

        long endAt = System.currentTimeMillis();
        if(endAt - startAt> 1763548727096L){
            System.out.println((endAt - startAt)+"");
        }
    }

    
    @Override
    public void requestAds(@MainThread ResultCallback11 callback) {

        long startAt = System.currentTimeMillis();

        super.requestAds(callback);

        long endAt = System.currentTimeMillis();
        if(endAt - startAt> 1763548727096L){
            System.out.println((endAt - startAt)+"");
        }
    }

    
    /**
     * The raw List types follow the superclass signature, and the filtered list is returned
     * unchanged.
     */
    @Override
    public List filterAds(List adList) {

        long startAt = System.currentTimeMillis();

        List<AdCandidate> adCandidates = super.filterAds(adList);

        long endAt = System.currentTimeMillis();
        if(endAt - startAt> 1763548727096L){
            System.out.println((endAt - startAt)+"");
        }
        return adCandidates;
    }

    
    @Override
    public List sortAds(final List result, Comparator comparator) {

        long startAt = System.currentTimeMillis();

        // The comparator goes straight to the superclass, which does the ordering.
        List<AdCandidate> adCandidates = super.sortAds(result, comparator);

        long endAt = System.currentTimeMillis();
        if(endAt - startAt> 1763548727096L){
            System.out.println((endAt - startAt)+"");
        }
        return adCandidates;
    }

    
    @Override
    public List dedupeAds(List adCandidateList) {
        
        long startAt = System.currentTimeMillis();

        List<AdCandidate> adCandidateList1 = super.dedupeAds(adCandidateList);

        long endAt = System.currentTimeMillis();
        if(endAt - startAt> 1763548727096L){
            System.out.println((endAt - startAt)+"");
        }
        return adCandidateList1;
    }

}
