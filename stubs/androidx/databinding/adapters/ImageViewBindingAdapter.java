// Stand-in for androidx.databinding.adapters.ImageViewBindingAdapter (the data binding base
// adapters library): the android:src setter for a Drawable that generated bindings call.
package androidx.databinding.adapters;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public class ImageViewBindingAdapter {

    public static void setImageDrawable(ImageView view, Drawable drawable) {
        view.setImageDrawable(drawable);
    }
}
