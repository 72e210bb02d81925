/*
 * Registers a new employee or edits an existing one, depending on whether the launching intent
 * carries the "updateEmp" extra. A save first runs validateForm, then copies the views into the
 * string fields in add_emp or update_click. It then writes to EmployeeDbHelper on an AsyncTask,
 * whose onPostExecute reports success or marks the id field as a duplicate. A profile photo comes
 * from the cropper activity, and onActivityResult sets imageChanged and decodes the crop into
 * bitmap, which both save tasks write to storage before the database call. The joining date picker
 * stores joiningDate as yyyy-MM-dd, and both save paths pass it on unchanged.
 */
package com.dorvivia.tech.employee.Activities;

import android.Manifest;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.dorvivia.tech.employee.Manager.AdManager;
import com.dorvivia.tech.employee.Manager.FacebookAdsManager;
import com.dorvivia.tech.employeemanager.R;
import com.google.android.material.snackbar.Snackbar;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import app.ui.binding.ProfileEditBindingBase;
import app.util.EmployeeUtils;
import app.util.ImageSaver;
import database.EmployeeDbHelper;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;
import network.AdCallback;
import network.PermissionDialogListener;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * The activity is its own listener for the permission explanation dialog and for AdManager, so
 * those callbacks arrive in the methods at the bottom of this class.
 */
public class AddEmployee extends BaseActivity implements PermissionDialogListener, AdCallback {
    EditText empIdEdit, nameEdit, designationInput, payInput, phoneInput, addressInput, detailsInput;
    /**
     * Snapshot of the form taken just before a save task starts; the background task reads these
     * strings rather than the views, and rewrites pay with its rounded value.
     */
    String empId, fullName, designation, pay, phone, address, details;
    TextView joiningDateText;
    EmployeeDbHelper employeeDb;
    String pickSource = "";
    /**
     * imagePath holds the stored image name, where "no_image" means no photo; recordId is the
     * database key of the row being edited and stays empty when adding.
     */
    String imagePath, recordId = "";
    Context context;
    Bitmap bitmap;
    Uri imageUri;
    /**
     * Authority string of the app's file provider, built from the package name in onCreate.
     */
    private String providerAuthority;
    public Uri photoUri;
    /**
     * Becomes true only through a crop result; the save tasks use it to decide whether bitmap must
     * be written to storage to produce a new imagePath.
     */
    boolean imageChanged = false;
    /**
     * Empty until a date is picked or loaded from the row; validateForm rejects the form while it
     * is empty.
     */
    String joiningDate = "";
    ProfileEditBindingBase binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is inflated first because the ad loader and the later image loads write into
        // its views.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_employee);
        // Ads load only for non-premium users; the result comes back through onAdLoaded or
        // onAdFailed because this activity is passed as the callback.
        if(!isPremiumUser()){
            AdManager.getInstance().loadNativeAd(binding.adsLayout, R.layout.ad_native_layout, this, this);
        }
        if(shouldShowInterstitial()){
            showInterstitialIfReady();
        }
        context = this;
        providerAuthority = getPackageName() + ".provider";
        employeeDb = new EmployeeDbHelper(this);
        joiningDateText = findViewById(R.id.joining_date_txt);
        empIdEdit = findViewById(R.id.emp_id_register);
        nameEdit = findViewById(R.id.name);
        designationInput = findViewById(R.id.desig);
        payInput = findViewById(R.id.pay);
        phoneInput = findViewById(R.id.phone_no);
        addressInput = findViewById(R.id.address_et);
        detailsInput = findViewById(R.id.details_et);
        // With the "pay_convert" preference on, the pay field is treated as a daily rate and a
        // monthly figure is shown under it; otherwise that label is hidden but still keeps its
        // space, since INVISIBLE is used rather than GONE.
        if (prefs.getBoolean("pay_convert", false)) {
            setupPayWatcher();
        } else {
            binding.monthlyTxt.setVisibility(View.INVISIBLE);
        }
        // Edit mode swaps the add and clear buttons for the update button and fills the form from
        // the row whose key came in the extra.
        if (getIntent().hasExtra("updateEmp")) {
            findViewById(R.id.add_btns_layout).setVisibility(View.GONE);
            findViewById(R.id.update_btn).setVisibility(View.VISIBLE);
            recordId = getIntent().getStringExtra("updateEmp");
            loadEmployeeData();
        }
        binding.toolbarBackArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * Columns are read by fixed position: 0 key, 1 employee id, 2 name, 3 designation, 4 phone, 5
     * pay, 6 address, 7 details, 9 image name, 10 joining date in yyyy-MM-dd form, which is
     * converted for display.
     */
    private void loadEmployeeData() {
        Cursor cursor = employeeDb.queryEmployeeById(recordId);
        if (cursor != null && cursor.moveToFirst()) {
            do {
                recordId = cursor.getString(0);
                empIdEdit.setText(cursor.getString(1));
                nameEdit.setText(cursor.getString(2));
                designationInput.setText(cursor.getString(3));
                phoneInput.setText(cursor.getString(4));
                payInput.setText(cursor.getString(5));
                addressInput.setText(cursor.getString(6));
                detailsInput.setText(cursor.getString(7));
                cursor.getString(8);
                imagePath = cursor.getString(9);
                joiningDate = cursor.getString(10);
                joiningDateText.setText(EmployeeUtils.toDisplayDate(joiningDate));
                Log.e("filePath", imagePath);
                // "no_image" is the marker addEmployee stores when no photo was chosen; any other
                // value is resolved to a file path and loaded with a spinner placeholder, falling
                // back to dp_placeholder if loading fails.
                if (!imagePath.equals("no_image")) {
                    CircularProgressDrawable spinnerDrawable = new CircularProgressDrawable(this);
                    spinnerDrawable.setStrokeWidth(5f);
                    spinnerDrawable.setCenterRadius(30f);
                    spinnerDrawable.start();
                    final String filePath = EmployeeUtils.getProfileImagePath(imagePath);
                    Log.e("filePath", filePath);
                    Glide.with(this)
                            .load(filePath)
                            .centerCrop()
                            .placeholder(spinnerDrawable)
                            .error(R.drawable.dp_placeholder).
                            into(binding.profile);
                }
            } while (cursor.moveToNext());
        }
        cursor.close();
    }

