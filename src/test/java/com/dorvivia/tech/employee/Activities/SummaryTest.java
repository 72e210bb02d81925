/*
 * Robolectric tests for the Summary screen. startSummary seeds two employees and their attendance
 * through the database helpers, then opens Summary with the same extras the employee list sends.
 * The tests check each employee's row and the grand total, then save the report as an image and as
 * a PDF through the export dialog, and finally check the storage permission request.
 * FileProvider's cached roots are cleared before and after every test, because the export goes
 * through a FileProvider Uri. The PDF test swaps in ShadowPdfDocument, since Robolectric cannot
 * render a real PDF.
 */
package com.dorvivia.tech.employee.Activities;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import app.util.PrefsStore;
import database.EmployeeDbHelper;
import database.AttendanceDbHelper;
import pdf.ShadowPdfDocument;

@RunWith(RobolectricTestRunner.class)
public class SummaryTest {

    /**
     * Robolectric gives each test a fresh application, so the preferences and databases written
     * below start empty every time.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Clearing on both sides protects this test from roots cached by whatever ran earlier, and
     * leaves no stale roots behind for the next test.
     */
    @Before
    @After
    public void clearFileProviderRoots() throws Exception {
        TestViews.clearFileProviderRoots();
    }

    @Test
    @Config(shadows = ShadowPdfDocument.class)
    public void summaryTotalsEveryChosenEmployeeAndSavesTheImageAndPdf() {
        // With both permissions granted, export writes the files directly and skips the
        // explanation dialog used in withoutStoragePermissionExportAsksForIt.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // Amounts are shown as the symbol, a space, then the number, so "Rs" yields "Rs 760".
        new PrefsStore(app).putString("currency_symbol", "Rs");
        new PrefsStore(app).putBoolean("attendance_type", true);
        Summary activity = startSummary();

        ViewGroup rows = activity.binding.summaryContainerLayout;
        assertEquals(2, rows.getChildCount());
        assertEquals("Ann", text(rows.getChildAt(0), R.id.name_emp_txt));
        // Ann's total is the sum of her two March net pays: 490 + 270 = 760. Row totals are
        // printed without decimals.
        assertEquals("Rs 760", text(rows.getChildAt(0), R.id.total_net_pay_emp_txt));
        // Ann has two attendance rows in the range, and one of them is a Half day, which gives "1"
        // on the next line.
        assertEquals("2", text(rows.getChildAt(0), R.id.payable_days_emp_txt));
        assertEquals("1", text(rows.getChildAt(0), R.id.halfdays_txt));
        assertEquals("Bob", text(rows.getChildAt(1), R.id.name_emp_txt));
        // Bob's 2024-04-02 entry falls outside the range, so only his March 4 net pay of 300
        // counts.
        assertEquals("Rs 300", text(rows.getChildAt(1), R.id.total_net_pay_emp_txt));
        // The grand total is 760 + 300 = 1060, and unlike the row totals it keeps one decimal.
        assertEquals("Rs 1060.0", activity.binding.totalNetPaySummaryTxt.getText().toString());
        // 2024-03-01 to 2024-03-31 counted inclusively is 31 days.
        assertEquals("31", activity.binding.summaryDaysRangeTxt.getText().toString());

        // Save as image: the viewer gets the image that was written.
        clickExport(activity);
        // The export dialog offers separate image and PDF buttons, and each one is found by its
        // id.
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.image_btn).performClick();
        // Running the main looper's pending work lets the save finish and the viewer intent start
        // before the test reads it.
        shadowOf(Looper.getMainLooper()).idle();
        // The viewer intent carries the FileProvider Uri of the saved file, and its last path
        // segment is the file name inside the Reports folder.
        Intent view = shadowOf(app).getNextStartedActivity();
        // startSummary points the public Downloads folder under the external storage root, so this
        // path is where the export wrote.
        File reports = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "EmployeeManager/Reports");
        File image = new File(reports, view.getData().getLastPathSegment());
        // The file name begins with the range's month and year, here March 2024.
        assertTrue(image.getName().startsWith("Summary_Mar_2024_"));
        assertTrue(image.length() > 0);

        // Save as PDF: the report lands in the month's folder.
        clickExport(activity);
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.pdf_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // PDFs go into a subfolder named for the month, and this run must leave exactly one file
        // there.
        File[] pdfs = new File(reports, "Mar_2024").listFiles();
        assertEquals(1, pdfs.length);
        assertTrue(pdfs[0].getName().endsWith(".pdf"));
        // The length is non-zero only because ShadowPdfDocument writes a header with one line per
        // page.
        assertTrue(pdfs[0].length() > 0);
    }

    @Test
    @Config(qualifiers = "pt")
    public void grandTotalKeepsItsDecimalsInALanguageWithADecimalComma() {
        new PrefsStore(app).putString("currency_symbol", "Rs");
        // This adds an Absent row for Ann on March 6 with a net pay of 0.5, raising the grand
        // total to 1060.5. The "pt" qualifier makes Portuguese the language, yet the assertion
        // still expects a dot before the decimal.
        new AttendanceDbHelper(app).insertAttendance("E1", "Ann", "2024-03-06", "Absent", 0.0, 0.0, 0.5, "", "", 0.5);
        Summary activity = startSummary();
        assertEquals("Rs 1060.5", activity.binding.totalNetPaySummaryTxt.getText().toString());
    }

    @Test
    public void withoutStoragePermissionExportAsksForIt() {
        // No permission is granted here, so export opens the explanation dialog instead of saving.
        Summary activity = startSummary();

        clickExport(activity);
        // Confirming the dialog must request write and read storage, in that order.
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.ok_btn_p_d).performClick();
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE},
                shadowOf(activity).getLastRequestedPermission().requestedPermissions);

        // This simulates the system reporting a denial; the activity must answer with the "not
        // granted" toast.
        activity.onRequestPermissionsResult(1, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(activity.getString(R.string.permission_for_storage_not_granted), ShadowToast.getTextOfLatestToast());
    }

    /** Seeds Ann and Bob (Bob has an April entry outside the range) and opens their March summary. */
    private Summary startSummary() {
        // As on a device, the public Downloads folder lies under the storage root that the
        // FileProvider's external-path covers (Robolectric keeps the two apart).
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        // The empList extra below names ids "1" and "2", so it relies on Ann and Bob getting the
        // first two row ids in insert order.
        EmployeeDbHelper employees = new EmployeeDbHelper(app);
        employees.insertEmployee("E1", "Ann", "Clerk", "555", "500", "", "", "", "", "2024-01-01");
        employees.insertEmployee("E2", "Bob", "Driver", "556", "300", "", "", "", "", "2024-01-01");
        AttendanceDbHelper attendance = new AttendanceDbHelper(app);
        attendance.insertAttendance("E1", "Ann", "2024-03-04", "Present", 500.0, 10.0, 490.0, "", "", 0.0);
        attendance.insertAttendance("E1", "Ann", "2024-03-05", "Half day", 250.0, 0.0, 270.0, "", "", 20.0);
        attendance.insertAttendance("E2", "Bob", "2024-03-04", "Present", 300.0, 0.0, 300.0, "", "", 0.0);
        // This April row checks that the range filter drops entries after end_date.
        attendance.insertAttendance("E2", "Bob", "2024-04-02", "Present", 300.0, 0.0, 300.0, "", "", 0.0);

        // The extras Employees_List.generateSummaryClick sends: the chosen rows' ids and the range.
        Intent intent = new Intent(app, Summary.class)
                .putExtra("empList", new ArrayList<>(Arrays.asList("1", "2")))
                .putExtra("start_date", "2024-03-01").putExtra("end_date", "2024-03-31");
        // setup() takes the activity through create, start and resume. The idle on the next line
        // then runs any work it posted before the assertions read the views.
        Summary activity = Robolectric.buildActivity(Summary.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Taps the toolbar's export button (pdf_summary_report_click). */
    private void clickExport(Summary activity) {
        ((ViewGroup) activity.findViewById(R.id.toolbar_layout)).getChildAt(2).performClick();
    }

    /**
     * Reads the text of the TextView with the given id inside one summary row.
     */
    private String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
