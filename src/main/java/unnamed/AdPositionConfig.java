/*
 * Holds one ad position's configuration and runtime bookkeeping as a large mutable record on top
 * of BaseRecord. The static fromBean factory fills it from a PositionConfigBean through setters,
 * many of which store into a field whose name differs from the setter's. Many accessors wrap one
 * field read or write between two System.currentTimeMillis calls and print the difference only
 * past a fixed, very large constant, so they act as plain getters and setters. A few methods
 * derive values, such as non-negative time or size differences against stored fields or
 * SystemClock.uptimeMillis. equals, hashCode and toString walk nearly the same long getter
 * sequence, so they must change together.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;
import android.os.SystemClock;
import java.util.Map;

/**
 * No method here is synchronized, so an instance written by one thread and read by another needs
 * outside locking. equals and hashCode both start from the BaseRecord result, so superclass state
 * takes part in identity before any field declared here is compared.
 */
public class AdPositionConfig extends BaseRecord {
    /**
     * Integer codes in several families (STATE_, FLAG_, MODE_). Values repeat across families and
     * within one: STATE_RETRY and STATE_PAUSED are both 2, and FLAG_EXTENDED, FLAG_QUAD and
     * FLAG_WIDE are all 4. A stored 2 or 4 therefore cannot show which name produced it.
     */
    public static final int STATE_IDLE = 0;
    public static final int FLAG_EXTENDED = 4;
    public static final int FLAG_NONE = 0;
    public static final int STATE_RETRY = 2;
    public static final int STATE_PAUSED = 2;
    public static final int NO_VALUE = -1;
    public static final int FLAG_SECONDARY = 2;
    public static final int STATE_QUEUED = 1;
    public static final int FLAG_TRIPLE = 3;
    public static final int FLAG_QUAD = 4;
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
    /**
     * Each key is computed once, during class initialisation, by StringDecoder.decrypt on a short
     * literal. KEY_IOTA through DEFAULT_KEY pass the same four literals as KEY_ALPHA through
     * KEY_DELTA, in the same order. An exception thrown by decrypt here would surface as
     * ExceptionInInitializerError on first use of the class.
     */
    public static final String KEY_ALPHA = StringDecoder.decrypt("dg==");
    public static final String KEY_BETA = StringDecoder.decrypt("dw==");
    public static final String KEY_GAMMA = StringDecoder.decrypt("dQ==");
    public static final String KEY_DELTA = StringDecoder.decrypt("dA==");
    public static final String KEY_EPSILON = StringDecoder.decrypt("cw==");
    public static final String KEY_ZETA = StringDecoder.decrypt("cg==");
    public static final String KEY_ETA = StringDecoder.decrypt("cQ==");
    public static final String KEY_THETA = StringDecoder.decrypt("cA==");
    public static final String KEY_IOTA = StringDecoder.decrypt("dg==");
    public static final String KEY_KAPPA = StringDecoder.decrypt("dw==");
    public static final String KEY_LAMBDA = StringDecoder.decrypt("dQ==");
    public static final String DEFAULT_KEY = StringDecoder.decrypt("dA==");
    /**
     * These three literals are used again for KEY_CODE and KEY_TAG, which go through
     * StringDecoder.decode instead of decrypt, and for ENCODED_NAME and ENCODED_KEY, which go
     * through decrypt. Whether the pairs end up equal depends on those two methods.
     */
    public static final String KEY_NU = StringDecoder.decrypt("JFwU");
    public static final String KEY_XI = StringDecoder.decrypt("NFwU");
    public static final String KEY_OMICRON = StringDecoder.decrypt("JFwE");
    /**
     * Receives the list passed to setItems. The reference is stored as given, with no copy, so
     * later changes the caller makes to that list show through here.
     */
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
    /**
     * Copied straight from the bean in fromBean by a direct field write rather than a setter. It
     * is the only bean value assigned that way there. isUsePresetCache reads it; equals compares
     * it, and hashCode adds 79 for true or 97 for false.
     */
    private boolean usePresetCache;
    private String detail;
    private int priority;
    private Boolean shared;
    private int rank;
    private int level;
    private String caption;
    /**
     * Boxed Long, so null is a distinct state. equals treats two nulls as equal and a null against
     * a value as different. hashCode adds 43 for null, and toString appends the text null.
     */
    private Long loadTimestamp;
    /**
     * Written by setRatio2 and read by both getEcpmValue and getPrice, so those two getters always
     * agree. equals compares it through getEcpmValue with Double.compare.
     */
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
    /**
     * Filled by setAdPosId, which fromBean feeds from the bean's VAdPosId, and also by
     * setAdPositionId. Whichever setter runs last wins. equals and hashCode both include it
     * through getAdPosIdValue.
     */
    private String adPosIdValue;
    private String extraTag;
    private int phase;
    private int maxRetry;
    /**
     * Nullable Double written by setPredictEcpm and returned by getWeight. It is separate from the
     * primitive weight2 that setWeight, setWeight2 and getWeight2 use, and equals checks both
     * fields.
     */
    private Double weight;
    private String styleName;
    private long updateTime;
    private String predictTag;
    private String adPosNameValue;
    private String moduleTag;
    /**
     * Used only by getRemainingWaitMillis as the later of its two instants. The result is
     * checkTime minus deadline, clamped at zero.
     */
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
    /**
     * Stored as a double but written by setEcpmLimitValue from an int, so values set through that
     * setter are always whole numbers. getEffectiveValue treats exactly 0 as "not set" and falls
     * back to weight2 in that case.
     */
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
    /**
     * Written by setExtraJson and returned by getExtra and getExtraParams. It is distinct from the
     * extra and extraJson fields, which getExtraValue and getExtraValue2 return. equals and
     * hashCode use the object behind getExtra.
     */
    private JSONObject extras;
    private String unitTag;
    private double score;
    private String stgIdGroup;
    private String unitLabel;
    private String slotName;
    private String slotTag;
    private int showCount;
    private int clickCount;
    /**
     * getRemainingWaitMillis treats zero or a negative value as "no deadline" and returns 0
     * without reading checkTime.
     */
    private long deadline;
    private String useLocalStgReason;
    private Boolean muted;
    private String slotLabel;
    private int loadCount;
    private String layoutName;
    private String predictIdValue;
    /**
     * Backing field for setCacheFlagFromBean and isCacheFlagFromBean. fromBean does not set it:
     * the bean's configFromCache flag goes to setClosed instead.
     */
    private boolean archived;
    /**
     * Starts at -1 and keeps that value until setTimeout writes it. Both getTimeout and
     * getCheckpoint return this field. equals compares it through getTimeout.
     */
    private long checkpoint = -1L;
    /**
     * These four doubles default to -1.0. setLowerBound is the only setter shown for the group.
     */
    private double lowerBound = -1.0;
    private double upperBound = -1.0;
    private double lowerLimit = -1.0;
    private double upperLimit = -1.0;
    private int minCount = 0;
    private int maxCount = Integer.MAX_VALUE;
    /**
     * Starts at -1. fromBean overwrites it with the bean's showLimit through setOffset. getOffset
     * returns it, and it takes part in equals, hashCode and toString.
     */
    private int offset = -1;
    /**
     * Starts at -1. setSortOrder writes it, and fromBean calls that setter with the bean's
     * autoStrategyType, so after fromBean it holds the same number as kind.
     */
    private int chunkIndex = -1;
    /**
     * Three-state flag: null means unset. getFavorite returns it as is. isFavorite maps null and
     * FALSE to false, so use isFavorite where null must not throw on unboxing.
     */
    private Boolean favorite = null;
    /**
     * Captures AdPositionManager.isAdEnabled() once, when the object is built. isVisible checks
     * that manager again on every call, so a later change there hides this value without touching
     * the field. setShowLimitFlag and setEnabled overwrite it.
     */
    private boolean enabled2 = AdPositionManager.isAdEnabled();

