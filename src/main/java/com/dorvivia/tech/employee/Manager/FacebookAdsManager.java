/*
 * Loads Facebook Audience Network ads and puts them on screen through one shared instance. The
 * constructor takes the application context and at once starts loading an interstitial, which
 * showInterstitialAd later shows or reloads. loadNativeAd and loadBannerAd each create a fresh ad
 * bound to a container the caller passes in. Their load callbacks make a container hidden with
 * GONE visible, and for native ads fill an inflated layout through populateNativeAdView. The three
 * ad fields and the context are the state these methods share.
 */
package com.dorvivia.tech.employee.Manager;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dorvivia.tech.employee.utility.MyApplication;
import com.dorvivia.tech.employeemanager.R;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;

import java.util.ArrayList;
import java.util.List;

public class FacebookAdsManager {

    /**
     * Created only in the constructor and reused afterwards; showInterstitialAd depends on it
     * being non-null.
     */
    private InterstitialAd interstitialAd;
    /**
     * Replaced on every loadNativeAd call, and the load callback compares against it, so only the
     * newest request's ad is shown.
     */
    private NativeAd nativeAd;
    /**
     * Replaced on every loadBannerAd call; the banner callback uses it the same way.
     */
    private AdView bannerAd;
    /**
     * Set by the first getInstance call and returned by every later one.
     */
    private static FacebookAdsManager instance;
    /**
     * Comes from MyApplication.getAppContext() and is used for placement strings, inflation, ad
     * objects and toasts.
     */
    private Context context;

    /**
     * The constructor is public, so code can also build separate instances, and each of them
     * starts its own interstitial load.
     */
    public FacebookAdsManager() {

        // Must be set before loadInterstitialAd, which reads the placement string through it.
        context = MyApplication.getAppContext();
        loadInterstitialAd();
    }

    public static FacebookAdsManager getInstance() {

        if (instance == null) {

            instance = new FacebookAdsManager();
        }

        return instance;
    }

    /**
     * The layout resource must have a NativeAdLayout as its root and contain every id looked up
     * below, or the cast or a setter fails.
     */
    private void populateNativeAdView(NativeAd nativeAd, FrameLayout nativeAdContainer, int adLayout) {

        // Drops any earlier view registration before this ad is registered with the newly inflated
        // view.
        nativeAd.unregisterView();

        // Inflated with a null parent because the container adds it explicitly on the following
        // lines.
        NativeAdLayout adView = (NativeAdLayout) ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(adLayout, null);

        // Add the Ad view into the ad container.
        nativeAdContainer.removeAllViews();
        nativeAdContainer.addView(adView);

        // Add the AdChoices icon
        LinearLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);

        // Needs the NativeAdLayout as well as the ad to build the AdChoices control.
        final AdOptionsView adOptionsView = new AdOptionsView(context, nativeAd, adView);

        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));

        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = adView.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = adView.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

        // Set the Text.
        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        // INVISIBLE hides the button but keeps its space in the layout, unlike GONE.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

        // Only the title and call-to-action respond to clicks; the media view is passed on its own
        // for rendering.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        nativeAd.registerViewForInteraction(adView, nativeAdMedia, clickableViews);
    }

    /**
     * Builds the interstitial from the placement string resource and starts a load; its listener
     * only logs, so failures leave the ad unloaded until showInterstitialAd retries.
     */
    private void loadInterstitialAd() {

        interstitialAd = new InterstitialAd(context, context.getString(R.string.facebook_interstitial_ad_placement));

        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {

                Log.e("FacebookAdsManager", "Interstitial ad displayed.");
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {

                Log.e("FacebookAdsManager", "Interstitial ad dismissed.");
            }

            @Override
            public void onError(Ad ad, AdError adError) {

                Log.e("FacebookAdsManager", "Interstitial ad failed to load: " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {

                Log.d("FacebookAdsManager", "Interstitial ad is loaded and ready to be displayed!");
            }

            @Override
            public void onAdClicked(Ad ad) {

                Log.d("FacebookAdsManager", "Interstitial ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {

                Log.d("FacebookAdsManager", "Interstitial ad impression logged!");
            }
        };

        // The listener reaches the SDK only through this load config.
        InterstitialAd.InterstitialLoadAdConfig loadAdConfig = interstitialAd.buildLoadAdConfig().withAdListener(interstitialAdListener).build();

        interstitialAd.loadAd(loadAdConfig);
    }

    /**
     * Nothing changes in the container until an ad loads; errors are ignored and the container
     * keeps its current contents and visibility.
     */
    public void loadNativeAd(FrameLayout nativeAdContainer, int adLayout) {

        nativeAd = new NativeAd(context, context.getString(R.string.facebook_native_ad_placement));

        NativeAdListener nativeAdListener = new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
            }

            @Override
            public void onError(Ad ad, AdError adError) {
            }

            @Override
            public void onAdLoaded(Ad ad) {

                // Example: if loadNativeAd runs twice quickly and the first ad loads after
                // nativeAd was replaced, ad differs from nativeAd and that result is dropped.
                if (nativeAd != null && nativeAd == ad) {

                    // A container the caller hid with GONE is revealed only once an ad is ready to
                    // fill it.
                    if (nativeAdContainer.getVisibility() == View.GONE) {

                        nativeAdContainer.setVisibility(View.VISIBLE);
                    }

                    populateNativeAdView(nativeAd, nativeAdContainer, adLayout);
                }
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        };

        NativeAdBase.NativeLoadAdConfig loadAdConfig = nativeAd.buildLoadAdConfig().withAdListener(nativeAdListener).build();

        nativeAd.loadAd(loadAdConfig);
    }

    /**
     * The banner view goes into the container before loading, so it occupies the container at once
     * and the callback only changes visibility.
     */
    public void loadBannerAd(FrameLayout bannerAdContainer) {

        // Fixed-size banner, 50 dp tall.
        bannerAd = new AdView(context, context.getString(R.string.facebook_banner_ad_placement), AdSize.BANNER_HEIGHT_50);

        // Add the ad view to the container
        bannerAdContainer.addView(bannerAd);

        AdListener adListener = new AdListener() {
            @Override
            public void onError(Ad ad, AdError error) {
            }

            @Override
            public void onAdLoaded(Ad ad) {

                // Same identity check as the native callback, so a banner from an earlier call
                // cannot toggle visibility.
                if (bannerAd != null && bannerAd == ad) {

                    if (bannerAdContainer.getVisibility() == View.GONE) {

                        bannerAdContainer.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        };

        AdView.AdViewLoadConfig loadAdConfig = bannerAd.buildLoadAdConfig().withAdListener(adListener).build();

        bannerAd.loadAd(loadAdConfig);
    }

    /**
     * Shows the interstitial if loaded, otherwise starts a new load and returns, so the caller
     * must call again later to display it.
     */
    public void showInterstitialAd() {

        if (interstitialAd.isAdLoaded()) {

            interstitialAd.show();
            Toast.makeText(context, "Show Ad", Toast.LENGTH_SHORT).show();

        } else {

            // Reloads without passing a load config.
            interstitialAd.loadAd();
            Toast.makeText(context, "Loading...", Toast.LENGTH_SHORT).show();
        }
    }
}
