/*
 * Drives the add and edit employee screen end to end under Robolectric. Helpers type into its
 * EditTexts, pick a joining date through the real date dialog, press the add or update button and
 * idle the main looper; the tests then read rows back through EmployeeDbHelper. Add mode is opened
 * with a plain intent. Edit mode reuses the exact intent that the details screen's Edit button
 * starts, so its extras match. Because the background tasks run inline, every check after a click
 * sees the database already written.
 */
package com.dorvivia.tech.employee.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.dorvivia.tech.employee.Activities.TestViews.buttonWithText;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
import org.robolectric.shadows.ShadowPausedAsyncTask;

import app.util.PrefsStore;
import database.EmployeeDbHelper;

@RunWith(RobolectricTestRunner.class)
public class AddEmployeeTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void runTasksInline() {
        // the add/update tasks run their background part at once; onPostExecute waits for idle()
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    // J13: Home's addempClick starts AddEmployee with no extras
    @Test
    public void addEmployeeValidatesSavesClearsAndRejectsDuplicate() {
        // With pay_convert on, the typed pay is treated as a daily rate and the screen shows 30
        // times it as the monthly figure, so 12.345 × 30 gives the 370.35 asserted below.
        new PrefsStore(app).putBoolean("pay_convert", true);
        AddEmployee activity = Robolectric.buildActivity(AddEmployee.class,
                new Intent(app, AddEmployee.class)).setup().get();

        // A pay of 0 counts as missing, so the first add must stop on the pay field and write
        // nothing.
        fill(activity, "E1", "Ann", "Clerk", "555", "0");
        pickJoiningDate(activity, 2020, 0, 15);
        clickAdd(activity);
        assertEquals(app.getString(R.string.basic_pay_required), text(activity, R.id.pay).getError());
        assertEquals(0, rows("E1"));

        type(activity, R.id.pay, "12.345");
        assertEquals("Monthly /- 370.35", ((TextView) activity.findViewById(R.id.monthly_txt)).getText().toString());
        clickAdd(activity);
        EmployeeDbHelper seeder = new EmployeeDbHelper(app);
        Cursor c = seeder.queryEmployeeByEmpId("E1");
        assertTrue(c.moveToFirst());
        assertEquals("Ann", c.getString(2));
        // The stored pay is rounded to two decimals, so 12.345 becomes 12.35. The image column
        // defaults to no_image, and the joining date is stored as year-month-day.
        assertEquals("12.35", c.getString(5));
        assertEquals("no_image", c.getString(9));
        assertEquals("2020-01-15", c.getString(10));
        seeder.close();
        // A successful add clears the form, so the next employee can be entered right away.
        assertEquals("", text(activity, R.id.emp_id_register).getText().toString());
        assertEquals("", text(activity, R.id.name).getText().toString());

        // The same EMP ID with otherwise valid data: the save is refused and the row count for E1
        // stays at one.
        fill(activity, "E1", "Bob", "Driver", "556", "20");
        pickJoiningDate(activity, 2021, 5, 1);
        clickAdd(activity);
        assertEquals(app.getString(R.string.duplicate_value), text(activity, R.id.emp_id_register).getError());
        assertEquals(1, rows("E1"));
    }

    // rule: a language with a decimal comma stores the same pay
    @Test
    @Config(qualifiers = "pt")
    public void payKeepsItsDecimalsInALanguageWithADecimalComma() {
        // The Portuguese qualifier gives a locale whose decimal separator is a comma, yet the
        // expected stored text still uses a dot.
        AddEmployee activity = Robolectric.buildActivity(AddEmployee.class,
                new Intent(app, AddEmployee.class)).setup().get();
        fill(activity, "E1", "Ann", "Clerk", "555", "12.345");
        pickJoiningDate(activity, 2020, 0, 15);
        clickAdd(activity);
        EmployeeDbHelper seeder = new EmployeeDbHelper(app);
        Cursor c = seeder.queryEmployeeByEmpId("E1");
        assertTrue(c.moveToFirst());
        assertEquals("12.35", c.getString(5));
        seeder.close();
    }

    // rule: fields are checked in order and only the first failing one is flagged; nothing is saved
    @Test
    public void validationFlagsTheFirstMissingFieldAndSavesNothing() {
        AddEmployee activity = Robolectric.buildActivity(AddEmployee.class,
                new Intent(app, AddEmployee.class)).setup().get();

        // An empty form fails first on the EMP ID. The later fields carry no error because
        // checking stops there.
        clickAdd(activity);
        assertEquals(app.getString(R.string.unique_identity_required), text(activity, R.id.emp_id_register).getError());
        assertNull(text(activity, R.id.name).getError());

        // no joining date: stops before the name check (its message only goes to a snackbar)
        type(activity, R.id.emp_id_register, "E7");
        clickAdd(activity);
        assertNull(text(activity, R.id.name).getError());

        pickJoiningDate(activity, 2020, 0, 15);
        // Parallel arrays: each click must flag fields[i] with errors[i]. Typing 5 into that field
        // then lets the next click move on to the following one.
        int[] fields = {R.id.name, R.id.desig, R.id.phone_no, R.id.pay};
        int[] errors = {R.string.full_name_required, R.string.designation_required,
                R.string.phone_number_required, R.string.basic_pay_required};
        for (int i = 0; i < fields.length; i++) {
            clickAdd(activity);
            assertEquals(app.getString(errors[i]), text(activity, fields[i]).getError());
            type(activity, fields[i], "5");
        }
        // The last value is typed after the final click, so no add ever passes validation and E7
        // is never stored.
        assertEquals(0, rows("E7"));
    }

