/*
 * Runs Home under Robolectric, with a FirebaseAuth account created before each test. The tests
 * cover first-start database setup and the dashboard buttons, the premium offer counted across
 * launches, auto backup once storage permission is granted, the drawer and exit dialog, language
 * change with recreation, logout, the remote info dialog and the drawer header items. The helpers
 * idle the main looper after each launch or click so posted work has run. They report each started
 * intent as a class name or, for an implicit intent, its action.
 */
package com.dorvivia.tech.employee.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Dialog;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.core.view.GravityCompat;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.dorvivia.tech.employee.models.InfoDialogModel;
import com.dorvivia.tech.employeemanager.R;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.FirebaseDatabase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.util.LanguageContextHelper;
import app.util.PrefsStore;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * The store wraps the application context, which is also the context the activities run in.
     */
    private final PrefsStore prefs = new PrefsStore(RuntimeEnvironment.getApplication());

    @Before
    public void signIn() {
        // Creating the account also signs it in, so Home starts with a current user.
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("boss@acme.test", "secret1");
        idle();
    }

    @After
    public void clearPurchases() {
        // ownedProducts is static, so it is cleared here to keep a purchase from leaking into
        // later tests.
        BillingProcessor.ownedProducts.clear();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Home launch() {
        Home home = Robolectric.buildActivity(Home.class).setup().get();
        idle();
        return home;
    }

    private static void clickHeaderItem(Home home, int id) {
        NavigationView nav = home.findViewById(R.id.nav_view);
        nav.getHeaderView(0).findViewById(id).performClick();
        idle();
    }

    private static String nextStarted(Home home) {
        Intent intent = shadowOf(home).getNextStartedActivity();
        // An explicit intent reports its target class, an implicit one reports its action, and no
        // started intent gives null.
        return intent == null ? null : intent.getComponent() != null ? intent.getComponent().getClassName() : intent.getAction();
    }

    @Test
    public void firstStartPreparesTheDatabasesAndEachDashboardButtonOpensItsScreen() {
        // AsyncTask bodies run synchronously here, so the first-start database work has finished
        // by the time launch returns.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Home home = launch();
        String[][] tables = {{"employee.db", "employee_table"}, {"attendance.db", "attendence_table"}};
        for (String[] table : tables) {
            SQLiteDatabase sql = SQLiteDatabase.openDatabase(RuntimeEnvironment.getApplication().getDatabasePath(table[0]).getPath(), null, SQLiteDatabase.OPEN_READONLY);
            // The query fails if the file or the table was not created. The cursor is closed at
            // once because only the table's existence matters.
            sql.rawQuery("select * from " + table[1], null).close();
            sql.close();
        }
        assertFalse(prefs.getBoolean("is_first_for_db", true));
        assertEquals("1.0", prefs.getString("Present", null));

        ViewGroup dashboard = (ViewGroup) ((ViewGroup) home.findViewById(R.id.scroll_view)).getChildAt(0);
        List<String> opened = new ArrayList<>();
        for (int i = 0; i < dashboard.getChildCount(); i++) {
            View child = dashboard.getChildAt(i);
            // Only visible buttons count, so a button hidden in this setup is neither clicked nor
            // expected.
            if (child instanceof Button && child.getVisibility() == View.VISIBLE) {
                child.performClick();
                // Each read takes that click's started intent off the queue, so every button
                // yields its own entry.
                opened.add(nextStarted(home));
            }
        }
        List<String> expected = new ArrayList<>();
        // The expected list follows the order of the dashboard's children, and four different
        // buttons all open Employees_List.
        for (Class<?> c : new Class<?>[]{AddEmployee.class, Employees_List.class, Employees_List.class, Employees_List.class,
                Employees_List.class, ReportsListActivity.class, Setting_Activity.class, BackupActivity.class}) {
            expected.add(c.getName());
        }
        assertEquals(expected, opened);
    }

    @Test
    public void aFreeUserIsOfferedPremiumEveryFourthStart() {
        List<String> opened = new ArrayList<>();
        for (int run = 0; run < 5; run++) {
            Home home = launch();
            // The one-second idle lets a delayed start of Premium fire before the started intent
            // is read.
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            opened.add(nextStarted(home));
        }
        String premium = Premium.class.getName();
        // Only the fourth of the five launches opens Premium, so the launch count must carry over
        // between activity instances.
        assertEquals(Arrays.asList(null, null, null, premium, null), opened);
    }

    @Test
    public void aPremiumUsersAutoBackupIsReArmedWhenStorageMayBeWritten() {
        BillingProcessor.ownedProducts.add(RuntimeEnvironment.getApplication().getString(R.string.product_life_time));
        prefs.putBoolean("auto_backup_sd_card", true);

        // Without WRITE_EXTERNAL_STORAGE, no alarm is scheduled, even for a premium user with auto
        // backup on.
        assertNull(shadowOf(launch().getSystemService(AlarmManager.class)).getNextScheduledAlarm());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        assertNotNull(shadowOf(launch().getSystemService(AlarmManager.class)).getNextScheduledAlarm());
    }

    @Test
    public void theDrawerOpensAndBackAsksBeforeLeaving() {
        Home home = launch();
        DrawerLayout drawer = home.findViewById(R.id.drawer_layout);
        ViewGroup toolbar = home.findViewById(R.id.toolbar);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            // The toolbar's navigation control is found by its type, ImageButton, rather than by
            // an id.
            if (toolbar.getChildAt(i) instanceof android.widget.ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        android.graphics.Canvas canvas = new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(480, 800, android.graphics.Bitmap.Config.ARGB_8888));
        // Opening the drawer is animated. Idling in 50 ms steps and drawing the window drives the
        // animation, and the loop gives up after 20 steps.
        for (int i = 0; i < 20 && !drawer.isDrawerOpen(GravityCompat.START); i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            home.getWindow().getDecorView().draw(canvas);
        }
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));

        // Back with the drawer open is expected to show the exit dialog rather than finish right
        // away.
        home.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(exit.isShowing());
        assertFalse(home.isFinishing());
        // The exit dialog's confirm button uses the delete_btn_del id, and pressing it finishes
        // Home.
        exit.findViewById(R.id.delete_btn_del).performClick();
        assertTrue(home.isFinishing());
    }

    @Test
    public void pickingALanguageSavesItAndTheRecreatedScreenUsesIt() {
        ActivityController<Home> controller = Robolectric.buildActivity(Home.class).setup();
        idle();
        clickHeaderItem(controller.get(), R.id.language_item);

        ShadowDialog.getLatestDialog().findViewById(R.id.arabic_btn).performClick();
        idle();

        assertEquals("ar", LanguageContextHelper.getSavedLanguage(RuntimeEnvironment.getApplication()));
        // After the recreation, controller.get() returns the new instance, whose configuration
        // locale is expected to be Arabic.
        Home recreated = controller.get();
        assertEquals("ar", recreated.getResources().getConfiguration().getLocales().get(0).getLanguage());
    }

    @Test
    public void logoutAsksThenSignsOutAndReturnsToLogin() {
        Home home = launch();
        clickHeaderItem(home, R.id.logout_item);

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The positive button confirms the logout, and the idle lets the sign-out and the move to
        // LoginActivity run.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();

        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertEquals(LoginActivity.class.getName(), nextStarted(home));
        assertTrue(home.isFinishing());
    }

    @Test
    public void aFlaggedInfoDialogIsShownOnHome() {
        // With no entry stored, the flag is cleared.
        prefs.putBoolean("message_dialog_boolean", true);
        launch();
        assertFalse(prefs.getBoolean("message_dialog_boolean", true));

        InfoDialogModel info = new InfoDialogModel();
        info.setTitle("News");
        info.setMessage("Version 11 is out");
        info.setImageUrl("none");
        info.setActionBtnText("Update");
        info.setActionUrl("https://example.com/update");
        info.setActive(true);
        // Realtime Database keys cannot contain dots, so the entry is stored under the package
        // name with underscores in their place.
        String key = RuntimeEnvironment.getApplication().getPackageName().replace(".", "_");
        FirebaseDatabase.getInstance().getReference("InfoDialogModel").child(key).setValue(info);
        prefs.putBoolean("message_dialog_boolean", true);

        // This second launch finds the active entry with the flag set and shows its message in a
        // dialog.
        launch();

        TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.message_txt);
        assertEquals("Version 11 is out", message.getText().toString());
    }

    @Test
    public void drawerItemsFireTheirDialogOrIntent() {
        Home home = launch();
        int[] items = {R.id.support_item, R.id.share_item, R.id.more_item, R.id.privacy_item, R.id.manage_admin_item};
        List<String> actions = new ArrayList<>();
        for (int id : items) {
            // Both the wall clock and the looper move two seconds forward before each click, so
            // every click comes well after the previous one.
            SystemClock.setCurrentTimeMillis(SystemClock.uptimeMillis() + 2000);
            ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
            clickHeaderItem(home, id);
            actions.add(nextStarted(home));
        }
        // Support and share are expected to open choosers, more and privacy to open views, and the
        // admin item to start ManageUserActivity.
        assertEquals(Arrays.asList(Intent.ACTION_CHOOSER, Intent.ACTION_CHOOSER, Intent.ACTION_VIEW, Intent.ACTION_VIEW,
                ManageUserActivity.class.getName()), actions);

        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        clickHeaderItem(home, R.id.rate_us_item);
        Dialog rate = ShadowDialog.getLatestDialog();
        assertTrue(rate.isShowing());
        ((android.widget.RatingBar) rate.findViewById(R.id.rating)).setRating(5);
        assertEquals(Intent.ACTION_VIEW, nextStarted(home));
        assertTrue(prefs.getBoolean("rate_us", false));
    }
}
