/*
 * Static switch and cached text for the device id, shared across threads through volatile fields.
 */
package app.security.probe;

/** Device-id switch the registered params can turn off, with the message kept in its place. */
public final class DeviceIdProvider {
    public static volatile boolean enabled = true;
    public static volatile String cachedValue;

    private DeviceIdProvider() {}
}
