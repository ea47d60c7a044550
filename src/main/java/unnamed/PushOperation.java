/*
 * The constructor indexes the requested updates by the key from 〇o0〇o0jxhbf and rejects
 * duplicates. push opens a RefPushWriter from the transport and records the connection info and
 * advertised refs in a PushOutcome. filterUpdates then compares each update with the remote's
 * advertised value to choose what to send. When transport.o〇〇〇8O0〇8jxhbf() is true, the untouched
 * updates are marked OK without sending anything. Otherwise a pack is written for the chosen
 * updates and tracking refs are updated afterwards. The connection and revWalk are closed whether
 * or not these steps fail.
 */
package unnamed;

import org.eclipse.jgit.internal.JGitText;
import org.eclipse.jgit.lib.ProgressMonitor;
import org.eclipse.jgit.revwalk.RevWalk;
import java.io.IOException;
import java.io.OutputStream;
import java.text.MessageFormat;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.jgit.errors.MissingObjectException;
import org.eclipse.jgit.errors.NotSupportedException;
import org.eclipse.jgit.errors.TransportException;
import org.eclipse.jgit.lib.ObjectId;
import org.eclipse.jgit.lib.Ref;
import org.eclipse.jgit.revwalk.RevCommit;
import org.eclipse.jgit.revwalk.RevObject;
import org.eclipse.jgit.transport.RemoteRefUpdate;
import org.eclipse.jgit.transport.Transport;

/**
 * Updates a remote repository's refs, with necessary objects.
 */
public class PushOperation {
    /**
     * Read from SettingsStore2 when the class initializes, and passed to the progress monitor as
     * the task name in push.
     */
    public static final String LOG_TAG = SettingsStore2.getInstance().pushLogTag;
    /**
     * The transport used to connect to the remote repository.
     */
    private final Transport transport;
    /**
     * Specifications to apply during this push operation.
     */
    private final Map<String, RemoteRefUpdate> updates;
    /**
     * Revision walker to perform object reachability checks.
     */
    private final RevWalk revWalk;
    private List<String> capabilities;
    /**
     * Stream the pack is written to; may be null.
     */
    private final OutputStream outputStream;
    /**
     * Assigned only inside push, so filterUpdates depends on being called after the connection is
     * opened.
     */
    private RefPushWriter connection;

    /**
     * Create a new operation to push updates to a remote repository.
     *
     * @param transport transport to push through.
     * @param toPush    set of remote refs to update, with expected values.
     */
    public PushOperation(final Transport transport,
                         final Collection<RemoteRefUpdate> toPush)
            throws TransportException {
        // Passes a null output stream.
        this(transport, toPush, null);
    }

    /**
     * Acts only on updates where 〇o〇0O〇0Ojxhbf() is true and whose status is UP_TO_DATE or OK. An
     * IOException from one update is swallowed, so the others are still processed and push still
     * returns.
     */
    private void updateTrackingRefs() {
        final Iterator<RemoteRefUpdate> it = updates.values().iterator();
        while (it.hasNext()) {
            final RemoteRefUpdate rru = it.next();
            final RemoteRefUpdate.Status status = rru.Oo0jxhbf();
            if (rru.〇o〇0O〇0Ojxhbf()
                    && (status == RemoteRefUpdate.Status.UP_TO_DATE || status == RemoteRefUpdate.Status.OK)) {
                try {
                    rru.O〇〇〇ojxhbf(revWalk);
                } catch (IOException err) {
                    // Ignored.
                }
            }
        }
    }

    /**
     * Only NOT_ATTEMPTED updates change, so statuses already set by filterUpdates, such as
     * UP_TO_DATE or a rejection, are kept.
     */
    private void markAllOk() {
        final Iterator<RemoteRefUpdate> it = updates.values().iterator();
        while (it.hasNext()) {
            final RemoteRefUpdate rru = it.next();
            if (rru.Oo0jxhbf() == RemoteRefUpdate.Status.NOT_ATTEMPTED)
                rru.O〇o8ooOo〇jxhbf(RemoteRefUpdate.Status.OK);
        }
    }

    public PushOperation(final Transport t,
                         final Collection<RemoteRefUpdate> toPush, final OutputStream out)
            throws TransportException {
        revWalk = new RevWalk(t.OO0Ojxhbf);
        transport = t;
        // LinkedHashMap keeps the order of toPush, so filtering and results follow the caller's
        // order.
        updates = new LinkedHashMap<>();
        outputStream = out;
        capabilities = transport.〇0oo0〇ojxhbf();
        for (final RemoteRefUpdate rru : toPush) {
            // put returns the earlier mapping, so a non-null result means the same key appeared
            // twice, and construction fails with TransportException.
            if (updates.put(rru.〇o0〇o0jxhbf(), rru) != null) {
                throw new TransportException(MessageFormat.format(
                        JGitText.get().duplicateRemoteRefUpdateIsIllegal, rru.〇o0〇o0jxhbf()));
            }
        }
    }

