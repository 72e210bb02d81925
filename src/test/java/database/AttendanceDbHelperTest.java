/*
 * Tests AttendanceDbHelper's queries, update and delete on rows inserted through insertAttendance.
 * The tests read columns by name, and they rely on Robolectric giving each test an empty database.
 */
package database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import org.robolectric.RuntimeEnvironment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AttendanceDbHelperTest {

    /**
     * Each test gets a new helper, which is closed after the test.
     */
    private final AttendanceDbHelper db = new AttendanceDbHelper(RuntimeEnvironment.getApplication());

    @After
    public void closeDb() {
        db.close();
    }

    private void mark(String empId, String date, String type, double pay) {
        // Payment and net pay both get the same amount, and every insert must report success.
        assertTrue(db.insertAttendance(empId, "Ann", date, type, pay, 0.0, pay, "ts", "ok", 0.0));
    }

    /**
     * Looks the column up by name and throws if the cursor lacks it.
     */
    private static String column(Cursor cursor, String name) {
        return cursor.getString(cursor.getColumnIndexOrThrow(name));
    }

    @Test
    public void queriesFindRowsByEmployeeDayAndInclusiveRange() {
        // Rows sit on both sides of March: the 2024 leap day before it and April 1 after it.
        mark("E1", "2024-02-29", "Present", 100.0);
        mark("E1", "2024-03-01", "Present", 100.0);
        mark("E1", "2024-03-15", "Half day", 50.0);
        mark("E1", "2024-03-31", "Double", 200.0);
        mark("E1", "2024-04-01", "Present", 100.0);
        mark("E2", "2024-03-15", "Absent", 0.0);

        Cursor day = db.queryByEmployeeAndDate("E1", "2024-03-15");
        assertEquals(1, day.getCount());
        day.moveToFirst();
        assertEquals("Half day", column(day, "ATTEND"));
        // The payment was stored as the double 50.0, and reading it as a string gives "50.0".
        assertEquals("50.0", column(day, "PAYMENT"));
        day.close();

        Cursor month = db.queryByEmployeeAndDates("E1", "2024-03-01", "2024-03-31");
        // The range is inclusive: 03-01, 03-15 and 03-31 match. 02-29, 04-01 and E2's row do not.
        assertEquals(3, month.getCount());
        month.close();

        Cursor all = db.queryAllAttendance();
        assertEquals(6, all.getCount());
        all.moveToFirst();
        // The first row returned is E2's, which was inserted last.
        assertEquals("E2", column(all, "EMPID"));
        all.close();
    }

    @Test
    public void updateAndDeleteActOnTheRowWithThatId() {
        mark("E1", "2024-03-15", "Present", 100.0);
        mark("E1", "2024-03-16", "Present", 100.0);
        Cursor all = db.queryAllAttendance();
        all.moveToFirst();
        // Going by the ordering seen above, the first row is the 03-16 one inserted second. The
        // check at 621 confirms this, since the 03-15 row survives the delete.
        String id = column(all, "ID");
        all.close();

        // The update changes the type to Leave and the net pay to 90.0 while keeping the date.
        assertTrue(db.updateAttendance(id, "E1", "Ann", "2024-03-16", "Leave", 100.0, 10.0, 90.0, "ts", "ok", 0.0));
        Cursor row = db.queryAttendanceById(id);
        row.moveToFirst();
        assertEquals("Leave", column(row, "ATTEND"));
        assertEquals("90.0", column(row, "NET_PAY"));
        row.close();

        assertEquals(1, (int) db.deleteAttendance(id));
        // deleteAttendance returns the number of rows removed: 1 the first time, 0 once the row is
        // gone.
        assertEquals(0, (int) db.deleteAttendance(id));
        Cursor left = db.queryByEmployeeAndDate("E1", "2024-03-15");
        assertEquals(1, left.getCount());
        left.close();
    }
}
