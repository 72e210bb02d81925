/*
 * A final FrameLayout subclass whose overrides each end in throw null, raising a
 * NullPointerException instead of running FrameLayout's code; they cover visibility changes, touch
 * dispatch, and adding, removing and reordering children. Its only constructor is protected and
 * passes a null context to FrameLayout.
 */
package ads;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

@Deprecated
public final class BlockedFrameLayout extends FrameLayout
{
    @Override
    public final void onVisibilityChanged(View changedView, int visibility)
    {
        throw null;
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent event) {
        throw null;
    }

    @Override
    public final void bringChildToFront(View child)
    {
        throw null;
    }

    @Override
    public final void removeView(View view)
    {
        throw null;
    }

    @Override
    public final void removeAllViews()
    {
        throw null;
    }

    @Override
    public final void addView(View child, int index, ViewGroup.LayoutParams params)
    {
        throw null;
    }

    protected BlockedFrameLayout()
    {
        super(null);
    }
}
