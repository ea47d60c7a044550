/*
 * Shows an anti-addiction dialog with two choices, entering guest mode or going to login, using
 * the layout from getLayoutId and the views wired in initDialog. Each button handler closes the
 * dialog, then calls the matching method on the callback stored by newInstance, then reports the
 * click to the Sensors analytics helper.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.talratra.guang.antiaddictionsdk.R;
import com.talratra.guang.pack.dialog.BaseAntiDialog;

public class TouristModeDialog extends BaseAntiDialog {

    /**
     * Set only through newInstance; when it is null a button click just closes the dialog.
     */
    private TouristModeCallback callback;

    public static TouristModeDialog newInstance(TouristModeCallback callback) {
        TouristModeDialog touristModeDialog = new TouristModeDialog();
        touristModeDialog.callback = callback;
        return touristModeDialog;
    }

    @Override
    public int getLayoutId() {
        return R.layout.antiaddiction_dialog_tourist_mode;
    }

    @Override
    public void initDialog(View contentView) {
        //游客模式
        contentView.findViewById(R.id.btn_tourist_mode).setOnClickListener(this::onTouristModeClicked);
        //去登陆
        contentView.findViewById(R.id.btn_tourist_go_login).setOnClickListener(this::onTouristLoginClicked);
        //展示内容
        TextView tvContent = contentView.findViewById(R.id.tv_content);
        // Both the content and title text are replaced at runtime with CipherUtil2.decrypt
        // results, overriding any text in the layout.
        tvContent.setText(CipherUtil2.decrypt(""));
        ((TextView)contentView.findViewById(R.id.tv_title)).setText(CipherUtil2.decrypt(""));
    }

    /**
     * 点击进入游客模式
     *
     * @param view 被点击View
     */
    @SensorsDataInstrumented
    private void onTouristModeClicked(View view) {
        // The dialog is dismissed before the callback runs, whether or not a callback is set.
        dialog.dismiss();
        if (callback != null) {
            //进入游客模式
            callback.onTouristMode();
        }
        // Tracking runs after the callback, so if the callback throws, this click is not reported.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 点击进入登陆界面
     *
     * @param view 被点击View
     */
    @SensorsDataInstrumented
    private void onTouristLoginClicked(View view) {
        // Same order as onTouristModeClicked, but it calls onTouristLogin.
        dialog.dismiss();
        if (callback != null) {
            //进入登陆界面
            callback.onTouristLogin();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 防沉迷-游客模式 检验回调
     */
    public interface TouristModeCallback {

        /**
         * 启用游客模式
         */
        void onTouristMode();

        /**
         * 进入登陆界面
         */
        void onTouristLogin();
    }
}
