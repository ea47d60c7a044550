/*
 * Registers a fixed set of interface-to-implementation pairs with ComponentRegistry3, keyed by
 * each interface's canonical name. It times the whole batch and each single registration, and
 * prints the elapsed milliseconds only above a fixed threshold.
 */
package unnamed;

public class ClassMappingRegistrar {

    public static void registerAll() {
        long startTime = System.currentTimeMillis();
        register(AliLoginApi.class, AliPayLoginManager.class);
        register(InnerBuyFunction.class, InnerBuyManager.class);
        register(CacheSource.class, CacheSourceHandler.class);
        register(LifecycleCallback.class, StartupReceiver.class);
        register(WxApiCallbacks.class, WxPayLoginHandler.class);

        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1763548723091L) {
            System.out.println(cost + "ms)");
        }
    }

    private static void register(Class<?> clazz, Class<?> impClazz) {
        long startTime = System.currentTimeMillis();
        // getCanonicalName returns null for local or anonymous classes, so such a class would be
        // passed on with a null name.
        String name = clazz.getCanonicalName();
        impClazz.getCanonicalName();
        ComponentRegistry3.register(name, impClazz);

        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1763548723091L) {
            System.out.println(cost + "ms)");
        }
    }

}
