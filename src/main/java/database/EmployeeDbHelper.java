/*
 * Keeps employee records in one SQLite table in employee.db and offers lookups by row ID or by
 * EMPID, insert, update, delete, a full listing newest first, and a substring search over most
 * columns. Every method opens the database with getWritableDatabase, which runs onCreate on the
 * first open; onUpgrade is empty, so a higher version keeps the old schema. EMPID is declared
 * UNIQUE, so a second row with the same EMPID is refused on insert and on update, and both methods
 * then return false. Each returned Cursor is the caller's to close.
 */
package database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class EmployeeDbHelper extends SQLiteOpenHelper
{
    /**
     * Schema version handed to SQLiteOpenHelper; since onUpgrade does nothing, raising it does not
     * alter an existing table.
     */
    public static int version=7;

    public EmployeeDbHelper(Context context)
    {
        super(context, "employee.db", null, version);
    }

    @Override
    public void onOpen(SQLiteDatabase db)
    {
        super.onOpen(db);

        // Applied after super.onOpen on each open, leaving the connection in rollback-journal
        // mode.
        db.disableWriteAheadLogging();
    }

    @Override
    public void onCreate(SQLiteDatabase db)
    {
        // The UNIQUE constraint on EMPID is the only thing in this class that blocks two employees
        // sharing a code.
        db.execSQL(
                "create table employee_table (ID INTEGER PRIMARY KEY AUTOINCREMENT," +
                        "EMPID TEXT UNIQUE, NAME TEXT, DESIGNATION TEXT, "+
                        "PHONENO TEXT, PAY TEXT, ADDRESS TEXT, DETAIL TEXT, STATUS TEXT," +
                        " IMAGE_PATH TEXT, JOINING_DATE TEXT)"
        );
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
    {

    }

    /**
     * Opens employee.db once, so onCreate makes employee_table on the first start.
     */
    public void createTable()
    {
        getWritableDatabase();
    }

    public Cursor queryEmployeeById(String EMPLOYEE_ID)
    {
        SQLiteDatabase db = this.getWritableDatabase();
        return db.rawQuery("select * from employee_table WHERE ID = ?", new String[] {EMPLOYEE_ID});
    }

    public Cursor queryEmployeeByEmpId(String EMPID)
    {
        SQLiteDatabase db = this.getWritableDatabase();
        return db.rawQuery("select * from employee_table WHERE EMPID = ?", new String[] {EMPID});
    }

    public boolean insertEmployee (
            String empid, String name, String designation, String phoneno,
            String pay, String address, String detail, String status, String imagePath,
            String joiningDate)
    {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("EMPID",empid);
        contentValues.put("NAME", name);
        contentValues.put("DESIGNATION", designation);
        contentValues.put("PHONENO",phoneno);
        contentValues.put("PAY",pay);
        contentValues.put("ADDRESS",address);
        contentValues.put("DETAIL",detail);
        contentValues.put("STATUS",status);
        contentValues.put("IMAGE_PATH", imagePath);
        contentValues.put("JOINING_DATE",joiningDate);
        try{
            long result = db.insert("employee_table", null ,contentValues);
            // insert reports a failure such as an EMPID clash as -1 rather than throwing.
            if(result == -1) {
                return false;
            } else {
                return true;
            }
        }catch(Exception ex){
            return false;
        }
    }

    public boolean updateEmployee (String EMPLOYEE_ID, String empid, String name, String designation,
                                   String phoneno, String pay, String address, String detail, String status, String imagePath,
                                   String joiningDate)
    {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        // ID is written back with the same value it is matched on, so the row keeps its key.
        contentValues.put("ID", EMPLOYEE_ID);
        contentValues.put("EMPID",empid);
        contentValues.put("NAME", name);
        contentValues.put("DESIGNATION", designation);
        contentValues.put("PHONENO", phoneno);
        contentValues.put("PAY",pay);
        contentValues.put("ADDRESS",address);
        contentValues.put("DETAIL",detail);
        contentValues.put("STATUS",status);
        contentValues.put("IMAGE_PATH", imagePath);
        contentValues.put("JOINING_DATE",joiningDate);
        try
        {
            // A UNIQUE clash on EMPID throws here and ends at the return false below.
            int update = db.update("employee_table", contentValues, "ID = ?",new String[] {EMPLOYEE_ID});
            if(update < 1) {
                return false;
            } else {
                return true;
            }
        }catch(Exception ex){}
        return false;
    }

    public boolean deleteEmployee (String EMPLOYEE_ID)
    {
        SQLiteDatabase db = this.getWritableDatabase();
        int result = db.delete("employee_table",
                "ID = ?",
                new String[] {EMPLOYEE_ID});
        // True only when at least one row with this ID was removed.
        if(result < 1) {
            return false;
        } else {
            return true;
        }
    }

    public Cursor queryAllEmployees()
    {
        SQLiteDatabase db = this.getWritableDatabase();
        return db.rawQuery("select * from employee_table ORDER BY ID DESC", null);
    }

    public Cursor searchEmployees(String searchString)
    {
        SQLiteDatabase db = this.getWritableDatabase();

        // A null or empty search string falls back to listing every employee, newest first, with
        // no arguments.
        String query = "select * from employee_table ORDER BY ID DESC";
        String[] args = null;

        if(null != searchString && searchString.length()  > 0 ) {
            // IMAGE_PATH is not searched; ID is an integer but LIKE compares it as text, so a
            // search for 1 also finds ID 12.
            query = " SELECT  * FROM employee_table "+
                    "WHERE ID LIKE ?"+
                    " OR EMPID LIKE ?"+
                    " OR NAME LIKE ?"+
                    " OR DESIGNATION LIKE ?"+
                    " OR PHONENO LIKE ?"+
                    " OR PAY LIKE ?"+
                    " OR ADDRESS LIKE ?"+
                    " OR DETAIL LIKE ?"+
                    " OR STATUS LIKE ?"+
                    " OR JOINING_DATE LIKE ?"+
                    " ORDER BY ID DESC";
            // one bound pattern per searched column
            String pattern = "%" + searchString + "%";
            // The same pattern fills all ten placeholders; a search for an becomes %an% and
            // matches Manager, since SQLite LIKE ignores ASCII case, while % or _ typed by the
            // user act as wildcards.
            args = new String[] {pattern, pattern, pattern, pattern, pattern,
                    pattern, pattern, pattern, pattern, pattern};
        }

        return db.rawQuery(query, args);
    }
}
