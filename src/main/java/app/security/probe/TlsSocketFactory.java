/*
 * Forwards every cipher-suite query and every createSocket overload to a wrapped factory, then
 * gives each resulting SSLSocket the same one-element protocol list from pgla.a. A socket that is
 * not an SSLSocket passes through unchanged. HttpClient puts this wrapper in place only below API
 * 20.
 */
package app.security.probe;

import com.volcengine.mobsecBiz.matrix.pgla;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.net.UnknownHostException;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

/**
 * Wraps a socket factory and restricts the enabled protocols on every socket it creates.
 */
public final class TlsSocketFactory extends SSLSocketFactory {
    /**
     * Every call is delegated to this factory, which is set once by the constructor.
     */
    public final SSLSocketFactory delegate;
    /**
     * Static, so all instances share this array, which is applied to each SSLSocket they create.
     */
    private static final String[] protocols = new String[]{(String) pgla.a(16777217, 0, 0L, "", new byte[]{})};

    public TlsSocketFactory(SSLSocketFactory factory) {
        this.delegate = factory;
    }

    @Override
    public final String[] getDefaultCipherSuites() {
        // Cipher suites are reported from the delegate unchanged; only the enabled protocols
        // differ on created sockets.
        return this.delegate.getDefaultCipherSuites();
    }

    @Override
    public final String[] getSupportedCipherSuites() {
        return this.delegate.getSupportedCipherSuites();
    }

    @Override
    public final Socket createSocket(String host, int port) throws IOException, UnknownHostException {
        Socket createSocket = this.delegate.createSocket(host, port);
        // Only SSLSocket exposes setEnabledProtocols, so this check is needed before the cast.
        if (createSocket instanceof SSLSocket) {
            ((SSLSocket) createSocket).setEnabledProtocols(protocols);
        }
        return createSocket;
    }

    @Override
    public final Socket createSocket(String host, int port, InetAddress localAddress, int localPort) throws IOException, UnknownHostException {
        Socket createSocket = this.delegate.createSocket(host, port, localAddress, localPort);
        if (createSocket instanceof SSLSocket) {
            ((SSLSocket) createSocket).setEnabledProtocols(protocols);
        }
        return createSocket;
    }

    @Override
    public final Socket createSocket(InetAddress address, int port) throws IOException {
        Socket createSocket = this.delegate.createSocket(address, port);
        if (createSocket instanceof SSLSocket) {
            ((SSLSocket) createSocket).setEnabledProtocols(protocols);
        }
        return createSocket;
    }

    @Override
    public final Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
        Socket createSocket = this.delegate.createSocket(address, port, localAddress, localPort);
        if (createSocket instanceof SSLSocket) {
            ((SSLSocket) createSocket).setEnabledProtocols(protocols);
        }
        return createSocket;
    }

    @Override
    public final Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException {
        // Layers TLS over an already connected socket; autoClose is passed on, so closing the
        // returned socket also closes the underlying one when it is true.
        socket = this.delegate.createSocket(socket, host, port, autoClose);
        if (socket instanceof SSLSocket) {
            ((SSLSocket) socket).setEnabledProtocols(protocols);
        }
        return socket;
    }
}
