/*
 * Callback extending BaseCallback: success with an ad id, error, close, start.
 */
package unnamed;

public interface LoaderCallback extends BaseCallback {

    void onSuccess(String adId);

    void onError(String error);

    void onClose();

    void onStart2();
}
