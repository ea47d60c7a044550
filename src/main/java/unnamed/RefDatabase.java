package unnamed;

import org.eclipse.jgit.lib.RefRename;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.eclipse.jgit.annotations.NonNull;
import org.eclipse.jgit.annotations.Nullable;
import org.eclipse.jgit.lib.ObjectId;
import org.eclipse.jgit.lib.Ref;
import org.eclipse.jgit.lib.RefUpdate;

/** Abstraction of name to ObjectId mapping. */
public abstract class RefDatabase {
	/** Empty prefix, matching every reference name. */
	public static final String ROOT_PREFIX = "";

	public static final int SYMREF_DEPTH = 5;

	/**
	 * Prefixes tried, in this order, when looking up a short reference name.
	 */
	public static final String[] SEARCH_PATH = { ROOT_PREFIX, "refs/", "refs/tags/",
			"refs/heads/", "refs/remotes/" };

	/**
	 * Attempt to discover a reference using a local name.
	 * <p>
	 * The first ref found in the following sequence is returned:
	 * <ol>
	 * <li><i>name</i>
	 * <li>{@code refs/<name>}
	 * <li>{@code refs/tags/<name>}
	 * <li>{@code refs/heads/<name>}
	 * <li>{@code refs/remotes/<name>}
	 * </ol>
	 *
	 * @param refs a map of reference names to references
	 * @param name the name to look for. May be a short name.
	 * @return the reference, if found, or {@code null} if no such reference
	 *         exists
	 */
	@Nullable
	public static Ref findRef(Map<String, Ref> refs, String name) {
		// ROOT_PREFIX comes first so an exact full name wins. For "master" the keys tried are
		// "master", "refs/master", "refs/tags/master", "refs/heads/master", "refs/remotes/master",
		// so a tag shadows a branch with the same short name.
		for (String prefix : SEARCH_PATH) {
			Ref r = refs.get(prefix + name);
			if (r != null) {
				return r;
			}
		}
		return null;
	}

	/**
	 * Look up a reference by a possibly short name.
	 *
	 * @param name the name to look for.
	 * @return the reference, or {@code null} if none was found.
	 * @throws java.io.IOException the reference space cannot be accessed.
	 * @deprecated use {@link #lookupRef(String)}
	 */
	@Deprecated
	@Nullable
	public final Ref getRef(String name) throws IOException {
		return lookupRef(name);
	}

	/**
	 * Read the references with the given full names.
	 *
	 * @param names full names of the references to read.
	 * @return a map from name to reference, holding only the references found.
	 * @throws java.io.IOException the reference space cannot be accessed.
	 */
	@NonNull
	public Map<String, Ref> readExactRefs(String... names) throws IOException {
		// Keys are the names as passed. Names with no ref get no entry, and a repeated name keeps
		// a single entry.
		Map<String, Ref> result = new HashMap<>(names.length);
		for (String name : names) {
			Ref ref = readRef(name);
			if (ref != null) {
				result.put(name, ref);
			}
		}
		return result;
	}

	/**
	 * Read the first existing reference among the given full names.
	 *
	 * @param names full names of the references to try, in order.
	 * @return the first reference found, or {@code null}.
	 * @throws java.io.IOException the reference space cannot be accessed.
	 */
	@Nullable
	public Ref readFirstRef(String... names) throws IOException {
		// readRef is called in array order and stops at the first hit, so later names are never
		// read.
		for (String name : names) {
			Ref ref = readRef(name);
			if (ref != null) {
				return ref;
			}
		}
		return null;
	}

	/**
	 * Look up a reference by a possibly short name, trying each prefix of
	 * {@link #SEARCH_PATH} in order.
	 *
	 * @param name the name to look for.
	 * @return the reference, or {@code null} if none was found.
	 * @throws java.io.IOException the reference space cannot be accessed.
	 */
	@Nullable
	public final Ref lookupRef(String name) throws IOException {
		// Builds the full candidate names in SEARCH_PATH order and lets readFirstRef pick the
		// first that exists.
		String[] names = new String[SEARCH_PATH.length];
		for (int i = 0; i < SEARCH_PATH.length; i++) {
			names[i] = SEARCH_PATH[i] + name;
		}
		return readFirstRef(names);
	}

