/*
 * Every method has an empty default body, so an implementer overrides only the events it needs,
 * and any of them can be called safely.
 */
package unnamed;

/**
 * Common supertype of the login and loader callbacks: what every login dialog answers (the privacy agreement not
 * accepted, close), and the start/finish/cancel events the SDK's own callbacks take.
 */
public interface BaseCallback {
    default void showPrivacyError() {
    }

    default void dismissDialog() {
    }

    default void onCancel() {
    }

    default void onFinish() {
    }
}
