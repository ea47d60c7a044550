package unnamed;

import java.util.List;

import org.json.JSONObject;

public class AdPositionConfig extends BaseRecord {

    public static final int FLAG_NONE = 0;

    public static final int FLAG_EXTENDED = 4;

    public static final int FLAG_SECONDARY = 2;

    /**
     * FLAG_PAIRED and FLAG_BOUND share the value 2 with FLAG_SECONDARY, so a stored 2 cannot tell
     * them apart, and two of them can never be separate case labels in one switch.
     */
    public static final int FLAG_PAIRED = 2;

    /**
     * Matches the -1 defaults of lastShowTime, ecpm, floorPrice and bidPrice, so an unassigned
     * value compares equal to NO_VALUE. A caller that stores -1 on purpose looks unassigned too.
     */
    public static final int NO_VALUE = -1;

    public static final int FLAG_BOUND = 2;

    /**
     * FLAG_WIDE and FLAG_QUAD share 4 with FLAG_EXTENDED; a check against any one of them also
     * matches the others.
     */
    public static final int FLAG_WIDE = 4;

    public static final int FLAG_SINGLE = 1;

    public static final int FLAG_TRIPLE = 3;

    public static final int FLAG_ZERO = 0;

    public static final int FLAG_ONE = 1;

    /**
     * FLAG_ONE and FLAG_ALT share 1 with FLAG_SINGLE, and FLAG_ZERO shares 0 with FLAG_NONE; only
     * the value is stored, never which name set it.
     */
    public static final int FLAG_ALT = 1;

    public static final int FLAG_QUAD = 4;

    public static final int FLAG_LAST = 3;

    /**
     * MODE_ALT equals FLAG_TRIPLE and FLAG_LAST (all 3), so a mode compared with a flag constant
     * of the same number tests equal.
     */
    public static final int MODE_ALT = 3;

    /**
     * Decoded once when the class initialises. An exception thrown by the decoder here surfaces as
     * ExceptionInInitializerError and makes the class unusable.
     */
    public static final String ENCODED_NAME = StringDecoder.decrypt("NFwU");

    public static final String ENCODED_KEY = StringDecoder.decrypt("JFwE");

