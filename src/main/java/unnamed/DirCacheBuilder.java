package unnamed;

import org.eclipse.jgit.internal.JGitText;
import org.eclipse.jgit.dircache.DirCacheEditor;
import org.eclipse.jgit.lib.ObjectReader;
import org.eclipse.jgit.lib.AnyObjectId;
import java.io.IOException;
import java.text.MessageFormat;
import java.util.Arrays;

import org.eclipse.jgit.dircache.DirCache;

/** Builds the entries of a {@link DirCache} by adding new entries. */
public class DirCacheBuilder extends DirCacheEditor {
	private boolean sorted;

	public DirCacheBuilder(final DirCache dc, final int ecnt) {
		super(dc, ecnt);
	}

	private void checkOrder(final FileMetadata newEntry) {
		if (sorted && entryCount > 0) {
			final FileMetadata lastEntry = entries[entryCount - 1];
			final int cmp = DirCache.〇o0〇o0jxhbf(lastEntry, newEntry);
			if (cmp > 0)
				sorted = false;
			else if (cmp == 0) {
				final int lastStage = lastEntry.stage();
				final int nextStage = newEntry.stage();
				if (lastStage == nextStage)
					throw newPathError(newEntry, JGitText.get().duplicateStagesNotAllowed);
				else if (lastStage == 0 || nextStage == 0)
					throw newPathError(newEntry, JGitText.get().mixedStagesNotAllowed);
				else if (lastStage > nextStage)
					sorted = false;
			}
		}
	}

	private static IllegalStateException newPathError(
			final FileMetadata ent, final String msg) {
		return new IllegalStateException(String.format(
				"%s: %d %s",
				msg,
				Integer.valueOf(ent.stage()),
				ent.path()));
	}

	private static TreeCursor enterSubtree(final TreeCursor tw,
			ObjectReader reader) throws IOException {
		final TreeCursor sub = tw.enter(reader);
		return sub.isEof() ? sub.next() : sub;
	}

	private static boolean isSubtree(final TreeCursor tw) {
		return (tw.mode() & 0170000) == 0040000;
	}

	private static TreeCursor newWalker(byte []buffer, ObjectReader reader,
			final AnyObjectId treeId) throws IOException {
		return new TreeCursor(buffer, reader, treeId);
	}

	private void sortAndValidate() {
		Arrays.sort(entries, 0, entryCount, DirCache.〇oOjxhbf);
		for (int next = 1; next < entryCount; next++) {
			final FileMetadata a = entries[next - 1];
			final FileMetadata b = entries[next];
			if (DirCache.〇o0〇o0jxhbf(a, b) == 0) {
				final int aStage = a.stage();
				final int bStage = b.stage();
				if (aStage == bStage)
					throw newPathError(b, JGitText.get().duplicateStagesNotAllowed);
				else if (aStage == 0 || bStage == 0)
					throw newPathError(b, JGitText.get().mixedStagesNotAllowed);
			}
		}
		sorted = true;
	}

	private static FileMetadata newEntry(final int stage, final TreeCursor tw) {
		byte[] srcPath = tw.buffer();
		int pathLen = tw.entryLength();
		byte[] path = new byte[pathLen];
		System.arraycopy(srcPath, 0, path, 0, pathLen);
		final FileMetadata ent = new FileMetadata(path, stage);
		ent.setMode(tw.mode());
		ent.setObjectId(tw.idBuffer(), tw.idOffset());
		return ent;
	}

	/**
	 * Add a single existing entry.
	 * <p>
	 * If the entry's path is not sorted correctly with respect to the existing
	 * entries, the entries are sorted and validated again in {@link #finish()}.
	 *
	 * @param newEntry
	 *            the entry to add.
	 */
	public void add(final FileMetadata newEntry) {
		if (newEntry.pathLength() == 0)
			throw new IllegalArgumentException(MessageFormat.format(
					SettingsStore2.getInstance().emptyPathMessage,
					newEntry.path()));
		checkOrder(newEntry);
		appendEntry(newEntry);
	}

	/**
	 * Add a tree.
	 * <p>
	 * The entire tree is recursively loaded and added. Multiple levels of the
	 * tree hierarchy will be flattened by this method.
	 *
	 * @param buffer
	 *            buffer handed to the tree walker.
	 * @param stage
	 *            stage to apply to the added entries.
	 * @param reader
	 *            reader to scan the tree with.
	 * @param treeId
	 *            identity of the tree to add.
	 * @throws IOException
	 *             a portion of the tree could not be loaded.
	 */
	public void addTree(final byte []buffer, final int stage, ObjectReader reader, AnyObjectId treeId) throws IOException {
		TreeCursor tw = newWalker(buffer, reader, treeId);
		while (!tw.isEof()) {
			if (isSubtree(tw)) {
				tw = enterSubtree(tw, reader);
				continue;
			}

			final FileMetadata newEntry = newEntry(stage, tw);
			checkOrder(newEntry);
			appendEntry(newEntry);
			tw = tw.next();
			break;
		}
		while (!tw.isEof()) {
			if (isSubtree(tw))
				tw = enterSubtree(tw, reader);
			else {
				appendEntry(newEntry(stage, tw));
				tw = tw.next();
			}
		}
	}

	/**
	 * Add a range of existing entries from our source cache.
	 * <p>
	 * If the source entries are not sorted correctly with respect to the
	 * existing entries, the entries are sorted and validated again in
	 * {@link #finish()}.
	 *
	 * @param fromIndex
	 *            first entry to copy.
	 * @param toIndex
	 *            one past the last entry to copy.
	 */
	public void addRange(final int fromIndex, final int toIndex) {
		final FileMetadata first = cache.o0o8〇jxhbf(fromIndex);
		checkOrder(first);
		appendRange(fromIndex, toIndex);
	}

	@Override
	public void finish() {
		if (!sorted)
			sortAndValidate();
		finishEditor();
	}
}
