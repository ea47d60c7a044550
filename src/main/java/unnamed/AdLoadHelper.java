/*
 * Runs one ad-position request through a chain of precondition checks, sends a JSON request over
 * Volley, and on a usable response builds a new loader from the returned platform and price. That
 * new loader is then placed into the loader pools next to matching existing loaders. Each passed
 * step appends "step code, separator, elapsed ms, separator" to one shared StringBuilder, and each
 * early stop goes through recordReport, which reports an event carrying that trace and notifies
 * the FlowCallback. Pools are searched in a fixed order: the request config's own groups when
 * present, then four groups held by AdLoaderCache. collectLoaders gathers candidates from those
 * pools and attachLoadersInner inserts the new loader beside them, while a shortcut chosen by the
 * config title only tries to reuse an already loaded loader of the same platform on a background
 * thread.
 */
package unnamed;

import com.android.volley.Response;
import android.app.ActivityManager;
import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Pair;

import com.android.volley.VolleyError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.base.net.YGServerError;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.SortedSet;

import org.json.JSONObject;

public class AdLoadHelper {
    /**
     * Return codes of collectLoaders, in rising strength: OK means nothing was added to the pool
     * list, QUEUED means only platform matches were added, FOUND means at least one same-position
     * entry was added, and LOCKED means a same-position loader is already ready and the search
     * stopped.
     */
    public static final int RESULT_OK = 1;
    public static final int RESULT_FOUND = 2;
    public static final int RESULT_LOCKED = 3;
    public static final int RESULT_QUEUED = 4;

    /**
     * Step codes passed as the result of recordReport and appended to the shared time trace. When
     * a check passes its code is appended with its elapsed time; when it stops the flow,
     * recordReport appends the same code, so the last code in the trace names the step that ended
     * the run. STEP_SUCCESS is the only code that leads to FlowCallback.onSuccess.
     */
    public static final int STEP_SUCCESS = 1;
    public static final int STEP_PENDING = 2;
    public static final int STEP_SKIPPED = 3;
    public static final int STEP_REQUEST_ERROR = 4;
    public static final int STEP_NOT_CALLED = 5;
    public static final int STEP_DISPATCH_FAILED = 6;
    public static final int STEP_REPORT_EMPTY = 7;
    public static final int STEP_FALLBACK_BLOCKED = 8;
    public static final int STEP_CREATE_FAILED = 9;
    public static final int STEP_ENABLED_CHECK = 21;
    public static final int STEP_NO_CACHE = 22;
    public static final int STEP_NOT_LOADED = 23;
    public static final int STEP_NO_POSITION_CONFIG = 24;
    public static final int STEP_EMPTY_TOKEN = 25;
    public static final int STEP_OTHER_LOADER = 27;
    public static final int STEP_CHECK_PLATFORM = 28;
    public static final int STEP_BIDDING_DONE = 29;
    /**
     * Copied into the position config's note in loadAndReport, but only in debuggable builds and
     * only when it is non-empty.
     */
    public static String debugTag;

    /**
     * Forwards to markTime; handleResponse calls it with the raw response before each early return
     * on a rejected response.
     */
    public static void logStep(final String step) {
        final long s927 = System.currentTimeMillis();
        markTime(step);
        final long e927 = System.currentTimeMillis();
        if (e927 - s927 > 1763548727045L) {
            System.out.println(e927 - s927 + "");
        }
    }

    /**
     * Searches every pool for a loader other than newLoader that has the same platform and has
     * loaded successfully. On a hit it marks newLoader's own entry used and sets flag 0x10, which
     * loadAndReport's early check treats as already consumed. Returns false for a null loader or
     * when no such loader exists. Example: entries A (equal to newLoader) and B (same platform,
     * loaded) give matched = true and matchedEntry = A, so A's loader is marked.
     */
    private static boolean tryReuseLoader(AdLoader newLoader, String loaderKey) {
        long s683 = System.currentTimeMillis();
        if (newLoader == null) {
            long e683 = System.currentTimeMillis();
            if (e683 - s683 > 1763548727044L) {
                System.out.println(e683 - s683 + "");
            }
            return false;
        }
        // Same pool order as the one built in handleResponse: the request config's own groups come
        // first when a config exists, then the four AdLoaderCache groups.
        List<Pair<String, Collection<? extends SortedSet<LoaderEntry>>>> pools = new ArrayList<>();
        if (newLoader.getRequestConfig() != null) {
            pools.add(new Pair<>(
                    CipherUtil2.decrypt(""),
                    newLoader.getRequestConfig().getRequestParams().getSortedGroups()
            ));
        }
        pools.add(new Pair<>(CipherUtil2.decrypt(""), AdLoaderCache.defaultConfig().getSortedGroups()));
        pools.add(new Pair<>(CipherUtil2.decrypt(""), AdLoaderCache.getCollector().getSortedGroups()));
        pools.add(new Pair<>(CipherUtil2.decrypt(""), AdLoaderCache.getMetrics().getSortedGroups()));
        pools.add(new Pair<>(CipherUtil2.decrypt(""), AdLoaderCache.getLogger().getSortedGroups()));
        boolean matched = false;
        LoaderEntry matchedEntry = null;
        String platform = newLoader.getPlatform();
        // Keep searching until both a loaded loader of the same platform and the entry of newLoader are found
        for (Pair<String, Collection<? extends SortedSet<LoaderEntry>>> pool : pools) {
            if (pool == null || pool.second == null) continue;
            // The three nested breaks stop the scan once both facts are known. If no same-platform
            // loaded loader exists, the scan visits every entry of every pool.
            if (matched && matchedEntry != null) break;
            for (SortedSet<LoaderEntry> set : pool.second) {
                if (set == null) continue;
                if (matched && matchedEntry != null) break;
                for (LoaderEntry entry : set) {
                    if (entry == null) continue;
                    if (matched && matchedEntry != null) break;
                    AdLoader loader = entry.loader;
                    // newLoader's own entry is remembered but never counts as a match, so a loader
                    // cannot reuse itself; the comparison uses equals, so matchedEntry.loader may
                    // be a different but equal instance.
                    if (newLoader.equals(loader)) {
                        matchedEntry = entry;
                        continue;
                    }
                    if (platform.equals(loader.getPlatform()) && loader.isLoadSucceeded()) {
                        matched = true;
                    }
                }
            }
        }
        // A match without newLoader's entry in any pool still marks newLoader itself, so the 0x10
        // flag is set in both cases.
        if (matched) {
            if (matchedEntry != null) {
                matchedEntry.loader.markUsed();
                matchedEntry.loader.addFlags(0x10);
            } else {
                newLoader.markUsed();
                newLoader.addFlags(0x10);
            }
            if (MainSdk.isDebuggable()) {
                LogHelper.info(
                        CipherUtil2.decrypt(""),
                        loaderKey + CipherUtil2.decrypt("") + matchedEntry
                );
            }
        }
        long e683i = System.currentTimeMillis();
        if (e683i - s683 > 1763548727045L) {
            System.out.println(e683i - s683 + "");
        }
        return matched;
    }

