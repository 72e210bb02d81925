/*
 * Receives Firebase Cloud Messaging messages. A message with a data payload is sorted by its
 * "type" value, and the result is saved to PrefsStore as a flag or as an ad interval. A message
 * with no data is shown as a high-priority notification that opens Home. If the screen is off, a
 * wake lock is held for a short vibration.
 */
package com.dorvivia.tech.employee.fireBase;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.os.Vibrator;

import androidx.core.app.NotificationCompat;

import com.dorvivia.tech.employee.Activities.Home;
import com.dorvivia.tech.employeemanager.R;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

import admin.WakeLockHelper;

import app.util.PrefsStore;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage msg) {

        // Data messages are handled silently; only messages with an empty data map reach the
        // notification path.
        if (msg.getData().size() > 0) {

            Map<String, String> data = msg.getData();
            // The "type" key must be present, because a null value throws from contains below.
            String type = data.get("type");

            // A substring match, so any type containing "dataMsg" is accepted, and that check runs
            // first, so a type containing both markers takes this branch.
            if (type.contains("dataMsg")) {

                PrefsStore store = new PrefsStore(getApplicationContext());
                // Only raises the flag; whatever reads "message_dialog_boolean" decides what
                // happens next.
                store.putBoolean("message_dialog_boolean", true);

            } else if (type.contains("variablesData")) {

                // ad_interval must be an integer string, so "5" stores 5, while a missing or
                // non-numeric value throws and nothing is saved.
                int interstitialAdInterval = Integer.parseInt(data.get("ad_interval"));
                PrefsStore store = new PrefsStore(getApplicationContext());
                store.putInt("interstitial_ad_interval", interstitialAdInterval);
            }

        } else {

            // Relies on a notification payload being present whenever the data map is empty;
            // getNotification() returning null would throw here.
            showNotification(msg.getNotification().getTitle(), msg.getNotification().getBody());
        }
    }

    /**
     * Carries title and text both into the visible notification and, as the extras "title" and
     * "message", into Home when it is tapped.
     */
    public void showNotification(String title, String text) {

        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("message", text);

        Intent intent = new Intent(this, Home.class);
        intent.putExtras(bundle);
        // CLEAR_TOP reuses an existing Home in the task instead of stacking another one on top.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // Request code 0 with FLAG_ONE_SHOT means the intent can fire only once, and each new
        // notification reuses the same slot; FLAG_UPDATE_CURRENT puts this message's extras in it.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0 /* Request code */, intent,
                PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, "messages")
                .setContentTitle(title)
                .setContentText(text)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setSound(defaultSoundUri)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);


        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Android 8 and later show a notification only on a channel that exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(new NotificationChannel("messages", getString(R.string.app_name), NotificationManager.IMPORTANCE_HIGH));
        }
        // Fixed id 0, so each new notification replaces the one shown before.
        notificationManager.notify(0 /* ID of notification */, notificationBuilder.build());

        PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
        Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);

        // The wake lock and vibration only happen when the screen is off.
        if (!powerManager.isScreenOn()) {

            WakeLockHelper.acquire(getApplicationContext());
            //vibrate
            v.vibrate(300);
            // Released right after the vibrate call, which keeps the lock's span short.
            WakeLockHelper.release();
        }
    }
}
