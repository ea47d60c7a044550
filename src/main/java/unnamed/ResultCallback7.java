/*
 * One-method int callback usable as a lambda; the value arrives unboxed.
 */
package unnamed;

/** Receives an int result (ResultCallbackAdapter hands it on as an IntHolder2). */
public interface ResultCallback7 {
    void onValue(int value);
}
