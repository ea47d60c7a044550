/*
 * Guards replacement of a target file with a sibling named target + ".lock". tryLock creates that
 * file atomically and opens outputStream on it. Content goes in through writeContent,
 * writeCommitId or openOutputStream, or is copied from the target by copyTargetToLock. commit then
 * renames the lock file over the target in one atomic move. haveLock, outputStream and lockHandle
 * carry the state between these calls, and outputStream must be open while writing and closed
 * before commit. Failures in the write, copy and commit steps call release, which closes the
 * stream, deletes the lock file and closes the handle.
 */
package unnamed;

import org.eclipse.jgit.util.FS;
import org.eclipse.jgit.internal.JGitText;
import org.slf4j.LoggerFactory;
import org.slf4j.Logger;
import org.eclipse.jgit.util.FileUtils;
import org.eclipse.jgit.internal.storage.file.FileSnapshot;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.channels.Channels;
import java.nio.channels.FileChannel;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.nio.file.attribute.FileTime;
import java.text.MessageFormat;
import java.time.Instant;
import java.util.concurrent.TimeUnit;

import org.eclipse.jgit.lib.ObjectId;

public class LockFile {
    private static final Logger LOG = LoggerFactory.getLogger(LockFile.class);

    // Accepts only names that are not lock files.
    public static final FilenameFilter NON_LOCK_FILTER = (file, name) -> !name.endsWith(".lock");

    /**
     * Set only when this object created the lock file. release deletes the file only while it is
     * true, and commit clears it because the file has become the target.
     */
    private boolean haveLock;

    /**
     * Stream on the lock file opened by tryLock. Non-null means the lock is held and still
     * writable; commit refuses to rename until it has been closed and set to null.
     */
    public FileOutputStream outputStream;

    private FS.LockToken lockHandle;

    private final File targetFile;

    public boolean useChannel;

    private final File lockFile;

    /**
     * Snapshot of the lock file, taken only by refreshLockInfo. It stays null until commit or
     * touch runs with needsRefresh set, and getLockTime and getLockAge read it, so they need such
     * a refresh first.
     */
    private FileSnapshot lockInfo;

    private boolean needsRefresh;

    private void closeLockHandle() {
        if (this.lockHandle != null) {
            this.lockHandle.close();
            this.lockHandle = null;
        }
    }

    private void refreshLockInfo() {
        if (this.needsRefresh) {
            this.lockInfo = FileSnapshot.save(this.lockFile);
        }
    }

    /**
     * Works without a LockFile object. A delete error is swallowed and the answer comes from
     * checking existence afterwards, so a lock file that never existed also yields true.
     */
    public static boolean tryRemoveLock(File lockee) {
        File safeForInterrupt = getLockFile(lockee);
        try {
            FileUtils.delete(safeForInterrupt, 6);
        } catch (IOException ex) {
            // ignored; the result reports whether the lock file is gone
        }
        return !safeForInterrupt.exists();
    }

    /**
     * For example "/repo/HEAD" maps to "/repo/HEAD.lock".
     */
    public static File getLockFile(File path) {
        return new File(path.getParentFile(), path.getName() + ".lock");
    }

    public LockFile(File file) {
        this.targetFile = file;
        this.lockFile = getLockFile(file);
    }

    public boolean tryLock() throws IOException {
        File parent = this.lockFile.getParentFile();
        FileUtils.mkdirs(parent, true);
        try {
            this.lockHandle = FS.DETECTED.createNewFileAtomic(this.lockFile);
        } catch (IOException e) {
            LOG.error(JGitText.get().failedCreateLockFile, this.lockFile, e);
            throw e;
        }
        // A handle that is not created means the lock file already existed. That handle is closed,
        // and haveLock is returned as it was.
        if (this.lockHandle.isCreated()) {
            this.haveLock = true;
            try {
                this.outputStream = new FileOutputStream(this.lockFile);
            } catch (IOException e2) {
                release();
                throw e2;
            }
        } else {
            closeLockHandle();
        }
        return this.haveLock;
    }

    public Instant getLockTime() {
        return this.lockInfo.lastModifiedInstant();
    }

    /**
     * Fails when no writable stream is open, either because tryLock did not succeed or because
     * content was already written and closed. It releases first, so the failed call also drops the
     * lock.
     */
    public void ensureLocked() {
        if (this.outputStream == null) {
            release();
            throw new IllegalStateException(MessageFormat.format(JGitText.get().lockOnNotHeld, new Object[]{this.targetFile}));
        }
    }

    public void markStale(boolean needsRefresh) {
        setStale(needsRefresh);
    }

    public void setStale(boolean needsRefresh) {
        this.needsRefresh = needsRefresh;
    }

    public void setUseChannel(boolean on) {
        this.useChannel = on;
    }

    public boolean lockAndCopy() throws IOException {
        if (tryLock()) {
            copyTargetToLock();
            return true;
        }
        return false;
    }

    public void writeCommitId(ObjectId id) throws IOException {
        byte[] buf = new byte[41];
        id.copyTo(buf, 0);
        buf[40] = 10;
        writeContent(buf);
    }

