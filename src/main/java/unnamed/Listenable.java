/*
 * Ad lifecycle type that also accepts a Listener through setListener.
 */
package unnamed;

public interface Listenable extends AdLifecycle {

    void setListener(Listener listener);

}
