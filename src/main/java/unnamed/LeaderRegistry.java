/*
 * Caches one KetchLeader per repository, created on first request by the given KetchSystem.
 * getLeader derives a key, reads the concurrent map without locking, and only on a miss enters
 * createLeader, which takes a fair lock and checks again so concurrent callers for one key share a
 * single leader.
 */
package unnamed;

import org.eclipse.jgit.lib.Repository;
import java.net.URISyntaxException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.eclipse.jgit.internal.ketch.KetchLeader;
import org.eclipse.jgit.internal.ketch.KetchSystem;
import org.eclipse.jgit.internal.storage.dfs.DfsRepository;

public class LeaderRegistry {
    private final KetchSystem source;

    private final ConcurrentMap<String, KetchLeader> leaders;
    private final Lock leadersLock;

    public LeaderRegistry(final KetchSystem lf) {
        this.source = lf;
        this.leaders = new ConcurrentHashMap<>();
        this.leadersLock = new ReentrantLock(true /* fair */);
    }

    /**
     * DFS repositories are keyed by repository name, others by their directory's URI string; a
     * non-DFS repository without a directory is rejected.
     */
    private static String keyOf(Repository git) {
        if (git instanceof DfsRepository) {
            return ((DfsRepository) git).getDescription().getRepositoryName();
        }
        if (git.getDirectory() == null) {
            throw new IllegalArgumentException();
        }
        return git.getDirectory().toURI().toString();
    }

    private KetchLeader createLeader(String key, Repository git) throws URISyntaxException {
        KetchLeader l;
        leadersLock.lock();
        try {
            // Another thread may have created it meanwhile.
            l = leaders.get(key);
            if (l != null) {
                return l;
            }

            l = source.createLeader(git);
            // Nothing here removes entries, so the map keeps every leader it creates.
            leaders.put(key, l);
        } finally {
            leadersLock.unlock();
        }
        return l;
    }

    public KetchLeader getLeader(Repository git)
            throws URISyntaxException {
        String key = keyOf(git);
        KetchLeader l = leaders.get(key);
        if (l != null) {
            return l;
        }
        return createLeader(key, git);
    }
}
