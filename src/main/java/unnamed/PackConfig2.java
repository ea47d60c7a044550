package unnamed;

import org.eclipse.jgit.lib.Repository;
import org.eclipse.jgit.lib.Config;
import java.util.concurrent.Executor;
import java.util.zip.Deflater;

/** Pack configuration settings. */
public class PackConfig2 {
	/** Default value of deltas reuse option. */
	public static final boolean DEFAULT_REUSE_DELTAS = true;

	/** Default value of objects reuse option. */
	public static final boolean DEFAULT_REUSE_OBJECTS = true;

	/** Default value of delta compress option. */
	public static final boolean DEFAULT_DELTA_COMPRESS = true;

	/** Default value of cut delta chains option. */
	public static final boolean DEFAULT_CUT_DELTA_CHAINS = false;

	/** Default value of single pack option. */
	public static final boolean DEFAULT_SINGLE_PACK = false;

	/** Default value of build bitmaps option. */
	public static final boolean DEFAULT_BUILD_BITMAPS = true;

	/** Default number of contiguous commit for building bitmaps. */
	public static final int DEFAULT_BITMAP_CONTIGUOUS_COMMIT_COUNT = 100;

	/** Default number of recent commit for building bitmaps. */
	public static final int DEFAULT_BITMAP_RECENT_COMMIT_COUNT = 20000;

	/**
	 * Default span used for recent commits. Will create a new bitmap every X
	 * commits.
	 */
	public static final int DEFAULT_BITMAP_RECENT_SPAN = 100;

	/**
	 * Default span used for non-recent commits. Will create a new Bitmap every X
	 * commits.
	 */
	public static final int DEFAULT_BITMAP_DISTANT_COMMIT_SPAN = 5000;

	/** Default number of branches considered excessive. */
	public static final int DEFAULT_BITMAP_EXCESSIVE_BRANCH_COUNT = 100;

	/** Default number of days after which a branch is considered inactive. */
	public static final int DEFAULT_BITMAP_INACTIVE_BRANCH_AGE = 90;

	/** Default value of use bitmap index option. */
	public static final boolean DEFAULT_USE_BITMAP_INDEX = false;

	/** Default maximum depth of delta chains. */
	public static final int DEFAULT_MAX_DELTA_DEPTH = 50;

	/** Default window size during packing. */
	public static final int DEFAULT_DELTA_SEARCH_WINDOW_SIZE = 10;

	/** Default buffer size (1 MB). */
	private static final int DEFAULT_BUFFER_SIZE = 1048576;

	/** Window sizes up to this value disable delta compression. */
	public static final int MIN_DELTA_SEARCH_WINDOW_SIZE = 2;

	/** Default big file threshold */
	public static final int DEFAULT_BIG_FILE_THRESHOLD = 50 * 1024 * 1024;  // 50 MB

	/** Default delta cache size */
	public static final long DEFAULT_DELTA_CACHE_SIZE = 50 * 1024 * 1024;  // 50 MB

	/** Default minimum size to prevent racy pack */
	public static final long DEFAULT_MIN_SIZE_PREVENT_RACY_PACK = 100 * 1024 * 1024;  // 100 MB

	/** Default maximum number of objects kept in the delta cache */
	public static final int DEFAULT_DELTA_CACHE_LIMIT = 100;

	/** Default value to wait preventing racy pack */
	public static final boolean DEFAULT_WAIT_PREVENT_RACY_PACK = false;

	private int compressionLevel;

	private boolean reuseDeltas;

	private boolean reuseObjects;

	private boolean deltaCompress;

	private boolean buildBitmaps;

	private boolean useBitmapIndex;

	private boolean cutDeltaChains;

	private boolean singlePack;

	private int maxDeltaDepth;

	private int deltaSearchWindowSize;

	private long deltaSearchMemoryLimit;

	private long deltaCacheSize;

	private int deltaCacheLimit;

	private int bitmapContiguousCommitCount;

	private int bitmapRecentCommitCount;

	private int bitmapRecentCommitSpan;

	private int bitmapDistantCommitSpan;

	private int bitmapExcessiveBranchCount;

	private int bitmapInactiveBranchAge;

	private int indexVersion;

	private int bigFileThreshold;

	private Executor executor;


	private boolean waitPreventRacyPack;

