package unnamed;

import android.app.Activity;
import android.app.Application;

import java.lang.ref.WeakReference;

import com.blankj.utilcode.util.Utils;

/** Entry of the app's SDK layer: the application it runs in and its start-up state. */
public final class MainSdk {
    private static Application app;
    private static boolean debuggable;
    private static boolean serviceEnabled;
    private static volatile boolean coreReady;
    private static volatile String channel = "";
    private static WeakReference<Activity> topActivity;

    private MainSdk() {
    }

    public static void init(Application application, boolean debug, boolean enableService) {
        app = application;
        debuggable = debug;
        serviceEnabled = enableService;
        coreReady = true;
    }

    public static Application getApp() {
        return app != null ? app : Utils.getApp();
    }

    public static boolean isDebuggable() {
        return debuggable;
    }

    public static boolean isServiceEnabled() {
        return serviceEnabled;
    }

    public static boolean isCoreReady() {
        return coreReady;
    }

    /** The in-app purchase service that {@link ComponentRegistry3} started, or null when none is registered. */
    public static InnerBuyFunction getFunctionBuy() {
        return ComponentRegistry3.getInstance(InnerBuyFunction.class);
    }

    /** Remembers the activity that came to the front last. */
    public static void onActivityStarted(Activity activity) {
        topActivity = new WeakReference<>(activity);
    }

    public static Activity getTopActivity() {
        WeakReference<Activity> ref = topActivity;
        return ref != null ? ref.get() : null;
    }

    public static String getChannel() {
        return channel;
    }

    public static void setChannel(String value) {
        channel = value != null ? value : "";
    }

    /** Callback type the ad SDK config (EnvConfig) carries for its source config. */
    public interface SimpleCallback {
    }
}
