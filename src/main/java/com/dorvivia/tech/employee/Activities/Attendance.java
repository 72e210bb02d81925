/*
 * Runs the screen that marks or edits one employee's attendance for one day and works out that
 * day's pay. Started with an employee "id" extra (and an optional "attendance_date"), it loads the
 * employee and fills an insert form set to Present. It switches to update mode when findEntryId
 * finds an entry for that employee and date. Started with an "updateID" extra instead, it loads
 * that attendance row and then its employee. Pay lives in shared fields: basicPay, possibly turned
 * into a daily rate, times a day factor read from preferences under the attendance type gives
 * grossPay, and grossPay minus debit plus bonus gives netPay, each rounded to two decimals. The
 * radio handlers, the debit and bonus text watchers and the date picker all rewrite these fields,
 * and the insert, update and delete handlers write them to the attendance table through
 * AttendanceDbHelper.
 */
package com.dorvivia.tech.employee.Activities;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.dorvivia.tech.employee.Manager.AdManager;
import com.dorvivia.tech.employee.Manager.FacebookAdsManager;
import com.dorvivia.tech.employee.models.Item_reports;
import com.dorvivia.tech.employee.utility.MyApplication;
import com.dorvivia.tech.employeemanager.R;

import app.ui.binding.AttendanceBindingBase;
import app.util.EmployeeUtils;
import database.EmployeeDbHelper;
import database.AttendanceDbHelper;
import network.AdCallback;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Also receives native-ad load results through AdCallback, and uses prefs, activityContext and the
 * interstitial and premium checks, all taken from BaseActivity.
 */
public class Attendance extends BaseActivity implements AdCallback {

    /**
     * Employee table access, created in the constructor with the activity as its context; used by
     * loadEmployeeRecord and loadEmployeeById.
     */
    EmployeeDbHelper employeeDatabase;
    /**
     * Attendance table access, first assigned in onCreate; attendence_click and update_click
     * replace it with a new helper before writing.
     */
    AttendanceDbHelper databaseHelper;
    AttendanceBindingBase binding;
    /**
     * Holds the attendance date; convertBasicPay reads its year and month, so it must be set (by
     * initDate, showUpdateForm or date_click) before any pay conversion.
     */
    Calendar calendar;
    TextView dateText, totalPayText, nameText, dayText, payText, designationText;
    EditText debitInput, bonusInput;
    /**
     * basicPay is the rate the day factor multiplies; convertBasicPay may replace the employee's
     * full pay with a daily rate.
     */
    Double basicPay = 0.0;
    Double dayFactor = 0.0;
    /**
     * grossPay is dayFactor * basicPay rounded to two decimals; netPay is grossPay - debit +
     * bonus, rounded the same way, and is what gets saved as net pay.
     */
    Double grossPay = 0.0;
    Double debit = 0.0;
    Double bonus = 0.0;
    Double netPay = 0.0;
    /**
     * Id of the existing attendance row for this employee and date, set by findEntryId or by the
     * "updateID" extra; update_click and the delete dialog act on it.
     */
    String updateId;
    /**
     * Also the preferences key under which the day factor for that type is stored, and the text
     * written to the attendance row.
     */
    String attendanceType;

    /**
     * recordId starts as the "id" extra and is then overwritten with column 0 of the employee row
     * that loadEmployeeRecord or loadEmployeeById reads.
     */
    String recordId = "", employeeId = "", employeeName = "";
    String designation = "", department = "", basicPayText = "0.0";
    String employeeStatus = "", phone = "", email = "";
    /**
     * photoPath is handed unchanged to EmployeeUtils.getProfileImagePath; joiningDate, filled only
     * by loadEmployeeRecord, sets the earliest day date_click lets the user pick.
     */
    String photoPath = "No_Image", joiningDate = "";
    String dayFactorText = "0.0", debitText = "0.0", bonusText = "0.0";
    String attendanceDate = "", dayName = "";

    /**
     * One reused record: loadAttendanceRecord writes into it, so a lookup that finds no row leaves
     * the values of the previous load in place.
     */
    Item_reports attendanceRecord = new Item_reports();

    public Attendance() {
        this.employeeDatabase = new EmployeeDbHelper(this);
    }

    /**
     * Looks up entries for the current employeeId and attendanceDate; when several rows match,
     * updateId ends with column 0 of the last one, and true means at least one row was found.
     */
    private boolean findEntryId() {
        Cursor attendanceCursor = databaseHelper.queryByEmployeeAndDate(employeeId, attendanceDate);
        if (attendanceCursor != null && attendanceCursor.moveToFirst()) {
            do {
                updateId = attendanceCursor.getString(0);
            } while (attendanceCursor.moveToNext());
            attendanceCursor.close();
            return true;
        }
        attendanceCursor.close();
        return false;
    }

