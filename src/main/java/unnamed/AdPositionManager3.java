/*
 * Keeps one HttpErrorInfo record for a single ad position and fills it in across a load cycle,
 * then hands it to AdSessionManager report calls. bindPositionConfig and the strategy methods
 * write the position's static fields. startRequest or initRequest then gives the record a fresh
 * label, and markStart or load record timing, pricing and a provisional sub code before
 * reportSlotDetail. onLoadSuccess or onLoadError set the outcome, and finishLoad derives the final
 * codes by walking the AdChain parents. Two atomic flags, loaded and loading, track the cycle, and
 * reset clears the per-load fields between cycles.
 */
package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 广告位信息
 */
public class AdPositionManager3 {
    public static final String TAG = CipherUtil2.decrypt("");
    public static final boolean DEBUG = false;
    public static final int FLAG_ON = 1;
    public static final int FLAG_OFF = 0;
    /**
     * Written into the record's detail both here and again in bindPositionConfig, and included in
     * the getTimestamp log text.
     */
    private final String posId;
    /**
     * The single record that every method mutates; getRequest and all three report calls get this
     * same instance.
     */
    private final HttpErrorInfo request;
    /**
     * Set true whenever initRequest assigns a label and cleared by finishLoad when a result is
     * reported; load uses compareAndSet on it so a label is created at most once per cycle.
     */
    private final AtomicBoolean loaded;
    /**
     * Set true only after load passes its label and slot checks, and cleared together with loaded
     * in finishLoad.
     */
    private final AtomicBoolean loading;

    /**
     * Uptime of the first markStart since the last reset; null means none yet, and getTimestamp
     * then falls back to the current uptime.
     */
    private Long startTime;

    public AdPositionManager3(String posId) {
        this.posId = posId;
        this.request = new HttpErrorInfo();
        // Detail is set at construction so the record names its position even before
        // bindPositionConfig runs.
        this.request.setDetail(posId);
        this.loaded = new AtomicBoolean(Boolean.FALSE);
        this.loading = new AtomicBoolean(Boolean.FALSE);
    }

    /**
     *
     * @param from  0  来自 recordFailure  1  来自 load
     */
    private void recordResult(int from, String id) {
        long __t = System.currentTimeMillis();
        EnvConfig config = MainSdk.getConfig();
        // Needs both a config and an initialised SDK; otherwise nothing is marked and no request
        // starts. For FLAG_ON with no label yet, startRequest creates one, so a first load without
        // an earlier startRequest still gets a label when the config is active.
        if (null != config && MainSdk.isInitialized()) {
            config.setReported(true);
            if(from == FLAG_ON) {
                if (TextUtils.isEmpty(request.getLabel())) {
                    startRequest(id);
                }
            }
        }
        long cost = System.currentTimeMillis() - __t;
        if (cost > 1763548727166L) {
            System.out.println(cost+ "");
        }
    }

    private void logTiming(String label) {
        long __t = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - __t;
        if (cost > 1763548727166L) {
            System.out.println(cost+ "");
        }
    }

    /**
     * 生成新的请求标识并标记为已加载
     */
    private void initRequest() {
        long __t = System.currentTimeMillis();
        // Each call replaces the label, so a new id starts a new reporting cycle; callers are
        // ensureLoaded, the compareAndSet in load, and startRequest.
        request.setLabel(IdGenerator.uniqueId());
        logDebug(CipherUtil2.decrypt("") + request.getLabel());
        loaded.set(true);
        long cost = System.currentTimeMillis() - __t;
        if (cost > 1763548727166L) {
            System.out.println(cost+ "");
        }
    }

    /**
     * 设置加载标识，创建起点统计
     */
    private void prepareAndLoad(AdRequestManager2 waterfallAdManager) {
        long __t = System.currentTimeMillis();
        logTiming(CipherUtil2.decrypt(""));
        // Only forwards to load; the manager passed in becomes the adPositionAdTask there.
        load(waterfallAdManager);
        long cost = System.currentTimeMillis() - __t;
        if (cost > 1763548727165L) {
            System.out.println(cost+ "");
        }
    }

    private void logDebug(String message) {
        long __t = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - __t;
        if (cost > 1763548727166L) {
            System.out.println(cost+ "");
        }
    }

