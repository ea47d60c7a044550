package unnamed;

import org.eclipse.jgit.lib.Repository;
import org.eclipse.jgit.util.SystemReader;
import org.eclipse.jgit.util.FileUtils;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.NoSuchFileException;
import java.text.ParseException;
import java.time.Instant;

import org.eclipse.jgit.api.errors.JGitInternalException;
import org.eclipse.jgit.util.GitDateParser;

public class GcLogGuard {
    private static final String DEFAULT_LOG_EXPIRY = "1.day.ago";

    private final Repository repository;

    private final File logFile;

    private Instant expiryInstant;

    private boolean hasContent = false;

    private final LockFile logWriter;

    public GcLogGuard(Repository repository) {
        this.repository = repository;
        logFile = new File(repository.getDirectory(), "gc.log");
        logWriter = new LockFile(logFile);
    }

    private boolean isLogExpired() {
        try {
            Instant lastModified = Files
                    .getLastModifiedTime(FileUtils.toPath(logFile))
                    .toInstant();
            if (lastModified.compareTo(getExpiry()) > 0) {
                // there is a recent gc.log => no gc
                return true;
            }
        } catch (NoSuchFileException e) {
            // ignore, there is no gc.log yet
        } catch (IOException | ParseException e) {
            throw new JGitInternalException(e.getMessage(), e);
        }
        return false;
    }

    private Instant getExpiry() throws ParseException {
        if (expiryInstant == null) {
            String expireAgeString = repository.getConfig().getString(
                    "gc", null,
                    "logExpiry");
            if (expireAgeString == null) {
                expireAgeString = DEFAULT_LOG_EXPIRY;
            }
            expiryInstant = GitDateParser
                    .parse(expireAgeString, null, SystemReader.getInstance().getLocale())
                    .toInstant();
        }
        return expiryInstant;
    }

    /**
     * Write the given text to gc.log.
     *
     * @param string
     *            message
     * @throws IOException
     *             if not possible
     */
    public void append(String string) throws IOException {
        if (string.length() > 0) {
            hasContent = true;
        }
        logWriter.writeContent(string.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Process the log file.
     * <p>
     * If text was written, commit it to gc.log. Otherwise delete gc.log and
     * release the lock.
     * </p>
     *
     * @return the result of the commit if text was written, else {@code true}
     */
    public boolean commit() {
        if (hasContent) {
            return logWriter.commit();
        }
        logFile.delete();
        logWriter.release();
        return true;
    }

    /**
     * Check if gc is necessary.
     *
     * @return true if the lock could be acquired and there is no recent gc.log
     */
    public boolean needsGc() {
        boolean lockAcquired;
        try {
            lockAcquired = logWriter.tryLock();
        } catch (IOException e) {
            throw new JGitInternalException(e.getMessage(), e);
        }
        if (!lockAcquired) {
            // the lock is held elsewhere
            return false;
        }
        if (isLogExpired()) {
            logWriter.release();
            // there is a recent gc.log => no gc
            return false;
        }
        // there is no recent gc.log => need gc
        return true;
    }

    /**
     * Release the lock.
     */
    public void clear() {
        logWriter.release();
    }
}
