/*
 * Builds download notifications through one NotificationCompat.Builder that every call reuses.
 * Each public method chooses a title string and progress settings and passes them to
 * buildProgressNotification. That method resets icon, title, intent, style, progress, ongoing and
 * showWhen on every call, so these fields of one notification never carry over from an earlier
 * one.
 */
package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.app.NotificationCompat;

import com.google.android.exoplayer2.offline.Download;
import com.google.android.exoplayer2.ui.R;

import java.util.List;

public final class DownloadNotificationHelper {

    @StringRes
    private static final int defaultTitleRes = 0;
    private final NotificationCompat.Builder builder;

    public DownloadNotificationHelper(Context context, String channelId) {
        this.builder = new NotificationCompat.Builder(context.getApplicationContext(), channelId);
    }

    /**
     * The completed and failed notices have no progress bar (max 0), can be dismissed and show
     * their time.
     */
    private Notification buildNotification(Context context, @DrawableRes int smallIcon, @Nullable PendingIntent contentIntent, @Nullable String message, @StringRes int titleStringId) {
        return buildProgressNotification(context, smallIcon, contentIntent, message, titleStringId, 0, 0, false, false, true);
    }

    private Notification buildProgressNotification(Context context, @DrawableRes int smallIcon, @Nullable PendingIntent contentIntent, @Nullable String message, @StringRes int titleStringId, int maxProgress, int currentProgress, boolean indeterminateProgress, boolean ongoing, boolean showWhen) {
        this.builder.setSmallIcon(smallIcon);
        this.builder.setContentTitle(titleStringId == 0 ? null : context.getResources().getString(titleStringId));
        this.builder.setContentIntent(contentIntent);
        // A null message removes any big-text style left from an earlier call.
        this.builder.setStyle(message != null ? new NotificationCompat.BigTextStyle().bigText(message) : null);
        this.builder.setProgress(maxProgress, currentProgress, indeterminateProgress);
        this.builder.setOngoing(ongoing);
        this.builder.setShowWhen(showWhen);
        return this.builder.build();
    }

    public Notification buildDownloadCompletedNotification(Context context, @DrawableRes int smallIcon, @Nullable PendingIntent contentIntent, @Nullable String message) {
        return buildNotification(context, smallIcon, contentIntent, message, R.string.exo_download_completed);
    }

    public Notification buildDownloadFailedNotification(Context context, @DrawableRes int smallIcon, @Nullable PendingIntent contentIntent, @Nullable String message) {
        return buildNotification(context, smallIcon, contentIntent, message, R.string.exo_download_failed);
    }

    /**
     * Folds the list into one title and progress bar. Downloading outranks removing for the title;
     * with neither, the title is empty. Progress is the percent sum divided by the number of
     * downloading items, so an unknown percent counts as 0; for example, 40 and 80 give 60, while
     * 50 and unknown give 25.
     */
    public Notification buildDownloadNotification(Context context, @DrawableRes int smallIcon, @Nullable PendingIntent contentIntent, @Nullable String message, List<Download> downloads) {
        float totalPercent = 0;
        boolean downloadIsRemoving = false;
        boolean downloadIsDownloading = false;
        boolean allPercentagesUnknown = true;
        boolean haveDownloadedBytes = false;
        int downloadingCount = 0;
        for (int i = 0; i < downloads.size(); i++) {
            Download download = downloads.get(i);
            // state 5 is a removal; states 2 and 7 count as downloading
            if (download.state == 5) {
                downloadIsRemoving = true;
            } else if (download.state == 7 || download.state == 2) {
                float progress = download.getPercentDownloaded();

                if (progress != -1.0f) {
                    totalPercent += progress;
                    allPercentagesUnknown = false;
                }

                haveDownloadedBytes |= download.getBytesDownloaded() > 0;
                downloadingCount++;
                downloadIsDownloading = true;
            }
        }

        int titleStringId = downloadIsDownloading ? R.string.exo_download_downloading : downloadIsRemoving ? R.string.exo_download_removing : defaultTitleRes;
        // With nothing downloading, the bar stays indeterminate at 0.
        boolean downloadIsIndeterminate = true;
        int progress = 0;
        if (downloadIsDownloading) {

            // The bar is indeterminate only when bytes have arrived but no percentage is known.
            downloadIsIndeterminate = allPercentagesUnknown && haveDownloadedBytes;
            progress = (int) (totalPercent / downloadingCount);
        }

        // Progress notifications are ongoing, show no time and use a fixed max of 100.
        return buildProgressNotification(context, smallIcon, contentIntent, message, titleStringId, 100, progress, downloadIsIndeterminate, true, false);
    }
}
