/*
 * Declares an HTTP connection: request setup (method, headers, timeouts, caching, input and output
 * flags, streaming modes), TLS setup, connecting, and reading the response code, message, header
 * fields and body streams. The constants are standard HTTP status codes, covering success,
 * redirects and access errors, for callers comparing against getResponseCode.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ProtocolException;
import java.net.URL;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.List;
import java.util.Map;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.KeyManager;
import javax.net.ssl.TrustManager;

import org.eclipse.jgit.annotations.NonNull;

public interface HttpConnection {
	int HTTP_OK= 200;
	int HTTP_TEMP_REDIRECT= 307;
	int HTTP_FORBIDDEN= 403;
	int HTTP_MOVED_PERM= 301;
	int HTTP_PERM_REDIRECT= 308;
	int HTTP_NOT_AUTHORITATIVE= 203;
	int HTTP_MOVED_TEMP= 302;
	int HTTP_SEE_OTHER= 303;
	int HTTP_NOT_FOUND= 404;
	int HTTP_UNAUTHORIZED= 401;

	void setRequestMethod(String method) throws ProtocolException;

	boolean getInstanceFollowRedirects();

	List<String> getHeaders(@NonNull String src);

	int getReadTimeout();

	void setUseCaches(boolean usecaches);

	/**
	 * Can fail with the same security exceptions as initSslContext.
	 */
	void setHostnameVerifier2(HostnameVerifier verifier)
			throws NoSuchAlgorithmException, KeyManagementException;

	/**
	 * Takes key managers, trust managers and a random source, the same arguments that
	 * javax.net.ssl.SSLContext.init accepts.
	 */
	void initSslContext(KeyManager[] keyManagers, TrustManager[] trustManagers,
			SecureRandom secureRandom)
			throws NoSuchAlgorithmException, KeyManagementException;

	void connect() throws IOException;

	String getContentType();

	InputStream getInputStream() throws IOException;

	int getResponseCode() throws IOException;

	/**
	 * Both timeouts are given in milliseconds.
	 */
	void setConnectTimeout(int timeoutMs);

	void setDoOutput(boolean newValue);

	String getRequestProperty(@NonNull String field);

	void setReadTimeout(int timeoutMs);

	/**
	 * An alternative to chunked streaming; the request body length must be known in advance.
	 */
	void setFixedLengthStreamingMode(int contentLength);

	void setRequestProperty(String field, String newValue);

	URL getURL();

	String getRequestMethod();

	Map<String, List<String>> getHeaderFields();

	String getResponseMessage() throws IOException;

	OutputStream getOutputStream() throws IOException;

	void setChunkedStreamingMode(int chunkLength);

	void setDoInput(boolean newValue);
}
