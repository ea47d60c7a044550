/*
 * Mutable pair of a string key and a string value. Both fields start as null, and the setters
 * accept any value, null included.
 */
package unnamed;

public class KeyValue {
    private String value;

    public String getValue() {
        return value;
    }

    private String key;

    public void setValue(String value) {
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