	private long minSizePreventRacyPack;

	/** Keep unreachable loose objects */
	private boolean keepUnreachableObjects;

	/** Policy to keep old packs in the repository */
	private boolean keepOldPacks;

	private int threads;

	/**
	 * Create a default configuration.
	 */
	public PackConfig2() {
		compressionLevel = Deflater.DEFAULT_COMPRESSION;
		reuseDeltas = DEFAULT_REUSE_DELTAS;
		reuseObjects = DEFAULT_REUSE_OBJECTS;
		keepUnreachableObjects = false;
		useBitmapIndex = DEFAULT_USE_BITMAP_INDEX;
		keepOldPacks = false;
		deltaCompress = DEFAULT_DELTA_COMPRESS;
		maxDeltaDepth = DEFAULT_MAX_DELTA_DEPTH;
		deltaSearchWindowSize = DEFAULT_DELTA_SEARCH_WINDOW_SIZE;
		deltaSearchMemoryLimit = 0;
		deltaCacheSize = DEFAULT_DELTA_CACHE_SIZE;
		deltaCacheLimit = DEFAULT_DELTA_CACHE_LIMIT;
		bigFileThreshold = DEFAULT_BIG_FILE_THRESHOLD;
		waitPreventRacyPack = DEFAULT_WAIT_PREVENT_RACY_PACK;
		minSizePreventRacyPack = DEFAULT_MIN_SIZE_PREVENT_RACY_PACK;
		threads = 0;
		executor = null;
		indexVersion = 2;
		buildBitmaps = DEFAULT_BUILD_BITMAPS;
		bitmapContiguousCommitCount = DEFAULT_BITMAP_CONTIGUOUS_COMMIT_COUNT;
		bitmapRecentCommitCount = DEFAULT_BITMAP_RECENT_COMMIT_COUNT;
		bitmapRecentCommitSpan = DEFAULT_BITMAP_RECENT_SPAN;
		bitmapDistantCommitSpan = DEFAULT_BITMAP_DISTANT_COMMIT_SPAN;
		bitmapExcessiveBranchCount = DEFAULT_BITMAP_EXCESSIVE_BRANCH_COUNT;
		bitmapInactiveBranchAge = DEFAULT_BITMAP_INACTIVE_BRANCH_AGE;
		cutDeltaChains = DEFAULT_CUT_DELTA_CHAINS;
		singlePack = DEFAULT_SINGLE_PACK;
	}

	/**
	 * Create a configuration honoring the repository's settings.
	 *
	 * @param db
	 *            the repository to read settings from. The repository is not
	 *            retained by the new configuration, instead its settings are
	 *            copied during the constructor.
	 */
	public PackConfig2(Repository db) {
		this();
		loadSettings(db.getConfig());
	}

	/**
	 * Create a configuration honoring settings in a {@link Config}.
	 *
	 * @param cfg
	 *            the source to read settings from. The source is not retained by
	 *            the new configuration, instead its settings are copied during
	 *            the constructor.
	 */
	public PackConfig2(Config cfg) {
		this();
		loadSettings(cfg);
	}

	/**
	 * Create a configuration honoring the source configuration.
	 *
	 * @param cfg
	 *            the source to copy settings from.
	 */
	public PackConfig2(PackConfig2 cfg) {
		compressionLevel = cfg.compressionLevel;
		reuseDeltas = cfg.reuseDeltas;
		reuseObjects = cfg.reuseObjects;
		keepUnreachableObjects = cfg.keepUnreachableObjects;
		useBitmapIndex = cfg.useBitmapIndex;
		keepOldPacks = cfg.keepOldPacks;
		deltaCompress = cfg.deltaCompress;
		maxDeltaDepth = cfg.maxDeltaDepth;
		deltaSearchWindowSize = cfg.deltaSearchWindowSize;
		deltaSearchMemoryLimit = cfg.deltaSearchMemoryLimit;
		deltaCacheSize = cfg.deltaCacheSize;
		deltaCacheLimit = cfg.deltaCacheLimit;
		bigFileThreshold = cfg.bigFileThreshold;
		waitPreventRacyPack = cfg.waitPreventRacyPack;
		minSizePreventRacyPack = cfg.minSizePreventRacyPack;
		threads = cfg.threads;
		executor = cfg.executor;
		indexVersion = cfg.indexVersion;
		buildBitmaps = cfg.buildBitmaps;
		bitmapContiguousCommitCount = cfg.bitmapContiguousCommitCount;
		bitmapRecentCommitCount = cfg.bitmapRecentCommitCount;
		bitmapRecentCommitSpan = cfg.bitmapRecentCommitSpan;
		bitmapDistantCommitSpan = cfg.bitmapDistantCommitSpan;
		bitmapExcessiveBranchCount = cfg.bitmapExcessiveBranchCount;
		bitmapInactiveBranchAge = cfg.bitmapInactiveBranchAge;
		cutDeltaChains = cfg.cutDeltaChains;
		singlePack = cfg.singlePack;
	}

