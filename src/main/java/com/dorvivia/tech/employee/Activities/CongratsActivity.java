/*
 * Shows a completion screen with a done button that returns through the base class back handling.
 * Non-premium users get a native ad that falls back to a Facebook layout if it fails, plus an
 * interstitial when the base class allows one.
 */
package com.dorvivia.tech.employee.Activities;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.dorvivia.tech.employee.Manager.AdManager;
import com.dorvivia.tech.employee.Manager.FacebookAdsManager;
import com.dorvivia.tech.employeemanager.R;

import app.ui.binding.CongratsBinding;

import network.AdCallback;

public class CongratsActivity extends BaseActivity implements AdCallback {

    CongratsBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_congrats);

        if (!isPremiumUser()) {
            AdManager.getInstance().loadNativeAd(binding.nativeAdFrameLayout, R.layout.ad_native_layout, this, this);
        }
        if (shouldShowInterstitial()) {
            showInterstitialIfReady();
        }

        binding.doneBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The qualified CongratsActivity.super reaches the BaseActivity method from inside
                // the anonymous listener, where a plain super would mean the listener's own
                // superclass.
                CongratsActivity.super.onBackPressed();
            }
        });

    }

    @Override
    public void onAdLoaded() {

    }

    @Override
    public void onAdFailed() {
        if (!isPremiumUser()) {
            FacebookAdsManager.getInstance().loadNativeAd(binding.nativeAdFrameLayout, R.layout.native_ad_facebook_layout);
        }
    }
}
