package app.stream;

import androidx.annotation.NonNull;

import imaging.Options;

import java.io.InputStream;
import java.net.URL;

import loading.DataLoader;
import loading.DataLoaderFactory;
import loading.ImageUrl;
import loading.LoaderRegistry;

/**
 * A wrapper InputStream loader for URLs that delegates to the underlying {@link ImageUrl}
 * loader.
 */
public class UrlLoader implements DataLoader<URL, InputStream> {
    private final DataLoader<ImageUrl, InputStream> urlLoader;

    public UrlLoader(DataLoader<ImageUrl, InputStream> urlLoader) {
        this.urlLoader = urlLoader;
    }

    @Override
    public LoadResult<InputStream> buildLoad(@NonNull URL model, int width, int height, @NonNull Options options) {
        // Wrapping the URL sends the request through the registered ImageUrl loader, with its url
        // cache and timeout option.
        ImageUrl glideUrl = new ImageUrl(model);
        return urlLoader.buildLoad(glideUrl, width, height, options);
    }

    @Override
    public boolean handles(@NonNull URL model) {
        // Always true. The delegate decides what can actually load.
        return true;
    }

    /**
     * Factory for wrapping an {@link ImageUrl} InputStream loader for streams from URLs.
     */
    public static class UrlLoaderFactory implements DataLoaderFactory<URL, InputStream> {
        @Override
        public DataLoader<URL, InputStream> build(@NonNull LoaderRegistry multiFactory) {
            // The delegate is looked up when the loader is built, so an ImageUrl to InputStream
            // loader must already be registered.
            return new UrlLoader(multiFactory.build(ImageUrl.class, InputStream.class));
        }

    }

}
