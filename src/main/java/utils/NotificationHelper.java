/*
 * Builds the ongoing notification of a download, with progress out of 100, on a low-importance
 * channel. On Android 8 and later, that channel is created the first time it is found missing. The
 * caller posts the returned builder and can rebuild it with each new progress value. An optional
 * intent opens a screen when the notification is tapped.
 */
package utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.selrero.msdoctorassistant.R;

/**
 * Builds the notification of a package download: title, progress out of 100, kept on screen while
 * it runs; tapping it opens clickIntent's screen when one is given. The channel is made on first
 * use.
 */
public class NotificationHelper {
    public static final String CHANNEL_ID = "app_update";

    public NotificationCompat.Builder createBuilder(Context context, int progress, String title,
            Intent clickIntent) {
        // Notification channels only exist from Android 8, so older versions skip this and the
        // builder ignores the channel id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // The channel is created only when missing, not again on each progress update.
            if (manager != null && manager.getNotificationChannel(CHANNEL_ID) == null) {
                manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.update_channel_name), NotificationManager.IMPORTANCE_LOW));
            }
        }
        // setOnlyAlertOnce keeps repeated updates of this notification from sounding again; with a
        // maximum of 100, a progress of 40 shows the bar two fifths full.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(android.R.drawable.stat_sys_download)
            .setContentTitle(title)
            .setProgress(100, progress, false)
            .setOngoing(true)
            .setOnlyAlertOnce(true);
        if (clickIntent != null) {
            // FLAG_IMMUTABLE exists only from Android 6, and newer versions require a mutability
            // flag on pending intents.
            int flags = PendingIntent.FLAG_UPDATE_CURRENT;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                flags |= PendingIntent.FLAG_IMMUTABLE;
            }
            builder.setContentIntent(PendingIntent.getActivity(context, 0, clickIntent, flags));
        }
        return builder;
    }
}
