/*
 * Exercises the attendance entry screen. setUp fixes every pay factor in preferences and seeds one
 * employee with a basic pay of 200, so each day type has a known gross of factor times pay. Tests
 * open the screen either as the roster does, with the employee's id, EMP ID and a date, or with
 * only an updateID for an existing entry. They then click the type radio buttons, type debit and
 * bonus, save, and read the row back through AttendanceDbHelper by column index. Whether the
 * insert button or the update/delete layout shows depends on whether an entry already exists for
 * the chosen day.
 */
package com.dorvivia.tech.employee.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.dorvivia.tech.employeemanager.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.util.PrefsStore;
import database.EmployeeDbHelper;
import database.AttendanceDbHelper;

@RunWith(RobolectricTestRunner.class)
public class AttendanceTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Each test method runs on a new instance with a fresh Robolectric database, so entry ids
     * start at 1 again in every test.
     */
    private final AttendanceDbHelper attendance = new AttendanceDbHelper(context);

    @Before
    public void setUp() {
        PrefsStore prefs = new PrefsStore(context);
        // The factors go in as text through putString. With a basic pay of 200 they give Absent
        // 20, Half day 80, Double 500, Overtime 300 and Leave 160.
        prefs.putString("Present", "1.0");
        prefs.putString("Absent", "0.1");
        prefs.putString("Half day", "0.4");
        prefs.putString("Double", "2.5");
        prefs.putString("Overtime", "1.5");
        prefs.putString("Leave", "0.8");
        // The first employee in the fresh database gets row id 1, which openFromRoster passes as
        // its id extra.
        new EmployeeDbHelper(context).insertEmployee("E-100", "Anna Berg", "Clerk", "0300", "200",
                "Street 1", "", "", "No_Image", "2020-01-01");
    }

    /** Opens the screen as the daily roster does for the employee with row id 1. */
    private Attendance openFromRoster(String date) {
        Intent intent = new Intent(context, Attendance.class)
                .putExtra("id", "1").putExtra("emp_id", "E-100").putExtra("attendance_date", date);
        Attendance activity = Robolectric.buildActivity(Attendance.class, intent).setup().get();
        // Idling lets anything the screen posted during setup finish before the test reads its
        // views.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static String text(Attendance activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void type(Attendance activity, int id, String value) {
        ((EditText) activity.findViewById(id)).setText(value);
    }

    /** The update form's buttons: 0 Update, 1 Delete. */
    private static View updateLayoutButton(Attendance activity, int index) {
        return ((ViewGroup) activity.findViewById(R.id.update_layout)).getChildAt(index);
    }

    private Cursor entry(String id) {
        Cursor cursor = attendance.queryAttendanceById(id);
        // Fails the test outright when no row has that id, so callers can read columns straight
        // away.
        assertTrue(cursor.moveToFirst());
        return cursor;
    }

    @Test
    public void typeButtonsSetGrossPayAndMarkingSavesTheEntry() {
        Attendance activity = openFromRoster("2024-03-05");
        // Present is the starting type, so the gross begins at 1.0 × 200.
        assertEquals("200.0", text(activity, R.id.total_pay_today));

        int[] buttons = {R.id.absent_btn, R.id.halfday_btn, R.id.double_btn, R.id.overtime_btn,
                R.id.leave_btn, R.id.present_btn};
        String[] gross = {"20.0", "80.0", "500.0", "300.0", "160.0", "200.0"};
        for (int i = 0; i < buttons.length; i++) {
            activity.findViewById(buttons[i]).performClick();
            assertEquals(gross[i], text(activity, R.id.total_pay_today));
            assertTrue(((RadioButton) activity.findViewById(buttons[i])).isChecked());
        }
        // Only one type button stays checked at a time: the loop ends on Present, so Absent is
        // unchecked.
        assertFalse(((RadioButton) activity.findViewById(R.id.absent_btn)).isChecked());

        activity.findViewById(R.id.halfday_btn).performClick();
        type(activity, R.id.debit_input, "10");
        type(activity, R.id.bonus_input, "5.5");
        // Net pay is gross minus debit plus bonus: 80 − 10 + 5.5 = 75.5. It is recomputed as the
        // fields change, without any button press.
        assertEquals("75.5", text(activity, R.id.total_pay_today));

        activity.findViewById(R.id.insertAttendanceBtn).performClick();
        // The first entry in a fresh table has id 1. The columns read are 1 EMP ID, 2 name, 3
        // date, 4 type, 5 gross, 6 debit, 7 net and 10 bonus.
        Cursor row = entry("1");
        assertEquals("E-100", row.getString(1));
        assertEquals("Anna Berg", row.getString(2));
        assertEquals("2024-03-05", row.getString(3));
        assertEquals("Half day", row.getString(4));
        assertEquals("80.0", row.getString(5));
        assertEquals("10.0", row.getString(6));
        assertEquals("75.5", row.getString(7));
        assertEquals("5.5", row.getString(10));
        assertEquals(context.getString(R.string.attendance_marked), ShadowToast.getTextOfLatestToast());
        // After marking, the screen switches to update mode in place and keeps the chosen type
        // checked.
        assertEquals(View.GONE, activity.findViewById(R.id.insertAttendanceBtn).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.update_layout).getVisibility());
        assertTrue(((RadioButton) activity.findViewById(R.id.halfday_btn)).isChecked());
    }

    @Test
    public void withNoPresentFactorSavedANewEntryIsPaidTheBasicPay() {
        // Removes Present from the default shared-preferences file, so the screen finds no factor.
        // The expected 200.0 shows that a new entry then gets the plain basic pay.
        context.getSharedPreferences("com.dorvivia.tech.employeemanager_preferences", Context.MODE_PRIVATE)
                .edit().remove("Present").commit();
        Attendance activity = openFromRoster("2024-03-05");
        assertEquals("200.0", text(activity, R.id.total_pay_today));
        activity.findViewById(R.id.insertAttendanceBtn).performClick();
        assertEquals("200.0", entry("1").getString(5));
    }

    @Test
    @Config(qualifiers = "pt")
    public void payKeepsItsDecimalsInALanguageWithADecimalComma() {
        new PrefsStore(context).putBoolean("pay_convert", true);
        // 30 * 200 / 31 days of March = 193.55, plus a bonus of 5.5
        Attendance activity = openFromRoster("2024-03-05");
        type(activity, R.id.bonus_input, "5.5");
        assertEquals("199.05", text(activity, R.id.total_pay_today));
        activity.findViewById(R.id.insertAttendanceBtn).performClick();
        // Gross and net are stored with dot decimals even though the locale writes a decimal
        // comma.
        assertEquals("193.55", entry("1").getString(5));
        assertEquals("199.05", entry("1").getString(7));
    }

    @Test
    public void anEntryOpensForEditingThenUpdatesAndDeletes() {
        // Seeded directly so the entry gets id 1 and the screen can be opened by updateID alone,
        // with no employee or date extras.
        attendance.insertAttendance("E-100", "Anna Berg", "2024-03-05", "Present", 200.0, 0.0, 200.0, "", "false", 0.0);
        Intent intent = new Intent(context, Attendance.class).putExtra("updateID", "1");
        Attendance activity = Robolectric.buildActivity(Attendance.class, intent).setup().get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.update_layout).getVisibility());
        assertEquals("Anna Berg", text(activity, R.id.name_txt));
        assertTrue(((RadioButton) activity.findViewById(R.id.present_btn)).isChecked());

        activity.findViewById(R.id.halfday_btn).performClick();
        type(activity, R.id.debit_input, "10");
        updateLayoutButton(activity, 0).performClick();
        Cursor row = entry("1");
        assertEquals("Half day", row.getString(4));
        assertEquals("80.0", row.getString(5));
        // Update recomputes from the new type: the Half day gross is 80, and minus a debit of 10
        // the net is 70.
        assertEquals("70.0", row.getString(7));
        assertEquals(context.getString(R.string.attendance_updated), ShadowToast.getTextOfLatestToast());

        // Cancel keeps the entry; confirming deletes it and closes the screen.
        updateLayoutButton(activity, 1).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.cancel_btn_del).performClick();
        assertTrue(attendance.queryAttendanceById("1").moveToFirst());
        updateLayoutButton(activity, 1).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.delete_btn_del).performClick();
        // Confirming the delete removes the row and finishes the screen.
        assertFalse(attendance.queryAttendanceById("1").moveToFirst());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aDayWithAnEntryOpensItsUpdateFormAndAnotherDayTheInsertForm() {
        attendance.insertAttendance("E-100", "Anna Berg", "2024-03-05", "Double", 400.0, 0.0, 400.0, "", "false", 0.0);
        // Opening from the roster on a day that already has an entry loads that entry, so the
        // Double seeded here is checked.
        Attendance activity = openFromRoster("2024-03-05");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.update_layout).getVisibility());
        assertTrue(((RadioButton) activity.findViewById(R.id.double_btn)).isChecked());

        // Saving from here rewrites that entry instead of adding a second one for the day.
        activity.findViewById(R.id.present_btn).performClick();
        updateLayoutButton(activity, 0).performClick();
        // Counting by employee and date, not by id, shows that no second row was added for the
        // day.
        assertEquals(1, attendance.queryByEmployeeAndDate("E-100", "2024-03-05").getCount());
        assertEquals("Present", entry("1").getString(4));

        activity.findViewById(R.id.d_txt).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Month index 2 is March. The picked day is the one after the seeded entry's date, which
        // has no entry yet.
        picker.updateDate(2024, 2, 6);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Changing the date re-queries that day: with no entry, the insert button returns and the
        // update layout hides.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.insertAttendanceBtn).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.update_layout).getVisibility());
        activity.findViewById(R.id.insertAttendanceBtn).performClick();
        assertEquals(1, attendance.queryByEmployeeAndDate("E-100", "2024-03-06").getCount());
    }

    @Test
    public void payConvertUsesTheDailyRateOfTheEntrysMonth() {
        new PrefsStore(context).putBoolean("pay_convert", true);
        // 30 * 200 / 29 days of February 2024 = 206.9
        Attendance activity = openFromRoster("2024-02-10");
        assertEquals("206.9", text(activity, R.id.pay_txt));
        activity.findViewById(R.id.double_btn).performClick();
        // Double is 2.5 × 206.9 = 517.25, using the rounded daily rate shown on screen.
        assertEquals("517.25", text(activity, R.id.total_pay_today));

        // Another month's date: the new entry is paid at that month's rate (30 * 200 / 31 days).
        activity.findViewById(R.id.d_txt).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(2024, 2, 10);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("193.55", text(activity, R.id.pay_txt));
        assertEquals("193.55", text(activity, R.id.total_pay_today));
        activity.findViewById(R.id.insertAttendanceBtn).performClick();
        // The saved gross uses the new month's rate, not the rate the screen opened with.
        assertEquals("193.55", entry("1").getString(5));
    }
}
