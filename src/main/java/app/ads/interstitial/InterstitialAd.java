package app.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.internal.ads.dq;

import com.google.android.gms.common.internal.Preconditions;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Full-screen interstitial ad that can be loaded and then shown over an activity.
 */
public abstract class InterstitialAd {



  /**
   * Load a new InterstitialAd.
   * @param context the {@link Context} that the ad will be loaded to.
   * @param adUnitId the ad unit ID of the ad that you wish to load.
   * @param request a request that the ad will be loaded with.
   * @param adFormat a ad format.
   * @param loadCallback load ad callback
   */
  public static void load(@RecentlyNonNull Context context, @RecentlyNonNull String adUnitId, @RecentlyNonNull AdRequest request, int adFormat,
                          @RecentlyNonNull LoadCallback loadCallback) {
    // These checks fail fast on a null context, ad unit id or request. loadCallback and adFormat
    // are passed on without being checked.
    Preconditions.checkNotNull(context, "Context cannot be null.");
    Preconditions.checkNotNull(adUnitId, "adUnitId cannot be null.");
    Preconditions.checkNotNull(request, "AdRequest cannot be null.");
    // The loader is created and started in one step, and load keeps no reference to it. The result
    // arrives only through loadCallback, so callers should wait for it before calling show.
    new dq(context, adUnitId, request.getInternalRequest(), adFormat, loadCallback).a();
  }

  /**
   * Shows the ad over the given activity.
   */
  public abstract void show(@RecentlyNonNull Activity activity);

  /**
   * Sets the callback for the ad's full-screen content events.
   * @param fullScreenContentCallback the callback to notify
   */
  public abstract void setFullScreenContentCallback(FullScreenContentCallback fullScreenContentCallback);

  /**
   * Callback for the result of loading an interstitial ad.
   */
  public static abstract class LoadCallback extends AdLoadCallback<InterstitialAd> {}
}
