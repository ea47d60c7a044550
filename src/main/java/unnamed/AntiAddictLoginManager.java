/*
 * Drives the anti-addiction login flow: it builds the login, tourist-notice, real-name and
 * tourist-timeout dialogs, receives their button events through the listener interfaces it
 * implements, and turns them into password, cached-token or real-name requests. Request results
 * come back through anonymous ResultCallback4 objects, which go through the static __this wrappers
 * to the private handlers. A successful login stores the session in UsageTracker, may notify the
 * bound LoginCallback2 and may register this object with AppStateController; failures go to the
 * dialog callbacks, the listener or a toast. The listener field is shared state that bindListener,
 * loginWithAccount and loginWithCachedAccount replace, so it must be set before results arrive for
 * them to reach the caller.
 */
package unnamed;

import android.text.TextUtils;
import android.widget.Toast;

import com.blankj.utilcode.util.Utils;
import com.talratra.guang.pack.bean.GameAccountLoginResponse;
import com.talratra.guang.pack.dialog.BaseAntiDialog;

import java.text.ParseException;

public class AntiAddictLoginManager implements LoginDialog.LoginListener, TouristModeDialog.TouristModeCallback, RegisterDialog.RegisterListener, TouristTimeoutDialog.TouristDialogListener, DialogHost, LoginCallbackSink {

    /**
     * Caller-facing callback for finish, success, error, cancel, start and logout events; every
     * use checks it for null first, so events are silently dropped while it is unset.
     */
    private LoginCallback2 listener;

    /**
     * The first four are built in the constructor; loadingDialog, loginDialog, tipDialog and
     * forceExitDialog stay null until showProgress, hideProgress, onAttach or getDialog first
     * creates them, after which the same instance is reused. isAnyDialogShowing checks all eight.
     */
    private BaseAntiDialog antiAddictDialog, realNameDialog, noticeDialog, timeLimitDialog, loadingDialog, loginDialog, tipDialog, forceExitDialog;

    /**
     * Performs both password and ticket logins; created once in the constructor and shared by
     * every login path.
     */
    private GameAccountLoginRequest accountRequester;
    /**
     * Sends the real-name data in verifyAccountRemote; its success continues to checkAndProceed,
     * its failure to notifyLoginFailure.
     */
    private ReportSender verifyRequester;

    /**
     * Set only when SdkManager reports isTipsShown() during construction, otherwise it stays null;
     * checkAndProceed passes it as the AdCallback3 of the follow-up login under the same check.
     */
    private AntiAddictionLoginDialog cachedDialogFactory;

    public AntiAddictLoginManager() {

        // The flag picks which login dialog antiAddictDialog holds: an AntiAddictionLoginDialog
        // whose anonymous listener forwards back into this object, or a LoginDialog that gets this
        // object as its listener.
        if (SdkManager.getInstance().isTipsShown()) {
            cachedDialogFactory = AntiAddictionLoginDialog.newInstance(new AntiAddictionLoginDialog.LoginListener() {

                @Override
                public void onDialogCancel() {
                    long start = System.currentTimeMillis();
                    AntiAddictLoginManager.this.onDialogCancel();
                    long duration = System.currentTimeMillis() - start;
                    if (duration > 1763548728346L) {
                        System.out.println(duration + "");
                    }
                }

                @Override
                public void onRegister(LoaderCallback loaderCallback, String phoneNum, String phoneType) {
                    long start = System.currentTimeMillis();
                    // The device identifier is passed as both the fourth and fifth strings, which
                    // verifyAccountRemote sends as the user id and password of the report.
                    AntiAddictLoginManager.verifyAccountFlow(AntiAddictLoginManager.this, loaderCallback, phoneNum, phoneType, DeviceInfo.getDeviceIdentifier(Utils.getApp()), DeviceInfo.getDeviceIdentifier(Utils.getApp()));
                    long duration = System.currentTimeMillis() - start;
                    if (duration > 1763548728346L) {
                        System.out.println(duration + "");
                    }
                }

                @Override
                public void onTourist() {
                    long start = System.currentTimeMillis();
                    // The tourist button opens the tourist notice dialog, the same thing
                    // onTouristMode2 does for the other dialog type.
                    AntiAddictLoginManager.this.onTouristMode2();
                    long duration = System.currentTimeMillis() - start;
                    if (duration > 1763548728346L) {
                        System.out.println(duration + "");
                    }
                }

                @Override
                public void onClose() {
                    long start = System.currentTimeMillis();
                    AntiAddictLoginManager.this.onClose();
                    long duration = System.currentTimeMillis() - start;
                    if (duration > 1763548728346L) {
                        System.out.println(duration + "");
                    }
                }

                @Override
                public void onLoginCancelled() {
                    long start = System.currentTimeMillis();
                    AntiAddictLoginManager.this.onLoginCancelled();
                    long duration = System.currentTimeMillis() - start;
                    if (duration > 1763548728346L) {
                        System.out.println(duration + "");
                    }
                }
            });
            // Kept in both fields: antiAddictDialog is what gets shown, cachedDialogFactory is
            // what checkAndProceed later passes as the login callback.
            antiAddictDialog = cachedDialogFactory;
        } else {
            antiAddictDialog = LoginDialog.newInstance(this);
        }

        // These three dialogs report back to this object, and each of their events ends in showing
        // another dialog or in a request.
        noticeDialog = TouristModeDialog.newInstance(this);
        realNameDialog = RegisterDialog.newInstance(this);
        timeLimitDialog = TouristTimeoutDialog.newInstance(this);

        accountRequester = new GameAccountLoginRequest();
        verifyRequester = new ReportSender();
    }

