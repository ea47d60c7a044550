// Stand-in for the maker's SDK progress dialog (com.talratra.guang.pack.view.ProgressDialog), which no registry
// serves: an AlertDialog showing an indeterminate progress bar.
package com.talratra.guang.pack.view;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.ProgressBar;

public class ProgressDialog extends AlertDialog {
    public ProgressDialog(Context context) {
        super(context);
        setView(new ProgressBar(context));
    }
}
