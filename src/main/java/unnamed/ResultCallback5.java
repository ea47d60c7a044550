/*
 * Callback receiving a Subscription together with an untyped result value.
 */
package unnamed;

public interface ResultCallback5 {
    void onResult(Subscription subscription, Object value);
}
