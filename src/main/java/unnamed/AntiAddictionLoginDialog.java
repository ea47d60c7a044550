/*
 * Shows a real-name sign-in form that reads a name and ID card number, requires the privacy
 * checkbox, validates the card and hands both to the LoginListener given to newInstance. The
 * dialog passes itself as the LoaderCallback to onRegister, so the listener's progress calls
 * dismiss it on start and turn error, success and message reports into toasts. Close and tourist
 * clicks dismiss the dialog before notifying the listener.
 */
package unnamed;

import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.talratra.guang.antiaddictionsdk.R;
import com.talratra.guang.pack.dialog.BaseAntiDialog;
import com.talratra.guang.pack.view.PrivacyCheckBox;
import com.talratra.guang.support.login.dialogs.BaseMinWidthDialog;

import java.text.ParseException;

public class AntiAddictionLoginDialog extends BaseAntiDialog implements LoaderCallback, AdCallback3 {

    /**
     * Assigned only in newInstance; when null, register clicks are only tracked, and close and
     * tourist clicks only dismiss and track.
     */
    private LoginListener listener;

    public interface LoginListener extends BaseMinWidthDialog.OnItemClickListener {
        /**
         * 点击实名登录按钮后触发
         * @param loader dialog加载loading
         * @param name 用户输入姓名
         * @param card 用户输入身份证号
         */
        void onRegister(LoaderCallback loader, String name, String card);

        /**
         * 点击游客模式按钮
         */
        void onTourist();

        /**
         * 关闭按钮的点击
         */
        void onClose();
    }

    @Override
    public void onStart() {
        // Reached through the loader handed to onRegister, so the form closes once the listener
        // starts its work.
        dismissDialog();
    }

    @Override
    public void onStart2() {
    }

    @Override
    public void onError(String msg) {
        ToastHelper.getInstance().showMessage(msg);
    }

    @Override
    public void onSuccess(String msg) {
        ToastHelper.getInstance().showMessage(msg);
    }

    @Override
    public void onMessage(String msg) {
        ToastHelper.getInstance().showMessage(msg);
    }

    /**
     * 点击注册按钮
     */
    @SensorsDataInstrumented
    private void onRegisterClick(EditText edtAccount, EditText edtCard, PrivacyCheckBox checkBox, View view) {
        // With no listener, nothing is read or validated and the click is only tracked.
        if (listener != null) {
            final String name = getTextOrEmpty(edtAccount);
            final String nameCard = getTextOrEmpty(edtCard);
            if (!checkBox.isChecked()) {
                showPrivacyError();
            } else {
                String msg = DecodeUtils.decode("");
                try {
                    // A non-empty result marks the card as invalid and is shown as an error below;
                    // a ParseException leaves msg at its initial value.
                    msg = IdCardValidator.validateIdCard(nameCard);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // Checked after validation, so blank input shows the register-error toast through
                // onClose instead of the validator's message.
                if (TextUtils.isEmpty(name) || TextUtils.isEmpty(nameCard)) {
                    // 姓名或身份证号为空，提示注册信息有误
                    onClose();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                if (!TextUtils.isEmpty(msg)) {
                    onError(msg);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                listener.onRegister(this, name, nameCard);

            }
        }
        // Reached after the privacy error, after handing off to the listener, or with no listener;
        // the early returns above track the click themselves, so each path tracks once.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onStop() {
        ToastHelper.getInstance().showMessage(DecodeUtils.decode(""));
    }

    /**
     * Used by onRegisterClick for a blank name or card; it only shows a toast and leaves the
     * dialog open.
     */
    @Override
    public void onClose() {
        ToastHelper.getInstance().showMessage(MainSdk.getApp().getResources()
                .getString(R.string.module_anti_addiction_dialog_register_error_info));
    }

    @Override
    public void showPrivacyError() {
        ToastHelper.getInstance().showMessage(MainSdk.getApp().getResources()
                .getString(R.string.module_anti_addiction_dialog_login_not_accept_privacy_error));
    }

    /**
     * Use this factory rather than the constructor, since it is the only place the listener is
     * set.
     */
    public static AntiAddictionLoginDialog newInstance(LoginListener listener) {
        AntiAddictionLoginDialog dialog = new AntiAddictionLoginDialog();
        dialog.listener = listener;
        return dialog;
    }

    @Override
    public void initDialog(View view) {
        SdkManager supportSdk = (SdkManager) SdkManager.getInstance();

        TextView touristMode = view.findViewById(R.id.btn_tourist_mode);
        // Tourist mode is offered only when the SDK manager reports a logged-in user; otherwise
        // GONE removes the button from the layout.
        if (supportSdk.isLoggedIn()) {
            touristMode.setText(DecodeUtils.decode(""));
            touristMode.setVisibility(View.VISIBLE);
            touristMode.setOnClickListener(this::onTouristModeClick);
        } else {
            touristMode.setVisibility(View.GONE);
        }

        EditText edtAccount = view.findViewById(R.id.edt_account);  // 姓名输入框
        EditText edtCard = view.findViewById(R.id.edt_card);  // 身份证输入框
        PrivacyCheckBox checkBox = view.findViewById(R.id.checkbox); // 隐私策略提示框

        view.findViewById(R.id.btn_register).setOnClickListener((v) -> onRegisterClick(edtAccount, edtCard, checkBox, v));
        view.findViewById(R.id.iv_close).setOnClickListener(this::onCloseClick);

        ((TextView) view.findViewById(R.id.tv_title)).setText(DecodeUtils.decode(""));

        ((TextView) view.findViewById(R.id.tv_title_desc)).setText(
                DecodeUtils.decode(""));

        // LoginListener extends the item click listener, so the same object also receives the
        // checkbox's item clicks.
        checkBox.setItemClickListener(listener);
    }

    @Override
    public int getLayoutId() {
        return R.layout.antiaddiction_dialog_login_by_type_2;
    }

    @Override
    public void dismissDialog() {
        // dialog comes from the base class; the null check makes this a no-op before the dialog
        // exists.
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @SensorsDataInstrumented
    private void onCloseClick(View view) {
        dismissDialog();
        if (listener != null) {
            listener.onClose();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onTouristModeClick(View view) {
        dialog.dismiss();
        if (listener != null) {
            listener.onTourist();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private String getTextOrEmpty(EditText et) {
        Editable editable = et.getText();
        // Turns a null or zero-length Editable into an empty string, so callers can test with
        // TextUtils.isEmpty.
        return editable != null && editable.length() > 0 ? editable.toString() : "";
    }
}
