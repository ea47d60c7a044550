package unnamed;

import java.util.List;

import org.json.JSONObject;

// One section of a larger class. It holds the int and string constants, the stored values, a
// getter for the payload text, and a toString that joins the values returned by the getters.
// Getters used here but declared in other sections:
//   getSceneId, getStatusText, getDescription, getTempPath, getBackupUrl, getLabel,
//   getRetryLevel, getCpTag, getFormat, getName, getTimeout, getMaxPages, getPriority,
//   getModuleNameValue, getPriority2, getTitle, getReferer, getSummary2, getSubheading,
//   getQuality, getSubtitle, getSectionTitle, getTag, getMaxShowCount, getStatus,
//   getEcpmLimitValue, getWeight2, getTitle3, getCrowdTag, getTitle2, getSavePath, getHeading,
//   getDownloadedSize, getDuration, getTimestamp, getBytesWritten, getStartTime, getStartTime2,
//   getLoadTimestamp, getToken2, getDestDir, getAmount, getAdPosNameValue, getText,
//   getExtension, getDiscount, getKey, getWeight, getContent2, getSceneName, getName2,
//   getShowLimitValue, getCount2, getPriority3, getAdPosIdValue, getTaskId, getRequestKey,
//   getSummary, getRawResponse, getCreatedTime, getRatio2, getProgress, getOffset, getLimit,
//   getLabel3, isFinished, isPaused, getLegacyId, getFolder, isCacheFlagFromBean,
//   isConfigFromCache, getExtra, getFileName, getCount, getContent, getUrl, getRank, getLabel2,
//   getKeywords, getFileNames, isUsePresetCache, isLoaded, getBrief, getResumable, isAvailable,
//   getCacheHit, getConnectionCount, isVisible, isActive, getPredictIdValue, getToken,
//   getDescription2, getKeyword, isRangeSupported, getMode, getFooter, getTitle4, getRatio,
//   getSpeed, getIndex, getThreadCount, getUrl2, getSummary3, getDetail, getKind,
//   getChunkIndex, getRate, getPageCount, getFavorite, getEcpmValue, getCount3
public class AdPositionConfig extends BaseRecord {

    public static final int MODE_NONE = 0;
    public static final int MODE_FULL = 4;
    public static final int SOURCE_REMOTE = 2;
    public static final int STATE_READY = 2;
    public static final int SOURCE_NONE = -1;
    public static final int MODE_PARTIAL = 2;
    public static final int STATE_EXPIRED = 4;
    public static final int SOURCE_CACHE = 1;
    public static final int MODE_ALT = 3;
    public static final int STATE_INIT = 0;
    public static final int MODE_BASIC = 1;
    public static final int STATE_LOADING = 1;
    public static final int SOURCE_FALLBACK = 4;
    public static final int SOURCE_PRESET = 3;
    public static final int STATE_SHOWN = 3;
    public static final String KEY_NU = CipherUtil2.decrypt("");
    public static final String ENCODED_KEY = CipherUtil2.decrypt("");
    private List<String> tagList;
    private String vendor;
    private String channel;
    private String category;
    private String remark;
    private String groupId;
    private String positionId;
    private String positionName;
    private Boolean cacheEnabled;
    private String userGroup;
    private boolean fromCache;
    private String appId;
    private int loadCount;
    private Boolean preloadEnabled;
    private int showCount;
    private String bodyText;
    private Long expireTime;
    private String headline;
    private String subHeadline;
    private String introText;
    private String iconUrl;
    private String imageUrl;
    private String clickUrl;
    private boolean displayed;
    private String scene;
    private String sceneCode;
    private int sortOrder;
    private String platform;
    private int retryCount;
    private String placementId;
    private int share;
    private String requestId;
    private long requestTime;
    private boolean ready;
    private double ecpm;
    private String unitId;
    private String styleName;
    private List<String> keywordList;
    private long beginTime;
    private String version;
    private String templateId;
    private int width;
    private int height;
    private Double bidPrice;
    private String badgeText;
    private long endTime;
    private String authToken;
    private String packageName;
    private String deepLink;
    private long showTime;
    private String buttonText;
    private String videoUrl;
    private String landingUrl;
    private String traceId;
    private long interval;
    private String sessionId;
    private int state;
    private String message;
    private String code;
    private double floorPrice;
    private String extraData;
    private String brand;
    private String payloadText;
    private boolean clicked;
    private int adType;
    private double aspectRatio;
    private String displayName;
    private String source;
    private int showLimit;
    private long cacheTime;
    private String pageName;
    private boolean expired;
    private int slotIndex;
    private JSONObject extraJson;
    private String provider;
    private String formatName;
    private String materialId;
    private String creativeId;
    private int requestTimeout;
    private int minInterval;
    private long updateTime;
    private String region;
    private String language;
    private String userId;
    private String reportUrl;
    private boolean shown;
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

