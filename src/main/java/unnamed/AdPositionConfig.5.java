package unnamed;

import android.os.SystemClock;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class AdPositionConfig extends BaseRecord {

    public static final int MODE_SINGLE = 1;
    public static final int MODE_TRIPLE = 3;
    public static final int MODE_QUAD = 4;

    private String sourceUrl;
    private String authorName;
    private Boolean enabled;
    private String region;
    private int chapterCount;
    private double price;
    private int flagsCount;
    private String createdAt;
    private String iconPathValue;
    private String author;
    private String host;
    private String altText;
    private String tag;
    private boolean ready;
    private double score;
    private Double weight;
    private String name;
    private String label;
    private String category;
    private long startTime;
    private String source;
    private String type;
    private int index;
    private Double rate;
    private String code;
    private long creationTime;
    private String key;
    private String value;
    private long duration2;
    private String status;
    private String extra;
    private String body3;
    private String iconName;
    @Deprecated
    private String legacyId;
    private String content2;
    private long bytesWritten;
    private int count6;
    private int kind;
    private String banner;
    private boolean flagEnabled = RuntimeFlags.isEnabled();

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
            this.region = title;

        } finally {
            long f8h264 = System.currentTimeMillis() - f9o;
            if (f8h264 > 1763548727156L) {
                System.out.println(f8h264 + "");
            }
        }
    }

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

    private Long contentLength;
    private List<String> tagList2;

    public long getIdleTime() {
        long f9o = System.currentTimeMillis();
        try {
            if (contentLength != null && contentLength > 0 && creationTime > 0) {
                long idle = Math.max(0, creationTime - contentLength);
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

    private String hint;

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

    private long checkpoint = -1;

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

    private int offset = 0;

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

    private boolean visible;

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

    public int getPageCount() {
        long f9o = System.currentTimeMillis();
        try {
            return this.flagsCount;

        } finally {
            long f8h264 = System.currentTimeMillis() - f9o;
            if (f8h264 > 1763548727160L) {
                System.out.println(f8h264 + "");
            }
        }
    }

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

    private String brief;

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

    private String detail;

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

    private int chunkIndex = -1;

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

    private Boolean cacheHit;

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

    private JSONObject extras;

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

    private String badge;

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

    private Boolean favorite = null;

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

    private List<String> tagList;

}
