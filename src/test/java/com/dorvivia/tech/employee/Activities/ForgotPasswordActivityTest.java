/*
 * Checks the password-reset form of ForgotPasswordActivity against FirebaseAuth. An address with
 * no top-level domain gets a field error and no message. An unknown address shows the failure
 * message. The registered address shows the sent message followed by the address itself. Messages
 * are read back by searching the window's view tree for the latest Snackbar.
 */
package com.dorvivia.tech.employee.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.dorvivia.tech.employeemanager.R;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.auth.FirebaseAuth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ForgotPasswordActivityTest {

    /** The message of the last Snackbar shown under view, or null. */
    private static String lastSnackbar(View view) {
        // The tree is walked depth first, and each later find replaces an earlier one. The last
        // Snackbar in child order therefore wins, and null comes back when none is attached.
        String text = null;
        if (view instanceof Snackbar.SnackbarLayout) {
            // The walk stops at a Snackbar's own layout and does not descend into it.
            return ((TextView) view.findViewById(R.id.snackbar_text)).getText().toString();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String found = lastSnackbar(((ViewGroup) view).getChildAt(i));
                text = found != null ? found : text;
            }
        }
        return text;
    }

    private static void send(ForgotPasswordActivity activity, String email) {
        ((EditText) activity.findViewById(R.id.email_et)).setText(email);
        activity.findViewById(R.id.reset_send_btn).performClick();
        // The idle lets anything posted to the main looper by the send run before the test
        // asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void resetPasswordRefusesABadAddressAndSendsToAKnownOne() {
        // An account is created and then signed out, so the reset request has a known address to
        // succeed on.
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("jane@acme.com", "secret99");
        FirebaseAuth.getInstance().signOut();
        // Started as LoginActivity's forget_pass_btn starts it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ForgotPasswordActivity.class);
        ForgotPasswordActivity activity = Robolectric.buildActivity(ForgotPasswordActivity.class, intent).setup().get();
        View root = activity.getWindow().getDecorView();

        send(activity, "jane@acme");
        assertEquals(activity.getString(R.string.valid_email_required),
                ((EditText) activity.findViewById(R.id.email_et)).getError().toString());
        // The rejected address produces only the field error, and no Snackbar is shown at all.
        assertNull(lastSnackbar(root));

        send(activity, "nobody@acme.com");
        assertEquals(activity.getString(R.string.password_reset_request_failed), lastSnackbar(root));

        send(activity, "jane@acme.com");
        assertEquals(activity.getString(R.string.password_reset_request_sent_to) + "jane@acme.com", lastSnackbar(root));
    }
}
