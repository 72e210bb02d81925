package com.dorvivia.tech.employee.Activities;

// TEMP placeholder, not committed
public class ReportsListActivity extends BaseActivity {
    public void applyCurrencySymbol(String s) {
    }
}
