/*
 * Checks that the static saveAdmin and the instance method saveDefaults write their values under
 * the keys PrefsStore's getters read back, with the Robolectric application as the context.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.dorvivia.tech.employee.models.Admin;
import com.dorvivia.tech.employee.models.ParametersModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PrefsStoreTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void saveAdminWritesTheKeysItsReadersUse() {
        Admin admin = new Admin();
        admin.setCompanyName("Acme");
        admin.setEmail("boss@acme.test");
        ParametersModel parameters = new ParametersModel();
        parameters.setHalfDay("0.4");
        parameters.setOverTime("1.5");
        admin.setParametersModel(parameters);

        // saveAdmin copies the admin's own fields and two of its parameter factors into
        // preferences. Reading them through a fresh PrefsStore shows the values are kept in the
        // shared store, not only in the object passed in.
        PrefsStore.saveAdmin(context, admin);

        PrefsStore prefs = new PrefsStore(context);
        assertEquals("Acme", prefs.getString("company_name", null));
        assertEquals("boss@acme.test", prefs.getString("admin_email", null));
        assertEquals("0.4", prefs.getString("Half day", null));
        assertEquals("1.5", prefs.getString("Overtime", null));
    }

    @Test
    public void saveDefaultsSetsThePayFactorsAndReportOptions() {
        PrefsStore prefs = new PrefsStore(context);
        // A non-default Present factor is written first, so the assertion below proves that
        // saveDefaults overwrites existing values instead of only filling gaps.
        prefs.putString("Present", "9");

        prefs.saveDefaults();

        assertEquals("1.0", prefs.getString("Present", null));
        assertEquals("2.0", prefs.getString("Double", null));
        assertTrue(prefs.getBoolean("photo_in_report", false));
    }
}