    /**
     * 刷新`防沉迷`弹框
     */
    public static void refreshAntiDialog(AntiAddictLoginManager __this) {
        // Static entry used by the ticket-login failure callback to show the login dialog again.
        long start = System.currentTimeMillis();
        __this.showAntiAddictDialog();
        long duration = System.currentTimeMillis() - start;
        if (duration > 1763548728348L) {
            System.out.println(duration + "");
        }
    }

    /**
     * 注册回调
     */
    private void registerCallback() {
        long start = System.currentTimeMillis();
        // Registers this object as AppStateController's callback; runs after a successful login
        // when its flag asks for it, and after every tourist login.
        AppStateController instance = AppStateController.getInstance();
        instance.setCallback(this);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1763548728348L) {
            System.out.println(duration + "");
        }

    }

    /**
     * `提示`弹框
     */
    private void showNoticeDialog() {
        long start = System.currentTimeMillis();
        // noticeDialog is the TouristModeDialog built in the constructor.
        noticeDialog.show();
        long duration = System.currentTimeMillis() - start;
        if (duration > 1763548728348L) {
            System.out.println(duration + "");
        }
    }

    /**
     * 认证失败
     */
    private void notifyLoginFailure(LoaderCallback loaderCallback, String error) {
        long start = System.currentTimeMillis();
        // Passes the error text through the loader callback's onSuccess; with a null callback the
        // error is dropped without any other notice.
        if (loaderCallback != null) {
            loaderCallback.onSuccess(error);
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1763548728348L) {
            System.out.println(duration + "");
        }
    }

    /**
     * 登录失败分发
     */
    public static void dispatchLoginResult(AntiAddictLoginManager __this, AdCallback3 o, String message) {
        long start = System.currentTimeMillis();
        // Static bridge used by the password-login failure callback; the message goes to
        // handleLoginSuccess, which handles that failure.
        __this.handleLoginSuccess(o, message);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1763548728348L) {
            System.out.println(duration + "");
        }
    }

    /**
     * 验证结果（真实）
     */
    private void checkAndProceed(LoaderCallback loaderCallback) {
        long start = System.currentTimeMillis();
        // The listener hears onFinish before either branch, so it learns the real-name step ended
        // even if the follow-up login then fails.
        if (listener != null) {
            listener.onFinish();
        }
        // With tips shown, the real-name step is followed at once by a password login that uses
        // the device identifier as both name and password and reports to the cached
        // AntiAddictionLoginDialog; otherwise the loader callback is told to start and close its
        // dialog and the login dialog is shown again.
        if (SdkManager.getInstance().isTipsShown()) {
            loginWithToken(cachedDialogFactory, DeviceInfo.getDeviceIdentifier(Utils.getApp()), DeviceInfo.getDeviceIdentifier(Utils.getApp()));
        } else {
            if (loaderCallback != null) {
                loaderCallback.onStart2();
                loaderCallback.dismissDialog();
            }
            showAntiAddictDialog();
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1763548728348L) {
            System.out.println(duration + "");
        }
    }

    /**
     * `防沉迷`弹框
     */
    private void showAntiAddictDialog() {
        long start = System.currentTimeMillis();
        // Many flows come back here: bindListener, onCancel, onTouristMode, the no-argument
        // onRegister, onClose, refreshAntiDialog and the non-tips branch of checkAndProceed all
        // reopen this dialog.
        antiAddictDialog.show();
        long duration = System.currentTimeMillis() - start;
        if (duration > 1763548728348L) {
            System.out.println(duration + "");
        }
    }

    /**
     * 验证账号（真实）
     */
    private void verifyAccountRemote(LoaderCallback loaderCallback, String number, String idCard, String userId, String pwd) {
        long start = System.currentTimeMillis();
        // The argument order differs from the parameters: userId and pwd go first, then number and
        // idCard. On failure the message reaches the loader callback via notifyLoginError; on
        // success proceedAfterCheck continues the flow.
        verifyRequester.sendReport(userId, pwd, number, idCard, new ResultCallback4<Object>() {
            @Override
            public void onFail(String msg) {
                long start = System.currentTimeMillis();
                // The failure message is appended to the logged prefix before it is forwarded.
                DebugLog.logInfo(CipherUtil2.decrypt(""), CipherUtil2.decrypt("") + msg);
                notifyLoginError(AntiAddictLoginManager.this, loaderCallback, msg);
                long duration = System.currentTimeMillis() - start;
                if (duration > 1763548728347L) {
                    System.out.println(duration + "");
                }
            }

            @Override
            public void onSuccess(Object object) {
                long start = System.currentTimeMillis();
                DebugLog.logInfo(CipherUtil2.decrypt(""), CipherUtil2.decrypt("") + object);
                proceedAfterCheck(AntiAddictLoginManager.this, loaderCallback);
                long duration = System.currentTimeMillis() - start;
                if (duration > 1763548728347L) {
                    System.out.println(duration + "");
                }
            }
        });
        long duration = System.currentTimeMillis() - start;
        if (duration > 1763548728348L) {
            System.out.println(duration + "");
        }
    }

    /**
     * 登录成功
     */
    private void applyLoginResponse(AdCallback3 adCallback3, String token, GameAccountLoginResponse gameAccountLoginResponse, boolean tableBookFlag, boolean statusFlag) {
        long start = System.currentTimeMillis();
        // adCallback3 is null for ticket logins, so only password logins notify a dialog callback
        // here.
        if (adCallback3 != null) {
            adCallback3.onStart();
        }
        UsageTracker instance = UsageTracker.getInstance();
        // reset runs before saveSession, so the new session is always written onto a freshly reset
        // tracker.
        instance.reset();
        // The maximum play hours for minors is narrowed to int by the cast before it is stored.
        int playGameMaxHour = (int) gameAccountLoginResponse.getJuvenilesPlayGameMaxHour();
        // token is the name or cached token that started the login; it is stored next to the token
        // and device id returned in the response.
        UsageTracker.getInstance().saveSession(token, gameAccountLoginResponse.getToken(), gameAccountLoginResponse.getDeviceId(), playGameMaxHour, gameAccountLoginResponse.getIsAdult());
        // Trace: a password login passes true, true, so the listener gets onLoginSuccess and
        // registerCallback runs; loginWithListener ends up passing false, true, so only
        // registerCallback runs.
        if (listener != null && tableBookFlag) {
            listener.onLoginSuccess(gameAccountLoginResponse);
        }
        if (statusFlag) {
            registerCallback();
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1763548728348L) {
            System.out.println(duration + "");
        }
    }

    /**
     * 登录成功
     */
    public static void applyLoginResult(AntiAddictLoginManager __this, AdCallback3 loginListener, String token, GameAccountLoginResponse gameAccountLoginResponse, boolean callbackFlag, boolean bindCallback) {
        long start = System.currentTimeMillis();
        // Static bridge from the login callbacks into applyLoginResponse; the last two flags keep
        // the same meaning and order.
        __this.applyLoginResponse(loginListener, token, gameAccountLoginResponse, callbackFlag, bindCallback);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1763548728348L) {
            System.out.println(duration + "");
        }
    }

    /**
     * 登录（真实）
     */
    private void requestGameAccountLogin(String token, String password, boolean callbackFlag, boolean bindCallback) {
        long start = System.currentTimeMillis();
        // A ticket login passes no AdCallback3, so success only touches the tracker, the listener
        // and registration, as the flags decide.
        accountRequester.loginWithTicket(token, password, new ResultCallback4() {
            public void onResponse(GameAccountLoginResponse response) {
                long start = System.currentTimeMillis();
                AntiAddictLoginManager.applyLoginResult(AntiAddictLoginManager.this, null, token, response, callbackFlag, bindCallback);
                long duration = System.currentTimeMillis() - start;
                if (duration > 1763548728347L) {
                    System.out.println(duration + "");
                }
            }

            @Override
            public void onFail(String s) {
                long start = System.currentTimeMillis();
                // On failure the message is toasted, the login dialog is shown again, and clearAll
                // runs on the same tracker that loginWithCachedAccount reads its token and stored
                // string from.
                Toast.makeText(MainSdk.getApp(), s, Toast.LENGTH_LONG).show();
                AntiAddictLoginManager.refreshAntiDialog(AntiAddictLoginManager.this);
                UsageTracker.getInstance().clearAll();
                long duration = System.currentTimeMillis() - start;
                if (duration > 1763548728347L) {
                    System.out.println(duration + "");
                }
            }

            @Override
            public void onSuccess(Object o) {
                long start = System.currentTimeMillis();
                // The result is cast to GameAccountLoginResponse; any other object type throws
                // ClassCastException here.
                onResponse((GameAccountLoginResponse) o);
                long duration = System.currentTimeMillis() - start;
                if (duration > 1763548728347L) {
                    System.out.println(duration + "");
                }
            }
        });
        long duration = System.currentTimeMillis() - start;
        if (duration > 1763548728348L) {
            System.out.println(duration + "");
        }
    }

    /**
     * `注销`弹框
     */
    private void showLogoutDialog(LogoutCallback logoutListener) {
        long start = System.currentTimeMillis();
        // clearAll runs only when the user confirms in the logout dialog, and before the caller's
        // onConfirm, so the caller is called after the tracker has been cleared.
        LogoutDialog.create(() -> {
            long start1 = System.currentTimeMillis();
            UsageTracker.getInstance().clearAll();
            if (logoutListener != null) {
                logoutListener.onConfirm();
            }
            long duration1 = System.currentTimeMillis() - start1;
            if (duration1 > 1763548728348L) {
                System.out.println(duration1 + "");
            }
        }).show();
        long duration = System.currentTimeMillis() - start;
        if (duration > 1763548728348L) {
            System.out.println(duration + "");
        }
    }

    /**
     * `实名`弹框
     */
    private void showRealNameDialog() {
        long start = System.currentTimeMillis();
        realNameDialog.show();
        long duration = System.currentTimeMillis() - start;
        if (duration > 1763548728348L) {
            System.out.println(duration + "");
        }

    }

    /**
     * 是否显示
     */
    private boolean isDialogShowing(BaseAntiDialog antAddDiglog) {
        long start = System.currentTimeMillis();
        // A null dialog counts as not showing, so lazily created dialogs that were never opened
        // can be passed in without a check.
        boolean showing = antAddDiglog != null && antAddDiglog.isShowing();
        long duration = System.currentTimeMillis() - start;
        if (duration > 1763548728348L) {
            System.out.println(duration + "");
        }
        return showing;
    }

    /**
     * 账户登录失败处理
     */
    private void handleLoginSuccess(AdCallback3 callback, String message) {
        long start = System.currentTimeMillis();
        // Runs on password-login failure: if AppStateController asks for it, the loading dialog is
        // shown instead of passing the message to the dialog callback; in both cases the listener
        // then receives onError with the message.
        if (AppStateController.getInstance().shouldShowAd()) {
            showProgress();
        } else {
            if (callback != null) {
                callback.onMessage(message);
            }
        }
        if (listener != null) {
            listener.onError(message);
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1763548728348L) {
            System.out.println(duration + "");
        }
    }

    /**
     * 实名录入
     */
    public static void verifyAccountFlow(AntiAddictLoginManager __this, LoaderCallback loaderCallback, String phoneNum, String phoneType, String deviceId, String osVersion) {
        long start = System.currentTimeMillis();
        // Static bridge from the AntiAddictionLoginDialog register event; the parameters are
        // passed on in order, so deviceId and osVersion become userId and pwd.
        __this.verifyAccountRemote(loaderCallback, phoneNum, phoneType, deviceId, osVersion);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1763548728348L) {
            System.out.println(duration + "");
        }
    }

    /**
     * 根据实名结果作出判断
     */
    public static void proceedAfterCheck(AntiAddictLoginManager __this, LoaderCallback loaderCallback) {
        long start = System.currentTimeMillis();
        // Static bridge used by the report success callback.
        __this.checkAndProceed(loaderCallback);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1763548728348L) {
            System.out.println(duration + "");
        }
    }

    /**
     * 登录失败
     */
    public static void notifyLoginError(AntiAddictLoginManager __this, LoaderCallback loaderCallback, String error) {
        long start = System.currentTimeMillis();
        // Static bridge used by the report failure callback.
        __this.notifyLoginFailure(loaderCallback, error);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1763548728348L) {
            System.out.println(duration + "");
        }
    }

    @Override
    public void onDialogCancel() {
        long start = System.currentTimeMillis();
        // Cancelling here ends the flow for the caller through onCancel; no dialog is reopened.
        if (listener != null) {
            listener.onCancel();
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1763548728348L) {
            System.out.println(duration + "");
        }
    }

    @Override
    public void onCancel() {
        long start = System.currentTimeMillis();
        // A cancel routed here reopens the login dialog rather than ending the flow, unlike
        // onDialogCancel.
        showAntiAddictDialog();
        long duration = System.currentTimeMillis() - start;
        if (duration > 1763548728348L) {
            System.out.println(duration + "");
        }
    }

    @Override
    public void bindListener(LoginCallback2 adCallback) {
        long start = System.currentTimeMillis();
        // The listener is replaced before the dialog opens, so every event from this login round
        // goes to the new callback.
        listener = adCallback;
        showAntiAddictDialog();
        long duration = System.currentTimeMillis() - start;
        if (duration > 1763548728348L) {
            System.out.println(duration + "");
        }
    }

    @Override
    public void onTouristMode() {
        long start = System.currentTimeMillis();
        showAntiAddictDialog();
        long duration = System.currentTimeMillis() - start;
        if (duration > 1763548728348L) {
            System.out.println(duration + "");
        }
    }

    @Override
    public void loginWithAccount(AdCallback3 adCallback, String number, String pwd, LoginCallback2 adCallback2) {
        long start = System.currentTimeMillis();
        // A null adCallback2 keeps the current listener; loginWithToken depends on this by passing
        // null.
        if (adCallback2 != null) {
            listener = adCallback2;
        }
        accountRequester.loginWithPassword(number, pwd, new ResultCallback4() {
            public void onResponse(GameAccountLoginResponse response) {
                long start = System.currentTimeMillis();
                // On success the dialog callback, the login name and the flags true, true are
                // passed on, so the listener is notified and registerCallback runs.
                AntiAddictLoginManager.applyLoginResult(AntiAddictLoginManager.this, adCallback, number, response, true, true);
                long duration = System.currentTimeMillis() - start;
                if (duration > 1763548728347L) {
                    System.out.println(duration + "");
                }
            }

            @Override
            public void onFail(String s) {
                long start = System.currentTimeMillis();
                // On failure handleLoginSuccess decides between the loading dialog and the dialog
                // callback, and always tells the listener.
                AntiAddictLoginManager.dispatchLoginResult(AntiAddictLoginManager.this, adCallback, s);
                long duration = System.currentTimeMillis() - start;
                if (duration > 1763548728347L) {
                    System.out.println(duration + "");
                }
            }

            @Override
            public void onSuccess(Object o) {
                long start = System.currentTimeMillis();
                onResponse((GameAccountLoginResponse) o);
                long duration = System.currentTimeMillis() - start;
                if (duration > 1763548728347L) {
                    System.out.println(duration + "");
                }
            }
        });
        long duration = System.currentTimeMillis() - start;
        if (duration > 1763548728348L) {
            System.out.println(duration + "");
        }
    }

    @Override
    public void loginWithCachedAccount(boolean callbackFlag, boolean bindCallback, LoginCallback2 adCallback2) {
        long start = System.currentTimeMillis();
        // Unlike loginWithAccount, the listener is replaced here even when the new one is null.
        listener = adCallback2;
        UsageTracker instance = UsageTracker.getInstance();
        String pwd = instance.getStoredString();
        // The flags are handed over swapped: bindCallback becomes requestGameAccountLogin's
        // callbackFlag and callbackFlag its bindCallback. Example: loginWithListener passes true,
        // false, which reaches applyLoginResponse as false, true.
        requestGameAccountLogin(instance.getToken(), pwd, bindCallback, callbackFlag);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1763548728348L) {
            System.out.println(duration + "");
        }
    }

    @Override
    public void showProgress() {
        long start = System.currentTimeMillis();
        // Created on first use and then reused, so repeated calls show the same instance.
        if (loadingDialog == null) {
            loadingDialog = new ConfirmButton();
        }
        loadingDialog.show();
        long duration = System.currentTimeMillis() - start;
        if (duration > 1763548728348L) {
            System.out.println(duration + "");
        }
    }

    @Override
    public void onTouristLogin() {
        long start = System.currentTimeMillis();
        DebugLog.logInfo(CipherUtil2.decrypt(""), CipherUtil2.decrypt(""));
        // A tourist login records the visit, tells the listener onStart and registers this object,
        // without any network request.
        UsageTracker.getInstance().recordVisit();
        if (listener != null) {
            listener.onStart();
        }
        registerCallback();
        long duration = System.currentTimeMillis() - start;
        if (duration > 1763548728348L) {
            System.out.println(duration + "");
        }
    }

    @Override
    public void hideProgress() {
        long start = System.currentTimeMillis();
        // On first call this builds a ConfirmButton2 with create(0) and stores it in loginDialog;
        // every call then shows it, so nothing is hidden here.
        if (loginDialog == null) {
            loginDialog = ConfirmButton2.create(0);
        }
        loginDialog.show();
        long duration = System.currentTimeMillis() - start;
        if (duration > 1763548728348L) {
            System.out.println(duration + "");
        }
    }

    @Override
    public void onRegister(LoaderCallback loaderCallback, String rawPhone, String type, String description, String networkType, String osVersion, boolean status) {
        long start = System.currentTimeMillis();
        // All five strings must be non-empty, and the fourth and fifth must be equal; otherwise
        // the loader callback gets onClose and no request is made. loaderCallback is used without
        // a null check, so it must be non-null.
        if (!TextUtils.isEmpty(rawPhone) && !TextUtils.isEmpty(type) && !TextUtils.isEmpty(description) && !TextUtils.isEmpty(networkType) && !TextUtils.isEmpty(osVersion)) {
            if (!networkType.equals(osVersion)) {
                loaderCallback.onClose();
            } else {
                // If validateIdCard throws ParseException, str keeps this initial value and the
                // stack trace is printed.
                String str = CipherUtil2.decrypt("");
                try {
                    str = IdCardValidator.validateIdCard(type);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // A non-empty string from validation is passed to the loader callback as an error
                // and stops the flow before any request.
                if (!TextUtils.isEmpty(str)) {
                    loaderCallback.onError(str);
                    long duration = System.currentTimeMillis() - start;
                    if (duration > 1763548728348L) {
                        System.out.println(duration + "");
                    }
                    return;
                }
                // A false status shows the privacy error and stops before the request.
                if (!status) {
                    loaderCallback.showPrivacyError();
                    long duration = System.currentTimeMillis() - start;
                    if (duration > 1763548728348L) {
                        System.out.println(duration + "");
                    }
                    return;
                }
                // Here description and networkType become the report's user id and password, while
                // rawPhone and type become its number and idCard.
                verifyAccountRemote(loaderCallback, rawPhone, type, description, networkType);
            }
        } else {
            loaderCallback.onClose();
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1763548728348L) {
            System.out.println(duration + "");
        }
    }

    @Override
    public void onRegister() {
        long start = System.currentTimeMillis();
        // This no-argument overload only reopens the login dialog.
        showAntiAddictDialog();
        long duration = System.currentTimeMillis() - start;
        if (duration > 1763548728348L) {
            System.out.println(duration + "");
        }
    }

    @Override
    public void loginWithToken(AdCallback3 adCallback, String token, String password) {
        long start = System.currentTimeMillis();
        // Same as a password login with the current listener kept, since null is passed for the
        // new listener.
        loginWithAccount(adCallback, token, password, null);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1763548728348L) {
            System.out.println(duration + "");
        }
    }

    @Override
    public void onRegister2() {
        long start = System.currentTimeMillis();
        // Opens the RegisterDialog built in the constructor.
        showRealNameDialog();
        long duration = System.currentTimeMillis() - start;
        if (duration > 1763548728348L) {
            System.out.println(duration + "");
        }
    }

    @Override
    public void onAttach() {
        long start = System.currentTimeMillis();
        if (tipDialog == null) {
            // Built with create(1) on first use, then reused; isAnyDialogShowing tracks it as
            // tipDialog.
            tipDialog = ConfirmButton2.create(1);
        }
        tipDialog.show();
        long duration = System.currentTimeMillis() - start;
        if (duration > 1763548728348L) {
            System.out.println(duration + "");
        }
    }

    @Override
    public void onLogin(AdCallback3 adCallback, String userName, String pwd, boolean userAgreementCallback) {
        long start = System.currentTimeMillis();
        // The agreement flag is checked before the fields, so an unchecked agreement shows the
        // privacy error even when both fields are empty. adCallback must be non-null on both
        // failure paths.
        if (!userAgreementCallback) {
            adCallback.showPrivacyError();
        } else {
            if (!TextUtils.isEmpty(userName) && !TextUtils.isEmpty(pwd)) {
                loginWithToken(adCallback, userName, pwd);
            } else {
                adCallback.onStop();
            }
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1763548728348L) {
            System.out.println(duration + "");
        }
    }

    @Override
    public void onDetach() {
        long start = System.currentTimeMillis();
        // Shows the TouristTimeoutDialog built in the constructor.
        timeLimitDialog.show();
        long duration = System.currentTimeMillis() - start;
        if (duration > 1763548728348L) {
            System.out.println(duration + "");
        }
    }

    @Override
    public void logout(LogoutCallback logoutListener) {
        long start = System.currentTimeMillis();
        showLogoutDialog(logoutListener);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1763548728348L) {
            System.out.println(duration + "");
        }
    }

    @Override
    public BaseAntiDialog getDialog() {
        long start = System.currentTimeMillis();
        if (forceExitDialog == null) {
            // Built with create(2) on first use; the dialog is shown before it is returned, so
            // calling this getter has a visible effect.
            forceExitDialog = ConfirmButton2.create(2);
        }
        forceExitDialog.show();
        BaseAntiDialog base = forceExitDialog;
        long duration = System.currentTimeMillis() - start;
        if (duration > 1763548728348L) {
            System.out.println(duration + "");
        }
        return base;
    }

    @Override
    public void onTouristMode2() {
        long start = System.currentTimeMillis();
        showNoticeDialog();
        long duration = System.currentTimeMillis() - start;
        if (duration > 1763548728348L) {
            System.out.println(duration + "");
        }
    }

    @Override
    public void onClose() {
        long start = System.currentTimeMillis();
        showAntiAddictDialog();
        long duration = System.currentTimeMillis() - start;
        if (duration > 1763548728348L) {
            System.out.println(duration + "");
        }
    }

    @Override
    public boolean isAnyDialogShowing() {
        long start = System.currentTimeMillis();
        // The array is built anew on each call, so lazily created dialogs are seen once assigned;
        // null entries count as not showing.
        BaseAntiDialog[] dialogs = {antiAddictDialog, realNameDialog, noticeDialog, timeLimitDialog, loadingDialog, loginDialog, tipDialog, forceExitDialog};
        boolean flag = false;
        for (int i = 0; i < dialogs.length; i++) {
            BaseAntiDialog dialog = dialogs[i];
            // once one dialog is found showing, the rest are not queried
            flag = (flag || isDialogShowing(dialog));
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1763548728348L) {
            System.out.println(duration + "");
        }
        return flag;
    }

    @Override
    public void onLoginCancelled() {
        long start = System.currentTimeMillis();
        if (listener != null) {
            // The cancelled event is reported to the listener as onLogout.
            listener.onLogout();
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1763548728348L) {
            System.out.println(duration + "");
        }
    }

    @Override
    public void onExit() {
        long start = System.currentTimeMillis();
        // Exit is delegated to the callback held by SdkManager; nothing happens if none is set.
        AddictionActionListener exitCallback = SdkManager.getInstance().getExitCallback();
        if (exitCallback != null) {
            exitCallback.onExit();
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1763548728348L) {
            System.out.println(duration + "");
        }
    }

    @Override
    public void loginWithListener(LoginCallback2 adCallback2) {
        long start = System.currentTimeMillis();
        // Cached login with callbackFlag true and bindCallback false; loginWithCachedAccount shows
        // how they reach applyLoginResponse.
        loginWithCachedAccount(true, false, adCallback2);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1763548728348L) {
            System.out.println(duration + "");
        }
    }

}
