/*
 * Runs ReportsListActivity under Robolectric over report files placed in the Downloads folder
 * under EmployeeManager/Reports. Setup points the public Downloads folder at the storage root, so
 * FileProvider can build Uris for those files; the tests compare those Uris with the ones carried
 * by the activity's intents. One test creates a summary image through the Summary screen and adds
 * a PDF by hand, then opens, shares and deletes entries. The other checks back navigation and
 * deleting a folder together with its contents.
 */
package com.dorvivia.tech.employee.Activities;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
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
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class ReportsListActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private File reports;

    @Before
    public void pointDownloadsIntoTheStorageRoot() throws Exception {
        // TestViews.clearFileProviderRoots runs both before and after each test, around the change
        // of the Downloads folder.
        TestViews.clearFileProviderRoots();
        // As on a device, the public Downloads folder lies under the storage root that the
        // FileProvider's external-path covers (Robolectric keeps the two apart).
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        // Every report path in these tests lies under this folder.
        reports = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "EmployeeManager/Reports");
    }

    @After
    public void clearFileProviderRoots() throws Exception {
        TestViews.clearFileProviderRoots();
    }

    @Test
    public void savedReportsAreListedOpenedSharedAndDeleted() throws Exception {
        // The summary image is saved by the app; the PDF is placed where PdfWriter puts it
        // (PdfDocument has no native side under Robolectric).
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        Intent summary = new Intent(app, Summary.class).putExtra("empList", new ArrayList<String>())
                .putExtra("start_date", "2024-03-01").putExtra("end_date", "2024-03-31");
        Summary summaryScreen = Robolectric.buildActivity(Summary.class, summary).setup().get();
        ((ViewGroup) summaryScreen.findViewById(R.id.toolbar_layout)).getChildAt(2).performClick();
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.image_btn).performClick();
        // The started-activity queue is emptied, so later calls to getNextStartedActivity see only
        // the list screen's intents.
        shadowOf(app).clearNextStartedActivities();
        File pdf = new File(reports, "Mar_2024/Summary_Mar_2024_1.pdf");
        pdf.getParentFile().mkdirs();
        pdf.createNewFile();

        ReportsListActivity activity = Robolectric.buildActivity(ReportsListActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The root lists the month folder first, then the saved summary image.
        assertEquals(2, activity.binding.reportsList.getChildCount());
        assertEquals("Mar_2024", rowName(activity, 0));
        assertTrue(rowName(activity, 1).startsWith("Summary_Mar_2024_"));

        // The image opens in an image viewer.
        row(activity, 1).performClick();
        Intent image = shadowOf(app).getNextStartedActivity();
        assertEquals("image/*", image.getType());
        // The row text omits the extension; the opened image is the row name plus ".jpg".
        assertEquals(rowName(activity, 1) + ".jpg", image.getData().getLastPathSegment());

        // The month folder opens; its PDF opens in a PDF viewer.
        row(activity, 0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Summary_Mar_2024_1", rowName(activity, 0));
        row(activity, 0).performClick();
        assertEquals(pdfUri(pdf), shadowOf(app).getNextStartedActivity().getData());

        // A long press offers share and delete.
        row(activity, 0).performLongClick();
        // Item 0 is share: the started intent wraps the send intent under EXTRA_INTENT, and that
        // intent carries the file's Uri as EXTRA_STREAM.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        Intent share = shadowOf(app).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(pdfUri(pdf), share.getParcelableExtra(Intent.EXTRA_STREAM));
        row(activity, 0).performLongClick();
        // Item 1 is delete; once the folder's only file is gone, the empty state shows.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(pdf.exists());
        assertEquals(View.VISIBLE, activity.binding.emptyStateLayout.getVisibility());
    }

    @Test
    public void backLeavesAFolderThenTheScreenAndAFolderIsDeletedWithItsFiles() throws Exception {
        File month = new File(reports, "Mar_2024");
        month.mkdirs();
        new File(month, "Ann_Mar_2024_1.pdf").createNewFile();

        ReportsListActivity activity = Robolectric.buildActivity(ReportsListActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        row(activity, 0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Ann_Mar_2024_1", rowName(activity, 0));
        // Inside a folder, back returns to the parent list and does not finish the screen.
        activity.findViewById(R.id.toolbar_back_arrow).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Mar_2024", rowName(activity, 0));
        assertFalse(activity.isFinishing());

        // A folder offers delete alone, which removes it with its files.
        row(activity, 0).performLongClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // A folder's long press offers only the delete item, with no share.
        assertArrayEquals(new CharSequence[]{activity.getString(R.string.delete_report)}, shadowOf(dialog).getItems());
        shadowOf(dialog).clickOnItem(0);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(month.exists());
        assertEquals(View.VISIBLE, activity.binding.emptyStateLayout.getVisibility());
        assertEquals(View.GONE, activity.binding.reportsList.getVisibility());

        activity.findViewById(R.id.toolbar_back_arrow).performClick();
        // At the root, back finishes the screen.
        assertTrue(activity.isFinishing());
    }

    private View row(ReportsListActivity activity, int index) {
        return activity.binding.reportsList.getChildAt(index);
    }

    /** The row's first text (the file name without its extension). */
    private String rowName(ReportsListActivity activity, int index) {
        // The row's second child is a group of texts, and its first text is the name.
        ViewGroup texts = (ViewGroup) ((ViewGroup) row(activity, index)).getChildAt(1);
        return ((TextView) texts.getChildAt(0)).getText().toString();
    }

    private Uri pdfUri(File pdf) {
        // The authority is the package name plus ".provider", and it must match what the activity
        // uses for the Uris to compare equal.
        return FileProvider.getUriForFile(app, app.getPackageName() + ".provider", pdf);
    }
}
