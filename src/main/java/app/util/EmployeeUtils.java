/*
 * Static helpers for an Android employee app. They handle dates stored as yyyy-MM-dd, copy the two
 * SQLite database files to and from a backup folder, and list backup and report files. They also
 * load profile images, build share, SMS, PDF and email intents, show small dialogs, and set or
 * cancel a repeating daily alarm. Paths split by API level: the public Downloads/EmployeeManager
 * tree on API 30 and above, AppConstants.externalStoragePath below that. Backup names start with
 * Employee_Db_ or Attendance_Db_, and restoreBackup and getBackupFolderFor read that prefix back
 * to pick the target database.
 */
package app.util;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.Telephony;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.dorvivia.tech.employee.Activities.Premium;
import com.dorvivia.tech.employee.models.Emp_Item;
import com.dorvivia.tech.employee.models.ReportFileItem;
import com.dorvivia.tech.employee.utility.AlarmReceiver;
import com.dorvivia.tech.employee.utility.MyApplication;
import com.dorvivia.tech.employeemanager.R;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;

import comparator.FileNameComparator;
import database.AttendanceDbHelper;
import okhttp3.ResponseBody;
import network.PermissionDialogListener;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.DateFormat;
import java.text.DateFormatSymbols;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

/**
 * Has no fields and every method is static, so any state lives in the files, preferences, database
 * or system services the methods touch.
 */
public class EmployeeUtils {

    /**
     * Returns one path per employee in list order, then the stored logo path last, with no_image
     * as the fallback passed to PrefsStore. For 3 employees the list has 4 entries. Duplicate
     * paths are kept.
     */
    private static ArrayList<String> collectImagePaths(Context context, ArrayList<Emp_Item> pickedeemployeeArrayList) {

        ArrayList<String> imageNames = new ArrayList<>();
        for (int i = 0; i < pickedeemployeeArrayList.size(); i++) {

            imageNames.add(pickedeemployeeArrayList.get(i).getImagePath());
        }
        PrefsStore prefsStore = new PrefsStore(context);
        // add logo image path
        imageNames.add(prefsStore.getString("logo_path", "no_image"));
        return imageNames;
    }



    /**
     * Splits on single spaces and joins the second and third tokens with an underscore, so "15 Mar
     * 2024" gives "Mar_2024". The first token is read but not used. Input with fewer than three
     * space-separated tokens throws ArrayIndexOutOfBoundsException.
     */
    public static String toMonthYearKey(String calendarDate) {
        String[] split = calendarDate.split(" ");
        String day = split[0];
        String month = split[1];
        String key = month + "_" + split[2];
        return key;
    }

    /**
     * Starts from today at midnight. Action 0 moves to the first day of the current month. Action
     * 1 moves to the last day of the current month. Any other action returns today at midnight.
     */
    public static Calendar getMonthEdge(int action) {
        // Zeroing the hour and clearing the smaller fields puts every result at 00:00 local time,
        // so two edges taken on the same day compare equal.
        Calendar mCal = Calendar.getInstance();

        mCal.set(Calendar.HOUR_OF_DAY, 0);
        mCal.clear(Calendar.MINUTE);
        mCal.clear(Calendar.SECOND);
        mCal.clear(Calendar.MILLISECOND);

        if (action == 0) {
            mCal.set(Calendar.DAY_OF_MONTH, 1);
        } else if (action == 1) {
            // getActualMaximum reads the length of the current month: 30 in April, 29 in a
            // leap-year February.
            int lDayOfTheMonth = mCal.getActualMaximum(Calendar.DAY_OF_MONTH);
            mCal.set(Calendar.DAY_OF_MONTH, lDayOfTheMonth);
        }

        // The formatted text is only printed; the Calendar returned below is not changed by it.
        DateFormat df = new SimpleDateFormat("EEE MMM dd hh:mm:ss 'GMT'Z yyyy", Locale.ENGLISH);
        System.out.println(df.format(mCal.getTime()));
        return mCal;
    }

    /**
     * monthNumber is zero-based as in Calendar.MONTH, so 0 gives January's short name. Unlike most
     * methods here, the names come from the device's default locale, not English.
     */
    public static String getShortMonthName(int monthNumber) {
        DateFormatSymbols dfs = new DateFormatSymbols();
        String[] months = dfs.getShortMonths();

        return months[monthNumber];
    }

