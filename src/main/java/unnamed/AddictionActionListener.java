/*
 * One no-argument callback, so a lambda can supply it.
 */
package unnamed;

/** What the anti-addiction flow does when the player must leave the app. */
public interface AddictionActionListener {
    void onExit();
}
