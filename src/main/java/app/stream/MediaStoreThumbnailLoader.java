/*
 * Supplies thumbnail streams for media store video uris, but only when the requested size counts
 * as a thumbnail size and the request asks for the default frame. Otherwise buildLoadData returns
 * null. The factory passes its context on, and the loader keeps that context's application
 * context.
 */
package app.stream;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.resource.bitmap.VideoDecoder;

import com.bumptech.glide.load.Options;

import java.io.InputStream;

import com.bumptech.glide.signature.ObjectKey;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.data.mediastore.ThumbFetcher;
import com.bumptech.glide.load.data.mediastore.MediaStoreUtil;

public class MediaStoreThumbnailLoader implements ModelLoader<Uri, InputStream> {

    private final Context context;

    public MediaStoreThumbnailLoader(Context context) {
        // Keeping the application context stops the loader from holding on to a short-lived
        // Activity passed to the factory.
        this.context = context.getApplicationContext();
    }

    private boolean isRequestingDefaultFrame(Options options) {
        // A target frame of -1 means the default frame. A null value or any other frame, for
        // example 1000, makes this false, so the loader yields no data.
        Long targetFrame = options.get(VideoDecoder.TARGET_FRAME);
        return targetFrame != null && targetFrame.longValue() == -1;
    }

    @Nullable
    @Override
    public LoadData<InputStream> buildLoadData(@NonNull Uri uri, int width, int height, @NonNull Options options) {
        // Both checks must pass. The key is the uri alone, without width or height.
        if (MediaStoreUtil.isThumbnailSize(width, height) && isRequestingDefaultFrame(options)) {
            return new LoadData<InputStream>(new ObjectKey(uri), ThumbFetcher.buildVideoFetcher(context, uri));
        }
        return null;
    }

    @Override
    public boolean handles(@NonNull Uri uri) {
        // The uri alone is checked here, so a handled uri can still produce null from buildLoadData.
        return MediaStoreUtil.isMediaStoreVideoUri(uri);
    }

    public static class MediaStoreThumbnailLoaderFactory implements ModelLoaderFactory<Uri, InputStream> {
        private final Context context;

        public MediaStoreThumbnailLoaderFactory(Context context) {
            this.context = context;
        }

        @Override
        public ModelLoader<Uri, InputStream> build(@NonNull MultiModelLoaderFactory multiFactory) {
            return new MediaStoreThumbnailLoader(context);
        }

        @Override
        public void teardown() {}
    }

}
