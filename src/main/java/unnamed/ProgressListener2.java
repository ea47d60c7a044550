/*
 * Callback for progress values and for events carrying a code and a message.
 */
package unnamed;

/**
 * 进度监听器
 */
public interface ProgressListener2 {

    void onProgress(double progress);

    void onEvent(int code, String msg);
}
