/*
 * Builds one DisplayImageOptions when the class loads and returns that same object from both
 * getters, so all callers share it. Every other option keeps the builder's default.
 */
package unnamed;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

/** The display options ad images load with: cached in memory and on disk. */
public final class DisplayOptions {
    private static final DisplayImageOptions DEFAULT = new DisplayImageOptions.Builder()
            .cacheInMemory(true).cacheOnDisk(true).build();

    public static DisplayImageOptions getDefault() {
        return DEFAULT;
    }

    public static DisplayImageOptions defaultOptions() {
        return DEFAULT;
    }
}
