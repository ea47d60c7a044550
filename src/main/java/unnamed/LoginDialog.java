/*
 * Builds and runs a login dialog that takes an account, a password and a privacy-checkbox state,
 * and hands every user action to a LoginListener supplied through newInstance. initDialog wires
 * the views once: the tourist-mode button appears only when SdkManager reports a logged-in state,
 * and the login button reads both fields only at click time. The dialog passes itself to onLogin
 * as an AdCallback3, so the listener can answer through showPrivacyError, onMessage, onStart
 * (which closes the dialog) or onStop (which shows a password-error toast). The register and
 * tourist actions close the dialog before notifying the listener; the close action dismisses
 * through dismissDialog.
 */
package unnamed;

import android.content.DialogInterface;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.talratra.guang.antiaddictionsdk.R;
import com.talratra.guang.pack.dialog.BaseAntiDialog;
import com.talratra.guang.pack.view.PrivacyCheckBox;
import com.talratra.guang.support.login.dialogs.BaseMinWidthDialog;

/**
 * 登录界面弹窗
 *
 */
public class LoginDialog extends BaseAntiDialog implements AdCallback3 {

    /**
     * Set only by newInstance; it stays null when the dialog is built any other way, which is why
     * every click handler checks it before calling it.
     */
    private LoginListener listener;

