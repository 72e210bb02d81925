/*
 * Holds process-wide Google Mobile Ads state behind a lazily created singleton: one preloaded
 * interstitial, the most recent native ad, and a banner loader. The constructor preloads an
 * interstitial when online. Once that ad shows, fails to show or is dismissed, the reference is
 * cleared and a new load starts, so each loaded interstitial is shown at most once.
 * showInterstitialAd either shows the ready ad or starts a load. Native ads are inflated into a
 * caller's container, replacing and destroying the previous one, and banner and native results
 * reach callers through an optional AdCallback.
 */
package com.dorvivia.tech.employee.Manager;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.dorvivia.tech.employee.utility.MyApplication;
import com.dorvivia.tech.employeemanager.R;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import network.AdCallback;

public class AdManager {

    private static AdManager instance;
    private final String TAG = AdManager.class.getName();
    /**
     * Application context from MyApplication, so the singleton holds no activity; activities are
     * passed in per call.
     */
    private Context context;
    /**
     * Non-null only from a successful load until the ad shows, fails to show or is dismissed.
     */
    private InterstitialAd interstitialAd;
    /**
     * The native ad currently bound into a container; it is destroyed when the next one arrives.
     */
    private NativeAd nativeAd;


    private AdManager() {
        this.context = MyApplication.getAppContext();
        // Preloads only if a network is connected at first use; otherwise the first
        // showInterstitialAd call starts the load.
        if (isNetworkAvailable(MyApplication.getAppContext())) {
            loadInterstitialAd();
        }
    }

