/*
 * Keeps a Git-style configuration in memory in step with a file on disk. load hashes the file's
 * raw bytes and parses them only when the hash differs from the last loaded or saved content. It
 * retries on a missing or stale file handle. save writes the text back through a lock file, then
 * records the new snapshot and hash and fires a change event. isOutdated compares the stored
 * snapshot against the file.
 */
package unnamed;

import org.eclipse.jgit.lib.StoredConfig;
import org.eclipse.jgit.util.FS;
import org.eclipse.jgit.internal.JGitText;
import org.slf4j.LoggerFactory;
import org.slf4j.Logger;
import org.eclipse.jgit.util.FileUtils;
import org.eclipse.jgit.util.IO;
import org.eclipse.jgit.lib.Constants;
import org.eclipse.jgit.util.RawParseUtils;
import org.eclipse.jgit.lib.Config;
import org.eclipse.jgit.internal.storage.file.FileSnapshot;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.text.MessageFormat;

import org.eclipse.jgit.errors.ConfigInvalidException;
import org.eclipse.jgit.errors.LockFailedException;
import org.eclipse.jgit.lib.ObjectId;

/**
 * Git风格配置文件加载器
 */
public class GitConfigFile extends StoredConfig {
	private static final Logger LOG = LoggerFactory.getLogger(GitConfigFile.class);

	private final File file;

	private final FS fs;

	/**
	 * Both fields are volatile because load, save and isOutdated read and replace them. They start
	 * as a missing-file snapshot and the zero id, so the first load sees a different id and
	 * parses.
	 */
	private volatile FileSnapshot fileSnapshot;

	private volatile ObjectId objectId;

	/**
	 * Set by load when isUtf8 holds for the bytes. save then puts the three bytes EF BB BF back in
	 * front of the text.
	 */
	private boolean hasBom;

	/**
	 * @param cfgLocation 配置文件
	 * @param bundleUtils FS实现
	 */
	public GitConfigFile(File cfgLocation, FS bundleUtils) {
		this(null, cfgLocation, bundleUtils);
	}

	/**
	 * @param base 配置
	 * @param cfgLocation 配置文件
	 * @param bundleUtils FS实现
	 */
	public GitConfigFile(final Config base, final File cfgLocation,
						 final FS bundleUtils) {
		super(base);
		file = cfgLocation;
		fs = bundleUtils;
		fileSnapshot = FileSnapshot.MISSING_FILE;
		objectId = ObjectId.zeroId();
	}

	/**
	 * Digest of the raw file bytes. load compares it with objectId to skip re-parsing content that
	 * has not changed.
	 */
	private static ObjectId computeId(byte[] rawText) {
		return ObjectId.fromRaw(Constants.newMessageDigest().digest(rawText));
	}

