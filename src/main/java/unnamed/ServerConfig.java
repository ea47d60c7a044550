/*
 * Holds a git daemon's read timeout, its service handlers and a repository resolver, and maps a
 * client's request line to a handler and a requested path to an open repository. The timeout is
 * kept in seconds exactly as passed.
 */
package unnamed;

import java.util.List;

import org.eclipse.jgit.errors.RepositoryNotFoundException;
import org.eclipse.jgit.lib.Repository;
import org.eclipse.jgit.transport.ServiceMayNotContinueException;
import org.eclipse.jgit.transport.resolver.RepositoryResolver;
import org.eclipse.jgit.transport.resolver.ServiceNotAuthorizedException;
import org.eclipse.jgit.transport.resolver.ServiceNotEnabledException;

/**
 * What a git daemon session consults: the read timeout, the services it offers and how a
 * requested path turns into a repository.
 */
public class ServerConfig {
    private final int timeout;
    private final List<GitServiceHandler> services;
    private final RepositoryResolver<GitSocketSession> resolver;

    public ServerConfig(int timeoutSeconds, List<GitServiceHandler> services,
                        RepositoryResolver<GitSocketSession> resolver) {
        this.timeout = timeoutSeconds;
        this.services = services;
        this.resolver = resolver;
    }

    public int getTimeout() {
        return timeout;
    }

    /** The service the command line asks for ("git-upload-pack /path"), or null. */
    public GitServiceHandler matchService(String commandLine) {
        // Handlers are tried in list order and the first match wins; an empty list or no match
        // gives null.
        for (GitServiceHandler s : services) {
            if (s.isServiceRequest(commandLine)) {
                return s;
            }
        }
        return null;
    }

    public Repository openRepository(GitSocketSession session, String name)
            throws ServiceMayNotContinueException, ServiceNotEnabledException, ServiceNotAuthorizedException {
        // Backslashes become slashes first, so a path written as \srv\app.git passes the check as
        // /srv/app.git.
        name = name.replace('\\', '/');
        if (!name.startsWith("/")) {
            throw new ServiceMayNotContinueException("not a repository path: " + name);
        }
        try {
            // Drops the leading slash: "/team/app.git" is opened as "team/app.git".
            return resolver.open(session, name.substring(1));
        } catch (RepositoryNotFoundException e) {
            // Only not-found is rewrapped, keeping its message; not-enabled and not-authorized
            // errors from the resolver propagate unchanged.
            throw new ServiceMayNotContinueException(e.getMessage());
        }
    }
}
