/*
 * Admin login screen. It signs in with Firebase email and password, reads the admin's record under
 * "Admins/<uid>" in the Realtime Database, saves it, and then opens Home or a PIN screen depending
 * on the "smart_lock" preference. An auth-state listener, added in onStart and removed in onStop,
 * sends a user who is already signed in straight on. Once a manual sign-in completes, the
 * handleAuthState flag turns that listener path off. Company name, email and logo saved in prefs
 * fill the form on create and on restart. PIN screen results come back through onActivityResult
 * with request code 123.
 */
package com.dorvivia.tech.employee.Activities;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.quaritec.lockscreen.activity.EnterPinActivity;
import com.dorvivia.tech.employee.models.Admin;
import com.dorvivia.tech.employeemanager.R;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import app.ui.binding.LoginBinding;

import app.util.EmployeeUtils;
import app.util.PrefsStore;

public class LoginActivity extends BaseActivity {

    LoginBinding binding;
    private FirebaseAuth mAuth;
    private FirebaseAuth.AuthStateListener mAuthListener;
    // Cleared once a manual sign-in completes so the auth listener stops navigating
    private boolean handleAuthState = true;
    /**
     * Counts failed sign-ins and stops at 3. Failures one to three raise it to 3; from the fourth
     * failure on, the forgot-password button is made visible instead.
     */
    int failedAttempts = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before loadSavedCredentials and setupListeners touch its views.
        // setupAuthListener must run before onStart, which registers mAuthListener.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login);
        setupAuthListener();
        loadSavedCredentials();
        setupListeners();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Refills the form from prefs when the user returns to this screen, so values saved while
        // away are shown.
        loadSavedCredentials();
    }


    private void setupListeners() {

        binding.showPassBtn.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                onShowPassTouch(view, motionEvent);
                // Returning true consumes every touch, so the button gets no normal click
                // handling; onShowPassTouch handles it instead.
                return true;
            }
        });
        binding.loginBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The trimmed values go to Firebase, but validateFields reads and trims the fields
                // again on its own.
                signIn(binding.emailEt.getText().toString().trim(), binding.passEt.getText().toString().trim());
            }
        });

        binding.registerAdminBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String email = binding.emailEt.getText().toString();
                // Only a well-formed email is passed to the register screen; otherwise the extra
                // is an empty string.
                email = EmployeeUtils.isValidEmail(binding.emailEt.getText().toString()) ? email : "";
                Intent newAdmin = new Intent(LoginActivity.this, RegisterAdmin.class);
                newAdmin.putExtra("email", email);
                startActivity(newAdmin);
            }
        });
        binding.forgetPassBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EmployeeUtils.logAnalyticsEvent(activityContext, "forget_password_btn_clicked");
                Intent forget_password_intent = new Intent(activityContext, ForgotPasswordActivity.class);
                startActivity(forget_password_intent);
            }
        });
    }

    private void loadAdminData() {
        prefs.putString("admin_password", binding.passEt.getText().toString());

        // Reads the record once rather than listening for changes. The uid comes from the sign-in
        // that just succeeded.
        FirebaseDatabase.getInstance().getReference("Admins").child(FirebaseAuth.getInstance().getUid()).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                Admin value = dataSnapshot.getValue(Admin.class);
                // A null value means no Admin node exists for this uid.
                if (value == null) {
                    // No admin record under this account: the sign-in goes no further.
                    FirebaseAuth.getInstance().signOut();
                    hideProgressDialog();
                    Snackbar.make(getWindow().getDecorView().getRootView(), R.string.data_not_found, Snackbar.LENGTH_LONG).show();
                    return;
                }
                Log.d("LoginActivity", "Value is: " + value.getEmail());
                PrefsStore.saveAdmin(activityContext, value);
                hideProgressDialog();
                // With smart_lock on, Home is opened only after the PIN screen reports back
                // through onActivityResult.
                if (prefs.getBoolean("smart_lock", false)) {
                    launchPinScreen();
                } else {
                    Intent intent = new Intent(LoginActivity.this, Home.class);
                    startActivity(intent);
                    finish();
                }

            }

            @Override
            public void onCancelled(DatabaseError error) {
                // A cancelled read only dismisses the dialog. The user stays signed in on this
                // screen and sees no message.
                Log.w("LoginActivity", "Failed to read value.", error.toException());
                hideProgressDialog();
            }

        });
    }

    private void setupAuthListener() {
        mAuth = FirebaseAuth.getInstance();
        mAuthListener = new FirebaseAuth.AuthStateListener() {
            @Override
            public void onAuthStateChanged(@NonNull FirebaseAuth firebaseAuth) {
                FirebaseUser user = firebaseAuth.getCurrentUser();
                if (user != null) {
                    // User is signed in
                    Log.d("LoginActivity", "onAuthStateChanged:signed_in:" + user.getUid());
                    // Firebase also calls the listener when it is registered. A persisted session
                    // therefore skips the form in onStart, unless a manual sign-in has already
                    // cleared handleAuthState.
                    handleSignedInUser(user);
                } else {
                    // User is signed out
                    Log.d("LoginActivity", "onAuthStateChanged:signed_out");

                }
            }
        };
    }

    private void loadSavedCredentials() {
        // "no_name" marks a missing value, and the field keeps its layout default in that case.
        String company_name = prefs.getString("company_name", "no_name");
        if (!company_name.equals("no_name")) {
            binding.companyNameTxt.setText(company_name);
        }
        String admin_email = prefs.getString("admin_email", "no_name");
        if (!admin_email.equals("no_name")) {
            binding.emailEt.setText(admin_email);
        }

        loadSavedLogo();
    }

    private void loadSavedLogo() {
        String logoPath = prefs.getString("logo_path", "no_image");

        if (!logoPath.equals("no_image")) {

            // The logo loads on API 30 and above, below API 23, or when both storage permissions
            // are granted. Otherwise the method returns and the default image stays.
            if (!(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R || Build.VERSION.SDK_INT < Build.VERSION_CODES.M || (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)))
                return;

            EmployeeUtils.loadProfileImage(this, logoPath, binding.profile);
        }

    }


    private void signIn(String email, String password) {
        try {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            // getCurrentFocus can return null when no view has focus. The catch covers that and
            // any other failure here, logging it instead of stopping the sign-in.
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception e) {
            EmployeeUtils.logAnalyticsEventWithText(LoginActivity.this, "keyboardHideError", e.getLocalizedMessage());
        }
        // Invalid input stops here, before the loading dialog is shown.
        if (!validateFields()) {
            return;
        }

        showLoadingDialogWithMessage(getString(R.string.validating));
        mAuth.signInWithEmailAndPassword(email, password)
                .addOnCompleteListener(LoginActivity.this, new OnCompleteListener<AuthResult>() {
                    @Override
                    public void onComplete(@NonNull Task<AuthResult> task) {
                        Log.d("LoginActivity", "signInWithEmail:onComplete:" + task.isSuccessful());
                        // Cleared on success and on failure alike. From then on handleSignedInUser
                        // does nothing, and after a success loadAdminData alone decides where to
                        // go.
                        handleAuthState = false;
                        if (!task.isSuccessful()) {
                            // Example: failures one to three raise the count 0→1→2→3. On the
                            // fourth, 3 > 2, so the forgot-password button is shown and the count
                            // stays at 3.
                            if (failedAttempts > 2) {
                                findViewById(R.id.forget_pass_btn).setVisibility(View.VISIBLE);
                            } else {
                                ++failedAttempts;
                            }
                            Snackbar.make(getWindow().getDecorView().getRootView(), R.string.invalid_login_credentials, Snackbar.LENGTH_LONG).show();
                            hideProgressDialog();
                        } else {
                            loadAdminData();
                        }

                    }
                });

    }

    private void handleSignedInUser(FirebaseUser user) {
        // Skips navigation once a manual sign-in has completed.
        if (!handleAuthState) {
            return;
        }

        hideProgressDialog();

        if (user != null) {
            boolean smartLock = prefs.getBoolean("smart_lock", false);
            if (smartLock) {
                Intent enterPinIntent = new Intent(LoginActivity.this, EnterPinActivity.class);
                // Uses the same request code, 123, as launchPinScreen, so onActivityResult handles
                // both. It builds a plain intent rather than calling EnterPinActivity.getIntent.
                startActivityForResult(enterPinIntent, 123);
            } else {
                startActivity(new Intent(LoginActivity.this, Home.class));
                finish();
            }
        }
    }

    private boolean validateFields() {
        boolean valid = true;

        // The checks run in order and stop at the first problem: empty email, then empty password,
        // then malformed email. Only one error shows at a time.
        if (TextUtils.isEmpty(binding.emailEt.getText().toString().trim())) {
            binding.emailEt.setError(getString(R.string.email_required));
            binding.emailEt.requestFocus();
            valid = false;
        } else if (TextUtils.isEmpty(binding.passEt.getText().toString().trim())) {
            binding.passEt.setError(getString(R.string.pass_equired));
            binding.passEt.requestFocus();
            valid = false;
        } else if (!EmployeeUtils.isValidEmail(binding.emailEt.getText().toString().trim())) {
            binding.emailEt.setError(getString(R.string.valid_email_required));
            binding.emailEt.requestFocus();
            valid = false;
        } else {
            // Errors from an earlier attempt are cleared only when every check passes.
            binding.emailEt.setError(null);
            binding.passEt.setError(null);
        }
        return valid;
    }


    public boolean onShowPassTouch(View view, MotionEvent event) {
        if (view.getId() == R.id.show_pass_btn) {
            switch (event.getAction()) {
                // The password shows while the button is held down and is masked again when it is
                // released.
                case MotionEvent.ACTION_DOWN:
                    binding.passEt.setTransformationMethod(null);
                    break;

                case MotionEvent.ACTION_UP:
                    binding.passEt.setTransformationMethod(new PasswordTransformationMethod());
                    break;

                default:
                    // Move, cancel and other actions leave the field untouched and skip the cursor
                    // reset below.
                    return true;
            }
            // Changing the transformation method moves the cursor, so it is put back at the end of
            // the text.
            binding.passEt.setSelection(binding.passEt.getText().toString().length());
        }
        return true;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering here makes Firebase call the listener immediately with the current user.
        // That is how an existing session skips the form.
        mAuth.addAuthStateListener(mAuthListener);
    }


    @Override
    public void onStop() {
        super.onStop();
        // Removed in onStop so the listener cannot navigate while this screen is not visible.
        if (mAuthListener != null) {
            mAuth.removeAuthStateListener(mAuthListener);
        }
    }


    public void launchPinScreen() {
        // The PIN screen's answer arrives in onActivityResult under request code 123.
        startActivityForResult(EnterPinActivity.getIntent(this, true), 123);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // Switches on resultCode, not requestCode. RESULT_OK starts Home and falls through to
        // finish. A result of 1 only finishes. A result of 2 signs out and shows a message while
        // staying on this screen. Any other code does nothing.
        switch (resultCode) {
            case RESULT_OK:
                Intent intent1 = new Intent(LoginActivity.this, Home.class);
                startActivity(intent1);
            case 1:
                finish();
                break;
            case 2:
                // Signing out here leaves the user on the login form to sign in again.
                FirebaseAuth.getInstance().signOut();
                Snackbar.make(getWindow().getDecorView().getRootView(), R.string.register_through_email_password, Snackbar.LENGTH_LONG).show();
                break;
        }
    }

}
