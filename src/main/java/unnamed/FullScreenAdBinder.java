/*
 * Adds to the ad lifecycle contract one method, attachListener, which takes a HolderVisitable.
 */
package unnamed;

public interface FullScreenAdBinder extends AdLifecycle {
    void attachListener(HolderVisitable visitable);
}
