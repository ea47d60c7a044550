/*
 * Generic one-value callback; TimeoutCallback passes it either a real result or the timeout value.
 */
package unnamed;

/** Receives one result value. */
public interface ResultCallback11<T> {
    void onResult(T result);
}