	/**
	 * Check whether to reuse deltas existing in repository. Default is
	 * {@value #DEFAULT_REUSE_DELTAS}.
	 *
	 * @return {@code true} if object representation is not recomputed if
	 *         possible.
	 */
	public boolean isReuseDeltas() {
		return reuseDeltas;
	}

	/**
	 * Set whether or not to reuse deltas existing in repository. Default is
	 * {@value #DEFAULT_REUSE_DELTAS}.
	 *
	 * @param reuse
	 *            {@code true} to enable reuse.
	 */
	public void setReuseDeltas(boolean reuse) {
		reuseDeltas = reuse;
	}

	/**
	 * Check whether to reuse objects existing in repository. Default is
	 * {@value #DEFAULT_REUSE_OBJECTS}.
	 *
	 * @return {@code true} if object is read from pack if possible.
	 */
	public boolean isReuseObjects() {
		return reuseObjects;
	}

	/**
	 * Set whether or not to reuse objects existing in repository. Default is
	 * {@value #DEFAULT_REUSE_OBJECTS}.
	 *
	 * @param reuse
	 *            {@code true} to enable reuse.
	 */
	public void setReuseObjects(boolean reuse) {
		reuseObjects = reuse;
	}

	/**
	 * Whether to use the bitmap index file
	 *
	 * @return {@code true} if a pack index file with bitmap index should be used.
	 */
	public boolean isUseBitmapIndex() {
		return useBitmapIndex;
	}

	/**
	 * Set whether to use the bitmap index file
	 *
	 * @param useBitmaps
	 *            {@code true} to to use the bitmap index file.
	 */
	public void setUseBitmapIndex(boolean useBitmaps) {
		useBitmapIndex = useBitmaps;
	}

	/**
	 * Whether to keep old pack files
	 *
	 * @return {@code true} if should keep old packfiles.
	 */
	public boolean isKeepOldPacks() {
		return keepOldPacks;
	}

	/**
	 * Set the policy about keeping or delete old pack files
	 *
	 * @param keepOld
	 *            {@code true} to keep old pack files.
	 */
	public void setKeepOldPacks(boolean keepOld) {
		keepOldPacks = keepOld;
	}

	/**
	 * Whether to keep unreachable loose objects
	 *
	 * @return {@code true} if policy requires keeping unreachable objects.
	 */
	public boolean isKeepUnreachableObjects() {
		return keepUnreachableObjects;
	}

	/**
	 * Set the policy about keeping or deleting unreachable objects
	 *
	 * @param pruneLooseUnreferencedObjects
	 *            {@code true} to keep them
	 */
	public void setKeepUnreachableObjects(boolean pruneLooseUnreferencedObjects) {
		this.keepUnreachableObjects = pruneLooseUnreferencedObjects;
	}

	/**
	 * Whether this configuration instructs to compress deltas.
	 *
	 * @return {@code true} if this configuration instructs to compress deltas.
	 */
	public boolean isDeltaCompress() {
		return deltaCompress;
	}

	/**
	 * Set whether to compress deltas or otherwise treat them the same as
	 * whole objects and use normal compression.
	 *
	 * @param deltaCompress
	 *            when true deltas are compressed, otherwise they are not.
	 */
	public void setDeltaCompress(boolean deltaCompress) {
		this.deltaCompress = deltaCompress;
	}

	/**
	 * Get the maximum depth of delta chain set up for the created pack Default is
	 * {@value #DEFAULT_MAX_DELTA_DEPTH}.
	 *
	 * @return the maximum depth of the delta chain
	 */
	public int getMaxDeltaDepth() {
		return maxDeltaDepth;
	}

