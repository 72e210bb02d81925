/*
 * Builds a payroll summary report for a list of employees over a date range given by the launching
 * intent. onCreate loads each employee record with loadEmployee and folds that employee's
 * attendance rows into one ItemSummary with querySummary. It then appends one row view per
 * employee through addSummaryRow and adds the amounts into the grand-total fields shown at the
 * bottom. Report preferences then adjust the logo, creation date and signature, and the view
 * scrolls to the end. The export button goes through a storage-permission check to a dialog that
 * saves or shares the report as PDF or PNG through ImageSaver, and save results come back as
 * FileSavedEvent messages on the EventBus while the activity is started.
 */
package com.dorvivia.tech.employee.Activities;

import android.Manifest;
import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.dorvivia.tech.employee.models.Emp_Item;
import com.dorvivia.tech.employee.models.ItemSummary;
import com.dorvivia.tech.employee.models.Item_reports;
import com.dorvivia.tech.employeemanager.R;

import de.hdodenhof.circleimageview.CircleImageView;

import app.ui.binding.SummaryBaseBinding;

import database.EmployeeDbHelper;
import database.AttendanceDbHelper;

import org.greenrobot.eventbus.EventBus;
import events.FileSavedEvent;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import app.util.ImageSaver;
import app.util.EmployeeUtils;

