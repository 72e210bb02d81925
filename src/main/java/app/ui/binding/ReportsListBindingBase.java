/*
 * Holds final references to six views, set once in the constructor. A subclass passes the views
 * in, and ViewDataBinding receives the component, the root and the count of observed fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * View references for the reports list screen: a list, a layout shown for the empty case, an ad
 * frame and a toolbar.
 */
public abstract class ReportsListBindingBase extends ViewDataBinding {
    @NonNull
    public final LinearLayout emptyStateLayout;

    @NonNull
    public final FrameLayout adLayout;

    /**
     * A RecyclerView shows nothing until the caller attaches an adapter and a layout manager.
     */
    @NonNull
    public final RecyclerView reportsList;

    @NonNull
    public final ImageView toolbarBackArrow;

    @NonNull
    public final RelativeLayout toolbarLayout;

    @NonNull
    public final TextView toolbarTitle;

    /**
     * Parameter order is not alphabetical here, since emptyStateLayout comes before adLayout, so a
     * subclass must follow this list exactly.
     */
    protected ReportsListBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout emptyStateLayout, FrameLayout adLayout, RecyclerView reportsList,
        ImageView toolbarBackArrow, RelativeLayout toolbarLayout, TextView toolbarTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyStateLayout = emptyStateLayout;
        this.adLayout = adLayout;
        this.reportsList = reportsList;
        this.toolbarBackArrow = toolbarBackArrow;
        this.toolbarLayout = toolbarLayout;
        this.toolbarTitle = toolbarTitle;
    }

}
