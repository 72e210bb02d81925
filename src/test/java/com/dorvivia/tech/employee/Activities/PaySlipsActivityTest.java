/*
 * Tests the pay slip PaySlipsActivity builds for one employee over a date range, and its image and
 * PDF exports. startPaySlip seeds the employee and attendance helpers, grants storage permissions
 * and places public Downloads under external storage. It then opens the slip with the extras the
 * attendance list sends. clickInShareDialog taps the toolbar's export button, then a button of the
 * dialog it shows. Tests read written files back from Downloads/EmployeeManager/Reports by the
 * URI's last path segment. FileProvider roots are cleared through TestViews before and after each
 * test.
 */
package com.dorvivia.tech.employee.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;

import androidx.core.content.FileProvider;

import com.dorvivia.tech.employeemanager.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.file.Files;

import app.util.PrefsStore;
import database.EmployeeDbHelper;
import database.AttendanceDbHelper;
import pdf.ShadowPdfDocument;

@RunWith(RobolectricTestRunner.class)
public class PaySlipsActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Runs both before and after each test, so FileProvider root state from one test does not
     * carry into the next.
     */
    @Before
    @After
    public void clearFileProviderRoots() throws Exception {
        TestViews.clearFileProviderRoots();
    }

    @Test
    public void paySlipShowsTheRangeWithTheSettingsAndSavesAndSharesTheImage() {
        new PrefsStore(app).putString("currency_symbol", "Rs");
        new PrefsStore(app).putBoolean("pay_convert", true);
        PaySlipsActivity activity = startPaySlip();

        // Only the two March entries are listed; the April entry lies outside 2024-03-01 to
        // 2024-03-31.
        assertEquals(2, activity.binding.attendanceItemLayout.getChildCount());
        assertEquals("1", activity.binding.presentTotal.getText().toString());
        assertEquals("1", activity.binding.halfDayTotal.getText().toString());
        // Two days attended out of March's 31.
        assertEquals("2 / 31", activity.binding.totalDays.getText().toString());
        // The March entries' net amounts, 490 + 270, give 760, shown after the saved symbol.
        assertEquals("Rs 760.0", activity.binding.totalNetPay.getText().toString());
        // 15000 / 31 = 483.870…, shown to two places.
        assertEquals("483.87", activity.binding.basicPayValue.getText().toString());
        // With pay_convert on, monthly pay reads 15000, which is thirty times the 500 stored for
        // Ann.
        assertEquals("15000", activity.binding.monthlyPayValue.getText().toString());

        // Save as image: the viewer gets the image that was written.
        clickInShareDialog(activity, R.id.image_btn);
        Intent view = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The viewer must be granted read access to the content URI.
        assertTrue((view.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // The name begins with the employee name, then the month and year of the range.
        assertTrue(reportFile(view.getData()).getName().startsWith("Ann_Mar_2024_"));
        assertTrue(reportFile(view.getData()).length() > 0);

        // Share as image: the chooser carries the image that was written.
        clickInShareDialog(activity, R.id.share_png_btn);
        // The chooser wraps the real share intent in EXTRA_INTENT.
        Intent share = shadowOf(app).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/jpeg", share.getType());
        assertTrue(reportFile(share.getParcelableExtra(Intent.EXTRA_STREAM)).length() > 0);
    }

    @Test
    @Config(qualifiers = "pt")
    public void totalsKeepTheirDecimalsInALanguageWithADecimalComma() {
        new PrefsStore(app).putString("currency_symbol", "Rs");
        // Adds a third March entry whose net amount is 0.5, so the total becomes 760.5. Under a
        // locale that writes decimals with a comma, the fraction must survive and print with a
        // dot.
        new AttendanceDbHelper(app).insertAttendance("E1", "Ann", "2024-03-06", "Absent", 0.0, 0.0, 0.5, "", "", 0.5);
        PaySlipsActivity activity = startPaySlip();
        assertEquals("Rs 760.5", activity.binding.totalNetPay.getText().toString());
    }

    @Test
    @Config(shadows = ShadowPdfDocument.class)
    public void paySlipIsSavedAndSharedAsPdf() throws Exception {
        PaySlipsActivity activity = startPaySlip();

        clickInShareDialog(activity, R.id.pdf_btn);
        // PDFs go to a month subfolder, Mar_2024, of the reports folder; exactly one file is
        // expected.
        File[] saved = new File(reportsFolder(), "Mar_2024").listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().startsWith("Ann_Mar_2024_") && saved[0].getName().endsWith(".pdf"));
        assertTrue(new String(Files.readAllBytes(saved[0].toPath())).startsWith("%PDF-1.4\n% page 595x842\n"));
        // After saving, the share dialog stays open: its cancel button is still found.
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.cancel_btn));

        clickInShareDialog(activity, R.id.share_pdf_btn);
        Intent share = shadowOf(app).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        Uri pdf = share.getParcelableExtra(Intent.EXTRA_STREAM);
        // The shared URI's last segment names the PDF written in that same month folder.
        assertTrue(new File(new File(reportsFolder(), "Mar_2024"), pdf.getLastPathSegment()).length() > 0);
    }

    /** Seeds Ann with two entries in March and one in April and opens her March pay slip. */
    private PaySlipsActivity startPaySlip() {
        // As on a device, the public Downloads folder lies under the storage root that the
        // FileProvider's external-path covers (Robolectric keeps the two apart).
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        // Both storage permissions are granted before the screen starts, as on a device where the
        // user already allowed them.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        new EmployeeDbHelper(app).insertEmployee("E1", "Ann", "Clerk", "555", "500", "", "", "", "", "2024-01-01");
        AttendanceDbHelper attendance = new AttendanceDbHelper(app);
        // The seventh arguments of the March rows, 490 and 270, add up to the 760 net pay
        // asserted; the April row must not count.
        attendance.insertAttendance("E1", "Ann", "2024-03-04", "Present", 500.0, 10.0, 490.0, "", "", 0.0);
        attendance.insertAttendance("E1", "Ann", "2024-03-05", "Half day", 250.0, 0.0, 270.0, "", "", 20.0);
        attendance.insertAttendance("E1", "Ann", "2024-04-01", "Present", 500.0, 0.0, 500.0, "", "", 0.0);

        // The extras Attendance_List.report_Click sends.
        Intent intent = new Intent(app, PaySlipsActivity.class)
                .putExtra("id", "1").putExtra("emp_id", "E1").putExtra("name", "Ann")
                .putExtra("start_date", "2024-03-01").putExtra("end_date", "2024-03-31");
        // Idles after setup so work posted while the screen starts finishes before the bindings
        // are read.
        PaySlipsActivity activity = Robolectric.buildActivity(PaySlipsActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Taps the toolbar's export button (pdf_report_click), then a button of the share dialog. */
    private void clickInShareDialog(PaySlipsActivity activity, int buttonId) {
        // The export button is taken as the toolbar's third child, not by id, so changing the
        // order of the toolbar's children breaks this.
        activity.binding.toolbarLayout.getChildAt(2).performClick();
        ShadowAlertDialog.getLatestAlertDialog().findViewById(buttonId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static File reportsFolder() {
        // Lies under public Downloads, which startPaySlip placed inside the external storage root.
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "EmployeeManager/Reports");
    }

    private File reportFile(Uri uri) {
        return new File(reportsFolder(), uri.getLastPathSegment());
    }
}
