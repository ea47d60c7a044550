/*
 * Registers a configuration entry on initialize, choosing between two paths depending on whether
 * ComponentRegistry3 holds a LifecycleCallback. Without one, only the key from getKey is passed to
 * addWithPrefix. With one, a VersionInfo is read through readStaticPair, its targetName is stored
 * under the same key, and the suffix from getSuffix is passed to addIfNotEmpty. getKey and
 * getSuffix each return a value produced by CipherUtil2.decrypt.
 */
package unnamed;

import android.content.Context;

public final class ConfigInitializer extends BaseInitializer {
    public ConfigInitializer(BaseInitializer parent) {
        super(parent);
    }

    @Override
    public void initialize(Context context) {
        AdVersionRegistry.VersionInfo versionInfo;
        long startTime = System.currentTimeMillis();
        LifecycleCallback callback = (LifecycleCallback) ComponentRegistry3.getInstance((Class) LifecycleCallback.class);
        // A missing callback skips the version lookup entirely, so neither the string entry nor
        // the suffix is added on this path.
        if (callback == null) {
            this.addWithPrefix(this.getKey());
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1763548716759L) {
                System.out.println(elapsed + "");
            }

        } else {
            versionInfo = this.readStaticPair(CipherUtil2.decrypt(""));
            // readStaticPair may yield null; then no string entry is written, but the suffix step
            // below still runs.
            if (versionInfo != null) {
                this.addStringEntry(this.getKey(), versionInfo.targetName);
            }

            this.addIfNotEmpty(this.getSuffix());
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1763548716759L) {
                System.out.println(elapsed + "");
            }

        }
    }

    @Override
    public String getKey() {
        long startTime = System.currentTimeMillis();
        String key = CipherUtil2.decrypt("");
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548716759L) {
            System.out.println(elapsed + "");
        }

        return key;
    }

    @Override
    public String getSuffix() {
        long startTime = System.currentTimeMillis();
        String suffix = CipherUtil2.decrypt("");
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548716759L) {
            System.out.println(elapsed + "");
        }

        return suffix;
    }
}
