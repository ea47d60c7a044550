/*
 * A JGit TransportProtocol that maps generated "test" URIs to in-process connection entries.
 * registerConnection stores a source and a Repository under a new URI, and the transport-opening
 * override looks that URI up and wraps the entry in an InMemoryTransport. The transport builds a
 * PackPushConnection or a PackUploadConnection from the protocol's two factories and the stored
 * entry. A static fetch connection override, shared by every instance, can replace the value the
 * upload connection reports.
 */
package unnamed;

import org.eclipse.jgit.internal.JGitText;
import org.eclipse.jgit.transport.PackTransport;
import org.eclipse.jgit.lib.Repository;
import java.net.URISyntaxException;
import java.text.MessageFormat;
import java.util.Collections;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Set;

import org.eclipse.jgit.errors.NotSupportedException;
import org.eclipse.jgit.errors.TransportException;
import org.eclipse.jgit.transport.BasePackFetchConnection;
import org.eclipse.jgit.transport.Transport;
import org.eclipse.jgit.transport.TransportProtocol;
import org.eclipse.jgit.transport.URIish;

public class InMemoryTransportProtocol<C> extends TransportProtocol {

    /**
     * Holds one registered entry for the lifetime of the transport; closing it releases nothing,
     * so the entry's source and Repository stay owned by whoever registered them.
     */
    public class InMemoryTransport extends Transport implements PackTransport {
        private final ConnectionEntry entry;

        public InMemoryTransport(Repository local, URIish uri, ConnectionEntry entry) {
            super(local, uri);
            this.entry = entry;
        }

        @Override
        public RefPushWriter OO880jxhbf()
                throws NotSupportedException, TransportException {
            // This call on the stored Repository is made before each connection is built, so it
            // runs once per open.
            entry.options.O8o0OO〇jxhbf();

            return new PackPushConnection<C>(this, pushFactory,
                    entry.source, entry.options);
        }

        @Override
        public PushTransport o〇88jxhbf() throws NotSupportedException, TransportException {
            entry.options.O8o0OO〇jxhbf();

            // The anonymous subclass exists only to let the static override replace the parent's
            // value when one has been set.
            return new PackUploadConnection<C>(this, fetchFactory,
                    entry.source, entry.options) {
                @Override
                public BasePackFetchConnection.u3007Ooojxhbf o〇0〇OoOjxhbf() {
                    // Reads the static field each time, so setting or clearing the override
                    // affects connections that are already open.
                    return getFetchConnectionOverride() != null ? getFetchConnectionOverride()
                            : super.o〇0〇OoOjxhbf();
                }
            };
        }

        @Override
        public void close() {
        }

    }

    /**
     * Immutable pair stored per registered URI; as an inner class it is tied to the protocol
     * instance that created it.
     */
    public class ConnectionEntry {
        public final C source;
        public final Repository options;

        public ConnectionEntry(C source, Repository options) {
            this.source = source;
            this.options = options;
        }
    }

    /**
     * Static, so one override applies across all protocol instances; null means each upload
     * connection uses its own default.
     */
    private static BasePackFetchConnection.u3007Ooojxhbf fetchConnectionOverride;

    public static BasePackFetchConnection.u3007Ooojxhbf getFetchConnectionOverride() {
        return fetchConnectionOverride;
    }

    public static void setFetchConnectionOverride(BasePackFetchConnection.u3007Ooojxhbf fetchConnectionOverride) {
        InMemoryTransportProtocol.fetchConnectionOverride = fetchConnectionOverride;
    }

    /**
     * Both factories are shared by every transport this protocol opens.
     */
    public final sc2<C> fetchFactory;
    public final ServiceFactory<C> pushFactory;
    private static final String SCHEME = "test";
    /**
     * Entries are only ever added, never removed, which keeps the size-based ids from repeating.
     */
    private final HashMap<URIish, ConnectionEntry> connections;

    public InMemoryTransportProtocol(sc2<C> fetchFactory,
                                     ServiceFactory<C> pushFactory) {
        this.fetchFactory = fetchFactory;
        this.pushFactory = pushFactory;
        connections = new HashMap<>();
    }

    @Override
    public Set<URIishField> Oo0jxhbf() {
        return Collections.emptySet();
    }

    public synchronized URIish registerConnection(C source, Repository options) {
        int id = connections.size();
        URIish uri;
        try {
            uri = new URIish(SCHEME + "://test/conn" + id);
        } catch (URISyntaxException e) {
            // The URI is built from fixed text plus a number, so the checked exception is rethrown
            // unchecked.
            throw new IllegalStateException(e);
        }
        connections.put(uri, new ConnectionEntry(source, options));
        return uri;
    }

    @Override
    public Transport 〇00oOOojxhbf(URIish uri, Repository local, String remoteName)
            throws NotSupportedException, TransportException {
        // URIs that were not produced by registerConnection on this same instance are rejected
        // with NotSupportedException.
        ConnectionEntry entry = connections.get(uri);
        if (entry == null) {
            throw new NotSupportedException(
                    MessageFormat.format(JGitText.get().URINotSupported, uri));
        }
        return new InMemoryTransport(local, uri, entry);
    }

    @Override
    public Set<URIishField> 〇Ojxhbf() {
        return EnumSet.of(URIishField.HOST, URIishField.PATH);
    }

    @Override
    public String 〇oOjxhbf() {
        return JGitText.get().transportProtoTest;
    }

    @Override
    public Set<String> 〇o〇0O〇0Ojxhbf() {
        // This is the same scheme registerConnection writes into every URI it creates.
        return Collections.singleton(SCHEME);
    }
}
