/*
 * Pushes a replica's pending ref updates to a peer repository over a JGit Transport and copies
 * each push outcome back onto its ReceiveCommand. O〇oOjxhbf queues pushWithCallback on an
 * executor. That method opens a repository and wraps the callback's commands as CommandRefUpdate
 * objects. It then obtains a Transport for uri, applying remoteConfig when present, and pushRefs
 * checks two refs against the peer's advertised refs before pushing the batch. Once the transport
 * is closed, applyResult maps every update's status onto its command and the peer's ref map goes
 * to the callback. 〇O8jxhbf uses the same transport setup but fetches from the peer through
 * advertiseRefs.
 */
package unnamed;

import org.eclipse.jgit.lib.AnyObjectId;
import org.eclipse.jgit.lib.Repository;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.jgit.annotations.Nullable;
import org.eclipse.jgit.errors.NotSupportedException;
import org.eclipse.jgit.errors.TransportException;
import org.eclipse.jgit.internal.ketch.KetchLeader;
import org.eclipse.jgit.internal.ketch.KetchReplica;
import org.eclipse.jgit.lib.ObjectId;
import org.eclipse.jgit.lib.Ref;
import org.eclipse.jgit.lib.Ref.Storage;
import org.eclipse.jgit.transport.ReceiveCommand;
import org.eclipse.jgit.transport.ReceiveCommand.Result;
import org.eclipse.jgit.transport.RemoteConfig;
import org.eclipse.jgit.transport.RemoteRefUpdate;
import org.eclipse.jgit.transport.Transport;
import org.eclipse.jgit.transport.URIish;

/** A remote peer's log accessed over the network (by default). */
public class RemoteReplica extends KetchReplica {
	/**
	 * Every transport is obtained for this address, and it also appears in the string built by
	 * 〇o〇0O〇0Ojxhbf.
	 */
	private final URIish uri;
	/**
	 * May be null; when set, it is applied to each transport before use.
	 */
	private final RemoteConfig remoteConfig;

	/**
	 * Initialize a replica.
	 *
	 * @param parent
	 *            leader this replica is working for.
	 * @param nodeId
	 *            node identifier.
	 * @param uri
	 *            address of this replica.
	 * @param settings
	 *            settings for the replica.
	 * @param remoteConfig
	 *            configuration for the replica.
	 */
	public RemoteReplica(KetchLeader parent, String nodeId, URIish uri,
			ReplicaSettings settings, @Nullable RemoteConfig remoteConfig) {
		super(parent, nodeId, settings);
		this.uri = uri;
		this.remoteConfig = remoteConfig;
	}

	/**
	 * Used when a precondition check fails: the batch's commands go to ReceiveCommand.〇O8jxhbf in
	 * one call and pushRefs returns before anything is pushed.
	 */
	private static void rejectAll(List<CommandRefUpdate> updates) {
		List<ReceiveCommand> cmds = new ArrayList<>(updates.size());
		for (CommandRefUpdate u : updates) {
			cmds.add(u.command);
		}
		ReceiveCommand.〇O8jxhbf(cmds);
	}

	/**
	 * Each command produced by o8o0jxhbf is added to both the list and the name map, so it is
	 * pushed and later gets applyResult. A new entry replaces an existing map entry with the same
	 * name.
	 */
	private void addAllRefUpdates(Repository git,
			List<CommandRefUpdate> updates, Map<String, RemoteRefUpdate> byName,
			Map<String, Ref> remoteRefs, ObjectId newId) throws IOException {
		for (ReceiveCommand c : o8o0jxhbf(git, remoteRefs, newId)) {
			CommandRefUpdate u = new CommandRefUpdate(c);
			updates.add(u);
			byName.put(u.〇o0〇o0jxhbf(), u);
		}
	}

