/*
 * Empty GWT-compatible class with emulation; its private constructor blocks instantiation.
 */
package unnamed;

import com.google.common.annotations.GwtCompatible;

@GwtCompatible(emulated = true)
public class EmulatedHelper {
    private EmulatedHelper() {}
}
