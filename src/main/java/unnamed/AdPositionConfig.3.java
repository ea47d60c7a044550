package unnamed;

import java.util.List;

import org.json.JSONObject;

/**
 * Record whose equality covers its own fields plus everything BaseRecord.equals checks. Fields are
 * read through their getters, so a subclass that overrides a getter also changes what counts as
 * equal.
 */
public class AdPositionConfig extends BaseRecord {
    /**
     * The TYPE_, MODE_ and LEVEL_ families are plain ints. TYPE_ and MODE_ run 0 to 4 and LEVEL_
     * runs 1 to 4. The compiler cannot tell the families apart, so a value should only be compared
     * against constants of its own family.
     */
    public static final int TYPE_NONE = 0;
    public static final int TYPE_FOUR = 4;
    public static final int TYPE_TWO = 2;
    public static final int MODE_TWO = 2;
    /**
     * NOT_SET is -1, which no TYPE_, MODE_ or LEVEL_ constant uses, so it never collides with a
     * real value from any family.
     */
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
     * These keys are decoded once, when the class is initialised. If decoding throws, class
     * initialisation fails and every later use of the class fails with it.
     */
    public static final String KEY_MARK = StringDecoder.decode("dA==");
    public static final String KEY_CODE = StringDecoder.decode("NFwU");
    public static final String KEY_TAG = StringDecoder.decode("JFwE");

    private List<String> keywords;

    private String sceneId;

    private String statusText;

    private String description;

    private String tempPath;

    private String backupUrl;

    private String label;

    private String cpTag;

    private Boolean resumable;

    private String format;

    private boolean finished;

    private String name;

    private int retryLevel;

    private Boolean favorite;

    private int maxPages;

    private String moduleNameValue;

    private Long loadTimestamp;

    private String title;

    private String referer;

    private String subheading;

    private String subtitle;

    private String sectionTitle;

    private String tag;

    private boolean paused;

    private String crowdTag;

    private String savePath;

    private int priority;

    private String heading;

    private int quality;

    private String destDir;

    private int status;

    private String adPosNameValue;

    private long timeout;

    private boolean loaded;

    private double ratio;

    private String text;

    private String extension;

    private List<String> fileNames;

    private long downloadedSize;

    private String key;

    private String sceneName;

    private int count;

    private int rank;

    private Double weight;

    private String adPosIdValue;

    private long duration;

    private String taskId;

    private String requestKey;

    private String summary;

    private long timestamp;

    private String rawResponse;

    private String payloadText;

    private String legacyId;

    private String folder;

    private long bytesWritten;

    private String fileName;

    private int connectionCount;

    private String content;

    private String url;

    private double speed;

    private String brief;

    private String predictIdValue;

    private String token;

    private boolean visible;

    private int mode;

    private double amount;

    private String keyword;

    private String footer;

    private int index;

    private long startTime;

    private String detail;

    private boolean active;

    private int threadCount;

    private JSONObject extra;

    private String caption;

    private String comment;

    private String iconUrl;

    private String path;

    private int kind;

    private int pageCount;

    private long createdTime;

    private String source;

    private String version;

    private String message;

    private String subject;

    private boolean rangeSupported;

    /**
     * The checkpoint starts at -1 rather than 0, the same value as NOT_SET. A fresh instance
     * therefore holds a different value from one whose checkpoint was set to 0.
     */
    private long checkpoint = -1L;

