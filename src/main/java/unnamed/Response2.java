/*
 * Extends RefreshPart with a boolean setNoMoreData call restricted to library use.
 */
package unnamed;

import androidx.annotation.RestrictTo;

public interface Response2 extends RefreshPart {
    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    boolean setNoMoreData(boolean arg1);
}
