// Stand-in for the maker's anti-addiction SDK base dialog (com.talratra.guang.pack.dialog.BaseAntiDialog), which no
// registry serves: a plain AlertDialog over the current top activity, filled from the subclass's layout.
package com.talratra.guang.pack.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;

public abstract class BaseAntiDialog implements DialogInterface.OnDismissListener {
    protected AlertDialog dialog;

    public abstract int getLayoutId();

    public abstract void initDialog(View rootView);

    public void show() {
        Activity activity = ActivityUtils.getTopActivity();
        if (activity == null || isShowing()) {
            return;
        }
        View root = LayoutInflater.from(activity).inflate(getLayoutId(), null);
        dialog = new AlertDialog.Builder(activity).setView(root).create();
        dialog.setOnDismissListener(this);
        initDialog(root);
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
    }
}