    /**
     * Writes the edited values to row recordId off the main thread; unlike addEmployee, an
     * unchanged photo keeps the imagePath that loadEmployeeData read from the row.
     */
    private void updateEmployee(final Context context) {
        AsyncTask<Void, Void, Boolean> updateEmployeeDetail = new AsyncTask<Void, Void, Boolean>() {
            @Override
            protected void onPreExecute() {
                showLoadingDialogWithMessage(getString(R.string.updating_employee));
                super.onPreExecute();
            }

            @Override
            protected Boolean doInBackground(Void... voids) {
                if (imageChanged) {
                    imagePath = ImageSaver.saveProfileImage(bitmap, context);
                }
                // Pay is rounded to at most two decimals and stored as the string of a Double, so
                // "1234.567" becomes "1234.57" and "1500" becomes "1500.0"; English symbols keep
                // the separator a dot so the formatted text parses back the same way on any device
                // locale.
                Double payDouble = EmployeeUtils.parseNumber(pay);
                DecimalFormat df = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.ENGLISH));
                String formate = df.format(payDouble);
                Double formatedDouble = EmployeeUtils.parseNumber(formate);
                pay = String.valueOf(formatedDouble);

                // The attendance column is written as "false" here, as it is on insert.
                String attend = "false";
                employeeDb = new EmployeeDbHelper(context);
                if (employeeDb.updateEmployee(recordId, empId, fullName, designation, phone, pay, address, details, attend, imagePath, joiningDate)) {
                    return true;
                } else {
                    return false;
                }
            }

