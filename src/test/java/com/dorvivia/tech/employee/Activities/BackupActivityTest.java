/*
 * Tests the backup screen's four buttons. Local backup and restore write and read the employee and
 * attendance databases as files under the public Downloads folder; cloud backup and restore go to
 * a BackupServer that the test starts on a local port. Premium status comes from adding the
 * lifetime product to BillingProcessor's static owned-products set, and storage permission from
 * Robolectric's shadow application. Network replies finish on other threads, so the cloud tests
 * poll with waitFor while idling the main looper, whereas local work completes after one idle.
 */
package com.dorvivia.tech.employee.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.dorvivia.tech.employeemanager.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import app.util.PrefsStore;
import backupserver.BackupServer;
import database.EmployeeDbHelper;
import database.AttendanceDbHelper;
import responses.BackupFileItem;

@RunWith(RobolectricTestRunner.class)
public class BackupActivityTest {

    private static final String EMAIL = "boss@acme.test";

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Set only by the cloud tests. tearDown stops whichever server is still running, so the port
     * is free for the next test.
     */
    private BackupServer server;

    @Before
    public void setUp() {
        // Cloud backups are filed per admin email, so every test starts with one saved.
        new PrefsStore(app).putString("admin_email", EMAIL);
    }

    @After
    public void tearDown() {
        // The owned-products set is static and would otherwise make later tests premium.
        BillingProcessor.ownedProducts.clear();
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void nonPremiumUserIsSentToPremiumByEveryBackupButton() {
        // Without the lifetime product, every button opens the Premium screen instead of doing its
        // own job.
        BackupActivity activity = Robolectric.buildActivity(BackupActivity.class).setup().get();
        int[] buttons = {R.id.local_backup_btn, R.id.restore_local_backup_btn,
                R.id.cloud_backup_btn, R.id.restore_cloud_backup_btn};
        for (int button : buttons) {
            activity.findViewById(button).performClick();
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(Premium.class.getName(), started.getComponent().getClassName());
        }
    }

    @Test
    public void localBackupWritesBothDatabasesAndRestoreBringsThemBack() {
        seedData();
        BackupActivity activity = premiumActivity();

        activity.findViewById(R.id.local_backup_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Only the leading fixed part of the success toast is compared.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith(app.getString(R.string.successfully_backup_s_all_data_at_sd_card)));
        File[] backups = backupFolder().listFiles();
        // One file per database.
        assertEquals(2, backups.length);

        wipeData();
        // Each restore pick brings back one database, so the employee and attendance files are
        // restored in two passes.
        restoreLocal(activity, "Employee_Db_");
        restoreLocal(activity, "Attendance_Db_");

        assertEquals(app.getString(R.string.successfully_restored_all_data_to_app), ShadowToast.getTextOfLatestToast());
        assertDataBack();
    }

    @Test
    public void cloudBackupUploadsListsNewestFirstAndRestoresThePickedFile() throws Exception {
        File serverDir = Files.createTempDirectory("backups").toFile();
        // The server is started with the app's own secret key, so its requests are accepted.
        server = BackupServer.start(8765, app.getString(R.string.secret_key), serverDir);
        seedData();
        BackupActivity activity = premiumActivity();

        activity.findViewById(R.id.cloud_backup_btn).performClick();
        String uploaded = app.getString(R.string.upload_successfully);
        // Each uploaded database produces one toast, so the second toast marks both uploads as
        // done.
        waitFor(() -> ShadowToast.shownToastCount() == 2);
        assertTrue(ShadowToast.getTextOfLatestToast().endsWith(uploaded));
        // The server keeps each user's files in a folder named after the email.
        File[] stored = new File(serverDir, EMAIL).listFiles();
        assertEquals(2, stored.length);
        // The employee backup is made the older of the two.
        File older = stored[0].getName().startsWith("Employee_Db_") ? stored[0] : stored[1];
        // Backdating the employee file by an hour makes the newest-first listing put the
        // attendance file first.
        older.setLastModified(older.lastModified() - 3600_000L);

        wipeData();
        // A fresh install asks for storage first; the grant resumes the cloud restore.
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        shadowOf(app).denyPermissions(perms);
        activity.findViewById(R.id.restore_cloud_backup_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.ok_btn_p_d).performClick();
        shadowOf(app).grantPermissions(perms);
        // The test grants on the shadow and then calls the callback itself with request code 100,
        // the way the system would answer the request.
        activity.onRequestPermissionsResult(100, perms, new int[] {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.fonts_lisview) != null);
        ListView list = ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.fonts_lisview);
        BackupFileItem first = (BackupFileItem) list.getAdapter().getItem(0);
        BackupFileItem second = (BackupFileItem) list.getAdapter().getItem(1);
        assertTrue(first.getFileName().startsWith("Attendance_Db_"));
        // The first item's name sorts after the second's, matching the newest-first order.
        assertTrue(first.getName().compareTo(second.getName()) > 0);

        // Position 1 is the older employee backup. Restoring it alone brings back the single
        // employee.
        list.performItemClick(null, 1, 0);
        String restored = app.getString(R.string.downloaded_successfully_restored_all_data_to_app);
        waitFor(() -> restored.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, employeeCount());
    }