	/**
	 * The checked IOException from the CommandRefUpdate constructor becomes IllegalStateException,
	 * which pushWithCallback catches and reports through cb.setException.
	 */
	private static List<CommandRefUpdate> wrapCommands(
			Collection<ReceiveCommand> commands) {
		try {
			List<CommandRefUpdate> updates = new ArrayList<>(commands.size());
			for (ReceiveCommand c : commands) {
				updates.add(new CommandRefUpdate(c));
			}
			return updates;
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * LinkedHashMap keeps the commands' order; when two updates share a ref name, the later one
	 * wins.
	 */
	private static Map<String, RemoteRefUpdate> indexByRef(
			List<CommandRefUpdate> updates) {
		Map<String, RemoteRefUpdate> r = new LinkedHashMap<>();
		for (CommandRefUpdate u : updates) {
			r.put(u.〇o0〇o0jxhbf(), u);
		}
		return r;
	}

	/**
	 * cb.done runs only after executePush returns normally. A failure during the push is reported
	 * with the open repository, while failing to open it is reported with a null repository.
	 */
	private void pushWithCallback(PushCallback cb) {
		try (Repository git = Oojxhbf().O〇o8ooOo〇jxhbf()) {
			try {
				executePush(git, cb);
				cb.done(git);
			} catch (Throwable t) {
				cb.setException(git, t);
			}
		} catch (IOException err) {
			cb.setException(null, err);
		}
	}

	/**
	 * Returns true when the peer's current value for the update's ref equals the update's expected
	 * old id.
	 */
	private static boolean verifyNotChanged(Map<String, Ref> remoteRefs,
			RemoteRefUpdate u) {
		// Reject the command with a lock failure if the peer's ref no longer
		// has the expected old id.
		Ref now = remoteRefs.get(u.〇o0〇o0jxhbf());
		ObjectId old = u.O8〇oO8〇88jxhbf();
		if (!AnyObjectId.isEqual(KetchReplica.O〇80Oo0Ojxhbf(now), old)) {
			((CommandRefUpdate) u).command.O〇jxhbf(Result.LOCK_FAILURE);
			return false;
		}
		return true;
	}

	/**
	 * Stores the peer's refs in spec and then fetches the wanted refs the peer has, skipping those
	 * whose O8〇oO8〇88jxhbf() is null. Each wanted raw object id is wrapped as a NETWORK ref named
	 * by its hex id. No objects are excluded.
	 */
	private void advertiseRefs(Transport tn, PushSpec spec)
			throws NotSupportedException, TransportException {
		try (PushTransport pt = tn.o〇88jxhbf()) {
			Map<String, Ref> remoteRefs = pt.getRefsMap();
			spec.setRefs(remoteRefs);

			List<Ref> refs = new ArrayList<>();
			for (String name : spec.getWantRefs()) {
				Ref ref = remoteRefs.get(name);
				if (ref != null && ref.O8〇oO8〇88jxhbf() != null) {
					refs.add(ref);
				}
			}
			for (ObjectId id : spec.getWantObjects()) {
				refs.add(new RefFactory.NetworkRef(Storage.NETWORK,
						id.name(), id));
			}
			pt.fetch(BatchOptions.DEFAULT, refs, Collections.emptySet());
		}
	}

	/**
	 * The returned map is the peer's ref map read when the push connection opened. Example: if the
	 * first checked ref moved on the peer, every command is rejected, nothing is pushed, and that
	 * map is still returned.
	 */
	private Map<String, Ref> pushRefs(Repository git, Transport tn,
			List<CommandRefUpdate> updates) throws IOException {
		Map<String, RemoteRefUpdate> byName = indexByRef(updates);
		try (RefPushWriter pos = tn.OO880jxhbf()) {
			Map<String, Ref> remoteRefs = pos.getRefsMap();

			RemoteRefUpdate u;
			u = byName.get(O〇〇〇ojxhbf().〇o〇0O〇0Ojxhbf());
			if (u != null && !verifyNotChanged(remoteRefs, u)) {
				rejectAll(updates);
				return remoteRefs;
			}

			// u is reassigned here, so only the second checked ref's update can trigger the
			// ALL_REFS expansion below, with its new id as the target.
			u = byName.get(O〇〇〇ojxhbf().〇〇jxhbf());
			if (u != null && !verifyNotChanged(remoteRefs, u)) {
				rejectAll(updates);
				return remoteRefs;
			}

			if (u != null && OO〇8jxhbf() == CommitMethod.ALL_REFS) {
				addAllRefUpdates(git, updates, byName, remoteRefs, u.〇O8jxhbf());
			}

			// byName is pushed rather than updates; both hold the entries added by
			// addAllRefUpdates.
			pos.push(BatchOptions.DEFAULT, byName);
			return remoteRefs;
		}
	}

	private void executePush(Repository git, PushCallback cb)
			throws NotSupportedException, TransportException, IOException {
		List<CommandRefUpdate> updates = wrapCommands(cb.getCommands());
		Map<String, Ref> afterPush;
		try (Transport tn = Transport.o〇〇oo〇ojxhbf(git, uri)) {
			RemoteConfig s = getRemoteConfig();
			if (s != null) {
				tn.〇Ooojxhbf(s);
			}
			tn.O0o8〇0〇oOjxhbf(true);
			afterPush = pushRefs(git, tn, updates);
		}

		// Statuses are copied only after the transport is closed and only for the original
		// commands, not for those added under ALL_REFS.
		for (CommandRefUpdate u : updates) {
			u.applyResult();
		}
		cb.setRefs(afterPush);
	}

	/** Ref update that copies its push status back to its command. */
	public static class CommandRefUpdate extends RemoteRefUpdate {
		/**
		 * The command that applyResult updates with the push outcome.
		 */
		public final ReceiveCommand command;

		public CommandRefUpdate(ReceiveCommand c) throws IOException {
			super(null,
					null,
					c.〇〇jxhbf(),
					c.o0o8〇jxhbf(),
					true,
					null,
					c.OO〇8jxhbf());
			command = c;
		}

		/**
		 * Commands that already have a result, such as a LOCK_FAILURE from verifyNotChanged, are
		 * left alone. OK, NON_EXISTING and UP_TO_DATE all count as success. Any unmapped status
		 * becomes REJECTED_OTHER_REASON with the status name as its message.
		 */
		public void applyResult() {
			if (command.O〇o8ooOo〇jxhbf() == Result.NOT_ATTEMPTED) {
				switch (Oo0jxhbf()) {
				case OK:
				case NON_EXISTING:
				case UP_TO_DATE:
					command.O〇jxhbf(Result.OK);
					break;

				case REJECTED_NONFASTFORWARD:
					command.O〇jxhbf(Result.REJECTED_NONFASTFORWARD);
					break;

				case REJECTED_NODELETE:
					command.O〇jxhbf(Result.REJECTED_NODELETE);
					break;

				case REJECTED_OTHER_REASON:
					command.O8jxhbf(
							Result.REJECTED_OTHER_REASON,
							〇Ooojxhbf());
					break;

				default:
					command.O8jxhbf(
							Result.REJECTED_OTHER_REASON,
							Oo0jxhbf().name());
					break;
				}
			}
		}
	}

	/** @return address of the replica storage location. */
	public URIish getUri() {
		return uri;
	}

	@Override
	public void O〇oOjxhbf(PushCallback cb) {
		// Returns at once; the push and its callback run on the executor.
		O〇〇〇ojxhbf().〇oOjxhbf().execute(() -> pushWithCallback(cb));
	}

	/** @return remote settings, or null. */
	@Nullable
	public RemoteConfig getRemoteConfig() {
		return remoteConfig;
	}

	@Override
	public void 〇O8jxhbf(Repository db, PushSpec spec)
			throws NotSupportedException, TransportException {
		try (Transport tn = Transport.o〇〇oo〇ojxhbf(db, uri)) {
			RemoteConfig s = getRemoteConfig();
			if (s != null) {
				tn.〇Ooojxhbf(s);
			}
			advertiseRefs(tn, spec);
		}
	}

	@Override
	public String 〇o〇0O〇0Ojxhbf() {
		// Formats the two values as the o0o8〇jxhbf() value, " @ ", then the uri.
		return String.format("%s @ %s", o0o8〇jxhbf(), getUri());
	}
}
