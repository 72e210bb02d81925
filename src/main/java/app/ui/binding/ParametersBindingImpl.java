/*
 * Builds the parameters binding. The static table assigns ten view ids to slots, mapBindings
 * gathers the views into an 11-slot array, and the constructor casts each slot into the parent's
 * field, then tags the root with this binding and schedules a rebind. The dirty flags start all
 * set, drop to 0x1 in markDirty and return to zero in executeBindings, which does nothing else
 * because no expressions are bound.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorvivia.tech.employeemanager.R;

/**
 * Binds the parameters layout; the root is slot 0 and ten ids fill slots 1 to 10.
 */
public class ParametersBindingImpl extends ParametersBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_layout, 1);
        sViewsWithIds.put(R.id.toolbar_back_arrow, 2);
        sViewsWithIds.put(R.id.toolbar_title_txt, 3);
        // The input ids run present, absent, half-day, double, overtime and leave as slots 4 to 9,
        // but the constructor reads them in a different order.
        sViewsWithIds.put(R.id.present_val, 4);
        sViewsWithIds.put(R.id.absent_val, 5);
        sViewsWithIds.put(R.id.halfday_val, 6);
        sViewsWithIds.put(R.id.double_val, 7);
        sViewsWithIds.put(R.id.overtime_val, 8);
        sViewsWithIds.put(R.id.leave_val, 9);
        sViewsWithIds.put(R.id.native_ad_frame_layout, 10);
    }
    private final android.widget.RelativeLayout rootLayout;

    public ParametersBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ParametersBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // absentField gets slot 5 and presentField gets slot 4 (the present_val id), so this list
        // follows parameter order, not slot order.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[9]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // Slot 0 is the root, which has no parent field, so it is kept here so that its binding
        // tag can be cleared.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        markDirty();
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void markDirty() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
