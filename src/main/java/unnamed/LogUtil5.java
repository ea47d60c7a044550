/*
 * A static front for one shared LoggerImpl: every logging and setup method passes its arguments to
 * impl and returns its result unchanged. Two flags decide isLogEnabled. logCtrl comes from the
 * system property persist.sys.log.ctrl, read when the class loads and again on each setLogEnabled
 * call. logEnabled is the caller's own switch. None of the forwarding methods here consult
 * isLogEnabled.
 */
package unnamed;

import android.content.Context;

/**
 * 日志工具,包装impl操作
 */
public final class LogUtil5 {
    /**该属性为true时,可以开启日志*/
    private static boolean logCtrl = false;
    /**是否开启日志输出*/
    private static boolean logEnabled = false;

    /**
     * Created before the static block runs, since static initializers execute in text order.
     */
    public static final ILogger impl = new LoggerImpl();

    static {
        initLogCtrl();
    }

    /**
     * 设置存放日志的文件位置
     */
    public static void setLogDir(Context context, String relativePath) {
        impl.setLogDir(context, relativePath);
    }

    public static void initWithContext(Context context, String relativePath) {
        impl.initWithContext(context, relativePath);
    }

    public static void setupLogger(Context context, String relativePath) {
        impl.setupLogger(context, relativePath);
    }


    /**
     * 记录出错日志
     */
    public static int logError(String tag, Throwable tr) {
        return impl.logError(tag, tr);
    }

    /**
     * 记录错误日志
     */
    public static int logError(String tag, String msg) {
        return impl.logError(tag, msg);
    }

    /**
     * 记录调试日志
     */
    public static int logDebug(String tag, String msg) {
        return impl.logDebug(tag, msg);
    }

    /**
     * 记录基本信息日志
     */
    public static int logInfo(String tag, String msg) {
        return impl.logInfo(tag, msg);
    }

    /**
     * 记录警告日志
     */
    public static int logWarn(String tag, String msg) {
        return impl.logWarn(tag, msg);
    }


    /**
     * 记录普通打印日志
     */
    public static int logPrint(String tag, String msg) {
        return impl.logPrint(tag, msg);
    }

    public static int logVerboseWithThrowable(String tag, String msg, Throwable tr) {
        return impl.logVerboseWithThrowable(tag, msg, tr);
    }

    public static int logWarnWithThrowable(String tag, String msg, Throwable tr) {
        return impl.logWarnWithThrowable(tag, msg, tr);
    }

    public static String throwableToString(Throwable throwable) {
        return impl.throwableToString(throwable);
    }

    private static void initLogCtrl() {
        // Only the exact string "yes" turns logCtrl on; "no" is passed as the default for when the
        // property is absent.
        String value = SystemPropertyUtil.get("persist.sys.log.ctrl", "no");
        logCtrl = value.equals("yes");
    }


    public static boolean isLogEnabled() {
        // Both must hold, so setLogEnabled(true) has no effect while the property is not "yes".
        return (logCtrl) && (logEnabled);
    }

    public static void setLogEnabled(boolean logEnabled) {
        // Reading the property again here lets a change made after class loading take effect.
        initLogCtrl();
        LogUtil5.logEnabled = logEnabled;
    }
}
