/*
 * Shared activity base that wires up Play billing, premium checks, ad gating, in-app review and
 * immediate in-app updates. onCreate builds the preference store and billing processor, starts an
 * update check and prefetches review info, but billing only connects once initBaseActivity is
 * called. After that, onBillingInitialized refreshes owned purchases into the is_premium
 * preference and loads prices, which reach a registered PurchaseListener through logSkuDetails.
 * isPremiumUser combines the processor's cached ownership with a code-unlock preference, and it
 * drives banner hiding, interstitial gating and the app-open ad skip flag. Interstitial pacing and
 * the review/rate-us alternation use a counter and flags held on MyApplication, so they carry
 * across activities.
 */
package com.dorvivia.tech.employee.Activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.PurchaseInfo;
import com.anjlab.android.iab.v3.SkuDetails;

import app.util.EmployeeUtils;
import app.util.LanguageContextHelper;
import app.util.PrefsStore;

import admin.UserSegmentTracker;

import com.dorvivia.tech.employee.Manager.AdManager;
import com.dorvivia.tech.employee.Manager.FacebookAdsManager;
import com.dorvivia.tech.employee.models.PremiumModel;
import com.dorvivia.tech.employee.utility.MyApplication;
import com.dorvivia.tech.employeemanager.R;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.play.core.tasks.Task;

import java.util.ArrayList;
import java.util.List;

import network.PurchaseListener;

/**
 * Each instance owns its own BillingProcessor and acts as its handler, so purchase, restore and
 * error callbacks arrive on the activity that created that processor.
 */
public class BaseActivity extends AppCompatActivity implements BillingProcessor.IBillingHandler {

    /**
     * Set true whenever a billing check finds an owned premium product; onPurchaseHistoryRestored
     * can also set it false.
     */
    private static final String PREF_IS_PREMIUM = "is_premium";
    private static final String PREF_RATE_US = "rate_us";
    /**
     * Read only in onProductPurchased, where it gates the upload of purchase details; it is a
     * separate key from is_premium.
     */
    private static final String PREF_PREMIUM = "premium";
    /**
     * Code-based unlock; a true value makes isPremiumUser return true regardless of store
     * purchases.
     */
    private static final String PREF_PREMIUM_BY_CODE = "is_premium_by_code";
    /**
     * Stored interstitial pacing; when no value is stored, the default makes every fourth eligible
     * request show an ad.
     */
    private static final String PREF_INTERSTITIAL_INTERVAL = "interstitial_ad_interval";
    private static final String APP_TAG = "BaseActivity";
    private static final String PURCHASE_TAG = "purchase";

    /**
     * Remainder of counter divided by interval that marks a turn to show an interstitial.
     */
    private static final int INTERSTITIAL_COUNTER_ALWAYS = 0;
    private static final int INTERSTITIAL_COUNTER_DEFAULT = 4;

    /**
     * Passed to startUpdateFlowForResult and matched in onActivityResult to pick out the update
     * flow's result.
     */
    private static final int REQUEST_CODE_APP_UPDATE = 124;

    /**
     * Created in onCreate but not connected until initBaseActivity; released in onDestroy.
     */
    BillingProcessor billing;
    PrefsStore prefs;
    /**
     * Same object as this, set in onCreate.
     */
    Context activityContext;
    /**
     * Receives each loaded SkuDetails from logSkuDetails; while it is null, details are only
     * logged.
     */
    PurchaseListener purchaseListener = null;
    private ProgressDialog progressDialog;