    /**
     * 静态实例构造
     * 
     * @param listener 登录界面相关的操作回调
     * @return 弹窗的实例
     */
    public static BaseAntiDialog newInstance(LoginListener listener) {
        // Creating the dialog through this method is what attaches the listener; the public
        // no-argument construction leaves listener null.
        long startTime = System.currentTimeMillis();
        LoginDialog dialog = new LoginDialog();
        dialog.listener = listener;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1763548728350L) {
            java.lang.System.out.println((duration) + "");
        }
        return dialog;
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        int res = R.layout.antiaddiction_dialog_login;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1763548728350L) {
            java.lang.System.out.println((duration) + "");
        }
        return res;
    }

    @Override
    public void initDialog(View rootView) {
        long startTime = System.currentTimeMillis();
        // The cast assumes getInstance returns an SdkManager; any other type would throw a
        // ClassCastException here.
        SdkManager config = (SdkManager) SdkManager.getInstance();
        TextView touristModeText = rootView.findViewById(R.id.btn_tourist_mode);
        // The tourist-mode button gets a label and a click handler only in the logged-in state;
        // otherwise it is removed from the layout with GONE.
        if (config.isLoggedIn()) {
            touristModeText.setText(CipherUtil2.decrypt(""));
            touristModeText.setVisibility(View.VISIBLE);
            touristModeText.setOnClickListener(v -> onTouristClick(v));
        } else {
            touristModeText.setVisibility(View.GONE);
        }
        EditText editTextAccount = rootView.findViewById(R.id.edt_account);
        EditText editTextPassword = rootView.findViewById(R.id.edt_password);
        PrivacyCheckBox checkBox = rootView.findViewById(R.id.checkbox);
        // The lambda captures the view references, so the account and password are read when the
        // button is clicked, not when the dialog is built.
        rootView.findViewById(R.id.btn_login).setOnClickListener(v ->
                onLoginClick(editTextAccount, editTextPassword, checkBox, v));
        rootView.findViewById(R.id.btn_register).setOnClickListener(v -> onRegisterClick(v));
        rootView.findViewById(R.id.iv_close).setOnClickListener(v -> onCloseClick(v));
        TextView tvTitle = rootView.findViewById(R.id.tv_title);
        tvTitle.setText(CipherUtil2.decrypt(""));
        // The listener doubles as the checkbox's item click listener, which works because
        // LoginListener extends ItemClickListener.
        checkBox.setItemClickListener(listener);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1763548728350L) {
            java.lang.System.out.println((duration) + "");
        }
    }

    /**
     * The dialog stays open after a login attempt; checking the input is left to the listener,
     * which reports the outcome through the AdCallback3 methods below.
     */
    @SensorsDataInstrumented
    private void onLoginClick(EditText editTextAccount, EditText editTextPassword,
                              PrivacyCheckBox checkBox, View v) {
        long startTime = System.currentTimeMillis();
        if (listener != null) {
            listener.onLogin(this,
                   readText(editTextAccount),
                   readText(editTextPassword),
                   checkBox.isChecked());
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1763548728350L) {
            java.lang.System.out.println((duration) + "");
        }
    }

    /**
     * Never returns null: a null or empty Editable becomes "". Text is not trimmed, so an input of
     * three spaces is returned as three spaces.
     */
    private String readText(EditText editText) {
        long startTime = System.currentTimeMillis();
        Editable text = editText.getText();
        if (text != null && text.length() > 0) {
            String res = text.toString();
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1763548728350L) {
                java.lang.System.out.println((duration) + "");
            }
            return res;
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1763548728350L) {
            java.lang.System.out.println((duration) + "");
        }
        return "";
    }

    @SensorsDataInstrumented
    private void onRegisterClick(View v) {
        long startTime = System.currentTimeMillis();
        // The dialog is dismissed before the listener is told, so the register flow starts after
        // the dismissal has been requested.
        dialog.dismiss();
        if (listener != null) {
            listener.onRegister2();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1763548728350L) {
            java.lang.System.out.println((duration) + "");
        }
    }

    @SensorsDataInstrumented
    private void onCloseClick(View v) {
        long startTime = System.currentTimeMillis();
        // Unlike the register and tourist handlers, this one closes through dismissDialog, which
        // skips the dismissal when dialog is null.
        dismissDialog();
        if (listener != null) {
            listener.onClose();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1763548728350L) {
            java.lang.System.out.println((duration) + "");
        }
    }

    @SensorsDataInstrumented
    private void onTouristClick(View v) {
        long startTime = System.currentTimeMillis();
        // Same order as registration: the dialog is dismissed first, and only then is the listener
        // told to switch to tourist mode.
        dialog.dismiss();
        if (listener != null) {
            listener.onTouristMode2();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1763548728350L) {
            java.lang.System.out.println((duration) + "");
        }
    }

    @Override
    public void showPrivacyError() {
        long startTime = System.currentTimeMillis();
        // Resolves the privacy error string from the application resources, then sends the same
        // text to the log and to a toast.
        String command = MainSdk.getApp().getString(R.string.module_anti_addiction_dialog_login_not_accept_privacy_error);
        LogHelper.info(CipherUtil2.decrypt(""), CipherUtil2.decrypt("") + command);
        ToastHelper.getInstance().showMessage(command);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1763548728350L) {
            java.lang.System.out.println((duration) + "");
        }
    }

    @Override
    public void onMessage(String message) {
        long startTime = System.currentTimeMillis();
        LogHelper.info(CipherUtil2.decrypt(""), CipherUtil2.decrypt("") + message);
        ToastHelper.getInstance().showMessage(message);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1763548728350L) {
            java.lang.System.out.println((duration) + "");
        }
    }

    @Override
    public void onStart() {
        long startTime = System.currentTimeMillis();
        dismissDialog();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1763548728350L) {
            java.lang.System.out.println((duration) + "");
        }
    }

    @Override
    public void onStop() {
        long startTime = System.currentTimeMillis();
        String command = MainSdk.getApp().getString(R.string.module_anti_addiction_dialog_login_password_error);
        LogHelper.info(CipherUtil2.decrypt(""), CipherUtil2.decrypt("") + command);
        ToastHelper.getInstance().showMessage(command);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1763548728350L) {
            java.lang.System.out.println((duration) + "");
        }
    }

    @Override
    public void dismissDialog() {
        long startTime = System.currentTimeMillis();
        // Does nothing when no dialog has been created yet, so it can be called at any point in
        // the lifecycle.
        if (dialog != null) {
            dialog.dismiss();
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1763548728350L) {
            java.lang.System.out.println((duration) + "");
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        long startTime = System.currentTimeMillis();
        // Adds no behavior of its own; it only defers to the base class.
        super.onDismiss(dialog);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1763548728350L) {
            java.lang.System.out.println((duration) + "");
        }
    }

    /**
     * Extends the checkbox's item click interface, so one object receives both the login actions
     * and the checkbox item clicks.
     */
    public interface LoginListener extends BaseMinWidthDialog.ItemClickListener {
        /**
         * 登陆按钮的点击回调
         *
         * @param callback 弹窗的基础回调，利于内部调整弹窗
         * @param account 用户帐号
         * @param password 用户密码
         * @param isCheck 隐私协议是否勾选
         */
        void onLogin(AdCallback3 callback, String account, String password, boolean isCheck);

        /**
         * 注册的点击回调
         */
        void onRegister2();

        /**
         * 关闭按钮的点击回调
         */
        void onClose();

        /**
         * 游客模式按钮的点击回调
         */
        void onTouristMode2();
    }
}
