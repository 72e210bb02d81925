/*
 * Shows the premium upgrade screen, starts one-time purchases and subscriptions through the
 * inherited billing object, and keeps the displayed prices in step with the store. Price details
 * arrive in onSkuDetails, which compares each product's price text with the copy cached in prefs
 * and changes the UI and cache only when they differ. onCreate shows the cached lifetime price
 * first, so the screen has a value before the store answers. Purchase results come back through
 * the PurchaseListener callbacks: errors are logged and shown in a toast, and a completed purchase
 * closes the screen.
 */
package com.dorvivia.tech.employee.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import app.ui.binding.PurchaseBindingBase;

import app.util.EmployeeUtils;
import app.util.TrialCounter;

import com.anjlab.android.iab.v3.PurchaseInfo;
import com.anjlab.android.iab.v3.SkuDetails;

import com.dorvivia.tech.employeemanager.R;

import network.PurchaseListener;

public class Premium extends BaseActivity implements PurchaseListener {

    /**
     * Running value passed to TrialCounter.decrementTrialCount on each developer click and
     * replaced by whatever it returns; starts at 20.
     */
    int clickCount = 20;
    PurchaseBindingBase billingBinding;

    /**
     * Each known product follows the same path: return early when the cached price text equals the
     * new one, otherwise cache it and refresh its label. Unknown product ids are ignored, so the
     * log line at the end runs only after a real price change.
     */
    @Override
    public void onSkuDetails(SkuDetails item) {
        String logStr;
        if (item.productId.equals(getString(R.string.life_time))) {
            //Life time sku item is queried.
            if (prefs.getString("lifetime_price", "$0.50").equals(item.priceText)) {
                return;
            }
            //Price has updated. Update UI
            prefs.putString("lifetime_price", item.priceText);
            // The lifetime label shows a derived figure instead of the raw price text. For
            // example, a priceLong of 240 gives 2.0, and the label reads the currency code
            // followed by 2.0. The cache still stores the plain priceText.
            double perMonth = item.priceLong / 120.0;
            billingBinding.lifeTimePriceText.setText(item.currency + perMonth);
            logStr = "skuDetails Life Time";
        }
        else if (item.productId.equals(getString(R.string.subscription_three_months))){
            if (prefs.getString("three_months_price", "$3.33").equals(item.priceText)) {
                return;
            }
            //Price has updated. Update UI
            prefs.putString("three_months_price", item.priceText);
            billingBinding.threeMonthPriceTxt.setText(item.priceText);
            logStr = "skuDetails Three Months";
        }
        else if (item.productId.equals(getString(R.string.subscription_one_year))) {
            if (prefs.getString("one_year_price", "$1.50").equals(item.priceText)) {
                return;
            }
            //Price has updated. Update UI
            prefs.putString("one_year_price", item.priceText);
            billingBinding.oneYearPriceTxt.setText(item.priceText);
            logStr = "skuDetails One Year";
        }
        else {
            return;
        }

        Log.e("Premium", logStr);
    }

    @Override
    public void onBillingError(int errorCode, Throwable error) {
        EmployeeUtils.logAnalyticsEvent(activityContext, "billing_error_" + errorCode);
        Toast.makeText(activityContext, getString(R.string.error_code) + " " + errorCode, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onPurchaseComplete(String productId, PurchaseInfo purchase) {
        // Leaves the screen through the base back behaviour once any product has been bought.
        super.onBackPressed();
    }

    //Launch purchase flow for premium upgrade
    public void premium_click(View view){
        launchPurchaseFlow();
    }

    //Developer click, updates the click count
    public void android_click(View view){
        EmployeeUtils.logAnalyticsEvent(this, "developer_clicked");
        // The returned count replaces clickCount, so the next click starts from the updated value.
        clickCount = TrialCounter.decrementTrialCount(clickCount, this);
    }

    public void lifeTimeClick(View view){
        Toast.makeText(activityContext, R.string.life_time_subscription, Toast.LENGTH_SHORT).show();
        EmployeeUtils.logAnalyticsEvent(activityContext, "life_tine_premium_clicked");
        billing.purchase(this, getString(R.string.product_life_time));
    }

    public void threeMonthsClick(View view){
        Toast.makeText(activityContext, R.string.three_months_subscription, Toast.LENGTH_SHORT).show();
        EmployeeUtils.logAnalyticsEvent(activityContext, "three_months_premium_clicked");
        billing.subscribe(this, getString(R.string.subscription_three_months));
    }

    public void oneYearClick(View view){
        Toast.makeText(activityContext, R.string.yearly_subscription, Toast.LENGTH_SHORT).show();
        EmployeeUtils.logAnalyticsEvent(activityContext, "one_year_premium_clicked");
        billing.subscribe(this, getString(R.string.subscription_one_year));
    }

    public void restoreClick(View view){
        Toast.makeText(activityContext, R.string.purchase_restore_initiated, Toast.LENGTH_SHORT).show();
        EmployeeUtils.logAnalyticsEvent(activityContext, "restore_purchase_clicked");
        // Restoring reuses the inherited premium status check instead of a separate restore call.
        checkPremiumStatus();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        billingBinding = DataBindingUtil.setContentView(this, R.layout.activity_premium);

        // Registers this screen's onSkuDetails as the price callback, so the comparisons above run
        // whenever details are fetched.
        setPurchaseListener(this::onSkuDetails);
        // Shows the cached lifetime price text until onSkuDetails delivers a different one.
        billingBinding.lifeTimePriceText.setText(prefs.getString("lifetime_price", "$0.50"));

        String[] premiumFeaturesList = getResources().getStringArray(R.array.premium_features_list);

        StringBuilder allFeatures = new StringBuilder();

        int index = 0;
        // number each feature
        for( String market: premiumFeaturesList) {
            allFeatures.append(++index).append(".  ").append(market).append("\n\n");
        }
    }
}
