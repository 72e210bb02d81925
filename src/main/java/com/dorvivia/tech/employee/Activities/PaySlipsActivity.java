/*
 * Builds a pay slip for one employee over a date range taken from the launching intent. onCreate
 * loads the employee row and the attendance rows in range from local database helpers, sorts the
 * rows by date, and walks them once. On that pass it adds one table row per record and accumulates
 * per-type day counts and money totals in instance fields. The totals are rounded for display and
 * also condensed into reportText for SMS, then preference-driven report options hide or grey parts
 * of the view. The share dialog exports the rendered scroll view as PDF or PNG, saves or shares
 * it, or sends reportText by SMS. FileSavedEvent results are handled by onFileSaved, which
 * receives events only between onStart and onStop.
 */
package com.dorvivia.tech.employee.Activities;

import android.Manifest;
import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import app.ui.binding.PayslipReportBinding;
import app.util.EmployeeUtils;
import app.util.ImageSaver;

import com.dorvivia.tech.employee.models.Emp_Item;
import com.dorvivia.tech.employee.models.Item_reports;
import com.dorvivia.tech.employeemanager.R;

import database.EmployeeDbHelper;
import database.AttendanceDbHelper;

import events.FileSavedEvent;
import org.greenrobot.eventbus.EventBus;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;

import network.PermissionDialogListener;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;

public class PaySlipsActivity extends BaseActivity implements PermissionDialogListener {
    PayslipReportBinding binding;
    /**
     * Money accumulators live in fields because the onCreate loop fills them one row at a time.
     * The *Item fields hold the current row's parsed values, and monthlyPay is set by
     * setPayDisplay.
     */
    Double monthlyPay = 0.0, netPayItem = 0.0, netPayTotal = 0.0, paymentTotal = 0.0, payItem = 0.0,
            bonusItem = 0.0, bonusTotal = 0.0, debitItem = 0.0, debitTotal = 0.0;
    /**
     * Per-type day counters are incremented in the switch. totalDays is the span between the start
     * and end dates, and workingDaysTotal is recomputed after every row.
     */
    int totalPresent = 0, totalAbsent = 0, workingDaysTotal = 0, halfdayTotal = 0, totalDays = 0,
            totalDoubles = 0, totalLeaves = 0, totalOvertime = 0;
    String startDate, endDate, itemDate, attendance, payment, debit, bonus, netPay, currencySymbol;
    /**
     * reportText is built at the end of onCreate and sent by the SMS button. shareMode is set by
     * pdf_report_click and the SMS button.
     */
    String reportText = "", shareMode = "";
    Emp_Item employee = new Emp_Item();
    /**
     * Filled by loadReportItems; it must be populated before the sort in onCreate.
     */
    ArrayList<Item_reports> reports = new ArrayList<>();

    public void onBackArrowClicked(View v) {
        super.onBackPressed();
    }

    /**
     * Ascending order by the value getCDateInDateFormate returns, used by the Collections.sort
     * call so rows appear in date order.
     */
    private static int dateCompare(Item_reports o1, Item_reports o2) {
        return o1.getCDateInDateFormate().compareTo(o2.getCDateInDateFormate());
    }

