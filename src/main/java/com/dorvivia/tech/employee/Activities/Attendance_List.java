/*
 * Lists one employee's attendance rows for a date range, sorted by date, and lets the user pick a
 * new range or open payslips for the current one. onCreate reads the employee from intent extras,
 * sets a default range and calls loadAttendance. The startDate and endDate fields are shared:
 * rangeListener writes them, loadAttendance queries with them, and report_Click and openPaySlips
 * check and forward them. A single space in either field means that end of the range is unset.
 */
package com.dorvivia.tech.employee.Activities;

import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.AttendanceAdapter;
import network.AdCallback;
import com.archit.calendardaterangepicker.customviews.CalendarListener;
import com.archit.calendardaterangepicker.customviews.DateRangeCalendarView;
import com.dorvivia.tech.employee.Manager.AdManager;
import com.dorvivia.tech.employee.Manager.FacebookAdsManager;
import com.dorvivia.tech.employee.models.Item_reports;
import com.dorvivia.tech.employeemanager.R;
import com.google.android.material.snackbar.Snackbar;
import database.AttendanceDbHelper;
import app.ui.binding.AttendanceBaseBinding;
import decoration.ListDividerDecoration;
import app.util.EmployeeUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;

/**
 * Shows one employee's attendance rows for a date range and hands that range to PaySlipsActivity.
 * The employee comes from the launching intent's extras, and the range defaults to the edges
 * returned by EmployeeUtils.getMonthEdge.
 */
public class Attendance_List extends BaseActivity implements AdCallback{

    RecyclerView reportsList;
    TextView empNameView;
    TextView startDateView;
    TextView endDateView;

    /**
     * Copied from the intent extras by bindEmployeeHeader and passed on unchanged to
     * PaySlipsActivity.
     */
    String reportId;
    String empId;
    String empName;

    AttendanceAdapter reportAdapter;
    /**
     * Holds the rows for the current range only. loadAttendance clears and refills it, and its
     * size decides both the empty view and whether payslips can open.
     */
    ArrayList<Item_reports> reports = new ArrayList<>();
    AttendanceDbHelper reportDao = new AttendanceDbHelper(this);

    /**
     * Once set, these hold yyyy-MM-dd strings. The single-space value is what report_Click
     * compares against to detect a missing end.
     */
    String startDate = " ";
    String endDate = " ";

    RecyclerView.LayoutManager layoutManager;
    AttendanceBaseBinding binding;

