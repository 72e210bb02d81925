/*
 * Runs EmployeeDetails under Robolectric against a real employee database. Each test seeds one
 * employee, starts the screen with that employee's row id, and opens the delete confirmation
 * through the button whose text is Delete. Confirming removes the row and finishes the screen.
 * Cancelling closes the dialog and keeps both the row and the screen. The seeding and counting
 * helpers each open their own EmployeeDbHelper and close the cursor and the helper before
 * returning.
 */
package com.dorvivia.tech.employee.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.dorvivia.tech.employee.Activities.TestViews.buttonWithText;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.dorvivia.tech.employeemanager.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.util.PrefsStore;
import database.EmployeeDbHelper;

@RunWith(RobolectricTestRunner.class)
public class EmployeeDetailsTest {

    private final Application app = RuntimeEnvironment.getApplication();

    // J16: Employees_List starts EmployeeDetails with extras id and emp_id
    @Test
    public void detailsShowTheEmployeeAndDeleteRemovesIt() {
        // The flag is stored before the activity is built, so it is already set during setup. The
        // monthly line asserted below is expected with this flag on.
        new PrefsStore(app).putBoolean("pay_convert", true);
        String id = insert("E1");
        EmployeeDetails activity = start(id);

        assertEquals("E1", textOf(activity, R.id.empid_txt));
        assertEquals("Ann", textOf(activity, R.id.name_txt));
        assertEquals("Clerk", textOf(activity, R.id.desig_txt));
        // The pay is expected exactly as stored, with all four decimals, while the monthly figure
        // below is rounded to two.
        assertEquals("12.3456", textOf(activity, R.id.pay_txt));
        // The joining date is stored as yyyy-MM-dd and is expected back as day, short month name
        // and year.
        assertEquals("15 Jan 2020", textOf(activity, R.id.joining_txt));
        assertEquals("Monthly /- 370.37", textOf(activity, R.id.monthly_txt));

        Dialog dialog = openDeleteDialog(activity);
        assertEquals(app.getString(R.string.you_want_to_delete_this_employee),
                ((TextView) dialog.findViewById(R.id.disc_txt)).getText().toString());
        dialog.findViewById(R.id.delete_btn_del).performClick();
        // Idling the main looper runs whatever the click posted before the row count and the
        // finishing state are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, count(id));
        assertTrue(activity.isFinishing());
    }

    // rule: cancelling the confirm dialog keeps the employee and the screen
    @Test
    public void cancellingTheDeleteKeepsTheEmployee() {
        String id = insert("E2");
        EmployeeDetails activity = start(id);

        Dialog dialog = openDeleteDialog(activity);
        dialog.findViewById(R.id.cancel_btn_del).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertEquals(1, count(id));
        assertFalse(activity.isFinishing());
    }

    private EmployeeDetails start(String id) {
        // Only the id extra picks the seeded row here; emp_id is given a fixed value.
        Intent intent = new Intent(app, EmployeeDetails.class).putExtra("id", id).putExtra("emp_id", "x");
        return Robolectric.buildActivity(EmployeeDetails.class, intent).setup().get();
    }

    private Dialog openDeleteDialog(EmployeeDetails activity) {
        // The button is found by its visible text rather than by id. The idle afterwards lets
        // anything the click posted run, so the latest dialog is the confirmation.
        buttonWithText(activity.getWindow().getDecorView(), "Delete").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    private String insert(String empId) {
        EmployeeDbHelper seeder = new EmployeeDbHelper(app);
        seeder.insertEmployee(empId, "Ann", "Clerk", "555", "12.3456", "Street 1", "", "false", "no_image", "2020-01-15");
        // The return value of insertEmployee is not used, so the row is read back by its employee
        // code, and column 0 of that cursor is taken as the row id.
        Cursor c = seeder.queryEmployeeByEmpId(empId);
        c.moveToFirst();
        String id = c.getString(0);
        c.close();
        seeder.close();
        return id;
    }

    private int count(String id) {
        EmployeeDbHelper seeder = new EmployeeDbHelper(app);
        Cursor c = seeder.queryEmployeeById(id);
        // This is 0 after a delete and 1 while the employee still exists.
        int n = c.getCount();
        c.close();
        seeder.close();
        return n;
    }

    private String textOf(EmployeeDetails activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
