package app.stream;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import decoding.FrameDecoder;

import imaging.Options;

import java.io.InputStream;

import keys.CacheKey;
import loading.DataLoader;
import loading.DataLoaderFactory;
import loading.LoaderRegistry;
import mediastore.MediaFetchers;
import mediastore.MediaUris;

/**
 * Loads a stream for a supported frame Uri, but only when the size is supported and TARGET_FRAME
 * is exactly -1.
 */
public class MediaStoreThumbnailLoader implements DataLoader<Uri, InputStream> {

    private final Context context;

    public MediaStoreThumbnailLoader(Context context) {
        // The application context is kept so no Activity is retained.
        this.context = context.getApplicationContext();
    }

    /**
     * An unset option (null) counts as false. Only the value -1 returns true.
     */
    private boolean isInfiniteTimeout(Options options) {
        Long targetFrame = options.get(FrameDecoder.TARGET_FRAME);
        return targetFrame != null && targetFrame.longValue() == -1;
    }

    @Nullable
    @Override
    public LoadResult<InputStream> buildLoad(@NonNull Uri uri, int width, int height, @NonNull Options options) {
        // Both conditions must hold. Otherwise null is returned so the request can fall to another
        // loader.
        if (MediaUris.isSupportedSize(width, height) && isInfiniteTimeout(options)) {
            return new LoadResult<InputStream>(new CacheKey(uri), MediaFetchers.forFrameUri(context, uri));
        }
        return null;
    }

    @Override
    public boolean handles(@NonNull Uri uri) {
        // The uri alone is checked here, so a handled uri can still produce null from buildLoad.
        return MediaUris.isSupportedFrameUri(uri);
    }

    public static class MediaStoreThumbnailLoaderFactory implements DataLoaderFactory<Uri, InputStream> {
        private final Context context;

        public MediaStoreThumbnailLoaderFactory(Context context) {
            this.context = context;
        }

        @Override
        public DataLoader<Uri, InputStream> build(@NonNull LoaderRegistry multiFactory) {
            return new MediaStoreThumbnailLoader(context);
        }
    }

}
