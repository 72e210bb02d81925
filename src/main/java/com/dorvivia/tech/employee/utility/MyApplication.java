/*
 * Sets up process-wide state when the app starts. The saved language is applied to the base
 * context and multidex is installed. In onCreate, the instance and application context are stored
 * in statics, then the AdMob and Audience Network SDKs and the app's ad managers are started. If
 * required splits are missing, onCreate returns early and none of that setup runs.
 */
package com.dorvivia.tech.employee.utility;

import androidx.multidex.MultiDex;

import android.app.Application;
import android.content.Context;

import com.dorvivia.tech.employee.Manager.AdManager;
import com.dorvivia.tech.employee.Manager.AppOpenManager;
import com.dorvivia.tech.employee.Manager.FacebookAdsManager;
import com.facebook.ads.AudienceNetworkAds;

import com.google.android.gms.ads.MobileAds;

import com.google.android.play.core.missingsplits.MissingSplitsManagerFactory;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import app.util.LanguageContextHelper;

public class MyApplication extends Application {

    public static boolean useAdMobInterstitial = true;

    public static boolean showReviewFlowNext = true;

    public static int interstitialCounter = 0;

    public static boolean skipAppOpenAd = false;

    /**
     * Returns null until onCreate has stored the context.
     */
    public static Context getAppContext() {
        return MyApplication.appContext;
    }

    private static MyApplication instance;

    public static MyApplication getInstance() {
        return instance;
    }

    public static Context appContext = null;

    @Override
    protected void attachBaseContext(Context base) {
        // The locale is applied before super.attachBaseContext so that the application's resources
        // resolve in the saved language.
        String lang = LanguageContextHelper.getSavedLanguage(base);
        Context context = LanguageContextHelper.applyLocale(base, lang);
        super.attachBaseContext(context);
        MultiDex.install(this);

    }

    @Override
    public void onCreate() {

        // Returning here also skips super.onCreate, which leaves instance and appContext null for
        // the rest of the process.
        if (MissingSplitsManagerFactory.create(this).disableAppIfMissingRequiredSplits()) {
            return;
        }

        super.onCreate();
        instance = this;
        // Must follow the assignment of instance, because it reads back through getInstance().
        appContext = getInstance().getApplicationContext();
        // The listener is empty, so the initialization result is not checked.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(com.google.android.gms.ads.initialization.InitializationStatus initializationStatus) {
            }
        });

        // The returned instance is not kept here.
        AdManager.getInstance();

        // Constructed with the application, and the reference is not stored here.
        new AppOpenManager(this);

        AudienceNetworkAds.initialize(this);  // Initialize the Audience Network SDK

        FacebookAdsManager.getInstance();
    }
}