    @Test
    public void cloudFaultsShowTheirMessages() throws Exception {
        File serverDir = Files.createTempDirectory("backups").toFile();
        // A key the app does not send, so the server refuses every request.
        server = BackupServer.start(8765, "another key", serverDir);
        seedData();
        BackupActivity activity = premiumActivity();

        // Wrong key: the uploads and the list are refused.
        activity.findViewById(R.id.cloud_backup_btn).performClick();
        String backupFailed = app.getString(R.string.error_colon) + app.getString(R.string.backup_failed);
        waitFor(() -> ShadowToast.shownToastCount() == 2);
        assertEquals(backupFailed, ShadowToast.getTextOfLatestToast());
        // Nothing reaches the server directory when the key is wrong.
        assertEquals(0, serverDir.list().length);

        activity.findViewById(R.id.restore_cloud_backup_btn).performClick();
        // The refused listing shows the error prefix followed by a fixed server-error text.
        String serverError = app.getString(R.string.error_colon) + " Server Error";
        waitFor(() -> serverError.equals(ShadowToast.getTextOfLatestToast()));

        // Right key but nothing stored for this user.
        server.stop();
        server = BackupServer.start(8765, app.getString(R.string.secret_key), serverDir);
        activity.findViewById(R.id.restore_cloud_backup_btn).performClick();
        String noFiles = app.getString(R.string.no_files_found);
        waitFor(() -> noFiles.equals(ShadowToast.getTextOfLatestToast()));

        // Server unreachable.
        server.stop();
        // Clearing the field keeps tearDown from stopping the server a second time.
        server = null;
        activity.findViewById(R.id.restore_cloud_backup_btn).performClick();
        // An unreachable server is reported as no backup data for the signed-in user.
        String noBackup = app.getString(R.string.no_backup_data_found_for_signed_user);
        waitFor(() -> noBackup.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void localBackupWithoutDataAndRestoreWithoutBackups() {
        BackupActivity activity = premiumActivity();

        activity.findViewById(R.id.local_backup_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Empty databases produce no backup files. listFiles returns null because the folder does
        // not exist.
        assertEquals(app.getString(R.string.no_data_found_for_backup), ShadowToast.getTextOfLatestToast());
        assertNull(backupFolder().listFiles());

        activity.findViewById(R.id.restore_local_backup_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // With no backups the restore dialog still opens, showing its empty text instead of the
        // list.
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.empty_txt).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.fonts_lisview).getVisibility());
    }

    @Test
    public void storagePermissionIsAskedAndItsAnswerHandled() {
        seedData();
        // Premium but without storage permission, unlike premiumActivity, so the explanation
        // dialog appears first.
        BillingProcessor.ownedProducts.add(app.getString(R.string.product_life_time));
        BackupActivity activity = Robolectric.buildActivity(BackupActivity.class).setup().get();
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

        activity.findViewById(R.id.local_backup_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.ok_btn_p_d).performClick();
        // The dialog's OK button requests both storage permissions under request code 100.
        assertEquals(100, shadowOf(activity).getLastRequestedPermission().requestCode);

        activity.onRequestPermissionsResult(100, perms, new int[] {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertEquals(app.getString(R.string.permission_for_storage_not_granted), ShadowToast.getTextOfLatestToast());
        // A denial shows a toast and writes nothing.
        assertNull(backupFolder().listFiles());

        shadowOf(app).grantPermissions(perms);
        activity.onRequestPermissionsResult(100, perms, new int[] {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        // A later grant, answered with code 100, resumes the pending local backup and writes both
        // files.
        assertEquals(2, backupFolder().listFiles().length);
    }

    private BackupActivity premiumActivity() {
        // Makes the user premium and grants storage up front, so each button acts at once.
        BillingProcessor.ownedProducts.add(app.getString(R.string.product_life_time));
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        return Robolectric.buildActivity(BackupActivity.class).setup().get();
    }

    private File backupFolder() {
        // The folder the local backup writes under Downloads. The tests inspect it directly.
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "EmployeeManager/EmpBackups");
    }

    private void seedData() {
        EmployeeDbHelper employees = new EmployeeDbHelper(app);
        // Exactly one employee and one attendance row, so a restore can be checked by count and by
        // its key fields.
        employees.insertEmployee("E1", "Ann", "Clerk", "555", "3000", "Main St", "", "active", "", "2024-01-01");
        employees.close();
        AttendanceDbHelper attendance = new AttendanceDbHelper(app);
        attendance.insertAttendance("E1", "Ann", "2024-02-01", "Present", 100.0, 0.0, 100.0, "t", "1", 0.0);
        attendance.close();
    }

    private void wipeData() {
        EmployeeDbHelper employees = new EmployeeDbHelper(app);
        // Empties both tables directly through SQLite, so a restore must bring the rows back.
        employees.getWritableDatabase().delete("employee_table", null, null);
        employees.close();
        AttendanceDbHelper attendance = new AttendanceDbHelper(app);
        attendance.getWritableDatabase().delete("attendence_table", null, null);
        attendance.close();
        assertEquals(0, employeeCount());
    }

    private void assertDataBack() {
        EmployeeDbHelper employees = new EmployeeDbHelper(app);
        Cursor employee = employees.queryEmployeeByEmpId("E1");
        assertTrue(employee.moveToFirst());
        assertEquals("Ann", employee.getString(employee.getColumnIndex("NAME")));
        employee.close();
        employees.close();
        AttendanceDbHelper attendance = new AttendanceDbHelper(app);
        Cursor entries = attendance.queryByEmployeeAndDate("E1", "2024-02-01");
        assertEquals(1, entries.getCount());
        entries.close();
        attendance.close();
    }

    /** Opens the local restore dialog and picks the backup file whose name starts with prefix. */
    private void restoreLocal(BackupActivity activity, String prefix) {
        activity.findViewById(R.id.restore_local_backup_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.fonts_lisview);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Adapter items are the backup Files. Every file whose name starts with prefix is
            // clicked, and the tests create one such file per database.
            if (((File) list.getAdapter().getItem(i)).getName().startsWith(prefix)) {
                list.performItemClick(null, i, 0);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private int employeeCount() {
        EmployeeDbHelper employees = new EmployeeDbHelper(app);
        Cursor cursor = employees.queryAllEmployees();
        int n = cursor.getCount();
        cursor.close();
        employees.close();
        return n;
    }

    /** Retrofit answers on OkHttp's threads and posts its callbacks to the main looper. */
    private static void waitFor(BooleanSupplier done) {
        // Polls for up to ten seconds. Each round idles the main looper so posted callbacks run,
        // then sleeps 20 ms so the network threads can progress.
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }
}
