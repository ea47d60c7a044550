package unnamed;

import android.os.SystemClock;

import java.util.List;

// Holds accessors and mutators for a settings record; each one times itself and prints the
// duration when it runs past its threshold.
public class AdPositionConfig extends BaseRecord {

    /**
     * Several constants share a value: STATE_QUEUED, FLAG_SINGLE, FLAG_ONE and FLAG_ALT are all 1.
     * STATE_RETRY and STATE_PAUSED are both 2, and FLAG_TRIPLE and FLAG_LAST are both 3. A stored
     * int cannot show which name was meant.
     */
    public static final int STATE_QUEUED = 1;
    public static final int STATE_RETRY = 2;
    public static final int FLAG_TRIPLE = 3;
    public static final int FLAG_ZERO = 0;
    public static final int FLAG_SINGLE = 1;
    public static final int FLAG_ONE = 1;
    public static final int FLAG_QUAD = 4;
    public static final int FLAG_LAST = 3;
    public static final int STATE_PAUSED = 2;
    public static final int FLAG_ALT = 1;

    /**
     * Computed once by StringDecoder.decrypt when the class is initialised. A failure there would
     * surface as a class-initialisation error.
     */
    public static final String ENCODED_KEY = StringDecoder.decrypt("JFwE");

    private List<String> chunkUrls;
    private String groupName;
    private String checksum;
    private String rawResponse;
    private String savePath;
    private String etag;
    private int threadCount;
    /**
     * Boxed, so it is null until setContentLength runs. After that call it is never null, because
     * the setter takes a primitive long.
     */
    private Long contentLength;
    private String statusText;
    private String localPath;
    private String fileName;
    private int retryCount;
    private boolean finished;
    private String sourceUrl;
    private int connectionCount;
    private String destDir;
    private int networkRestriction;
    private int maxRetries;
    private long totalSize;
    private boolean completed;
    private boolean paused;
    /**
     * Boxed, so null is a valid stored value and setLockedAmount passes null through unchanged.
     */
    private Double lockedAmount;
    private String requestKey;
    private List<String> fileNames;
    private long lastResponseTime;
    private String friendlyName;
    private int chunkIndex;
    private String referer;
    private long startUptime;
    private String userAgent;
    private long updatedTime;
    private String folder;
    private String category;
    private long createdTime;
    private String caption;
    private int mode;
    private String tempPath;
    @Deprecated
    private String legacyId;
    private String title;
    private double weight;
    private String hint;
    private String ssaid;
    private String extension;
    private boolean rewarded;
    private int errorCode;
    private double discountValue;
    private String taskId;
    private String alias;
    private int status;
    private long checkpoint;
    private int chunkSize;
    private String region;
    private boolean rangeSupported;
    private String description;
    private double speed;
    private String backupUrl;
    private long downloadedSize;
    /**
     * Null until set. Unboxing getAllowed() into a boolean throws NullPointerException while it is
     * null.
     */
    private Boolean allowed;
    private String mimeType;
    private String coverPath;
    /**
     * These start at -1 or -1.0 instead of Java's default 0, so an unset value differs from a real
     * zero. Readers should treat -1 as not set.
     */
    private long expiredAt = -1L;
    private double ratio = -1.0;
    private int offset = 0;
    private int maxChunks = -1;
    /**
     * getIndex returns -1 until something assigns this field.
     */
    private int index = -1;

    /**
     * Returns the stored list itself, not a copy, so callers that modify it change this record.
     */
    public List<String> getFileNames() {
        // Every accessor brackets one field read or write with wall-clock reads. A clock change in
        // between can make the difference negative or very large, so it is not a true duration.
        long start = System.currentTimeMillis();
        List<String> result = this.fileNames;
        long elapsed = System.currentTimeMillis() - start;
        // The print needs the gap to be strictly above this threshold. It prints only the number
        // and "ms)", with no name of the accessor.
        if (elapsed > 1763548727160L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    /**
     * Read by getElapsedMillis, getLiveElapsedMillis and getRunningMillis. The value should be an
     * uptimeMillis reading, and zero or below counts as not started.
     */
    public void setStartUptime(long startUptime) {
        long start = System.currentTimeMillis();
        this.startUptime = startUptime;
        long elapsed = System.currentTimeMillis() - start;
        // Some accessors use this threshold and others one that is 4 higher. Both use a strict
        // comparison.
        if (elapsed > 1763548727156L) {
            System.out.println(elapsed + "ms)");
        }
    }

    /**
     * Returns 0 both when nothing has been downloaded and when the download is done, so 0 alone
     * does not tell those apart. Only totalSize is used here; contentLength, set by its own
     * setter, plays no part.
     */
    public long getRemainingSize() {
        long start = System.currentTimeMillis();

        long downloaded = this.downloadedSize;
        // A downloadedSize of zero or below yields 0, not totalSize. With totalSize 1000 and
        // downloadedSize 0 the result is 0, not 1000.
        if (downloaded <= 0) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1763548727156L) {
                System.out.println(elapsed + "ms)");
            }
            return 0;
        }

        // Clamped so it never goes negative. totalSize 1000 with downloaded 300 gives 700; with
        // downloaded 1200 it gives 0 instead of -200.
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
     * Milliseconds since startUptime on the SystemClock.uptimeMillis clock. getLiveElapsedMillis
     * and getRunningMillis compute the same value the same way.
     */
    public long getElapsedMillis() {
        long start = System.currentTimeMillis();

        // A startUptime of zero or below means no start was recorded, so the result is 0 rather
        // than the whole uptime since boot.
        if (startUptime <= 0) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1763548727156L) {
                System.out.println(elapsed + "ms)");
            }
            return 0;
        }

        // startUptime must come from SystemClock.uptimeMillis, which restarts at boot and does not
        // count deep sleep. A start taken before a reboot, or from the wall clock, makes the
        // difference negative, and it is clamped to 0. Example: start 5000 and uptime now 12500
        // gives 7500.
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
     * The long is autoboxed into the Long field, so this setter cannot clear it back to null.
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
     * Same rule as getElapsedMillis: 0 if no start was recorded, otherwise the uptime difference
     * clamped at 0.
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
     * Same rule as getElapsedMillis: 0 if no start was recorded, otherwise the uptime difference
     * clamped at 0.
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
     * Returns -1.0 while the ratio has not been set.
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

    public void setRetryCount(int retryCount) {
        long start = System.currentTimeMillis();
        this.retryCount = retryCount;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1763548727156L) {
            System.out.println(elapsed + "ms)");
        }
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

    /**
     * Keeps the list reference as passed, so later changes by the caller show up in this record.
     */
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

    public double getWeight2() {
        long start = System.currentTimeMillis();
        double result = this.weight;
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

    public String getDescription() {
        long start = System.currentTimeMillis();
        String result = this.description;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1763548727160L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    /**
     * May return null. Compare it with Boolean.TRUE, or check for null, before unboxing.
     */
    public Boolean getAllowed() {
        long start = System.currentTimeMillis();
        Boolean result = this.allowed;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1763548727160L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }
}