	/**
	 * 加载文件配置
	 *
	 * @throws IOException            错误
	 * @throws ConfigInvalidException 错误
	 */
	@Override
	public void load() throws IOException, ConfigInvalidException {
		// There are up to six attempts, retries 0 through 5. Waits after a missing-file error
		// double each time: 20, 40, 80, 160 and 320 ms.
		int maxStaleRetries = 5;
		int retryWaitTime = 20;
		for (int retries = 0; retries <= maxStaleRetries; retries++) {
			FileSnapshot oldSnapshot = fileSnapshot;
			// The snapshot is taken before the read, so a change made during the read leaves the
			// snapshot older than the content, and isOutdated reports it.
			FileSnapshot newSnapshot = FileSnapshot.save(getFile());
			try {
				final byte[] in = IO.readFully(getFile());
				final ObjectId newId = computeId(in);
				// If the bytes are unchanged, only the snapshot bookkeeping is updated and the
				// parsed values stay as they are.
				if (objectId.equals(newId)) {
					if (oldSnapshot.equals(newSnapshot)) {
						oldSnapshot.setClean(newSnapshot);
					} else {
						fileSnapshot = newSnapshot;
					}
				} else {
					final String decoded;
					if (isUtf8(in)) {
						// Decoding starts at offset 3, skipping the three prefix bytes that save
						// writes back.
						decoded = RawParseUtils.decode(StandardCharsets.UTF_8, in, 3, in.length);
						hasBom = true;
					} else {
						decoded = RawParseUtils.decode(in);
					}

					fromText(decoded);
					fileSnapshot = newSnapshot;
					objectId = newId;
				}
				return;
			} catch (FileNotFoundException noFile) {
				// A missing-file error while the file still exists is treated as a possibly locked
				// handle. The code waits and tries again.
				if (retries < maxStaleRetries && file.exists()) {
					if (LOG.isDebugEnabled()) {
						LOG.debug(MessageFormat.format(JGitText.get().configHandleMayBeLocked, retries), noFile);
					}
					try {
						Thread.sleep(retryWaitTime);
					} catch (InterruptedException e) {
						Thread.currentThread().interrupt();
					}
					retryWaitTime *= 2;
					continue;
				}
				if (file.exists()) {
					throw noFile;
				}
				// The file is really absent, so the config becomes empty, and clear sets the id to
				// the hash of zero bytes.
				clear();
				fileSnapshot = newSnapshot;
				return;
			} catch (IOException e) {
				// Only errors with a stale file handle in their cause chain are retried, with no
				// wait and up to the same limit. Any other IO error is wrapped with the file path.
				if (!FileUtils.isStaleFileHandleInCausalChain(e) || retries >= maxStaleRetries) {
					throw new IOException(MessageFormat.format(JGitText.get().cannotReadFile, getFile()), e);
				}
				if (LOG.isDebugEnabled()) {
					LOG.debug(MessageFormat.format(JGitText.get().configHandleIsStale, retries), e);
				}
			} catch (ConfigInvalidException e) {
				throw new ConfigInvalidException(MessageFormat.format(JGitText.get().cannotReadFile, getFile()),
						e);
			}
		}
	}

	/**
	 * 返回文件位置
	 * @return 文件位置
	 */
	public final File getFile() {
		return file;
	}

	/**
	 *
	 * @throws IOException e
	 */
	@Override
	public void save() throws IOException {
		final String text = toText();
		final byte[] utf8Bytes;
		// Without the prefix, the text is encoded with Constants.encode.
		if (hasBom) {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			bos.write(0xef);
			bos.write(0xbb);
			bos.write(0xbf);
			bos.write(text.getBytes(StandardCharsets.UTF_8));
			utf8Bytes = bos.toByteArray();
		} else {
			utf8Bytes = Constants.encode(text);
		}

		// A failed lock throws LockFailedException and a failed commit throws IOException. The
		// lock is released in both cases.
		final LockFile lf = new LockFile(getFile());
		if (!lf.tryLock()) {
			throw new LockFailedException(getFile());
		}
		try {
			lf.setStale(true);
			lf.writeContent(utf8Bytes);
			if (!lf.commit()) {
				throw new IOException(MessageFormat.format(JGitText.get().cannotCommitWriteTo, getFile()));
			}
		} finally {
			lf.release();
		}
		// Storing the lock's snapshot and the hash of the written bytes lets the next load see
		// matching content and skip parsing.
		fileSnapshot = lf.getLockInfo();
		objectId = computeId(utf8Bytes);
		fireConfigChangedEvent();
	}

	@Override
	public String toString() {
		return getClass().getSimpleName() +
				"[" + getFile().getPath() + "]";
	}

	/**
	 * @return 文件是否已被修改
	 */
	public boolean isOutdated() {
		return fileSnapshot.isModified(getFile());
	}

	@Override
	public boolean notifyUponTransientChanges() {
		return false;
	}

	@Override
	public byte[] readIncludedConfig(final String incFile)
			throws ConfigInvalidException {
		final File path;
		// A leading "~/" is resolved against the user home. Any other path is resolved against the
		// config file's directory. A missing include returns null, and a read error becomes
		// ConfigInvalidException naming the include.
		if (incFile.startsWith("~/")) {
			path = fs.resolve(fs.userHome(), incFile.substring(2));
		} else {
			path = fs.resolve(file.getParentFile(), incFile);
		}
		if (!path.exists()) {
			return null;
		}
		try {
			return IO.readFully(path);
		} catch (IOException e) {
			throw new ConfigInvalidException(MessageFormat.format(JGitText.get().cannotReadFile,
					incFile), e);
		}
	}

	@Override
	public void clear() {
		// The id is set to the empty-content hash, so a later load of an empty file counts as
		// unchanged.
		objectId = computeId(new byte[0]);
		super.clear();
	}
}
