/*
 * Finds the congrats screen's two views by id at construction and passes them to CongratsBinding.
 * With no bound expressions, each rebind only clears a dirty flag that the constructor sets, and
 * hasPendingBindings reports pending work until then.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorvivia.tech.employeemanager.R;

/**
 * Binds the congrats screen: a done button and an ad container, with a ScrollView as root.
 */
public class CongratsBindingImpl extends CongratsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.done_btn, 1);
        sViewsWithIds.put(R.id.native_ad_frame_layout, 2);
    }

    private final ScrollView rootLayout;
    private long dirtyFlags = -1;

    public CongratsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The array needs one entry per slot: the root at 0 plus done_btn and
        // native_ad_frame_layout, hence 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private CongratsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The Button at slot 1 then the FrameLayout at slot 2, in CongratsBinding's parameter
        // order; a view of another class under either id makes the cast throw ClassCastException.
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[1]
                , (android.widget.FrameLayout) bindings[2]
        );
        this.rootLayout = (android.widget.ScrollView) bindings[0];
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
