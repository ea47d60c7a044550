/*
 * Keeps HTTP cookies in a tab-separated text file with seven fields per line. getCookies parses
 * the file into a cached ordered set on first use or on request, and save re-reads the file,
 * merges the cached set over it and rewrites the whole file under a lock file. Both directions
 * convert between the file's absolute expiry in milliseconds and HttpCookie's max-age in seconds
 * relative to timestamp.
 */
package unnamed;

import org.eclipse.jgit.internal.JGitText;
import org.slf4j.LoggerFactory;
import org.slf4j.Logger;
import org.eclipse.jgit.util.FileUtils;
import org.eclipse.jgit.util.IO;
import org.eclipse.jgit.lib.Constants;
import org.eclipse.jgit.util.RawParseUtils;
import org.eclipse.jgit.internal.storage.file.FileSnapshot;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.StringReader;
import java.io.Writer;
import java.net.HttpCookie;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.text.MessageFormat;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.Set;

import org.eclipse.jgit.annotations.NonNull;
import org.eclipse.jgit.annotations.Nullable;

public final class CookieFileStore {
	private static final String HTTP_ONLY_PREFIX = "#HttpOnly_";
	private static final String NEWLINE = "\n";
	private static final String TAB = "\t";
	/**
	 * Save tries the lock this many times and sleeps RETRY_DELAY_MS after each failed try, about
	 * two seconds in all before giving up.
	 */
	private static final int RETRY_COUNT = 4;
	private static final int RETRY_DELAY_MS = 500;

	private static final Logger LOG = LoggerFactory.getLogger(CookieFileStore.class);

	private final Path path;
	/**
	 * Reference instant for expiry conversion, fixed at construction; a round trip truncates to
	 * whole seconds, e.g. timestamp 1000 and expiry 5500 give max-age 4, written back as 5000.
	 */
	public final Date timestamp;
	/**
	 * fileLock and lastDigest record the file state and content digest of the last read; they
	 * start as DIRTY and null, so the first read counts as changed.
	 */
	private FileSnapshot fileLock;
	private byte[] lastDigest;
	/**
	 * Null until loaded; getCookies always leaves it non-null.
	 */
	private Set<HttpCookie> cookies = null;

	public CookieFileStore(final Path path) {
		this(path, new Date());
	}

	public CookieFileStore(final Path path, final Date date) {
		this.path = path;
		fileLock = FileSnapshot.DIRTY;
		this.timestamp = date;
	}

	/**
	 * Lines that parseLine drops come back as null. The LinkedHashSet keeps file order and ignores
	 * a later cookie equal to an earlier one; one malformed line throws and discards the whole
	 * parse.
	 */
	private static Set<HttpCookie> parseCookies(@NonNull final byte[] cookieBytes, @NonNull final Date timestamp)
			throws IOException, IllegalArgumentException {
		final String cookieString = RawParseUtils.decode(StandardCharsets.US_ASCII, cookieBytes);

		final Set<HttpCookie> cookies = new LinkedHashSet<>();
		try (final BufferedReader reader = new BufferedReader(new StringReader(cookieString))) {
			for (String line = reader.readLine(); line != null; line = reader.readLine()) {
				final HttpCookie cookie = parseLine(line, timestamp);
				if (cookie != null) {
					cookies.add(cookie);
				}
			}
		}
		return cookies;
	}

	public static Set<HttpCookie> mergeCookies(final Set<HttpCookie> newCookies, @Nullable final Set<HttpCookie> oldCookies) {
		// newCookies go in first, so when both sets hold equal cookies the instance from
		// newCookies is kept.
		final Set<HttpCookie> mergedCookies = new LinkedHashSet<>(newCookies);
		if (oldCookies != null) {
			mergedCookies.addAll(oldCookies);
		}
		return mergedCookies;
	}

	public static void writeCookies(@NonNull final Writer writer, @NonNull final Collection<HttpCookie> cookies, @NonNull final URL currentURL,
	                                @NonNull final Date timestamp) throws IOException {
		for (final HttpCookie cookie : cookies) {
			writeCookie(writer, cookie, currentURL, timestamp);
		}
	}

