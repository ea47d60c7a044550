/*
 * Callback contract adding start, stop and text-message notifications to BaseCallback.
 */
package unnamed;

public interface AdCallback3 extends BaseCallback {

    void onStart();

    void onStop();

    void onMessage(String msg);

}