    /**
     * Filled asynchronously by onReviewInfoReady; it stays null until that request finishes and
     * after a failed request, and launchReviewFlow does nothing while it is null.
     */
    ReviewInfo reviewInfo;
    ReviewManager reviewManager;
    long lastClickTime = 0;
    /**
     * Replaced on each requestAppUpdate call and used afterwards by startUpdateFlow.
     */
    private AppUpdateManager appUpdateManager;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context with the saved locale here, before onCreate, makes resource
        // lookups in the activity use the saved language.
        super.attachBaseContext(LanguageContextHelper.applySavedLocale(newBase));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only results of the immediate update flow are handled; other request codes get just the
        // super call.
        if (requestCode == REQUEST_CODE_APP_UPDATE) {
            switch (resultCode) {
                // The raw result code is appended to each toast text.
                case RESULT_CANCELED:
                    Toast.makeText(getApplicationContext(),
                            getString(R.string.canceled_by_user) + resultCode, Toast.LENGTH_LONG).show();
                    break;

                case RESULT_OK:
                    Toast.makeText(getApplicationContext(),
                            getString(R.string.update_success) + resultCode, Toast.LENGTH_LONG).show();
                    break;

                // Any result other than cancel or success re-runs the update check, which starts
                // the immediate flow again if the update is still available.
                default:
                    Toast.makeText(getApplicationContext(),
                            getString(R.string.update_failed) + resultCode, Toast.LENGTH_LONG).show();
                    requestAppUpdate();
                    break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        activityContext = this;
        prefs = new PrefsStore(this);
        // Runs on every activity creation; the answer arrives later through handleUpdateInfo.
        requestAppUpdate();

        // Only warns; the processor is still created below.
        if (!BillingProcessor.isIabServiceAvailable(this)) {
            Toast.makeText(activityContext, "In-app billing service is unavailable," +
                    " please upgrade Android Market/Play to version >= 3.9.16", Toast.LENGTH_SHORT).show();
        }

        // Constructing the processor doesn't connect it; initBaseActivity must be called before
        // purchases, restores or price loads can work.
        billing = new BillingProcessor(this, getResources().getString(R.string.license_key), this);

        // Initialize ReviewManager
        reviewManager = ReviewManagerFactory.create(activityContext);
        Task<ReviewInfo> request = reviewManager.requestReviewFlow();
        request.addOnCompleteListener(task -> onReviewInfoReady(task));
        // Must run after billing and prefs exist, since isPremiumUser reads both; the value
        // reflects only what the processor has cached at this point, before any refresh from the
        // store.
        MyApplication.skipAppOpenAd = isPremiumUser();
    }

    @Override
    public void onDestroy() {
        // Releasing before super.onDestroy closes this activity's billing connection.
        if (billing != null) {
            billing.release();
        }

        super.onDestroy();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Dismisses a showing progress dialog so it isn't left attached after the activity leaves
        // the screen.
        hideProgressDialog();
    }

    // ----------------------------------------------------------------------------
    // START: STORE LAYER CONFIG
    // ----------------------------------------------------------------------------

    @Override
    public void onBillingError(int errorCode, Throwable error) {
        // Only these two error codes are reported to analytics; other codes lead to no action.
        if (errorCode == 102 || errorCode == 103) {
            EmployeeUtils.logAnalyticsEvent(activityContext, "purchaseError_" + errorCode);
        }
    }

    @Override
    public void onProductPurchased(String productId, PurchaseInfo details) {
        Log.e(APP_TAG, "onProductPurchased: " + productId);
        EmployeeUtils.logAnalyticsEvent(this, "premium_done");
        EmployeeUtils.logAnalyticsEvent(activityContext, "premium_done_" + productId);

        // Checks all four premium products, not only the one just bought; any one owned marks
        // is_premium true, and nothing here clears the flag.
        if (billing.isPurchased(getString(R.string.product_life_time)) ||
                billing.isSubscribed(getString(R.string.subscription_one_year)) ||
                billing.isSubscribed(getString(R.string.subscription_three_months)) ||
                billing.isSubscribed(getString(R.string.inapp_purchase_old))) {
            prefs.putBoolean(PREF_IS_PREMIUM, true);
        }

        // Depends on the separate premium preference, not on the is_premium value set just above;
        // the purchaseData of this purchase is what gets uploaded.
        if (prefs.getBoolean(PREF_PREMIUM, false)) {
            UserSegmentTracker.setPremium(MyApplication.getAppContext(), true);
            PremiumModel premiumModel = new PremiumModel(details.purchaseData);
            UserSegmentTracker.uploadPremiumDetails(MyApplication.getAppContext(), premiumModel);
        }
    }

    @Override
    public void onPurchaseHistoryRestored() {
        Log.e(APP_TAG, "onPurchaseHistoryRestored");

        for (String sku : billing.listOwnedProducts()) {
            Log.d(APP_TAG, "Owned Managed Product: " + sku);
        }

        for (String sku : billing.listOwnedSubscriptions()) {
            Log.d(APP_TAG, "Owned Subscription: " + sku);
        }

        // Unlike checkPremiumStatus, this writes is_premium in both directions, so a restore with
        // no owned product and no code unlock resets it to false.
        if (isPremiumUser()) {
            prefs.putBoolean(PREF_IS_PREMIUM, true);
            Toast.makeText(this, "Congratulations! You already a premium user.", Toast.LENGTH_SHORT).show();
        } else {
            prefs.putBoolean(PREF_IS_PREMIUM, false);
        }
    }

    @Override
    public void onBillingInitialized() {
        Log.e(APP_TAG, "onBillingInitialized");
        // Refreshes ownership from the store and then requests prices; both answer asynchronously
        // and may finish in either order.
        checkPremiumStatus();
        loadSkuDetails();
    }

    public void checkPremiumStatus() {
        // Asks the store for current purchases; on success is_premium is set true if any premium
        // product is owned, and on error nothing changes, so this method never clears the flag.
        billing.loadOwnedPurchasesFromGoogleAsync(new BillingProcessor.IPurchasesResponseListener() {
            @Override
            public void onPurchasesError() {
            }

            @Override
            public void onPurchasesSuccess() {
                if (billing.isPurchased(getString(R.string.product_life_time)) ||
                        billing.isSubscribed(getString(R.string.subscription_one_year)) ||
                        billing.isSubscribed(getString(R.string.subscription_three_months)) ||
                        billing.isSubscribed(getString(R.string.inapp_purchase_old))) {
                    prefs.putBoolean(PREF_IS_PREMIUM, true);
                }
            }
        });
    }

    /**
     * Connects the billing processor made in onCreate. The store answers through
     * onBillingInitialized, which refreshes the owned purchases and the prices.
     */
    public void initBaseActivity() {
        billing.initialize();
    }

    /**
     * A premium user sees no banner, as no other ad is shown to a premium user.
     */
    public boolean shouldHideBannerAd() {
        return isPremiumUser();
    }

    public void hideBannerAd() {
        // Looks the banner up by ad_view in the current layout; a layout without that view is left
        // unchanged.
        View banner = findViewById(R.id.ad_view);
        if (banner != null) {
            banner.setVisibility(View.GONE);
        }
    }

    public void showLoadingDialog() {
        displayProgressDialog(null);
    }

    public void showLoadingDialogWithMessage(String message) {
        displayProgressDialog(message);
    }

    public void hideProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * The dialog is built once and reused; each call shows its own message.
     */
    private void displayProgressDialog(String message) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            // Not cancelable, so the user can't dismiss it; it goes away only through
            // hideProgressDialog, which onStop also calls.
            progressDialog.setCancelable(false);
            progressDialog.setIndeterminate(true);
        }
        // A null message falls back to the loading string.
        progressDialog.setMessage(message == null ? getString(R.string.loading) : message);
        progressDialog.show();
    }

    private boolean isPremiumByCode() {
        return prefs.getBoolean(PREF_PREMIUM_BY_CODE, false);
    }

    public boolean isPremiumUser() {
        // Reads the processor's cached ownership, which can lag behind the store until
        // checkPremiumStatus or a restore has run; a true code unlock makes the user premium
        // regardless.
        return billing.isPurchased(getString(R.string.inapp_purchase_old)) ||
                billing.isPurchased(getString(R.string.product_life_time)) ||
                billing.isSubscribed(getString(R.string.subscription_one_year)) ||
                billing.isSubscribed(getString(R.string.subscription_three_months)) ||
                isPremiumByCode();
    }

    private boolean isInterstitialIntervalReached() {
        // Example with the default interval 4 and a counter starting at 0: calls see 0 (show),
        // then 1, 2 and 3 (skip), then 4 (show), so every fourth request shows an ad, starting
        // with the first. The counter advances on every call either way.
        int interstitialInterval = prefs.getInt(PREF_INTERSTITIAL_INTERVAL, INTERSTITIAL_COUNTER_DEFAULT);

        if ((MyApplication.getInstance().interstitialCounter % interstitialInterval) == INTERSTITIAL_COUNTER_ALWAYS) {
            ++MyApplication.getInstance().interstitialCounter;
            return true;
        } else {
            ++MyApplication.getInstance().interstitialCounter;
            return false;
        }
    }

    public void loadSkuDetails() {
        // Returns here when not initialized, so the analytics event further down records only an
        // initialized but disconnected processor.
        if (!billing.isInitialized()) {
            return;
        }

        // The two subscriptions are queried in one batch; the lifetime product goes through a
        // separate in-app query.
        final ArrayList<String> subsList = new ArrayList<>();
        subsList.add(getString(R.string.subscription_three_months));
        subsList.add(getString(R.string.subscription_one_year));

        // Both queries answer asynchronously, and each returned SkuDetails is logged and forwarded
        // through logSkuDetails.
        if (billing.isConnected() && billing.isInitialized()) {
            // In-app product
            billing.getPurchaseListingDetailsAsync(getString(R.string.product_life_time), new BillingProcessor.ISkuDetailsResponseListener() {
                @Override
                public void onSkuDetailsError(String productId) {
                }

                @Override
                public void onSkuDetailsResponse(List<SkuDetails> details) {
                    for (SkuDetails details1 : details) {
                        logSkuDetails(details1);
                    }
                }
            });

            billing.getSubscriptionsListingDetailsAsync(subsList, new BillingProcessor.ISkuDetailsResponseListener() {
                @Override
                public void onSkuDetailsError(String productId) {
                }

                @Override
                public void onSkuDetailsResponse(List<SkuDetails> details) {
                    for (SkuDetails detail : details) {
                        logSkuDetails(detail);
                    }
                }
            });
        } else {
            EmployeeUtils.logAnalyticsEvent(activityContext, "billing_not_initlized");
        }
    }

    public void launchPurchaseFlow() {
        EmployeeUtils.logAnalyticsEvent(this, "premium_clicked");
        // Always buys the lifetime product; the outcome arrives through onProductPurchased or
        // onBillingError.
        billing.purchase(this, getResources().getString(R.string.product_life_time));
    }

    public void setPurchaseListener(PurchaseListener purchaseListener) {
        this.purchaseListener = purchaseListener;
    }

    public void logSkuDetails(SkuDetails details) {
        // A null detail is recorded in analytics as a failed load instead of being forwarded.
        if (details != null) {
            Log.e(PURCHASE_TAG, "skuDetails description: " + details.description);
            Log.e(PURCHASE_TAG, "skuDetails priceText: " + details.priceText);
            Log.e(PURCHASE_TAG, "skuDetails priceLong: " + details.priceLong);
            Log.e(PURCHASE_TAG, "skuDetails priceValue: " + details.priceValue);
            Log.e(PURCHASE_TAG, "skuDetails currency: " + details.currency);

            if (purchaseListener != null) {
                purchaseListener.onSkuDetails(details);
            }
        } else {
            EmployeeUtils.logAnalyticsEvent(this, "FailedToLoadSKU");
        }
    }

    // ----------------------------------------------------------------------------
    // END: STORE LAYER CONFIG
    // ----------------------------------------------------------------------------

    public void requestAppRating() {
        // Once PREF_RATE_US is true, no prompt is shown. Until then, calls alternate between the
        // in-app review flow and the delayed rate-us dialog, flipping the shared
        // showReviewFlowNext flag each time.
        if (!prefs.getBoolean(PREF_RATE_US, false)) {
            if (MyApplication.getInstance().showReviewFlowNext) {
                launchReviewFlow();
                MyApplication.getInstance().showReviewFlowNext = false;
            } else {
                EmployeeUtils.showRateUsDelayed(activityContext);
                MyApplication.getInstance().showReviewFlowNext = true;
            }
        }
    }

    public void showInterstitialIfReady() {
        // useAdMobInterstitial picks the network: the AdManager interstitial when true,
        // FacebookAdsManager otherwise.
        if (MyApplication.getInstance().useAdMobInterstitial) {
            AdManager.getInstance().showInterstitialAd(this);
        } else {
            FacebookAdsManager.getInstance().showInterstitialAd();
        }
    }

    public boolean shouldShowInterstitial() {
        // isPremiumUser is checked first, so for premium users the interstitial counter doesn't
        // advance.
        return !isPremiumUser() && isInterstitialIntervalReached();
    }

    public void launchReviewFlow() {
        // Without review info from the request made in onCreate, nothing happens; this call
        // doesn't fetch it again.
        if (reviewInfo != null) {
            Task<Void> flow = reviewManager.launchReviewFlow(BaseActivity.this, reviewInfo);
            flow.addOnCompleteListener(task -> onReviewFlowFinished(task));
        }
    }

    private static void onReviewFlowFinished(@NonNull Task<Void> task) {

    }

    public void requestAppUpdate() {
        // A new manager is created on each call and kept in the field, so startUpdateFlow uses the
        // same instance that produced the info.
        appUpdateManager = AppUpdateManagerFactory.create(getApplicationContext());
        Task<AppUpdateInfo> appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();
        // Only success is observed; a failed lookup starts no flow.
        appUpdateInfoTask.addOnSuccessListener(appUpdateInfo -> handleUpdateInfo(appUpdateInfo));
    }

    private void handleUpdateInfo(@NonNull AppUpdateInfo result) {
        // Starts the immediate flow when an update is available and immediate updates are allowed,
        // or resumes an immediate update already in progress.
        if ((result.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                && result.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE))
                || result.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
            startUpdateFlow(result);
        }
    }

    private void startUpdateFlow(AppUpdateInfo result) {
        try {
            // The flow's outcome comes back to onActivityResult under REQUEST_CODE_APP_UPDATE.
            appUpdateManager.startUpdateFlowForResult(result, AppUpdateType.IMMEDIATE, BaseActivity.this, REQUEST_CODE_APP_UPDATE);
        } catch (IntentSender.SendIntentException e) {
            e.printStackTrace();
        }
    }

    private void onReviewInfoReady(@NonNull Task<ReviewInfo> task) {
        // A failed request leaves reviewInfo null, which makes launchReviewFlow do nothing.
        if (task.isSuccessful()) {
            reviewInfo = task.getResult();
        } else {
            reviewInfo = null;
        }
    }
}
