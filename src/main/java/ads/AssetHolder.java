/*
 * A deprecated contract for an object that exposes string content. Its listener interfaces report
 * a content change, with the asset and the new value, and report content becoming ready.
 */
package ads;

import androidx.annotation.RecentlyNonNull;

@Deprecated
public abstract interface AssetHolder
{
    @RecentlyNonNull
    public abstract String getContent();

    public static interface ContentListener
    {
        void onContentChanged(@RecentlyNonNull AssetHolder asset, @RecentlyNonNull String value);
    }

    public abstract interface ContentReadyListener
    {
        void onContentReady(@RecentlyNonNull AssetHolder asset);
    }
}
