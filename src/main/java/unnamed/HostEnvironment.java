/*
 * A singleton holding one int, volatile so a version set on one thread is seen on the others. It
 * reads 0 until setVersion is called.
 */
package unnamed;

/** The ad SDK plugin host: its version code decides which value-array form the bridge code uses. */
public final class HostEnvironment {
    private static final HostEnvironment INSTANCE = new HostEnvironment();
    private volatile int version;

    public static HostEnvironment getInstance() { return INSTANCE; }

    public int getVersion() { return version; }

    public void setVersion(int version) { this.version = version; }
}
