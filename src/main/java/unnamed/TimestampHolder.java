/*
 * Mutable holder of one public elapsed-milliseconds value, starting at zero.
 */
package unnamed;

public final class TimestampHolder {
    public long elapsedMillis;
}
