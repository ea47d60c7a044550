// Stand-in for the maker's SDK privacy-policy dialog (com.talratra.guang.pack.dialog.PrivacyPolicyDialog), which no
// registry serves: a plain AlertDialog with agree / refuse buttons that run the callbacks the code hands in.
package com.talratra.guang.pack.dialog;

import android.app.Activity;
import android.app.AlertDialog;

public class PrivacyPolicyDialog {
    private final Activity activity;

    public PrivacyPolicyDialog(Activity activity) {
        this.activity = activity;
    }

    public void setCallbacks(final Runnable onAgree, final Runnable onRefuse) {
        new AlertDialog.Builder(activity).setCancelable(false)
                .setPositiveButton(android.R.string.ok, (d, w) -> onAgree.run())
                .setNegativeButton(android.R.string.cancel, (d, w) -> onRefuse.run())
                .show();
    }
}
