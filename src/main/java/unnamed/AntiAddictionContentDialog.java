/*
 * Gives anti-addiction dialogs a shared layout of one text and one button. Subclasses supply both
 * strings, and initDialog fills the views and wires the button.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.talratra.guang.antiaddictionsdk.R;
import com.talratra.guang.pack.dialog.BaseAntiDialog;

public abstract class AntiAddictionContentDialog extends BaseAntiDialog{

    private TextView content;
    private TextView button;
    private View.OnClickListener clickListener;

    /**
     * May be set before or after initDialog, because the click handler reads the field only when
     * the button is clicked.
     */
    public void setButtonClickListener(View.OnClickListener listener) {
        clickListener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.antiaddiction_dialog_base_content;
    }

    @Override
    public void initDialog(View rootView) {
        content = rootView.findViewById(R.id.tv_content);
        button = rootView.findViewById(R.id.tv_btn);
        String text = getContentText();
        // A null string leaves the layout's own text in place.
        if(text != null ) {
            content.setText(text);
        }
        text = getButtonText();
        if(text != null ) {
            button.setText(text);
        }
        button.setOnClickListener(v -> {
            // Dismisses before calling the caller's listener, so the listener runs with the dialog
            // already closed; the analytics call runs last, even with no listener set.
            dialog.dismiss();
            if (clickListener != null) {
                clickListener.onClick(v);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    public abstract String getContentText();
    public abstract String getButtonText();
}
