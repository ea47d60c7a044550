/*
 * Lazily creates one process-wide ExtensionBase from the AppConfig2 held by ComponentRegistry3.
 * getInstance uses double-checked locking on the volatile field, locking on ExtensionBase.class.
 * As a result, initProvider runs only while the field is still null and no other thread has filled
 * it. initProvider picks the configured class or falls back to DefaultProvider.
 */
package unnamed;

public class ProviderHolder {
    private static volatile ExtensionBase instance;

    // Falls back to the default provider when disabled, unset or not instantiable.
    private static void initProvider() {
        long __start = System.currentTimeMillis();
        AppConfig2 config = ComponentRegistry3.getInstance(AppConfig2.class);
        // A disabled config and a missing class both give DefaultProvider; an enabled config with
        // a null class still falls back.
        if (config.isDisabled() || config.getImplClass() == null) {
            instance = new DefaultProvider();
            long __cost = System.currentTimeMillis() - __start;
            if (__cost > 1763548717302L) System.out.println(__cost + "ms)");
            return;
        }
        Class<? extends ExtensionBase> clazz = config.getImplClass();
        try {
            // newInstance needs an accessible no-argument constructor. Any Exception it throws
            // leads to DefaultProvider, so a normal return always leaves instance set.
            instance = clazz.newInstance();
        } catch (Exception e) {
            instance = new DefaultProvider();
            long __cost = System.currentTimeMillis() - __start;
            if (__cost > 1763548717302L) System.out.println(__cost + "ms)");
            return;
        }
        long __cost = System.currentTimeMillis() - __start;
        if (__cost > 1763548717302L) System.out.println(__cost + "ms)");
    }

    public static ExtensionBase getInstance() {
            long __start = System.currentTimeMillis();
            if (instance == null) {
                synchronized (ExtensionBase.class) {
                    try {
                        if (instance == null) {
                            initProvider();
                        }
                    } catch (Throwable e) {
                        long __cost = System.currentTimeMillis() - __start;
                        if (__cost > 1763548717302L) System.out.println(__cost + "ms)");
                        throw e;
                    }
                }
            }
            ExtensionBase __ret = instance;
            long __cost = System.currentTimeMillis() - __start;
            if (__cost > 1763548717302L) System.out.println(__cost + "ms)");
            return __ret;
}
}
