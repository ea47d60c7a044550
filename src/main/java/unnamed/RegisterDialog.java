/*
 * Shows a registration dialog and passes the user's input to a RegisterListener. newInstance
 * stores the listener, and initDialog binds the five text fields, the privacy checkbox, the
 * register and close buttons, and a key listener on the dialog. A register click passes the field
 * texts, the checkbox state and the dialog itself, as a LoaderCallback, to onRegister. The
 * LoaderCallback methods then show the outcome as toasts. Close and back both dismiss the dialog
 * and call onCancel.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.talratra.guang.antiaddictionsdk.R;
import com.talratra.guang.pack.dialog.BaseAntiDialog;
import com.talratra.guang.pack.view.PrivacyCheckBox;
import com.talratra.guang.support.login.dialogs.BaseMinWidthDialog;

public class RegisterDialog extends BaseAntiDialog implements LoaderCallback,
    DialogInterface.OnDismissListener {
    private EditText accountEditText;
    private EditText confirmPasswordEditText;
    private EditText idEditText;
    private PrivacyCheckBox privacyCheckBox;
    private EditText realNameEditText;
    private EditText passwordEditText;
    /**
     * Set only through newInstance. It is also handed to the privacy checkbox in initDialog, so it
     * must be set before that call.
     */
    private RegisterListener listener;

    @SensorsDataInstrumented
    private void onRegisterClick(View view) {
        long currentTimeMillis = System.currentTimeMillis();
        RegisterListener registerListener = listener;
        if (registerListener != null) {
            registerListener.onRegister(this, readText(realNameEditText),
                readText(idEditText), readText(accountEditText),
                readText(passwordEditText), readText(confirmPasswordEditText),
                privacyCheckBox.isChecked());
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1763548728353L) {
            System.out.println(currentTimeMillis2 + "");
        }
    }

    /**
     * Never returns null: a null or empty Editable becomes the empty string, so the listener can
     * validate with plain string checks.
     */
    private String readText(EditText editText) {
        long currentTimeMillis = System.currentTimeMillis();
        Editable text = editText.getText();
        if (text != null && text.length() > 0) {
            String obj = text.toString();
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1763548728352L) {
                System.out.println(currentTimeMillis2 + "");
            }
            return obj;
        }
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1763548728352L) {
            System.out.println(currentTimeMillis3 + "");
        }
        return "";
    }

    /**
     * Code 4 is the Android back key. The dialog is dismissed only when a listener exists. The key
     * listener is cleared before dismissing, so further key events on this dialog no longer reach
     * this method. It returns false in every case, so the event is never reported as consumed.
     */
    private boolean onBackKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        long currentTimeMillis = System.currentTimeMillis();
        if (i == 4) {
            if (listener != null) {
                dialog.setOnKeyListener(null);
                dialog.dismiss();
                listener.onCancel();
            }
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1763548728353L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return false;
    }

    /**
     * Use this factory instead of the constructor, because it sets the listener that initDialog
     * and every button handler depend on.
     */
    public static BaseAntiDialog newInstance(RegisterListener registerListener) {
        long currentTimeMillis = System.currentTimeMillis();
        RegisterDialog registerDialog = new RegisterDialog();
        registerDialog.listener = registerListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1763548728352L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return registerDialog;
    }

    @SensorsDataInstrumented
    private void onCloseClick(View view) {
        long currentTimeMillis = System.currentTimeMillis();
        dialog.dismiss();
        RegisterListener registerListener = this.listener;
        if (registerListener != null) {
            registerListener.onCancel();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1763548728353L) {
            System.out.println(currentTimeMillis2 + "");
        }
    }

    @Override
    public void dismissDialog() {
        long currentTimeMillis = System.currentTimeMillis();
        AlertDialog alertDialog = dialog;
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1763548728352L) {
            System.out.println(currentTimeMillis2 + "");
        }
    }

    @Override
    public int getLayoutId() {
        long currentTimeMillis = System.currentTimeMillis();
        int i = R.layout.antiaddiction_dialog_register;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1763548728352L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return i;
    }

    @Override
    public void initDialog(View view) {
        long currentTimeMillis = System.currentTimeMillis();
        realNameEditText = (EditText) view.findViewById(R.id.edt_real_name);
        idEditText = (EditText) view.findViewById(R.id.edt_ID);
        accountEditText = (EditText) view.findViewById(R.id.edt_account);
        passwordEditText = (EditText) view.findViewById(R.id.edt_password);
        confirmPasswordEditText = (EditText) view.findViewById(R.id.edt_password_confirm);
        privacyCheckBox = (PrivacyCheckBox) view.findViewById(R.id.checkbox);
        view.findViewById(R.id.btn_register).setOnClickListener(view12 -> {
            onRegisterClick(view12);
        });
        dialog.setOnKeyListener((dialogInterface, i, keyEvent) -> {
            return onBackKey(dialogInterface, i, keyEvent);
        });
        view.findViewById(R.id.iv_close).setOnClickListener(view1 -> {
            onCloseClick(view1);
        });
        ((TextView) view.findViewById(R.id.tv_account)).setText(CipherUtil2.decrypt(""));
        privacyCheckBox.setItemClickListener(listener);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1763548728352L) {
            System.out.println(currentTimeMillis2 + "");
        }
    }

    /**
     * onRegister receives this dialog as its LoaderCallback, so the listener reports back through
     * onError, onSuccess, onStart2, showPrivacyError or onClose, and each of these shows a toast.
     */
    public interface RegisterListener extends BaseMinWidthDialog.BaseListener {
        /**
         * dialog的取消事件
         */
        void onCancel();

        /**
         * dialog的注册事件
         *
         * @param loaderCallback         回调
         * @param realName        真实姓名
         * @param ID              身份证号
         * @param account         账号
         * @param password        密码
         * @param confirmPassword 确认密码
         * @param privacySelected 是否勾选隐私协议
         */
        void onRegister(LoaderCallback loaderCallback, String realName, String ID,
            String account, String password, String confirmPassword, boolean privacySelected);
    }

    @Override
    public void onError(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        ToastHelper.getInstance().showMessage(str);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1763548728352L) {
            System.out.println(currentTimeMillis2 + "");
        }
    }

    @Override
    public void onStart2() {
        long currentTimeMillis = System.currentTimeMillis();
        Toast.makeText(MainSdk.getApp(), R.string.module_anti_addiction_dialog_register_success,
            Toast.LENGTH_SHORT).show();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1763548728352L) {
            System.out.println(currentTimeMillis2 + "");
        }
    }

    @Override
    public void onSuccess(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        ToastHelper.getInstance().showMessage(str);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1763548728352L) {
            System.out.println(currentTimeMillis2 + "");
        }
    }

    @Override
    public void showPrivacyError() {
        long currentTimeMillis = System.currentTimeMillis();
        String string = MainSdk.getApp().getResources().getString(R.string.module_anti_addiction_dialog_login_not_accept_privacy_error);
        ToastHelper.getInstance().showMessage(string);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1763548728353L) {
            System.out.println(currentTimeMillis2 + "");
        }
    }

    @Override
    public void onClose() {
        long currentTimeMillis = System.currentTimeMillis();
        String string = MainSdk.getApp().getString(R.string.module_anti_addiction_dialog_register_error_info);
        ToastHelper.getInstance().showMessage(string);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1763548728352L) {
            System.out.println(currentTimeMillis2 + "");
        }
    }
}
