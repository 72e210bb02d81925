/*
 * Lists employees from the local database in one of several modes, chosen by the "list_type"
 * extra, and routes taps on an item according to that mode. onCreate sets up the toolbars, ads,
 * search view and date defaults. loadEmployees then reads every row on a background task into the
 * shared employees list and installs a fresh EmployeeAdapter; search rebuilds the same list from a
 * filtered query. In attendance mode each row is pre-checked when a record exists for
 * selectedDate, which date_click changes before reloading. In summary mode, taps toggle ids in
 * selectedIds, and a date range from the dialog feeds generateSummaryClick.
 */
package com.dorvivia.tech.employee.Activities;

import android.Manifest;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.archit.calendardaterangepicker.customviews.CalendarListener;
import com.archit.calendardaterangepicker.customviews.DateRangeCalendarView;
import com.dorvivia.tech.employee.Manager.AdManager;
import com.dorvivia.tech.employee.models.Emp_Item;
import com.dorvivia.tech.employeemanager.R;
import com.google.android.material.snackbar.Snackbar;
import com.miguelcatalan.materialsearchview.MaterialSearchView;

import app.adapter.EmployeeAdapter;
import app.ui.binding.AbstractEmployeesListBinding;
import app.util.EmployeeUtils;
import database.EmployeeDbHelper;
import network.AdCallback;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Implements AdCallback so the ad loaders can report back; only onAdFailed acts on the result.
 */
public class Employees_List extends BaseActivity implements AdCallback {


    /**
     * Static reference set in onCreate to the most recently created instance; generateSummaryClick
     * uses it as the Toast context.
     */
    public static Employees_List instance;
    /**
     * Backing list shared by loadEmployees, the search task, the adapter and the select-all logic;
     * both loaders clear it and refill it in place rather than replacing the object.
     */
    ArrayList<Emp_Item> employees = new ArrayList<>();
    RecyclerView.LayoutManager layoutManager;
    EmployeeAdapter adapter;
    AbstractEmployeesListBinding binding;
    /**
     * Last item tapped, kept so onRestart can refresh just that row's check mark after returning
     * from Attendance; onCreate sets it to an empty Emp_Item first.
     */
    Emp_Item selectedItem;
    /**
     * Mode string compared throughout against "employee_list", "attendance_list", "reports_list"
     * and "summery_list"; it stays "none" when the extra is absent, and then taps do nothing.
     */
    String listType = "none";
    /**
     * Day in yyyy-MM-dd form, used for attendance lookups and passed to Attendance; set by
     * setTodayDate and by date_click.
     */
    String selectedDate;
    Calendar calendar;

    /**
     * Called after loadEmployees finishes. With zero employees the empty-state view is shown and
     * the summary panel is hidden; otherwise the empty view is hidden and the list is shown.
     */
    private void updateEmptyState() {
        if (employees.size() < 1) {
            binding.emptyStateLayout.setVisibility(View.VISIBLE);
            binding.summaryLayout.setVisibility(View.GONE);
        } else {
            binding.emptyStateLayout.setVisibility(View.GONE);
            binding.recyclerView.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Passes the loaded list to EmployeeUtils.deleteUnusedProfileImages. Below API 23 permissions
     * are granted at install, so it runs directly. From API 23 it runs only when both storage
     * permissions are already granted; otherwise it is skipped with no permission request.
     */
    private void exportEmployees() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            EmployeeUtils.deleteUnusedProfileImages(activityContext, employees);
        } else if (
                ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        == PackageManager.PERMISSION_GRANTED &&
                        ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                                == PackageManager.PERMISSION_GRANTED
        ) {
            EmployeeUtils.deleteUnusedProfileImages(activityContext, employees);
        }
    }

