/*
 * Supplies a LoginCallbackSink through a single getConfig accessor.
 */
package unnamed;

public interface ConfigSource {
    LoginCallbackSink getConfig();
}
