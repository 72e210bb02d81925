/*
 * Runs the RegisterAdmin form under Robolectric against the Firebase auth and database that the
 * test environment provides. Each test fills the form through fillForm, taps register or update,
 * idles the main looper, and then reads the result back: the database through read and savedAdmin,
 * the saved preferences through PrefsStore, and the next activity and any toasts through shadows.
 * Other tests cover each field's validation error, the logo pick through the permission dialog and
 * the cropper, the country picker, and the update path that prefills the form from preferences.
 */
package com.dorvivia.tech.employee.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import app.util.EmployeeUtils;
import app.util.PrefsStore;

import com.dorvivia.tech.employee.models.Admin;
import com.dorvivia.tech.employee.models.ParametersModel;
import com.dorvivia.tech.employeemanager.R;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.jdev.countryutil.CountryPickerActivity;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowImageDecoder;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class RegisterAdminTest {

    @Before
    public void runAsyncTasksInline() {
        // uploadLogo's AsyncTask body runs at once; its onPostExecute still waits for the main looper.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    /** Started as LoginActivity's register_admin_btn starts it. */
    private RegisterAdmin startRegister() {
        // The empty "email" extra leaves the e-mail field for fillForm to type.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RegisterAdmin.class)
                .putExtra("email", "");
        return Robolectric.buildActivity(RegisterAdmin.class, intent).setup().get();
    }

    private static void type(RegisterAdmin activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /**
     * Puts a valid value in every field so that a test can blank a single field and see only that
     * field's error; the password must match the one savedAdmin signs in with.
     */
    private static void fillForm(RegisterAdmin activity, String email) {
        type(activity, R.id.company_name_et, "Acme Ltd");
        type(activity, R.id.company_regno_et, "REG-7");
        type(activity, R.id.fulName_et, "Jane Boss");
        type(activity, R.id.desig_et, "Owner");
        type(activity, R.id.country_et, "Kenya");
        type(activity, R.id.phone_no_et, "+254700111222");
        type(activity, R.id.address_et, "1 Main St");
        type(activity, R.id.email_et, email);
        type(activity, R.id.pass_et, "secret99");
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The stand-in database's value at path, or null. */
    private static DataSnapshot read(String path) {
        // The one-element array lets the anonymous listener pass its snapshot out; if the callback
        // has not run by the time idle returns, the result stays null.
        DataSnapshot[] result = new DataSnapshot[1];
        FirebaseDatabase.getInstance().getReference(path).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                result[0] = snapshot;
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        // Idling delivers the single-value callback before the array is read.
        idle();
        return result[0];
    }

    /** Admins/<uid> of the account with this e-mail (signing in to learn the uid, then out again). */
    private static DataSnapshot savedAdmin(String email) {
        FirebaseAuth auth = FirebaseAuth.getInstance();
        // The password here must equal the one fillForm typed, or sign-in fails and getUid has no
        // account to report.
        auth.signInWithEmailAndPassword(email, "secret99");
        String uid = auth.getUid();
        auth.signOut();
        idle();
        return read("Admins/" + uid);
    }

    @Test
    public void registerAdminCreatesTheAccountAndOpensCongrats() {
        RegisterAdmin activity = startRegister();
        fillForm(activity, "jane@acme.com");
        // Every other field is valid, so the company name is the only reason for refusal.
        type(activity, R.id.company_name_et, "");

        activity.findViewById(R.id.register_admin_btn).performClick();
        idle();

        assertEquals(activity.getString(R.string.company_name_required),
                ((EditText) activity.findViewById(R.id.company_name_et)).getError().toString());
        assertNull(shadowOf(activity).getNextStartedActivity());
        // A refused form writes nothing: the whole Admins node reads null.
        assertNull(read("Admins").getValue());

        type(activity, R.id.company_name_et, "Acme Ltd");
        activity.findViewById(R.id.register_admin_btn).performClick();
        idle();

        // A successful registration starts CongratsActivity, finishes this screen and leaves no
        // user signed in.
        Intent congrats = shadowOf(activity).getNextStartedActivity();
        assertEquals(CongratsActivity.class.getName(), congrats.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        DataSnapshot saved = savedAdmin("jane@acme.com");
        assertEquals("Acme Ltd", saved.child("companyName").getValue());
        assertEquals("jane@acme.com", saved.child("email").getValue());
        // No logo was picked, so the saved record holds "no_image".
        assertEquals("no_image", saved.child("logoUrl").getValue());
        // Registration also copies the company name and e-mail into the preferences.
        PrefsStore prefs = new PrefsStore(RuntimeEnvironment.getApplication());
        assertEquals("Acme Ltd", prefs.getString("company_name", null));
        assertEquals("jane@acme.com", prefs.getString("admin_email", null));
        assertEquals(activity.getString(R.string.verification_email_sent_to) + "jane@acme.com",
                ShadowToast.getTextOfLatestToast());

        // The congrats screen's done button leaves it.
        CongratsActivity done = Robolectric.buildActivity(CongratsActivity.class, congrats).setup().get();
        done.findViewById(R.id.done_btn).performClick();
        assertTrue(done.isFinishing());

        RegisterAdmin again = startRegister();
        fillForm(again, "jane@acme.com");
        again.findViewById(R.id.register_admin_btn).performClick();
        idle();

        // The auth error's own message becomes the toast, and the Admins node still holds exactly
        // one entry.
        assertEquals("The email address is already in use by another account.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(again).getNextStartedActivity());
        assertEquals(1, read("Admins").getValue(Map.class).size());
    }

    @Test
    public void eachBadFieldIsRefusedWithItsOwnError() {
        RegisterAdmin activity = startRegister();
        // The dial code of the SIM's country, preset in the phone field.
        String dialCode = ((TextView) activity.findViewById(R.id.phone_no_et)).getText().toString();
        // Each row gives a field id, the bad text to type into it, and the string id of the error
        // expected on that field; " " shows that whitespace alone counts as empty, and the e-mail
        // without a dot suffix shows the format check.
        Object[][] cases = {
                {R.id.fulName_et, "", R.string.name_required},
                {R.id.desig_et, " ", R.string.designation_required},
                {R.id.country_et, "", R.string.country_required},
                {R.id.phone_no_et, dialCode, R.string.phone_number_required},
                {R.id.email_et, "", R.string.email_required},
                {R.id.email_et, "jane@acme", R.string.valid_email_required},
                {R.id.pass_et, "", R.string.pass_equired},
        };
        for (Object[] bad : cases) {
            // The form is refilled every round, so only the current row's field is bad and an
            // earlier row's bad text cannot carry over.
            fillForm(activity, "jane@acme.com");
            type(activity, (Integer) bad[0], (String) bad[1]);
            activity.findViewById(R.id.register_admin_btn).performClick();
            idle();

            TextView field = activity.findViewById((Integer) bad[0]);
            // String.valueOf turns a missing error into "null", so the assertion fails with a
            // message instead of a NullPointerException.
            assertEquals(activity.getString((Integer) bad[2]), String.valueOf(field.getError()));
        }
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertNull(read("Admins").getValue());
    }

    /**
     * Robolectric's legacy image decoder shadow cannot read a file descriptor, the form
     * ImageDecoder.decodeBitmap takes for the cropper's file Uri; this reads it as a stream.
     */
    @Implements(ImageDecoder.class)
    public static class ShadowFdImageDecoder extends ShadowImageDecoder {
        /**
         * Applies from API 31; it hands the descriptor to the stream form of nCreate, wrapped in a
         * FileInputStream with a 16 KiB read buffer.
         */
        @Implementation(minSdk = 31)
        protected static ImageDecoder nCreate(FileDescriptor fd, long length, boolean preferAnimation,
                ImageDecoder.Source src) throws IOException {
            return nCreate(new FileInputStream(fd), new byte[16 * 1024], preferAnimation, src);
        }
    }

    @Test
    @Config(shadows = ShadowFdImageDecoder.class)
    public void pickLogoThroughTheCropperShowsItAndSavesItWithTheAdmin() throws Exception {
        RegisterAdmin activity = startRegister();
        ImageView profile = activity.findViewById(R.id.profile);
        Drawable before = profile.getDrawable();

        profile.performClick();
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.ok_btn_p_d).performClick();
        // The system asks; the user allows both permissions.
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        shadowOf(activity.getApplication()).grantPermissions(asked.requestedPermissions);
        // Both results are PERMISSION_GRANTED, matching the two permissions the app granted just
        // above.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});

        ShadowActivity.IntentForResult crop = shadowOf(activity).getNextStartedActivityForResult();
        // The activity starts the cropper for a result with request code 203.
        assertEquals(203, crop.requestCode);
        assertEquals(CropImageActivity.class.getName(), crop.intent.getComponent().getClassName());

        // The cropper stand-in asks for an image; the user picks one.
        File picked = new File(activity.getCacheDir(), "picked.png");
        // A real 64×48 PNG is written so the decoder has actual image data to read.
        try (FileOutputStream out = new FileOutputStream(picked)) {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        CropImageActivity cropper = Robolectric.buildActivity(CropImageActivity.class, crop.intent).setup().get();
        ShadowActivity.IntentForResult pick = shadowOf(cropper).getNextStartedActivityForResult();
        // The picker's result carries a file Uri; on receiving it the cropper finishes and sets
        // its own result, which is then forwarded to the form.
        shadowOf(cropper).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        assertTrue(cropper.isFinishing());
        shadowOf(activity).receiveResult(crop.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());

        // The logo is shown only after work off the main thread, so the test polls up to 500 times
        // at 10 ms each, about five seconds, until the drawable is present and differs from the
        // original.
        for (int i = 0; i < 500 && (profile.getDrawable() == null || profile.getDrawable() == before); i++) {
            idle();
            Thread.sleep(10);
        }
        assertNotNull(profile.getDrawable());
        assertNotSame(before, profile.getDrawable());

        fillForm(activity, "logo@acme.com");
        activity.findViewById(R.id.register_admin_btn).performClick();
        idle();

        String logo = (String) savedAdmin("logo@acme.com").child("logoUrl").getValue();
        // The saved name starts with "Emp" and ends with ".png"; the file at its profile image
        // path must be non-empty, and the same name is stored under logo_path.
        assertTrue(logo, logo.startsWith("Emp") && logo.endsWith(".png"));
        assertTrue(new File(EmployeeUtils.getProfileImagePath(logo)).length() > 0);
        assertEquals(logo, new PrefsStore(activity).getString("logo_path", null));
    }

    @Test
    public void onRecentAndroidTheLogoPickNeedsOnlyTheCamera() {
        RegisterAdmin activity = startRegister();
        activity.findViewById(R.id.profile).performClick();
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.ok_btn_p_d).performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        // The user allows the camera; legacy storage write is never granted on recent Android.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // Each result comes from checkSelfPermission, so any requested permission other than the
        // camera reports the status the app really has.
        int[] results = new int[asked.requestedPermissions.length];
        for (int i = 0; i < results.length; i++) {
            results[i] = activity.checkSelfPermission(asked.requestedPermissions[i]);
        }
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, results);

        assertEquals(203, shadowOf(activity).getNextStartedActivityForResult().requestCode);
    }

    @Test
    public void pickCountryPutsFlagNameAndDialCodeInTheForm() {
        RegisterAdmin activity = startRegister();
        ImageView flag = activity.findViewById(R.id.flag_image_view);
        // The flag is cleared first, so the final non-null check proves that the picker result set
        // it.
        flag.setImageDrawable(null);

        activity.findViewById(R.id.country_et).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        // The country picker is started for a result with request code 1203.
        assertEquals(1203, picker.requestCode);

        CountryPickerActivity countries = Robolectric.buildActivity(CountryPickerActivity.class, picker.intent).setup().get();
        ListView list = findList(countries.getWindow().getDecorView());
        int kenya = 0;
        // Scans the adapter items in order for the first whose text starts with "Kenya".
        while (!list.getAdapter().getItem(kenya).toString().startsWith("Kenya")) {
            kenya++;
        }
        // The click passes a null view, with position and id both set to the row found above.
        list.performItemClick(null, kenya, kenya);
        shadowOf(activity).receiveResult(picker.intent, shadowOf(countries).getResultCode(), shadowOf(countries).getResultIntent());

        assertEquals("Kenya", ((TextView) activity.findViewById(R.id.country_et)).getText().toString());
        // The chosen country's dial code replaces what was preset in the phone field.
        assertEquals("+254", ((TextView) activity.findViewById(R.id.phone_no_et)).getText().toString());
        assertNotNull(flag.getDrawable());
    }

    /**
     * Searches depth-first in child order and returns the first ListView it finds, or null when
     * the tree has none.
     */
    private static ListView findList(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView found = findList(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void updateProfileFillsTheFormFromPrefsAndSavesIt() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // A registered admin, signed in, with a logo on file.
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("jane@acme.com", "secret99");
        idle();
        String uid = FirebaseAuth.getInstance().getUid();
        File logo = new File(EmployeeUtils.getProfileImagePath("Emp1.png"));
        logo.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(logo)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Admin admin = new Admin();
        admin.setCompanyName("Acme Ltd");
        admin.setRegNo("REG-7");
        admin.setUserName("Jane Boss");
        admin.setDesignation("Owner");
        admin.setPhoneNo("+254700111222");
        admin.setCountry("Kenya");
        admin.setAddress("1 Main St");
        admin.setEmail("jane@acme.com");
        admin.setLogoUrl("Emp1.png");
        admin.setParametersModel(new ParametersModel());
        // The admin goes only into preferences; the "update" extra makes the form read it from
        // there.
        PrefsStore.saveAdmin(context, admin);

        Intent intent = new Intent(context, RegisterAdmin.class).putExtra("update", true);
        RegisterAdmin activity = Robolectric.buildActivity(RegisterAdmin.class, intent).setup().get();

        assertEquals("Acme Ltd", ((TextView) activity.findViewById(R.id.company_name_et)).getText().toString());
        assertEquals("+254700111222", ((TextView) activity.findViewById(R.id.phone_no_et)).getText().toString());
        assertEquals(activity.getString(R.string.update), ((Button) activity.findViewById(R.id.register_admin_btn)).getText().toString());
        // In update mode the button reads "update" and the password field is hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.pass_et).getVisibility());

        type(activity, R.id.desig_et, "Director");
        activity.findViewById(R.id.register_admin_btn).performClick();
        idle();

        assertEquals(activity.getString(R.string.admin_update_success), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
        // Fields the user did not touch keep their values in the record under the signed-in uid,
        // and so does the logo name.
        DataSnapshot saved = read("Admins/" + uid);
        assertEquals("Director", saved.child("designation").getValue());
        assertEquals("Acme Ltd", saved.child("companyName").getValue());
        assertEquals("Emp1.png", saved.child("logoUrl").getValue());
        PrefsStore prefs = new PrefsStore(context);
        assertEquals("Director", prefs.getString("designation", null));
        assertEquals("Emp1.png", prefs.getString("logo_path", null));
    }
}
