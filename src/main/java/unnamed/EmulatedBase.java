package unnamed;

import com.google.common.annotations.GwtCompatible;

/**
 * emulated = true marks this type as having a separate GWT-specific implementation.
 */
@GwtCompatible(emulated = true)
public abstract class EmulatedBase {}
