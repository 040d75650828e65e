/*
 * Shows the SR's pending count as one low-importance notification whose number launchers can show
 * as a badge. onStartCommand reads the shared static count and passes it to setBadge. setBadge
 * either posts or replaces notification id 1, or cancels it when the count is zero or below.
 */
package com.alrifen;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;

/**
 * Keeps the SR's unread notification count and shows it as the app's badge: a notification whose
 * number the launcher shows, removed when the count is 0.
 */
public class Service_Notification_To_SR extends Service {

    /**
     * Public and static so other code can set it before starting the service; it is read only when
     * onStartCommand runs.
     */
    public static int count = 0;
    private static final int BADGE_ID = 1;
    private static final String CHANNEL = "sr_notification";

    public void setBadge(Context context, int number) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (number <= 0) {
            manager.cancel(BADGE_ID);
            return;
        }
        // Channels exist only from API 26. Creating a channel that already exists changes nothing,
        // so repeating this on each call has no further effect.
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL, "SR", NotificationManager.IMPORTANCE_LOW));
        }
        manager.notify(BADGE_ID, new NotificationCompat.Builder(context, CHANNEL)
                .setSmallIcon(R.drawable.sr)
                .setContentTitle("Notification")
                .setContentText(number + " new")
                .setNumber(number)
                .build());
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        setBadge(getApplicationContext(), count);
        // START_STICKY asks the system to recreate the service after it is killed, which posts the
        // badge again from count.
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
