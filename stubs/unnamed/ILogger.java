// Stand-in for vivo push's logger interface (behind its LogUtil, here LogUtil5); the vivo push SDK is not served.
package unnamed;

import android.content.Context;

public interface ILogger {
    void setLogDir(Context context, String relativePath);

    void initWithContext(Context context, String relativePath);

    void setupLogger(Context context, String relativePath);

    int logError(String tag, Throwable tr);

    int logError(String tag, String msg);

    int logDebug(String tag, String msg);

    int logInfo(String tag, String msg);

    int logWarn(String tag, String msg);

    int logPrint(String tag, String msg);

    int logVerboseWithThrowable(String tag, String msg, Throwable tr);

    int logWarnWithThrowable(String tag, String msg, Throwable tr);

    String throwableToString(Throwable throwable);
}
