/*
 * Carries a success flag, an int code and a message text to one listener method.
 */
package unnamed;

/** Hears how an SDK start ended. */
public interface ResultCallback {
    void onResult(boolean result, int code, String message);
}