	/**
	 * Get the names of existing references that conflict with {@code name}.
	 *
	 * @param name the proposed reference name.
	 * @return the conflicting reference names; empty if there are none.
	 * @throws java.io.IOException the reference space cannot be accessed.
	 */
	@NonNull
	public Collection<String> getConflictingNames(String name) throws IOException {
		// All refs are read once and reused for both checks below.
		Map<String, Ref> allRefs = readRefs(ROOT_PREFIX);
		// An existing ref named like a parent path of name conflicts with it
		for (int lastSlash = name.lastIndexOf('/'); lastSlash > 0; lastSlash = name
				.lastIndexOf('/', lastSlash - 1)) {
			// Parents are checked longest first; for "refs/heads/a/b" that is "refs/heads/a", then
			// "refs/heads", then "refs". The loop stops at lastSlash 0, so an empty parent is
			// never tried.
			String parent = name.substring(0, lastSlash);
			if (allRefs.containsKey(parent)) {
				// Only the first conflicting parent is reported, and names below name are not
				// searched in that case.
				return Collections.singletonList(parent);
			}
		}
		// Existing refs below name, used as a directory, conflict with it
		List<String> conflicting = new ArrayList<>();
		// The trailing slash keeps a sibling such as "a/bc" from matching "a/b".
		String prefix = name + '/';
		for (String refName : allRefs.keySet()) {
			if (refName.startsWith(prefix)) {
				conflicting.add(refName);
			}
		}
		return conflicting;
	}

	/**
	 * Create a reference update to write a new value into this reference.
	 *
	 * @param name
	 *            name of the reference.
	 * @param detach
	 *            whether to detach a symbolic reference.
	 * @return update operation for this reference.
	 * @throws java.io.IOException
	 *             the reference space cannot be accessed.
	 */
	@NonNull
	public abstract RefUpdate newUpdate(String name, boolean detach)
			throws IOException;

	/**
	 * Create a new batch update for this database.
	 *
	 * @return a new batch update.
	 */
	@NonNull
	public ReceivePackHandler batchUpdate() {
		return new ReceivePackHandler(this);
	}

	/**
	 * Create an update command to rename one reference to another.
	 *
	 * @param fromName
	 *            name the caller wants to rename the reference from.
	 * @param toName
	 *            name the caller wants to rename the reference to.
	 * @return update operation to perform this rename.
	 * @throws java.io.IOException
	 *             the reference space cannot be accessed.
	 */
	@NonNull
	public abstract RefRename newRename(String fromName, String toName)
			throws IOException;

	/**
	 * Determine if an atomic update is supported.
	 *
	 * @return {@code false} by default.
	 */
	public boolean isAtomicSupported() {
		return false;
	}

	/**
	 * Determine if a rename operation is supported.
	 *
	 * @return {@code false} by default.
	 * @throws java.io.IOException
	 *             may be thrown by implementations.
	 */
	public boolean isRenameSupported() throws IOException {
		return false;
	}

	/**
	 * Set up the database
	 *
	 * @throws java.io.IOException
	 *             the database could not be created.
	 */
	public abstract void create() throws IOException;

	/**
	 * Release this database.
	 */
	public abstract void dispose();

	/**
	 * Close any resources held by this database.
	 */
	public void close() {
		// Do nothing by default.
	}

	/**
	 * Determine if a proposed reference name is already in use.
	 *
	 * @param refName
	 *            the reference name to test.
	 * @return true if the name is in use.
	 * @throws java.io.IOException
	 *             the reference space cannot be accessed.
	 */
	public abstract boolean isNameUsed(String refName) throws IOException;

	/**
	 * Determine if there exists at least one reference.
	 *
	 * @return true if there exists at least one reference.
	 * @throws java.io.IOException
	 *             the references cannot be accessed.
	 */
	public boolean hasRefs() throws IOException {
		return !getAllRefs().isEmpty();
	}

	/**
	 * Returns all known references.
	 *
	 * @return a list of all references.
	 * @throws java.io.IOException
	 *             the references could not be accessed.
	 */
	@NonNull
	public List<Ref> getAllRefs() throws IOException {
		return getRefsByPrefix(ROOT_PREFIX);
	}

