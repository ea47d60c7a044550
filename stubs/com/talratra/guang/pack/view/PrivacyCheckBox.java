// Stand-in for the maker's login SDK privacy check box (com.talratra.guang.pack.view.PrivacyCheckBox), which no
// registry serves: a plain CheckBox ("I have read and agree ...") that keeps the dialog's listener.
package com.talratra.guang.pack.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;

import com.talratra.guang.support.login.dialogs.BaseMinWidthDialog;

public class PrivacyCheckBox extends CheckBox {
    private BaseMinWidthDialog.BaseListener itemClickListener;

    public PrivacyCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setItemClickListener(BaseMinWidthDialog.BaseListener listener) {
        this.itemClickListener = listener;
    }
}
