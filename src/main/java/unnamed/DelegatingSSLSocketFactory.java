package unnamed;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

/**
 * SSL socket factory which delegates to other socket factory.
 *
 */
public abstract class DelegatingSSLSocketFactory extends SSLSocketFactory {
	private final SSLSocketFactory delegate;

	/**
	 * Constructs a new instance of {@link DelegatingSSLSocketFactory}.
	 *
	 * @param delegate
	 *            factory producing sockets which would be processed before
	 *            returned to caller
	 */
	public DelegatingSSLSocketFactory(SSLSocketFactory delegate) {
		this.delegate = delegate;
	}

	/**
	 * Configures newly created or accepted SSL socket before it is returned to
	 * the client.
	 *
	 * @param socket
	 *            socket to configure
	 * @throws IOException
	 *             on errors
	 */
	public abstract void configureSocket(SSLSocket socket) throws IOException;

	private SSLSocket prepareSocket(Socket s) throws IOException {
		SSLSocket socket = (SSLSocket) s;
		configureSocket(socket);
		return socket;
	}

	@Override
	public SSLSocket createSocket(InetAddress address, int port,
			InetAddress localAddress, int localPort) throws IOException {
		return prepareSocket(delegate.createSocket(address, port, localAddress,
				localPort));
	}

	@Override
	public String[] getDefaultCipherSuites() {
		return delegate.getDefaultCipherSuites();
	}

	@Override
	public String[] getSupportedCipherSuites() {
		return delegate.getSupportedCipherSuites();
	}

	@Override
	public SSLSocket createSocket(String host, int port) throws IOException {
		return prepareSocket(delegate.createSocket(host, port));
	}

	@Override
	public SSLSocket createSocket(Socket s, String host, int port,
			boolean autoClose) throws IOException {
		return prepareSocket(delegate.createSocket(s, host, port, autoClose));
	}

	@Override
	public SSLSocket createSocket() throws IOException {
		return prepareSocket(delegate.createSocket());
	}

	@Override
	public SSLSocket createSocket(String host, int port,
			InetAddress localAddress, int localPort) throws IOException {
		return prepareSocket(delegate.createSocket(host, port, localAddress,
				localPort));
	}

	@Override
	public SSLSocket createSocket(InetAddress address, int port)
			throws IOException {
		return prepareSocket(delegate.createSocket(address, port));
	}
}