    // J14: EmployeeDetails' edit_click starts AddEmployee with extra updateEmp
    @Test
    public void editEmployeeFillsTheFormAndUpdateSaves() {
        // The row is seeded straight into the database so the edit form has known data. The
        // returned value is the row's column-0 id, the one queryEmployeeById looks up.
        String id = insert("E1", "Ann", "40.0");
        AddEmployee activity = Robolectric.buildActivity(AddEmployee.class, editIntent(id)).setup().get();

        assertEquals("E1", text(activity, R.id.emp_id_register).getText().toString());
        assertEquals("Ann", text(activity, R.id.name).getText().toString());
        assertEquals("40.0", text(activity, R.id.pay).getText().toString());
        // The stored year-month-day joining date is shown on the form as day, short month name and
        // year.
        assertEquals("15 Jan 2020", ((TextView) activity.findViewById(R.id.joining_date_txt)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.update_btn).getVisibility());

        type(activity, R.id.name, "Anna");
        type(activity, R.id.pay, "45");
        clickUpdate(activity);
        EmployeeDbHelper seeder = new EmployeeDbHelper(app);
        Cursor c = seeder.queryEmployeeById(id);
        assertTrue(c.moveToFirst());
        assertEquals("Anna", c.getString(2));
        // The typed 45 is stored as 45.0, the untouched joining date is written back unchanged,
        // and the screen finishes after a successful update.
        assertEquals("45.0", c.getString(5));
        assertEquals("2020-01-15", c.getString(10));
        seeder.close();
        assertTrue(activity.isFinishing());
    }

    // rule: an update to an EMP ID another employee holds reports the duplicate and changes nothing
    @Test
    public void updateToAnotherEmployeesIdReportsTheDuplicate() {
        insert("E1", "Ann", "40.0");
        String id = insert("E2", "Bob", "30.0");
        AddEmployee activity = Robolectric.buildActivity(AddEmployee.class, editIntent(id)).setup().get();

        // Changing E2's ID to E1's must be refused. E2 keeps its row and the screen stays open.
        type(activity, R.id.emp_id_register, "E1");
        clickUpdate(activity);
        assertEquals(app.getString(R.string.duplicate_value), text(activity, R.id.emp_id_register).getError());
        assertEquals(1, rows("E2"));
        assertFalse(activity.isFinishing());
    }

    private String insert(String empId, String name, String pay) {
        EmployeeDbHelper seeder = new EmployeeDbHelper(app);
        // Inserts through the helper, then reads the new row back by EMP ID to learn its id from
        // column 0.
        seeder.insertEmployee(empId, name, "Clerk", "555", pay, "Street 1", "", "false", "no_image", "2020-01-15");
        Cursor c = seeder.queryEmployeeByEmpId(empId);
        c.moveToFirst();
        String id = c.getString(0);
        seeder.close();
        return id;
    }

    // the intent EmployeeDetails' Edit button sends, as Employees_List opens EmployeeDetails
    private Intent editIntent(String id) {
        Intent details = new Intent(app, EmployeeDetails.class).putExtra("id", id).putExtra("emp_id", "x");
        EmployeeDetails screen = Robolectric.buildActivity(EmployeeDetails.class, details).setup().get();
        // Clicking the real Edit button and taking the next started intent makes the test use the
        // extras the details screen actually sends, not a hand-built copy.
        buttonWithText(screen.getWindow().getDecorView(), "Edit").performClick();
        Intent started = shadowOf(screen).getNextStartedActivity();
        assertEquals(AddEmployee.class.getName(), started.getComponent().getClassName());
        return started;
    }

    private void clickUpdate(AddEmployee a) {
        a.findViewById(R.id.update_btn).performClick();
        // Idling lets posted work and the task's onPostExecute run before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void fill(AddEmployee a, String id, String name, String desig, String phone, String pay) {
        type(a, R.id.emp_id_register, id);
        type(a, R.id.name, name);
        type(a, R.id.desig, desig);
        type(a, R.id.phone_no, phone);
        type(a, R.id.pay, pay);
    }

    private void type(AddEmployee a, int id, String value) {
        text(a, id).setText(value);
    }

    private EditText text(AddEmployee a, int id) {
        return a.findViewById(id);
    }

    private void pickJoiningDate(AddEmployee a, int year, int month, int day) {
        // Tapping the date text opens a DatePickerDialog. The month is zero-based as in Calendar,
        // so month 0, day 15 becomes the -01-15 date the tests expect.
        a.findViewById(R.id.joining_date_txt).performClick();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(year, month, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void clickAdd(AddEmployee a) {
        ((ViewGroup) a.findViewById(R.id.add_btns_layout)).getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private int rows(String empId) {
        // Opens a fresh helper for each count and closes it again, so the count reflects only what
        // the activity has written.
        EmployeeDbHelper seeder = new EmployeeDbHelper(app);
        int n = seeder.queryEmployeeByEmpId(empId).getCount();
        seeder.close();
        return n;
    }
}
