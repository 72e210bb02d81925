/*
 * Stores employee attendance and pay rows in one SQLite table in attendance.db, with insert,
 * update and delete by row ID and cursor queries by row ID, by employee and a single date, or by
 * employee and a date range. Every method opens the database through getWritableDatabase, which
 * runs onCreate on the first open; onUpgrade does nothing, so raising version leaves an existing
 * table as it is. Payment, debit, net pay and bonus arrive as Double but their columns are
 * declared TEXT, so SQLite stores them as text. Each returned Cursor is the caller's to close.
 */
package database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.util.EmployeeUtils;

public class AttendanceDbHelper extends SQLiteOpenHelper
{
    /**
     * Passed to SQLiteOpenHelper as the schema version; with an empty onUpgrade, a higher value
     * changes nothing in an existing database.
     */
    public static int version=7;

    /**
     * Read only in updateAttendance's catch block, for the analytics event.
     */
    private Context context;

    public AttendanceDbHelper(Context context)
    {
        super(context, "attendance.db", null, version);
        this.context=context;
    }
    @Override
    public void onCreate(SQLiteDatabase db)
    {
        db.execSQL("create table attendence_table (ID INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "EMPID TEXT, NAME TEXT, CDATE TEXT, ATTEND TEXT, "+
                "PAYMENT TEXT, DEBIT TEXT, NET_PAY TEXT, TIMESTAMP TEXT, STATUS TEXT, BONUS TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
    {
    }

    /**
     * Opens attendance.db once, so onCreate makes attendence_table on the first start.
     */
    public void createTable()
    {
        getWritableDatabase();
    }

    @Override
    public void onOpen(SQLiteDatabase db){
        super.onOpen(db);

        // Runs on every open after super.onOpen, so the connection always uses a rollback journal
        // rather than write-ahead logging.
        db.disableWriteAheadLogging();
    }


    public boolean insertAttendance (String empid, String name, String cdate, String attend
            , Double payment, Double debit, Double net_pay, String timestamp, String status, Double bonus)
    {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("EMPID", empid);
        contentValues.put("NAME", name);
        contentValues.put("CDATE", cdate);
        contentValues.put("ATTEND",attend);
        contentValues.put("PAYMENT",payment);
        contentValues.put("DEBIT",debit);
        contentValues.put("NET_PAY",net_pay);
        contentValues.put("TIMESTAMP",timestamp);
        contentValues.put("STATUS",status);
        contentValues.put("BONUS",bonus);
        // SQLiteDatabase.insert returns -1 on failure instead of throwing, so that value is mapped
        // to false.
        long result = db.insert("attendence_table", null, contentValues);
        if(result == -1) {
            return false;
        } else {
            return true;
        }
    }

    public Cursor queryAttendanceById(String ATTENDANCE_ID)
    {
        SQLiteDatabase db = this.getWritableDatabase();
        return db.rawQuery("select * from attendence_table WHERE ID = ?", new String[] {ATTENDANCE_ID});
    }

    public Cursor queryAllAttendance()
    {
        SQLiteDatabase db = this.getWritableDatabase();
        return db.rawQuery("select * from attendence_table ORDER BY ID DESC", null);
    }

    public boolean updateAttendance (String ATTENDANCE_ID, String empid, String name, String cdate, String attend
            , Double payment, Double debit, Double net_pay, String timestamp, String status, Double bonus)
    {
        try{
            SQLiteDatabase db = this.getWritableDatabase();
            ContentValues contentValues = new ContentValues();
            contentValues.put("EMPID",empid);
            contentValues.put("NAME", name);
            contentValues.put("CDATE", cdate);
            contentValues.put("ATTEND", attend);
            contentValues.put("PAYMENT",payment);
            contentValues.put("DEBIT",debit);
            contentValues.put("NET_PAY",net_pay);
            contentValues.put("TIMESTAMP",timestamp);
            contentValues.put("STATUS",status);
            contentValues.put("BONUS",bonus);
            int update = db.update("attendence_table", contentValues, "ID = ?",new String[] {ATTENDANCE_ID});
            // update returns the number of rows changed; 0 means no row had this ID.
            if(update < 1) {
                return false;
            } else {
                return true;
            }
        }catch(Exception ex){
            EmployeeUtils.logAnalyticsEvent(context, "updateAttendanceException");
            return false;
        }
    }

    /**
     * Returns how many rows were removed: 1 for an existing ID, 0 for an unknown one.
     */
    public Integer deleteAttendance (String ATTENDANCE_ID)
    {
        SQLiteDatabase db = this.getWritableDatabase();
        return db.delete("attendence_table",
                "ID = ?",
                new String[] {ATTENDANCE_ID});
    }

    public Cursor queryByEmployeeAndDate(String EMPID, String CDATE)
    {
        SQLiteDatabase db = this.getWritableDatabase();
        // String.valueOf turns a null argument into the text "null", so a null EMPID or CDATE
        // matches nothing instead of failing the bind.
        return db.rawQuery( "select * from attendence_table WHERE EMPID = ? AND CDATE = ? ORDER BY ID DESC",
                new String[] {String.valueOf(EMPID), String.valueOf(CDATE)} );
    }



    public Cursor queryByEmployeeAndDates(String EMPID, String STARTDATE,String ENDDATE)
    {
        SQLiteDatabase db = this.getWritableDatabase();
        // Date() normalises both sides, so the range is inclusive at each end; a CDATE that Date()
        // cannot parse yields NULL and is never matched, so dates must be stored in a form SQLite
        // reads, such as YYYY-MM-DD.
        return db.rawQuery("select * from  attendence_table where (Date(CDATE)) >=  (Date(?)) AND (Date(CDATE)) <= (Date(?)) AND EMPID = ? ",
                new String[] {String.valueOf(STARTDATE), String.valueOf(ENDDATE), String.valueOf(EMPID)});
    }

}
