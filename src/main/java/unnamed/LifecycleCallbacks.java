/*
 * Callback contract with four lifecycle hooks: resume, pause, stop and destroy.
 */
package unnamed;

/**
 * 生命周期回调接口。
 */
public interface LifecycleCallbacks {

    void onResume();

    void onPause();

    void onStop();

    void onDestroy();
}
