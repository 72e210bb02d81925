/*
 * A deprecated abstract description of a native ad's content: headline, body, images, icon, call
 * to action, advertiser, star rating, store, price, video controller and extras. Every getter is
 * annotated non-null. NativeAdListener hands a loaded instance to its receiver.
 */
package ads;

import androidx.annotation.RecentlyNonNull;

import java.util.List;

import com.google.android.gms.ads.VideoController;

@Deprecated
public abstract class NativeAd
{
    @RecentlyNonNull
    public abstract String getHeadline();

    @RecentlyNonNull
    public abstract List<NativeImage> getImages();

    @RecentlyNonNull
    public abstract String getBody();

    @RecentlyNonNull
    public abstract NativeImage getIcon();

    @RecentlyNonNull
    public abstract String getCallToAction();

    @RecentlyNonNull
    public abstract String getAdvertiser();

    /**
     * The rating is a boxed Double, yet it is still annotated non-null.
     */
    @RecentlyNonNull
    public abstract Double getStarRating();

    @RecentlyNonNull
    public abstract String getStore();

    @RecentlyNonNull
    public abstract String getPrice();

    @Deprecated
    @RecentlyNonNull
    public abstract VideoController getVideoController();
    
    @RecentlyNonNull
    public abstract Object getExtras();


    @Deprecated
    public static interface NativeAdListener
    {
        void onNativeAdLoaded(@RecentlyNonNull NativeAd nativeAd);
    }
}
