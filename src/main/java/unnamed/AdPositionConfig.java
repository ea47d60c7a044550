package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

/**
 * Mutable record for one ad position, filled from a PositionConfigBean by fromBean. Many of its
 * constants share the same value, so code that compares against them cannot tell those constants
 * apart.
 */
public class AdPositionConfig extends BaseRecord {
    public static final int STATE_IDLE = 0;
    public static final int FLAG_EXTENDED = 4;
    public static final int FLAG_NONE = 0;
    public static final int STATE_RETRY = 2;
    /**
     * Same value as STATE_RETRY, so a state of 2 matches both names.
     */
    public static final int STATE_PAUSED = 2;
    public static final int NO_VALUE = -1;
    public static final int FLAG_SECONDARY = 2;
    public static final int STATE_QUEUED = 1;
    public static final int FLAG_TRIPLE = 3;
    public static final int FLAG_QUAD = 4;
    /**
     * Shares the value 4 with FLAG_EXTENDED, FLAG_QUAD and FLAG_WIDE.
     */
    public static final int MODE_QUAD = 4;
    public static final int FLAG_ONE = 1;
    public static final int FLAG_PAIRED = 2;
    public static final int MODE_ALT = 3;
    public static final int FLAG_ZERO = 0;
    public static final int FLAG_ALT = 1;
    public static final int MODE_SINGLE = 1;
    public static final int FLAG_WIDE = 4;
    public static final int FLAG_LAST = 3;
    public static final int FLAG_BOUND = 2;
    public static final int STATE_RUNNING = 1;
    public static final int STATE_FINISHED = 3;
    public static final String KEY_ALPHA = StringDecoder.decrypt("dg==");
    public static final String KEY_BETA = StringDecoder.decrypt("dw==");
    public static final String KEY_GAMMA = StringDecoder.decrypt("dQ==");
    public static final String KEY_DELTA = StringDecoder.decrypt("dA==");
    public static final String KEY_EPSILON = StringDecoder.decrypt("cw==");
    public static final String KEY_ZETA = StringDecoder.decrypt("cg==");
    public static final String KEY_ETA = StringDecoder.decrypt("cQ==");
    public static final String KEY_THETA = StringDecoder.decrypt("cA==");
    /**
     * Decoded from the same input as KEY_ALPHA; KEY_KAPPA, KEY_LAMBDA and DEFAULT_KEY likewise
     * repeat the inputs of KEY_BETA, KEY_GAMMA and KEY_DELTA.
     */
    public static final String KEY_IOTA = StringDecoder.decrypt("dg==");
    public static final String KEY_KAPPA = StringDecoder.decrypt("dw==");
    public static final String KEY_LAMBDA = StringDecoder.decrypt("dQ==");
    public static final String DEFAULT_KEY = StringDecoder.decrypt("dA==");
    public static final String KEY_NU = StringDecoder.decrypt("JFwU");
    public static final String KEY_XI = StringDecoder.decrypt("NFwU");
    public static final String KEY_OMICRON = StringDecoder.decrypt("JFwE");
    private List<String> adIdList;
    private String sourceName;
    private String crowdTag;
    private String authorName2;
    private String title;
    private String subtitle;
    private String summary;
    private String remark;
    private Boolean bidding;
    private String note;
    private boolean usePresetCache;
    private String detail;
    private int priority;
    private Boolean shared;
    private int rank;
    private int level;
    private String caption;
    private Long loadTimestamp;
    private double price;
    private String alias;
    private String memo;
    private int requestCount;
    private String hint;
    private String marker;
    private String stgNameTag;
    private int step;
    private String strategyTag;
    private String groupTag;
    private boolean ready;
    private String channel;
    private String crowdNameTag;
    private int retryCount;
    private String scene;
    private int showLimitValue;
    private String cpTag;
    private int round;
    private String platform;
    private long expireTime;
    private boolean expired;
    private boolean loaded;
    private double bidPrice;
    private Double predictValue;
    private String platformName;
    private String origin;
    private String originName;
    private List<String> tagList;
    private long createTime;
    private String adPosIdValue;
    private String extraTag;
    private int phase;
    private int maxRetry;
    private Double weight;
    private String styleName;
    private long updateTime;
    private String predictTag;
    private String adPosNameValue;
    private String moduleTag;
    private long checkTime;
    private String templateName;
    private String templateId;
    private String templateTag;
    private String batchName;
    private long readyTime;
    private String sceneName;
    private int slotIndex;
    private String mediaName;
    @Deprecated
    private String legacyId;
    private String mediaTag;
    private double floorPrice;
    private String positionName;
    private String maxShowCount;
    private String algTag;
    private boolean shown;
    private int configuredShowLimit;
    private double ecpmLimitValue;
    private String planName;
    private String planTag;
    private int strategyLevel;
    private long cacheTimeMillis;
    private int autoStrategyType;
    private String predictIdSource;
    private boolean clicked;
    private String unitName;
    private int retryLevel;
    private JSONObject extras;
    private String unitTag;
    private double score;
    private String stgIdGroup;
    private String unitLabel;
    private String slotName;
    private String slotTag;
    private int showCount;
    private int clickCount;
    private long deadline;
    private String useLocalStgReason;
    private Boolean muted;
    private String slotLabel;
    private int loadCount;
    private String layoutName;
    private String predictIdValue;
    private boolean archived;
    /**
     * The -1 defaults on this field and the ones below mark "not set", distinct from a real zero;
     * offset and chunkIndex start at the same -1 as NO_VALUE.
     */
    private long checkpoint = -1L;
    private double lowerBound = -1.0;
    private double upperBound = -1.0;
    private double lowerLimit = -1.0;
    private double upperLimit = -1.0;
    private int minCount = 0;
    /**
     * Integer.MAX_VALUE leaves the count effectively unbounded until a caller sets a limit.
     */
    private int maxCount = Integer.MAX_VALUE;
    private int offset = -1;
    private int chunkIndex = -1;
    /**
     * Three states: null means no choice was recorded, unlike an explicit false.
     */
    private Boolean favorite = null;
    /**
     * Read once per instance at construction, so later changes in AdPositionManager do not reach
     * an existing config; only setShowLimitFlag changes it afterwards.
     */
    private boolean enabled2 = AdPositionManager.isAdEnabled();

