package unnamed;

import androidx.annotation.RestrictTo;

/** Marker interface restricted to use within the same library. */
@RestrictTo(RestrictTo.Scope.LIBRARY)
public interface InternalApi {}
