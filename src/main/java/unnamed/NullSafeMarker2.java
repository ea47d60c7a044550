/*
 * Marker type carrying CheckReturnValue and ParametersAreNonnullByDefault annotations, and nothing
 * else.
 */
package unnamed;

import com.google.errorprone.annotations.CheckReturnValue;

import javax.annotation.ParametersAreNonnullByDefault;

@CheckReturnValue
@ParametersAreNonnullByDefault
public interface NullSafeMarker2 {}