	/**
	 * Set max delta depth
	 *
	 * @param maxDeltaDepth
	 *            the maximum depth of the delta chain
	 */
	public void setMaxDeltaDepth(int maxDeltaDepth) {
		this.maxDeltaDepth = maxDeltaDepth;
	}

	/**
	 * Get the number of objects to try when looking for a delta base. Default is
	 * {@value #DEFAULT_DELTA_SEARCH_WINDOW_SIZE}.
	 *
	 * @return the number objects to try when looking for a delta base.
	 */
	public int getDeltaSearchWindowSize() {
		return deltaSearchWindowSize;
	}

	/**
	 * Set the number of objects considered when searching for a delta base.
	 *
	 * @param objectCount
	 *            the number of objects considered when searching for a delta base,
	 *            values not greater than {@value #MIN_DELTA_SEARCH_WINDOW_SIZE}
	 *            disable delta compression.
	 */
	public void setDeltaSearchWindowSize(int objectCount) {
		if (objectCount <= MIN_DELTA_SEARCH_WINDOW_SIZE)
			setDeltaCompress(false);
		else
			deltaSearchWindowSize = objectCount;
	}

	/**
	 * Get maximum number of bytes to put into the delta search window. Default
	 * is 0.
	 *
	 * @return maximum number of bytes to put into the delta search window
	 */
	public long getDeltaSearchMemoryLimit() {
		return deltaSearchMemoryLimit;
	}

	/**
	 * Set the maximum number of bytes to put into the delta search window.
	 *
	 * @param deltaSearchMemoryLimit
	 *            this window memory limit.
	 */
	public void setDeltaSearchMemoryLimit(long deltaSearchMemoryLimit) {
		this.deltaSearchMemoryLimit = deltaSearchMemoryLimit;
	}

	/**
	 * Get maximum number of bytes to be stored in memory to try to speed up the
	 * delta search. Default is {@value #DEFAULT_DELTA_CACHE_SIZE}.
	 *
	 * @return maximum number of bytes to put into the delta search window
	 */
	public long getDeltaCacheSize() {
		return deltaCacheSize;
	}

	/**
	 * Set the maximum number of bytes used to store file content to speed up the
	 * delta search
	 *
	 * @param deltaCacheSize
	 *            the maximum number of bytes to copy into heap memory.
	 */
	public void setDeltaCacheSize(long deltaCacheSize) {
		this.deltaCacheSize = deltaCacheSize;
	}

	/**
	 * Get maximum size of file handled as big for delta base.
	 * Default is {@value #DEFAULT_BIG_FILE_THRESHOLD}
	 *
	 * @return maximum size of file handled as big.
	 */
	public int getBigFileThreshold() {
		return bigFileThreshold;
	}

	/**
	 * Set maximum size handled as big for delta base.
	 *
	 * @param bigFileThreshold
	 *            the maximum size.
	 */
	public void setBigFileThreshold(int bigFileThreshold) {
			this.bigFileThreshold = bigFileThreshold;
	}

	/**
	 * Get maximum number of objects handled in advance for be stored in memory.
	 * Default is {@value #DEFAULT_DELTA_CACHE_LIMIT}
	 *
	 * @return maximum number of objects.
	 */
	public int getDeltaCacheLimit() {
		return deltaCacheLimit;
	}

	/**
	 * Set the maximum number of objects to be stored in memory.
	 *
	 * @param deltaCacheLimit
	 *            the maximum number of objects.
	 */
	public void setDeltaCacheLimit(int deltaCacheLimit) {
		this.deltaCacheLimit = deltaCacheLimit;
	}

	/**
	 * Obtain the threshold used to detect gc races.
	 *
	 * @return the threshold used to detect gc races.
	 */
	public long getMinSizePreventRacyPack() {
		return minSizePreventRacyPack;
	}

	/**
	 * Adjust the threshold used to detect gc races.
	 *
	 * @param minSize
	 *            the new threshold.
	 */
	public void setMinSizePreventRacyPack(long minSize) {
		minSizePreventRacyPack = minSize;
	}

	/**
	 * Obtain whether the packer should wait in case a gc race is detected.
	 *
	 * @return whether the packer should wait in case a gc race is detected.
	 */
	public boolean isWaitPreventRacyPack() {
		return waitPreventRacyPack;
	}