import network.PermissionDialogListener;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class Summary extends BaseActivity implements PermissionDialogListener {
    /**
     * Employee ids from the "empList" intent extra; their order is the order of the rows in the
     * report.
     */
    ArrayList<String> employeeIds;
    /**
     * Both dates are the raw intent strings and are converted for display with EmployeeUtils;
     * currency is the symbol put before every amount, "$" unless a preference sets it.
     */
    String startDate, endDate, currency;
    SummaryBaseBinding binding;
    /**
     * Set to "gallery" by pdf_summary_report_click; on devices below Android M that value decides
     * whether the share dialog opens.
     */
    String shareMode= "";
    /**
     * Picks the row layout and whether profile pictures are shown; it is read from the
     * "summery_type" preference in onCreate and defaults to true.
     */
    boolean isNewStyle= true;
    int totalDays= 0;
    /**
     * Grand totals across all employees, summed and rounded to two decimals in onCreate.
     * querySummary declares locals with the same names, so it never touches these fields.
     */
    double totalPay=0 , totalDebit=0, totalBonus=0,totalNetPay=0;

    /**
     * Sums one employee's attendance rows between startDate and endDate. Money columns are parsed
     * and added up, and each attendance label is counted. A label that matches none of the six
     * strings adds to no counter but still adds its money. With no rows, every count and total
     * stays zero and the id and name stay unset.
     */
    public ItemSummary querySummary( String employeeId){
        ItemSummary summary= new ItemSummary();
        AttendanceDbHelper attendanceDb= new AttendanceDbHelper( this);
        Cursor cursor= attendanceDb.queryByEmployeeAndDates( employeeId, startDate, endDate);
        double totalPay=0, totalDebit=0, totalBonus=0,totalNetPay=0;
        int presents= 0, absents= 0, halfDays= 0,  doubleDays= 0,  overTimeDays= 0,  payedLeaves= 0;
        if( cursor != null && cursor.moveToFirst()){
            do{
                Item_reports item_reports = new Item_reports();
                item_reports.setId( cursor.getString(0));
                item_reports.setEmpid( cursor.getString(1));
                item_reports.setName(cursor.getString( 2));
                item_reports.setCdate(cursor.getString(3));
                item_reports.setAttendance(cursor.getString(4));
                item_reports.setPayment(cursor.getString(5));
                item_reports.setDebit(cursor.getString(6));
                item_reports.setNetPay(cursor.getString(7));
                item_reports.setTimeStamp(cursor.getString(8));
                item_reports.setStatus(cursor.getString(9));
                item_reports.setBonus(cursor.getString(10));

                // Id and name are rewritten from every row, so the values from the last row are
                // the ones kept.
                summary.setEmpId( item_reports.getEmpid());
                summary.setName( item_reports.getName());

                double debit = EmployeeUtils.parseNumber( item_reports.getDebit());
                double bonus = EmployeeUtils.parseNumber( item_reports.getBonus());
                double payment = EmployeeUtils.parseNumber( item_reports.getPayment());
                double netPay = EmployeeUtils.parseNumber( item_reports.getNetPay());

                totalPay+= payment;
                totalDebit+= debit;
                totalBonus+= bonus;
                totalNetPay+= netPay;

                // Matching is exact and case-sensitive, so "present" or "Half Day" would fall
                // through every branch.
                if( item_reports.getAttendance().equals("Present")){
                    presents+= 1;
                }else if( item_reports.getAttendance().equals("Absent")){
                    absents+= 1;
                }else if( item_reports.getAttendance().equals("Double")){
                    doubleDays+= 1;
                }else if( item_reports.getAttendance().equals("Half day")){
                    halfDays+= 1;
                }else if( item_reports.getAttendance().equals("Overtime")){
                    overTimeDays+= 1;
                }else if( item_reports.getAttendance().equals("Leave")){
                    payedLeaves+= 1;
                }

            }while( cursor.moveToNext());
        }
        cursor.close();
        attendanceDb.close();

        summary.setPresents( presents);
        summary.setAbsents( absents);
        summary.setHalfDays( halfDays);
        summary.setDoubleDays( doubleDays);
        summary.setOverTimeDays( overTimeDays);
        summary.setPayedLeaves( payedLeaves);
        // Every type except Absent counts as one payable day, and a half day counts as a whole day
        // here. For example, 3 Present, 1 Half day and 1 Absent give 4 payable days.
        summary.setTotalPayableDays( presents+ overTimeDays+ halfDays+ payedLeaves+ doubleDays);
        summary.setTotalPay( totalPay);
        summary.setTotalDebit( totalDebit);
        summary.setTotalBonus( totalBonus);
        summary.setTotalNetPay( totalNetPay);
        return summary;
    }

    /**
     * Copies the employee row's columns 0 to 9 into a new Emp_Item. If the query returns several
     * rows the last one wins. If it returns none, the item comes back with its fields unset.
     */
    public Emp_Item loadEmployee( String employeeId){
        Emp_Item item= new Emp_Item();
        EmployeeDbHelper employeeDb= new EmployeeDbHelper( activityContext);
        Cursor cursor= employeeDb.queryEmployeeById( employeeId);
        if( cursor!= null && cursor.moveToFirst()){
            do{
                Log.e("ohh", "yes4");
                item.setId(cursor.getString(0));
                item.setEmpID(cursor.getString(1));
                Log.e("ohh", item.getEmpID());
                item.setName(cursor.getString(2));
                item.setDesignation(cursor.getString(3));
                item.setPhoneNo(cursor.getString(4));
                item.setPay(cursor.getString(5));
                item.setAddress(cursor.getString(6));
                item.setDetails(cursor.getString(7));
                item.setStatus(cursor.getString(8));
                item.setImagePath(cursor.getString( 9));
            }while ( cursor.moveToNext());
        }
        cursor.close();
        employeeDb.close();
        return item;
    }

    /**
     * Inflates one report row, fills it and appends it to the summary container. Amounts are shown
     * as the currency symbol, a space and the value formatted with "#.##", which drops trailing
     * zeros and rounds to two places: 10.0 shows "10", 12.5 shows "12.5" and 12.456 shows "12.46".
     * This formatter uses the default locale, so its decimal separator follows the device.
     */
    private void addSummaryRow( String empId, String name, String imagePath, String pay,
                                int payableDays, double totalPay, double totalDebit,
                                double totalBonus, double totalNetPay, int  totalP,
                                int totalA, int totalH, int totalD,
                                int totalPL, int totalOT )
    {
        final int summaryBase= isNewStyle? R.layout.item_new_summary_report: R.layout.item_summary_report;
        // The container is passed so the row gets the parent's layout parameters, while
        // attachToRoot is false because the row is added explicitly at the end of the method.
        View summaryRowView = LayoutInflater.from(this).inflate(summaryBase, binding.summaryContainerLayout, false);
        TextView emp_id= summaryRowView.findViewById(R.id.id_emp_txt);
        TextView emp_name= summaryRowView.findViewById(R.id.name_emp_txt);
        TextView emp_pay= summaryRowView.findViewById(R.id.basic_pay_emp_txt);
        TextView emp_payable_days= summaryRowView.findViewById(R.id.payable_days_emp_txt);
        TextView emp_total_pay= summaryRowView.findViewById(R.id.total_pay_emp_txt);
        TextView emp_total_debit= summaryRowView.findViewById(R.id.total_debit_emp_txt);
        TextView emp_total_bonus= summaryRowView.findViewById(R.id.total_bonus_emp_txt);
        TextView emp_total_net_pay= summaryRowView.findViewById(R.id.total_net_pay_emp_txt);
        if( isNewStyle){
            final CircleImageView employee_image= summaryRowView.findViewById(R.id.employee_image);
            // The stored image path is expanded to a full path first. Glide shows the loading
            // drawable while fetching and falls back to the thumbnail drawable if loading fails.
            final String imagePath_Full= EmployeeUtils.getProfileImagePath( imagePath);
            // R.drawable.thumbnail: error drawable resource
            RequestBuilder<Drawable> requestManager= Glide.with( activityContext)
                    .load( imagePath_Full)
                    .centerCrop()
                    .placeholder( EmployeeUtils.getLoadingDrawable( activityContext))
                    .error(R.drawable.thumbnail);
            requestManager.into( employee_image);
        }

        final LinearLayout attendance_types_layout = summaryRowView.findViewById(R.id.attendance_types_layout);
        final String titleAttenTypes= "attendance_type";
        // The attendance breakdown appears only when the "attendance_type" preference is on;
        // otherwise its layout is removed from the row's layout with GONE.
        boolean attendanceTypeEnabled = prefs.getBoolean( titleAttenTypes, false);
        if( attendanceTypeEnabled){
            attendance_types_layout.setVisibility( View.VISIBLE);
            TextView emp_total_presents= summaryRowView.findViewById(R.id.presents_txt);
            TextView emp_total_absents= summaryRowView.findViewById(R.id.absents_txt);
            TextView emp_total_half_days= summaryRowView.findViewById(R.id.halfdays_txt);
            TextView emp_total_doubles= summaryRowView.findViewById(R.id.double_txt);
            TextView emp_total_overtimes= summaryRowView.findViewById(R.id.overtimes_txt);
            TextView emp_total_payed_leaves= summaryRowView.findViewById(R.id.leaves_txt);
            if( isNewStyle){
                emp_total_presents.setText( totalP+ "");
                emp_total_absents.setText( totalA+ "");
                emp_total_half_days.setText( totalH+ "");
                emp_total_doubles.setText( totalD+ "");
                emp_total_overtimes.setText( totalOT+ "");
                emp_total_payed_leaves.setText( totalPL + "");
            }else{
                // The old layout uses append instead of setText, so any text its fields already
                // hold stays in front of the number.
                emp_total_presents.append( totalP + "");
                emp_total_absents.append( totalA + "");
                emp_total_half_days.append( totalH+ "");
                emp_total_doubles.append( totalD+ "");
                emp_total_overtimes.append( totalOT+ "");
                emp_total_payed_leaves.append( totalPL+ "");
            }
        }else{
            attendance_types_layout.setVisibility( View.GONE);
        }
        DecimalFormat twoDForm = new DecimalFormat("#.##");
        emp_id.setText( empId);
        emp_name.setText( name);
        emp_pay.setText( currency+ ' '+ pay);
        emp_payable_days.setText( payableDays+ "");
        emp_total_pay.setText( currency+ ' '+ twoDForm.format( totalPay));
        emp_total_debit.setText( currency+ ' '+ twoDForm.format( totalDebit));
        emp_total_bonus.setText( currency+ ' '+ twoDForm.format( totalBonus));
        emp_total_net_pay.setText( currency+ ' '+ twoDForm.format( totalNetPay));
        binding.summaryContainerLayout.addView(summaryRowView);
    }

    /**
     * Called after the user accepts the permission explanation dialog. If either storage
     * permission is missing it asks for both under request code 1, and onRequestPermissionsResult
     * only shows a toast, so the share dialog does not open on that path. If both are already
     * granted, the share dialog opens at once.
     */
    private void requestStoragePermissionAndShare() {
// Check if you have already received the permissions or not.
        if ((checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) || (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)) {
            // Permissions not granted. You must request the permissions.
            // requestPermissions are used to request the Permissions.
            requestPermissions(new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE},1);
        }else{
            shareMode.equals("gallery");
            showShareDialog();
        }
    }

    /**
     * Turns the stored pay into a daily figure using the number of days in the month of endDate.
     * For example, an end date in February of a non-leap year passes 28. If endDate cannot be
     * parsed, the failure is logged and shown as a toast, and the calendar keeps the current date,
     * so the current month's length is used.
     */
    private String calculateDailyPay( String originalPay) {
        Date dt= EmployeeUtils.parseDate( endDate);
        Calendar calendar= Calendar.getInstance();
        if( dt != null){
            calendar.setTime( dt);
        }else{
            EmployeeUtils.logAnalyticsEvent( activityContext, getString( R.string.date_parsing_error));
            Toast.makeText( activityContext, getString( R.string.date_parsing_error), Toast.LENGTH_SHORT).show();
        }
        return EmployeeUtils.calculateDailyRate( this, originalPay, EmployeeUtils.getDaysInMonth( calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH)));
    }

    /**
     * Fills the footer's signer name, designation and today's date. The name defaults to a run of
     * spaces and the designation to "Admin". The date is formatted with English month
     * abbreviations as day, short month and four-digit year.
     */
    private void fillPrintInfo() {
        TextView reportCreationDate= findViewById( R.id.report_generate_date_txt);
        TextView summaryPrintBy= findViewById( R.id.summary_print_by_txt);
        TextView summaryPrintByName= findViewById( R.id.summary_print_by_name_txt);

        summaryPrintByName.setText( prefs.getString("admin_name", "                  "));
        summaryPrintBy.setText( prefs.getString("designation","Admin"));

        DateFormat dtPresent= new SimpleDateFormat("d MMM yyyy", Locale.ENGLISH);
        Date currentDate= Calendar.getInstance().getTime();
        String todayDate= dtPresent.format(currentDate);
        reportCreationDate.setText( todayDate);
    }

    /**
     * "no_image" marks that no logo was saved; in that case the view is hidden but keeps its
     * space. On Android M up to but not including R, the logo is loaded only when both storage
     * permissions are granted, otherwise the view stays visible and empty. Other versions load it
     * without a check.
     */
    private void loadCompanyLogo() {
        binding.companyLogoImage.setVisibility(View.VISIBLE);
        String logoPath = prefs.getString("logo_path", "no_image");
        if (!logoPath.equals("no_image")) {
            boolean isLoadLogo = true;
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            != PackageManager.PERMISSION_GRANTED ||
                            ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                                    != PackageManager.PERMISSION_GRANTED) {
                        isLoadLogo= false;
                    }
                }
            }
            if( isLoadLogo){
                EmployeeUtils.loadProfileImage( activityContext, logoPath, binding.companyLogoImage);
            }
        } else {
            binding.companyLogoImage.setVisibility( View.INVISIBLE);
        }
    }

    /**
     * Captures the scroll view's whole child, including the part that is off screen, and passes
     * the share flag on to ImageSaver, returning the saved file's path. The file is keyed by the
     * month and year of startDate.
     */
    private String captureSummaryImage(final boolean share) {
        final ScrollView scrollView= findViewById(R.id.scrollViewSummary);
        int totalHeight = scrollView.getChildAt(0).getHeight();
        int totalWidth = scrollView.getChildAt(0).getWidth();
        Bitmap bmp= ImageSaver.captureView( scrollView, totalHeight, totalWidth);
        String monthYearKey= EmployeeUtils.toMonthYearKey( EmployeeUtils.toDisplayDate( startDate));
        return ImageSaver.saveReportImage( bmp, this, monthYearKey, "Summary", share);
    }

    private void scrollToBottom() {
        // Scroll to the bottom of the ScrollView
        final ScrollView scrollView= findViewById(R.id.scrollViewSummary);
        // Posting defers the scroll until the rows added in onCreate have been laid out; scrolling
        // earlier would use the height before they were measured.
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                scrollView.fullScroll(ScrollView.FOCUS_DOWN);
            }
        });
    }

    /**
     * Must run after fillPrintInfo, because it overwrites the date and signature that method
     * writes. Blanked fields get spaces instead of an empty string.
     */
    private void applyReportSettings( ) {
        final boolean logo= prefs.getBoolean("company_logo_in_report", true);
        if( logo){
            loadCompanyLogo();
            // The same view as binding.companyLogoImage; a saturation of 0 in the color matrix
            // renders the logo in grayscale.
            ImageView imageView= findViewById( R.id.company_logo_image);
            final boolean blackAndWhite= prefs.getBoolean("company_logo_bw_in_report", false);
            if( blackAndWhite){
                ColorMatrix matrix = new ColorMatrix();
                matrix.setSaturation(0);
                ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);
                imageView.setColorFilter(filter);
            }
        }else{
            binding.companyLogoImage.setVisibility(View.INVISIBLE);
        }
        final boolean creationDate= prefs.getBoolean("creation_date", true);
        if( ! creationDate){
            TextView reportCreationDate= findViewById( R.id.report_generate_date_txt);
            final String emptySpace= "               ";// 15 spaces
            reportCreationDate.setText( emptySpace);
        }
        final boolean autoSign= prefs.getBoolean("auto_signature", true);
        if( ! autoSign){
            TextView summaryPrintByName= findViewById( R.id.summary_print_by_name_txt);
            final String emptySpaces= "             ";// 13 spaces
            summaryPrintByName.setText( emptySpaces);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters: the binding, currency and style must be set before rows are built,
        // and the print info must be filled before applyReportSettings can blank it.
        super.onCreate(savedInstanceState);
        binding= DataBindingUtil.setContentView(this, R.layout.activity_summary);
        EmployeeUtils.logAnalyticsEvent( this, "summary_generated");
        final String defaultCurrency= "$";
        currency= prefs.getString("currency_symbol", defaultCurrency);
        isPremiumUser();
        requestAppRating();
        // The cast expects the extra to be an ArrayList of strings; the loop below needs it to be
        // present.
        employeeIds = (ArrayList<String>) getIntent().getSerializableExtra("empList");
        startDate= getIntent().getStringExtra("start_date");
        endDate= getIntent().getStringExtra("end_date");
        final String summeryStyle= "summery_type";
        isNewStyle= prefs.getBoolean(summeryStyle, true);
        if( isNewStyle ){
            binding.footerLayout.setVisibility(View.GONE);
        }
        binding.startDateEtRepTxt.setText( EmployeeUtils.toDisplayDate( startDate) );
        binding.endDateTxtRepTxt.setText( EmployeeUtils.toDisplayDate( endDate) );
        totalDays= EmployeeUtils.daysBetween( startDate, endDate);
        binding.summaryDaysRangeTxt.setText( totalDays+ "");
        binding.companyNameTxt.setText( prefs.getString("company_name", "no_name"));
        for( int i=0; i< employeeIds.size(); i++){
            Emp_Item emp_item= loadEmployee( employeeIds.get(i));
             // The attendance query below uses the employee id stored in the record, column 1, not
             // the id taken from the intent list.
             String empId= emp_item.getEmpID();
            Log.e("empId", employeeIds.get(i));
             String employeeName= emp_item.getName();
             String imagePath= emp_item.getImagePath();
            String pay= emp_item.getPay();
            final String payRateType= "pay_convert";
            ItemSummary summary= querySummary( empId);
            int totalPayableDays= summary.getTotalPayableDays();
            double totalPay= summary.getTotalPay();
            double totalDebit= summary.getTotalDebit();
            double totalBonus= summary.getTotalBonus();
            double totalNetPay= summary.getTotalNetPay();
            int totalP= summary.getPresents();
            int totalA= summary.getAbsents();
            int totalH= summary.getHalfDays();
            int totalD= summary.getDoubleDays();
            int totalPL= summary.getPayedLeaves();
            int totalOT= summary.getOverTimeDays();
            // Each employee's amounts go into the running totals, which are then rounded through a
            // format and parse round trip. English symbols keep the decimal point a dot for
            // parseNumber. For example, 100.456 becomes 100.46, and adding 50.3 next gives 150.76.
            this.totalPay+= totalPay;
            this.totalDebit+= totalDebit;
            this.totalBonus+= totalBonus;
            this.totalNetPay+= totalNetPay;
            DecimalFormat twoDForm = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.ENGLISH));
            this.totalPay= EmployeeUtils.parseNumber( twoDForm.format( this.totalPay));
            this.totalDebit= EmployeeUtils.parseNumber( twoDForm.format( this.totalDebit));
            this.totalBonus= EmployeeUtils.parseNumber( twoDForm.format( this.totalBonus));
            this.totalNetPay= EmployeeUtils.parseNumber( twoDForm.format( this.totalNetPay));
            boolean prefPayConvert= prefs.getBoolean(payRateType, false);
            // Only the displayed basic pay is converted to a daily rate; the totals above are not
            // affected.
            if( prefPayConvert){
                pay= calculateDailyPay( pay);// pay= daily pay
            }
            // Each row gets this employee's own unrounded amounts; only the grand totals are
            // rounded.
            addSummaryRow( empId, employeeName, imagePath,pay,
                    totalPayableDays,totalPay,totalDebit, totalBonus,
                    totalNetPay, totalP, totalA, totalH, totalD, totalPL, totalOT);
        }
        // The totals are joined to the text as doubles, so they use Java's default number text
        // instead of DecimalFormat: 150.0 shows as "150.0".
        binding.totalPayEmpSummaryTxt.setText( currency+ ' '+ this.totalPay);
        binding.totalDebitSummaryTxt.setText( currency+ ' '+ this.totalDebit);
        binding.totalBonusSummaryTxt.setText( currency+ ' '+ this.totalBonus);
        binding.totalNetPaySummaryTxt.setText( currency+ ' '+ this.totalNetPay);
        fillPrintInfo();
        applyReportSettings();
        scrollToBottom();
    }

    /**
     * Shows the export dialog with four actions, as the SMS button is hidden. Each action logs an
     * analytics event, dismisses the dialog, saves the report and then calls
     * shouldShowInterstitial. The PNG save button calls captureSummaryImage with true, while the
     * PNG share button passes false and shares the returned path.
     */
    public void showShareDialog(){
        final AlertDialog.Builder builder= new AlertDialog.Builder(activityContext);
        View v= getLayoutInflater().inflate(R.layout.dialog_share_report, null);
        builder.setView(v);
        builder.setCancelable(true);
        Button pdf_export_btn= v.findViewById(R.id.pdf_btn);
        Button img_export_btn= v.findViewById(R.id.image_btn);
        Button sms_export_btn= v.findViewById(R.id.sms_btn);
        sms_export_btn.setVisibility(View.GONE);
        Button share_pdf_btn= v.findViewById(R.id.share_pdf_btn);
        Button share_image_btn= v.findViewById(R.id.share_png_btn);
        final AlertDialog alertDialog= builder.create();
        pdf_export_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                EmployeeUtils.logAnalyticsEvent( activityContext,"save_as_pdf_clicked");
                // Export as PDF
                ImageSaver.exportPdfReport( Summary.this, binding.scrollViewLayout.getId(),
                        "Summary", startDate, false);
                shouldShowInterstitial();
            }
        });
        img_export_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Export as PNG
                captureSummaryImage(true);
                EmployeeUtils.logAnalyticsEvent( activityContext,"save_as_png_clicked");
                alertDialog.dismiss();
                shouldShowInterstitial();
            }
        });
        share_pdf_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                EmployeeUtils.logAnalyticsEvent( activityContext,"share_pdf_clicked");
                // The path returned by the PDF export is handed straight to shareFile.
                String pdfPath= ImageSaver.exportPdfReport( Summary.this, binding.scrollViewLayout.getId(),
                        "Summary", startDate, false);
                EmployeeUtils.shareFile( activityContext, pdfPath);
                shouldShowInterstitial();
            }
        });
        share_image_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                EmployeeUtils.logAnalyticsEvent( activityContext,"share_png_clicked");
                String imagePath= captureSummaryImage( false);
                EmployeeUtils.shareFile( activityContext, imagePath);
                shouldShowInterstitial();
            }
        });
        alertDialog.show();
    }

    /**
     * Entry point for the export button. From Android M on, it opens the share dialog only when
     * both storage permissions are held. Below M, no runtime check is made, and because shareMode
     * was just set to "gallery" the dialog opens.
     */
    public void pdf_summary_report_click( View view) {
        shareMode= "gallery";
        if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if( ContextCompat.checkSelfPermission( activityContext, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED ||
                    ContextCompat.checkSelfPermission( activityContext, Manifest.permission.READ_EXTERNAL_STORAGE)
                            != PackageManager.PERMISSION_GRANTED ){
                // Without storage permissions the permission dialog is shown with this activity as its
                // PermissionDialogListener. Its onPositiveClick then requests permissions or opens the dialog.
                EmployeeUtils.showPermissionsDialog( activityContext, this);
            }else{
                showShareDialog();
            }
        }else{
            if( shareMode.equals("gallery")){
                showShareDialog();
            }
        }
    }

    /**
     * Declining the permission explanation leaves the screen as it is.
     */
    @Override
    public void onNegativeClick() {
    }

    @Override
    public void onPositiveClick() {
        requestStoragePermissionAndShare();
    }

    /**
     * Delivered on the main thread, so the dialog and toast can be shown directly from the
     * handler.
     */
    @Subscribe(threadMode= ThreadMode.MAIN)
    public void onFileSaved( FileSavedEvent event){
        // A successful save shows the confirmation dialog; a failed one shows a short error toast.
        if( event.getResult().isSuccess() ){
            EmployeeUtils.showConfirmSaveDialog( activityContext);
        }else{
            // Failure
            Toast.makeText( activityContext, getString( R.string.error_file_not_saved), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration is paired with onStop, so save events posted while the activity is stopped
        // are not received here.
        EventBus.getDefault().register( this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister( this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 1 is handled, and only the first result is checked. That result is
        // WRITE_EXTERNAL_STORAGE, the first permission asked for. Either outcome only shows a
        // toast, so the user must press export again.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1: {
// If request is cancelled, the result arrays are empty.
                if( grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED ){
                    String permissionsGranted= getString( R.string.permissions_granted);
                    Toast.makeText( activityContext, permissionsGranted, Toast.LENGTH_SHORT).show();
                }else{
                    String permissionsNotGranted= getString( R.string.permission_for_storage_not_granted);
                    Toast.makeText(this, permissionsNotGranted, Toast.LENGTH_SHORT).show();
                }
                break;
            }
        }
    }

    /**
     * Calls the inherited back behavior directly through super.
     */
    public void onBackArrowClicked(View view) {
        super.onBackPressed();
    }
}
