/*
 * Shows a permission tip screen half a second after it is asked for, and lets that request be
 * withdrawn. showTip first cancels any pending or shown tip, stores the text, then posts a message
 * with a 500 ms delay. On delivery, TipHandler starts PermissionTipActivity from the application
 * context and passes the stored text as an extra. cancelTip removes the pending message and posts
 * a CloseTipEvent on MessageBus. Calling showTip twice within the delay therefore shows only the
 * second text.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.talratra.guang.pack.activity.PermissionTipActivity;

/**
 * 延迟显示权限提示页面
 */
public class PermissionTipManager {

    /**
     * Bound to the main looper, so the delayed message is handled on the UI thread whichever
     * thread called showTip.
     */
    private Handler handler;
    /**
     * Tags the one kind of message this class posts, so cancelTip can remove it and handleMessage
     * can ignore any other message.
     */
    private final int tipMessageWhat = 1;
    private String tip;

    public PermissionTipManager() {
        handler = new TipHandler(Looper.getMainLooper());
    }

    public void showTip(String text) {
        long startTime = System.currentTimeMillis();
        cancelTip();
        tip = text;
        Message message = handler.obtainMessage(tipMessageWhat);
        this.handler.sendMessageDelayed(message, 500);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548727363L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Static accessor the inner handler uses to read the text at delivery time, so it sees the
     * latest value stored by showTip.
     */
    public static String getTip(PermissionTipManager variable) {
        long startTime = System.currentTimeMillis();
        final String tmp = variable.tip;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548727363L) {
            System.out.println(elapsed + "");
        }
        return tmp;
    }

    public void cancelTip() {
        long startTime = System.currentTimeMillis();
        handler.removeMessages(tipMessageWhat);
        // Posted even when nothing was pending, so a tip screen that is already open is told to
        // close as well.
        MessageBus.getInstance().post(new PermissionTipActivity.CloseTipEvent());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548727363L) {
            System.out.println(elapsed + "");
        }
    }


    public class TipHandler extends Handler {

        public TipHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            long startTime = System.currentTimeMillis();
            if (msg.what == tipMessageWhat) {
                Context application = MainSdk.getApp();
                Intent toPermissionTipActivityIntent = new Intent();
                // Needed because the activity is started from the application context rather than
                // from an activity.
                toPermissionTipActivityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                toPermissionTipActivityIntent.setClass(application, PermissionTipActivity.class);
                toPermissionTipActivityIntent.putExtra(StringDecoder.decode(""), PermissionTipManager.getTip(PermissionTipManager.this));
                application.startActivity(toPermissionTipActivityIntent);
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1763548727363L) {
                System.out.println(elapsed + "");
            }
        }
    }
}
