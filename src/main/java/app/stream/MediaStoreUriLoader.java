package app.stream;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import imaging.Options;

import java.io.InputStream;

import keys.CacheKey;
import loading.DataLoader;
import loading.DataLoaderFactory;
import loading.LoaderRegistry;
import mediastore.MediaFetchers;
import mediastore.MediaUris;

/**
 * Loads an {@link InputStream} for a supported media Uri.
 */
public class MediaStoreUriLoader implements DataLoader<Uri, InputStream> {
    private final Context context;

    public MediaStoreUriLoader(Context context) {
        // The application context is kept so the loader holds no reference to an Activity.
        this.context = context.getApplicationContext();
    }

    @Nullable
    @Override
    public LoadResult<InputStream> buildLoad(@NonNull Uri uri, int width, int height, @NonNull Options options) {
        // A null result means this loader declines the request at this size. The cache key is the
        // uri alone, so size never separates entries.
        if (MediaUris.isSupportedSize(width, height)) {
            return new LoadResult<InputStream>(new CacheKey(uri), MediaFetchers.forUri(context, uri));
        }
        return null;
    }

    @Override
    public boolean handles(@NonNull Uri uri) {
        // Only the uri is checked here. Size is checked later in buildLoad, so a handled uri can
        // still yield null.
        return MediaUris.isSupportedUri(uri);
    }

    /**
     * Factory for {@link MediaStoreUriLoader}s.
     */
    public static class MediaStoreUriLoaderFactory implements DataLoaderFactory<Uri, InputStream> {
        private final Context context;

        public MediaStoreUriLoaderFactory(Context context) {
            this.context = context;
        }

        @Override
        public DataLoader<Uri, InputStream> build(@NonNull LoaderRegistry multiFactory) {
            return new MediaStoreUriLoader(context);
        }
    }
}
