/*
 * A bare completion callback that takes no arguments and returns nothing.
 */
package unnamed;

/**
 * 一个单纯的回调
 */
public interface Callback2 {
    void onComplete();
}
