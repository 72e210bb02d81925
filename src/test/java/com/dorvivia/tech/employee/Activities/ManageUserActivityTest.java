/*
 * Tests ManageUserActivity as reached from Home's navigation drawer, for a signed-in FirebaseAuth
 * account. Setup creates the account, builds Home, taps the drawer header's manage item and builds
 * ManageUserActivity from the exact intent Home started. Tests fill fields, click buttons, drain
 * the main looper, then check the current FirebaseUser, whether credentials still sign in, the
 * snackbar message and started intents. canSignIn signs out first, so after it the current user is
 * whatever that attempt left.
 */
package com.dorvivia.tech.employee.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.dorvivia.tech.employeemanager.R;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.quaritec.lockscreen.activity.EnterPinActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ManageUserActivityTest {

    /**
     * Rebuilt before every test by openFromHomeDrawer.
     */
    private ManageUserActivity screen;

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opened from Home's drawer, as the admin does. */
    @Before
    public void openFromHomeDrawer() {
        // Creating the account signs it in, so Home and the manage screen start with a session.
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("boss@acme.test", "secret1");
        idle();
        Home home = Robolectric.buildActivity(Home.class).setup().get();
        idle();
        SystemClock.setCurrentTimeMillis(SystemClock.uptimeMillis() + 2000);
        ((NavigationView) home.findViewById(R.id.nav_view)).getHeaderView(0).findViewById(R.id.manage_admin_item).performClick();
        Intent open = shadowOf(home).getNextStartedActivity();
        screen = Robolectric.buildActivity(ManageUserActivity.class, open).setup().get();
        idle();
    }

    private void set(int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    /**
     * Signs out, tries the credentials and reports whether the task succeeded once the looper
     * drains. It replaces the current session, so later steps see the user from this attempt, or
     * none.
     */
    private static boolean canSignIn(String email, String password) {
        FirebaseAuth.getInstance().signOut();
        com.google.android.gms.tasks.Task<?> task = FirebaseAuth.getInstance().signInWithEmailAndPassword(email, password);
        idle();
        return task.isSuccessful();
    }

    /**
     * Reads the message of the Snackbar in the screen's view tree, found by Material's
     * snackbar_text id.
     */
    private String snackbarText() {
        return ((TextView) screen.findViewById(com.google.android.material.R.id.snackbar_text)).getText().toString();
    }

    /**
     * Pops the next started intent and returns its target class name; it throws if nothing was
     * started.
     */
    private String nextStarted() {
        return shadowOf(screen).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void eachButtonDoesWhatItsNameSays() {
        // A newly created account starts unverified.
        assertEquals("E-mail not verified", ((TextView) screen.findViewById(R.id.verify_text)).getText().toString());

        set(R.id.field_name, "Boss");
        // Name, email and password updates are all clicked before a single idle, so their tasks
        // finish together before the checks.
        screen.findViewById(R.id.update_profile_button).performClick();
        set(R.id.field_email, "chief@acme.test");
        screen.findViewById(R.id.update_email_button).performClick();
        set(R.id.field_password, "newpass1");
        screen.findViewById(R.id.update_password_button).performClick();
        idle();
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        assertEquals("Boss", user.getDisplayName());
        assertEquals("chief@acme.test", user.getEmail());
        assertTrue(canSignIn("chief@acme.test", "newpass1"));

        set(R.id.field_password, "short");
        screen.findViewById(R.id.update_password_button).performClick();
        idle();
        assertTrue(canSignIn("chief@acme.test", "newpass1"));

        set(R.id.field_email_reset, "chief@acme.test");
        screen.findViewById(R.id.send_password_reset_button).performClick();
        idle();
        assertEquals("Password reset request sent to chief@acme.test", snackbarText());
        set(R.id.field_email_reset, "nobody@acme.test");
        screen.findViewById(R.id.send_password_reset_button).performClick();
        idle();
        assertTrue(snackbarText().startsWith("Password reset request failed: "));
        screen.findViewById(R.id.verify_email_btn).performClick();
        idle();
        assertTrue(snackbarText().startsWith("Verification email sent to"));

        screen.findViewById(R.id.update_pin_btn).performClick();
        assertEquals(EnterPinActivity.class.getName(), nextStarted());
        // The profile button must open RegisterAdmin with the boolean extra update set to true.
        screen.findViewById(R.id.update_admin_profile_btn_layout).performClick();
        Intent profile = shadowOf(screen).getNextStartedActivity();
        assertEquals(RegisterAdmin.class.getName(), profile.getComponent().getClassName());
        assertTrue(profile.getBooleanExtra("update", false));
    }

    @Test
    public void deletingTheAccountAsksFirstThenReturnsToLogin() {
        // Delete shows an AlertDialog first; the account is only removed once its positive button
        // is pressed.
        screen.findViewById(R.id.delete_button).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();

        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        // The deleted credentials no longer sign in, and the screen returns to LoginActivity and
        // finishes.
        assertFalse(canSignIn("boss@acme.test", "secret1"));
        assertEquals(LoginActivity.class.getName(), nextStarted());
        assertTrue(screen.isFinishing());
    }
}
