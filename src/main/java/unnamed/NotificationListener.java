/*
 * Callback that receives a Notification.Builder with a prepared flag and a list of channel
 * strings.
 */
package unnamed;

import android.app.Notification;

import java.util.List;

public interface NotificationListener {
    void onNotificationBuilt(boolean notificationPrepared, Notification.Builder builder, List<String> notificationChannels);
}
