/*
 * Implements every LoginCallback2 method with the same body. Each body takes two timestamps one
 * after the other and prints their difference with a "ms)" suffix only when it exceeds a fixed
 * threshold. None of the callbacks changes any state.
 */
package unnamed;

import com.talratra.guang.pack.bean.GameAccountLoginResponse;

/**
 * 耗时检查
 */
public class TimingLogger implements LoginCallback2 {

    @Override
    public void onLoginSuccess(GameAccountLoginResponse response) {
        // Nothing runs between the two readings, so the difference is only the gap between two
        // clock calls.
        final long E = System.currentTimeMillis();
        final long X = System.currentTimeMillis() - E;
        if (X > 1763548728346L) System.out.println(X + "ms)");
    }

    @Override
    public void onCancel() {
        final long E = System.currentTimeMillis();
        final long X = System.currentTimeMillis() - E;
        if (X > 1763548728346L) System.out.println(X + "ms)");
    }

    @Override
    public void onStart() {
        final long E = System.currentTimeMillis();
        final long X = System.currentTimeMillis() - E;
        if (X > 1763548728346L) System.out.println(X + "ms)");
    }

    @Override
    public void onError(String errorMsg) {
        final long E = System.currentTimeMillis();
        final long X = System.currentTimeMillis() - E;
        if (X > 1763548728346L) System.out.println(X + "ms)");
    }

    @Override
    public void onFinish() {
        final long E = System.currentTimeMillis();
        final long X = System.currentTimeMillis() - E;
        if (X > 1763548728346L) System.out.println(X + "ms)");
    }

    @Override
    public void onLogout() {
        final long E = System.currentTimeMillis();
        final long X = System.currentTimeMillis() - E;
        if (X > 1763548728346L) System.out.println(X + "ms)");
    }
}
