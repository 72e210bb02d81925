/*
 * Checks that AutoStart, handling the boot broadcast, re-arms the backup alarm only when the
 * lifetime product is owned and auto_backup_sd_card is on. The test steps through the cases in
 * order, sharing one preferences store and one shadow alarm manager: backup on but not owned,
 * owned but off, then both.
 */
package com.dorvivia.tech.employee.utility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import app.util.PrefsStore;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.dorvivia.tech.employeemanager.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class AutoStartTest {

    @After
    public void clearBilling() {
        // ownedProducts is a static set, so ownership added here would otherwise carry over into
        // later tests.
        BillingProcessor.ownedProducts.clear();
    }

    @Test
    public void bootReArmsTheBackupOnlyWhenLifetimeIsOwnedAndAutoBackupIsOn() {
        Application app = RuntimeEnvironment.getApplication();
        ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));
        PrefsStore prefs = new PrefsStore(app);
        Intent boot = new Intent(Intent.ACTION_BOOT_COMPLETED);

        prefs.putBoolean("auto_backup_sd_card", true);
        new AutoStart().onReceive(app, boot);
        // Backup is on but nothing is owned, so no alarm may be scheduled.
        assertNull(alarms.getNextScheduledAlarm());

        BillingProcessor.ownedProducts.add(app.getString(R.string.product_life_time));
        prefs.putBoolean("auto_backup_sd_card", false);
        new AutoStart().onReceive(app, boot);
        // Lifetime is owned but auto backup is off, so there is still no alarm.
        assertNull(alarms.getNextScheduledAlarm());

        prefs.putBoolean("auto_backup_sd_card", true);
        new AutoStart().onReceive(app, boot);
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        // With both conditions met, the alarm repeats once a day, and its first trigger falls at
        // hour 2 in the default time zone.
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.interval);
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.triggerAtTime);
        assertEquals(2, at.get(Calendar.HOUR_OF_DAY));
        // The alarm's pending intent must target AlarmReceiver, the receiver that performs the
        // backup.
        assertEquals(AlarmReceiver.class.getName(),
                shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
    }
}
