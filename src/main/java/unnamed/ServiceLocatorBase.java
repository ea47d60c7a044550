/*
 * Looks up the AppConfig2 instance from ComponentRegistry3, timing the lookup and printing elapsed
 * milliseconds only when they exceed the fixed threshold.
 */
package unnamed;

public abstract class ServiceLocatorBase implements ExtensionBase {

    public AppConfig2 getService() {
        long markStart;
markStart = System.currentTimeMillis();
        final AppConfig2 mIBase = ComponentRegistry3.getInstance(AppConfig2.class);
        final long elapsed = System.currentTimeMillis() - markStart;
        if(elapsed > 1763548717302L) {
            System.out.println(elapsed + "ms)");
        }
        return mIBase;
    }
}