    public void writeContent(byte[] content) throws IOException {
        ensureLocked();
        try {
            if (this.useChannel) {
                FileChannel channel = this.outputStream.getChannel();
                ByteBuffer buf = ByteBuffer.wrap(content);
                // FileChannel.write may write only part of the buffer, so this loops until nothing
                // remains. force(true) then flushes both data and metadata to the device.
                while (buf.remaining() > 0) {
                    channel.write(buf);
                }
                channel.force(true);
            } else {
                this.outputStream.write(content);
            }
            // Closing and nulling the stream is what commit checks, so content can be written only
            // once per lock.
            this.outputStream.close();
            this.outputStream = null;
        } catch (IOException | RuntimeException | Error e) {
            release();
            throw e;
        }
    }

    @Override
    public String toString() {
        return "LockFile[" + this.lockFile + ", haveLck=" + this.haveLock + "]";
    }

    /**
     * A second call does nothing because the stream and haveLock are already cleared. The handle
     * is closed in finally even when deleting the file fails.
     */
    public void release() {
        if (this.outputStream != null) {
            try {
                this.outputStream.close();
            } catch (IOException e) {
                LOG.error(MessageFormat.format(JGitText.get().unlockLockFileFailed, new Object[]{this.lockFile}), e);
            }
            this.outputStream = null;
        }
        if (this.haveLock) {
            this.haveLock = false;
            try {
                FileUtils.delete(this.lockFile, 2);
            } catch (IOException e2) {
                LOG.error(MessageFormat.format(JGitText.get().unlockLockFileFailed, new Object[]{this.lockFile}), e2);
            } finally {
                closeLockHandle();
            }
        }
    }

    public void copyTargetToLock() throws IOException {
        ensureLocked();
        try (FileInputStream in = new FileInputStream(this.targetFile)) {
            if (this.useChannel) {
                FileChannel channel = in.getChannel();
                long remaining = channel.size();
                long position = 0L;
                while (remaining > 0L) {
                    // transferFrom may move fewer bytes than asked, so position and remaining
                    // advance by each result until the size read once before the loop has been
                    // copied.
                    long transferred = this.outputStream.getChannel().transferFrom(channel, position, remaining);
                    position += transferred;
                    remaining -= transferred;
                }
            } else {
                byte[] buf = new byte[2048];
                int read;
                while ((read = in.read(buf)) >= 0) {
                    this.outputStream.write(buf, 0, read);
                }
            }
        } catch (FileNotFoundException e) {
            // a missing target leaves the lock file empty
            if (this.targetFile.exists()) {
                // The target exists, so the open failed for some other reason; the lock is
                // released and the error rethrown.
                release();
                throw e;
            }
        } catch (IOException | RuntimeException | Error e) {
            release();
            throw e;
        }
    }

    public FileSnapshot getLockInfo() {
        return this.lockInfo;
    }

    public boolean commit() {
        if (this.outputStream != null) {
            release();
            throw new IllegalStateException(MessageFormat.format(JGitText.get().lockOnNotClosed, new Object[]{this.targetFile}));
        }
        refreshLockInfo();
        try {
            // After the atomic rename the lock name no longer exists, so haveLock is cleared
            // without deleting anything and only the handle is closed. A failed rename instead
            // releases, deleting the lock file, and returns false.
            FileUtils.rename(this.lockFile, this.targetFile, StandardCopyOption.ATOMIC_MOVE);
            this.haveLock = false;
            closeLockHandle();
            return true;
        } catch (IOException e) {
            release();
            return false;
        }
    }

    public void touch() {
        refreshLockInfo();
    }

    /**
     * Sleeps one file-system timestamp resolution and sets the lock file's modification time to
     * now, repeating until the lock file's snapshot no longer equals the target's. If setting the
     * time fails, it waits until the snapshot is not racy instead. An interruption during sleep
     * propagates without releasing the lock.
     */
    public void keepAlive() throws InterruptedException {
        FileSnapshot other = FileSnapshot.save(this.targetFile);
        FileSnapshot us = FileSnapshot.save(this.lockFile);
        long lockTimeout = FS.getFileStoreAttributes(this.lockFile.toPath()).getFsTimestampResolution().toNanos();
        while (other.equals(us)) {
            TimeUnit.NANOSECONDS.sleep(lockTimeout);
            try {
                Files.setLastModifiedTime(this.lockFile.toPath(), FileTime.from(Instant.now()));
            } catch (IOException err) {
                us.waitUntilNotRacy();
            }
            us = FileSnapshot.save(this.lockFile);
        }
    }

    @Deprecated
    public long getLockAge() {
        return this.lockInfo.lastModified();
    }

    /**
     * Streaming alternative to writeContent. Closing the returned stream forces the channel when
     * useChannel is set, closes the underlying stream and clears outputStream so commit can
     * proceed. Any failure while closing releases the lock.
     */
    public OutputStream openOutputStream() {
        ensureLocked();
        final OutputStream out = this.useChannel ? Channels.newOutputStream(this.outputStream.getChannel()) : this.outputStream;
        return new OutputStream() {
            @Override
            public void write(byte[] b) throws IOException {
                out.write(b);
            }

            @Override
            public void write(byte[] b, int o, int n) throws IOException {
                out.write(b, o, n);
            }

            @Override
            public void write(int b) throws IOException {
                out.write(b);
            }

            @Override
            public void close() throws IOException {
                try {
                    if (LockFile.this.useChannel) {
                        LockFile.this.outputStream.getChannel().force(true);
                    }
                    out.close();
                    LockFile.this.outputStream = null;
                } catch (IOException | RuntimeException | Error e) {
                    LockFile.this.release();
                    throw e;
                }
            }
        };
    }
}
