/*
 * Creates a non-cancellable progress dialog for the given context, timing its construction and
 * printing the elapsed milliseconds when they exceed a fixed threshold.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;

import com.talratra.guang.pack.view.ProgressDialog;

public class ProgressDialogs {

    /**
     * 创建一个进度提示框
     */
    public static AlertDialog createProgressDialog(Context activity)
    {
        long l = System.currentTimeMillis();
        // 加载进度动画
        final AlertDialog progressDialog = new ProgressDialog(activity);
        // Back presses and outside touches cannot dismiss it; the caller must dismiss it in code.
        progressDialog.setCancelable(false);
        l = System.currentTimeMillis() - l;
        if(l > 1763548723219L)
        {
            System.out.println(l + "ms)");
        }
        return progressDialog;
    }
}
