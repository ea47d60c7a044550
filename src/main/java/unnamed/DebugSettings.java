/*
 * Exposes one static string through a getter; the class has no setter and cannot be instantiated.
 */
package unnamed;

/** Values the debug tool sets for a debug build; null while none is set. */
public final class DebugSettings {
    private static String debugVersionCode;

    private DebugSettings() {
    }

    public static String getDebugVersionCode() {
        return debugVersionCode;
    }
}
