/*
 * Home screen of the employee manager: it wires a navigation drawer whose header entries are
 * dispatched by navMenuItemClick, and turns taps on dashboard entries into activity launches,
 * several of them to Employees_List with a list_type extra. onCreate runs a fixed sequence: bind
 * the layout, build the drawer and its ads, init the base activity, run first-run and per-run
 * checks from prefs, log analytics and topic subscriptions, then build the exit dialog that
 * onBackPressed shows. On the first database run two chained AsyncTasks create the employee and
 * then the attendance tables behind a loading dialog. Premium status decides whether ads load,
 * which topics are subscribed, and how the drawer's premium entry looks.
 */
package com.dorvivia.tech.employee.Activities;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.google.firebase.auth.FirebaseAuth;

import app.ui.binding.LanguageSelectionBinding;
import app.ui.binding.HomeDrawerBinding;

import app.util.EmployeeUtils;
import app.util.LanguageContextHelper;

import com.dorvivia.tech.employee.Manager.AdManager;
import com.dorvivia.tech.employee.Manager.FacebookAdsManager;
import com.dorvivia.tech.employeemanager.R;

import database.EmployeeDbHelper;
import database.AttendanceDbHelper;
import admin.InfoDialog;
import admin.UserSegmentTracker;

import network.AdCallback;

/**
 * Implements OnNavigationItemSelectedListener so NavigationView menu items reach
 * onNavigationItemSelected; the header entries are separate views handled by navMenuItemClick.
 */
