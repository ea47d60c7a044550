// Stand-in for the maker's SDK "privacy policy changed" dialog (com.talratra.guang.pack.dialog.
// PrivacyPolicyVChangeDialog), which no registry serves: a plain AlertDialog showing the server's message.
package com.talratra.guang.pack.dialog;

import android.app.Activity;
import android.app.AlertDialog;

public final class PrivacyPolicyVChangeDialog {
    private PrivacyPolicyVChangeDialog() {
    }

    public static void show(Activity activity, String message) {
        new AlertDialog.Builder(activity).setMessage(message).setPositiveButton(android.R.string.ok, null).show();
    }
}
