package unnamed;

/**
 * Holds a key/value pair whose equality and hash depend only on the key, so two items with the
 * same key but different values are equal.
 */
public final class ConfigItem2 {
    private String key;
    private String value;

    public ConfigItem2(String k,String v){
        key=k;
        value=v;
    }

    public final String getKey() {
        return key;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (other == null) return false;
        // Requires the exact class, so no other type ever compares equal.
        if (ConfigItem2.class != other.getClass()) return false;
        ConfigItem2 item = (ConfigItem2) other;

        // A null key equals only another null key.
        if (key == null) {
            if (item.getKey() != null)
                return false;
        } else if (!key.equals(item.getKey()))
            return false;
        return true;
    }

    @Override
    public final int hashCode() {
        int result = 1;
        // Starts from 1, so a null key hashes to 31*1+0 = 31.
        result = 31 * result + ((key == null) ? 0 : key.hashCode());
        return result;
    }

    @Override
    public final String toString() {
        return "ConfigItem{" +
                "mKey='" + key + '\'' +
                ", mValue='" + value + '\'' +
                '}';
    }

    public final String getValue() {
        return value;
    }
}
