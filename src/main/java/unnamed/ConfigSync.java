package unnamed;

/** The host config's sync state: the stored config JSON, and when the next sync may run (PrivacyPolicyManager holds it
 * back while the privacy dialog is up). */
public final class ConfigSync {
    private static volatile long notBefore;

    private ConfigSync() {
    }

    /** The stored host-config JSON ("" while none was saved). */
    public static String read() {
        return new PreferenceStore(MainSdk.getApp(), CipherUtil2.decrypt("")).getString(CipherUtil2.decrypt(""));
    }

    public static void save(String json) {
        new PreferenceStore(MainSdk.getApp(), CipherUtil2.decrypt("")).putString(CipherUtil2.decrypt(""), json);
    }

    public static void delay(long millis) {
        notBefore = System.currentTimeMillis() + millis;
    }
}