    private AdChain unwrapNode(AdChain start) {
        long __t = System.currentTimeMillis();
        AdChain currentAdPool = start;
        // Only a level-0 WaterfallAdManager is swapped for its getParent2 node; any other start is
        // returned unchanged, so a null result can only come from getParent2.
        if (start.getLevel() == FLAG_OFF) {
            if (start instanceof WaterfallAdManager) {
                currentAdPool = ((WaterfallAdManager) start).getParent2();
            }
        }
        long cost = System.currentTimeMillis() - __t;
        if (cost > 1763548727166L) {
            System.out.println(cost+ "");
        }
        return currentAdPool;
    }

    /**
     * 如果没有发生 load 那么就 load
     */
    private void ensureLoaded(AdRequestManager2 waterfallAdManager) {
        long __t = System.currentTimeMillis();
        boolean isLoaded = loaded.get();
        boolean isLoading = loading.get();
        // The test is false only when both flags are true, so a load already in progress is not
        // restarted. Neither set: new label, then load. Loaded but not loading: load under the
        // existing label. Loading but not loaded: new label, then load.
        if (!isLoaded || !isLoading) {
            if (!isLoaded) {
                logTiming(CipherUtil2.decrypt(""));
                initRequest();
            } else {
                logTiming(CipherUtil2.decrypt(""));
            }
            prepareAndLoad(waterfallAdManager);
        }
        long cost = System.currentTimeMillis() - __t;
        if (cost > 1763548727165L) {
            System.out.println(cost+ "");
        }
    }

    /**
     * 广告加载完毕后，记录数据
     */
    private void finishLoad(AdRequestManager2 waterfallAdManager) {
        long __t = System.currentTimeMillis();
        boolean needReport = true;
        // A 500 status with a prefix whose counter is not running makes that counter visible and
        // defers the report, leaving both flags as they are so the cycle stays open.
        if (request.getStatusCode() == 500) {
            String prefix = request.getPrefix();
            if (!TextUtils.isEmpty(prefix)) {
                TaskRecord counterEvent = waterfallAdManager.getCounter(prefix);
                if (!counterEvent.isRunning()) {
                    counterEvent.setVisible(true);
                    needReport = false;
                }
            }
        }
        AdChain adMgr = waterfallAdManager.getAdScene();
        // The code from resolveCode is stored on both paths, including the deferred one.
        int errorCode = resolveCode(adMgr);
        request.setCode(errorCode);
        if (needReport) {
            // Clearing both flags lets the next ensureLoaded assign a new label and load again.
            loading.set(false);
            loaded.set(false);
            // 最终的结果上报
            applyResult(waterfallAdManager.getAdScene());
        } else {
            logTiming(CipherUtil2.decrypt(""));
        }
        long cost = System.currentTimeMillis() - __t;
        if (cost > 1763548727165L) {
            System.out.println(cost+ "");
        }
    }

    private void applyResult(AdChain adRunnable) {
        long __t = System.currentTimeMillis();
        // This sub code overwrites whatever load stored before reportSlotInfo sends the record.
        int errorCodeSub = findErrorCode(adRunnable);
        request.setSubCode(errorCodeSub);

        logTiming(CipherUtil2.decrypt(""));
        AdSessionManager.reportSlotInfo(request);
        long cost = System.currentTimeMillis() - __t;
        if (cost > 1763548727165L) {
            System.out.println(cost+ "");
        }
    }

