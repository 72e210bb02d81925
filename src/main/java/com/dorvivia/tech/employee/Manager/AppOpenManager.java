/*
 * Shows an app-open ad when the app as a whole comes to the foreground. The constructor registers
 * for per-activity callbacks, used only to track the activity the ad is shown over, and for
 * process lifecycle events, whose ON_START calls showAdIfAvailable unless
 * MyApplication.skipAppOpenAd is set. A loaded ad is cached and counts as usable for four hours;
 * showing it or failing to show it clears the cache and starts the next load, and when no ad is
 * usable, showAdIfAvailable starts a load instead.
 */
package com.dorvivia.tech.employee.Manager;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.dorvivia.tech.employee.utility.MyApplication;
import com.dorvivia.tech.employeemanager.R;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {

    /**
     * Static, so it spans instances; set once the ad is on screen and cleared on dismissal, which
     * keeps a second show from starting on top.
     */
    private static boolean isShowingAd = false;
    private final MyApplication application;
    private String adUnitId;
    private AppOpenAd appOpenAd = null;
    private AppOpenAd.AppOpenAdLoadCallback loadCallback;
    /**
     * Millisecond time of the last successful load; 0 until then.
     */
    private long loadTime = 0;
    /**
     * Set on start and resume, cleared when any activity is destroyed; the ad is shown over it.
     */
    private Activity currentActivity;

    public AppOpenManager(MyApplication myApplication) {
        this.application = myApplication;
        this.adUnitId = myApplication.getString(R.string.open_app_ad_id);
        myApplication.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        // BaseActivity sets skipAppOpenAd to true for premium users, which skips the ad.
        if (!MyApplication.skipAppOpenAd) {
            showAdIfAvailable();
        }
        Log.d("AppOpenManager", "onStart");
    }

    public void loadAd() {
        // A cached ad under four hours old returns early, so a usable ad is kept rather than
        // replaced.
        if (isAdAvailable()) {
            return;
        }

        loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(AppOpenAd ad) {
                AppOpenManager.this.appOpenAd = ad;
                AppOpenManager.this.loadTime = (new Date()).getTime();
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
            }
        };

        AdRequest request = createAdRequest();
        AppOpenAd.load(this.application, adUnitId, request, 1, loadCallback);
    }

    /**
     * Check if ad exists and can be shown.
     */
    public boolean isAdAvailable() {
        // Example: an ad loaded 5 hours ago fails the 4-hour check, so it counts as unavailable
        // and the next show attempt loads a new one.
        return appOpenAd != null && isLoadTimeValid(4);
    }

    /**
     * Shows the ad if one isn't already showing.
     */
    public void showAdIfAvailable() {
        if (!isShowingAd && isAdAvailable()) {
            Log.d("AppOpenManager", "Will show ad.");

            FullScreenContentCallback fullScreenCallback =
                    new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            appOpenAd = null;
                            isShowingAd = false;
                            loadAd();
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            // Cleared so loadAd fetches a new ad instead of keeping the failed one.
                            appOpenAd = null;
                            loadAd();
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            isShowingAd = true;
                        }
                    };
            appOpenAd.setFullScreenContentCallback(fullScreenCallback);
            appOpenAd.show(currentActivity);
        } else {
            Log.d("AppOpenManager", "Can not show ad.");
            // A missing, expired or already showing ad leads to a load instead, so a later
            // foreground start can show it.
            loadAd();
        }
    }

    private AdRequest createAdRequest() {
        return new AdRequest.Builder().build();
    }

    private boolean isLoadTimeValid(long hours) {
        // For 4 hours the limit is 4 × 3,600,000 = 14,400,000 ms.
        long hoursInMillis = hours * (long) 3600000;
        return (new Date()).getTime() - this.loadTime < hoursInMillis;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Any activity's destruction clears the reference, even if another is still visible; it is
        // set again on the next start or resume.
        currentActivity = null;
    }
}