    private Map<String, RemoteRefUpdate> filterUpdates()
            throws TransportException {
        final boolean atomic = transport.o8jxhbf();
        final Map<String, RemoteRefUpdate> result = new LinkedHashMap<>();
        for (final RemoteRefUpdate rru : updates.values()) {
            final Ref advertised = connection.getRef(rru
                    .〇o0〇o0jxhbf());
            ObjectId advertisedOld = null;
            if (advertised != null)
                advertisedOld = advertised.O8〇oO8〇88jxhbf();
            // A ref the remote does not advertise is treated as the zero id, so a creation
            // compares against zeroId.
            if (advertisedOld == null)
                advertisedOld = ObjectId.zeroId();

            // When the new id already equals the remote value, nothing is sent. For example, if
            // the new id is zero and the ref is absent, both values are zeroId, and the status
            // becomes NON_EXISTING when 〇〇jxhbf() is true.
            if (rru.〇O8jxhbf().equals(advertisedOld)) {
                if (rru.〇〇jxhbf())
                    rru.O〇o8ooOo〇jxhbf(RemoteRefUpdate.Status.NON_EXISTING);
                else
                    rru.O〇o8ooOo〇jxhbf(RemoteRefUpdate.Status.UP_TO_DATE);
                continue;
            }
            // When 〇00oOOojxhbf() is true, the expected old id must match what the remote
            // advertises, or the update is rejected.
            if (rru.〇00oOOojxhbf() && !rru.O8〇oO8〇88jxhbf().equals(
                    advertisedOld)) {
                rru.O〇o8ooOo〇jxhbf(RemoteRefUpdate.Status.REJECTED_REMOTE_CHANGED);
                // In atomic mode, one rejection makes rejectAll return an empty map, so nothing is
                // sent at all.
                if (atomic)
                    return rejectAll();
                continue;
            }
            if (!rru.〇00oOOojxhbf())
                rru.O〇80Oo0Ojxhbf(advertisedOld);
            // A missing remote ref, or 〇〇jxhbf() being true, skips the fast-forward check and the
            // update is always included.
            if (advertisedOld.equals(ObjectId.zeroId())
                    || rru.〇〇jxhbf()) {
                rru.Oojxhbf(true);
                result.put(rru.〇o0〇o0jxhbf(), rru);
                continue;
            }
            boolean fastForward;
            try {
                final RevObject oldRev = revWalk.parseAny(advertisedOld);
                final RevObject newRev = revWalk.parseAny(rru.〇O8jxhbf());
                // This is a fast-forward only when both objects are commits and the old one is
                // reachable from the new one; a tag or tree on either side gives false.
                fastForward = oldRev instanceof RevCommit
                        && newRev instanceof RevCommit
                        && revWalk.isMergedInto((RevCommit) oldRev,
                        (RevCommit) newRev);
            } catch (MissingObjectException e) {
                // We can't do fast-forward check, we don't have required commits
                fastForward = false;
            } catch (Exception e) {
                throw new TransportException(transport.〇8o00〇jxhbf(),
                        MessageFormat.format(JGitText.get().problemWithResolvingPushRefSpecsLocally,
                                e.getMessage()), e);
            }
            rru.Oojxhbf(fastForward);
            // A non-fast-forward update is sent only when oo0〇OO〇O8jxhbf() is true.
            if (fastForward || rru.oo0〇OO〇O8jxhbf())
                result.put(rru.〇o0〇o0jxhbf(), rru);
            else {
                rru.O〇o8ooOo〇jxhbf(RemoteRefUpdate.Status.REJECTED_NONFASTFORWARD);
                if (atomic)
                    return rejectAll();
            }
        }
        return result;
    }

    private Map<String, RemoteRefUpdate> rejectAll() {
        final Iterator<RemoteRefUpdate> it = updates.values().iterator();
        while (it.hasNext()) {
            final RemoteRefUpdate rru = it.next();
            // Updates that already have a status keep it; only those not yet decided get
            // REJECTED_OTHER_REASON with the configured reason text.
            if (rru.Oo0jxhbf() == RemoteRefUpdate.Status.NOT_ATTEMPTED) {
                rru.O〇o8ooOo〇jxhbf(RemoteRefUpdate.Status.REJECTED_OTHER_REASON);
                rru.o0o8〇jxhbf(SettingsStore2
                        .getInstance().otherReason);
            }
        }
        return Collections.emptyMap();
    }

    /**
     * Perform the push operation.
     *
     * @param pm progress callback to report progress to.
     * @return result of this push operation.
     */
    public PushOutcome push(final ProgressMonitor pm) throws NotSupportedException,
            TransportException {
        try {
            pm.reportStatus(LOG_TAG, 0);

            final PushOutcome res = new PushOutcome();
            connection = transport.OO880jxhbf();
            try {
                res.setConnectionInfo(transport.〇8o00〇jxhbf(),
                        connection.getServiceName());
                res.advertisedRefs = connection.getRefs();
                res.setRemoteUpdates(updates);
                pm.complete();
                final Map<String, RemoteRefUpdate> preprocessed = filterUpdates();
                // When this flag is true, no pack is written and filtered updates are simply
                // marked OK; an empty filter result also sends nothing.
                if (transport.o〇〇〇8O0〇8jxhbf())
                    markAllOk();
                else if (!preprocessed.isEmpty())
                    connection.writePack(pm, preprocessed, outputStream);
            } finally {
                // Runs even if filterUpdates or writePack throws, so messages are collected from a
                // closed connection in every case.
                connection.close();
                res.setMessages(connection.getMessages());
            }
            // Tracking refs are touched only on the path that actually sent a pack.
            if (!transport.o〇〇〇8O0〇8jxhbf())
                updateTrackingRefs();

            for (final RemoteRefUpdate rru : updates.values()) {
                // Updates with no tracking update from 〇Ojxhbf() are left out of the result.
                final RefTrackingUpdate tru = rru.〇Ojxhbf();
                if (tru != null)
                    res.addUpdate(tru);
            }
            return res;
        } finally {
            revWalk.close();
        }
    }

    /**
     * Captured once in the constructor from transport.〇0oo0〇ojxhbf().
     */
    public List<String> getCapabilities() {
        return capabilities;
    }

}