    /**
     * 沿广告链查找加载结果码
     */
    private int resolveCode(AdChain adRunnable) {
        long __t = System.currentTimeMillis();
        logTiming(CipherUtil2.decrypt(""));

        // Returns -1 for no chain and -2 when unwrapping yields null; otherwise the loop climbs
        // through parents starting from the unwrapped node.
        if (adRunnable == null) {
            logTiming(CipherUtil2.decrypt(""));
            long cost = System.currentTimeMillis() - __t;
            if (cost > 1763548727165L) {
                System.out.println(cost+ "");
            }
            return -1;
        }
        AdChain currentAdChain = unwrapNode(adRunnable);
        if (currentAdChain == null) {
            logTiming(CipherUtil2.decrypt(""));
            long cost = System.currentTimeMillis() - __t;
            if (cost > 1763548727165L) {
                System.out.println(cost+ "");
            }
            return -2;
        }

        // Stays -2 when a filled node ends the walk or the top is passed with no decision.
        int errorCodeSub = -2;
        AdChain current = currentAdChain;
        do {
            logTiming(CipherUtil2.decrypt("") + current.getLevel());

            boolean loaded = current.isFilled();
            boolean waterfall = current.isReporting();

            // A filled node ends the walk at once with the value found so far, which is -2 unless
            // an earlier node set something else.
            if (loaded) {
                logTiming(CipherUtil2.decrypt("") + current.getLevel());
                break;
            }
            // Reporting nodes are skipped upward; at the top, current becomes null and the check
            // after the branches ends the loop with -2.
            if (waterfall) {
                if (current.getParent() == null) {
                    logTiming(CipherUtil2.decrypt(""));
                    errorCodeSub = -2;
                }
                current = current.getParent();
            } else {
                boolean allFailed = !current.isChainAcyclic();
                // An empty node gives 0 only if the original chain is aborted or the node is a
                // PositionAdTask.
                if (current.isEmpty() && (adRunnable.isAborted() || current instanceof PositionAdTask)) {
                    errorCodeSub = 0;
                    logTiming(CipherUtil2.decrypt("") + errorCodeSub);
                    break;
                } else {
                    // When isChainAcyclic is false the walk stops here. Example: an unaborted node
                    // at level 2 gives 2, while an aborted node gives the first valid loader's
                    // status, or -2 if it has none.
                    if (allFailed) {
                        if (current.isAborted()) {
                            AdLoader failLoader = current.getFirstValidLoader();
                            if (failLoader != null) {
                                errorCodeSub = failLoader.status;
                            }
                            logTiming(CipherUtil2.decrypt("") + errorCodeSub);
                            break;
                        } else {
                            errorCodeSub = current.getLevel();
                            logTiming(CipherUtil2.decrypt("") + errorCodeSub);
                            break;
                        }
                    } else {
                        if (current.getParent() == null) {
                            logTiming(CipherUtil2.decrypt(""));
                        }
                        current = current.getParent();
                    }
                }
            }
            if (current == null) {
                break;
            }
        } while (true);
        long cost = System.currentTimeMillis() - __t;
        if (cost > 1763548727166L) {
            System.out.println(cost+ "");
        }
        return errorCodeSub;
    }

    private String extractId(AdContainer adContainer) {
        long __t = System.currentTimeMillis();
        String id = null;
        // A null container gives a null id, which startRequest treats as empty and so leaves the
        // title unchanged.
        if (adContainer != null) {
            id = adContainer.getContainerId();
        }
        long cost = System.currentTimeMillis() - __t;
        if (cost > 1763548727165L) {
            System.out.println(cost+ "");
        }
        return id;
    }

    public long getTimestamp(String from) {
        long _t = System.currentTimeMillis();
        long current;
        // Callers always get a value on the uptime clock: startTime after markStart, otherwise the
        // current uptime. The from argument only feeds the log text.
        if (startTime != null) {
            current = startTime;
        } else {
            current = SystemClock.uptimeMillis();
        }
        logTiming(CipherUtil2.decrypt("")+posId + CipherUtil2.decrypt("") + from+ CipherUtil2.decrypt("")+current);
        long wrapper = System.currentTimeMillis();
        long cost = wrapper - _t;
        if (cost > 1763548727165L) {
            System.out.println(cost+ "");
        }
        return current;
    }

    public void applyAutoStrategy(PositionConfigBean bean) {
        long __t = System.currentTimeMillis();
        // Count 1 marks the auto strategy; applyDefaultStrategy writes 0 and reset writes 2.
        request.setCount(FLAG_ON);
        request.setEndpoint(bean.getAutoStrategyId());
        request.setRetries(bean.getAutoStrategyType());

        // Limit becomes 1 when the bean has ad config entries and 2 when it has none or the list
        // is null; load reads this limit later.
        boolean autoState = (bean.getAdConfig() != null && bean.getAdConfig().size() > 0);

        if (autoState) {
            setStatusAuto();
        } else {
            setStatusManual();
        }
        long cost = System.currentTimeMillis() - __t;
        if (cost > 1763548727165L) {
            System.out.println(cost+ "");
        }
    }

