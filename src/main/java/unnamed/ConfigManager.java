/*
 * Lazily builds one shared manager around a ConfigRepository made from the application context.
 * Config requests go to that repository, and each result or error message goes back through the
 * caller's callback. loadConfig also sets a process-wide flag that isRequested reads, while
 * fetchConfig parses the raw response into AdConfig3 itself. Each method times its own run and
 * prints the milliseconds only past a fixed threshold.
 */
package unnamed;

import android.content.Context;

import com.alibaba.fastjson.JSON;

public class ConfigManager {
    private static final String TAG = "a90";
    private final ConfigRepository repository;
    private static volatile ConfigManager instance;
    /**
     * Set to true by loadConfig; nothing in this class clears it.
     */
    private static boolean requested;

    private ConfigManager(Context context) {
        // Keeping the application context rather than the passed one stops the shared instance
        // from holding on to a short-lived context.
        Context appContext = context.getApplicationContext();
        this.repository  = new ConfigRepository(appContext);
    }

    public  static ConfigManager getInstance(Context context) {
        long start = System.currentTimeMillis();
        // Double-checked locking: because the field is volatile, the unlocked first check sees a
        // fully built object. Once an instance exists, the context passed in later calls is
        // ignored.
        if (instance == null) {
            synchronized (ConfigManager.class) {
                if (instance == null) {
                    instance = new ConfigManager(context);
                }
            }
        }
        ConfigManager manager = instance;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1763548726908L) {
            System.out.println(cost+"ms)");
        }
        return manager;
    }


    public static boolean isRequested() {
        long start = System.currentTimeMillis();
        boolean requested2 = requested;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1763548726908L) {
            System.out.println(cost+"ms)");
        }
        return requested2;
    }

    public void fetchConfig(final ResultCallback4<AdConfig3> callback) {
        long start = System.currentTimeMillis();
        repository.requestRawConfig(
                response -> {
                    long start1 = System.currentTimeMillis();
                    // The response is turned to text with toString and parsed by fastjson. A parse
                    // exception is not caught here, so it leaves the handler instead of reaching
                    // onFail.
                    final String jsonStr = response.toString();
                        callback.onSuccess(JSON.parseObject(jsonStr, AdConfig3.class));
                    long cost1 = System.currentTimeMillis() - start1;
                    if (cost1 > 1763548726908L) {
                        System.out.println(cost1+"ms)");
                    }
                },
                error -> {
                    long start1 = System.currentTimeMillis();
                        callback.onFail(error.getMessage());
                    long cost1 = System.currentTimeMillis() - start1;
                    if (cost1 > 1763548726908L) {
                        System.out.println(cost1+"ms)");
                    }
                }
        );
        long cost = System.currentTimeMillis() - start;
        if (cost > 1763548726908L) {
            System.out.println(cost+"ms)");
        }
    }

    public void loadConfig(final ResultCallback4<AdConfig3> callback) {
        long start = System.currentTimeMillis();
        // The flag is set before the request starts, so isRequested reports true while the request
        // is pending and also after it fails.
        requested =true;
        // Success values go to the callback unchanged; errors are reduced to their message text.
        repository.requestConfig(
                callback::onSuccess,
                error -> {
                    long start1 = System.currentTimeMillis();
                    callback.onFail(error.getMessage());
                    long cost = System.currentTimeMillis() - start1;
                    if (cost > 1763548726908L) {
                        System.out.println(cost+"ms)");
                    }
                }
        );
        long cost = System.currentTimeMillis() - start;
        if (cost > 1763548726908L) {
            System.out.println(cost+"ms)");
        }
    }
}