    /**
     * Field-by-field equality that returns false at the first mismatch. Reflexive via the identity
     * check, and false for null or any non-AdPositionConfig. Every exit path runs the same
     * elapsed-time check before returning.
     */
    @Override
    public boolean equals(Object other) {{
        // Taken before the identity check so that every return, including the fastest one,
        // measures from method entry. currentTimeMillis is wall-clock time and can move backwards.
        // Elapsed can then be negative, which is below the threshold and prints nothing.
        long startMillis = System.currentTimeMillis();

        // Elapsed-time logging below only fires past a very large threshold.
        if (other == this) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1763548727156L) {
                System.out.println(elapsed + "ms)");
            }
            return true;
        }
        // instanceof is false for null, so a null argument ends here without a
        // NullPointerException.
        if ( ! ( other instanceof AdPositionConfig ) ) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1763548727156L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        // The cast cannot fail, because the instanceof test above has already accepted the object.
        AdPositionConfig that = (AdPositionConfig) other;
        // The call goes to the other object with this one as the argument, not the other way
        // round. A subclass that narrows which types it accepts can refuse here, so a.equals(b)
        // and b.equals(a) give the same answer.
        if (!that.matchesType(this)) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1763548727156L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        // Base-class fields are checked before any field of this class. The original argument is
        // passed on unchanged so the base class can make its own type checks.
        if (!super.equals(other)) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1763548727156L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }

        // Primitive values are compared first. Most unequal pairs are then rejected before any
        // String, List or JSONObject comparison runs.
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
        // Double.compare is used instead of == so that NaN equals NaN and 0.0 differs from -0.0.
        // For example, two records both holding NaN compare as equal here, where == would call
        // them unequal.
        if (Double.compare(getEcpmLimitValue(), that.getEcpmLimitValue()) != 0) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1763548727156L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        // Same rule as above: NaN matches NaN, and 0.0 does not match -0.0.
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
        // Double.compare again, so the NaN and signed-zero cases give the same result as for the
        // other double fields.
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
        // Boolean flags are plain primitives, so != is exact and there is no null case.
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

        // Boxed values start here, and from this point on null is a legal value on either side.
        Long thisLoadTimestamp = getLoadTimestamp();
        Long thatLoadTimestamp = that.getLoadTimestamp();
        // Two nulls are equal, and null against a value is unequal. equals is used rather than ==,
        // because == on two Long objects compares identity. Equal values outside the small boxed
        // cache would then test as different.
        if (thisLoadTimestamp == null ? thatLoadTimestamp != null : !thisLoadTimestamp.equals(thatLoadTimestamp)) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1763548727156L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }

        // Double.equals compares bit patterns, so this nullable weight follows the same NaN and
        // signed-zero rule as the primitive doubles above.
        Double thisWeight = getWeight();
        Double thatWeight = that.getWeight();
        if (thisWeight == null ? thatWeight != null : !thisWeight.equals(thatWeight)) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1763548727156L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }

        // A null Boolean is a third state, distinct from both TRUE and FALSE. A record with null
        // here never equals one holding FALSE.
        Boolean thisResumable = getResumable();
        Boolean thatResumable = that.getResumable();
        if (thisResumable == null ? thatResumable != null : !thisResumable.equals(thatResumable)) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1763548727156L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }

        // This getter returns a boxed Boolean, so it is compared null-safely like the fields
        // around it rather than with !=.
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

        // Strings are compared by content with String.equals. The comparison is case-sensitive,
        // and an empty string is not equal to null.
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

        // The nested object is compared with the JSONObject's own equals, under the same null
        // handling as the fields before it.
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

        // List.equals is order-sensitive and element-wise. The same keywords in a different order
        // make the records unequal, and an empty list is not equal to null.
        List<String> thisKeywords = getKeywords();
        List<String> thatKeywords = that.getKeywords();
        if (thisKeywords == null ? thatKeywords != null : !thisKeywords.equals(thatKeywords)) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1763548727158L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }

        // The same list rule applies to file names: order matters, and empty differs from null.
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

        // Reached only when every comparison above matched, with pairs of nulls counted as
        // matches.
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1763548727158L) {
            System.out.println(elapsed + "ms)");
        }
        // Objects that are equal here must also produce the same hash code. Any field added to or
        // removed from this comparison needs the same change wherever the hash is computed.
        return true;
    }}

}
