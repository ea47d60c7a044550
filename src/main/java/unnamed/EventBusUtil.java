/*
 * Static helpers that hand events to the default greenrobot EventBus. Each times its call with
 * System.currentTimeMillis and prints the elapsed milliseconds only when they exceed a fixed
 * threshold.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;

public class EventBusUtil {
    public static void post(Object event) {
        long start = System.currentTimeMillis();
        
        EventBus.getDefault().post(event);
        
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1763548723720L) System.out.println(elapsed + "ms)");
        
    }

    
    public static void postSticky(Object event) {
        long start = System.currentTimeMillis();
        
        // Sticky posting keeps the event as the latest of its type, so subscribers that register
        // later still receive it.
        EventBus.getDefault().postSticky(event);
        
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1763548723720L) System.out.println(elapsed + "ms)");
        
    }

    
    public static void postInt(int event) {
        long start = System.currentTimeMillis();
        
        EventBus.getDefault().post(new IntEvent(event));
        
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1763548723720L) System.out.println(elapsed + "ms)");
        
    }

}
