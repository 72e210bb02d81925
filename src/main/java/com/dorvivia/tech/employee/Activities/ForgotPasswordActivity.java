/*
 * Lets a user request a Firebase password-reset email. The send button validates the typed address
 * with EmployeeUtils.isValidEmail, then either calls sendPasswordReset or flags the field; the
 * outcome is reported in a Snackbar. An auth-state listener built in onCreate is attached in
 * onStart and removed in onStop, and it only logs the sign-in state. Non-premium users get a
 * native ad, with onAdFailed falling back to another loader.
 */
package com.dorvivia.tech.employee.Activities;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.dorvivia.tech.employee.Manager.AdManager;
import com.dorvivia.tech.employee.Manager.FacebookAdsManager;
import com.dorvivia.tech.employeemanager.R;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import app.ui.binding.AbstractResetPasswordBinding;
import app.util.EmployeeUtils;
import network.AdCallback;

public class ForgotPasswordActivity extends BaseActivity implements AdCallback {


    private FirebaseAuth auth;
    private FirebaseAuth.AuthStateListener authStateListener;
    AbstractResetPasswordBinding binding;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding= DataBindingUtil.setContentView(this, R.layout.activity_forgot_password);
        initFirebaseAuth();
        binding.resetSendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String email = binding.emailEditText.getText().toString();
                if (EmployeeUtils.isValidEmail(binding.emailEditText.getText().toString())) {
                    sendPasswordReset(email);
                }
                else {
                    binding.emailEditText.setError(getString(R.string.valid_email_required));
                    binding.emailEditText.requestFocus();
                }
            }
        });
        if (!isPremiumUser()) {
            AdManager.getInstance().loadNativeAd(
                    binding.nativeAdFrameLayout,
                    R.layout.ad_native_layout,
                    this, null);
        }

        if (shouldShowInterstitial()) {
            showInterstitialIfReady();
        }
    }

    private void initFirebaseAuth() {
        auth = FirebaseAuth.getInstance();
        authStateListener = new FirebaseAuth.AuthStateListener() {
            @Override
            public void onAuthStateChanged(FirebaseAuth firebaseAuth) {
                FirebaseUser user = firebaseAuth.getCurrentUser();
                if (user != null) {
                    Log.d("ForgotPasswordActivity", "onAuthStateChanged:signed_in:" + user.getUid());
                } else {
                    Log.d("ForgotPasswordActivity", "onAuthStateChanged:signed_out");
                }
            }
        };
    }

    /**
     * Shows the loading dialog, then calls FirebaseAuth.sendPasswordResetEmail; the completion
     * callback hides the dialog on both success and failure. On success the message reads the
     * address from the field again rather than using the email argument, and an interstitial may
     * be shown.
     */
    private void sendPasswordReset(String email) {
        showLoadingDialog();
        auth.sendPasswordResetEmail(email)
                .addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(Task<Void> task) {
                        if (task.isSuccessful()) {
                            Snackbar.make(getWindow().getDecorView().getRootView(),getString(R.string.password_reset_request_sent_to) + binding.emailEditText.getText().toString(),Snackbar.LENGTH_LONG).show();

                            if (shouldShowInterstitial()) {
                                showInterstitialIfReady();
                            }
                        }
                        else {
                            Snackbar.make(getWindow().getDecorView().getRootView(),getString(R.string.password_reset_request_failed),Snackbar.LENGTH_LONG).show();
                        }
                        hideProgressDialog();
                    }
                });
    }

    @Override
    public void onStart() {
        super.onStart();
        // initFirebaseAuth has already set auth and the listener in onCreate, which is why onStart
        // can register it here.
        auth.addAuthStateListener(authStateListener);
    }

    @Override
    public void onStop() {
        super.onStop();
        if (authStateListener != null) {
            auth.removeAuthStateListener(authStateListener);
        }
    }

    @Override
    public void onAdLoaded() {

    }

    @Override
    public void onAdFailed() {
        // If the native ad fails, non-premium users get FacebookAdsManager's native ad in the same
        // frame.
        if (!isPremiumUser()) {
            FacebookAdsManager.getInstance().loadNativeAd(binding.nativeAdFrameLayout, R.layout.native_ad_facebook_layout);
        }
    }
}