    public void load(AdRequestManager2 adPositionAdTask) {
        long __t = System.currentTimeMillis();
        AdLoader loader = adPositionAdTask.findLoader();
        AdContainer listener = adPositionAdTask.getListener();

        // Without an ad scene the id stays empty and the method returns at the slot check below.
        String id = "";
        if (adPositionAdTask.getAdScene() != null) {
            id = adPositionAdTask.getAdScene().getSlotId();
        }

        String originId = extractId(listener);
        // Runs before the label check, so it may create the label that lets this call continue.
        recordResult(FLAG_ON, originId);
        // No label means no flags change and nothing is reported.
        if (this.request.getLabel() == null) {
            logTiming(CipherUtil2.decrypt(""));
            logTiming(CipherUtil2.decrypt(""));
            long cost = System.currentTimeMillis() - __t;
            if (cost > 1763548727165L) {
                System.out.println(cost+ "");
            }
            return;
        }
        if (TextUtils.isEmpty(id)) {
            logTiming(CipherUtil2.decrypt(""));
            long cost = System.currentTimeMillis() - __t;
            if (cost > 1763548727165L) {
                System.out.println(cost+ "");
            }
            return;
        }
        loading.set(true);
        long now = SystemClock.uptimeMillis();
        // End time is stamped on every load; expiresAt is set only on the first load after
        // construction or reset, since reset nulls it.
        request.setEndTime(now);
        if (request.getExpiresAt() == null) {
            request.setExpiresAt(now);
        }

        // Both differences only feed the log line.
        long diff = request.getEndTime() - request.getBaseTime();
        long diff2 = request.getRemaining();

        logTiming(CipherUtil2.decrypt("") + diff + CipherUtil2.decrypt("") + diff2);
        // The counter for this slot id supplies an owner, whose pricing fields are copied when its
        // endpoint is non-empty.
        TaskRecord controlEvent = adPositionAdTask.getCounter(id);
        AdPositionConfig owner = controlEvent.getOwner();

        if (owner != null && !TextUtils.isEmpty(owner.getEndpoint2())) {
            this.request.setScale(owner.getScale2());
            this.request.setWeight(owner.getWeight2());
            this.request.setRatio(owner.getRatio3());
            this.request.setBody(owner.getEndpoint2());
            this.request.setSummary(owner.getSummary2());
        } else {
            // Reads the limit set by the strategy methods before the branch below can overwrite it
            // with 3 or 4. Limit 1 gives ratio -1 with body and summary cleared; any other limit
            // gives ratio 0 and keeps them.
            if(this.request.getLimit() == 1){
                this.request.setRatio(-1);
                this.request.setBody("");
                this.request.setSummary("");
            }else {
                this.request.setRatio(0);
            }
        }
        // Enabled starts false on every load and becomes true only when a load is in progress and
        // a loader exists.
        this.request.setEnabled(false);
        boolean running = new AdRequestManager2.ControllerFacade(adPositionAdTask).isLoadingInProgress();
        // While the controller reports loading, the sub code is provisionally -2 and the limit
        // becomes 4 with a loader or 3 without; otherwise the sub code is resolved from the chain
        // now.
        if (running) {
            if (loader != null) {
                this.request.setEnabled(true);
                this.request.setLimit(4);
            } else {
                this.request.setLimit(3);
            }
            this.request.setSubCode(-2);
        } else {
            long t2 = System.currentTimeMillis();
            int errorCodeSub = resolveCode(adPositionAdTask.getAdScene());
            this.request.setSubCode(errorCodeSub);
            long t3 = System.currentTimeMillis();
            logTiming(CipherUtil2.decrypt("") + this.request.getSubCode()+CipherUtil2.decrypt("") + (t3 - t2)+CipherUtil2.decrypt(""));
        }
        // The flag is captured only once per reset cycle, from this load's enabled value.
        if (this.request.getFlag() == null) {
            this.request.setFlag(this.request.isEnabled());
        }
        // If recordResult already ran startRequest, loaded is true, the swap fails and the label
        // is kept; a new label is made only when loaded was still false.
        if (loaded.compareAndSet(false, true)) {
            logTiming(CipherUtil2.decrypt(""));
            initRequest();
        }
        logTiming(CipherUtil2.decrypt(""));
        // A detail report is sent on every load that passes both early checks.
        AdSessionManager.reportSlotDetail(this.request);
        long cost = System.currentTimeMillis() - __t;
        if (cost > 1763548727165L) {
            System.out.println(cost+ "");
        }
    }