    /**
     * The row is inflated against attendanceItemLayout with attachToRoot false, so it takes that
     * parent's layout params, and is then added explicitly at the end. Money cells go through
     * parseNumber before printing, so a payment of "12.50" shows as "$ 12.5" with the default
     * currency symbol.
     */
    private void addReportRow(String date_item,
                              String att_item,
                              String pay_item,
                              String debit_item,
                              String bonus_item,
                              String netPays_item) {
        View rowView = LayoutInflater.from(activityContext)
                .inflate(R.layout.item_report_custom_view, binding.attendanceItemLayout, false);

        final TextView date = rowView.findViewById(R.id.final_report_date_list);
        final TextView att = rowView.findViewById(R.id.final_report_attendance_list);
        final TextView pay = rowView.findViewById(R.id.final_report_pay_list);
        final TextView debit = rowView.findViewById(R.id.final_report_debit_list);
        final TextView bonus = rowView.findViewById(R.id.final_report_bonus_list);
        final TextView netpay = rowView.findViewById(R.id.final_report_netpay_list);
        
        date.setText(EmployeeUtils.formatShortDate(date_item));
        att.setText(att_item);
        pay.setText(currencySymbol + " " + EmployeeUtils.parseNumber(pay_item));
        debit.setText(currencySymbol + " " + EmployeeUtils.parseNumber(debit_item));
        bonus.setText(currencySymbol + " " + EmployeeUtils.parseNumber(bonus_item));
        netpay.setText(currencySymbol + " " + EmployeeUtils.parseNumber(netPays_item));
        
        binding.attendanceItemLayout.addView(rowView);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_pay_slips);
        EmployeeUtils.logAnalyticsEvent(activityContext, "report_generated");
        initBaseActivity();
        // Read once here; addReportRow and the total fields all prefix amounts with this symbol.
        currencySymbol = prefs.getString("currency_symbol", "$");

        if (shouldShowInterstitial()) {
            showInterstitialIfReady();
        }

        // id_item is the key used for the employee lookup, while empid_item is the employee ID
        // used to filter attendance rows.
        final String id_item = getIntent().getStringExtra("id");
        final String empid_item = getIntent().getStringExtra("emp_id");
        getIntent().getStringExtra("name");
        startDate = getIntent().getStringExtra("start_date");
        endDate = getIntent().getStringExtra("end_date");

        setReportHeader();

        //Set Dates
        totalDays = EmployeeUtils.daysBetween(startDate, endDate);
        // Must run before the profile image load and the text fields below, which read employee
        // fields.
        loadEmployee(id_item);
        loadReportItems(empid_item);
        EmployeeUtils.loadProfileImageWithPlaceholder(activityContext, employee.getImagePath(), binding.reportProfileImage, R.drawable.admin_logo);

        Collections.sort(reports, (o1, o2) -> dateCompare(o1, o2));

        // Every row adds to the money totals and gets a table row, whatever its attendance value.
        // An attendance string matching none of the six cases is counted in no day total. A null
        // attendance would throw NullPointerException from the string switch.
        for (int i = 0; i < reports.size(); i++) {
            Item_reports item = reports.get(i);
            itemDate = item.getCdate();
            attendance = item.getAttendance();
            debit = item.getDebit();
            bonus = item.getBonus();
            payment = item.getPayment();
            netPay = item.getNetPay();

            debitItem = EmployeeUtils.parseNumber(debit);
            bonusItem = EmployeeUtils.parseNumber(bonus);
            payItem = EmployeeUtils.parseNumber(payment);
            netPayItem = EmployeeUtils.parseNumber(netPay);

            debitTotal += debitItem;
            bonusTotal += bonusItem;

            switch (attendance) {
                case "Present":
                    totalPresent++;
                    break;
                case "Absent":
                    totalAbsent++;
                    break;
                case "Double":
                    totalDoubles++;
                    break;
                case "Half day":
                    halfdayTotal++;
                    break;
                case "Overtime":
                    totalOvertime++;
                    break;
                case "Leave":
                    totalLeaves++;
                    break;
            }
            // Absents are left out and a half day counts as a whole day. Example: 3 Present, 1
            // Half day and 1 Absent give 4.
            workingDaysTotal = totalPresent + totalOvertime + halfdayTotal + totalLeaves + totalDoubles;

            paymentTotal += payItem;
            netPayTotal += netPayItem;

            Log.e("PaySlipsActivity", "date" + itemDate);

            addReportRow(itemDate, attendance, payment, debit, bonus, netPay);
        }

        binding.companyName.setText(prefs.getString("company_name", "no_name"));
        binding.empNameText.setText(employee.getName());
        binding.phoneText.setText(employee.getPhoneNo());

        binding.designationText.setText(employee.getDesignation());
        // Must run after loadEmployee, since it needs the employee's pay string.
        setPayDisplay(employee.getPay());

