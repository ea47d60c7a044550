package unnamed;

import java.util.Collection;
import java.util.Collections;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

import org.eclipse.jgit.lib.Ref;
import org.eclipse.jgit.transport.URIish;

public  abstract class RemoteRefState {
     public URIish remoteUri;
    public String name;
    //按ref名称存储的所有ref
    public  Map<String, Ref> refs = Collections.emptyMap();

    //本地名称和TrackingRefUpdate的映射
    public final SortedMap<String, TrackingRefUpdate> branches = new TreeMap<>();

    public StringBuilder log;
    /**
     * Add the remote tracking branches and update status
     */
    public void addRemoteBranch(final TrackingRefUpdate upd) {
        branches.put(upd.getLocalName(), upd);
    }

    /**
     * @return the name
     */
    public String getName() {
        return name;
    }

    public void setRemoteInfo(URIish uri, Map<String, Ref> remoteRefs) {
        remoteUri = uri;
        refs = remoteRefs;
    }


    /**
     * Get ref, that match by ref name
     *
     * @param name refName
     * @return matched ref, or null
     */
    final public Ref getRef(String name) {
        return refs.get(name);
    }

    /**
     * Get remote tracking branch, that have local name as |localName|
     *
     * @return {@link TrackingRefUpdate} if found, or null
     */
    public TrackingRefUpdate getBranch(String localName) {
        return branches.get(localName);
    }

    /**
     * Append a message to the log, ending it with a line break
     */
    public void appendLog(String msg) {
        if (msg == null || msg.length() <= 0) return;
        if (log == null) {
            log = new StringBuilder();
        }
        log.append(msg);
        if (!msg.endsWith("\n")) {
            log.append('\n');
        }
    }

    public Collection<Ref> getRefs() {
        return Collections.unmodifiableCollection(refs.values());
    }

    public String getLog() {
        return log != null ? log.toString() : "";
    }


    /**
     * Get all remote tracking branches
     *
     * @return {@link Collection} {@link TrackingRefUpdate} of branch
     */
    public Collection<TrackingRefUpdate> getBranches() {
        return Collections.unmodifiableCollection(branches.values());
    }

    /**
     * Get remote url
     *
     * @return url
     */
    public URIish getUri() {
        return remoteUri;
    }
}
