package unnamed;

import org.eclipse.jgit.util.FS;
import org.eclipse.jgit.internal.JGitText;
import org.eclipse.jgit.lib.Repository;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

import org.eclipse.jgit.errors.NotSupportedException;
import org.eclipse.jgit.errors.TransportException;
import org.eclipse.jgit.transport.Transport;
import org.eclipse.jgit.transport.TransportProtocol;
import org.eclipse.jgit.transport.URIish;

/**
 * Transport through a git bundle file.
 *
 */
public class BundleTransport extends Transport implements BundleHeaders {
	/** The bundle file we are transferring objects from. */
	private final File bundleFile;

	/**
	 * Create a new transport reading objects from a bundle file.
	 *
	 * @param local
	 *            the destination repository
	 * @param uri
	 *            opaque URI to associate with the bundle
	 * @param bundlePath
	 *            path to an existing bundle file, must be readable.
	 */
	public BundleTransport(final Repository local, final URIish uri,
			final File bundlePath) {
		super(local, uri);
		bundleFile = bundlePath;
	}

	@Override
	public RefPushWriter openPush() throws NotSupportedException {
		throw new NotSupportedException(JGitText.get().pushIsNotSupportedForBundleTransport);
	}

	@Override
	public void close() {
		// For a bundle there is nothing to do on close.
	}

	@Override
	public PushTransport openFetch() throws NotSupportedException,
			TransportException {
		final FileInputStream in;
		try {
			in = new FileInputStream(bundleFile);
		} catch (FileNotFoundException e) {
			TransportException err = new TransportException(uri, JGitText.get().notFound);
			err.initCause(e);
			throw err;
		}
		return new BundleFetchConnection(this, in);
	}

	/** Transport protocol for Git bundle files. */
	public static final TransportProtocol BUNDLE_PROTOCOL = new TransportProtocol() {
		/** The URI schemes that are handled by BundleTransport */
		private final String[] SCHEMES = new String[]{"bundle", "file"};

		/** Set of schemes that are handled by BundleTransport */
		private final Set<String> SUPPORTED_SCHEMES = Collections.unmodifiableSet(
				new LinkedHashSet<>(Arrays.asList(SCHEMES)));

		@Override
		public String getName() {
			return JGitText.get().transportProtoBundleFile;
		}

		@Override
		public Set<String> getSchemes() {
			return SUPPORTED_SCHEMES;
		}

		@Override
		public boolean canHandle(final URIish uri, final Repository local,
				final String remoteName) {
			return uri.getPath() != null && uri.getPort() <= 0
					&& uri.getUser() == null && uri.getPass() == null
					&& uri.getHost() == null && (uri.getScheme() == null || getSchemes().contains(uri.getScheme()));
		}

		@Override
		public Transport open(final URIish uri, final Repository local,
				final String remoteName) throws NotSupportedException,
				TransportException {
			if ("bundle".equals(uri.getScheme())) {
				File file = FS.DETECTED.resolve(new File("."), uri.getPath());
				return new BundleTransport(local, uri, file);
			}
			return TransportRegistry.INSTANCE.open(uri, local, remoteName);
		}

		@Override
		public Transport open(URIish uri) throws NotSupportedException,
				TransportException {
			if ("bundle".equals(uri.getScheme())) {
				File file = FS.DETECTED.resolve(new File("."), uri.getPath());
				return new BundleTransport(uri, file);
			}
			return TransportRegistry.INSTANCE.open(uri);
		}
	};

	public BundleTransport(URIish uri, File file) {
		super(uri);
		bundleFile = file;
	}
}
