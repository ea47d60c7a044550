/*
 * Declares a listener with two no-argument notifications, onReady and onDone.
 */
package unnamed;

public interface Callback4 {

    void onReady();

    void onDone();
}