    public static void preloadAd(final Context context, final String positionId, final AdLoader loader, final PositionConfigBean.PositionConfigItem configBean) {
        long s2314 = System.currentTimeMillis();
        long e2314 = System.currentTimeMillis();
        if (e2314 - s2314 > 1763548727044L) {
            System.out.println(e2314 - s2314 + "");
        }
    }

    /**
     * Reads totalMem from ActivityManager.MemoryInfo, which is the device's total memory in bytes.
     * Any Throwable, such as a failed service lookup or cast, leaves the result at 0.
     */
    public static long getTotalMemory() {
        long s1333 = System.currentTimeMillis();
        long mem = 0L;
        try {
            ActivityManager am = (ActivityManager) MainSdk.getApp().getSystemService(CipherUtil2.decrypt(""));
            ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
            am.getMemoryInfo(info);
            mem = info.totalMem;
        } catch (Throwable e1) {
            // ignore
        }
        long e1333 = System.currentTimeMillis();
        if (e1333 - s1333 > 1763548727045L) {
            System.out.println(e1333 - s1333 + "");
        }
        return mem;
    }

    /**
     * Builds the request body, which is also the report payload for later steps, from the position
     * config plus session id, network type label, strategy name and total memory. A null config
     * yields an empty object.
     */
    private static JSONObject buildReportJson(AdPositionConfig config) {
        long s407f = System.currentTimeMillis();
        JSONObject json = new JSONObject();
        if (config == null) {
            long ee407f = System.currentTimeMillis();
            if (ee407f - s407f > 1763548727045L) {
                System.out.println(ee407f - s407f + "");
            }
            return json;
        }
        // If any put throws, the fields added so far are kept and the rest are skipped, so the
        // returned object may be partly filled.
        try {
            json.put(CipherUtil2.decrypt(""), config.getAdStatus());
            json.put(CipherUtil2.decrypt(""), config.getAdType());
            AdConfig2 adConfig = AdSourceManager.getConfig(CipherUtil2.decrypt(""));
            // The ad config code is included only when AdSourceManager returns a config for that
            // key.
            if (adConfig != null) {
                json.put(CipherUtil2.decrypt(""), adConfig.code);
            }
            json.put(CipherUtil2.decrypt(""), AdSessionManager.getSessionId());
            json.put(CipherUtil2.decrypt(""), config.getPlatformName());
            json.put(CipherUtil2.decrypt(""), config.getAdSlot());
            json.put(CipherUtil2.decrypt(""), config.getAdSourceName());
            json.put(CipherUtil2.decrypt(""), config.getEcpmLimitValue());
            json.put(CipherUtil2.decrypt(""), config.getTitle());
            json.put(CipherUtil2.decrypt(""), config.getReferer());
            json.put(CipherUtil2.decrypt(""), config.getUrl());
            json.put(CipherUtil2.decrypt(""), config.getCrowdTag());
            json.put(CipherUtil2.decrypt(""), config.getTitle2());
            json.put(CipherUtil2.decrypt(""), config.getSummary());
            json.put(CipherUtil2.decrypt(""), config.getRequestKey());
            json.put(CipherUtil2.decrypt(""), config.getRawResponse());
            json.put(CipherUtil2.decrypt(""), NetworkTypeLabel.getNetworkTypeLabel(MainSdk.getApp()));
            json.put(CipherUtil2.decrypt(""), AlgStrategyManager.getInstance().getStrategyName());
            json.put(CipherUtil2.decrypt(""), getTotalMemory());
        } catch (Exception ignored) {
        }
        long ee407f = System.currentTimeMillis();
        if (ee407f - s407f > 1763548727045L) {
            System.out.println(ee407f - s407f + "");
        }
        return json;
    }

    /**
     * Builds a one-line text of a loader's position type, source name, ecpm and source task name
     * for debug logs written by attachLoadersInner. A null loader gives an empty string.
     */
    private static String describeLoader(AdLoader loader) {
        long s511 = System.currentTimeMillis();
        if (loader == null) {
            long e511 = System.currentTimeMillis();
            if (e511 - s511 > 1763548727045L) {
                System.out.println(e511 - s511 + "");
            }
            return "";
        }
        String str = CipherUtil2.decrypt("") + loader.getPositionType()
                + CipherUtil2.decrypt("") + loader.getSourceName()
                + CipherUtil2.decrypt("") + loader.getSourceName()
                + CipherUtil2.decrypt("") + loader.getEcpm()
                + CipherUtil2.decrypt("") + loader.getSource().getTaskName()
                + CipherUtil2.decrypt("") + loader.getSourceName()
                + CipherUtil2.decrypt("");
        long e5511 = System.currentTimeMillis();
        if (e5511 - s511 > 1763548727045L) {
            System.out.println(e5511 - s511 + "");
        }
        return str;
    }

