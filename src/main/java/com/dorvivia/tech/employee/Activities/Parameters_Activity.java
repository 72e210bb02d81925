/*
 * Lets the admin edit six attendance multipliers: present, absent, half day, double, overtime and
 * leave. The form is prefilled from shared preferences, with defaults for unsaved keys. On save,
 * val_shared hides the keyboard, reads all six fields and stops at the first one that is empty or
 * just "."; saveParameters runs only when every field passes. saveParameters writes a
 * ParametersModel to the Firebase Realtime Database and copies the same values into local
 * preferences only after that write succeeds. Non-premium users get a native ad, and a second ad
 * manager is tried when the first reports failure.
 */
package com.dorvivia.tech.employee.Activities;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import app.ui.binding.ParametersBinding;
import app.util.EmployeeUtils;
import app.util.PrefsStore;

import com.dorvivia.tech.employee.Manager.AdManager;
import com.dorvivia.tech.employee.Manager.FacebookAdsManager;
import com.dorvivia.tech.employee.models.ParametersModel;
import com.dorvivia.tech.employeemanager.R;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.auth.FirebaseAuth;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import network.AdCallback;

public class Parameters_Activity extends BaseActivity {
    EditText presentInput, absentInput, halfDayInput, doubleInput, overtimeInput, leaveInput;
    /**
     * The "1.0" initializer applies only to leaveValue; the other five start null. val_shared
     * overwrites all six before saveParameters reads them.
     */
    String presentValue, absentValue, halfDayValue, overtimeValue, doubleValue, leaveValue = "1.0";
    ParametersBinding binding;

    public void onBackArrowClicked(View v) {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_parameters);
        if (!isPremiumUser()) {
            // The ad loads into binding.nativeAdFrame. The callback fires later, so the fallback
            // path depends on the first manager reporting onAdFailed.
            AdManager.getInstance().loadNativeAd(binding.nativeAdFrame, 
                    R.layout.ad_native_layout, this, new AdCallback() {
                @Override
                public void onAdFailed() {
                    // Premium status is checked again when the failure arrives rather than relying
                    // on the earlier check.
                    if (!isPremiumUser()) {
                        FacebookAdsManager.getInstance().loadNativeAd(binding.nativeAdFrame, 
                                R.layout.native_ad_facebook_layout);
                    }
                }

                @Override
                public void onAdLoaded() {}
            });
        }
        
        if (shouldShowInterstitial()) {
            showInterstitialIfReady();
        }
        presentInput = findViewById(R.id.present_val);
        absentInput = findViewById(R.id.absent_val);
        halfDayInput = findViewById(R.id.halfday_val);
        doubleInput = findViewById(R.id.double_val);
        overtimeInput = findViewById(R.id.overtime_val);
        leaveInput = findViewById(R.id.leave_val);

        // The preference keys match the attendance strings used in reports. With nothing saved,
        // the fields show 1.0, 0.0, 0.5, 2.0, 1.0 and 1.5 in the order present, absent, half day,
        // double, leave, overtime.
        presentInput.setText(prefs.getString("Present", "1.0"));
        absentInput.setText(prefs.getString("Absent", "0.0"));
        halfDayInput.setText(prefs.getString("Half day", "0.5"));
        doubleInput.setText(prefs.getString("Double", "2.0"));
        leaveInput.setText(prefs.getString("Leave", "1.0"));
        overtimeInput.setText(prefs.getString("Overtime", "1.5"));
    }

    /**
     * Only empty text and a lone "." are rejected here. The else-if chain marks just the first
     * failing field, in the order present, absent, half day, double, overtime, leave, so one tap
     * reports at most one error.
     */
    public void val_shared(View v) {

        // getCurrentFocus() can return null when no view has focus. Any exception is swallowed so
        // validation still runs.
        try {
            InputMethodManager imm = (InputMethodManager) getSystemService(
                    Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        } catch (Exception ignored) {
        }

        presentValue = presentInput.getText().toString();
        absentValue = absentInput.getText().toString();
        halfDayValue = halfDayInput.getText().toString();
        overtimeValue = overtimeInput.getText().toString();
        doubleValue = doubleInput.getText().toString();
        leaveValue = leaveInput.getText().toString();

        if (presentValue.equals("") || presentValue.equals(".")) {
            presentInput.setError(getString(R.string.enter_value));
        } else if (absentValue.equals("") || absentValue.equals(".")) {
            absentInput.setError(getString(R.string.enter_value));
        } else if (halfDayValue.equals("") || halfDayValue.equals(".")) {
            halfDayInput.setError(getString(R.string.enter_value));
        } else if (doubleValue.equals("") || doubleValue.equals(".")) {
            doubleInput.setError(getString(R.string.enter_value));
        } else if (overtimeValue.equals("") || overtimeValue.equals(".")) {
            overtimeInput.setError(getString(R.string.enter_value));
        } else if (leaveValue.equals("") || leaveValue.equals(".")) {
            leaveInput.setError(getString(R.string.enter_value));
        } else {
            saveParameters();
        }
    }

    /**
     * Needs a signed-in Firebase user, because the write path is keyed by that user's uid.
     */
    private void saveParameters() {
        showLoadingDialogWithMessage(getString(R.string.updating_on_cloud));

        final ParametersModel model = new ParametersModel();
        model.setPresent(presentValue);
        model.setAbsent(absentValue);
        model.setHalfDay(halfDayValue);
        model.setDoubleDay(doubleValue);
        model.setLeave(leaveValue);
        model.setOverTime(overtimeValue);

        // Writes the whole model under Admins/<uid>/z_parameters, replacing whatever was stored
        // there.
        com.google.firebase.database.FirebaseDatabase.getInstance().getReference("Admins")
                .child(FirebaseAuth.getInstance().getCurrentUser().getUid())
                .child("z_parameters")
                .setValue(model)
                .addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(Task<Void> task) {
                        if (task.isSuccessful()) {
                            // Local preferences change only on success, so after a failed write
                            // the stored values stay as they were while the form keeps the typed
                            // text.
                            PrefsStore.saveParameters(prefs, model);
                            EmployeeUtils.logAnalyticsEvent(activityContext, "parameters_updated_to_firebase");

                            Snackbar.make(getWindow().getDecorView().getRootView(), 
                                    getString(R.string.parameters_updated), 
                                    Snackbar.LENGTH_LONG).show();

                            if (!isPremiumUser()) {
                                showInterstitialIfReady();
                            }
                        } else {
                            Toast toast = Toast.makeText(activityContext, 
                                    getString(R.string.parameters_updating_failed_try_again), 
                                    Toast.LENGTH_LONG);
                            toast.show();
                            EmployeeUtils.logAnalyticsEvent(activityContext, "parameters_updating_failed");
                        }
                        // Runs on both branches, so the loading dialog opened at the start of
                        // saveParameters is always closed.
                        hideProgressDialog();
                    }
                });
    }
}
