/*
 * Stores seventeen views of the employee list screen in public final fields, so screen code
 * reaches the toolbars, search view, list, date texts and check box without lookups.
 * EmployeesListBinding builds them from one mapped view array and calls this constructor once,
 * which passes the root and numBindings on to ViewDataBinding and keeps each view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.miguelcatalan.materialsearchview.MaterialSearchView;

/**
 * Base holder for the employee list screen: the toolbars, the search view, the list, the empty
 * state and the summary views.
 */
public abstract class AbstractEmployeesListBinding extends ViewDataBinding {

    public final LinearLayout attendanceListToolbar;
    /**
     * The one field the subclass finds through a tag in the layout rather than an id table entry;
     * the subclass clears that tag once the field is set.
     */
    public final FrameLayout frameContainer;
    public final TextView dateText;
    public final TextView dayLabel;
    public final TextView dayText;
    public final LinearLayout emptyStateLayout;
    /**
     * endDateText and startDateText come from the ids endSDateTxt and startSDateTxt, while
     * dateText is the separate date_txt view.
     */
    public final TextView endDateText;
    public final RecyclerView recyclerView;
    public final TextView reportsEmptyStateText;
    public final MaterialSearchView searchView;
    public final CheckBox selectAllCheckBox;
    public final TextView startDateText;
    public final LinearLayout summaryLayout;
    public final RelativeLayout summaryToolbarLayout;
    public final Toolbar toolbar;
    public final ImageView toolbarBackArrow;
    public final FrameLayout toolbarContainer;

    /**
     * Six TextViews, three LinearLayouts and two FrameLayouts share types here, so an out-of-order
     * argument compiles yet binds the wrong view; the subclass's argument list must follow this
     * order.
     */
    protected AbstractEmployeesListBinding(Object component, View root, int numBindings
            , LinearLayout attendanceListToolbar, FrameLayout frameContainer, TextView dateText, TextView dayLabel
            , TextView dayText, LinearLayout emptyStateLayout, TextView endDateText, RecyclerView recyclerView
            , TextView reportsEmptyStateText, MaterialSearchView searchView, CheckBox selectAllCheckBox
            , TextView startDateText, LinearLayout summaryLayout, RelativeLayout summaryToolbarLayout
            , Toolbar toolbar, ImageView toolbarBackArrow, FrameLayout toolbarContainer) {
        super(component, root, numBindings);
        this.attendanceListToolbar = attendanceListToolbar;
        this.frameContainer = frameContainer;
        this.dateText = dateText;
        this.dayLabel = dayLabel;
        this.dayText = dayText;
        this.emptyStateLayout = emptyStateLayout;
        this.endDateText = endDateText;
        this.recyclerView = recyclerView;
        this.reportsEmptyStateText = reportsEmptyStateText;
        this.searchView = searchView;
        this.selectAllCheckBox = selectAllCheckBox;
        this.startDateText = startDateText;
        this.summaryLayout = summaryLayout;
        this.summaryToolbarLayout = summaryToolbarLayout;
        this.toolbar = toolbar;
        this.toolbarBackArrow = toolbarBackArrow;
        this.toolbarContainer = toolbarContainer;
    }

}
