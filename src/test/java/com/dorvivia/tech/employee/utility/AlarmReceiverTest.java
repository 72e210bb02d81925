/*
 * Runs AlarmReceiver.onReceive three times against the same application to cover three cases: no
 * storage permission, a blocked backup folder, and a successful backup. After each run the test
 * checks the EmpBackups folder and the text of notification 0, which every run replaces.
 */
package com.dorvivia.tech.employee.utility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Environment;

import org.robolectric.RuntimeEnvironment;

import com.dorvivia.tech.employeemanager.R;

import database.EmployeeDbHelper;
import database.AttendanceDbHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class AlarmReceiverTest {

    @Test
    public void alarmBacksUpBothDatabasesAndPostsTheNotification() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Creating both tables ensures both databases exist before the receiver tries to back them
        // up.
        new EmployeeDbHelper(app).createTable();
        new AttendanceDbHelper(app).createTable();
        File backups = new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DOWNLOADS), "EmployeeManager/EmpBackups");
        NotificationManager notifications = app.getSystemService(NotificationManager.class);

        // Without WRITE_EXTERNAL_STORAGE the folder must not be created, and the notification
        // reports the permission problem instead.
        new AlarmReceiver().onReceive(app, new Intent(app, AlarmReceiver.class));
        assertFalse(backups.exists());
        assertEquals(app.getString(R.string.data_backup_failed_due_to_permissions_denied),
                latestText(notifications));

        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Storage that cannot be written (here a file where the backup folder goes) fails the backup.
        backups.getParentFile().mkdirs();
        // createNewFile returns true only if nothing was there, which proves a plain file now sits
        // where the backup folder must go.
        assertTrue(backups.createNewFile());
        new AlarmReceiver().onReceive(app, new Intent(app, AlarmReceiver.class));
        assertEquals(app.getString(R.string.backup_failed), latestText(notifications));
        // Removing the blocking file lets the third run create the folder.
        assertTrue(backups.delete());

        new AlarmReceiver().onReceive(app, new Intent(app, AlarmReceiver.class));
        String[] names = backups.list();
        // A successful run leaves exactly two files, one per database. File.list gives no fixed
        // order, so the names are joined before they are checked.
        assertEquals(2, names.length);
        String joined = names[0] + " " + names[1];
        assertTrue(joined.contains("Attendance_Db_"));
        assertTrue(joined.contains("Employee_Db_"));
        // Only the start of the success text is compared, since more text follows the message
        // prefix.
        assertTrue(latestText(notifications).startsWith(app.getString(R.string.data_backup_done_successfully_at)));
        assertNotNull(notifications.getNotificationChannel(shadowOf(notifications).getNotification(0).getChannelId()));
    }

    /**
     * Returns the body text of notification 0, the one each backup run posts or replaces.
     */
    private static String latestText(NotificationManager notifications) {
        Notification notification = shadowOf(notifications).getNotification(0);
        return notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString();
    }
}
