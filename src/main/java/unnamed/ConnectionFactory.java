package unnamed;

import java.io.IOException;
import java.net.Proxy;
import java.net.URL;

public interface ConnectionFactory {

   UrlConnectionHandle openConnection(URL url) throws IOException;

   UrlConnectionHandle openConnectionWithProxy(URL url, Proxy proxy) throws IOException;
}
