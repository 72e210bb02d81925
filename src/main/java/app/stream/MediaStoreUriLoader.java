/*
 * Supplies thumbnail streams for media store image uris when the requested width and height count
 * as a thumbnail size, and returns null for larger requests. The factory stores the context it is
 * given, and each loader it builds keeps that context's application context.
 */
package app.stream;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.Options;

import java.io.InputStream;

import com.bumptech.glide.signature.ObjectKey;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.data.mediastore.ThumbFetcher;
import com.bumptech.glide.load.data.mediastore.MediaStoreUtil;

/**
 * Loads an {@link InputStream} for a supported media Uri.
 */
public class MediaStoreUriLoader implements ModelLoader<Uri, InputStream> {
    private final Context context;

    public MediaStoreUriLoader(Context context) {
        // Converting to the application context keeps the loader from holding an Activity passed
        // to the factory.
        this.context = context.getApplicationContext();
    }

    @Nullable
    @Override
    public LoadData<InputStream> buildLoadData(@NonNull Uri uri, int width, int height, @NonNull Options options) {
        // Size is the only condition here, unlike the video loader, which also requires the
        // default frame. The key is the uri alone, so every size that passes shares one key.
        if (MediaStoreUtil.isThumbnailSize(width, height)) {
            return new LoadData<InputStream>(new ObjectKey(uri), ThumbFetcher.buildImageFetcher(context, uri));
        }
        return null;
    }

    @Override
    public boolean handles(@NonNull Uri uri) {
        // Only the uri is checked here. Size is checked later in buildLoadData, so a handled uri can
        // still yield null.
        return MediaStoreUtil.isMediaStoreImageUri(uri);
    }

    /**
     * Factory for {@link MediaStoreUriLoader}s.
     */
    public static class MediaStoreUriLoaderFactory implements ModelLoaderFactory<Uri, InputStream> {
        private final Context context;

        public MediaStoreUriLoaderFactory(Context context) {
            this.context = context;
        }

        @Override
        public ModelLoader<Uri, InputStream> build(@NonNull MultiModelLoaderFactory multiFactory) {
            return new MediaStoreUriLoader(context);
        }

        @Override
        public void teardown() {}
    }
}