    /**
     * The first call creates the instance, which also starts the interstitial preload.
     */
    public static AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service or no active network counts as offline.
        NetworkInfo activeNetworkInfo = connectivityManager != null ? connectivityManager.getActiveNetworkInfo() : null;
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    private void bindNativeAdToView(NativeAd nativeAd, NativeAdView adView) {

        // Asset views are found by fixed ids and later cast and shown or hidden, so any layout
        // passed to loadNativeAd needs every one of these ids with matching view types.
        adView.setMediaView(adView.findViewById(R.id.ad_media));
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        // Headline and media are set unconditionally; the other assets below are optional.
        adView.getMediaView().setMediaContent(nativeAd.getMediaContent());


        // Optional assets are hidden when the ad doesn't provide them.
        if (nativeAd.getBody() == null) {
            adView.getBodyView().setVisibility(View.GONE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        }

        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.GONE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((TextView) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }

        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(
                    nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.GONE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
        }

        if (nativeAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.GONE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
        }

        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.GONE);

        } else {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.GONE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // Registers the populated view with the native ad.
        adView.setNativeAd(nativeAd);

        // Video lifecycle callbacks are attached only when the media holds video.
        VideoController vc = nativeAd.getMediaContent().getVideoController();

        if (vc.hasVideoContent()) {
            vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
                @Override
                public void onVideoEnd() {
                    super.onVideoEnd();
                }
            });
        }
    }

    public void loadInterstitialAd() {

        // Each call sends a fresh request; a successful load replaces any stored ad.
        AdManagerAdRequest adRequest = new AdManagerAdRequest.Builder().build();
        AdManagerInterstitialAd.load(context, context.getString(R.string.interstitial_ad_id),
                adRequest, new AdManagerInterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(AdManagerInterstitialAd newAd) {
                        interstitialAd = newAd;
                        Log.i(TAG, "onAdLoaded");

                        // The reference is dropped even in the shown callback, so while the ad is
                        // still on screen showInterstitialAd already sees no ad and a new load is
                        // under way.
                        newAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Code to be invoked when the ad dismissed full screen content.
                                Log.d("TAG", "The ad was dismissed.");
                                interstitialAd = null;
                                loadInterstitialAd();
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // Code to be invoked when the ad failed to show.
                                Log.d("TAG", "The ad failed to show.");
                                interstitialAd = null;
                                loadInterstitialAd();
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Code to be invoked when the ad showed full screen content.
                                Log.d("TAG", "The ad was shown.");
                                interstitialAd = null;
                                loadInterstitialAd();
                            }
                        });
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError error) {
                        Log.i(TAG, error.getMessage());
                        // A failed load starts no retry here; the next showInterstitialAd call
                        // loads again.
                        interstitialAd = null;
                        Log.e("admob", String.format(
                                "domain: %s, code: %d, message: %s",
                                error.getDomain(),
                                error.getCode(),
                                error.getMessage()));
                    }
                });
    }

    public void loadBannerAd(final AdManagerAdView adView, final AdCallback callback) {
        // When offline, nothing is loaded, the banner is hidden and the callback is never called.
        if (isNetworkAvailable(MyApplication.getAppContext())) {
            if (adView != null) {

                adView.loadAd(new AdManagerAdRequest.Builder().build());

                adView.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        Log.d(TAG, "AdMob BannerAd -> onAdLoaded");
                        // A banner hidden while offline becomes visible again once an ad loads.
                        if (adView.getVisibility() == View.GONE) {
                            adView.setVisibility(View.VISIBLE);
                        }
                        if (callback != null) {
                            callback.onAdLoaded();
                        }
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.d(TAG, "AdMob BannerAd -> onAdFailedToLoad");
                        if (callback != null) {
                            callback.onAdFailed();
                        }
                    }

                    @Override
                    public void onAdClicked() {
                    }

                    @Override
                    public void onAdOpened() {
                    }

                    @Override
                    public void onAdClosed() {
                    }
                });
            }
        } else if (adView != null) {
            adView.setVisibility(View.GONE);
        }
    }

    public void showInterstitialAd(final Activity activity) {

        // Without a ready ad this call shows nothing; it only starts a load for a later call.
        if (interstitialAd != null) {
            interstitialAd.show(activity);
        } else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
            loadInterstitialAd();
        }
    }

    public void loadNativeAd(final FrameLayout container, final int nativeResId,
                             final Activity activity, final AdCallback callback) {
        // Each call builds a new loader; the loaded ad arrives in the listener below.
        AdLoader.Builder builder = new AdLoader.Builder(context, context.getString(R.string.native_ad_id));
        builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(NativeAd unifiedNativeAd) {
                if (container.getVisibility() == View.GONE) {
                    container.setVisibility(View.VISIBLE);
                }
                boolean isDestroyed = false;
                // isDestroyed is available only from API 17; on older devices only finishing and
                // configuration changes are checked.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    isDestroyed = activity.isDestroyed();
                }
                // An ad arriving for an activity that is gone or being recreated is destroyed at
                // once and never bound.
                if (isDestroyed || activity.isFinishing() || activity.isChangingConfigurations()) {
                    unifiedNativeAd.destroy();
                    return;
                }
                // The previous native ad is destroyed before the new one is stored, so only one is
                // held at a time.
                if (getNativeAd() != null) {
                    getNativeAd().destroy();
                }
                if (callback != null) {
                    callback.onAdLoaded();
                }
                nativeAd = unifiedNativeAd;
                // Inflated without a parent because it is added to the container right after
                // binding.
                @SuppressLint("InflateParams")
                NativeAdView adView = (NativeAdView) activity
                        .getLayoutInflater()
                        .inflate(nativeResId, null);
                bindNativeAdToView(getNativeAd(), adView);
                // Removing old children first leaves exactly one ad view in the container.
                container.removeAllViews();
                container.addView(adView);
            }
        });

        // Load failures are logged and reported to the caller; no retry follows.
        AdLoader adLoader = builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.e("NativeAd", String.format(
                        "domain: %s, code: %d, message: %s",
                        loadAdError.getDomain(),
                        loadAdError.getCode(),
                        loadAdError.getMessage()));
                if (callback != null) {
                    callback.onAdFailed();
                }
            }
        }).build();
        adLoader.loadAd(
                new AdManagerAdRequest.Builder().build());
    }

    private NativeAd getNativeAd() {
        return nativeAd;
    }
}
