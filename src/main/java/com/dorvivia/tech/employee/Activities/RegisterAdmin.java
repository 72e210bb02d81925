/*
 * Registers a new company admin or edits the stored admin profile, depending on the update extra
 * the screen is started with. add_admin copies the form into the shared admin object and validates
 * it. uploadLogo then saves any chosen logo bitmap off the main thread and hands over to
 * saveAdmin, which writes the record under Admins and the signed-in user's id in Firebase Realtime
 * Database. A new registration first creates the Firebase Auth account so the record is keyed by
 * the new user, then sends a verification email, signs out and opens CongratsActivity; an update
 * writes at once and closes the screen. The logo comes from a crop activity reached through a
 * permission dialog, and its result, like the country picker's, arrives in onActivityResult.
 */
package com.dorvivia.tech.employee.Activities;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import app.ui.binding.RegisterAdminBindingBase;

import app.util.EmployeeUtils;
import app.util.ImageSaver;
import app.util.PrefsStore;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.dorvivia.tech.employee.models.Admin;
import com.dorvivia.tech.employee.models.ParametersModel;
import com.dorvivia.tech.employeemanager.R;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import network.PermissionDialogListener;

import java.io.IOException;

public class RegisterAdmin extends BaseActivity implements PermissionDialogListener{
    RegisterAdminBindingBase binding;
    private String fileProviderAuthority;
    Bitmap logoBitmap;
    Uri logoUri;
    /**
     * Ends up as the admin's logo value: the path returned by ImageSaver, the "no_image" marker
     * when there is no logo, or, when editing without a new image, the stored value set by
     * loadLogo.
     */
    String logoUrl = "";
    String password, email;
    /**
     * hasLogoImage tells uploadLogo whether an existing logo must be kept. updateMode switches
     * saveAdmin, validation and the form layout between editing and registering.
     */
    boolean hasLogoImage = false, resetPinMode = false, loginMode = false, updateMode = false;
    /**
     * The phone field must be longer than this value, which is set to the dial code's length, so a
     * field holding only the prefilled code fails validation. 3 is used when no country is known.
     */
    int minPhoneLength = 3;
    /**
     * A single object filled by the form, the stored preferences and uploadLogo, then written
     * unchanged by saveAdmin.
     */
    Admin admin = new Admin();

