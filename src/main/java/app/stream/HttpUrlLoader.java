/*
 * Turns each GlideUrl request into load data backed by an HTTP fetcher. It first optionally swaps
 * the url for an equal one already held in a model cache. The nested factory owns one cache and
 * passes it to every loader it builds, so those loaders share the first-seen instance of equal
 * urls. The connection timeout comes from the request options.
 */
package app.stream;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.data.HttpUrlFetcher;

import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Options;

import java.io.InputStream;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelCache;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

/**
 * Translates a {@link GlideUrl} into an {@link InputStream}, reusing a cached url model
 * when a {@link ModelCache} is provided.
 */
public class HttpUrlLoader implements ModelLoader<GlideUrl, InputStream> {
    /**
     * Timeout option for the connections made by this loader, 2500 by default.
     */
    public static final Option<Integer> TIMEOUT = Option.memory("com.bumptech.glide.load.model.stream.HttpGlideUrlLoader.Timeout",
            2500);

    @Nullable
    private final ModelCache<GlideUrl, GlideUrl> modelCache;

    public HttpUrlLoader(@Nullable ModelCache<GlideUrl, GlideUrl> modelCache) {
        this.modelCache = modelCache;
    }

    @Override
    public LoadData<InputStream> buildLoadData(@NonNull GlideUrl model, int width, int height, Options options) {
        GlideUrl url = model;
        if (modelCache != null) {
            // Width and height are fixed at 0, so one cache entry serves a url at every requested
            // size. On a miss the model is stored as its own value, and a later equal model gets
            // that first instance back.
            url = modelCache.get(model, 0, 0);
            if (url == null) {
                modelCache.put(model, 0, 0, model);
                url = model;
            }
        }
        // Options.get falls back to the option's default of 2500 when the request did not set it.
        int timeout = options.get(TIMEOUT);
        HttpUrlFetcher urlFetcher = new HttpUrlFetcher(url, timeout);
        return new LoadData<>(url, urlFetcher);
    }

    @Override
    public boolean handles(@NonNull GlideUrl model) {
        // Every GlideUrl is accepted.
        return true;
    }

    /**
     * Factory for {@link HttpUrlLoader}s.
     */
    public static class HttpUrlLoaderFactory implements ModelLoaderFactory<GlideUrl, InputStream> {
        /**
         * Created once per factory, so every loader this factory builds shares the same entries.
         */
        private final ModelCache<GlideUrl, GlideUrl> modelCache = new ModelCache<>(500L);

        @Override
        public ModelLoader<GlideUrl, InputStream> build(@NonNull MultiModelLoaderFactory multiFactory) {
            return new HttpUrlLoader(modelCache);
        }

        @Override
        public void teardown() {}
    }
}
