package unnamed;

import com.google.errorprone.annotations.CheckReturnValue;

import javax.annotation.ParametersAreNonnullByDefault;

/**
 * Marker interface whose method parameters are non-null by default
 * and whose return values are expected to be used.
 */
@CheckReturnValue
@ParametersAreNonnullByDefault
public interface NonNullApi2 {}
