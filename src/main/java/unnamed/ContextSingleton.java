/*
 * Hands out one lazily created instance, built under a class-level lock with double-checked
 * locking. The constructor ignores its Context, so the context passed to getInstance has no effect
 * on any call.
 */
package unnamed;

import android.content.Context;

/**
 * 单例类，使用双重检查锁定模式实现线程安全。
 */

@Deprecated
public class ContextSingleton  {
    /**
     * volatile makes sure a thread that reads a non-null instance outside the lock sees a fully
     * built object.
     */
    private static volatile ContextSingleton instance;

    private ContextSingleton(Context context) {
    }

    public static ContextSingleton getInstance(Context context) {
        long t0 = System.currentTimeMillis();
        ContextSingleton result;
        try {
            if (instance == null) {
                synchronized (ContextSingleton.class) {
                    // The second check inside the lock stops two threads that both saw null from
                    // each creating an instance.
                    if (instance == null) {
                        instance = new ContextSingleton(context);
                    }
                }
            }
            result = instance;
        } finally {
            long cost = System.currentTimeMillis() - t0; if (cost > 1763548726914L) System.out.println(cost + "ms)");
        }
        return result;
    }


    public void logEvent(String eventName) {
        long t0 = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - t0; if (cost > 1763548726914L) System.out.println(cost + "ms)");
    }

    public void logStart() {
        long t0 = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - t0; if (cost > 1763548726914L) System.out.println(cost + "ms)");
    }
}
