/*
 * Builds the final report binding from an inflated view tree. A static table maps six view ids to
 * array slots, and the constructor casts each slot into its parent field, then schedules a first
 * rebind. No expressions are bound, so executeBindings only clears the dirty flags that
 * hasPendingBindings reads.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorvivia.tech.employeemanager.R;

public class FinalReportBindingImpl extends FinalReportBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers must match the bindings[] indices read in the constructor; slot 0 is
        // reserved for the root view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.final_report_date_list, 1);
        sViewsWithIds.put(R.id.final_report_attendance_list, 2);
        sViewsWithIds.put(R.id.final_report_pay_list, 3);
        sViewsWithIds.put(R.id.final_report_debit_list, 4);
        sViewsWithIds.put(R.id.final_report_bonus_list, 5);
        sViewsWithIds.put(R.id.final_report_netpay_list, 6);
    }
    private final android.widget.LinearLayout rootLayout;

    public FinalReportBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the tree and returns a 7-slot array, with the root at 0 and the six
        // id'd views at 1 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FinalReportBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order: attendance is slot 2 and
        // comes first, while date is slot 1 and comes third.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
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