    /**
     * Used only in attendance mode. Locale.ENGLISH keeps the stored yyyy-MM-dd string in ASCII
     * digits on any device locale, so it matches the form passed to hasRecord and Attendance; the
     * weekday name is English too.
     */
    private void setTodayDate() {
        calendar = Calendar.getInstance();
        Locale locale = Locale.ENGLISH;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", locale);
        selectedDate = sdf.format(calendar.getTime());

        String dayOfTheWeek = calendar.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, locale);

        binding.dayText.setText(dayOfTheWeek);

        String date = EmployeeUtils.toDisplayDate(selectedDate);
        binding.dateText.setText(date);
    }

    /**
     * Opens a date picker seeded from selectedDate, or from the current time if that string cannot
     * be parsed. Choosing a date rewrites both labels and selectedDate, then reloads so the check
     * marks reflect attendance for the new day.
     */
    public void date_click(View v){
        if (EmployeeUtils.parseDate(selectedDate) == null) {
            calendar = Calendar.getInstance();
        } else {
            calendar.setTime(EmployeeUtils.parseDate(selectedDate));
        }
        int mYear = calendar.get(Calendar.YEAR);
        int mMonth = calendar.get(Calendar.MONTH);
        int mDay = calendar.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog datePickerDialog = new DatePickerDialog(activityContext, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                String month = EmployeeUtils.getShortMonthName(monthOfYear);
                // monthOfYear arrives zero-based from DatePickerDialog, which is why
                // getShortMonthName and calendar.set take it unchanged; the label ends with a
                // trailing space.
                binding.dateText.setText(dayOfMonth + " " + month + " " + year + " ");
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
                // calendar.set changes only the year, month and day fields; the time of day from
                // the earlier value is kept before formatting.
                calendar.set(year, monthOfYear, dayOfMonth);
                selectedDate = sdf.format(calendar.getTime());

                String dayOfTheWeek = EmployeeUtils.getWeekdayName(dayOfMonth, monthOfYear, year);
                binding.dayText.setText(dayOfTheWeek);

                loadEmployees();
            }
        }, mYear, mMonth, mDay);

        // Caps the picker at the current moment, so future days cannot be chosen.
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        datePickerDialog.show();
        // The dialog's positive and negative buttons exist only after show(), so the colour
        // changes must come after it.
        datePickerDialog.getButton(DialogInterface.BUTTON_POSITIVE)
                .setTextColor(getResources().getColor(R.color.button_blue));
        datePickerDialog.getButton(DialogInterface.BUTTON_NEGATIVE)
                .setTextColor(getResources().getColor(R.color.gray_edittxt_hint));
    }


    /**
     * Clears the list on the calling thread, then the background task rebuilds it from
     * queryAllEmployees. The adapter is replaced only in onPostExecute on the main thread. That
     * step is followed by the image cleanup, the empty-state update and closing the loading dialog
     * that onPreExecute opened.
     */
    private void loadEmployees() {
        employees.clear();
        new AsyncTask<Void, Void, Boolean>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                showLoadingDialog();
            }

            @Override
            protected Boolean doInBackground(Void... voids) {

                Cursor cursor = dbHelper.queryAllEmployees();
                if (cursor != null && cursor.moveToFirst()) {
                    do {
                        // Columns are read by position 0 to 9, so this mapping depends on the
                        // column order that queryAllEmployees returns.
                        String id = cursor.getString(0);
                        String empID = cursor.getString(1);
                        String name = cursor.getString(2);
                        String designation = cursor.getString(3);
                        String phoneNo = cursor.getString(4);
                        String pay = cursor.getString(5);
                        String address = cursor.getString(6);
                        String details = cursor.getString(7);
                        String state = cursor.getString(8);
                        String path = cursor.getString(9);
                        Emp_Item employee = new Emp_Item();
                        employee.setId(id);
                        employee.setEmpID(empID);
                        employee.setName(name);
                        employee.setDesignation(designation);
                        employee.setPhoneNo(phoneNo);
                        employee.setPay(pay);
                        employee.setAddress(address);
                        employee.setDetails(details);
                        employee.setStatus(state);
                        employee.setImagePath(path);
                        // Each row starts as "unChecked"; only attendance mode can switch it to
                        // "marked_check_ic". The adapter and onEmployeeClick compare these as
                        // exact strings.
                        employee.setChecked("unChecked");

                        if (listType.equals("attendance_list")) {
                            // The lookup pairs column 1 (the empID, not the row id) with
                            // selectedDate, making one hasRecord call per employee on this
                            // background thread.
                            if (EmployeeUtils.hasRecord(activityContext, cursor.getString(1), selectedDate)) {
                                employee.setChecked("marked_check_ic");
                            } else {
                                employee.setChecked("unChecked");
                            }
                        }
                        employees.add(employee);
                    } while (cursor.moveToNext());
                }
                cursor.close();
                return null;
            }

            @Override
            protected void onPostExecute(Boolean aBoolean) {
                super.onPostExecute(aBoolean);
                adapter = new EmployeeAdapter(employees, activityContext, listType);
                binding.recyclerView.setAdapter(adapter);

                exportEmployees();
                updateEmptyState();
                hideProgressDialog();
            }
        }.execute();
    }

    /**
     * Wires the toolbar search so that every text change starts a new background search, while
     * submit is left unconsumed. Voice search is enabled, and its result arrives in
     * onActivityResult.
     */
    private void setupSearchView() {
        searchView = findViewById(R.id.search_view);
        searchView.setVoiceSearch(true);
        searchView.setOnQueryTextListener(new MaterialSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(final String query) {
                // Each keystroke starts its own task. Every task clears and refills the shared
                // employees list, and each one installs a new adapter over it when it finishes.
                new AsyncTask<Void, Void, Boolean>() {
                    @Override
                    protected void onPreExecute() {
                        super.onPreExecute();
                        showLoadingDialog();
                    }

                    @Override
                    protected Boolean doInBackground(Void... voids) {
                        Cursor cursor = dbHelper.searchEmployees(query);
                        employees.clear();
                        if (cursor != null && cursor.moveToFirst()) {
                            do {
                                String id = cursor.getString(0);
                                String empID = cursor.getString(1);
                                String name = cursor.getString(2);
                                String designation = cursor.getString(3);
                                String phoneNo = cursor.getString(4);
                                String pay = cursor.getString(5);
                                String address = cursor.getString(6);
                                String details = cursor.getString(7);
                                String state = cursor.getString(8);
                                String path = cursor.getString(9);
                                Emp_Item employee = new Emp_Item();
                                employee.setId(id);
                                employee.setEmpID(empID);
                                employee.setName(name);
                                employee.setDesignation(designation);
                                employee.setPhoneNo(phoneNo);
                                employee.setPay(pay);
                                employee.setAddress(address);
                                employee.setDetails(details);
                                employee.setStatus(state);
                                employee.setImagePath(path);
                                employee.setChecked("unChecked");

                                if (listType.equals("attendance_list")) {
                                    if (EmployeeUtils.hasRecord(activityContext, cursor.getString(1), selectedDate)) {
                                        employee.setChecked("marked_check_ic");
                                    } else {
                                        employee.setChecked("unChecked");
                                    }
                                }

                                employees.add(employee);
                            } while (cursor.moveToNext());
                        }
                        cursor.close();
                        return null;
                    }

                    @Override
                    protected void onPostExecute(Boolean aBoolean) {
                        super.onPostExecute(aBoolean);
                        // Only the adapter is replaced here; the empty-state view keeps whatever
                        // loadEmployees last set.
                        adapter = new EmployeeAdapter(employees, activityContext, listType);
                        binding.recyclerView.setAdapter(adapter);
                        hideProgressDialog();
                    }
                }.execute();
                // Returning false leaves the default query handling to the search view.
                return false;
            }

        });

        searchView.setOnSearchViewListener(new MaterialSearchView.SearchViewListener() {
            @Override
            public void onSearchViewShown() {
            }

            @Override
            public void onSearchViewClosed() {
            }
        });
    }

    /**
     * Sets startDate and the given label from a picked day. The formatCalendarDate result is
     * replaced: the date is rebuilt as year.month.day with two-digit fields (day 5 of month 3
     * gives "yyyy.03.05") and converted from yyyy.MM.dd to yyyy-MM-dd. The label changes only if
     * the result contains a dash. The local selectedDate shadows the field and leaves it
     * untouched.
     */
    private void setStartDate(Calendar selectedCalendar, TextView startDateText) {
        startDate = EmployeeUtils.formatCalendarDate(selectedCalendar);
        Date selectedDate = selectedCalendar.getTime();
        SimpleDateFormat dayFormat = new SimpleDateFormat("dd", Locale.ENGLISH);
        SimpleDateFormat monthFormat = new SimpleDateFormat("MM", Locale.ENGLISH);
        SimpleDateFormat yearFormat = new SimpleDateFormat("yyyy", Locale.ENGLISH);
        String dayM = dayFormat.format(selectedDate);
        String monthM = monthFormat.format(selectedDate);
        String yearM = yearFormat.format(selectedDate);
        String myDate = yearM + "." + monthM + "." + dayM;
        startDate = EmployeeUtils.reformatDate(myDate, "yyyy.MM.dd", "yyyy-MM-dd");
        if (startDate.contains("-")) {
            startDateText.setText(EmployeeUtils.toDisplayDate(startDate));
        }
    }

    /**
     * Same steps as setStartDate, applied to endDate and its label.
     */
    private void setEndDate(Calendar selectedCalendar, TextView endDateText) {
        endDate = EmployeeUtils.formatCalendarDate(selectedCalendar);
        Date selectedDate = selectedCalendar.getTime();
        SimpleDateFormat dayFormat = new SimpleDateFormat("dd", Locale.ENGLISH);
        SimpleDateFormat monthFormat = new SimpleDateFormat("MM", Locale.ENGLISH);
        SimpleDateFormat yearFormat = new SimpleDateFormat("yyyy", Locale.ENGLISH);
        String dayM = dayFormat.format(selectedDate);
        String monthM = monthFormat.format(selectedDate);
        String yearM = yearFormat.format(selectedDate);
        String myDate = yearM + "." + monthM + "." + dayM;
        endDate = EmployeeUtils.reformatDate(myDate, "yyyy.MM.dd", "yyyy-MM-dd");

        if (endDate.contains("-")) {
            endDateText.setText(EmployeeUtils.toDisplayDate(endDate));
        }
    }

    /**
     * Routes a tap by listType. Employee, attendance and reports modes build an Intent to
     * EmployeeDetails, Attendance or Attendance_List and reach startActivity at the end. Summary
     * mode toggles the selection and returns, and any other mode returns without action.
     */
    public void onEmployeeClick(Emp_Item employeeItem) {
        selectedItem = employeeItem;
        Intent intent;
        String id = employeeItem.getId();
        String empID = employeeItem.getEmpID();
        if (listType.equals("employee_list")) {
            intent = new Intent(activityContext, EmployeeDetails.class);
            intent.putExtra("id", id);
            intent.putExtra("emp_id", empID);
        } else if (listType.equals("attendance_list")) {
            intent = new Intent(activityContext, Attendance.class);
            intent.putExtra("id", id);
            intent.putExtra("emp_id", empID);
            // Attendance receives the selected day, so it works on the date shown in the toolbar.
            intent.putExtra("attendance_date", selectedDate);
        } else if (listType.equals("reports_list")) {
            intent = new Intent(this, Attendance_List.class);
            intent.putExtra("id", id);
            intent.putExtra("emp_id", empID);
            intent.putExtra("name", employeeItem.getName());
            intent.putExtra("designation", employeeItem.getDesignation());
            intent.putExtra("emp_profile", employeeItem.getImagePath());
        }

        else if (listType.equals("summery_list")) {
            // The toggle follows the item's check string: "unChecked" becomes "marked_check_ic"
            // and its id is appended to selectedIds, and the reverse removes it. Ids come from
            // getId, not getEmpID.
            if (employeeItem.getChecked().equals("unChecked")) {
                employeeItem.setChecked("marked_check_ic");
                adapter.markItem(employeeItem);
                selectedIds.add(id);
            } else if (employeeItem.getChecked().equals("marked_check_ic")) {
                employeeItem.setChecked("unChecked");
                adapter.unmarkItem(employeeItem);
                selectedIds.remove(employeeItem.getId());
            }

            //to check all CheckBox is select or not
            if (selectedIds.size() == employees.size()) {
                // Example: with three employees listed, the third selection brings
                // selectedIds.size() to 3, equal to employees.size(), so the select-all box is
                // ticked. Deselecting any one leaves 2 and unticks it.
                CheckBox checkBox = findViewById(R.id.selectAll_checkbox);
                checkBox.setChecked(true);
            } else {
                CheckBox checkBox = findViewById(R.id.selectAll_checkbox);
                checkBox.setChecked(false);
            }
            return;
        } else {
            return;
        }
        startActivity(intent);
    }

    /**
     * Builds the range dialog on each call and stores its two buttons in fields, because
     * calendarListener writes picked dates onto them. Done dismisses the dialog. Only when neither
     * button still shows its default label does it copy startDate and endDate onto the summary
     * panel labels.
     */
    public void showDateRangePicker() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_date_range_picker, null);
        builder.setView(dialogView);
        builder.setCancelable(true);

        Button doneButton;
        DateRangeCalendarView calendarView;

        startDateButton = dialogView.findViewById(R.id.startDate_btn_d);
        endDateButton = dialogView.findViewById(R.id.endDate_btn_d);
        doneButton = dialogView.findViewById(R.id.done_btn_d);
        calendarView = dialogView.findViewById(R.id.calendar);

        final AlertDialog dialog = builder.create();
        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // A button still showing its string-resource default means that end of the range
                // was never picked, or was reset by onFirstDateSelected.
                if (startDateButton.getText().toString().equals(getString(R.string.start_date)) ||
                        endDateButton.getText().toString().equals(getString(R.string.end_date))) {
                    dialog.dismiss();
                } else {
                    startDateText.setText(EmployeeUtils.toDisplayDate(startDate));
                    endDateText.setText(EmployeeUtils.toDisplayDate(endDate));
                }
            }
        });

        // to store selected start/end date we use calendarlistener
        calendarView.setCalendarListener(calendarListener);
        calendarView.setNavLeftImage(ContextCompat.getDrawable(this, R.drawable.arrow_back));
        calendarView.setNavRightImage(ContextCompat.getDrawable(this, R.drawable.arrow_front));
        dialog.show();
    }

    public void date_picker_summary_click(View v) {
        showDateRangePicker();
    }

    /**
     * Requires at least one selected id and both dates set to something other than the " "
     * placeholder; otherwise a Snackbar says which is missing. Premium users go to Summary with
     * selectedIds and the range. Others see a Toast and are sent to Premium, so startActivity runs
     * in both branches.
     */
    public void generateSummaryClick(View v) {
        Intent intent;
        if (selectedIds.size() > 0) {
            if (!startDate.equals(" ") && !endDate.equals(" ")) {
                if (isPremiumUser()) {

                    intent = new Intent(this, Summary.class);
                    // selectedIds is an ArrayList<String>, so this overload sends it as a
                    // Serializable extra.
                    intent.putExtra("empList", selectedIds);
                    intent.putExtra("start_date", startDate);
                    intent.putExtra("end_date", endDate);
                } else {
                    Toast.makeText(instance, getString(R.string.to_generate_summary_please_buy_pro), Toast.LENGTH_SHORT).show();
                    intent = new Intent(this, Premium.class);
                }
                startActivity(intent);
            } else {
                Snackbar.make(getWindow().getDecorView().getRootView(), getString(R.string.please_select_summary_date_range), Snackbar.LENGTH_LONG).show();
            }
        } else {
            Snackbar.make(getWindow().getDecorView().getRootView(), getString(R.string.please_select_employees_from_list), Snackbar.LENGTH_LONG).show();
        }
    }

    public void onBackArrowClicked(View view) {
        super.onBackPressed();
    }

    /**
     * Reads the select-all box state, then applies one of two branches. A checked box unmarks
     * every row, empties selectedIds and unticks itself. An unchecked box marks every row,
     * rebuilds selectedIds from every listed employee's id and ticks itself.
     */
    public void selectAllEmpCheckBoxClick(View v) {
        CheckBox checkBox = findViewById(R.id.selectAll_checkbox);
        if (checkBox.isChecked()) {
            adapter.unmarkAll();
            selectedIds.clear();
            checkBox.setChecked(false);
        } else {
            adapter.markAll();
            // Clearing first keeps ids from earlier single taps from appearing twice.
            selectedIds.clear();
            for (int i = 0; i < employees.size(); i++) {
                selectedIds.add(employees.get(i).getId());
            }
            checkBox.setChecked(true);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // voice search result
        if (requestCode == 9999 && resultCode == RESULT_OK) {
            // Only a result with request code 9999 and RESULT_OK is handled here. The first
            // recognition match fills the search box without submitting, and the method returns
            // without calling super.
            ArrayList<String> matches = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
            if (matches != null && matches.size() > 0) {
                String searchWrd = matches.get(0);
                if (!TextUtils.isEmpty(searchWrd)) {
                    searchView.setQuery(searchWrd, false);
                }
            }

            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // A back press first closes an open search view; only once it is closed does the activity
        // go back.
        if (searchView.isSearchOpen()) {
            searchView.closeSearch();
        } else {
            super.onBackPressed();
        }
    }


    MaterialSearchView searchView;
    EmployeeDbHelper dbHelper;
    /**
     * Summary-panel labels, looked up only in summary mode; other modes leave them null.
     */
    TextView startDateText;
    TextView endDateText;
    /**
     * Buttons inside the range dialog, reassigned each time showDateRangePicker opens it.
     */
    Button startDateButton;
    Button endDateButton;
    /**
     * A single space marks an unset end of the range; generateSummaryClick and onFirstDateSelected
     * both rely on this exact value.
     */
    String startDate = " ";
    String endDate = " ";
    /**
     * Row ids (from getId) chosen in summary mode, in tap order; sent to Summary as the list of
     * employees.
     */
    ArrayList<String> selectedIds = new ArrayList<>();


    /**
     * Order matters: dbHelper and listType must be set before loadEmployees runs at the end, and
     * in attendance mode setTodayDate must already have filled selectedDate, because the
     * background task reads all three.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_employee_list);

        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setTitle(getString(R.string.employees_list));
        binding.toolbar.setTitleTextColor(Color.parseColor("#FFFFFF"));
        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackArrowClicked(v);
            }
        });

        //To Display Ad
        if (!isPremiumUser()) {
            // Banner ads load only for non-premium users; if loading fails, onAdFailed supplies
            // the fallback.
            AdManager.getInstance().loadBannerAd(findViewById(R.id.ad_view), this);
        }
        if (shouldShowInterstitial()) {
            showInterstitialIfReady();
        }
        dbHelper = new EmployeeDbHelper(this);
        setupSearchView();
        instance = this;
        selectedItem = new Emp_Item();

        // Without the "list_type" extra the mode stays "none" and the layout's default toolbar
        // visibility is kept.
        if (getIntent().hasExtra("list_type")) {
            listType = getIntent().getStringExtra("list_type");
            // Summary mode swaps in its own toolbar and panel and presets the range. Attendance
            // mode shows the date toolbar and sets today's date. Other modes hide both extras.
            if (listType.equals("summery_list")) {
                binding.toolbarContainer.setVisibility(View.GONE);
                binding.attendanceListToolbar.setVisibility(View.GONE);
                binding.summaryToolbarLayout.setVisibility(View.VISIBLE);
                binding.summaryLayout.setVisibility(View.VISIBLE);
                startDateText = findViewById(R.id.startSDateTxt);
                endDateText = findViewById(R.id.endSDateTxt);
                // The default summary range uses getMonthEdge(0) as the start and (1) as the
                // end. Each label is set only if the formatted value contains a dash.
                String sDate = EmployeeUtils.formatCalendarDate(EmployeeUtils.getMonthEdge(0));
                startDate = sDate;// for storing date
                if (sDate.contains("-")) {
                    startDateText.setText(EmployeeUtils.toDisplayDate(sDate));// for UI showing
                }
                String eDate = (EmployeeUtils.formatCalendarDate(EmployeeUtils.getMonthEdge(1)));
                endDate = eDate;
                if (eDate.contains("-")) {
                    endDateText.setText(EmployeeUtils.toDisplayDate(eDate));
                }

            } else if (listType.equals("attendance_list")) {
                binding.attendanceListToolbar.setVisibility(View.VISIBLE);
                binding.summaryToolbarLayout.setVisibility(View.GONE);
                binding.summaryLayout.setVisibility(View.GONE);
                setTodayDate();
            } else {
                binding.attendanceListToolbar.setVisibility(View.GONE);
                binding.summaryToolbarLayout.setVisibility(View.GONE);
                binding.summaryLayout.setVisibility(View.GONE);
            }
        }

        layoutManager = new LinearLayoutManager(this);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setHasFixedSize(true);
        loadEmployees();
    }

    @Override
    public void onAdLoaded() {

    }

    @Override
    public void onAdFailed() {
        // When the primary banner fails, non-premium users get a banner from FacebookAdsManager in
        // frameContainer instead.
        if (!isPremiumUser()) {
            com.dorvivia.tech.employee.Manager.FacebookAdsManager.getInstance().loadBannerAd(this.binding.frameContainer);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.search_menu, menu);
        MenuItem item = menu.findItem(R.id.action_search);
        // Binds the search view to the menu item so that tapping the search action opens it; this
        // relies on setupSearchView having already run in onCreate.
        searchView.setMenuItem(item);
        return true;
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // On returning from another screen, attendance mode compares the record for the last
        // tapped employee on selectedDate with that row's check string and updates only that row.
        // Employee mode reloads the whole list, and other modes change nothing.
        if (listType.equals("attendance_list")) {
            if (EmployeeUtils.hasRecord(activityContext, selectedItem.getEmpID(), selectedDate) && selectedItem.getChecked().equals("unChecked")) {
                adapter.markItem(selectedItem);
            } else if (!EmployeeUtils.hasRecord(activityContext, selectedItem.getEmpID(), selectedDate) && selectedItem.getChecked().equals("marked_check_ic")) {
                adapter.unmarkItem(selectedItem);
            }
        } else if (listType.equals("employee_list")) {
            loadEmployees();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clears any search text each time the screen returns to the foreground.
        searchView.setQuery("", false);
    }

    /**
     * A first tap sets the start and drops the old end, so Done and generateSummaryClick wait for
     * the range to be completed. Completing the range sets both start and end.
     */
    private final CalendarListener calendarListener = new CalendarListener() {
        @Override
        public void onFirstDateSelected(Calendar startDate) {
            setStartDate(startDate, startDateButton);
            endDate = " ";
            endDateButton.setText(R.string.end_date);
        }

        @Override
        public void onDateRangeSelected(Calendar startDate, Calendar endDate) {
            setStartDate(startDate, startDateButton);
            setEndDate(endDate, endDateButton);
        }
    };

}
