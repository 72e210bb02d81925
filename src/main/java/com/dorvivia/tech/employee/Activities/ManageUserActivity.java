/*
 * Loads the signed-in Firebase user once in onCreate, fills the fields from it and wires each
 * button to a single account call. Every call except delete goes through report, which shows a
 * loading dialog while the Task runs and then shows a Snackbar with either the success text or the
 * failure text plus the exception message. Email inputs must pass isValid first. Deletion is
 * confirmed in a dialog and, if it succeeds, restarts at the login screen with a cleared task.
 */
package com.dorvivia.tech.employee.Activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.dorvivia.tech.employee.Manager.AdManager;
import com.dorvivia.tech.employeemanager.R;
import com.google.android.gms.tasks.Task;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.UserProfileChangeRequest;
import com.quaritec.lockscreen.activity.EnterPinActivity;

import app.ui.binding.ProfileBinding;
import app.util.EmployeeUtils;

/**
 * Account screen of the signed-in admin: name and photo, e-mail, password, reset and verification
 * mails, the PIN, the admin profile, and deleting the account.
 */
public class ManageUserActivity extends BaseActivity {

    ProfileBinding binding;
    /**
     * Read once in onCreate and captured by every listener, so all later account calls act on this
     * same user object.
     */
    FirebaseUser user;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_manage_user);
        user = FirebaseAuth.getInstance().getCurrentUser();

        binding.profileText.setText(user.getEmail());
        binding.nameField.setText(user.getDisplayName());
        binding.emailField.setText(user.getEmail());
        binding.emailResetField.setText(user.getEmail());
        // The verification state is read only here, when the screen is created; a verified account
        // hides the verify button.
        binding.verifyText.setText(user.isEmailVerified() ? R.string.email_verified : R.string.email_not_verified);
        binding.verifyEmailButton.setVisibility(user.isEmailVerified() ? View.GONE : View.VISIBLE);

        binding.toolbarBackArrow.setOnClickListener(v -> onBackPressed());
        binding.updateProfileButton.setOnClickListener(v -> {
            // A blank photo field gives a null photo URI, and any other text is parsed as a URI
            // exactly as typed.
            String photo = binding.photoField.getText().toString().trim();
            report(user.updateProfile(new UserProfileChangeRequest.Builder()
                    .setDisplayName(binding.nameField.getText().toString().trim())
                    .setPhotoUri(photo.isEmpty() ? null : Uri.parse(photo))
                    .build()), getString(R.string.update_success), getString(R.string.update_failed));
        });
        binding.updateEmailButton.setOnClickListener(v -> {
            if (isValid(binding.emailField)) {
                report(user.updateEmail(binding.emailField.getText().toString().trim()),
                        getString(R.string.update_success), getString(R.string.update_failed));
            }
        });
        binding.updatePasswordButton.setOnClickListener(v -> report(
                user.updatePassword(binding.passwordField.getText().toString().trim()),
                getString(R.string.update_success), getString(R.string.update_failed)));
        binding.sendResetButton.setOnClickListener(v -> {
            if (isValid(binding.emailResetField)) {
                String email = binding.emailResetField.getText().toString().trim();
                // The success message appends the address, so it reads as the sent-to text
                // followed by the trimmed email. The failure text ends in ": " so that report can
                // append the reason after it.
                report(FirebaseAuth.getInstance().sendPasswordResetEmail(email),
                        getString(R.string.password_reset_request_sent_to) + email,
                        getString(R.string.password_reset_request_failed) + ": ");
            }
        });
        binding.verifyEmailButton.setOnClickListener(v -> report(user.sendEmailVerification(),
                getString(R.string.verification_email_sent_to) + user.getEmail(), getString(R.string.update_failed)));
        binding.updatePinButton.setOnClickListener(v -> startActivity(EnterPinActivity.getIntent(this, true)));
        binding.adminProfileBtnLayout.setOnClickListener(v ->
                startActivity(new Intent(this, RegisterAdmin.class).putExtra("update", true)));
        binding.deleteButton.setOnClickListener(v -> new AlertDialog.Builder(this)
                .setMessage(R.string.delete_account_question)
                .setPositiveButton(android.R.string.yes, (DialogInterface dialog, int which) -> deleteAccount())
                .setNegativeButton(android.R.string.no, null)
                .show());

        if (!isPremiumUser()) {
            AdManager.getInstance().loadNativeAd(binding.nativeAdFrame, R.layout.ad_native_layout, this, null);
        }
    }

    /**
     * Returns true for a valid trimmed address. Otherwise it marks the field with an error and
     * moves focus there, and the caller skips the Firebase call.
     */
    private boolean isValid(EditText emailField) {
        if (EmployeeUtils.isValidEmail(emailField.getText().toString().trim())) {
            return true;
        }
        emailField.setError(getString(R.string.valid_email_required));
        emailField.requestFocus();
        return false;
    }

    /** Shows the outcome of an account call; a failure gets the reason appended. */
    private void report(Task<Void> task, String success, String failure) {
        // The dialog opens before the listener is attached and closes in the callback, so it stays
        // up for the whole call.
        showLoadingDialog();
        // Passing the activity scopes the listener to it, so the callback is dropped when the
        // activity stops.
        task.addOnCompleteListener(this, done -> {
            hideProgressDialog();
            // On failure the reason is joined with no separator, for example the update-failed
            // text followed directly by the exception message, so any separator has to come from
            // the caller's text.
            String message = done.isSuccessful() ? success : failure + done.getException().getMessage();
            Snackbar.make(binding.getRoot(), message, Snackbar.LENGTH_LONG).show();
        });
    }

    private void deleteAccount() {
        user.delete().addOnCompleteListener(this, task -> {
            if (task.isSuccessful()) {
                // NEW_TASK with CLEAR_TASK empties the task, so pressing back on the login screen
                // cannot return to the deleted account; finish() also ends this screen.
                startActivity(new Intent(this, LoginActivity.class)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                finish();
            } else {
                Snackbar.make(binding.getRoot(), getString(R.string.update_failed) + task.getException().getMessage(),
                        Snackbar.LENGTH_LONG).show();
            }
        });
    }
}