	private static void writeCookie(@NonNull final Writer writer, @NonNull final HttpCookie cookie, @NonNull final URL currentURL,
	                                @NonNull final Date timestamp) throws IOException {
		// Only cookies with positive max-age are written, so expired ones and HttpCookie's default
		// of -1 never reach the file.
		if (cookie.getMaxAge() > 0L) {
			final String unsecuredPrefix = cookie.isHttpOnly() ? HTTP_ONLY_PREFIX : "";
			// HttpOnly cookies get the prefix joined to the domain; a missing domain or path falls
			// back to the current URL.
			writer.write(cookie.getDomain() != null ? unsecuredPrefix + cookie.getDomain() : unsecuredPrefix + currentURL.getHost());
			writer.write(TAB);
			writer.write("TRUE"); // not used
			writer.write(TAB);
			final String cPath = cookie.getPath();
			writer.write(cPath == null ? currentURL.getPath() : cPath);
			writer.write(TAB);
			writer.write(Boolean.toString(cookie.getSecure()).toUpperCase());
			writer.write(TAB);
			writer.write(String.valueOf(timestamp.getTime() + cookie.getMaxAge() * 1000));
			writer.write(TAB);
			writer.write(cookie.getName());
			writer.write(TAB);
			writer.write(cookie.getValue());
			writer.write(NEWLINE);
		}
	}

	private static HttpCookie parseLine(@NonNull final String line, @NonNull final Date timestamp) {
		// Skips empty lines and comments, except that lines with the HttpOnly prefix are cookies.
		// Fields: 0 domain, 2 path, 3 secure flag, 4 expiry ms, 5 name, 6 value; the split limit
		// keeps tabs inside the value.
		if (!line.isEmpty() && (!line.startsWith("#") || line.startsWith(HTTP_ONLY_PREFIX))) {
			final String[] segments = line.split("\t", 7);
			if (segments == null) {
				throw new IllegalArgumentException(MessageFormat.format(JGitText.get().couldNotFindTabInLine, line));
			}
			if (segments.length < 7) {
				throw new IllegalArgumentException(
						MessageFormat.format(JGitText.get().couldNotFindSixTabsInLine, segments.length, line));
			}

			final String name = segments[5];
			final String value = segments[6];
			final HttpCookie cookie = new HttpCookie(name, value);

			String cookieDomain = segments[0];
			if (cookieDomain.startsWith(HTTP_ONLY_PREFIX)) {
				cookie.setHttpOnly(true);
				cookieDomain = cookieDomain.substring(HTTP_ONLY_PREFIX.length());
			}
			if (cookieDomain.startsWith(".")) {
				cookieDomain = cookieDomain.substring(1);
			}
			cookie.setDomain(cookieDomain);
			cookie.setPath(segments[2]);
			cookie.setSecure(Boolean.parseBoolean(segments[3]));

			// A non-numeric expiry throws NumberFormatException, which getCookies catches as an
			// IllegalArgumentException.
			final long cookieExpires = Long.parseLong(segments[4]);
			final long maxAge = (cookieExpires - timestamp.getTime()) / 1000L;
			// Integer division truncates: expiry 10999 with timestamp 10000 gives 0, so a cookie
			// with under a second left is dropped.
			if (maxAge <= 0L) {
				return null;
			}
			cookie.setMaxAge(maxAge);
			return cookie;
		}
		return null;
	}

