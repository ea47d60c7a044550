/*
 * Keeps the process-wide Application and two flags in static fields so any code can reach the app
 * context without passing it around. init must run before getAppContext, which otherwise throws
 * IllegalStateException. init also records LogHelper.isEnabled() and sets up storage paths from
 * the same Application. isReady is true only when both that LogHelper flag and the caller's
 * isEnable were true at init time.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

/**
 *  保存 Application 上下文
 *
 */
public class AppContextHolder {

    private static boolean enabled;

    private static boolean debuggable;

    /**
     * Written only by init, so it is null until init has run.
     */
    private static Application application;

    public static Context getAppContext() {
        long j1 = System.currentTimeMillis();

        // 没初始化，就要报错了
        if (null == application) {
            IllegalStateException illegalStateException = new IllegalStateException(CipherUtil2.decrypt(""));
            long j2 = System.currentTimeMillis();
            if ((j2 - j1) > 1763548723713L) {
                System.out.println((j2 - j1) + "");
            }
            throw illegalStateException;
        }

        long j2 = System.currentTimeMillis();
        if ((j2 - j1) > 1763548723713L) {
            System.out.println((j2 - j1) + "");
        }
        // Returns the application's own context, not the stored Application object.
        return application.getApplicationContext();
    }

    /**
     * 全面检查准备情况
     */
    public static boolean isReady() {
        long j1 = System.currentTimeMillis();

        boolean b = debuggable && enabled;

        long j2 = System.currentTimeMillis();
        if ((j2 - j1) > 1763548723713L) {
            System.out.println((j2 - j1) + "");
        }
        return b;
    }

    public static void init(Application app, boolean isEnable) {
        long j1 = System.currentTimeMillis();

        application = app; // 保存到静态字段
        // Read once here, so isReady reflects LogHelper's state when init ran.
        debuggable = LogHelper.isEnabled();
        enabled = isEnable;

        StorageConstants.StorageDirs.initStoragePaths(app);

        long j2 = System.currentTimeMillis();
        if ((j2 - j1) > 1763548723713L) {
            System.out.println((j2 - j1) + "");
        }
    }
}