            @Override
            protected void onPostExecute(Boolean flag) {
                hideProgressDialog();
                if (flag) {
                    if(shouldShowInterstitial()){
                        showInterstitialIfReady();
                    }
                    Snackbar.make(getWindow().getDecorView().getRootView(), getString(R.string.employee_data_updated), Snackbar.LENGTH_LONG).show();
                    // Calls the base class back handler directly, so the screen closes right after
                    // the success message is queued.
                    AddEmployee.super.onBackPressed();
                } else {
                    // A false return from the employeeDb is reported as a duplicate employee id,
                    // whatever caused the failure.
                    empIdEdit.setError(getString(R.string.duplicate_value));
                    Snackbar.make(getWindow().getDecorView().getRootView(), "Error", Snackbar.LENGTH_LONG).show();
                }
            }
        };
        updateEmployeeDetail.execute();
    }

    /**
     * Used after a successful insert and by the clear button; imagePath is emptied and
     * imageChanged reset, so the next insert stores "no_image" unless a new crop arrives.
     */
    public void clearForm() {
        empIdEdit.setText("");
        nameEdit.setText("");
        empIdEdit.setText("");
        designationInput.setText("");
        phoneInput.setText("");
        payInput.setText("");
        addressInput.setText("");
        detailsInput.setText("");
        imagePath = "";
        imageChanged = false;
        photoUri = null;
        binding.profile.setImageResource(R.drawable.ic_person);
        joiningDate = "";
        joiningDateText.setText(joiningDate);
    }

    /**
     * Keeps the monthly label at thirty times the entered pay on every edit, e.g. 250.5 shows 7515
     * and 33.333 shows 999.99; an empty field shows 0. This formatter uses the device's default
     * symbols, unlike the English-locale formatter in the save tasks.
     */
    public void setupPayWatcher() {
        TextView monthlyTxt = findViewById(R.id.monthly_txt);
        payInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String payStr = payInput.getText().toString();
                if (payStr.equals("")) {
                    monthlyTxt.setText("Monthly /- 0");
                } else {
                    Double paymDouble = (EmployeeUtils.parseNumber(payStr) * 30);
                    DecimalFormat df = new DecimalFormat("#.##");
                    monthlyTxt.setText("Monthly /- " + df.format(paymDouble));
                }
            }
        });
    }

    /**
     * Inserts a new row off the main thread; without a new crop the image name is forced to
     * "no_image" so the list and edit screens skip image loading for it.
     */
    private void addEmployee(final Context context) {
        AsyncTask<Void, Void, Boolean> createNewEmployee = new AsyncTask<Void, Void, Boolean>() {
            @Override
            protected void onPreExecute() {
                showLoadingDialogWithMessage(getString(R.string.adding_employee));
                super.onPreExecute();
            }

            @Override
            protected Boolean doInBackground(Void... voids) {
                if (imageChanged) {
                    imagePath = ImageSaver.saveProfileImage(bitmap, context);
                } else {
                    imagePath = "no_image";
                }
                employeeDb = new EmployeeDbHelper(context);
                Double payDouble = (EmployeeUtils.parseNumber(pay));

                DecimalFormat df = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.ENGLISH));
                String formate = df.format(payDouble);
                Double formatedDouble = EmployeeUtils.parseNumber(formate);
                pay = String.valueOf(formatedDouble);

                String attend = "false";
                // Any false result from insertEmployee is shown in onPostExecute as a duplicate
                // employee id, whatever the cause.
                if (employeeDb.insertEmployee(empId, fullName, designation, phone, pay, address, details, attend, imagePath, joiningDate)) {
                    return true;
                } else {
                    return false;
                }
            }

            @Override
            protected void onPostExecute(Boolean flag) {
                hideProgressDialog();
                if (flag) {
                    Snackbar.make(getWindow().getDecorView().getRootView(), getString(R.string.employee_registered), Snackbar.LENGTH_LONG).show();
                    // The form is cleared and focus returned to the id field so the next employee
                    // can be entered at once; the interstitial check comes after.
                    clearForm();
                    empIdEdit.requestFocus();
                    if(shouldShowInterstitial()){
                        showInterstitialIfReady();
                    }
                } else {
                    empIdEdit.setError(getString(R.string.duplicate_value));
                    Snackbar.make(getWindow().getDecorView().getRootView(), getString(R.string.error), Snackbar.LENGTH_LONG).show();
                }
            }
        };
        createNewEmployee.execute();
    }

    /**
     * Shows the cropped image at once through Glide, and separately decodes it into bitmap for the
     * save tasks. ImageDecoder is used from API 28, and MediaStore.getBitmap before that. If
     * decoding throws, bitmap keeps its previous value and a toast shows the exception.
     */
    public void setImageUri(Uri imageUri) {
        this.imageUri = imageUri;
        Glide.with(this).load(imageUri).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL).priority(Priority.IMMEDIATE).error(R.drawable.ic_person)
                .into(binding.profile);
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                ImageDecoder.Source source = ImageDecoder.createSource(this.getContentResolver(), imageUri);
                bitmap = ImageDecoder.decodeBitmap(source);
            } else {
                bitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), imageUri);
            }
        } catch (Exception e) {
            Toast.makeText(context, getString(R.string.error) + e, Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    /**
     * Checks fields in this order and stops at the first failure: id, joining date, name,
     * designation, phone, pay. Only one error is marked per call. Pay must parse to more than
     * zero, so "0" or "0.00" fail just like an empty field.
     */
    public boolean validateForm() {
        boolean flag = true;
        EditText reqEdit = null;
        // Trimming makes a field of only spaces count as empty.
        if (empIdEdit.getText().toString().trim().length() < 1) {
            empIdEdit.setError(getString(R.string.unique_identity_required));
            reqEdit = empIdEdit;
            flag = false;
        } else if(joiningDate.length()<1){
            Snackbar.make(getWindow().getDecorView().getRootView(), getString(R.string.joining_date_required), Snackbar.LENGTH_LONG).show();
            return false;
        }else   if (nameEdit.getText().toString().trim().length() < 1) {
            nameEdit.setError(getString(R.string.full_name_required));
            reqEdit = nameEdit;
            flag = false;
        } else if (designationInput.getText().toString().trim().length() < 1) {
            designationInput.setError(getString(R.string.designation_required));
            reqEdit = designationInput;
            flag = false;
        } else if (phoneInput.getText().toString().trim().length() < 1) {
            phoneInput.setError(getString(R.string.phone_number_required));
            reqEdit = phoneInput;
            flag = false;
        } else if (payInput.getText().toString().trim().length() < 1 || EmployeeUtils.parseNumber(payInput.getText().toString()) <= 0.0) {
            payInput.setError(getString(R.string.basic_pay_required));
            reqEdit = payInput;
            flag = false;
        }
        // Every branch that clears flag also sets reqEdit, so focus moves to the failing field.
        if (!flag) {
            reqEdit.requestFocus();
        }
        return flag;
    }

    /**
     * Click handler for the add button that logs an analytics event, hides the keyboard,
     * validates, then snapshots the fields and starts the insert task.
     */
    public void add_emp(View v) {
        EmployeeUtils.logAnalyticsEvent(activityContext, "add_employee");
        try {
            // getCurrentFocus can return null when no view has focus; the catch absorbs that case
            // so validation still runs.
            InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), 0);
        } catch (Exception ignored) {
        }
        boolean flag = validateForm();
        if (!flag) {
            Snackbar.make(getWindow().getDecorView().getRootView(), getString(R.string.error), Snackbar.LENGTH_LONG).show();
        } else {
            // Values are taken untrimmed; trimming is used only for the emptiness checks above.
            empId = empIdEdit.getText().toString();
            fullName = nameEdit.getText().toString();
            designation = designationInput.getText().toString();
            pay = payInput.getText().toString();
            phone = phoneInput.getText().toString();
            address = addressInput.getText().toString();
            details = detailsInput.getText().toString();
            addEmployee(activityContext);
        }

    }

    public void clear_emp(View v) {
        clearForm();
    }

    public void onBackArrowClicked(View v) {
        super.onBackPressed();
    }

    /**
     * Opens a date picker that starts at today. The label shows day, short month name and year,
     * while joiningDate gets the zero-padded yyyy-MM-dd form, e.g. day 5 with monthOfYear 2 gives
     * a stored month of "03" and day "05".
     */
    public void joiningDateClick(View v) {
        final Calendar c = Calendar.getInstance();
        int mYear = c.get(Calendar.YEAR); // current year
        int mMonth = c.get(Calendar.MONTH); // current month
        int mDay = c.get(Calendar.DAY_OF_MONTH); // current day

        DatePickerDialog datePickerDialog = new DatePickerDialog(activityContext,
                new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {

                        joiningDateText.setText(dayOfMonth + " " + EmployeeUtils.getShortMonthName(monthOfYear) + " " + year + " ");
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
                        Calendar calender = Calendar.getInstance();
                        // monthOfYear is zero-based just like Calendar's month field, so it is
                        // passed to Calendar.set without adjustment.
                        calender.set(year,monthOfYear,dayOfMonth);
                        joiningDate = sdf.format(calender.getTime());
                    }
                }, mYear, mMonth, mDay);
        // Capping the maximum at the current time prevents a future joining date.
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        datePickerDialog.show();

        // The dialog's buttons exist only after show(), so the recoloring must follow it.
        datePickerDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.button_blue));
        datePickerDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.gray_edittxt_hint));

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful result for the crop request code is handled; imageChanged is set
        // before the crop is decoded by setImageUri.
        if (resultCode == RESULT_OK && requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImageView.CropResult result = CropImage.getActivityResult(data);
            binding.cropImageView.setVisibility(View.GONE);
            imageChanged = true;
            if (resultCode == RESULT_OK) {
                Uri resultUri = result.getUri();
                setImageUri(resultUri);
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                Exception error = result.getError();
                Toast.makeText(context, "Exception" + error, Toast.LENGTH_SHORT).show();
                imageChanged = false;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);

    }

    /**
     * On API 23 and later, a missing storage or camera permission shows the explanation dialog,
     * whose positive button leads to requestCameraPermissions; earlier versions grant permissions
     * at install, so the cropper opens directly.
     */
    public void profile_click(View v) {
        pickSource = "gallery";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(activityContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(activityContext, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(activityContext, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                EmployeeUtils.showPermissionsDialog(this, this);
            } else {
                startCropper();
            }
        } else {
            startCropper();
        }
    }

    /**
     * Configures the cropper for a square photo: a fixed 1:1 ratio, an 816 by 816 output size and
     * compression quality 60. The result returns through onActivityResult.
     */
    private void startCropper() {
        CropImage.activity()
                .setGuidelines(CropImageView.Guidelines.ON)
                .setActivityTitle("Cropper")
                .setAllowRotation(true)
                .setFixAspectRatio(true)
                .setAutoZoomEnabled(true)
                .setOutputCompressQuality(60)
                .setRequestedSize(816, 816)
                .setAspectRatio(1, 1)
                .start(this);

    }

    /**
     * Request code 1001 matches requestCameraPermissions; only the first grant result, the camera,
     * decides whether the cropper opens.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1001: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startCropper();
                } else {
                    Toast.makeText(activityContext, getString(R.string.permission_for_storage_not_granted), Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    @Override
    public void onPositiveClick() {
        requestCameraPermissions();
    }

    /**
     * Edit-mode counterpart of add_emp, with the same validation and snapshot, which then starts
     * the update task instead of an insert.
     */
    public void update_click(View v) {
        try {
            InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), 0);
        } catch (Exception ignored) {
        }
        boolean flag = validateForm();
        if (!flag) {
            Toast.makeText(context, "Error", Toast.LENGTH_SHORT).show();
        } else {
            empId = empIdEdit.getText().toString();
            fullName = nameEdit.getText().toString();
            designation = designationInput.getText().toString();
            pay = payInput.getText().toString();
            phone = phoneInput.getText().toString();
            address = addressInput.getText().toString();
            details = detailsInput.getText().toString();
            updateEmployee(this);
        }
    }

    /**
     * checkSelfPermission returns 0 for granted and -1 for denied, so the sum equals
     * PERMISSION_GRANTED only when both are granted; one denial makes it nonzero and triggers the
     * request.
     */
    private void requestCameraPermissions() {
        if (checkSelfPermission(Manifest.permission.CAMERA)
                + checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {

            requestPermissions(new String[]{Manifest.permission.CAMERA,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE}
                    , 1001);
        } else startCropper();
    }

    @Override
    public void onAdLoaded() {
    }

    /**
     * When the primary native ad fails, a fallback native ad is loaded into the same adsLayout
     * frame, again only for non-premium users.
     */
    @Override
    public void onAdFailed() {
        // Show the Facebook native ad in the same frame instead
        if (!isPremiumUser()) {
            FacebookAdsManager.getInstance().loadNativeAd(binding.adsLayout, R.layout.native_ad_facebook_layout);
        }
    }

    /**
     * Declining the permission dialog just closes it; no permission is requested and the cropper
     * does not open.
     */
    @Override
    public void onNegativeClick() {

    }
}
