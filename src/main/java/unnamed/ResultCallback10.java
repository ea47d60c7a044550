/*
 * One-method interface, so a lambda can receive the ConfigBean directly.
 */
package unnamed;

/** Receives the remote config ConfigManager2.queryConfig fetched. */
public interface ResultCallback10 {
    void onResult(ConfigBean bean);
}
