/*
 * Takes the employee id from the launching intent's "id" extra, queries that row and copies its
 * columns into string fields, which bindEmployeeViews puts on screen. onRestart queries again, so
 * edits made in AddEmployee (opened with the "updateEmp" extra) show on return. Deleting removes
 * the row by the same id and finishes the screen. The pay can also be shown as a monthly figure
 * when the "pay_convert" preference is on.
 */
package com.dorvivia.tech.employee.Activities;

import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.dorvivia.tech.employee.Manager.AdManager;
import com.dorvivia.tech.employee.Manager.FacebookAdsManager;
import com.dorvivia.tech.employeemanager.R;

import de.hdodenhof.circleimageview.CircleImageView;

import app.ui.binding.AbstractEmployeeProfileBinding;

import database.EmployeeDbHelper;

import network.AdCallback;

import java.text.DecimalFormat;

import app.util.EmployeeUtils;

/**
 * Shows one employee record from EmployeeDbHelper, with edit and delete actions.
 */
public class EmployeeDetails extends BaseActivity implements AdCallback {

    /**
     * Built when the activity object is constructed, with this activity as its context.
     */
    EmployeeDbHelper database = new EmployeeDbHelper(this);
    TextView empIdText, nameText, designationText, phoneText, payText, addressText, detailsText,
            joiningText;
    CircleImageView profileImage;
    /**
     * employeeId stays "" when the intent has no "id" extra. The delete handler checks for this
     * and shows not_found instead of deleting.
     */
    String employeeId = "", empId = "", joiningDate = "", name = "", designation = "", phone = "", pay = "", address = "", details = "", status = "", imagePath = "No_Image";

    AbstractEmployeeProfileBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_employee_details);
        if (!isPremiumUser()) {
            AdManager.getInstance().loadNativeAd(binding.nativeAdFrameLayout, R.layout.ad_native_layout, this, this);
        }
        if (shouldShowInterstitial()) {
            showInterstitialIfReady();
        }
        empIdText = findViewById(R.id.empid_txt);
        joiningText = findViewById(R.id.joining_txt);
        nameText = findViewById(R.id.name_txt);
        designationText = findViewById(R.id.desig_txt);
        phoneText = findViewById(R.id.phone_no_txt);
        payText = findViewById(R.id.pay_txt);
        addressText = findViewById(R.id.address_txt);
        detailsText = findViewById(R.id.details_txt);

        profileImage = findViewById(R.id.profile_emp);
        if (getIntent().hasExtra("id")) {
            employeeId = getIntent().getStringExtra("id");
        }
        loadEmployee();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        loadEmployee();
    }

    @Override
    public void onAdLoaded() {

    }

    @Override
    public void onAdFailed() {
        if (!isPremiumUser()) {
            FacebookAdsManager.getInstance().loadNativeAd(binding.nativeAdFrameLayout, R.layout.native_ad_facebook_layout);
        }
    }

    /**
     * The current id is passed as "updateEmp". onRestart reloads the row when the user comes back,
     * so the edited values appear.
     */
    public void edit_click(View v) {
        if (shouldShowInterstitial()) {
            showInterstitialIfReady();
        }
        Intent i = new Intent(this, AddEmployee.class);
        i.putExtra("updateEmp", employeeId);
        startActivity(i);
    }

    public void delete_click(View v) {
        showDeleteDialog();
    }

    public void onBackArrowClicked(View view) {
        super.onBackPressed();
    }

    private void showDeleteDialog() {

        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_confirm_delete, null);

        Dialog dialog = new Dialog(this);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent window background lets the inflated layout's own shape show without the
        // default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        dialog.setContentView(dialogView);
        Button cancelBtn = dialogView.findViewById(R.id.cancel_btn_del);
        Button deleteBtn = dialogView.findViewById(R.id.delete_btn_del);

        TextView txtTitle = dialogView.findViewById(R.id.disc_txt);
        txtTitle.setText(getString(R.string.you_want_to_delete_this_employee));

        dialog.setCancelable(true);

        dialog.show();

        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        deleteBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The dialog is closed first. After a delete, finish() leaves this screen, since
                // there is no row left to show.
                if (employeeId.length() > 0) {
                    database.deleteEmployee(employeeId);
                    if (shouldShowInterstitial()) {
                        showInterstitialIfReady();
                    }
                    finish();

                } else {
                    Toast.makeText(activityContext, getString(R.string.not_found), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void loadEmployee() {
        Cursor res = database.queryEmployeeById(employeeId);

        // Every returned row is copied and bound in turn, so if more than one row comes back, the
        // last one stays on screen. The column order is fixed: 0 id, 1 employee number, 2 name, 3
        // designation, 4 phone, 5 pay, 6 address, 7 details, 8 status, 9 image path, 10 joining
        // date.
        if (res != null && res.moveToFirst()) {    // Check res for null

            do {

                // employeeId is overwritten from column 0, and that value is what edit and delete
                // use afterwards.
                employeeId = res.getString(0);
                empId = res.getString(1);
                name = res.getString(2);
                designation = res.getString(3);
                phone = res.getString(4);
                pay = res.getString(5);
                address = res.getString(6);
                details = res.getString(7);
                status = res.getString(8);
                imagePath = res.getString(9);
                joiningDate = res.getString(10);

                bindEmployeeViews();
            } while (res.moveToNext());
        }
        res.close();
    }

    private void bindEmployeeViews() {
        EmployeeUtils.loadProfileImageWithPlaceholder(this, imagePath, profileImage, 2131231240);
        empIdText.setText(empId);
        nameText.setText(name);
        designationText.setText(designation);
        phoneText.setText(phone);
        payText.setText(pay);
        addressText.setText(address);
        detailsText.setText(details);
        joiningText.setText(EmployeeUtils.toDisplayDate(joiningDate));
        // With "pay_convert" on, the pay is parsed and multiplied by 30, then formatted with at
        // most two decimals. For example, pay "150" gives 4500.0 and shows the monthly label, " /-
        // " and "4500". Otherwise the view is made INVISIBLE, so it still keeps its space in the
        // layout.
        if (prefs.getBoolean("pay_convert", false)) {
            Double monthly = EmployeeUtils.parseNumber(pay) * 30.0;
            DecimalFormat df = new DecimalFormat("#.##");
            binding.monthlyText.setText(getString(R.string.monthly) + " /- " + df.format(monthly));
        } else {
            binding.monthlyText.setVisibility(View.INVISIBLE);
        }
    }
}
