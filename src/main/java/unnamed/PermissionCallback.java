/*
 * Permission result callback; implementers must handle a grant, while handling a denial is
 * optional.
 */
package unnamed;

public interface PermissionCallback {

    void onGranted();

    default void onDenied() {
    }
}
