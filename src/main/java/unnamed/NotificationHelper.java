/*
 * Puts FileDownloader's service into the foreground with the given notification: at once when the
 * service is connected, returning true, otherwise after binding, returning false because
 * startForeground runs later.
 */
package unnamed;

import android.app.Notification;

import com.liulishuo.filedownloader.FileDownloader;

public class NotificationHelper {

    public boolean postNotification(final int id, final Notification notification) {
        if (FileDownloader.getImpl().isServiceConnected()) {
            FileDownloader.getImpl().startForeground(id, notification);
            return true;
        } else {
            FileDownloader.getImpl().bindService(new Runnable() {
                @Override
                public void run() {
                    FileDownloader.getImpl().startForeground(id, notification);
                }
            });
            return false;
        }
    }

}