public class Home extends BaseActivity implements NavigationView.OnNavigationItemSelectedListener {
    HomeDrawerBinding binding;
    /**
     * Built once in onCreate and reused by every back press, so onBackPressed relies on
     * buildExitDialog having already run.
     */
    Dialog exitDialog;
    /**
     * Both helpers stay null except on the first database run, when runStartupChecks creates them
     * just before starting the seeding tasks; nothing else here uses them.
     */
    EmployeeDbHelper employeeDb;
    AttendanceDbHelper attendanceDb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // binding must be set before setupNavigationDrawer, which reads the toolbar, drawer layout
        // and nav view from it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_home);
        setupNavigationDrawer();
        initBaseActivity();
        runStartupChecks();
        trackHomeScreen();
        buildExitDialog(activityContext);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.nav_menu, menu);
        // Returning false keeps the inflated menu from being displayed, so the toolbar shows no
        // options menu.
        return false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    // Builds the exit confirmation dialog, shown on back press, with a native ad inside
    private void buildExitDialog(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.dialog_exit_layout, null);
        exitDialog = new Dialog(context);
        // The no-title feature has to be requested before setContentView, and the transparent
        // window background lets the layout's own shape show instead of the default dialog frame.
        exitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        exitDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        exitDialog.setContentView(view);

        Button cancelBtn = view.findViewById(R.id.cancel_btn_del);
        Button deleteBtn = view.findViewById(R.id.delete_btn_del);
        FrameLayout nativeAdContainer = view.findViewById(R.id.native_ad_frame_layout);

        // For premium users no ad request is made and the container stays as inflated.
        if(!isPremiumUser()) {
            AdManager.getInstance()
                    .loadNativeAd(nativeAdContainer, R.layout.ad_native_layout_nav, this, new AdCallback() {
                        @Override
                        public void onAdLoaded() {
                        }

                        @Override
                        public void onAdFailed() {
                            // Premium status is read again when the callback fires, so a user who
                            // became premium while the first ad was loading gets no fallback ad.
                            if (!isPremiumUser()) {
                                FacebookAdsManager.getInstance().
                                        loadNativeAd(nativeAdContainer, R.layout.native_ad_facebook_layout);
                            }
                        }
                    });
        }
        // Back key or an outside tap only dismisses the dialog; it does not leave the activity.
        exitDialog.setCancelable(true);
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                exitDialog.dismiss();
            }
        });

        deleteBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exitDialog.dismiss();
                // Home.super is needed inside the anonymous listener; calling onBackPressed on
                // this would hit the override below and reopen the dialog instead of running the
                // default back behaviour.
                Home.super.onBackPressed();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Replaces the default back action, so the activity closes only through the dialog's
        // confirm button.
        exitDialog.show();
    }

    /**
     * Runs only after seeding has finished, and closes the progress dialog opened in
     * prepareAssetsInBackground. attendanceDb is created only on the first database run, and this
     * task is only reached from that path.
     */
    private void syncInBackground() {
        new AsyncTask<Void, Void, Boolean>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            protected Boolean doInBackground(Void... voids) {
                // Runs off the main thread; the Boolean result is not used, so null is returned.
                attendanceDb.createTable();
                return null;
            }

            @Override
            protected void onPostExecute(Boolean result) {
                super.onPostExecute(result);
               hideProgressDialog();
            }
        }.execute();
    }

    /**
     * First of two chained tasks: it shows the loading dialog, creates the employee table off the
     * main thread, then starts syncInBackground from onPostExecute, so the attendance table is
     * created only after the employee table and the dialog stays up across both.
     */
    private void prepareAssetsInBackground() {
        new AsyncTask<Void, Void, Boolean>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                showLoadingDialogWithMessage(getString(R.string.preparing_assets));
            }

            @Override
            protected Boolean doInBackground(Void... voids) {
                employeeDb.createTable();
                return null;
            }

            @Override
            protected void onPostExecute(Boolean result) {
                super.onPostExecute(result);
                // Starting the second task from onPostExecute fixes the order of the two table
                // creations instead of leaving it to the executor.
                syncInBackground();
            }
        }.execute();
    }

    /**
     * One-way switch: for premium users it hides the header's premium entry and shows the badge;
     * for others it changes nothing, so it never brings the entry back. Called from drawer setup,
     * onRestart and a premium-entry tap.
     */
    private void updatePremiumMenu() {
        if (isPremiumUser()) {
            NavigationView navigationView = findViewById(R.id.nav_view);
            View header = navigationView.getHeaderView(0);
            TextView premiumTxt = header.findViewById(R.id.premium_item);
            premiumTxt.setVisibility(View.GONE);
            binding.premiumBadgeLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Menu items only close the drawer and start no screen; returning true marks the tapped
        // item as selected.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    @Override
    protected void onRestart() {
        // onRestart runs when the user comes back from another activity such as Premium, so the
        // drawer reflects a status change made there.
        super.onRestart();
        updatePremiumMenu();
    }

    /**
     * Logs the visit, fetches the info dialog under the "InfoDialogModel" key, calls registerToken
     * and records premium status. Every user is put on "all_users", and one of "premium_users" or
     * "free_users" is subscribed while the other is unsubscribed, so a user whose status changed
     * moves between topics on the next onCreate.
     */
    private void trackHomeScreen() {
        EmployeeUtils.logAnalyticsEvent(activityContext, "home_screen_triggered");
        InfoDialog.fetchDialog(this, prefs, "InfoDialogModel");
        UserSegmentTracker.registerToken(this);

        UserSegmentTracker.setPremium(this, isPremiumUser());
        UserSegmentTracker.subscribeTopic(activityContext, "all_users");

        if (isPremiumUser()) {
            UserSegmentTracker.subscribeTopic(activityContext, "premium_users");
            UserSegmentTracker.unsubscribeTopic(activityContext, "free_users");
        } else {
            UserSegmentTracker.subscribeTopic(activityContext, "free_users");
            UserSegmentTracker.unsubscribeTopic(activityContext, "premium_users");
        }
    }

    private void setupNavigationDrawer() {
        setSupportActionBar(binding.toolbar);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, binding.drawerLayout,
                binding.toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        // The toggle listens to drawer slides so its icon state follows the drawer position.
        binding.drawerLayout.setDrawerListener(toggle);
        toggle.syncState();
        binding.navView.setNavigationItemSelectedListener(this);
        // A null tint list keeps each menu icon in its own colours instead of the default tint.
        binding.navView.setItemIconTintList(null);
        // With the drawer indicator off the toggle no longer opens the drawer from the toolbar, so
        // the listener below opens it by hand and setHomeAsUpIndicator supplies the toolbar icon.
        toggle.setDrawerIndicatorEnabled(false);
        toggle.setToolbarNavigationClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.drawerLayout.openDrawer(GravityCompat.START);
            }
        });
        toggle.setHomeAsUpIndicator(2131231153);

        View header = binding.navView.getHeaderView(0);

        TextView premiumTxt = header.findViewById(R.id.premium_item);
        TextView manageAdminTxt = header.findViewById(R.id.manage_admin_item);
        TextView logoutTxt = header.findViewById(R.id.logout_item);
        TextView languageTxt = header.findViewById(R.id.language_item);
        TextView feedbackTxt = header.findViewById(R.id.support_item);
        TextView rateUsTxt = header.findViewById(R.id.rate_us_item);
        TextView shareTxt = header.findViewById(R.id.share_item);
        TextView moreTxt = header.findViewById(R.id.more_item);
        TextView privacyTxt = header.findViewById(R.id.privacy_item);
        TextView versionTxt = header.findViewById(R.id.version_txt);
        FrameLayout nativeAdContainer = header.findViewById(R.id.native_ad_frame_layout_nav);

        // Appends after whatever text the view already holds, separated by a space.
        versionTxt.append(" " + "10.0.4");
        // Called here so a premium user's header is right from startup, not only after onRestart.
        updatePremiumMenu();
        if (!isPremiumUser()) {
            // Once the main native ad is loaded, the drawer gets its own; on failure the Facebook ad is used instead
            AdManager.getInstance().
                    loadNativeAd(findViewById(R.id.native_ad_frame_layout),R.layout.ad_native_layout, this, new AdCallback() {
                        @Override
                        public void onAdLoaded() {
                            if (!isPremiumUser()) {
                                // This drawer request passes a null callback, so a failure here
                                // gets no Facebook fallback.
                                AdManager.getInstance().
                                        loadNativeAd(nativeAdContainer, R.layout.ad_native_layout_nav, Home.this, null);
                            }
                        }

                        @Override
                        public void onAdFailed() {
                            if (!isPremiumUser()) {
                                FacebookAdsManager.getInstance().
                                        loadNativeAd(findViewById(R.id.native_ad_frame_layout), R.layout.native_ad_facebook_layout);
                            }
                        }
                    });
        }
    }

    private void runStartupChecks() {
        // A missing key reads as true, so both first-run blocks fire on a fresh install; each flag
        // is cleared before its work so the block runs once.
        if (prefs.getBoolean("is_first", true)) {
            prefs.putBoolean("is_first", false);
            prefs.saveDefaults();
        }
        if (prefs.getBoolean("is_first_for_db", true)) {
            prefs.putBoolean("is_first_for_db", false);
            employeeDb = new EmployeeDbHelper(this);
            attendanceDb = new AttendanceDbHelper(this);
            prepareAssetsInBackground();
        }
        if (isPremiumUser() && prefs.getBoolean("auto_backup_sd_card", false)) {
            // Below Android 6.0 storage permission is granted at install, so no runtime check is
            // needed; from 6.0 on, scheduling is skipped until the permission is granted.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M ||
                    ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                EmployeeUtils.scheduleDailyBackup(this);
            }
        }

        // Free users get a prompt every few app runs
        if (!isPremiumUser()) {
            // Trace from 0: runs store 1, 2 and 3; the fourth run reads 3, resets to 0 and opens
            // Premium, so a free user sees it on every fourth onCreate, recreates after a language
            // change included.
            int runCount = prefs.getInt("app_run_count", 0);
            if (runCount >= 3) {
                prefs.putInt("app_run_count", 0);
                EmployeeUtils.openPremiumDelayed(this);
            } else {
                prefs.putInt("app_run_count", runCount + 1);
            }
        }
    }

    /**
     * The four list entry points differ only in the list_type string handed to Employees_List,
     * passed exactly as written.
     */
    public void summaryClick(View view) {
        EmployeeUtils.logAnalyticsEvent(this, "summary_clicked");
        Intent summaryIntent = new Intent(activityContext, Employees_List.class);
        summaryIntent.putExtra("list_type", "summery_list");
        startActivity(summaryIntent);
    }

    public void reportsClick(View view) {
        Intent in = new Intent(activityContext, Employees_List.class);
        in.putExtra("list_type", "reports_list");
        startActivity(in);
    }

    /**
     * Dispatches header taps by view id. Four entries share a 1000 ms debounce on the inherited
     * lastClickTime: a tap at 5000 ms and another at 5600 ms gives 600 < 1000, so the second
     * returns early even when it is a different entry.
     */
    public void navMenuItemClick(View view) {
        int id = view.getId();
        if (id == R.id.premium_item) {
            if (isPremiumUser()) {
                Toast.makeText(this, getString(R.string.already_a_premium_user), Toast.LENGTH_SHORT).show();
                // Re-applies the header state in case it still shows the premium entry.
                updatePremiumMenu();
            } else {
                Intent premiumIntent = new Intent(this, Premium.class);
                startActivity(premiumIntent);
            }
        } else if (id == R.id.manage_admin_item) {
            if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                return;
            }
            lastClickTime = SystemClock.elapsedRealtime();
            EmployeeUtils.logAnalyticsEvent(this, "manage_admin_clicked");
            Intent manageUserIntent = new Intent(this, ManageUserActivity.class);
            startActivity(manageUserIntent);
        } else if (id == R.id.logout_item) {
            EmployeeUtils.logAnalyticsEvent(this, "logout_clicked");
            confirmLogout();
        } else if (id == R.id.language_item) {
            EmployeeUtils.logAnalyticsEvent(this, "language_clicked");
            showLanguageDialog(activityContext);
        } else if (id == R.id.support_item) {
            EmployeeUtils.logAnalyticsEvent(this, "feedback_clicked");
            // The feedback event is logged before the debounce check, so it is recorded even for a
            // dropped tap.
            if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                return;
            }
            lastClickTime = SystemClock.elapsedRealtime();

            EmployeeUtils.sendFeedbackEmail(activityContext);
        } else if (id == R.id.share_item) {
            if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                return;
            }
            lastClickTime = SystemClock.elapsedRealtime();
            EmployeeUtils.logAnalyticsEvent(this, "share_app_clicked");
            EmployeeUtils.shareApp(this);
        } else if (id == R.id.rate_us_item) {
            if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                return;
            }
            lastClickTime = SystemClock.elapsedRealtime();
            EmployeeUtils.logAnalyticsEvent(this, "rate_us_btn_clicked");
            EmployeeUtils.showRateUsDialog(this);
        } else if (id == R.id.more_item) {
            EmployeeUtils.logAnalyticsEvent(this, "more_apps_clicked");
            try {
                // The market: scheme opens a store app; if none can handle it, startActivity
                // throws ActivityNotFoundException and the web store page opens instead.
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://search?q=pub:Example+Dev+Team")));
            } catch (android.content.ActivityNotFoundException anfe) {
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/developer?id=Example+Dev+Team")));
            }
        }

        // A separate if rather than else-if; since ids are distinct it still matches only the
        // privacy entry.
        if (id == R.id.privacy_item) {
            EmployeeUtils.logAnalyticsEvent(this, "privacy_clicked");
            EmployeeUtils.openUrl(this, getResources().getString(R.string.privacy_link));
        }

        // Every tap that gets here closes the drawer; debounced taps return early and leave it
        // open.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
    }

    private void confirmLogout() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setMessage(R.string.logout);
        // Not cancelable, so back or outside taps do nothing and the user must pick yes or no.
        alertDialogBuilder.setCancelable(false);

        alertDialogBuilder.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                FirebaseAuth.getInstance().signOut();
                Intent signIntent = new Intent(activityContext, LoginActivity.class);
                startActivity(signIntent);
                // finish removes Home from the back stack, so pressing back on the login screen
                // does not return here.
                finish();
            }
        });

        alertDialogBuilder.setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });

        alertDialogBuilder.show();
    }

    /**
     * Seven buttons each map to a language code: en, ur, hi, ms, ar, th and pt. A tap closes the
     * dialog and, only if the saved code differs, stores the new locale, logs it and recreates the
     * activity so resources reload in that language; the toast is shown either way.
     */
    public void showLanguageDialog(final Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        LanguageSelectionBinding setLanguage = DataBindingUtil.inflate(inflater, R.layout.dialog_languages_layout, null, false);
        View view = setLanguage.getRoot();
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setContentView(view);
        dialog.show();
        dialog.setCancelable(true);

        setLanguage.englishBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dialog.dismiss();
                // Comparing with the saved code avoids a recreate when the current language is
                // picked again.
                if (!LanguageContextHelper.getSavedLanguage(Home.this).equals("en")) {
                    LanguageContextHelper.setLocale(Home.this, "en");
                    EmployeeUtils.logAnalyticsEvent(context, "english_selected");
                    // recreate reruns onCreate, so startup checks, analytics, topic updates and
                    // the app_run_count step all run again.
                    Home.this.recreate();
                }
                Toast.makeText(context, "English Selected", Toast.LENGTH_SHORT).show();
            }
        });

        setLanguage.urduBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dialog.dismiss();
                if (!LanguageContextHelper.getSavedLanguage(Home.this).equals("ur")) {
                    LanguageContextHelper.setLocale(Home.this, "ur");
                    EmployeeUtils.logAnalyticsEvent(context, "urdu_selected");
                    Home.this.recreate();
                }
                Toast.makeText(context, "Urdu Selected", Toast.LENGTH_SHORT).show();
            }
        });

        setLanguage.hindiBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dialog.dismiss();
                if (!LanguageContextHelper.getSavedLanguage(Home.this).equals("hi")) {
                    LanguageContextHelper.setLocale(Home.this, "hi");
                    EmployeeUtils.logAnalyticsEvent(context, "hindi_selected");
                    Home.this.recreate();
                }
                Toast.makeText(context, "Hindi Selected", Toast.LENGTH_SHORT).show();
            }
        });

        setLanguage.malayBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dialog.dismiss();
                if (!LanguageContextHelper.getSavedLanguage(Home.this).equals("ms")) {
                    LanguageContextHelper.setLocale(Home.this, "ms");
                    EmployeeUtils.logAnalyticsEvent(context, "malay_selected");
                    Home.this.recreate();
                }
                Toast.makeText(context, "Malay Selected", Toast.LENGTH_SHORT).show();
            }
        });


        setLanguage.arabicBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dialog.dismiss();
                if (!LanguageContextHelper.getSavedLanguage(Home.this).equals("ar")) {
                    LanguageContextHelper.setLocale(Home.this, "ar");
                    EmployeeUtils.logAnalyticsEvent(context, "arabic_selected");
                    Home.this.recreate();
                }
                Toast.makeText(context, "Arabic Selected", Toast.LENGTH_SHORT).show();
            }
        });


        setLanguage.thaiBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dialog.dismiss();
                if (!LanguageContextHelper.getSavedLanguage(Home.this).equals("th")) {
                    LanguageContextHelper.setLocale(Home.this, "th");
                    EmployeeUtils.logAnalyticsEvent(context, "thai_selected");
                    Home.this.recreate();
                }
                Toast.makeText(context, "Thai Selected", Toast.LENGTH_SHORT).show();
            }
        });

        setLanguage.portugueseBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dialog.dismiss();
                if (!LanguageContextHelper.getSavedLanguage(Home.this).equals("pt")) {
                    LanguageContextHelper.setLocale(Home.this, "pt");
                    EmployeeUtils.logAnalyticsEvent(context, "portuguese_selected");
                    Home.this.recreate();
                }
                Toast.makeText(context, "Portuguese Selected", Toast.LENGTH_SHORT).show();
            }
        });
    }

    public void employeeListClick(View view) {
        Intent eIntent = new Intent(activityContext, Employees_List.class);
        eIntent.putExtra("list_type", "employee_list");
        startActivity(eIntent);
    }

    public void attendanceListClick(View view) {
        Intent aIntent = new Intent(activityContext, Employees_List.class);
        aIntent.putExtra("list_type", "attendance_list");
        startActivity(aIntent);
    }

    public void allReportsClick(View view) {
        EmployeeUtils.logAnalyticsEvent(this, "all_reports_clicked");
        startActivity(new Intent(activityContext, ReportsListActivity.class));
    }

    public void settingsClick(View view) {
        startActivity(new Intent(activityContext, Setting_Activity.class));
    }

    public void backupClick(View view) {
        startActivity(new Intent(activityContext, BackupActivity.class));
    }

    public void addempClick(View view) {
        startActivity(new Intent(activityContext, AddEmployee.class));
    }

    public void alreadyPremiumClick(View view) {
        Toast.makeText(activityContext, getString(R.string.congratulations_for_premium), Toast.LENGTH_LONG).show();
    }
}
