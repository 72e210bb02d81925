/*
 * Exercises Employees_List in the three modes chosen by the list_type extra. The first is the
 * plain employee list, with search and a tap that opens EmployeeDetails. The second is the
 * attendance roster, which ticks employees marked on the chosen date and opens Attendance. The
 * third is the summary picker, where the selection, the date range and the purchase state decide
 * between Premium and Summary. Every test starts from the two employees seeded in setUp, which get
 * row ids 1 and 2 and appear with Omar Khan above Anna Berg.
 */
package com.dorvivia.tech.employee.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.dorvivia.tech.employee.Activities.TestViews.dayView;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.dorvivia.tech.employee.Manager.AdManager;
import com.dorvivia.tech.employeemanager.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Locale;

import app.util.EmployeeUtils;
import database.EmployeeDbHelper;
import database.AttendanceDbHelper;

@RunWith(RobolectricTestRunner.class)
public class Employees_ListTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * ownedProducts is static, so it is cleared here to keep a purchase made in one test from
     * unlocking the summary in the next.
     */
    @After
    public void clearPurchases() {
        BillingProcessor.ownedProducts.clear();
    }

    @Before
    public void setUp() {
        // AsyncTask bodies run inline; their onPostExecute still waits for the main looper.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // Anna Berg is inserted first and Omar Khan second, which is why the tests expect row ids
        // 1 and 2 for them.
        EmployeeDbHelper employees = new EmployeeDbHelper(context);
        employees.insertEmployee("E-100", "Anna Berg", "Clerk", "0300", "3000", "Street 1", "", "", "No_Image", "2020-01-01");
        employees.insertEmployee("E-200", "Omar Khan", "Driver", "0301", "2400", "Street 2", "", "", "No_Image", "2020-01-01");
    }

    private Employees_List start(String listType) {
        Intent intent = new Intent(context, Employees_List.class).putExtra("list_type", listType);
        Employees_List activity = Robolectric.buildActivity(Employees_List.class, intent).setup().get();
        // The idle lets any results that setup posted reach the list before a test reads it.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private RecyclerView list(Employees_List activity) {
        RecyclerView recycler = activity.findViewById(R.id.recyclerView);
        // A RecyclerView attaches no row views until it is measured and laid out. A 480 by 1600
        // pixel frame fits both seeded rows, so getChildAt indexes match list positions.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 480, 1600);
        return recycler;
    }

    /**
     * This relies on child order being row order, which holds only while every row fits on screen.
     */
    private String name(RecyclerView recycler, int row) {
        return ((TextView) recycler.getChildAt(row).findViewById(R.id.name_txt)).getText().toString();
    }

    @Test
    public void aBannerRequestWithNoAdViewIsIgnored() {
        // The test passes only if loadBannerAd returns without throwing when it is given no view.
        AdManager.getInstance().loadBannerAd(null, null);
    }

    @Test
    public void employeeListSearchFiltersAndTapOpensDetails() {
        Employees_List activity = start("employee_list");
        RecyclerView recycler = list(activity);
        assertEquals(2, recycler.getChildCount());
        // Omar Khan, the later insert, is expected in the first row.
        assertEquals("Omar Khan", name(recycler, 0));

        // The search opens from the toolbar's menu item; its text field takes the typed query.
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        toolbar.getMenu().performIdentifierAction(R.id.action_search, 0);
        ViewGroup searchView = activity.findViewById(R.id.search_view);
        assertEquals(View.VISIBLE, searchView.getVisibility());
        // The query field is reached by position, as the first child of the search view's first
        // child, so a layout change there breaks this lookup.
        EditText searchText = (EditText) ((ViewGroup) searchView.getChildAt(0)).getChildAt(0);
        // The lower-case query still matches Anna Berg, so the filter is expected to ignore case.
        searchText.setText("ann");
        shadowOf(Looper.getMainLooper()).idle();

        recycler = list(activity);
        assertEquals(1, recycler.getChildCount());
        assertEquals("Anna Berg", name(recycler, 0));

        // The query matches only the employee code E-200 and not a name, so the filter also
        // searches employee codes.
        searchText.setText("E-2");
        shadowOf(Looper.getMainLooper()).idle();
        recycler = list(activity);
        assertEquals(1, recycler.getChildCount());
        assertEquals("Omar Khan", name(recycler, 0));

        recycler.getChildAt(0).performClick();
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(EmployeeDetails.class.getName(), details.getComponent().getClassName());
        // id carries the database row id and emp_id carries the employee code, both as strings.
        assertEquals("2", details.getStringExtra("id"));
        assertEquals("E-200", details.getStringExtra("emp_id"));
    }

    @Test
    public void attendanceRosterTicksMarkedEmployeesPerDateAndTapOpensAttendance() {
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        // Anna is marked for today and Omar for yesterday. Because the roster first shows today,
        // only Anna is ticked at the start.
        String today = day(Calendar.getInstance());
        AttendanceDbHelper attendance = new AttendanceDbHelper(context);
        attendance.insertAttendance("E-100", "Anna Berg", today, "Present", 100.0, 0.0, 100.0, "", "false", 0.0);
        attendance.insertAttendance("E-200", "Omar Khan", day(yesterday), "Present", 80.0, 0.0, 80.0, "", "false", 0.0);

        Employees_List activity = start("attendance_list");
        RecyclerView recycler = list(activity);
        assertFalse(ticked(recycler, 0));   // Omar
        assertTrue(ticked(recycler, 1));    // Anna

        activity.findViewById(R.id.date_txt).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // updateDate sets the picker directly. Pressing the positive button then delivers the
        // chosen date, and the idle lets the roster reload for it.
        picker.updateDate(yesterday.get(Calendar.YEAR), yesterday.get(Calendar.MONTH), yesterday.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        recycler = list(activity);
        // On yesterday's date the ticks swap: Omar in row 0 is marked and Anna is not.
        assertTrue(ticked(recycler, 0));
        assertFalse(ticked(recycler, 1));

        recycler.getChildAt(0).performClick();
        Intent mark = shadowOf(activity).getNextStartedActivity();
        assertEquals(Attendance.class.getName(), mark.getComponent().getClassName());
        assertEquals("2", mark.getStringExtra("id"));
        assertEquals("E-200", mark.getStringExtra("emp_id"));
        // The chosen date travels in the same yyyy-MM-dd form that the attendance records were
        // stored with.
        assertEquals(day(yesterday), mark.getStringExtra("attendance_date"));
    }

    @Test
    public void summarySelectionGoesToPremiumUnlessPaidThenOpensSummary() {
        Employees_List activity = start("summery_list");
        RecyclerView recycler = list(activity);
        // In summary mode a row tap toggles that row's selection instead of opening a screen, so
        // these two taps select both employees.
        recycler.getChildAt(0).performClick();
        recycler.getChildAt(1).performClick();
        recycler = list(activity);
        assertTrue(ticked(recycler, 0));
        // Selecting every row one by one is expected to check the select-all box as well.
        assertTrue(((CheckBox) activity.findViewById(R.id.selectAll_checkbox)).isChecked());

        Calendar first = Calendar.getInstance();
        // Days 2 and 3 of the current month give a short range that exists in every month.
        first.set(Calendar.DAY_OF_MONTH, 2);
        Calendar second = Calendar.getInstance();
        second.set(Calendar.DAY_OF_MONTH, 3);
        activity.findViewById(R.id.startSDateTxt).performClick();
        pickRange(first, second);
        // The start field shows the picked day converted by EmployeeUtils.toDisplayDate, not the
        // raw yyyy-MM-dd form.
        assertEquals(EmployeeUtils.toDisplayDate(day(first)),
                ((TextView) activity.findViewById(R.id.startSDateTxt)).getText().toString());

        // The generate control is found as the third child of summary_layout, not by an id.
        View generate = ((ViewGroup) activity.findViewById(R.id.summary_layout)).getChildAt(2);
        generate.performClick();
        // Without an owned lifetime product, a valid selection and range lead to Premium.
        assertEquals(Premium.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        BillingProcessor.ownedProducts.add(context.getString(R.string.product_life_time));
        generate.performClick();
        Intent summary = shadowOf(activity).getNextStartedActivity();
        assertEquals(Summary.class.getName(), summary.getComponent().getClassName());
        // The selected row ids arrive in row order, Omar's 2 before Anna's 1.
        assertEquals(Arrays.asList("2", "1"), summary.getSerializableExtra("empList"));
        assertEquals(day(first), summary.getStringExtra("start_date"));
        assertEquals(day(second), summary.getStringExtra("end_date"));
    }

    @Test
    public void returningToTheListRefreshesTheRosterTickAndTheEmployeeList() {
        Intent roster = new Intent(context, Employees_List.class).putExtra("list_type", "attendance_list");
        ActivityController<Employees_List> controller = Robolectric.buildActivity(Employees_List.class, roster).setup();
        shadowOf(Looper.getMainLooper()).idle();
        list(controller.get()).getChildAt(0).performClick();
        // Attendance marks the tapped employee for the day; back on the roster the row is ticked.
        new AttendanceDbHelper(context).insertAttendance("E-200", "Omar Khan", day(Calendar.getInstance()),
                "Present", 80.0, 0.0, 80.0, "", "false", 0.0);
        // Taking the same activity through pause, stop, restart, start and resume models a return
        // from another screen. The tick only appears if the roster reloads on the way back.
        controller.pause().stop().restart().start().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ticked(list(controller.get()), 0));

        Intent all = new Intent(context, Employees_List.class).putExtra("list_type", "employee_list");
        controller = Robolectric.buildActivity(Employees_List.class, all).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // Row 2, Omar Khan, is deleted while the list is showing, so only a reload on return can
        // remove him from the list.
        new EmployeeDbHelper(context).deleteEmployee("2");
        controller.pause().stop().restart().start().resume();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView recycler = list(controller.get());
        assertEquals(1, recycler.getChildCount());
        assertEquals("Anna Berg", name(recycler, 0));
    }

    @Test
    public void summaryNeedsASelectionAndSelectAllFollowsTheRows() {
        Employees_List activity = start("summery_list");
        View generate = ((ViewGroup) activity.findViewById(R.id.summary_layout)).getChildAt(2);
        generate.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // With nothing selected, generate only shows a snackbar asking for a selection and starts
        // no screen.
        assertEquals(context.getString(R.string.please_select_employees_from_list), snackbarText(activity));
        assertNull(shadowOf(activity).getNextStartedActivity());

        CheckBox selectAll = activity.findViewById(R.id.selectAll_checkbox);
        ((View) selectAll.getParent()).performClick();
        assertTrue(selectAll.isChecked());
        // selectedIds is read directly from the activity and is expected in row order.
        assertEquals(Arrays.asList("2", "1"), activity.selectedIds);
        RecyclerView recycler = list(activity);
        assertTrue(ticked(recycler, 0) && ticked(recycler, 1));

        // Deselecting one row unchecks select-all and leaves only Omar's id.
        recycler.getChildAt(1).performClick();
        recycler = list(activity);
        assertFalse(selectAll.isChecked());
        assertFalse(ticked(recycler, 1));
        assertEquals(Arrays.asList("2"), activity.selectedIds);
    }

    private static String snackbarText(Employees_List activity) {
        TextView text = activity.getWindow().getDecorView()
                .findViewById(com.google.android.material.R.id.snackbar_text);
        return text.getText().toString();
    }

    private static String day(Calendar calendar) {
        // Locale.ENGLISH keeps the digits ASCII whatever the default locale, so the result matches
        // the stored yyyy-MM-dd strings.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(calendar.getTime());
    }

    private static boolean ticked(RecyclerView recycler, int row) {
        Drawable tick = ((ImageView) recycler.getChildAt(row).findViewById(R.id.marked_checkbox)).getDrawable();
        // A row counts as ticked only when its image was created from marked_check_ic. A missing
        // drawable or any other icon counts as unticked.
        return tick != null && shadowOf(tick).getCreatedFromResId() == R.drawable.marked_check_ic;
    }

    /** Taps the two days in the open date-range dialog, then its Done button. */
    private static void pickRange(Calendar start, Calendar end) {
        // The idle first lets the date-range dialog opened by the previous click be shown, so it
        // is the latest alert dialog.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        View root = dialog.getWindow().getDecorView();
        // The dialog's views are measured and laid out so its day cells exist with a size before
        // they are looked up and clicked.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 1600);
        dayView(root, start).performClick();
        dayView(root, end).performClick();
        root.findViewById(R.id.done_btn_d).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
