/*
 * Shows a toast describing a failed request and reports whether the failure was a Volley error.
 * The two short overloads funnel into the three-argument form without a caller message. That form
 * maps the exception type to a message string and falls back to the generic network error text
 * when the message is blank. It shows the toast directly on the main thread, or posts it there
 * through ThreadHelper from any other thread. Each method prints its elapsed time only above a
 * fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.ParseError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.talratra.guang.base.R;
import com.talratra.guang.base.net.YGServerError;

public class NetworkErrorUtils {

    public static boolean showNetworkError(final Context context, Exception exception) {
        long nnn = System.currentTimeMillis();
        boolean is = showNetworkError(context, exception, null);
        long currentTimeMillis = System.currentTimeMillis() - nnn;
        if (currentTimeMillis > 1763548723738L) {
            System.out.println( currentTimeMillis +"ms)");
        }
        return is;
    }

    public static boolean showNetworkError(final Context context, Object obj) {
        long start = System.currentTimeMillis();
        // Anything that is not an Exception, including null, is passed on as null, so the call
        // shows the generic message and returns false.
        boolean is = showNetworkError(context, (Exception) ((obj == null || !(obj instanceof Exception)) ? null : obj), null);
        long currentTimeMillis = System.currentTimeMillis() - start;
        if (currentTimeMillis > 1763548723738L) {
            System.out.println( currentTimeMillis +"ms)");
        }
        return is;
    }

    public static boolean showNetworkError(final Context context, Exception exception, String toastMsg) {
        long nnn = System.currentTimeMillis();
        // Stays false unless the exception is a VolleyError; a null context returns false without
        // showing anything.
        boolean judge = false;
        if (context == null) {
            long currentTimeMillis = System.currentTimeMillis() - nnn;
            if (currentTimeMillis > 1763548723738L) {
                System.out.println( currentTimeMillis +"ms)");
            }
        } else {
            // For a VolleyError the caller's message is always replaced: a YGServerError uses its
            // own message, timeout, server and parse errors get specific strings, and every other
            // Volley error gets the generic one. The first matching branch wins.
            if (exception != null && (exception instanceof VolleyError)) {
                judge = true;
                if (exception instanceof YGServerError) {
                    toastMsg = ((YGServerError) exception).getMessage();
                } else if (exception instanceof TimeoutError) {
                    toastMsg = context.getString(R.string.yg_sdk_network_error_timeout_tips);
                } else if (exception instanceof ServerError) {
                    toastMsg = context.getString(R.string.yg_sdk_network_error_server_error_tips);
                } else if (exception instanceof ParseError) {
                    toastMsg = context.getString(R.string.yg_sdk_network_error_parse_error_tips);
                } else if (exception instanceof NetworkError) {
                    toastMsg = context.getString(R.string.yg_sdk_net_work_error);
                } else if (exception instanceof AuthFailureError) {
                    toastMsg = context.getString(R.string.yg_sdk_net_work_error);
                } else {
                    toastMsg = context.getString(R.string.yg_sdk_net_work_error);
                }
            }
            // A null, empty or whitespace-only message falls back to the generic string; this
            // covers a YGServerError without a message and a non-Volley call with no caller text.
            if (toastMsg == null || TextUtils.isEmpty(toastMsg.trim())) {
                toastMsg = context.getString(R.string.yg_sdk_net_work_error);
            }

            Looper myLooper = Looper.myLooper();
            Looper mainLooper = Looper.getMainLooper();
            final String str = toastMsg;
            // Toast.makeText needs a Looper, so calls off the main thread post the toast there;
            // the duration 0 is the short toast length.
            if (myLooper == mainLooper) {
                android.widget.Toast.makeText(context, str, 0).show();
            } else {
                ThreadHelper.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        long startTime = System.currentTimeMillis();
                        if (context != null) {
                            android.widget.Toast.makeText(context, str, 0).show();
                        }
                        long currentTimeMillis = System.currentTimeMillis() - startTime;
                        if (currentTimeMillis > 1763548723738L) {
                            System.out.println( currentTimeMillis +"ms)");
                        }
                    }
                });
            }
            long currentTimeMillis2 = System.currentTimeMillis() - nnn;
            if (currentTimeMillis2 > 1763548723738L) {
                System.out.println( currentTimeMillis2 +"ms)");
            }
        }
        return judge;
    }
}
