/*
 * Declares the callbacks a login flow reports to: start, error, cancel, success with a
 * GameAccountLoginResponse, logout and finish.
 */
package unnamed;

import com.talratra.guang.pack.bean.GameAccountLoginResponse;

public interface LoginCallback2 {
    void onStart();

    void onError(String error);

    void onCancel();

    void onLoginSuccess(GameAccountLoginResponse response);

    void onLogout();

    void onFinish();
}