    // Every method prints its own run time once it exceeds the threshold.
    public static AdPositionConfig fromBean(PositionConfigBean bean) {
        // A null bean throws NullPointerException at the first getter call. No bean value is
        // validated or defaulted, and each call builds a fresh AdPositionConfig.
        long startMillis = System.currentTimeMillis();
        AdPositionConfig config = new AdPositionConfig();
        config.setCpAdPosId(bean.getCpAdPosId());
        config.setAdPosId(bean.getVAdPosId());
        // The bean's VadPosName goes to setAdSourceAdPosId, which stores it in positionId. No
        // getter in this class returns positionId.
        config.setAdSourceAdPosId(bean.getVadPosName());
        config.setAdPosName(bean.getAdPosName());
        config.setAdPositionType(bean.getAdPositionType());
        config.setAdPositionTypeName(bean.getAdPositionTypeName());
        config.setStgIdGroup(bean.getStgId());
        // The bean's StgName reaches description5 through setDescription, so getDescription
        // returns it. getTitle3 reads the separate description field and does not see it.
        config.setDescription(bean.getStgName());
        // The bean's CrowdId ends up in title, so getTitle returns the crowd id after this factory
        // runs.
        config.setTitle(bean.getCrowdId());
        config.setAuthor(bean.getModuleId());
        config.setChecksum(bean.getModuleName());
        // setMaxSize stores the bean's EcpmLimit in limit, read back by getLimit. It does not
        // touch ecpmLimitValue, so getEcpmLimitValue keeps its default of 0.
        config.setMaxSize(bean.getEcpmLimit());
        // The bean's ShowLimit lands in offset, replacing its -1 default. showLimitValue, used by
        // getShowLimitValue, is left unchanged.
        config.setOffset(bean.getShowLimit());
        // setClosed writes the primitive visible field. isVisible does not read that field; it
        // reads enabled2. The bean's cache origin is therefore not reflected in isVisible.
        config.setClosed(bean.isConfigFromCache());
        config.usePresetCache = bean.isUsePresetCache();
        config.setUseLocalStgReason(bean.getUseLocalStgReason());
        // setVisible stores the algorithm-strategy flag in active2, which isActive reads. It does
        // not change what isVisible returns.
        config.setVisible(bean.isAlgStrategy());
        // setQuery flattens the prediction map into the banner string. A null map leaves banner as
        // an empty StringBuilder result.
        config.setQuery(bean.getPredictEcpmMap());
        // The bean's PredictId reaches sourceUrl, which both getSourceUrl and getToken return.
        config.setSourceUrl(bean.getPredictId());
        // The same autoStrategyType value goes to two fields: kind through setMaxRetries, and
        // chunkIndex through setSortOrder. The dedicated autoStrategyType field is not written
        // here.
        config.setMaxRetries(bean.getAutoStrategyType());
        config.setSortOrder(bean.getAutoStrategyType());
        // elapsed is the wall-clock difference around the body. The println runs only when it
        // exceeds the constant, and the value is neither returned nor stored, so the result never
        // depends on it. A backwards clock step makes elapsed negative, which also skips the
        // print.
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1763548727156L) System.out.println(elapsed + "ms)");
        return config;
    }

    /**
     * Reads authorName2, which setAuthorName2 alone writes. authorName, a separate field, is
     * filled by setSourceUrl2.
     */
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

    /**
     * Stores into archived, the field isCacheFlagFromBean reads. equals compares it, and hashCode
     * adds 79 for true or 97 for false.
     */
    public void setCacheFlagFromBean(boolean cacheFlagFromBean) {
        long startMillis = System.currentTimeMillis();
        this.archived = cacheFlagFromBean;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1763548727160L) System.out.println(elapsed + "ms)");
    }

    /**
     * Stores the reference in extras, not in the field named extraJson. The object is shared with
     * the caller, not copied, so later edits to it change what getExtra returns and what equals
     * and hashCode see.
     */
    public void setExtraJson(JSONObject extraJson) {
        long startMillis = System.currentTimeMillis();
        this.extras = extraJson;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1763548727160L) System.out.println(elapsed + "ms)");
    }

    public boolean isCacheFlagFromBean() {
        long startMillis = System.currentTimeMillis();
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

    /**
     * cpTag is written by both setCpAdPosId and setCpPosId. fromBean uses the former with the
     * bean's CpAdPosId.
     */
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

    /**
     * Returns price, the field setRatio2 writes. equals compares it with Double.compare and
     * hashCode folds its doubleToLongBits.
     */
    public double getEcpmValue() {
        long startMillis = System.currentTimeMillis();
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

    /**
     * fromBean passes the bean's StgId here. The field takes no part in equals or hashCode.
     */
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

    /**
     * Backing field is written by setAdPosName, which fromBean feeds from the bean's AdPosName.
     */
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
        long start = System.currentTimeMillis();
        this.retryCount = retryCount;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1763548727156L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public void setMaxRetry(int maxRetry) {
        long startMillis = System.currentTimeMillis();
        this.maxRetry = maxRetry;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1763548727156L) System.out.println(elapsed + "ms)");
    }

    /**
     * Writes enabled2, the same field setEnabled writes. The stored value reaches callers through
     * isEnabled directly, and through isVisible only while AdPositionManager.isAdEnabled() returns
     * true.
     */
    public void setShowLimitFlag(boolean showLimitFlag) {
        long startMillis = System.currentTimeMillis();
        this.enabled2 = showLimitFlag;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1763548727160L) System.out.println(elapsed + "ms)");
    }

    /**
     * Stores into the nullable weight field read by getWeight. A null argument is kept as null,
     * and equals and hashCode handle it as null.
     */
    public void setPredictEcpm(Double predictEcpm) {
        long startMillis = System.currentTimeMillis();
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

    /**
     * priority takes part in equals and hashCode.
     */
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

    /**
     * Reads showLimitValue, written by setShowLimitValue. fromBean puts the bean's show limit in
     * offset instead, so this returns 0 after fromBean unless set separately.
     */
    public int getShowLimitValue() {
        long startMillis = System.currentTimeMillis();
        int value = showLimitValue;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1763548727160L) System.out.println(elapsed + "ms)");
        return value;
    }

    public void setShowLimitValue(int showLimitValue) {
        long startMillis = System.currentTimeMillis();
        this.showLimitValue = showLimitValue;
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
        // Zero and negative deadlines both count as unset, so an early return skips the
        // subtraction.
        if (deadlineValue <= 0L) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1763548727156L) System.out.println(elapsed + "ms)");
            return 0L;
        }
        // Example: deadline 1000 and checkTime 1500 give 500. With checkTime 800, the difference
        // is -200 and Math.max turns it into 0.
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

    /**
     * Returns -1 until setOffset or fromBean writes a value.
     */
    public int getOffset() {
        long startMillis = System.currentTimeMillis();
        int value = offset;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1763548727160L) System.out.println(elapsed + "ms)");
        return value;
    }

    /**
     * Kept as a String, not a number, so equals compares it as text: "5" and "05" differ.
     */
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
        this.predictIdValue = source;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1763548727160L) System.out.println(elapsed + "ms)");
    }

    public void setAlgTag(String sTag) {
        long startMillis = System.currentTimeMillis();
        this.algTag = sTag;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1763548727160L) System.out.println(elapsed + "ms)");
    }

    /**
     * May return null, because the field is a boxed Long.
     */
    public Long getLoadTimestamp() {
        long startMillis = System.currentTimeMillis();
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
    private String badge;
    private String url;
    private Boolean cacheHit;
    private int count;
    private int kind;
    private String caption2;
    private Long contentLength;
    private String description2;
    private String description3;
    private int flagsCount;
    private String alias2;
    private String alias3;
    private String name;
    private int count4;
    private String description4;
    private int pageCount;
    private String iconPathValue;
    private double ratio;
    private String categoryName;
    private long startTime;
    private String body2;
    private String caption3;
    private String brief;
    private String body;
    private String category2;
    private String category4;
    private int maxRetries;
    private String content3;
    private double speed;
    private String createdAt;
    private int count6;
    private String contentText;
    private int index3;
    private String category3;
    private double amount = -1.0;
    private double discount = -1.0;
    private double limit2 = -1.0;
    private int maxChunks = -1;

    /**
     * Reads ratio. getRatio2 and getRatio3 read the same field, and equals and hashCode include it
     * through both getRatio and getRatio2.
     */
    public double getRatio() {
        long timecost = System.currentTimeMillis();
        double value = this.ratio;
        timecost = System.currentTimeMillis() - timecost;
        if (timecost > 1763548727160L) {
            System.out.println(timecost + "ms)");
        }
        return value;
    }

    /**
     * Writes discount, whose default is -1.0, and which getDiscount and getDiscount2 return.
     */
    public void setThreshold(double value) {
        long timecost = System.currentTimeMillis();
        this.discount = value;
        timecost = System.currentTimeMillis() - timecost;
        if (timecost > 1763548727156L) {
            System.out.println(timecost + "ms)");
        }
    }

    public String getName() {
        long timecost = System.currentTimeMillis();
        String value = this.name;
        timecost = System.currentTimeMillis() - timecost;
        if (timecost > 1763548727156L) {
            System.out.println(timecost + "ms)");
        }
        return value;
    }

    /**
     * Writes category3. setLink writes the same field, so the later call wins.
     */
    public void setComment(String value) {
        long timecost = System.currentTimeMillis();
        this.category3 = value;
        timecost = System.currentTimeMillis() - timecost;
        if (timecost > 1763548727160L) {
            System.out.println(timecost + "ms)");
        }
    }

    /**
     * Returns content3. getContent2 reads the separate content2 field, which setMessage writes.
     */
    public String getContent() {
        long timecost = System.currentTimeMillis();
        String value = this.content3;
        timecost = System.currentTimeMillis() - timecost;
        if (timecost > 1763548727160L) {
            System.out.println(timecost + "ms)");
        }
        return value;
    }

    /**
     * Returns contentText, not the field named keyword.
     */
    public String getKeyword() {
        long timecost = System.currentTimeMillis();
        String value = this.contentText;
        timecost = System.currentTimeMillis() - timecost;
        if (timecost > 1763548727160L) {
            System.out.println(timecost + "ms)");
        }
        return value;
    }

    public void setIdentifier(String value) {
        long timecost = System.currentTimeMillis();
        this.body2 = value;
        timecost = System.currentTimeMillis() - timecost;
        if (timecost > 1763548727160L) {
            System.out.println(timecost + "ms)");
        }
    }

    /**
     * caption is written here. No getter in this class returns it.
     */
    public void setCaption(String value) {
        long timecost = System.currentTimeMillis();
        this.caption = value;
        timecost = System.currentTimeMillis() - timecost;
        if (timecost > 1763548727156L) {
            System.out.println(timecost + "ms)");
        }
    }

    /**
     * Writes caption3, which getLabel2 returns. getSubtitle reads headerText, so a value set here
     * does not come back through getSubtitle.
     */
    public void setSubtitle(String value) {
        long timecost = System.currentTimeMillis();
        this.caption3 = value;
        timecost = System.currentTimeMillis() - timecost;
        if (timecost > 1763548727160L) {
            System.out.println(timecost + "ms)");
        }
    }

    /**
     * Returns title. After fromBean, title holds the bean's CrowdId, which setTitle stored.
     */
    public String getTitle() {
        long timecost = System.currentTimeMillis();
        String value = this.title;
        timecost = System.currentTimeMillis() - timecost;
        if (timecost > 1763548727156L) {
            System.out.println(timecost + "ms)");
        }
        return value;
    }

    /**
     * Writes count6, which getCount2 returns.
     */
    public void setFlags(int value) {
        long timecost = System.currentTimeMillis();
        this.count6 = value;
        timecost = System.currentTimeMillis() - timecost;
        if (timecost > 1763548727160L) {
            System.out.println(timecost + "ms)");
        }
    }

    /**
     * Both the manager check and enabled2 are needed for true. Because the manager is asked on
     * every call, two calls can return different results without any change to this object, and
     * equals and hashCode inherit that through isVisible.
     */
    public boolean isVisible() {
        long timecost = System.currentTimeMillis();
        boolean visible;
        if (AdPositionManager.isAdEnabled()) {
            visible = this.enabled2;
        } else {
            visible = false;
        }

        timecost = System.currentTimeMillis() - timecost;
        if (timecost > 1763548727156L) {
            System.out.println(timecost + "ms)");
        }

        return visible;
    }

    /**
     * Writes category2, the same field setCategory2 writes. getCategory returns it.
     */
    public void setCategory(String value) {
        long timecost = System.currentTimeMillis();
        this.category2 = value;
        timecost = System.currentTimeMillis() - timecost;
        if (timecost > 1763548727156L) {
            System.out.println(timecost + "ms)");
        }
    }

    public long getStartTime() {
        long timecost = System.currentTimeMillis();
        long value = this.startTime;
        timecost = System.currentTimeMillis() - timecost;
        if (timecost > 1763548727160L) {
            System.out.println(timecost + "ms)");
        }
        return value;
    }

    /**
     * Returns flagsCount, not the pageCount field that setIndex writes.
     */
    public int getPageCount() {
        long f9o = System.currentTimeMillis();
        // The finally block runs after the return value has been read, so the timing still wraps
        // the field access, and the value returned is unaffected.
        try {
            return this.flagsCount;

        } finally {
            long f8h264 = System.currentTimeMillis() - f9o;
            if (f8h264 > 1763548727160L) {
                System.out.println(f8h264 + "");
            }
        }
    }

    /**
     * Returns the url field.
     */
    public String getUrl() {
        final long t0 = System.currentTimeMillis();
        String result = this.url;
        long elapsed = System.currentTimeMillis() - t0;
        if (elapsed > 1763548727156L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    /**
     * Accepts any AdPositionConfig, including subclasses. equals uses matchesType, which makes the
     * same instanceof test, rather than this method.
     */
    public boolean canEqual(Object other) {
        long timecost = System.currentTimeMillis();
        boolean result = other instanceof AdPositionConfig;
        timecost = System.currentTimeMillis() - timecost;
        if (timecost > 1763548727159L) {
            System.out.println(timecost + "ms)");
        }
        return result;
    }

    /**
     * maxChunks defaults to -1 and takes no part in equals, hashCode or toString.
     */
    public void setMaxChunks(int value) {
        long timecost = System.currentTimeMillis();
        this.maxChunks = value;
        timecost = System.currentTimeMillis() - timecost;
        if (timecost > 1763548727160L) {
            System.out.println(timecost + "ms)");
        }
    }

    /**
     * setPageRange also writes iconPathValue, so the later of the two calls decides the stored
     * text.
     */
    public void setIconPathValue(String iconPathValue) {
        long timecost = System.currentTimeMillis();
        this.iconPathValue = iconPathValue;
        timecost = System.currentTimeMillis() - timecost;
        if (timecost > 1763548727156L) {
            System.out.println(timecost + "ms)");
        }
    }

    public void setBrief(String value) {
        long timecost = System.currentTimeMillis();
        this.brief = value;
        timecost = System.currentTimeMillis() - timecost;
        if (timecost > 1763548727156L) {
            System.out.println(timecost + "ms)");
        }
    }

    /**
     * setReference writes the same badge field. getBadge returns whichever was set last.
     */
    public void setBadge(String value) {
        long timecost = System.currentTimeMillis();
        this.badge = value;
        timecost = System.currentTimeMillis() - timecost;
        if (timecost > 1763548727160L) {
            System.out.println(timecost + "ms)");
        }
    }

    public int getIndex3() {
        long timecost = System.currentTimeMillis();
        int value = this.index3;
        timecost = System.currentTimeMillis() - timecost;
        if (timecost > 1763548727160L) {
            System.out.println(timecost + "ms)");
        }
        return value;
    }

    /**
     * Boolean, so null is kept. Read back by getCacheHit and getCacheHit2, and compared
     * null-safely in equals.
     */
    public void setCacheHit(Boolean value) {
        long timecost = System.currentTimeMillis();
        this.cacheHit = value;
        timecost = System.currentTimeMillis() - timecost;
        if (timecost > 1763548727160L) {
            System.out.println(timecost + "ms)");
        }
    }

    public void setLimit2(double value) {
        long timecost = System.currentTimeMillis();
        this.limit2 = value;
        timecost = System.currentTimeMillis() - timecost;
        if (timecost > 1763548727160L) {
            System.out.println(timecost + "ms)");
        }
    }

    public void setBody(String value) {
        long timecost = System.currentTimeMillis();
        this.body = value;
        timecost = System.currentTimeMillis() - timecost;
        if (timecost > 1763548727160L) {
            System.out.println(timecost + "ms)");
        }
    }

    /**
     * createdAt is written by setPageTitle.
     */
    public String getCreatedAt() {
        long timecost = System.currentTimeMillis();
        String value = this.createdAt;
        timecost = System.currentTimeMillis() - timecost;
        if (timecost > 1763548727156L) {
            System.out.println(timecost + "ms)");
        }
        return value;
    }

    public void setCategory2(String value) {
        long timecost = System.currentTimeMillis();
        this.category2 = value;
        timecost = System.currentTimeMillis() - timecost;
        if (timecost > 1763548727160L) {
            System.out.println(timecost + "ms)");
        }
    }

    public void setSpeed(double value) {
        long timecost = System.currentTimeMillis();
        this.speed = value;
        timecost = System.currentTimeMillis() - timecost;
        if (timecost > 1763548727160L) {
            System.out.println(timecost + "ms)");
        }
    }

    /**
     * Returns the field that setMaxRetries2 writes. setMaxRetries writes kind instead, so the two
     * setters do not feed the same getter.
     */
    public int getMaxRetries() {
        long timecost = System.currentTimeMillis();
        int value = this.maxRetries;
        timecost = System.currentTimeMillis() - timecost;
        if (timecost > 1763548727160L) {
            System.out.println(timecost + "ms)");
        }
        return value;
    }

    public void setCategoryName(String categoryName) {
        long timecost = System.currentTimeMillis();
        this.categoryName = categoryName;
        timecost = System.currentTimeMillis() - timecost;
        if (timecost > 1763548727160L) {
            System.out.println(timecost + "ms)");
        }
    }
    /**
     * A second set of integer codes, again with shared values: TYPE_TWO, MODE_TWO and LEVEL_TWO
     * are all 2, so the name cannot be recovered from a stored value.
     */
    public static final int TYPE_NONE = 0;
    public static final int TYPE_FOUR = 4;
    public static final int TYPE_TWO = 2;
    public static final int MODE_TWO = 2;
    public static final int NOT_SET = -1;
    public static final int LEVEL_TWO = 2;
    public static final int MODE_FOUR = 4;
    public static final int TYPE_ONE = 1;
    public static final int TYPE_THREE = 3;
    public static final int MODE_NONE = 0;
    public static final int MODE_ONE = 1;
    public static final int LEVEL_ONE = 1;
    public static final int LEVEL_FOUR = 4;
    public static final int MODE_THREE = 3;
    public static final int LEVEL_THREE = 3;
    /**
     * Built with StringDecoder.decode, not decrypt like the keys above. KEY_MARK uses the same
     * literal as KEY_DELTA, and KEY_CODE and KEY_TAG reuse the literals of KEY_XI and KEY_OMICRON.
     */
    public static final String KEY_MARK = StringDecoder.decode("dA==");
    public static final String KEY_CODE = StringDecoder.decode("NFwU");
    public static final String KEY_TAG = StringDecoder.decode("JFwE");

    /**
     * getKeywords returns tagList, not this field.
     */
    private List<String> keywords;

    private String sceneId;

    private String statusText;

    private String description;

    private String tempPath;

    private String backupUrl;

    private String label;

    private Boolean resumable;

    private String format;

    private boolean finished;

    private int maxPages;

    private String moduleNameValue;

    private String referer;

    private String subheading;

    private String sectionTitle;

    private String tag;

    private boolean paused;

    private String savePath;

    private String heading;

    private int quality;

    private String destDir;

    private int status;

    private long timeout;

    private String text;

    private String extension;

    private List<String> fileNames;

    private long downloadedSize;

    private String key;

    private long duration;

    private String taskId;

    private String requestKey;

    private long timestamp;

    private String rawResponse;

    private String payloadText;

    private String folder;

    private long bytesWritten;

    private String fileName;

    private int connectionCount;

    private String content;

    private String token;

    /**
     * Written by setClosed, which fromBean calls with the bean's configFromCache. isVisible reads
     * enabled2, not this field.
     */
    private boolean visible;

    private int mode;

    private String keyword;

    private String footer;

    private int index;

    private boolean active;

    private int threadCount;

    private JSONObject extra;

    private String comment;

    private String iconUrl;

    private String path;

    private long createdTime;

    private String source;

    private String version;

    private String message;

    private String subject;

    private boolean rangeSupported;

    /**
     * Checks run in a fixed order and stop at the first difference: identity; type;
     * that.matchesType(this), so a subclass that narrows matchesType can refuse; BaseRecord
     * equality; primitives; then nullable references. The reference checks use getters, so they
     * compare what the getters return, which for several getters is a field with another name.
     */
    @Override
    public boolean equals(Object other) {{
        long startMillis = System.currentTimeMillis();

        // Elapsed-time logging below only fires past a very large threshold.
        if (other == this) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1763548727156L) {
                System.out.println(elapsed + "ms)");
            }
            return true;
        }
        if ( ! ( other instanceof AdPositionConfig ) ) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1763548727156L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        // The cast cannot fail, because the instanceof test just above has passed.
        AdPositionConfig that = (AdPositionConfig) other;
        // Asking the other side keeps the result symmetric: a subclass that restricts matchesType
        // rejects a plain instance both ways.
        if (!that.matchesType(this)) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1763548727156L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        // Passes the original argument to BaseRecord, so superclass fields must match before any
        // field declared here is compared.
        if (!super.equals(other)) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1763548727156L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }

        // Primitive comparisons run first, since they are cheaper than the string and list checks
        // below. Ints and longs compare with !=.
        if (getRetryLevel() != that.getRetryLevel()) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1763548727156L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        if (getTimeout() != that.getTimeout()) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1763548727156L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        if (getMaxPages() != that.getMaxPages()) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1763548727156L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        if (getPriority() != that.getPriority()) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1763548727156L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        if (getPriority2() != that.getPriority2()) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1763548727156L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        if (getQuality() != that.getQuality()) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1763548727156L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        if (getStatus() != that.getStatus()) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1763548727156L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        // Double.compare treats NaN as equal to NaN and tells 0.0 from -0.0, which matches the
        // doubleToLongBits folding in hashCode.
        if (Double.compare(getEcpmLimitValue(), that.getEcpmLimitValue()) != 0) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1763548727156L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        if (Double.compare(getWeight2(), that.getWeight2()) != 0) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1763548727156L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        if (getDownloadedSize() != that.getDownloadedSize()) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1763548727156L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        if (getDuration() != that.getDuration()) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1763548727156L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        if (getTimestamp() != that.getTimestamp()) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1763548727156L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        if (getBytesWritten() != that.getBytesWritten()) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1763548727156L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        if (getStartTime() != that.getStartTime()) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1763548727156L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        if (getStartTime2() != that.getStartTime2()) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1763548727156L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        if (Double.compare(getAmount(), that.getAmount()) != 0) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1763548727156L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        if (Double.compare(getDiscount(), that.getDiscount()) != 0) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1763548727156L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        if (getShowLimitValue() != that.getShowLimitValue()) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1763548727156L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        if (getCount2() != that.getCount2()) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1763548727156L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        if (getPriority3() != that.getPriority3()) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1763548727156L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        if (getCreatedTime() != that.getCreatedTime()) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1763548727156L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        if (Double.compare(getRatio2(), that.getRatio2()) != 0) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1763548727156L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        if (Double.compare(getProgress(), that.getProgress()) != 0) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1763548727156L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        if (getOffset() != that.getOffset()) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1763548727156L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        if (getLimit() != that.getLimit()) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1763548727156L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        if (isFinished() != that.isFinished()) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1763548727156L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        if (isPaused() != that.isPaused()) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1763548727156L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        if (isCacheFlagFromBean() != that.isCacheFlagFromBean()) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1763548727156L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        if (isConfigFromCache() != that.isConfigFromCache()) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1763548727156L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        if (getCount() != that.getCount()) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1763548727156L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        if (getRank() != that.getRank()) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1763548727156L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        if (isUsePresetCache() != that.isUsePresetCache()) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1763548727156L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        if (isLoaded() != that.isLoaded()) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1763548727156L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        if (getConnectionCount() != that.getConnectionCount()) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1763548727156L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        // isVisible asks AdPositionManager on each call, so the result here can change between
        // calls even for unchanged objects.
        if (isVisible() != that.isVisible()) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1763548727156L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        if (isActive() != that.isActive()) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1763548727156L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        if (isRangeSupported() != that.isRangeSupported()) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1763548727156L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        if (getMode() != that.getMode()) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1763548727156L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        if (Double.compare(getRatio(), that.getRatio()) != 0) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1763548727156L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        if (Double.compare(getSpeed(), that.getSpeed()) != 0) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1763548727156L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        if (getIndex() != that.getIndex()) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1763548727156L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        if (getThreadCount() != that.getThreadCount()) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1763548727156L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        if (getKind() != that.getKind()) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1763548727156L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        if (getChunkIndex() != that.getChunkIndex()) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1763548727156L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        if (getPageCount() != that.getPageCount()) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1763548727156L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        if (Double.compare(getEcpmValue(), that.getEcpmValue()) != 0) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1763548727156L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        if (getCount3() != that.getCount3()) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1763548727156L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }

        // From here on, values are nullable: two nulls count as equal, a null against a value
        // counts as different, and otherwise equals on the value decides.
        Long thisLoadTimestamp = getLoadTimestamp();
        Long thatLoadTimestamp = that.getLoadTimestamp();
        if (thisLoadTimestamp == null ? thatLoadTimestamp != null : !thisLoadTimestamp.equals(thatLoadTimestamp)) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1763548727156L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }

        Double thisWeight = getWeight();
        Double thatWeight = that.getWeight();
        if (thisWeight == null ? thatWeight != null : !thisWeight.equals(thatWeight)) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1763548727156L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }

        Boolean thisResumable = getResumable();
        Boolean thatResumable = that.getResumable();
        if (thisResumable == null ? thatResumable != null : !thisResumable.equals(thatResumable)) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1763548727156L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }

        Boolean thisAvailable = isAvailable();
        Boolean thatAvailable = that.isAvailable();
        if (thisAvailable == null ? thatAvailable != null : !thisAvailable.equals(thatAvailable)) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1763548727156L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }

        Boolean thisCacheHit = getCacheHit();
        Boolean thatCacheHit = that.getCacheHit();
        if (thisCacheHit == null ? thatCacheHit != null : !thisCacheHit.equals(thatCacheHit)) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1763548727157L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }

        Double thisRate = getRate();
        Double thatRate = that.getRate();
        if (thisRate == null ? thatRate != null : !thisRate.equals(thatRate)) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1763548727157L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }

        Boolean thisFavorite = getFavorite();
        Boolean thatFavorite = that.getFavorite();
        if (thisFavorite == null ? thatFavorite != null : !thisFavorite.equals(thatFavorite)) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1763548727157L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }

        String thisSceneId = getSceneId();
        String thatSceneId = that.getSceneId();
        if (thisSceneId == null ? thatSceneId != null : !thisSceneId.equals(thatSceneId)) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1763548727157L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }

        String thisStatusText = getStatusText();
        String thatStatusText = that.getStatusText();
        if (thisStatusText == null ? thatStatusText != null : !thisStatusText.equals(thatStatusText)) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1763548727157L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }

        String thisDescription = getDescription();
        String thatDescription = that.getDescription();
        if (thisDescription == null ? thatDescription != null : !thisDescription.equals(thatDescription)) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1763548727157L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }

        String thisTempPath = getTempPath();
        String thatTempPath = that.getTempPath();
        if (thisTempPath == null ? thatTempPath != null : !thisTempPath.equals(thatTempPath)) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1763548727157L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }

        String thisBackupUrl = getBackupUrl();
        String thatBackupUrl = that.getBackupUrl();
        if (thisBackupUrl == null ? thatBackupUrl != null : !thisBackupUrl.equals(thatBackupUrl)) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1763548727157L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }

        String thisLabel = getLabel();
        String thatLabel = that.getLabel();
        if (thisLabel == null ? thatLabel != null : !thisLabel.equals(thatLabel)) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1763548727157L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }

        String thisCpTag = getCpTag();
        String thatCpTag = that.getCpTag();
        if (thisCpTag == null ? thatCpTag != null : !thisCpTag.equals(thatCpTag)) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1763548727157L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }

        String thisFormat = getFormat();
        String thatFormat = that.getFormat();
        if (thisFormat == null ? thatFormat != null : !thisFormat.equals(thatFormat)) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1763548727157L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }

        String thisName = getName();
        String thatName = that.getName();
        if (thisName == null ? thatName != null : !thisName.equals(thatName)) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1763548727157L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }

        String thisModuleNameValue = getModuleNameValue();
        String thatModuleNameValue = that.getModuleNameValue();
        if (thisModuleNameValue == null ? thatModuleNameValue != null : !thisModuleNameValue.equals(thatModuleNameValue)) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1763548727157L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }

        String thisTitle = getTitle();
        String thatTitle = that.getTitle();
        if (thisTitle == null ? thatTitle != null : !thisTitle.equals(thatTitle)) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1763548727157L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }

        String thisReferer = getReferer();
        String thatReferer = that.getReferer();
        if (thisReferer == null ? thatReferer != null : !thisReferer.equals(thatReferer)) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1763548727157L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }

        String thisSummary2 = getSummary2();
        String thatSummary2 = that.getSummary2();
        if (thisSummary2 == null ? thatSummary2 != null : !thisSummary2.equals(thatSummary2)) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1763548727157L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }

        String thisSubheading = getSubheading();
        String thatSubheading = that.getSubheading();
        if (thisSubheading == null ? thatSubheading != null : !thisSubheading.equals(thatSubheading)) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1763548727157L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }

        String thisSubtitle = getSubtitle();
        String thatSubtitle = that.getSubtitle();
        if (thisSubtitle == null ? thatSubtitle != null : !thisSubtitle.equals(thatSubtitle)) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1763548727157L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }

        String thisSectionTitle = getSectionTitle();
        String thatSectionTitle = that.getSectionTitle();
        if (thisSectionTitle == null ? thatSectionTitle != null : !thisSectionTitle.equals(thatSectionTitle)) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1763548727157L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }

        String thisTag = getTag();
        String thatTag = that.getTag();
        if (thisTag == null ? thatTag != null : !thisTag.equals(thatTag)) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1763548727157L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }

        String thisMaxShowCount = getMaxShowCount();
        String thatMaxShowCount = that.getMaxShowCount();
        if (thisMaxShowCount == null ? thatMaxShowCount != null : !thisMaxShowCount.equals(thatMaxShowCount)) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1763548727157L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }

        String thisTitle3 = getTitle3();
        String thatTitle3 = that.getTitle3();
        if (thisTitle3 == null ? thatTitle3 != null : !thisTitle3.equals(thatTitle3)) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1763548727157L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }

        String thisCrowdTag = getCrowdTag();
        String thatCrowdTag = that.getCrowdTag();
        if (thisCrowdTag == null ? thatCrowdTag != null : !thisCrowdTag.equals(thatCrowdTag)) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1763548727157L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }

        String thisTitle2 = getTitle2();
        String thatTitle2 = that.getTitle2();
        if (thisTitle2 == null ? thatTitle2 != null : !thisTitle2.equals(thatTitle2)) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1763548727157L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }

        String thisSavePath = getSavePath();
        String thatSavePath = that.getSavePath();
        if (thisSavePath == null ? thatSavePath != null : !thisSavePath.equals(thatSavePath)) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1763548727157L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }

        String thisHeading = getHeading();
        String thatHeading = that.getHeading();
        if (thisHeading == null ? thatHeading != null : !thisHeading.equals(thatHeading)) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1763548727157L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }

        String thisToken2 = getToken2();
        String thatToken2 = that.getToken2();
        if (thisToken2 == null ? thatToken2 != null : !thisToken2.equals(thatToken2)) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1763548727157L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }

        String thisDestDir = getDestDir();
        String thatDestDir = that.getDestDir();
        if (thisDestDir == null ? thatDestDir != null : !thisDestDir.equals(thatDestDir)) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1763548727157L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }

        String thisAdPosNameValue = getAdPosNameValue();
        String thatAdPosNameValue = that.getAdPosNameValue();
        if (thisAdPosNameValue == null ? thatAdPosNameValue != null : !thisAdPosNameValue.equals(thatAdPosNameValue)) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1763548727157L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }

        String thisText = getText();
        String thatText = that.getText();
        if (thisText == null ? thatText != null : !thisText.equals(thatText)) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1763548727157L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }

        String thisExtension = getExtension();
        String thatExtension = that.getExtension();
        if (thisExtension == null ? thatExtension != null : !thisExtension.equals(thatExtension)) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1763548727157L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }

        String thisKey = getKey();
        String thatKey = that.getKey();
        if (thisKey == null ? thatKey != null : !thisKey.equals(thatKey)) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1763548727157L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }

        String thisContent2 = getContent2();
        String thatContent2 = that.getContent2();
        if (thisContent2 == null ? thatContent2 != null : !thisContent2.equals(thatContent2)) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1763548727157L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }

        String thisSceneName = getSceneName();
        String thatSceneName = that.getSceneName();
        if (thisSceneName == null ? thatSceneName != null : !thisSceneName.equals(thatSceneName)) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1763548727157L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }

        String thisName2 = getName2();
        String thatName2 = that.getName2();
        if (thisName2 == null ? thatName2 != null : !thisName2.equals(thatName2)) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1763548727157L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }

        String thisAdPosIdValue = getAdPosIdValue();
        String thatAdPosIdValue = that.getAdPosIdValue();
        if (thisAdPosIdValue == null ? thatAdPosIdValue != null : !thisAdPosIdValue.equals(thatAdPosIdValue)) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1763548727157L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }

        String thisTaskId = getTaskId();
        String thatTaskId = that.getTaskId();
        if (thisTaskId == null ? thatTaskId != null : !thisTaskId.equals(thatTaskId)) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1763548727157L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }

        String thisRequestKey = getRequestKey();
        String thatRequestKey = that.getRequestKey();
        if (thisRequestKey == null ? thatRequestKey != null : !thisRequestKey.equals(thatRequestKey)) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1763548727157L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }

        String thisSummary = getSummary();
        String thatSummary = that.getSummary();
        if (thisSummary == null ? thatSummary != null : !thisSummary.equals(thatSummary)) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1763548727157L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }

        String thisRawResponse = getRawResponse();
        String thatRawResponse = that.getRawResponse();
        if (thisRawResponse == null ? thatRawResponse != null : !thisRawResponse.equals(thatRawResponse)) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1763548727157L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }

        String thisPayloadText = getPayloadText();
        String thatPayloadText = that.getPayloadText();
        if (thisPayloadText == null ? thatPayloadText != null : !thisPayloadText.equals(thatPayloadText)) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1763548727158L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }

        String thisLabel3 = getLabel3();
        String thatLabel3 = that.getLabel3();
        if (thisLabel3 == null ? thatLabel3 != null : !thisLabel3.equals(thatLabel3)) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1763548727158L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }

        String thisLegacyId = getLegacyId();
        String thatLegacyId = that.getLegacyId();
        if (thisLegacyId == null ? thatLegacyId != null : !thisLegacyId.equals(thatLegacyId)) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1763548727158L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }

        String thisFolder = getFolder();
        String thatFolder = that.getFolder();
        if (thisFolder == null ? thatFolder != null : !thisFolder.equals(thatFolder)) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1763548727158L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }

        JSONObject thisExtra = getExtra();
        JSONObject thatExtra = that.getExtra();
        if (thisExtra == null ? thatExtra != null : !thisExtra.equals(thatExtra)) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1763548727158L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }

        String thisFileName = getFileName();
        String thatFileName = that.getFileName();
        if (thisFileName == null ? thatFileName != null : !thisFileName.equals(thatFileName)) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1763548727158L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }

        String thisContent = getContent();
        String thatContent = that.getContent();
        if (thisContent == null ? thatContent != null : !thisContent.equals(thatContent)) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1763548727158L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }

        String thisUrl = getUrl();
        String thatUrl = that.getUrl();
        if (thisUrl == null ? thatUrl != null : !thisUrl.equals(thatUrl)) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1763548727158L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }

        String thisLabel2 = getLabel2();
        String thatLabel2 = that.getLabel2();
        if (thisLabel2 == null ? thatLabel2 != null : !thisLabel2.equals(thatLabel2)) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1763548727158L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }

        // List.equals requires the same elements in the same order, so two lists holding the same
        // tags in another order are unequal. getKeywords reads tagList.
        List<String> thisKeywords = getKeywords();
        List<String> thatKeywords = that.getKeywords();
        if (thisKeywords == null ? thatKeywords != null : !thisKeywords.equals(thatKeywords)) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1763548727158L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }

        List<String> thisFileNames = getFileNames();
        List<String> thatFileNames = that.getFileNames();
        if (thisFileNames == null ? thatFileNames != null : !thisFileNames.equals(thatFileNames)) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1763548727158L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }

        String thisBrief = getBrief();
        String thatBrief = that.getBrief();
        if (thisBrief == null ? thatBrief != null : !thisBrief.equals(thatBrief)) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1763548727158L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }

        String thisPredictIdValue = getPredictIdValue();
        String thatPredictIdValue = that.getPredictIdValue();
        if (thisPredictIdValue == null ? thatPredictIdValue != null : !thisPredictIdValue.equals(thatPredictIdValue)) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1763548727158L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }

        String thisToken = getToken();
        String thatToken = that.getToken();
        if (thisToken == null ? thatToken != null : !thisToken.equals(thatToken)) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1763548727158L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }

        String thisDescription2 = getDescription2();
        String thatDescription2 = that.getDescription2();
        if (thisDescription2 == null ? thatDescription2 != null : !thisDescription2.equals(thatDescription2)) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1763548727158L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }

        String thisKeyword = getKeyword();
        String thatKeyword = that.getKeyword();
        if (thisKeyword == null ? thatKeyword != null : !thisKeyword.equals(thatKeyword)) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1763548727158L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }

        String thisFooter = getFooter();
        String thatFooter = that.getFooter();
        if (thisFooter == null ? thatFooter != null : !thisFooter.equals(thatFooter)) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1763548727158L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }

        String thisTitle4 = getTitle4();
        String thatTitle4 = that.getTitle4();
        if (thisTitle4 == null ? thatTitle4 != null : !thisTitle4.equals(thatTitle4)) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1763548727158L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }

        String thisUrl2 = getUrl2();
        String thatUrl2 = that.getUrl2();
        if (thisUrl2 == null ? thatUrl2 != null : !thisUrl2.equals(thatUrl2)) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1763548727158L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }

        String thisSummary3 = getSummary3();
        String thatSummary3 = that.getSummary3();
        if (thisSummary3 == null ? thatSummary3 != null : !thisSummary3.equals(thatSummary3)) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1763548727158L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }

        String thisDetail = getDetail();
        String thatDetail = that.getDetail();
        if (thisDetail == null ? thatDetail != null : !thisDetail.equals(thatDetail)) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1763548727158L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }

        // Reached only when every comparison above has matched.
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1763548727158L) {
            System.out.println(elapsed + "ms)");
        }
        return true;
    }}

    /**
     * Shares the value 1 with FLAG_ONE, FLAG_ALT and MODE_SINGLE.
     */
    public static final int FLAG_SINGLE = 1;

    public static final String ENCODED_NAME = StringDecoder.decrypt("NFwU");

    public static final String ENCODED_KEY = StringDecoder.decrypt("JFwE");

    /**
     * Starts from BaseRecord's hash and folds each value in by result * 59 + part, in the same
     * order as equals. Int overflow wraps silently, which is expected for a hash.
     */
    @Override
    public int hashCode() {
        final long start = System.currentTimeMillis();

        final int PRIME = 59;
        int result = super.hashCode();
        result = result * PRIME + getRetryLevel();
        final long $indexNumber = getSequenceNumber();
        // A long is folded by XOR-ing its high and low halves. For example, 5000000000 is
        // 0x12A05F200; XOR with its upper half 0x1 gives 0x12A05F201, and the cast keeps
        // 0x2A05F201, which is 705032705.
        result = result * PRIME + (int) ($indexNumber ^ ($indexNumber >>> 32));
        result = result * PRIME + getMaxPages();
        result = result * PRIME + getPriority();
        result = result * PRIME + getPriority2();
        result = result * PRIME + getQuality();
        result = result * PRIME + getStatus();
        // Doubles go through doubleToLongBits first, so NaN always hashes the same way, and 0.0
        // and -0.0 give different parts, as Double.compare in equals expects.
        final long $secondsIndex = Double.doubleToLongBits(getEcpmLimitValue());
        result = result * PRIME + (int) ($secondsIndex ^ ($secondsIndex >>> 32));
        final long $weight = Double.doubleToLongBits(getWeight2());
        result = result * PRIME + (int) ($weight ^ ($weight >>> 32));
        final long $head2 = getDownloadedSize();
        result = result * PRIME + (int) ($head2 ^ ($head2 >>> 32));
        final long $baseUrl = getDuration();
        result = result * PRIME + (int) ($baseUrl ^ ($baseUrl >>> 32));
        final long $perspective = getTimestamp();
        result = result * PRIME + (int) ($perspective ^ ($perspective >>> 32));
        final long $bytesDownloaded = getBytesWritten();
        result = result * PRIME + (int) ($bytesDownloaded ^ ($bytesDownloaded >>> 32));
        final long $totalSize = getStartTime();
        result = result * PRIME + (int) ($totalSize ^ ($totalSize >>> 32));
        final long $startTimestamp = getStartTime2();
        result = result * PRIME + (int) ($startTimestamp ^ ($startTimestamp >>> 32));
        final long $dijkstraLimit = Double.doubleToLongBits(getAmount());
        result = result * PRIME + (int) ($dijkstraLimit ^ ($dijkstraLimit >>> 32));
        final long $dijkstraDiscount = Double.doubleToLongBits(getDiscount());
        result = result * PRIME + (int) ($dijkstraDiscount ^ ($dijkstraDiscount >>> 32));
        result = result * PRIME + getShowLimitValue();
        result = result * PRIME + getCount2();
        result = result * PRIME + getPriority3();
        final long $currentFrame = getCreatedTime();
        result = result * PRIME + (int) ($currentFrame ^ ($currentFrame >>> 32));
        final long $cropSize = Double.doubleToLongBits(getRatio2());
        result = result * PRIME + (int) ($cropSize ^ ($cropSize >>> 32));
        final long $cropQuality = Double.doubleToLongBits(getProgress());
        result = result * PRIME + (int) ($cropQuality ^ ($cropQuality >>> 32));
        result = result * PRIME + getOffset();
        result = result * PRIME + getLimit();
        // Booleans add 79 for true and 97 for false, two primes that keep true and false apart.
        result = result * PRIME + (isFinished() ? 79 : 97);
        result = result * PRIME + (isPaused() ? 79 : 97);
        result = result * PRIME + (isCacheFlagFromBean() ? 79 : 97);
        // isConfigFromCache returns an int, so the field is added as a number rather than mapped
        // to 79 or 97.
        result = result * PRIME + isConfigFromCache();
        result = result * PRIME + getCount();
        result = result * PRIME + getRank();
        result = result * PRIME + (isUsePresetCache() ? 79 : 97);
        result = result * PRIME + (isLoaded() ? 79 : 97);
        result = result * PRIME + getConnectionCount();
        result = result * PRIME + (isVisible() ? 79 : 97);
        result = result * PRIME + (isActive() ? 79 : 97);
        result = result * PRIME + (isRangeSupported() ? 79 : 97);
        result = result * PRIME + getMode();
        final long $ratio2 = Double.doubleToLongBits(getRatio());
        result = result * PRIME + (int) ($ratio2 ^ ($ratio2 >>> 32));
        final long $speed2 = Double.doubleToLongBits(getSpeed());
        result = result * PRIME + (int) ($speed2 ^ ($speed2 >>> 32));
        result = result * PRIME + getIndex();
        result = result * PRIME + getThreadCount();
        result = result * PRIME + getKind();
        result = result * PRIME + getChunkIndex();
        result = result * PRIME + getPageCount();
        final long $ecpm2 = Double.doubleToLongBits(getEcpmValue());
        result = result * PRIME + (int) ($ecpm2 ^ ($ecpm2 >>> 32));
        result = result * PRIME + getCount3();
        final Object $indexValue = this.getLoadTimestamp();
        // A null reference adds 43; otherwise the value's own hashCode is used.
        result = result * PRIME + ($indexValue == null ? 43 : $indexValue.hashCode());
        final Object $weight1 = this.getWeight();
        result = result * PRIME + ($weight1 == null ? 43 : $weight1.hashCode());
        final Object $heatRate = this.getResumable();
        result = result * PRIME + ($heatRate == null ? 43 : $heatRate.hashCode());
        final Object $isCache = this.isAvailable();
        result = result * PRIME + ($isCache == null ? 43 : $isCache.hashCode());
        final Object $precacheHit = this.getCacheHit();
        result = result * PRIME + ($precacheHit == null ? 43 : $precacheHit.hashCode());
        final Object $cpmUpper2 = this.getRate();
        result = result * PRIME + ($cpmUpper2 == null ? 43 : $cpmUpper2.hashCode());
        final Object $ecpmBasePrice2 = this.getFavorite();
        result = result * PRIME + ($ecpmBasePrice2 == null ? 43 : $ecpmBasePrice2.hashCode());
        final Object $typeStr = this.getSceneId();
        result = result * PRIME + ($typeStr == null ? 43 : $typeStr.hashCode());
        final Object $imageName = this.getStatusText();
        result = result * PRIME + ($imageName == null ? 43 : $imageName.hashCode());
        final Object $v1 = this.getDescription();
        result = result * PRIME + ($v1 == null ? 43 : $v1.hashCode());
        final Object $v2 = this.getTempPath();
        result = result * PRIME + ($v2 == null ? 43 : $v2.hashCode());
        final Object $ecpmUpper = this.getBackupUrl();
        result = result * PRIME + ($ecpmUpper == null ? 43 : $ecpmUpper.hashCode());
        final Object $ecpmBasePrice = this.getLabel();
        result = result * PRIME + ($ecpmBasePrice == null ? 43 : $ecpmBasePrice.hashCode());
        final Object $cpmUpper = this.getCpTag();
        result = result * PRIME + ($cpmUpper == null ? 43 : $cpmUpper.hashCode());
        final Object $floorCpmPrice = this.getFormat();
        result = result * PRIME + ($floorCpmPrice == null ? 43 : $floorCpmPrice.hashCode());
        final Object $vexid = this.getName();
        result = result * PRIME + ($vexid == null ? 43 : $vexid.hashCode());
        final Object $vadid = this.getModuleNameValue();
        result = result * PRIME + ($vadid == null ? 43 : $vadid.hashCode());
        final Object $logCorrelationId = this.getTitle();
        result = result * PRIME + ($logCorrelationId == null ? 43 : $logCorrelationId.hashCode());
        final Object $vv3 = this.getReferer();
        result = result * PRIME + ($vv3 == null ? 43 : $vv3.hashCode());
        final Object $vIcon2 = this.getSummary2();
        result = result * PRIME + ($vIcon2 == null ? 43 : $vIcon2.hashCode());
        final Object $vBrandName2 = this.getSubheading();
        result = result * PRIME + ($vBrandName2 == null ? 43 : $vBrandName2.hashCode());
        final Object $vv2 = this.getSubtitle();
        result = result * PRIME + ($vv2 == null ? 43 : $vv2.hashCode());
        final Object $vIcon = this.getSectionTitle();
        result = result * PRIME + ($vIcon == null ? 43 : $vIcon.hashCode());
        final Object $vBrandName = this.getTag();
        result = result * PRIME + ($vBrandName == null ? 43 : $vBrandName.hashCode());
        final Object $vv1 = this.getMaxShowCount();
        result = result * PRIME + ($vv1 == null ? 43 : $vv1.hashCode());
        final Object $csVersion = this.getTitle3();
        result = result * PRIME + ($csVersion == null ? 43 : $csVersion.hashCode());
        final Object $traceId = this.getCrowdTag();
        result = result * PRIME + ($traceId == null ? 43 : $traceId.hashCode());
        final Object $cp2 = this.getTitle2();
        result = result * PRIME + ($cp2 == null ? 43 : $cp2.hashCode());
        final Object $buyerShowId = this.getSavePath();
        result = result * PRIME + ($buyerShowId == null ? 43 : $buyerShowId.hashCode());
        final Object $timestamp = this.getHeading();
        result = result * PRIME + ($timestamp == null ? 43 : $timestamp.hashCode());
        final Object $videoExist = this.getToken2();
        result = result * PRIME + ($videoExist == null ? 43 : $videoExist.hashCode());
        final Object $appKey = this.getDestDir();
        result = result * PRIME + ($appKey == null ? 43 : $appKey.hashCode());
        final Object $requestId = this.getAdPosNameValue();
        result = result * PRIME + ($requestId == null ? 43 : $requestId.hashCode());
        final Object $reportTrackCp = this.getText();
        result = result * PRIME + ($reportTrackCp == null ? 43 : $reportTrackCp.hashCode());
        final Object $reportCpTrackCp = this.getExtension();
        result = result * PRIME + ($reportCpTrackCp == null ? 43 : $reportCpTrackCp.hashCode());
        final Object $cpBizId = this.getKey();
        result = result * PRIME + ($cpBizId == null ? 43 : $cpBizId.hashCode());
        final Object $vKeyWord = this.getContent2();
        result = result * PRIME + ($vKeyWord == null ? 43 : $vKeyWord.hashCode());
        final Object $vEntityKey = this.getSceneName();
        result = result * PRIME + ($vEntityKey == null ? 43 : $vEntityKey.hashCode());
        final Object $retrievalJudge = this.getName2();
        result = result * PRIME + ($retrievalJudge == null ? 43 : $retrievalJudge.hashCode());
        final Object $ugcId = this.getAdPosIdValue();
        result = result * PRIME + ($ugcId == null ? 43 : $ugcId.hashCode());
        final Object $cpTop10Entry = this.getTaskId();
        result = result * PRIME + ($cpTop10Entry == null ? 43 : $cpTop10Entry.hashCode());
        final Object $allCp = this.getRequestKey();
        result = result * PRIME + ($allCp == null ? 43 : $allCp.hashCode());
        final Object $relateCrowd = this.getSummary();
        result = result * PRIME + ($relateCrowd == null ? 43 : $relateCrowd.hashCode());
        final Object $vTypeStr = this.getRawResponse();
        result = result * PRIME + ($vTypeStr == null ? 43 : $vTypeStr.hashCode());
        final Object $vExtInfo = this.getPayloadText();
        result = result * PRIME + ($vExtInfo == null ? 43 : $vExtInfo.hashCode());
        final Object $categoryKey = this.getLabel3();
        result = result * PRIME + ($categoryKey == null ? 43 : $categoryKey.hashCode());
        final Object $singleId = this.getLegacyId();
        result = result * PRIME + ($singleId == null ? 43 : $singleId.hashCode());
        final Object $multiId = this.getFolder();
        result = result * PRIME + ($multiId == null ? 43 : $multiId.hashCode());
        final Object $extInfo = this.getExtra();
        result = result * PRIME + ($extInfo == null ? 43 : $extInfo.hashCode());
        final Object $cpName = this.getFileName();
        result = result * PRIME + ($cpName == null ? 43 : $cpName.hashCode());
        final Object $entityKey = this.getContent();
        result = result * PRIME + ($entityKey == null ? 43 : $entityKey.hashCode());
        final Object $entityKeys = this.getUrl();
        result = result * PRIME + ($entityKeys == null ? 43 : $entityKeys.hashCode());
        final Object $dupList = this.getLabel2();
        result = result * PRIME + ($dupList == null ? 43 : $dupList.hashCode());
        final Object $categoryKeys = this.getKeywords();
        result = result * PRIME + ($categoryKeys == null ? 43 : $categoryKeys.hashCode());
        final Object $phoneList = this.getFileNames();
        result = result * PRIME + ($phoneList == null ? 43 : $phoneList.hashCode());
        final Object $sName = this.getBrief();
        result = result * PRIME + ($sName == null ? 43 : $sName.hashCode());
        final Object $sType = this.getPredictIdValue();
        result = result * PRIME + ($sType == null ? 43 : $sType.hashCode());
        final Object $vItemId = this.getToken();
        result = result * PRIME + ($vItemId == null ? 43 : $vItemId.hashCode());
        final Object $charmScore = this.getDescription2();
        result = result * PRIME + ($charmScore == null ? 43 : $charmScore.hashCode());
        final Object $tmallScore = this.getKeyword();
        result = result * PRIME + ($tmallScore == null ? 43 : $tmallScore.hashCode());
        final Object $cItemCount = this.getFooter();
        result = result * PRIME + ($cItemCount == null ? 43 : $cItemCount.hashCode());
        final Object $cTitle = this.getTitle4();
        result = result * PRIME + ($cTitle == null ? 43 : $cTitle.hashCode());
        final Object $videoUrl = this.getUrl2();
        result = result * PRIME + ($videoUrl == null ? 43 : $videoUrl.hashCode());
        final Object $landingPage = this.getSummary3();
        result = result * PRIME + ($landingPage == null ? 43 : $landingPage.hashCode());
        final Object $itemText = this.getDetail();
        result = result * PRIME + ($itemText == null ? 43 : $itemText.hashCode());
        // Timing trace; the threshold lies far beyond any real duration.
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1763548727160L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    /**
     * Joins the two ints around a decrypted separator and stores the text in author2. For example,
     * 3 and 7 give "3", the separator, then "7". The int is converted by string concatenation.
     */
    public void setRangeKey(int start, int end) {
        final long t0 = System.currentTimeMillis();
        author2 = start + StringDecoder.decrypt("ag==") + end;
        long elapsed = System.currentTimeMillis() - t0;
        if (elapsed > 1763548727156L) {
            System.out.println(elapsed + "ms)");
        }
    }

    /**
     * Returns alternateTitle.
     */
    public String getSubheading() {
        final long t0 = System.currentTimeMillis();
        String result = alternateTitle;
        long elapsed = System.currentTimeMillis() - t0;
        if (elapsed > 1763548727156L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    /**
     * Writes ratio, which getRatio, getRatio2 and getRatio3 all return.
     */
    public void setRatio(double ratio) {
        final long t0 = System.currentTimeMillis();
        this.ratio = ratio;
        long elapsed = System.currentTimeMillis() - t0;
        if (elapsed > 1763548727160L) {
            System.out.println(elapsed + "ms)");
        }
    }

    /**
     * Stores the argument in bodyText, not in the origin field.
     */
    public void setOrigin(String origin) {
        final long t0 = System.currentTimeMillis();
        this.bodyText = origin;
        long elapsed = System.currentTimeMillis() - t0;
        if (elapsed > 1763548727160L) {
            System.out.println(elapsed + "ms)");
        }
    }

    /**
     * Returns caption3, the field setSubtitle writes.
     */
    public String getLabel2() {
        final long t0 = System.currentTimeMillis();
        String result = caption3;
        long elapsed = System.currentTimeMillis() - t0;
        if (elapsed > 1763548727160L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    public void setLink(String link) {
        final long t0 = System.currentTimeMillis();
        this.category3 = link;
        long elapsed = System.currentTimeMillis() - t0;
        if (elapsed > 1763548727156L) {
            System.out.println(elapsed + "ms)");
        }
    }

    /**
     * Writes the boxed enabled field that isAvailable returns, not enabled2. Null is kept as null
     * here.
     */
    public void setEnabled2(Boolean enabled2) {
        final long t0 = System.currentTimeMillis();
        enabled = enabled2;
        long elapsed = System.currentTimeMillis() - t0;
        if (elapsed > 1763548727160L) {
            System.out.println(elapsed + "ms)");
        }
    }

    /**
     * Returns the description field. getDescription reads description5, which setDescription and
     * fromBean write.
     */
    public String getTitle3() {
        final long t0 = System.currentTimeMillis();
        String result = this.description;
        long elapsed = System.currentTimeMillis() - t0;
        if (elapsed > 1763548727156L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    public void setMode(int mode) {
        final long $start = System.currentTimeMillis();
        this.mode = mode;
        long $elapsed = System.currentTimeMillis() - $start;
        if ($elapsed > 1763548727160L) {
            System.out.println($elapsed + "ms)");
        }
    }

    /**
     * Stores into alias, which getKey and getAlias both return.
     */
    public void setKey(String key) {
        final long $start = System.currentTimeMillis();
        this.alias = key;
        long $elapsed = System.currentTimeMillis() - $start;
        if ($elapsed > 1763548727156L) {
            System.out.println($elapsed + "ms)");
        }
    }

    public int getMode() {
        final long $start = System.currentTimeMillis();
        int result = this.mode;
        long $elapsed = System.currentTimeMillis() - $start;
        if ($elapsed > 1763548727160L) {
            System.out.println($elapsed + "ms)");
        }
        return result;
    }

    /**
     * Returns alias, the field setKey writes. The field named key is not read here.
     */
    public String getKey() {
        final long $start = System.currentTimeMillis();
        String result = this.alias;
        long $elapsed = System.currentTimeMillis() - $start;
        if ($elapsed > 1763548727156L) {
            System.out.println($elapsed + "ms)");
        }
        return result;
    }

    private List<String> entries;

    private String sourceId;

    private String sourceType;

    private String iconName;

    private String fallbackLink;

    private String modelId;

    private String headerText;

    /**
     * Boxed, so null is possible: setEnabled2 may store null, and isAvailable returns it
     * unchanged.
     */
    private Boolean enabled;


    private int position;

    private Boolean cached;

    private int width;

    private String headline;

    private String secondaryLink;

    private String mimeType;

    private String digest;

    private String limitText;

    private boolean hidden;

    private String groupName;

    private String template;

    private int height;

    private String bottomText;

    private String expression;

    private String region;

    private String imageUrl;

    private long lightweightTime;

    private String linkUrl;

    private int style;

    private int layout;

    private String deepLink;

    private long beginTime;



    private long endTime;

    private String bodyText;

    private String appId;

    private String slotId;

    private String adType;

    private String adId;

    private boolean clickable;

    private double factor;

    private String buttonText;

    private String brandName;

    private int interval;

    private String videoUrl;

    private boolean autoPlay;

    private JSONObject extraJson;

    private String alternateTitle;

    private String traceId;

    private String reportUrl;

    private String clickUrl;

    private long cacheTime;

    private String landingPage;

    private String cpName;

    private String cpId;

    private String extInfo;

    private boolean preload;

    /**
     * Defaults to -1 and takes no part in equals or hashCode.
     */
    private long lastShowTime = -1L;

    /**
     * Defaults to -1.0. getEcpm reads it and setOwnEcpm writes it; getEcpmValue reads price
     * instead.
     */
    private double ecpm = -1.0;
    public static final int MODE_TRIPLE = 3;

    private String sourceUrl;
    private String authorName;
    private int chapterCount;
    private String author;
    private String host;
    private String altText;
    private String category;
    private String type;
    private Double rate;
    private String code;
    private long creationTime;
    private String value;
    private long duration2;
    private String body3;
    private String content2;
    private String banner;
    /**
     * Captures LogHelper.isEnabled() once, when the object is built.
     */
    private boolean flagEnabled = LogHelper.isEnabled();

    /**
     * Returns count6, written by setFlags.
     */
    public int getCount2() {
        long f9o = System.currentTimeMillis();
        try {
            return this.count6;

        } finally {
            long f8h264 = System.currentTimeMillis() - f9o;
            if (f8h264 > 1763548727160L) {
                System.out.println(f8h264 + "");
            }
        }
    }

    /**
     * Writes index, which getIndex returns.
     */
    public void setPageIndex(int pageIndex) {
        long f9o = System.currentTimeMillis();
        try {
            this.index = pageIndex;

        } finally {
            long f8h264 = System.currentTimeMillis() - f9o;
            if (f8h264 > 1763548727160L) {
                System.out.println(f8h264 + "");
            }
        }
    }

    /**
     * Stores into kind, which getKind returns. fromBean passes autoStrategyType here.
     */
    public void setMaxRetries(int maxRetries) {
        long f9o = System.currentTimeMillis();
        try {
            this.kind = maxRetries;

        } finally {
            long f8h264 = System.currentTimeMillis() - f9o;
            if (f8h264 > 1763548727160L) {
                System.out.println(f8h264 + "");
            }
        }
    }

    /**
     * creationTime must be on the SystemClock.uptimeMillis clock. A wall-clock value is far larger
     * than uptime, so the difference goes negative and the result is 0. Example: creationTime
     * 40000 at uptime 43500 gives 3500.
     */
    public long getElapsedTime() {
        long f9o = System.currentTimeMillis();
        try {
            if (this.creationTime <= 0) {
                return 0;
            }
            return Math.max(0, SystemClock.uptimeMillis() - this.creationTime);

        } finally {
            long f8h264 = System.currentTimeMillis() - f9o;
            if (f8h264 > 1763548727156L) {
                System.out.println(f8h264 + "");
            }
        }
    }

    /**
     * Returns 0 while bytesWritten is 0 or less. Otherwise it returns startTime minus
     * bytesWritten, clamped at 0. Example: startTime 5000 and bytesWritten 1200 give 3800.
     */
    public long getRemainingTime() {
        long f9o = System.currentTimeMillis();
        try {
            if (this.bytesWritten <= 0) {
                return 0;
            }
            return Math.max(0, this.startTime - this.bytesWritten);

        } finally {
            long f8h264 = System.currentTimeMillis() - f9o;
            if (f8h264 > 1763548727156L) {
                System.out.println(f8h264 + "");
            }
        }
    }

    public void setTitle(String title) {
        long f9o = System.currentTimeMillis();
        try {
            this.title = title;

        } finally {
            long f8h264 = System.currentTimeMillis() - f9o;
            if (f8h264 > 1763548727156L) {
                System.out.println(f8h264 + "");
            }
        }
    }

    /**
     * Writes chapterCount. getRetryCount reads the separate retryCount field.
     */
    public void setRetryCount2(int retryCount) {
        long f9o = System.currentTimeMillis();
        try {
            this.chapterCount = retryCount;

        } finally {
            long f8h264 = System.currentTimeMillis() - f9o;
            if (f8h264 > 1763548727156L) {
                System.out.println(f8h264 + "");
            }
        }
    }

    /**
     * Null is accepted and stored, and it resets the flag to the unset state that isFavorite
     * reports as false.
     */
    public void setFavorite(Boolean favorite) {
        long f9o = System.currentTimeMillis();
        try {
            this.favorite = favorite;

        } finally {
            long f8h264 = System.currentTimeMillis() - f9o;
            if (f8h264 > 1763548727160L) {
                System.out.println(f8h264 + "");
            }
        }
    }

    @Deprecated
    public void setLegacyId(String legacyId) {
        long f9o = System.currentTimeMillis();
        try {
            this.legacyId = legacyId;

        } finally {
            long f8h264 = System.currentTimeMillis() - f9o;
            if (f8h264 > 1763548727160L) {
                System.out.println(f8h264 + "");
            }
        }
    }

    private boolean locked;

    /**
     * Returns locked, not the loaded field.
     */
    public boolean isLoaded() {
        long f9o = System.currentTimeMillis();
        try {
            return locked;

        } finally {
            long f8h264 = System.currentTimeMillis() - f9o;
            if (f8h264 > 1763548727160L) {
                System.out.println(f8h264 + "");
            }
        }
    }

    private double limit3 = -1.0;

    /**
     * Returns limit3, written by setLimit3 and defaulting to -1.0. setProgress writes a separate
     * Double field that this getter does not read.
     */
    public double getProgress() {
        long f9o = System.currentTimeMillis();
        try {
            return limit3;

        } finally {
            long f8h264 = System.currentTimeMillis() - f9o;
            if (f8h264 > 1763548727160L) {
                System.out.println(f8h264 + "");
            }
        }
    }
    private List<String> tagList2;

    /**
     * Needs contentLength non-null and positive and creationTime positive; otherwise it returns 0.
     * Example: creationTime 9000 and contentLength 2000 give 7000. A contentLength larger than
     * creationTime clamps to 0.
     */
    public long getIdleTime() {
        long f9o = System.currentTimeMillis();
        try {
            if (contentLength != null && contentLength > 0 && creationTime > 0) {
                long idle = Math.max(0, creationTime - contentLength);
                // Emits a debug line through LogHelper before returning, with a null first
                // argument and the three numbers joined by decrypted pieces. The return value does
                // not depend on it.
                LogHelper.debug(
                        null,
                        CipherUtil2.decrypt("") +
                                contentLength +
                                CipherUtil2.decrypt("") +
                                creationTime +
                                CipherUtil2.decrypt("") +
                                idle +
                                CipherUtil2.decrypt("")
                );
                return idle;
            }

            return 0;

        } finally {
            long f8h264 = System.currentTimeMillis() - f9o;
            if (f8h264 > 1763548727156L) {
                System.out.println(f8h264 + "");
            }
        }
    }

    /**
     * Stores into altText, which getImageUrl returns. The imageUrl field itself is not written.
     */
    public void setImageUrl(String imageUrl) {
        long f9o = System.currentTimeMillis();
        try {
            this.altText = imageUrl;

        } finally {
            long f8h264 = System.currentTimeMillis() - f9o;
            if (f8h264 > 1763548727160L) {
                System.out.println(f8h264 + "");
            }
        }
    }

    public void setBody2(String body) {
        long f9o = System.currentTimeMillis();
        try {
            this.body3 = body;

        } finally {
            long f8h264 = System.currentTimeMillis() - f9o;
            if (f8h264 > 1763548727160L) {
                System.out.println(f8h264 + "");
            }
        }
    }

    /**
     * Writes authorName. setSourceUrl writes the separate sourceUrl field.
     */
    public void setSourceUrl2(String sourceUrl) {
        long f9o = System.currentTimeMillis();
        try {
            this.authorName = sourceUrl;

        } finally {
            long f8h264 = System.currentTimeMillis() - f9o;
            if (f8h264 > 1763548727156L) {
                System.out.println(f8h264 + "");
            }
        }
    }

    /**
     * Writes hint, the same field setHint writes.
     */
    public void setNote(String note) {
        long f9o = System.currentTimeMillis();
        try {
            this.hint = note;

        } finally {
            long f8h264 = System.currentTimeMillis() - f9o;
            if (f8h264 > 1763548727160L) {
                System.out.println(f8h264 + "");
            }
        }
    }

    /**
     * May return null, because enabled is boxed. Unboxing the result straight into a boolean
     * throws NullPointerException in that case.
     */
    public Boolean isAvailable() {
        long f9o = System.currentTimeMillis();
        try {
            return enabled;

        } finally {
            long f8h264 = System.currentTimeMillis() - f9o;
            if (f8h264 > 1763548727160L) {
                System.out.println(f8h264 + "");
            }
        }
    }

    /**
     * Returns tagList. The keywords field is not read here, and equals compares tagList through
     * this getter.
     */
    public List<String> getKeywords() {
        long f9o = System.currentTimeMillis();
        try {
            return this.tagList;

        } finally {
            long f8h264 = System.currentTimeMillis() - f9o;
            if (f8h264 > 1763548727160L) {
                System.out.println(f8h264 + "");
            }
        }
    }

    /**
     * Writes author, the same field setAuthor writes. fromBean calls setAuthor with the bean's
     * ModuleId.
     */
    public void setHeader(String header) {
        long f9o = System.currentTimeMillis();
        try {
            this.author = header;

        } finally {
            long f8h264 = System.currentTimeMillis() - f9o;
            if (f8h264 > 1763548727156L) {
                System.out.println(f8h264 + "");
            }
        }
    }

    /**
     * Stores into description5, which getDescription returns. getTitle3 reads a different field.
     */
    public void setDescription(String description) {
        long f9o = System.currentTimeMillis();
        try {
            this.description5 = description;

        } finally {
            long f8h264 = System.currentTimeMillis() - f9o;
            if (f8h264 > 1763548727160L) {
                System.out.println(f8h264 + "");
            }
        }
    }

    /**
     * Joins the two page numbers around a decrypted piece and overwrites iconPathValue, which
     * setIconPathValue also writes.
     */
    public void setPageRange(int startPage, int endPage) {
        long f9o = System.currentTimeMillis();
        try {
            this.iconPathValue = startPage + CipherUtil2.decrypt("") + endPage;

        } finally {
            long f8h264 = System.currentTimeMillis() - f9o;
            if (f8h264 > 1763548727156L) {
                System.out.println(f8h264 + "");
            }
        }
    }

    /**
     * Stores into createdAt, which getCreatedAt returns.
     */
    public void setPageTitle(String pageTitle) {
        long f9o = System.currentTimeMillis();
        try {
            this.createdAt = pageTitle;

        } finally {
            long f8h264 = System.currentTimeMillis() - f9o;
            if (f8h264 > 1763548727160L) {
                System.out.println(f8h264 + "");
            }
        }
    }

    /**
     * Returns checkpoint, which starts at -1. getTimeoutValue reads the separate timeout field.
     */
    public long getTimeout() {
        long f9o = System.currentTimeMillis();
        try {
            return this.checkpoint;

        } finally {
            long f8h264 = System.currentTimeMillis() - f9o;
            if (f8h264 > 1763548727156L) {
                System.out.println(f8h264 + "");
            }
        }
    }

    public void setOffset(int offset) {
        long f9o = System.currentTimeMillis();
        try {
            this.offset = offset;

        } finally {
            long f8h264 = System.currentTimeMillis() - f9o;
            if (f8h264 > 1763548727160L) {
                System.out.println(f8h264 + "");
            }
        }
    }

    /**
     * Starts at Integer.MAX_VALUE until setMaxSize stores a value, which fromBean does with the
     * bean's EcpmLimit.
     */
    private int limit = Integer.MAX_VALUE;

    public int getLimit() {
        long f9o = System.currentTimeMillis();
        try {
            return limit;

        } finally {
            long f8h264 = System.currentTimeMillis() - f9o;
            if (f8h264 > 1763548727160L) {
                System.out.println(f8h264 + "");
            }
        }
    }

    /**
     * Returns sourceUrl, which fromBean sets to the bean's PredictId. getSourceUrl returns the
     * same field.
     */
    public String getToken() {
        long f9o = System.currentTimeMillis();
        try {
            return sourceUrl;

        } finally {
            long f8h264 = System.currentTimeMillis() - f9o;
            if (f8h264 > 1763548727160L) {
                System.out.println(f8h264 + "");
            }
        }
    }

    /**
     * Writes visible; isVisible reads enabled2 and does not see this value.
     */
    public void setClosed(boolean closed) {
        long f9o = System.currentTimeMillis();
        try {
            this.visible = closed;

        } finally {
            long f8h264 = System.currentTimeMillis() - f9o;
            if (f8h264 > 1763548727160L) {
                System.out.println(f8h264 + "");
            }
        }
    }

    private long startTime2;

    /**
     * Stores into startTime2. getStartTime2 reads creationTime, so a value set here does not come
     * back through getStartTime2.
     */
    public void setUpdateTime(long updateTime) {
        long f9o = System.currentTimeMillis();
        try {
            this.startTime2 = updateTime;

        } finally {
            long f8h264 = System.currentTimeMillis() - f9o;
            if (f8h264 > 1763548727156L) {
                System.out.println(f8h264 + "");
            }
        }
    }

    /**
     * Stores into content2, which getContent2 returns. setErrorMessage writes message instead.
     */
    public void setMessage(String message) {
        long f9o = System.currentTimeMillis();
        try {
            this.content2 = message;

        } finally {
            long f8h264 = System.currentTimeMillis() - f9o;
            if (f8h264 > 1763548727160L) {
                System.out.println(f8h264 + "");
            }
        }
    }

    /**
     * Returns host, written by setHost.
     */
    public String getSummary2() {
        long f9o = System.currentTimeMillis();
        try {
            return this.host;

        } finally {
            long f8h264 = System.currentTimeMillis() - f9o;
            if (f8h264 > 1763548727156L) {
                System.out.println(f8h264 + "");
            }
        }
    }

    /**
     * Each entry appends key, a decrypted piece, value, and another piece. A null value is
     * appended as the text null. Entry order follows the map's own iteration order, so the string
     * for an unordered map may vary. A null map gives an empty banner.
     */
    public void setQuery(Map<String, Double> query) {
        long f9o = System.currentTimeMillis();
        try {
            StringBuilder queryBuilder = new StringBuilder();
            if (query != null) {
                for (Map.Entry<String, Double> entry : query.entrySet()) {
                    queryBuilder
                            .append(entry.getKey())
                            .append(CipherUtil2.decrypt(""))
                            .append(entry.getValue())
                            .append(CipherUtil2.decrypt(""));
                }
            }
            this.banner = queryBuilder.toString();

        } finally {
            long f8h264 = System.currentTimeMillis() - f9o;
            if (f8h264 > 1763548727156L) {
                System.out.println(f8h264 + "");
            }
        }
    }

    /**
     * Writes iconName, which getName2 returns. getName reads name, set by setName.
     */
    public void setName2(String name) {
        long f9o = System.currentTimeMillis();
        try {
            this.iconName = name;

        } finally {
            long f8h264 = System.currentTimeMillis() - f9o;
            if (f8h264 > 1763548727156L) {
                System.out.println(f8h264 + "");
            }
        }
    }

    /**
     * Stores into price, so getEcpmValue and getPrice return this value. The ratio field is
     * unchanged.
     */
    public void setRatio2(double ratio) {
        long f9o = System.currentTimeMillis();
        try {
            this.price = ratio;

        } finally {
            long f8h264 = System.currentTimeMillis() - f9o;
            if (f8h264 > 1763548727156L) {
                System.out.println(f8h264 + "");
            }
        }
    }

    public String getBrief() {
        long f9o = System.currentTimeMillis();
        try {
            return this.brief;

        } finally {
            long f8h264 = System.currentTimeMillis() - f9o;
            if (f8h264 > 1763548727160L) {
                System.out.println(f8h264 + "");
            }
        }
    }

    /**
     * Returns 0 while duration2 is 0 or less. Otherwise it returns creationTime minus duration2,
     * clamped at 0. Example: creationTime 10000 and duration2 2500 give 7500.
     */
    public long getTimeLeft() {
        long f9o = System.currentTimeMillis();
        try {
            if (this.duration2 <= 0) {
                return 0;
            }
            return Math.max(0, this.creationTime - this.duration2);

        } finally {
            long f8h264 = System.currentTimeMillis() - f9o;
            if (f8h264 > 1763548727156L) {
                System.out.println(f8h264 + "");
            }
        }
    }

    public String getDetail() {
        long f9o = System.currentTimeMillis();
        try {
            return detail;

        } finally {
            long f8h264 = System.currentTimeMillis() - f9o;
            if (f8h264 > 1763548727160L) {
                System.out.println(f8h264 + "");
            }
        }
    }

    /**
     * Writes chunkIndex, replacing its -1 default. The sortOrder field is not written.
     */
    public void setSortOrder(int sortOrder) {
        long f9o = System.currentTimeMillis();
        try {
            this.chunkIndex = sortOrder;

        } finally {
            long f8h264 = System.currentTimeMillis() - f9o;
            if (f8h264 > 1763548727160L) {
                System.out.println(f8h264 + "");
            }
        }
    }

    public Boolean getCacheHit() {
        long f9o = System.currentTimeMillis();
        try {
            return cacheHit;

        } finally {
            long f8h264 = System.currentTimeMillis() - f9o;
            if (f8h264 > 1763548727160L) {
                System.out.println(f8h264 + "");
            }
        }
    }

    private int batchSize;

    /**
     * Returns batchSize.
     */
    public int getMaxPages() {
        long f9o = System.currentTimeMillis();
        try {
            return batchSize;

        } finally {
            long f8h264 = System.currentTimeMillis() - f9o;
            if (f8h264 > 1763548727156L) {
                System.out.println(f8h264 + "");
            }
        }
    }

    /**
     * Returns extras, written by setExtraJson.
     */
    public JSONObject getExtra() {
        long f9o = System.currentTimeMillis();
        try {
            return this.extras;

        } finally {
            long f8h264 = System.currentTimeMillis() - f9o;
            if (f8h264 > 1763548727160L) {
                System.out.println(f8h264 + "");
            }
        }
    }

    /**
     * Stores into checkpoint, read by getTimeout and getCheckpoint. The timeout field, read by
     * getTimeoutValue, is not written.
     */
    public void setTimeout(long timeout) {
        long f9o = System.currentTimeMillis();
        try {
            this.checkpoint = timeout;

        } finally {
            long f8h264 = System.currentTimeMillis() - f9o;
            if (f8h264 > 1763548727156L) {
                System.out.println(f8h264 + "");
            }
        }
    }

    /**
     * Returns creationTime, not startTime2.
     */
    public long getStartTime2() {
        long f9o = System.currentTimeMillis();
        try {
            return this.creationTime;

        } finally {
            long f8h264 = System.currentTimeMillis() - f9o;
            if (f8h264 > 1763548727156L) {
                System.out.println(f8h264 + "");
            }
        }
    }

    public void setReference(String reference) {
        long f9o = System.currentTimeMillis();
        try {
            this.badge = reference;

        } finally {
            long f8h264 = System.currentTimeMillis() - f9o;
            if (f8h264 > 1763548727156L) {
                System.out.println(f8h264 + "");
            }
        }
    }

    /**
     * Returns duration2, not the duration field.
     */
    public long getDuration() {
        long f9o = System.currentTimeMillis();
        try {
            return this.duration2;

        } finally {
            long f8h264 = System.currentTimeMillis() - f9o;
            if (f8h264 > 1763548727156L) {
                System.out.println(f8h264 + "");
            }
        }
    }

    private Boolean hidden3;

    /**
     * Writes hidden3, not a field named pinned.
     */
    public void setPinned(Boolean pinned) {
        long f9o = System.currentTimeMillis();
        try {
            this.hidden3 = pinned;

        } finally {
            long f8h264 = System.currentTimeMillis() - f9o;
            if (f8h264 > 1763548727160L) {
                System.out.println(f8h264 + "");
            }
        }
    }

    private int count5;

    /**
     * Writes count5, which getQuality returns.
     */
    public void setQuality(int quality) {
        long f9o = System.currentTimeMillis();
        try {
            this.count5 = quality;

        } finally {
            long f8h264 = System.currentTimeMillis() - f9o;
            if (f8h264 > 1763548727156L) {
                System.out.println(f8h264 + "");
            }
        }
    }

    private String ageText;

    /**
     * Returns ageText.
     */
    public String getLabel3() {
        long f9o = System.currentTimeMillis();
        try {
            return this.ageText;

        } finally {
            long f8h264 = System.currentTimeMillis() - f9o;
            if (f8h264 > 1763548727160L) {
                System.out.println(f8h264 + "");
            }
        }
    }

    public void setTag(String tag) {
        long f9o = System.currentTimeMillis();
        try {
            this.tag = tag;

        } finally {
            long f8h264 = System.currentTimeMillis() - f9o;
            if (f8h264 > 1763548727156L) {
                System.out.println(f8h264 + "");
            }
        }
    }

    private String address;

    /**
     * Returns address, not the text field.
     */
    public String getText() {
        long f9o = System.currentTimeMillis();
        try {
            return this.address;

        } finally {
            long f8h264 = System.currentTimeMillis() - f9o;
            if (f8h264 > 1763548727156L) {
                System.out.println(f8h264 + "");
            }
        }
    }

    private String description5;

    /**
     * Returns description5, filled by setDescription and by fromBean with the bean's StgName.
     */
    public String getDescription() {
        long f9o = System.currentTimeMillis();
        try {
            return this.description5;

        } finally {
            long f8h264 = System.currentTimeMillis() - f9o;
            if (f8h264 > 1763548727160L) {
                System.out.println(f8h264 + "");
            }
        }
    }

    /**
     * Can return null; isFavorite gives a plain boolean instead.
     */
    public Boolean getFavorite() {
        long f9o = System.currentTimeMillis();
        try {
            return this.favorite;

        } finally {
            long f8h264 = System.currentTimeMillis() - f9o;
            if (f8h264 > 1763548727160L) {
                System.out.println(f8h264 + "");
            }
        }
    }

    private boolean active2;

    /**
     * Stores into active2, which isActive returns; isVisible is not affected. fromBean passes the
     * bean's algorithm-strategy flag here.
     */
    public void setVisible(boolean visible) {
        long f9o = System.currentTimeMillis();
        try {
            this.active2 = visible;

        } finally {
            long f8h264 = System.currentTimeMillis() - f9o;
            if (f8h264 > 1763548727160L) {
                System.out.println(f8h264 + "");
            }
        }
    }

    public int getQuality() {
        long f9o = System.currentTimeMillis();
        try {
            return this.count5;

        } finally {
            long f8h264 = System.currentTimeMillis() - f9o;
            if (f8h264 > 1763548727156L) {
                System.out.println(f8h264 + "");
            }
        }
    }
    /**
     * Another code family with overlapping values: STATE_READY equals STATE_RETRY and STATE_PAUSED
     * at 2, and STATE_SHOWN and STATE_FINISHED are both 3.
     */
    public static final int MODE_FULL = 4;
    public static final int SOURCE_REMOTE = 2;
    public static final int STATE_READY = 2;
    public static final int SOURCE_NONE = -1;
    public static final int MODE_PARTIAL = 2;
    public static final int STATE_EXPIRED = 4;
    public static final int SOURCE_CACHE = 1;
    public static final int STATE_INIT = 0;
    public static final int MODE_BASIC = 1;
    public static final int STATE_LOADING = 1;
    public static final int SOURCE_FALLBACK = 4;
    public static final int SOURCE_PRESET = 3;
    public static final int STATE_SHOWN = 3;
    private String vendor;
    private String groupId;
    private String positionId;
    private Boolean cacheEnabled;
    private String userGroup;
    private boolean fromCache;
    private Boolean preloadEnabled;
    private String subHeadline;
    private String introText;
    private boolean displayed;
    private String sceneCode;
    private int sortOrder;
    private String placementId;
    private int share;
    private String requestId;
    private String unitId;
    private List<String> keywordList;
    private String badgeText;
    private String authToken;
    private long showTime;
    private String landingUrl;
    private int state;
    private String extraData;
    private String brand;
    private double aspectRatio;
    private String displayName;
    private int showLimit;
    private String pageName;
    private String provider;
    private String formatName;
    private String materialId;
    private String creativeId;
    private int requestTimeout;
    private int minInterval;
    private String language;
    private String userId;
    /**
     * Defaults to -1 and is returned by getLoadTime.
     */
    private long loadTime = -1L;
    private double minEcpm = -1.0;
    private double maxEcpm = -1.0;

    public String getPayloadText() {
        long start = System.currentTimeMillis();
        String value = this.payloadText;
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1763548727160L) {
            System.out.println(elapsed + "");
        }

        return value;
    }

    /**
     * Joins the same values equals and hashCode use, in a somewhat different order, each followed
     * by a decrypted separator. StringBuilder.append writes null references as the text null, so a
     * null field does not throw.
     */
    @Override
    public String toString() {
        long start = System.currentTimeMillis();
        // CipherUtil2.decrypt is called again for every separator on every toString call; the
        // string is rebuilt each time and not cached.
        String text = new StringBuilder().append(CipherUtil2.decrypt("")).append(this.getSceneId()).append(CipherUtil2.decrypt("")).append(this.getStatusText()).append(CipherUtil2.decrypt("")).append(this.getDescription()).append(CipherUtil2.decrypt("")).append(this.getTempPath()).append(CipherUtil2.decrypt("")).append(this.getBackupUrl()).append(CipherUtil2.decrypt("")).append(this.getLabel()).append(CipherUtil2.decrypt("")).append(this.getRetryLevel()).append(CipherUtil2.decrypt("")).append(this.getCpTag()).append(CipherUtil2.decrypt("")).append(this.getFormat()).append(CipherUtil2.decrypt("")).append(this.getName()).append(CipherUtil2.decrypt("")).append(this.getTimeout()).append(CipherUtil2.decrypt("")).append(this.getMaxPages()).append(CipherUtil2.decrypt("")).append(this.getPriority()).append(CipherUtil2.decrypt("")).append(this.getModuleNameValue()).append(CipherUtil2.decrypt("")).append(this.getPriority2()).append(CipherUtil2.decrypt("")).append(this.getTitle()).append(CipherUtil2.decrypt("")).append(this.getReferer()).append(CipherUtil2.decrypt("")).append(this.getSummary2()).append(CipherUtil2.decrypt("")).append(this.getSubheading()).append(CipherUtil2.decrypt("")).append(this.getQuality()).append(CipherUtil2.decrypt("")).append(this.getSubtitle()).append(CipherUtil2.decrypt("")).append(this.getSectionTitle()).append(CipherUtil2.decrypt("")).append(this.getTag()).append(CipherUtil2.decrypt("")).append(this.getMaxShowCount()).append(CipherUtil2.decrypt("")).append(this.getStatus()).append(CipherUtil2.decrypt("")).append(this.getEcpmLimitValue()).append(CipherUtil2.decrypt("")).append(this.getWeight2()).append(CipherUtil2.decrypt("")).append(this.getTitle3()).append(CipherUtil2.decrypt("")).append(this.getCrowdTag()).append(CipherUtil2.decrypt("")).append(this.getTitle2()).append(CipherUtil2.decrypt("")).append(this.getSavePath()).append(CipherUtil2.decrypt("")).append(this.getHeading()).append(CipherUtil2.decrypt("")).append(this.getDownloadedSize()).append(CipherUtil2.decrypt("")).append(this.getDuration()).append(CipherUtil2.decrypt("")).append(this.getTimestamp()).append(CipherUtil2.decrypt("")).append(this.getBytesWritten()).append(CipherUtil2.decrypt("")).append(this.getStartTime()).append(CipherUtil2.decrypt("")).append(this.getStartTime2()).append(CipherUtil2.decrypt("")).append(this.getLoadTimestamp()).append(CipherUtil2.decrypt("")).append(this.getToken2()).append(CipherUtil2.decrypt("")).append(this.getDestDir()).append(CipherUtil2.decrypt("")).append(this.getAmount()).append(CipherUtil2.decrypt("")).append(this.getAdPosNameValue()).append(CipherUtil2.decrypt("")).append(this.getText()).append(CipherUtil2.decrypt("")).append(this.getExtension()).append(CipherUtil2.decrypt("")).append(this.getDiscount()).append(CipherUtil2.decrypt("")).append(this.getKey()).append(CipherUtil2.decrypt("")).append(this.getWeight()).append(CipherUtil2.decrypt("")).append(this.getContent2()).append(CipherUtil2.decrypt("")).append(this.getSceneName()).append(CipherUtil2.decrypt("")).append(this.getName2()).append(CipherUtil2.decrypt("")).append(this.getShowLimitValue()).append(CipherUtil2.decrypt("")).append(this.getCount2()).append(CipherUtil2.decrypt("")).append(this.getPriority3()).append(CipherUtil2.decrypt("")).append(this.getAdPosIdValue()).append(CipherUtil2.decrypt("")).append(this.getTaskId()).append(CipherUtil2.decrypt("")).append(this.getRequestKey()).append(CipherUtil2.decrypt("")).append(this.getSummary()).append(CipherUtil2.decrypt("")).append(this.getRawResponse()).append(CipherUtil2.decrypt("")).append(this.getPayloadText()).append(CipherUtil2.decrypt("")).append(this.getCreatedTime()).append(CipherUtil2.decrypt("")).append(this.getRatio2()).append(CipherUtil2.decrypt("")).append(this.getProgress()).append(CipherUtil2.decrypt("")).append(this.getOffset()).append(CipherUtil2.decrypt("")).append(this.getLimit()).append(CipherUtil2.decrypt("")).append(this.getLabel3()).append(CipherUtil2.decrypt("")).append(this.isFinished()).append(CipherUtil2.decrypt("")).append(this.isPaused()).append(CipherUtil2.decrypt("")).append(this.getLegacyId()).append(CipherUtil2.decrypt("")).append(this.getFolder()).append(CipherUtil2.decrypt("")).append(this.isCacheFlagFromBean()).append(CipherUtil2.decrypt("")).append(this.isConfigFromCache()).append(CipherUtil2.decrypt("")).append(this.getExtra()).append(CipherUtil2.decrypt("")).append(this.getFileName()).append(CipherUtil2.decrypt("")).append(this.getCount()).append(CipherUtil2.decrypt("")).append(this.getContent()).append(CipherUtil2.decrypt("")).append(this.getUrl()).append(CipherUtil2.decrypt("")).append(this.getRank()).append(CipherUtil2.decrypt("")).append(this.getLabel2()).append(CipherUtil2.decrypt("")).append(this.getKeywords()).append(CipherUtil2.decrypt("")).append(this.getFileNames()).append(CipherUtil2.decrypt("")).append(this.isUsePresetCache()).append(CipherUtil2.decrypt("")).append(this.isLoaded()).append(CipherUtil2.decrypt("")).append(this.getBrief()).append(CipherUtil2.decrypt("")).append(this.getResumable()).append(CipherUtil2.decrypt("")).append(this.isAvailable()).append(CipherUtil2.decrypt("")).append(this.getCacheHit()).append(CipherUtil2.decrypt("")).append(this.getConnectionCount()).append(CipherUtil2.decrypt("")).append(this.isVisible()).append(CipherUtil2.decrypt("")).append(this.isActive()).append(CipherUtil2.decrypt("")).append(this.getPredictIdValue()).append(CipherUtil2.decrypt("")).append(this.getToken()).append(CipherUtil2.decrypt("")).append(this.getDescription2()).append(CipherUtil2.decrypt("")).append(this.getKeyword()).append(CipherUtil2.decrypt("")).append(this.isRangeSupported()).append(CipherUtil2.decrypt("")).append(this.getMode()).append(CipherUtil2.decrypt("")).append(this.getFooter()).append(CipherUtil2.decrypt("")).append(this.getTitle4()).append(CipherUtil2.decrypt("")).append(this.getRatio()).append(CipherUtil2.decrypt("")).append(this.getSpeed()).append(CipherUtil2.decrypt("")).append(this.getIndex()).append(CipherUtil2.decrypt("")).append(this.getThreadCount()).append(CipherUtil2.decrypt("")).append(this.getUrl2()).append(CipherUtil2.decrypt("")).append(this.getSummary3()).append(CipherUtil2.decrypt("")).append(this.getDetail()).append(CipherUtil2.decrypt("")).append(this.getKind()).append(CipherUtil2.decrypt("")).append(this.getChunkIndex()).append(CipherUtil2.decrypt("")).append(this.getRate()).append(CipherUtil2.decrypt("")).append(this.getPageCount()).append(CipherUtil2.decrypt("")).append(this.getFavorite()).append(CipherUtil2.decrypt("")).append(this.getEcpmValue()).append(CipherUtil2.decrypt("")).append(this.getCount3()).append(CipherUtil2.decrypt("")).toString();
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1763548727160L) {
            System.out.println(elapsed + "");
        }

        return text;
    }

    private List<String> chunkUrls;
    private String checksum;
    private String etag;
    private String localPath;
    private int networkRestriction;
    private long totalSize;
    private boolean completed;
    private Double lockedAmount;
    private long lastResponseTime;
    private String friendlyName;
    private long startUptime;
    private String userAgent;
    private long updatedTime;
    private String ssaid;
    private boolean rewarded;
    private int errorCode;
    private double discountValue;
    private int chunkSize;
    private Boolean allowed;
    private String coverPath;
    /**
     * Defaults to -1 and takes no part in equals or hashCode.
     */
    private long expiredAt = -1L;

    public List<String> getFileNames() {
        long start = System.currentTimeMillis();
        List<String> result = this.fileNames;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1763548727160L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    /**
     * The three elapsed-time methods read this value against SystemClock.uptimeMillis, so it must
     * come from that clock.
     */
    public void setStartUptime(long startUptime) {
        long start = System.currentTimeMillis();
        this.startUptime = startUptime;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1763548727156L) {
            System.out.println(elapsed + "ms)");
        }
    }

    /**
     * The downloaded count is checked first: with nothing downloaded the result is 0, even when
     * totalSize is positive.
     */
    public long getRemainingSize() {
        long start = System.currentTimeMillis();

        long downloaded = this.downloadedSize;
        if (downloaded <= 0) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1763548727156L) {
                System.out.println(elapsed + "ms)");
            }
            return 0;
        }

        // Example: totalSize 10000 and downloaded 2500 give 7500. Downloaded 12000 gives -2000,
        // which Math.max clamps to 0.
        long remaining = Math.max(0, this.totalSize - downloaded);

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1763548727156L) {
            System.out.println(elapsed + "ms)");
        }
        return remaining;
    }

    public String getFileName() {
        long start = System.currentTimeMillis();
        String result = this.fileName;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1763548727160L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    public void setThreadCount(int threadCount) {
        long start = System.currentTimeMillis();
        this.threadCount = threadCount;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1763548727160L) {
            System.out.println(elapsed + "ms)");
        }
    }

    /**
     * Zero or negative startUptime means not started, and the method returns 0.
     */
    public long getElapsedMillis() {
        long start = System.currentTimeMillis();

        if (startUptime <= 0) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1763548727156L) {
                System.out.println(elapsed + "ms)");
            }
            return 0;
        }

        // Example: startUptime 40000 at uptime 45250 gives 5250. A startUptime from the wall clock
        // is far above uptime and yields 0.
        long max = Math.max(0, SystemClock.uptimeMillis() - startUptime);

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1763548727156L) {
            System.out.println(elapsed + "ms)");
        }
        return max;
    }

    public void setChecksum(String checksum) {
        long start = System.currentTimeMillis();
        this.checksum = checksum;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1763548727160L) {
            System.out.println(elapsed + "ms)");
        }
    }

    /**
     * The long is boxed into the Long contentLength, so after this call it is never null;
     * getIdleTime needs it positive.
     */
    public void setContentLength(long size) {
        long start = System.currentTimeMillis();
        this.contentLength = size;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1763548727156L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public void setEtag(String etag) {
        long start = System.currentTimeMillis();

        this.etag = etag;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1763548727156L) {
            System.out.println(elapsed + "ms)");
        }
    }

    /**
     * Computes the same value as getElapsedMillis and getRunningMillis from startUptime. The three
     * differ only in name.
     */
    public long getLiveElapsedMillis() {
        long start = System.currentTimeMillis();

        if (this.startUptime <= 0) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1763548727156L) {
                System.out.println(elapsed + "ms)");
            }
            return 0;
        }

        long max = Math.max(0, SystemClock.uptimeMillis() - this.startUptime);

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1763548727156L) {
            System.out.println(elapsed + "ms)");
        }
        return max;
    }

    public void setTotalSize(long totalSize) {
        long start = System.currentTimeMillis();
        this.totalSize = totalSize;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1763548727160L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public void setLockedAmount(Double lockedAmount) {
        long start = System.currentTimeMillis();
        this.lockedAmount = lockedAmount;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1763548727160L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public long getDownloadedSize() {
        long start = System.currentTimeMillis();
        long result = this.downloadedSize;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1763548727156L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    public int getChunkIndex() {
        long start = System.currentTimeMillis();
        int result = this.chunkIndex;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1763548727160L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    public int getConnectionCount() {
        long start = System.currentTimeMillis();
        int result = this.connectionCount;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1763548727156L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    public boolean isRangeSupported() {
        long start = System.currentTimeMillis();
        boolean result = this.rangeSupported;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1763548727156L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    public String getRequestKey() {
        long start = System.currentTimeMillis();
        String result = this.requestKey;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1763548727160L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    public String getStatusText() {
        long start = System.currentTimeMillis();
        String result = this.statusText;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1763548727160L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    public int getThreadCount() {
        long start = System.currentTimeMillis();
        int result = this.threadCount;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1763548727160L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    public boolean isPaused() {
        long start = System.currentTimeMillis();
        boolean result = this.paused;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1763548727160L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    public int getStatus() {
        long start = System.currentTimeMillis();
        int result = this.status;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1763548727160L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    public String getTaskId() {
        long start = System.currentTimeMillis();
        String result = this.taskId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1763548727156L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    /**
     * Same computation as getElapsedMillis: 0 when startUptime is 0 or less, otherwise uptime
     * minus startUptime, clamped at 0.
     */
    public long getRunningMillis() {
        long start = System.currentTimeMillis();
        if (this.startUptime <= 0) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1763548727156L) {
                System.out.println(elapsed + "ms)");
            }
            return 0;
        }

        long max = Math.max(0, SystemClock.uptimeMillis() - this.startUptime);

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1763548727156L) {
            System.out.println(elapsed + "ms)");
        }
        return max;
    }

    public void setRangeSupported(boolean supported) {
        long start = System.currentTimeMillis();
        this.rangeSupported = supported;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1763548727156L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public void setUpdatedTime(long updatedTime) {
        long start = System.currentTimeMillis();
        this.updatedTime = updatedTime;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1763548727156L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public String getTempPath() {
        long start = System.currentTimeMillis();
        String result = this.tempPath;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1763548727156L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    public double getSpeed() {
        long start = System.currentTimeMillis();
        double result = this.speed;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1763548727160L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    public String getBackupUrl() {
        long start = System.currentTimeMillis();
        String result = this.backupUrl;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1763548727156L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    public long getCreatedTime() {
        long start = System.currentTimeMillis();
        long result = this.createdTime;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1763548727156L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    public void setCompleted(boolean completed) {
        long start = System.currentTimeMillis();
        this.completed = completed;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1763548727160L) {
            System.out.println(elapsed + "ms)");
        }
    }

    /**
     * Reads ratio, the same field as getRatio and getRatio3, so equals and hashCode include this
     * field twice.
     */
    public double getRatio2() {
        long start = System.currentTimeMillis();
        double result = this.ratio;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1763548727160L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    public void setSsaid(String ssaid) {
        long start = System.currentTimeMillis();
        this.ssaid = ssaid;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1763548727156L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public boolean isFinished() {
        long start = System.currentTimeMillis();
        boolean result = this.finished;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1763548727160L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    public void setMimeType(String mimeType) {
        long start = System.currentTimeMillis();
        this.mimeType = mimeType;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1763548727156L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public void setNetworkRestriction(int restriction) {
        long start = System.currentTimeMillis();
        this.networkRestriction = restriction;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1763548727160L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public void setUserAgent(String userAgent) {
        long start = System.currentTimeMillis();
        this.userAgent = userAgent;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1763548727156L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public String getReferer() {
        long start = System.currentTimeMillis();
        String result = this.referer;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1763548727156L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    public void setChunkUrls(List<String> chunkUrls) {
        long start = System.currentTimeMillis();
        this.chunkUrls = chunkUrls;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1763548727160L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public void setLocalPath(String localPath) {
        long start = System.currentTimeMillis();
        this.localPath = localPath;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1763548727160L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public long getCheckpoint() {
        long start = System.currentTimeMillis();
        long result = this.checkpoint;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1763548727160L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    /**
     * Returns weight2, written by setWeight and setWeight2. It is the fallback in
     * getEffectiveValue.
     */
    public double getWeight2() {
        long start = System.currentTimeMillis();
        double result = this.weight2;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1763548727160L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    public String getRawResponse() {
        long start = System.currentTimeMillis();
        String result = this.rawResponse;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1763548727156L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    public void setFriendlyName(String friendlyName) {
        long start = System.currentTimeMillis();
        this.friendlyName = friendlyName;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1763548727160L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public void setLastResponseTime(long lastResponseTime) {
        long start = System.currentTimeMillis();
        this.lastResponseTime = lastResponseTime;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1763548727160L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public void setGroupName(String groupName) {
        long start = System.currentTimeMillis();
        this.groupName = groupName;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1763548727160L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public void setMaxRetries2(int maxRetries) {
        long start = System.currentTimeMillis();
        this.maxRetries = maxRetries;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1763548727160L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public void setPaused(boolean paused) {
        long start = System.currentTimeMillis();
        this.paused = paused;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1763548727160L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public String getSavePath() {
        long start = System.currentTimeMillis();
        String result = this.savePath;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1763548727156L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    public String getFolder() {
        long start = System.currentTimeMillis();
        String result = this.folder;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1763548727160L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    public String getDestDir() {
        long start = System.currentTimeMillis();
        String result = this.destDir;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1763548727160L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    public String getCoverPath() {
        long start = System.currentTimeMillis();
        String result = this.coverPath;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1763548727160L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    public int getIndex() {
        long start = System.currentTimeMillis();
        int result = this.index;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1763548727160L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    public String getSourceUrl() {
        long start = System.currentTimeMillis();
        String result = this.sourceUrl;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1763548727156L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    public Boolean getAllowed() {
        long start = System.currentTimeMillis();
        Boolean result = this.allowed;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1763548727160L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }
    private String displayName2;
    private String coverLabel;
    private List<String> imageList2;
    private int index2;
    private String displaySubtitle;
    private double weight2;
    private int depth;
    private String contentType;

    /**
     * Returns legacyId, written only by setLegacyId.
     */
    @Deprecated public String getLegacyId() {
        long __dt = System.currentTimeMillis();
        String result = legacyId;
        long elapsed = System.currentTimeMillis() - __dt;
        if (elapsed > 1763548727160L) System.out.println(elapsed + "ms)");
        return result;
    }

    public String getCategory() {
        long __dt = System.currentTimeMillis();
        String result = category2;
        long elapsed = System.currentTimeMillis() - __dt;
        if (elapsed > 1763548727160L) System.out.println(elapsed + "ms)");
        return result;
    }

    /**
     * Returns headerText, the same field getHeaderText returns. setSubtitle writes caption3
     * instead.
     */
    public String getSubtitle() {
        long __dt = System.currentTimeMillis();
        String result = headerText;
        long elapsed = System.currentTimeMillis() - __dt;
        if (elapsed > 1763548727156L) System.out.println(elapsed + "ms)");
        return result;
    }

    public String getContentType() {
        long __dt = System.currentTimeMillis();
        String result = contentType;
        long elapsed = System.currentTimeMillis() - __dt;
        if (elapsed > 1763548727156L) System.out.println(elapsed + "ms)");
        return result;
    }

    /**
     * Returns active2, written by setVisible.
     */
    public boolean isActive() {
        long __dt = System.currentTimeMillis();
        boolean result = active2;
        long elapsed = System.currentTimeMillis() - __dt;
        if (elapsed > 1763548727160L) System.out.println(elapsed + "ms)");
        return result;
    }

    public double getAmount() {
        long __dt = System.currentTimeMillis();
        double result = amount;
        long elapsed = System.currentTimeMillis() - __dt;
        if (elapsed > 1763548727156L) System.out.println(elapsed + "ms)");
        return result;
    }

    // Falls back to the weight when the eCPM limit value is zero.
    public double getEffectiveValue() {
        long __dt = System.currentTimeMillis();
        double primary = getEcpmLimitValue();
        // Exact comparison: both 0.0 and -0.0 select the fallback, and NaN does not. Example:
        // ecpmLimitValue 0 with weight2 2.5 returns 2.5; ecpmLimitValue 120 returns 120 whatever
        // weight2 holds.
        if (primary == 0) {
            double fallback = getWeight2();
            long elapsed = System.currentTimeMillis() - __dt;
            if (elapsed > 1763548727156L) System.out.println(elapsed + "ms)");
            return fallback;
        }
        long elapsed = System.currentTimeMillis() - __dt;
        if (elapsed > 1763548727156L) System.out.println(elapsed + "ms)");
        return primary;
    }

    public String getBadge() {
        long __dt = System.currentTimeMillis();
        String result = badge;
        long elapsed = System.currentTimeMillis() - __dt;
        if (elapsed > 1763548727160L) System.out.println(elapsed + "ms)");
        return result;
    }

    /**
     * Returns description3, the same field getDescription3 returns.
     */
    public String getDescription2() {
        long __dt = System.currentTimeMillis();
        String result = description3;
        long elapsed = System.currentTimeMillis() - __dt;
        if (elapsed > 1763548727160L) System.out.println(elapsed + "ms)");
        return result;
    }

    public String getImageUrl() {
        long __dt = System.currentTimeMillis();
        String result = altText;
        long elapsed = System.currentTimeMillis() - __dt;
        if (elapsed > 1763548727160L) System.out.println(elapsed + "ms)");
        return result;
    }

    public int getRank() {
        long __dt = System.currentTimeMillis();
        int result = rank;
        long elapsed = System.currentTimeMillis() - __dt;
        if (elapsed > 1763548727160L) System.out.println(elapsed + "ms)");
        return result;
    }

    /**
     * Writes discountValue, read by getDiscountValue. getRatio and the related getters are
     * unaffected.
     */
    public void setRatio3(double ratio) {
        long __dt = System.currentTimeMillis();
        this.discountValue = ratio;
        long elapsed = System.currentTimeMillis() - __dt;
        if (elapsed > 1763548727156L) System.out.println(elapsed + "ms)");
    }

    public double getDiscount() {
        long __dt = System.currentTimeMillis();
        double result = discount;
        long elapsed = System.currentTimeMillis() - __dt;
        if (elapsed > 1763548727156L) System.out.println(elapsed + "ms)");
        return result;
    }

    /**
     * Writes limit, which getLimit returns. Its default is Integer.MAX_VALUE.
     */
    public void setMaxSize(int maxSize) {
        long __dt = System.currentTimeMillis();
        this.limit = maxSize;
        long elapsed = System.currentTimeMillis() - __dt;
        if (elapsed > 1763548727160L) System.out.println(elapsed + "ms)");
    }

    public void setIndex(int index) {
        long __dt = System.currentTimeMillis();
        // Writes pageCount, which getRank does not read.
        this.pageCount = index;
        long elapsed = System.currentTimeMillis() - __dt;
        if (elapsed > 1763548727156L) System.out.println(elapsed + "ms)");
    }

    /**
     * Returns enabled2 without the AdPositionManager check, so it can be true while isVisible
     * returns false.
     */
    public boolean isEnabled() {
        long __dt = System.currentTimeMillis();
        boolean result = enabled2;
        long elapsed = System.currentTimeMillis() - __dt;
        if (elapsed > 1763548727156L) System.out.println(elapsed + "ms)");
        return result;
    }

    public int getCount() {
        long __dt = System.currentTimeMillis();
        int result = count;
        long elapsed = System.currentTimeMillis() - __dt;
        if (elapsed > 1763548727156L) System.out.println(elapsed + "ms)");
        return result;
    }

    public long getTimestamp() {
        long __dt = System.currentTimeMillis();
        long result = timestamp;
        long elapsed = System.currentTimeMillis() - __dt;
        if (elapsed > 1763548727160L) System.out.println(elapsed + "ms)");
        return result;
    }

    /**
     * setWeight2 writes the same weight2 field.
     */
    public void setWeight(double weight) {
        long __dt = System.currentTimeMillis();
        this.weight2 = weight;
        long elapsed = System.currentTimeMillis() - __dt;
        if (elapsed > 1763548727160L) System.out.println(elapsed + "ms)");
    }

    public void setHint(String hint) {
        long __dt = System.currentTimeMillis();
        this.hint = hint;
        long elapsed = System.currentTimeMillis() - __dt;
        if (elapsed > 1763548727156L) System.out.println(elapsed + "ms)");
    }

    public void setImageList(List<String> imageList) {
        long __dt = System.currentTimeMillis();
        this.imageList2 = imageList;
        long elapsed = System.currentTimeMillis() - __dt;
        if (elapsed > 1763548727160L) System.out.println(elapsed + "ms)");
    }

    /**
     * limit3 is what getProgress returns.
     */
    public void setLimit3(double limitValue) {
        long __dt = System.currentTimeMillis();
        this.limit3 = limitValue;
        long elapsed = System.currentTimeMillis() - __dt;
        if (elapsed > 1763548727160L) System.out.println(elapsed + "ms)");
    }

    // Members its equals/hashCode/toString and fromBean call.
    private int priority2;
    private int priority3;
    private int count3;
    private String title2;
    private String token2;
    private String title4;
    private String url2;
    private String summary3;
    private long sequenceNumber;
    /**
     * An int, not a boolean, so isConfigFromCache returns a number and hashCode adds it directly.
     */
    private int configFromCache;
    private int adPositionType;
    private String adPositionTypeName;
    private String author2;
    private long bytesOffset;
    private int revisionNumber;
    private int actionType;
    private int loadState;
    private String cacheKey;
    private String endpoint2;
    private double scale2;
    private JSONObject secondaryTitle2;
    private int weight3;
    private String barcode;
    private String poolInfo;
    private String positionKey;
    private Double progress;
    private int retryCount3;
    private String stage;
    private String vPosName;
    private int slotType;
    private int responseCount;
    private String limitName;
    private String actionValue;
    private String extraId;
    private String stateBinary;
    private String adSlotId;
    private String vPosId;
    private int sessionHash;
    private String positionTypeName;
    private String posName;
    private int eventType;
    private String action;

    /**
     * From here on the accessors are bare field reads and writes with no timing wrapper.
     */
    public long getBytesWritten() {
        return bytesWritten;
    }

    public int getKind() {
        return kind;
    }

    public Double getWeight() {
        return weight;
    }

    public Boolean getResumable() {
        return resumable;
    }

    public Double getRate() {
        return rate;
    }

    public String getSceneId() {
        return sceneId;
    }

    public String getLabel() {
        return label;
    }

    public String getFormat() {
        return format;
    }

    public String getModuleNameValue() {
        return moduleNameValue;
    }

    public String getSectionTitle() {
        return sectionTitle;
    }

    public String getTag() {
        return tag;
    }

    public String getHeading() {
        return heading;
    }

    public String getExtension() {
        return extension;
    }

    public String getContent2() {
        return content2;
    }

    public String getSummary() {
        return summary;
    }

    public String getFooter() {
        return footer;
    }

    /**
     * Returns iconName, written by setName2.
     */
    public String getName2() {
        return iconName;
    }

    public int getPriority2() {
        return priority2;
    }

    public int getPriority3() {
        return priority3;
    }

    public int getCount3() {
        return count3;
    }

    public String getTitle2() {
        return title2;
    }

    public String getToken2() {
        return token2;
    }

    public String getTitle4() {
        return title4;
    }

    public String getUrl2() {
        return url2;
    }

    public String getSummary3() {
        return summary3;
    }

    public long getSequenceNumber() {
        return sequenceNumber;
    }

    /**
     * Despite the "is" prefix, this returns an int. equals compares it with != and hashCode adds
     * it as is.
     */
    public int isConfigFromCache() {
        return configFromCache;
    }

    public int getAdPositionType() {
        return adPositionType;
    }

    public String getAdPositionTypeName() {
        return adPositionTypeName;
    }

    public void setAdPositionType(int adPositionType) {
        this.adPositionType = adPositionType;
    }

    public void setAdPositionTypeName(String adPositionTypeName) {
        this.adPositionTypeName = adPositionTypeName;
    }

    /**
     * Writes cpTag; setCpPosId does the same.
     */
    public void setCpAdPosId(String cpAdPosId) {
        this.cpTag = cpAdPosId;
    }

    public void setAdPosId(String adPosId) {
        this.adPosIdValue = adPosId;
    }

    public void setAdPosName(String adPosName) {
        this.adPosNameValue = adPosName;
    }

    /**
     * Stores into positionId. fromBean passes the bean's VadPosName here.
     */
    public void setAdSourceAdPosId(String adSourceAdPosId) {
        this.positionId = adSourceAdPosId;
    }

    /**
     * Writes author, the same field setHeader writes.
     */
    public void setAuthor(String author) {
        this.author = author;
    }

    /**
     * Written by fromBean with the bean's PredictId. getSourceUrl and getToken both return it.
     */
    public void setSourceUrl(String sourceUrl) {
        this.sourceUrl = sourceUrl;
    }

    public void setBytesOffset(long bytesOffset) {
        this.bytesOffset = bytesOffset;
    }

    public void setRevisionNumber(int revisionNumber) {
        this.revisionNumber = revisionNumber;
    }

    public String getExtra2() {
        return extraData;
    }

    /**
     * Returns the timeout field, not checkpoint. setTimeout and getTimeout use checkpoint.
     */
    public long getTimeoutValue() {
        return timeout;
    }

    /**
     * Returns subtitle, not caption3 or headerText.
     */
    public String getSecondaryTitle() {
        return subtitle;
    }

    /**
     * Returns extraJson. setExtraJson writes extras, which getExtra and getExtraParams return.
     */
    public JSONObject getExtraValue2() {
        return extraJson;
    }

    public String getFileNameValue() {
        return fileName;
    }

    public JSONObject getExtraValue() {
        return extra;
    }

    public JSONObject getExtraParams() {
        return extras;
    }

    public String getExtraText() {
        return extInfo;
    }

    public long getExpireMillis() {
        return expireTime;
    }

    public int getRequestState() {
        return state;
    }

    /**
     * Same field as getStatus.
     */
    public int getAdStatus() {
        return status;
    }

    public int getAdStyle() {
        return style;
    }

    public String getAdSlot() {
        return slotId;
    }

    public long getShowElapsedMillis() {
        return showTime;
    }

    /**
     * Returns sessionId, written by setSessionId.
     */
    public String getSessionTag() {
        return sessionId;
    }

    /**
     * getSourcePlatform returns the same platform field.
     */
    public String getPlatform() {
        return platform;
    }

    public double getScore() {
        return score;
    }

    public String getHeaderText() {
        return headerText;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getAlias() {
        return alias;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public int getRequestCount() {
        return requestCount;
    }

    /**
     * Same field as getEcpmValue: price, written by setRatio2.
     */
    public double getPrice() {
        return price;
    }

    public String getPlatformName() {
        return platformName;
    }

    public long getLoadTime() {
        return loadTime;
    }

    public String getLimitText() {
        return limitText;
    }

    public String getHost() {
        return host;
    }

    public boolean getHidden() {
        return hidden;
    }

    public double getDiscountValue() {
        return discountValue;
    }

    public String getDescription3() {
        return description3;
    }

    public String getBanner() {
        return banner;
    }

    public String getAppId() {
        return appId;
    }

    public String getAlias3() {
        return alias3;
    }

    public int getSlotType() {
        return slotType;
    }

    public int getResponseCount() {
        return responseCount;
    }

    public String getLimitName() {
        return limitName;
    }

    public String getActionValue() {
        return actionValue;
    }

    public String getExtraId() {
        return extraId;
    }

    public void setSceneId(String sceneId) {
        this.sceneId = sceneId;
    }

    public void setUrl2(String url2) {
        this.url2 = url2;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setStateBinary(String stateBinary) {
        this.stateBinary = stateBinary;
    }

    public void setAdSlotId(String adSlotId) {
        this.adSlotId = adSlotId;
    }

    public void setWeight2(double weight2) {
        this.weight2 = weight2;
    }

    public void setVPosId(String vPosId) {
        this.vPosId = vPosId;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setSessionHash(int sessionHash) {
        this.sessionHash = sessionHash;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public void setPositionTypeName(String positionTypeName) {
        this.positionTypeName = positionTypeName;
    }

    public void setPosName(String posName) {
        this.posName = posName;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public void setFooter(String footer) {
        this.footer = footer;
    }

    public void setEventType(int eventType) {
        this.eventType = eventType;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    /**
     * The int widens to double, so 150 is stored as 150.0. Passing 0 makes getEffectiveValue fall
     * back to weight2.
     */
    public void setEcpmLimitValue(int ecpmLimitValue) {
        this.ecpmLimitValue = ecpmLimitValue;
    }

    public void setAction(String action) {
        this.action = action;
    }

    /**
     * Same mode field as getMode.
     */
    public int getAdMode() {
        return mode;
    }

    public String getAdSourceName() {
        return sourceName;
    }

    public String getAdType() {
        return adType;
    }

    /**
     * Returns appName, written by setAppName.
     */
    public String getAppName() {
        return appName;
    }

    /**
     * Same field as getCacheHit; may be null.
     */
    public Boolean getCacheHit2() {
        return cacheHit;
    }

    public double getDiscount2() {
        return discount;
    }

    public double getRatio3() {
        return ratio;
    }

    public String getSourcePlatform() {
        return platform;
    }

    public String getSourceType() {
        return sourceType;
    }

    public int getActionType() {
        return actionType;
    }

    public int getLoadState() {
        return loadState;
    }

    public String getCacheKey() {
        return cacheKey;
    }

    public String getEndpoint2() {
        return endpoint2;
    }

    public double getScale2() {
        return scale2;
    }

    public JSONObject getSecondaryTitle2() {
        return secondaryTitle2;
    }

    public int getWeight3() {
        return weight3;
    }

    /**
     * Boolean.TRUE.equals makes null and FALSE both give false, with no unboxing risk.
     */
    public boolean isFavorite() {
        return Boolean.TRUE.equals(favorite);
    }

    /**
     * Same target as setCpAdPosId: the cpTag field.
     */
    public void setCpPosId(String value) {
        this.cpTag = value;
    }

    /**
     * Same target as setAdPosId: adPosIdValue.
     */
    public void setAdPositionId(String value) {
        this.adPosIdValue = value;
    }

    public void setPositionType(int value) {
        this.adPositionType = value;
    }

    public void setErrorMessage(String value) {
        this.message = value;
    }

    /**
     * Writes name, which getName returns and equals compares.
     */
    public void setName(String value) {
        this.name = value;
    }

    /**
     * Writes startTime, which getStartTime returns and getRemainingTime uses as its upper value.
     */
    public void setStartTime(long value) {
        this.startTime = value;
    }

    /**
     * Writes url, which getUrl returns.
     */
    public void setUrl(String value) {
        this.url = value;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public void setPoolInfo(String poolInfo) {
        this.poolInfo = poolInfo;
    }

    public void setPositionKey(String positionKey) {
        this.positionKey = positionKey;
    }

    /**
     * Writes the nullable progress field; getProgress reads limit3 and does not see this value.
     */
    public void setProgress(Double progress) {
        this.progress = progress;
    }

    public void setRetryCount3(int retryCount3) {
        this.retryCount3 = retryCount3;
    }

    public void setStage(String stage) {
        this.stage = stage;
    }

    public void setVPosName(String vPosName) {
        this.vPosName = vPosName;
    }

    /**
     * Stores into adIdList, not a field named items. The list reference is kept, not copied.
     */
    public void setItems(List<String> items) {
        this.adIdList = items;
    }

    /**
     * A subclass can override this to narrow equality. equals calls it on the other object.
     */
    protected boolean matchesType(Object other) {
        return other instanceof AdPositionConfig;
    }

    private String containerId;
    private String copyright;
    private double winningEcpm;
    private String moduleName;
    private String configSource;
    private long displayTime;
    private String loaderKey;

    /**
     * getEcpm and setOwnEcpm share the ecpm field (default -1.0); getEcpmValue reads price
     * instead.
     */
    public double getEcpm() { return ecpm; }
    public void setOwnEcpm(double ecpm) { this.ecpm = ecpm; }
    public void setWinningEcpm(double winningEcpm) { this.winningEcpm = winningEcpm; }
    public void setBidPrice(double bidPrice) { this.bidPrice = bidPrice; }
    /**
     * Returns source, written by setSource. getAdSourceName reads the separate sourceName field.
     */
    public String getSourceName() { return source; }
    public void setContainerId(String containerId) { this.containerId = containerId; }
    public void setCopyright(String copyright) { this.copyright = copyright; }
    public void setModuleName(String moduleName) { this.moduleName = moduleName; }
    public void setConfigSource(String configSource) { this.configSource = configSource; }
    /**
     * Writes requestTime, not the loadTime read by getLoadTime.
     */
    public void setRequestTime(long requestTime) { this.requestTime = requestTime; }
    public void setDisplayTime(long displayTime) { this.displayTime = displayTime; }
    public void setLoaderKey(String loaderKey) { this.loaderKey = loaderKey; }

    private String corporationName;
    private long requestTime;
    private String packageName;
    private String sessionId;
    private String appName;
    private String extraInfo;
    private String bidToken;
    private String priceToken;
    private String bidParams;
    private String productId;
    private String privacyInfo;
    private String sdkVersion;

    public void setCorporationName(String corporationName) { this.corporationName = corporationName; }
    public void setPackageName(String packageName) { this.packageName = packageName; }
    public void setExtraInfo(String extraInfo) { this.extraInfo = extraInfo; }
    public void setSessionId(String sessionId) { this.sessionId = sessionId; }
    public void setBidToken(String bidToken) { this.bidToken = bidToken; }
    public void setPriceToken(String priceToken) { this.priceToken = priceToken; }
    public void setBidParams(String bidParams) { this.bidParams = bidParams; }
    public void setProductId(String productId) { this.productId = productId; }
    public void setAppName(String appName) { this.appName = appName; }
    public void setPrivacyInfo(String privacyInfo) { this.privacyInfo = privacyInfo; }
    public void setSdkVersion(String sdkVersion) { this.sdkVersion = sdkVersion; }
    /**
     * enabled2 is a primitive boolean, so passing null throws NullPointerException on unboxing.
     */
    public void setEnabled(Boolean enabled) { this.enabled2 = enabled; }
    private String trackerUrl;
    private String cpmLimit;

    public void setTrackerUrl(String trackerUrl) { this.trackerUrl = trackerUrl; }
    public void setCpmLimit(String cpmLimit) { this.cpmLimit = cpmLimit; }
    private String orderId;
    private String adUnitId;
    private String pluginVersion;
    private String customData;

    public void setOrderId(String orderId) { this.orderId = orderId; }
    public void setAdUnitId(String adUnitId) { this.adUnitId = adUnitId; }
    /**
     * Writes taskId, which getTaskId returns and equals compares.
     */
    public void setTaskId(String taskId) { this.taskId = taskId; }
    public void setPluginVersion(String pluginVersion) { this.pluginVersion = pluginVersion; }
    public void setCustomData(String customData) { this.customData = customData; }
}
