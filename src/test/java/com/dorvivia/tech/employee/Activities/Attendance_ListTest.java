/*
 * Covers the screen that lists one employee's attendance over a date range. The first test reaches
 * it the way a user does, through the employee list in reports mode. It checks that the default
 * range shows only this month's entries for that employee, in date order, then narrows the range
 * in the calendar dialog and taps a row to open it for editing. The second test opens the screen
 * for an employee with no entries and checks the empty state, and that the report button goes no
 * further.
 */
package com.dorvivia.tech.employee.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static com.dorvivia.tech.employee.Activities.TestViews.dayView;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvivia.tech.employeemanager.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import database.EmployeeDbHelper;
import database.AttendanceDbHelper;

@RunWith(RobolectricTestRunner.class)
public class Attendance_ListTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void rangeListReloadsForANewRangeAndTapOpensTheEntry() {
        // Runs the screens' AsyncTasks on the calling thread, so the lists are loaded by the time
        // setup returns.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        new EmployeeDbHelper(context).insertEmployee("E-100", "Anna Berg", "Clerk", "0300", "200",
                "Street 1", "", "", "No_Image", "2020-01-01");
        // Dates are built relative to today, so the default current-month range holds day one and
        // day two but not last month's entry.
        Calendar first = monthDay(1);
        Calendar second = monthDay(2);
        Calendar lastMonth = monthDay(1);
        lastMonth.add(Calendar.MONTH, -1);
        AttendanceDbHelper attendance = new AttendanceDbHelper(context);
        // The entries are inserted out of date order, with a second employee's entry on the same
        // day, so both the sorting and the employee filter are checked. The half-day row gets id
        // 1.
        attendance.insertAttendance("E-100", "Anna Berg", day(second), "Half day", 100.0, 0.0, 100.0, "", "false", 0.0);
        attendance.insertAttendance("E-100", "Anna Berg", day(first), "Present", 200.0, 0.0, 200.0, "", "false", 0.0);
        attendance.insertAttendance("E-100", "Anna Berg", day(lastMonth), "Present", 200.0, 0.0, 200.0, "", "false", 0.0);
        attendance.insertAttendance("E-200", "Omar Khan", day(first), "Present", 90.0, 0.0, 90.0, "", "false", 0.0);

        // Reports mode of the employee list hands the tapped employee on.
        Intent reports = new Intent(context, Employees_List.class).putExtra("list_type", "reports_list");
        Employees_List employees = Robolectric.buildActivity(Employees_List.class, reports).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Only one employee exists, so the first row is the seeded one. The intent it starts is
        // then reused unchanged to open the list.
        layout((RecyclerView) employees.findViewById(R.id.recyclerView)).getChildAt(0).performClick();
        Intent intent = shadowOf(employees).getNextStartedActivity();
        assertEquals(Attendance_List.class.getName(), intent.getComponent().getClassName());

        Attendance_List activity = Robolectric.buildActivity(Attendance_List.class, intent).setup().get();
        assertEquals("Anna Berg", ((TextView) activity.findViewById(R.id.emp_name_txt)).getText().toString());
        // RecyclerView creates its row views only when laid out, so the helper measures and lays
        // it out before the children are counted.
        RecyclerView list = layout((RecyclerView) activity.findViewById(R.id.recyclerView_Attendence));
        assertEquals(2, list.getChildCount());
        assertEquals("Present", row(list, 0, R.id.attendence_txt));
        assertEquals("100.0", row(list, 1, R.id.atendence_payment_txt));

        // Tapping the start date opens the range dialog. Picking day two and then day three sets a
        // range that leaves out day one.
        activity.findViewById(R.id.startDateTxt).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View dialog = ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView();
        layout(dialog);
        dayView(dialog, second).performClick();
        dayView(dialog, monthDay(3)).performClick();
        dialog.findViewById(R.id.done_btn_d).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Laid out again because the adapter changed, and the new rows exist only after another
        // layout pass.
        list = layout(list);
        assertEquals(1, list.getChildCount());
        assertEquals("Half day", row(list, 0, R.id.attendence_txt));
        list.getChildAt(0).performClick();
        Intent entry = shadowOf(activity).getNextStartedActivity();
        assertEquals(Attendance.class.getName(), entry.getComponent().getClassName());
        // The id passed on is the entry's row id, which the attendance screen opens for updating.
        assertEquals("1", entry.getStringExtra("updateID"));
    }

    @Test
    public void aRangeWithoutEntriesShowsTheEmptyStateAndNoPaySlip() {
        Intent intent = new Intent(context, Attendance_List.class).putExtra("id", "1")
                .putExtra("emp_id", "E-100").putExtra("name", "Anna Berg");
        Attendance_List activity = Robolectric.buildActivity(Attendance_List.class, intent).setup().get();
        // With no entries, the list is hidden and the empty-state layout is shown instead.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.empty_state_layout).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.recyclerView_Attendence).getVisibility());

        activity.findViewById(R.id.report_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TextView snackbar = activity.getWindow().getDecorView()
                .findViewById(com.google.android.material.R.id.snackbar_text);
        // The report button shows a data-not-found snackbar and starts no pay-slip screen.
        assertEquals(context.getString(R.string.data_not_found), snackbar.getText().toString());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    private static Calendar monthDay(int dayOfMonth) {
        // Keeps today's year, month and time of day and changes only the day, so the dates always
        // fall in the current month.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        return calendar;
    }

    private static String day(Calendar calendar) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(calendar.getTime());
    }

    private static <T extends View> T layout(T view) {
        // Exact 480 by 1600 pixel measure specs give the view a real size offscreen, tall enough
        // for the few rows these tests create.
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 1600);
        return view;
    }

    private static String row(RecyclerView list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }
}
