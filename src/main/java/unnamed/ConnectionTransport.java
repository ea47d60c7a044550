package unnamed;

import org.eclipse.jgit.lib.Repository;
import org.eclipse.jgit.errors.TransportException;
import org.eclipse.jgit.transport.URIish;

/**
 * A transport that opens a {@link RemoteSession} through a
 * {@link TransportProvider}.
 *
 * @see AbstractUriTransport
 */
public abstract class ConnectionTransport extends AbstractUriTransport {
	private TransportProvider connectionFactory = TransportProvider
			.getInstance();

	private RemoteSession connection;

	/**
	 * Create a new transport instance.
	 *
	 * @param local
	 *            the local repository, may be null.
	 * @param uri
	 *            the URI used to access the remote repository.
	 */
	public ConnectionTransport(Repository local, URIish uri) {
		super(local, uri);
	}

	/** {@inheritDoc} */
	@Override
	public void close() {
		if (connection != null) {
			try {
				connectionFactory.disconnect(connection);
			} finally {
				connection = null;
			}
		}
	}

	/**
	 * Get the connection factory that will be used.
	 * <p> By default
	 * {@link TransportProvider#getInstance()} is used.
	 *
	 * @return the connection factory to be used when creating connections.
	 */
	public TransportProvider getConnectionFactory() {
		return connectionFactory;
	}

	/**
	 * Set the client connection factory. Not allowed once a connection is
	 * open.
	 *
	 * @param factory
	 *            the factory to use, not null.
	 */
	public void setConnectionFactory(TransportProvider factory) {
		if (factory == null)
			throw new NullPointerException(SettingsStore2.get().connectionFactoryNull);
		if (connection != null)
			throw new IllegalStateException(
					SettingsStore2.get().connectionAlreadyOpen);
		connectionFactory = factory;
	}

	/**
	 * Fetch the client connection, and open it if needed.
	 *
	 * @return the established client connection.
	 * @throws TransportException
	 */
	public RemoteSession getConnection() throws TransportException {
		if (connection != null)
			return connection;
		final int tmo = getTimeout() > 0 ? getTimeout() * 1000 : 0;
		SeUtil se = local == null ? SeUtil
				.empty() : local.getSeUtil();
		return connection = connectionFactory.openConnection(uri,
				getCredentialsProvider(), se, tmo);
	}

	/**
	 * Create a new transport instance.
	 *
	 * @param uri
	 *            the URI used to access the remote repository.
	 */
	public ConnectionTransport(URIish uri) {
		super(uri);
	}

}
