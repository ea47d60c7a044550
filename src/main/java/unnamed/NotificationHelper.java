package unnamed;

import android.app.Notification;

public class NotificationHelper {

    public boolean postNotification(final int id, final Notification notification) {
        if (DownloadServiceProxy.getInstance().isServiceConnected()) {
            DownloadServiceProxy.getInstance().startForegroundNotification(id, notification);
            return true;
        } else {
            DownloadServiceProxy.getInstance().runWhenServiceReady(new Runnable() {
                @Override
                public void run() {
                    DownloadServiceProxy.getInstance().startForegroundNotification(id, notification);
                }
            });
            return false;
        }
    }

}
