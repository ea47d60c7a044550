/*
 * Gathers the login entry points (account and password, cached account, token, listener only),
 * logout, and queries on the flow's dialogs. Results arrive through LoginCallback2 wherever one is
 * passed, while token login takes only an AdCallback3.
 */
package unnamed;

import com.talratra.guang.pack.dialog.BaseAntiDialog;

/** The account login flow SdkManager hands its login requests to (AntiAddictLoginManager). */
public interface LoginCallbackSink {
    void bindListener(LoginCallback2 callback);

    void loginWithAccount(AdCallback3 callback, String account, String password, LoginCallback2 loginCallback);

    void loginWithCachedAccount(boolean callbackFlag, boolean bindCallback, LoginCallback2 loginCallback);

    void loginWithToken(AdCallback3 callback, String token, String password);

    void loginWithListener(LoginCallback2 loginCallback);

    void logout(LogoutCallback logoutCallback);

    BaseAntiDialog getDialog();

    boolean isAnyDialogShowing();
}
