/*
 * Handler that ignores its arguments and returns the environment string for the shared app
 * context; any Throwable while building it yields an empty string instead.
 */
package app.security.probe;

import com.volcengine.mobsecBiz.matrix.pgla;

public final class EnvStringFetcher extends ProbeBridge.Handler {
    @Override
    public final Object invoke(long cmd, String op, Object param) throws Throwable {
        String envStr;
        try {
            envStr = EnvUtils.getEnvString(AppContextHolder.getInstance().getAppContext());
        } catch (Throwable e) {
            pgla.a(16777217, 0, 0L, "", new byte[0]);
            envStr = "";
        }
        return envStr;
    }
}