    /**
     * Assigned in showDateRangePicker to the buttons of the latest dialog, so rangeListener can
     * only update labels after a dialog has been shown.
     */
    Button startDateButton, endDateButton;
    /**
     * One listener object serves every dialog, and it writes straight into the activity's
     * startDate and endDate fields.
     */
    private final CalendarListener rangeListener = new CalendarListener() {
        @Override
        public void onFirstDateSelected(Calendar startDate) {
            Attendance_List.this.startDate = EmployeeUtils.formatCalendarDate(startDate);
            if (Attendance_List.this.startDate.contains("-")) {
                startDateButton.setText(EmployeeUtils.toDisplayDate(Attendance_List.this.startDate));
            }
            // Rebuilds the date from its day, month and year with English digits, then reformats
            // it to the dash form. For example, day 5 of month 3 gives "05" and "03", joined as
            // year.03.05 and turned into year-03-05.
            Date date = startDate.getTime();
            String dayFormat = new SimpleDateFormat("dd", Locale.ENGLISH).format(date);
            String monthFormat = new SimpleDateFormat("MM", Locale.ENGLISH).format(date);
            String yearFormat = new SimpleDateFormat("yyyy", Locale.ENGLISH).format(date);
            String fullDate = yearFormat+"."+monthFormat+"."+dayFormat;
            Attendance_List.this.startDate = EmployeeUtils.reformatDate(fullDate, "yyyy.MM.dd", "yyyy-MM-dd");
            // The button label changes only when the stored string is in dash form.
            if (Attendance_List.this.startDate.contains("-")) {
                startDateButton.setText(EmployeeUtils.toDisplayDate(Attendance_List.this.startDate));
            }
            // A new first date starts a new range, so the old end is dropped; Done and
            // report_Click then wait until the range is completed.
            Attendance_List.this.endDate = " ";
            endDateButton.setText(R.string.end_date);
        }

        @Override
        public void onDateRangeSelected(Calendar startDate, Calendar endDate) {
            // Unlike the first date, only the end is stored here. The start stays as written by
            // onFirstDateSelected.
            Attendance_List.this.endDate = EmployeeUtils.formatCalendarDate(endDate);
            Date date = endDate.getTime();
            String dayFormat = new SimpleDateFormat("dd", Locale.ENGLISH).format(date);
            String monthFormat = new SimpleDateFormat("MM", Locale.ENGLISH).format(date);
            String yearFormat = new SimpleDateFormat("yyyy", Locale.ENGLISH).format(date);
            String fullDate = yearFormat+"."+monthFormat+"."+dayFormat;
            Attendance_List.this.endDate = EmployeeUtils.reformatDate(fullDate, "yyyy.MM.dd", "yyyy-MM-dd");
            if (Attendance_List.this.endDate.contains("-")) {
                endDateButton.setText(EmployeeUtils.toDisplayDate(Attendance_List.this.endDate));
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_attendance_list);

        // Non-premium users get a banner. This activity is passed as the AdCallback, so a failed
        // load goes to onAdFailed.
        if(!isPremiumUser()) {
            AdManager.getInstance().loadBannerAd(binding.adView, this);
        }

        // Checked after the load request, so hiding applies even when a banner was requested.
        if(shouldHideBannerAd()){
            hideBannerAd();
        }

        reportsList = findViewById(R.id.recyclerView_Attendence);
        layoutManager = new LinearLayoutManager(this);
        reportsList.setLayoutManager(layoutManager);
        reportsList.setHasFixedSize(true);
        empNameView = findViewById(R.id.emp_name_txt);

        // Must run before loadAttendance, because the query filters on the empId this sets.
        bindEmployeeHeader();

        startDateView = findViewById(R.id.startDateTxt);
        endDateView = findViewById(R.id.endDateTxt);

        // Edge 0 and edge 1 from EmployeeUtils.getMonthEdge form the default range shown before
        // any picking. The label is set only when formatting produced the dash form.
        startDate = EmployeeUtils.formatCalendarDate(EmployeeUtils.getMonthEdge(0));

        if (startDate.contains("-")) {
            startDateView.setText(EmployeeUtils.toDisplayDate(startDate));
        }

        endDate = EmployeeUtils.formatCalendarDate(EmployeeUtils.getMonthEdge(1));

        if (endDate.contains("-")) {
            endDateView.setText(EmployeeUtils.toDisplayDate(endDate));
        }

        loadAttendance();

    }

    public void date_picker_click(View v) {
        showDateRangePicker();
    }

    /**
     * A new dialog is built on every call, and the shared button fields are rebound to that
     * dialog's views.
     */
    public void showDateRangePicker() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);

