/*
 * Defines a final fetch request type. Its mutable Builder collects wanted and held object ids, ref
 * names, a depth, a filter spec and a name, then passes them to the FetchRequest constructor,
 * along with 0 and an empty list for the two remaining arguments.
 */
package unnamed;

import org.eclipse.jgit.transport.FilterSpec;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

import org.eclipse.jgit.annotations.NonNull;
import org.eclipse.jgit.annotations.Nullable;
import org.eclipse.jgit.lib.ObjectId;

public final class FetchRequest2 extends FetchRequest {

	public FetchRequest2(@NonNull Set<ObjectId> wants, int depth, @NonNull Set<ObjectId> haves,
						@NonNull FilterSpec mode, @NonNull Set<String> refs, @Nullable String name) {
		super(wants, depth, haves, mode, refs, 0, Collections.emptyList(), name);
	}

	/**
	 * The sets drop duplicate ids and refs, and build hands over these same set instances rather
	 * than new ones.
	 */
	public static final class Builder {
		public final Set<ObjectId> wants;

		public final Set<ObjectId> haves;

		public final Set<String> refs;

		public int depth;

		public FilterSpec mode;

		public String name;

		/**
		 * Defaults are depth 0, no filter and a null name.
		 */
		public Builder() {
			wants = new HashSet<>();
			haves = new HashSet<>();
			depth = 0;
			mode = FilterSpec.NO_FILTER;
			refs = new HashSet<>();
		}

		public FetchRequest2 build() {
			return new FetchRequest2(
					wants, depth, haves, mode, refs, name);
		}

		public Builder addWant(ObjectId obj) {
			wants.add(obj);
			return this;
		}

		public Builder setDepth(int d) {
			depth = d;
			return this;
		}

		public Builder addHave(ObjectId obj) {
			haves.add(obj);
			return this;
		}

		/**
		 * A null spec throws NullPointerException here rather than at build.
		 */
		public Builder setMode(@NonNull FilterSpec m) {
			mode = Objects.requireNonNull(m);
			return this;
		}

		/**
		 * A null collection throws NullPointerException from addAll.
		 */
		public Builder addRefs(Collection<String> refs) {
			this.refs.addAll(refs);
			return this;
		}

		public Builder setName(String sourceRemoteName) {
			this.name = sourceRemoteName;
			return this;
		}
	}
}
