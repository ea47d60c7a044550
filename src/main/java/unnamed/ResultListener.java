/*
 * Two events: a bare action notice, and a result with a success flag and an id.
 */
package unnamed;

/** Part of the ad SDK config (EnvConfig). */
public interface ResultListener {
    void onAction();

    void onResult(boolean success, String id);
}
