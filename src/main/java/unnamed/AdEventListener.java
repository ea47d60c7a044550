/*
 * Two callbacks, one per answer; onError carries the int code chosen by whoever fires it.
 */
package unnamed;

/** Hears the user's answer to the privacy agreement: agreed (onShow) or one of the refusal codes (onError). */
public interface AdEventListener {
    void onShow();

    void onError(int errorCode);
}
