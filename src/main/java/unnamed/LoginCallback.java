/*
 * A failure carries only a text message, with no code or exception.
 */
package unnamed;

import com.talratra.guang.base.beans.UserInfo;

/** Waits for the user's sign-in: the user's info, or the reason it failed. */
public interface LoginCallback {
    void onSuccess(UserInfo userInfo);

    void onFail(String message);
}