    /**
     * Collects the entries of the candidate sets that share the position id, or that are
     * unloaded loaders of the same platform, into the pool list.
     * Returns RESULT_LOCKED as soon as a loader with the same position id is ready,
     * RESULT_FOUND if a position match was added, RESULT_QUEUED if only platform matches
     * were added, else RESULT_OK.
     */
    private static int collectLoaders(Collection<? extends SortedSet<LoaderEntry>> candidates, String platform, String positionId, List<LoaderCandidate> pool, String suffix, String key) {
        long s4977 = System.currentTimeMillis();
        // A null or empty collection returns OK without touching the pool list, so the caller's
        // candidate list keeps whatever it already held.
        if (candidates == null || candidates.isEmpty()) {
            long e4977 = System.currentTimeMillis();
            if (e4977 - s4977 > 1763548727044L) {
                System.out.println(e4977 - s4977 + "");
            }
            return RESULT_OK;
        }
        // result can be raised from OK to QUEUED by a platform match, or set to FOUND by a
        // position match. FOUND is assigned outright, so a later position match overrides an
        // earlier QUEUED, while QUEUED never lowers FOUND.
        int result = RESULT_OK;

        for (SortedSet<LoaderEntry> set : candidates) {
            if (set == null) continue;
            for (LoaderEntry entry : set) {
                if (entry == null || entry.loader == null) continue;
                AdLoader loader = entry.loader;

                // Same position id: stop if that loader is ready, otherwise keep it as a high-priority candidate
                if (positionId.equals(loader.getPositionId())) {
                    if (loader.isReady()) {
                        if (MainSdk.isDebuggable()) {
                            LogHelper.info(CipherUtil2.decrypt(""), key + CipherUtil2.decrypt("") + suffix + CipherUtil2.decrypt("") + entry.toString());
                        }
                        long e4977i = System.currentTimeMillis();
                        if (e4977i - s4977 > 1763548727044L) {
                            System.out.println(e4977i - s4977 + "");
                        }
                        // The early return leaves in the pool list any candidates added earlier in
                        // this call or in earlier calls; the caller reports STEP_PENDING and drops
                        // them.
                        return RESULT_LOCKED;
                    }
                    if (MainSdk.isDebuggable()) {
                        LogHelper.info(CipherUtil2.decrypt(""), key + CipherUtil2.decrypt("") + suffix + CipherUtil2.decrypt("") + entry.toString());
                    }
                    result = RESULT_FOUND;
                    // The pool label passed as suffix decides the needsReload and fallback flags:
                    // each is set when the label contains its marker string. The third argument
                    // true marks the candidate as high priority.
                    pool.add(new LoaderCandidate(set, entry, true, suffix.contains(CipherUtil2.decrypt("")), suffix.contains(CipherUtil2.decrypt(""))));
                }
                // Same source type and platform, not loaded yet: keep it as a plain candidate
                String sourceType = loader.getSource() != null ? loader.getSource().getTaskName() : null;
                if (CipherUtil2.decrypt("").equals(sourceType)) {
                    if (platform.equals(loader.getPlatform()) && !loader.isLoadSucceeded()) {
                        if (MainSdk.isDebuggable()) {
                            LogHelper.info(CipherUtil2.decrypt(""), key + CipherUtil2.decrypt("") + suffix + CipherUtil2.decrypt("") + entry.toString());
                        }
                        // Example: a set holding a plain platform match and then a position match
                        // ends with result FOUND, because QUEUED is set first and then
                        // overwritten.
                        if (result == RESULT_OK) {
                            result = RESULT_QUEUED;
                        }
                        pool.add(new LoaderCandidate(set, entry, false, suffix.contains(CipherUtil2.decrypt("")), suffix.contains(CipherUtil2.decrypt(""))));
                    }
                }
            }
        }
        long e4977i = System.currentTimeMillis();
        if (e4977i - s4977 > 1763548727044L) {
            System.out.println(e4977i - s4977 + "");
        }
        return result;
    }

    /**
     * Raw-typed pass-through to collectLoaders, so callers can hand over untyped lists; the
     * elements must still be LoaderEntry sets and LoaderCandidate objects.
     */
    public static int collectLoadersSafe(Collection collection, String platform, String positionId, List list, String suffix, String key) {
        long sxx = System.currentTimeMillis();
        int r = collectLoaders(collection, platform, positionId, list, suffix, key);
        long exx = System.currentTimeMillis();
        if (exx - sxx > 1763548727045L) {
            System.out.println(exx - sxx + "");
        }
        return r;
    }

