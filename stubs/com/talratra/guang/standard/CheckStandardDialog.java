// Stand-in for the maker's SDK compliance-check dialog (com.talratra.guang.standard.CheckStandardDialog), which no
// registry serves: an AlertDialog listing the failed checks.
package com.talratra.guang.standard;

import android.app.Activity;
import android.app.AlertDialog;

public class CheckStandardDialog {
    private final Activity activity;

    public CheckStandardDialog(Activity activity) {
        this.activity = activity;
    }

    public void show(String items) {
        new AlertDialog.Builder(activity).setMessage(items).setPositiveButton(android.R.string.ok, null).show();
    }
}
