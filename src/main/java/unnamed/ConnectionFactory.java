/*
 * Opens HttpConnection objects for a URL, either directly or through a given proxy.
 */
package unnamed;

import java.io.IOException;
import java.net.Proxy;
import java.net.URL;

public interface ConnectionFactory {

   HttpConnection openConnection(URL url) throws IOException;

   HttpConnection openConnectionWithProxy(URL url, Proxy proxy) throws IOException;
}
