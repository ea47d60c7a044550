// Stand-in for vivo push's logger (used by LogUtil5); the vivo push SDK is not served. It writes to android.util.Log
// and keeps no log files, so the directory calls do nothing.
package unnamed;

import android.content.Context;
import android.util.Log;

public final class LoggerImpl implements ILogger {
    @Override
    public void setLogDir(Context context, String relativePath) {
    }

    @Override
    public void initWithContext(Context context, String relativePath) {
    }

    @Override
    public void setupLogger(Context context, String relativePath) {
    }

    @Override
    public int logError(String tag, Throwable tr) {
        return Log.e(tag, throwableToString(tr));
    }

    @Override
    public int logError(String tag, String msg) {
        return Log.e(tag, msg);
    }

    @Override
    public int logDebug(String tag, String msg) {
        return Log.d(tag, msg);
    }

    @Override
    public int logInfo(String tag, String msg) {
        return Log.i(tag, msg);
    }

    @Override
    public int logWarn(String tag, String msg) {
        return Log.w(tag, msg);
    }

    @Override
    public int logPrint(String tag, String msg) {
        return Log.v(tag, msg);
    }

    @Override
    public int logVerboseWithThrowable(String tag, String msg, Throwable tr) {
        return Log.v(tag, msg, tr);
    }

    @Override
    public int logWarnWithThrowable(String tag, String msg, Throwable tr) {
        return Log.w(tag, msg, tr);
    }

    @Override
    public String throwableToString(Throwable throwable) {
        return Log.getStackTraceString(throwable);
    }
}
