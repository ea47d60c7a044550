/*
 * Holds the parameters of one fetch request: wanted and common object ids, depth, filter spec,
 * capability names, flags, raw lines and an optional message. Each value sits in a public final
 * field, and the matching getter returns that same reference.
 */
package unnamed;

import org.eclipse.jgit.transport.FilterSpec;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import org.eclipse.jgit.annotations.NonNull;
import org.eclipse.jgit.annotations.Nullable;
import org.eclipse.jgit.lib.ObjectId;

public abstract class FetchRequest {
    public final Set<ObjectId> wantIds;
    public final int depth;
    public final Set<ObjectId> commonIds;
    public final FilterSpec options;
    public final Set<String> capabilities;
    public final int flags;
    public final List<String> lines;
    @Nullable
    public final String message;

    public FetchRequest(
            @NonNull Set<ObjectId> wantIds,
            int depth,
            @NonNull Set<ObjectId> commonIds,
            @NonNull FilterSpec options,
            @NonNull Set<String> capabilities,
            int flags,
            @NonNull List<String> lines,
            @Nullable String message) {
        // Each check runs before its field is assigned, so the first null collection or filter
        // spec throws NullPointerException from the constructor. depth and flags accept any int,
        // including zero or negative values, and message may be null.
        Objects.requireNonNull(wantIds);
        // The set is stored as given rather than copied, so later changes the caller makes to it
        // show through getWantIds; the other collections behave the same way.
        this.wantIds = wantIds;
        this.depth = depth;
        Objects.requireNonNull(commonIds);
        this.commonIds = commonIds;
        Objects.requireNonNull(options);
        this.options = options;
        Objects.requireNonNull(capabilities);
        this.capabilities = capabilities;
        this.flags = flags;
        Objects.requireNonNull(lines);
        this.lines = lines;
        this.message = message;
    }

    @Nullable
    public String getMessage() {
        return this.message;
    }

    public int getDepth() {
        return this.depth;
    }

    @NonNull
    public Set<ObjectId> getCommonIds() {
        return this.commonIds;
    }

    @NonNull
    public FilterSpec getOptions() {
        return this.options;
    }

    @NonNull
    public Set<String> getCapabilities() {
        return this.capabilities;
    }

    @NonNull
    public List<String> getLines() {
        return this.lines;
    }

    public int getFlags() {
        return this.flags;
    }

    @NonNull
    public Set<ObjectId> getWantIds() {
        return this.wantIds;
    }
}
