package unnamed;

import java.io.IOException;
import java.net.Proxy;
import java.net.URL;

/**
 * Creates {@link HttpConnection2} instances, with or without a {@link Proxy}.
 */
public class HttpConnectionFactory implements ConnectionFactory {

	@Override
	public HttpConnection openConnectionWithProxy(URL url, Proxy proxy)
			throws IOException {
		return new HttpConnection2(url, proxy);
	}

	@Override
	public HttpConnection openConnection(URL url) throws IOException {
		return new HttpConnection2(url);
	}

}