	/**
	 * Adjust whether the packer should wait in case a gc race is detected.
	 *
	 * @param preventRacyPack
	 *            the new value.
	 */
	public void setWaitPreventRacyPack(boolean preventRacyPack) {
		waitPreventRacyPack = preventRacyPack;
	}

	/**
	 * Whether the packer should wait to prevent a racy pack of the given size.
	 *
	 * @param packSize
	 *      the pack size
	 * @return {@code true} if waiting is enabled and the pack size exceeds the
	 *      minimum size.
	 */
	public boolean isRacyPackWaitNeeded(long packSize) {
		return isWaitPreventRacyPack() && packSize > getMinSizePreventRacyPack();
	}


	/**
	 * Check whether this configuration instructs the cutting of delta chains
	 *
	 * @return {@code true} if this configuration instructs the cutting of delta chains
	 */
	public boolean isCutDeltaChains() {
		return cutDeltaChains;
	}

	/**
	 * Set whether the cutting of delta chains is required
	 *
	 * @param cutDeltaChains
	 *            {@code true} to enable the cutting of delta chains
	 */
	public void setCutDeltaChains(boolean cutDeltaChains) {
		this.cutDeltaChains = cutDeltaChains;
	}

	/**
	 * Whether to create a single pack in the repository
	 *
	 * @return {@code true} if only a single pack should be created in the repository
	 */
	public boolean isSinglePack() {
		return singlePack;
	}

	/**
	 * Set whether to store a single pack in the repository
	 *
	 * @param singlePack
	 *            {@code true} if should store a single pack
	 */
	public void setSinglePack(boolean singlePack) {
		this.singlePack = singlePack;
	}

	/**
	 * Check whether to build bitmap indexes. Default is
	 * {@value #DEFAULT_BUILD_BITMAPS}.
	 *
	 * @return true if build bitmap indexes.
	 */
	public boolean isBuildBitmaps() {
		return buildBitmaps;
	}

	/**
	 * Set whether or not to build bitmaps. Default is
	 * {@value #DEFAULT_BUILD_BITMAPS}.
	 *
	 * @param build
	 *            {@code true} to build bitmaps.
	 */
	public void setBuildBitmaps(boolean build) {
		buildBitmaps = build;
	}

	/**
	 * Number of contiguous commits that must be selected to trigger building
	 * bitmaps. Default is {@value #DEFAULT_BITMAP_CONTIGUOUS_COMMIT_COUNT}.
	 *
	 * @return number of contiguous commits that must be selected to trigger
	 *         building bitmaps.
	 */
	public int getBitmapContiguousCommitCount() {
		return bitmapContiguousCommitCount;
	}

	/**
	 * Number of contiguous commits that must be selected to trigger building
	 * bitmaps. Default is {@value #DEFAULT_BITMAP_CONTIGUOUS_COMMIT_COUNT}.
	 *
	 * @param count
	 *            number of contiguous commits.
	 */
	public void setBitmapContiguousCommitCount(int count) {
		bitmapContiguousCommitCount = count;
	}

	/**
	 * Number of recent commits to examine when trying to build bitmap indexes.
	 * Default is {@value #DEFAULT_BITMAP_RECENT_COMMIT_COUNT}.
	 *
	 * @return number of recent commits.
	 */
	public int getBitmapRecentCommitCount() {
		return bitmapRecentCommitCount;
	}

	/**
	 * Number of recent commits to examine when trying to build bitmaps.
	 * Default is {@value #DEFAULT_BITMAP_RECENT_COMMIT_COUNT}.
	 *
	 * @param count
	 *            number of recent commits.
	 */
	public void setBitmapRecentCommitCount(int count) {
		bitmapRecentCommitCount = count;
	}

	/**
	 * Number of commits to skip until the next indexed commit. Default is
	 * {@value #DEFAULT_BITMAP_RECENT_SPAN}.
	 *
	 * @return number of commits to skip in between an indexed commit for recent
	 *         commits.
	 */
	public int getBitmapRecentCommitSpan() {
		return bitmapRecentCommitSpan;
	}

