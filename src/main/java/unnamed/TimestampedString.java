/*
 * Mutable pair of a string and the wall-clock milliseconds at which create was called.
 */
package unnamed;

public class TimestampedString {
    public String value;
    public long timestampMs;

    public static TimestampedString create(String value) {
        TimestampedString str = new TimestampedString();
        str.value = value;
        str.timestampMs = System.currentTimeMillis();
        return str;
    }
}