    /**
     * Shows the confirm dialog and, on confirmation, deletes the row named by updateId; a
     * successful delete closes the screen.
     */
    private void showDeleteDialog() {
        View deleteDialogView = LayoutInflater.from(activityContext).inflate(R.layout.dialog_confirm_delete, null);
        final Dialog deleteDialog = new Dialog(activityContext);
        deleteDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The transparent window background lets the inflated layout's own background and shape
        // show instead of the default dialog frame.
        deleteDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        deleteDialog.setContentView(deleteDialogView);

        Button cancelButton = deleteDialogView.findViewById(R.id.cancel_btn_del);
        Button confirmButton = deleteDialogView.findViewById(R.id.delete_btn_del);
        ((TextView) deleteDialogView.findViewById(R.id.disc_txt)).setText(getString(R.string.you_want_to_delete_this_attendance_entry));

        // Back press or a touch outside closes the dialog the same way as the cancel button.
        deleteDialog.setCancelable(true);
        deleteDialog.show();

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteDialog.dismiss();
            }
        });

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteDialog.dismiss();
                // An empty id means no entry is selected, so the not-found message is shown
                // instead of a delete.
                if (updateId.length() > 0) {
                    int deleted = databaseHelper.deleteAttendance(updateId);
                    // deleteAttendance reports the number of rows removed; with zero rows the
                    // dialog just closes and the screen stays open.
                    if (deleted > 0) {
                        Toast.makeText(activityContext, getString(R.string.attendance_entry_deleted), Toast.LENGTH_SHORT).show();
                        if (shouldShowInterstitial()) {
                            showInterstitialIfReady();
                        }
                        finish();
                    }
                } else {
                    Toast.makeText(activityContext, getString(R.string.error_entry_not_found), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Sets calendar from the passed attendance date, or leaves it at the current time when
     * EmployeeUtils.parseDate returns null (empty or unreadable text), and then rewrites
     * attendanceDate as yyyy-MM-dd. That normal form is what findEntryId and the insert compare
     * and store.
     */
    private void initDate() {
        SimpleDateFormat pickerFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        calendar = Calendar.getInstance();

        Date parsedDate = EmployeeUtils.parseDate(attendanceDate);
        if (parsedDate != null) {
            calendar.setTime(parsedDate);
        }
        attendanceDate = pickerFormat.format(calendar.getTime());
        // The long English weekday name, so the label does not change with the device language.
        dayName = calendar.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, Locale.ENGLISH);
        dayText.setText(dayName);

        String formattedDate = EmployeeUtils.toDisplayDate(attendanceDate);
        dateText.setText(formattedDate);
    }

    private void loadEmployeePhoto() {
        String photoFilePath = EmployeeUtils.getProfileImagePath(photoPath);
        // Shows a loading drawable while the image loads and the default user picture if loading
        // fails.
        RequestBuilder glideOptions = Glide.with(this)
                .load(photoFilePath)
                .centerCrop()
                .placeholder(EmployeeUtils.getLoadingDrawable(activityContext))
                .error(R.drawable.ic_user_pro_pic);

        glideOptions.into(binding.profileEmp);
    }

    /**
     * Fills the insert form for the employee loaded by loadEmployeeRecord and computes the Present
     * gross pay. It needs calendar already set by initDate, because convertBasicPay reads the
     * month from it.
     */
    private void populateViews() {
        loadEmployeePhoto();
        binding.empIdTxt.setText(employeeId);
        nameText.setText(employeeName);
        designationText.setText(designation);
        payText.setText(basicPayText);
        dateText.setText(EmployeeUtils.toDisplayDate(attendanceDate));
        dayText.setText(dayName);

        // basicPay is set from the full stored pay first, so it stays that way when
        // convertBasicPay finds conversion switched off.
        basicPay = EmployeeUtils.parseNumber(basicPayText);

        convertBasicPay(basicPayText);

        attendanceType = "Present";
        // With no saved factor, Present counts as 1.0, as in presnet_click.
        dayFactorText = prefs.getString(attendanceType, "1.0");
        // If the saved factor cannot be read, dayFactor keeps its earlier value (0.0 on first
        // load) and only a message is shown.
        try {
            dayFactor = EmployeeUtils.parseNumber(dayFactorText);
        } catch (NumberFormatException e) {
            Toast.makeText(activityContext, getString(R.string.error_invalid_values) + "\n" + e, Toast.LENGTH_SHORT).show();
        }

        grossPay = dayFactor * basicPay;
        // "#.##" rounds to at most two decimals with DecimalFormat's default half-even mode and
        // drops trailing zeros. For example, 2.0 * 10.126 = 20.252 becomes "20.25", and 150.0
        // becomes "150". English symbols keep the decimal point whatever the device language, as
        // EmployeeUtils.parseNumber reads the text back as English.
        DecimalFormat df = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.ENGLISH));
        String formattedPay = df.format(grossPay);
        // Reading the formatted text back makes grossPay hold exactly the rounded figure on
        // screen, so later net pay sums and the saved value start from it.
        grossPay = EmployeeUtils.parseNumber(formattedPay);
        totalPayText.setText(String.valueOf(grossPay));
    }

    /**
     * Redraws the update form after showUpdateForm has loaded the row and its employee. An
     * unreadable basic pay stops the method early, leaving the total as loadAttendanceRecord set
     * it. Otherwise it converts the pay, selects the saved type and recomputes grossPay from the
     * factor that selectAttendanceType left in dayFactorText.
     */
    private void refreshFromRecord() {
        loadEmployeePhoto();
        nameText.setText(employeeName);
        designationText.setText(designation);
        payText.setText(basicPayText);

        try {
            basicPay = EmployeeUtils.parseNumber(basicPayText);
        } catch (NumberFormatException e) {
            Toast.makeText(activityContext, getString(R.string.entered_basic_pay_is_not_valid_value) + "\n" + e, Toast.LENGTH_SHORT).show();
            return;
        }

        // Must run after calendar holds the record's date (set in showUpdateForm), so the daily
        // rate uses the record's month.
        convertBasicPay(basicPayText);

        selectAttendanceType();
        dayFactor = EmployeeUtils.parseNumber(dayFactorText);
        grossPay = dayFactor * basicPay;
        DecimalFormat df = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.ENGLISH));
        String formattedPay = df.format(grossPay);
        grossPay = EmployeeUtils.parseNumber(formattedPay);
        // Shows the saved net pay rather than the recomputed one; any later recalculateWithDebit
        // or recalculateWithBonus call, such as the ones at the end of onCreate, replaces it with
        // the computed figure.
        totalPayText.setText(attendanceRecord.getNetPay());
    }

    /**
     * Switches the form to update mode: shows the checkbox and update buttons, hides the insert
     * button, loads the row for updateId and then its employee, and redraws the pay.
     */
    private void showUpdateForm() {
        binding.markedCheckbox.setVisibility(View.VISIBLE);

        Button insertButton = findViewById(R.id.insertAttendanceBtn);
        insertButton.setVisibility(View.GONE);

        LinearLayout updateLayout = findViewById(R.id.update_layout);
        updateLayout.setVisibility(View.VISIBLE);

        loadAttendanceRecord();

        // An update opened from the "updateID" extra has no employee loaded yet, so the employee
        // is looked up by the id stored in the row.
        if (attendanceRecord.getEmpid() != null) {
            loadEmployeeById(attendanceRecord.getEmpid());
        }

        // Order matters: attendanceDate only becomes the record's date inside
        // loadAttendanceRecord, and refreshFromRecord's pay conversion reads calendar, so calendar
        // is reset between the two.
        calendar = Calendar.getInstance();
        Date parsedDate = EmployeeUtils.parseDate(attendanceDate);
        if (parsedDate != null) {
            calendar.setTime(parsedDate);
        }

        refreshFromRecord();
    }

    /**
     * Copies the row for updateId into attendanceRecord using the fixed column order 0 to 10 (id,
     * employee id, name, date, type, payment, debit, net pay, time stamp, status, bonus), then
     * shows its date, weekday, debit, bonus and net pay. With several rows the last one wins.
     */
    private void loadAttendanceRecord() {
        Cursor recordCursor = databaseHelper.queryAttendanceById(updateId);
        if (recordCursor != null && recordCursor.moveToFirst()) {
            do {
                attendanceRecord.setId(recordCursor.getString(0));
                attendanceRecord.setEmpid(recordCursor.getString(1));
                attendanceRecord.setName(recordCursor.getString(2));
                attendanceRecord.setCdate(recordCursor.getString(3));
                attendanceRecord.setAttendance(recordCursor.getString(4));
                attendanceRecord.setPayment(recordCursor.getString(5));
                attendanceRecord.setDebit(recordCursor.getString(6));
                attendanceRecord.setNetPay(recordCursor.getString(7));
                attendanceRecord.setTimeStamp(recordCursor.getString(8));
                attendanceRecord.setStatus(recordCursor.getString(9));
                attendanceRecord.setBonus(recordCursor.getString(10));
            } while (recordCursor.moveToNext());
        }
        recordCursor.close();

        attendanceDate = attendanceRecord.getCdate();
        debitText = attendanceRecord.getDebit();
        bonusText = attendanceRecord.getBonus();
        // Once onCreate has attached the watchers, setting these boxes fires recalculateWithDebit
        // and recalculateWithBonus, which recompute netPay from the fields as they stand at that
        // moment.
        debitInput.setText("" + debitText);
        bonusInput.setText("" + bonusText);
        totalPayText.setText("" + attendanceRecord.getNetPay());
        dateText.setText(EmployeeUtils.toDisplayDate(attendanceDate));
        dayName = EmployeeUtils.getWeekdayFromDate(attendanceDate);
        dayText.setText(dayName);
    }

    /**
     * Checks the radio button that matches the saved attendance text and recomputes grossPay from
     * that type's factor. Each type has its own default when no factor is saved: Present 1.0,
     * Absent 0.0, Half day 0.5, Double 2.0, Overtime 1.5, Leave 1.0. For example, a basic pay of
     * 800 saved as Half day with no saved factor gives 0.5 * 800 = 400.0.
     */
    private void selectAttendanceType() {

        RadioButton doubleButton = findViewById(R.id.double_btn);
        RadioButton halfDayButton = findViewById(R.id.halfday_btn);
        RadioButton absentButton = findViewById(R.id.absent_btn);
        RadioButton presentButton = findViewById(R.id.present_btn);
        RadioButton leaveButton = findViewById(R.id.leave_btn);
        RadioButton overtimeButton = findViewById(R.id.overtime_btn);

        // All six buttons are cleared first, so only the matching one ends up checked; text
        // matching none of the six leaves all of them clear.
        doubleButton.setChecked(false);
        halfDayButton.setChecked(false);
        absentButton.setChecked(false);
        presentButton.setChecked(false);
        leaveButton.setChecked(false);
        overtimeButton.setChecked(false);

        try {
            basicPay = EmployeeUtils.parseNumber(basicPayText);
        } catch (NumberFormatException e) {
            EmployeeUtils.logAnalyticsEvent(MyApplication.getAppContext(), "convertError");
            Toast.makeText(activityContext, getString(R.string.error_invalid_basic_pay_value) + e, Toast.LENGTH_SHORT).show();
        }

        convertBasicPay(basicPayText);

        // With no saved type the form falls back to Present but returns before any pay is
        // computed, so dayFactorText keeps its previous value for refreshFromRecord to read.
        if (attendanceRecord.getAttendance() == null) {
            EmployeeUtils.logAnalyticsEvent(activityContext, "getAttendanceObjectNotFound");
            Toast.makeText(activityContext, R.string.attendance_type_not_found, Toast.LENGTH_SHORT).show();
            presentButton.setChecked(true);
            attendanceType = "Present";
            return;
        }

        if (attendanceRecord.getAttendance().equals("Present")) {
            presentButton.setChecked(true);
            attendanceType = "Present";
            dayFactorText = prefs.getString(attendanceType, "1.0");
            dayFactor = EmployeeUtils.parseNumber(dayFactorText);
            grossPay = dayFactor * basicPay;
            DecimalFormat df = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.ENGLISH));
            String formattedPay = df.format(grossPay);
            grossPay = EmployeeUtils.parseNumber(formattedPay);
            totalPayText.setText(String.valueOf(grossPay));
        } else if (attendanceRecord.getAttendance().equals("Absent")) {
            absentButton.setChecked(true);
            attendanceType = "Absent";
            dayFactorText = prefs.getString(attendanceType, "0.0");
            dayFactor = EmployeeUtils.parseNumber(dayFactorText);
            grossPay = dayFactor * basicPay;
            DecimalFormat df = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.ENGLISH));
            String formattedPay = df.format(grossPay);
            grossPay = EmployeeUtils.parseNumber(formattedPay);
            totalPayText.setText(String.valueOf(grossPay));
        } else if (attendanceRecord.getAttendance().equals("Half day")) {
            halfDayButton.setChecked(true);
            attendanceType = "Half day";
            dayFactorText = prefs.getString(attendanceType, "0.5");
            dayFactor = EmployeeUtils.parseNumber(dayFactorText);
            grossPay = dayFactor * basicPay;
            DecimalFormat df = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.ENGLISH));
            String formattedPay = df.format(grossPay);
            grossPay = EmployeeUtils.parseNumber(formattedPay);
            totalPayText.setText(String.valueOf(grossPay));
        } else if (attendanceRecord.getAttendance().equals("Double")) {
            doubleButton.setChecked(true);
            attendanceType = "Double";
            dayFactorText = prefs.getString(attendanceType, "2.0");
            dayFactor = EmployeeUtils.parseNumber(dayFactorText);
            grossPay = dayFactor * basicPay;
            DecimalFormat df = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.ENGLISH));
            String formattedPay = df.format(grossPay);
            grossPay = EmployeeUtils.parseNumber(formattedPay);
            totalPayText.setText(String.valueOf(grossPay));
        } else if (attendanceRecord.getAttendance().equals("Overtime")) {
            overtimeButton.setChecked(true);
            attendanceType = "Overtime";
            dayFactorText = prefs.getString(attendanceType, "1.5");
            dayFactor = EmployeeUtils.parseNumber(dayFactorText);
            grossPay = dayFactor * basicPay;
            DecimalFormat df = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.ENGLISH));
            String formattedPay = df.format(grossPay);
            grossPay = EmployeeUtils.parseNumber(formattedPay);
            totalPayText.setText(String.valueOf(grossPay));
        } else if (attendanceRecord.getAttendance().equals("Leave")) {
            leaveButton.setChecked(true);
            attendanceType = "Leave";
            dayFactorText = prefs.getString(attendanceType, "1.0");
            dayFactor = EmployeeUtils.parseNumber(dayFactorText);
            grossPay = dayFactor * basicPay;
            DecimalFormat df = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.ENGLISH));
            String formattedPay = df.format(grossPay);
            grossPay = EmployeeUtils.parseNumber(formattedPay);
            totalPayText.setText(String.valueOf(grossPay));
        } else {
            return;
        }
        // Debit is applied first and bonus second; each call recomputes netPay from grossPay with
        // the current debit and bonus fields.
        recalculateWithDebit();
        recalculateWithBonus();
    }

    // When enabled, the basic pay is converted into a daily rate for the selected month
    private void convertBasicPay(String basicPayText) {
        // Off unless the "pay_convert" preference is set. When on, the daily rate from
        // EmployeeUtils.calculateDailyRate for calendar's month is both shown in payText and
        // parsed into basicPay. The parameter shares its name with the field, and callers pass the
        // field.
        if (prefs.getBoolean("pay_convert", false)) {
            int daysInMonth = EmployeeUtils.getDaysInMonth(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH));
            String dailyRate = EmployeeUtils.calculateDailyRate(activityContext, basicPayText, daysInMonth);
            basicPay = EmployeeUtils.parseNumber(dailyRate);
            payText.setText(dailyRate);
        }
    }

    /**
     * Reads the bonus box and recomputes netPay as grossPay - debit + bonus. An empty box counts
     * as 0; a NumberFormatException while parsing also gives 0 and shows the error. For example,
     * grossPay 400.0, debit 50.0 and bonus "10" give 360.0, shown as "360.0".
     */
    public void recalculateWithBonus() {
        bonusText = bonusInput.getText().toString();
        try {
            if (bonusText.equals("")) {
                bonus = 0.0;
            } else {
                bonus = EmployeeUtils.parseNumber(bonusText);
                DecimalFormat df = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.ENGLISH));
                String formattedBonus = df.format(bonus);
                bonus = EmployeeUtils.parseNumber(formattedBonus);
            }
        } catch (NumberFormatException e) {
            bonus = 0.0;
            Toast.makeText(activityContext, getString(R.string.error) + e, Toast.LENGTH_SHORT).show();
        }

        // Uses the debit field as last set rather than the debit box, so the debit must already
        // have been taken in by recalculateWithDebit or a save handler.
        netPay = grossPay - debit;
        netPay += bonus;

        DecimalFormat df = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.ENGLISH));
        String formattedNet = df.format(netPay);
        netPay = EmployeeUtils.parseNumber(formattedNet);
        totalPayText.setText(String.valueOf(netPay));
    }

    /**
     * Recomputes net pay after every change to the bonus box, including changes made with setText
     * in code.
     */
    public void addBonusWatcher() {
        bonusInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                recalculateWithBonus();
            }
        });
    }

    /**
     * Same as addBonusWatcher, for the debit box.
     */
    public void addDebitWatcher() {
        debitInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                recalculateWithDebit();
            }
        });
    }

    /**
     * Reads the debit box and recomputes netPay the same way recalculateWithBonus does, using the
     * bonus field as last set. For example, debit "12.5" with grossPay 400.0 and bonus 0.0 gives
     * 387.5; an empty or unreadable box counts as 0.
     */
    public void recalculateWithDebit() {
        debitText = debitInput.getText().toString();
        try {
            if (debitText.equals("")) {
                debit = 0.0;
            } else {
                debit = EmployeeUtils.parseNumber(debitText);
                DecimalFormat df = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.ENGLISH));
                String formattedDebit = df.format(debit);
                debit = EmployeeUtils.parseNumber(formattedDebit);
            }
        } catch (NumberFormatException e) {
            debit = 0.0;
            Toast.makeText(activityContext, "Error: " + e, Toast.LENGTH_SHORT).show();
        }

        netPay = grossPay - debit;
        netPay += bonus;

        DecimalFormat df = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.ENGLISH));
        String formattedNet = df.format(netPay);
        netPay = EmployeeUtils.parseNumber(formattedNet);
        totalPayText.setText(String.valueOf(netPay));
    }

    /**
     * Loads the employee whose row id is recordId, including the joining date that bounds the date
     * picker. With several rows the last wins; with none the fields keep their defaults.
     */
    public void loadEmployeeRecord() {
        Cursor employeeCursor = this.employeeDatabase.queryEmployeeById(recordId);
        if (employeeCursor != null && employeeCursor.moveToFirst()) {
            do {
                this.recordId = employeeCursor.getString(0);
                this.employeeId = employeeCursor.getString(1);
                this.employeeName = employeeCursor.getString(2);
                this.designation = employeeCursor.getString(3);
                this.department = employeeCursor.getString(4);
                this.basicPayText = employeeCursor.getString(5);
                this.employeeStatus = employeeCursor.getString(6);
                this.phone = employeeCursor.getString(7);
                this.email = employeeCursor.getString(8);
                this.photoPath = employeeCursor.getString(9);
                this.joiningDate = employeeCursor.getString(10);
            } while (employeeCursor.moveToNext());
        }
        employeeCursor.close();
    }

    /**
     * Nothing to do on success, because onCreate already made the ad container visible.
     */
    @Override
    public void onAdLoaded() {

    }

    /**
     * Loads the employee by the employee id stored in an attendance row. Unlike loadEmployeeRecord
     * it leaves joiningDate untouched. Any exception is caught and reported by log, message and
     * analytics, so fields set before the failure stay as they are.
     */
    public void loadEmployeeById(String employeeIdentifier) {
        try {
            Cursor employeeCursor = this.employeeDatabase.queryEmployeeByEmpId(employeeIdentifier);
            if (employeeCursor != null && employeeCursor.moveToFirst()) {
                do {
                    this.recordId = employeeCursor.getString(0);
                    this.employeeId = employeeCursor.getString(1);
                    this.employeeName = employeeCursor.getString(2);
                    this.designation = employeeCursor.getString(3);
                    this.department = employeeCursor.getString(4);
                    this.basicPayText = employeeCursor.getString(5);
                    this.employeeStatus = employeeCursor.getString(6);
                    this.phone = employeeCursor.getString(7);
                    this.email = employeeCursor.getString(8);
                    this.photoPath = employeeCursor.getString(9);
                } while (employeeCursor.moveToNext());
            }
            employeeCursor.close();
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("getEmployeByIdException", e.getLocalizedMessage());
            Toast.makeText(activityContext, getString(R.string.error_colon) + " " + e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
            EmployeeUtils.logAnalyticsEventWithText(activityContext, "getEmployeeById", employeeIdentifier);
            EmployeeUtils.logAnalyticsEventWithText(activityContext, "getEmployeeByIdException", e.getLocalizedMessage());
        }
    }

    /**
     * Click handler for Absent: checks only that button, takes the Absent factor (default 0.0),
     * and recomputes gross and net pay. With the default the gross pay is 0.0, so the net pay is
     * just bonus minus debit.
     */
    public void absent_click(View view) {
        RadioButton dblButton = findViewById(R.id.double_btn);
        RadioButton halfButton = findViewById(R.id.halfday_btn);
        RadioButton absentButton = findViewById(R.id.absent_btn);
        RadioButton presentButton = findViewById(R.id.present_btn);
        RadioButton leaveButton = findViewById(R.id.leave_btn);
        RadioButton otButton = findViewById(R.id.overtime_btn);

        dblButton.setChecked(false);
        halfButton.setChecked(false);
        absentButton.setChecked(true);
        presentButton.setChecked(false);
        leaveButton.setChecked(false);
        otButton.setChecked(false);

        attendanceType = "Absent";
        dayFactorText = prefs.getString(attendanceType, "0.0");
        dayFactor = EmployeeUtils.parseNumber(dayFactorText);

        grossPay = dayFactor * basicPay;

        DecimalFormat df = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.ENGLISH));
        String formattedPay = df.format(grossPay);
        grossPay = EmployeeUtils.parseNumber(formattedPay);
        totalPayText.setText(String.valueOf(grossPay));
        recalculateWithDebit();
        recalculateWithBonus();
    }

    /**
     * Saves a new entry from the form. It recomputes debit, bonus and netPay from the boxes,
     * inserts the row with the current time and status "false", and on success switches to update
     * mode for the new entry.
     */
    public void attendence_click(View view) {
        String currentTime;

        EmployeeUtils.logAnalyticsEvent(this, "add_attendance");
        try {
            // getCurrentFocus can be null when nothing has focus; the catch keeps that from
            // stopping the save and only records an analytics event.
            InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), 0);
        } catch (Exception e) {
            EmployeeUtils.logAnalyticsEvent(activityContext, "keyBoardHideException");
        }

        debitText = debitInput.getText().toString();
        bonusText = bonusInput.getText().toString();

        if (debitText.equals("")) {
            debit = 0.0;
        } else {
            debit = EmployeeUtils.parseNumber(debitText);
            DecimalFormat df = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.ENGLISH));
            String formattedDebit = df.format(debit);
            debit = EmployeeUtils.parseNumber(formattedDebit);
        }

        if (bonusText.equals("")) {
            bonus = 0.0;
        } else {
            bonus = EmployeeUtils.parseNumber(bonusText);
            DecimalFormat df = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.ENGLISH));
            String formattedBonus = df.format(bonus);
            bonus = EmployeeUtils.parseNumber(formattedBonus);
        }

        netPay = grossPay - debit;
        netPay += bonus;

        DecimalFormat df = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.ENGLISH));
        String formattedNet = df.format(netPay);
        netPay = EmployeeUtils.parseNumber(formattedNet);
        totalPayText.setText(String.valueOf(netPay));

        currentTime = EmployeeUtils.getCurrentDateTime();
        // A fresh helper replaces the one from onCreate before writing.
        databaseHelper = new AttendanceDbHelper(activityContext);
        boolean inserted = databaseHelper.insertAttendance(this.employeeId, this.employeeName, attendanceDate,
                attendanceType, grossPay, debit, netPay, currentTime, "false", bonus);

        if (inserted) {
            Toast.makeText(activityContext, getString(R.string.attendance_marked), Toast.LENGTH_SHORT).show();
            // The new row is found again by employee and date to get its id, so later update and
            // delete calls act on it.
            if (findEntryId()) {
                showUpdateForm();
            }
            if (shouldShowInterstitial()) {
                showInterstitialIfReady();
            }
        } else {
            Toast.makeText(activityContext, getString(R.string.not_added), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * When the first native ad fails, non-premium users get a native ad from the other ad manager
     * in the same container.
     */
    @Override
    public void onAdFailed() {
        if (!isPremiumUser()) {
            FacebookAdsManager.getInstance().loadNativeAd(binding.nativeAdLayout, R.layout.native_ad_facebook_layout);
        }
    }

    /**
     * Opens a date picker starting at the current attendance date, or at today if that date cannot
     * be parsed. Picking a day updates the date and weekday labels and the pay conversion, then
     * shows the existing entry in update mode or resets the form to insert mode.
     */
    public void date_click(View view) {
        Date parsedDate = EmployeeUtils.parseDate(attendanceDate);
        if (parsedDate == null) {
            calendar.setTime(new Date());
        } else {
            calendar.setTime(parsedDate);
        }

        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog datePicker = new DatePickerDialog(activityContext, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int chosenYear, int chosenMonth, int chosenDay) {
                String monthText = EmployeeUtils.getShortMonthName(chosenMonth);
                dateText.setText(chosenDay + " " + monthText + " " + chosenYear + " ");
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
                // The calendar now holds the picked day, which is what the formatted
                // attendanceDate and the month used by convertBasicPay come from.
                calendar.set(chosenYear, chosenMonth, chosenDay);
                attendanceDate = sdf.format(calendar.getTime());

                dayName = EmployeeUtils.getWeekdayName(chosenDay, chosenMonth, chosenYear);
                dayText.setText(dayName);

                // Runs before the mode switch, so payText and basicPay take the daily rate for the
                // chosen month, and the form's gross pay is worked out from that rate.
                convertBasicPay(basicPayText);

                if (findEntryId()) {
                    showUpdateForm();
                } else {
                    resetToInsertMode();
                }
            }
        }, year, month, day);

        // Days after today cannot be picked.
        datePicker.getDatePicker().setMaxDate(System.currentTimeMillis());

        // The joining date sets the earliest pickable day only when
        // EmployeeUtils.parseDateToMillis gives a non-zero time for it.
        if (EmployeeUtils.parseDateToMillis(joiningDate) != 0) {
            datePicker.getDatePicker().setMinDate(EmployeeUtils.parseDateNullable(joiningDate).getTime());
        }

        datePicker.show();

        // The dialog's buttons can only be looked up after show(), so their colours are set
        // afterwards.
        Button positiveButton = datePicker.getButton(DialogInterface.BUTTON_POSITIVE);
        positiveButton.setTextColor(getResources().getColor(R.color.button_blue));
        Button negativeButton = datePicker.getButton(DialogInterface.BUTTON_NEGATIVE);
        negativeButton.setTextColor(getResources().getColor(R.color.gray_edittxt_hint));
    }

    /**
     * Click handler that asks for confirmation before deleting the current entry.
     */
    public void delete_click(View view) {
        showDeleteDialog();
    }

    /**
     * Click handler for Double: checks only that button, takes the Double factor (default 2.0) and
     * recomputes pay. For example, basicPay 500.0 gives a gross pay of 1000.0 before debit and
     * bonus.
     */
    public void double_click(View view) {
        RadioButton dblButton = findViewById(R.id.double_btn);
        RadioButton halfButton = findViewById(R.id.halfday_btn);
        RadioButton absentButton = findViewById(R.id.absent_btn);
        RadioButton presentButton = findViewById(R.id.present_btn);
        RadioButton leaveButton = findViewById(R.id.leave_btn);
        RadioButton otButton = findViewById(R.id.overtime_btn);

        dblButton.setChecked(true);
        halfButton.setChecked(false);
        absentButton.setChecked(false);
        presentButton.setChecked(false);
        leaveButton.setChecked(false);
        otButton.setChecked(false);

        attendanceType = "Double";
        dayFactorText = prefs.getString(attendanceType, "2.0");
        dayFactor = EmployeeUtils.parseNumber(dayFactorText);

        grossPay = dayFactor * basicPay;

        DecimalFormat df = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.ENGLISH));
        String formattedPay = df.format(grossPay);
        grossPay = EmployeeUtils.parseNumber(formattedPay);
        totalPayText.setText(String.valueOf(grossPay));
        recalculateWithDebit();
        recalculateWithBonus();
    }

    /**
     * Returns the form to insert mode for a date with no entry: hides the update controls, empties
     * the debit and bonus boxes and selects Present. Emptying the boxes fires the watchers, which
     * set debit and bonus to 0 using the old grossPay. The new gross pay is shown afterwards,
     * while the netPay field is recomputed on the next watcher call or save.
     */
    public void resetToInsertMode() {
        binding.markedCheckbox.setVisibility(View.GONE);
        Button insertButton = findViewById(R.id.insertAttendanceBtn);
        insertButton.setVisibility(View.VISIBLE);

        LinearLayout updateLayout = findViewById(R.id.update_layout);
        updateLayout.setVisibility(View.GONE);

        debitText = "0.0";
        bonusText = "0.0";
        debitInput.setText("");
        bonusInput.setText("");

        RadioButton dblButton = findViewById(R.id.double_btn);
        RadioButton halfButton = findViewById(R.id.halfday_btn);
        RadioButton absentButton = findViewById(R.id.absent_btn);
        RadioButton presentButton = findViewById(R.id.present_btn);
        RadioButton leaveButton = findViewById(R.id.leave_btn);
        RadioButton otButton = findViewById(R.id.overtime_btn);

        dblButton.setChecked(false);
        halfButton.setChecked(false);
        absentButton.setChecked(false);
        presentButton.setChecked(true);
        leaveButton.setChecked(false);
        otButton.setChecked(false);

        attendanceType = "Present";
        dayFactorText = prefs.getString(attendanceType, "1.0");
        dayFactor = EmployeeUtils.parseNumber(dayFactorText);

        grossPay = dayFactor * basicPay;

        DecimalFormat df = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.ENGLISH));
        String formattedPay = df.format(grossPay);
        grossPay = EmployeeUtils.parseNumber(formattedPay);
        totalPayText.setText(String.valueOf(grossPay));
    }

    /**
     * Click handler for Half day: checks only that button, takes the Half day factor (default 0.5)
     * and recomputes pay. For example, basicPay 333.33 gives 166.665, which "#.##" rounds to two
     * decimals before debit and bonus are applied.
     */
    public void half_click(View view) {
        RadioButton dblButton = findViewById(R.id.double_btn);
        RadioButton halfButton = findViewById(R.id.halfday_btn);
        RadioButton absentButton = findViewById(R.id.absent_btn);
        RadioButton presentButton = findViewById(R.id.present_btn);
        RadioButton leaveButton = findViewById(R.id.leave_btn);
        RadioButton otButton = findViewById(R.id.overtime_btn);

        dblButton.setChecked(false);
        halfButton.setChecked(true);
        absentButton.setChecked(false);
        presentButton.setChecked(false);
        leaveButton.setChecked(false);
        otButton.setChecked(false);

        attendanceType = "Half day";
        dayFactorText = prefs.getString(attendanceType, "0.5");
        dayFactor = EmployeeUtils.parseNumber(dayFactorText);

        grossPay = dayFactor * basicPay;

        DecimalFormat df = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.ENGLISH));
        String formattedPay = df.format(grossPay);
        grossPay = EmployeeUtils.parseNumber(formattedPay);
        totalPayText.setText(String.valueOf(grossPay));
        recalculateWithDebit();
        recalculateWithBonus();
    }

    /**
     * Click handler for Leave: checks only that button, takes the Leave factor (default 1.0, the
     * same as Present) and recomputes gross and net pay.
     */
    public void leave_click(View view) {
        RadioButton dblButton = findViewById(R.id.double_btn);
        RadioButton halfButton = findViewById(R.id.halfday_btn);
        RadioButton absentButton = findViewById(R.id.absent_btn);
        RadioButton presentButton = findViewById(R.id.present_btn);
        RadioButton leaveButton = findViewById(R.id.leave_btn);
        RadioButton otButton = findViewById(R.id.overtime_btn);

        dblButton.setChecked(false);
        halfButton.setChecked(false);
        absentButton.setChecked(false);
        presentButton.setChecked(false);
        leaveButton.setChecked(true);
        otButton.setChecked(false);

        attendanceType = "Leave";
        dayFactorText = prefs.getString(attendanceType, "1.0");
        dayFactor = EmployeeUtils.parseNumber(dayFactorText);

        grossPay = dayFactor * basicPay;

        DecimalFormat df = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.ENGLISH));
        String formattedPay = df.format(grossPay);
        grossPay = EmployeeUtils.parseNumber(formattedPay);
        totalPayText.setText(String.valueOf(grossPay));
        recalculateWithDebit();
        recalculateWithBonus();
    }

    /**
     * Leaves the screen the same way as the system back button.
     */
    public void onBackArrowClicked(View view) {
        super.onBackPressed();
    }

    /**
     * Sets up the layout, ads and views, then picks the opening mode from the intent extras. The
     * watchers are attached only after the form is filled, so the setText calls made while loading
     * do not trigger them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_attendance);
        // Premium users get no native ad, and the ad container stays as the layout defines it.
        if (!isPremiumUser()) {
            AdManager.getInstance().loadNativeAd(binding.nativeAdLayout, R.layout.ad_native_layout, this, this);
            binding.nativeAdLayout.setVisibility(View.VISIBLE);
        }

        if (shouldShowInterstitial()) {
            showInterstitialIfReady();
        }

        databaseHelper = new AttendanceDbHelper(activityContext);

        nameText = findViewById(R.id.name_txt);
        designationText = findViewById(R.id.desig_txt);
        payText = findViewById(R.id.pay_txt);
        dateText = findViewById(R.id.d_txt);
        dayText = findViewById(R.id.day_txt);
        totalPayText = findViewById(R.id.total_pay_today);
        debitInput = findViewById(R.id.debit_input);
        bonusInput = findViewById(R.id.bonus_input);

        // Opened for an employee: the date must be normalised by initDate before the employee and
        // pay load, and findEntryId then decides whether an existing entry is shown for editing.
        if (getIntent().hasExtra("id")) {
            recordId = getIntent().getStringExtra("id");

            if (getIntent().hasExtra("attendance_date")) {
                attendanceDate = getIntent().getStringExtra("attendance_date");
            }

            initDate();
            loadEmployeeRecord();
            populateViews();

            if (findEntryId()) {
                showUpdateForm();
            }
        } else {
            // Opened for an existing entry: updateId comes straight from the intent, and the
            // employee is found through the row.
            if (getIntent().hasExtra("updateID")) {
                updateId = getIntent().getStringExtra("updateID");
                showUpdateForm();
            }
        }

        // These first calls compute netPay from the loaded boxes, replacing the saved net pay that
        // refreshFromRecord showed.
        addDebitWatcher();
        recalculateWithDebit();

        addBonusWatcher();
        recalculateWithBonus();
    }

    /**
     * Click handler for Overtime: checks only that button, takes the Overtime factor (default 1.5)
     * and recomputes pay. For example, basicPay 200.0 gives 300.0 before debit and bonus.
     */
    public void overtime_click(View view) {
        RadioButton dblButton = findViewById(R.id.double_btn);
        RadioButton halfButton = findViewById(R.id.halfday_btn);
        RadioButton absentButton = findViewById(R.id.absent_btn);
        RadioButton presentButton = findViewById(R.id.present_btn);
        RadioButton leaveButton = findViewById(R.id.leave_btn);
        RadioButton otButton = findViewById(R.id.overtime_btn);

        dblButton.setChecked(false);
        halfButton.setChecked(false);
        absentButton.setChecked(false);
        presentButton.setChecked(false);
        leaveButton.setChecked(false);
        otButton.setChecked(true);

        attendanceType = "Overtime";
        dayFactorText = prefs.getString(attendanceType, "1.5");
        dayFactor = EmployeeUtils.parseNumber(dayFactorText);

        grossPay = dayFactor * basicPay;

        DecimalFormat df = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.ENGLISH));
        String formattedPay = df.format(grossPay);
        grossPay = EmployeeUtils.parseNumber(formattedPay);
        totalPayText.setText(String.valueOf(grossPay));
        recalculateWithDebit();
        recalculateWithBonus();
    }

    /**
     * Click handler for Present: checks only that button, takes the Present factor (default 1.0),
     * so with that default the gross pay equals basicPay.
     */
    public void presnet_click(View view) {
        RadioButton dblButton = findViewById(R.id.double_btn);
        RadioButton halfButton = findViewById(R.id.halfday_btn);
        RadioButton absentButton = findViewById(R.id.absent_btn);
        RadioButton presentButton = findViewById(R.id.present_btn);
        RadioButton leaveButton = findViewById(R.id.leave_btn);
        RadioButton otButton = findViewById(R.id.overtime_btn);

        dblButton.setChecked(false);
        halfButton.setChecked(false);
        absentButton.setChecked(false);
        presentButton.setChecked(true);
        leaveButton.setChecked(false);
        otButton.setChecked(false);

        attendanceType = "Present";
        dayFactorText = prefs.getString(attendanceType, "1.0");
        dayFactor = EmployeeUtils.parseNumber(dayFactorText);

        grossPay = dayFactor * basicPay;

        DecimalFormat df = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.ENGLISH));
        String formattedPay = df.format(grossPay);
        grossPay = EmployeeUtils.parseNumber(formattedPay);
        totalPayText.setText(String.valueOf(grossPay));
        recalculateWithDebit();
        recalculateWithBonus();
    }

    /**
     * Saves the form over the entry named by updateId. It recomputes debit, bonus and netPay from
     * the boxes as the insert does and writes a fresh time stamp with status "false". The screen
     * stays open after a successful update.
     */
    public void update_click(View view) {
        String currentTime;

        debitText = debitInput.getText().toString();
        if (debitText.equals("")) {
            debit = 0.0;
        } else {
            debit = EmployeeUtils.parseNumber(debitText);
            DecimalFormat df = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.ENGLISH));
            String formattedDebit = df.format(debit);
            debit = EmployeeUtils.parseNumber(formattedDebit);
        }

        bonusText = bonusInput.getText().toString();
        if (bonusText.equals("")) {
            bonus = 0.0;
        } else {
            bonus = EmployeeUtils.parseNumber(bonusText);
            DecimalFormat df = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.ENGLISH));
            String formattedBonus = df.format(bonus);
            bonus = EmployeeUtils.parseNumber(formattedBonus);
        }

        netPay = grossPay - debit;
        netPay += bonus;

        DecimalFormat df = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.ENGLISH));
        String formattedNet = df.format(netPay);
        netPay = EmployeeUtils.parseNumber(formattedNet);
        totalPayText.setText(String.valueOf(netPay));

        currentTime = EmployeeUtils.getCurrentDateTime();
        // A fresh helper replaces the current one before writing, as in attendence_click.
        databaseHelper = new AttendanceDbHelper(activityContext);
        boolean updated = databaseHelper.updateAttendance(updateId, this.employeeId, this.employeeName, attendanceDate,
                attendanceType, grossPay, debit, netPay, currentTime, "false", bonus);

        if (updated) {
            Toast.makeText(activityContext, getString(R.string.attendance_updated), Toast.LENGTH_SHORT).show();
            if (shouldShowInterstitial()) {
                showInterstitialIfReady();
            }
        } else {
            Toast.makeText(activityContext, getString(R.string.not_updated), Toast.LENGTH_SHORT).show();
        }
    }
}