	/**
	 * Number of commits to skip until the next indexed commit. Default is
	 * {@value #DEFAULT_BITMAP_RECENT_SPAN}.
	 *
	 * @param count
	 *            number of commits to skip in between an indexed commit for recent
	 *            commits.
	 */
	public void setBitmapRecentCommitSpan(int count) {
		bitmapRecentCommitSpan = count;
	}

	/**
	 * Number of commits to skip until the next indexed commit. Default is
	 * {@value #DEFAULT_BITMAP_DISTANT_COMMIT_SPAN}.
	 *
	 * @return number of commits to skip in between an indexed commit for old
	 *         commits.
	 */
	public int getBitmapDistantCommitSpan() {
		return bitmapDistantCommitSpan;
	}

	/**
	 * Number of commits to skip until the next indexed commit. Default is
	 * {@value #DEFAULT_BITMAP_DISTANT_COMMIT_SPAN}.
	 *
	 * @param count
	 *            number of commits to skip in between an indexed commit for old
	 *            commits.
	 */
	public void setBitmapDistantCommitSpan(int count) {
		bitmapDistantCommitSpan = count;
	}

	/**
	 * Number of branches that we consider excessive. Default is
	 * {@value #DEFAULT_BITMAP_EXCESSIVE_BRANCH_COUNT}
	 *
	 * @return number of branches considered excessive.
	 */
	public int getBitmapExcessiveBranchCount() {
		return bitmapExcessiveBranchCount;
	}

	/**
	 * Number of branches that we consider excessive. Default is
	 * {@value #DEFAULT_BITMAP_EXCESSIVE_BRANCH_COUNT}
	 *
	 * @param count
	 *            number of excessive branches.
	 */
	public void setBitmapExcessiveBranchCount(int count) {
		bitmapExcessiveBranchCount = count;
	}

	/**
	 * Age in days after which a branch is considered inactive. Default is
	 * {@value #DEFAULT_BITMAP_INACTIVE_BRANCH_AGE}
	 *
	 * @return age in days after which branches are considered inactive
	 */
	public int getBitmapInactiveBranchAge() {
		return bitmapInactiveBranchAge;
	}

	/**
	 * Number of days that we consider inactive. Default is
	 * {@value #DEFAULT_BITMAP_INACTIVE_BRANCH_AGE}
	 *
	 * @param days
	 *            number of days where we consider a branch inactive.
	 */
	public void setBitmapInactiveBranchAge(int days) {
		bitmapInactiveBranchAge = days;
	}

	/**
	 * Select an integer index file version.
	 *
	 *
	 * @param version
	 *            the version.
	 */
	public void setIndexVersion(final int version) {
		indexVersion = version;
	}

	/**
	 * @return the index file version that will be written.
	 */
	public int getIndexVersion() {
		return indexVersion;
	}

	/**
	 * Get the number of threads used during delta compression.
	 *
	 * @return Number of threads used for delta compression.
	 */
	public int getThreads() {
		return threads;
	}

	/**
	 * Set the number of threads to use for delta compression.
	 *
	 * @param threads
	 *            number of threads to use.
	 */
	public void setThreads(int threads) {
		this.threads = threads;
	}

	/**
	 * @return the {@link Executor} this config is using.
	 */
	public Executor getExecutor() {
		return executor;
	}

	/**
	 * Sets the {@link Executor} to use for multi-threaded tasks.
	 *
	 * @param executor
	 */
	public void setExecutor(Executor executor) {
		this.executor = executor;
	}

	/**
	 * Get the compression level applied to objects in the pack.
	 * <p>
	 * Defaults to {@link java.util.zip.Deflater#DEFAULT_COMPRESSION}.
	 *
	 * @return current compression level, see {@link java.util.zip.Deflater}.
	 */
	public int getCompressionLevel() {
		return compressionLevel;
	}

	/**
	 * Set the compression level applied to objects in the pack.
	 *
	 * @param level
	 *            compression level, see {@link java.util.zip.Deflater}.
	 */
	public void setCompressionLevel(int level) {
		compressionLevel = level;
	}

