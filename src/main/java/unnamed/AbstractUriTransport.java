/*
 * Abstract JGit transport that adds no behaviour of its own; both constructors pass the URI, with
 * or without a repository, straight to Transport.
 */
package unnamed;

import org.eclipse.jgit.lib.Repository;
import org.eclipse.jgit.transport.Transport;
import org.eclipse.jgit.transport.URIish;

public abstract class AbstractUriTransport extends Transport {
    public AbstractUriTransport(Repository repo, URIish uri) {
        super(repo, uri);
    }

    public AbstractUriTransport(URIish uri) {
        super(uri);
    }
}
