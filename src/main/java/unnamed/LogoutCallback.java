/*
 * Has a single method, so LogoutDialog.create can be given a lambda.
 */
package unnamed;

/** Told when the player confirms the logout dialog. */
public interface LogoutCallback {
    void onConfirm();
}
