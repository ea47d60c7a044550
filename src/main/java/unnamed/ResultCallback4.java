/*
 * Success carries the typed value; failure carries only a message string.
 */
package unnamed;

/** Result of an asynchronous call: a value, or a failure message. */
public interface ResultCallback4<T> {
    void onSuccess(T result);

    void onFail(String message);
}
