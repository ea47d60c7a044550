package unnamed;

/** Callbacks of one ad: shown, clicked, closed, failed. Each defaults to doing nothing. */
public interface AdListener2 {
    default void onAdExposure() {}
    default void onAdClicked() {}
    default void onAdClosed() {}
    default void onAdError() {}
}
