/*
 * Handles a broadcast by backing up the databases through EmployeeUtils and then posting a
 * high-priority notification that opens Parameters_Activity with the result. The outcome text is
 * built before the backup runs, and each failure path overwrites it, so the notification is posted
 * whether or not the backup worked. On Android 6 and later the backup runs only when the external
 * storage write permission is held; earlier versions skip that check. A result of exactly two
 * paths also raises a toast listing both.
 */
package com.dorvivia.tech.employee.utility;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.dorvivia.tech.employee.Activities.Parameters_Activity;
import com.dorvivia.tech.employeemanager.R;

import java.io.IOException;
import java.util.ArrayList;

import admin.WakeLockHelper;

import app.util.EmployeeUtils;

/**
 * Runs the scheduled backup, then always posts a notification whose text reports either the
 * success timestamp or the failure.
 */
public class AlarmReceiver extends BroadcastReceiver {

    /**
     * Runs on the broadcast's main thread and does all work synchronously, including the backup,
     * so the notification reflects the finished attempt.
     */
    @Override
    public void onReceive(final Context context, Intent intent) {
        // Logged before any check, so each delivery counts as a run even when it later fails.
        EmployeeUtils.logAnalyticsEvent(context, "Auto_Data_Backup_Run");
        // This is the default text. A denied permission, a failed copy or an IOException replaces
        // it with the failure.
        String message = context.getString(R.string.data_backup_done_successfully_at) + " " + EmployeeUtils.getGmt5Timestamp();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int permissionCheck = ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            // A denied permission skips the backup entirely; no copy is attempted in this case.
            if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
                message = context.getString(R.string.data_backup_failed_due_to_permissions_denied);
                EmployeeUtils.logAnalyticsEvent(context, "Auto_Data_Backup_Run_Failed_by_Permissions");
            } else {
                try {
                    // An IOException thrown here falls to the catch below, so the notification is
                    // still posted afterwards.
                    ArrayList<String> backuppaths = EmployeeUtils.backupDatabases(context);
                    // Paths are shown only when exactly two are returned. Any other count shows no
                    // toast; null means the copy could not be made.
                    if (backuppaths == null) {
                        message = context.getString(R.string.backup_failed);
                    } else if (backuppaths.size() == 2) {
                        String firstBackUpPath = backuppaths.get(0);
                        String secondBackUpPath = backuppaths.get(1);
                        String backupPaths = firstBackUpPath + "\n" + secondBackUpPath;
                        // Example: paths A and B give the success text, a newline, A, a newline,
                        // then B. This branch leaves the notification message unchanged.
                        Toast.makeText(context, context.getString(R.string.successfully_backup_s_all_data_at_sd_card) + "\n" + backupPaths, Toast.LENGTH_SHORT).show();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    // The exception text is appended directly after the resource string, with no
                    // separator added here.
                    message = context.getString(R.string.backup_failed_due_to) + e.getLocalizedMessage();
                }
            }
        } else {
            // Below Android 6 the storage permission is granted at install time, so this branch
            // repeats the backup without a runtime check.
            try {
                ArrayList<String> backuppaths = EmployeeUtils.backupDatabases(context);
                if (backuppaths == null) {
                    message = context.getString(R.string.backup_failed);
                } else if (backuppaths.size() == 2) {
                    String firstBackUpPath = backuppaths.get(0);
                    String secondBackUpPath = backuppaths.get(1);
                    String backupPaths = firstBackUpPath + "\n" + secondBackUpPath;
                    Toast.makeText(context, context.getString(R.string.successfully_backup_s_all_data_at_sd_card) + "\n" + backupPaths, Toast.LENGTH_SHORT).show();
                }
            } catch (IOException e) {
                e.printStackTrace();
                message = context.getString(R.string.backup_failed_due_to) + e.getLocalizedMessage();
            }
        }

        Intent mainIntent = new Intent(context, Parameters_Activity.class);

        Bundle bundle = new Bundle();
        // The notification and the launched activity carry the same title, and the final outcome
        // text goes under the message key.
        bundle.putString("title", context.getString(R.string.employee_manager_auto_backup));
        bundle.putString("message", message);
        mainIntent.putExtras(bundle);
        // If Parameters_Activity is already in the task, the activities above it are cleared
        // instead of a new copy being stacked.
        mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // FLAG_ONE_SHOT lets this PendingIntent be sent once. The request code 200 is fixed for
        // every run. Android 12 and later require the mutability flag.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 200, mainIntent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
        Uri notificationSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        // This channel id must match the id of the channel created below for Android 8 and later.
        NotificationCompat.Builder NotifyBuilder = new NotificationCompat.Builder(context, "auto_backup");
        NotifyBuilder.setContentTitle(context.getString(R.string.employee_manager_auto_backup));
        NotifyBuilder.setContentText(message);
        // Priority takes effect before Android 8; from then on the importance of the channel
        // created below governs.
        NotifyBuilder.setPriority(Notification.PRIORITY_HIGH);
        NotifyBuilder.setSmallIcon(R.mipmap.ic_launcher);
        NotifyBuilder.setSound(notificationSound);
        NotifyBuilder.setAutoCancel(true);
        NotifyBuilder.setContentIntent(pendingIntent);
        NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Android 8 and later show a notification only on a channel that exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mNotificationManager.createNotificationChannel(new NotificationChannel("auto_backup", context.getString(R.string.employee_manager_auto_backup), NotificationManager.IMPORTANCE_HIGH));
        }
        // The fixed id 0 makes each run replace the previous backup notification instead of adding
        // another.
        mNotificationManager.notify(/* Notification ID */ 0, NotifyBuilder.build());

        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        // The helper's wake lock is taken only when the screen is off, and is released straight
        // away.
        if (!powerManager.isScreenOn()) {
            WakeLockHelper.acquire(context);
            WakeLockHelper.release();
        }
    }
}
