// Stand-in for the maker's SDK dialog that revokes the privacy agreement (com.talratra.guang.pack.dialog.
// RevokePrivacyPolicyDialog), which no registry serves: a plain AlertDialog; cancel and confirm run the callbacks.
package com.talratra.guang.pack.dialog;

import android.app.Activity;
import android.app.AlertDialog;

public final class RevokePrivacyPolicyDialog {
    private RevokePrivacyPolicyDialog() {
    }

    public static void show(Activity activity, final Runnable onCancel, final Runnable onConfirm) {
        new AlertDialog.Builder(activity)
                .setNegativeButton(android.R.string.cancel, (d, w) -> onCancel.run())
                .setPositiveButton(android.R.string.ok, (d, w) -> onConfirm.run())
                .show();
    }
}