	/**
	 * Returns the references starting with any of the given prefixes.
	 *
	 * @param prefixes list of prefixes of references
	 * @return a list of refs
	 * @throws java.io.IOException the references could not be accessed.
	 */
	@NonNull
	public List<Ref> getRefsByPrefixes(String... prefixes) throws IOException {
		List<Ref> ret = new ArrayList<>();
		// A ref matching more than one prefix is added once per match, and the order follows the
		// prefixes.
		for (String prefix : prefixes) ret.addAll(getRefsByPrefix(prefix));
		return Collections.unmodifiableList(ret);
	}

	/**
	 * Returns the references whose names start with prefix.
	 *
	 * @param prefix string
	 * @return an unmodifiable list of the refs with names starting with prefix.
	 * @throws java.io.IOException the references could not be accessed.
	 */
	@NonNull
	public List<Ref> getRefsByPrefix(String prefix) throws IOException {
		// The prefix is split at its last slash: the part up to and including it goes to readRefs,
		// and the rest filters the keys. For "refs/heads/ma", readRefs("refs/heads/") is read and
		// keys starting with "ma" are kept.
		int slash = prefix.lastIndexOf('/');
		Map<String, Ref> refs;
		// With no slash the whole prefix filters all refs, for example "HEA".
		if (slash == -1) {
			refs = readRefs(ROOT_PREFIX);
		} else {
			refs = readRefs(prefix.substring(0, slash + 1));
		}
		// An empty prefix or one ending in '/' leaves nothing to filter, so every value read is
		// returned.
		if (slash + 1 == prefix.length()) {
			return Collections.unmodifiableList(refs.values().stream()
					.collect(Collectors.toList()));
		}
		String p = prefix.substring(slash + 1);
		return Collections.unmodifiableList(refs.entrySet().stream()
				.filter(e -> e.getKey().startsWith(p)).map(e -> e.getValue())
				.collect(Collectors.toList()));
	}

	/**
	 * Returns all references that point at objectId, directly or when peeled.
	 *
	 * @param objectId the object to list references for.
	 * @return set of references
	 * @throws java.io.IOException the database cannot read the reference list.
	 */
	@NonNull
	public Set<Ref> getRefsByObjectId(ObjectId objectId) throws IOException {
		List<Ref> allRefs = getAllRefs();
		// A ref is kept when either of its two ids equals objectId, and the Set drops duplicates.
		// objectId must not be null, since equals is called on it.
		return allRefs.stream().filter(ref ->
				objectId.equals(ref.getObjectId()) || objectId.equals(ref.getPeeledObjectId()))
				.collect(Collectors.toSet());
	}

	/**
	 * Read a single reference by its full name.
	 * <p>
	 * See {@link #lookupRef(String)} to locate a reference by a short name.
	 *
	 * @param name name of the ref to read
	 * @return the reference (if it exists); else {@code null}.
	 * @throws java.io.IOException the reference space cannot be accessed.
	 */
	@Nullable
	public abstract Ref readRef(String name) throws IOException;

	/**
	 * Read all known references.
	 *
	 * @return a list of references.
	 * @throws java.io.IOException the reference space cannot be accessed.
	 */
	@NonNull
	public abstract List<Ref> readAllRefs() throws IOException;

	/**
	 * Read all reference starting with prefix
	 *
	 * @param prefix string
	 * @return a map with all the refs with names starting with prefix
	 * @throws java.io.IOException the reference space cannot be accessed.
	 * @deprecated use {@link #getRefsByPrefix(String)}
	 */
	@Deprecated
	@NonNull
	public abstract Map<String, Ref> readRefs(String prefix) throws IOException;

	/**
	 * Peel a possibly unpeeled reference to obtain its target.
	 *
	 * @param ref
	 *            The reference to peel
	 * @return the peeled reference.
	 * @throws java.io.IOException
	 *             the reference space or object space cannot be accessed.
	 */
	@NonNull
	public abstract Ref peel(Ref ref) throws IOException;

	/**
	 * Whether the database backend supports symbolic links.
	 *
	 * @return {@code false} by default.
	 */
	public boolean supportsSymlinks() {
		return false;
	}
}
