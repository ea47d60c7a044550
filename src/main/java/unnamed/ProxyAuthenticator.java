package unnamed;

import java.net.Authenticator;
import java.net.PasswordAuthentication;
import java.util.Collection;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Authenticator that answers each request from a static list of credentials keyed by host and
 * port, and otherwise asks the subclass through requestCredentials, remembering its answer. The
 * list is shared by every instance and is a copy-on-write list, so lookups iterate over a snapshot
 * while other threads add entries.
 */
public abstract class ProxyAuthenticator extends Authenticator {
    public static class Credentials {
        public final String host;
        public final int port;
        public final String username;
        public final String password;

        public Credentials(String host, int port, String username, String password) {
            this.host = host;
            this.port = port;
            this.username = username;
            this.password = password;
        }

        public PasswordAuthentication toPasswordAuthentication() {
            return new PasswordAuthentication(username, password.toCharArray());
        }
    }

    /**
     * Duplicates are not checked, and a lookup takes the first entry whose host and port match.
     */
    private static final Collection<Credentials> registeredCredentials = new CopyOnWriteArrayList<>();

    public static void addCredentials(Credentials credentials) {
        registeredCredentials.add(credentials);
    }

    public abstract PasswordAuthentication requestCredentials();

    @Override
    public final PasswordAuthentication getPasswordAuthentication() {
        String host = getRequestingHost();
        int port = getRequestingPort();
        // Matching needs an exact host string and port; the same host on a different port falls
        // through to requestCredentials.
        for (Credentials credentials : registeredCredentials) {
            if (credentials.host.equals(host) && credentials.port == port) {
                return credentials.toPasswordAuthentication();
            }
        }
        // A null answer returns null and caches nothing, so the subclass is asked again on the
        // next request for that host and port.
        PasswordAuthentication passwordAuthentication = requestCredentials();
        if (passwordAuthentication != null) {
            Credentials credentials = new Credentials(
                    host,
                    port,
                    passwordAuthentication.getUserName(),
                    new String(passwordAuthentication.getPassword())
            );
            // Caching here means later requests for the same host and port are answered from the
            // list without calling requestCredentials.
            addCredentials(credentials);
            return credentials.toPasswordAuthentication();
        }
        return null;
    }
}