        // Locale.ENGLISH forces "." as the decimal separator so parseNumber can read the formatted
        // text back. "#.##" keeps at most two decimals: 10.456 becomes "10.46" and then 10.46,
        // while 7.0 becomes "7" and prints again as 7.0.
        DecimalFormat formatter = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.ENGLISH));
        debitTotal = EmployeeUtils.parseNumber(formatter.format(debitTotal));
        bonusTotal = EmployeeUtils.parseNumber(formatter.format(bonusTotal));
        paymentTotal = EmployeeUtils.parseNumber(formatter.format(paymentTotal));
        netPayTotal = EmployeeUtils.parseNumber(formatter.format(netPayTotal));

        binding.totalDebit.setText(currencySymbol + " " + debitTotal);
        binding.totalBonus.setText(currencySymbol + " " + bonusTotal);
        binding.totalPayEmp.setText(currencySymbol + " " + paymentTotal);
        binding.totalNetPay.setText(currencySymbol + " " + netPayTotal);

        binding.presentTotal.setText(String.valueOf(totalPresent));
        binding.absentTotal.setText(String.valueOf(totalAbsent));
        binding.halfDayTotal.setText(String.valueOf(halfdayTotal));
        binding.overtimeTotal.setText(String.valueOf(totalOvertime));
        binding.doublesTotal.setText(String.valueOf(totalDoubles));
        binding.leaveTotal.setText(String.valueOf(totalLeaves));

        binding.totalDays.setText(String.valueOf(workingDaysTotal) + " / " + String.valueOf(totalDays));
        binding.empIdText.setText(getString(R.string.employee_id) + " " + employee.getEmpID());
        binding.startDateText.setText(EmployeeUtils.toDisplayDate(startDate));
        binding.endDateText.setText(EmployeeUtils.toDisplayDate(endDate));

        EmployeeUtils.toMonthYearKey(EmployeeUtils.toDisplayDate(startDate));

        // The SMS text shows debit, bonus and net pay rounded to whole numbers, while Pay keeps
        // two decimals. Math.round(12.5) gives 13, printed as 13.0.
        double debit = (double) Math.round(debitTotal);
        double bonus = (double) Math.round(bonusTotal);
        double net = (double) Math.round(netPayTotal);

        reportText = getString(R.string.pay_slip_colon) + " " + startDate + " " + getString(R.string.to) + "  " + endDate + "\nID: " +
                employee.getEmpID() + "\nName: " + employee.getName() + "\nMonthly pay: " +
                monthlyPay + "\nWorking Days: " + workingDaysTotal + "\nAbsents: " + totalAbsent +
                "\nPay: " + paymentTotal + "\nDebit: " + debit + "\nBonus: " + bonus + "\nNet Pay: " + net;

        //Prefs
        applyReportOptions();
        // Opens the report at its bottom.
        scrollToBottom();
    }

    /**
     * Column positions 0 to 10 follow the order of the columns returned by
     * queryByEmployeeAndDates. Each call appends to reports, so it is called once per activity.
     */
    private void loadReportItems(String empId) {
        AttendanceDbHelper dbLoad = new AttendanceDbHelper(this);
        Cursor cursor = dbLoad.queryByEmployeeAndDates(empId, startDate, endDate);
        if (cursor != null && cursor.moveToFirst()) {
            do {
                Item_reports item = new Item_reports();
                item.setId(cursor.getString(0));
                item.setEmpid(cursor.getString(1));
                item.setName(cursor.getString(2));
                item.setCdate(cursor.getString(3));
                item.setAttendance(cursor.getString(4));
                item.setPayment(cursor.getString(5));
                item.setDebit(cursor.getString(6));
                item.setNetPay(cursor.getString(7));
                item.setTimeStamp(cursor.getString(8));
                item.setStatus(cursor.getString(9));
                item.setBonus(cursor.getString(10));
                reports.add(item);
            } while (cursor.moveToNext());
        }
        cursor.close();
        dbLoad.close();
    }

    /**
     * Column 0 is skipped. Every matching row overwrites the same employee object, so with several
     * matches the last one wins. With no match the employee keeps the values of a fresh Emp_Item.
     */
    private void loadEmployee(String id) {
        EmployeeDbHelper dbLoad = new EmployeeDbHelper(this);
        Cursor cursor = dbLoad.queryEmployeeById(id);
        if (cursor != null && cursor.moveToFirst()) {
            do {
                employee.setEmpID(cursor.getString(1));
                employee.setName(cursor.getString(2));
                employee.setDesignation(cursor.getString(3));
                employee.setPhoneNo(cursor.getString(4));
                employee.setPay(cursor.getString(5));
                employee.setAddress(cursor.getString(6));
                employee.setDetails(cursor.getString(7));
                employee.setStatus(cursor.getString(8));
                employee.setImagePath(cursor.getString(9));
            } while (cursor.moveToNext());
        }
        cursor.close();
        dbLoad.close();
    }

    /**
     * monthlyPay is always the parsed pay times 30, whatever the month. Example: pay "100" gives
     * 3000.0. The real days in the end date's month only feed the daily rate shown when
     * pay_convert is on.
     */
    private void setPayDisplay(String pay) {
        monthlyPay = EmployeeUtils.parseNumber(pay) * 30;
        Date parsedEndDate = EmployeeUtils.parseDate(endDate);
        Calendar endCalendar = Calendar.getInstance();
        
        // If endDate cannot be parsed, endCalendar keeps the current date, so the days-in-month below
        // come from today's month.
        if (parsedEndDate != null) {
            endCalendar.setTime(parsedEndDate);
        } else {
            EmployeeUtils.logAnalyticsEvent(activityContext, getString(R.string.date_parsing_error));
            Toast toast = Toast.makeText(activityContext, 
                    getString(R.string.date_parsing_error), Toast.LENGTH_SHORT);
            toast.show();
        }
        
        boolean payConvert = prefs.getBoolean("pay_convert", false);
        
        if (payConvert) {
            // Calendar.MONTH is zero-based, so January is passed as 0.
            int daysInMonth = EmployeeUtils.getDaysInMonth(
                    endCalendar.get(Calendar.YEAR), endCalendar.get(Calendar.MONTH));
            String dailySalary = EmployeeUtils.calculateDailyRate(
                    activityContext, pay, daysInMonth);
            // This formatter uses the default locale, unlike the English one in onCreate, so its
            // decimal separator can be a comma.
            DecimalFormat format = new DecimalFormat("#.##");
            binding.basicPayValue.setText(dailySalary);
            binding.monthlyPayValue.setText(format.format(monthlyPay));
        } else {
            binding.basicPayValue.setText(pay);
            // INVISIBLE keeps the views' space in the layout, unlike GONE.
            binding.monthlyPayValue.setVisibility(View.INVISIBLE);
            binding.monthlyPayLabel.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Request code 1 matches the case handled in onRequestPermissionsResult. Both branches of the
     * shareMode test open the same dialog.
     */
    private void checkStoragePermission() {
        if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            
            if (shareMode.equals("gallery")) {
                showShareDialog();
            } else {
                showShareDialog();
            }
        } else {
            requestPermissions(
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, 
                            Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
        }
    }

    /**
     * The fallback admin name is blank spaces, which keeps the signature line's text non-empty.
     * The creation date is formatted as day, short month name and year in English, independent of
     * the device locale.
     */
    private void setReportHeader() {
        TextView dateTxt = findViewById(R.id.report_generate_date_txt);
        TextView designation = findViewById(R.id.report_design_txt);
        TextView adminNameTxt = findViewById(R.id.report_admin_name_txt);

        adminNameTxt.setText(prefs.getString("admin_name", "                  "));
        designation.setText(prefs.getString("designation", "Admin"));

        String date = new SimpleDateFormat("d MMM yyyy", Locale.ENGLISH).format(Calendar.getInstance().getTime());
        Calendar.getInstance().getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, Locale.getDefault());
        dateTxt.setText(date);
    }

    /**
     * Uses the size of the scroll view's first child, meaning its full content rather than the
     * visible window, so off-screen parts are captured too. The file is named from the month-year
     * key of the start date and the employee's name. showNow is passed through to saveReportImage,
     * and the saved path is returned for sharing.
     */
    private String captureReportView(boolean showNow) {
        ScrollView scrollView = findViewById(R.id.scrollView);
        int reportHeight = scrollView.getChildAt(0).getHeight();
        int reportWidth = scrollView.getChildAt(0).getWidth();
        
        String imagePath = ImageSaver.saveReportImage(
                ImageSaver.captureView(scrollView, reportHeight, reportWidth), this,
                EmployeeUtils.toMonthYearKey(EmployeeUtils.toDisplayDate(startDate)), employee.getName(), showNow);
        
        return imagePath;
    }

    private void scrollToBottom() {
        final ScrollView scrollView = findViewById(R.id.scrollView);
        // post defers the scroll until after the pending layout pass, when the content height is
        // known.
        scrollView.post(() -> scrollView.fullScroll(View.FOCUS_DOWN));
    }

    /**
     * Every option defaults to true, so each part is shown unless its preference is explicitly
     * false. black_and_white defaults to true, which greys the profile photo unless that
     * preference is turned off. Blanked texts are replaced with spaces rather than emptied.
     */
    private void applyReportOptions() {
        if (prefs.getBoolean("company_logo_in_report", true)) {
            showCompanyLogo();
        } else {
            binding.companyLogo.setVisibility(View.INVISIBLE);
        }
        
        if (!prefs.getBoolean("photo_in_report", true)) {
            binding.reportProfileImage.setVisibility(View.INVISIBLE);
        }
        
        if (prefs.getBoolean("black_and_white", true)) {
            ColorMatrix matrix_img = new ColorMatrix();
            // A saturation of 0 turns the image into grayscale.
            matrix_img.setSaturation(0);
            ColorMatrixColorFilter cf_img = new ColorMatrixColorFilter(matrix_img);
            binding.reportProfileImage.setColorFilter(cf_img);
        }
        
        if (!prefs.getBoolean("listview_report", true)) {
            binding.bodyLayout.setVisibility(View.GONE);
        }
        
        if (!prefs.getBoolean("creation_date", true)) {
            TextView dateTxt = findViewById(R.id.report_generate_date_txt);
            dateTxt.setText("               ");
        }
        
        if (!prefs.getBoolean("auto_signature", true)) {
            TextView adminName = findViewById(R.id.report_admin_name_txt);
            adminName.setText("             ");
        }
    }

    /**
     * "no_image" is the fallback when no logo path is stored and hides the logo. On API 23 and
     * above without both storage permissions, it returns early, leaving the view visible but
     * unloaded and skipping the grayscale step.
     */
    private void showCompanyLogo() {
        binding.companyLogo.setVisibility(View.VISIBLE);
        String path = prefs.getString("logo_path", "no_image");
        
        if (path.equals("no_image")) {
            binding.companyLogo.setVisibility(View.INVISIBLE);
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (ContextCompat
                        .checkSelfPermission(activityContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED ||
                        ContextCompat
                                .checkSelfPermission(activityContext, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
            }

            EmployeeUtils.loadProfileImage(activityContext, path, binding.companyLogo);
        }

        boolean blackAndWhite = prefs.getBoolean("company_logo_bw_in_report", false);
        if (blackAndWhite) {
            ColorMatrix matrix_img = new ColorMatrix();
            matrix_img.setSaturation(0);
            ColorMatrixColorFilter cf_img = new ColorMatrixColorFilter(matrix_img);
            binding.companyLogo.setColorFilter(cf_img);
        }
    }

    /**
     * Callback from the permissions dialog, which pdf_report_click opens with this activity as
     * listener; accepting moves on to the system permission request.
     */
    @Override
    public void onPositiveClick() {
        checkStoragePermission();
    }

    @Override
    public void onNegativeClick() {}

    /**
     * Each button dismisses the dialog. The save-as-PDF and share-PDF actions call exportPdfReport
     * with the same arguments, and share-PDF passes the returned file name to shareFile. PNG save
     * uses captureReportView(true) and PNG share uses captureReportView(false).
     */
    public void showShareDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activityContext);
        View layout = getLayoutInflater().inflate(R.layout.dialog_share_report, null);
        builder.setView(layout);
        builder.setCancelable(true);

        Button saveAsPDF = layout.findViewById(R.id.pdf_btn);
        Button saveAsImage = layout.findViewById(R.id.image_btn);
        Button sendAsMessage = layout.findViewById(R.id.sms_btn);
        Button sharePDF = layout.findViewById(R.id.share_pdf_btn);
        Button sharePNG = layout.findViewById(R.id.share_png_btn);
        final AlertDialog dialog = builder.create();
        
        saveAsPDF.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                EmployeeUtils.logAnalyticsEvent(activityContext, "save_as_pdf_clicked");
                ImageSaver.exportPdfReport(
                        PaySlipsActivity.this, binding.scrollViewLayout.getId(),
                        employee.getName(), startDate, false);
                shouldShowInterstitial();
            }
        });
        
        saveAsImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                captureReportView(true);
                EmployeeUtils.logAnalyticsEvent(activityContext, "save_as_png_clicked");
                dialog.dismiss();
                shouldShowInterstitial();
            }
        });
        
        sendAsMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareMode = "sms";
                EmployeeUtils.logAnalyticsEvent(activityContext, "send_as_sms_clicked");
                
                // Sends the plain-text summary built in onCreate to the employee's stored phone
                // number.
                EmployeeUtils.sendSms(activityContext, employee.getPhoneNo(), reportText);
                
                isPremiumUser();
                dialog.dismiss();
            }
        });
        
        // PDF share
        sharePDF.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                EmployeeUtils.logAnalyticsEvent(activityContext, "share_pdf_clicked");
                String fname = ImageSaver.exportPdfReport(
                        PaySlipsActivity.this, binding.scrollViewLayout.getId(), 
                        employee.getName(), startDate, false);
                Log.e("panga", fname);
                EmployeeUtils.shareFile(activityContext, fname);
                
                isPremiumUser();
            }
        });
        
        // PNG share
        sharePNG.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                EmployeeUtils.logAnalyticsEvent(activityContext, "share_png_clicked");
                String fname = captureReportView(false);
                EmployeeUtils.shareFile(activityContext, fname);
                
                isPremiumUser();
            }
        });
        dialog.show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, 
                                         String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1:
                // Only the first result is checked. That is WRITE_EXTERNAL_STORAGE, by the order
                // of the request in checkStoragePermission.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Toast toast = Toast.makeText(activityContext, 
                            getString(R.string.permissions_granted), 
                            Toast.LENGTH_SHORT);
                    toast.show();

                } else {
                    Toast toast = Toast.makeText(PaySlipsActivity.this, 
                            getString(R.string.permission_for_storage_not_granted), 
                            Toast.LENGTH_SHORT);
                    toast.show();
                }
                break;
        }
    }

    /**
     * Delivered on the main thread, so it can show the confirmation dialog and toasts directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFileSaved(FileSavedEvent event) {
        if (event.getResult().isSuccess()) {
            if (shouldShowInterstitial()) {
                showInterstitialIfReady();
            }
            EmployeeUtils.showConfirmSaveDialog(activityContext);
        } else {
            Toast.makeText(activityContext, 
                    getString(R.string.error_file_not_saved), 
                    Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with unregister in onStop; events posted while the activity is stopped are not
        // received here.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Storage permissions are checked only on API 23 to 29; below 23 and from API 30 the dialog
     * opens directly. Example: on API 29 without permission, the explanation dialog leads to
     * onPositiveClick, then checkStoragePermission requests both permissions.
     */
    public void pdf_report_click(View view) {
        shareMode = "gallery";
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int write = ContextCompat
                    .checkSelfPermission(activityContext, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            int read = ContextCompat
                    .checkSelfPermission(activityContext, Manifest.permission.READ_EXTERNAL_STORAGE);
            if (write == PackageManager.PERMISSION_GRANTED && 
                read == PackageManager.PERMISSION_GRANTED) {
                showShareDialog();
            } else {
                EmployeeUtils.showPermissionsDialog(activityContext, this);
            }
        } else {
            showShareDialog();
        }
    }
}
