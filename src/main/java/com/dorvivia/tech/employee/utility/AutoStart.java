/*
 * Reschedules the daily backup after a device reboot, but only when the auto-backup preference is
 * on and the lifetime product reports as purchased. It builds a BillingProcessor with itself as
 * the handler to check the purchase, and its handler callbacks do nothing. Any other broadcast
 * action only creates the preferences store.
 */
package com.dorvivia.tech.employee.utility;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.PurchaseInfo;

import com.dorvivia.tech.employeemanager.R;

import app.util.EmployeeUtils;
import app.util.PrefsStore;

public class AutoStart extends BroadcastReceiver implements BillingProcessor.IBillingHandler {

    /**
     * Both fields are assigned inside onReceive and keep no meaning between broadcasts.
     */
    BillingProcessor licenseManager;
    PrefsStore preferences;

    @Override
    public void onReceive(Context context, Intent intent) {
        preferences = new PrefsStore(context);
        if (intent.getAction().equals(Intent.ACTION_BOOT_COMPLETED)) {
            licenseManager = new BillingProcessor(context, context.getResources().getString(R.string.license_key), this);
            licenseManager.initialize();
            // The preference defaults to false, so a user who never enabled auto backup gets no
            // schedule after a reboot.
            boolean isAutoBackup = preferences.getBoolean("auto_backup_sd_card", false);
            if (isAutoBackup) {
                if (licenseManager.isPurchased(context.getResources().getString(R.string.product_life_time))) {
                    EmployeeUtils.logAnalyticsEvent(context, "device_reboot_triggered");
                    EmployeeUtils.scheduleDailyBackup(context);
                }
            }
        }
    }

    @Override
    public void onBillingInitialized() {

    }

    @Override
    public void onPurchaseHistoryRestored() {

    }

    @Override
    public void onBillingError(int i, Throwable throwable) {

    }

    @Override
    public void onProductPurchased(String str, PurchaseInfo details) {

    }
}
