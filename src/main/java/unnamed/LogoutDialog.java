/*
 * create wires the button to the callback; the dialog supplies no content text and takes its
 * confirm label from resources.
 */
package unnamed;

import com.talratra.guang.antiaddictionsdk.R;

/** The logout confirmation: its button tells the callback the player confirmed. */
public class LogoutDialog extends AntiAddictionContentDialog {

    public static LogoutDialog create(LogoutCallback callback) {
        LogoutDialog dialog = new LogoutDialog();
        // The callback is only called on a click, so a null callback fails at that point, not at
        // creation.
        dialog.setButtonClickListener(v -> callback.onConfirm());
        return dialog;
    }

    @Override
    public String getContentText() {
        return null;
    }

    @Override
    public String getButtonText() {
        return MainSdk.getApp().getString(R.string.module_anti_addiction_common_btn_confirm);
    }
}
