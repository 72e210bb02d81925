/*
 * An immutable set of native-ad request options made through the nested Builder. Each setter
 * stores one value and returns the builder for chaining, and build copies all seven fields into a
 * new NativeOptions through the package-private constructor. Values never set keep the builder's
 * defaults: no URLs, orientation -1, ad-choices placement 0, a single image, media aspect 1, no
 * video options and not muted.
 */
package ads;

import androidx.annotation.RecentlyNonNull;
import androidx.annotation.RecentlyNullable;

import com.google.android.gms.ads.VideoOptions;

@Deprecated
public final class NativeOptions
{
    private final boolean returnUrls;
    private final int orientation;
    private final int adChoicesPlacement;
    private final boolean multipleImages;
    private final int mediaAspect;
    private final VideoOptions videoOptions;
    private final boolean startMuted;

    /**
     * Package-private, so instances come only from Builder.build. The fields are copied here, so
     * changing the builder later doesn't alter an instance already built.
     */
    NativeOptions(Builder builder)
    {
        returnUrls = builder.returnUrls;
        orientation = builder.orientation;
        adChoicesPlacement = builder.adChoicesPlacement;
        multipleImages = builder.multipleImages;
        mediaAspect = builder.mediaAspect;
        videoOptions = builder.videoOptions;
        startMuted = builder.startMuted;
    }

    public static final class Builder
    {
        /**
         * The setters do no range checks, so any int or boolean given reaches the matching getter
         * unchanged.
         */
        private boolean returnUrls = false;
        private int orientation = -1;
        private int adChoicesPlacement = 0;
        private boolean multipleImages = false;
        private int mediaAspect = 1;
        /**
         * This has no default: it stays null unless setVideoOptions is called, which is why
         * getVideoOptions is marked nullable.
         */
        private VideoOptions videoOptions;
        private boolean startMuted = false;
        
        @RecentlyNonNull
        public Builder setReturnUrls(boolean returnUrls)
        {
            this.returnUrls = returnUrls;
            return this;
        }

        @RecentlyNonNull
        public Builder setRequestMultipleImages(boolean multipleImages)
        {
            this.multipleImages = multipleImages;
            return this;
        }

        /**
         * Still stored and returned by the equally deprecated getOrientation.
         */
        @Deprecated
        @RecentlyNonNull
        public Builder setOrientation(int orientation)
        {
            this.orientation = orientation;
            return this;
        }

        @RecentlyNonNull
        public Builder setAdChoicesPlacement(int adChoicesPlacement)
        {
            this.adChoicesPlacement = adChoicesPlacement;
            return this;
        }

        @RecentlyNonNull
        public Builder setMediaAspectRatio(int mediaAspect)
        {
            this.mediaAspect = mediaAspect;
            return this;
        }

        @RecentlyNonNull
        public Builder setVideoOptions(@RecentlyNonNull VideoOptions videoOptions)
        {
            this.videoOptions = videoOptions;
            return this;
        }

        @RecentlyNonNull
        public Builder setStartMuted(boolean startMuted)
        {
            this.startMuted = startMuted;
            return this;
        }
        
        /**
         * build can be called more than once; each call copies the builder's current values into a
         * new instance.
         */
        @RecentlyNonNull
        public NativeOptions build()
        {
            return new NativeOptions(this);
        }
    }
    
    
    @RecentlyNullable
    public VideoOptions getVideoOptions()
    {
        return videoOptions;
    }

    public boolean shouldReturnUrls()
    {
        return returnUrls;
    }

    public int getMediaAspect()
    {
        return mediaAspect;
    }

    @Deprecated
    public int getOrientation()
    {
        return orientation;
    }

    public int getAdChoicesPlacement()
    {
        return adChoicesPlacement;
    }

    public boolean isMultipleImages()
    {
        return multipleImages;
    }

    public final boolean isStartMuted()
    {
        return startMuted;
    }
    
}
