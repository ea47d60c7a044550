/*
 * Tourist-mode timeout dialog on BaseAntiDialog: getLayoutId supplies the layout and initDialog
 * wires the exit and register buttons and sets the content, exit label and title texts. Each
 * button click dismisses the dialog, notifies the optional listener, then reports the click to
 * Sensors analytics. newInstance is the only place the listener is set; without it clicks just
 * dismiss and track.
 */
package unnamed;

import android.content.res.Configuration;
import android.view.View;
import android.widget.TextView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.talratra.guang.antiaddictionsdk.R;
import com.talratra.guang.pack.dialog.BaseAntiDialog;

/**
 * 游客模式超时提示弹窗
 */
public class TouristTimeoutDialog extends BaseAntiDialog {

    /**
     * Set only by newInstance and may stay null, hence the null checks in both click handlers.
     */
    private TouristDialogListener listener;

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();

        // initDialog looks up btn_tourist_exit, btn_tourist_go_register, tv_content and tv_title,
        // so this layout must contain all four.
        int layoutId = R.layout.antiaddiction_dialog_tourist_timeout_mode;

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548728354L) {
            System.out.println(elapsed + "");
        }
        return layoutId;
    }

    @Override
    public void initDialog(View contentView) {
        long startTime = System.currentTimeMillis();

        contentView.findViewById(R.id.btn_tourist_exit).setOnClickListener(this::onExitClick);
        contentView.findViewById(R.id.btn_tourist_go_register).setOnClickListener(this::onRegisterClick);

        // Orientation is read from the content view's resources each time initDialog runs.
        boolean isLandscape = contentView.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        // Orientation selects which argument CipherUtil2.decrypt receives, giving landscape and
        // portrait separate content text.
        CharSequence content = CipherUtil2.decrypt(isLandscape ? "" : "");
        ((TextView) contentView.findViewById(R.id.tv_content)).setText(content);

        CharSequence exitText = CipherUtil2.decrypt("");
        ((TextView) contentView.findViewById(R.id.btn_tourist_exit)).setText(exitText);

        CharSequence title = CipherUtil2.decrypt("");
        ((TextView) contentView.findViewById(R.id.tv_title)).setText(title);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548728354L) {
            System.out.println(elapsed + "");
        }
    }

    @SensorsDataInstrumented
    private void onExitClick(View view) {
        long startTime = System.currentTimeMillis();

        // Dismissal happens before the listener runs, so the callback sees the dialog already
        // closed.
        this.dialog.dismiss();
        if (listener != null) {
            listener.onExit();
        }
        // Tracking runs last, so a listener that throws leaves the click untracked.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548728354L) {
            System.out.println(elapsed + "");
        }
    }

    @SensorsDataInstrumented
    private void onRegisterClick(View view) {
        long startTime = System.currentTimeMillis();

        // Same order as the exit handler: dismiss, notify, then track.
        this.dialog.dismiss();
        if (listener != null) {
            listener.onRegister();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548728354L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Factory that attaches the listener; a dialog created with the constructor directly has none.
     */
    public static TouristTimeoutDialog newInstance(TouristDialogListener listener) {
        long startTime = System.currentTimeMillis();

        TouristTimeoutDialog dialog = new TouristTimeoutDialog();
        dialog.listener = listener;

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548728354L) {
            System.out.println(elapsed + "");
        }
        return dialog;
    }

    /**
     * onExit is fired by the exit button and onRegister by the go-register button.
     */
    public interface TouristDialogListener {

        void onExit();

        void onRegister();
    }
}