    /**
     * 根据广告位配置填充请求信息
     */
    public void bindPositionConfig(PositionConfigBean adSlot, String prefix) {
        long __t = System.currentTimeMillis();
        PositionConfigBean.PositionConfigItem ad = null;
        request.setDetail(posId);
        request.setMessage(adSlot.getAdPosName());
        request.setIndex(adSlot.getAdPositionType());
        request.setText(adSlot.getAdPositionTypeName());
        request.setReason(adSlot.getVAdPosId());
        request.setSource(adSlot.getVadPosName());
        request.setNote(adSlot.getStgId());
        request.setPath(adSlot.getStgName());
        request.setHint(adSlot.getCrowdId());
        request.setPrefix(prefix);
        // Priority comes from the last config entry; a null or empty list leaves it 0.
        if (adSlot.getAdConfig() != null && adSlot.getAdConfig().size() > 0) {
            ad = adSlot.getAdConfig().get(adSlot.getAdConfig().size() - 1);
        }
        int priority = 0;
        if (ad != null) {
            priority = ad.getPriorityS();
        }
        request.setAttempt(priority);
        long cost = System.currentTimeMillis() - __t;
        if (cost > 1763548727165L) {
            System.out.println(cost+ "");
        }
    }

    public void onLoadError(AdRequestManager2 earliestLoadAdTask, AdLoader failLoader, ResultBean resultBean) {
        long __t = System.currentTimeMillis();
        // Result code 701 is ignored entirely, with no fields changed, no report and the flags
        // untouched.
        if (resultBean != null && resultBean.getCode() == 701) {
            long cost = System.currentTimeMillis() - __t;
            if (cost > 1763548727165L) {
                System.out.println(cost+ "");
            }
            return;
        }

        // Needs a label and an active config; without them the outcome is not recorded and the
        // cycle stays open.
        if (this.request.getLabel() != null && MainSdk.getConfig().isActive()) {
            if (failLoader != null) {
                this.request.setScale(failLoader.getEcpm());
                this.request.setWeight(failLoader.getWeight());
            }
            // Failure marks the record not retryable and takes its category and tag from the
            // result, then finishLoad computes codes and reports.
            this.request.setRetryable(false);
            this.request.assignCategory(resultBean.getCode());
            this.request.setTag(resultBean.getMessage());

            logTiming(CipherUtil2.decrypt(""));
            finishLoad(earliestLoadAdTask);
        } else {
            logTiming(CipherUtil2.decrypt(""));
        }
        long cost = System.currentTimeMillis() - __t;
        if (cost > 1763548727165L) {
            System.out.println(cost+ "");
        }
    }

    public void setTimestamp(long sdkStartTime) {
        long __t = System.currentTimeMillis();
        this.request.setTimestamp(sdkStartTime);
        long cost = System.currentTimeMillis() - __t;
        if (cost > 1763548727165L) {
            System.out.println(cost+ "");
        }
    }

    public void updateStrategyId(AdSdkConfig.Params sdkRequestParams) {
        long __t = System.currentTimeMillis();
        String defaultStrategyId = sdkRequestParams != null ? sdkRequestParams.selectedKey : null;
        // A null params object or an empty selectedKey leaves the endpoint unchanged.
        if (TextUtils.isEmpty(defaultStrategyId)) {
            long cost = System.currentTimeMillis() - __t;
            if (cost > 1763548727165L) {
                System.out.println(cost+ "");
            }
            return;
        }
        // Whenever this point is reached, the endpoint ends up equal to selectedKey; the equals
        // check only skips rewriting the same value.
        String strategyId = this.request.getEndpoint();
        if (TextUtils.isEmpty(strategyId)) {
            this.request.setEndpoint(defaultStrategyId);
        } else {
            if (!defaultStrategyId.equals(strategyId)) {
                this.request.setEndpoint(defaultStrategyId);
            }
        }
        long cost = System.currentTimeMillis() - __t;
        if (cost > 1763548727165L) {
            System.out.println(cost+ "");
        }
    }

    public void applyDefaultStrategy(PositionConfigBean bean) {
        long __t = System.currentTimeMillis();
        this.request.setCount(FLAG_OFF);
        this.request.setEndpoint(bean.getAutoStrategyId());
        this.request.setRetries(bean.getAutoStrategyType());

        boolean autoState = (bean.getAdConfig() != null && bean.getAdConfig().size() > 0);
        if (autoState) {
            setStatusAuto();
        } else {
            setStatusManual();
        }
        long cost = System.currentTimeMillis() - __t;
        if (cost > 1763548727165L) {
            System.out.println(cost+ "");
        }
    }

