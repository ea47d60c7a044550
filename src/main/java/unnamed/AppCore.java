/*
 * The contract callers use for the account SDK. An Application goes to init, and on-off switches
 * each come as a getter and setter pair. It also gives the logged-in user's details, one exit
 * callback slot that getExitCallback reads back, added logout listeners, and a login call that
 * takes a callback and returns a boolean.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;

/** The anti-addiction account SDK as its callers see it (SdkManager). */
public interface AppCore {
    void init(Application application);

    boolean isSdkEnabled();

    void setSdkEnabled(boolean enabled);

    boolean isAdEnabled();

    void setAdEnabled(boolean enabled);

    boolean isTipsShown();

    void setTipsShown(boolean shown);

    void setDebugEnabled(boolean enabled);

    void setLoggedIn(boolean loggedIn);

    String getUserId();

    String getNickname();

    String getAccessToken();

    Activity getCurrentActivity();

    void setExitCallback(AddictionActionListener callback);

    AddictionActionListener getExitCallback();

    void addStateListener(LogoutCallback listener);

    int getLoginState();

    boolean login(LoginCallback2 callback);
}