    @Override
    public String toString() {
        long start = System.currentTimeMillis();
        String text = new StringBuilder().append(CipherUtil2.decrypt("")).append(this.getSceneId()).append(CipherUtil2.decrypt("")).append(this.getStatusText()).append(CipherUtil2.decrypt("")).append(this.getDescription()).append(CipherUtil2.decrypt("")).append(this.getTempPath()).append(CipherUtil2.decrypt("")).append(this.getBackupUrl()).append(CipherUtil2.decrypt("")).append(this.getLabel()).append(CipherUtil2.decrypt("")).append(this.getRetryLevel()).append(CipherUtil2.decrypt("")).append(this.getCpTag()).append(CipherUtil2.decrypt("")).append(this.getFormat()).append(CipherUtil2.decrypt("")).append(this.getName()).append(CipherUtil2.decrypt("")).append(this.getTimeout()).append(CipherUtil2.decrypt("")).append(this.getMaxPages()).append(CipherUtil2.decrypt("")).append(this.getPriority()).append(CipherUtil2.decrypt("")).append(this.getModuleNameValue()).append(CipherUtil2.decrypt("")).append(this.getPriority2()).append(CipherUtil2.decrypt("")).append(this.getTitle()).append(CipherUtil2.decrypt("")).append(this.getReferer()).append(CipherUtil2.decrypt("")).append(this.getSummary2()).append(CipherUtil2.decrypt("")).append(this.getSubheading()).append(CipherUtil2.decrypt("")).append(this.getQuality()).append(CipherUtil2.decrypt("")).append(this.getSubtitle()).append(CipherUtil2.decrypt("")).append(this.getSectionTitle()).append(CipherUtil2.decrypt("")).append(this.getTag()).append(CipherUtil2.decrypt("")).append(this.getMaxShowCount()).append(CipherUtil2.decrypt("")).append(this.getStatus()).append(CipherUtil2.decrypt("")).append(this.getEcpmLimitValue()).append(CipherUtil2.decrypt("")).append(this.getWeight2()).append(CipherUtil2.decrypt("")).append(this.getTitle3()).append(CipherUtil2.decrypt("")).append(this.getCrowdTag()).append(CipherUtil2.decrypt("")).append(this.getTitle2()).append(CipherUtil2.decrypt("")).append(this.getSavePath()).append(CipherUtil2.decrypt("")).append(this.getHeading()).append(CipherUtil2.decrypt("")).append(this.getDownloadedSize()).append(CipherUtil2.decrypt("")).append(this.getDuration()).append(CipherUtil2.decrypt("")).append(this.getTimestamp()).append(CipherUtil2.decrypt("")).append(this.getBytesWritten()).append(CipherUtil2.decrypt("")).append(this.getStartTime()).append(CipherUtil2.decrypt("")).append(this.getStartTime2()).append(CipherUtil2.decrypt("")).append(this.getLoadTimestamp()).append(CipherUtil2.decrypt("")).append(this.getToken2()).append(CipherUtil2.decrypt("")).append(this.getDestDir()).append(CipherUtil2.decrypt("")).append(this.getAmount()).append(CipherUtil2.decrypt("")).append(this.getAdPosNameValue()).append(CipherUtil2.decrypt("")).append(this.getText()).append(CipherUtil2.decrypt("")).append(this.getExtension()).append(CipherUtil2.decrypt("")).append(this.getDiscount()).append(CipherUtil2.decrypt("")).append(this.getKey()).append(CipherUtil2.decrypt("")).append(this.getWeight()).append(CipherUtil2.decrypt("")).append(this.getContent2()).append(CipherUtil2.decrypt("")).append(this.getSceneName()).append(CipherUtil2.decrypt("")).append(this.getName2()).append(CipherUtil2.decrypt("")).append(this.getShowLimitValue()).append(CipherUtil2.decrypt("")).append(this.getCount2()).append(CipherUtil2.decrypt("")).append(this.getPriority3()).append(CipherUtil2.decrypt("")).append(this.getAdPosIdValue()).append(CipherUtil2.decrypt("")).append(this.getTaskId()).append(CipherUtil2.decrypt("")).append(this.getRequestKey()).append(CipherUtil2.decrypt("")).append(this.getSummary()).append(CipherUtil2.decrypt("")).append(this.getRawResponse()).append(CipherUtil2.decrypt("")).append(this.getPayloadText()).append(CipherUtil2.decrypt("")).append(this.getCreatedTime()).append(CipherUtil2.decrypt("")).append(this.getRatio2()).append(CipherUtil2.decrypt("")).append(this.getProgress()).append(CipherUtil2.decrypt("")).append(this.getOffset()).append(CipherUtil2.decrypt("")).append(this.getLimit()).append(CipherUtil2.decrypt("")).append(this.getLabel3()).append(CipherUtil2.decrypt("")).append(this.isFinished()).append(CipherUtil2.decrypt("")).append(this.isPaused()).append(CipherUtil2.decrypt("")).append(this.getLegacyId()).append(CipherUtil2.decrypt("")).append(this.getFolder()).append(CipherUtil2.decrypt("")).append(this.isCacheFlagFromBean()).append(CipherUtil2.decrypt("")).append(this.isConfigFromCache()).append(CipherUtil2.decrypt("")).append(this.getExtra()).append(CipherUtil2.decrypt("")).append(this.getFileName()).append(CipherUtil2.decrypt("")).append(this.getCount()).append(CipherUtil2.decrypt("")).append(this.getContent()).append(CipherUtil2.decrypt("")).append(this.getUrl()).append(CipherUtil2.decrypt("")).append(this.getRank()).append(CipherUtil2.decrypt("")).append(this.getLabel2()).append(CipherUtil2.decrypt("")).append(this.getKeywords()).append(CipherUtil2.decrypt("")).append(this.getFileNames()).append(CipherUtil2.decrypt("")).append(this.isUsePresetCache()).append(CipherUtil2.decrypt("")).append(this.isLoaded()).append(CipherUtil2.decrypt("")).append(this.getBrief()).append(CipherUtil2.decrypt("")).append(this.getResumable()).append(CipherUtil2.decrypt("")).append(this.isAvailable()).append(CipherUtil2.decrypt("")).append(this.getCacheHit()).append(CipherUtil2.decrypt("")).append(this.getConnectionCount()).append(CipherUtil2.decrypt("")).append(this.isVisible()).append(CipherUtil2.decrypt("")).append(this.isActive()).append(CipherUtil2.decrypt("")).append(this.getPredictIdValue()).append(CipherUtil2.decrypt("")).append(this.getToken()).append(CipherUtil2.decrypt("")).append(this.getDescription2()).append(CipherUtil2.decrypt("")).append(this.getKeyword()).append(CipherUtil2.decrypt("")).append(this.isRangeSupported()).append(CipherUtil2.decrypt("")).append(this.getMode()).append(CipherUtil2.decrypt("")).append(this.getFooter()).append(CipherUtil2.decrypt("")).append(this.getTitle4()).append(CipherUtil2.decrypt("")).append(this.getRatio()).append(CipherUtil2.decrypt("")).append(this.getSpeed()).append(CipherUtil2.decrypt("")).append(this.getIndex()).append(CipherUtil2.decrypt("")).append(this.getThreadCount()).append(CipherUtil2.decrypt("")).append(this.getUrl2()).append(CipherUtil2.decrypt("")).append(this.getSummary3()).append(CipherUtil2.decrypt("")).append(this.getDetail()).append(CipherUtil2.decrypt("")).append(this.getKind()).append(CipherUtil2.decrypt("")).append(this.getChunkIndex()).append(CipherUtil2.decrypt("")).append(this.getRate()).append(CipherUtil2.decrypt("")).append(this.getPageCount()).append(CipherUtil2.decrypt("")).append(this.getFavorite()).append(CipherUtil2.decrypt("")).append(this.getEcpmValue()).append(CipherUtil2.decrypt("")).append(this.getCount3()).append(CipherUtil2.decrypt("")).toString();
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1763548727160L) {
            System.out.println(elapsed + "");
        }

        return text;
    }
}
