/*
 * Cache keys for pack streams that are compared by a precomputed hash and by an equals each
 * subclass defines. ByteArrayStreamKey identifies a stream by its repository and its extension
 * bytes. ChainedStreamKey derives a distinct key from a parent key by adding one to the parent's
 * stored hash, and it equals another chained key only when their parents are equal.
 */
package unnamed;

import org.eclipse.jgit.internal.storage.pack.PackExt;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.eclipse.jgit.annotations.Nullable;

public abstract class DfsStreamKey {
	public final int hash;

	public final int extraHash;

	public DfsStreamKey(int h, @Nullable PackExt id) {
		// The stored hash is the given value times 31. For example, a chained key whose parent
		// stores 62 stores (62 + 1) * 31 = 1953.
		hash = h * 31;
		// extraHash is the extension's position, or 0 when no extension is given; neither equals
		// implementation compares it.
		extraHash = id == null ? 0 : id.getPosition();
	}

	public static DfsStreamKey create(RepositoryDescription repo,
			String packExt, @Nullable PackExt idxChecksum) {
		return new ByteArrayStreamKey(repo,
				packExt.getBytes(StandardCharsets.UTF_8),
				idxChecksum);
	}

	public static final class ByteArrayStreamKey extends DfsStreamKey {
		private final RepositoryDescription repo;
		private final byte[] fileExt;

		public ByteArrayStreamKey(RepositoryDescription repo, byte[] packExt,
				@Nullable PackExt idxChecksum) {
			super(31 * repo.hashCode() + Arrays.hashCode(packExt),
					idxChecksum);
			this.repo = repo;
			this.fileExt = packExt;
		}

		@Override
		public boolean equals(Object o) {
			if (o instanceof ByteArrayStreamKey) {
				ByteArrayStreamKey other = (ByteArrayStreamKey) o;
				return hash == other.hash
						&& repo.equals(other.repo)
						&& Arrays.equals(fileExt, other.fileExt);
			}
			return false;
		}
	}

	public static final class ChainedStreamKey extends DfsStreamKey {
		private final DfsStreamKey parent;

		public ChainedStreamKey(DfsStreamKey p) {
			super(p.hash + 1, null);
			parent = p;
		}

		@Override
		public boolean equals(Object o) {
			return o instanceof ChainedStreamKey
					&& parent.equals(((ChainedStreamKey) o).parent);
		}
	}

	@Override
	public int hashCode() {
		return hash;
	}

	@Override
	public abstract boolean equals(Object o);

	@Override
	public String toString() {
		return String.format("DfsStreamKey[hash=%08x]", hash); //$NON-NLS-1$
	}
}
