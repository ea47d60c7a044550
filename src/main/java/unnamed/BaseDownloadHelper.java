/*
 * Base of the ad sources: a subclass names its task and loads its config. prepare loads the config
 * synchronously, then reports success, and start and stop flip a running flag that isRunning
 * reads. The other methods are defaults a source may override: nothing refused, nothing blocked,
 * no retries, no extra info.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

public abstract class BaseDownloadHelper {
    public boolean enabled = true;
    /**
     * volatile, so a value written by start or stop on one thread is seen by isRunning on another.
     */
    private volatile boolean running = false;

    public interface ResultCallback {
        void onResult(boolean z, String str);
    }

    public abstract String getTaskName();

    public abstract void loadConfig(Context context, EnvConfig adConfig);

    @Deprecated
    public boolean isSupported(int i) {
        return true;
    }

    public boolean isRunning() {
        return this.running;
    }

    public void logStatus(boolean z) {
        LogHelper.warn(null, getTaskName() + CipherUtil2.decrypt(""));
    }

    @Deprecated
    public boolean isLegacyEnabled(int i) {
        return false;
    }

    public void setTag(String str) {
    }

    public boolean isBlocked() {
        return false;
    }

    public void onActivityAttached(Activity activity) {
    }

    public void prepare(Context context, EnvConfig adConfig, ResultCallback resultCallback) {
        loadConfig(context, adConfig);
        if (resultCallback != null) {
            // Success is reported with a null message, and a null callback is skipped.
            resultCallback.onResult(true, null);
        }
    }

    public String getDisplayName() {
        return getTaskName();
    }

    public int getRetryCount() {
        return 0;
    }

    public String getExtraInfo() {
        return null;
    }

    public void stop() {
        this.running = false;
    }

    public void start() {
        this.running = true;
    }
}
