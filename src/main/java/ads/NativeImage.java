/*
 * A deprecated abstract native-ad image given as a drawable, a URI and a scale. getRotation and
 * getAspectIndex return -1 unless a subclass overrides them.
 */
package ads;

import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.RecentlyNonNull;

@Deprecated
public abstract class NativeImage
{
    @RecentlyNonNull
    public abstract Drawable getDrawable();

    @RecentlyNonNull
    public abstract Uri getUri();

    public abstract double getScale();

    public int getRotation()
    {
        return -1;
    }

    public int getAspectIndex()
    {
        return -1;
    }
}
