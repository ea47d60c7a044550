package unnamed;

/** When the next remote-config sync may run: PrivacyPolicyManager holds it back while the privacy dialog is up. */
public final class ConfigSync {
    private static volatile long notBefore;

    private ConfigSync() {
    }

    public static void delay(long millis) {
        notBefore = System.currentTimeMillis() + millis;
    }
}