	/**
	 * A missing file gives an empty array and a warning, not an exception. The snapshot is taken
	 * before reading; snapshot and digest updates are bookkeeping only, and the bytes are returned
	 * either way.
	 */
	private byte[] readFileBytes() throws IOException {
		final File file = getPath().toFile();
		if (!file.exists()) {
			LOG.warn(MessageFormat.format(JGitText.get().missingCookieFile, file.getAbsolutePath()));
			return new byte[0];
		}

		int attempt = 0;
		while (true) {
			final FileSnapshot currentFileLock = fileLock;
			final FileSnapshot newFileLock = FileSnapshot.save(file);
			try {
				final byte[] fileBytes = IO.readFully(file);
				final byte[] fileDigest = digest2(fileBytes);
				if (Arrays.equals(lastDigest, fileDigest)) {
					if (currentFileLock.equals(newFileLock)) {
						currentFileLock.setClean(newFileLock);
					} else {
						fileLock = newFileLock;
					}
				} else {
					fileLock = newFileLock;
					lastDigest = fileDigest;
				}
				return fileBytes;
			} catch (final FileNotFoundException e) {
				throw e;
			} catch (final IOException e) {
				// Stale file handles are retried while attempt is under 5, so up to six reads; any
				// other error is wrapped with the path.
				if (FileUtils.isStaleFileHandleInCausalChain(e) && attempt < 5) {
					final Logger logger = LOG;
					if (logger.isDebugEnabled()) {
						logger.debug(MessageFormat.format(JGitText.get().configHandleIsStale, attempt), e);
					}
					attempt++;
				} else {
					throw new IOException(MessageFormat.format(JGitText.get().couldNotReadCookieFile, getPath()), e);
				}
			}
		}
	}

	private static byte[] digest2(final byte[] fileBytes) {
		return Constants.newMessageDigest().digest(fileBytes);
	}

	/**
	 * File cookies are passed as newCookies, so they win over cached equal ones. Errors are
	 * logged, not thrown, and the cache is left as it was or made empty.
	 */
	public Set<HttpCookie> getCookies(final boolean checkLastModified) {
		if (cookies == null || checkLastModified) {
			try {
				final Set<HttpCookie> newlyReadCookies = parseCookies(readFileBytes(), timestamp);
				if (cookies != null) {
					cookies = mergeCookies(newlyReadCookies, cookies);
				} else {
					cookies = newlyReadCookies;
				}
			} catch (final IOException | IllegalArgumentException e) {
				LOG.warn(MessageFormat.format(JGitText.get().couldNotReadCookieFile, path), e);
				if (cookies == null) {
					cookies = new LinkedHashSet<>();
				}
			}
		}
		return cookies;
	}

	public Path getPath() {
		return path;
	}

	/**
	 * Cached cookies are merged over the file's and win on equality; the whole set is serialized
	 * in memory before the lock is taken.
	 */
	public void save(final URL currentURL) throws IOException, InterruptedException {
		try {
			byte[] originalContent = readFileBytes();
			if (originalContent != null) {
				LOG.debug("Reading the underlying cookie file '{}' as it has been modified since the last access", path);
				// Merge the cookies of this object and those currently saved
				final Set<HttpCookie> fileCookies = parseCookies(originalContent, timestamp);
				cookies = cookies == null ? fileCookies : mergeCookies(cookies, fileCookies);
			}
		} catch (final FileNotFoundException e) {
			// nothing to merge
		}

		final ByteArrayOutputStream cookieOutputStream = new ByteArrayOutputStream();
		try (Writer writer = new OutputStreamWriter(cookieOutputStream, StandardCharsets.US_ASCII)) {
			writeCookies(writer, cookies, currentURL, timestamp);
		}

		final LockFile lockFile = new LockFile(path.toFile());
		// A failed commit throws at once without another try, and release runs after every locked
		// attempt; only a failed tryLock leads to the sleep.
		for (int attempt = 0; attempt < RETRY_COUNT; ++attempt) {
			boolean tryCommit = lockFile.tryLock();
			if (tryCommit) {
				try {
					lockFile.setStale(true);
					lockFile.writeContent(cookieOutputStream.toByteArray());
					tryCommit = lockFile.commit();
					if (!tryCommit) {
						throw new IOException(MessageFormat.format(JGitText.get().cannotCommitWriteTo, path));
					}
					return;
				} finally {
					lockFile.release();
				}
			}
			Thread.sleep(RETRY_DELAY_MS);
		}
		throw new IOException(MessageFormat.format(JGitText.get().cannotLock, lockFile));
	}
}
