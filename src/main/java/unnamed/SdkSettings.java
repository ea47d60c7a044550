/*
 * Eager singleton; isCacheShareEnabled returns false on every call and nothing here can change
 * that.
 */
package unnamed;

/** The SDK's switches LoaderItem consults: sharing cached ads between positions, which no file switches on. */
public final class SdkSettings {
    private static final SdkSettings INSTANCE = new SdkSettings();

    public static SdkSettings getInstance() {
        return INSTANCE;
    }

    public boolean isCacheShareEnabled() {
        return false;
    }
}