	/**
	 * Update properties by setting fields from the configuration.
	 * <p>
	 * If a property's corresponding variable is not defined in the configuration,
	 * then no change is made.
	 *
	 * @param rc
	 *            the configuration used to update properties.
	 */
	public void loadSettings(Config rc) {
		setMaxDeltaDepth(
			rc.getInt("pack", "depth", getMaxDeltaDepth()));
		setDeltaSearchWindowSize(
			rc.getInt("pack", "window", getDeltaSearchWindowSize()));
		setDeltaSearchMemoryLimit(
			rc.getLong("pack", "windowmemory",
				getDeltaSearchMemoryLimit()));
		setDeltaCacheSize(rc.getLong("pack", "deltacachesize",
			getDeltaCacheSize()));
		setDeltaCacheLimit(rc.getInt("pack", "deltacachelimit",
				getDeltaCacheLimit()));
		setCompressionLevel(rc.getInt("pack", "compression",
			rc.getInt("core", "compression", getCompressionLevel())));
		setIndexVersion(rc.getInt("pack", "indexversion",
			getIndexVersion()));
		setBigFileThreshold(rc.getInt("core", "bigfilethreshold",
			getBigFileThreshold()));
		setThreads(rc.getInt("pack", "threads",
			getThreads()));
		setReuseDeltas(rc.getBoolean("pack", "reusedeltas",
			isReuseDeltas()));
		setReuseObjects(rc.getBoolean("pack", "reuseobjects",
			isReuseObjects()));
		setDeltaCompress(rc.getBoolean("pack", "deltacompression",
			isDeltaCompress()));
		setCutDeltaChains(rc.getBoolean("pack", "cutdeltachains",
			isCutDeltaChains()));
		setSinglePack(rc.getBoolean("pack", "singlepack",
			isSinglePack()));
		setBuildBitmaps(rc.getBoolean("pack", "buildbitmaps",
			isBuildBitmaps()));
		setBitmapContiguousCommitCount(
			rc.getInt("pack", "bitmapcontiguouscommitcount",
				getBitmapContiguousCommitCount()));
		setBitmapRecentCommitCount(
			rc.getInt("pack", "bitmaprecentcommitcount",
				getBitmapRecentCommitCount()));
		setBitmapRecentCommitSpan(
			rc.getInt("pack", "bitmaprecentcommitspan",
				getBitmapRecentCommitSpan()));
		setBitmapDistantCommitSpan(
			rc.getInt("pack", "bitmapdistantcommitspan",
				getBitmapDistantCommitSpan()));
		setBitmapExcessiveBranchCount(
			rc.getInt("pack", "bitmapexcessivebranchcount",
				getBitmapExcessiveBranchCount()));
		setBitmapInactiveBranchAge(
			rc.getInt("pack", "bitmapinactivebranchageindays",
				getBitmapInactiveBranchAge()));
		setWaitPreventRacyPack(
			rc.getBoolean("pack", "waitpreventracypack",
				isWaitPreventRacyPack()));
		setMinSizePreventRacyPack(
			rc.getLong("pack", "minsizepreventracypack",
				getMinSizePreventRacyPack()));
	}

	/** {@inheritDoc} */
	@Override
	public String toString() {
		return "maxDeltaDepth=" + getMaxDeltaDepth()
				+ ", deltaSearchWindowSize=" + getDeltaSearchWindowSize()
				+ ", deltaSearchMemoryLimit=" + getDeltaSearchMemoryLimit()
				+ ", deltaCacheSize=" + getDeltaCacheSize()
				+ ", deltaCacheLimit=" + getDeltaCacheLimit()
				+ ", compressionLevel=" + getCompressionLevel()
				+ ", indexVersion=" + getIndexVersion()
				+ ", bigFileThreshold=" + getBigFileThreshold()
				+ ", threads=" + getThreads()
				+ ", reuseDeltas=" + isReuseDeltas()
				+ ", reuseObjects=" + isReuseObjects()
				+ ", deltaCompress=" + isDeltaCompress()
				+ ", buildBitmaps=" + isBuildBitmaps()
				+ ", bitmapContiguousCommitCount=" + getBitmapContiguousCommitCount()
				+ ", bitmapRecentCommitCount=" + getBitmapRecentCommitCount()
				+ ", bitmapRecentCommitSpan=" + getBitmapRecentCommitSpan()
				+ ", bitmapDistantCommitSpan=" + getBitmapDistantCommitSpan()
				+ ", bitmapExcessiveBranchCount=" + getBitmapExcessiveBranchCount()
				+ ", bitmapInactiveBranchAge=" + getBitmapInactiveBranchAge()
				+ ", singlePack=" + isSinglePack();
	}
}