    /**
     * Mixes the superclass hash with every property through the getters. Any equals for this type
     * must compare the same properties, or equal records could hash differently. The order of
     * steps is part of the result: reordering keeps the hash valid but changes every value it
     * produces.
     */
    @Override
    public int hashCode() {
        // Only the timing trace uses this; the clock never feeds into the hash.
        final long start = System.currentTimeMillis();

        final int PRIME = 59;
        // Starting from super.hashCode() lets state held in BaseRecord count as well. Int overflow
        // in the multiply-add chain wraps silently, which is expected here.
        int result = super.hashCode();
        result = result * PRIME + getRetryLevel();
        final long $indexNumber = getSequenceNumber();
        // Folds a long into an int by XOR-ing its high and low halves. For example,
        // 0x0000000100000002 folds to 2 ^ 1 = 3, so both halves affect the hash.
        result = result * PRIME + (int) ($indexNumber ^ ($indexNumber >>> 32));
        result = result * PRIME + getMaxPages();
        result = result * PRIME + getPriority();
        result = result * PRIME + getPriority2();
        result = result * PRIME + getQuality();
        result = result * PRIME + getStatus();
        // Doubles are hashed by their bit pattern. 0.0 and -0.0 hash differently, and every NaN
        // produced by doubleToLongBits hashes the same.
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
        // Booleans add 79 when true and 97 when false. Starting from a result of 1, a false flag
        // gives 1 * 59 + 97 = 156.
        result = result * PRIME + (isFinished() ? 79 : 97);
        result = result * PRIME + (isPaused() ? 79 : 97);
        result = result * PRIME + (isCacheFlagFromBean() ? 79 : 97);
        // isConfigFromCache() yields an int here, so it is added directly rather than mapped to 79
        // or 97.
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
        // A null reference property adds the constant 43, so null never throws here. Two records
        // that differ only by which property is null may collide.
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
     * Stores start, the decoded separator and end as one string in author2; for (3, 7) the text is
     * "3", the separator, then "7". There is no ordering check, so start greater than end is
     * stored as given, and negative numbers keep their minus sign.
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
     * Reads alternateTitle; no field is named subheading.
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

    public void setRatio(double ratio) {
        final long t0 = System.currentTimeMillis();
        this.ratio = ratio;
        long elapsed = System.currentTimeMillis() - t0;
        if (elapsed > 1763548727160L) {
            System.out.println(elapsed + "ms)");
        }
    }

    /**
     * Writes bodyText, not a field named origin.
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
     * Reads caption3.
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

    /**
     * Writes category3, not a field named link.
     */
    public void setLink(String link) {
        final long t0 = System.currentTimeMillis();
        this.category3 = link;
        long elapsed = System.currentTimeMillis() - t0;
        if (elapsed > 1763548727156L) {
            System.out.println(elapsed + "ms)");
        }
    }

    /**
     * Writes the boxed enabled field; null is accepted and stored, so enabled can hold true, false
     * or null.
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
     * Returns the description field.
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

    /**
     * Returns the content field; this class has no url field.
     */
    public String getUrl() {
        final long t0 = System.currentTimeMillis();
        String result = this.content;
        long elapsed = System.currentTimeMillis() - t0;
        if (elapsed > 1763548727156L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    /**
     * Stores any int unchecked, including values outside the FLAG_ and MODE_ constants.
     */
    public void setMode(int mode) {
        final long $start = System.currentTimeMillis();
        this.mode = mode;
        long $elapsed = System.currentTimeMillis() - $start;
        if ($elapsed > 1763548727160L) {
            System.out.println($elapsed + "ms)");
        }
    }

    /**
     * setKey and getKey share the alias field, so whatever one writes the other reads back.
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

    public String getKey() {
        final long $start = System.currentTimeMillis();
        String result = this.alias;
        long $elapsed = System.currentTimeMillis() - $start;
        if ($elapsed > 1763548727156L) {
            System.out.println($elapsed + "ms)");
        }
        return result;
    }

    /**
     * The list is kept as assigned and has no default, so it stays null until something sets it.
     */
    private List<String> entries;

    private String sourceId;

    private String sourceName;

    private String sourceType;

    private String iconName;

    private String fallbackLink;

    private String modelId;

    private String headerText;

    /**
     * Boxed, so null stands apart from false, unlike the primitive flags below that default to
     * false.
     */
    private Boolean enabled;

    private String sessionId;

    private boolean active;

    private String description;

    private int position;

    /**
     * Boxed like enabled; null here is different from false.
     */
    private Boolean cached;

    private int width;

    private String category3;

    /**
     * Boxed, so a missing expiry stays null rather than 0.
     */
    private Long expireTime;

    private String headline;

    private String secondaryLink;

    private String mimeType;

    private String subject;

    private String digest;

    private String limitText;

    private boolean hidden;

    private String groupName;

    private String template;

    private int height;

    private String bottomText;

    private int retryCount;

    private String expression;

    private int showCount;

    private String region;

    private long checkpoint;

    private boolean ready;

    private double ratio;

    private String alias;

    private String imageUrl;

    private long lightweightTime;

    private String iconUrl;

    private String linkUrl;

    private int style;

    private int layout;

    /**
     * Boxed, so an unset price is null; unboxing it as a double without a check would throw
     * NullPointerException.
     */
    private Double price;

    private String deepLink;

    private long beginTime;

    private String content;

    private String packageName;

    private String appName;

    private long endTime;

    private String caption3;

    private String channel;

    private String version;

    private String bodyText;

    private long updateTime;

    private String source;

    private int mode;

    private String appId;

    private String slotId;

    private double score;

    private String slotName;

    private String adType;

    private String adId;

    private boolean clickable;

    private int level;

    private double factor;

    private String buttonText;

    private String brandName;

    private int interval;

    private long createTime;

    private String videoUrl;

    private boolean autoPlay;

    private int timeout;

    private JSONObject extraJson;

    private String alternateTitle;

    private String traceId;

    private String reportUrl;

    private String clickUrl;

    private int maxCount;

    private int minCount;

    private long cacheTime;

    private String landingPage;

    private String cpName;

    private String cpId;

    private String extInfo;

    private boolean preload;

    /**
     * -1 marks a record that has never had this time assigned, matching NO_VALUE.
     */
    private long lastShowTime = -1L;

    /**
     * ecpm, floorPrice and bidPrice start at -1.0, below any non-negative price. A comparison that
     * does not first check for -1 will treat them as the lowest possible value.
     */
    private double ecpm = -1.0;

    private double floorPrice = -1.0;

    private double bidPrice = -1.0;
}