    /**
     * Runs the checks in a fixed order: switch, inputs, loader state, statistics, raw response,
     * adapter, position type, then title. The first failure is reported through recordReport and
     * ends the call. If all checks pass, the request is sent, and the outcome is handled later in
     * the Volley listeners, which keep using the same trace and callback.
     */
    private static void loadAndReport(final Context context, final String positionId, final AdLoader newLoader, final PositionConfigBean.PositionConfigItem configBean, FlowCallback callback) {
        long s3011 = System.currentTimeMillis();
        // startTime is the base for every total duration reported in this flow. tmp marks the
        // start of the current step and is reset after each passed check.
        final long startTime = SystemClock.uptimeMillis();
        long tmp = startTime;

        // The trace is shared by this method, the background reuse task and both Volley listeners,
        // so entries keep the order in which steps actually ran.
        final StringBuilder totalTime = new StringBuilder();

        String loaderInfo = CipherUtil2.decrypt("");

        if (MainSdk.isDebuggable()) {
            LogHelper.info(CipherUtil2.decrypt(""), loaderInfo + CipherUtil2.decrypt(""));
        }

        // Small payload holding the position id and later the raw response; it is reported for
        // every stop before the full JSON is built.
        final JSONObject requestJson = new JSONObject();
        try {
            requestJson.put(CipherUtil2.decrypt(""), positionId);
        } catch (Exception ignored) {
        }
        tmp = SystemClock.uptimeMillis();

        if (!AdPositionManager.getInstance().isSwitchEnabled()) {
            recordReport(STEP_ENABLED_CHECK, CipherUtil2.decrypt(""), loaderInfo, callback, true, requestJson, null, startTime, tmp, SystemClock.uptimeMillis() - startTime, 0L, totalTime);
            long e3011 = System.currentTimeMillis();
            if (e3011 - s3011 > 1763548727044L) {
                System.out.println(e3011 - s3011 + "");
            }
            return;
        } else {
            // Passing a check appends its code and the time spent on it, then restarts the step
            // clock.
            totalTime.append(STEP_ENABLED_CHECK).append(CipherUtil2.decrypt("")).append(SystemClock.uptimeMillis() - tmp).append(CipherUtil2.decrypt(""));
            tmp = SystemClock.uptimeMillis();
        }

        if (newLoader == null || configBean == null) {
            recordReport(STEP_NO_CACHE, CipherUtil2.decrypt(""), loaderInfo, callback, true, requestJson, null, startTime, tmp, SystemClock.uptimeMillis() - startTime, 0L, totalTime);
            long e3011 = System.currentTimeMillis();
            if (e3011 - s3011 > 1763548727044L) {
                System.out.println(e3011 - s3011 + "");
            }
            return;
        } else {
            totalTime.append(STEP_NO_CACHE).append(CipherUtil2.decrypt("")).append(SystemClock.uptimeMillis() - tmp).append(CipherUtil2.decrypt(""));
            tmp = SystemClock.uptimeMillis();
        }

        // A loader that is already ready, or that carries any of the flags 0x2, 0x4, 0x8 or 0x10,
        // is not run again. tryReuseLoader and attachLoadersInner set 0x10 when they consume an
        // entry.
        if (newLoader.isReady() || newLoader.hasFlag(0x2) || newLoader.hasFlag(0x4) || newLoader.hasFlag(0x8) || newLoader.hasFlag(0x10)) {
            recordReport(STEP_NOT_LOADED, CipherUtil2.decrypt(""), loaderInfo, callback, true, requestJson, null, startTime, tmp, SystemClock.uptimeMillis() - startTime, 0L, totalTime);
            long e3011 = System.currentTimeMillis();
            if (e3011 - s3011 > 1763548727044L) {
                System.out.println(e3011 - s3011 + "");
            }
            return;
        } else {
            totalTime.append(STEP_NOT_LOADED).append(CipherUtil2.decrypt("")).append(SystemClock.uptimeMillis() - tmp).append(CipherUtil2.decrypt(""));
            tmp = SystemClock.uptimeMillis();
        }

        // From here on, the key also carries the config's ad platform and ad id, and it prefixes
        // every later log line and report.
        loaderInfo += (CipherUtil2.decrypt("") + configBean.getAdPlatform() + CipherUtil2.decrypt("") + configBean.getAdId() + CipherUtil2.decrypt(""));
        final String key = loaderInfo;
        final AdPositionConfig positionConfig = newLoader.getStatistics();
        if (positionConfig == null) {
            recordReport(STEP_NO_POSITION_CONFIG, CipherUtil2.decrypt(""), key, callback, true, requestJson, null, startTime, tmp, SystemClock.uptimeMillis() - startTime, 0L, totalTime);
            long e3011 = System.currentTimeMillis();
            if (e3011 - s3011 > 1763548727044L) {
                System.out.println(e3011 - s3011 + "");
            }
            return;
        } else {
            totalTime.append(STEP_NO_POSITION_CONFIG).append(CipherUtil2.decrypt("")).append(SystemClock.uptimeMillis() - tmp).append(CipherUtil2.decrypt(""));
            tmp = SystemClock.uptimeMillis();
        }

        if (MainSdk.isDebuggable() && !TextUtils.isEmpty(debugTag)) {
            positionConfig.setNote(debugTag);
        }

        // The raw response must be non-empty to continue; it is also added to the small payload so
        // later reports carry it.
        final String rawResponse = positionConfig.getRawResponse();
        if (TextUtils.isEmpty(rawResponse)) {
            recordReport(STEP_EMPTY_TOKEN, CipherUtil2.decrypt(""), key, callback, true, requestJson, null, startTime, tmp, SystemClock.uptimeMillis() - startTime, 0L, totalTime);
            long e3011 = System.currentTimeMillis();
            if (e3011 - s3011 > 1763548727044L) {
                System.out.println(e3011 - s3011 + "");
            }
            return;
        } else {
            try {
                requestJson.put(CipherUtil2.decrypt(""), rawResponse);
            } catch (Exception ignored) {
            }
            totalTime.append(STEP_EMPTY_TOKEN).append(CipherUtil2.decrypt("")).append(SystemClock.uptimeMillis() - tmp).append(CipherUtil2.decrypt(""));
            tmp = SystemClock.uptimeMillis();
        }

        BaseDownloadHelper baseHelper = AdSourceManager.getInstance().getAdapter(CipherUtil2.decrypt(""));
        // The flow stops when no adapter is registered under that key, or when the adapter is a
        // NamedOption.
        if (baseHelper == null || baseHelper instanceof NamedOption) {
            recordReport(STEP_OTHER_LOADER, CipherUtil2.decrypt(""), key, callback, true, requestJson, null, startTime, tmp, SystemClock.uptimeMillis() - startTime, 0L, totalTime);
            long e3011 = System.currentTimeMillis();
            if (e3011 - s3011 > 1763548727044L) {
                System.out.println(e3011 - s3011 + "");
            }
            return;
        } else {
            totalTime.append(STEP_OTHER_LOADER).append(CipherUtil2.decrypt("")).append(SystemClock.uptimeMillis() - tmp).append(CipherUtil2.decrypt(""));
            tmp = SystemClock.uptimeMillis();
        }

        final int type = newLoader.getPositionType();
        // Only position types 1, 3, 4, 5, 6 and 8 continue. Example: type 2 is reported as
        // STEP_CHECK_PLATFORM with the type appended to the note, and unlike the earlier stops it
        // reports a used time of 0.
        switch (type) {
            case 6:
            case 5:
            case 4:
            case 3:
            case 1:
            case 8:
                break;

            default:
                recordReport(STEP_CHECK_PLATFORM, CipherUtil2.decrypt("") + type, key, callback, true, requestJson, null, startTime, tmp, 0L, 0L, totalTime);
                long e3011i = System.currentTimeMillis();
                if (e3011i - s3011 > 1763548727044L) {
                    System.out.println(e3011i - s3011 + "");
                }
                return;
        }
        totalTime.append(STEP_CHECK_PLATFORM).append(CipherUtil2.decrypt("")).append(SystemClock.uptimeMillis() - tmp).append(CipherUtil2.decrypt(""));
        tmp = SystemClock.uptimeMillis();
        // Captured for the background report, because tmp is no longer effectively final and
        // cannot be read by the lambda.
        final long reuseStartTs = tmp;

        final String title = positionConfig.getTitle();
        // When the title matches, the network request is skipped. tryReuseLoader runs on a
        // background thread, its outcome is reported as STEP_BIDDING_DONE with a note chosen by
        // whether reuse succeeded, and the caller's callback therefore fires later on that thread.
        if (CipherUtil2.decrypt("").equalsIgnoreCase(title)) {
            ThreadHelper.runInBackground(() -> {
                long sxxf = System.currentTimeMillis();
                boolean reused = tryReuseLoader(newLoader, key);
                recordReport(STEP_BIDDING_DONE, CipherUtil2.decrypt("") + CipherUtil2.decrypt(reused ? "" : ""), key, callback, true, requestJson, null, startTime, reuseStartTs, 0L, 0L, totalTime);
                long exxf = System.currentTimeMillis();
                if (exxf - sxxf > 1763548727045L) {
                    System.out.println(exxf - sxxf + "");
                }
            });

            long e3011 = System.currentTimeMillis();
            if (e3011 - s3011 > 1763548727044L) {
                System.out.println(e3011 - s3011 + "");
            }
            return;
        } else {
            totalTime.append(STEP_BIDDING_DONE).append(CipherUtil2.decrypt("")).append(SystemClock.uptimeMillis() - tmp).append(CipherUtil2.decrypt(""));
        }

        // Build JSON payload
        final JSONObject json = buildReportJson(positionConfig);
        final long requestStartTs = startTime;
        // Time spent in the checks before the request is sent; every later report passes it as the
        // used time, while the response time is measured on its own.
        final long stepTimeUsed = SystemClock.uptimeMillis() - startTime;

        if (MainSdk.isDebuggable()) {
            LogHelper.info(CipherUtil2.decrypt(""), key + CipherUtil2.decrypt(""));
        }

        Response.Listener successListener = new Response.Listener() {
            // Validates the response and creates a loader from it, then places that loader into
            // the pools. Each rejection reports its own step code under the key extended with the
            // response's platform name.
            public void handleResponse(final JSONObject rsp) {
                long sxxf = System.currentTimeMillis();
                final String key11 = key;
                if (MainSdk.isDebuggable()) {
                    LogHelper.info(CipherUtil2.decrypt(""), key11 + CipherUtil2.decrypt(""));
                }
                // requestTime marks when the response arrived and is used for the
                // response-handling duration. reportTs marks the start of the current step and
                // moves forward as checks pass.
                long requestTime = SystemClock.uptimeMillis();
                long reportTs = SystemClock.uptimeMillis();

                if (rsp == null) {
                    logStep(rawResponse);
                    reportStep(STEP_REPORT_EMPTY, CipherUtil2.decrypt(""), key11, callback, true, json, null, requestStartTs, reportTs, stepTimeUsed, SystemClock.uptimeMillis() - requestTime, totalTime);
                    long exxf = System.currentTimeMillis();
                    if (exxf - sxxf > 1763548727042L) {
                        System.out.println(exxf - sxxf + "");
                    }
                    return;
                }

                totalTime.append(STEP_REPORT_EMPTY).append(CipherUtil2.decrypt("")).append(SystemClock.uptimeMillis() - reportTs).append(CipherUtil2.decrypt(""));
                reportTs = SystemClock.uptimeMillis();

                // Parse fields
                final String platformName = rsp.optString(CipherUtil2.decrypt(""), "");
                final double ecpm = rsp.optDouble(CipherUtil2.decrypt(""), -1.0D);
                final int requestRetryCount = rsp.optInt(CipherUtil2.decrypt(""), -1);
                final String slot = rsp.optString(CipherUtil2.decrypt(""), "");
                final String sourceId = rsp.optString(CipherUtil2.decrypt(""), "");
                String newKey = key11 + CipherUtil2.decrypt("") + platformName + CipherUtil2.decrypt("");

                if (TextUtils.isEmpty(platformName)) {
                    logStep(rawResponse);
                    reportStep(STEP_SKIPPED, CipherUtil2.decrypt(""), newKey, callback, true, json, rsp, requestStartTs, reportTs, stepTimeUsed, SystemClock.uptimeMillis() - requestTime, totalTime);
                    long exxf = System.currentTimeMillis();
                    if (exxf - sxxf > 1763548727042L) {
                        System.out.println(exxf - sxxf + "");
                    }
                    return;
                }
                // A double compared with 0, so a missing price (-1.0) is rejected, while a price
                // of exactly 0.0 is accepted.
                if (ecpm < 0L) {
                    logStep(rawResponse);
                    reportStep(STEP_SKIPPED, CipherUtil2.decrypt(""), newKey, callback, true, json, rsp, requestStartTs, reportTs, stepTimeUsed, SystemClock.uptimeMillis() - requestTime, totalTime);
                    long exxf = System.currentTimeMillis();
                    if (exxf - sxxf > 1763548727042L) {
                        System.out.println(exxf - sxxf + "");
                    }
                    return;
                }
                if (TextUtils.isEmpty(sourceId)) {
                    logStep(rawResponse);
                    reportStep(STEP_SKIPPED, CipherUtil2.decrypt(""), newKey, callback, true, json, rsp, requestStartTs, reportTs, stepTimeUsed, SystemClock.uptimeMillis() - requestTime, totalTime);
                    long exxf = System.currentTimeMillis();
                    if (exxf - sxxf > 1763548727042L) {
                        System.out.println(exxf - sxxf + "");
                    }
                    return;
                }
                if (TextUtils.isEmpty(slot)) {
                    logStep(rawResponse);
                    reportStep(STEP_SKIPPED, CipherUtil2.decrypt(""), newKey, callback, true, json, rsp, requestStartTs, reportTs, stepTimeUsed, SystemClock.uptimeMillis() - requestTime, totalTime);
                    long exxf = System.currentTimeMillis();
                    if (exxf - sxxf > 1763548727042L) {
                        System.out.println(exxf - sxxf + "");
                    }
                    return;
                } else {
                    totalTime.append(STEP_SKIPPED).append(CipherUtil2.decrypt("")).append(SystemClock.uptimeMillis() - reportTs).append(CipherUtil2.decrypt(""));
                    reportTs = SystemClock.uptimeMillis();
                }

                {
                    // Repeats the loader-state check from before the request, because the loader
                    // may have become ready or been consumed by another flow while the request was
                    // in flight. If so, the else branch reports STEP_FALLBACK_BLOCKED.
                    if (!newLoader.isReady() && !newLoader.hasFlag(0x2) && !newLoader.hasFlag(0x4) && !newLoader.hasFlag(0x8) && !newLoader.hasFlag(0x10)) {
                        totalTime.append(STEP_FALLBACK_BLOCKED).append(CipherUtil2.decrypt("")).append(SystemClock.uptimeMillis() - reportTs).append(CipherUtil2.decrypt(""));
                        reportTs = SystemClock.uptimeMillis();

                        // Read before configBean is rewritten. requestId and adId later act as the
                        // platform and position id that collectLoaders matches against.
                        final String requestId = positionConfig.getPlatformName();
                        final String adId = positionConfig.getUrl();
                        final String errorMessage = positionConfig.getAdSourceName();

                        // configBean is the caller's object and is changed in place: its platform
                        // is replaced, its ad id becomes the response's platform name, its names
                        // get a prefix, its type is copied from its position type, and the
                        // response price becomes its third-party ecpm.
                        configBean.setAdPlatform(CipherUtil2.decrypt(""));
                        configBean.setAdId(platformName);
                        configBean.setAdName(CipherUtil2.decrypt("") + configBean.getAdName());
                        configBean.setAdType(configBean.getAdPositionType());
                        configBean.setAdTypeName(CipherUtil2.decrypt("") + configBean.getAdTypeName());
                        configBean.setThirdEcpm(ecpm);

                        // Strategy from manager
                        int strategy = AdPositionManager.getInstance().getStrategy(type).expireTime;
                        long requestTimeMs = SystemClock.uptimeMillis() - requestStartTs;
                        // The old loader's listener is passed on as the error callback only when
                        // it implements AdErrorCallback; otherwise null is passed.
                        AdErrorCallback errorCallback = newLoader.getAdListener() instanceof AdErrorCallback ? (AdErrorCallback) newLoader.getAdListener() : null;
                        AdLoader createdLoader = AdLoaderHelper2.createLoaderForItem(requestId, context, configBean, errorCallback, newLoader.getContainer(), newLoader.trackInfo, requestTimeMs, errorMessage, newLoader.getRequestConfig(), strategy);

                        if (createdLoader == null) {
                            reportStep(STEP_CREATE_FAILED, CipherUtil2.decrypt(""), newKey, callback, true, json, rsp, requestStartTs, reportTs, stepTimeUsed, SystemClock.uptimeMillis() - requestTime, totalTime);
                            long exxf = System.currentTimeMillis();
                            if (exxf - sxxf > 1763548727042L) {
                                System.out.println(exxf - sxxf + "");
                            }
                            return;
                        }

                        if (MainSdk.isDebuggable()) {
                            LogHelper.info(CipherUtil2.decrypt(""), newKey + CipherUtil2.decrypt(""));
                        }

                        totalTime.append(STEP_CREATE_FAILED).append(CipherUtil2.decrypt("")).append(SystemClock.uptimeMillis() - reportTs).append(CipherUtil2.decrypt(""));
                        reportTs = SystemClock.uptimeMillis();

                        // Stamps the new loader's statistics with the request start time and the
                        // retry count from the response, and marks it not visible.
                        AdPositionConfig posConfig = createdLoader.getStatistics();
                        posConfig.setBytesOffset(requestStartTs);
                        posConfig.setRetryCount3(requestRetryCount);
                        posConfig.setVisible(false);

                        // The new loader's state is reset only when the old loader can retry. Its
                        // ecpm is copied from the old loader, while the response price was stored
                        // in configBean instead.
                        if (newLoader.canRetry()) {
                            createdLoader.resetState();
                        }
                        createdLoader.setEcpm(newLoader.getEcpm());

                        // The event wraps the request JSON, now also stamped with the request
                        // start time, together with the raw response. The new loader must accept
                        // it in bindReport or the flow stops with STEP_DISPATCH_FAILED.
                        JSONObject eventJson = new JSONObject();
                        try {
                            json.put(CipherUtil2.decrypt(""), requestStartTs);
                            eventJson.put(CipherUtil2.decrypt(""), json);
                            eventJson.put(CipherUtil2.decrypt(""), rsp);
                        } catch (Exception ignored) {
                        }

                        if (!createdLoader.bindReport(eventJson)) {
                            reportStep(STEP_DISPATCH_FAILED, CipherUtil2.decrypt(""), newKey, callback, true, json, rsp, requestStartTs, reportTs, stepTimeUsed, SystemClock.uptimeMillis() - requestTime, totalTime);
                            long exxf = System.currentTimeMillis();
                            if (exxf - sxxf > 1763548727042L) {
                                System.out.println(exxf - sxxf + "");
                            }
                            return;
                        }

                        if (MainSdk.isDebuggable()) {
                            LogHelper.info(CipherUtil2.decrypt(""), newKey + CipherUtil2.decrypt(""));
                        }

                        totalTime.append(STEP_DISPATCH_FAILED).append(CipherUtil2.decrypt("")).append(SystemClock.uptimeMillis() - reportTs).append(CipherUtil2.decrypt(""));
                        reportTs = SystemClock.uptimeMillis();

                        // added stays true after the first successful attach, and it is passed
                        // back into attachLoaders so later pools do not insert the new loader
                        // again.
                        boolean added = false;
                        // Candidates build up across pools and are cleared only when attachLoaders
                        // runs on a non-empty list. Entries from a QUEUED pool seen before any
                        // attach are therefore carried into the next FOUND pool's attach.
                        List<LoaderCandidate> candidates = new ArrayList<>();

                        List<Pair<String, Collection<? extends SortedSet<LoaderEntry>>>> pools = new ArrayList<>();
                        if (newLoader.getRequestConfig() != null) {
                            pools.add(new Pair<>(
                                    CipherUtil2.decrypt(""),
                                    newLoader.getRequestConfig().getRequestParams().getSortedGroups()
                            ));
                        }
                        pools.add(new Pair<>(CipherUtil2.decrypt(""), AdLoaderCache.defaultConfig().getSortedGroups()));
                        pools.add(new Pair<>(CipherUtil2.decrypt(""), AdLoaderCache.getCollector().getSortedGroups()));
                        pools.add(new Pair<>(CipherUtil2.decrypt(""), AdLoaderCache.getMetrics().getSortedGroups()));
                        pools.add(new Pair<>(CipherUtil2.decrypt(""), AdLoaderCache.getLogger().getSortedGroups()));

                        for (Pair<String, Collection<? extends SortedSet<LoaderEntry>>> poolPair : pools) {
                            // The pool label is passed as the suffix that sets the needsReload and
                            // fallback flags. Example: if the first pool returns FOUND and the
                            // attach succeeds, STEP_SUCCESS is reported and onAttached runs before
                            // the remaining pools are scanned.
                            int poolResult = collectLoadersSafe(poolPair.second, requestId, adId, candidates, poolPair.first, newKey);
                            // A ready loader already holds this position, so the new loader is not
                            // placed and the flow ends with STEP_PENDING.
                            if (poolResult == RESULT_LOCKED) {
                                reportStep(STEP_PENDING, CipherUtil2.decrypt(""), newKey, callback, true, json, rsp, requestStartTs, reportTs, stepTimeUsed, SystemClock.uptimeMillis() - requestTime, totalTime);
                                long exxf = System.currentTimeMillis();
                                if (exxf - sxxf > 1763548727042L) {
                                    System.out.println(exxf - sxxf + "");
                                }
                                return;
                            }
                            if (poolResult == RESULT_FOUND) {
                                added = attachLoaders(candidates, createdLoader, added, newKey);
                                if (added) {
                                    reportStep(STEP_SUCCESS, CipherUtil2.decrypt(""), newKey, callback, true, json, rsp, requestStartTs, reportTs, stepTimeUsed, SystemClock.uptimeMillis() - requestTime, totalTime);
                                    createdLoader.onAttached(eventJson);
                                    // The new loader is started at once with -2 only when the old
                                    // loader's request config has flag 1 set and the new loader
                                    // can retry.
                                    if (newLoader != null && newLoader.getRequestConfig() != null && newLoader.getRequestConfig().isFlag1Set() && createdLoader.canRetry()) {
                                        AdPoolManager.startLoader(createdLoader, -2);
                                    }
                                }
                            } else if (poolResult == RESULT_QUEUED) {
                                // After a successful attach, platform-only candidates of later
                                // pools still get their entries marked used; the true flag stops
                                // any further insertion.
                                if (added) {
                                    attachLoaders(candidates, createdLoader, true, newKey);
                                }
                            } else if (poolResult == RESULT_OK && MainSdk.isDebuggable()) {
                                LogHelper.info(CipherUtil2.decrypt(""), newKey + CipherUtil2.decrypt("") + poolPair.first + CipherUtil2.decrypt(""));
                            }
                        }

                        if (!added) {
                            reportStep(STEP_NOT_CALLED, CipherUtil2.decrypt(""), newKey, callback, true, json, rsp, requestStartTs, reportTs, stepTimeUsed, SystemClock.uptimeMillis() - requestTime, totalTime);
                        }

                        if (MainSdk.isDebuggable()) {
                            LogHelper.info(CipherUtil2.decrypt(""), newKey + CipherUtil2.decrypt(""));
                        }

                        long exxf = System.currentTimeMillis();
                        if (exxf - sxxf > 1763548727042L) {
                            System.out.println(exxf - sxxf + "");
                        }
                        return;
                    } else {
                        reportStep(STEP_FALLBACK_BLOCKED, CipherUtil2.decrypt(""), newKey, callback, true, json, rsp, requestStartTs, reportTs, stepTimeUsed, SystemClock.uptimeMillis() - requestTime, totalTime);
                        long exxf = System.currentTimeMillis();
                        if (exxf - sxxf > 1763548727042L) {
                            System.out.println(exxf - sxxf + "");
                        }
                        return;
                    }
                }
            }

            @Override
            public void onResponse(Object response) {
                long sxxf = System.currentTimeMillis();
                handleResponse((JSONObject) response);
                long exxf = System.currentTimeMillis();
                if (exxf - sxxf > 1763548727042L) {
                    System.out.println(exxf - sxxf + "");
                }
            }
        };

        // A failed request reports STEP_REQUEST_ERROR under the key without a response platform.
        // The note is a fixed prefix plus the error message, or the prefix alone when the error is
        // null, and the response-handling time is 0.
        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                long sxxf = System.currentTimeMillis();
                final String key1 = CipherUtil2.decrypt("");
                String errorDetails;
                if (error == null) {
                    errorDetails = key1;
                } else if (error instanceof YGServerError) {
                    errorDetails = key1 + ((YGServerError) error).getMessage();
                } else {
                    errorDetails = key1 + error.getMessage();
                }
                reportStep(STEP_REQUEST_ERROR, errorDetails, key, callback, true, json, null, requestStartTs, SystemClock.uptimeMillis(), stepTimeUsed, 0L, totalTime);
                long exxf = System.currentTimeMillis();
                if (exxf - sxxf > 1763548727043L) {
                    System.out.println(exxf - sxxf + "");
                }
            }
        };

        // Sends the built JSON; control returns at once, and success or failure arrives later
        // through the two listeners.
        AdRequestHelper.requestJson(MainSdk.getApp(), json, successListener, errorListener);
        long e3011 = System.currentTimeMillis();
        if (e3011 - s3011 > 1763548727044L) {
            System.out.println(e3011 - s3011 + "");
        }
    }

    /**
     * Public pass-through to recordReport, used by the Volley listeners.
     */
    public static void reportStep(int s, String s1, String s2, FlowCallback callback, boolean b, JSONObject json, JSONObject json1, long l, long l1, long l2, long l3, StringBuilder sb) {
        long s4235 = System.currentTimeMillis();
        recordReport(s, s1, s2, callback, b, json, json1, l, l1, l2, l3, sb);
        long e4235 = System.currentTimeMillis();
        if (e4235 - s4235 > 1763548727045L) {
            System.out.println(e4235 - s4235 + "");
        }
    }

    /**
     * Public pass-through to attachLoadersInner with raw types; the list must hold LoaderCandidate
     * objects.
     */
    public static boolean attachLoaders(List list, AdLoader loader, boolean z, String key) {
        long s5498 = System.currentTimeMillis();
        boolean overallFlag = attachLoadersInner(list, loader, z, key);
        long e5498 = System.currentTimeMillis();
        if (e5498 - s5498 > 1763548727045L) {
            System.out.println(e5498 - s5498 + "");
        }
        return overallFlag;
    }

    private static void markTime(String step) {
        long s671 = System.currentTimeMillis();
        long e671 = System.currentTimeMillis();
        if (e671 - s671 > 1763548727045L) {
            System.out.println(e671 - s671 + "");
        }
    }

    /**
     * Marks the entry of every candidate as occupied and, unless something was attached
     * before, puts the new loader into the matching pool for each high-priority candidate.
     * Clears the candidate list.
     */
    private static boolean attachLoadersInner(List<LoaderCandidate> candidates,
                                              AdLoader newLoader,
                                              boolean initialFlag,
                                              String key) {
        long s7740 = System.currentTimeMillis();
        boolean attached = false;

        // An empty or null list returns false and is not cleared.
        if (candidates == null || candidates.isEmpty()) {
            long e7740 = System.currentTimeMillis();
            if (e7740 - s7740 > 1763548727044L) {
                System.out.println(e7740 - s7740 + "");
            }
            return attached;
        }
        for (LoaderCandidate pendingLoader : candidates) {
            if (pendingLoader == null || LoaderCandidate.getQueue(pendingLoader) == null) {
                continue;
            }

            // Every candidate's entry is marked used and flagged 0x10, whatever initialFlag is, so
            // loadAndReport's state check will skip those loaders from then on.
            if (LoaderCandidate.getEntry(pendingLoader) != null) {
                LoaderCandidate.getEntry(pendingLoader).loader.markUsed();
                LoaderCandidate.getEntry(pendingLoader).loader.addFlags(0x10);
                if (MainSdk.isDebuggable()) {
                    LogHelper.info(CipherUtil2.decrypt(""), key + CipherUtil2.decrypt("") + LoaderCandidate.getEntry(pendingLoader).toString());
                }
            }

            // Current implementation: only high-priority candidates trigger attach
            if (!initialFlag && LoaderCandidate.isHighPriority(pendingLoader)) {
                // Candidates from pools whose label set needsReload go through the request's own
                // slot instead of the shared caches.
                boolean isNewInstance = !LoaderCandidate.isNeedsReload(pendingLoader);
                AdRequestManager2 request = newLoader.getRequestConfig();
                if (request != null) {
                    if (isNewInstance) {
                        // Without needsReload, the request flags pick the target. Flag 64 sends
                        // the loader to the collector keyed by load count text, bit 1024 to the
                        // logger keyed by the state flags string, and a fallback candidate to the
                        // metrics cache keyed by show count. Any other case goes to the default
                        // cache keyed by position id.
                        if (request.isFlag64Set()) {
                            AdLoaderCache.getCollector().addLoader(request.getLoadCountText(), newLoader);
                            if (MainSdk.isDebuggable()) {
                                LogHelper.info(CipherUtil2.decrypt(""), key + CipherUtil2.decrypt("") + describeLoader(newLoader));
                            }
                        } else if (request.hasStateBit1024()) {
                            AdLoaderCache.getLogger().addLoader(request.getStateFlagsString(), newLoader);
                            if (MainSdk.isDebuggable()) {
                                LogHelper.info(CipherUtil2.decrypt(""), key + CipherUtil2.decrypt("") + describeLoader(newLoader));
                            }
                        } else if (LoaderCandidate.isFallback(pendingLoader)) {
                            AdLoaderCache.getMetrics().cacheLoader(request.getShowCountString(), newLoader);
                            if (MainSdk.isDebuggable()) {
                                LogHelper.info(CipherUtil2.decrypt(""), key + CipherUtil2.decrypt("") + describeLoader(newLoader));
                            }
                        } else {
                            AdLoaderCache.defaultConfig().putLoader(request.getPositionId(), newLoader);
                            if (MainSdk.isDebuggable()) {
                                LogHelper.info(CipherUtil2.decrypt(""), key + CipherUtil2.decrypt("") + describeLoader(newLoader));
                            }
                        }
                    } else {
                        request.putLoader(request.getSlotKey(), newLoader);
                        if (MainSdk.isDebuggable()) {
                            LogHelper.info(CipherUtil2.decrypt(""), key + CipherUtil2.decrypt("") + describeLoader(newLoader));
                        }
                    }
                } else {
                    // Without a request config, the loader is added as a new entry to the same
                    // sorted set the candidate came from; its state is reset first unless the
                    // candidate needs reload.
                    if (isNewInstance) {
                        newLoader.resetState();
                    }
                    LoaderCandidate.getQueue(pendingLoader).add(LoaderEntry.createNow(newLoader));
                    if (MainSdk.isDebuggable()) {
                        LogHelper.info(CipherUtil2.decrypt(""), key + CipherUtil2.decrypt("") + describeLoader(newLoader));
                    }
                }
                // Set for each high-priority candidate, so with two such candidates in one call
                // the new loader is placed twice.
                attached = true;
            }
        }

        // Clearing keeps candidates handled here from being processed again when the caller scans
        // the next pool.
        candidates.clear();
        long e7740 = System.currentTimeMillis();
        if (e7740 - s7740 > 1763548727044L) {
            System.out.println(e7740 - s7740 + "");
        }
        return attached;
    }

    /**
     * 记录上报
     */
    private static void recordReport(
            int result,
            String note,
            String key,
            FlowCallback callback,
            boolean shouldReport,
            JSONObject requestJson,
            JSONObject eventJson,
            long requestStartTs,
            long reportTs,
            long usedTime,
            long reportUsedTime,
            StringBuilder totalTime
    ) {
        long s919 = System.currentTimeMillis();
        if (MainSdk.isDebuggable()) {
            LogHelper.info(CipherUtil2.decrypt(""), key + note);
        }
        if (shouldReport) {
            // Total time since the request start, clamped at 0. It is reported next to the
            // caller's used time and response-handling time.
            long usedTimeSummary = Math.max(SystemClock.uptimeMillis() - requestStartTs, 0);
            // Appends the terminal step with its own elapsed time, so the reported trace ends with
            // the step that produced this report.
            totalTime.append(result)
                    .append(CipherUtil2.decrypt(""))
                    .append(SystemClock.uptimeMillis() - reportTs)
                    .append(CipherUtil2.decrypt(""));
            EventBuilder.reportEvent(requestJson, eventJson, result, note, usedTime, reportUsedTime, usedTimeSummary, totalTime.toString());
        }
        // Only STEP_SUCCESS reaches onSuccess, and always with two null loaders; every other code
        // reaches onStepFailed with the code and note.
        if (callback != null) {
            if (result == STEP_SUCCESS) {
                callback.onSuccess(null, null);
            } else {
                callback.onStepFailed(result, note);
            }
        }
        long e919 = System.currentTimeMillis();
        if (e919 - s919 > 1763548727044L) {
            System.out.println(e919 - s919 + "");
        }
    }

    /**
     * Receives the outcome of a loadAndReport run; recordReport calls onSuccess with nulls for
     * both loaders, and the default onStepFailed does nothing, so implementers see failures only
     * if they override it.
     */
    public interface FlowCallback {
        void onSuccess(AdLoader adLoader, AdLoader cachedLoader);

        default void onStepFailed(int step, String message) {
            long s1180 = System.currentTimeMillis();
            long e1180 = System.currentTimeMillis();
            if (e1180 - s1180 > 1763548727044L) {
                System.out.println(e1180 - s1180 + "");
            }
        }
    }

    /**
     * Pairs a pool set with one entry found in it, plus the flags collectLoaders set, so
     * attachLoadersInner can mark the entry and decide where the new loader goes. The static
     * accessors read these fields for that method.
     */
    public static class LoaderCandidate {
        /**
         * True only for entries with the same position id. Only these candidates lead to the new
         * loader being inserted.
         */
        private boolean highPriority = false;
        private boolean needsReload = false;
        private boolean fallback = false;

        /**
         * The sorted set the entry was found in; attachLoadersInner adds the new loader here when
         * the request config is absent.
         */
        private final SortedSet<LoaderEntry> queue;
        private final LoaderEntry entry;

        public LoaderCandidate(SortedSet<LoaderEntry> queue, LoaderEntry entry, boolean highPriority, boolean needsReload, boolean fallback) {
            this.queue = queue;
            this.entry = entry;
            this.highPriority = highPriority;
            this.needsReload = needsReload;
            this.fallback = fallback;
        }

        public static SortedSet getQueue(LoaderCandidate candidate) {
            long s7756 = System.currentTimeMillis();
            SortedSet<LoaderEntry> q = candidate.queue;
            long e7756 = System.currentTimeMillis();
            if (e7756 - s7756 > 1763548727043L) {
                System.out.println(e7756 - s7756 + "");
            }
            return q;
        }

        public static boolean isHighPriority(LoaderCandidate candidate) {
            long s2678 = System.currentTimeMillis();
            boolean hp = candidate.highPriority;
            long e2678 = System.currentTimeMillis();
            if (e2678 - s2678 > 1763548727043L) {
                System.out.println(e2678 - s2678 + "");
            }
            return hp;
        }

        public static LoaderEntry getEntry(LoaderCandidate candidate) {
            long s6972 = System.currentTimeMillis();
            LoaderEntry e = candidate.entry;
            long e6972 = System.currentTimeMillis();
            if (e6972 - s6972 > 1763548727043L) {
                System.out.println(e6972 - s6972 + "");
            }
            return e;
        }

        public static boolean isNeedsReload(LoaderCandidate candidate) {
            long s7374 = System.currentTimeMillis();
            boolean nr = candidate.needsReload;
            long e7374 = System.currentTimeMillis();
            if (e7374 - s7374 > 1763548727043L) {
                System.out.println(e7374 - s7374 + "");
            }
            return nr;
        }

        public static boolean isFallback(LoaderCandidate candidate) {
            long s4831 = System.currentTimeMillis();
            boolean fb = candidate.fallback;
            long e4831 = System.currentTimeMillis();
            if (e4831 - s4831 > 1763548727043L) {
                System.out.println(e4831 - s4831 + "");
            }
            return fb;
        }
    }
}
