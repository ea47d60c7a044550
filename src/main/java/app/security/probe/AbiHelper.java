/*
 * Holds only the interface through which code asks for the device's ABI list.
 */
package app.security.probe;

public final class AbiHelper {
    /** Lists the ABIs the device runs, best first. */
    public interface AbiSource {
        String[] getAbis();
    }
}