    private FirebaseAuth firebaseAuth;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_register_admin);

        firebaseAuth = FirebaseAuth.getInstance();

        fileProviderAuthority = getPackageName() + ".provider";

        if(shouldShowInterstitial()){
            showInterstitialIfReady();
        }

        // Runs before the update branch, so when editing, the stored phone and country replace the
        // SIM-based ones. minPhoneLength still keeps the SIM dial code's length.
        loadSelectedCountry();

        if(getIntent().hasExtra("update")){
            updateMode = getIntent().getBooleanExtra("update", false);
            if(updateMode){
                //Admin is updating profile, load from preferences
                loadAdminFromPreferences();
            }
        }
        if(getIntent().hasExtra("resetPin")){
            resetPinMode = getIntent().getBooleanExtra("resetPin", false);
        }
        if(getIntent().hasExtra("login")){
            loginMode = getIntent().getBooleanExtra("login", false);
        }
    }

    public void add_admin(View view){
        try {
            // getCurrentFocus returns null when no view has focus; the resulting exception is
            // caught and only logged, so registration still goes ahead.
            InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
        catch (Exception e){
            EmployeeUtils.logAnalyticsEventWithText(this, "keyboardHideError", e.getLocalizedMessage());
        }

        admin.setRegNo(binding.companyRegnoEt.getText().toString().trim());
        admin.setCompanyName(binding.companyNameEt.getText().toString().trim());
        admin.setUserName(binding.fulNameEt.getText().toString().trim());
        admin.setDesignation(binding.designationEt.getText().toString().trim());
        admin.setPhoneNo(binding.phoneNoEt.getText().toString().trim());
        admin.setCountry(binding.countryEt.getText().toString().trim());
        admin.setAddress(binding.addressEt.getText().toString().trim());
        admin.setEmail(binding.emailEt.getText().toString().trim());

        // Email and password are kept apart from admin because createUserWithEmailAndPassword
        // needs them; the password is never put on the admin record.
        email = binding.emailEt.getText().toString().trim();
        password = binding.passEt.getText().toString().trim();


        if(validateInputs(admin)){
            // Saving continues only through uploadLogo, whose onPostExecute calls saveAdmin, so
            // the logo value is on admin before the record is written.
            uploadLogo(this);
        }
    }

    private void saveAdmin(){
        if(updateMode){
            admin.setUpdateDate(System.currentTimeMillis());

            // Editing keeps the settings held in prefs, whereas a new registration starts from a
            // default ParametersModel.
            ParametersModel parametersModel = new ParametersModel(prefs);
            admin.setParametersModel(parametersModel);
            // Writes under the currently signed-in user's id, so editing needs a signed-in user.
            com.google.firebase.database.FirebaseDatabase.getInstance().getReference("Admins")
                    .child(FirebaseAuth.getInstance().getCurrentUser().getUid())
                    .setValue(admin)
                    .addOnCompleteListener(new OnCompleteListener<Void>() {
                        @Override
                        public void onComplete(Task<Void> task) {
                            if (task.isSuccessful()) {
                                //Admin saved
                                PrefsStore.saveAdmin(activityContext, admin);
                                Toast.makeText(activityContext, getString(R.string.admin_update_success), Toast.LENGTH_LONG).show();

                                if(shouldShowInterstitial()){
                                    showInterstitialIfReady();
                                }
                            } else {
                                Toast.makeText(activityContext, getString(R.string.admin_update_failed), Toast.LENGTH_LONG).show();
                            }
                            // Both outcomes hide the loading dialog opened in uploadLogo and close
                            // the screen.
                            hideProgressDialog();
                            finish();

                        }
                    });

        }
        else {
            // A new account starts with default parameters, and both its register and update dates
            // are set to the current time.
            ParametersModel parametersModel = new ParametersModel();
            admin.setParametersModel(parametersModel);
            admin.setRegisterDate(System.currentTimeMillis());
            admin.setUpdateDate(System.currentTimeMillis());

            // On success Firebase signs in the new account, which is why getCurrentUser below
            // gives the id to store the record under.
            firebaseAuth.createUserWithEmailAndPassword(email, password)
                    .addOnCompleteListener(new OnCompleteListener<com.google.firebase.auth.AuthResult>() {
                        @Override
                        public void onComplete(Task<com.google.firebase.auth.AuthResult> task) {
                            if (task.isSuccessful()) {
                                com.google.firebase.database.FirebaseDatabase.getInstance().getReference("Admins")
                                        .child(FirebaseAuth.getInstance().getCurrentUser().getUid())
                                        .setValue(admin)
                                        .addOnCompleteListener(new OnCompleteListener<Void>() {
                                            @Override
                                            public void onComplete(Task<Void> task2) {
                                                if(task2.isSuccessful()){
                                                    //Admin saved
                                                    PrefsStore.saveAdmin(activityContext, admin);

                                                    // Must run before signOut, because
                                                    // sendVerificationEmail reads the current user at
                                                    // call time and would get null afterwards.
                                                    sendVerificationEmail();

                                                    hideProgressDialog();
                                                    FirebaseAuth.getInstance().signOut();

                                                    if(shouldShowInterstitial()){
                                                        showInterstitialIfReady();
                                                    }

                                                    Intent intent = new Intent(activityContext,
                                                            CongratsActivity.class);
                                                    startActivity(intent);
                                                    finish();

                                                }
                                                else {

                                                    // On a failed write only a message is shown and the
                                                    // dialog hidden; the screen stays open.
                                                    Toast.makeText(activityContext, getString(R.string.registration_failed), Toast.LENGTH_LONG).show();
                                                    hideProgressDialog();
                                                }
                                            }
                                        });

                            } else {

                                // Shows Firebase's own message for a failed account creation, such
                                // as an email already in use.
                                Toast.makeText(activityContext, task.getException().getMessage(), Toast.LENGTH_LONG).show();

                                hideProgressDialog();
                            }
                        }
                    });
        }
    }

    private void uploadLogo(final Context context){

        new AsyncTask<Void, Void, Boolean>() {

            @Override
            protected Boolean doInBackground(Void[] objects) {

                // There are three cases. A newly cropped bitmap is saved and its returned path
                // used. No logo at all gives "no_image". Otherwise, when editing with the loaded
                // logo and no new crop, logoUrl keeps the value from loadLogo.
                if(logoBitmap != null){
                    logoUrl = ImageSaver.saveProfileImage(logoBitmap, context);
                }
                else if(!hasLogoImage){
                    logoUrl = "no_image";
                }

                admin.setLogoUrl(logoUrl);

                return true;
            }

            @Override
            protected void onPostExecute(Boolean adminSaved) {
                // Runs on the main thread after the background step, so the Firebase calls and
                // toasts in saveAdmin start from there.
                saveAdmin();

            }

            @Override
            protected void onPreExecute() {
                // The dialog opened here is closed by hideProgressDialog in saveAdmin's completion
                // listeners.
                showLoadingDialogWithMessage(getString(updateMode ? R.string.updating_admin_profile : R.string.registering_user));
                super.onPreExecute();
            }
        }.execute();
    }

    private void loadSelectedCountry(){
        com.jdev.countryutil.Country countryModel =  com.jdev.countryutil.Country.getCountryFromSIM(getApplicationContext());

        // With no SIM country the fields stay empty and minPhoneLength stays 3.
        if(countryModel!=null) {
            binding.flagImageView.setImageResource(countryModel.getFlag());
            binding.phoneNoEt.setText(countryModel.getDialCode());
            binding.countryEt.setText(countryModel.getName());
            minPhoneLength = countryModel.getDialCode().length();
        }
    }

    private void loadLogo(){
        logoUrl = admin.getLogoUrl();

        // "no_image" is the marker uploadLogo stores for an admin without a logo; any other value
        // is treated as an image path.
        if(!logoUrl.equals("no_image")){
            // The image is loaded on Android 11 and above, below 6.0, or when both storage
            // permissions are granted. In any other case the view is not filled, but hasLogoImage
            // stays true, so uploadLogo keeps the stored path.
            hasLogoImage = true;
            //set image to the image view
            if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) || (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) || (androidx.core.content.ContextCompat.checkSelfPermission(activityContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                    && androidx.core.content.ContextCompat.checkSelfPermission(activityContext, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)) {

                EmployeeUtils.loadProfileImage(this, logoUrl, binding.profile);
            }
        }
        else{
            hasLogoImage = false;
        }

    }

    private void loadAdminFromPreferences(){
        admin.setCompanyName(prefs.getString("company_name", ""));
        admin.setRegNo(prefs.getString("company_reg_no", ""));
        admin.setUserName(prefs.getString("admin_name", ""));
        admin.setDesignation(prefs.getString("designation", ""));
        admin.setPhoneNo(prefs.getString("phone_no", ""));
        admin.setCountry(prefs.getString("country", ""));
        admin.setAddress(prefs.getString("office_address", ""));
        admin.setEmail(prefs.getString("admin_email", ""));
        admin.setLogoUrl(prefs.getString("logo_path", ""));
        admin.setPremium(prefs.getBoolean("premium", false));
        admin.setFirebaseToken(prefs.getString("firebase_token", ""));
        // Falls back to the current time when no registration date was stored.
        admin.setRegisterDate(prefs.getLong("registration_date", System.currentTimeMillis()));

        binding.companyNameEt.setText(admin.getCompanyName());
        binding.companyRegnoEt.setText(admin.getRegNo());
        binding.fulNameEt.setText(admin.getUserName());
        binding.designationEt.setText(admin.getDesignation());
        binding.phoneNoEt.setText(admin.getPhoneNo());
        binding.countryEt.setText(admin.getCountry());
        binding.addressEt.setText(admin.getAddress());
        binding.emailEt.setText(admin.getEmail());

        loadLogo();

        //Change the button text
        binding.registerAdminBtn.setText(getString(R.string.update));

        //Hide the email and password fields, since they will not be needed for updating
        binding.emailEt.setVisibility(View.GONE);
        // In update mode validateInputs skips the password. The email must still pass both email
        // checks, using the value loaded from prefs into the hidden field.
        binding.passEt.setVisibility(View.GONE);

    }

    private void startImageCrop(){

        // The crop result returns to onActivityResult under
        // CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE; the 816 by 816 size is only a request to the
        // cropper.
        CropImage.activity()
                .setGuidelines(CropImageView.Guidelines.ON)
                .setActivityTitle(getString(R.string.cropper))
                .setAllowRotation(true)
                .setAutoZoomEnabled(true)
                .setOutputCompressQuality(60)
                .setRequestedSize(816, 816)
                .setOutputCompressFormat(Bitmap.CompressFormat.PNG)
                .start(this);
    }

    public boolean validateInputs(Admin admin){

        // Checks run in a fixed order and stop at the first failure, which gets an error message
        // and focus. The registration number and address are never checked.
        EditText focusView;

        if(admin.getCompanyName().trim().length() < 1){

            binding.companyNameEt.setError(getString(R.string.company_name_required));
            focusView = binding.companyNameEt;
        }

        else if(admin.getUserName().trim().length() < 1){

            binding.fulNameEt.setError(getString(R.string.name_required));
            focusView = binding.fulNameEt;
        }
        else if(admin.getDesignation().trim().length() < 1){

            binding.designationEt.setError(getString(R.string.designation_required));
            focusView = binding.designationEt;
        }
        else if(admin.getCountry().trim().length() < 1){
            // The country check also shows a Snackbar and returns directly, without going through
            // focusView.
            binding.countryEt.setError(getString(R.string.country_required));
            binding.countryEt.requestFocus();
            Snackbar.make(getWindow().getDecorView().getRootView(), getString(R.string.country_required), Snackbar.LENGTH_LONG).show();
            return false;

        }
        else if(admin.getPhoneNo().trim().length() <= minPhoneLength){
            // Uses the bound set from the dial code: with minPhoneLength 3, a phone of "+44" fails
            // and "+441" passes.
            binding.phoneNoEt.setError(getString(R.string.phone_number_required));
            focusView = binding.phoneNoEt;

        }
        else if(admin.getEmail().trim().length() < 1){
            binding.emailEt.setError(getString(R.string.email_required));
            focusView = binding.emailEt;
        }
        else if(!EmployeeUtils.isValidEmail(admin.getEmail().trim())){
            binding.emailEt.setError(getString(R.string.valid_email_required));

            focusView = binding.emailEt;
        }
        else if(!updateMode && binding.passEt.getText().toString().trim().length() < 1){
            // The password is required only when registering, since the field is hidden in update
            // mode.
            binding.passEt.setError(getString(R.string.pass_equired));

            focusView = binding.passEt;
        }
        else{
            return true;
        }

        focusView.requestFocus();
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent resultData) {

        // Handles both success and error results of the crop activity; hasLogoImage is set first
        // and cleared again on error.
        if((resultCode == RESULT_OK || resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) && requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE){
            CropImageView.CropResult result = CropImage.getActivityResult(resultData);

            //get image from the result and put it in the image view
            binding.cropImageView.setVisibility(View.GONE);
            hasLogoImage = true;

            if (resultCode == RESULT_OK) {
                //used to display the set logo image
                Uri resultUri = result.getUri();
                setLogoImage(resultUri);

            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                Exception error = result.getError();
                Toast.makeText(activityContext, "Exception" + error, Toast.LENGTH_SHORT).show();
                hasLogoImage = false;
            }

        }
        // Result carrying the chosen country's flag, name and dial code. A null intent throws at
        // once, and a missing dial code throws at the length call; either way the exception is
        // only printed and minPhoneLength keeps its old value.
        if (requestCode == 1203) {
            try {
                binding.flagImageView.setImageResource(resultData.getIntExtra("KEY_COUNTRY_FLAG", 0));
                binding.countryEt.setText(resultData.getStringExtra("KEY_COUNTRY_NAME"));
                binding.phoneNoEt.setText(resultData.getStringExtra("KEY_COUNTRY_ISD_CODE"));
                // For example, a dial code of "+1" sets minPhoneLength to 2.
                minPhoneLength = resultData.getStringExtra("KEY_COUNTRY_ISD_CODE").length();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        super.onActivityResult(requestCode, resultCode, resultData);
    }

    public void setLogoImage(Uri uri){
        logoUri = uri;

        // Glide only displays the picked image; the bitmap that uploadLogo saves is decoded
        // separately below.
        Glide.with(this)
                .load(uri)
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                .fitCenter()
                .priority(Priority.IMMEDIATE)
                .into(binding.profile);

        try {
            // ImageDecoder exists from Android 9, and older versions fall back to
            // MediaStore.Images.Media.getBitmap. On an IOException, logoBitmap keeps its previous
            // value.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                ImageDecoder.Source source = ImageDecoder.createSource(this.getContentResolver(), uri);
                logoBitmap = ImageDecoder.decodeBitmap(source);
            } else {
                logoBitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), uri);
            }
        } catch (IOException e) {
            Toast.makeText(activityContext, getString(R.string.error_colon) + " " + e, Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    private void sendVerificationEmail(){
        FirebaseUser user = firebaseAuth.getCurrentUser();

        // The listener is bound to this activity, so Firebase drops it when the activity stops.
        user.sendEmailVerification()
                .addOnCompleteListener(this, new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(Task<Void> task) {
                        Toast toast;
                        if (task.isSuccessful()) {
                            toast = Toast.makeText(activityContext, getString(R.string.verification_email_sent_to) + user.getEmail(), Toast.LENGTH_LONG);
                        } else {
                            toast = Toast.makeText(activityContext, task.getException().getMessage(), Toast.LENGTH_LONG);
                        }
                        toast.show();
                    }
                });
    }

    private void requestCameraPermission(){
        // From Android 11 the logo is written without the legacy storage permission, which is
        // then never granted; it is asked for only below that.
        boolean legacyStorage = Build.VERSION.SDK_INT < Build.VERSION_CODES.R;
        // Request code 1001 ties this request to the matching case in onRequestPermissionsResult.
        if (checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                && (!legacyStorage || checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)){
            startImageCrop();

        }
        else{
            requestPermissions(legacyStorage ? new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE} : new String[]{Manifest.permission.CAMERA},1001);
        }
    }

    public void profile_click(View view){
        // condition check (Marshmallow and above)
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){

            // From Android 11 storage counts as granted, matching requestCameraPermission, so only
            // the camera is checked there.
            int storagePermission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ? PackageManager.PERMISSION_GRANTED : androidx.core.content.ContextCompat.checkSelfPermission(activityContext, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            int cameraPermission = androidx.core.content.ContextCompat.checkSelfPermission(activityContext, Manifest.permission.CAMERA);

            if(storagePermission != PackageManager.PERMISSION_GRANTED || cameraPermission != PackageManager.PERMISSION_GRANTED){
                //One or more of the permissions have not been granted.
                //Show ad, the permissions are requested afterwards
                EmployeeUtils.showPermissionsDialog(this, this);
            }
            else{
                //Camera and, below Android 11, external storage permissions have been granted
                startImageCrop();
            }

        }
        else{
            //Android version is below android marshmallow, permission automatically granted
            //Start crop
            startImageCrop();

        }
    }

    @Override
    public void onPositiveClick() {
        //After the ad is shown, request the camera and storage permissions
        requestCameraPermission();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The order of grantResults follows the array requested in requestCameraPermission: camera
        // first, then storage when it was asked for.
        switch (requestCode) {
            case 1001:
                // One result per permission asked; none when the request was cancelled.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED
                        && (grantResults.length == 1 || grantResults[1] == PackageManager.PERMISSION_GRANTED)) {
                    //permission granted
                    startImageCrop();
                } else {

                    Toast.makeText(this, getString(R.string.permission_for_storage_not_granted), Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    public void selectCountry(View view){
        // onActivityResult reads a picked country from request code 1203 using the KEY_COUNTRY_
        // extras.
        com.jdev.countryutil.CountryUtil countryDialog = new com.jdev.countryutil.CountryUtil(this);
        countryDialog.setTitle("").build();
    }

    @Override
    public void onNegativeClick() {

    }
}