    // Every method prints its own run time once it exceeds the threshold.
    public static AdPositionConfig fromBean(PositionConfigBean bean) {
        // The clock starts before the constructor runs, so the measured time includes the
        // AdPositionManager call made by the field initializer.
        long startMillis = System.currentTimeMillis();
        AdPositionConfig config = new AdPositionConfig();
        // bean must not be null; its getters are called with no check.
        config.setCpAdPosId(bean.getCpAdPosId());
        config.setAdPosId(bean.getVAdPosId());
        // The source position id is filled from the bean's position name, not from an id getter.
        config.setAdSourceAdPosId(bean.getVadPosName());
        config.setAdPosName(bean.getAdPosName());
        config.setAdPositionType(bean.getAdPositionType());
        config.setAdPositionTypeName(bean.getAdPositionTypeName());
        config.setStgIdGroup(bean.getStgId());
        config.setDescription(bean.getStgName());
        config.setTitle(bean.getCrowdId());
        config.setAuthor(bean.getModuleId());
        config.setChecksum(bean.getModuleName());
        config.setMaxSize(bean.getEcpmLimit());
        // The bean's show limit goes into offset, so getOffset returns it, or -1 when fromBean was
        // never used.
        config.setOffset(bean.getShowLimit());
        config.setClosed(bean.isConfigFromCache());
        config.setCompleted(bean.isUsePresetCache());
        config.setUseLocalStgReason(bean.getUseLocalStgReason());
        config.setVisible(bean.isAlgStrategy());
        config.setQuery(bean.getPredictEcpmMap());
        config.setSourceUrl(bean.getPredictId());
        // The same autoStrategyType value feeds both maxRetries and sortOrder.
        config.setMaxRetries(bean.getAutoStrategyType());
        config.setSortOrder(bean.getAutoStrategyType());
        // The wall clock can step back between the two reads, which makes elapsed negative; the
        // strict comparison then prints nothing.
        long elapsed = System.currentTimeMillis() - startMillis;
        // The check is a strict "greater than", so an elapsed time equal to the threshold prints
        // nothing. Some members compare against a threshold larger by 4.
        if (elapsed > 1763548727156L) System.out.println(elapsed + "ms)");
        return config;
    }

