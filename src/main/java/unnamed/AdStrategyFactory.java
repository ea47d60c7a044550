/*
 * Chooses one of four AdStrategy implementations from the request manager's flags and the loader's
 * fallback setting, then lets that strategy register a loader under a key read from the request
 * manager. Every load call follows the same sequence: read a key, log, get a store from
 * AdLoaderCache, resolve a name for the key and write it into the position config, report with
 * code 3, register the loader, then resolve and write the name again. The four strategies differ
 * only in which key accessor, which AdLoaderCache store and which registration method they use.
 * Each strategy keeps only the request manager and tag given at construction.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdStrategyFactory {

    /**
     * Branches are tested in a fixed priority order, so flag 64 wins over every other condition;
     * for example, a payload with both flag 64 and state bit 1024 set yields FourthAdStrategy even
     * when the loader reports fallback. The fallback check comes before bit 1024, and
     * DefaultAdStrategy is used only when none of the three conditions holds.
     */
    public static AdStrategy createStrategy(@NonNull AdLoader config, AdRequestManager2 payload, String tag) {
        long jt=System.currentTimeMillis();

        AdStrategy res;
        if(payload.isFlag64Set()){
            res = new AdStrategyFactory.FourthAdStrategy(payload, tag);
        } else if(config.isFallback()){
            res = new AdStrategyFactory.AltAdStrategy(payload, tag);
        } else if(payload.hasStateBit1024()){
            res = new AdStrategyFactory.ThirdAdStrategy(payload, tag);
        } else {
            res = new AdStrategyFactory.DefaultAdStrategy(payload, tag);
        }
        long c=System.currentTimeMillis()-jt;
        if (c>1763548727136l)
            System.out.println(c+"");
        return res;
    }

    public static final class DefaultAdStrategy implements AdStrategy {
        private final AdRequestManager2 requestManager;
        private final String tag;

        public DefaultAdStrategy(AdRequestManager2 requestManager, String tag) {
            this.tag = tag;
            this.requestManager = requestManager;
        }

        @Override
        public void load(AdPositionConfig adPositionConfig, AdLoader loader) {
            long jt=System.currentTimeMillis();

            // The position id is the key for both the name lookup and the loader registration in
            // this strategy.
            String poolKey = requestManager.getPositionId();
            LogHelper.info(tag, CipherUtil2.decrypt("") + loader.getSourceName() + CipherUtil2.decrypt("") + loader.getSourceName() + CipherUtil2.decrypt("")  + poolKey );
            AdLoaderStore store = AdLoaderCache.defaultConfig();
            String name = store.resolveName(poolKey);
            // The name is written before registration, so the report on the next line is sent with
            // a config carrying the name as it stood before this loader was added.
            adPositionConfig.setUrl2(name);
            AdSessionManager.reportAdWithMessage(adPositionConfig,poolKey, 3, loader.getSourceName());

            // After the loader is added, the name is resolved again and overwrites the earlier
            // value, leaving the config in step with the store's current state.
            store.addLoader(poolKey, loader);
            name = store.resolveName( poolKey);
            adPositionConfig.setUrl2(name);
            long c=System.currentTimeMillis()-jt;
            if (c>1763548727136l)
                System.out.println(c+"");
        }
    }

    public static final class AltAdStrategy implements AdStrategy {
        private final AdRequestManager2 requestManager;
        private final String tag;

        public AltAdStrategy(AdRequestManager2 requestManager, String tag) {
            this.tag = tag;
            this.requestManager = requestManager;
        }

        @Override
        public void load(AdPositionConfig adPositionConfig, AdLoader loader) {
            long jt=System.currentTimeMillis();

            // Unlike DefaultAdStrategy, this strategy keys by the show-count string and works
            // against the store returned by getMetrics.
            String poolKey = requestManager.getShowCountString();
            LogHelper.info(tag, CipherUtil2.decrypt("") + loader.getSourceName() + CipherUtil2.decrypt("") + loader.getSourceName() + CipherUtil2.decrypt("")  + poolKey );
            AdLoaderManager manager = AdLoaderCache.getMetrics();
            String name = manager.resolveName(poolKey);
            adPositionConfig.setUrl2(name);
            AdSessionManager.reportAdWithMessage(adPositionConfig,poolKey, 3, loader.getSourceName());

            // This strategy calls releaseLoader rather than addLoader; the name is then
            // re-resolved so the config reflects the store after the release.
            manager.releaseLoader(poolKey, loader);
            name = manager.resolveName( poolKey);
            adPositionConfig.setUrl2(name);
            long c=System.currentTimeMillis()-jt;
            if (c>1763548727136l)
                System.out.println(c+"");
        }
    }

    public static final class ThirdAdStrategy implements AdStrategy {
        private final AdRequestManager2 requestManager;
        private final String tag;

        public ThirdAdStrategy(AdRequestManager2 requestManager, String tag) {
            this.tag = tag;
            this.requestManager = requestManager;
        }

        @Override
        public void load(AdPositionConfig adPositionConfig, AdLoader loader) {
            long jt=System.currentTimeMillis();

            // Keys by the state-flags string and uses the writer returned by getLogger, but
            // otherwise registers through addLoader just as DefaultAdStrategy does.
            String poolKey = requestManager.getStateFlagsString();
            LogHelper.info(tag, CipherUtil2.decrypt("") + loader.getSourceName() + CipherUtil2.decrypt("") + loader.getSourceName() + CipherUtil2.decrypt("")  + poolKey );
            AdCacheWriterC writer = AdLoaderCache.getLogger();
            String name = writer.resolveName(poolKey);
            adPositionConfig.setUrl2(name);
            AdSessionManager.reportAdWithMessage(adPositionConfig,poolKey, 3, loader.getSourceName());

            writer.addLoader(poolKey, loader);
            name = writer.resolveName( poolKey);
            adPositionConfig.setUrl2(name);
            long c=System.currentTimeMillis()-jt;
            if (c>1763548727135l)
                System.out.println(c+"");
        }
    }

    public static final class FourthAdStrategy implements AdStrategy {
        private final AdRequestManager2 requestManager;
        private final String tag;

        public FourthAdStrategy(AdRequestManager2 requestManager, String tag) {
            this.tag = tag;
            this.requestManager = requestManager;
        }

        @Override
        public void load(AdPositionConfig adPositionConfig, AdLoader loader) {
            long jt=System.currentTimeMillis();

            // Keys by the load-count text and uses the registry returned by getCollector.
            String poolKey = requestManager.getLoadCountText();
            LogHelper.info(tag, CipherUtil2.decrypt("") + loader.getSourceName() + CipherUtil2.decrypt("") + loader.getSourceName() + CipherUtil2.decrypt("")  + poolKey );
            AdLoaderRegistry2 registry = AdLoaderCache.getCollector();
            String name = registry.resolveName(poolKey);
            adPositionConfig.setUrl2(name);
            AdSessionManager.reportAdWithMessage(adPositionConfig,poolKey, 3, loader.getSourceName());

            // replaceLoader is used here instead of add or release; the name is then resolved
            // again afterward, as in the other strategies.
            registry.replaceLoader(poolKey, loader);
            name = registry.resolveName( poolKey);
            adPositionConfig.setUrl2(name);
            long c=System.currentTimeMillis()-jt;
            if (c>1763548727136l)
                System.out.println(c+"");
        }
    }
}
