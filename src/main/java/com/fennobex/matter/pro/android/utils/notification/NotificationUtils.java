/*
 * Posts one notification through the system NotificationManager, first creating its channel on
 * Android O and later, where channels are required. Because the id is fixed, each send replaces
 * the previous notification instead of adding another.
 */
package com.fennobex.matter.pro.android.utils.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.fennobex.daysmatter365.android.R;

public class NotificationUtils {
    /**
     * A single fixed id, so a newer notify call replaces the shown notification.
     */
    private static final int NOTIFICATION_ID = 1;

    /**
     * Posts the content as a notification on the given channel, creating the channel where the
     * Android version needs one.
     */
    public static void send(Context context, String channelId, String content) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel id also serves as its visible name; calling this again with the same id
            // does not add a second channel.
            manager.createNotificationChannel(new NotificationChannel(channelId, channelId, NotificationManager.IMPORTANCE_DEFAULT));
        }
        // The title is always the app name; only the body text varies per call.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(content)
                .setAutoCancel(true);
        manager.notify(NOTIFICATION_ID, builder.build());
    }
}
