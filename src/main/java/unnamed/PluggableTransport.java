package unnamed;

import org.eclipse.jgit.lib.Repository;
import org.eclipse.jgit.transport.Transport;
import org.eclipse.jgit.transport.URIish;

/**
 * Transport base class that holds a process-wide, replaceable
 * {@link ConnectionFactory}.
 */
public abstract class PluggableTransport extends Transport {

	/**
	 * Process-wide connection factory, replaceable through {@link #setFactory}.
	 */
	public static ConnectionFactory connectionFactory = new HttpConnectionFactory();

	public PluggableTransport(Repository local, URIish uri) {
		super(local, uri);
	}

	/**
	 * Replaces the process-wide connection factory.
	 *
	 * @param f the new factory
	 */
	public static void setFactory(ConnectionFactory f) {
		connectionFactory = f;
	}

	public static ConnectionFactory getFactory() {
		return connectionFactory;
	}

	public PluggableTransport(URIish uri) {
		super(uri);
	}
}