    public static int getDaysInMonth(int year, int month) {
        // month is zero-based (0 to 11)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            /** API 26 required*/
            YearMonth yearMonthObject = YearMonth.of(year, month + 1);
            // YearMonth takes months 1 to 12, which is why month + 1 is passed: year 2024 with
            // month 1 gives 29.
            int daysInMonth = yearMonthObject.lengthOfMonth();
            return daysInMonth;
        } else {
            Calendar c = Calendar.getInstance();
            c.set(Calendar.YEAR, year);
            // Pinning the day to 1 stops a current day such as the 31st from rolling a shorter
            // month into the next one when the fields are resolved.
            c.set(Calendar.DAY_OF_MONTH, 1);
            c.set(Calendar.MONTH, month);
            int dayCount = c.getActualMaximum(Calendar.DAY_OF_MONTH);
            return dayCount;
        }
    }
    public static int daysBetween(String fromDate, String endDate) {

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        // UTC has no clock changes, so every day in the range is 24 hours long.
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        Date  first = null, last = null;
        try {
            first = sdf.parse(fromDate);
            last = sdf.parse(endDate);
        } catch (ParseException e1) {
            e1.printStackTrace();
        }
        // Both ends are counted: the 1st to the 3rd of a month is 48 hours, 2 days, plus one gives
        // 3. An endDate one day before fromDate gives 0, and earlier ones give negative counts.
        // UTC parsing keeps every day at exactly 24 hours, so the division is exact.
        long diff = last.getTime() - first.getTime();
        long seconds = TimeUnit.MILLISECONDS.toSeconds(diff);
        long minutes = TimeUnit.MILLISECONDS.toMinutes(diff);
        long hours = TimeUnit.MILLISECONDS.toHours(diff);
        long days = hours / 24;
        int totalDays = (int) days + 1; // add one day
        return totalDays;
    }

    public static boolean isValidEmail(String userEmail) {
        if (userEmail.trim().matches("[a-zA-Z0-9._-]+@[a-z]+\\.+[a-z]+")) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Copies a backup file over the live database named by its prefix and returns that database
     * path. It returns an empty string when the backup file cannot be opened, and also for a name
     * without either prefix: the toast is shown, then opening an output stream on the empty path
     * fails and is logged. Other IOExceptions during the copy propagate to the caller.
     */
    public static String restoreBackup(Context context, String backupFileName) throws IOException {
        String backupFileRoot = null;
        InputStream backupInputStream = null;
        String backupDbPath = "";
        String  wdayName = getTodayWeekday();
        // The backup folder depends on API level and matches where backupDatabases and
        // backupEmployeeDb write their copies.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            backupFileRoot = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/"
                    + "EmployeeManager"  + "/" + "EmpBackups" + "/" + backupFileName;
        } else {
            backupFileRoot = AppConstants.externalStoragePath +"/" + "EmpBackups" + "/" + backupFileName;
        }
        File backupFile = new File(backupFileRoot);
        try {
            backupInputStream = new FileInputStream(backupFile);
            String dbPath = "";
            if (backupFileName.contains("Employee_Db_")) {
                File databaseUri = context.getDatabasePath("employee.db");
                dbPath = databaseUri.getAbsolutePath();
            } else if (backupFileName.contains("Attendance_Db_")) {
                File databaseUri = context.getDatabasePath("attendance.db");
                dbPath = databaseUri.getAbsolutePath();
            } else {
                Toast.makeText(context, "Error!: File Tempered / crypt!" + "", Toast.LENGTH_SHORT).show();
            }
            Log.e("dbPath", dbPath);
            backupDbPath = dbPath;
            OutputStream backupOutputStream = null;
            backupOutputStream = new FileOutputStream(dbPath);
            // Copies in 1 KB chunks until read returns -1 at end of file, overwriting the database
            // file from its start.
            byte[] buff = new byte[1024];
            int del;
            while ((del = backupInputStream.read(buff)) > 0)
                backupOutputStream.write(buff, 0, del);
            backupOutputStream.flush();
            backupOutputStream.close();
            backupInputStream.close();

        } catch (FileNotFoundException e) {
            e.printStackTrace();
            Log.e("backupError", e.getLocalizedMessage());
        } finally {
            // The finally close covers paths where an exception skipped the close above; closing a
            // FileInputStream twice does nothing.
            if (backupInputStream != null) backupInputStream.close();
        }
        return backupDbPath;
    }

    /**
     * Returns the entries of the backup folder sorted by FileNameComparator. A missing or
     * unreadable folder makes listFiles return null, and the result is then an empty list.
     */
    public static ArrayList<File> listBackupFiles() {
        ArrayList<File> backupFiles = new ArrayList<>();
        String mediaPath = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            mediaPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/"
                    + "EmployeeManager" + "/" + "EmpBackups";
        } else {
            mediaPath = AppConstants.externalStoragePath + "/EmpBackups";
        }
        File backupsFolder = new File(mediaPath);
        File[] files = backupsFolder.listFiles();
        if (files != null) {
            Arrays.sort(files, FileNameComparator.INSTANCE);
            for (int i = 0; i < files.length; i++) {
                backupFiles.add(files[i]);
            }
        }
        return backupFiles;
    }


    /**
     * Work runs on an AsyncTask background thread and the method returns at once; callers get no
     * result or completion signal.
     */
    public static void deleteUnusedProfileImages(Context context, ArrayList<Emp_Item> pickedeemployeeArrayList) {
        new AsyncTask<Void, Void, Boolean>() {

            @Override
            protected Boolean doInBackground(final Void... voids) {
                String baseUrl = AppConstants.externalStoragePath;
                String mediaPath = baseUrl + "/.empProfiles";
                File profileImageFolder = new File(mediaPath);

                File[] fList = profileImageFolder.listFiles();
                if (fList != null) {
                    // Acts only when the list is non-empty and the folder holds at least two more
                    // files than there are employees: with 5 employees the folder needs 7 or more
                    // files.
                    if (pickedeemployeeArrayList.size() > 0 && fList.length-1 > pickedeemployeeArrayList.size()) {
                        ArrayList<String> imageNames = getImagePathList(context, pickedeemployeeArrayList);
                        // checks no more files than there are items in imageNames

                        for (int i = 0; i < imageNames.size(); i++) {
                            // Walks the first imageNames.size() entries in the order listFiles
                            // returns them. Matching is by exact file name, so a listed file is
                            // kept only when a stored image path equals its bare name.
                            File file = fList[i];
                            // delete unused images

                            if (!imageNames.contains(file.getName())) {
                                Log.e("empName", file.getName());
                                deleteFile(file);
                            }
                        }

                    }
                }
                return null;
            }
        }.execute();

    }

    public static void loadProfileImage(Context context, String profileImageBaseName, final ImageView imageView) {
        final String imagePath = getProfileImagePath(profileImageBaseName);

        // Loads asynchronously into imageView. The spinner from getLoadingDrawable shows while
        // loading, R.drawable.employee replaces it when the file is missing or cannot be decoded,
        // and dontAnimate skips the transition.
        Glide.with(context)
                .load(imagePath)
                .dontAnimate()
                .fitCenter()
                .placeholder(getLoadingDrawable(context))
                .error(R.drawable.employee)
                .into(imageView);

    }


    /**
     * Same as loadProfileImage, except the caller chooses the error image by resource id.
     */
    public static void loadProfileImageWithPlaceholder(Context context, String profileImageBaseName, final ImageView imageView, int placeholderResId) {

        final String imagePath = getProfileImagePath(profileImageBaseName);
        Glide.with(context)
                .load(imagePath)
                .dontAnimate()
                .fitCenter()
                .placeholder(getLoadingDrawable( context))
                .error(placeholderResId)
                .into(imageView);
    }



    /**
     * Makes one ReportFileItem per direct entry of folderPath, subfolders included, sorted by
     * FileNameComparator. A missing or empty folder gives an empty list.
     */
    public static ArrayList<ReportFileItem> listReportFiles(final String folderPath) {
        ArrayList<ReportFileItem> reportFileItem = new ArrayList<>();
        File reportsRoot = new File(folderPath);
        File[] records = reportsRoot.listFiles();
        if (records != null && records.length > 0) {
            Arrays.sort(records, FileNameComparator.INSTANCE);
            for (int i = 0; i < records.length; i++) {
                final File file = records[i];
                ReportFileItem _reportFileItem = new ReportFileItem();
                _reportFileItem.setFile(file);
                _reportFileItem.setFileName(file.getName());
                _reportFileItem.setFilePath(file.getAbsolutePath());
                _reportFileItem.setParentFolder(file.getParent());
                reportFileItem.add(_reportFileItem);
            }
        }

        return reportFileItem;
    }
    /**
     * Returns the matching database file path when backupAs contains one of the two prefixes.
     * Otherwise it returns the backup folder under externalStoragePath. When that path does not
     * exist yet, mkdir makes the backup folder, or the database's folder for a database file.
     */
    public static File getBackupFolderFor(Context context, String backupAs){
        String baseUrl = AppConstants.externalStoragePath + "/" + "EmpBackups" + "/";
        String dbPath = baseUrl;
        if (backupAs.contains("Employee_Db_")) {
            File databaseUri = context.getDatabasePath("employee.db");
            dbPath = databaseUri.getAbsolutePath();
        } else if (backupAs.contains("Attendance_Db_")) {
            File databaseUri = context.getDatabasePath("attendance.db");
            dbPath = databaseUri.getAbsolutePath();
        }
        Log.e("dbPath 2", dbPath);

        File f = new File(dbPath);
        // mkdir creates one level only, so if externalStoragePath itself is missing the backup
        // folder stays uncreated. That failure is only a false return, not an exception.
        if (!f.exists()) {
            (dbPath.equals(baseUrl) ? f : f.getParentFile()).mkdir();
        }
        // A new File for the same absolute path is returned whether or not the folder could be
        // created.
        return new File(f.getAbsolutePath());
    }



    public static void openPdf(Context context, File savePath) {
        String AUTHORITY = context.getPackageName() + ".provider";
        Uri fileUri = null;
        // Up to API 19 a file Uri is passed directly. Later versions get a content Uri from the
        // FileProvider registered as packageName.provider, which the viewer can read only through
        // FLAG_GRANT_READ_URI_PERMISSION. shareFile switches at API 24 instead.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            fileUri = Uri.fromFile(savePath);
        } else {
            fileUri = FileProvider.getUriForFile(context, AUTHORITY, savePath);
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(fileUri, "application/pdf");
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "Error: " + e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
        }

    }
    /**
     * Any app that handles ACTION_VIEW for the Uri's scheme may open it. Nothing is caught here,
     * so ActivityNotFoundException reaches the caller.
     */
    public static void openUrl(Context context, String URL) {
        Intent webIntent = new Intent(Intent.ACTION_VIEW);
        webIntent.setData(Uri.parse(URL));
        context.startActivity(webIntent);
    }

    /**
     * Each button calls the listener first and then dismisses. A back press cancels the dialog
     * without calling either listener method.
     */
    public static void showPermissionsDialog(final Context context, final PermissionDialogListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_permissions, null);
        builder.setView(view);
        builder.setCancelable(true);

        TextView titleMsg = view.findViewById(R.id.title_permissions_txt);
        TextView discMsg = view.findViewById(R.id.disc_permissions_txt);

        Button btnN = view.findViewById(R.id.dont_btn_p);
        Button btnP = view.findViewById(R.id.ok_btn_p_d);

        final AlertDialog dialog = builder.create();

        btnP.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onPositiveClick();
                dialog.dismiss();
            }
        });

        btnN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onNegativeClick();
                dialog.dismiss();
            }
        });
        // show dialog
        dialog.show();

    }

    public static void showRateUsDialog(final Context context) {
        final PrefsStore prefsStore = new PrefsStore(context);

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_rateus, null);
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The transparent window background lets the inflated layout's own shape show instead of
        // the default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));


        dialog.setContentView(view);
        final SimpleRatingBar ratingBar = view.findViewById(R.id.rating);
        TextView titleMsg = view.findViewById(R.id.title_txt_d_rate);
        Button btnDone = view.findViewById(R.id.done_btn);
        dialog.setCancelable(true);
        dialog.show();
        // Any rating change, whether or not fromUser is true, closes the dialog, stores rate_us as
        // true, logs rate_us_clicked and opens the store page through a market Uri built from the
        // package name.
        ratingBar.setOnRatingBarChangeListener(new SimpleRatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(SimpleRatingBar simpleRatingBar, float rating, boolean fromUser) {
                dialog.dismiss();
                prefsStore.putBoolean("rate_us", true);
                EmployeeUtils.logAnalyticsEvent(context, "rate_us_clicked");
                context.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + context.getPackageName())));
            }
        });

        btnDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * new Handler() binds to the calling thread's Looper, so this must run on a thread that has
     * one, normally the main thread. The dialog opens 800 ms later, so context must still be able
     * to show a window then.
     */
    public static void showRateUsDelayed(final Context context) {
        // show the rate-us dialog after some milliseconds
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                showRateUsDialog(context);
            }
        }, 800);
    }

    /**
     * Only builds the path; nothing is created or checked. On API 30 and above images live under
     * Downloads/EmployeeManager/Employees, and below that under externalStoragePath/.empProfiles.
     */
    public static String getProfileImagePath(String profileImageBaseName) {
        String baseUri = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            baseUri = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/" + "EmployeeManager"  + "/"  + "Employees" + "/"  + profileImageBaseName;
        } else {
            baseUri = AppConstants.externalStoragePath + "/" + ".empProfiles" + "/" + profileImageBaseName;
        }
        return baseUri;
    }
    /**
     * Only the cancel view gets a handler; the dialog closes through it or by a back press.
     */
    public static void showConfirmSaveDialog(final Context context) {


        View view = LayoutInflater.from(context).inflate(R.layout.dialog_confirm_save, null);
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));


        dialog.setContentView(view);

        TextView cancelBtn = view.findViewById(R.id.cancel_btn);

        dialog.setCancelable(true);
        dialog.show();

        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    public static void sendSms(Context context, String msgTo, String processedMsgBody) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) { // At least KitKat
                // getDefaultSmsPackage names the user's default SMS app; targeting that package
                // sends the text and the address extra straight to it.
                String defaultSmsPackage = Telephony.Sms.getDefaultSmsPackage(context);
                Intent sendIntent = new Intent(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                sendIntent.putExtra(Intent.EXTRA_TEXT, processedMsgBody);
                sendIntent.putExtra("address", msgTo);

                if (defaultSmsPackage != null) // Can be null in case that there is no default, then the user would be able to choose
                    // any app that support this intent.
                {
                    sendIntent.setPackage(defaultSmsPackage);
                }
                context.startActivity(sendIntent);
            } else {
                // Before API 19 the older mms-sms view type is used, with the body in sms_body.
                Intent smsIntent = new Intent(Intent.ACTION_VIEW);
                smsIntent.setType("vnd.android-dir/mms-sms");
                smsIntent.putExtra("address", msgTo);
                smsIntent.putExtra("sms_body",processedMsgBody);
                context.startActivity(smsIntent);
            }
        } catch (Exception e) {
            // Any failure, including no app matching the intent, ends in a toast with the
            // exception text.
            Toast.makeText(context, "Error: Sms App not Found.\n" + e , Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Stores auto_backup_sd_card as true, then sets a repeating RTC_WAKEUP alarm for AlarmReceiver
     * at the next 02:00 local time, repeating every day.
     */
    public static void scheduleDailyBackup(Context context) {
        new PrefsStore(context).putBoolean("auto_backup_sd_card", true);

        final Date date = new Date();
        Calendar cal_Current = Calendar.getInstance();
        cal_Current.setTime(date);
        Calendar cal_Alarm = Calendar.getInstance();
        cal_Alarm.setTime(date);

        cal_Alarm.set(Calendar.HOUR_OF_DAY, 02);
        cal_Alarm.set(Calendar.MINUTE, 00);
        cal_Alarm.set(Calendar.SECOND, 00);

        // At 02:00 or later today's slot has passed, so the first run moves to tomorrow. At 01:30
        // it fires in 30 minutes; at 14:00 it waits 12 hours.
        if (Calendar.getInstance().get(Calendar.HOUR_OF_DAY) >= 02) {
            Log.e("Alarm","Alarm will schedule for next day!");

            cal_Alarm.add(Calendar.DAY_OF_YEAR, 1);
        } else{
            Log.e("Alarm","Alarm will schedule for today!");
        }


        Intent intent = new Intent(context, AlarmReceiver.class);
        // The receiver and request code 200 are the ones cancelDailyBackup uses. Setting again
        // with an equal PendingIntent replaces the earlier alarm rather than adding one.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 200, intent, PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, cal_Alarm.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pendingIntent);
    }



    public static void shareFile(Context context, String filePath) {
        String AUTHORITY = context.getPackageName() + ".provider";

        String mediaPath = filePath;
        Uri shareUri = null;
        File mediaFile = new File(mediaPath);
        Intent share = new Intent(Intent.ACTION_SEND);

        // The MIME type comes from the extension: both .jpg and .png go out as image/jpeg, and any
        // other extension leaves the type unset.
        if (mediaPath.endsWith(".pdf")) {
            share.setType("application/pdf");
        } else if (mediaPath.endsWith(".docx") || mediaPath.endsWith(".doc")) {
            share.setType("application/msword");
        } else if (mediaPath.endsWith(".zip")) {
            share.setType("application/zip");
        } else if (mediaPath.endsWith(".jpg") || mediaPath.endsWith(".png")) {
            share.setType("image/jpeg");
        }

        // From API 24 a FileProvider content Uri is used; below that a plain file Uri.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            shareUri = FileProvider.getUriForFile(context, AUTHORITY, mediaFile);
        } else {
            shareUri = Uri.fromFile(mediaFile);
        }
        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        share.putExtra(Intent.EXTRA_STREAM, shareUri);
        context.startActivity(Intent.createChooser(share, "Share image using"));
    }
    /**
     * Sends a plain-text recommendation with a store link built from the package name, through a
     * chooser.
     */
    public static void shareApp(Context context) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Employee Manager");
        shareIntent.putExtra(Intent.EXTRA_TEXT, "\nLet me recommend you this application\n\nhttps://play.google.com/store/apps/details?id=" + context.getPackageName());
        context.startActivity(Intent.createChooser(shareIntent, "choose one"));
    }
    /**
     * Same Handler rule as showRateUsDelayed; the Premium screen starts 500 ms after the call.
     */
    public static void openPremiumDelayed(final Context context) {
        // open the premium screen after some milliseconds
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent premiumIntent = new Intent(context, Premium.class);
                context.startActivity(premiumIntent);
            }
        }, 500);
    }
    /**
     * Package-visible raw-typed wrapper used by deleteUnusedProfileImages. Raw types pass
     * unchecked, so the list must hold Emp_Item elements or collectImagePaths throws
     * ClassCastException at get.
     */
    static ArrayList getImagePathList(Context context, ArrayList pickedeemployeeArrayList) {

        return collectImagePaths(context, pickedeemployeeArrayList);
    }

    public static void cancelDailyBackup(Context context) {

        // The preference is cleared before the alarm is cancelled, even when no alarm service is
        // returned.
        new PrefsStore(context).putBoolean("auto_backup_sd_card", false);
        final Intent alarmIntent = new Intent(context, AlarmReceiver.class);
        // Built with the same receiver class and request code 200 as in scheduleDailyBackup.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 200, alarmIntent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (alarmManager != null) {
            alarmManager.cancel(pendingIntent);
        }
    }

    /**
     * Copies attendance.db and then employee.db into the backup folder and returns both file
     * names, attendance first. If the attendance copy cannot open its input or output file it
     * returns null and makes no employee copy. An employee failure appears as Data Not Found in
     * the second slot.
     */
    public static ArrayList<String> backupDatabases(Context context) throws IOException {
        ArrayList<String> backupDbnames = new ArrayList<>();
        String backupDbName = "";
        // One timestamp is taken up front and passed to backupEmployeeDb, so both files share the
        // same time part and can be paired. Each copy reads the weekday on its own.
        String date = getTimestampForFile();

        File databaseUri = context.getDatabasePath("attendance.db");
        final String dbPath = databaseUri.getAbsolutePath();
        Log.e("dbPath", dbPath);
        File dbFile = new File(dbPath);
        FileInputStream fileInputStream = null;
        try {
            fileInputStream = new FileInputStream(dbFile);
            String wDay = getTodayWeekday();
            backupDbName = "Attendance_Db_" + wDay + "_" + date + ".db";
            String outFileName = AppConstants.externalStoragePath + "/EmpBackups/" + backupDbName;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                outFileName = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/"
                        + "EmployeeManager/" + "EmpBackups" + "/" + backupDbName;
            } else {
                 outFileName = AppConstants.externalStoragePath + "/EmpBackups" + "/" + backupDbName;

            }

            // The folder is created with parents before opening the output file, since
            // FileOutputStream cannot create missing folders.
            File f = new File(AppConstants.externalStoragePath + "/EmpBackups");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                f = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/"
                        + "EmployeeManager/" + "EmpBackups");
            } else {
                f = new File(AppConstants.externalStoragePath + "/EmpBackups");
            }
            if (!f.exists()) {
                f.mkdirs();
            }
            OutputStream fileOutputStream = new FileOutputStream(outFileName);

            byte[] buff = new byte[1024];
            int del;
            while ((del = fileInputStream.read(buff)) > 0)
                fileOutputStream.write(buff, 0, del);
            fileOutputStream.flush();
            fileOutputStream.close();
            fileInputStream.close();

        } catch (FileNotFoundException e) {
            e.printStackTrace();
            // Returning null here skips the employee copy below.
            return null;
        } finally {
            if (fileInputStream != null) fileInputStream.close();
        }

        // backup employee db
        String employeeDbName = backupEmployeeDb(context, date);

        backupDbnames.add(backupDbName);
        backupDbnames.add(employeeDbName);
        return backupDbnames;
    }


    /**
     * Parses with one pattern and formats with another, both with English names. Returns null when
     * parsing fails. Parsing is lenient, so a month 13 rolls into January of the next year instead
     * of failing.
     */
    public static String reformatDate(String date, String orginalFormat, String reformatedFormat) {
        String reformattedDate = null;
        SimpleDateFormat currentFormat = new SimpleDateFormat(orginalFormat, Locale.ENGLISH);
        SimpleDateFormat newFormat = new SimpleDateFormat(reformatedFormat, Locale.ENGLISH);
        try {
            Date dates = currentFormat.parse(date);
            reformattedDate = newFormat.format(dates) + "";

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return reformattedDate;
    }

    /**
     * Copies employee.db to Employee_Db_<weekday>_<time>.db in the backup folder and returns that
     * name. The time part comes from the caller so it matches the attendance copy. When either
     * file cannot be opened it returns Data Not Found; other IOExceptions propagate.
     */
    public static String backupEmployeeDb(Context context, String currentTimeHourMinSec) throws IOException {

        String backupFileNameFormatted = "Data Not Found";
        File databaseUri = context.getDatabasePath("employee.db");
        final String dbPath = databaseUri.getAbsolutePath();
        File dbFile = new File(dbPath);
        FileInputStream fileInputStream = null;
        try {
            fileInputStream = new FileInputStream(dbFile);
            // File extension
            String backupFileName = "Employee_Db_" + getTodayWeekday() + "_" + currentTimeHourMinSec + ".db";
            backupFileNameFormatted = backupFileName;
            String outFileName = AppConstants.externalStoragePath + "/EmpBackups/" + backupFileName;
            File f = new File(AppConstants.externalStoragePath + "/EmpBackups");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                outFileName = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/"
                        + "EmployeeManager/" + "EmpBackups" + "/" + backupFileName;
            } else {
                outFileName = AppConstants.externalStoragePath + "/EmpBackups" + "/" + backupFileName;

            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                f = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/"
                        + "EmployeeManager/" + "EmpBackups");
            } else {
                f = new File(AppConstants.externalStoragePath + "/EmpBackups");
            }
            if (!f.exists()) {
                f.mkdirs();
            }
            // Open the empty db as the output stream
            OutputStream fileOutputStream = new FileOutputStream(outFileName);
            byte[] buff = new byte[1024];
            int del;
            while ((del = fileInputStream.read(buff)) > 0)
                fileOutputStream.write(buff, 0, del);
            fileOutputStream.flush();
            fileOutputStream.close();
            fileInputStream.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            backupFileNameFormatted = "Data Not Found";
        } finally {
            if (fileInputStream != null) fileInputStream.close();
        }
        return backupFileNameFormatted;
    }

    /**
     * Streams the body into localFile in 4 KB chunks, logging bytes so far against contentLength,
     * which is -1 when the length is unknown. Returns true only when every byte was written and
     * flushed and both streams closed. A read or write IOException, or a failure while closing,
     * gives false, and a partly written file is left in place.
     */
    public static boolean downloadToFile(ResponseBody remotefile, File localFile) {
        boolean returnValue = false;
        InputStream inputstream = null;
        OutputStream outputstream = null;
        byte buf[] = new byte[4096];
        try {
            long filelength = remotefile.contentLength();
            long current = 0;
            int nread = 0;
            inputstream = remotefile.byteStream();
            outputstream = new FileOutputStream(localFile);
            while ((nread = inputstream.read(buf)) != -1  ) {
                outputstream.write(buf, 0, nread);
                current += nread;
                String progress = current + " of " + filelength ;
                Log.d("File Download: ", progress);
            }
            outputstream.flush();
            returnValue = true;
        } catch (IOException e) {
        } finally {
            // closing streams.
            try {
                if (inputstream != null) {
                    inputstream.close();
                }
                if (outputstream != null) {
                    outputstream.close();
                }
            } catch (IOException c) {
                return false;
            }
        }
        return returnValue;
    }
    /**
     * Returns true when the query gives at least one row. The loop only walks the rows, and the
     * cursor is closed afterwards.
     */
    public static boolean hasRecord(Context context, String empId, String date) {
        boolean found = false;
        Cursor cursor = new AttendanceDbHelper(context).queryByEmployeeAndDate(empId, date);
        // A null cursor counts as no record.
        if (cursor != null && cursor.moveToFirst()) {
            do {
                cursor.getString(0);
            } while (cursor.moveToNext());
            found = true;
        }
        if (cursor != null) cursor.close();
        return found;
    }
    /**
     * Returns the Date at local midnight for a yyyy-MM-dd string, or null for unparsable text.
     * Null input throws NullPointerException inside parse, which the general catch logs before
     * null is returned.
     */
    public static Date parseDate(String date) {

        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        Date parsed = null;
        String outputText = null;
        try {
            parsed = inputFormat.parse(date);

            // Format output
            outputText = inputFormat.format(parsed);

        } catch (ParseException pe) {
            pe.printStackTrace();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return parsed;

    }
    /**
     * Returns the month's report folder, creating it with parents when missing. A failed mkdirs is
     * not reported, so the returned folder may not exist.
     */
    public static File getReportsFolder(String month) {
        File mediaStorageDir = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            mediaStorageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/"
                    + "EmployeeManager" + "/" + "Reports" + "/" + month);
        } else {
            String reportsDir = AppConstants.externalStoragePath + "/Reports" + "/" + month;
            mediaStorageDir = new File(reportsDir);

        }
        if (!mediaStorageDir.exists()) {
            mediaStorageDir.mkdirs();
        }
        return mediaStorageDir;
    }

    /**
     * Turns yyyy-MM-dd into the English weekday, day and month, such as "Mon, 04 Mar". Unparsable
     * text makes parseDateNullable return null, and format then throws NullPointerException.
     */
    public static String formatShortDate(String date) {
        SimpleDateFormat sdf = new SimpleDateFormat("EEE, dd MMM", Locale.ENGLISH);
        Date calDate = EmployeeUtils.parseDateNullable(date);
        // Format the date
        String dateOfEmployeeHeader = sdf.format(calDate);
        return dateOfEmployeeHeader;
    }

    /**
     * Returns false both for a missing file and for a failed delete; only an existing file that
     * File.delete removes gives true.
     */
    public static boolean deleteFile(File file) {
        boolean deleted = false;
        if (file.exists()) {
             if (file.delete()) {
                Log.e("UtilsClass", "file Deleted :" + file.getAbsolutePath());
                deleted = true;
            } else {
                Log.e("UtilsClass", "file not Deleted :" + file.getAbsolutePath());
                deleted = false;
            }
        }
        return deleted;
    }
    /**
     * Deletes children depth-first and stops at the first failure, leaving the remaining entries
     * in place. Each folder is deleted only after its contents, because File.delete refuses
     * non-empty folders. A missing path returns false from the final delete.
     */
    public static boolean deleteRecursively(File file) {
        if (file.exists() && file.isDirectory()) {
            String[] children = file.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteRecursively(new File(file, children[i]));
                if (!success) return false;
            }
        }
        return file.delete();
    }
    public static void sendFeedbackEmail(Context context) {
        // ACTION_SENDTO with a mailto Uri limits the chooser to email apps; subject and body are
        // prefilled.
        Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                "mailto","support@mailbox.example", null));
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "App version: " + "10.0.4" + " Feedback!");
        emailIntent.putExtra(Intent.EXTRA_TEXT, "Please Give us the Feedback About this app");

        context.startActivity(Intent.createChooser(emailIntent, "Send email..."));
    }

    /**
     * Logs eventName with a single cur_time parameter taken from getGmt5Timestamp.
     */
    public static void logAnalyticsEvent(Context context, String eventName) {
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(context);

        Bundle bundle = new Bundle();
        String time = getGmt5Timestamp();
        bundle.putString("cur_time", time);
        analytics.logEvent(eventName, bundle);
    }

    /**
     * Same as logAnalyticsEvent, plus text sent as the full_text parameter.
     */
    public static void logAnalyticsEventWithText(Context context, String eventName, String text) {
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(context);
        Bundle bundle = new Bundle();
        bundle.putString("full_text", text);
        String time = getGmt5Timestamp();
        bundle.putString("cur_time", time);
        analytics.logEvent(eventName, bundle);
    }


    /**
     * Turns yyyy-MM-dd into dd MMM yyyy with English short month names. Null, empty or unparsable
     * input all return the fixed fallback, whose month is written in full unlike normal output.
     */
    public static String toDisplayDate(String date) {

        try {
            if (date == null) {
                return "01 January 1990";
            } else if (date.length() < 1) {
                return "01 January 1990";
            } else {

                SimpleDateFormat databaseDateParser = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH);
                Date parsefromDateFormat = new Date();
                parsefromDateFormat = databaseDateParser.parse(date);
                return simpleDateFormat.format(parsefromDateFormat).toString();
            }
        } catch (ParseException e) {
            e.printStackTrace();
            System.out.println("Date Error " + e);
        }
        return "01 January 1990";
    }


    /**
     * Each call makes a new spinner that is already running: a 5 px stroke on a 30 px radius.
     * start is needed or the placeholder would sit still.
     */
    public static Drawable getLoadingDrawable(Context context) {

        CircularProgressDrawable spinnerDrawable = new CircularProgressDrawable(context);
        spinnerDrawable.setStrokeWidth(5);
        spinnerDrawable.setCenterRadius(30);
        spinnerDrawable.start();
        return spinnerDrawable;
    }



    /**
     * Today's date as dd MM yyyy with a numeric month; getTodayWeekday splits this on spaces.
     */
    public static String getTodayFormatted() {
        String todayDate;

        final Date parsefromDateFormat = new Date();
        final DateFormat simpleDateFormat = new SimpleDateFormat("dd MM yyyy", Locale.ENGLISH);
        todayDate = simpleDateFormat.format(parsefromDateFormat).toString();
        return todayDate;
    }
    /**
     * Hyphens and an underscore replace colons and slashes so the result can go into a file name.
     * The pattern uses a 12-hour clock with an AM/PM marker and an English month abbreviation.
     */
    public static String getTimestampForFile() {
        SimpleDateFormat timestampFormat = new SimpleDateFormat("hh-mm-ss-a_dd-MMM-yyyy", Locale.ENGLISH);
        String dateTimeNow = timestampFormat.format(new Date());

        return dateTimeNow;
    }
    /**
     * 12-hour time with marker, then the date, separated by two spaces. The trailing two spaces
     * are part of the returned text.
     */
    public static String getCurrentDateTime() {
        SimpleDateFormat timestampFormat = new SimpleDateFormat("hh:mm:ss a  dd MMM yyyy  ", Locale.ENGLISH);
        String dateTimeNow = timestampFormat.format(new Date());

        return dateTimeNow;
    }

    /**
     * Pattern dd-MM-yyyy hh:mm:ss a: numeric date, then 12-hour time with an English AM/PM marker.
     */
    public static String getGmt5Timestamp() {
        TimeZone timeZone = TimeZone.getTimeZone("GMT+5:00");
        Calendar calendar = Calendar.getInstance(timeZone);
        Date date = calendar.getTime();
        SimpleDateFormat timestampFormat = new SimpleDateFormat("dd-MM-yyyy hh:mm:ss a", Locale.ENGLISH);
        String dateTimeNow = timestampFormat.format(date);

        return dateTimeNow;
    }

    /**
     * Splits getTodayFormatted into day, month and year, makes the month zero-based for
     * getWeekdayName (which adds one back), and returns the English weekday name. If any step
     * throws, dbBackup is returned instead.
     */
    public static String getTodayWeekday() {
        String weekdayName = "dbBackup";
        try {
            String todayFormattedDate = getTodayFormatted();
            String[] dateArray =   todayFormattedDate.split(" ");
            String day =   dateArray[0];
            String month =  dateArray[1];
            String year =   dateArray[2];
            weekdayName = getWeekdayName(Integer.parseInt(day),Integer.parseInt(month)-1,Integer.parseInt(year));
        } catch (Exception ex)  {
            weekdayName = "dbBackup";
        }
        return weekdayName;
    }
    /**
     * Multiplies basic pay by 30 and divides by daysOfMonth, then formats with at most two
     * decimals and a dot. For 3000 and 31 days: 90000 / 31 = 2903.2258..., shown as 2903.23. Text
     * parseNumber cannot read becomes 0.0, so the rate is 0.
     */
    public static String calculateDailyRate(Context context, String bpay, int daysOfMonth) {
        Double basicPay = Double.valueOf(0) ;
        try {
            basicPay = Double.valueOf(EmployeeUtils.parseNumber(bpay));
        } catch (NumberFormatException e) {
            Toast.makeText(context,"Error: invalid Basic Pay Value" + "\n" + e, Toast.LENGTH_SHORT).show();
            return bpay;
        }
        Double daily_salary = Double.valueOf(30.0) * basicPay / Double.valueOf(daysOfMonth);
        DecimalFormat df = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.ENGLISH));
        return df.format(daily_salary);
    }




    /**
     * Builds yyyy.MM.dd from the Calendar and reformats it to yyyy-MM-dd.
     */
    public static String formatCalendarDate(Calendar cal) {
        Date date = cal.getTime();
        final String day = new SimpleDateFormat("dd", Locale.ENGLISH).format(date);
        final String month = new SimpleDateFormat("MM", Locale.ENGLISH).format(date);
        final String year = new SimpleDateFormat("yyyy", Locale.ENGLISH).format(date);
        // The English locale keeps the digits ASCII whatever the device locale, so the result
        // matches the stored yyyy-MM-dd form.
        return EmployeeUtils.reformatDate(year + "." + month + "." + day, "yyyy.MM.dd", "yyyy-MM-dd");
    }
    /**
     * month is zero-based as in Calendar. The date text is built without zero padding, which
     * yyyy-M-d accepts. Parsing is lenient, so day 31 in a 30-day month rolls to the next month's
     * 1st and that day's weekday is returned.
     */
    public static String getWeekdayName(int day, int month, int year) {
        month++; // month is one less
        String dateText = String.format("%d-%d-%d", year, month, day);
        Date d = null;
        try {
            d = new SimpleDateFormat("yyyy-M-d", Locale.ENGLISH).parse(dateText);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        String strDay = new SimpleDateFormat("EEEE", Locale.ENGLISH).format(d);
        System.out.println(strDay);
        return strDay;
    }

    public static String getWeekdayFromDate(String dateStr) {
        String pattern = "dd MMM yyyy";
        final DateFormat f = new SimpleDateFormat(pattern, Locale.ENGLISH);
        Date d = null;

        try {
            // Invalid or empty input goes through toDisplayDate's fixed fallback, which parses, so
            // that fallback's weekday, Monday, is returned instead of Parsing Error.
            d = f.parse(EmployeeUtils.toDisplayDate(dateStr));
            final String strDay = new SimpleDateFormat("EEEE", Locale.ENGLISH).format(d);
            return strDay;

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "Parsing Error";
    }

    /**
     * Parses with English rules: dot as the decimal separator and commas as grouping, so 1,234.5
     * gives 1234.5. Parsing stops at the first character that cannot belong to the number, so
     * 12abc gives 12. Text with no leading number returns 0.0 after a log, an analytics event and
     * a toast through the application context.
     */
    public static Double parseNumber(String text) {
        Double convertedDouble = 0.0;
        try {
            convertedDouble = NumberFormat.getInstance(Locale.ENGLISH).parse(text).doubleValue();
        } catch (ParseException e) {
            e.printStackTrace();
            Log.d("Error", "doubleFormateError:" + e.getLocalizedMessage());
            EmployeeUtils.logAnalyticsEvent(MyApplication.getAppContext(),"convertError" + text);
            Toast.makeText(MyApplication.getAppContext(), "Error: " + e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
        }
        return convertedDouble;
    }

    /**
     * Returns the epoch milliseconds of local midnight for a yyyy-MM-dd string, or 0 for null,
     * empty or unparsable input. A 0 result therefore cannot be told apart from an error by its
     * value.
     */
    public static Long parseDateToMillis(String date) {
        Long time = 0L;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        if (date != null && !date.equals("")) {
            try {
                Date parsefromDateFormat = simpleDateFormat.parse(date);
                time = parsefromDateFormat.getTime();
            } catch (ParseException e) {
                e.printStackTrace();
                System.out.println("Date Error " + e);
            }
        }
        return time;
    }
    /**
     * Unparsable text returns null. Null input throws NullPointerException out of this method,
     * since only ParseException is caught.
     */
    public static Date parseDateNullable(String date) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        Date parsefromDateFormat = null;
        try {

            parsefromDateFormat = simpleDateFormat.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
            System.out.println("Date Error " + e);
        }
        return parsefromDateFormat;
    }


}