        LayoutInflater inflater = getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.dialog_date_range_picker, null);
        builder.setView(dialogView);
        builder.setCancelable(true);

        startDateButton = dialogView.findViewById(R.id.startDate_btn_d);
        endDateButton = dialogView.findViewById(R.id.endDate_btn_d);
        Button btnDone = dialogView.findViewById(R.id.done_btn_d);

        DateRangeCalendarView mCalendar = dialogView.findViewById(R.id.calendar);

        AlertDialog dialog = builder.create();

        btnDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Completion is judged by the button labels. If either still shows its placeholder
                // string, nothing reloads. Otherwise the stored dates are shown and the list is
                // reloaded for them.
                if (startDateButton.getText().toString().equals(getString(R.string.start_date)) || endDateButton.getText().toString().equals(getString(R.string.end_date))) {
                    dialog.dismiss();
                } else {
                    startDateView.setText(EmployeeUtils.toDisplayDate(startDate));
                    endDateView.setText(EmployeeUtils.toDisplayDate(endDate));
                    loadAttendance();
                }
            }
        });

        // Attaching the shared listener means every selection in this dialog changes the
        // activity's range fields right away, even before Done is pressed.
        mCalendar.setCalendarListener(rangeListener);
        mCalendar.setNavLeftImage(androidx.core.content.ContextCompat.getDrawable(this, R.drawable.arrow_back));
        mCalendar.setNavRightImage(androidx.core.content.ContextCompat.getDrawable(this, R.drawable.arrow_front));
        dialog.show();
    }

    public void report_Click(View v) {
        // Requires both ends of the range to be set. That happens after onDateRangeSelected, or
        // from the defaults in onCreate.
        if (startDate.equals(" ") || endDate.equals(" ")) {
            Snackbar.make(getWindow().getDecorView().getRootView(), getString(R.string.select_date_range_first), Snackbar.LENGTH_LONG).show();
        } else {
            openPaySlips();
        }
    }

    private void openPaySlips() {
        // The range must have produced at least one row. The extras keys here are the ones
        // PaySlipsActivity receives the range and employee under.
        if (reports.size() < 1) {
            Snackbar.make(getWindow().getDecorView().getRootView(), getString(R.string.data_not_found), Snackbar.LENGTH_LONG).show();
        } else {
            Intent intent = new Intent(activityContext, PaySlipsActivity.class);

            intent.putExtra("id", reportId);
            intent.putExtra("emp_id", empId);
            intent.putExtra("name", empName);
            intent.putExtra("start_date", startDate);
            intent.putExtra("end_date", endDate);

            startActivity(intent);
        }
    }

    /**
     * Swaps between the empty-state layout and the list depending on whether any rows were loaded.
     */
    private void updateEmptyView() {
        if (reports.size() < 1) {
            binding.emptyStateLayout.setVisibility(View.VISIBLE);
            binding.recyclerView.setVisibility(View.GONE);
        } else {
            binding.emptyStateLayout.setVisibility(View.GONE);
            binding.recyclerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Orders rows ascending by the date object each row parses from its own date string.
     */
    private static int compareByDate(Item_reports e1, Item_reports e2) {
        return e1.getCDateInDateFormate().compareTo(e2.getCDateInDateFormate());
    }

    private void loadAttendance() {
        reports.clear();

        // Columns are read by position 0 through 9, so this order must match the column order of
        // the helper's query.
        Cursor cursor = reportDao.queryByEmployeeAndDates(empId, startDate, endDate);
        if (cursor != null && cursor.moveToFirst()) {
            do {
                Item_reports report = new Item_reports();

                report.setId(cursor.getString(0));
                report.setEmpid(cursor.getString(1));
                report.setName(cursor.getString(2));
                report.setCdate(cursor.getString(3));
                report.setAttendance(cursor.getString(4));
                report.setPayment(cursor.getString(5));
                report.setDebit(cursor.getString(6));
                report.setNetPay(cursor.getString(7));
                report.setTimeStamp(cursor.getString(8));
                report.setStatus(cursor.getString(9));

                reports.add(report);
            } while (cursor.moveToNext());
        }
        cursor.close();

        // Sorting here means the list order does not depend on the order the query returns rows
        // in.
        Collections.sort(reports, (e1, e2) -> compareByDate(e1, e2));

        // A fresh adapter is set on each reload instead of updating the old one.
        reportAdapter = new AttendanceAdapter(reports, this);
        // Every reload, including each Done press, reaches this line with the same RecyclerView,
        // so the divider is added only once.
        if (reportsList.getItemDecorationCount() == 0) {
            reportsList.addItemDecoration(new ListDividerDecoration(5));
        }
        reportsList.setAdapter(reportAdapter);
        updateEmptyView();
    }

    @Override
    public void onAdFailed() {
        // Fallback banner for non-premium users, placed in a separate layout from the first
        // banner.
        if (!isPremiumUser()) {
            FacebookAdsManager.getInstance().loadBannerAd(binding.bannerAdLayout);
        }
    }

    @Override
    public void onAdLoaded() {

    }

    /**
     * Back arrow in the layout runs the same back handling as the system back action.
     */
    public void onBackArrowClicked(View view) {
        super.onBackPressed();
    }

    /**
     * Reads the extras with getStringExtra, which returns null for any key the launching intent
     * did not set.
     */
    private void bindEmployeeHeader() {
        reportId = getIntent().getStringExtra("id");
        empId = getIntent().getStringExtra("emp_id");
        empName = getIntent().getStringExtra("name");
        String designation = getIntent().getStringExtra("designation");
        String profileUrl = getIntent().getStringExtra("emp_profile");

        binding.empNameTxt.setText(empName);
        binding.empIdTxt.setText(empId);
        binding.empDesigTxt.setText(designation);

        // While the image loads, Glide shows the loading drawable. If loading fails, it shows the
        // thumbnail drawable instead.
        String imagePath = EmployeeUtils.getProfileImagePath(profileUrl);

        com.bumptech.glide.Glide
                .with(activityContext)
                .load(imagePath)
                .centerCrop()
                .placeholder(EmployeeUtils.getLoadingDrawable(activityContext))
                .error(R.drawable.thumbnail)
                .into(binding.profileImage);
    }

    /**
     * Adds no behaviour beyond the base class.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
