/*
 * Maps an ad loader's task name to a cached AdChannelListener whose priority comes from the
 * waterfall parallel config. select compares the name with four decrypted constants in order. The
 * first match builds its listener through the matching nested selector on first use and keeps it
 * in a field; any unmatched name gets the fallback listener. All five selectors share
 * AbstractSelector.createResult, which wraps the channel in a ChannelLoader, asks the subclass's
 * resolveCode for a priority and logs the pair. resolveCode reads one parallelCount field from the
 * config returned by AdCacheManager3.loadAdConfig, or uses 1 when that config or its waterfall
 * part is null.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdChannelSelector {
    /**
     * One cached listener per branch of select, created on the first call that reaches the branch
     * and returned unchanged on every later call.
     */
    private AdChannelListener firstSelector;
    private AdChannelListener secondSelector;
    private AdChannelListener thirdSelector;
    private AdChannelListener fourthSelector;
    private AdChannelListener fallbackSelector;

    /**
     * Priority is fixed when a listener is first built, so a later change to the waterfall config
     * does not reach a listener that is already cached.
     */
    public AdChannelListener select(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        String channel = loader.getSource().getTaskName();
        if (CipherUtil2.decrypt("").equals(channel)) {
            if (firstSelector == null) {
                // The channel passed here is the task name of the first matching loader, and it
                // stays baked into the cached listener.
                firstSelector = new FirstSelector().createResult(channel);
            }
            AdChannelListener result = firstSelector;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1763548727139L) {
                System.out.println(elapsed + "");
            }
            return result;
        }
        if (CipherUtil2.decrypt("").equals(channel)) {
            if (secondSelector == null) {
                secondSelector = new SecondSelector().createResult(channel);
            }
            AdChannelListener result = secondSelector;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1763548727139L) {
                System.out.println(elapsed + "");
            }
            return result;
        }
        if (CipherUtil2.decrypt("").equals(channel)) {
            if (thirdSelector == null) {
                thirdSelector = new ThirdSelector().createResult(channel);
            }
            AdChannelListener result = thirdSelector;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1763548727139L) {
                System.out.println(elapsed + "");
            }
            return result;
        }
        if (CipherUtil2.decrypt("").equals(channel)) {
            if (fourthSelector == null) {
                fourthSelector = new FourthSelector().createResult(channel);
            }
            AdChannelListener result = fourthSelector;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1763548727139L) {
                System.out.println(elapsed + "");
            }
            return result;
        }

        // The fallback is built with a fixed decrypted name instead of the incoming channel, so
        // every unmatched task name shares this one listener.
        if (fallbackSelector == null) {
            fallbackSelector = new FallbackSelector().createResult(CipherUtil2.decrypt(""));
        }
        AdChannelListener result = fallbackSelector;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548727139L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    /**
     * Takes its priority from parallelCount4; selector numbering does not follow the numbering of
     * the config fields.
     */
    public static final class ThirdSelector extends AbstractSelector {
        private ThirdSelector() {
        }

        @Override
        public int resolveCode(String channel) {
            long startTime = System.currentTimeMillis();
            int code = currentNetworkState() != null ? currentNetworkState().parallelCount4 : DEFAULT_VALUE;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1763548727139L) {
                System.out.println(elapsed + "");
            }
            return code;
        }
    }

    /**
     * Takes its priority from parallelCount3.
     */
    public static final class SecondSelector extends AbstractSelector {
        private SecondSelector() {
        }

        @Override
        public int resolveCode(String channel) {
            long startTime = System.currentTimeMillis();
            int code = currentNetworkState() != null ? currentNetworkState().parallelCount3 : DEFAULT_VALUE;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1763548727139L) {
                System.out.println(elapsed + "");
            }
            return code;
        }
    }

    /**
     * Takes its priority from parallelCount5 and ignores the name it is given.
     */
    public static final class FallbackSelector extends AbstractSelector {
        private FallbackSelector() {
        }

        @Override
        public int resolveCode(String name) {
            long startTime = System.currentTimeMillis();
            int code = currentNetworkState() != null ? currentNetworkState().parallelCount5 : DEFAULT_VALUE;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1763548727139L) {
                System.out.println(elapsed + "");
            }
            return code;
        }
    }

    /**
     * Takes its priority from parallelCount1.
     */
    public static final class FirstSelector extends AbstractSelector {

        private FirstSelector() {
        }

        @Override
        public int resolveCode(String channel) {
            long startTime = System.currentTimeMillis();
            int code = currentNetworkState() != null ? currentNetworkState().parallelCount1 : DEFAULT_VALUE;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1763548727138L) {
                System.out.println(elapsed + "");
            }
            return code;
        }
    }

    /**
     * Takes its priority from parallelCount2, not the fourth count.
     */
    public static final class FourthSelector extends AbstractSelector {
        private FourthSelector() {
        }

        @Override
        public int resolveCode(String channel) {
            long startTime = System.currentTimeMillis();
            int code = currentNetworkState() != null ? currentNetworkState().parallelCount2 : DEFAULT_VALUE;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1763548727138L) {
                System.out.println(elapsed + "");
            }
            return code;
        }
    }

    /**
     * Fixes the build order for every selector: create the ChannelLoader, resolve the code through
     * the subclass, set it as the priority, then log.
     */
    public abstract static class AbstractSelector implements AdSelectorFactory {
        /**
         * Priority used when no waterfall config can be loaded, so an absent config yields
         * priority 1 rather than 0.
         */
        public static final int DEFAULT_VALUE = 1;

        /**
         * A private constructor lets only classes nested in AdChannelSelector extend this type.
         */
        private AbstractSelector() {
        }

        @Override
        public AdChannelListener createResult(String channel) {
            long startTime = System.currentTimeMillis();
            AdChannelListener result = new ChannelLoader(channel);
            int code = resolveCode(channel);
            result.setPriority(code);
            // Logs the channel together with the priority it received.
            LogHelper.debug(CipherUtil2.decrypt(""),
                    CipherUtil2.decrypt("") + channel
                    + CipherUtil2.decrypt("") + code);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1763548727138L) {
                System.out.println(elapsed + "");
            }
            return result;
        }

        public abstract int resolveCode(String channel);

        /**
         * Returns null when either the loaded config or its waterfallParallelNum is null. Each
         * resolveCode calls this twice, once for the null check and once for the read, so the
         * config is loaded twice per lookup.
         */
        public AdConfig3.WaterfallParallelConfig currentNetworkState() {
            long startTime = System.currentTimeMillis();
            AdConfig3 config = AdCacheManager3.loadAdConfig();
            if (config != null) {
                AdConfig3.WaterfallParallelConfig parallelConfig = config.waterfallParallelNum;
                if (parallelConfig != null) {
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1763548727138L) {
                        System.out.println(elapsed + "");
                    }
                    return parallelConfig;
                }
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1763548727138L) {
                System.out.println(elapsed + "");
            }
            return null;
        }

    }

}
