/*
 * Extends AdDispatcher with the state a strategy's chain keeps: a position id and key from
 * ReaderConfig, a load state, a config-loaded flag and a map of price Params per platform. Most
 * methods forward to AdDispatcher calls such as tryStartChain, canLoad, canUseLoader, loadAsync
 * and showIfReady. loadWithWeights fills a task's params before starting it, and afterLoad
 * remembers the last loader.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;

/**
 * Base of the chains a position's strategy (auto or bid strategy) builds: a dispatcher chain that also keeps the
 * position config, the platforms' price params and the loader that lists the position's ads.
 */
public abstract class AdTask extends AdDispatcher {
    /** Told when the platforms' params are at hand and when they are handed on. */
    public interface Notifier {
        void onNotify(String positionId, boolean loaded);

        void onDispatch(String positionId, AdSdkConfig.Params params);
    }

    public final String positionId;
    /** The position key the chain's keys are made from. */
    public final String keySuffix;
    public String key;
    public String logPrefix = "";
    public int loadState;
    public boolean adConfigLoaded;
    public final Map<String, AdSdkConfig.Params> platformParams = new HashMap<>();
    public AdPositionLoader2 positionLoader;
    public Notifier notifier;

    public AdTask(ReaderConfig params, PositionConfigBean positionConfig) {
        super(params);
        this.positionId = params.getPath();
        // positionId is the config's path and keySuffix is its title; getPositionKey returns the
        // title.
        this.keySuffix = params.getTitle();
    }

    public Notifier getNotifier() {
        return notifier;
    }

    public int getPositionType() {
        // The position type is the dispatcher's max size; no separate field holds it.
        return getMaxSize();
    }

    /** Gives each platform its params from the weights, then starts the chain. */
    public void loadWithWeights(Map<String, Double> weights, AdTask task) {
        // Works on the task passed in, not on this one.
        for (Map.Entry<String, Double> weight : weights.entrySet()) {
            // Each weight becomes a platform's highestPrice, with averagePrice and so minPrice set
            // to 0 and the task's positionId as topKey. A weight of 3.5 for platform a gives
            // Params(a, 3.5, 0.0, positionId). An existing entry for the same platform is
            // replaced.
            task.platformParams.put(weight.getKey(), AdSdkConfig.Params.create(weight.getKey(), weight.getValue(), 0.0, task.positionId));
        }
        // The chain starts even when weights is empty, with platformParams left as it was.
        task.tryStartChain();
    }

    public String getKey() {
        return key;
    }

    public String getPositionKey() {
        return keySuffix;
    }

    public boolean tryLoad() {
        return canLoad();
    }

    public void start() {
        tryStartChain();
    }

    public void dispatchCachedResult() {
    }

    public boolean ensureNoResult() {
        // True while no platform has params, for example before loadWithWeights has run.
        return platformParams.isEmpty();
    }

    public void onReset() {
        // Only the config flag is cleared; params, key and loadState stay as they were.
        adConfigLoaded = false;
    }

    public boolean canShowSplash() {
        return false;
    }

    public boolean isCacheable() {
        return false;
    }

    public void onActivityResult(Activity activity, int requestCode) {
    }

    public boolean canLoad(AdLoader loader) {
        return canUseLoader(loader);
    }

    public void loadAd(AdLoader loader) {
        loadAsync(loader);
    }

    public void showAd(AdLoader loader) {
        showIfReady(loader);
    }

    public void dispatch(String tag, AdLoader loader) {
        // Only logs: the prefix, empty by default, directly followed by the loader's source name.
        LogHelper.info(tag, logPrefix + loader.getSourceName());
    }

    public void bindLoader(AdLoader loader, boolean bidding) {
        loader.setChain(this);
        loader.setBidding(bidding);
    }

    public void afterLoad(AdLoader loader) {
        // pendingLoader comes from AdDispatcher and holds one loader, so each call overwrites the
        // previous one.
        pendingLoader = loader;
    }
}
