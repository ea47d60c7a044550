/*
 * A BaseDownloadHelper that only carries a name. It supports no ad type, enables no legacy mode,
 * ignores configuration and returns its name as the task name. Each method wraps its work in the
 * same elapsed-time check, which prints only when the measured time exceeds a fixed threshold.
 */
package unnamed;

import android.content.Context;

public class NamedOption extends BaseDownloadHelper {
    /**
     * Set only by the constructor and returned by getTaskName; it may be null if null was passed.
     */
    private String name;

    public NamedOption(String name) {
        this.name = name;
    }

    @Override
    public boolean isSupported(int adType) {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1763548727147L) {
            System.out.println(elapsed + "ms)");
        }
        // Returns false for every adType.
        return false;
    }

    @Override
    public void loadConfig(Context context, EnvConfig config) {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1763548727147L) {
            System.out.println(elapsed + "ms)");
        }
    }

    @Override
    public boolean isLegacyEnabled(int adtype) {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1763548727147L) {
            System.out.println(elapsed + "ms)");
        }
        // Returns false for every adtype, as isSupported does.
        return false;
    }

    @Override
    public String getTaskName() {
        long start = System.currentTimeMillis();
        // Returns the stored name unchanged.
        String result = name;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1763548727147L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }
}
