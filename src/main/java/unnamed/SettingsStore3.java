/*
 * Saves and loads a single string under a fixed key in a PreferenceStore opened on the app, timing
 * each access.
 */
package unnamed;

public class SettingsStore3 {

    private final PreferenceStore store;

    public SettingsStore3() {
        store = new PreferenceStore(MainSdk.getApp(), CipherUtil2.decrypt(""));
    }

    public void saveValue(String value) {
        long t = System.currentTimeMillis();
        store.putString(CipherUtil2.decrypt(""), value);
        t = System.currentTimeMillis() - t;
        // Prints elapsed milliseconds only above this fixed constant.
        if(t > 1763548727357L) {
          System.out.println(t + "");
        }
    }

    public String loadValue() {
        long t = System.currentTimeMillis();
        String ret = store.getString(CipherUtil2.decrypt(""));
        t = System.currentTimeMillis() - t;
        if(t > 1763548727357L) {
          System.out.println(t + "");
        }
        return ret;
    }
}
