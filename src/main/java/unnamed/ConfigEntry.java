/*
 * Holds one labelled entry, made of a final label, a changeable AbstractAdManager reference and a
 * numeric weight, plus four shared key constants obtained through CipherUtil2.decrypt.
 */
package unnamed;

public class ConfigEntry {

    public static final String KEY_ONE = CipherUtil2.decrypt("");

    public static final String KEY_TWO = CipherUtil2.decrypt("");

    public static final String KEY_THREE = CipherUtil2.decrypt("");

    public static final String KEY_FOUR = CipherUtil2.decrypt("");

    public final String label;

    public AbstractAdManager config;

    public double weight;

    public ConfigEntry(String label) {
        this.label = label;
    }
}
