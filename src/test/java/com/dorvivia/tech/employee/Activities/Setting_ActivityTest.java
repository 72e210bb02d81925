/*
 * Runs Setting_Activity under Robolectric and checks that each control writes the preference key
 * the rest of the app reads. The switch test then shows the effect in AddEmployee and in
 * AlarmManager, and reopens the screen to see the saved state. The remaining tests drive the
 * currency search dialog and the PIN switch, which goes through the lock screen's EnterPinActivity
 * and acts on its result.
 */
package com.dorvivia.tech.employee.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.PrefsStore;

import com.dorvivia.tech.employeemanager.R;
import com.quaritec.lockscreen.activity.EnterPinActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class Setting_ActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The preferences are read directly to confirm what each click saved.
     */
    private final PrefsStore prefs = new PrefsStore(app);

    private Setting_Activity startSettings() {
        // As Home.settingsClick starts it.
        return Robolectric.buildActivity(Setting_Activity.class, new Intent(app, Setting_Activity.class))
                .setup().get();
    }

    private void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void eachSwitchSavesThePreferenceItsReadersUse() {
        Setting_Activity settings = startSettings();
        // The three arrays run in parallel: the switch at index i writes keys[i], and
        // readerDefaults[i] is the default value used when reading that key.
        int[] ids = {R.id.monthly_salary_switch, R.id.compnay_logo_switch, R.id.bnw_compnay_switch,
                R.id.photo_switch, R.id.bnw_switch, R.id.attendance_list_switch, R.id.report_date_switch,
                R.id.signature_switch, R.id.detailed_summary_switch, R.id.attendance_type_switch};
        String[] keys = {"pay_convert", "company_logo_in_report", "company_logo_bw_in_report",
                "photo_in_report", "black_and_white", "listview_report", "creation_date",
                "auto_signature", "summery_type", "attendance_type"};
        boolean[] readerDefaults = {false, true, false, true, true, true, true, true, true, false};
        for (int i = 0; i < ids.length; i++) {
            CheckBox box = settings.findViewById(ids[i]);
            // The key serves as the assertion message, so a failure names the preference; each box
            // starts at the default and one click stores the opposite value.
            assertEquals(keys[i], readerDefaults[i], box.isChecked());
            click(box);
            assertEquals(keys[i], !readerDefaults[i], prefs.getBoolean(keys[i], readerDefaults[i]));
        }

        // pay_convert on: AddEmployee shows the monthly preview of the typed pay.
        AddEmployee addEmployee = Robolectric.buildActivity(AddEmployee.class,
                new Intent(app, AddEmployee.class)).setup().get();
        ((EditText) addEmployee.findViewById(R.id.pay)).setText("100");
        // pay_convert is now on, so typing 100 shows the monthly figure, 100 × 30 = 3000.
        TextView monthly = addEmployee.findViewById(R.id.monthly_txt);
        assertEquals(View.VISIBLE, monthly.getVisibility());
        assertEquals("Monthly /- 3000", monthly.getText().toString());

        // Auto backup arms and cancels the 02:00 alarm.
        AlarmManager alarms = (AlarmManager) settings.getSystemService(Context.ALARM_SERVICE);
        click(settings.findViewById(R.id.auto_backup_switch));
        // Turning auto backup on saves the flag and schedules an alarm; the second click clears
        // both.
        assertTrue(prefs.getBoolean("auto_backup_sd_card", false));
        assertNotNull(shadowOf(alarms).getNextScheduledAlarm());
        click(settings.findViewById(R.id.auto_backup_switch));
        assertFalse(prefs.getBoolean("auto_backup_sd_card", true));
        assertNull(shadowOf(alarms).getNextScheduledAlarm());

        click(settings.findViewById(R.id.parameters_btn_layout));
        assertEquals(Parameters_Activity.class.getName(),
                shadowOf(settings).getNextStartedActivity().getComponent().getClassName());

        // Reopened, the screen shows what was saved.
        assertTrue(((CheckBox) startSettings().findViewById(R.id.monthly_salary_switch)).isChecked());
    }

    @Test
    public void pickingACurrencySavesItsSymbol() {
        Setting_Activity settings = startSettings();
        TextView symbol = settings.findViewById(R.id.currency_symbol_txt);
        // With nothing saved, the symbol shows "$".
        assertEquals("$", symbol.getText().toString());

        click(symbol);
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView list = dialog.findViewById(R.id.currency_recycler);
        ((EditText) dialog.findViewById(R.id.search_currency_et)).setText("swiss");
        // Idling lets the search filter apply; "swiss" leaves exactly one currency.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, list.getAdapter().getItemCount());
        click(list.getChildAt(0));

        assertEquals("CHF", prefs.getString("currency_symbol", "$"));
        assertEquals("CHF", symbol.getText().toString());
        // Choosing it saves "CHF", shows it, and closes the dialog.
        assertFalse(dialog.isShowing());
    }

    @Test
    public void pinSwitchSetsAPinThroughTheLockScreen() {
        Setting_Activity settings = startSettings();
        CheckBox pinSwitch = settings.findViewById(R.id.setup_pin_switch);
        ShadowActivity shadow = shadowOf(settings);

        // Backing out of the lock screen leaves the lock off.
        click(pinSwitch);
        ShadowActivity.IntentForResult request = shadow.getNextStartedActivityForResult();
        // The result code 1 is not RESULT_OK, so the switch stays unchecked and smart_lock is not
        // set.
        shadow.receiveResult(request.intent, 1, null);
        assertFalse(pinSwitch.isChecked());
        assertFalse(prefs.getBoolean("smart_lock", false));

        // A PIN set (entered twice) turns it on.
        click(pinSwitch);
        request = shadow.getNextStartedActivityForResult();
        assertEquals(EnterPinActivity.class.getName(), request.intent.getComponent().getClassName());
        EnterPinActivity lock = Robolectric.buildActivity(EnterPinActivity.class, request.intent).setup().get();
        RecyclerView keypad = findKeypad(lock.getWindow().getDecorView());
        // The keypad positions 0 to 3 are tapped twice, i % 4 giving 0,1,2,3,0,1,2,3, so the same
        // four-key PIN is entered and then confirmed.
        for (int i = 0; i < 8; i++) {
            click(keypad.findViewHolderForAdapterPosition(i % 4).itemView.findViewById(R.id.button_id));
        }
        assertTrue(lock.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(lock).getResultCode());
        // Forwarding RESULT_OK checks the switch and saves smart_lock as true.
        shadow.receiveResult(request.intent, shadowOf(lock).getResultCode(), null);
        assertTrue(pinSwitch.isChecked());
        assertTrue(prefs.getBoolean("smart_lock", false));

        click(pinSwitch);
        // Unchecking the switch saves smart_lock as false.
        assertFalse(prefs.getBoolean("smart_lock", true));
    }

    /**
     * Searches depth-first and returns the first RecyclerView in the lock screen's view tree, or
     * null when it has none.
     */
    private RecyclerView findKeypad(View v) {
        if (v instanceof RecyclerView) {
            return (RecyclerView) v;
        }
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) v;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView found = findKeypad(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
