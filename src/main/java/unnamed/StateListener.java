/*
 * Listener with a no-argument completion callback and a loading-flag callback.
 */
package unnamed;

/**
 * 状态监听接口
 */
public interface StateListener {
    void onCompleted();

    void onStateChanged(boolean isLoading);
}
