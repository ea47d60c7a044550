/*
 * Keeps one boolean in a PreferenceStore opened on the SDK's application.
 */
package unnamed;

/** Whether the app is still on its first launch, kept in the SDK's preferences. */
public class LaunchState {
    private final PreferenceStore store = new PreferenceStore(MainSdk.getApp(), CipherUtil2.decrypt(""));

    public boolean isFirstLaunch() {
        // Defaults to true while nothing is stored, until setFirstLaunch(false) is called.
        return store.getBoolean(CipherUtil2.decrypt(""), true);
    }

    public void setFirstLaunch(boolean firstLaunch) {
        store.putBoolean(CipherUtil2.decrypt(""), firstLaunch);
    }
}