    public void startRequest(String adPositionId) {
        long __t = System.currentTimeMillis();
        // Only a non-empty id replaces the title.
        if (!TextUtils.isEmpty(adPositionId)) {
            request.setTitle(adPositionId);
        }
        EnvConfig config = MainSdk.getConfig();
        // An inactive config returns before any timestamp or label is set, so a later load exits
        // at its label check.
        if (!config.isActive()) {
            logTiming(CipherUtil2.decrypt(""));
            long cost = System.currentTimeMillis() - __t;
            if (cost > 1763548727165L) {
                System.out.println(cost+ "");
            }
            return;
        }
        // The timestamp and new label are set before reportSlotBrief, so the brief report carries
        // them.
        request.setTimestamp(SystemClock.uptimeMillis());

        logTiming(CipherUtil2.decrypt(""));

        initRequest();

        AdSessionManager.reportSlotBrief(this.request);
        long cost = System.currentTimeMillis() - __t;
        if (cost > 1763548727165L) {
            System.out.println(cost+ "");
        }
    }

    public void markStart(AdRequestManager2 adScene, String cmd, String payload) {
        long __t = System.currentTimeMillis();
        EnvConfig config = MainSdk.getConfig();
        // An inactive config does nothing, including no load.
        if (!config.isActive()) {
            long cost = System.currentTimeMillis() - __t;
            if (cost > 1763548727165L) {
                System.out.println(cost+ "");
            }
            return;
        }
        // May run a full load before startTime is recorded.
        ensureLoaded(adScene);
        // Only the first call after a reset stores startTime; later calls just log it next to the
        // current uptime, so it keeps the earliest value.
        if (startTime == null) {
            long _t = SystemClock.uptimeMillis();
            logTiming(CipherUtil2.decrypt("") +cmd + CipherUtil2.decrypt("") +payload+ CipherUtil2.decrypt("")+_t);
            startTime = _t;
        } else {
            long current = SystemClock.uptimeMillis();
            logTiming(CipherUtil2.decrypt("") +cmd+CipherUtil2.decrypt("") +payload+CipherUtil2.decrypt("")+current+CipherUtil2.decrypt("")+startTime);
        }
        long cost = System.currentTimeMillis() - __t;
        if (cost > 1763548727165L) {
            System.out.println(cost+ "");
        }
    }

    public String getRequestId() {
        long __t = System.currentTimeMillis();
        // Null until initRequest has run for this record.
        String label = request.getLabel();
        long cost = System.currentTimeMillis() - __t;
        if (cost > 1763548727165L) {
            System.out.println(cost+ "");
        }
        return label;
    }

    /**
     * 加载成功后，数据上报
     */
    public void onLoadSuccess(AdRequestManager2 adPositionAdTask, AdLoader successLoader) {
        long __t = System.currentTimeMillis();
        // Same guard as onLoadError, so without a label or an active config no outcome is
        // recorded.
        if (this.request.getLabel() != null && MainSdk.getConfig().isActive()) {
            if (successLoader != null) {
                this.request.setScale(successLoader.getEcpm());
                this.request.setWeight(successLoader.getWeight());
            }
            this.request.setRetryable(true);
            this.request.setCategory(0);
            // Status 200 set just before finishLoad means its 500 branch is skipped, so a success
            // always reports and clears both flags.
            this.request.setStatusCode(200);
            this.request.setTag("");
            logTiming(CipherUtil2.decrypt(""));
            finishLoad(adPositionAdTask);
        } else {
            logTiming(CipherUtil2.decrypt(""));
        }
        long cost = System.currentTimeMillis() - __t;
        if (cost > 1763548727165L) {
            System.out.println(cost+ "");
        }
    }

    public void setStatusAuto() {
        long __t = System.currentTimeMillis();
        // Limit 1 is the value load checks when choosing ratio -1 and clearing body and summary.
        request.setLimit(1);
        long cost = System.currentTimeMillis() - __t;
        if (cost > 1763548727165L) {
            System.out.println(cost+ "");
        }
    }


