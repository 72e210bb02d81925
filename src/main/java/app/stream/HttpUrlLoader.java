package app.stream;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.data.HttpUrlFetcher;

import imaging.Option;
import imaging.Options;

import java.io.InputStream;

import loading.DataLoader;
import loading.DataLoaderFactory;
import loading.ImageUrl;
import loading.LoaderCache;
import loading.LoaderRegistry;

/**
 * Translates an {@link ImageUrl} into an {@link InputStream}, reusing a cached url model
 * when a {@link LoaderCache} is provided.
 */
public class HttpUrlLoader implements DataLoader<ImageUrl, InputStream> {
    /**
     * Timeout option for the connections made by this loader, 2500 by default.
     */
    public static final Option<Integer> TIMEOUT = Option.create("com.bumptech.glide.load.model.stream.HttpGlideUrlLoader.Timeout",
            2500);

    @Nullable
    private final LoaderCache<ImageUrl, ImageUrl> modelCache;

    public HttpUrlLoader(@Nullable LoaderCache<ImageUrl, ImageUrl> modelCache) {
        this.modelCache = modelCache;
    }

    @Override
    public LoadResult<InputStream> buildLoad(@NonNull ImageUrl model, int width, int height, Options options) {
        ImageUrl url = model;
        if (modelCache != null) {
            // Sizes are fixed at 0 so each url has one cache entry whatever size is requested. A
            // hit returns the stored instance in place of the new model.
            url = modelCache.get(model, 0, 0);
            if (url == null) {
                // On a miss the model itself is stored, so later equal models resolve to this same
                // instance.
                modelCache.put(model, 0, 0, model);
                url = model;
            }
        }
        // The timeout is read per load, so each request's options can override the 2500 default.
        int timeout = options.get(TIMEOUT);
        HttpUrlFetcher urlFetcher = new HttpUrlFetcher(url, timeout);
        return new LoadResult<>(url, urlFetcher);
    }

    @Override
    public boolean handles(@NonNull ImageUrl model) {
        // Every ImageUrl is accepted.
        return true;
    }

    /**
     * Factory for {@link HttpUrlLoader}s.
     */
    public static class HttpUrlLoaderFactory implements DataLoaderFactory<ImageUrl, InputStream> {
        /**
         * One cache per factory, shared by every loader it builds, so url reuse spans all of them.
         */
        private final LoaderCache<ImageUrl, ImageUrl> modelCache = new LoaderCache<>(500L);

        @Override
        public DataLoader<ImageUrl, InputStream> build(@NonNull LoaderRegistry multiFactory) {
            return new HttpUrlLoader(modelCache);
        }
    }
}
