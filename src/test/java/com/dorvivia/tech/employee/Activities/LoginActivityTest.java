/*
 * Drives LoginActivity under Robolectric with FirebaseAuth, FirebaseDatabase and PrefsStore to
 * check what the login screen shows and where it sends the user. Each test seeds state first
 * (prefs keys, an auth account, an Admins record). It then launches through the package's launcher
 * intent, types credentials and clicks, and drains the main looper so queued callbacks run before
 * asserting. Navigation is read from the shadow activity's started-intent queue. Each get call
 * removes one intent, so a following null read shows nothing more was opened. The "smart_lock"
 * pref switches the flow from Home to the PIN screen, which is expected with request code 123.
 */
package com.dorvivia.tech.employee.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.dorvivia.tech.employee.models.Admin;
import com.dorvivia.tech.employee.models.ParametersModel;
import com.dorvivia.tech.employeemanager.R;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.FirebaseDatabase;
import com.quaritec.lockscreen.activity.EnterPinActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import app.util.PrefsStore;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    /**
     * Built on the application context, so values put here before launch() are the ones the
     * launched activity shows, as the first test checks.
     */
    private final PrefsStore prefs = new PrefsStore(RuntimeEnvironment.getApplication());

    /**
     * Runs every task queued on the main looper. Firebase task callbacks and posted UI work only
     * complete after this, so each step that starts async work is followed by it.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Sends the same intent the home-screen launcher would, runs the activity through create,
     * start and resume, then idles. Any automatic redirect has therefore already happened when the
     * caller asserts.
     */
    private static LoginActivity launch() {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        LoginActivity activity = (LoginActivity) Robolectric.buildActivity(LoginActivity.class, launcher).setup().get();
        idle();
        return activity;
    }

    /** An account whose admin record is in the database stand-in; left signed out. */
    private String registerAdmin(String email, String password) {
        // Creating the account also signs it in, which is why getUid below returns its id and why
        // the closing signOut is needed so launch() finds no session.
        FirebaseAuth.getInstance().createUserWithEmailAndPassword(email, password);
        idle();
        Admin admin = new Admin();
        admin.setCompanyName("Acme Ltd");
        admin.setEmail(email);
        admin.setParametersModel(new ParametersModel());
        String uid = FirebaseAuth.getInstance().getUid();
        // Tests that sign in depend on the admin record being stored under Admins/<uid>; the
        // company name they check comes from here.
        FirebaseDatabase.getInstance().getReference("Admins").child(uid).setValue(admin);
        FirebaseAuth.getInstance().signOut();
        idle();
        return uid;
    }

    /**
     * Fills both fields and taps login, then idles so the sign-in task and any database read it
     * triggers have finished.
     */
    private static void signIn(LoginActivity activity, String email, String password) {
        ((TextView) activity.findViewById(R.id.email_et)).setText(email);
        ((TextView) activity.findViewById(R.id.pass_et)).setText(password);
        activity.findViewById(R.id.login_btn).performClick();
        idle();
    }

    @Test
    public void launcherShowsTheSavedCompanyEmailAndLogo() {
        // Launches twice: first with no logo_path to capture the layout's own drawable, then with
        // one, so the comparison shows the image was replaced.
        prefs.putString("company_name", "Acme Ltd");
        prefs.putString("admin_email", "boss@acme.test");
        android.graphics.drawable.Drawable defaultLogo = launch().<android.widget.ImageView>findViewById(R.id.profile).getDrawable();
        prefs.putString("logo_path", "Emp1.png");

        LoginActivity activity = launch();

        // The saved logo is handed to Glide, whose loading placeholder replaces the layout's image.
        assertNotSame(defaultLogo.getConstantState(),
                activity.<android.widget.ImageView>findViewById(R.id.profile).getDrawable().getConstantState());
        assertEquals("Acme Ltd", ((TextView) activity.findViewById(R.id.company_name_txt)).getText().toString());
        assertEquals("boss@acme.test", ((TextView) activity.findViewById(R.id.email_et)).getText().toString());
        // With no session, the screen must open nothing.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void signInCopiesTheAdminToPrefsAndOpensHome() {
        String uid = registerAdmin("boss@acme.test", "secret1");
        LoginActivity activity = launch();

        signIn(activity, "boss@acme.test", "secret1");

        // The company name reaching prefs shows the Admins record was read after sign-in.
        assertEquals("Acme Ltd", prefs.getString("company_name", null));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(Home.class.getName(), next.getComponent().getClassName());
        // Home then writes the admin's token; that must not open Home a second time.
        FirebaseDatabase.getInstance().getReference("Admins").child(uid).child("firebaseToken").setValue("token");
        idle();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(activity.isFinishing());

        // With the PIN lock on, the PIN screen's result must come back to LoginActivity.
        FirebaseAuth.getInstance().signOut();
        prefs.putBoolean("smart_lock", true);
        activity = launch();
        signIn(activity, "boss@acme.test", "secret1");
        ShadowActivity.IntentForResult pin = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(EnterPinActivity.class.getName(), pin.intent.getComponent().getClassName());
        assertEquals(123, pin.requestCode);
        // Only feeding RESULT_OK back to LoginActivity opens Home.
        shadowOf(activity).receiveResult(pin.intent, Activity.RESULT_OK, null);
        assertEquals(Home.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anAccountWithNoAdminRecordIsSignedOutAndStaysOnLogin() {
        // The account exists in auth, but no Admins record is ever written for it.
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("boss@acme.test", "secret1");
        FirebaseAuth.getInstance().signOut();
        LoginActivity activity = launch();

        signIn(activity, "boss@acme.test", "secret1");

        // Auth sign-in succeeds, yet without an admin record the activity opens nothing, closes
        // its dialog and leaves no signed-in user.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
    }

    @Test
    public void wrongPasswordsKeepTheUserOutAndRevealTheResetButton() {
        registerAdmin("boss@acme.test", "secret1");
        LoginActivity activity = launch();
        View forgot = activity.findViewById(R.id.forget_pass_btn);

        // Three failures keep the reset button hidden and the fourth shows it, so the threshold
        // lies between three and four failed attempts.
        for (int i = 0; i < 3; i++) {
            signIn(activity, "boss@acme.test", "wrong-" + i);
        }
        assertEquals(View.GONE, forgot.getVisibility());
        signIn(activity, "boss@acme.test", "wrong-again");

        assertEquals(View.VISIBLE, forgot.getVisibility());
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void aSessionGoesStraightToHomeOrToThePinScreen() {
        // Creating the account leaves it signed in, giving launch() an existing session with no
        // password typed.
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("boss@acme.test", "secret1");
        idle();

        LoginActivity activity = launch();
        assertEquals(Home.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        prefs.putBoolean("smart_lock", true);
        activity = launch();
        ShadowActivity.IntentForResult pin = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(EnterPinActivity.class.getName(), pin.intent.getComponent().getClassName());
        assertEquals(123, pin.requestCode);
    }

    @Test
    public void eachPinScreenResultIsHandled() {
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("boss@acme.test", "secret1");
        idle();
        prefs.putBoolean("smart_lock", true);

        LoginActivity activity = launch();
        // The PIN intent is popped from the queue and handed back as the request being answered.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK, null);
        assertEquals(Home.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());

        activity = launch();
        // Result code 1 finishes the activity without opening anything.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), 1, null);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(activity.isFinishing());

        activity = launch();
        // Result code 2 signs the user out and keeps the login screen open.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), 2, null);
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertTrue(!activity.isFinishing());
    }
}