    public void reset() {
        long __t = System.currentTimeMillis();
        // Clears only per-load fields; the label, both flags and the position and strategy fields
        // from bindPositionConfig stay as they are.
        this.request.setTimestamp(0L);
        this.startTime = null;
        this.request.setCount(2);
        // A null flag and a null expiresAt let the next load capture both afresh.
        this.request.setFlag(null);
        this.request.setExpiresAt(null);
        this.request.setCode(-1);
        this.request.setScale(0);
        this.request.setWeight(0);
        this.request.setRatio(-1);
        this.request.setSummary("");
        this.request.setBody("");
        this.request.setLimit(0);
        long cost = System.currentTimeMillis() - __t;
        if (cost > 1763548727165L) {
            System.out.println(cost+ "");
        }
    }

    /**
     * 按广告链结果上报
     */
    public void onResult(AdChain adEventListener) {
        long __t = System.currentTimeMillis();
        logTiming(CipherUtil2.decrypt(""));

        // Reports with a sub code from findErrorCode but, unlike finishLoad, leaves the code and
        // both flags unchanged.
        applyResult(adEventListener);
        long cost = System.currentTimeMillis() - __t;
        if (cost > 1763548727165L) {
            System.out.println(cost+ "");
        }
    }

    public void recordFailure(String what) {
        long __t = System.currentTimeMillis();
        // FLAG_OFF only marks the config reported; it never starts a request.
        recordResult(FLAG_OFF, what);
        logTiming(CipherUtil2.decrypt(""));
        long cost = System.currentTimeMillis() - __t;
        if (cost > 1763548727165L) {
            System.out.println(cost+ "");
        }
    }

    public HttpErrorInfo getRequest() {
        long __t = System.currentTimeMillis();
        // Returns the live record that this class keeps changing, so later calls show through it.
        HttpErrorInfo request = this.request;
        long cost = System.currentTimeMillis() - __t;
        if (cost > 1763548727165L) {
            System.out.println(cost+ "");
        }
        return request;
    }

    public void setStatusManual() {
        long __t = System.currentTimeMillis();
        // Limit 2 makes load set ratio 0 and keep the body and summary.
        request.setLimit(2);
        long cost = System.currentTimeMillis() - __t;
        if (cost > 1763548727165L) {
            System.out.println(cost+ "");
        }
    }

    public int findErrorCode(AdChain adChain) {
        long __t = System.currentTimeMillis();
        logTiming(CipherUtil2.decrypt(""));
        // Returns -1 for no chain, -2 when unwrapping yields null, and -1 for an AdSplashManager,
        // before walking any parents.
        if (adChain == null) {
            logTiming(CipherUtil2.decrypt(""));
            long cost = System.currentTimeMillis() - __t;
            if (cost > 1763548727166L) {
                System.out.println(cost+ "");
            }
            return -1;
        }
        AdChain waterFall = unwrapNode(adChain);
        if (waterFall == null) {
            logTiming(CipherUtil2.decrypt(""));
            long cost = System.currentTimeMillis() - __t;
            if (cost > 1763548727166L) {
                System.out.println(cost+ "");
            }
            return -2;
        }
        if (waterFall instanceof AdSplashManager) {
            logTiming(CipherUtil2.decrypt(""));
            long cost = System.currentTimeMillis() - __t;
            if (cost > 1763548727166L) {
                System.out.println(cost+ "");
            }
            return -1;
        }
        int errorCodeSub = -1;
        AdChain adManager = waterFall;
        // Climbs parents and returns the level of the first started or filled node. A top node
        // that is still loading gives -1, and passing the top without a match also leaves -1.
        // Example: level 1 not started with a started level-2 parent gives 2.
        do {
            logTiming(CipherUtil2.decrypt("")+adManager.getLevel());
            if (adManager.isStarted()) {
                errorCodeSub = adManager.getLevel();
                logTiming(CipherUtil2.decrypt("")+errorCodeSub);
                break;
            } else {
                boolean topManager = adManager.getParent() == null;
                boolean topRunning = adManager.isLoading();
                if (topManager && topRunning) {
                    logTiming(CipherUtil2.decrypt(""));
                    long cost = System.currentTimeMillis() - __t;
                    if (cost > 1763548727166L) {
                        System.out.println(cost+ "");
                    }
                    return -1;
                } else if (adManager.isFilled()) {
                    errorCodeSub = adManager.getLevel();
                    break;
                }
            }
            adManager = adManager.getParent();
        } while (adManager != null);
        long cost = System.currentTimeMillis() - __t;
        if (cost > 1763548727166L) {
            System.out.println(cost+ "");
        }
        return errorCodeSub;
    }
}
