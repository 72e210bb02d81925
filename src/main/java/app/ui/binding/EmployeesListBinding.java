/*
 * Wires the employee list screen's seventeen views into AbstractEmployeesListBinding: sixteen come
 * from the id table and one from a tag in the layout. After the parent stores them, the
 * constructor clears the tags it used, puts this binding on the root and requests a rebind. With
 * no data expressions, executeBindings only clears the dirty flag set by markDirtyAndRebind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorvivia.tech.employeemanager.R;

/**
 * Binds the employee list screen, under a RelativeLayout root.
 */
public class EmployeesListBinding extends AbstractEmployeesListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slots start at 2 because slot 0 is the root and slot 1 is taken by the tagged frame
        // container.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_container, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.search_view, 4);
        sViewsWithIds.put(R.id.summary_toolbar_layout, 5);
        sViewsWithIds.put(R.id.toolbar_back_arrow, 6);
        sViewsWithIds.put(R.id.selectAll_checkbox, 7);
        sViewsWithIds.put(R.id.attendance_list_toolbar, 8);
        sViewsWithIds.put(R.id.day_label, 9);
        sViewsWithIds.put(R.id.day_txt, 10);
        sViewsWithIds.put(R.id.date_txt, 11);
        sViewsWithIds.put(R.id.empty_state_layout, 12);
        sViewsWithIds.put(R.id.reports_emptysate_txt, 13);
        sViewsWithIds.put(R.id.recyclerView, 14);
        sViewsWithIds.put(R.id.summary_layout, 15);
        sViewsWithIds.put(R.id.startSDateTxt, 16);
        sViewsWithIds.put(R.id.endSDateTxt, 17);
    }

    private final RelativeLayout rootLayout;
    private long dirtyFlags = -1;

    public EmployeesListBinding(DataBindingComponent bindingComponent, View root) {
        // Eighteen slots: the root, the tagged frame and the sixteen ids at 2 through 17.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private EmployeesListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Every slot from 1 to 17 is passed once in the parent's order; for example
        // attendance_list_toolbar at slot 8 comes first, the tagged frame at slot 1 second, and
        // startSDateTxt at 16 and endSDateTxt at 17 become startDateText and endDateText.
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[8]
                , (android.widget.FrameLayout) bindings[1]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[10]
                , (android.widget.LinearLayout) bindings[12]
                , (android.widget.TextView) bindings[17]
                , (androidx.recyclerview.widget.RecyclerView) bindings[14]
                , (android.widget.TextView) bindings[13]
                , (com.miguelcatalan.materialsearchview.MaterialSearchView) bindings[4]
                , (android.widget.CheckBox) bindings[7]
                , (android.widget.TextView) bindings[16]
                , (android.widget.LinearLayout) bindings[15]
                , (android.widget.RelativeLayout) bindings[5]
                , (androidx.appcompat.widget.Toolbar) bindings[3]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.FrameLayout) bindings[2]
        );
        // Reads the field the parent constructor has already set, so this must stay after super;
        // it removes the tag mapBindings used to find the frame.
        this.frameContainer.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        markDirtyAndRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Read under the same lock that markDirtyAndRebind and executeBindings write under, so
            // a flag set on another thread is seen here.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void markDirtyAndRebind() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

}
