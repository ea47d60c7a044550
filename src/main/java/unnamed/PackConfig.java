/*
 * Holds JGit pack-file cache settings, fills them from a Config's core section and installs them
 * as a JGit WindowCacheConfig. loadFrom reads each key with the current field value as the
 * fallback, so keys missing from the Config leave the defaults or earlier setter values in place.
 * apply copies the fields into a new WindowCacheConfig and calls install, so it belongs after
 * loadFrom and any setter changes. Later changes to this object reach JGit only when apply runs
 * again.
 */
package unnamed;

import org.eclipse.jgit.storage.file.WindowCacheConfig;
import org.eclipse.jgit.lib.Config;

public class PackConfig {
    /**
     * 1 kibibyte (1024)
     */
    public static final int KIB = 1024;

    /**
     * 1 mebibyte (aka mb)
     */
    public static final int MIB = 1024 * KIB;

    /**
     * These are the values kept when a Config lacks the key: 128 open files, a 10 MiB limit and 8
     * KiB windows.
     */
    private int packedGitOpenFiles = 128;

    private long packedGitLimit = 10 * MIB;

    private int packedGitWindowSize = 8 * KIB;

    private boolean packedGitUseStrongRefs = false;

    private boolean useMmap = false;

    private int deltaBaseCacheLimit = 10 * MIB;

    private int streamFileThreshold = 50 * MIB;

    private boolean deltaBaseCacheEnabled = true;

    public PackConfig loadFrom(final Config cr) {
        // This key is read with the section-and-name getBoolean form, while the other keys pass a
        // null subsection.
        setPackedGitUseStrongRefs(cr.getBoolean(
                "core",
                "packedgitusestrongrefs",
                getPackedGitUseStrongRefs()));
        setPackedGitOpenFiles(cr.getInt("core", null,
                "packedgitopenfiles",
                getPackedGitOpenFiles()));
        setPackedGitLimit(cr.getLong("core", null,
                "packedgitlimit", getPackedGitLimit()));
        setPackedGitWindowSize(cr.getInt("core", null,
                "packedgitwindowsize",
                getPackedGitWindowSize()));
        setUseMmap(cr.getBoolean("core", null,
                "packedgitmmap", getUseMmap()));
        setDeltaBaseCacheLimit(cr
                .getInt("core", null,
                        "deltaBaseCacheLimit",
                        getDeltaBaseCacheLimit()));
        final Runtime rt = Runtime.getRuntime();
        long maxMem = rt.maxMemory();
        // The value is read as a long so that it can be clamped before the int cast.
        long sft = cr.getLong("core", null,
                "streamFileThreshold",
                getStreamFileThreshold());
        // Caps the threshold at a quarter of the maximum heap. With a 256 MiB heap, a configured
        // 100 MiB becomes 64 MiB, while the 50 MiB default stays at 50 MiB.
        sft = Math.min(sft, maxMem / 4);
        // The second min keeps the cast from wrapping when even maxMemory / 4 exceeds the int
        // range.
        setStreamFileThreshold((int)Math.min(sft, Integer.MAX_VALUE));
        return this;
    }

    public void setDeltaBaseCacheLimit(int deltaBaseCacheLimit) {
        this.deltaBaseCacheLimit = deltaBaseCacheLimit;
    }

    public int getPackedGitWindowSize() {
        return this.packedGitWindowSize;
    }

    public void setUseMmap(boolean useMmap) {
        this.useMmap = useMmap;
    }

    public void setPackedGitLimit(long packedGitLimit) {
        this.packedGitLimit = packedGitLimit;
    }

    public void setPackedGitUseStrongRefs(boolean packedGitUseStrongRefs) {
        this.packedGitUseStrongRefs = packedGitUseStrongRefs;
    }

    public void setPackedGitWindowSize(int packedGitWindowSize) {
        this.packedGitWindowSize = packedGitWindowSize;
    }

    public void setPackedGitOpenFiles(int packedGitOpenFiles) {
        this.packedGitOpenFiles = packedGitOpenFiles;
    }

    public void setDeltaBaseCacheEnabled(boolean deltaBaseCacheEnabled) {
        this.deltaBaseCacheEnabled = deltaBaseCacheEnabled;
    }

    public boolean getPackedGitUseStrongRefs() {
        return this.packedGitUseStrongRefs;
    }

    public void setStreamFileThreshold(int streamFileThreshold) {
        this.streamFileThreshold = streamFileThreshold;
    }

    public boolean getDeltaBaseCacheEnabled() {
        return this.deltaBaseCacheEnabled;
    }

    public int getStreamFileThreshold() {
        return this.streamFileThreshold;
    }

    public int getDeltaBaseCacheLimit() {
        return this.deltaBaseCacheLimit;
    }

    public long getPackedGitLimit() {
        return this.packedGitLimit;
    }

    public int getPackedGitOpenFiles() {
        return this.packedGitOpenFiles;
    }

    public void apply() {
        WindowCacheConfig c = new WindowCacheConfig();
        c.setPackedGitOpenFiles(packedGitOpenFiles);
        c.setPackedGitLimit(packedGitLimit);
        c.setPackedGitUseStrongRefs(packedGitUseStrongRefs);
        c.setPackedGitWindowSize(packedGitWindowSize);
        c.setPackedGitMMAP(useMmap);
        c.setDeltaBaseCacheLimit(deltaBaseCacheLimit);
        c.setStreamFileThreshold(streamFileThreshold);
        // The settings take effect for JGit's shared window cache only at this call.
        c.install();
    }

    public boolean getUseMmap() {
        return this.useMmap;
    }
}
