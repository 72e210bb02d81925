/*
 * Shows and edits settings stored in prefs. bindSwitch saves each preference key in its CheckBox's
 * tag and sets the box from the saved value, so the single handler prefSwitchClick can write any
 * of them back. Auto backup, PIN lock and currency each have their own handlers. The PIN switch
 * turns on only after the lock screen returns RESULT_OK for this screen's request code. The
 * currency dialog filters a list from CurrencyLoader, and the chosen symbol comes back through
 * applyCurrencySymbol.
 */
package com.dorvivia.tech.employee.Activities;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.CurrencyAdapter;
import app.ui.binding.SettingsBaseBinding;
import app.util.CurrencyLoader;
import app.util.EmployeeUtils;

import com.dorvivia.tech.employeemanager.R;
import com.quaritec.lockscreen.activity.EnterPinActivity;

/**
 * Report and pay options, the currency symbol, the PIN lock and the daily auto backup. Each
 * CheckBox shows and saves the preference its readers use, with their default.
 */
public class Setting_Activity extends BaseActivity {

    /**
     * onActivityResult uses this code to pick out the PIN screen's result; it ignores any other
     * request code.
     */
    private static final int REQUEST_SET_PIN = 125;

    SettingsBaseBinding binding;
    /**
     * Kept in a field so applyCurrencySymbol can dismiss the dialog; currencyClick has to open it
     * before a symbol can be applied.
     */
    Dialog currencyDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_setting);

        // The defaults differ by key. For example, pay_convert shows unchecked and
        // company_logo_in_report shows checked when nothing has been saved yet.
        bindSwitch(binding.monthlySalarySwitch, "pay_convert", false);
        bindSwitch(binding.companyLogoSwitch, "company_logo_in_report", true);
        bindSwitch(binding.bnwCompanySwitch, "company_logo_bw_in_report", false);
        bindSwitch(binding.photoSwitch, "photo_in_report", true);
        bindSwitch(binding.bnwSwitch, "black_and_white", true);
        bindSwitch(binding.attendanceListSwitch, "listview_report", true);
        bindSwitch(binding.reportDateSwitch, "creation_date", true);
        bindSwitch(binding.signatureSwitch, "auto_signature", true);
        bindSwitch(binding.detailedSummarySwitch, "summery_type", true);
        bindSwitch(binding.attendanceTypeSwitch, "attendance_type", false);

        // These three boxes get no tag, because their own handlers write their preferences instead
        // of prefSwitchClick.
        binding.autoBackupSwitch.setChecked(prefs.getBoolean("auto_backup_sd_card", false));
        binding.setupPinSwitch.setChecked(prefs.getBoolean("smart_lock", false));
        // With no saved symbol, the dollar sign is shown.
        binding.currencySymbolTxt.setText(prefs.getString("currency_symbol", "$"));
    }

    // The preference key rides on the view's tag, for prefSwitchClick.
    private void bindSwitch(CheckBox box, String key, boolean defaultValue) {
        box.setTag(key);
        box.setChecked(prefs.getBoolean(key, defaultValue));
    }

    public void prefSwitchClick(View v) {
        // Takes the key from the tag and the value from the box's new checked state, so it serves
        // only boxes set up through bindSwitch.
        prefs.putBoolean((String) v.getTag(), ((CheckBox) v).isChecked());
    }

    public void autoBackupClick(View v) {
        // Both calls also write auto_backup_sd_card, read by Home and AutoStart.
        if (binding.autoBackupSwitch.isChecked()) {
            EmployeeUtils.scheduleDailyBackup(this);
        } else {
            EmployeeUtils.cancelDailyBackup(this);
        }
    }

    public void setupPinClick(View v) {
        if (binding.setupPinSwitch.isChecked()) {
            // Stays off until the lock screen reports the PIN set.
            binding.setupPinSwitch.setChecked(false);
            startActivityForResult(EnterPinActivity.getIntent(this, true), REQUEST_SET_PIN);
        } else {
            // Turning the switch off writes false straight away, with no round trip through the
            // lock screen.
            prefs.putBoolean("smart_lock", false);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // If the PIN screen returns anything else, both the box and smart_lock stay off.
        if (requestCode == REQUEST_SET_PIN && resultCode == RESULT_OK) {
            prefs.putBoolean("smart_lock", true);
            binding.setupPinSwitch.setChecked(true);
        }
    }

    public void parametersClick(View v) {
        startActivity(new Intent(this, Parameters_Activity.class));
    }

    public void currencyClick(View v) {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_currency, null);
        // Reads res/raw/currencies.json, keyed "Currencies".
        final CurrencyAdapter adapter = new CurrencyAdapter(CurrencyLoader.loadCurrencies(this, "Currencies"), this);
        RecyclerView list = view.findViewById(R.id.currency_recycler);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        EditText search = view.findViewById(R.id.search_currency_et);
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit passes the whole current search text to the adapter's filter.
                adapter.filter(s.toString());
            }
        });
        currencyDialog = new Dialog(this);
        currencyDialog.setContentView(view);
        currencyDialog.show();
    }

    /** Called by CurrencyAdapter when a currency row is tapped. */
    public void applyCurrencySymbol(String symbol) {
        // Saves the symbol first, then updates the label and closes the dialog opened by
        // currencyClick.
        prefs.putString("currency_symbol", symbol);
        binding.currencySymbolTxt.setText(symbol);
        currencyDialog.dismiss();
    }

    public void onBackArrowClicked(View v) {
        onBackPressed();
    }
}
