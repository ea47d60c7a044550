package unnamed;

import org.eclipse.jgit.transport.Transport;
import org.eclipse.jgit.transport.URIish;

public abstract class AbstractUriTransport extends Transport {
    public AbstractUriTransport(w12 repo, URIish uri) {
        super(repo, uri);
    }

    public AbstractUriTransport(URIish uri) {
        super(uri);
    }
}