    public String getAuthorName2() {
        long startMillis = System.currentTimeMillis();
        String value = authorName2;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1763548727156L) System.out.println(elapsed + "ms)");
        return value;
    }

    public void setCacheTimeMillis(long ctm) {
        long startMillis = System.currentTimeMillis();
        this.cacheTimeMillis = ctm;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1763548727160L) System.out.println(elapsed + "ms)");
    }

    public void setCacheFlagFromBean(boolean cacheFlagFromBean) {
        long startMillis = System.currentTimeMillis();
        // The cache flag is kept in the archived field; isCacheFlagFromBean reads the same field
        // back.
        this.archived = cacheFlagFromBean;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1763548727160L) System.out.println(elapsed + "ms)");
    }

    public void setExtraJson(JSONObject extraJson) {
        long startMillis = System.currentTimeMillis();
        this.extras = extraJson;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1763548727160L) System.out.println(elapsed + "ms)");
    }

    public boolean isCacheFlagFromBean() {
        long startMillis = System.currentTimeMillis();
        // Reads archived, the field written by setCacheFlagFromBean.
        boolean value = archived;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1763548727160L) System.out.println(elapsed + "ms)");
        return value;
    }

    public void setAuthorName2(String name) {
        long startMillis = System.currentTimeMillis();
        this.authorName2 = name;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1763548727156L) System.out.println(elapsed + "ms)");
    }

    public String getCpTag() {
        long startMillis = System.currentTimeMillis();
        String value = this.cpTag;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1763548727156L) System.out.println(elapsed + "ms)");
        return value;
    }

    public String getSceneName() {
        long startMillis = System.currentTimeMillis();
        String value = sceneName;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1763548727160L) System.out.println(elapsed + "ms)");
        return value;
    }

    public double getEcpmValue() {
        long startMillis = System.currentTimeMillis();
        // The ecpm value is kept in the price field.
        double value = price;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1763548727156L) System.out.println(elapsed + "ms)");
        return value;
    }

    public boolean isUsePresetCache() {
        long startMillis = System.currentTimeMillis();
        boolean value = usePresetCache;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1763548727160L) System.out.println(elapsed + "ms)");
        return value;
    }

    public void setStgIdGroup(String stgIdGroup) {
        long startMillis = System.currentTimeMillis();
        this.stgIdGroup = stgIdGroup;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1763548727156L) System.out.println(elapsed + "ms)");
    }

    public void setUseLocalStgReason(String useLocalStgReason) {
        long startMillis = System.currentTimeMillis();
        this.useLocalStgReason = useLocalStgReason;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1763548727160L) System.out.println(elapsed + "ms)");
    }

    public void setStrategyLevel(int strategyLevel) {
        long startMillis = System.currentTimeMillis();
        this.strategyLevel = strategyLevel;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1763548727160L) System.out.println(elapsed + "ms)");
    }

    public String getAdPosIdValue() {
        long startMillis = System.currentTimeMillis();
        String value = this.adPosIdValue;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1763548727160L) System.out.println(elapsed + "ms)");
        return value;
    }

    public String getAdPosNameValue() {
        long startMillis = System.currentTimeMillis();
        String value = adPosNameValue;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1763548727156L) System.out.println(elapsed + "ms)");
        return value;
    }

    public void setPredictTag(String predictTag) {
        long startMillis = System.currentTimeMillis();
        this.predictTag = predictTag;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1763548727156L) System.out.println(elapsed + "ms)");
    }

    public void setRetryCount(int retryCount) {
        long startMillis = System.currentTimeMillis();
        this.retryCount = retryCount;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1763548727156L) System.out.println(elapsed + "ms)");
    }

    public void setMaxRetry(int maxRetry) {
        long startMillis = System.currentTimeMillis();
        this.maxRetry = maxRetry;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1763548727156L) System.out.println(elapsed + "ms)");
    }

    public void setShowLimitFlag(boolean showLimitFlag) {
        long startMillis = System.currentTimeMillis();
        // Overwrites the enabled2 value captured from AdPositionManager when the instance was
        // built.
        this.enabled2 = showLimitFlag;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1763548727160L) System.out.println(elapsed + "ms)");
    }

    public void setPredictEcpm(Double predictEcpm) {
        long startMillis = System.currentTimeMillis();
        // The predicted ecpm is kept in weight; null is stored as given, since the field is a
        // boxed Double.
        this.weight = predictEcpm;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1763548727160L) System.out.println(elapsed + "ms)");
    }

    public void setAutoStrategyType(int autoStrategyType) {
        long startMillis = System.currentTimeMillis();
        this.autoStrategyType = autoStrategyType;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1763548727160L) System.out.println(elapsed + "ms)");
    }

    public int getPriority() {
        long startMillis = System.currentTimeMillis();
        int value = priority;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1763548727156L) System.out.println(elapsed + "ms)");
        return value;
    }

    public String getCrowdTag() {
        long startMillis = System.currentTimeMillis();
        String value = crowdTag;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1763548727156L) System.out.println(elapsed + "ms)");
        return value;
    }

    public void setModuleTag(String moduleTag) {
        long startMillis = System.currentTimeMillis();
        this.moduleTag = moduleTag;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1763548727160L) System.out.println(elapsed + "ms)");
    }

    public double getEcpmLimitValue() {
        long startMillis = System.currentTimeMillis();
        double value = ecpmLimitValue;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1763548727156L) System.out.println(elapsed + "ms)");
        return value;
    }

    public int getShowLimitValue() {
        long startMillis = System.currentTimeMillis();
        int value = showLimitValue;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1763548727160L) System.out.println(elapsed + "ms)");
        return value;
    }

    public void setShowLimitValue(int showLimitValue) {
        long startMillis = System.currentTimeMillis();
        this.configuredShowLimit = showLimitValue;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1763548727160L) System.out.println(elapsed + "ms)");
    }

    public void setStgNameTag(String stgNameTag) {
        long startMillis = System.currentTimeMillis();
        this.stgNameTag = stgNameTag;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1763548727156L) System.out.println(elapsed + "ms)");
    }

    public void setCrowdNameTag(String crowdNameTag) {
        long startMillis = System.currentTimeMillis();
        this.crowdNameTag = crowdNameTag;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1763548727156L) System.out.println(elapsed + "ms)");
    }

    // Time from deadline to checkTime, never negative; 0 while no deadline is set.
    public long getRemainingWaitMillis() {
        long startMillis = System.currentTimeMillis();
        long deadlineValue = deadline;
        // Zero, the field default, and any negative deadline both count as "no deadline", so both
        // return 0.
        if (deadlineValue <= 0L) {
            // The timing check repeats on this early return so that both exits report.
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1763548727156L) System.out.println(elapsed + "ms)");
            return 0L;
        }
        // For example, deadline 1000 and checkTime 1500 give 500; a checkTime of 800 would give
        // -200, clamped to 0.
        long remaining = Math.max(0L, checkTime - deadlineValue);
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1763548727156L) System.out.println(elapsed + "ms)");
        return remaining;
    }

    public void setRequestCount(int requestCount) {
        long startMillis = System.currentTimeMillis();
        this.requestCount = requestCount;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1763548727160L) System.out.println(elapsed + "ms)");
    }

    public int getOffset() {
        long startMillis = System.currentTimeMillis();
        int value = offset;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1763548727160L) System.out.println(elapsed + "ms)");
        return value;
    }

    public String getMaxShowCount() {
        long startMillis = System.currentTimeMillis();
        String value = maxShowCount;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1763548727156L) System.out.println(elapsed + "ms)");
        return value;
    }

    public int getRetryLevel() {
        long startMillis = System.currentTimeMillis();
        int value = retryLevel;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1763548727156L) System.out.println(elapsed + "ms)");
        return value;
    }

    public String getPredictIdValue() {
        long startMillis = System.currentTimeMillis();
        String value = predictIdValue;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1763548727160L) System.out.println(elapsed + "ms)");
        return value;
    }

    public void setPredictIdValue(String source) {
        long startMillis = System.currentTimeMillis();
        this.predictIdSource = source;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1763548727160L) System.out.println(elapsed + "ms)");
    }

    public void setAlgTag(String sTag) {
        long startMillis = System.currentTimeMillis();
        this.algTag = sTag;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1763548727160L) System.out.println(elapsed + "ms)");
    }

    public Long getLoadTimestamp() {
        long startMillis = System.currentTimeMillis();
        // This is a boxed Long and is null until assigned, so callers that unbox it must check for
        // null first.
        Long value = loadTimestamp;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1763548727156L) System.out.println(elapsed + "ms)");
        return value;
    }

    public void setLowerBound(double lowerBound) {
        long startMillis = System.currentTimeMillis();
        this.lowerBound = lowerBound;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1763548727156L) System.out.println(elapsed + "ms)");
    }

    public String getStrategyTag() {
        long startMillis = System.currentTimeMillis();
        String value = strategyTag;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1763548727156L) System.out.println(elapsed + "ms)");
        return value;
    }
}
